/*
 * Supplies HourSwitchActivity with the do-not-disturb keys, defaults, title, read key and tags,
 * plus its binding and its bytes; the base class does the reading, storing and sending.
 */
package xfkj.fitpro.activity;

import xfkj.fitpro.R;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.databinding.ActivityDisturbSwitchBinding;

/**
 * Screen for the watch's do-not-disturb switch and the hours it lasts. The values are kept in
 * SaveKeyValues (disturb_status, disturb_star_time, disturb_end_time) and sent to the watch
 * (SendData.getDisturbSwitchValue) after each change; while connected the screen first reads them
 * back from the watch (message 17).
 */
public class DisturbSwitchActivity extends HourSwitchActivity {

    public DisturbSwitchActivity() {
        // Defaults 22 and 8 span midnight: with nothing stored the start shows 22:00, and the end,
        // being the smaller hour, shows the next-day mark before 08:00.
        super("disturb_status", "disturb_star_time", "disturb_end_time", 22, 8, R.string.disturb_title, 9, 17,
                "获取勿扰模式信息", "设置勿扰模式");
    }

    @Override
    protected void getLayoutToView() {
        ActivityDisturbSwitchBinding binding = ActivityDisturbSwitchBinding.inflate(getLayoutInflater());
        setViews(binding.getRoot(), binding.disturbStatus, binding.disturbStarTimeLinear, binding.disturbStarTime,
                binding.disturbEndTimeLinear, binding.disturbEndTime, binding.setDisturbBox);
    }

    @Override
    protected byte[] settingValue() {
        return SendData.getDisturbSwitchValue();
    }
}
