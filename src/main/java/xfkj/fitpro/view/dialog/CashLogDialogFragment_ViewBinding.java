/*
 * Binds CashLogDialogFragment's list field and share button to views under the given root, and
 * undoes the binding in unbind.
 */
package xfkj.fitpro.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class CashLogDialogFragment_ViewBinding implements Unbinder {
  private CashLogDialogFragment target;

  private View viewBtnShare;

  public CashLogDialogFragment_ViewBinding(CashLogDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClickShare'");
    viewBtnShare = view;
    // The debouncing listener drops rapid repeat taps, so onClickShare fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
  }

  @Override
  public void unbind() {
    CashLogDialogFragment target = this.target;
    // Bindings may be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;

    // Removing the listener drops the lambda's hold on the fragment.
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
  }
}
