/*
 * Shows the user's friends with their step counts in a list whose rows can be swiped open. The
 * friend rows arrive from outside through setData. Step counts are fetched on their own by
 * httpWatchFriendSteps and kept in mWatchFriendSteps. Each row looks up its count by friend user
 * id when it is bound, so a step response that arrives later only needs notifyDataSetChanged. A
 * right-menu delete tap removes the friend on the server, then from the list, and sends a delete
 * message through SPPMannager. Pull-to-refresh asks the hosting SpeakUserListActivity to reload
 * and fetches the step counts again.
 */
package xfkj.fitpro.activity.speak.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.speak.SpeakUserListActivity;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.base.adapter.BaseHolder;
import xfkj.fitpro.base.adapter.DefaultAdapter;
import xfkj.fitpro.bluetooth.SPPMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.utils.glide.GlideUitls;
import xfkj.fitpro.view.SpaceItemDecoration;
import xfkj.fitpro.websocket.model.WatchFriendStepResponse;
import xfkj.fitpro.websocket.model.WatchUserResponse;

/**
 * 我的好友
 */

public class FriendsFragment extends NewBaseFragment {

    @BindView(R.id.recycler_friends)
    SwipeMenuRecyclerView recyclerFriends;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    FriendsAdapter mAdapter;
    /**
     * This stays null until the first successful response with data. An empty response keeps the
     * previous values.
     */
    private List<WatchFriendStepResponse> mWatchFriendSteps;

    public static NewBaseFragment newInstance() {
        return new FriendsFragment();
    }

    /**
     * Each row gets exactly one right-side menu item: a delete button 70dp wide that matches the
     * row's height. No left-side items are added.
     */
    private SwipeMenuCreator swipeMenuCreator = (swipeleftMenu, swiperightmenu, viewtype) -> {
        int width = SizeUtils.dp2px(70);

        // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
        // 2. 指定具体的高，比如80;
        // 3. WRAP_CONTENT，自身高度，不推荐;
        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                .setBackground(R.drawable.selector_red)
                .setText(R.string.delete)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        swiperightmenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单

    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the tap is handled, whatever the server later answers.
            menuBridge.closeMenu();

            final int adapterPosition = menuBridge.getAdapterPosition();
            // The row object is captured at tap time. On success it is removed by object rather
            // than by position, so later shifts in the list do not change which entry is deleted.
            final WatchUserResponse data = mAdapter.getItem(adapterPosition);

            // Only a tap on the right menu triggers a delete. The left menu is never populated.
            if (menuBridge.getDirection() == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // The server call and the device message below are both keyed by the friend's user id.
                HttpHelper.getInstance().deleteWatchFriend(data.getFriendUserId(), new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress dialog opens on subscribe and is hidden again in both
                        // onNext and onError.
                        DialogHelper.showDialog(mContext, R.string.deletting);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        Log.e(TAG, "delete friend onNext:" + baseResponse);
                        DialogHelper.hideDialog();
                        if (baseResponse.isSuccess()) {
                            mAdapter.getInfos().remove(data);
                            mAdapter.notifyDataSetChanged();

                            // The device is told only after the server confirms the delete. The
                            // message uses the same friend user id as the request.
                            SPPMannager.getInstance().write(SendData.getVoiceChatDeleteFriend(data.getFriendUserId()));
                        } else {
                            HttpErrorTips.showHttpError(baseResponse.getError(), true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogHelper.hideDialog();

                        ToastUtils.showShort(e.toString());
                        Log.e(TAG, "delete friend onError:" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter starts empty and setData fills it later. The step fetch starts now, so the
        // counts can already be in place when the rows arrive.
        mAdapter = new FriendsAdapter(new ArrayList<>());

        recyclerFriends.setSwipeMenuCreator(swipeMenuCreator);
        recyclerFriends.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        recyclerFriends.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerFriends.addItemDecoration(new SpaceItemDecoration(5));
        recyclerFriends.setAdapter(mAdapter);

        httpWatchFriendSteps();
    }

    @Override
    public void initListener() {
        // The cast requires the host to be a SpeakUserListActivity; any other host throws
        // ClassCastException. The spinner is switched off right away rather than when the requests
        // finish.
        swiperefresh.setOnRefreshListener(() -> {
            ((SpeakUserListActivity) mContext).httpWatchUserList();
            ((SpeakUserListActivity) mContext).httpAddFriendEvent();

            swiperefresh.setRefreshing(false);

            httpWatchFriendSteps();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_chat_friends;
    }

    @Override
    public void setData(Object data) {
        super.setData(data);

        // Unchecked cast: data must be a List of WatchUserResponse. The list's contents are
        // replaced in place, so the adapter keeps the same list instance that the delete handler
        // removes from.
        List<WatchUserResponse> items = (List<WatchUserResponse>) data;
        mAdapter.getInfos().clear();
        mAdapter.getInfos().addAll(items);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Scans the step list in order and returns the first match. It returns 0 when there are no
     * steps or no match. For example, with steps [{userId 7, step 1200}], id 7 gives 1200 and id 8
     * gives 0.
     */
    private int findStepByUserId(Long userId) {
        if (!CollectionUtils.isEmpty(mWatchFriendSteps)) {
            for (WatchFriendStepResponse item : mWatchFriendSteps) {
                // The ids are compared as primitive longs, because == on two Long objects would
                // compare references rather than values.
                if (userId.longValue() == item.getUserId().longValue()) {
                    return item.getStep();
                }
            }
        }
        return 0;
    }

    private void httpWatchFriendSteps() {
        HttpHelper.getInstance().queryWatchFriendsSteps(new ResourceObserver<BaseResponse<List<WatchFriendStepResponse>>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseResponse<List<WatchFriendStepResponse>> response) {
                // On success, only non-empty data replaces the stored counts and redraws the list.
                // An error response shows its error through HttpErrorTips.
                if (response.isSuccess()) {
                    List<WatchFriendStepResponse> data = response.getData();
                    if (!CollectionUtils.isEmpty(data)) {
                        mWatchFriendSteps = data;
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    HttpErrorTips.showHttpError(response.getError(), true);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "httpWatchFriendSteps error:" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Every view type uses the same friend row layout and the same holder.
     */
    public class FriendsAdapter extends DefaultAdapter<WatchUserResponse> {
        public FriendsAdapter(List<WatchUserResponse> infos) {
            super(infos);
        }

        @Override
        public BaseHolder<WatchUserResponse> getHolder(View v, int viewType) {
            return new FriendItemHolder(v);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.layout_item_voice_chat_frends;
        }
    }

    public class FriendItemHolder extends BaseHolder<WatchUserResponse> {
        @BindView(R.id.img_vator)
        CircleImageView imgVator;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_ids)
        TextView tvIds;
        @BindView(R.id.tv_steps)
        TextView tvSteps;

        public FriendItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(WatchUserResponse data, int position) {
            // The step value is shown in tvSteps. A step of 0 hides tvSteps.
            int step = findStepByUserId(data.getFriendUserId());

            GlideUitls.loadLocal(mContext, data.getFriendAvatar(), imgVator);
            tvName.setText(data.getFriendNickname());
            // The number is concatenated into a String first, because setText with an int would be
            // read as a resource id.
            tvIds.setText("" + data.getFriendUserId());
            tvSteps.setText("" + step);
            tvSteps.setVisibility(step == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
