/*
 * Drives one firmware upgrade from the screen's controls on the main thread, while downloading and
 * unpacking run on a single worker thread that posts its results back. startUpdate picks the
 * source, upgrade unpacks the file and chooses between the 6620 path and Nordic DFU, and the 6620
 * path then runs as a chain: connect, onServices, sendStart, then onAnswer for each answer until
 * every image is acknowledged. The flag mUpdating is the shared gate: it is set when an upgrade
 * starts and cleared by the first of succeed or fail, so later timeouts, disconnections or
 * listener events are ignored. A single Runnable, re-armed on every command and every data chunk,
 * ends a stalled transfer.
 */
package com.brabevan.omtoolbox.dfu;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brabevan.omtoolbox.R;
import com.brabevan.omtoolbox.dfu6620.Dfu6620Manager;
import com.brabevan.omtoolbox.dfu6620.Dfu6620ManagerCallBacks;
import com.brabevan.omtoolbox.manager.CommandManager;
import com.brabevan.omtoolbox.model.BaseReponse;
import com.brabevan.omtoolbox.model.FirmwareInfo;
import com.brabevan.omtoolbox.network.ApiHelper;
import com.brabevan.omtoolbox.util.CloseUtils;
import com.brabevan.omtoolbox.util.ExecutorsUtils;
import com.brabevan.omtoolbox.util.FileUtils;
import com.brabevan.omtoolbox.util.LogUtils;
import com.brabevan.omtoolbox.util.SPUtils;
import com.brabevan.omtoolbox.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The toolbox's upgrade screen for one device (address in the "address" extra): the firmware comes
 * from a local file (the files of the toolbox's folder) or from the server (latest firmware of a
 * chip model), and "upgrade" sends it.
 * <p>
 * A 6620 package (a zip whose folders hold patch_, cfg_/config_, app_ and user_ .bin images) goes
 * over the chip's OTA service (Constant.UUID) through Dfu6620Manager: for each image, in the order
 * patch, cfg, app, user, the command {0x01, type, length (4 bytes LE), CRC-32 (4 bytes LE)} on the
 * command channel, answered {0x01, 0} (other status: refused); the image on the data channel; then
 * {0x02, type}, answered {0x02, 0} when the image arrived whole (other status: refused). After the
 * last image {0x03} tells the chip to restart. A device that only offers the ISP service is first
 * sent CommandManager.enterOta() there and upgraded once it comes back with its OTA service. Any
 * other zip holding a manifest.json is a Nordic DFU package, sent by DfuService. The chip has to
 * answer each command within 10 s.
 * <p>
 * Subclasses choose the device, the files, and what success and failure do.
 */
public class DfuActivity extends AppCompatActivity {
    private static final String TAG = "DfuActivity";
    /**
     * Extra with the device's address when the screen is opened on its own.
     */
    public static final String EXTRA_ADDRESS = "address";
    /**
     * Extra with the firmware file to send; without it a file of getOtaFiles is chosen.
     */
    public static final String EXTRA_PATH = "path";
    /**
     * Folder, under external storage, of the toolbox's own files and temporary unpacking.
     */
    private static final String DIR = "OMToolbox";
    /**
     * Milliseconds allowed for each answer; start6620 doubles this to 20 s to cover connecting and
     * service discovery before the first command.
     */
    private static final long ANSWER_TIMEOUT = 10 * 1000;
    /**
     * Bytes per write on the data channel; a 1300-byte image goes out as 512, 512 and 276.
     */
    private static final int CHUNK = 512;
    /**
     * Image types of a 6620 package (keys of Dfu6620Manager.getDfuDatas), in sending order.
     */
    private static final int[] SECTION_ORDER = {5, 4, 3, 0};

    Toolbar toolbar;
    TextView tv_device_name;
    TextView tv_device_address;
    RadioButton rb_net;
    RelativeLayout rl_chip_model;
    EditText et_chip_model;
    Button btn_sure;
    RelativeLayout rl_dfu_file;
    TextView tv_dfu_file_name;
    ImageView iv_file_expload;
    TextView tv_update_desc;
    RadioButton rb_local;
    TableLayout tl_file;
    TextView tv_file_name;
    TextView tv_file_size;
    TextView tv_file_status;
    Button btn_select_file;
    Button btn_update;

    /**
     * The local firmware files offered; null or empty when there is none.
     */
    protected List<File> mSourceFiles;
    /**
     * Set by showFile; it may name a file that no longer exists, which startUpdate reports as a
     * failure.
     */
    private File mSelectedFile;
    /**
     * Newest firmware from the last server query; null until a query returns data.
     */
    private FirmwareInfo mNetFirmware;

    private Unbinder mUnbinder;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = ExecutorsUtils.newSingleThreadPool();
    /**
     * Created on the first 6620 upgrade and reused afterwards; fail and onDestroy disconnect
     * through it.
     */
    private Dfu6620Manager mManager;
    private BluetoothDevice mDevice;
    /**
     * True from the start of an upgrade until succeed or fail; it blocks a second start and
     * silences late events.
     */
    private boolean mUpdating;
    /**
     * Set once enterOta has been sent, so a device that reconnects still without its OTA service
     * fails instead of being sent the command again.
     */
    private boolean mEnteringOta;

    // The 6620 transfer.
    private final List<Integer> mSections = new ArrayList<>();
    /**
     * Images by type, as unpacked; mSections holds only the types actually sent, in SECTION_ORDER.
     */
    private Map<Integer, byte[]> mImages;
    /**
     * Index into mSections of the image being sent.
     */
    private int mSectionIndex;
    /**
     * mTotalBytes and mSentBytes are the two sides of the progress percentage: bytes of all images
     * to send, and bytes written so far.
     */
    private long mTotalBytes;
    private long mSentBytes;

    /**
     * Posted with a delay and cancelled by armTimeout, succeed and fail, so it only fires when the
     * chip has been silent for the whole window.
     */
    private final Runnable mTimeout = () -> fail(getString(R.string.fw_no_answer));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_om_dfu);
        mUnbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(R.string.om_dfu_title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        String address = getBleMacAddress();
        tv_device_address.setText(address);
        // A missing or invalid address leaves mDevice null; the screen still opens, and
        // startUpdate then fails with no device.
        if (BluetoothAdapter.checkBluetoothAddress(address)) {
            mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            tv_device_name.setText(mDevice.getName());
        }
        rb_local.setOnCheckedChangeListener((buttonView, isChecked) -> showSource());
        rb_net.setOnCheckedChangeListener((buttonView, isChecked) -> showSource());
        et_chip_model.setText(SPUtils.getString(this, SPUtils.CHIP_MODEL, ""));
        // Registered for the whole life of the screen; its events only have an effect while
        // mUpdating is set.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
        // Must run before showSource, and before any subclass code in onCreate that reads
        // mSourceFiles.
        loadLocalFiles();
        showSource();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending post, including the timeout and queued answers, so none of them run
        // on a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
        if (mManager != null) {
            // Detached before disconnecting so the manager's later callbacks no longer reach this
            // screen.
            mManager.setDfu6620ManagerCallBacks(null);
            mManager.disconnect().enqueue();
        }
        // Asks the worker to stop, interrupting a download or unpack that is in progress.
        mExecutor.shutdownNow();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public void onClick(View view) {
        // Dispatches by view id; clicks on other views are ignored.
        int id = view.getId();
        if (id == R.id.btn_sure) {
            queryFirmware();
        } else if (id == R.id.iv_file_expload) {
            // Toggles the update description and flips the arrow to match its new state.
            boolean shown = tv_update_desc.getVisibility() == View.VISIBLE;
            tv_update_desc.setVisibility(shown ? View.GONE : View.VISIBLE);
            iv_file_expload.setImageResource(shown ? android.R.drawable.arrow_down_float
                    : android.R.drawable.arrow_up_float);
        } else if (id == R.id.btn_select_file) {
            selectFile();
        } else if (id == R.id.btn_update) {
            startUpdate();
        }
    }

    // ------------------------------------------------------------------ what subclasses choose

    /**
     * Address of the device to upgrade.
     */
    protected String getBleMacAddress() {
        // Null when the extra is missing, which onCreate treats as having no device.
        return getIntent().getStringExtra(EXTRA_ADDRESS);
    }

    /**
     * The local firmware files to choose from.
     */
    protected List<File> getOtaFiles() {
        // Only regular files directly inside the toolbox folder are listed, and subfolders are
        // skipped; a failed listing gives an empty list rather than null.
        File dir = new File(FileUtils.createTmpDir(this, DIR));
        File[] files = dir.listFiles(File::isFile);
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /**
     * The Uri the file is read through.
     */
    protected Uri file2Uri(File file) {
        // Both the unpacking and Nordic DFU read the file through this Uri.
        return Uri.fromFile(file);
    }

    /**
     * There is no firmware file to send.
     */
    protected void fileIsEmpty() {
        ToastUtils.showSingleToast(this, getString(R.string.om_dfu_no_file));
    }

    protected void otaUpdateSucess() {
        ToastUtils.showSingleToast(this, getString(R.string.fw_status_success));
    }

    protected void otaUpdateFailed() {
        // Shows the status text that fail has just written, so the toast carries the reason.
        ToastUtils.showSingleToast(this, tv_file_status.getText().toString());
    }

    /**
     * The upgrade ended; called before otaUpdateSucess or otaUpdateFailed.
     */
    protected void onUpdateResult(boolean success) {
    }

    /**
     * Progress of the running upgrade, 0 to 100.
     */
    protected void onOtaProgress(int percent) {
        tv_file_status.setText(getString(R.string.fw_status_upgrading, percent));
    }

    // ------------------------------------------------------------------ source of the firmware

    private void showSource() {
        // Server mode shows the chip model field, plus the firmware entry once a query has found
        // one; local mode shows the file table and enables the select button.
        boolean net = rb_net.isChecked();
        rl_chip_model.setVisibility(net ? View.VISIBLE : View.GONE);
        rl_dfu_file.setVisibility(net && mNetFirmware != null ? View.VISIBLE : View.GONE);
        tl_file.setVisibility(net ? View.GONE : View.VISIBLE);
        btn_select_file.setEnabled(!net);
    }

    /**
     * Reads the offered files and selects the file of the "path" extra when there is one, else
     * the first package (a .zip), else the first file.
     */
    protected void loadLocalFiles() {
        mSourceFiles = getOtaFiles();
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // The extra wins even when its file is missing; showFile then marks the file as missing
        // and startUpdate refuses it.
        if (!TextUtils.isEmpty(path)) {
            showFile(new File(path));
            return;
        }
        // With no files offered and no extra, the selection is cleared and the subclass is told.
        if (mSourceFiles == null || mSourceFiles.isEmpty()) {
            showFile(null);
            fileIsEmpty();
            return;
        }
        // Example: [a.bin, b.zip, c.zip] picks b.zip, while [a.bin, b.hex] falls back to a.bin.
        File chosen = mSourceFiles.get(0);
        for (File file : mSourceFiles) {
            if (file.getName().toLowerCase().endsWith(".zip")) {
                chosen = file;
                break;
            }
        }
        showFile(chosen);
    }

    private void showFile(File file) {
        mSelectedFile = file;
        tv_file_name.setText(file == null ? "" : file.getName());
        // A missing file reports a length of 0, which is shown as a zero size.
        tv_file_size.setText(file == null ? "" : Formatter.formatFileSize(this, file.length()));
        if (file == null) {
            tv_file_status.setText(R.string.om_dfu_no_file);
        } else if (!file.isFile()) {
            tv_file_status.setText(getString(R.string.fw_file_missing, file.getPath()));
        } else {
            tv_file_status.setText(R.string.fw_status_ready);
        }
    }

    private void selectFile() {
        if (mSourceFiles == null || mSourceFiles.isEmpty()) {
            fileIsEmpty();
            return;
        }
        String[] names = new String[mSourceFiles.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mSourceFiles.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.om_dfu_select_file)
                .setItems(names, (dialog, which) -> showFile(mSourceFiles.get(which)))
                .show();
    }

    /**
     * Asks the server for the firmware of the chip model typed in and shows the newest one.
     */
    private void queryFirmware() {
        final String chipModel = et_chip_model.getText().toString().trim();
        if (TextUtils.isEmpty(chipModel)) {
            ToastUtils.showSingleToast(this, getString(R.string.om_dfu_chip_model_empty));
            return;
        }
        // The model is saved before the request so the field is filled in the next time the screen
        // opens.
        SPUtils.putString(this, SPUtils.CHIP_MODEL, chipModel);
        // Stays disabled until onError or onComplete, so only one query runs at a time.
        btn_sure.setEnabled(false);
        ApiHelper.get_firmware_infos(new Observer<BaseReponse<List<FirmwareInfo>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseReponse<List<FirmwareInfo>> reponse) {
                // Each answer replaces the previous result; a failed or empty answer clears it and
                // hides the server entry.
                mNetFirmware = null;
                if (reponse.isSuccess() && reponse.getData() != null) {
                    for (FirmwareInfo info : reponse.getData()) {
                        // The comparison is strictly greater, so among equal versions the first
                        // one listed is kept; versions 3, 5, 5 pick the first 5.
                        if (mNetFirmware == null || info.getFirmware_version() > mNetFirmware.getFirmware_version()) {
                            mNetFirmware = info;
                        }
                    }
                }
                if (mNetFirmware == null) {
                    ToastUtils.showSingleToast(DfuActivity.this, getString(R.string.om_dfu_no_firmware));
                } else {
                    tv_dfu_file_name.setText(getString(R.string.om_dfu_net_file, mNetFirmware.getProject_name(),
                            mNetFirmware.getFirmware_version()));
                    tv_update_desc.setText(mNetFirmware.getUpdate_desc());
                }
                // Refreshes visibility so the server file row appears or disappears with the new
                // result.
                showSource();
            }

            @Override
            public void onError(Throwable e) {
                btn_sure.setEnabled(true);
                ToastUtils.showSingleToast(DfuActivity.this, getString(R.string.fw_status_failed, String.valueOf(e.getMessage())));
            }

            @Override
            public void onComplete() {
                btn_sure.setEnabled(true);
            }
        }, chipModel);
    }

    // ------------------------------------------------------------------ upgrade

    /**
     * Sends the chosen firmware: the server's one (downloaded first) when "server" is chosen,
     * else the selected local file.
     */
    protected void startUpdate() {
        // A second tap while an upgrade runs is ignored.
        if (mUpdating) {
            return;
        }
        if (mDevice == null) {
            // mUpdating is set first because fail ignores calls when no upgrade is running; fail
            // then clears it again.
            mUpdating = true;
            fail(getString(R.string.fw_no_device));
            return;
        }
        if (rb_net.isChecked()) {
            // Returns without setting mUpdating, so the user can run a query and try again.
            if (mNetFirmware == null) {
                ToastUtils.showSingleToast(this, getString(R.string.om_dfu_no_firmware));
                return;
            }
            mUpdating = true;
            setBusy(true);
            tv_file_status.setText(R.string.om_dfu_downloading);
            final String url = mNetFirmware.getUrl();
            // The download runs on the worker, and its result, a File or null, is handed back to
            // the main thread.
            mExecutor.execute(() -> {
                File file = download(url);
                mHandler.post(() -> {
                    if (file == null) {
                        fail(getString(R.string.om_dfu_download_failed));
                    } else {
                        upgrade(file);
                    }
                });
            });
            return;
        }
        if (mSelectedFile == null) {
            fileIsEmpty();
            return;
        }
        if (!mSelectedFile.isFile()) {
            // Same pattern as for a missing device: the flag is set so that fail reports, and fail
            // clears it.
            mUpdating = true;
            fail(getString(R.string.fw_file_missing, mSelectedFile.getPath()));
            return;
        }
        mUpdating = true;
        setBusy(true);
        upgrade(mSelectedFile);
    }

    /**
     * Blocking, so it runs on the worker. It returns null on an HTTP error, an empty body or any
     * exception.
     */
    private File download(String url) {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // Only the last path component becomes the file name, and an empty name, "." or ".."
            // becomes firmware.zip. Example: a URL ending in /fw/v2.zip saves as v2.zip in the
            // toolbox folder, replacing any file of that name.
            String name = Uri.parse(url).getLastPathSegment();
            name = name == null ? null : new File(name).getName();
            File file = new File(FileUtils.createTmpDir(this, DIR),
                    TextUtils.isEmpty(name) || name.equals(".") || name.equals("..") ? "firmware.zip" : name);
            in = response.body().byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            LogUtils.e(TAG, "download failed: " + e.getMessage());
            return null;
        } finally {
            // Closes both streams however the method ends.
            CloseUtils.closeIO(in, out);
        }
    }

    /**
     * Unpacks the file off the main thread and sends it the way its kind needs.
     */
    private void upgrade(final File file) {
        // Status and progress are reset on the main thread before the worker starts.
        tv_file_status.setText(R.string.fw_status_reading);
        onOtaProgress(0);
        final Uri uri = file2Uri(file);
        mExecutor.execute(() -> {
            Map<Integer, byte[]> images;
            try {
                // Unpacks into the toolbox's tmp folder and returns the images by type; null, an
                // empty map and an exception are all handled below as "no 6620 images".
                images = Dfu6620Manager.getInstance(this).getDfuDatas(this, DIR + "/tmp", null, uri);
            } catch (RuntimeException e) {
                // The file could not be read or unpacked: the upgrade fails below.
                LogUtils.e(TAG, "cannot unpack " + file + ": " + e);
                images = null;
            }
            final Map<Integer, byte[]> sections = images;
            // The Nordic check runs only when no 6620 image was found, so a zip holding both kinds
            // goes the 6620 way.
            boolean nordic = (images == null || images.isEmpty()) && isNordicPackage(file);
            mHandler.post(() -> {
                // The screen may have closed while the worker ran; in that case nothing is
                // started.
                if (isFinishing()) {
                    return;
                }
                if (sections != null && !sections.isEmpty()) {
                    start6620(sections);
                } else if (nordic) {
                    startNordicDfu(uri);
                } else {
                    fail(getString(R.string.fw_file_invalid));
                }
            });
        });
    }

    private static boolean isNordicPackage(File file) {
        // Any readable zip with a top-level manifest.json counts as a Nordic package; a file that
        // is not a zip, or cannot be opened, does not.
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry manifest = zip.getEntry("manifest.json");
            return manifest != null;
        } catch (Exception e) {
            return false;
        }
    }

    private void startNordicDfu(Uri uri) {
        tv_file_status.setText(R.string.fw_status_connecting);
        // The DFU service connects on its own; progress and the outcome arrive through
        // mDfuProgressListener.
        new DfuServiceInitiator(mDevice.getAddress())
                .setDeviceName(mDevice.getName())
                .setKeepBond(true)
                .setZip(uri)
                .start(this, DfuService.class);
    }

    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed,
                                      int currentPart, int partsTotal) {
            // Passes the library's percentage straight through.
            onOtaProgress(percent);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            succeed();
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            fail(getString(R.string.fw_status_aborted));
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            // The library's message becomes the failure reason.
            fail(message);
        }
    };

    /**
     * Keeps the images that are present and non-empty, in SECTION_ORDER, and sums their sizes.
     * Example: patch 1000 bytes, no cfg, app 3000 and an empty user image give mSections [5, 3]
     * and a total of 4000.
     */
    private void start6620(Map<Integer, byte[]> images) {
        mImages = images;
        mSections.clear();
        mTotalBytes = 0;
        mSentBytes = 0;
        for (int type : SECTION_ORDER) {
            byte[] image = images.get(type);
            if (image != null && image.length > 0) {
                mSections.add(type);
                mTotalBytes += image.length;
            }
        }
        if (mSections.isEmpty()) {
            fail(getString(R.string.fw_file_invalid));
            return;
        }
        mSectionIndex = 0;
        tv_file_status.setText(R.string.fw_status_connecting);
        if (mManager == null) {
            mManager = Dfu6620Manager.getInstance(this);
        }
        // The callbacks are set on every start so the manager reports to this screen.
        mManager.setDfu6620ManagerCallBacks(mCallBacks);
        // Up to three retries 200 ms apart; a final connection failure ends the upgrade. The
        // services found arrive later through isRequiredServiceSupported.
        mManager.connect(mDevice).retry(3, 200).useAutoConnect(false)
                .fail((device, status) -> fail(getString(R.string.fw_disconnected)))
                .enqueue();
        // This first deadline covers connecting and discovery; sendStart replaces it with the 10 s
        // answer window.
        mHandler.postDelayed(mTimeout, ANSWER_TIMEOUT * 2);
    }

    private final Dfu6620ManagerCallBacks mCallBacks = new Dfu6620ManagerCallBacks() {
        @Override
        public void isRequiredServiceSupported(boolean otaService, boolean ispService) {
            // Every manager callback is posted to the main looper, so the transfer state is only
            // read and changed there.
            mHandler.post(() -> onServices(otaService, ispService));
        }

        @Override
        public void onDataSent(BluetoothDevice device, Data data, int from) {
            // Only writes that the manager tags 2 count towards progress; the size is read now,
            // before the post.
            if (from == 2 && data != null) {
                final int size = data.size();
                mHandler.post(() -> {
                    mSentBytes += size;
                    if (mUpdating && mTotalBytes > 0) {
                        // Each chunk that goes out re-arms the timeout, so a long image is not cut
                        // off while data is still flowing.
                        armTimeout();
                        // Capped at 99 so that 100 is only shown by succeed. Example: 1536 of 4000
                        // bytes gives 38.
                        onOtaProgress((int) Math.min(99, mSentBytes * 100 / mTotalBytes));
                    }
                });
            }
        }

        @Override
        public void onDataReceived(BluetoothDevice device, Data data, int from) {
            // The value is taken out of Data before posting; a null Data gives null, which
            // onAnswer ignores.
            final byte[] value = data == null ? null : data.getValue();
            mHandler.post(() -> onAnswer(value, from));
        }
    };

    private void onServices(boolean otaService, boolean ispService) {
        // Services can still be reported by a reconnect after the upgrade has ended; these are
        // ignored.
        if (!mUpdating) {
            return;
        }
        // A device offering both services is upgraded directly over OTA.
        if (otaService) {
            // Notifications are switched on by the manager's initialize, queued before this.
            mHandler.post(this::sendStart);
        } else if (ispService && !mEnteringOta) {
            // The chip restarts into its OTA mode; the link drops and is opened again.
            mEnteringOta = true;
            mManager.writeData(CommandManager.getInstance(this).enterOta());
            // After 1 s the link is closed and, once it has closed, opened again with up to three
            // retries 500 ms apart; the services found then come back to this method.
            mHandler.postDelayed(() -> mManager.disconnect().done(d ->
                    mManager.connect(mDevice).retry(3, 500).useAutoConnect(false).enqueue()).enqueue(), 1000);
        } else {
            // This branch is also reached on the second pass when the device still has no OTA
            // service.
            fail(getString(R.string.fw_unsupported));
        }
    }

    /**
     * Opens the current image with ten bytes: opcode 0x01, the type, then the length and the
     * CRC-32, both little-endian. Example: a 1300-byte image of type 5 starts 01 05 14 05 00 00,
     * followed by the four CRC bytes.
     */
    private void sendStart() {
        int type = mSections.get(mSectionIndex);
        byte[] image = mImages.get(type);
        CRC32 crc = new CRC32();
        crc.update(image);
        byte[] cmd = new byte[10];
        cmd[0] = 0x01;
        cmd[1] = (byte) type;
        putInt(cmd, 2, image.length);
        // The CRC is an unsigned 32-bit value held in a long; the cast keeps its low 32 bits,
        // which are exactly the four bytes sent.
        putInt(cmd, 6, (int) crc.getValue());
        armTimeout();
        mManager.writeOtaCmd(cmd);
    }

    private void onAnswer(byte[] value, int from) {
        // Only answers that the manager tags 1 are handled, and only while an upgrade runs;
        // opcodes other than 0x01 and 0x02 fall through untouched.
        if (!mUpdating || from != 1 || value == null || value.length < 1) {
            return;
        }
        int op = value[0] & 0xFF;
        // A one-byte answer counts as status 0.
        int status = value.length > 1 ? value[1] & 0xFF : 0;
        if (op == 0x01) {
            if (status != 0) {
                fail(getString(R.string.fw_rejected));
                return;
            }
            int type = mSections.get(mSectionIndex);
            byte[] image = mImages.get(type);
            // Queues the whole image in CHUNK-sized writes, then the 0x02 end command; the chip's
            // 0x02 answer then confirms the image.
            for (int offset = 0; offset < image.length; offset += CHUNK) {
                mManager.writeOtaData(Arrays.copyOfRange(image, offset, Math.min(image.length, offset + CHUNK)));
            }
            armTimeout();
            mManager.writeOtaCmd(new byte[]{0x02, (byte) type});
        } else if (op == 0x02) {
            if (status != 0) {
                fail(getString(R.string.fw_rejected));
                return;
            }
            // Moves on to the next image; after the last one it sends 0x03 and finishes at once,
            // without waiting for an answer to it.
            mSectionIndex++;
            if (mSectionIndex < mSections.size()) {
                sendStart();
            } else {
                // Cancelled before 0x03 because no answer to that command is awaited.
                mHandler.removeCallbacks(mTimeout);
                mManager.writeOtaCmd(new byte[]{0x03});
                succeed();
            }
        }
    }

    private void armTimeout() {
        // Removing before posting keeps a single pending deadline; each call pushes it 10 s ahead.
        mHandler.removeCallbacks(mTimeout);
        mHandler.postDelayed(mTimeout, ANSWER_TIMEOUT);
    }

    /**
     * Writes value little-endian, low byte first: 0x12345678 becomes 78 56 34 12.
     */
    private static void putInt(byte[] target, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            target[offset + i] = (byte) (value >> (8 * i));
        }
    }

    private void setBusy(boolean busy) {
        btn_update.setEnabled(!busy);
        // The select button stays off in server mode even when idle, matching showSource.
        btn_select_file.setEnabled(!busy && !rb_net.isChecked());
        rb_local.setEnabled(!busy);
        rb_net.setEnabled(!busy);
    }

    private void succeed() {
        // Runs once per upgrade: this check drops a second success, or a success after fail.
        if (!mUpdating) {
            return;
        }
        mUpdating = false;
        mHandler.removeCallbacks(mTimeout);
        onOtaProgress(100);
        tv_file_status.setText(R.string.fw_status_success);
        setBusy(false);
        onUpdateResult(true);
        otaUpdateSucess();
    }

    private void fail(String reason) {
        // Same once-only rule as succeed.
        if (!mUpdating) {
            return;
        }
        mUpdating = false;
        mHandler.removeCallbacks(mTimeout);
        LogUtils.e(TAG, "upgrade failed: " + reason);
        tv_file_status.setText(getString(R.string.fw_status_failed, reason));
        setBusy(false);
        // The manager link, if one was ever made, is closed on any failure, including a Nordic
        // one.
        if (mManager != null) {
            mManager.disconnect().enqueue();
        }
        // onUpdateResult runs before otaUpdateFailed, so a subclass records its result first.
        onUpdateResult(false);
        otaUpdateFailed();
    }
}
