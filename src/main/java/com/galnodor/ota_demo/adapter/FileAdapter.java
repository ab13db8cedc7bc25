/*
 * Shows a list of UpgradeFile entries in a RecyclerView, one row per file with its name and path.
 * Taps on a row's body go to the optional item listener, and taps on its delete view go to the
 * optional child listener, each with the row's position. The adapter keeps the list passed to its
 * constructor, so changes to that list appear only after the adapter is notified.
 */
package com.galnodor.ota_demo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.ota_demo.R;
import com.galnodor.ota_demo.bean.UpgradeFile;

import java.util.List;

/**
 * File列表适配器
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {

    /**
     * Called when a row is tapped; when it is null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Called when a row's delete view is tapped; when it is null, delete taps do nothing.
     */
    private OnItemChildClickListener mOnItemChildClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Backing list, kept by reference; getItemCount and onBindViewHolder read it on each call.
     */
    private List<UpgradeFile> mFiles;

    public FileAdapter(List<UpgradeFile> files) {
        mFiles = files;
    }

    @NonNull
    @Override
    public FileAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_list, null);
        ViewHolder holder = new ViewHolder(root);
        // Each listener reads the position at tap time, so a recycled holder reports its current
        // row and not the row it was created for.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.tvDelete.setOnClickListener(v -> {
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onItemChildClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FileAdapter.ViewHolder viewHolder, int i) {
        UpgradeFile item = mFiles.get(i);
        viewHolder.tvFileName.setText(item.getFile().getName());
        viewHolder.tvFilePath.setText(item.getFile().getPath());
        // When an item listener is set, binding replaces the row handler from onCreateViewHolder
        // with one that reports the layout position; the delete handler is left unchanged.
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(view -> {
                int pos = viewHolder.getLayoutPosition();
                mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFileName;
        public TextView tvFilePath;
        public TextView tvDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            tvFilePath = itemView.findViewById(R.id.tv_file_path);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }

}
