/*
 * Binds AddUserActivity's searchView field. It routes clicks on the search view, the manual-id
 * entry and the scan entry to the activity's single onClick method, which dispatches on the view
 * id. The three clicked views are held here so unbind can detach their listeners, and unbind may
 * be called only once.
 */
package xfkj.fitpro.activity.speak;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class AddUserActivity_ViewBinding implements Unbinder {
  private AddUserActivity target;

  private View searchViewView;

  private View tvInputFriendIdAddView;

  private View tvQrcodeView;

  public AddUserActivity_ViewBinding(AddUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUserActivity_ViewBinding(final AddUserActivity target, View source) {
    this.target = target;

    View view;
    // The search view needs both the typed field and a listener, so it is found untyped and then
    // cast; the other two views only get listeners.
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onClick'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", SearchView.class);
    searchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_friend_id_add, "method 'onClick'");
    tvInputFriendIdAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrcode, "method 'onClick'");
    tvQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddUserActivity target = this.target;
    // target is set to null right after this check, so any repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;

    searchViewView.setOnClickListener(null);
    searchViewView = null;
    tvInputFriendIdAddView.setOnClickListener(null);
    tvInputFriendIdAddView = null;
    tvQrcodeView.setOnClickListener(null);
    tvQrcodeView = null;
  }
}
