/*
 * Ends or answers phone calls by reaching the hidden ITelephony binder through reflection on
 * TelephonyManager. getTelephonyService is the shared lookup used by endCall and answerPhone.
 * killCall repeats the same lookup and also finds endCall by reflection, so it needs no cast. When
 * the binder route yields false or throws, endCall hands a shell command to a new single-thread
 * executor.
 */
package xfkj.fitpro.utils.callhelper;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.internal.telephony.ITelephony;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class HangUpTelephonyUtil {
    private static final String TAG = "HangUpTelephonyUtil";

    /**
     * Returns whatever result holds when the method returns; the AtomicBoolean lets the background
     * lambda write to the same flag the caller reads.
     */
    public static boolean endCall(Context context) {
        AtomicBoolean result = new AtomicBoolean(false);
        ITelephony telephony = getTelephonyService(context);
        try {
            if (telephony != null) {
                // A null telephony leaves result false, so the shell path below runs.
                result.set(telephony.endCall());
            }
        } catch (Exception e) {
            Log.e(TAG, "endCall:" + e);
        }
        //ITelephony挂断失败时，在子线程中用shell命令挂断
        if (!result.get()) {
            // The shell fallback runs on a separate worker thread created for this call.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> result.set(disconnectCall()));
        }
        return result.get();

    }

    /**
     * Looks up the private getITelephony method on the concrete TelephonyManager class and invokes
     * it; any reflection or cast failure is logged and becomes null, so callers must check for
     * null.
     */
    public static ITelephony getTelephonyService(Context ctx) {
        TelephonyManager telMgr = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);
        Class c = null;
        try {
            c = Class.forName(telMgr.getClass().getName());
            Method mthEndCall = c.getDeclaredMethod("getITelephony");
            mthEndCall.setAccessible(true);
            ITelephony telephonyService = (ITelephony) mthEndCall.invoke(telMgr);
            return telephonyService;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * Runs the shell command through Runtime.exec; true means only that the process started
     * without an exception, not that a call ended.
     */
    private static boolean disconnectCall() {
        try {
            String command = "service call phone 5 \n";
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Reaches the binder the same way as getTelephonyService, but finds endCall by reflection on
     * the binder's runtime class; any exception, including a null interface, returns false.
     */
    public static boolean killCall(Context context) {
        try {
            // Get the TelephonyManager
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // Get the getITelephony() method
            Class classTelephony = Class.forName(telephonyManager.getClass().getName());
            Method methodGetITelephony = classTelephony.getDeclaredMethod("getITelephony");

            // Ignore that the method is supposed to be private
            methodGetITelephony.setAccessible(true);

            // Invoke getITelephony() to get the ITelephony interface
            Object telephonyInterface = methodGetITelephony.invoke(telephonyManager);

            // Get the endCall method from ITelephony
            Class telephonyInterfaceClass =
                    Class.forName(telephonyInterface.getClass().getName());
            Method methodEndCall = telephonyInterfaceClass.getDeclaredMethod("endCall");

            // Invoke endCall()
            methodEndCall.invoke(telephonyInterface);

            return true;
        } catch (Exception ex) { // Many things can go wrong with reflection calls
            return false;
        }
    }

    /**
     * Uses the application context; a null binder throws NullPointerException at the next line,
     * which the catch logs.
     */
    public static void answerPhone() {
        try {
            ITelephony telephony = getTelephonyService(Utils.getApp());
            telephony.answerRingingCall();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
