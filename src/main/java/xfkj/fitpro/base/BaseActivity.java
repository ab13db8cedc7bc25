/*
 * Subclasses that use initTitle must call it after the layout is set, for example from
 * setActivityTitle, because it looks up views in the content. A screen that reports
 * isLaunchActivity can close itself before any step runs.
 */
package xfkj.fitpro.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import xfkj.fitpro.R;

/**
 * Older screen base: onCreate runs the template steps in order (layout, title, values, views,
 * view functions, listeners) and onResume calls handleOnResume. Screens with the title_layout
 * bar get its back button and title through initTitle and setTitle.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * This activity, kept as a Context for subclasses.
     */
    protected Context mContext;

    private TextView mTitleView;
    private View mRightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The launcher starting the app again while it runs would put a second launch screen on
        // top of the task; that one just closes.
        if (isLaunchActivity() && !isTaskRoot()) {
            Intent intent = getIntent();
            // Only a MAIN/LAUNCHER start is dropped; the launch screen opened in any other way
            // while not at the root stays.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(intent.getAction())) {
                finish();
                // Returning skips every template step, so a screen that is closing sets no layout.
                return;
            }
        }
        // The layout comes first because every later step looks up views in it.
        getLayoutToView();
        setActivityTitle();
        initValues();
        initViews();
        setViewsFunction();
        setViewsListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one right after onCreate included.
        handleOnResume();
    }

    /**
     * Sets the content view.
     */
    protected abstract void getLayoutToView();

    protected abstract void setActivityTitle();

    protected abstract void initValues();

    protected abstract void initViews();

    protected abstract void setViewsFunction();

    protected abstract void setViewsListener();

    /**
     * True for the screen the launcher opens.
     */
    protected boolean isLaunchActivity() {
        return false;
    }

    protected void handleOnResume() {
    }

    /**
     * Finds the title bar (title_layout) of the content view; its back button closes the screen.
     */
    protected void initTitle() {
        // These stay null when the layout lacks the views; setTitle checks for that.
        mTitleView = findViewById(R.id.titles);
        mRightButton = findViewById(R.id.right_btn);
        View back = findViewById(R.id.title_back);
        // Two possible ids for the back button; title_back is preferred.
        if (back == null) {
            back = findViewById(R.id.left_btn);
        }
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * Shows the title in the title bar; the listener handles the bar's right button.
     */
    protected void setTitle(String title, View.OnClickListener listener) {
        // Before initTitle has run, the title and listener are silently dropped.
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
        if (mRightButton != null) {
            mRightButton.setOnClickListener(listener);
        }
    }
}
