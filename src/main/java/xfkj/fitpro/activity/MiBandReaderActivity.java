/*
 * Takes the user from a BLE scan to a bound and synced watch. Scan results reach mHandler through
 * LeReceiver and fill mDevices, one entry per address; choosing one sets mBindingAddress, which
 * stops the list from growing and moves the handler into the sync phase. The three flags start
 * false at each bind and are set by messages 301 (key 1), 32 and 31; checkSyncFinish closes the
 * screen only once all three have come. The receiver is registered from initData to onDestroy, so
 * messages are handled even while the screen is paused.
 */
package xfkj.fitpro.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.BleManager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.databinding.ActivityBluetoothBinding;
import xfkj.fitpro.databinding.ListitemDeviceBinding;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.BleUtils;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.SaveKeyValues;

/**
 * Scan and bind screen: lists the watches the BLE scan finds (message 1 of BleManager); a tap binds
 * one, that is its address and name are saved and the Bluetooth service connects to it. Once it is
 * connected (message 2, state "1") the phone's time (sent by the service), the user's body data and
 * the step target go to the watch, each line showing when the watch has taken it; then the screen
 * closes with RESULT_OK. Pulling the list down scans again.
 */
public class MiBandReaderActivity extends NewBaseActivity<ActivityBluetoothBinding> {

    /**
     * Watches in the order found; each address appears once, and a position here is the same as
     * the row's position in the list.
     */
    private final List<BluetoothDevice> mDevices = new ArrayList<>();
    private DeviceAdapter mAdapter;
    private LeReceiver mLeReceiver;
    /**
     * Address of the watch being bound, null while the user is still choosing.
     */
    private String mBindingAddress;
    /**
     * Set by the watch's answer to the time, accepted or refused; a refusal only changes the
     * line's text.
     */
    private boolean mTimeSet;
    /**
     * Set by message 32, the answer to the body data, accepted or refused.
     */
    private boolean mUserInfoSet;
    /**
     * Set by message 31, the answer to the step target, accepted or refused.
     */
    private boolean mStepSet;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.titleChunk.titles.setText(R.string.menu_scan);
        mAdapter = new DeviceAdapter();
        binding.drivesLists.setAdapter(mAdapter);
        binding.bbtnsBox.setVisibility(View.GONE);
        binding.timeStocks.setVisibility(View.GONE);
        binding.uinfoStocks.setVisibility(View.GONE);
        binding.stepStocks.setVisibility(View.GONE);
        binding.lottieanimation1.setVisibility(View.GONE);
        // Shows whether a watch is already connected before anything is chosen.
        binding.connectionStocks.setText(Constant.BleState == 1 ? R.string.connected : R.string.unconnected);
        mLeReceiver = new LeReceiver(mContext, mHandler);
        mLeReceiver.registerLeReceiver();
        startScan();
    }

    @Override
    public void initListener() {
        binding.titleChunk.leftBtn.setOnClickListener(v -> onBackPressed());
        // A refresh rescans only before a watch is chosen; the spinner is stopped at once either
        // way, and the animation shows the scan instead.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (mBindingAddress == null) {
                startScan();
            }
            binding.swipeRefresh.setRefreshing(false);
        });
        // The row position indexes mDevices directly, because the adapter shows that list in the
        // same order.
        binding.drivesLists.setOnItemClickListener((parent, view, position, id) -> bind(mDevices.get(position)));
    }

    @Override
    protected void onDestroy() {
        // Stops a scan that may still be running, since bind is not always reached before the
        // screen closes.
        BleManager.getInstance().scanLeDevice(false);
        mLeReceiver.unregisterLeReceiver();
        super.onDestroy();
    }

    private void startScan() {
        // The list is emptied before each scan, so the address check in handleMsg compares only
        // against this scan's results.
        mDevices.clear();
        mAdapter.notifyDataSetChanged();
        if (!BleUtils.isCanScanBle()) {
            // Scanning needs Bluetooth and location on.
            binding.tipView.setText(R.string.open_ble_permission_tips);
            binding.tipView.setVisibility(View.VISIBLE);
            binding.lottieanimation.setVisibility(View.GONE);
            return;
        }
        binding.tipView.setVisibility(View.GONE);
        binding.lottieanimation.setVisibility(View.VISIBLE);
        BleManager.getInstance().scanLeDevice(true);
    }

    /**
     * Makes the device the bound watch and connects to it.
     */
    private void bind(BluetoothDevice device) {
        // Scanning stops first; handleMsg also ignores message 1 once mBindingAddress is set.
        BleManager.getInstance().scanLeDevice(false);
        String address = device.getAddress();
        String name = device.getName();
        mBindingAddress = address;
        // Flags are reset so that answers from an earlier bind do not count toward this one.
        mTimeSet = false;
        mUserInfoSet = false;
        mStepSet = false;
        if (Constant.mService != null) {
            // The old connection is closed before the new address is saved and connected.
            Constant.mService.close();
        }
        MySPUtils.setBluetoothAddress(address);
        SaveKeyValues.putStringValues("bluetooth_name", name);
        // The name is also cached per address, so it can be found later from the address alone.
        SPUtils.getInstance().put("cache_bluetooth_name_" + address, name);
        // The previous watch's face info; the new one is asked for its own.
        DBHelper.getDaoSession().getClockDialInfoBodyDao().deleteAll();
        binding.blistBox.setVisibility(View.GONE);
        binding.drivesLists.setVisibility(View.GONE);
        binding.lottieanimation.setVisibility(View.GONE);
        binding.lottieanimation1.setVisibility(View.VISIBLE);
        binding.bbtnsBox.setVisibility(View.VISIBLE);
        binding.connectionStocks.setText(name + " " + address);
        // With a running service it connects directly; otherwise starting the service reaches the
        // watch through the address saved above, which is why saving comes first.
        if (Constant.mService != null) {
            Constant.mService.connect(address);
        } else {
            // The service connects to the saved watch as soon as it starts.
            BleManager.getInstance().startService(mContext);
        }
    }

    /**
     * The bound watch is connected: the service has sent the time; the body data and the step
     * target follow.
     */
    private void onWatchConnected() {
        binding.lottieanimation1.setVisibility(View.GONE);
        binding.connectionStocks.setText(R.string.connected);
        binding.timeStocks.setVisibility(View.VISIBLE);
        binding.uinfoStocks.setVisibility(View.VISIBLE);
        binding.stepStocks.setVisibility(View.VISIBLE);
        // Each line first shows the value with a waiting text; handleMsg replaces the text with
        // the result as each answer comes.
        binding.timeStocks.setText(TimeUtils.getNowString() + " " + getString(R.string.getdatas));
        binding.uinfoStocks.setText(getUserInfoText() + " " + getString(R.string.getdatas));
        binding.stepStocks.setText(getStepText() + " " + getString(R.string.getdatas));
        // The time is not written here; its answer still comes as message 301 with key 1.
        Constant.mService.commandPoolWrite(SendData.getSetUinfoValue(), "设置个人信息");
        Constant.mService.commandPoolWrite(SendData.getSetStepValue(), "设置目标步数");
    }

    private String getUserInfoText() {
        return MySPUtils.getAge() + " " + MySPUtils.getHeight() + "cm " + MySPUtils.getWeight() + "kg";
    }

    private String getStepText() {
        return MySPUtils.getTargetSteps() + getString(R.string.step);
    }

    private String getResultText(Map<?, ?> map) {
        // Only an explicit "is_ok" of "0" reads as a failure; any other value reads as set.
        return getString("0".equals(map.get("is_ok")) ? R.string.set_err : R.string.set);
    }

    private void checkSyncFinish() {
        // Runs after each answer; the screen closes on whichever of the three answers comes last.
        if (mTimeSet && mUserInfoSet && mStepSet) {
            ToastUtils.showShort(R.string.sync_suc);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        Map<?, ?> map = (Map<?, ?>) msg.getData().getSerializable(LeReceiver.EXTRA_DATAS);
        switch (msg.what) {
            case 1: {
                // Once a watch is chosen, further scan results are ignored.
                if (mBindingAddress != null) {
                    break;
                }
                BluetoothDevice device = (BluetoothDevice) map.get("device");
                // Addresses are compared without regard to case; a repeat returns at once without
                // refreshing the list.
                for (BluetoothDevice known : mDevices) {
                    if (StringUtils.equalsIgnoreCase(known.getAddress(), device.getAddress())) {
                        return;
                    }
                }
                mDevices.add(device);
                mAdapter.notifyDataSetChanged();
                break;
            }
            case 2:
                // The state is sent often; the body data and target go out once.
                if (mBindingAddress != null && "1".equals(map.get("state"))
                        && binding.timeStocks.getVisibility() != View.VISIBLE) {
                    onWatchConnected();
                }
                break;
            case 31:
                // Answers are counted only during a bind, so a step answer from an earlier
                // connection does nothing here.
                if (mBindingAddress != null) {
                    mStepSet = true;
                    binding.stepStocks.setText(getStepText() + " " + getResultText(map));
                    checkSyncFinish();
                }
                break;
            case 32:
                if (mBindingAddress != null) {
                    mUserInfoSet = true;
                    binding.uinfoStocks.setText(getUserInfoText() + " " + getResultText(map));
                    checkSyncFinish();
                }
                break;
            case 301:
                // Key 1 is the time.
                if (mBindingAddress != null && Integer.valueOf(1).equals(map.get("key"))) {
                    // Integer.valueOf(1).equals(...) returns false for a missing key rather than
                    // failing on unboxing.
                    mTimeSet = true;
                    binding.timeStocks.setText(TimeUtils.getNowString() + " " + getResultText(map));
                    checkSyncFinish();
                }
                break;
            default:
                break;
        }
    }

    private class DeviceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDevices.size();
        }

        @Override
        public BluetoothDevice getItem(int position) {
            return mDevices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound, not inflated again.
            ListitemDeviceBinding item = convertView == null
                    ? ListitemDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ListitemDeviceBinding.bind(convertView);
            BluetoothDevice device = getItem(position);
            item.deviceName.setText(device.getName());
            item.deviceAddress.setText(device.getAddress());
            return item.getRoot();
        }
    }
}
