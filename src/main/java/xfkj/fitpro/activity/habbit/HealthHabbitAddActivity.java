/*
 * Shows a screen for adding health habits. Five habit category pages sit in a swipeable pager with
 * one tab per page, and the header's create button opens a separate creation screen. The pages
 * read habit configuration from the local database. When the database has none, the configuration
 * is fetched from the server, stored, and every page is told to refresh. A result code of 17 from
 * the creation screen is passed on to whatever opened this screen.
 */
package xfkj.fitpro.activity.habbit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.BaseFragmentAdapter;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.fragment.habbits.HabbitDrinksFragment;
import xfkj.fitpro.fragment.habbits.HabbitEatFragment;
import xfkj.fitpro.fragment.habbits.HabbitOtherFragment;
import xfkj.fitpro.fragment.habbits.HabbitSleepFragment;
import xfkj.fitpro.fragment.habbits.HabbitSportFragment;
import xfkj.fitpro.model.UserHabbitConfigModel;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.DialogHelper;

public class HealthHabbitAddActivity extends NewBaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    private BaseFragmentAdapter mAdapterViewPager;


    @Override
    public void initData(Bundle bundle) {
        setTitle(R.string.add_habbit);
        // The header's finish text view is reused as the create button, so it is made visible and
        // relabelled here.
        mTvFinish.setVisibility(View.VISIBLE);
        mTvFinish.setText(R.string.create);

        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(HabbitEatFragment.newInstance());
        fragments.add(HabbitSportFragment.newInstance());
        fragments.add(HabbitDrinksFragment.newInstance());
        fragments.add(HabbitSleepFragment.newInstance());
        fragments.add(HabbitOtherFragment.newInstance());

        mAdapterViewPager = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapterViewPager);


        // Titles are matched to pages by index, so the array order must follow the fragment order
        // above.
        final String[] mTiles = getResources().getStringArray(R.array.habbit_tab_titles);
        for (int i = 0; i < mTiles.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mTiles[i]));
        }

        //tab和ViewPager绑定
        mTabLayout.setupWithViewPager(mViewPager);


        // setupWithViewPager removes the tabs added above and rebuilds them from the adapter, so
        // the titles are applied again to the rebuilt tabs.
        for (int i = 0; i < mTiles.length; i++) {
            mTabLayout.getTabAt(i).setText(mTiles[i]);
        }

        final List<UserHabbitConfigModel> configModels = DBHelper.getHabbitConfigs();
        // The server is asked only when the local configuration is null or empty; a non-empty one
        // is used as it is and not refreshed here.
        if (configModels == null || configModels.size() == 0) {

            HttpHelper.getInstance().loadUserHabbitConfig(new Observer<BaseResponse<List<UserHabbitConfigModel>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    DialogHelper.showDialog(mContext, R.string.loadding_data);
                }

                @Override
                public void onNext(BaseResponse<List<UserHabbitConfigModel>> listBaseResponse) {
                    // When the call reports failure or returns an empty list, nothing is saved and
                    // no page is refreshed.
                    if (listBaseResponse.isSuccess()) {
                        List<UserHabbitConfigModel> configModels = listBaseResponse.getData();
                        if (configModels != null && configModels.size() > 0) {
                            DBHelper.saveHabbitConfigs(configModels);
                            // Every page must extend NewBaseFragment, or this cast throws
                            // ClassCastException; each page reloads after the configs are in the
                            // database.
                            for (Fragment fragment : fragments) {
                                ((NewBaseFragment) fragment).notifyDataChange();
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // RxJava does not call onComplete after onError, so the loading dialog is
                    // closed here too.
                    ToastUtils.showShort(R.string.network_error);
                    DialogHelper.hideDialog();
                }

                @Override
                public void onComplete() {
                    DialogHelper.hideDialog();

                }
            });
        }
    }

    @Override
    public void initListener() {
        mTvFinish.setOnClickListener(v -> {
            // Request code 2 is what onActivityResult checks to recognise a return from the
            // creation screen.
            startActivityForResult(new Intent(mContext, HealthHabbitCreateActivity.class), 2);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // The creation screen sets 17 after saving a habit, and forwarding it tells this
            // screen's caller that a habit was created; any other code leaves the result unset.
            if (resultCode == 17) {
                setResult(17);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_habbit_add;
    }
}
