/*
 * Answers a call by running the shell command input keyevent with the headset-hook key code,
 * imitating a wired headset button press.
 */
package xfkj.fitpro.utils.callhelper.scheme;

import android.content.Context;
import android.view.KeyEvent;

public class CallSchemeAcceptADB implements ICallSchemeAccept {
    @Override
    public void acceptCall(Context context) throws Exception {
        //  ADB 命令接听 input keyevent KEYCODE_HEADSETHOOK
        Runtime.getRuntime().exec("input keyevent "+ Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK));
    }
}
