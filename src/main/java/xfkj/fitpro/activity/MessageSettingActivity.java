/*
 * Keeps the watch's reminder and wrist settings in step with the screen's switches. The intent's
 * "type" picks the mode once in initValues, and mCount fixes the list length from the size of the
 * reminder command. A tap on any switch first checks the BLE state; if connected, it stores the
 * switch as "1" or "0", builds the whole command from SendData, writes in the switches SendData
 * does not read, and hands the command to the service's command pool. The loading overlay then
 * waits for message 301 from LeReceiver or for a five-second timeout, whichever comes first.
 */
package xfkj.fitpro.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.Map;

import xfkj.fitpro.R;
import xfkj.fitpro.base.BaseActivity;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.databinding.ActivityMessageSettingBinding;
import xfkj.fitpro.databinding.LayoutListMsgSettingBinding;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.SaveKeyValues;

/**
 * Switches of what the watch is told about. Opened from the push row (type
 * R.string.push_setting_txt) it lists the call, the SMS and each messaging app the watch knows,
 * one switch each, in the order of the reminder command (SendData.getSetCallRemindValue); the list
 * is as long as that command for the watch's notification sources. Opened from the other row it
 * shows the wrist the watch is worn on (SendData.getSetHandSideValue). Each switch is kept in
 * SaveKeyValues ("1" on, "0" off) and the whole command goes to the watch after each change, which
 * needs the watch to be connected.
 * <p>
 * Where SendData reads a switch from a key the first commit does not show, the screen keeps that
 * switch under its own key ("msg_notify_" and its place, "hand_side") and puts its value into the
 * command itself.
 */
public class MessageSettingActivity extends BaseActivity {
    /**
     * Data of a command begins after its header.
     */
    private static final int DATA_START = 8;
    /**
     * Milliseconds the loading overlay waits for an answer before mHideLoading hides it anyway.
     */
    private static final long ANSWER_TIME_OUT = 5000;
    /**
     * Own key of the wrist switch; its value is written into the hand side command at DATA_START
     * instead of being left to SendData.
     */
    private static final String KEY_HAND = "hand_side";

    /**
     * Name of each switch, in the order of the reminder command.
     */
    private static final int[] NAMES = {R.string.calls_remind, R.string.sms_remind, R.string.wechat_remind,
            R.string.qq_remind, R.string.face_book_remind, R.string.twitter_remind, R.string.skype_remind,
            R.string.line_remind, R.string.whatsapp_remind, R.string.kakao_talk_remind, R.string.msg_pinterest,
            R.string.linkdedIn, R.string.msg_viber, R.string.tiktok, R.string.msg_telegram, R.string.msg_ok_ru,
            R.string.msg_vk, R.string.msg_ten_chat, R.string.msg_viber_chat};
    /**
     * Key SendData reads each switch from; null where that key is not shown.
     */
    private static final String[] KEYS = {null, "SMSState", null, "QQState", "FaceBookState", "TwitterState",
            "SkypeState", "LineState", "WhatsappState", "KakaoTalkState", null, "linkdedInState", null,
            Constant.MESSAGE_NOTIFICATION_KEY_TIKTOK, "INSTATE_TELEGRAM", "INSTATE_OK_RU", "INSTATE_VK",
            "INSTATE_TEN_CHAT", "MSG_NOTIFY_STATE_VIBER"};
    /**
     * Places of the call and SMS switches in NAMES and KEYS; askForAccess uses them to pick the
     * runtime permission to request.
     */
    private static final int CALL = 0;
    private static final int SMS = 1;

    private ActivityMessageSettingBinding binding;
    private LeReceiver leReceiver;
    /**
     * True when the intent's "type" is R.string.push_setting_txt or is missing, which shows the
     * list; false shows only the wrist row.
     */
    private boolean mPushMode;
    /**
     * Number of list rows and of data bytes onSwitch may rewrite; never more than NAMES.length, so
     * NAMES[position] and KEYS[i] stay in range.
     */
    private int mCount;
    private SwitchAdapter mAdapter;

    @Override
    protected void getLayoutToView() {
        binding = ActivityMessageSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void setActivityTitle() {
        initTitle();
        // A missing or empty "Title" extra falls back to the push setting title, in either mode.
        CharSequence title = getIntent().getCharSequenceExtra("Title");
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.push_setting_txt) : title.toString(), null);
    }

    @Override
    protected void initValues() {
        // The receiver passes the watch's answers to mHandler, but only while it is registered,
        // which is from onResume to onPause.
        leReceiver = new LeReceiver(this, mHandler);
        mPushMode = getIntent().getIntExtra("type", R.string.push_setting_txt) == R.string.push_setting_txt;
        // As many switches as the reminder command carries for the watch's notification sources.
        mCount = Math.min(SendData.getSetCallRemindValue().length - DATA_START, NAMES.length);
    }

    @Override
    protected void initViews() {
        // The overlay starts hidden; only send shows it.
        binding.frmLoadding.setVisibility(View.GONE);
        binding.handLrBox.setVisibility(mPushMode ? View.GONE : View.VISIBLE);
        binding.hndline.setVisibility(mPushMode ? View.GONE : View.VISIBLE);
        binding.rlv.setVisibility(mPushMode ? View.VISIBLE : View.GONE);
        // The label is fixed; the switch's checked state alone carries the wrist choice stored
        // under KEY_HAND.
        binding.labhandName.setText(R.string.hand_right);
        binding.rlv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SwitchAdapter();
        binding.rlv.setAdapter(mAdapter);
    }

    @Override
    protected void setViewsFunction() {
        // An unset key reads as "0", so the switch starts off on first use.
        binding.handStatus.setChecked(isOn(KEY_HAND));
    }

    @Override
    protected void setViewsListener() {
        binding.handStatus.setOnClickListener(v -> {
            // isChecked already holds the new state, because the switch toggles itself before its
            // click listener runs.
            boolean checked = binding.handStatus.isChecked();
            if (!checkConnected()) {
                // Undoing the toggle keeps the view matching the stored value when no watch is
                // connected.
                binding.handStatus.setChecked(!checked);
                return;
            }
            SaveKeyValues.putStringValues(KEY_HAND, checked ? "1" : "0");
            byte[] command = SendData.getSetHandSideValue();
            // The first data byte is overwritten with the stored choice, so the command carries it
            // whatever SendData put there.
            command[DATA_START] = (byte) (checked ? 1 : 0);
            send(command, "设置佩戴手");
        });
        // A tap on the row takes the same path as a tap on the switch, including the toggle and
        // the connection check.
        binding.handLrBox.setOnClickListener(v -> binding.handStatus.performClick());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Answers that come while the screen is paused are not handled; an overlay left visible is
        // then cleared only by the timeout.
        leReceiver.registerLeReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        leReceiver.unregisterLeReceiver();
    }

    private boolean checkConnected() {
        // Only BleState 1 counts as connected; any other value refuses the change with a toast.
        if (Constant.BleState != 1) {
            Toast.makeText(this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private static String keyOf(int index) {
        // Switches SendData does not read get a key built from their place, so index 2 maps to
        // "msg_notify_2".
        return KEYS[index] != null ? KEYS[index] : "msg_notify_" + index;
    }

    private static boolean isOn(String key) {
        // Missing values default to "0", so anything other than exactly "1" counts as off.
        return "1".equals(SaveKeyValues.getStringValues(key, "0"));
    }

    private void onSwitch(int index, boolean checked) {
        // Stored before the command is built, so where SendData reads this key, the command
        // already carries the new value.
        SaveKeyValues.putStringValues(keyOf(index), checked ? "1" : "0");
        byte[] command = SendData.getSetCallRemindValue();
        // Only bytes of switches whose KEYS entry is null are overwritten; the others stay as
        // SendData built them. The second bound stops the loop when the command is shorter than
        // the header plus mCount.
        for (int i = 0; i < mCount && DATA_START + i < command.length; i++) {
            if (KEYS[i] == null) {
                command[DATA_START + i] = (byte) (isOn(keyOf(i)) ? 1 : 0);
            }
        }
        send(command, "设置消息提醒");
        // Access is asked for only when a switch is turned on; turning one off never prompts.
        if (checked) {
            askForAccess(index);
        }
    }

    /**
     * Sends a setting; the loading view stays until the watch answers (message 301).
     */
    private void send(byte[] command, String tag) {
        binding.frmLoadding.setVisibility(View.VISIBLE);
        // Removing the pending hide first restarts the full wait, so each of several quick taps
        // gets five seconds.
        mHandler.removeCallbacks(mHideLoading);
        mHandler.postDelayed(mHideLoading, ANSWER_TIME_OUT);
        Constant.mService.commandPoolWrite(command, tag);
        // RESULT_OK is set as soon as any setting is sent, whether or not the watch later accepts
        // it.
        setResult(RESULT_OK);
    }

    /**
     * Kept as one instance so that send and the handler can remove the pending hide by identity.
     */
    private final Runnable mHideLoading = () -> binding.frmLoadding.setVisibility(View.GONE);

    /**
     * What the phone must allow for a switch to work: reading the phone state for calls, reading
     * SMS for messages, and the notification access of NotifyService for the apps.
     */
    private void askForAccess(int index) {
        // index is the row's place in NAMES, so 0 and 1 are calls and SMS, and every later row is
        // an app.
        if (index == CALL) {
            PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE).request();
        } else if (index == SMS) {
            PermissionUtils.permission(Manifest.permission.READ_SMS).request();
        } else if (!NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName())) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.tips_txt)
                    .setMessage(R.string.notification_access_tips)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (d, which) ->
                            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)))
                    .show();
            DialogHelper.correctDialog(dialog);
        }
    }

    /**
     * One row per switch: name and switch; a tap on the row or the switch turns it.
     */
    private class SwitchAdapter extends RecyclerView.Adapter<SwitchAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final LayoutListMsgSettingBinding item;

            Holder(LayoutListMsgSettingBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Holder holder = new Holder(LayoutListMsgSettingBinding.inflate(getLayoutInflater(), parent, false));
            holder.item.ivStatus.setOnClickListener(v -> {
                // The position is read on each click, not when the holder is created, because a
                // holder is reused for other rows; NO_POSITION drops the tap.
                int index = holder.getAdapterPosition();
                boolean checked = holder.item.ivStatus.isChecked();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                if (!checkConnected()) {
                    holder.item.ivStatus.setChecked(!checked);
                    return;
                }
                onSwitch(index, checked);
            });
            holder.item.rlRoot.setOnClickListener(v -> holder.item.ivStatus.performClick());
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.item.labMenuName.setText(NAMES[position]);
            // The switch is set from storage on every bind, so a recycled row never shows another
            // row's state.
            holder.item.ivStatus.setChecked(isOn(keyOf(position)));
            holder.item.tvTipsLabel.setVisibility(View.GONE);
            holder.item.ivLeft.setVisibility(View.GONE);
            // Only the first row has no divider above it.
            holder.item.hline.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return mCount;
        }
    }

    /**
     * Receives the watch's answers that LeReceiver passes on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Every 301 message clears the overlay and the pending timeout, whichever setting it
            // answers.
            if (msg.what == 301) {
                removeCallbacks(mHideLoading);
                binding.frmLoadding.setVisibility(View.GONE);
                @SuppressWarnings("unchecked")
                Map<String, Object> datas = (Map<String, Object>) msg.getData().getSerializable(LeReceiver.EXTRA_DATAS);
                // Only an explicit "is_ok" of "0" counts as refused; a missing map or any other
                // value shows success.
                boolean refused = datas != null && "0".equals(datas.get("is_ok"));
                Toast toast = Toast.makeText(MessageSettingActivity.this, getString(refused ? R.string.set_err : R.string.set), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    };
}
