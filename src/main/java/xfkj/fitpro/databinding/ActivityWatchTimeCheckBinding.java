/*
 * Holds typed references to the nine views of the activity_watch_time_check layout: seven Buttons
 * and two EditTexts under a LinearLayout root. inflate builds the tree from the layout resource
 * and hands it to bind. bind looks up each view by id and either returns a filled binding or
 * throws, naming the first id it could not find. The fields are final and set once, so a binding
 * stays tied to the tree it was made from.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityWatchTimeCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChoiseFile;

  @NonNull
  public final Button btnH;

  @NonNull
  public final Button btnM;

  @NonNull
  public final Button btnS;

  @NonNull
  public final Button btnStartAutoUpgrade;

  @NonNull
  public final Button btnStartUpgrade;

  @NonNull
  public final Button btnWeather;

  @NonNull
  public final EditText edtFilePath;

  @NonNull
  public final EditText edtSendSpace;

  private ActivityWatchTimeCheckBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChoiseFile, @NonNull Button btnH, @NonNull Button btnM,
      @NonNull Button btnS, @NonNull Button btnStartAutoUpgrade, @NonNull Button btnStartUpgrade,
      @NonNull Button btnWeather, @NonNull EditText edtFilePath, @NonNull EditText edtSendSpace) {
    this.rootView = rootView;
    this.btnChoiseFile = btnChoiseFile;
    this.btnH = btnH;
    this.btnM = btnM;
    this.btnS = btnS;
    this.btnStartAutoUpgrade = btnStartAutoUpgrade;
    this.btnStartUpgrade = btnStartUpgrade;
    this.btnWeather = btnWeather;
    this.edtFilePath = edtFilePath;
    this.edtSendSpace = edtSendSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchTimeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchTimeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, so the
    // cast in bind sees the LinearLayout. Parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_watch_time_check, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchTimeCheckBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call with id still set
    // to the view that was absent. Checks run in the order written, so if btn_h and btn_s are both
    // absent the error names btn_h.
    missingId: {
      id = R.id.btn_choise_file;
      Button btnChoiseFile = ViewBindings.findChildViewById(rootView, id);
      if (btnChoiseFile == null) {
        break missingId;
      }

      id = R.id.btn_h;
      Button btnH = ViewBindings.findChildViewById(rootView, id);
      if (btnH == null) {
        break missingId;
      }

      id = R.id.btn_m;
      Button btnM = ViewBindings.findChildViewById(rootView, id);
      if (btnM == null) {
        break missingId;
      }

      id = R.id.btn_s;
      Button btnS = ViewBindings.findChildViewById(rootView, id);
      if (btnS == null) {
        break missingId;
      }

      id = R.id.btn_start_auto_upgrade;
      Button btnStartAutoUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAutoUpgrade == null) {
        break missingId;
      }

      id = R.id.btn_start_upgrade;
      Button btnStartUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnStartUpgrade == null) {
        break missingId;
      }

      id = R.id.btn_weather;
      Button btnWeather = ViewBindings.findChildViewById(rootView, id);
      if (btnWeather == null) {
        break missingId;
      }

      id = R.id.edt_file_path;
      EditText edtFilePath = ViewBindings.findChildViewById(rootView, id);
      if (edtFilePath == null) {
        break missingId;
      }

      id = R.id.edt_send_space;
      EditText edtSendSpace = ViewBindings.findChildViewById(rootView, id);
      if (edtSendSpace == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ActivityWatchTimeCheckBinding((LinearLayout) rootView, btnChoiseFile, btnH, btnM,
          btnS, btnStartAutoUpgrade, btnStartUpgrade, btnWeather, edtFilePath, edtSendSpace);
    }
    // getResourceName gives the id in package:type/entry form, so the message ends with something
    // like id/btn_h.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
