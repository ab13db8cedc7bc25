/*
 * Answers a ringing call by sending a headset-hook key press, down then up, through AudioManager
 * as media key events.
 */
package xfkj.fitpro.utils.callhelper.scheme;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;

public class CallSchemeAcceptAPI19 implements ICallSchemeAccept {
    @Override
    public void acceptCall(Context context) {
        // Android 4.4 or higher
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        SystemClock.uptimeMillis(); // 系统开机到现在的非休眠时间的毫秒数

        // Down is dispatched before up so the receiver sees one complete button press.
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
        audioManager.dispatchMediaKeyEvent(downEvent);
        audioManager.dispatchMediaKeyEvent(upEvent);
    }
}
