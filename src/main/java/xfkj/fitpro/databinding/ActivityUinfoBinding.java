/*
 * Binds the activity_uinfo tree: a RecyclerView and an included title section that is wrapped in
 * its own TitleLayoutBinding. Both inflate overloads end in bind, which checks rlv before
 * title_chunk and fails with a NullPointerException naming the first id it cannot find.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityUinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlv;

  @NonNull
  public final TitleLayoutBinding titleChunk;

  private ActivityUinfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlv,
      @NonNull TitleLayoutBinding titleChunk) {
    this.rootView = rootView;
    this.rlv = rlv;
    this.titleChunk = titleChunk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.activity_uinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUinfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlv;
      RecyclerView rlv = ViewBindings.findChildViewById(rootView, id);
      if (rlv == null) {
        break missingId;
      }

      id = R.id.title_chunk;
      // The included layout is fetched as a plain View and handed to TitleLayoutBinding.bind, so
      // the title's own children are reached through titleChunk rather than through fields on this
      // class.
      View titleChunk = ViewBindings.findChildViewById(rootView, id);
      if (titleChunk == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleChunk = TitleLayoutBinding.bind(titleChunk);

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityUinfoBinding((LinearLayout) rootView, rlv, binding_titleChunk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
