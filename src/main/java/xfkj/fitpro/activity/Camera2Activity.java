/*
 * Watch messages reach handleMsg through the LeReceiver registered in initData, and message 40
 * calls takePhoto, the same method the shutter button uses. takePhoto grabs the preview's current
 * frame, names it after the local time and hands it to savePhoto. savePhoto picks a write path by
 * Android version and reports any failure as an IOException, which takePhoto turns into a toast.
 * onDestroy unregisters the receiver and calls SDKCmdMannager.closeCamera.
 */
package xfkj.fitpro.activity;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import xfkj.fitpro.R;
import xfkj.fitpro.base.NewBaseActivity;
import xfkj.fitpro.bluetooth.SDKCmdMannager;
import xfkj.fitpro.databinding.MyPictureCustomCameraBinding;
import xfkj.fitpro.receiver.LeReceiver;
import xfkj.fitpro.utils.PathUtils;

/**
 * Remote camera: the camera preview (MyCameraView) fills the screen, and a press of the watch's
 * photo key (message 40) or of the shutter button takes the picture shown and saves it to the
 * phone's pictures. The device tab puts the watch in camera mode when it opens this screen; leaving
 * it takes the watch out of camera mode.
 */
public class Camera2Activity extends NewBaseActivity<MyPictureCustomCameraBinding> {
    /**
     * Subfolder of Pictures, used only by the media store path; older versions write to
     * PathUtils.getCameraDir instead.
     */
    private static final String PHOTO_FOLDER = "FitPro";

    private LeReceiver leReceiver;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keeps the preview on screen while the user waits to press the watch key.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        leReceiver = new LeReceiver(this, mHandler);
        // Paired with the unregister in onDestroy, not with pause and resume.
        leReceiver.registerLeReceiver();
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_take_photo).setOnClickListener(v -> takePhoto());
        findViewById(R.id.img_camera_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void handleMsg(Message msg) {
        if (msg.what == 40) {
            takePhoto();
        }
    }

    @Override
    protected void onDestroy() {
        if (leReceiver != null) {
            leReceiver.unregisterLeReceiver();
        }
        // Runs on each destroy, including the one after the back icon's finish.
        SDKCmdMannager.closeCamera();
        super.onDestroy();
    }

    /**
     * Saves the frame the preview shows; there is none while the camera is not running.
     */
    private void takePhoto() {
        // No bitmap is asked for until the view reports itself available; a null frame ends in the
        // failure toast without writing anything.
        Bitmap photo = binding.cameraView.isAvailable() ? binding.cameraView.getBitmap() : null;
        if (photo == null) {
            ToastUtils.showShort(R.string.take_photo_failed);
            return;
        }
        try {
            // The name pattern IMG_yyyyMMdd_HHmmss.jpg uses Locale.US, so the digits are the same
            // whatever the phone's locale.
            savePhoto(photo, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
            ((ImageView) findViewById(R.id.img_last_photo)).setImageBitmap(photo);
            ToastUtils.showShort(R.string.photo_saved);
        } catch (IOException e) {
            Log.e(TAG, "photo not saved", e);
            ToastUtils.showShort(R.string.take_photo_failed);
        }
    }

    /**
     * Into the phone's Pictures (through the media store from Android 10 on, where no storage
     * permission is needed), else into the app's camera folder, which the gallery is told of.
     */
    private void savePhoto(Bitmap photo, String name) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + PHOTO_FOLDER);
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("media store refused " + name);
            }
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                // A null stream and a failed compress both become an IOException, which takePhoto
                // catches; the JPEG quality is 95.
                if (out == null || !photo.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                    throw new IOException("photo not written to " + uri);
                }
            }
        } else {
            File file = new File(PathUtils.getCameraDir(), name);
            // Also true when the file already exists; the stream below then replaces its contents.
            if (!FileUtils.createOrExistsFile(file)) {
                throw new IOException("cannot create " + file);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                if (!photo.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                    throw new IOException("photo not written to " + file);
                }
            }
            // Only this branch asks for a scan; the media store insert above already makes the
            // picture known to the gallery.
            FileUtils.notifySystemToScan(file);
        }
    }
}
