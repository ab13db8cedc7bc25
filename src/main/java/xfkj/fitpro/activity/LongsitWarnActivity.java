/*
 * Two switches share onSwitch, and three rows share one LongSitPopupWin whose list is swapped
 * before it opens: hourItems for the start and end rows, timeItems for the sitting time. Every
 * change is stored in SaveKeyValues, shown again by showUI, then sent by sendToWatch as
 * SendData.getSetLongSitValue, which builds its bytes from those stored keys, so the store must
 * come first. On resume the receiver is registered and, when connected, read key 3 asks the watch
 * for its values; mHandler redraws on message 13 and answers message 301. Connection state, the
 * service and the loading dialog are static Constant fields.
 */
package xfkj.fitpro.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import xfkj.fitpro.R;
import xfkj.fitpro.base.BaseActivity;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.databinding.ActivityLongsitWarnBinding;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.LoadingDailog;
import xfkj.fitpro.utils.SaveKeyValues;
import xfkj.fitpro.view.LongSitPopupWin;

/**
 * Screen for the watch's sedentary (long sit) reminder: the switch, the lunch-break pause, how long
 * sitting still is allowed, and the hours the reminder works between. The values are kept in
 * SaveKeyValues under the keys SendData.getSetLongSitValue reads (each row's value under
 * "longsit_" and the number of its row) and sent to the watch after each change; while connected
 * the screen first reads them back from the watch (message 13).
 * <p>
 * The sitting time is kept in quarters of an hour: 1 is 15 minutes, the default 4 one hour.
 */
public class LongsitWarnActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Switch values are stored as 1 for on and 0 for off.
     */
    private static final String KEY_OPEN = "longsit_is_open";
    private static final String KEY_SIESTA = "longsit_is_siesta";
    /**
     * Sitting time, the value of the sitting time row.
     */
    private static final String KEY_TIME = "longsit_2131362885";
    /**
     * Start hour, the value of the start row.
     */
    private static final String KEY_START = "longsit_2131364136";
    /**
     * End hour, the value of the end row.
     */
    private static final String KEY_END = "longsit_2131364134";
    private static final int DEFAULT_TIME = 4;
    private static final int DEFAULT_START = 8;
    private static final int DEFAULT_END = 22;
    /**
     * The longest sitting time offered: 8 quarters, 120 minutes.
     */
    private static final int MAX_QUARTERS = 8;
    private static final int MINUTES_PER_QUARTER = 15;

    private ActivityLongsitWarnBinding binding;
    private LongSitPopupWin popWin;
    private LeReceiver leReceiver;
    /**
     * Title of the popup and id of the row that opened it ("sit_title", "sit_vid").
     */
    private final Map<String, Object> map = new HashMap<>();
    private final ArrayList<String> hourItems = new ArrayList<>();
    private final ArrayList<String> timeItems = new ArrayList<>();
    /**
     * Points at hourItems or timeItems, whichever the last clicked row uses; the popup reads it
     * through onListItems.
     */
    private ArrayList<String> listItems;
    /**
     * The position the popup selects when it opens.
     */
    private int itemIndex;

    @Override
    protected void getLayoutToView() {
        binding = ActivityLongsitWarnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void setActivityTitle() {
        initTitle();
        CharSequence title = getIntent().getCharSequenceExtra("Title");
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.long_sit_title) : title.toString(), null);
    }

    @Override
    protected void initValues() {
        popWin = new LongSitPopupWin(this);
        leReceiver = new LeReceiver(this, mHandler);
        for (int hour = 0; hour <= 23; hour++) {
            hourItems.add(formatHour(hour));
        }
        // Eight entries from 15 to 120 minutes; the entry for q quarters sits at position q - 1.
        for (int quarters = 1; quarters <= MAX_QUARTERS; quarters++) {
            timeItems.add(formatTime(quarters));
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void setViewsFunction() {
    }

    @Override
    protected void setViewsListener() {
        // Both switches use onSwitch and differ only in the key they store.
        binding.alarmStatus.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitch(buttonView, isChecked, KEY_OPEN));
        binding.alarmSiesta.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitch(buttonView, isChecked, KEY_SIESTA));
        binding.longSitTimeLinear.setOnClickListener(this);
        binding.warnStarTimeLinear.setOnClickListener(this);
        binding.warnEndTimeLinear.setOnClickListener(this);
    }

    /**
     * Only a touch saves and sends; showUI sets the switches too.
     */
    private void onSwitch(CompoundButton buttonView, boolean isChecked, String key) {
        if (!buttonView.isPressed()) {
            return;
        }
        if (Constant.BleState != 1) {
            Toast.makeText(this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
            // Flips the touched switch back so it matches the stored value.
            buttonView.setChecked(!isChecked);
            return;
        }
        // Stored before showUI and sendToWatch, which both read it.
        SaveKeyValues.putIntValues(key, isChecked ? 1 : 0);
        showUI();
        sendToWatch();
    }

    @Override
    public void onClick(View v) {
        if (Constant.BleState != 1) {
            Toast.makeText(this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
            return;
        }
        int id = v.getId();
        if (id == R.id.long_sit_time_linear) {
            listItems = timeItems;
            // Stored quarters minus one: the default 4 preselects position 3, the 60 minute entry.
            itemIndex = SaveKeyValues.getIntValues(KEY_TIME, DEFAULT_TIME) - 1;
            map.put("sit_title", getString(R.string.long_sit_time_txt));
        } else if (id == R.id.warn_star_time_linear) {
            listItems = hourItems;
            // The stored hour is also the position in hourItems.
            itemIndex = SaveKeyValues.getIntValues(KEY_START, DEFAULT_START);
            map.put("sit_title", getString(R.string.device_start_time));
        } else {
            listItems = hourItems;
            itemIndex = SaveKeyValues.getIntValues(KEY_END, DEFAULT_END);
            map.put("sit_title", getString(R.string.device_end_time));
        }
        // The row id travels through the map so onDataCallBack knows which value to store.
        map.put("sit_vid", id);
        popWin.setOnData(new LongSitPopupWin.OnGetData() {
            @Override
            public int onSeclectItem() {
                return itemIndex;
            }

            @Override
            public void onDataCallBack(int position, Map<String, Object> maps) {
                onItemChosen(position, (Integer) maps.get("sit_vid"));
            }

            @Override
            public Map<String, Object> onMaps() {
                return map;
            }

            @Override
            public ArrayList onListItems() {
                return listItems;
            }
        });
        popWin.showAtLocation(binding.setLongsitBox, Gravity.CENTER, 0, 0);
    }

    /**
     * Position in the hour list is the hour; in the sitting time list it is one quarter less.
     */
    private void onItemChosen(int position, int rowId) {
        if (rowId == R.id.long_sit_time_linear) {
            // Position 3 stores 4 quarters, shown as 60 minutes.
            SaveKeyValues.putIntValues(KEY_TIME, position + 1);
        } else if (rowId == R.id.warn_star_time_linear) {
            SaveKeyValues.putIntValues(KEY_START, position);
        } else {
            SaveKeyValues.putIntValues(KEY_END, position);
        }
        showUI();
        sendToWatch();
    }

    /**
     * Sends the stored values; the watch's acknowledgement (message 301) closes the dialog.
     */
    private void sendToWatch() {
        if (Constant.BleState != 1) {
            Toast.makeText(this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept in Constant.dialog so that dismissDialog in mHandler can close it.
        Constant.dialog = new LoadingDailog.Builder(this)
                .setMessage(getString(R.string.setting))
                .setCancelable(false)
                .create(true, 5000);
        // The bytes are built from the values just stored, so every caller stores before sending.
        Constant.mService.commandPoolWrite(SendData.getSetLongSitValue(), "设置久坐提醒");
        // Reports a change to the caller as soon as the command is handed to the service.
        setResult(RESULT_OK);
    }

    /**
     * Shows the stored values; an end hour before the start hour is on the next day.
     */
    private void showUI() {
        boolean open = SaveKeyValues.getIntValues(KEY_OPEN, 0) == 1;
        // Setting a switch from code leaves it unpressed, so onSwitch ignores it.
        binding.alarmStatus.setChecked(open);
        binding.alarmSiesta.setChecked(SaveKeyValues.getIntValues(KEY_SIESTA, 0) == 1);
        binding.longSitTime.setText(formatTime(SaveKeyValues.getIntValues(KEY_TIME, DEFAULT_TIME)));
        int start = SaveKeyValues.getIntValues(KEY_START, DEFAULT_START);
        int end = SaveKeyValues.getIntValues(KEY_END, DEFAULT_END);
        binding.warnStarTime.setText(formatHour(start));
        // Example: start 22 and end 6 show 22:00 and the next-day text before 06:00.
        binding.warnEndTime.setText(end < start ? getString(R.string.is_next) + " " + formatHour(end) : formatHour(end));
        // Only the reminder switch decides whether the rows are shown; the lunch-break value does
        // not.
        binding.setLinearBoxs.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    private String formatTime(int quarters) {
        // The minutes fill the string's format argument: 4 quarters gives 60, 8 gives 120.
        return getString(R.string.long_sit_n_minutes, quarters * MINUTES_PER_QUARTER);
    }

    private static String formatHour(int hour) {
        // Pads single digits: 8 gives 08:00.
        return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":00";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so answers are handled only while the
        // screen is in front.
        leReceiver.registerLeReceiver();
        if (Constant.BleState == 1) {
            // The read is sent before the dialog is created; the stored values are drawn below at
            // once and redrawn when message 13 arrives.
            Constant.mService.commandPoolWrite(SendData.getSetInfoByKey((byte) 3), "获取久坐提醒");
            Constant.dialog = new LoadingDailog.Builder(this)
                    .setMessage(getString(R.string.getdatas))
                    .setCancelable(false)
                    .create(true, 2000);
        }
        showUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        leReceiver.unregisterLeReceiver();
    }

    /**
     * Receives the watch's answers that LeReceiver passes on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // the values read back from the watch
                case 13:
                    // The values read back are redrawn from SaveKeyValues before the dialog
                    // closes.
                    showUI();
                    dismissDialog();
                    break;
                // the watch's answer to the setting; after a refusal its own values are read again
                case 301: {
                    dismissDialog();
                    // Only an is_ok of "0" counts as a refusal; a missing data map shows the
                    // success toast.
                    boolean refused = "0".equals(getDatas(msg).get("is_ok"));
                    Toast toast = Toast.makeText(LongsitWarnActivity.this,
                            getString(refused ? R.string.set_err : R.string.set), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    if (refused && Constant.BleState == 1) {
                        // This read is also answered as message 13, which redraws from the store.
                        Constant.mService.commandPoolWrite(SendData.getSetInfoByKey((byte) 3), "获取久坐提醒");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @SuppressWarnings("unchecked")
    private static Map<String, Object> getDatas(Message msg) {
        Map<String, Object> datas = (Map<String, Object>) msg.getData().getSerializable(LeReceiver.EXTRA_DATAS);
        // A message without the extra yields an empty map instead of null.
        return datas == null ? new HashMap<>() : datas;
    }

    private static void dismissDialog() {
        // Constant.dialog is null until some screen creates a dialog.
        if (Constant.dialog != null) {
            Constant.dialog.dismiss();
        }
    }
}
