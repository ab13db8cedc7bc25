/*
 * Looks up a theme tile's preview image, install button and preview frame in the tile view and
 * stores them on the holder. unbind nulls all three and the target.
 */
package xfkj.fitpro.activity.clockDial.watchTheme2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class WatchTheme2Adapter$WatchThemeItemAdapter$WatchThme2ItemHolder_ViewBinding implements Unbinder {
    private WatchTheme2Adapter.WatchThemeItemAdapter.WatchThme2ItemHolder target;

    @UiThread
    public WatchTheme2Adapter$WatchThemeItemAdapter$WatchThme2ItemHolder_ViewBinding(WatchTheme2Adapter.WatchThemeItemAdapter.WatchThme2ItemHolder target,
            View source) {
        this.target = target;

        target.mImgPreview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'mImgPreview'", ImageView.class);
        target.mBtnInstall = Utils.findRequiredViewAsType(source, R.id.btn_install, "field 'mBtnInstall'", Button.class);
        // Taken as a plain View with no type check; the holder only reads its layout params and
        // sets a click listener.
        target.mFrmPreview = Utils.findRequiredView(source, R.id.frm_preview, "field 'mFrmPreview'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchTheme2Adapter.WatchThemeItemAdapter.WatchThme2ItemHolder target = this.target;
        // Calling unbind again after the first time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgPreview = null;
        target.mBtnInstall = null;
        target.mFrmPreview = null;
    }
}
