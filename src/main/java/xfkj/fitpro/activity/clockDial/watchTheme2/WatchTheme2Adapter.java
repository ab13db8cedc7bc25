/*
 * Builds a two-level theme catalogue. Each outer row shows a category title and up to three theme
 * tiles in a nested grid, and each tile shows a preview image and, on tap, fetches that theme's
 * details. loadDetailsData stores the reply in static mCurData. enterDetailsPageOrUpgrade then
 * opens a details page for custom themes or starts installing on the connected watch. The static
 * download listener reads the same mCurData, so it must be set before a download finishes.
 */
package xfkj.fitpro.activity.clockDial.watchTheme2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.clockDial.WatchThemeHelper;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.WatchThemeDetailsResponse;
import xfkj.fitpro.model.sever.reponse.WatchThemeResponse;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.DownloadMannager;
import xfkj.fitpro.utils.PathUtils;
import xfkj.fitpro.utils.UIHelper;
import xfkj.fitpro.utils.glide.GlideUitls;
import xfkj.fitpro.view.SpaceItemDecoration;

public class WatchTheme2Adapter extends DefaultAdapter<WatchTheme2Model> {
    public static String TAG = WatchTheme2Adapter.class.getSimpleName();

    public WatchTheme2Adapter(List<WatchTheme2Model> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<WatchTheme2Model> getHolder(View v, int viewType) {
        return new MyHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_layout_watch_theme2;
    }

    public class MyHolder extends BaseHolder<WatchTheme2Model> {

        Context mContext;
        @BindView(R.id.item_list)
        RecyclerView mItemList;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public MyHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();

        }

        @Override
        public void setData(WatchTheme2Model data, int position) {
            // Caps the nested list at three themes: with five themes the tile adapter gets items 0
            // to 2, and with two it gets both. subList is a view of the model's list, not a copy.
            WatchThemeItemAdapter adapter = new WatchThemeItemAdapter(CollectionUtils.size(data.getList()) > 3 ? data.getList().subList(0, 3) : data.getList());
            mItemList.setAdapter(adapter);
            mItemList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            mTvTitle.setText(data.getName());


            // Three columns match the cap above, so the tiles fill at most one row.
            mItemList.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Adds the spacing decoration only once; a recycled holder keeps the one it already
            // has.
            if (mItemList.getItemDecorationCount() == 0) {
                mItemList.addItemDecoration(new SpaceItemDecoration(1, 1, 1, 1));
            }

            mTvTitle.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, WatchTheme2ListActivity.class);
                // The whole category model travels in the intent, so it must be a type that
                // putExtra accepts.
                intent.putExtra("data", data);
                ActivityUtils.startActivity(intent);
            });
        }


    }

    public static class WatchThemeItemAdapter extends DefaultAdapter<WatchThemeResponse> {


        public WatchThemeItemAdapter(List<WatchThemeResponse> list) {
            super(list);
        }

        @Override
        public BaseHolder<WatchThemeResponse> getHolder(View v, int viewType) {
            return new WatchThme2ItemHolder(v);
        }


        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_layout_watchtheme_sub;
        }

        /**
         * Picks the material whose image a tile shows. It takes the first name containing gif in
         * any case, else one named PREVIEW.png ignoring case, else the first entry. For bg.png,
         * preview.PNG and anim.GIF it returns anim.GIF. For bg.png and icon.png it returns bg.png.
         * An empty list throws IndexOutOfBoundsException at list.get(0).
         */
        private WatchThemeResponse.MaterialListBean findBgImgUrlData(List<WatchThemeResponse.MaterialListBean> list) {
            WatchThemeResponse.MaterialListBean data = null;
            for (WatchThemeResponse.MaterialListBean dt : list) {
                if (dt.getName().toLowerCase(Locale.ROOT).contains("gif")) {
                    data = dt;
                    break;
                }
            }
            if (data == null) {
                for (WatchThemeResponse.MaterialListBean dt : list) {
                    if (StringUtils.equalsIgnoreCase(dt.getName().toLowerCase(Locale.ROOT), "PREVIEW.png")) {
                        data = dt;
                        break;
                    }
                }
            }

            if (data == null) {
                data = list.get(0);
            }

            return data;
        }

        public class WatchThme2ItemHolder extends BaseHolder<WatchThemeResponse> {


            @BindView(R.id.img_preview)
            ImageView mImgPreview;
            @BindView(R.id.btn_install)
            Button mBtnInstall;
            @BindView(R.id.frm_preview)
            View mFrmPreview;
            private Context mContext;

            public WatchThme2ItemHolder(View itemView) {
                super(itemView);
                mContext = itemView.getContext();
                // The cast needs the frame's parent to be a LinearLayout, and mFrmPreview must
                // already be bound when super returns.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFrmPreview.getLayoutParams();
                // Height is recomputed from the layout's width through WatchThemeHelper, so the
                // frame's height follows its width.
                params.height = (int) WatchThemeHelper.getConvertHeight(params.width);
                mFrmPreview.setLayoutParams(params);

            }

            @Override
            public void setData(final WatchThemeResponse data, int position) {
                WatchThemeResponse.MaterialListBean imageData = findBgImgUrlData(data.getMaterialList());
                // The last argument is true only when the stored clock-dial info has screen type
                // 1.
                GlideUitls.loadLocal(mContext, imageData.getUrl(), mImgPreview, DBHelper.getClockDialInfo().getScreenType() == 1);
                // The frame and the install button both start the same details request for this
                // theme's id.
                mFrmPreview.setOnClickListener(v -> loadDetailsData(mContext, data.getId()));
                mBtnInstall.setOnClickListener(v -> loadDetailsData(mContext, data.getId()));
            }
        }
    }

    /**
     * Every tile shares these two fields: the details of the most recently tapped theme and the
     * local path for its image file. A new tap overwrites both, even while an earlier request is
     * still open.
     */
    private static WatchThemeDetailsResponse mCurData;
    private static String mImgBinLocalPath;
    /**
     * All tiles share this one manager, so the listener set in the static block handles every
     * download.
     */
    private static DownloadMannager mImgDownloadMannager = new DownloadMannager();

    static {
        // Registered once when the class loads. Each callback acts on whichever activity is on top
        // at that moment, not on the tile that started the download.
        mImgDownloadMannager.setDownLoadListener(new DownloadMannager.DownLoadListener() {
            @Override
            public void onStartDownload(String url) {
                DialogHelper.showDialog(ActivityUtils.getTopActivity(), UIHelper.getString(R.string.loadding_data));
            }

            @Override
            public void onSuccess(String url, String localPath) {
                DialogHelper.hideDialog();
                // Passes mCurData, so the file is handled against the last tapped theme's details.
                // The cast requires the top activity to be an AppCompatActivity.
                WatchThemeHelper.handleDownloadWatchThmeFile((AppCompatActivity) ActivityUtils.getTopActivity(), mCurData, mImgDownloadMannager, url, localPath, true);
            }

            @Override
            public void onFailed(String url, String description) {
                ToastUtils.showShort(UIHelper.getString(R.string.loading_failed) + ":" + url);
                DialogHelper.hideDialog();
            }
        });
    }

    private static void loadDetailsData(Context context, long id) {
        // Built from the theme id: id 42 gives the theme folder path followed by IMG_42.bin. It is
        // set before the request so that enterDetailsPageOrUpgrade can read it.
        mImgBinLocalPath = PathUtils.getWatchThemePath() + "IMG_" + id + ".bin";
        HttpHelper.getInstance().queryWatchThemeDetails(id, new Observer<BaseResponse<WatchThemeDetailsResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog opens when the request starts and is hidden in onError or
                // onComplete.
                DialogHelper.showLoadDialog(context);
            }

            @Override
            public void onNext(BaseResponse<WatchThemeDetailsResponse> response) {

                if (response.isSuccess()) {
                    mCurData = response.getData();
                    Log.e(TAG, mCurData.toString());
                    enterDetailsPageOrUpgrade(context);
                } else {
                    ToastUtils.showShort(response.getError().toString());
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(e.toString());
                DialogHelper.hideDialog();
            }

            @Override
            public void onComplete() {
                DialogHelper.hideDialog();
            }
        });
    }

    private static void enterDetailsPageOrUpgrade(Context context) {
        // Custom themes go to a details page that carries the full details object. All other
        // themes are installed directly.
        if (WatchThemeHelper.isCustomWatchTheme(mCurData)) {
            Intent intent = new Intent(context, WatchTheme2DetailsActivity.class);
            intent.putExtra("data", mCurData);
            ActivityUtils.startActivity(intent);
        } else {
            // Installing needs a connected watch. Without one, only a toast is shown and nothing
            // is downloaded.
            if (SDKCmdMannager.isConnected()) {
                // Hands the install step the image path computed in loadDetailsData for this theme
                // id.
                mCurData.setPicBinpath(mImgBinLocalPath);
                WatchThemeHelper.handleClickInstallWatchTheme(getActivity(), mCurData, mImgDownloadMannager, DBHelper.getClockDialInfo(), true);
            } else {
                ToastUtils.showShort(R.string.unconnected);
            }
        }
    }

    private static AppCompatActivity getActivity() {
        return (AppCompatActivity) ActivityUtils.getTopActivity();
    }
}
