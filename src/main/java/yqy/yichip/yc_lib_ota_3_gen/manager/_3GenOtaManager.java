/*
 * Gives the app one shared entry point to the OTA service. initManager binds to _3GenOtaService,
 * and when the binder arrives the manager keeps the service instance and reports through the
 * manager listener. The scan, upgrade and device methods forward to that service and return false
 * or null while none is held, so callers must wait for onInitManager(true) before using them.
 * destroyManager unbinds and clears the initialized flag.
 */
package yqy.yichip.yc_lib_ota_3_gen.manager;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

import yqy.yichip.lib_common.util.CacheUtil;
import yqy.yichip.yc_lib_ota_3_gen._3GenOtaService;
import yqy.yichip.yc_lib_ota_3_gen.listener._3GenOtaManagerListener;
import yqy.yichip.yc_lib_ota_3_gen.listener._3GenOtaServiceActivityListener;

public class _3GenOtaManager {
  private static final String TAG = "_3GenOtaManager";

  private static volatile _3GenOtaManager mainManager = null;
  private Context mContext = null;
  private _3GenOtaService mainService = null;
  /**
   * True only after onServiceConnected gets a non-null service, false again after destroyManager;
   * initManager checks it to skip rebinding.
   */
  private boolean isInitialized = false;

  private _3GenOtaManagerListener mainManagerListener = null;

  private CacheUtil logCacheUtil = null;

  /**
   * Only the first call's Context is kept; later calls return the same instance and ignore their
   * argument.
   */
  public static synchronized _3GenOtaManager getManager(Context context) {
    if (mainManager == null) {
      synchronized (_3GenOtaManager.class) {
        if (mainManager == null) {
          mainManager = new _3GenOtaManager(context);
        }
      }
    }

    return mainManager;
  }

  private _3GenOtaManager(Context context) {
    Log.d(TAG, "_3GenOtaManager()-->");
    this.mContext = context;
    this.isInitialized = false;
  }

  /**
   * Dropped silently until the service is connected.
   */
  public void logSaveOrConsoleOrUI(String result
      , boolean isSave
      , boolean isConsole
      , final boolean isNotifyUI
      , final int uiType) {
    if (mainService != null) {
      mainService.logSaveOrConsoleOrUI(result, isSave, isConsole, isNotifyUI, uiType);
    }
  }

  /**
   * The listener is stored first because the answer usually arrives later from onServiceConnected;
   * if already initialized it is answered at once with true.
   */
  public void initManager(_3GenOtaManagerListener mainManagerListener) {
    this.mainManagerListener = mainManagerListener;
    if (isInitialized) {
      mainManagerListener.onInitManager(true);
      return;
    }
    Intent service = new Intent(mContext, _3GenOtaService.class);
    mContext.bindService(service, mainServiceConnection, Context.BIND_AUTO_CREATE);
  }

  private ServiceConnection mainServiceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      _3GenOtaService.ServiceBinder binder = (_3GenOtaService.ServiceBinder) service;
      Log.d(TAG, "onServiceConnected()-->" + binder.getService().getClass().getName());
      mainService = binder.getService();
      // Both branches below send the same flag: true for a live service, false otherwise.
      isInitialized = mainService != null;
      if (mainManagerListener != null) {
        if (mainService == null) {
          mainManagerListener.onInitManager(isInitialized);
        } else {
          mainManagerListener.onInitManager(isInitialized);
        }
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      Log.d(TAG, "onServiceDisconnected()-->" + name.getClassName());
    }
  };

  /**
   * A repeat call, or one before binding completed, does nothing because isInitialized is false.
   */
  public void destroyManager() {
    Log.d(TAG, "destroyManager()---> = " + isInitialized);
    if (isInitialized) {
      // The connection is kept, so a later initManager on this singleton binds with it again.
      mContext.unbindService(mainServiceConnection);
      isInitialized = false;
    }
  }

  public boolean initBluetooth(boolean isBle) {
    if (mainService == null) {
      return false;
    }
    mainService.initBluetooth(isBle);
    return true;
  }

  public boolean setA3GenOtaServiceActivityListener(_3GenOtaServiceActivityListener
      a3GenOtaServiceActivityListener) {
    if (mainService == null) {
      return false;
    }
    Log.d(TAG, "setA3GenOtaServiceActivityListener()-->");
    mainService.setA3GenOtaServiceActivityListener(a3GenOtaServiceActivityListener);
    return true;
  }

  //得到已配对过的设备
  public List<BluetoothDevice> getBondedDevices() {
    if (mainService == null) {
      return null;
    }
    return mainService.getBondedDevices();
  }

  //扫描设备
  public boolean scanDevice() {
    if (mainService == null) {
      return false;
    }
    mainService.scanDevice();
    return true;
  }

  //停止扫描设备
  public boolean stopScanDevice() {
    if (mainService == null) {
      return false;
    }
    mainService.stopScanDevice();
    return true;
  }

  //通过蓝牙升级
  public boolean start_2GenOta(String testPath, int curOtaModelIndex, BluetoothDevice
      testBluetoothDevice) {
    if (mainService == null) {
      return false;
    }
    mainService.start_3GenOta(testPath, curOtaModelIndex, testBluetoothDevice);
    return true;
  }

  //结束测试
  public boolean stopTest() {
    if (mainService == null) {
      return false;
    }
    mainService.stop_3GenOta();
    return true;
  }
}
