/*
 * Shows a screen for switching the watch's sleep mode on or off and for picking its start and end
 * hours. The three settings are stored with SaveKeyValues under sleep_status, sleep_star_time and
 * sleep_end_time. A switch tap or an hour chosen in the popup saves the value first and then calls
 * setWatchLongSit, which opens a loading dialog and writes the command to the watch. onResume
 * registers LeReceiver, which reports back through mHandler. If the watch is connected, onResume
 * asks it for the current settings and message 14 then redraws the screen from the stored values;
 * otherwise it draws them at once.
 */
package xfkj.fitpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import xfkj.fitpro.R;
import xfkj.fitpro.application.MyApplication;
import xfkj.fitpro.base.BaseActivity;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.LoadingDailog;
import xfkj.fitpro.utils.SaveKeyValues;
import xfkj.fitpro.view.LongSitPopupWin;

public class SleepSwitchActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "SleepSwitchActivity";
    private SwitchCompat iSwitch; //sleep switch
    private TextView sleep_star_time, sleep_end_time;
    private LinearLayout set_sleep_box_linear;
    private LinearLayout sleep_end_time_linear;
    private LinearLayout sleep_star_time_linear;
    LongSitPopupWin popWin;
    /**
     * Carries the popup's context: sit_title for the heading and sit_vid for the row that opened
     * it. The popup gets it through onMaps and hands it back in onDataCallBack.
     */
    private Map<String, Object> map;

    /**
     * Holds the 24 hour labels "00:00" to "23:00", rebuilt by getListItem and passed to the popup
     * through onListItems.
     */
    private ArrayList listItems;
    /**
     * The hour last matched by getListItem, which the popup uses as its preselected position. If
     * getListItem gets a value outside 0 to 23, this keeps its previous value.
     */
    private int itemIndex = 6;
    private String itemText;
    private LeReceiver leReceiver; // bluetooth broadcast receiver

    @Override
    protected void setActivityTitle() {
        initTitle();
        setTitle(getString(R.string.sleep_switch_title), this);
    }

    @Override
    protected void getLayoutToView() {
        setContentView(R.layout.activity_sleep_switch);

    }

    @Override
    protected void initValues() {
        map = new HashMap<String, Object>();
        popWin = new LongSitPopupWin(this);
        listItems = new ArrayList();
        // mHandler is a field initializer, so it is already set here. The receiver posts the
        // watch's replies to it.
        leReceiver = new LeReceiver(this, mHandler);
    }

    @Override
    protected void initViews() {
        iSwitch = (SwitchCompat) findViewById(R.id.sleep_status);

        set_sleep_box_linear = (LinearLayout) findViewById(R.id.set_sleep_box);
        sleep_star_time_linear = (LinearLayout) findViewById(R.id.sleep_star_time_linear);
        sleep_end_time_linear = (LinearLayout) findViewById(R.id.sleep_end_time_linear);

        sleep_star_time = (TextView) findViewById(R.id.sleep_star_time);
        sleep_end_time = (TextView) findViewById(R.id.sleep_end_time);
    }

    @Override
    protected void setViewsFunction() {

    }

    @Override
    protected void setViewsListener() {
        iSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MyApplication.Logdebug(TAG, "开关:" + isChecked);
            // Skips changes not made by a touch, such as the setChecked calls in showUI, so only a
            // user tap saves and sends.
            if (!buttonView.isPressed()) {
                Log.i(this.TAG, "not pressed");
                return;
            }
            // BleState 1 is treated as connected. When the watch is not connected, the switch is
            // flipped back so it does not show a state that was never sent.
            if (Constant.BleState != 1) {
                Toast.makeText(this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
                iSwitch.toggle();
                return;
            }
            if (isChecked) {
                SaveKeyValues.putIntValues("sleep_status", 1);
            } else {
                SaveKeyValues.putIntValues("sleep_status", 0);
            }
            setWatchLongSit();
        });
        sleep_star_time_linear.setOnClickListener(this);
        sleep_end_time_linear.setOnClickListener(this);
    }

    //send the sleep switch settings to the watch

    public void setWatchLongSit() {
        if (Constant.BleState != 1) {
            Toast.makeText(this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept in Constant.dialog so the 301 case in mHandler can dismiss it once the watch
        // confirms the write.
        Constant.dialog = new LoadingDailog.Builder(this)
                .setMessage(getString(R.string.setting))
                .setCancelable(false)
                .create(true, 5000);
        byte[] value = SendData.getSleepSwitchValue();
        Constant.mService.commandPoolWrite(value, "设置睡眠开关");

    }

    @Override
    public void onClick(View v) {
        // Only the two time rows are given this listener. If neither id matched, value would stay
        // 0 and the popup would preselect 00:00.
        int value = 0;
        if (Constant.BleState != 1) {
            Toast.makeText(this, getString(R.string.unconnected), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.sleep_star_time_linear:
                value = SaveKeyValues.getIntValues("sleep_star_time", 6);
                map.put("sit_title", getString(R.string.warn_star_time_txt));
                break;
            case R.id.sleep_end_time_linear:
                value = SaveKeyValues.getIntValues("sleep_end_time", 22);
                map.put("sit_title", getString(R.string.warn_end_time_txt));
                break;
        }

        // resultSitValue reads this back to decide whether the picked hour is saved as the start
        // time or the end time.
        map.put("sit_vid", v.getId());

        getListItem(value);
        //显示时间选择弹窗
        showPopFormBottom();
    }

    //build the hour list and remember the item matching itemValue
    public void getListItem(int itemValue) {
        // Cleared first so repeated calls do not append a second set of 24 labels.
        listItems.clear();
        String itemString = "";
        for (int i = 0; i <= 23; i++) {
            // Pads single digits: i = 7 gives "07:00", while i = 15 gives "15:00".
            if (i < 10) {
                itemString = "0" + i + ":00";
            } else {
                itemString = i + ":00";
            }
            listItems.add(itemString);
            // For example, itemValue 22 sets itemIndex to 22 and itemText to "22:00".
            if (itemValue == i) {
                this.itemIndex = i;
                this.itemText = itemString;
            }
        }
    }

    //show pop window

    public void showPopFormBottom() {
        if (popWin == null) {
            return;
        }
        // The popup pulls the preselected index, the map and the labels through these callbacks,
        // and reports the tapped position through onDataCallBack.
        popWin.setOnData(new LongSitPopupWin.OnGetData() {
            //return item position
            @Override
            public int onSeclectItem() {
                MyApplication.Logdebug(TAG, "记录上一次选中的item:" + itemIndex);
                return itemIndex;
            }

            @Override
            public void onDataCallBack(int position, Map<String, Object> maps) {
                MyApplication.Logdebug(TAG, "回调返回选中Sectlect:" + position);
                resultSitValue(position, maps);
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
        popWin.showAtLocation(set_sleep_box_linear, Gravity.CENTER, 0, 0);
    }

    /**
     * Redraws only the end label, prefixed with the is_next string when the end hour is earlier
     * than the start. For example, start 22 and end 6 show that prefix followed by " 06:00". Start
     * 6 and end 22 show " 22:00" with a leading space, because the prefix is empty. Equal hours
     * get no prefix.
     */
    public void showNext() {
        Integer startTime = SaveKeyValues.getIntValues("sleep_star_time", 6);
        Integer endTime = SaveKeyValues.getIntValues("sleep_end_time", 22);
        String stateTxt = "";
        if (endTime.intValue() < startTime.intValue()) {
            stateTxt = getString(R.string.is_next);
        }
        String endTxt = "";
        if (endTime < 10) {
            endTxt = stateTxt + " " + "0" + endTime + ":00";
        } else {
            endTxt = stateTxt + " " + endTime + ":00";
        }

        sleep_end_time.setText(endTxt);
    }

    /**
     * The list position equals the hour, so getListItem(position) sets itemIndex and itemText to
     * the picked hour. The start row sets its label directly. The end row only saves, and showNext
     * then redraws the end label. Either way the new settings are sent at the end.
     */
    public void resultSitValue(int position, Map<String, Object> mapResult) {
        Integer vid = (Integer) mapResult.get("sit_vid");
        getListItem(position);
        if (vid.intValue() == R.id.sleep_star_time_linear) {
            sleep_star_time.setText(itemText);
            SaveKeyValues.putIntValues("sleep_star_time", this.itemIndex);
        } else if (vid.intValue() == R.id.sleep_end_time_linear) {
            SaveKeyValues.putIntValues("sleep_end_time", this.itemIndex);
        }
        showNext();
        MyApplication.Logdebug(TAG, "选择返回的值---" + itemIndex + "-----vid---" + vid);
        setWatchLongSit();
    }


    /**
     * Fills the switch and both labels from the stored values, defaulting to off, 6 and 22.
     */
    public void showUI() {

        Integer statusValue = SaveKeyValues.getIntValues("sleep_status", 0);
        if (statusValue.intValue() == 1) {
            // This fires the change listener, but its isPressed check stops it from saving or
            // sending.
            iSwitch.setChecked(true);
        } else {
            iSwitch.setChecked(false);
        }
        Integer valueStart = SaveKeyValues.getIntValues("sleep_star_time", 6);
        String starTxt = "";
        if (valueStart < 10) {
            starTxt = "0" + valueStart + ":00";
        } else {
            starTxt = valueStart + ":00";
        }
        sleep_star_time.setText(starTxt);
        showNext();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (leReceiver != null) {
            leReceiver.registerLeReceiver();
        }
        // When connected, the reply to the 0x05 request comes back as message 14, which calls
        // showUI and closes this dialog.
        if (Constant.BleState == 1) {
            //数据获取
            Constant.mService.commandPoolWrite(SendData.getSetInfoByKey((byte) 0x05), "获取睡眠开关信息");
            Constant.dialog = new LoadingDailog.Builder(this)
                    .setMessage(getString(R.string.getdatas))
                    .setCancelable(false)
                    .create(true, 2000);
        } else {
            showUI();
        }
    }

    /**
     * Unregistering here pairs with the registration in onResume, so watch messages reach mHandler
     * only while the screen is in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (leReceiver != null) {
            leReceiver.unregisterLeReceiver();
        }
    }


    /**
     * Created with the no-argument constructor, so it runs on the thread that builds the activity.
     * Message codes come from LeReceiver.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            Map<String, Object> mapData = (Map<String, Object>) bundle.getSerializable(LeReceiver.EXTRA_DATAS);
            switch (msg.what) {
                // data received from the watch
                case 14:
                    showUI();
                    if (Constant.dialog != null) {
                        Constant.dialog.dismiss();
                    }
                    break;
                // set cmd return true;
                case 301:

                    // Waits 1000 ms on the shared Constant.mHandler, then closes the setting
                    // dialog and shows a centered toast confirming the save.
                    Constant.mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Constant.dialog != null) {
                                Constant.dialog.dismiss();
                            }
                            Toast toast = Toast.makeText(SleepSwitchActivity.this, getString(R.string.set), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }, 1000);
                    break;

            }

        }
    };

}
