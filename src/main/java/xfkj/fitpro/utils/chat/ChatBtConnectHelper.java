/*
 * Keeps trying to open the classic Bluetooth SPP link used for voice chat. setSetup posts message
 * 1000; its handler connects and reposts the message every 30 seconds until release removes it.
 * release also destroys the SPP manager and clears the singleton, so the next getInstance builds a
 * fresh helper.
 */
package xfkj.fitpro.utils.chat;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import xfkj.fitpro.bluetooth.SPPMannager;
import xfkj.fitpro.utils.MySPUtils;

/**
 * 语音聊天的蓝牙链接辅助类
 */
public class ChatBtConnectHelper {
    private static ChatBtConnectHelper instance;
    private final String TAG = "ChatBtConnectHelper";
    private Handler mHandler;

    public ChatBtConnectHelper() {
        // The Handler binds to the Looper of the thread running the constructor, so the first
        // getInstance must run on a thread that has a Looper.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1000) {
                    Log.i(TAG, "start connect");
                    connect();
                    mHandler.sendEmptyMessageDelayed(1000, 30000);
                }
                return false;
            }
        });
    }

    public static synchronized ChatBtConnectHelper getInstance() {
        if (instance == null) {
            instance = new ChatBtConnectHelper();
        }
        return instance;
    }

    public void setSetup() {
        mHandler.sendEmptyMessage(1000);
    }

    public void connect() {
        String mac = MySPUtils.getClassicMac();
        // Skips when no MAC is saved or the link is already up, so repeated ticks do not reconnect
        // an open link.
        if (!StringUtils.isTrimEmpty(mac) && !SPPMannager.getInstance().isConnected()) {
            SPPMannager.getInstance().connect(mac);
        }
    }

    public void release() {
        Log.i(TAG, "release");
        mHandler.removeMessages(1000);
        SPPMannager.getInstance().onDestory();
        instance = null;
    }
}
