/*
 * Builds the two tab pages first and then loads the face list from the server, flattening the
 * response's categories into one list per page. A page may receive its data before its views
 * exist, which its setData allows. Failures are shown as toasts and leave both pages as they were.
 */
package xfkj.fitpro.activity.clockDial.watchTheme1;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.clockDial.watchTheme2.WatchTheme2Model;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.BaseFragmentAdapter;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.activity.clockDial.watchTheme1.fragment.ClockDialMoRenFragment;
import xfkj.fitpro.activity.clockDial.watchTheme1.fragment.ClockDialTuiJianFragment;
import xfkj.fitpro.databinding.ActivityClockDialListBinding;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.WatchThemeResponse;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.utils.UIHelper;

/**
 * The watch faces for watches of the first watch-face scheme, in two tabs: the default faces (the
 * server's first category) and the recommended ones (all its other categories). A face installs as
 * on the second scheme's list.
 */
public class ClockDialListActivity extends NewBaseActivity<ActivityClockDialListBinding> {
    private ClockDialMoRenFragment mMoRenFragment;
    private ClockDialTuiJianFragment mTuiJianFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.watch_theme_mannager);
        mMoRenFragment = new ClockDialMoRenFragment();
        mTuiJianFragment = new ClockDialTuiJianFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mMoRenFragment);
        fragments.add(mTuiJianFragment);
        binding.ViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels are set after it;
        // setTabText skips an index that has no tab.
        binding.TabLayout.setupWithViewPager(binding.ViewPager);
        setTabText(0, R.string.watch_face_default);
        setTabText(1, R.string.watch_face_recommended);
    }

    private void setTabText(int index, int textId) {
        TabLayout.Tab tab = binding.TabLayout.getTabAt(index);
        if (tab != null) {
            tab.setText(textId);
        }
    }

    @Override
    public void initListener() {
        HttpHelper.getInstance().queryWatchThemeList2(new Observer<BaseResponse<List<WatchTheme2Model>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse<List<WatchTheme2Model>> response) {
                if (response.isSuccess()) {
                    List<WatchThemeResponse> defaults = new ArrayList<>();
                    List<WatchThemeResponse> others = new ArrayList<>();
                    // Worked example: categories of 4, 6 and 2 faces give 4 default and 8
                    // recommended faces; an empty category list leaves both pages empty.
                    List<WatchTheme2Model> categories = response.getData();
                    for (int i = 0; i < categories.size(); i++) {
                        (i == 0 ? defaults : others).addAll(categories.get(i).getList());
                    }
                    // The lists are handed over whole, and each page copies them into its own
                    // list.
                    mMoRenFragment.setData(defaults);
                    mTuiJianFragment.setData(others);
                } else {
                    // An unsuccessful response shows the server's error and leaves the pages as
                    // they were.
                    HttpErrorTips.showHttpError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport or parsing failure shows loading_failed followed by the exception's
                // message.
                ToastUtils.showShort(UIHelper.getString(R.string.loading_failed) + ":" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
