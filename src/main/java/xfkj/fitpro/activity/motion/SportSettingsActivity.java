/*
 * Loads the three stored settings into the two switches and the radio group, then writes each user
 * change straight back under the keys below. The map choice is stored as an int, 1 or 2, and read
 * back with 1 as the default.
 */
package xfkj.fitpro.activity.motion;

import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivitySportSettingsBinding;
import xfkj.fitpro.utils.MySPUtils;

/**
 * Settings of the GPS sports: the map to use, keeping the screen on during a sport and the voice
 * reports. Each change is stored at once in the app's settings.
 */
public class SportSettingsActivity extends NewBaseActivity<ActivitySportSettingsBinding> {
    /**
     * Same key that MySPUtils.isKeepScreen reads.
     */
    private static final String KEY_KEEP_SCREEN = "keep_screen";
    /**
     * Read with false as the default, so voice reports stay off until the switch is turned on.
     */
    private static final String KEY_SPORT_VOICE = "sport_voice";
    /**
     * MAP_GOOGLE or MAP_AMAP.
     */
    private static final String KEY_SPORT_MAP = "sport_map";
    private static final int MAP_GOOGLE = 1;
    private static final int MAP_AMAP = 2;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.sport_settings);
        binding.switchScreen.setChecked(MySPUtils.isKeepScreen());
        binding.switchVoice.setChecked(SPUtils.getInstance().getBoolean(KEY_SPORT_VOICE, false));
        int map = SPUtils.getInstance().getInt(KEY_SPORT_MAP, MAP_GOOGLE);
        // Any stored value other than MAP_AMAP, including a missing one, checks the Google map
        // radio.
        binding.button.check(map == MAP_AMAP ? R.id.radio_amap : R.id.radio_gmap);
    }

    @Override
    public void initListener() {
        binding.switchScreen.setOnCheckedChangeListener((buttonView, isChecked) ->
                SPUtils.getInstance().put(KEY_KEEP_SCREEN, isChecked));
        binding.switchVoice.setOnCheckedChangeListener((buttonView, isChecked) ->
                SPUtils.getInstance().put(KEY_SPORT_VOICE, isChecked));
        // Any checked button other than radio_amap stores MAP_GOOGLE.
        binding.button.setOnCheckedChangeListener((group, checkedId) ->
                SPUtils.getInstance().put(KEY_SPORT_MAP, checkedId == R.id.radio_amap ? MAP_AMAP : MAP_GOOGLE));
    }
}
