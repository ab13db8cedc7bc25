/*
 * Small replacement for com.yanzhenjie.recyclerview.swipe (SwipeRecyclerView 1.x; the served build
 * is made on the old support library): only the members the app calls.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The adapter a SwipeMenuRecyclerView really shows: the app's adapter, with each row view put in a
 * SwipeMenuLayout holding the menus the list's creator makes for the row's view type. The app's
 * own ViewHolder stays the row's holder (its itemView becomes the SwipeMenuLayout, as in the
 * library), so the app's positions, clicks and bindings work as before. Changes the app announces
 * on its adapter are passed on.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class SwipeAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static Field sItemViewField;

    private final SwipeMenuRecyclerView mList;
    private final RecyclerView.Adapter mOrigin;
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }
    };

    SwipeAdapterWrapper(SwipeMenuRecyclerView list, RecyclerView.Adapter origin) {
        mList = list;
        mOrigin = origin;
        super.setHasStableIds(origin.hasStableIds());
        origin.registerAdapterDataObserver(mObserver);
    }

    /**
     * Stops passing on the app adapter's changes (the list was given another adapter).
     */
    void release() {
        mOrigin.unregisterAdapterDataObserver(mObserver);
    }

    @Override
    public int getItemCount() {
        // Only the app adapter's rows are counted, and positions pass to the app adapter
        // unchanged, because this stub holds no header or footer views; the library's wrapper adds
        // its header and footer views to the count and shifts the app's positions past the
        // headers.
        return mOrigin.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mOrigin.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return mOrigin.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = mOrigin.onCreateViewHolder(parent, viewType);
        SwipeMenuCreator creator = mList.getSwipeMenuCreator();
        if (creator == null) {
            return holder;
        }
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        creator.onCreateMenu(leftMenu, rightMenu, viewType);
        if (!leftMenu.hasMenuItems() && !rightMenu.hasMenuItems()) {
            return holder;
        }
        View content = holder.itemView;
        ViewGroup.LayoutParams contentParams = content.getLayoutParams();
        SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), mList, content, leftMenu, rightMenu);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                contentParams == null ? ViewGroup.LayoutParams.MATCH_PARENT : contentParams.width,
                contentParams == null || contentParams.height == ViewGroup.LayoutParams.MATCH_PARENT
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : contentParams.height));
        layout.setViewHolder(holder);
        setItemView(holder, layout);
        return holder;
    }

    private static void setItemView(RecyclerView.ViewHolder holder, View view) {
        try {
            if (sItemViewField == null) {
                Field field = RecyclerView.ViewHolder.class.getDeclaredField("itemView");
                field.setAccessible(true);
                sItemViewField = field;
            }
            sItemViewField.set(holder, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot put the row in its swipe menu layout", e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        closeMenuOf(holder);
        mOrigin.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        closeMenuOf(holder);
        mOrigin.onBindViewHolder(holder, position, payloads);
    }

    private static void closeMenuOf(RecyclerView.ViewHolder holder) {
        if (holder.itemView instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) holder.itemView).closeMenu();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        mOrigin.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return mOrigin.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        mOrigin.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        mOrigin.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mOrigin.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mOrigin.onDetachedFromRecyclerView(recyclerView);
    }
}
