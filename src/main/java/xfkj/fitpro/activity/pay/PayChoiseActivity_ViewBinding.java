/*
 * Wires the Alipay and WeChat rows of a PayChoiseActivity to its onClickChoisePayWay handler
 * through debounced click listeners. It keeps both views so that unbind can detach them. Binding
 * happens in the constructor, and unbind may run only once.
 */
package xfkj.fitpro.activity.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class PayChoiseActivity_ViewBinding implements Unbinder {
    private PayChoiseActivity target;

    public PayChoiseActivity_ViewBinding(PayChoiseActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PayChoiseActivity_ViewBinding(final PayChoiseActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from the layout; the string names the bound
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClickChoisePayWay'");
        llAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickChoisePayWay(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "method 'onClickChoisePayWay'");
        llWechatPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickChoisePayWay(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Clearing the listeners drops their reference to the activity, and nulling the fields
        // releases the views.
        llAlipayView.setOnClickListener(null);
        llAlipayView = null;
        llWechatPayView.setOnClickListener(null);
        llWechatPayView = null;
    }

    private View llAlipayView;
    private View llWechatPayView;
}
