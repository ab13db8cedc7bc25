/*
 * Subclass of BaseReceiveData that only forwards the Android context to its constructor.
 */
package xfkj.fitpro.bluetooth.revData;

import android.content.Context;

public class ReceiveData extends BaseReceiveData {

    public ReceiveData(Context context) {
        super(context);
    }
}
