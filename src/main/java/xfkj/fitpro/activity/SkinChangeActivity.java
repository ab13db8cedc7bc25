/*
 * Toggles the watch skin on and off. The switch never keeps the user's tap as its state. After
 * every load, failure or restore, showState sets it from the skin name SkinCompatManager reports.
 * Turning it on starts an asynchronous load of SkinHelper's skin path. Turning it off restores the
 * default theme.
 */
package xfkj.fitpro.activity;

import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import skin.support.SkinCompatManager;
import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivitySkinChangeBinding;
import xfkj.fitpro.utils.skin.SkinHelper;

/**
 * Switches between the app's own look and the skin the server offers for the bound watch (the
 * skin file SkinHelper downloaded; the device tab opens this screen only when it is there).
 */
public class SkinChangeActivity extends NewBaseActivity<ActivitySkinChangeBinding> {

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.skin_change_title);
        showState();
    }

    @Override
    public void initListener() {
        binding.switchSkin.setOnClickListener(v -> {
            if (binding.switchSkin.isChecked()) {
                // The switch stays disabled while a load runs, so no second tap can start another
                // load or a restore. Both callbacks enable it again.
                binding.switchSkin.setEnabled(false);
                SkinCompatManager.getInstance().loadSkin(SkinHelper.getSkinPath(), new SkinCompatManager.SkinLoaderListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                        binding.switchSkin.setEnabled(true);
                        showState();
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        Log.e(TAG, "skin not loaded: " + errMsg);
                        binding.switchSkin.setEnabled(true);
                        ToastUtils.showShort(R.string.skin_load_failed);
                        // After a failure, showState turns the switch back off unless some skin is
                        // still in use.
                        showState();
                    }
                });
            } else {
                SkinCompatManager.getInstance().restoreDefaultTheme();
                // showState reads whatever skin name the manager reports after the restore.
                showState();
            }
        });
    }

    /**
     * On while a skin is in use.
     */
    private void showState() {
        // An empty or null skin name means the default look is active.
        binding.switchSkin.setChecked(!StringUtils.isEmpty(SkinCompatManager.getInstance().getCurSkinName()));
    }
}
