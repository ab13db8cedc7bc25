/*
 * Binds the views of a DfuAppActivity's layout, including a progress bar and progress text, into
 * the activity's fields and routes four clickable views to its onClick. The constructor resolves
 * every view by id and type and throws if one is missing, so a successful constructor leaves every
 * field set. unbind reverses this: it nulls the fields, detaches the four listeners and refuses a
 * second call.
 */
package com.brabevan.omtoolbox.dfu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevan.omtoolbox.R;

public class DfuAppActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private DfuAppActivity target;

  /**
   * References to the clickable views, held so their listeners can still be removed after the
   * activity's fields are cleared.
   */
  private View btnSureClickView;
  private View ivFileExpandClickView;
  private View btnSelectFileClickView;
  private View btnUpdateClickView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be inflated into
   * the window before this runs.
   */
  public DfuAppActivity_ViewBinding(DfuAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DfuAppActivity_ViewBinding(final DfuAppActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and stop at the first missing or mistyped view with an
    // IllegalStateException naming the field in quotes, leaving the earlier fields set and the
    // later ones untouched.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_device_address = Utils.findRequiredViewAsType(source, R.id.tv_device_address, "field 'tv_device_address'", TextView.class);
    target.rb_net = Utils.findRequiredViewAsType(source, R.id.rb_net, "field 'rb_net'", RadioButton.class);
    target.rl_chip_model = Utils.findRequiredViewAsType(source, R.id.rl_chip_model, "field 'rl_chip_model'", RelativeLayout.class);
    target.et_chip_model = Utils.findRequiredViewAsType(source, R.id.et_chip_model, "field 'et_chip_model'", EditText.class);
    // One lookup serves the typed field, the stored click view and the listener, so they cannot
    // refer to different views.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureClickView = view;
    // Every click handler here calls the same target.onClick, so that method has to branch on the
    // clicked view's id; the debouncing base class ignores a second click that comes before it
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rl_dfu_file = Utils.findRequiredViewAsType(source, R.id.rl_dfu_file, "field 'rl_dfu_file'", RelativeLayout.class);
    target.tv_dfu_file_name = Utils.findRequiredViewAsType(source, R.id.tv_dfu_file_name, "field 'tv_dfu_file_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_file_expload, "field 'iv_file_expload' and method 'onClick'");
    target.iv_file_expload = Utils.castView(view, R.id.iv_file_expload, "field 'iv_file_expload'", ImageView.class);
    ivFileExpandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_update_desc = Utils.findRequiredViewAsType(source, R.id.tv_update_desc, "field 'tv_update_desc'", TextView.class);
    target.rb_local = Utils.findRequiredViewAsType(source, R.id.rb_local, "field 'rb_local'", RadioButton.class);
    target.tl_file = Utils.findRequiredViewAsType(source, R.id.tl_file, "field 'tl_file'", TableLayout.class);
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
    target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
    target.tv_file_status = Utils.findRequiredViewAsType(source, R.id.tv_file_status, "field 'tv_file_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_file, "field 'btn_select_file' and method 'onClick'");
    target.btn_select_file = Utils.castView(view, R.id.btn_select_file, "field 'btn_select_file'", Button.class);
    btnSelectFileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'onClick'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
    btnUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The field name and the id differ here; the quoted text in the error names the field, not the
    // id.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking the target into a local and clearing the member first makes any later unbind throw.
    DfuAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_device_name = null;
    target.tv_device_address = null;
    target.rb_net = null;
    target.rl_chip_model = null;
    target.et_chip_model = null;
    target.btn_sure = null;
    target.rl_dfu_file = null;
    target.tv_dfu_file_name = null;
    target.iv_file_expload = null;
    target.tv_update_desc = null;
    target.rb_local = null;
    target.tl_file = null;
    target.tv_file_name = null;
    target.tv_file_size = null;
    target.tv_file_status = null;
    target.btn_select_file = null;
    target.btn_update = null;
    // The progress views have no listener, so nulling their fields is all unbind does for them.
    target.mProgressBar = null;
    target.mTvProgress = null;

    // Detaching the listeners drops their captured reference to the target, so views kept
    // elsewhere no longer hold the activity; the constructor guarantees all four are set.
    btnSureClickView.setOnClickListener(null);
    btnSureClickView = null;
    ivFileExpandClickView.setOnClickListener(null);
    ivFileExpandClickView = null;
    btnSelectFileClickView.setOnClickListener(null);
    btnSelectFileClickView = null;
    btnUpdateClickView.setOnClickListener(null);
    btnUpdateClickView = null;
  }
}
