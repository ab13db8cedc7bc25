/*
 * Runs a Bluetooth LE firmware-upgrade screen for one device and one image file. It takes the file
 * path and device from the launching Intent, scans and connects through a GattDfuAdapter, loads
 * and checks the image, and shows progress and results. Adapter events reach the DFU callback
 * object off the UI thread and are posted back with runOnUiThread. There they update
 * mOtaDeviceInfo, mBinInfo and mProcessState, the state refresh() reads to rebuild the device row,
 * file row and buttons. Setup order matters: the intent extras are read before super.onCreate, and
 * setGUI binds the views before any code dereferences them. The screen ends itself with result 17
 * on success or 18 on failure.
 */
package com.realsil.ota.function.mupdate

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.github.clans.fab.FloatingActionButton
import com.realsil.ota.R
import com.realsil.ota.function.BaseBluetoothDfuActivity
import com.realsil.ota.settings.AppSettingsHelper
import com.realsil.sdk.core.bluetooth.GlobalGatt
import com.realsil.sdk.core.bluetooth.scanner.LeScannerPresenter
import com.realsil.sdk.core.bluetooth.scanner.ScannerParams
import com.realsil.sdk.core.logger.ZLogger
import com.realsil.sdk.dfu.DfuException
import com.realsil.sdk.dfu.image.BinFactory
import com.realsil.sdk.dfu.image.LoadParams
import com.realsil.sdk.dfu.model.ConnectionParameters
import com.realsil.sdk.dfu.model.DfuConfig
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.model.Throughput
import com.realsil.sdk.dfu.support.DfuHelperImpl
import com.realsil.sdk.dfu.support.settings.SettingsHelper
import com.realsil.sdk.dfu.support.view.ProgressView
import com.realsil.sdk.dfu.utils.BluetoothDfuAdapter
import com.realsil.sdk.dfu.utils.ConnectParams
import com.realsil.sdk.dfu.utils.DfuAdapter
import com.realsil.sdk.dfu.utils.GattDfuAdapter
import com.realsil.sdk.support.scanner.ScannerActivity
import com.realsil.sdk.support.view.SettingsItem
import java.util.UUID

/**
 * Binds the shared Bluetooth DFU base activity to GattDfuAdapter. The adapter is created lazily by
 * getDfuAdapter, and the dfuAdapter accessor used throughout this class goes through that getter.
 */
class MuilGattDfuActivity : BaseBluetoothDfuActivity<GattDfuAdapter>() {
    /**
     * Created once in initScannerPresenter. Scanning stops in onPause and connectRemoteDevice, and
     * the presenter is destroyed in onDestroy.
     */
    protected var mScannerPresenter: LeScannerPresenter? = null
    /**
     * These view fields are assigned only in setGUI and read with !!, so touching any of them
     * before setGUI runs throws a NullPointerException.
     */
    private var mToolbar: Toolbar? = null
    private var btnUpload: Button? = null
    private var btnStop: Button? = null
    private var mDeviceView: SettingsItem? = null
    private var mWorkModeView: SettingsItem? = null
    private var mFilePathView: SettingsItem? = null
    private var mMessageView: ProgressView? = null
    private var fabSettings: FloatingActionButton? = null
    private var slidePanelLayout: SlidingPaneLayout? = null

    // DFU
    private val mDfuHelperCallback: DfuAdapter.DfuHelperCallback =
        object : DfuAdapter.DfuHelperCallback() {
            // Only states 4097, 4098 and 527 are acted on. Both branches cancel the progress bar
            // and send message 3 to mHandle, and the whole body runs on the UI thread.
            override fun onStateChanged(state: Int) {
                super.onStateChanged(state)
                runOnUiThread(Runnable {
                    when (state) {
                        4097, 4098 -> {
                            cancelProgressBar()
                            // Device info is cleared for 4097 or 4098 only when no upgrade is
                            // running, so a process in flight keeps the info it started with.
                            if (!isOtaProcessing()) {
                                mOtaDeviceInfo = null
                                sendMessage(mHandle, 3)
                            }
                        }

                        527 -> {
                            cancelProgressBar()
                            // Copies the adapter's device info. refresh() enables Upload only once
                            // this and mBinInfo are both non-null.
                            mOtaDeviceInfo = dfuAdapter.otaDeviceInfo
                            sendMessage(mHandle, 3)
                        }
                    }
                })
            }

            // mOtaDeviceInfo is cleared on the callback's own thread before the UI work is posted.
            // Because updateFailded finishes the activity, every reported error ends this screen
            // with result 18 after its text is shown.
            override fun onError(type: Int, code: Int) {
                if (isOtaProcessing()) {
                    mOtaDeviceInfo = null
                }

                this@MuilGattDfuActivity.runOnUiThread(Runnable {
                    cancelProgressBar()
                    val errorString: String =
                        DfuHelperImpl.parseError(getApplicationContext(), type, code)
                    mMessageView!!.setMessage(errorString)
                    notifyProcessStateChanged(2048)
                    updateFailded()
                })
            }

            override fun onProcessStateChanged(
                state: Int,
                throughput: Throughput?
            ) {
                super.onProcessStateChanged(state, throughput)
                runOnUiThread(Runnable {
                    cancelProgressBar()
                    // The state is stored before any branch runs. onProgressChanged forwards
                    // progress only while this is 521, and refresh disables Stop while it is 524.
                    this@MuilGattDfuActivity.mProcessState = state
                    val stateString: String = getString(DfuHelperImpl.getProgressStateResId(state))
                    when (state) {
                        // State 258 clears both cached infos. If the success hint setting is on,
                        // it notifies 2049 and shows the success dialog. Otherwise it notifies
                        // 2051 and re-enables the bank link.
                        258 -> {
                            mMessageView!!.setMessage(stateString)
                            mOtaDeviceInfo = null
                            mBinInfo = null

                            // show dialog之前, 先reset状态
                            val appSettingsHelper =
                                AppSettingsHelper.getInstance()!!
                            if (appSettingsHelper.isDfuSuccessHintEnabled) {
                                notifyProcessStateChanged(2049)
                                showUploadSuccessDialog()
                            } else {
                                notifyProcessStateChanged(2051)
                                setBankLinkEnbled(true)
                            }

                            // Runs on both branches, so the activity finishes with result 17 right
                            // after the dialog or notification.
                            success()
                        }

                        // Passing null to setProgress clears the progress shown by the message
                        // view.
                        514 -> {
                            mMessageView!!.setMessage(stateString)
                            mMessageView!!.setProgress(null)
                        }

                        521 -> mMessageView!!.setMessage(
                            stateString
                        )

                        // State 523 shows its text and then hands off to the base
                        // onPendingActiveImage.
                        523 -> {
                            mMessageView!!.setMessage(stateString)
                            onPendingActiveImage()
                        }

                        else -> mMessageView!!.setMessage(stateString)
                    }
                })
            }

            override fun onProgressChanged(dfuProgressInfo: DfuProgressInfo?) {
                super.onProgressChanged(dfuProgressInfo)
                runOnUiThread(Runnable {
                    // Progress is dropped unless the current state is 521. For example, an update
                    // that arrives while mProcessState is 514 is ignored, and so is a null info.
                    if (mProcessState == 521 && dfuProgressInfo != null) {
                        mMessageView!!.setProgress(dfuProgressInfo)
                    }
                })
            }
        }

    /**
     * The subtitle is read back from getDfuConfig rather than from the argument, so it shows
     * whatever mode the base class actually stored.
     */
    override fun changeWorkMode(workMode: Int) {
        super.changeWorkMode(workMode)
        mWorkModeView!!.setSubTitle(
            getString(
                DfuHelperImpl.getWorkModeNameResId(
                    getDfuConfig().getOtaWorkMode()
                )
            )
        )
    }

    /**
     * Rebuilds the whole screen from mSelectedDevice, mOtaDeviceInfo, mFilePath, mBinInfo and
     * mProcessState. Any exception is only logged, which can leave views partly updated. The image
     * is loaded only when mBinInfo is null, so a parsed image is reused until some path clears it.
     */
    override fun refresh() {
        try {
            val settingsHelper: SettingsHelper =
                SettingsHelper.getInstance()!!

            // Throughput display follows the SettingsHelper flag on every refresh, so a settings
            // change shows up on the next call.
            mMessageView!!.setThoughputEnabled(settingsHelper.isDfuThroughputEnabled)

            val appSettingsHelper =
                AppSettingsHelper.getInstance()!!
            mMessageView!!.setProgressType(appSettingsHelper.progressType)

            // device info
            if (mSelectedDevice != null) {
                // Shows the device name and address separated by " / ". A device with no name
                // shows "null" in the name slot.
                mDeviceView!!.setSubTitle(
                    String.format(
                        "%s / %s",
                        mSelectedDevice.getName(),
                        mSelectedDevice.getAddress()
                    )
                )
                // The device text turns green and the work mode appears only once device info has
                // arrived through state 527. Until then the text stays grey and the mode is blank.
                if (mOtaDeviceInfo != null) {
                    mDeviceView!!.setSubTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.material_green_500
                        )
                    )
                    mWorkModeView!!.setSubTitle(
                        getString(
                            DfuHelperImpl.getWorkModeNameResId(
                                getDfuConfig().getOtaWorkMode()
                            )
                        )
                    )
                } else {
                    mDeviceView!!.setSubTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.material_grey_500
                        )
                    )
                    mWorkModeView!!.setSubTitle(null)
                }
            } else {
                // With no selected device, the row falls back to the no-device text in grey and
                // the work mode is cleared.
                mDeviceView!!.setSubTitle(getString(R.string.rtk_toast_no_device))
                mDeviceView!!.setSubTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.material_grey_500
                    )
                )
                mWorkModeView!!.setSubTitle(null)
            }

            // file info
            if (TextUtils.isEmpty(mFilePath)) {
                // TextUtils.isEmpty is true for both null and "", so clearing the path also drops
                // any cached image info.
                mBinInfo = null
                mFilePathView!!.setSubTitle(R.string.text_no_file)
                mFilePathView!!.setSubTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.material_grey_500
                    )
                )
            } else {
                ZLogger.v(mFilePath)
                // Loading is skipped when an image is already cached, and the else branch at the
                // end only redraws its name.
                if (mBinInfo == null) {
                    try {
                        val settingsHelper1 =
                            AppSettingsHelper.getInstance()!!
                        var builder: LoadParams.Builder? = null

                        // The two builders differ only in the fileLocation(1) call. For any other
                        // setting value the builder keeps its default location.
                        if (settingsHelper1.fileLocation == 1) {
                            builder =
                                LoadParams.Builder().with(this@MuilGattDfuActivity)
                            builder = builder.fileLocation(1)
                                .setFilePath(mFilePath)
                                .setFileSuffix(
                                    SettingsHelper.getInstance()!!.getFileSuffix()
                                )
                                .setOtaDeviceInfo(mOtaDeviceInfo)
                                .setIcCheckEnabled(
                                    SettingsHelper.getInstance()!!
                                        .isDfuChipTypeCheckEnabled()
                                )
                                .setSectionSizeCheckEnabled(
                                    SettingsHelper.getInstance()!!
                                        .isDfuImageSectionSizeCheckEnabled()
                                )
                                .versionCheckEnabled(
                                    SettingsHelper.getInstance()!!.isDfuVersionCheckEnabled(),
                                    SettingsHelper.getInstance()!!.getDfuVersionCheckMode()
                                )

                            // loadImageBinInfo may throw DfuException, which the catch below turns
                            // into a red error text.
                            mBinInfo =
                                BinFactory.loadImageBinInfo(builder.build())
                        } else {
                            builder =
                                LoadParams.Builder().with(this@MuilGattDfuActivity)
                            builder = builder.setFilePath(mFilePath)
                                .setFileSuffix(
                                    SettingsHelper.getInstance()!!.getFileSuffix()
                                )
                                .setOtaDeviceInfo(mOtaDeviceInfo)
                                .setIcCheckEnabled(
                                    SettingsHelper.getInstance()!!
                                        .isDfuChipTypeCheckEnabled()
                                )
                                .setSectionSizeCheckEnabled(
                                    SettingsHelper.getInstance()!!
                                        .isDfuImageSectionSizeCheckEnabled()
                                )
                                .versionCheckEnabled(
                                    SettingsHelper.getInstance()!!.isDfuVersionCheckEnabled(),
                                    SettingsHelper.getInstance()!!.getDfuVersionCheckMode()
                                )
                            mBinInfo = BinFactory.loadImageBinInfo(builder.build())
                        }

                        // Three outcomes follow. Status 4096 is accepted unless its stream list
                        // exists but is empty. Any other status is shown as an error and ends the
                        // activity. A null result leaves the raw path in grey.
                        if (mBinInfo != null) {
                            if (mBinInfo!!.status == 4096) {
                                // A null supportBinInputStreams list is not treated as empty here,
                                // so it falls through to the accepted branch.
                                if (mBinInfo!!.supportBinInputStreams != null
                                    && mBinInfo!!.supportBinInputStreams.size <= 0
                                ) {
                                    mBinInfo = null
                                    mFilePathView!!.setSubTitle(R.string.rtk_dfu_no_available_upload_file)
                                    mFilePathView!!.setSubTextColor(
                                        ContextCompat.getColor(
                                            applicationContext,
                                            R.color.material_red_500
                                        )
                                    )
                                } else {
                                    // The config's file path is set only for an image that passed
                                    // these checks.
                                    getDfuConfig().setFilePath(mFilePath)
                                    mFilePathView!!.setSubTitle(mBinInfo!!.fileName)
                                    mFilePathView!!.setSubTextColor(
                                        ContextCompat.getColor(
                                            applicationContext,
                                            R.color.material_green_500
                                        )
                                    )
                                }
                            } else {
                                mFilePathView!!.setSubTitle(
                                    DfuHelperImpl.parseBinInfoError(
                                        applicationContext,
                                        mBinInfo!!.status
                                    )
                                )
                                mFilePathView!!.setSubTextColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.material_red_500
                                    )
                                )
                                mBinInfo = null
                                // Unlike the empty-stream case above, a non-4096 status finishes
                                // the activity with result 18.
                                updateFailded()
                            }
                        } else {
                            // mBinInfo stays null here, so the next refresh attempts the load
                            // again.
                            mFilePathView!!.setSubTitle(mFilePath)
                            mFilePathView!!.setSubTextColor(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.material_grey_500
                                )
                            )
                        }
                    } catch (e: DfuException) {
                        // The assignment to mBinInfo never completed, so it stays null and the
                        // next refresh retries the load.
                        e.printStackTrace()
                        mFilePathView!!.setSubTitle(
                            DfuHelperImpl.parseErrorCode(
                                this@MuilGattDfuActivity,
                                e.getErrorNumber()
                            )
                        )
                        mFilePathView!!.setSubTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.material_red_500
                            )
                        )
                    }
                } else {
                    // Cached image: only its file name is redrawn, in green.
                    mFilePathView!!.setSubTitle(mBinInfo!!.fileName)
                    mFilePathView!!.setSubTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.material_green_500
                        )
                    )
                }
            }

            // While a process runs, only Stop is visible, disabled in state 524. When idle, only
            // Upload is visible, enabled when both device and image info exist.
            if (isOtaProcessing()) {
                if (mProcessState == 524) {
                    btnStop!!.setEnabled(false)
                } else {
                    btnStop!!.setEnabled(true)
                }
                btnStop!!.setVisibility(View.VISIBLE)
                btnUpload!!.setVisibility(View.GONE)
            } else {
                btnStop!!.setVisibility(View.GONE)
                btnUpload!!.setVisibility(View.VISIBLE)
                if (mOtaDeviceInfo != null && mBinInfo != null) {
                    btnUpload!!.setEnabled(true)
                    // checkFileContent runs on every refresh where both infos exist, not only on
                    // an Upload click.
                    checkFileContent()
                } else {
                    btnUpload!!.setEnabled(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ZLogger.e(e.toString())
        }
    }

    /**
     * The "path" and "device" extras are stored before super.onCreate so they are already in place
     * while the base setup runs. The adapter gets its callback whether or not Bluetooth is
     * enabled, and then a scan is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        ZLogger.v(D, "onCreate")
        val intent = getIntent()
        mFilePath = intent.getStringExtra("path")
        mSelectedDevice = intent.getParcelableExtra("device")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dfu_function)
        setGUI()
        isBLESupported()
        if (!isBLEEnabled()) {
            redirect2EnableBT()
        } else {
            initialize()
        }

        dfuAdapter.initialize(mDfuHelperCallback)
        initScannerPresenter()
        processBackconnect()
    }

    /**
     * Stores the instance in mDfuAdapter as a BluetoothDfuAdapter and casts it back on return, so
     * repeated calls reuse the first instance.
     */
    override fun getDfuAdapter(): GattDfuAdapter {
        if (mDfuAdapter == null) {
            mDfuAdapter = GattDfuAdapter.getInstance(this) as BluetoothDfuAdapter
        }
        return mDfuAdapter as GattDfuAdapter
    }

    override fun onResume() {
        super.onResume()
        // Copied into the static GlobalGatt flag on each resume, so a changed setting applies when
        // the user returns from the settings screen.
        val settingsHelper = SettingsHelper.getInstance()!!
        GlobalGatt.CLOSE_GATT_ENABLED = settingsHelper.isDfuErrorActionCloseGattEnabled
    }

    override fun onPause() {
        // Scanning is stopped before pausing so it does not keep running while the screen is in
        // the background.
        if (mScannerPresenter != null) {
            mScannerPresenter!!.stopScan()
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mScannerPresenter != null) {
            mScannerPresenter!!.onDestroy()
        }
        // Checks the field, not the getter, so destroying the screen never creates an adapter just
        // to close it. abort runs before close.
        if (mDfuAdapter != null) {
            dfuAdapter.abort()
            dfuAdapter.close()
        }
    }

    /**
     * The value 7 is handed to the base class's settings logic as this screen's indicator.
     */
    override fun getSettingsIndicator(): Int {
        return 7
    }

    /**
     * Connects to the device the user picked. The device is recorded and scanning stopped before
     * message 1 is sent and the connection starts.
     */
    override fun connectRemoteDevice(device: BluetoothDevice, hid: Boolean) {
        // connect the device the user selected
        cancelProgressBar()
        mSelectedDevice = device
        if (mScannerPresenter != null) {
            mScannerPresenter!!.stopScan()
        }
        sendMessage(mHandle, 1)
        val builder = ConnectParams.Builder()
            .address(device.address)
            .reconnectTimes(SettingsHelper.getInstance()!!.getDfuMaxReconnectTimes())
            .localName(getDfuConfig().getLocalName())
        // The OTA service UUID is added only when the setting is non-empty. UUID.fromString throws
        // IllegalArgumentException on a malformed value, and nothing here catches it.
        val serviceUUID = SettingsHelper.getInstance()!!.getOtaServiceUUID()
        if (!TextUtils.isEmpty(serviceUUID)) {
            builder.otaServiceUuid(UUID.fromString(serviceUUID))
        }
        dfuAdapter.connectDevice(builder.build()) // connect mode
    }

    /**
     * Builds fresh params on every call, but the presenter is created only once with
     * mScannerCallback. Later calls just reapply the params, so calling this again, as
     * processBackconnect does, is harmless.
     */
    private fun initScannerPresenter() {
        val params = ScannerParams(17)
        params.setScanPeriod(60000)
        if (mScannerPresenter == null) {
            mScannerPresenter =
                LeScannerPresenter(this@MuilGattDfuActivity, params, mScannerCallback)
        }
        mScannerPresenter?.setScannerParams(params)
    }

    /**
     * Starts a scan and shows the "Scanning devices" progress bar. The state callbacks and
     * connectRemoteDevice cancel that bar.
     */
    override fun processBackconnect() {
        super.processBackconnect()
        initScannerPresenter()
        mScannerPresenter?.startScan()
        showProgressBar("Scanning devices")
    }

    /**
     * Must run after setContentView, since every findViewById here relies on the layout being
     * inflated.
     */
    private fun setGUI() {
        mToolbar = findViewById(R.id.toolbar_actionbar)
        mMessageView = findViewById(R.id.mMessageView)
        btnUpload = findViewById(R.id.btnUpload)
        mWorkModeView = findViewById(R.id.mWorkModeView)
        btnStop = findViewById(R.id.btnStop)
        mFilePathView = findViewById(R.id.mFilePathView)
        mDeviceView = findViewById(R.id.mDeviceView)
        fabSettings = findViewById(R.id.fabSettings)
        slidePanelLayout = findViewById(R.id.slidePanelLayout)
        mToolbar!!.title = mTitle
        mToolbar!!.subtitle = mSubTitle
        setSupportActionBar(mToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        mToolbar!!.setNavigationOnClickListener { onBackPressed() }

        // Upload only triggers checkFileContent. Starting the transfer is left to the base class.
        btnUpload!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkFileContent()
            }
        })

        // Stop hides itself at once and aborts. refresh later decides which button is shown again.
        btnStop!!.setOnClickListener {
            btnStop!!.setVisibility(View.GONE)
            dfuAdapter.abort()
        }

        // The work mode can be changed only while idle and after device info is known.
        mWorkModeView!!.setOnClickListener {
            if (!isOtaProcessing() && mOtaDeviceInfo != null) {
                selectWorkMode(true)
            }
        }
        // While idle, the file row opens the chooser until an image is loaded and its info dialog
        // afterwards. During an upgrade it always shows the info dialog.
        mFilePathView!!.setOnClickListener {
            if (!isOtaProcessing()) {
                if (mBinInfo == null) {
                    openFileChooser()
                } else {
                    showFileInfoDialogFragment()
                }
            } else {
                //Check the upload file while the upgrade process
                showFileInfoDialogFragment()
            }
        }
        // The device row follows the same pattern: the device picker while idle without device
        // info, otherwise the device info dialog.
        mDeviceView!!.setOnClickListener {
            if (!isOtaProcessing()) {
                if (mOtaDeviceInfo == null) {
                    selectTargetDevice()
                } else {
                    showDeviceInfoDialogFragment()
                }
            } else {
                //Check the device info while the upgrade process
                showDeviceInfoDialogFragment()
            }
        }
        // Opens the settings pane only if it is closed, so repeated taps do nothing.
        fabSettings!!.setOnClickListener(View.OnClickListener {
            if (!slidePanelLayout!!.isOpen()) {
                slidePanelLayout!!.openPane()
            }
        })
        mMessageView!!.setMessage(null)
    }

    /**
     * use to select target device
     */
    private fun selectTargetDevice() {
        // Drops the current connection and disables the bank link before the picker opens.
        // ScannerActivity is launched with name-required params, SCAN_FILTER set and request code
        // 36.
        mMessageView!!.setMessage(null)
        dfuAdapter.disconnect()
        setBankLinkEnbled(false)
        val params = ScannerParams(17)
        params.setNameNullable(false)
        params.setScanPeriod(60000)
        val intent: Intent = Intent(this@MuilGattDfuActivity, ScannerActivity::class.java)
        intent.putExtra("scannerParams", params)
        intent.putExtra("SCAN_FILTER", true)
        startActivityForResult(intent, 36)
    }

    /**
     * After the base setup, four connection-parameter settings (min interval, max interval,
     * latency and timeout) are packed into the DfuConfig.
     */
    override fun configureDevOps() {
        super.configureDevOps()
        val dfuConfig: DfuConfig = getDfuConfig()
        val connectionParametersBuilder: ConnectionParameters.Builder =
            ConnectionParameters.Builder()
                .minInterval(SettingsHelper.getInstance()!!.getDfuConnectionParameterMinInterval())
                .maxInterval(SettingsHelper.getInstance()!!.getDfuConnectionParameterMaxInterval())
                .latency(SettingsHelper.getInstance()!!.getDfuConnectionParameterLatency())
                .timeout(SettingsHelper.getInstance()!!.getDfuConnectionParameterTimeout())
        dfuConfig.setConnectionParameters(connectionParametersBuilder.build())
    }

    /**
     * Result 18 marks failure. It is reached from onError and from a rejected image status in
     * refresh.
     */
    private fun updateFailded() {
        setResult(18)
        finish()
    }

    /**
     * Result 17 marks success and is reached only from state 258.
     */
    private fun success() {
        setResult(17)
        finish()
    }

    companion object {
        private const val TAG: String = "DfuActivity"
        /**
         * D gates the verbose log in onCreate.
         */
        private const val D: Boolean = true
    }
}
