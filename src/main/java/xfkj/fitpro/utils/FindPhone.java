/*
 * Alerts the user when asked to find the phone. It plays an alarm sound, shows an uncancelable
 * dialog over the top activity, posts a notification when the app is in the background, and wakes
 * the screen for ten seconds. One shared instance is used, and isShowDialog keeps dialogs from
 * stacking on repeated calls. The MediaPlayer lives in Constant.mediaPlayer, so pause can stop the
 * sound and dismiss the dialog that the same instance opened.
 */
package xfkj.fitpro.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.PowerManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ViewUtils;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.SplashActivity;
import xfkj.fitpro.application.MyApplication;

/**
 * @Description: 查找手机
 */
public class FindPhone {
    /**
     * Set true after the dialog is shown and cleared by the OK button, by dismissal or by pause.
     */
    boolean isShowDialog = false;
    private static FindPhone ourInstance;
    private AlertDialog mDialog;

    public static synchronized FindPhone getInstance() {
        if (ourInstance == null) {
            ourInstance = new FindPhone();
        }
        return ourInstance;
    }

    /**
     * Sound starts before the dialog, so the alarm plays even when no live activity can host the
     * dialog.
     */
    public void findPhone() {

        playSound();

        showFindPhoneDialog();

    }

    private void showFindPhoneDialog() {
        // Runs on the UI thread. If a dialog is already up, or the top activity is missing,
        // finishing or destroyed, no dialog is shown.
        ViewUtils.runOnUiThread(() -> {
            if (!isShowDialog) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null && !topActivity.isFinishing() && !topActivity.isDestroyed()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(topActivity);
                    builder.setTitle(R.string.reminder);
                    builder.setCancelable(false);
                    builder.setMessage(R.string.finding_phone);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Stops the MediaPlayer; the SoundPool branch is not affected and runs
                            // out its own five-second timer.
                            pause();
                            isShowDialog = false;
                        }
                    });
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            isShowDialog = false;
                        }
                    });
                    mDialog = builder.show();
                    isShowDialog = true;
                }
            }
        });
    }


    /**
     * 停止发声
     */
    public void pause() {
        // Nothing happens unless the player is playing, so a dialog opened for the SoundPool
        // branch is not dismissed here.
        if (Constant.mediaPlayer != null && Constant.mediaPlayer.isPlaying()) {
            Constant.mediaPlayer.pause();
            if (mDialog != null && isShowDialog) {
                mDialog.dismiss();
                isShowDialog = false;
            }
        }
    }

    /**
     * 播放铃声
     */
    public void playSound() {
        AudioManager audioManager = (AudioManager) MyApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Nonzero notification volume uses the shared MediaPlayer, created once and reused,
        // starting it only if it is not already playing. Zero volume loads the clip into a new
        // SoundPool on the system stream instead.
        int systemVoice = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        if (systemVoice != 0) {//判断当前通知音量是否为0
            if (Constant.mediaPlayer == null) {
                Constant.mediaPlayer = MediaPlayer.create(MyApplication.getContext(), R.raw.alarm_sound);
            }
            if (Constant.mediaPlayer != null && !Constant.mediaPlayer.isPlaying()) {
                Constant.mediaPlayer.start();
            }
        } else {
            // The clip is played once loading completes, using the sample and stream ids returned.
            SoundPool pool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
            // Plays at full left and right volume with priority 0, no loop and normal rate, then
            // stops that stream 5000 ms later through Constant.mHandler.
            pool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                int streamId = soundPool.play(sampleId, 1, 1, 0, 0, 1);
                Constant.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        soundPool.stop(streamId);
                    }
                }, 5000);
            });
            pool.load(MyApplication.getContext(), R.raw.alarm_sound, 1);
        }

        //通知提示
        if (!AppUtils.isAppForeground()) {
            // The notification is posted only when the app is in the background.
            MyApplication.sendChatMsg(1,
                    MyApplication.getContext().getString(R.string.finding_phone),
                    SplashActivity.class, false);
        }

        //点亮屏幕
        PowerManager powerManager = (PowerManager) MyApplication.getContext().getSystemService(Context.POWER_SERVICE);
        // The screen wakes only when it is off. ACQUIRE_CAUSES_WAKEUP turns it on, and a Handler
        // releases the lock after 10000 ms. new Handler() binds to the calling thread's Looper, so
        // this path needs a thread that has one.
        if (!powerManager.isScreenOn()) {
            PowerManager.WakeLock mWakelock = powerManager.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
            /*当前屏幕是灭的，在后台唤醒屏幕，10秒后释放*/
            mWakelock.acquire();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWakelock.release();
                }
            }, 1000 * 10);
        }
    }
}
