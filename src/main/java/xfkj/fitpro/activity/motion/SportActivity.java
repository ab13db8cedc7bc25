/*
 * Runs a GPS-tracked workout screen and leaves the map, location service and drawing to
 * subclasses. initData registers the GPS status proxy. It then either runs a countdown and creates
 * a new PathRecord, or resumes the record left by an abnormal exit. A main-thread MyRunnable adds
 * one second per tick and saves the record each time. mGpsStatusListener turns each accepted fix
 * into distance, a stored TrackModel, a smoothed and possibly converted point for onGpsLocation,
 * and refreshed labels. The slide lock pauses the workout, and the pause button ends it through
 * saveRecord, which either uploads the record or offers to continue or discard it.
 */
package xfkj.fitpro.activity.motion;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.event.SportUpdateEvent;
import xfkj.fitpro.model.motion.PathRecord;
import xfkj.fitpro.model.motion.TrackModel;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.CountTimerUtil;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.EventBusUtils;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.utils.MapUtils;
import xfkj.fitpro.utils.MotionUtils;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.MyTimeUtils;
import xfkj.fitpro.utils.NumberUtils;
import xfkj.fitpro.utils.PathSmoothTool;
import xfkj.fitpro.utils.UnitConvertUtils;
import xfkj.fitpro.utils.gps.GpsStatusListener;
import xfkj.fitpro.utils.gps.GpsStatusProxy;
import xfkj.fitpro.view.slidelock.SlideLockView;

/**
 * Description: -- 地图运动的基类， 主要处理不同运动模式的地图，用于扩展
 */
public abstract class SportActivity extends NewBaseActivity {
    @BindView(R.id.cm_passtime)
    Chronometer cmPasstime;
    @BindView(R.id.tvSpeed)
    TextView tvSpeed;
    @BindView(R.id.tvCal)
    TextView mTvCal;
    @BindView(R.id.frm_mapview)
    FrameLayout mFrameMapLayout;
    @BindView(R.id.sport_content)
    RelativeLayout sportContent;
    @BindView(R.id.tv_signal_1)
    RadioButton mTvSignal1;
    @BindView(R.id.tv_signal_2)
    RadioButton mTvSignal2;
    @BindView(R.id.tv_signal_3)
    RadioButton mTvSignal3;
    @BindView(R.id.tv_km)
    TextView mTvKm;
    @BindView(R.id.tvMileage)
    TextView tvMileage;
    @BindView(R.id.slideLock)
    SlideLockView mSlideLock;
    @BindView(R.id.ll_continue_pause)
    LinearLayout mLlContinuePause;
    @BindView(R.id.tv_number_anim)
    TextView tvNumberAnim;
    @BindView(R.id.fl_count_timer)
    FrameLayout flCountTimer;
    /**
     * Holds the dialog last built by showTipDialog so that its button listeners can dismiss it.
     */
    private Dialog tipDialog = null;
    /**
     * The workout being recorded. It is assigned when the countdown ends or, on resume, from the
     * abnormal-exit record, and the ticker, the GPS callback and saving all work on this instance.
     */
    private PathRecord mRecord;
    /**
     * Active seconds, raised by one per MyRunnable tick. On resume it is restored from the stored
     * duration, so the clock continues from where it stopped.
     */
    private long mSeconds = 0;
    /**
     * Sport type from the intent, defaulting to 1. It feeds the calorie calculation, the saved
     * mode and SportUpdateEvent.
     */
    private int mSportType;
    //当前运动执行状态:是否执行
    private boolean ISSTARTUP = false;
    /**
     * Bound to the main looper so that MyRunnable can update views directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Satellites-in-use thresholds for the signal bars: 1 to 4 gives one bar, 5 to 7 gives two,
     * and 8 or more gives three.
     */
    private int thr1_2 = 4;
    private int thr2_3 = 7;
    private GpsStatusProxy mGpsProxy;
    /**
     * Last satellites-in-use count. onPosition drops fixes while it is zero or less.
     */
    private int mCurGpsSignal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sportmap;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        sportContent.setKeepScreenOn(MySPUtils.isKeepScreen());
        mSportType = getIntent().getIntExtra("sport_type", 1);
        mGpsProxy = GpsStatusProxy.getInstance(mContext.getApplicationContext());
        // Registered here and unregistered in onDestroy.
        mGpsProxy.register();
        mPathSmoothTool = new PathSmoothTool();
        mPathSmoothTool.setIntensity(4);
        // A fresh start waits for the countdown. A resume skips it and starts ticking at once from
        // the stored record.
        if (!isExeceptExit()) {
            startCountTimer();
        } else {
            flCountTimer.setVisibility(View.GONE);
            mRecord = DBHelper.getExceptionExitPathRecord();
            List<TrackModel> execeptTrackList = DBHelper.getTracksByRecodId(mRecord.getId());
            // Restoring the point count lets the more-than-10-points save rule and the back
            // handling include points recorded before the exit.
            mTrackSize = execeptTrackList == null ? 0 : execeptTrackList.size();
            mSeconds = mRecord.getDuration();
            startSport();
            // Fills the pace, distance and calorie labels from the restored distance before any
            // new fix arrives.
            updateLocation();
        }
        mTvKm.setText(UnitConvertUtils.getConvertMileUnite());
    }

    /**
     * The countdown runs only when GPS is on. Otherwise checkGpsStatus shows a dialog, and
     * onActivityResult calls this again after the settings screen returns.
     */
    private void startCountTimer() {
        if (checkGpsStatus()) {
            CountTimerUtil.start(tvNumberAnim, new CountTimerUtil.AnimationState() {
                @Override
                public void start() {

                }

                @Override
                public void end() {
                    flCountTimer.setVisibility(View.GONE);
                    if (mRecord == null) {
                        mRecord = new PathRecord();
                    }
                    mRecord.setDate(TimeUtils.getNowDate());
                    // The value returned by saveSportRecord is used to read the row back, so
                    // mRecord becomes the stored row with the id that track points are keyed to.
                    mRecord = DBHelper.getPathRecordById(DBHelper.saveSportRecord(mRecord));
                    mSeconds = 0;
                    startSport();
                }

                @Override
                public void repeat() {

                }
            });
        }
    }

    /**
     * Marks the workout running, posts the first tick with no delay so mSeconds becomes 1 at once,
     * and asks the proxy to start locating.
     */
    private void startSport() {
        // 开始时间记录
        ISSTARTUP = true;
        cmPasstime.setBase(SystemClock.elapsedRealtime());
        if (mRunnable == null) {
            mRunnable = new MyRunnable();
        }
        mHandler.postDelayed(mRunnable, 0);
        mGpsProxy.location();
    }

    @Override
    public void initListener() {
        // Sliding to the end pauses: the ticker is removed and cleared, the subclass service is
        // unbound, and the continue/finish panel is shown.
        mSlideLock.setListener(new SlideLockView.SlideLockListener() {
            @Override
            public void onSlideToEnd() {
                ISSTARTUP = false;
                if (mRunnable != null) {
                    mHandler.removeCallbacks(mRunnable);
                    mRunnable = null;
                }
                unBindService();
                mLlContinuePause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSlideToBegin() {
            }
        });
        mGpsProxy.addListener(mGpsStatusListener);
        // Refreshes after the listener is attached, so any status the proxy reports reaches
        // mGpsStatusListener.
        mGpsProxy.refreshStatus();
    }

    @OnClick(R.id.tv_continue)
    public void onMTvContinueClicked() {
        ISSTARTUP = true;
        if (mRunnable == null) {
            mRunnable = new MyRunnable();
        }
        mHandler.postDelayed(mRunnable, 0);
        startUpLocation();
        mLlContinuePause.setVisibility(View.GONE);
        mSlideLock.slideToBegin();
    }

    @OnClick(R.id.tv_pause)
    public void onMTvPauseClicked() {
        mHandler.removeCallbacks(mRunnable);
        mRunnable = null;
        unBindService();
        saveRecord();
    }

    /**
     * Deletes the record from the database, if one exists, and closes the screen.
     */
    private void noSaveExit() {
        if (mRecord != null) DBHelper.deletePathRecord(mRecord);
        finish();
    }

    private void saveRecord() {
        // Uploads only when the duration is over 60 seconds and there are more than 10 points. For
        // example, 61 s with 11 points uploads, while 60 s or 10 points shows the short-track
        // dialog.
        if (mRecord.getDuration() > 60 && getTrackSize() > 10) {
            // When not logged in, the record stays stored locally, an update event is posted and
            // the screen closes without uploading.
            if (CommonUtils.isNotLogin()) {
                EventBusUtils.post(new SportUpdateEvent(mSportType));
                finish();
                return;
            }
            // Replaces the position list with every stored point of this record, so the uploaded
            // JSON carries the full track.
            getPathRecod().getPosList().clear();
            getPathRecod().getPosList().addAll(DBHelper.getTracksByRecodId(getPathRecod().getId()));
            HttpHelper.getInstance().saveSportRecord(CommonUtils.convertJson(getPathRecod()), new Observer<BaseResponse<String>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    DialogHelper.showDialog(mContext, R.string.saving_data);
                }

                @Override
                public void onNext(BaseResponse<String> response) {
                    // On success the record gets the user id, is saved again, and the detail
                    // screen opens for this record id, marked as not entered from history.
                    if (response.isSuccess()) {
                        getPathRecod().setUserId(DBHelper.getUserId());
                        DBHelper.saveSportRecord(getPathRecod());
                        Log.i(TAG, "保存数据:" + getPathRecod().toString());
                        ToastUtils.showShort(R.string.save_data_success);
                        Intent intent = new Intent(mContext, SportTrackDetailsGmapActivity.class);
                        intent.putExtra("recordId", getPathRecod().getId());
                        intent.putExtra("isHistoryEnter", false);
                        startActivity(intent);
                        EventBusUtils.post(new SportUpdateEvent(mSportType));
                        finish();
                    } else {
                        // A rejected response offers a retry or a discard.
                        saveRecordFailed();
                        HttpErrorTips.showHttpError(response.getError());
                        Log.e(TAG, "保存失败:" + response.getError().toString());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // onError has its own hideDialog because onComplete is not called after an
                    // error.
                    LogUtils.file(TAG, "保存失败:" + e.toString());
                    saveRecordFailed();
                    DialogHelper.hideDialog();
                    ToastUtils.showShort(e.toString());
                }

                @Override
                public void onComplete() {
                    DialogHelper.hideDialog();
                }
            });
        } else {
            // Track too short: Continue resumes recording, and Exit deletes the record.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(getString(R.string.tips_txt));
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.track_is_short));
            builder.setNeutralButton(getString(R.string._continue), (dialogInterface, i) -> {
                dialogInterface.dismiss();
                onMTvContinueClicked();
            });
            builder.setPositiveButton(getString(R.string.exit), (dialogInterface, i) -> {
                dialogInterface.dismiss();
                noSaveExit();
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            DialogHelper.correctDialog(dialog);
        }
    }

    /**
     * Retry dialog. OK runs saveRecord again, which re-checks both thresholds and reloads the
     * stored points.
     */
    private void saveRecordFailed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.tips_txt));
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.resave_data));
        builder.setNeutralButton(getString(R.string.exit), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            noSaveExit();
        });
        builder.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            saveRecord();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        DialogHelper.correctDialog(dialog);
    }

    /**
     * Distance is stored in metres and divided to get kilometres. Pace is seconds per kilometre,
     * so 600 s over 2.0 km gives 300. The 0.001 km floor avoids dividing by a near-zero distance.
     */
    protected void updateLocation() {
        double dist = getPathRecod().getDistance() / 1000.0;
        LogUtils.i(TAG, "total distance:" + dist);
        if (mSeconds > 0 && dist > 0.001) {
            int pace = (int) (mSeconds / dist);
            getPathRecod().setPace(pace);
            tvSpeed.setText(MyTimeUtils.formatPeiSpeed(pace));
            // Converted to the user's distance unit and kept to two decimals.
            tvMileage.setText("" + NumberUtils.keepPrecision(UnitConvertUtils.getConvertDist(dist), 2));
            int calories = (int) MotionUtils.calculationCalorie(dist, mSportType);
            // Cached so that onPosition can store it on the record after this call.
            calorie = calories;
            mTvCal.setText(String.valueOf(calories));
        } else {
            // Below one metre or zero seconds, all labels show zero placeholders and the pace is
            // stored as 0.
            getPathRecod().setPace(0);
            tvSpeed.setText("00'00\"");
            tvMileage.setText("0.00");
            mTvCal.setText("0");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (ISSTARTUP) {
                    ToastUtils.showShort(R.string.exit_sport_tips);
                    return true;
                } else if (getTrackSize() > 0) {
                    showExitDialog();
                    return true;
                } else {
                    noSaveExit();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (ISSTARTUP) {
            ToastUtils.showShort(getString(R.string.exit_sport_tips));
            return;
        } else if (getTrackSize() > 0) {
            showExitDialog();
            return;
        } else {
            noSaveExit();
        }
        super.onBackPressed();
    }

    /**
     * Confirming deletes the record and closes the screen. Cancel does nothing beyond the dismiss.
     */
    private void showExitDialog() {
        showTipDialog(getString(R.string.sport_confirm_exit), getString(R.string.exit_will_delete_the_sport),
                new TipCallBack() {
                    @Override
                    public void confirm() {
                        noSaveExit();
                    }

                    @Override
                    public void cancle() {

                    }
                });
    }

    /**
     * Builds a custom dialog in which each button calls its callback before dismissing.
     */
    private void showTipDialog(String title, String tips, TipCallBack back) {
        tipDialog = new Dialog(mContext, R.style.matchDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.tip_dialog_layout, null);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.tips)).setText(tips);
        view.findViewById(R.id.cancelTV).setOnClickListener(v -> {
            back.cancle();
            tipDialog.dismiss();
        });
        view.findViewById(R.id.confirmTV).setOnClickListener(v -> {
            back.confirm();
            tipDialog.dismiss();
        });
        tipDialog.setContentView(view);
        tipDialog.show();
    }

    /**
     * Returns the distance from the new fix to the last stored point of this record, or 0 when
     * none exist, so the first fix adds no distance. It must run before the new point is saved, or
     * it would measure the point against itself.
     */
    protected double getDistance(TrackModel sports_location) {
        double dis = 0;
        List<TrackModel> trackList = DBHelper.getTracksByRecodId(getPathRecod().getId());
        if (trackList == null || trackList.size() == 0) {
            return 0;
        } else if (trackList != null && trackList.size() > 0) {
            TrackModel lastLocation = trackList.get(trackList.size() - 1);
            dis = MapUtils.getDistance(sports_location.getLat(), sports_location.getLon(), lastLocation.getLat(),
                    lastLocation.getLon());
        }
        return dis;
    }

    protected void setMapview(View view) {
        // Negative one is MATCH_PARENT, so the subclass map view fills the frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        this.mFrameMapLayout.addView(view, params);
    }

    /**
     * Stops the ticker, unbinds the service, and detaches from and unregisters the GPS proxy that
     * initData registered.
     */
    @Override
    protected void onDestroy() {
        sportContent.setKeepScreenOn(false);
        if (tvNumberAnim != null) {
            tvNumberAnim.clearAnimation();
        }
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
        unBindService();
        mGpsProxy.removeListener(mGpsStatusListener);
        mGpsProxy.unRegister();
        super.onDestroy();

    }

    /**
     * Selects as many bars as count, from 0 to 3. Any other value leaves the bars unchanged.
     */
    private void setSignalStrength(int count) {
        switch (count) {
            case ZERO:
                mTvSignal1.setSelected(false);
                mTvSignal2.setSelected(false);
                mTvSignal3.setSelected(false);

                break;
            case ONE:
                mTvSignal1.setSelected(true);
                mTvSignal2.setSelected(false);
                mTvSignal3.setSelected(false);

                break;
            case TWO:
                mTvSignal1.setSelected(true);
                mTvSignal2.setSelected(true);
                mTvSignal3.setSelected(false);
                break;
            case THREE:
                mTvSignal1.setSelected(true);
                mTvSignal2.setSelected(true);
                mTvSignal3.setSelected(true);
                break;
        }
    }

    /**
     * Only the signal and position callbacks change state. The others only log.
     */
    private GpsStatusListener mGpsStatusListener = new GpsStatusListener() {
        @Override
        public void onStart() {
            Log.i(TAG, "gps status onstart");
        }

        @Override
        public void onStop() {
            Log.i(TAG, "gps status onStop");
        }

        @Override
        public void onFixed() {
            Log.i(TAG, "gps status onFixed");
        }

        @Override
        public void onUnFixed() {
            Log.i(TAG, "gps status onUnFixed");
        }

        @Override
        public void onSignalStrength(int inUser, int count) {
            Log.i(TAG, "gps onSignalStrength inUser:" + inUser + ":count:" + count);
            // For example, 6 satellites in use is above 4 and at most 7, so two bars are shown.
            mCurGpsSignal = inUser;
            if (inUser <= 0) {
                setSignalStrength(ZERO);
            } else if (inUser <= thr1_2) {
                setSignalStrength(ONE);
            } else if (inUser <= thr2_3) {
                setSignalStrength(TWO);
            } else {
                setSignalStrength(THREE);
            }
        }

        @Override
        public void onPosition(Location location) {
            // Paused, so the fix adds no distance and no point.
            if (!ISSTARTUP) {
                Log.i(TAG, "已经暂停，不更新");
                return;
            }
            // With no satellites in use, the fix is rejected with a toast.
            if (mCurGpsSignal <= 0) {
                ToastUtils.showShort(R.string.gps_is_weak);
                return;
            }
            // The raw fix is stamped with the current time.
            TrackModel sports_location = new TrackModel(TimeUtils.getNowDate(), location.getLatitude(), location.getLongitude());
            // Both getDistance calls run before the point is saved, so they return the same value.
            LogUtils.i(TAG, "realDist:" + getDistance(sports_location));
            getPathRecod().setDistance(getPathRecod().getDistance() + getDistance(sports_location));
            getPathRecod().setMode(mSportType);
            // Stores the current tick count with the distance, so the record saved on each fix is
            // consistent.
            getPathRecod().setDuration(mSeconds);
            DBHelper.saveSportRecord(getPathRecod());
            // Keying the point to the record id is what getTracksByRecodId and the upload read
            // back.
            sports_location.setKeyId(getPathRecod().getId());
            DBHelper.saveTrackModel(sports_location);
            // The whole stored track is reloaded and smoothed on every fix, and only its last
            // smoothed point is shown.
            List<TrackModel> trackList = DBHelper.getTracksByRecodId(mRecord.getId());
            //执行更新操作
            List<TrackModel> newLatLngsHuoXing = mPathSmoothTool.pathOptimize(trackList);
            if (!newLatLngsHuoXing.isEmpty()) {
                // Counts fixes that produced a non-empty smoothed path. On resume it starts from
                // the stored row count instead.
                mTrackSize++;
                TrackModel mHuoxingLatLng = newLatLngsHuoXing.get(newLatLngsHuoXing.size() - 1);
                // Only the displayed point is converted by MapUtils.earthToHuoXin when it is not
                // out of China. Stored points keep the raw coordinates.
                if (!MapUtils.outOfChina(mHuoxingLatLng.getLat(), mHuoxingLatLng.getLon())) {
                    LatLng convertLatLng = MapUtils.earthToHuoXin(new LatLng(mHuoxingLatLng.getLat(), mHuoxingLatLng.getLon()));
                    mHuoxingLatLng = new TrackModel(TimeUtils.getNowDate(), convertLatLng.latitude, convertLatLng.longitude);
                }
                // The subclass draws the point with the device bearing. The calorie value set by
                // updateLocation is then copied to the record.
                onGpsLocation(mHuoxingLatLng, location.getBearing());
                updateLocation();
                getPathRecod().setCalory(calorie);
            }
        }
    };
    /**
     * Bar counts for setSignalStrength. These are final ints with constant values, so they can
     * serve as switch case labels.
     */
    public final int ZERO = 0;
    public final int ONE = 1;
    public final int TWO = 2;
    public final int THREE = 3;
    private int mTrackSize = 0;
    /**
     * Protected so that subclasses can use the same smoother.
     */
    protected PathSmoothTool mPathSmoothTool = null;
    private int calorie;
    /**
     * Null whenever the ticker is stopped. It is recreated on start or continue.
     */
    private MyRunnable mRunnable = null;

    /**
     * Returns mRecord, which stays null until the countdown ends or a resume loads it.
     */
    protected PathRecord getPathRecod() {
        return mRecord;
    }

    protected int getTrackSize() {
        return mTrackSize;
    }

    /**
     * Returns the GPS state at once. When GPS is off, the dialog either opens location settings
     * with request 21 or closes the screen.
     */
    protected boolean checkGpsStatus() {
        boolean isGpsOpen = mGpsProxy.checkOpenGps(mContext);
        if (!isGpsOpen) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(R.string.gps_no_open);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.open, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                openGpsSettings();
            });
            builder.setNegativeButton(R.string.exit, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                finish();
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            DialogHelper.correctDialog(dialog);
        }
        return isGpsOpen;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from settings, waits 3 s and re-runs the countdown check, which may show
        // the GPS dialog again. The isDestroyed check skips it if the screen closed meanwhile.
        if (requestCode == 21) {
            mHandler.postDelayed(() -> {
                if (!isDestroyed()) {
                    startCountTimer();
                }
            }, 3000);
        }
    }

    public void openGpsSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 21);
    }

    /**
     * Each run adds one second, reschedules itself 1 s later, stores the duration and the pace
     * once the distance passes one metre, and saves the record. The count is therefore of handler
     * runs rather than wall-clock time.
     */
    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            mSeconds += 1;
            cmPasstime.setText(MyTimeUtils.formatseconds(mSeconds));
            mHandler.postDelayed(this, 1000);
            mRecord.setDuration(mSeconds);
            double dist = mRecord.getDistance() / 1000.0;
            if (mSeconds > 0 && dist > 0.001) {
                int pace = (int) (mSeconds / dist);
                mRecord.setPace(pace);
                tvSpeed.setText(MyTimeUtils.formatPeiSpeed(pace));
            }
            DBHelper.saveSportRecord(mRecord);
        }
    }

    /**
     * Called on pause, finish and destroy to stop the subclass location service.
     */
    protected abstract void unBindService();

    /**
     * Called on continue to restart subclass location updates.
     */
    protected abstract void startUpLocation();

    /**
     * Receives each smoothed, possibly converted point together with the fix bearing, for drawing.
     */
    protected abstract void onGpsLocation(TrackModel mHuoxingLatLng, float bearing);

    private interface TipCallBack {
        void confirm();

        void cancle();
    }

    /**
     * Reads the isExpExit intent flag, default false. True makes initData resume the stored
     * abnormal-exit record instead of running the countdown.
     */
    protected boolean isExeceptExit() {
        return getIntent().getBooleanExtra("isExpExit", false);
    }

}
