/*
 * Wires PayQrcodeActivity's views to its fields and click handlers. The constructor looks up each
 * required view in the source hierarchy, stores it on the activity, and attaches debounced click
 * listeners to the QR image and the bind button. The one-argument constructor uses the activity
 * window's decor view as the source. unbind may run only once: it nulls the activity's fields and
 * detaches both listeners.
 */
package xfkj.fitpro.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class PayQrcodeActivity_ViewBinding implements Unbinder {
	private PayQrcodeActivity target;

	private View imgQrcodeView;
	private View btnBindView;

	public PayQrcodeActivity_ViewBinding(PayQrcodeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public PayQrcodeActivity_ViewBinding(final PayQrcodeActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is not found, and the description string names the
		// field and method for that error message.
		view = Utils.findRequiredView(source, R.id.img_qrcode, "field 'mImgQrcode' and method 'onClickImgQrcode'");
		target.mImgQrcode = Utils.castView(view, R.id.img_qrcode, "field 'mImgQrcode'", ImageView.class);
		// Kept here so unbind can still remove the listener after the activity's own field has
		// been cleared.
		imgQrcodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickImgQrcode();
			}
		});
		target.mTvQrcodeOpr1 = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_opr_1, "field 'mTvQrcodeOpr1'", TextView.class);
		target.mTvQrcodeOpr2 = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_opr_2, "field 'mTvQrcodeOpr2'", TextView.class);
		target.mTvQrcodeOpr3 = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_opr_3, "field 'mTvQrcodeOpr3'", TextView.class);
		target.mTvQrcodeOpr4 = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_opr_4, "field 'mTvQrcodeOpr4'", TextView.class);
		target.mTvQrcodeTips1 = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_tips_1, "field 'mTvQrcodeTips1'", TextView.class);
		// The bind button has no field on the activity, so btnBindView is the only reference
		// unbind can use to detach its listener.
		view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClickBtnBind'");
		btnBindView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickBtnBind();
			}
		});
	}

	@Override
	public void unbind() {
		PayQrcodeActivity target = this.target;
		// A second call fails here instead of dereferencing view references that were already set
		// to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mImgQrcode = null;
		target.mTvQrcodeOpr1 = null;
		target.mTvQrcodeOpr2 = null;
		target.mTvQrcodeOpr3 = null;
		target.mTvQrcodeOpr4 = null;
		target.mTvQrcodeTips1 = null;

		imgQrcodeView.setOnClickListener(null);
		imgQrcodeView = null;
		btnBindView.setOnClickListener(null);
		btnBindView = null;
	}
}
