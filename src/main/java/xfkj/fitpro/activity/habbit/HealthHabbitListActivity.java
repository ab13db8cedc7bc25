/*
 * Shows the user's health habits in a swipeable list. The list is filled first from the local
 * database cache, then replaced by the server's list, which is written back to the cache. Swiping
 * a row reveals one right-side delete button; tapping it asks the server to delete that habit, and
 * only after a successful reply removes it from the database and from the list. Tapping a row
 * opens the details screen and the toolbar's right button opens the add screen; both are started
 * for a result, and a returning result code of 17 reloads from the server. The cache load, the
 * server load and deletion all edit the adapter's backing list in place and then call
 * notifyDataSetChanged.
 */
package xfkj.fitpro.activity.habbit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.adapter.HabbitListAdapter;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.UserHabbitModel;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.view.SpaceItemDecoration;

public class HealthHabbitListActivity extends NewBaseActivity {

    @BindView(R.id.habbit_list)
    SwipeMenuRecyclerView mHabbitList;
    @BindView(R.id.img_btn_right)
    ImageButton mImgBtnRight;

    /**
     * Created in initData with an empty list, so initListener needs initData to have run first.
     */
    HabbitListAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.health_habits);
        mImgBtnRight.setVisibility(View.VISIBLE);
        // The swipe creator and click listener are field initialisers, so they are already set
        // when initData runs.
        mHabbitList.setSwipeMenuCreator(swipeMenuCreator);
        mHabbitList.setLayoutManager(new LinearLayoutManager(mContext));
        mHabbitList.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mHabbitList.addItemDecoration(new SpaceItemDecoration(12));
        List<UserHabbitModel> models = new ArrayList<>();
        mAdapter = new HabbitListAdapter(models);

        //加载本地数据库
        List<UserHabbitModel> list = DBHelper.getHabbitList();
        // With a null or empty cache the adapter is not attached here; the server reply attaches
        // it later.
        if (list != null && list.size() > 0) {
            mAdapter.getInfos().clear();
            mAdapter.getInfos().addAll(list);
            mHabbitList.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

        // The request runs even when the cache had data, so cached rows show first and are then
        // overwritten by the server copy.
        httpLoadHabbitList();
    }

    /**
     * The loading dialog opens on subscribe and closes in onError or onComplete. A successful
     * reply with non-null data replaces both the list and the cache. A successful reply with null
     * data leaves both unchanged, and a failed reply shows the error and keeps the current rows.
     */
    public void httpLoadHabbitList() {
        HttpHelper.getInstance().queryUserHabbitList(new Observer<BaseResponse<List<UserHabbitModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                DialogHelper.showDialog(mContext, R.string.loadding_data);
            }

            @Override
            public void onNext(BaseResponse<List<UserHabbitModel>> model) {
                if (model.isSuccess()) {
                    List<UserHabbitModel> data = model.getData();
                    if (data != null) {
                        mAdapter.getInfos().clear();
                        mAdapter.getInfos().addAll(data);
                        mHabbitList.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();

                        //保存到本地数据
                        DBHelper.saveHealthHabbitList(data);
                    }
                } else {
                    HttpErrorTips.showHttpError(model.getError());
                    Log.e(TAG, model.getError().toString());
                }


            }

            @Override
            public void onError(Throwable e) {
                // A network failure only shows a toast, so rows already loaded from the cache stay
                // visible.
                Log.i(TAG, e.toString());
                ToastUtils.showShort(R.string.network_error);
                DialogHelper.hideDialog();
            }

            @Override
            public void onComplete() {
                DialogHelper.hideDialog();
            }
        });
    }

    /**
     * 创建菜单：
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // 70 dp is converted to pixels so the button keeps the same physical width on screens of
        // any density.
        int width = SizeUtils.dp2px(70);

        // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
        // 2. 指定具体的高，比如80;
        // 3. WRAP_CONTENT，自身高度，不推荐;
        //右边菜单
        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                .setBackground(R.drawable.selector_red)
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Only the right menu gets an item; the left menu stays empty.
        rightMenu.addMenuItem(deleteItem);
    };


    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the request, so the row slides back whatever the server
            // answers.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            // The item is captured now and later removed by object rather than by index, so the
            // callback does not rely on the position still matching.
            UserHabbitModel deleteHabbit = mAdapter.getItem(adapterPosition);
            // Only right-side taps act, and the creator adds items only to the right menu.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                HttpHelper.getInstance().deleteUserHabbit(deleteHabbit.getHabbitId(), new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DialogHelper.showDialog(mContext, R.string.deletting);
                    }

                    @Override
                    public void onNext(BaseResponse<String> model) {
                        if (model.isSuccess()) {
                            //删除数据库中的数据
                            DBHelper.deleteHabbitByHabbitId(deleteHabbit.getHabbitId());
                            mAdapter.getInfos().remove(deleteHabbit);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            HttpErrorTips.showHttpError(model.getError());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(R.string.network_error);
                        DialogHelper.hideDialog();
                    }

                    @Override
                    public void onComplete() {
                        DialogHelper.hideDialog();
                    }
                });
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "requestCode:" + requestCode + ";resultCode:" + resultCode);
        // 17: result code returned by the add/details screens after a change
        if (resultCode == 17) {
            httpLoadHabbitList();//刷新数据
        }

    }

    @Override
    public void initListener() {

        /**
         * 进入习惯详情
         */
        mAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            Intent intent = new Intent(mContext, HealthHabbitDetailsActivity.class);
            intent.putExtra("habbitId", data.getHabbitId());
            // Request code 3 is passed here but is not checked in onActivityResult.
            startActivityForResult(intent, 3);
        });

        mImgBtnRight.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HealthHabbitAddActivity.class);
            // Request code 2 is likewise ignored in onActivityResult.
            startActivityForResult(intent, 2);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_habbit_list;
    }
}
