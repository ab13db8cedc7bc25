/*
 * Assigns FeedbackListActivity's list, empty-tip box and header button from the layout and routes
 * taps on enterAdvice to onViewClicked; unbind removes both.
 */
package xfkj.fitpro.activity.feedback;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class FeedbackListActivity_ViewBinding implements Unbinder {
    private FeedbackListActivity target;

    private View mEnterAdviceView;

    public FeedbackListActivity_ViewBinding(FeedbackListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
        this.target = target;

        View view;
        target.mAdviceList = Utils.findRequiredViewAsType(source, R.id.advice_list, "field 'mAdviceList'", RecyclerView.class);
        target.mNoAlarmTipBox = Utils.findRequiredViewAsType(source, R.id.no_alarm_tip_box, "field 'mNoAlarmTipBox'", LinearLayout.class);
        target.mImgBtnRight = Utils.findRequiredViewAsType(source, R.id.img_btn_right, "field 'mImgBtnRight'", ImageButton.class);
        // The enterAdvice view is not a field of the activity; it is held here only so that unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.enterAdvice, "method 'onViewClicked'");
        mEnterAdviceView = view;
        // Debounced, so a second tap in the same frame opens the feedback screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. The fields are set to null and the click listener is removed, so
        // the view keeps no reference back to the activity.
        FeedbackListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAdviceList = null;
        target.mNoAlarmTipBox = null;
        target.mImgBtnRight = null;

        mEnterAdviceView.setOnClickListener(null);
        mEnterAdviceView = null;
    }
}
