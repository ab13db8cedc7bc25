/*
 * Binds the layout_report_radios layout, whose root is an XRadioGroup holding five RadioButtons
 * with IDs rad_a, rad_b, rad_c, rad_f and rad_s; getRoot returns that XRadioGroup with its own
 * type. inflate inflates detached, optionally adds the view to parent and calls bind. bind finds
 * each button by ID in that order and builds the binding only when all five exist.
 */
package xfkj.fitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import xfkj.fitpro.R;
import xfkj.fitpro.view.XRadioGroup;

public final class LayoutReportRadiosBinding implements ViewBinding {
  @NonNull
  private final XRadioGroup rootView;

  @NonNull
  public final RadioButton radA;

  @NonNull
  public final RadioButton radB;

  @NonNull
  public final RadioButton radC;

  @NonNull
  public final RadioButton radF;

  @NonNull
  public final RadioButton radS;

  private LayoutReportRadiosBinding(@NonNull XRadioGroup rootView, @NonNull RadioButton radA,
      @NonNull RadioButton radB, @NonNull RadioButton radC, @NonNull RadioButton radF,
      @NonNull RadioButton radS) {
    this.rootView = rootView;
    this.radA = radA;
    this.radB = radB;
    this.radC = radC;
    this.radF = radF;
    this.radS = radS;
  }

  @Override
  @NonNull
  public XRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportRadiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportRadiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which throws on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_report_radios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportRadiosBinding bind(@NonNull View rootView) {
    int id;
    // Since id is set before each search, a break leaves the first missing button's ID; with rad_c
    // and rad_s both absent, the error names rad_c.
    missingId: {
      id = R.id.rad_a;
      RadioButton radA = ViewBindings.findChildViewById(rootView, id);
      if (radA == null) {
        break missingId;
      }

      id = R.id.rad_b;
      RadioButton radB = ViewBindings.findChildViewById(rootView, id);
      if (radB == null) {
        break missingId;
      }

      id = R.id.rad_c;
      RadioButton radC = ViewBindings.findChildViewById(rootView, id);
      if (radC == null) {
        break missingId;
      }

      id = R.id.rad_f;
      RadioButton radF = ViewBindings.findChildViewById(rootView, id);
      if (radF == null) {
        break missingId;
      }

      id = R.id.rad_s;
      RadioButton radS = ViewBindings.findChildViewById(rootView, id);
      if (radS == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not an XRadioGroup.
      return new LayoutReportRadiosBinding((XRadioGroup) rootView, radA, radB, radC, radF, radS);
    }
    // Converts the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
