/*
 * Lists the files in the log directory, one line per file name. onClickShare hands the whole list
 * to ShareUtils.shareFile and then closes the dialog. create fills mFiles before it sets the
 * adapter, because the adapter reads that list on every count and bind.
 */
package xfkj.fitpro.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.io.File;
import java.util.List;

import butterknife.ButterKnife;
import xfkj.fitpro.R;
import xfkj.fitpro.utils.PathUtils;
import xfkj.fitpro.utils.ShareUtils;

/**
 * 崩溃日志：列出日志目录里的文件，点分享把它们发出去
 */
public class CashLogDialogFragment extends BaseDialogFragment {
    RecyclerView mList;
    private List<File> mFiles;

    @Override
    protected Builder builder() {
        // Width is the app screen width less 40 pixels, e.g. 1040 px on a 1080 px screen; the
        // Builder treats it as pixels.
        return new Builder().gravity(Gravity.CENTER).width(ScreenUtils.getAppScreenWidth() - 40);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_log;
    }

    @Override
    public void create(Bundle savedInstanceState, View rootView) {
        ButterKnife.bind(this, rootView);
        // Read once each time the view is created, so files written later appear only when the
        // dialog is opened again.
        mFiles = FileUtils.listFilesInDir(PathUtils.getLogDir());
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The root of simple_list_item_1 is a TextView, which onBindViewHolder casts
                // itemView to.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false);
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mFiles.get(position).getName());
            }

            @Override
            public int getItemCount() {
                return mFiles.size();
            }
        });
    }

    void onClickShare() {
        // Shares every listed file, not a chosen one, then dismisses.
        ShareUtils.shareFile(mFiles);
        dismiss();
    }
}
