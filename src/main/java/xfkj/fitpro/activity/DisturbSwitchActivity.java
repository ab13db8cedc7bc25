package xfkj.fitpro.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import xfkj.fitpro.R;
import xfkj.fitpro.base.BaseActivity;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.databinding.ActivityDisturbSwitchBinding;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.LoadingDailog;
import xfkj.fitpro.utils.SaveKeyValues;
import xfkj.fitpro.view.LongSitPopupWin;

/**
 * Screen for the watch's do-not-disturb switch and the hours it lasts. The values are kept in
 * SaveKeyValues (disturb_status, disturb_star_time, disturb_end_time) and sent to the watch
 * (SendData.getDisturbSwitchValue) after each change; while connected the screen first reads them
 * back from the watch (message 17).
 */
public class DisturbSwitchActivity extends BaseActivity implements View.OnClickListener {
    private static final String KEY_STATUS = "disturb_status";
    private static final String KEY_START = "disturb_star_time";
    private static final String KEY_END = "disturb_end_time";
    private static final int DEFAULT_START = 22;
    private static final int DEFAULT_END = 8;

    private ActivityDisturbSwitchBinding binding;
    private LongSitPopupWin popWin;
    private LeReceiver leReceiver;
    /**
     * Title of the popup and id of the row that opened it ("sit_title", "sit_vid").
     */
    private final Map<String, Object> map = new HashMap<>();
    private final ArrayList<String> listItems = new ArrayList<>();
    private int itemIndex;

    @Override
    protected void getLayoutToView() {
        binding = ActivityDisturbSwitchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void setActivityTitle() {
        initTitle();
        CharSequence title = getIntent().getCharSequenceExtra("Title");
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.disturb_title) : title.toString(), null);
    }

    @Override
    protected void initValues() {
        popWin = new LongSitPopupWin(this);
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
        binding.disturbStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // showUI sets the switch too; only a touch saves and sends.
            if (!buttonView.isPressed()) {
                return;
            }
            if (Constant.BleState != 1) {
                Toast.makeText(this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
                binding.disturbStatus.setChecked(!isChecked);
                return;
            }
            SaveKeyValues.putIntValues(KEY_STATUS, isChecked ? 1 : 0);
            sendToWatch();
        });
        binding.disturbStarTimeLinear.setOnClickListener(this);
        binding.disturbEndTimeLinear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (Constant.BleState != 1) {
            Toast.makeText(this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
            return;
        }
        if (v.getId() == R.id.disturb_star_time_linear) {
            itemIndex = SaveKeyValues.getIntValues(KEY_START, DEFAULT_START);
            map.put("sit_title", getString(R.string.device_start_time));
        } else {
            itemIndex = SaveKeyValues.getIntValues(KEY_END, DEFAULT_END);
            map.put("sit_title", getString(R.string.device_end_time));
        }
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
        popWin.showAtLocation(binding.setDisturbBox, Gravity.CENTER, 0, 0);
    }

    /**
     * The hour list's position is the hour itself.
     */
    private void onHourChosen(int hour, int rowId) {
        if (rowId == R.id.disturb_star_time_linear) {
            SaveKeyValues.putIntValues(KEY_START, hour);
        } else {
            SaveKeyValues.putIntValues(KEY_END, hour);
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
        Constant.dialog = new LoadingDailog.Builder(this)
                .setMessage(getString(R.string.setting))
                .setCancelable(false)
                .create(true, 5000);
        Constant.mService.commandPoolWrite(SendData.getDisturbSwitchValue(), "设置勿扰模式");
        setResult(RESULT_OK);
    }

    /**
     * Shows the stored values; an end hour before the start hour is on the next day.
     */
    private void showUI() {
        binding.disturbStatus.setChecked(SaveKeyValues.getIntValues(KEY_STATUS, 0) == 1);
        int start = SaveKeyValues.getIntValues(KEY_START, DEFAULT_START);
        int end = SaveKeyValues.getIntValues(KEY_END, DEFAULT_END);
        binding.disturbStarTime.setText(formatHour(start));
        binding.disturbEndTime.setText(end < start ? getString(R.string.is_next) + " " + formatHour(end) : formatHour(end));
        binding.setDisturbBox.setVisibility(binding.disturbStatus.isChecked() ? View.VISIBLE : View.GONE);
    }

    private static String formatHour(int hour) {
        return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":00";
    }

    @Override
    protected void onResume() {
        super.onResume();
        leReceiver.registerLeReceiver();
        if (Constant.BleState == 1) {
            Constant.mService.commandPoolWrite(SendData.getSetInfoByKey((byte) 9), "获取勿扰模式信息");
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
                case 17:
                    showUI();
                    dismissDialog();
                    break;
                // the watch's answer to the setting; after a refusal its own values are read again
                case 301: {
                    dismissDialog();
                    boolean refused = "0".equals(getDatas(msg).get("is_ok"));
                    Toast toast = Toast.makeText(DisturbSwitchActivity.this,
                            getString(refused ? R.string.set_err : R.string.set), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    if (refused && Constant.BleState == 1) {
                        Constant.mService.commandPoolWrite(SendData.getSetInfoByKey((byte) 9), "获取勿扰模式信息");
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
        return datas == null ? new HashMap<>() : datas;
    }

    private static void dismissDialog() {
        if (Constant.dialog != null) {
            Constant.dialog.dismiss();
        }
    }
}
