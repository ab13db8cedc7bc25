/*
 * Only sets the title; initListener is empty, so no view in the layout gets a handler here.
 */
package xfkj.fitpro.activity.debug;

import android.os.Bundle;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.databinding.ActivityOtherBluetoothDebugBinding;

/**
 * 其它蓝牙调试页：只有标题栏
 */
public class OtherBluetoothDebugActivity extends NewBaseActivity<ActivityOtherBluetoothDebugBinding> {

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.other_bluetooth_debug);
    }

    @Override
    public void initListener() {
    }
}
