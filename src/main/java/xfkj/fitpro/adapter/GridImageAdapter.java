/*
 * Shows a grid of picked media thumbnails, followed by one trailing add tile while fewer than
 * selectMax items are held. getItemCount adds the extra slot, and getItemViewType marks the slot
 * at index list.size() as TYPE_CAMERA. onBindViewHolder then binds either the add icon, which
 * calls the onAddPicClickListener, or a thumbnail with a delete button, a duration label and the
 * optional click and long-click listeners. Binding, both delete paths and getData all share the
 * list field. Removals through delete or an item's delete button update the view, while remove
 * changes the data only.
 */
package xfkj.fitpro.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    private LayoutInflater mInflater;
    /**
     * Default limit of 9. Once the list holds this many items, the add tile is no longer counted
     * or shown.
     */
    private int selectMax = 9;

    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * Called when the add tile is tapped. This adapter only shows the tile and forwards the tap.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * 删除
     *
     * @param position
     */
    public void delete(int position) {
        try {
            // Ignores NO_POSITION (-1) and any index past the end. notifyItemRangeChanged rebinds
            // the items that shifted down, so their click handlers read current positions.
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置选择最大图片
     *
     * @param selectMax
     */
    public void setSelectMax(int selectMax) {
        // Takes effect the next time getItemCount is read. No notify call follows here, so the
        // caller refreshes the view.
        this.selectMax = selectMax;
    }

    /**
     * 更新图片list
     *
     * @param list
     */
    public void setList(List<LocalMedia> list) {
        // Replaces the list reference without notifying. Later deletes edit the passed list in
        // place, so the caller sees those removals.
        this.list = list;
    }

    private List<LocalMedia> list = new ArrayList<>();

    public List<LocalMedia> getData() {
        // When the list is non-null, this returns the live list rather than a copy, so edits to it
        // change what the adapter shows.
        return null == list ? new ArrayList<>() : list;
    }

    public void remove(int position) {
        // Changes the data only. The caller must notify the adapter afterwards so the
        // RecyclerView's item count matches the list.
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super();
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9, three items give 4 rows, the last being the add tile, while
        // nine items give 9 rows and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * View type ids returned by getItemViewType and checked in onBindViewHolder.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same layout. onBindViewHolder decides whether it shows the add
        // icon or a thumbnail.
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);

        GridImageAdapter.ViewHolder viewHolder = new GridImageAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            mIvDel = (ImageView) view.findViewById(R.id.iv_del);
            tvDuration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }

    private boolean isShowAddItem(int position) {
        // A position equal to the list size is the slot after the last picture. For example, with
        // 3 items, position 3 is the add tile.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(GridImageAdapter.ViewHolder holder, int position) {
        //最后一项显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.ic_add_image);
            holder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE rather than GONE, so the tile keeps the layout space the delete icon
            // takes.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(view -> {
                            // The position is read when the tap happens, not captured at bind
                            // time, because earlier deletions shift later items.
                            int index = holder.getAdapterPosition();
                            // 这里有时会返回-1造成数据下标越界
                            if (index != RecyclerView.NO_POSITION && list.size() > index) {
                                list.remove(index);
                                notifyItemRemoved(index);
                                notifyItemRangeChanged(index, list.size());
                            }
                        });
            LocalMedia media = list.get(position);
            // With no path there is nothing to load, so binding stops once the delete button is
            // set.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int chooseModel = media.getChooseModel();
            String path = "";
            // Choice of path: cut and not compressed uses the cut path; compressed, whether cut or
            // not, uses the compress path; neither uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Logging only; these lines do not affect what is displayed.
            Log.i(TAG, "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // Logs the compressed file size in whole kilobytes through integer division, for
                // example 153600 bytes gives 150k.
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) {
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }
            long duration = media.getDuration();
            // The label shows for video mime types. The audio branch below forces it visible and
            // swaps the icon beside it.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                @DrawableRes int resId = R.drawable.picture_icon_audio;
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            // Audio has no frame to decode, so a fixed placeholder drawable is shown instead of a
            // Glide load.
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // A content path is handed to Glide as a Uri only for the untouched original. Cut
                // or compressed paths are passed as plain strings.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .apply(options)
                        .into(holder.mImg);
            }

            //itemView 的点击事件
            if (mItemClickListener != null) {
                // Listeners are only set when registered, so a recycled holder can keep an earlier
                // click handler; a tap while the position is NO_POSITION is ignored.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition < 0) {
                        return;
                    }
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }

            if (mItemLongClickListener != null) {
                // Returning true consumes the long press, so a normal click does not fire after
                // it.
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    return true;
                });
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setItemLongClickListener(OnItemLongClickListener listener) {
        this.mItemLongClickListener = listener;
    }

    /**
     * Receives the holder as well as the position, so a caller can act on the row's views
     * directly.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
    }

}
