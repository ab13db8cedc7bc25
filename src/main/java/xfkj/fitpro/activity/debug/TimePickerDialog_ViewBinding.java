/*
 * Looks up the dialog's time picker and its cancel and OK buttons by id in the source view and
 * assigns them to the dialog's fields. unbind() nulls those fields again. A binding can be cleared
 * only once: a second call finds target already null and throws IllegalStateException.
 */
package xfkj.fitpro.activity.debug;

import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class TimePickerDialog_ViewBinding implements Unbinder {
  private TimePickerDialog target;

  public TimePickerDialog_ViewBinding(TimePickerDialog target, View source) {
    this.target = target;

    target.timePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    TimePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePicker = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
