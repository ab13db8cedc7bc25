/*
 * Fetches the logged-in user's watch contact list from the server and pushes it to the watch.
 * requestWatchUser checks login, then a 5-second throttle, then sends the query. A non-empty list
 * is converted to WatchUser entries and synced only while SPP is connected. An empty list sends
 * the reset-user-list packet instead. Server errors are shown through HttpErrorTips, while network
 * errors are only logged.
 */
package xfkj.fitpro.utils.chat;

import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.observers.ResourceObserver;

import java.util.ArrayList;
import java.util.List;

import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.bluetooth.SPPMannager;
import xfkj.fitpro.bluetooth.SendData;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.HttpErrorTips;
import xfkj.fitpro.websocket.model.WatchUserResponse;

/**
 * 语音聊天http请求类
 */
public class ChatHttpUtils {
    private static final String TAG = "ChatHttpUtils";
    //上一次请求时间
    private static long lastClickTime2;
    //设置时间间隔
    private static int spaceTime2 = 5 * 1000;

    /**
     * 是否请求过快
     */
    private static boolean isFastHttp() {
        // Returns true when this call comes within 5000 ms of the previous one, and updates the
        // timestamp on every call. Example: with calls at 0 s, 3 s and 6 s, the first passes, and
        // the second and third are refused because each is 3 s after the one before.
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime2 <= spaceTime2) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        lastClickTime2 = currentTime;
        return isAllowClick;
    }

    public static void requestWatchUser() {
        if (!DBHelper.isLogin()) {
            Log.e(TAG, "not login can not requestWatchUser");
            return;
        }

        // The throttle runs after the login check, so a logged-out call does not reset the timer.
        if (isFastHttp()) {
            Log.e(TAG, "is too fast sync watch user");
            return;
        }
        HttpHelper.getInstance().queryWatchUserList(new ResourceObserver<BaseResponse<List<WatchUserResponse>>>() {
            @Override
            public void onNext(BaseResponse<List<WatchUserResponse>> listBaseResponse) {
                Log.i(TAG, "queryWatchUserList onNext:" + listBaseResponse);
                if (listBaseResponse.isSuccess()) {
                    List<WatchUserResponse> watchUserResponses = listBaseResponse.getData();
                    int size = CollectionUtils.size(watchUserResponses);
                    Log.i(TAG, "watch user size:" + size);
                    if (size > 0) {
                        List<WatchUser> watchUsers = convertWatchUser(watchUserResponses);
                        if (SPPMannager.getInstance().isConnected()) {
                            SynUserListHelper.getInstance().syncUserList(watchUsers);
                        } else {
                            Log.e(TAG, "设备已断开,同步手表联系人失败");
                        }
                    } else {
                        // An empty or null list, which CollectionUtils.size counts as 0, sends the
                        // reset packet; this branch does not check the SPP connection.
                        SPPMannager.getInstance().write(SendData.getVoiceRestUserList());
                    }

                } else {
                    HttpErrorTips.showHttpError(listBaseResponse.getError(), true);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "queryWatchUserList onError:" + e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Maps each response to a WatchUser built from the friend's id, the nickname and a third value
     * of 0, keeping the server's order.
     */
    private static List<WatchUser> convertWatchUser(List<WatchUserResponse> watchUserResponses) {
        List<WatchUser> watchUsers = new ArrayList<>();
        for (WatchUserResponse watchUserResponse : watchUserResponses) {
            WatchUser watchUser = new WatchUser(watchUserResponse.getFriendUserId(),
                    watchUserResponse.getFriendNickname(), (byte) 0);
            watchUsers.add(watchUser);
        }
        return watchUsers;
    }
}
