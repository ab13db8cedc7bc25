/*
 * Supplies HourSwitchActivity with this setting's storage keys, defaults, title, read key and
 * command tags, plus its binding and its bytes; reading, storing and sending all happen in the
 * base class.
 */
package xfkj.fitpro.activity;

import xfkj.fitpro.R;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.databinding.ActivityBrightScreenBinding;

/**
 * Screen for the watch's raise-to-wake (bright screen) switch and the hours it works between. The
 * values are kept in SaveKeyValues (screen_status, screen_star_time, screen_end_time) and sent to
 * the watch (SendData.getBrightScreenValue) after each change; while connected the screen first
 * reads them back from the watch (message 15).
 */
public class BrightScreenActivity extends HourSwitchActivity {

    public BrightScreenActivity() {
        // Default hours 8 and 22 keep the window within one day, so with nothing stored the screen
        // shows 08:00 to 22:00 without the next-day mark.
        super("screen_status", "screen_star_time", "screen_end_time", 8, 22, R.string.bright_screen_title, 7, 15,
                "获取翻腕亮屏信息", "设置抬腕亮屏");
    }

    @Override
    protected void getLayoutToView() {
        ActivityBrightScreenBinding binding = ActivityBrightScreenBinding.inflate(getLayoutInflater());
        setViews(binding.getRoot(), binding.screenStatus, binding.screenStarTimeLinear, binding.screenStarTime,
                binding.screenEndTimeLinear, binding.screenEndTime, binding.setScreenBox);
    }

    @Override
    protected byte[] settingValue() {
        return SendData.getBrightScreenValue();
    }
}
