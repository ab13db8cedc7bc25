/*
 * Looks up the six views that FeedbackDetailsActivity displays and assigns them to its fields;
 * unbind clears them again.
 */
package xfkj.fitpro.activity.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xfkj.fitpro.R;

public class FeedbackDetailsActivity_ViewBinding implements Unbinder {
    private FeedbackDetailsActivity target;

    /**
     * Binds against the activity's decor view, so every id has to be in the activity's layout.
     */
    public FeedbackDetailsActivity_ViewBinding(FeedbackDetailsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public FeedbackDetailsActivity_ViewBinding(FeedbackDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, if the id is missing or the view is of
        // another type.
        target.mTvMyAdvice = Utils.findRequiredViewAsType(source, R.id.tv_my_advice, "field 'mTvMyAdvice'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvMyContent = Utils.findRequiredViewAsType(source, R.id.tv_my_content, "field 'mTvMyContent'", TextView.class);
        target.mTvMyScanPic = Utils.findRequiredViewAsType(source, R.id.tv_my_scan_pic, "field 'mTvMyScanPic'", TextView.class);
        target.mReplys = Utils.findRequiredViewAsType(source, R.id.replys, "field 'mReplys'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws; after it the activity's view fields are null and must not
        // be used.
        FeedbackDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvMyAdvice = null;
        target.mTvDate = null;
        target.mTvStatus = null;
        target.mTvMyContent = null;
        target.mTvMyScanPic = null;
        target.mReplys = null;
    }
}
