/*
 * Runs the sport home tab: a ViewPager of three preview pages (walk, run, bike) is linked to a
 * TabLayout, and the selected tab index in mSportType sets the total label, the start text and the
 * host activity's container background. initData must run before showSportData and changeUI,
 * because both read the adapter and views it sets up. Start buttons turn a sport into code 1 to 3,
 * check login and location permission, and open the map activity with that code. The km labels
 * open history with the same codes. A Gps event fetches the weather, which is passed to every page
 * and saved.
 */
package xfkj.fitpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.motion.SportGMapActivity;
import xfkj.fitpro.activity.motion.SportHistoryActivity;
import xfkj.fitpro.activity.motion.SportSettingsActivity;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.BaseFragmentAdapter;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.fragment.sport.preview.BikeFragment;
import xfkj.fitpro.fragment.sport.preview.PreviewDataContrl;
import xfkj.fitpro.fragment.sport.preview.RunFragment;
import xfkj.fitpro.fragment.sport.preview.WalkFragment;
import xfkj.fitpro.model.Gps;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.WeatherResponse;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.MapUtils;
import xfkj.fitpro.view.SportTypeGradientColorTextView;

public class SportFragment extends NewBaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tv_total_sport_label)
    TextView mTvTotalSportLabel;
    @BindView(R.id.start_sport)
    SportTypeGradientColorTextView mStartSport;
    @BindView(R.id.tv_run_km)
    TextView mTvRunKm;
    @BindView(R.id.tv_walk_km)
    TextView mTvWalkKm;
    @BindView(R.id.tv_bike_km)
    TextView mTvBike;

    @BindView(R.id.img_run_start)
    ImageButton mImgRunStart;
    @BindView(R.id.img_walk_start)
    ImageButton mImgWalkStart;
    @BindView(R.id.img_bike_start)
    ImageButton mImgBikeStart;

    /**
     * Read from a string array. Indices 0 to 2 are used directly, so the array needs at least
     * three entries.
     */
    private String[] mTitles;

    /**
     * The order walk, run, bike fixes tab positions 0, 1, 2, which the +1 mapping turns into sport
     * codes 1, 2, 3.
     */
    private List<Fragment> mFragments;
    private BaseFragmentAdapter mAdapterViewPager;

    /**
     * Zero-based tab position, not the sport code. Add 1 before passing it to the start pages.
     */
    private int mSportType ;

    public SportFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mFragments = new ArrayList<>();
        mFragments.add(WalkFragment.newInstance());
        mFragments.add(RunFragment.newInstance());
        mFragments.add(BikeFragment.newInstance());
        // Child fragment manager, so the pages are owned by this fragment rather than by the
        // activity.
        mAdapterViewPager = new BaseFragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapterViewPager);
        mTitles = getResources().getStringArray(R.array.sport_tab_titles);
        TabLayout.Tab tab = mTabLayout.newTab();
        tab.setText(mTitles[0]);
        mTabLayout.addTab(tab);
        tab = mTabLayout.newTab();
        tab.setText(mTitles[1]);
        mTabLayout.addTab(tab);
        tab = mTabLayout.newTab();
        tab.setText(mTitles[2]);
        mTabLayout.addTab(tab);
        //Tablayout与Viewpager联动
        mTabLayout.setupWithViewPager(mViewPager);
        //TabLayout中的某一个选项卡赋值
        mTabLayout.getTabAt(0).setText(mTitles[0]);
        // getTabAt returns a tab here only because the adapter has three pages. With fewer pages
        // this would throw a NullPointerException.
        mTabLayout.getTabAt(1).setText(mTitles[1]);
        mTabLayout.getTabAt(2).setText(mTitles[2]);

        //参数为true，指示器的宽度和Tab的宽度一样,为false 指示器的宽度由字体大小决定(前提是Fragment和Tab使用的同一个标题)
        //指示器的宽度与字值相同
        mTabLayout.setTabIndicatorFullWidth(false);
        // If no tab is selected this is -1. changeUI then switches on 0, which falls to the
        // default case and shows bike.
        mSportType=mTabLayout.getSelectedTabPosition();

        // Each page is cast to PreviewDataContrl, so every page type must implement it or a
        // ClassCastException follows.
        showSportData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the label and the container background for the last selected tab each time the
        // fragment resumes.
        changeUI();
    }

    /**
     * Only a successful response with non-null data reaches the pages and the database. Errors and
     * unsuccessful responses change nothing.
     */
    private void httpGetWeather(){
        HttpHelper.getInstance().getWeather(new Observer<BaseResponse<WeatherResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<WeatherResponse> weatherResponseBaseResponse) {
                if(weatherResponseBaseResponse.isSuccess()){
                    WeatherResponse weatherResponse =weatherResponseBaseResponse.getData();
                    if(weatherResponse!=null){
                        for (int i=0;i<mAdapterViewPager.getCount();i++){
                            // Every page must extend NewBaseFragment for this cast and for
                            // setData.
                            NewBaseFragment fragment=(NewBaseFragment) mAdapterViewPager.getItem(i);
                            fragment.setData(weatherResponse);
                        }

                        // 保存天气
                        DBHelper.saveWeather(weatherResponse);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // mSportType is updated before changeUI because changeUI reads it.
                mSportType = tab.getPosition();
                changeUI();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabUnselected position:" + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabUnselected position:" + tab.getPosition());
            }
        });
    }

    // 根据选着的运动改变UI
    private void changeUI(){
        // Holds a mipmap resource id, which setSportFrameView passes to setBackgroundResource.
        int bgColor = 0;
        String sportTypeName = "";
        // Example: the run tab has position 1, so the switch sees 2 and picks the run text and
        // movement_start_bg. Case 3 and every other value share the bike branch.
        switch (mSportType + 1) {
            case 1:
                sportTypeName = getString(R.string.walk);
                bgColor = R.mipmap.walking_start_bg;
                break;
            case 2:
                sportTypeName = getString(R.string.run);
                bgColor = R.mipmap.movement_start_bg;
                break;
            case 3:
            default:
                sportTypeName = getString(R.string.bike);
                bgColor = R.mipmap.riding_start_bg;
                break;
        }

        // The sport name fills the placeholder in the total_sport_title format string.
        mTvTotalSportLabel.setText(getString(R.string.total_sport_title, sportTypeName));
        mStartSport.setText(sportTypeName);
        setSportFrameView(bgColor);
    }

    @Override
    public void onMessageEvent(Object messageEvent) {
        // Only a Gps event starts a weather request. Any other event is ignored.
        if (messageEvent instanceof Gps) {
            httpGetWeather();
        }
    }

    @OnClick(R.id.btn_start_sport)
    public void onMBtnStartSportClicked() {
        // Uses the current tab: with the bike tab selected (position 2), this passes 3.
        startMotionPage(mSportType+1);
    }
    @OnClick(R.id.btn_settings)
    public void onMBtnSettingsClicked() {
        ActivityUtils.startActivity(SportSettingsActivity.class);
    }

    @OnClick({R.id.img_walk_start, R.id.img_run_start, R.id.img_bike_start})
    public void mOnClickEnterSportMode(View v){
        // Codes 1 walk, 2 run, 3 bike, the same numbering that changeUI and the start button use.
        switch (v.getId()){
            case R.id.img_walk_start:
                startMotionPage(1);
                break;
            case R.id.img_run_start:
                startMotionPage(2);
                break;
            case R.id.img_bike_start:
                startMotionPage(3);
                break;
        }
    }

    @OnClick({R.id.tv_run_km, R.id.tv_walk_km, R.id.tv_bike_km})
    public void mOnClickEnterHistoryMotionPage(View v){
        // The history mode uses the same numbering, so the run km label sends 2 even though the
        // walk label comes first on screen.
        switch (v.getId()){
            case R.id.tv_run_km:
                startHistoryPage(2);
                break;
            case R.id.tv_walk_km:
                startHistoryPage(1);
                break;
            case R.id.tv_bike_km:
                startHistoryPage(3);
                break;
        }
    }

    /**
     * Pages 0, 1 and 2 feed the walk, run and bike totals in that order. Appending "" turns each
     * total into the text shown.
     */
    private void showSportData() {
        PreviewDataContrl previewDataContrl=(PreviewDataContrl) mAdapterViewPager.getItem(0);
        mTvWalkKm.setText(previewDataContrl.getTotalKm() + "");
        previewDataContrl=(PreviewDataContrl) mAdapterViewPager.getItem(1);
        mTvRunKm.setText(previewDataContrl.getTotalKm() + "");
        previewDataContrl=(PreviewDataContrl) mAdapterViewPager.getItem(2);
        mTvBike.setText(previewDataContrl.getTotalKm() + "");
    }

    private void startMotionPage(int sportType){
        // Only if this login check passes is location permission requested. Otherwise nothing
        // happens.
        if(CommonUtils.isNotLogin()||CommonUtils.isLoginTips()){
            PermissionUtils.permission("LOCATION").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // If this check fails after permission is granted, no activity starts.
                    if (MapUtils.isSurpportGoogleService(getActivity())) {
                        Intent intent = new Intent(mContext, SportGMapActivity.class);
                        // The receiving activity reads the code 1 to 3 from the "sport_type"
                        // extra.
                        intent.putExtra("sport_type", sportType);
                        startActivity(intent);
                    }
                }

                @Override
                public void onDenied() {
                    // On denial, the app's system settings page opens so the user can grant
                    // location by hand.
                    AppUtils.launchAppDetailsSettings(AppUtils.getAppPackageName());
                }
            }).request();
        }
    }

    public void startHistoryPage(int mode) {
        // Without login, history does not open. A short toast asks the user to log in instead.
        if (DBHelper.isLogin()) {
            Intent intent = new Intent(mContext, SportHistoryActivity.class);
            intent.putExtra("mode", mode);
            startActivity(intent);
        }else{
            ToastUtils.showShort(R.string.please_login);
        }
    }

    @Override
    public void initImmersionBar() {
        // Status bar, fit-window and navigation-bar choices come from boolean resources, so
        // layouts with different resource qualifiers can change them without code changes.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fitsSystemWindows(getResources().getBoolean(R.bool.home_menu_3_fitwindow)) //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(getResources().getBoolean(R.bool.home_menu_3_dart_dark),0.2f)
                .barColor(R.color.bar_color_home_3)
                .navigationBarEnable(getResources().getBoolean(R.bool.navigationBarEnable))
                .init();
    }

    public void setSportFrameView(int color) {
        // The container belongs to the host activity, not to this fragment's layout. The null
        // check skips the change when the activity has no such view.
        View frameView = getActivity().findViewById(R.id.frg_tab_sport_frm_container);
        if (frameView != null) {
            frameView.setBackgroundResource(color);
        }
    }
}
