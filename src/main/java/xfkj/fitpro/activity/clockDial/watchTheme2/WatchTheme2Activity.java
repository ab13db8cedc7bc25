/*
 * Shows the watch-theme catalogue as a vertical list of categories. initData clears the theme
 * download folder, reads the caller's flag and attaches an empty adapter. initListener then
 * requests the category list from the server and, on success, fills that same adapter in place, so
 * the adapter must exist before the reply arrives.
 */
package xfkj.fitpro.activity.clockDial.watchTheme2;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.utils.PathUtils;

public class WatchTheme2Activity extends WatchTheme2Basectivity {


    @BindView(R.id.list)
    RecyclerView mList;
    private WatchTheme2Adapter mAdapter;

    @Override
    public void initData(Bundle bundle) {
        // Runs on each opening, so files downloaded during earlier visits are not reused.
        FileUtils.deleteAllInDir(PathUtils.getWatchThemePath());
        setTitle(R.string.watch_theme_mannager);
        // Kept in a shared static flag, and false when the caller did not put the extra.
        Constant.isDeviceChoicePic = getIntent().getBooleanExtra("isDeviceChoicePic", false);
        mAdapter = new WatchTheme2Adapter(new ArrayList<>());
        mList.setAdapter(mAdapter);
        mList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initListener() {
        HttpHelper.getInstance().queryWatchThemeList2(new Observer<BaseResponse<List<WatchTheme2Model>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<WatchTheme2Model>> response) {
                if (response.isSuccess()) {
                    // Replaces rather than appends, so a repeated reply leaves no duplicate
                    // categories.
                    mAdapter.getInfos().clear();
                    mAdapter.getInfos().addAll(response.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    HttpErrorTips.showHttpError(response.getError());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_theme2;
    }


}
