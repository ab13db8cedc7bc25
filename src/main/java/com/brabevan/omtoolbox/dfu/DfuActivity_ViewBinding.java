/*
 * Binds the views of a DfuActivity's layout into the activity's fields and routes four clickable
 * views to its onClick, then undoes all of it on unbind. The constructor looks up each view by id,
 * casts it to its field's type and stores it on the target. The four clickable views are also kept
 * here so their listeners can be detached. Build the binding once the layout is in the window, and
 * call unbind at most once; afterwards the activity's view fields are null.
 */
package com.brabevan.omtoolbox.dfu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabevan.omtoolbox.R;

public class DfuActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which is how a second
   * unbind is detected.
   */
  private DfuActivity target;

  /**
   * Kept only so unbind can detach listeners after the target's own fields have been nulled.
   */
  private View btnSureClickView;
  private View ivFileExpandClickView;
  private View btnSelectFileClickView;
  private View btnUpdateClickView;

  /**
   * Searches the activity's whole window decor, so the content view must already be set; otherwise
   * each required lookup finds nothing and throws.
   */
  public DfuActivity_ViewBinding(DfuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DfuActivity_ViewBinding(final DfuActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the quoted field, if the id is absent
    // or the view has another type, so a layout change fails here rather than later as a null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_device_address = Utils.findRequiredViewAsType(source, R.id.tv_device_address, "field 'tv_device_address'", TextView.class);
    target.rb_net = Utils.findRequiredViewAsType(source, R.id.rb_net, "field 'rb_net'", RadioButton.class);
    target.rl_chip_model = Utils.findRequiredViewAsType(source, R.id.rl_chip_model, "field 'rl_chip_model'", RelativeLayout.class);
    target.et_chip_model = Utils.findRequiredViewAsType(source, R.id.et_chip_model, "field 'et_chip_model'", EditText.class);
    // The raw View is fetched once and reused for the typed field, the stored click view and the
    // listener, so all three are the same object.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureClickView = view;
    // All four handlers forward to the same target.onClick, which must tell them apart by the
    // clicked view's id; the debouncing listener drops a repeat click arriving before clicks are
    // re-enabled.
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
  }

  @Override
  public void unbind() {
    // Clearing the field before any other work makes a second call throw instead of quietly
    // nulling already-null fields.
    DfuActivity target = this.target;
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

    // Each anonymous listener captures the target, so removing them stops a view that outlives the
    // binding from keeping the activity reachable; these four are non-null because the constructor
    // sets them all or throws.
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
