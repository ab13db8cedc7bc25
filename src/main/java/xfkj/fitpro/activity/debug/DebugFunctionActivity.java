/*
 * A debug menu whose public methods each take a View and act on a tap: most open another debug or
 * test screen through ActivityUtils, while the others start an OTA update from a file, share or
 * show logs, feed a fixed frame to the receive parser, ask the device for watch-face info, switch
 * the app language, or save the app signatures to a file. Two request codes come back through
 * onActivityResult. Code 1010 hands a picked file to the OTA page. Code 2001 handles the OTA
 * result, using the static Constant flags and MySPUtils storage that other screens share.
 */
package xfkj.fitpro.activity.debug;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.akexorcist.bluetotohspp.demo.Main;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.List;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.activity.log.SleepLogActivity;
import xfkj.fitpro.activity.speak.SpeakUserListActivity;
import xfkj.fitpro.activity.test.FileSendFilesActivity;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.bluetooth.revData.ReceiveData;
import xfkj.fitpro.databinding.ActivityDebugFunctionBinding;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.sever.body.ClockDialInfoBody;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.Constant;
import xfkj.fitpro.utils.DialogHelper;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.OTAProxyUtils;
import xfkj.fitpro.utils.PathUtils;
import xfkj.fitpro.utils.SaveLog2LocalUtils;
import xfkj.fitpro.utils.ShareUtils;
import xfkj.fitpro.view.dialog.CashLogDialogFragment;

public class DebugFunctionActivity extends NewBaseActivity<ActivityDebugFunctionBinding> {

    NotificationTask task = new NotificationTask();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared debug flag when the screen is created; nothing in this class sets it
        // back, so it stays true after the menu has been opened once.
        Constant.isDeubg = true;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    public void onClickSleepLog(View view) {
        ActivityUtils.startActivity(SleepLogActivity.class);
    }


    @Override
    public void initListener() {

    }


    public void onClickOTAForLY(View view) {
        // Uses the first file the listing returns. The list is not sorted here, so with two files
        // in the OTA directory the file system order decides which one is flashed. An empty or
        // missing directory gives the toast instead.
        List<File> files = FileUtils.listFilesInDir(PathUtils.getOTADir());
        if (!CollectionUtils.isEmpty(files)) {
            final File file = files.get(0);
            OTAProxyUtils.startOTAPage(this, file.getAbsolutePath());
        } else {
            ToastUtils.showShort("OTA文件不存在");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data Intent, such as a cancelled pick, is ignored. uri2File returns null when the
        // Uri cannot be mapped to a file, which leads to the toast.
        if (requestCode == 1010 && data != null) {
            File file = UriUtils.uri2File(data.getData());
            if (file != null) {
                OTAProxyUtils.startOTAPage(this, file.getAbsolutePath());
            } else {
                ToastUtils.showLong("文件不存在");
            }
        } else if (requestCode == 2001) {

            Log.e(TAG, "REQUEST_CODE_REATEK");
            // The OTA state is reset for every result code. Results other than 17 and 18 only do
            // this and log.
            Constant.otaState = 0;
            // Read before the wipe below, since clearSaveKeyValues would remove it.
            String address = MySPUtils.getBluetoothAddress();
            // 17: update succeeded, 18: update failed
            if (resultCode == 17) {
                Log.e(TAG, "update success");
                // Wiping clears every saved key, the Bluetooth address included. The next line
                // must stay after it to put the address back.
                MySPUtils.clearSaveKeyValues();
                MySPUtils.setBluetoothAddress(address);
            } else if (resultCode == 18) {
                Log.e(TAG, "update fialed");
                ToastUtils.showShort("升级失败");
            }
        }
    }

    /**
     * Accepts any MIME type but only openable content, so the returned Uri can be read. The
     * request code comes back in onActivityResult, where 1010 starts the OTA page. When no app
     * handles ACTION_GET_CONTENT, the chooser start throws ActivityNotFoundException, which
     * becomes a toast.
     */
    private void showFileChooser(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"),
                    requestCode);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    public void onClickExportCrashLog(View view) {
        CashLogDialogFragment fragment = new CashLogDialogFragment();
        fragment.show(getSupportFragmentManager(), "ddddd");
    }

    public void onClickExportCacheLog(View view) {
        // All files in the log cache directory go to the share call together, not one share per
        // file.
        ShareUtils.shareFile(FileUtils.listFilesInDir(SaveLog2LocalUtils.CACHE_PATH));
    }


    public void onClickMoni(View view) {
        // hexString2Bytes turns each pair of hex digits into one byte, so the 20-character string
        // becomes 10 bytes. These reach the parser as if the device had sent them, with no
        // Bluetooth traffic.
        ReceiveData.getInstance().testParse2(ConvertUtils.hexString2Bytes("CD0007240101000240B6"));
    }

    public void onClickSPP(View view) {
        ActivityUtils.startActivity(Main.class);
    }


    public void onClickVoiceChat(View view) {
        ActivityUtils.startActivity(SpeakUserListActivity.class);
    }


    public void startWatchTheme(View view) {
        // Opens the list straight away when watch-face info is already stored. Otherwise it asks
        // the device. A false return means the request was not sent, shown as "unconnected". A
        // true return shows a 4-second non-cancelable wait dialog, and a later tap opens the list
        // once the info is in the database.
        if (DBHelper.getClockDialInfo() != null) {
            ActivityUtils.startActivity(ClockDialListDebugActivity.class);
        } else {
            if (!SDKCmdMannager.getClockDialInfo()) {
                ToastUtils.showShort(R.string.unconnected);
            } else {
                DialogHelper.showDialog(mContext, getString(R.string.query_clock_dial_info), 4000, false);
            }
        }
    }

    public void watchInfo(View view) {
        final ClockDialInfoBody clockDialInfo = DBHelper.getClockDialInfo();
        if (clockDialInfo != null) {
            // Shows the stored watch-face info as JSON in a long toast.
            ToastUtils.showLong(CommonUtils.convertJson(clockDialInfo));
        } else {
            ToastUtils.showShort("表盘信息不存在");
        }
    }


    public void onClickDebugLog(View view) {
        ActivityUtils.startActivity(DebugLogActivity.class);
    }


    public void onClickDebugApi(View view) {
        ActivityUtils.startActivity(ApiDebugActivity.class);
    }

    public void onClickDebugCommand(View view) {
        ActivityUtils.startActivity(BluetoothCommandActivity.class);
    }

    public void onImageCrop(View view) {
        ActivityUtils.startActivity(PictureCropTestActivity.class);
    }

    public void onJumpXiaoChengXu(View view) {
        String appId = StringUtils.getString(R.string.wx_appid);
        // The app id comes from resources. The request targets the release build of the mini
        // program at its index page, and sendReq hands it to the IWXAPI client.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_USERNAME";
        req.path = "pages/index/index";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public void localWatchTheme(View view) {
        ActivityUtils.startActivity(WatchTimeCheckActivity.class);
    }


    public void onJumpLocalFunction(View view) {
        ActivityUtils.startActivity(LocalFunctionTestActivity.class);
    }

    public void onAsyncTask(View view) {
        // A new task is built on each tap because one AsyncTask instance can run only once;
        // calling execute on it a second time throws IllegalStateException.
        new NotificationTask().execute();
    }


    public void onClickOfSleepBegin(View view) {
        ActivityUtils.startActivity(OtherBluetoothDebugActivity.class);
    }

    public void onClickChangeLang(View view) {
        try {
            // The typed text is used as the language code; for example, "en" gives an English
            // Locale. Any exception is swallowed, so a failed switch shows nothing to the user.
            final Locale locale = new Locale(binding.edtLang.getText().toString());
            LanguageUtils.applyLanguage(locale);
        } catch (Exception e) {
            //ignore
        }

    }

    public void onClickMessageNotifications(View view) {
        ActivityUtils.startActivity(MessageNotificationTestActivity.class);
    }


    public void onClickCommonFile(View view) {
        ActivityUtils.startActivity(FileSendFilesActivity.class);
    }


    public void onGetAppPrivateKey(View view) {

        // Each signature is logged and written in toCharsString form, prefixed by the app name.
        // The file name uses the current milliseconds and the write appends, so two signatures
        // written in the same millisecond end up as two lines of one file.
        final Signature[] appSignatures = AppUtils.getAppSignatures();

        for (Signature appSignature : appSignatures) {
            final String charsString = appSignature.toCharsString();

            Log.i(TAG, "=====sign:" + charsString);
            String fileName = "sign" + TimeUtils.getNowMills() + ".txt";
            FileIOUtils.writeFileFromString(PathUtils.getOtherDir() + fileName, AppUtils.getAppName() + ":" + charsString + "\n", true);
        }

    }

    /**
     * Logs once on the background thread in doInBackground and once on the main thread in
     * onPostExecute; it returns no result.
     */
    private class NotificationTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            Log.i(TAG, "doInBackground: ");
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            Log.i(TAG, "onPostExecute: ");
        }

    }


}
