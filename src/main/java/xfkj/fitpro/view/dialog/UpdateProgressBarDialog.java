/*
 * Dialog that shows a title and a progress bar, both updated by the caller through setTitle and
 * setProgress.
 */
package xfkj.fitpro.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import xfkj.fitpro.R;

public class UpdateProgressBarDialog extends DialogFragment {
    TextView mTvTitle;
    ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root gets no layout params from a container.
        View rootView = inflater.inflate(R.layout.layout_dialog_progress_update, null);
        mProgressBar = rootView.findViewById(R.id.progressBar);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Both setters use views found in onCreateView, so they work only after the dialog's view has
     * been created; before that the fields are null.
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setProgress(int progress) {
        // ProgressBar clamps the value to its own range, so values outside it show as empty or
        // full.
        mProgressBar.setProgress(progress);
    }
}
