/*
 * Gives typed access to the views of the layout_hlabel_textview layout: a LinearLayout root
 * holding a PolygonView, a plain View and an RxRunTextView. inflate creates the layout and hands
 * its root to bind, which checks that all three ids exist below it before building the binding
 * through the private constructor.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.PolygonView;
import xfkj.fitpro.view.RxRunTextView;

public final class LayoutHlabelTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PolygonView dot;

  @NonNull
  public final View space;

  @NonNull
  public final RxRunTextView tvContent;

  private LayoutHlabelTextviewBinding(@NonNull LinearLayout rootView, @NonNull PolygonView dot,
      @NonNull View space, @NonNull RxRunTextView tvContent) {
    this.rootView = rootView;
    this.dot = dot;
    this.space = space;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHlabelTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHlabelTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than by the inflater, so the method always returns
    // the layout root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_hlabel_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHlabelTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dot;
      PolygonView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.space;
      // space is typed as a plain View, so any view class with that id satisfies this lookup.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RxRunTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout fails at
      // the cast.
      return new LayoutHlabelTextviewBinding((LinearLayout) rootView, dot, space, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
