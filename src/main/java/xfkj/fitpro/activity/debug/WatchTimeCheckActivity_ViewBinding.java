/*
 * Binds the debug time-check screen's buttons and text fields to the activity and routes clicks on
 * four buttons to its handler methods. Views are looked up once from a source view, and references
 * are stored in the activity's fields. Views that need listeners are also kept here so they can be
 * detached later. unbind must be called at most once and undoes both the field assignments and the
 * listeners.
 */
package xfkj.fitpro.activity.debug;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class WatchTimeCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released,
   * which is how a second unbind is detected.
   */
  private WatchTimeCheckActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the weather button has no field on the
   * activity, so btnWeatherView is its only reference.
   */
  private View btnHView;
  private View btnMView;
  private View btnSView;
  private View btnWeatherView;

  public WatchTimeCheckActivity_ViewBinding(WatchTimeCheckActivity target) {
    // Binds against the activity's window decor view, so every id below is searched for in the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WatchTimeCheckActivity_ViewBinding(final WatchTimeCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent, so a missing view fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_h, "field 'mBtnH' and method 'onMBtnHClicked'");
    target.mBtnH = Utils.castView(view, R.id.btn_h, "field 'mBtnH'", Button.class);
    btnHView = view;
    // A click that arrives while an earlier debounced click is still being handled is dropped;
    // accepted clicks are forwarded to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtnHClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_m, "field 'mBtnM' and method 'onMBtnMClicked'");
    target.mBtnM = Utils.castView(view, R.id.btn_m, "field 'mBtnM'", Button.class);
    btnMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtnMClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_s, "field 'mBtnS' and method 'onMBtnSClicked'");
    target.mBtnS = Utils.castView(view, R.id.btn_s, "field 'mBtnS'", Button.class);
    btnSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtnSClicked();
      }
    });
    // These five views get no listener, so unbind only has to null their fields.
    target.mEdtFilePath = Utils.findRequiredViewAsType(source, R.id.edt_file_path, "field 'mEdtFilePath'", EditText.class);
    target.mBtnChoiceFile = Utils.findRequiredViewAsType(source, R.id.btn_choise_file, "field 'mBtnChoiceFile'", Button.class);
    target.mBtnStartUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_start_upgrade, "field 'mBtnStartUpgrade'", Button.class);
    target.mBtnStartAutoUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_start_auto_upgrade, "field 'mBtnStartAutoUpgrade'", Button.class);
    target.mEdtSendSpace = Utils.findRequiredViewAsType(source, R.id.edt_send_space, "field 'mEdtSendSpace'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_weather, "method 'onMBtnWeatherClicked'");
    btnWeatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtnWeatherClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WatchTimeCheckActivity target = this.target;
    // Clearing target before anything else means a second unbind throws here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnH = null;
    target.mBtnM = null;
    target.mBtnS = null;
    target.mEdtFilePath = null;
    target.mBtnChoiceFile = null;
    target.mBtnStartUpgrade = null;
    target.mBtnStartAutoUpgrade = null;
    target.mEdtSendSpace = null;

    // Listeners are removed as well as references dropped, so the views no longer call back into
    // the released activity.
    btnHView.setOnClickListener(null);
    btnHView = null;
    btnMView.setOnClickListener(null);
    btnMView = null;
    btnSView.setOnClickListener(null);
    btnSView = null;
    btnWeatherView.setOnClickListener(null);
    btnWeatherView = null;
  }
}
