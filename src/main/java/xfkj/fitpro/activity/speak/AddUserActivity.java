/*
 * Screen for adding a friend by user id, either by scanning a code or by typing the id into a
 * dialog. initData first configures the shared QrManager. A scan result is split on '#' and its
 * second piece is used as the id, while dialog input is passed on as typed. Both paths end in
 * httpAddFriend, which parses the id as a long, refuses the current user's own id and sends the
 * add request. On success it sets result code 890, which SpeakUserListActivity treats as a reason
 * to reload its friend list.
 */
package xfkj.fitpro.activity.speak;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.observers.ResourceObserver;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.HttpErrorTips;

/**
 * 添加朋友
 */
public class AddUserActivity extends NewBaseActivity {

    @BindView(R.id.searchView)
    SearchView searchView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_chat_add_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initZxing();
    }

    /**
     * Builds the scanner settings and installs them on the QrManager singleton; this must happen
     * before startScan, which is why initData calls it.
     */
    private void initZxing() {
        QrConfig qrConfig = new QrConfig.Builder()
                .setShowDes(true)// 是否显示描述文档
                .setShowLight(true)// 是否显示闪光灯
                .setShowTitle(true)// 是否显示标题
                .setShowAlbum(false)// 是否显示相册
                .setCornerColor(Color.TRANSPARENT)// 边框颜色
                .setLineColor(getResources().getColor(R.color.theme_color))// 扫描线颜色
                .setLineSpeed(2 * 1000)// 设置动画速度
                .setScanType(1)// 设置扫码类型
                .setScanViewType(1)// 设置扫描框类型
                .setCustombarcodeformat(13)// 条形码的编码类型
                .setPlaySound(true)// 是否开启声音
                .setNeedCrop(true)//是否需要截取
                .setIsOnlyCenter(true)//是否只识别框中内容(默认为全屏识别)
                .setTitleText(getString(R.string.scan_qrcode))// 设置标题文字
                .setTitleBackgroudColor(getResources().getColor(R.color.theme_color))// 设置状态栏颜色
                .setTitleTextColor(Color.WHITE)// 设置标题颜色
                .setShowZoom(false)// 是否手动调整焦距
                .setAutoZoom(false) // 是否自动调整焦距 与双指缩放 二选一配置
                .setFingerZoom(true) // 双指缩放
                .setScreenOrientation(1)
                .create();
        QrManager.getInstance().init(qrConfig);
    }

    @OnClick({R.id.searchView, R.id.tv_qrcode, R.id.tv_input_friend_id_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_qrcode:
                //扫描二维码/条码
                QrManager.getInstance().startScan(AddUserActivity.this, result
                        -> {
                    Log.i(TAG, "origin result:" + result);
                    handleQrcodeResult(result.content);
                });
                break;
            case R.id.tv_input_friend_id_add:
                showAddFriendDialog();
                break;
        }
    }

    private void handleQrcodeResult(String qrcode) {
        // 二维码内容以#分隔，第二段为用户id
        String[] arr = qrcode.split("#");
        if (arr.length > 1) {
            String userId = arr[1];
            //增加好友
            httpAddFriend(userId);
        } else {
            ToastUtils.showLong(R.string.not_find_userid);
        }
    }

    /**
     * 请求添加好友
     *
     * @param friendId 朋友id
     */
    private void httpAddFriend(String friendId) {
        Long friendUserId = null;
        try {
            // Any non-numeric or out-of-range text, such as "12a", makes Long.valueOf throw. The
            // exception text is then toasted and no request is sent.
            friendUserId = Long.valueOf(friendId);
        } catch (Exception e) {
            ToastUtils.showLong(e.toString());
            return;
        }
        // Refuses to send a request when the parsed id matches the one DBHelper.getUserId returns.
        if (DBHelper.getUserId() == friendUserId) {
            ToastUtils.showShort(R.string.not_add_self_friend);
            return;
        }
        HttpHelper.getInstance().requestAddWatchUser(new ResourceObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                Log.i(TAG, "onNext:" + baseResponse.toString());
                if (baseResponse.isSuccess()) {
                    // Only records result 890, on which SpeakUserListActivity reloads its friend
                    // list; the screen itself is not closed here.
                    setResult(890);
                } else {
                    // Server-side failures are shown through HttpErrorTips, while transport errors
                    // in onError are shown as a plain toast.
                    HttpErrorTips.showHttpError(baseResponse.getError(), true);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError:" + e.toString());
                ToastUtils.showShort(e.toString());
            }

            @Override
            public void onComplete() {

            }
        }, friendUserId);
    }

    @Override
    public void initListener() {

    }

    private void showAddFriendDialog() {
        // Inflated without a parent because the AlertDialog hosts this view through setView.
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.layout_input_userid_add_friend, null);
        EditText textView = view.findViewById(R.id.userid);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setCancelable(true);
        builder.setTitle(R.string.add_friend);
        builder.setView(view);
        builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> {
            // Blank or whitespace-only input closes the dialog without sending a request; any
            // other text is passed to httpAddFriend as typed.
            if (!StringUtils.isTrimEmpty(textView.getText().toString())) {
                //增加好友
                httpAddFriend(textView.getText().toString());
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        DialogHelper.correctDialog(dialog);
    }
}
