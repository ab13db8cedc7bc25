/*
 * Assigns FeedbackActivity's finish button, text field and picture grid from the layout and routes
 * taps on tv_finish to onViewClicked; unbind undoes both.
 */
package xfkj.fitpro.activity.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View mTvFinishView;

    /**
     * Uses the window's decor view as the root in which the ids are looked up.
     */
    public FeedbackActivity_ViewBinding(FeedbackActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted
        // description names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
        target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
        mTvFinishView = view;
        // The debouncing listener drops a tap that comes in the same frame as one already handled,
        // so a quick double tap cannot start two submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mEdtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'mEdtFeedback'", EditText.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws. The listener is detached so that the view no longer calls into
        // the activity.
        FeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvFinish = null;
        target.mEdtFeedback = null;
        target.mRecycler = null;

        mTvFinishView.setOnClickListener(null);
        mTvFinishView = null;
    }
}
