/*
 * Binds the layout's edt_file_path EditText into the activity's mEdtFilePath field. The
 * one-argument constructor searches the window decor view, and the two-argument one searches the
 * given source view. unbind clears both the field and the stored target.
 */
package xfkj.fitpro.activity.test;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class FileSendFilesActivity_ViewBinding implements Unbinder {
  private FileSendFilesActivity target;

  public FileSendFilesActivity_ViewBinding(FileSendFilesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileSendFilesActivity_ViewBinding(FileSendFilesActivity target, View source) {
    this.target = target;

    target.mEdtFilePath = Utils.findRequiredViewAsType(source, R.id.edt_file_path, "field 'mEdtFilePath'", EditText.class);
  }

  @Override
  public void unbind() {
    FileSendFilesActivity target = this.target;
    // A second unbind finds target already null and throws, so each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtFilePath = null;
  }
}
