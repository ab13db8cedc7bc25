/*
 * Shows the state of an update as a vertical stack of four views built in code: message, image
 * line, bar and percent line. setMessage drives the first line on its own, while setProgress fills
 * or hides the other three together from one DfuProgressInfo. setProgressType and
 * setThoughputEnabled only change how the next setProgress call draws, so call them before it.
 */
package com.realsil.sdk.dfu.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.realsil.sdk.dfu.image.wrapper.BinImageWrapper;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.Throughput;
import com.realsil.sdk.dfu.support.R;

/**
 * The state line of an update screen: a message, and while images are sent, which image of how
 * many with its kind and version, the percent (as a bar too, with progress type 0) and, when
 * throughput is on, the speed.
 */
public class ProgressView extends LinearLayout {
    /**
     * Values for setProgressType; any other value acts like PROGRESS_TYPE_TEXT, since only an
     * exact match with PROGRESS_TYPE_BAR shows the bar.
     */
    public static final int PROGRESS_TYPE_BAR = 0;
    public static final int PROGRESS_TYPE_TEXT = 1;

    private final TextView mMessageView;
    private final TextView mImageView;
    private final ProgressBar mProgressBar;
    private final TextView mPercentView;
    private boolean mThroughputEnabled;
    private int mProgressType = PROGRESS_TYPE_BAR;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 16 dp converted to pixels for this screen, with half of it used above and below: at
        // density 2 that is 32 px at the sides and 16 px at top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);

        mMessageView = new TextView(context);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(mMessageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mImageView = new TextView(context);
        mImageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 lets the percent from DfuProgressInfo go into the bar unchanged.
        mProgressBar.setMax(100);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mPercentView = new TextView(context);
        mPercentView.setGravity(Gravity.END);
        addView(mPercentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Starts with the three progress lines hidden; the message line stays visible but empty
        // until setMessage is called.
        setProgress(null);
    }

    /**
     * Null clears the message.
     */
    public void setMessage(String message) {
        mMessageView.setText(message);
        // GONE rather than INVISIBLE, so a null message takes no room in the stack.
        mMessageView.setVisibility(message == null ? GONE : VISIBLE);
    }

    public String getMessage() {
        CharSequence text = mMessageView.getText();
        return text == null ? null : text.toString();
    }

    public void setThoughputEnabled(boolean enabled) {
        mThroughputEnabled = enabled;
    }

    /**
     * PROGRESS_TYPE_BAR or PROGRESS_TYPE_TEXT.
     */
    public void setProgressType(int progressType) {
        mProgressType = progressType;
    }

    /**
     * Null hides the progress lines.
     */
    public void setProgress(DfuProgressInfo info) {
        // Resetting the bar as well means getProgress returns 0 after the lines are cleared.
        if (info == null) {
            mImageView.setVisibility(GONE);
            mProgressBar.setVisibility(GONE);
            mPercentView.setVisibility(GONE);
            mProgressBar.setProgress(0);
            return;
        }
        // The file index is zero-based, so index 0 of 3 files is shown as image 1 of 3.
        mImageView.setText(getContext().getString(R.string.rtk_dfu_progress_image,
                info.getCurrentFileIndex() + 1, info.getMaxFileCount(),
                BinImageWrapper.nameOfBinId(info.getBinId()),
                BinImageWrapper.formatVersion(info.getImageVersion())));
        mImageView.setVisibility(VISIBLE);
        int percent = info.getProgress();
        mProgressBar.setProgress(percent);
        // In text mode the bar is hidden but still holds the percent, which is what getProgress
        // reads.
        mProgressBar.setVisibility(mProgressType == PROGRESS_TYPE_BAR ? VISIBLE : GONE);
        // For 42 percent this gives "42%"; with throughput on, two spaces and the throughput's own
        // text follow.
        StringBuilder text = new StringBuilder().append(percent).append('%');
        Throughput throughput = info.getThroughput();
        if (mThroughputEnabled && throughput != null) {
            text.append("  ").append(throughput);
        }
        mPercentView.setText(text);
        mPercentView.setVisibility(View.VISIBLE);
    }

    public int getProgress() {
        return mProgressBar.getProgress();
    }
}
