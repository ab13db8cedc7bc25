/*
 * Binds the activity_sport_settings layout to typed fields: a RadioGroup, two AppCompat radio
 * buttons and two SwitchCompat toggles under a LinearLayout root. Callers get an instance from an
 * inflate overload or by calling bind on an existing tree. bind looks up all five views and builds
 * the binding only when none is missing. Otherwise it throws a NullPointerException that carries
 * the missing id's resource name.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;

public final class ActivitySportSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RadioGroup. The two radio buttons are exposed as separate fields, each found from the
   * root by its own id rather than through this group.
   */
  @NonNull
  public final RadioGroup button;

  @NonNull
  public final AppCompatRadioButton radioAmap;

  @NonNull
  public final AppCompatRadioButton radioGmap;

  @NonNull
  public final SwitchCompat switchScreen;

  @NonNull
  public final SwitchCompat switchVoice;

  private ActivitySportSettingsBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup button,
      @NonNull AppCompatRadioButton radioAmap, @NonNull AppCompatRadioButton radioGmap,
      @NonNull SwitchCompat switchScreen, @NonNull SwitchCompat switchVoice) {
    this.rootView = rootView;
    this.button = button;
    this.radioAmap = radioAmap;
    this.radioGmap = radioGmap;
    this.switchScreen = switchScreen;
    this.switchVoice = switchVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attach off, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the return value for bind's LinearLayout cast; a given parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_sport_settings, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportSettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById returns null for an absent id instead of throwing, and the check below
      // relies on that to break out.
      RadioGroup button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.radio_amap;
      AppCompatRadioButton radioAmap = ViewBindings.findChildViewById(rootView, id);
      if (radioAmap == null) {
        break missingId;
      }

      id = R.id.radio_gmap;
      AppCompatRadioButton radioGmap = ViewBindings.findChildViewById(rootView, id);
      if (radioGmap == null) {
        break missingId;
      }

      id = R.id.switch_screen;
      SwitchCompat switchScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchScreen == null) {
        break missingId;
      }

      id = R.id.switch_voice;
      SwitchCompat switchVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchVoice == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. radioAmap and radioGmap share a
      // type, as do switchScreen and switchVoice, so a swap would still compile but bind the wrong
      // views.
      return new ActivitySportSettingsBinding((LinearLayout) rootView, button, radioAmap, radioGmap,
          switchScreen, switchVoice);
    }
    // Reached only through a break. For example, if switch_screen is absent, the first three
    // lookups pass and the message names switch_screen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
