/*
 * Row holder for a RecyclerView list. The constructor makes the whole row clickable and binds its
 * views, and subclasses show an item in setData. onClick passes the clicked view and the holder's
 * current adapter position to the single listener set, which DefaultAdapter installs when it
 * creates the holder.
 */
package xfkj.fitpro.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row holder of a DefaultAdapter: binds the row's views with ButterKnife (through the holder's
 * _ViewBinding class) when it is made, fills them in setData, and passes a click on the row on to
 * the adapter.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final String TAG = getClass().getSimpleName();

    private OnViewClickListener mOnViewClickListener;

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows the row's data; position is the row's place in the list.
     */
    public abstract void setData(T data, int position);

    @Override
    public void onClick(View view) {
        if (mOnViewClickListener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being removed or
            // laid out, so the listener must check for it, as DefaultAdapter does.
            mOnViewClickListener.onViewClick(view, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(OnViewClickListener listener) {
        mOnViewClickListener = listener;
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
