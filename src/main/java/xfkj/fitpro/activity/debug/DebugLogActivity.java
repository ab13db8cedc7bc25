/*
 * A live log of Bluetooth traffic. When the screen opens it registers one listener on CommandPool
 * for sent data and one on the ReceiveData parser for received bytes. Each listener appends a line
 * with an HH:mm:ss timestamp to a scrollable TextView. A long press copies the whole text and
 * clearContent empties it. onDestroy removes both listeners so they stop writing into this screen.
 */
package xfkj.fitpro.activity.debug;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.CommandPool;
import xfkj.fitpro.bluetooth.revData.ReceiveData;
import xfkj.fitpro.utils.CommonUtils;
import xfkj.fitpro.utils.Constant;

public class DebugLogActivity extends NewBaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("日志信息");
        // Lets the TextView scroll on its own as lines pile up, without a ScrollView around it.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug_log;
    }

    @Override
    public void initListener() {
        // With no service or parser there is nothing to listen to, so the screen closes. The
        // return keeps the listeners below from being registered.
        if (Constant.mService == null || ReceiveData.getInstance() == null) {
            ToastUtils.showLong("请先连接设备");
            finish();
            return;
        }

        // Sent data is appended as-is. Received bytes are shown as hex, so bytes 0xCD 0x00 appear
        // as "CD00", for example "09:05:07 接收:CD00".
        CommandPool.setWriteDataListener(bytes -> {
            mTvContent.append(TimeUtils.getNowString(new SimpleDateFormat("HH:mm:ss")) + " 发送:" + bytes + "\n");
        });
        ReceiveData.getInstance().setDataChangeListener(t -> {
            mTvContent.append(TimeUtils.getNowString(new SimpleDateFormat("HH:mm:ss")) + " 接收:" + ConvertUtils.bytes2HexString(t) + "\n");
        });

        mTvContent.setOnLongClickListener(v -> {
            final String s = mTvContent.getText().toString();
            if (!StringUtils.isTrimEmpty(s)) {
                CommonUtils.copy(s);
                ToastUtils.showShort("已复制");
            }
            // Returning false leaves the long press unconsumed, so any other long-click handling
            // still runs after the copy.
            return false;
        });
    }


    public void clearContent(View v) {
        mTvContent.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same check as initListener, then clears both listeners so they no longer hold
        // this screen's TextView.
        if (Constant.mService == null || ReceiveData.getInstance() == null) {
            return;
        }
        CommandPool.setWriteDataListener(null);
        ReceiveData.getInstance().setDataChangeListener(null);
    }
}
