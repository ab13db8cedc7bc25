/*
 * Keeps the watch's contact list. initData loads the contacts ordered by id into mContracts, and
 * the adapter shows that same list. Swipe-delete, picker-add and sync each update the list and the
 * database together. The LeReceiver registered in initData routes watch replies through mHandler
 * to handleMsg, and onDestroy unregisters it. Sync builds its payloads with entry and text and
 * writes them through Constant.mService only while BleState is 1.
 */
package xfkj.fitpro.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import xfkj.fitpro.R;
import xfkj.fitpro.adapter.ContractsAdapter;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.databinding.ActivitySynContractsBinding;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.build.ContractModelDao;
import xfkj.fitpro.model.ContractModel;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.DialogHelper;

/**
 * The contacts kept for the watch (ContractModel in the database): added from the phone's contacts,
 * deleted by swiping a row, one of them marked as the SOS number; the sync button sends the whole
 * list to the watch.
 * <p>
 * Layouts, all texts UTF-8 with a length byte before them (names are cut to 32 bytes, numbers to
 * 20): the sync (command 18 key 19) is the count of contacts(1) followed by each contact's name and
 * number; it replaces the watch's list, so an empty list sends the count 0 and leaves the watch
 * with no contacts. When there is an SOS contact, its name and number follow (18/37). A contact
 * deleted while the watch is connected is deleted there at once by its number (18/23).
 */
public class SynContractsActivity extends NewBaseActivity<ActivitySynContractsBinding> {
    /**
     * This request code ties the picker started in initListener to onActivityResult.
     */
    private static final int PICK_CONTACT = 1;
    /**
     * Both limits count UTF-8 bytes, not characters.
     */
    private static final int MAX_NAME_BYTES = 32;
    private static final int MAX_NUMBER_BYTES = 20;

    /**
     * This is the adapter's own list. Changes to it must be followed by notifyDataSetChanged for
     * the rows to update.
     */
    private List<ContractModel> mContracts;
    private ContractsAdapter mAdapter;
    private LeReceiver leReceiver;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.contract_title);
        mContracts = getDao().queryBuilder().orderAsc(ContractModelDao.Properties.Id).list();
        mAdapter = new ContractsAdapter(mContracts);
        binding.contractList.setLayoutManager(new LinearLayoutManager(this));
        binding.contractList.setSwipeMenuCreator(swipeMenuCreator);
        binding.contractList.setSwipeMenuItemClickListener(mMenuItemClickListener);
        binding.contractList.setAdapter(mAdapter);
        leReceiver = new LeReceiver(this, mHandler);
        leReceiver.registerLeReceiver();
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_add_contract).setOnClickListener(v -> {
            // The picker lists phone numbers, so the returned URI points at one number row.
            // addContact reads its name and number.
            Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(pick, PICK_CONTACT);
        });
        findViewById(R.id.btn_sync_contract).setOnClickListener(v -> syncToWatch());
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before the base class tears down.
        leReceiver.unregisterLeReceiver();
        super.onDestroy();
    }

    private static ContractModelDao getDao() {
        return DBHelper.getDaoSession().getContractModelDao();
    }

    /**
     * Right-hand delete button of each row.
     */
    private final SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                .setBackground(R.drawable.selector_red)
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setWidth(SizeUtils.dp2px(70))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    };

    private final SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        menuBridge.closeMenu();
        int position = menuBridge.getAdapterPosition();
        // Only the right-hand menu deletes. Positions outside the list, such as -1, are ignored.
        if (menuBridge.getDirection() != SwipeMenuRecyclerView.RIGHT_DIRECTION
                || position < 0 || position >= mContracts.size()) {
            return;
        }
        // The contact leaves the list and the database even when the watch is not connected. In
        // that case only the next sync updates the watch.
        ContractModel contract = mContracts.remove(position);
        getDao().delete(contract);
        mAdapter.notifyDataSetChanged();
        if (Constant.BleState == 1) {
            // The number is encoded exactly as in the sync entries, so the watch can match it.
            Constant.mService.commandPoolWrite(SendData.getDeleteContractValue(text(contract.getNumber(), MAX_NUMBER_BYTES)), "删除联系人");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result adds nothing.
        if (requestCode == PICK_CONTACT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            addContact(data.getData());
        }
    }

    /**
     * Adds the phone contact the picker returned, unless its number is in the list already.
     */
    private void addContact(Uri uri) {
        String name = null;
        String number = null;
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // Column indices 0 and 1 follow the order of the columns array. try-with-resources closes
        // the cursor.
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
                number = cursor.getString(1);
            }
        }
        // Only the number is required. A missing name falls back to the number below.
        if (StringUtils.isTrimEmpty(number)) {
            ToastUtils.showShort(R.string.contract_no_number);
            return;
        }
        // Stripping spaces and dashes makes "12 34-56" and "123456" equal for the duplicate check.
        number = number.replace(" ", "").replace("-", "");
        for (ContractModel contract : mContracts) {
            if (StringUtils.equals(contract.getNumber(), number)) {
                ToastUtils.showShort(R.string.contract_exists);
                return;
            }
        }
        // A new contact is never the SOS contact.
        ContractModel contract = new ContractModel(null, StringUtils.isTrimEmpty(name) ? number : name, number, false);
        getDao().insert(contract);
        mContracts.add(contract);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the list, and the SOS contact if there is one; the watch's answer (message 301) ends the
     * wait.
     */
    private void syncToWatch() {
        if (Constant.BleState != 1) {
            ToastUtils.showShort(R.string.unconnected);
            return;
        }
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        // write(int) keeps only the low eight bits of the count.
        list.write(mContracts.size());
        ContractModel sos = null;
        for (ContractModel contract : mContracts) {
            byte[] entry = entry(contract);
            list.write(entry, 0, entry.length);
            // If several contacts are marked SOS, the last one in the list is sent.
            if (contract.getSos()) {
                sos = contract;
            }
        }
        // The dialog is shown before the writes. It gives up after 5000 ms unless reply 301 hides
        // it first.
        DialogHelper.showDialog(this, getString(R.string.contract_syncing), 5000, false);
        Constant.mService.commandPoolWrite(SendData.getSynContractValue(list.toByteArray()), "同步联系人");
        if (sos != null) {
            Constant.mService.commandPoolWrite(SendData.getSOSContractValue(entry(sos)), "设置SOS联系人");
        }
    }

    private static byte[] entry(ContractModel contract) {
        byte[] name = text(contract.getName(), MAX_NAME_BYTES);
        byte[] number = text(contract.getNumber(), MAX_NUMBER_BYTES);
        // The entry is the name's length byte, the name bytes, the number's length byte and the
        // number bytes. Name "Al" with number "123" gives [2,'A','l',3,'1','2','3'].
        byte[] entry = Arrays.copyOf(name, name.length + number.length);
        System.arraycopy(number, 0, entry, name.length, number.length);
        return entry;
    }

    /**
     * A length byte and the text's UTF-8 bytes, at most max of them, not cutting a character.
     */
    private static byte[] text(String value, int max) {
        String text = value == null ? "" : value;
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Characters are dropped from the end until the bytes fit. Eleven 3-byte characters (33
        // bytes) become ten (30 bytes), never a split character.
        while (bytes.length > max) {
            text = text.substring(0, text.length() - 1);
            bytes = text.getBytes(StandardCharsets.UTF_8);
        }
        byte[] out = new byte[bytes.length + 1];
        // The length always fits one byte, because max is at most 32.
        out[0] = (byte) bytes.length;
        System.arraycopy(bytes, 0, out, 1, bytes.length);
        return out;
    }

    @Override
    protected void handleMsg(Message msg) {
        // A 301 that arrives with no dialog showing, for example after the timeout, is ignored.
        if (msg.what == 301 && DialogHelper.isShown()) {
            DialogHelper.hideDialog();
            @SuppressWarnings("unchecked")
            Map<String, Object> datas = (Map<String, Object>) msg.getData().getSerializable(LeReceiver.EXTRA_DATAS);
            // Only an explicit "0" counts as a refusal. Missing data counts as success.
            boolean refused = datas != null && "0".equals(datas.get("is_ok"));
            ToastUtils.showShort(refused ? R.string.set_err : R.string.sync_suc);
        }
    }
}
