/*
 * Shows a camera2 preview in this TextureView. The camera opens once the view has a surface
 * texture and its window is visible. It closes when the surface is destroyed, the window stops
 * being visible or the view is detached. openCamera picks the camera, preview size and autofocus
 * mode, then sets mWantOpen and asks the CameraManager to open. onOpened then keeps the device and
 * calls startPreview, which builds a capture session on a Surface wrapping the texture and starts
 * a repeating preview request. All callbacks are posted to mHandler, so this view's fields are
 * only touched on the main thread, and configureTransform recomputes the texture matrix whenever
 * size or rotation may have changed.
 */
package xfkj.fitpro.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.TextureView;

import java.util.Collections;

/**
 * Camera preview. While the view is on screen it shows the back camera (or the first camera the
 * device has), filling the view without stretching; it lets the camera go when the window is
 * hidden or the view is removed. With no camera, no CAMERA permission or a camera that fails to
 * open, it stays blank.
 */
public class MyCameraView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "MyCameraView";
    /**
     * Upper bounds used by choosePreviewSize when picking the preview size.
     */
    private static final int MAX_PREVIEW_WIDTH = 1920;
    private static final int MAX_PREVIEW_HEIGHT = 1080;

    // Camera callbacks come on the main thread, where this view's state lives.
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mSession;
    private Surface mPreviewSurface;
    /**
     * Chosen in openCamera. It stays null when the camera lists no SurfaceTexture sizes, and then
     * neither the buffer size nor the transform is touched.
     */
    private Size mPreviewSize;
    /**
     * Recomputed on every open, so a value from an earlier camera never carries over.
     */
    private boolean mAutoFocus;
    // True from an open request until closeCamera; an open that completes after that is undone.
    private boolean mWantOpen;

    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            // Covers an open that finishes late. For example, the window hides after openCamera
            // but before the device arrives: closeCamera has already cleared mWantOpen, so the
            // device is closed here instead of being kept with no surface to draw on.
            if (!mWantOpen || !isAvailable()) {
                camera.close();
                return;
            }
            mCameraDevice = camera;
            startPreview();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            release(camera);
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            Log.w(TAG, "camera error " + error);
            release(camera);
        }

        private void release(CameraDevice camera) {
            camera.close();
            // A callback from an older device must not clear the fields of the current one, so
            // they are reset only when this device is the one held.
            if (camera == mCameraDevice) {
                mCameraDevice = null;
                // The session belonged to the closed device, so only the reference is dropped.
                mSession = null;
            }
        }
    };

    public MyCameraView(Context context) {
        super(context);
        init();
    }

    public MyCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A surface can become available while the window is hidden. The open then waits for
        // onWindowVisibilityChanged.
        if (getWindowVisibility() == VISIBLE) {
            openCamera();
        }
        // openCamera has set mPreviewSize synchronously by now, so the matrix can already be
        // computed for this size.
        configureTransform(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        configureTransform(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        closeCamera();
        // Returning true lets the TextureView release the SurfaceTexture itself once the camera is
        // closed.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The screen going to the background frees the camera for other apps; coming back
        // reopens it on the surface the view still has.
        if (visibility == VISIBLE) {
            // Without a surface, nothing is opened here. onSurfaceTextureAvailable opens the
            // camera when the surface arrives.
            if (isAvailable()) {
                openCamera();
                configureTransform(getWidth(), getHeight());
            }
        } else {
            closeCamera();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Closed before super, while the view is still attached.
        closeCamera();
        super.onDetachedFromWindow();
    }

    private void openCamera() {
        // Both triggers can fire for the same surface, for example surface available and window
        // visible. This guard makes the second call do nothing while an open is pending or done.
        if (mWantOpen) {
            return;
        }
        Context context = getContext();
        // Checks the grant of this process's own pid and uid, which works through Context on every
        // API level.
        if (context.checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid())
                != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "no CAMERA permission, preview stays blank");
            return;
        }
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            String cameraId = chooseCamera(manager);
            if (cameraId == null) {
                Log.w(TAG, "device has no camera");
                return;
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            mPreviewSize = choosePreviewSize(
                    characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP));
            mAutoFocus = false;
            int[] afModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            if (afModes != null) {
                for (int mode : afModes) {
                    if (mode == CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE) {
                        mAutoFocus = true;
                    }
                }
            }
            // Set before the request so that onOpened accepts the device. The catch below clears
            // it again if the request throws.
            mWantOpen = true;
            manager.openCamera(cameraId, mStateCallback, mHandler);
        } catch (CameraAccessException | RuntimeException e) {
            // RuntimeException covers a revoked permission and a camera that disappeared.
            mWantOpen = false;
            Log.w(TAG, "camera not opened", e);
        }
    }

    /**
     * Returns the first back-facing camera in list order, else the first id, else null. For
     * example, with ids "0" (front) and "1" (back) it returns "1", and with only "0" (front) it
     * returns "0".
     */
    private static String chooseCamera(CameraManager manager) throws CameraAccessException {
        String[] ids = manager.getCameraIdList();
        for (String id : ids) {
            Integer facing = manager.getCameraCharacteristics(id)
                    .get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                return id;
            }
        }
        return ids.length > 0 ? ids[0] : null;
    }

    /**
     * The largest preview size no bigger than 1920x1080, else the first one the camera offers.
     */
    private static Size choosePreviewSize(StreamConfigurationMap map) {
        Size[] sizes = map != null ? map.getOutputSizes(SurfaceTexture.class) : null;
        if (sizes == null || sizes.length == 0) {
            return null;
        }
        Size best = null;
        for (Size size : sizes) {
            if (size.getWidth() <= MAX_PREVIEW_WIDTH && size.getHeight() <= MAX_PREVIEW_HEIGHT
                    && (best == null || (long) size.getWidth() * size.getHeight()
                    > (long) best.getWidth() * best.getHeight())) {
                best = size;
            }
        }
        return best != null ? best : sizes[0];
    }

    // The List form of createCaptureSession is the one there is before API 28.
    @SuppressWarnings("deprecation")
    private void startPreview() {
        // A local copy that the session callback compares with mCameraDevice, so it can tell
        // whether this device is still the current one.
        final CameraDevice camera = mCameraDevice;
        SurfaceTexture texture = getSurfaceTexture();
        if (camera == null || texture == null) {
            return;
        }
        if (mPreviewSize != null) {
            // Makes the camera write frames of the chosen size rather than the texture's default
            // size.
            texture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
        }
        configureTransform(getWidth(), getHeight());
        // Kept in mPreviewSurface so closeCamera can release it.
        final Surface surface = new Surface(texture);
        mPreviewSurface = surface;
        try {
            camera.createCaptureSession(Collections.singletonList(surface),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // mCameraDevice is null or another device after closeCamera,
                            // onDisconnected or onError.
                            if (camera != mCameraDevice) {
                                // Closed while the session was being set up.
                                session.close();
                                return;
                            }
                            mSession = session;
                            try {
                                CaptureRequest.Builder builder =
                                        camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                builder.addTarget(surface);
                                if (mAutoFocus) {
                                    builder.set(CaptureRequest.CONTROL_AF_MODE,
                                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                                }
                                // No capture callback is needed; the frames go only to the
                                // texture.
                                session.setRepeatingRequest(builder.build(), null, mHandler);
                            } catch (CameraAccessException | RuntimeException e) {
                                Log.w(TAG, "preview not started", e);
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            // The preview stays blank, and the device stays open until
                            // closeCamera.
                            Log.w(TAG, "preview session not configured");
                        }
                    }, mHandler);
        } catch (CameraAccessException | RuntimeException e) {
            Log.w(TAG, "preview session not created", e);
        }
    }

    /**
     * mWantOpen is cleared first so that an onOpened still on its way closes its device. The
     * surface is released last, after the session and device that draw into it.
     */
    private void closeCamera() {
        mWantOpen = false;
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mPreviewSurface != null) {
            mPreviewSurface.release();
            mPreviewSurface = null;
        }
    }

    /**
     * The camera hands the texture frames already turned upright for the device's natural
     * (portrait) orientation, and the view stretches them to its size. This matrix undoes the
     * stretch, scales the frame to cover the view, and turns it for a rotated display.
     */
    private void configureTransform(int viewWidth, int viewHeight) {
        // Nothing to compute before a preview size is known or while the view has no size.
        if (mPreviewSize == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        Display display = getDisplay();
        // Without a display, which is the case before the view is attached, the natural
        // orientation is assumed.
        int rotation = display != null ? display.getRotation() : Surface.ROTATION_0;
        Matrix matrix = new Matrix();
        float centerX = viewWidth / 2f;
        float centerY = viewHeight / 2f;
        // Frame size as seen in portrait.
        float frameWidth = mPreviewSize.getHeight();
        float frameHeight = mPreviewSize.getWidth();
        // In landscape, the view rectangle is first mapped onto the centred frame, then scaled to
        // cover the view and turned. Rotation 1 gives 90 * (1 - 2) = -90 degrees, and rotation 3
        // gives 90 degrees.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
            RectF frameRect = new RectF(0, 0, frameWidth, frameHeight);
            frameRect.offset(centerX - frameRect.centerX(), centerY - frameRect.centerY());
            matrix.setRectToRect(viewRect, frameRect, Matrix.ScaleToFit.FILL);
            float scale = Math.max(viewHeight / frameWidth, viewWidth / frameHeight);
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else {
            // Example: a 1920x1080 preview gives a 1080x1920 frame. In a 1080x2000 view the scale
            // is max(1, 2000/1920) = 1.0417, so x is scaled by 1.0417 and y by 1920 * 1.0417 /
            // 2000 = 1.0, and the frame's sides are cropped instead of the picture being squeezed.
            float scale = Math.max(viewWidth / frameWidth, viewHeight / frameHeight);
            matrix.setScale(frameWidth * scale / viewWidth, frameHeight * scale / viewHeight,
                    centerX, centerY);
            if (rotation == Surface.ROTATION_180) {
                matrix.postRotate(180, centerX, centerY);
            }
        }
        setTransform(matrix);
    }
}
