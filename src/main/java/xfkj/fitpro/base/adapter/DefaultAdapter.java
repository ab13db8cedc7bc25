/*
 * Adapts a list for RecyclerView and leaves two things to subclasses: the layout for each view
 * type and the holder that binds it. Creating a row inflates that layout, builds the holder and
 * routes its click to the adapter's listener. Binding hands the item at the row's position to the
 * holder's setData. The list is kept as the same reference the caller passed, so the caller and
 * the adapter share it.
 */
package xfkj.fitpro.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list: each row is the layout getLayoutId gives for its view type,
 * held by the BaseHolder getHolder makes, and filled from the list item of its position. A click
 * on a row reaches the item click listener with the row's view type, item and position.
 */
public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected List<T> mInfos;
    protected OnRecyclerViewItemClickListener<T> mOnItemClickListener;

    public DefaultAdapter(List<T> infos) {
        mInfos = infos;
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseHolder<T> holder = getHolder(view, viewType);
        holder.setOnItemClickListener((v, position) -> {
            // The listener field is read at click time, so a listener set after the rows were made
            // still gets their clicks. NO_POSITION is skipped so mInfos.get is never called with
            // -1.
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, viewType, mInfos.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    /**
     * The list the adapter shows; change it and notify the adapter to update the rows.
     */
    public List<T> getInfos() {
        return mInfos;
    }

    public T getItem(int position) {
        return mInfos.get(position);
    }

    public abstract BaseHolder<T> getHolder(View v, int viewType);

    public abstract int getLayoutId(int viewType);

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, int viewType, T data, int position);
    }
}
