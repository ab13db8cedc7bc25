// Stand-in for CameraX's PreviewView (camera-view needs a newer androidx.core than this build
// keeps): only the view type that a binding names; the camera itself is a device.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
