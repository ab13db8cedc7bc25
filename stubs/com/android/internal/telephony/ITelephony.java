/*
 * Compile-only stand-in for the hidden framework interface com.android.internal.telephony.ITelephony.
 * android-all 15 holds this interface, but without endCall() and answerRingingCall(), which
 * utils.callhelper.HangUpTelephonyUtil calls; this declares just those two so that file compiles.
 * At run time the framework's own class is used (Robolectric loads it from android-all first), as on
 * a phone, where the two calls no longer exist.
 */
package com.android.internal.telephony;

public interface ITelephony {

    /**
     * Ends the current call; true when one was ended.
     */
    boolean endCall();

    /**
     * Answers the ringing call.
     */
    void answerRingingCall();
}
