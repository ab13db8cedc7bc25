/*
 * Turns the activity_debug_function layout into an object exposing its root LinearLayout and a
 * single EditText found by id, with bind throwing if that EditText is absent.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityDebugFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtLang;

  private ActivityDebugFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtLang) {
    this.rootView = rootView;
    this.edtLang = edtLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_debug_function, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugFunctionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With a single lookup, a break here always means edt_lang was not found.
    missingId: {
      id = R.id.edt_lang;
      EditText edtLang = ViewBindings.findChildViewById(rootView, id);
      if (edtLang == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityDebugFunctionBinding((LinearLayout) rootView, edtLang);
    }
    // The id is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
