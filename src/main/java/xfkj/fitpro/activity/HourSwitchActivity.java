/*
 * Subclasses pass their keys, default hours, title, read key and command tags to the constructor
 * and call setViews from getLayoutToView, so every view field is set before setViewsListener and
 * showUI touch it. On resume the receiver is registered, the watch is asked for its values when
 * connected, and the stored values are shown at once; mHandler shows them again when the readWhat
 * answer arrives. A switch touch or an hour picked in the popup is written to SaveKeyValues first,
 * then shown and sent, because settingValue builds its bytes from those stored keys. Connection
 * state, the service and the loading dialog are shared through static Constant fields.
 */
package xfkj.fitpro.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import xfkj.fitpro.R;
import xfkj.fitpro.base.BaseActivity;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.LoadingDailog;
import xfkj.fitpro.utils.SaveKeyValues;
import xfkj.fitpro.view.LongSitPopupWin;

/**
 * Base of the screens for a watch switch that works between two hours (raise to wake, do not
 * disturb). The values are kept in SaveKeyValues under the subclass's keys and sent to the watch
 * (settingValue) after each change; while connected the screen first reads them back from the
 * watch (SendData.getSetInfoByKey(readKey), answered as message readWhat).
 */
public abstract class HourSwitchActivity extends BaseActivity implements View.OnClickListener {
    private final String keyStatus;
    private final String keyStart;
    private final String keyEnd;
    private final int defaultStart;
    private final int defaultEnd;
    private final int titleId;
    /**
     * Key byte for SendData.getSetInfoByKey that asks the watch for this setting.
     */
    private final byte readKey;
    private final int readWhat;
    /**
     * Tags passed to commandPoolWrite with the read command and the set command.
     */
    private final String readTag;
    private final String setTag;

    /**
     * These view fields stay null until a subclass calls setViews.
     */
    private CompoundButton statusSwitch;
    private View startRow;
    private View endRow;
    private TextView startTime;
    private TextView endTime;
    private View setBox;
    /**
     * One popup serves both rows; its callbacks are replaced on each click.
     */
    private LongSitPopupWin popWin;
    private LeReceiver leReceiver;
    /**
     * Title of the popup and id of the row that opened it ("sit_title", "sit_vid").
     */
    private final Map<String, Object> map = new HashMap<>();
    /**
     * 24 entries, 00:00 to 23:00, so a list position equals its hour.
     */
    private final ArrayList<String> listItems = new ArrayList<>();
    /**
     * The position the popup selects when it opens, read through onSeclectItem.
     */
    private int itemIndex;

    protected HourSwitchActivity(String keyStatus, String keyStart, String keyEnd, int defaultStart,
                                 int defaultEnd, int titleId, int readKey, int readWhat, String readTag,
                                 String setTag) {
        this.keyStatus = keyStatus;
        this.keyStart = keyStart;
        this.keyEnd = keyEnd;
        this.defaultStart = defaultStart;
        this.defaultEnd = defaultEnd;
        this.titleId = titleId;
        // Narrowed from int; the subclasses pass 7 and 9, which fit a byte unchanged.
        this.readKey = (byte) readKey;
        this.readWhat = readWhat;
        this.readTag = readTag;
        this.setTag = setTag;
    }

    /**
     * The setting's bytes for the watch, from the stored values.
     */
    protected abstract byte[] settingValue();

    /**
     * Shows the layout and names its switch, hour rows and the box that holds the rows.
     */
    protected void setViews(View root, CompoundButton statusSwitch, View startRow, TextView startTime,
                            View endRow, TextView endTime, View setBox) {
        setContentView(root);
        this.statusSwitch = statusSwitch;
        this.startRow = startRow;
        this.startTime = startTime;
        this.endRow = endRow;
        this.endTime = endTime;
        this.setBox = setBox;
    }

    @Override
    protected void setActivityTitle() {
        initTitle();
        CharSequence title = getIntent().getCharSequenceExtra("Title");
        // A missing or empty Title extra falls back to the subclass's titleId.
        setTitle(TextUtils.isEmpty(title) ? getString(titleId) : title.toString(), null);
    }

    @Override
    protected void initValues() {
        popWin = new LongSitPopupWin(this);
        // mHandler already exists here, because field initializers run during construction.
        leReceiver = new LeReceiver(this, mHandler);
        for (int hour = 0; hour <= 23; hour++) {
            listItems.add(formatHour(hour));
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
        statusSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // showUI sets the switch too; only a touch saves and sends.
            if (!buttonView.isPressed()) {
                return;
            }
            // Any state other than 1 gets the unconnected toast and the switch is flipped back, so
            // it keeps matching the stored value.
            if (Constant.BleState != 1) {
                Toast.makeText(this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
                statusSwitch.setChecked(!isChecked);
                return;
            }
            SaveKeyValues.putIntValues(keyStatus, isChecked ? 1 : 0);
            showUI();
            sendToWatch();
        });
        startRow.setOnClickListener(this);
        endRow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (Constant.BleState != 1) {
            Toast.makeText(this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
            return;
        }
        // Any view other than the start row is treated as the end row.
        if (v == startRow) {
            // The stored hour is also the list position: a stored 22 preselects 22:00.
            itemIndex = SaveKeyValues.getIntValues(keyStart, defaultStart);
            map.put("sit_title", getString(R.string.device_start_time));
        } else {
            itemIndex = SaveKeyValues.getIntValues(keyEnd, defaultEnd);
            map.put("sit_title", getString(R.string.device_end_time));
        }
        // The row id travels through the map so onDataCallBack can tell which row to store.
        map.put("sit_vid", v.getId());
        popWin.setOnData(new LongSitPopupWin.OnGetData() {
            @Override
            public int onSeclectItem() {
                return itemIndex;
            }

            @Override
            public void onDataCallBack(int position, Map<String, Object> maps) {
                onHourChosen(position, (Integer) maps.get("sit_vid"));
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
        popWin.showAtLocation(setBox, Gravity.CENTER, 0, 0);
    }

    /**
     * The hour list's position is the hour itself.
     */
    private void onHourChosen(int hour, int rowId) {
        if (rowId == startRow.getId()) {
            SaveKeyValues.putIntValues(keyStart, hour);
        } else {
            SaveKeyValues.putIntValues(keyEnd, hour);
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
        // The dialog goes into Constant.dialog so that dismissDialog in mHandler can close it when
        // the answer comes.
        Constant.dialog = new LoadingDailog.Builder(this)
                .setMessage(getString(R.string.setting))
                .setCancelable(false)
                .create(true, 5000);
        Constant.mService.commandPoolWrite(settingValue(), setTag);
        // Marks a change for the caller as soon as the command is handed to the service, before
        // the watch answers.
        setResult(RESULT_OK);
    }

    /**
     * Shows the stored values; an end hour before the start hour is on the next day.
     */
    private void showUI() {
        // Setting the switch from code leaves it unpressed, so the listener returns without saving
        // or sending.
        statusSwitch.setChecked(SaveKeyValues.getIntValues(keyStatus, 0) == 1);
        int start = SaveKeyValues.getIntValues(keyStart, defaultStart);
        int end = SaveKeyValues.getIntValues(keyEnd, defaultEnd);
        startTime.setText(formatHour(start));
        // Example: start 22 and end 8 show 22:00 and the next-day text before 08:00; equal hours
        // show no mark.
        endTime.setText(end < start ? getString(R.string.is_next) + " " + formatHour(end) : formatHour(end));
        setBox.setVisibility(statusSwitch.isChecked() ? View.VISIBLE : View.GONE);
    }

    private static String formatHour(int hour) {
        // Pads single digits: 7 gives 07:00, 15 gives 15:00.
        return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":00";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so answers are handled only while the
        // screen is in front.
        leReceiver.registerLeReceiver();
        if (Constant.BleState == 1) {
            Constant.mService.commandPoolWrite(SendData.getSetInfoByKey(readKey), readTag);
            Constant.dialog = new LoadingDailog.Builder(this)
                    .setMessage(getString(R.string.getdatas))
                    .setCancelable(false)
                    .create(true, 2000);
        }
        // Runs before the watch answers, so the stored values show first and the readWhat message
        // refreshes them.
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
            // the values read back from the watch
            if (msg.what == readWhat) {
                showUI();
                dismissDialog();
            } else if (msg.what == 301) {
                // the watch's answer to the setting; after a refusal its own values are read again
                dismissDialog();
                // Only an is_ok of "0" counts as a refusal; a missing data map or key shows the
                // success toast.
                boolean refused = "0".equals(getDatas(msg).get("is_ok"));
                Toast toast = Toast.makeText(HourSwitchActivity.this,
                        getString(refused ? R.string.set_err : R.string.set), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                if (refused && Constant.BleState == 1) {
                    // The fresh read is answered as readWhat, which redraws the screen from the
                    // store.
                    Constant.mService.commandPoolWrite(SendData.getSetInfoByKey(readKey), readTag);
                }
            }
        }
    };

    @SuppressWarnings("unchecked")
    private static Map<String, Object> getDatas(Message msg) {
        // A message without the extra yields an empty map instead of null.
        Map<String, Object> datas = (Map<String, Object>) msg.getData().getSerializable(LeReceiver.EXTRA_DATAS);
        return datas == null ? new HashMap<>() : datas;
    }

    private static void dismissDialog() {
        // Constant.dialog is null until some screen creates a dialog.
        if (Constant.dialog != null) {
            Constant.dialog.dismiss();
        }
    }
}
