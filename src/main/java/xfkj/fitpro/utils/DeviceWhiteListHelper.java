/*
 * Decides whether the connected watch's soft version is allowed by a whitelist cached in the local
 * database. The list is fetched from the server at most once per 24 hours, and an uncancelable
 * dialog finishes the activity when the check fails. loadData passes several gates before
 * requesting and stores the list and a fetch timestamp on success. isPass and isWhiteList then
 * read the stored list against MySPUtils.getSoftVersion. isShowWhiteListDialog also needs a known
 * soft version, so nothing is shown before the version is read from the device.
 */
package xfkj.fitpro.utils;

import android.app.Activity;
import android.bluetooth.BluetoothGattService;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ViewUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.bluetooth.Profile;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.WatchVersionModel;

public class DeviceWhiteListHelper {
    private static final String TAG = "DeviceWhiteListHelper";

    /**
     * 此开关开启后，即使当前硬件版本未匹配成功，也视为通过白名单校验
     */
    public static boolean isPassOfHand = false;

    /**
     * 加载白名单数据
     */
    public synchronized static void loadData() {
        try {
            // 非主进程，不允许访问
            if (!ProcessUtils.isMainProcess()) {
                Log.i(TAG, "非主进程，不允许访问");
                return;
            }
            // 不要求获取白名单的设备不能请求。
            if (!isNeedGetDeviceList()) {
                Log.i(TAG, "当前设备不能请求白名单");
                return;
            }

            // 检查是否处于白名单
            List<WatchVersionModel> watchVersionByVer = DBHelper.getDeviceWhiteByVersion(MySPUtils.getSoftVersion());
            if (!CollectionUtils.isEmpty(watchVersionByVer)) {
                // 处于白名单，不需要在请求了
                Log.i(TAG, "已经处于白名单,不用请求");
                return;
            }

            // 检查是否超过24小时了
            boolean isOverGetWhiteListAPI = isOverGetWhiteListAPI();
            if (!isOverGetWhiteListAPI) {
                // 还没过24小时，不能重复请求
                Log.i(TAG, "24小时以内不允许重复请求");
                return;
            }

            // 开始获取白名单
            HttpHelper.getInstance().getWatchWhiteList(new Observer<BaseResponse<List<WatchVersionModel>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    Log.i(TAG, "start getWatchWhiteList");
                }

                @Override
                public void onNext(BaseResponse<List<WatchVersionModel>> baseResponse) {
                    if (baseResponse.isSuccess() && !CollectionUtils.isEmpty(baseResponse.getData())) {
                        DBHelper.saveDeviceWhiteList(baseResponse.getData().toArray(new WatchVersionModel[]{}));

                        // 保存请求的时间
                        MySPUtils.updateGetDeviceWhiteList();
                    }
                    // All three callbacks route to the private onComplete, which has an empty
                    // body.
                    DeviceWhiteListHelper.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                    DeviceWhiteListHelper.onComplete();
                }

                @Override
                public void onComplete() {
                    DeviceWhiteListHelper.onComplete();
                }
            });

        } catch (Exception e) {
            Log.i(TAG, "loadData Exception:" + e);
        }
    }

    /**
     * 是否是白名单
     *
     * @return
     */
    public static boolean isWhiteList() {
        List<WatchVersionModel> watchVersionByVer = DBHelper.getDeviceWhiteByVersion(MySPUtils.getSoftVersion());
        // True in three cases: the manual flag is on, the stored whitelist is empty (nothing
        // fetched yet counts as passing), or an entry matches the current soft version.
        return isPassOfHand || CollectionUtils.isEmpty(DBHelper.getDeviceWhiteList()) || !CollectionUtils.isEmpty(watchVersionByVer);
    }

    public static boolean isNeedGetDeviceList() {
        // The HiWatchPro channel always needs the whitelist; other builds read the isGetWhiteList
        // boolean resource.
        if (ChannelUtils.isHiWatchPro()) {
            return true;
        }
        boolean isGetWhiteList = Utils.getApp().getResources().getBoolean(R.bool.isGetWhiteList);
        return isGetWhiteList;
    }

    /**
     * 必须重新获取SoftVer版本号
     *
     * @return
     */
    public static boolean isMustFindSoftVersion(List<BluetoothGattService> services) {
        // All three must hold: the whitelist is required, no soft version is stored yet, and the
        // services lack the uartServiceUUID2 service.
        return isNeedGetDeviceList()
                && StringUtils.isTrimEmpty(MySPUtils.getSoftVersion())
                && !DeviceWhiteListHelper.isFindMyDeviceService(services);
    }

    /**
     * 是否验证通过，不通过弹出框提示
     *
     * @return
     */
    public static boolean isPass() {
        // Builds that do not require the whitelist always pass.
        return !isNeedGetDeviceList() || isWhiteList();
    }

    /**
     * 是否需要弹出提示框
     *
     * @return
     */
    public static boolean isShowWhiteListDialog() {
        // A blank soft version suppresses the dialog even when isPass is false.
        return !StringUtils.isTrimEmpty(MySPUtils.getSoftVersion()) && !isPass();
    }

    /**
     * 弹出提示框
     *
     * @param activity
     */
    public static void showAppNotMatchDialog(Activity activity) {
        // All checks run on the calling thread, and the dialog is built on the UI thread. Its only
        // button cancels it and finishes the given activity.
        if (activity != null && AppUtils.isAppForeground() && ActivityUtils.isActivityAlive(activity) && isShowWhiteListDialog()) {
            Log.i("TAG", "showAppNotMatchDialog");
            ViewUtils.runOnUiThread(() -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(false);
                builder.setTitle(R.string.tips_txt);
                builder.setMessage(R.string.device_not_match_dialog_content);
                builder.setPositiveButton(R.string.known, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityUtils.finishActivity(activity);
                    }
                });
                builder.show();

            });
        }
    }


    /**
     * 是否超过24小时，没有过24小时不能在请求接口
     *
     * @return
     */
    public static boolean isOverGetWhiteListAPI() {
        // A stored value of 0 means never fetched, so a request is allowed. A fetch 23 hours ago
        // gives false; 24 or more gives true. The absolute value also covers a timestamp in the
        // future.
        long lastModifyTime = MySPUtils.getUpdateGetDeviceWhiteList();
        if (lastModifyTime == 0) {
            return true;
        }
        long hours = TimeUtils.getTimeSpanByNow(lastModifyTime, TimeConstants.HOUR);
        if (Math.abs(hours) < 24) {
            return false;
        }
        return true;
    }

    /**
     * 服务列表中是否包含本设备的串口服务
     *
     * @param bluetoothGattServices
     * @return
     */
    public static boolean isFindMyDeviceService(List<BluetoothGattService> bluetoothGattServices) {
        // A null or empty list returns false; otherwise each service UUID is compared with
        // Profile.uartServiceUUID2 until one matches.
        if (!CollectionUtils.isEmpty(bluetoothGattServices)) {
            for (BluetoothGattService service : bluetoothGattServices) {
                if (service.getUuid().equals(Profile.uartServiceUUID2)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void onComplete() {
    }
}
