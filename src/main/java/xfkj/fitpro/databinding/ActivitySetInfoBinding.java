/*
 * Gives typed, non-null access to the views of the activity_set_info layout: its root LinearLayout
 * plus seven children found by id, among them a LoopView and two ImageViews. Both inflate
 * overloads end in bind, which can also be called on a tree inflated elsewhere. bind resolves
 * every id in a fixed order and then builds the instance through the private constructor in one
 * step, so a binding either holds all its views or is never created.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weigan.loopview.LoopView;

import xfkj.fitpro.R;

public final class ActivitySetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boy;

  @NonNull
  public final LinearLayout btnBox;

  @NonNull
  public final LoopView dataPicker;

  @NonNull
  public final ImageView girl;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout lldata;

  @NonNull
  public final Button sureUpdate;

  private ActivitySetInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView boy,
      @NonNull LinearLayout btnBox, @NonNull LoopView dataPicker, @NonNull ImageView girl,
      @NonNull LinearLayout llSex, @NonNull LinearLayout lldata, @NonNull Button sureUpdate) {
    this.rootView = rootView;
    this.boy = boy;
    this.btnBox = btnBox;
    this.dataPicker = dataPicker;
    this.girl = girl;
    this.llSex = llSex;
    this.lldata = lldata;
    this.sureUpdate = sureUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so the parent only supplies layout params; attaching
    // happens through addView below, which throws NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_set_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.boy;
      ImageView boy = ViewBindings.findChildViewById(rootView, id);
      if (boy == null) {
        break missingId;
      }

      id = R.id.btn_box;
      LinearLayout btnBox = ViewBindings.findChildViewById(rootView, id);
      if (btnBox == null) {
        break missingId;
      }

      id = R.id.data_picker;
      LoopView dataPicker = ViewBindings.findChildViewById(rootView, id);
      if (dataPicker == null) {
        break missingId;
      }

      id = R.id.girl;
      ImageView girl = ViewBindings.findChildViewById(rootView, id);
      if (girl == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.lldata;
      LinearLayout lldata = ViewBindings.findChildViewById(rootView, id);
      if (lldata == null) {
        break missingId;
      }

      id = R.id.sure_update;
      Button sureUpdate = ViewBindings.findChildViewById(rootView, id);
      if (sureUpdate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivitySetInfoBinding((LinearLayout) rootView, boy, btnBox, dataPicker, girl,
          llSex, lldata, sureUpdate);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // so with no view under R.id.girl the text ends in id/girl; an id unknown to the resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
