/*
 * Binds the sport_preview_run_fragment layout: a RelativeLayout root, also exposed as rlContainer,
 * plus a title TextView and a NewsLabFontsTextView found under it. Each inflate overload builds
 * the tree and passes it to bind, which casts the root before requiring the two text views and
 * throws if either is absent.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.NewsLabFontsTextView;

public final class SportPreviewRunFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvSportTitle;

  @NonNull
  public final NewsLabFontsTextView tvTotalKm;

  private SportPreviewRunFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvSportTitle,
      @NonNull NewsLabFontsTextView tvTotalKm) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tvSportTitle = tvSportTitle;
    this.tvTotalKm = tvTotalKm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportPreviewRunFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportPreviewRunFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only lends layout params. The flag adds the view
    // afterwards, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.sport_preview_run_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportPreviewRunFragmentBinding bind(@NonNull View rootView) {
    // rlContainer is the root itself, not a child, so it cannot go missing. A root that is not a
    // RelativeLayout throws ClassCastException here, before any lookup.
    RelativeLayout rlContainer = (RelativeLayout) rootView;

    int id;
    // Order matters for the report: tv_sport_title is searched first. If it is present and
    // tv_total_km is not, id has moved to R.id.tv_total_km, the break skips the constructor, and
    // that resource name ends up in the exception message.
    missingId: {
      id = R.id.tv_sport_title;
      TextView tvSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_km;
      NewsLabFontsTextView tvTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKm == null) {
        break missingId;
      }

      // Both the root field and rlContainer get the same view, so getRoot() and rlContainer are
      // interchangeable.
      return new SportPreviewRunFragmentBinding((RelativeLayout) rootView, rlContainer, tvSportTitle,
          tvTotalKm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
