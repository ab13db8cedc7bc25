/*
 * Binds the fragment_sport layout, which has a LinearLayout root, to twelve required children:
 * image buttons, a Button, text views, a TabLayout, a ViewPager and the project's
 * SportTypeGradientColorTextView. Both inflate overloads build the view tree and hand it to bind.
 * Bind resolves each child by id in the same order as the fields and stops at the first one that
 * is absent. A returned instance therefore has every field non-null, while a missing child ends in
 * an exception naming its resource.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import xfkj.fitpro.R;
import xfkj.fitpro.view.SportTypeGradientColorTextView;

public final class FragmentSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final Button btnStartSport;

  @NonNull
  public final ImageButton imgBikeStart;

  @NonNull
  public final ImageButton imgRunStart;

  @NonNull
  public final ImageButton imgWalkStart;

  /**
   * Typed as SportTypeGradientColorTextView, so the view with id start_sport must be that class
   * for bind to succeed.
   */
  @NonNull
  public final SportTypeGradientColorTextView startSport;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBikeKm;

  @NonNull
  public final TextView tvRunKm;

  @NonNull
  public final TextView tvTotalSportLabel;

  @NonNull
  public final TextView tvWalkKm;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so the only way to obtain a binding is through bind, which passes each view only after
   * its null check.
   */
  private FragmentSportBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSettings,
      @NonNull Button btnStartSport, @NonNull ImageButton imgBikeStart,
      @NonNull ImageButton imgRunStart, @NonNull ImageButton imgWalkStart,
      @NonNull SportTypeGradientColorTextView startSport, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBikeKm, @NonNull TextView tvRunKm, @NonNull TextView tvTotalSportLabel,
      @NonNull TextView tvWalkKm, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.btnStartSport = btnStartSport;
    this.imgBikeStart = imgBikeStart;
    this.imgRunStart = imgRunStart;
    this.imgWalkStart = imgWalkStart;
    this.startSport = startSport;
    this.tabLayout = tabLayout;
    this.tvBikeKm = tvBikeKm;
    this.tvRunKm = tvRunKm;
    this.tvTotalSportLabel = tvTotalSportLabel;
    this.tvWalkKm = tvWalkKm;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller is then responsible for placing getRoot()
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens through addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its id.
    int id;
    // Each break below leaves this block with id holding the resource that failed, and execution
    // skips straight to the exception.
    missingId: {
      id = R.id.btn_settings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_start_sport;
      Button btnStartSport = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSport == null) {
        break missingId;
      }

      id = R.id.img_bike_start;
      ImageButton imgBikeStart = ViewBindings.findChildViewById(rootView, id);
      if (imgBikeStart == null) {
        break missingId;
      }

      id = R.id.img_run_start;
      ImageButton imgRunStart = ViewBindings.findChildViewById(rootView, id);
      if (imgRunStart == null) {
        break missingId;
      }

      id = R.id.img_walk_start;
      ImageButton imgWalkStart = ViewBindings.findChildViewById(rootView, id);
      if (imgWalkStart == null) {
        break missingId;
      }

      id = R.id.start_sport;
      // Assignment casts the found view to SportTypeGradientColorTextView, so a plain TextView
      // with this id throws ClassCastException.
      SportTypeGradientColorTextView startSport = ViewBindings.findChildViewById(rootView, id);
      if (startSport == null) {
        break missingId;
      }

      // This id is spelled tabLayout in camel case, unlike the snake_case ids around it, so the
      // layout must declare exactly that name for R.id.tabLayout to exist.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_bike_km;
      TextView tvBikeKm = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeKm == null) {
        break missingId;
      }

      id = R.id.tv_run_km;
      TextView tvRunKm = ViewBindings.findChildViewById(rootView, id);
      if (tvRunKm == null) {
        break missingId;
      }

      id = R.id.tv_total_sport_label;
      TextView tvTotalSportLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSportLabel == null) {
        break missingId;
      }

      id = R.id.tv_walk_km;
      TextView tvWalkKm = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkKm == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws even though every child was
      // found.
      return new FragmentSportBinding((LinearLayout) rootView, btnSettings, btnStartSport,
          imgBikeStart, imgRunStart, imgWalkStart, startSport, tabLayout, tvBikeKm, tvRunKm,
          tvTotalSportLabel, tvWalkKm, viewPager);
    }
    // For example, with only viewPager absent, eleven lookups succeed, id stays at R.id.viewPager,
    // and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
