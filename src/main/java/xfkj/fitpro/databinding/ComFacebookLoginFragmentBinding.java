/*
 * Binds a layout whose RelativeLayout root holds one ProgressBar and exposes that bar as a typed
 * field. inflate builds the tree from the layout resource and passes it to bind. bind searches for
 * the progress bar's id and either returns the binding or throws a NullPointerException naming the
 * id it could not find.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ComFacebookLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar comFacebookLoginActivityProgressBar;

  private ComFacebookLoginFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar comFacebookLoginActivityProgressBar) {
    this.rootView = rootView;
    this.comFacebookLoginActivityProgressBar = comFacebookLoginActivityProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComFacebookLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComFacebookLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's RelativeLayout so bind can cast it. Parent, if
    // any, still shapes its layout params.
    View root = inflater.inflate(R.layout.com_facebook_login_fragment, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComFacebookLoginFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.com_facebook_login_activity_progress_bar;
      ProgressBar comFacebookLoginActivityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (comFacebookLoginActivityProgressBar == null) {
        break missingId;
      }

      return new ComFacebookLoginFragmentBinding((RelativeLayout) rootView,
          comFacebookLoginActivityProgressBar);
    }
    // Reached only through the break above, so id always holds the progress bar's id here. The
    // message carries its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
