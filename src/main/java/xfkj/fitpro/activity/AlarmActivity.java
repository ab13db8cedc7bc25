/*
 * Keeps up to eight watch alarms in step across the in-memory mAlarms, the JSON stored in
 * SaveKeyValues, and the watch. loadAlarms fills mAlarms once at start. Every add, edit or delete
 * changes mAlarms and then calls saveAndSend, which stores the JSON, redraws the list and sends
 * the command while a loading dialog waits. LeReceiver is registered only while the screen is
 * resumed; it passes the watch's answer to mHandler, which closes that dialog and reports success
 * or refusal.
 */
package xfkj.fitpro.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import xfkj.fitpro.R;
import xfkj.fitpro.base.BaseActivity;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.databinding.ActivityAlarmBinding;
import xfkj.fitpro.databinding.AlarmEditBinding;
import xfkj.fitpro.databinding.AlarmItemBinding;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.LoadingDailog;
import xfkj.fitpro.utils.SaveKeyValues;

/**
 * The watch's alarms: a list where each alarm can be changed (tap) or deleted, and a row to add
 * one. The alarms are kept in SaveKeyValues under "alarms", the JSON list SendData.getSetAlarmValue
 * sends: each alarm with its number (0 to 7, so at most eight), hours, minute, the days it repeats
 * on and the date it next goes off. After every change the whole list goes to the watch; an empty
 * list is sent as the alarm command without data. Changes need the watch to be connected.
 * <p>
 * The days ("weeks") are seven bits written as a number of binary digits, highest bit first; bit 0
 * is Monday and bit 6 Sunday. No day set means the alarm goes off once.
 */
public class AlarmActivity extends BaseActivity {
    private static final String TAG = "AlarmActivity";
    private static final String KEY_ALARMS = "alarms";
    /**
     * Matches the alarm numbers 0 to 7; the add row refuses a ninth alarm.
     */
    private static final int MAX_ALARMS = 8;
    /**
     * Calendar's day constants in bit order, Monday first.
     */
    private static final int[] DAYS = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
            Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    private ActivityAlarmBinding binding;
    private LeReceiver leReceiver;
    private final List<Alarm> mAlarms = new ArrayList<>();
    private AlarmAdapter mAdapter;
    /**
     * Holds only the latest edit dialog, kept so that onDestroy can close it.
     */
    private Dialog mEditDialog;

    /**
     * One alarm as it is stored.
     */
    private static class Alarm {
        int num;
        int hours;
        int minute;
        /**
         * Bit 0 Monday to bit 6 Sunday.
         */
        int weeks;
        int year;
        int month;
        int day;
    }

    @Override
    protected void getLayoutToView() {
        binding = ActivityAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void setActivityTitle() {
        initTitle();
        CharSequence title = getIntent().getCharSequenceExtra("Title");
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.alarm_title) : title.toString(), null);
    }

    @Override
    protected void initValues() {
        // mHandler is declared further down, but field initializers run at construction, so it
        // already exists here.
        leReceiver = new LeReceiver(this, mHandler);
        // Read once; after this, mAlarms is the source and storage is only written.
        loadAlarms();
    }

    @Override
    protected void initViews() {
        mAdapter = new AlarmAdapter();
        binding.alarmListView.setAdapter(mAdapter);
        showList();
    }

    @Override
    protected void setViewsFunction() {
    }

    @Override
    protected void setViewsListener() {
        binding.editBox.setOnClickListener(v -> {
            if (!checkConnected()) {
                return;
            }
            // New alarms are refused once the list holds eight; edits are not limited.
            if (mAlarms.size() >= MAX_ALARMS) {
                Toast.makeText(this, getString(R.string.alarm_max, MAX_ALARMS), Toast.LENGTH_SHORT).show();
                return;
            }
            showEditDialog(null);
        });
        binding.alarmListView.setOnItemClickListener((parent, view, position, id) -> {
            if (checkConnected()) {
                // The dialog gets the listed object itself, so confirming edits it in place.
                showEditDialog(mAlarms.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        leReceiver.registerLeReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        leReceiver.unregisterLeReceiver();
    }

    @Override
    protected void onDestroy() {
        if (mEditDialog != null && mEditDialog.isShowing()) {
            mEditDialog.dismiss();
        }
        super.onDestroy();
    }

    private boolean checkConnected() {
        // Any state other than 1 counts as not connected: a toast shows and the change is refused,
        // leaving the list and storage untouched.
        if (Constant.BleState != 1) {
            Toast.makeText(this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The editor for a new alarm (null) or for the one given; confirming saves and sends.
     */
    private void showEditDialog(Alarm editing) {
        AlarmEditBinding edit = AlarmEditBinding.inflate(getLayoutInflater());
        Calendar now = Calendar.getInstance();
        List<String> hours = new ArrayList<>();
        // The items run 0 to 23 in order, so a selected position equals the hour it shows; the
        // same holds for minutes 0 to 59.
        for (int i = 0; i < 24; i++) {
            hours.add(twoDigits(i));
        }
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(twoDigits(i));
        }
        // A new alarm starts at the current time; an edited one starts at its own.
        edit.timeHours.setInitPosition(editing != null ? editing.hours : now.get(Calendar.HOUR_OF_DAY));
        edit.timeHours.setItems(hours);
        edit.timeMinute.setInitPosition(editing != null ? editing.minute : now.get(Calendar.MINUTE));
        edit.timeMinute.setItems(minutes);

        CheckBox[] dayBoxes = {edit.monId, edit.tueId, edit.wedId, edit.thuId, edit.friId, edit.satId, edit.sunId};
        // getShortWeekdays is indexed by Calendar's day constants, which is why DAYS maps bit i to
        // a name.
        String[] dayNames = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < dayBoxes.length; i++) {
            dayBoxes[i].setText(dayNames[DAYS[i]]);
            // Box i shows bit i of the alarm's days, Monday first.
            dayBoxes[i].setChecked(editing != null && (editing.weeks & (1 << i)) != 0);
        }

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(edit.getRoot());
        edit.cancelId.setOnClickListener(v -> dialog.dismiss());
        edit.confirmId.setOnClickListener(v -> {
            // Checked again because the connection may drop while the dialog is open.
            if (!checkConnected()) {
                return;
            }
            Alarm alarm = editing != null ? editing : new Alarm();
            // A new alarm gets a number and joins the list only on confirm, so cancelling leaves
            // the list as it was.
            if (editing == null) {
                alarm.num = freeNumber();
                mAlarms.add(alarm);
            }
            alarm.hours = edit.timeHours.getSelectedItem();
            alarm.minute = edit.timeMinute.getSelectedItem();
            // The days are rebuilt from the boxes: Monday and Wednesday checked give 1 | 4 = 5.
            alarm.weeks = 0;
            for (int i = 0; i < dayBoxes.length; i++) {
                if (dayBoxes[i].isChecked()) {
                    alarm.weeks |= 1 << i;
                }
            }
            // The date is recomputed on every confirm, for repeating alarms too.
            setNextDate(alarm);
            dialog.dismiss();
            saveAndSend();
        });
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mEditDialog = dialog;
    }

    private void deleteAlarm(int position) {
        if (!checkConnected()) {
            return;
        }
        // Positions follow mAlarms order, which the adapter shows unchanged. The removed alarm's
        // number becomes free for freeNumber.
        mAlarms.remove(position);
        saveAndSend();
    }

    /**
     * The smallest number no alarm has.
     */
    private int freeNumber() {
        // Scans the numbers from 0, so a number freed by a delete is reused first: with 0, 1 and 3
        // taken, a new alarm gets 2. The list size is returned only when all eight are taken,
        // which the add limit keeps from happening.
        for (int num = 0; num < MAX_ALARMS; num++) {
            boolean used = false;
            for (Alarm alarm : mAlarms) {
                used |= alarm.num == num;
            }
            if (!used) {
                return num;
            }
        }
        return mAlarms.size();
    }

    /**
     * The alarm's date: today if its time is still to come, else tomorrow.
     */
    private static void setNextDate(Alarm alarm) {
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, alarm.hours);
        next.set(Calendar.MINUTE, alarm.minute);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // An alarm set for the current minute or earlier goes to tomorrow. At 14:30:20, a 14:30
        // alarm is dated tomorrow and a 14:31 one today; add rolls over the ends of months and
        // years.
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        alarm.year = next.get(Calendar.YEAR);
        // Calendar months count from 0, while the stored month counts from 1.
        alarm.month = next.get(Calendar.MONTH) + 1;
        alarm.day = next.get(Calendar.DAY_OF_MONTH);
    }

    private void loadAlarms() {
        mAlarms.clear();
        try {
            // When nothing is stored, this reads as an empty list.
            JSONArray array = new JSONArray(SaveKeyValues.getStringValues(KEY_ALARMS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Alarm alarm = new Alarm();
                alarm.num = object.getInt("num");
                alarm.hours = object.getInt("hours");
                alarm.minute = object.getInt("minute");
                // weeks is stored as a number whose decimal digits are the binary digits, so 101
                // reads back as 5, which is Monday and Wednesday.
                alarm.weeks = Integer.parseInt(String.valueOf(object.getLong("weeks")), 2);
                alarm.year = object.getInt("year");
                alarm.month = object.getInt("month");
                alarm.day = object.getInt("day");
                mAlarms.add(alarm);
            }
        } catch (JSONException | NumberFormatException e) {
            // On unreadable data, the alarms read before the bad entry stay and the rest are
            // dropped.
            Log.e(TAG, "stored alarms unreadable: " + e);
        }
    }

    /**
     * Stores the list, shows it and sends it to the watch; the watch's acknowledgement (message
     * 301) closes the dialog.
     */
    private void saveAndSend() {
        JSONArray array = new JSONArray();
        try {
            for (Alarm alarm : mAlarms) {
                JSONObject object = new JSONObject();
                object.put("year", alarm.year);
                object.put("month", alarm.month);
                object.put("day", alarm.day);
                object.put("hours", alarm.hours);
                object.put("minute", alarm.minute);
                object.put("num", alarm.num);
                // The reverse of loading: 5 becomes "101" and then the number 101. All seven days,
                // 1111111, still fit in a long.
                object.put("weeks", Long.parseLong(Integer.toBinaryString(alarm.weeks)));
                array.put(object);
            }
        } catch (JSONException e) {
            Log.e(TAG, "alarm not stored: " + e);
            return;
        }
        // Stored before sending, because the command is built from the stored list.
        SaveKeyValues.putStringValues(KEY_ALARMS, array.toString());
        showList();
        // Tells the screen that opened this one that the alarms changed.
        setResult(RESULT_OK);
        try {
            // Constant.dialog is shared with mHandler, which dismisses it on the watch's answer;
            // the user cannot cancel it.
            Constant.dialog = new LoadingDailog.Builder(this)
                    .setMessage(getString(R.string.setting))
                    .setCancelable(false)
                    .create(true, 5000);
            SDKCmdMannager.setAlarms(SendData.getSetAlarmValue());
        } catch (JSONException e) {
            Log.e(TAG, "alarms not sent: " + e);
        }
    }

    private void showList() {
        mAdapter.notifyDataSetChanged();
        binding.noAlarmTipBox.setVisibility(mAlarms.isEmpty() ? View.VISIBLE : View.GONE);
        binding.alarmListView.setVisibility(mAlarms.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * Rows of the alarm list: time, the days it repeats on, and a delete button.
     */
    private class AlarmAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mAlarms.size();
        }

        @Override
        public Alarm getItem(int position) {
            return mAlarms.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mAlarms.get(position).num;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AlarmItemBinding item = convertView == null
                    ? AlarmItemBinding.inflate(getLayoutInflater(), parent, false)
                    : AlarmItemBinding.bind(convertView);
            Alarm alarm = getItem(position);
            item.alarmTime.setText(twoDigits(alarm.hours) + ":" + twoDigits(alarm.minute));
            // Cleared because a reused row still holds the labels of the alarm it showed before.
            item.weeksBox.removeAllViews();
            String[] dayNames = new DateFormatSymbols().getShortWeekdays();
            if (alarm.weeks == 0) {
                addDayLabel(item.weeksBox, getString(R.string.alarm_once));
            } else {
                for (int i = 0; i < DAYS.length; i++) {
                    if ((alarm.weeks & (1 << i)) != 0) {
                        addDayLabel(item.weeksBox, dayNames[DAYS[i]]);
                    }
                }
            }
            // position is the row's place when it was bound; the list is redrawn after every
            // delete, so rows get fresh positions.
            item.alarmDelBtn.setOnClickListener(v -> deleteAlarm(position));
            // The button inside the row would otherwise take the row's clicks too.
            item.alarmDelBtn.setFocusable(false);
            return item.getRoot();
        }

        private void addDayLabel(LinearLayout box, String text) {
            TextView label = new TextView(box.getContext());
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setPadding(0, 0, SizeUtils.dp2px(8), 0);
            box.addView(label);
        }
    }

    /**
     * Receives the watch's answers that LeReceiver passes on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Every other message is ignored here.
            if (msg.what == 301) {
                if (Constant.dialog != null) {
                    Constant.dialog.dismiss();
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> datas = (Map<String, Object>) msg.getData().getSerializable(LeReceiver.EXTRA_DATAS);
                // Only an explicit "0" in is_ok counts as refused; missing data counts as success.
                boolean refused = datas != null && "0".equals(datas.get("is_ok"));
                Toast toast = Toast.makeText(AlarmActivity.this, getString(refused ? R.string.set_err : R.string.set), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    };
}
