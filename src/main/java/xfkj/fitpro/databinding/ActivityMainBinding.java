/*
 * Gives typed access to the views of the activity_main layout, whose root is a RelativeLayout.
 * Either inflate builds the view tree and passes its root to bind, or bind alone wraps a tree that
 * already exists. bind looks up all fifteen required children by ID in a fixed order, wraps the
 * title_chunk include in a TitleLayoutBinding, and throws at the first ID it cannot find rather
 * than return a partly filled binding.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private behind getRoot, which narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final LinearLayout agebox;

  @NonNull
  public final TextView height;

  @NonNull
  public final LinearLayout heightbox;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Button nextOne;

  @NonNull
  public final Button nextTwo;

  @NonNull
  public final LinearLayout personalInformationPageOne;

  @NonNull
  public final TextView sex;

  @NonNull
  public final LinearLayout sexbox;

  @NonNull
  public final TextView step;

  @NonNull
  public final LinearLayout stepbox;

  /**
   * Holds a nested binding rather than a View: bind wraps the found title_chunk view, so reach the
   * title's children through this object.
   */
  @NonNull
  public final TitleLayoutBinding titleChunk;

  @NonNull
  public final TextView weight;

  @NonNull
  public final LinearLayout weightbox;

  /**
   * Only bind calls this, and only after every lookup has passed, so no argument is null here.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView age,
      @NonNull LinearLayout agebox, @NonNull TextView height, @NonNull LinearLayout heightbox,
      @NonNull LinearLayout llContainer, @NonNull Button nextOne, @NonNull Button nextTwo,
      @NonNull LinearLayout personalInformationPageOne, @NonNull TextView sex,
      @NonNull LinearLayout sexbox, @NonNull TextView step, @NonNull LinearLayout stepbox,
      @NonNull TitleLayoutBinding titleChunk, @NonNull TextView weight,
      @NonNull LinearLayout weightbox) {
    this.rootView = rootView;
    this.age = age;
    this.agebox = agebox;
    this.height = height;
    this.heightbox = heightbox;
    this.llContainer = llContainer;
    this.nextOne = nextOne;
    this.nextTwo = nextTwo;
    this.personalInformationPageOne = personalInformationPageOne;
    this.sex = sex;
    this.sexbox = sexbox;
    this.step = step;
    this.stepbox = stepbox;
    this.titleChunk = titleChunk;
    this.weight = weight;
    this.weightbox = weightbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater returns the parent, not the
    // inflated root, and bind would then search the wrong view; the parent still supplies matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed one it still holds the ID that failed, for the
    // message below.
    int id;
    // Any break skips the constructor call and falls through to the throw after the block.
    missingId: {
      id = R.id.age;
      // Searches the descendants of rootView and returns null when no view has the ID; a view of
      // another class fails the cast to TextView.
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.agebox;
      LinearLayout agebox = ViewBindings.findChildViewById(rootView, id);
      if (agebox == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.heightbox;
      LinearLayout heightbox = ViewBindings.findChildViewById(rootView, id);
      if (heightbox == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.next_one;
      Button nextOne = ViewBindings.findChildViewById(rootView, id);
      if (nextOne == null) {
        break missingId;
      }

      id = R.id.next_two;
      Button nextTwo = ViewBindings.findChildViewById(rootView, id);
      if (nextTwo == null) {
        break missingId;
      }

      id = R.id.personal_information_page_one;
      LinearLayout personalInformationPageOne = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationPageOne == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sexbox;
      LinearLayout sexbox = ViewBindings.findChildViewById(rootView, id);
      if (sexbox == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.stepbox;
      LinearLayout stepbox = ViewBindings.findChildViewById(rootView, id);
      if (stepbox == null) {
        break missingId;
      }

      id = R.id.title_chunk;
      // Checked for null before TitleLayoutBinding.bind, so that call never receives null.
      View titleChunk = ViewBindings.findChildViewById(rootView, id);
      if (titleChunk == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleChunk = TitleLayoutBinding.bind(titleChunk);

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weightbox;
      LinearLayout weightbox = ViewBindings.findChildViewById(rootView, id);
      if (weightbox == null) {
        break missingId;
      }

      // The root given to bind must be a RelativeLayout, or this cast throws ClassCastException
      // after all lookups passed.
      return new ActivityMainBinding((RelativeLayout) rootView, age, agebox, height, heightbox,
          llContainer, nextOne, nextTwo, personalInformationPageOne, sex, sexbox, step, stepbox,
          binding_titleChunk, weight, weightbox);
    }
    // Names only the first failing ID in lookup order: with both age and weight missing, the
    // message reports age.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
