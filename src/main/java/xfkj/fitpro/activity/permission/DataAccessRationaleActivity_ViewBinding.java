/*
 * Connects DataAccessRationaleActivity's list, confirm button and privacy row to its fields. It
 * also routes clicks on the confirm button and the agreement text to btnConfirm and tvAgree
 * through debounced listeners. The one-argument form binds against the window's decor view. unbind
 * clears the three fields, detaches both listeners, and throws if the bindings were already
 * cleared.
 */
package xfkj.fitpro.activity.permission;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class DataAccessRationaleActivity_ViewBinding implements Unbinder {
	private DataAccessRationaleActivity target;

	private View btnConfirmView;
	private View tvAgreeView;

	public DataAccessRationaleActivity_ViewBinding(DataAccessRationaleActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public DataAccessRationaleActivity_ViewBinding(final DataAccessRationaleActivity target, View source) {
		this.target = target;

		View view;
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
		// The confirm button is looked up once and used both as the field and as the click source.
		view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'btnConfirm'");
		target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
		btnConfirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.btnConfirm();
			}
		});
		target.mLlPrivaticy = Utils.findRequiredView(source, R.id.ll_privaticy, "field 'mLlPrivaticy'");
		// tv_agree has no activity field; tvAgreeView holds it only so that unbind can remove its
		// listener.
		view = Utils.findRequiredView(source, R.id.tv_agree, "method 'tvAgree'");
		tvAgreeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.tvAgree();
			}
		});
	}

	@Override
	public void unbind() {
		DataAccessRationaleActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mBtnConfirm = null;
		target.mLlPrivaticy = null;

		btnConfirmView.setOnClickListener(null);
		btnConfirmView = null;
		tvAgreeView.setOnClickListener(null);
		tvAgreeView = null;
	}
}
