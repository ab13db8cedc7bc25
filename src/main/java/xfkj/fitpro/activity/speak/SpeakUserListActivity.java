/*
 * Voice-chat friend list screen. It shows a FriendsFragment in a tabbed container, a badge
 * counting pending friend requests, and toolbar buttons that open the add-friend screen and
 * UserIdeasActivity. On start it fetches the friend list and pending add requests from the server
 * and sets up the chat Bluetooth helper, which onDestroy releases. The friend list is fetched
 * again when EventBus reports an accepted or deleted friend, or when a child screen returns result
 * code 889 or 890. Pending requests are saved through DBHelper, and the badge is recomputed from
 * the stored unhandled ones after each non-empty fetch and on every resume.
 */
package xfkj.fitpro.activity.speak;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.speak.fragment.FriendsFragment;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.base.NewBaseFragment;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.utils.chat.ChatBtConnectHelper;
import xfkj.fitpro.view.RxRunTextView;
import xfkj.fitpro.websocket.event.AgreeAddFriendEvent;
import xfkj.fitpro.websocket.event.DeleteFriendEvent;
import xfkj.fitpro.websocket.event.RequestAddFriendEvent;
import xfkj.fitpro.websocket.model.AddUserResponse;
import xfkj.fitpro.websocket.model.WatchUserResponse;

/**
 * 主人界面
 */
public class SpeakUserListActivity extends NewBaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    RxRunTextView toolbarTitle;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_btn_right)
    ImageButton imgBtnRight;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    /**
     * Fragments shown in fragmentContainer, indexed by tab position; the fragment at index 0
     * receives the friend list.
     */
    NewBaseFragment[] mFragments = new NewBaseFragment[]{
            new FriendsFragment(),
    };
    /**
     * Badge drawn on imgRight and created in initData; its number is the count of unhandled friend
     * requests stored by DBHelper.
     */
    private Badge mBadge;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_chat_user_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(getString(R.string.voice_speak_talk));
        // Adds every fragment in the array to the container and shows the one at index 0.
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.fragmentContainer, 0);
        imgRight.setVisibility(View.VISIBLE);
        imgBtnRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.mipmap.voin_ifo);
        imgBtnRight.setImageResource(R.mipmap.home_hh_add_icon);
        mBadge = new QBadgeView(mContext).setGravityOffset(-5f, false).bindTarget(imgRight);
        //加载界面tab信息
        String[] array = getResources().getStringArray(R.array.speak_list_tab_titles);
        for (int i = 0; i < array.length; i++) {
            tablayout.addTab(tablayout.newTab().setText(array[i]));
        }
        for (int i = 0; i < array.length; i++) {
            tablayout.getTabAt(i).setText(array[i]);
        }
        httpWatchUserList();
        //查询增加好友请求
        httpAddFriendEvent();
        //连接好ble
        ChatBtConnectHelper.getInstance().setSetup();
    }

    @Override
    public void initListener() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map directly to indices in mFragments.
                FragmentUtils.showHide(tab.getPosition(), mFragments);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        imgBtnRight.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AddUserActivity.class);
            // Request code 800 is not checked later, because onActivityResult reacts only to
            // result codes 889 and 890.
            startActivityForResult(intent, 800);
        });
        imgRight.setOnClickListener(v -> {
            startActivityForResult(new Intent(mContext, UserIdeasActivity.class), 888);
        });
    }

    /**
     * 好友列表
     */
    public void httpWatchUserList() {
        HttpHelper.getInstance().queryWatchUserList(new ResourceObserver<BaseResponse<List<WatchUserResponse>>>() {
            @Override
            public void onNext(BaseResponse<List<WatchUserResponse>> baseResponse) {
                // A successful response whose list is null or empty still reaches the fragment as
                // an empty list, so setData is always given a non-null list.
                if (baseResponse.isSuccess()) {
                    List<WatchUserResponse> watchUserResponses = baseResponse.getData();
                    if (CollectionUtils.isEmpty(watchUserResponses)) {
                        watchUserResponses = new ArrayList<>();
                    }
                    mFragments[0].setData(watchUserResponses);
                } else {
                    HttpErrorTips.showHttpError(baseResponse.getError(), true);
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
    public void onResume() {
        super.onResume();
        // Recomputes the badge from the database each time the screen comes back to the
        // foreground.
        setNotifMsg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the setSetup call in initData.
        ChatBtConnectHelper.getInstance().release();
    }

    public void httpAddFriendEvent() {
        HttpHelper.getInstance().queryAddUserList(new ResourceObserver<BaseResponse<List<AddUserResponse>>>() {
            @Override
            public void onNext(BaseResponse<List<AddUserResponse>> baseResponse) {
                if (baseResponse.isSuccess()) {
                    List<AddUserResponse> responses = baseResponse.getData();
                    // Only a non-empty result is saved and refreshes the badge. An empty result or
                    // a failed response leaves the stored requests and the badge as they were.
                    if (!CollectionUtils.isEmpty(responses)) {
                        for (AddUserResponse response : responses) {
                            DBHelper.saveAddUserResponse(response);
                        }
                        setNotifMsg();
                    }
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

    /**
     * Runs on the main thread. A new friend request triggers another query for pending requests,
     * and through it a badge update; an accepted or deleted friend reloads the list; any other
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object tag) {
        if (tag instanceof RequestAddFriendEvent) {
            //有人请求添加好友
            httpAddFriendEvent();
        } else if (tag instanceof AgreeAddFriendEvent) {
            httpWatchUserList();
        } else if (tag instanceof DeleteFriendEvent) {
            httpWatchUserList();
        }
    }

    /**
     * A count of zero or below sets the badge number to 0; for example, 3 pending requests show 3.
     */
    private void setBadgeView(int n) {
        if (n > 0) {
            mBadge.setBadgeNumber(n);
        } else {
            mBadge.setBadgeNumber(0);
        }
    }

    private void setNotifMsg() {
        // CollectionUtils.size returns 0 for a null list, so a missing query result sets the badge
        // to 0.
        List<AddUserResponse> responses = DBHelper.getAddUserResponseOfUnDo();
        setBadgeView(CollectionUtils.size(responses));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so either result code from any launched screen reloads
        // the friend list; AddUserActivity, for example, sets 890 after a successful add.
        if (resultCode == 889 || resultCode == 890) {
            //有好友请求被接受
            //有新加的好友
            httpWatchUserList();
        }
    }
}
