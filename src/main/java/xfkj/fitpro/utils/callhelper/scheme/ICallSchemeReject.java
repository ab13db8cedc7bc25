/*
 * Contract for call-rejecting strategies, with any failure thrown to the caller.
 */
package xfkj.fitpro.utils.callhelper.scheme;

import android.content.Context;

public interface ICallSchemeReject {
    void rejectCall(Context context) throws Exception;
}
