/*
 * Connects ModifyPasswordActivity's view fields and click methods to its layout, and later
 * detaches them. The constructor looks up each required view by id, assigns it to the activity's
 * field, and wraps each click method in a debouncing listener. unbind reverses this and may run
 * once per instance.
 */
package xfkj.fitpro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View btnOkView;

  private View forgetPsdView;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The quoted name identifies the field in the error raised when the id is missing or the view
    // has the wrong type.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", Button.class);
    target.mEdtOldPsd = Utils.findRequiredViewAsType(source, R.id.edt_old_psd, "field 'mEdtOldPsd'", EditText.class);
    target.mEdtNewPsd = Utils.findRequiredViewAsType(source, R.id.edt_new_psd, "field 'mEdtNewPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onMBtnOkClicked'");
    // The clickable views are kept so that unbind can detach their listeners.
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtnOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psd, "method 'onForgetPsdClicked'");
    forgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgetPsdClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // target is cleared before the fields, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRight = null;
    target.mEdtOldPsd = null;
    target.mEdtNewPsd = null;

    // Removing the listeners stops later clicks from calling back into the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    forgetPsdView.setOnClickListener(null);
    forgetPsdView = null;
  }
}
