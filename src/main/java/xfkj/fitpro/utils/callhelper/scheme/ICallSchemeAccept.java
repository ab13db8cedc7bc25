/*
 * Common contract for the call-answering strategies; each may throw, leaving recovery to the
 * caller.
 */
package xfkj.fitpro.utils.callhelper.scheme;

import android.content.Context;

public interface ICallSchemeAccept {
    void acceptCall(Context context) throws Exception;
}
