/*
 * Answers the ringing call by invoking TelecomManager.acceptRingingCall through reflection,
 * passing any reflection exception to the caller.
 */
package xfkj.fitpro.utils.callhelper.scheme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telecom.TelecomManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CallSchemeAcceptAPI26_23 implements ICallSchemeAccept {
    @Override
    public void acceptCall(Context context)  throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // getMethod finds only public methods, so the lookup throws NoSuchMethodException if
        // acceptRingingCall is not public on the running platform.
        @SuppressLint("SoonBlockedPrivateApi") Method mAcceptRingingCall = Class.forName("android.telecom.TelecomManager").getMethod("acceptRingingCall");
        mAcceptRingingCall.invoke(tm);
    }
}
