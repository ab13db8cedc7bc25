/*
 * Tab numbers 0 to 3 map to the buttons rad_1 to rad_4 and to the fragment tags "menus_tab_0" to
 * "menus_tab_3". mFragments caches what the fragment manager holds, and showTab commits every
 * switch at once. mCurrentTab is saved in the Bundle, so a re-created activity reopens the same
 * tab and finds its old fragments by tag. The firmware check sets a flag from the HTTP callback.
 * onActivityResult clears the upgrade state when the upgrade screen returns.
 */
package xfkj.fitpro.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.BleManager;
import xfkj.fitpro.databinding.ActivityMenusBinding;
import xfkj.fitpro.databinding.IncludeTabBottomBinding;
import xfkj.fitpro.event.OTAUpgradeEvent;
import xfkj.fitpro.fragment.HomeFragment;
import xfkj.fitpro.fragment.MineFragment;
import xfkj.fitpro.fragment.SportFragment;
import xfkj.fitpro.fragment.base.DeviceBaseFragment;
import xfkj.fitpro.model.OTAUpgradeInfo;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.OTAProxyUtils;

/**
 * The home screen: a bottom tab bar (include_tab_bottom) whose four tabs, home, device, sport and
 * mine, show their fragment in frag_home. Each fragment is made the first time its tab is chosen
 * and then only hidden and shown again. On opening, the home starts the watch's Bluetooth service
 * and asks the server whether newer firmware exists for the bound watch; the device tab shows that
 * as a dot (isFindOtaNewVersion).
 */
public class MenusActivity extends NewBaseActivity<ActivityMenusBinding> {
    private static final int TAB_HOME = 0;
    private static final int TAB_DEVICE = 1;
    private static final int TAB_SPORT = 2;
    private static final int TAB_MINE = 3;

    private static final String KEY_CURRENT_TAB = "current_tab";
    private static final String FRAGMENT_TAG = "menus_tab_";

    private IncludeTabBottomBinding mTabBinding;
    private final Fragment[] mFragments = new Fragment[4];
    /**
     * Starts at -1 so that the first showTab is never skipped as a repeat of the current tab.
     */
    private int mCurrentTab = -1;
    /**
     * Written in the HTTP callback and read through isFindOtaNewVersion; volatile makes the write
     * visible to the reading thread.
     */
    private volatile boolean mFindOtaNewVersion;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTabBinding = IncludeTabBottomBinding.bind(findViewById(R.id.grp_nav));
        // After a re-creation the fragment manager already holds the tabs' fragments.
        FragmentManager fm = getSupportFragmentManager();
        for (int tab = 0; tab < mFragments.length; tab++) {
            // Stays null for tabs that were never opened before the re-creation.
            mFragments[tab] = fm.findFragmentByTag(FRAGMENT_TAG + tab);
        }
        int tab = savedInstanceState == null ? TAB_HOME : savedInstanceState.getInt(KEY_CURRENT_TAB, TAB_HOME);
        // If this check reaches the listener, showTab's same-tab guard turns the second call below
        // into a no-op.
        mTabBinding.grpNav.check(getTabButtonId(tab));
        showTab(tab);
        BleManager.getInstance().startService(this);
        checkOtaNewVersion();
    }

    @Override
    public void initListener() {
        mTabBinding.grpNav.setOnCheckedChangeListener((group, checkedId) -> {
            int tab = getTab(checkedId);
            // Buttons that are not tabs give -1 and are ignored.
            if (tab >= 0) {
                showTab(tab);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_TAB, mCurrentTab);
    }

    /**
     * Whether the server offered newer firmware for the bound watch when the home opened.
     */
    public boolean isFindOtaNewVersion() {
        return mFindOtaNewVersion;
    }

    /**
     * The fragment of a tab. A tab whose fragment is not in the app yet shows an empty one.
     */
    private Fragment createTabFragment(int tab) {
        switch (tab) {
            case TAB_DEVICE:
                return DeviceBaseFragment.newInstance();
            case TAB_SPORT:
                return new SportFragment();
            case TAB_MINE:
                return new MineFragment();
            case TAB_HOME:
            default:
                return new HomeFragment();
        }
    }

    private void showTab(int tab) {
        // Choosing the tab already shown does nothing, so its fragment is not hidden and shown
        // again.
        if (tab == mCurrentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            // Every other open fragment is hidden, so only the chosen one is visible.
            if (i != tab && mFragments[i] != null && !mFragments[i].isHidden()) {
                transaction.hide(mFragments[i]);
            }
        }
        if (mFragments[tab] == null) {
            mFragments[tab] = createTabFragment(tab);
            // The tag lets initData find this fragment again after a re-creation.
            transaction.add(R.id.frag_home, mFragments[tab], FRAGMENT_TAG + tab);
        } else {
            transaction.show(mFragments[tab]);
        }
        // commitNow applies the change before mCurrentTab moves, so the array, the screen and the
        // current tab stay in step.
        transaction.commitNow();
        mCurrentTab = tab;
    }

    private int getTabButtonId(int tab) {
        switch (tab) {
            case TAB_DEVICE:
                return R.id.rad_2;
            case TAB_SPORT:
                return R.id.rad_3;
            case TAB_MINE:
                return R.id.rad_4;
            case TAB_HOME:
            default:
                return R.id.rad_1;
        }
    }

    private int getTab(int buttonId) {
        if (buttonId == R.id.rad_1) {
            return TAB_HOME;
        } else if (buttonId == R.id.rad_2) {
            return TAB_DEVICE;
        } else if (buttonId == R.id.rad_3) {
            return TAB_SPORT;
        } else if (buttonId == R.id.rad_4) {
            return TAB_MINE;
        }
        return -1;
    }

    /**
     * Asks the server for newer firmware when a watch has been bound; failures leave no dot.
     */
    private void checkOtaNewVersion() {
        // With no bound watch, no request is made and the flag stays false.
        if (StringUtils.isTrimEmpty(MySPUtils.getBluetoothAddress())) {
            return;
        }
        HttpHelper.getInstance().getOTAUpgradeInfo(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "firmware check failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The try block closes the body once it has been read.
                try (ResponseBody body = response.body()) {
                    OTAUpgradeInfo info = body == null ? null : OTAUpgradeInfo.objectFromData(body.string());
                    // True only for a successful answer that carries data; a success with null
                    // data leaves no dot.
                    mFindOtaNewVersion = info != null && info.isSuccess() && info.getData() != null;
                }
            }
        });
    }

    /**
     * A downloaded firmware package (OTAUpgradeEvent) opens the upgrade screen of the watch's chip.
     */
    @Override
    public void onMessageEvent(Object event) {
        if (event instanceof OTAUpgradeEvent) {
            OTAProxyUtils.startOTAPage(this, ((OTAUpgradeEvent) event).getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001) {
            // An upgrade screen (OTAProxyUtils) ended: 17 success, 18 failure; the watch service it
            // closed connects the watch again.
            Constant.otaState = 0;
            if (resultCode == 17) {
                // A successful upgrade wipes the watch's settings but keeps its address.
                String address = MySPUtils.getBluetoothAddress();
                MySPUtils.clearSaveKeyValues();
                MySPUtils.setBluetoothAddress(address);
                ToastUtils.showShort(R.string.upgrade_success);
            } else if (resultCode == 18) {
                ToastUtils.showShort(R.string.update_ota_failed_tips);
            }
            // Runs for every result of the upgrade screen, failures included.
            Constant.mService.checkConnetGatt();
        }
    }
}
