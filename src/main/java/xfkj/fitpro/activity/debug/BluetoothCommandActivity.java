/*
 * Sends a typed hex command to the watch and appends the watch's replies as JSON, one per line.
 * initData registers a LeReceiver that feeds mHandler, and mHandler's messages arrive in
 * handleMsg. onDestroy unregisters that same receiver, so the two calls stay paired.
 */
package xfkj.fitpro.activity.debug;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.databinding.ActivityBluetoothCommandBinding;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.CommonUtils;

/**
 * 蓝牙命令调试：把第一个输入框里的十六进制命令原样发给手表，手表回的每条数据记在第二个输入框里
 */
public class BluetoothCommandActivity extends NewBaseActivity<ActivityBluetoothCommandBinding> {
    private LeReceiver leReceiver;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.bluetooth_command);
        leReceiver = new LeReceiver(mContext, mHandler);
        leReceiver.registerLeReceiver();
    }

    @Override
    public void initListener() {
    }

    public void onClickSend(View view) {
        // Spaces are stripped first, so "AB CD 01" becomes "ABCD01" and then the bytes AB, CD, 01.
        byte[] cmd = ConvertUtils.hexString2Bytes(binding.edtTmp1.getText().toString().replace(" ", ""));
        // A false return from sendCustomOrder is reported as not connected.
        if (!SDKCmdMannager.sendCustomOrder(cmd)) {
            ToastUtils.showShort(R.string.unconnected);
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        // Each message's EXTRA_DATAS payload is turned into JSON and goes on its own line, so
        // replies pile up in order.
        binding.edtTmp2.append(CommonUtils.convertJson(msg.getData().getSerializable(LeReceiver.EXTRA_DATAS)) + "\n");
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, while mContext is still usable.
        leReceiver.unregisterLeReceiver();
        super.onDestroy();
    }
}
