/*
 * Every public method starts from gallery, which fixes images only with GIFs off, the Glide engine
 * and the app's picker style. Each method then adds its own selection, camera, compression and
 * crop settings before forResult opens the picker. The picker loads thumbnails and previews
 * through the single nested GlideEngine, which skips any request whose context
 * ImageLoaderUtils.assertValidRequest refuses and sends very tall pictures to the scrollable
 * long-picture view.
 */
package xfkj.fitpro.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

import xfkj.fitpro.R;

/**
 * Opens the picture picker (PictureSelector) for the app's uses: avatar and feedback pictures, a
 * payment code, and watch-face pictures. The choice comes back to the activity's onActivityResult
 * with request code PictureConfig.CHOOSE_REQUEST (188).
 */
public class PictureSelectorUtils {

    /**
     * Pictures from the gallery or the camera, compressed (LocalMedia.getCompressPath).
     *
     * @param isCrop        crop each picture to a square (LocalMedia.getCutPath)
     * @param isCircle      crop with a round frame, as for an avatar
     * @param selectList    the pictures chosen before, shown as chosen; may be null
     * @param selectionMode PictureConfig.SINGLE (1) or PictureConfig.MULTIPLE (2)
     * @param maxSelectNum  the most pictures that can be chosen
     */
    public static void startPictureSelector(Activity activity, boolean isCrop, boolean isCircle,
                                            List<LocalMedia> selectList, int selectionMode, int maxSelectNum) {
        // Compression is always on here, while cropping, the round dim layer, the frame and the
        // grid follow the flags; a round crop hides the square frame and grid.
        PictureSelectionModel model = gallery(activity)
                .selectionMode(selectionMode)
                .maxSelectNum(maxSelectNum)
                .isCamera(true)
                .isCompress(true)
                .isEnableCrop(isCrop)
                .circleDimmedLayer(isCircle)
                .showCropFrame(!isCircle)
                .showCropGrid(!isCircle)
                .withAspectRatio(1, 1);
        // selectionData is called only with a list, so a null never reaches the picker.
        if (selectList != null) {
            model.selectionData(selectList);
        }
        // All three pickers use the same request code, so the activity cannot tell from the code
        // which picker returned and has to track that itself.
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * One picture from the gallery as it is (LocalMedia.getRealPath), such as a payment code.
     */
    public static void openGallery(Activity activity) {
        // The camera is off, so only pictures already on the phone can be chosen.
        gallery(activity)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(false)
                .isCompress(false)
                .isEnableCrop(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * One picture for a watch face, cropped to the watch screen's shape and size (width by
     * height pixels, LocalMedia.getCutPath).
     */
    public static void startBiaoPanPictureSelector(Activity activity, int width, int height) {
        // Free-style crop is off, so the user cannot change the frame's width:height ratio, e.g.
        // 240 by 240 gives a square frame; compression also stays off for watch-face pictures.
        gallery(activity)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(true)
                .isCompress(false)
                .isEnableCrop(true)
                .freeStyleCropEnabled(false)
                .withAspectRatio(width, height)
                .cropImageWideHigh(width, height)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * This is the base builder shared by all pickers, and each caller has to finish with forResult
     * to open it.
     */
    private static PictureSelectionModel gallery(Activity activity) {
        return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .theme(R.style.picture_default_style)
                .isGif(false);
    }

    /**
     * Loads the picker's pictures with Glide.
     */
    private static final class GlideEngine implements ImageEngine {
        /**
         * One stateless instance serves every picker.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            // Each load first checks the context with ImageLoaderUtils.assertValidRequest and does
            // nothing when it is refused, leaving the view as it was.
            if (!ImageLoaderUtils.assertValidRequest(context)) {
                return;
            }
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            if (!ImageLoaderUtils.assertValidRequest(context)) {
                return;
            }
            // Loads a Bitmap rather than loading straight into a view, so show can check the
            // picture's size before choosing which view displays it.
            Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    // The callback can be null, as when the four-argument overload delegates here.
                    if (callback != null) {
                        callback.onShowLoading();
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A failed load only hides the loading indicator, and both views keep whatever
                    // they already showed.
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    // Glide delivers target callbacks on the main thread, so show can change the
                    // views directly.
                    show(resource, imageView, longImageView);
                }

                // Nothing is held here to release.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }

        @Override
        public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                              SubsamplingScaleImageView longImageView) {
            // The same load without loading callbacks.
            loadImage(context, url, imageView, longImageView, null);
        }

        /**
         * A picture more than three times as tall as wide goes to the long-picture view, which
         * can be zoomed and scrolled.
         */
        private static void show(Bitmap bitmap, ImageView imageView, SubsamplingScaleImageView longImageView) {
            // For example, a 1000x3001 picture counts as long but 1000x3000 does not; without a
            // long view, every picture goes to the ImageView.
            boolean isLong = longImageView != null && bitmap.getHeight() > bitmap.getWidth() * 3;
            // Exactly one of the two views is left visible.
            imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
            if (isLong) {
                longImageView.setVisibility(View.VISIBLE);
                longImageView.setImage(ImageSource.cachedBitmap(bitmap));
            } else {
                if (longImageView != null) {
                    longImageView.setVisibility(View.GONE);
                }
                imageView.setImageBitmap(bitmap);
            }
        }

        @Override
        public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            if (!ImageLoaderUtils.assertValidRequest(context)) {
                return;
            }
            // Folder covers are decoded at 180x180 and center-cropped, with the placeholder shown
            // until they load.
            Glide.with(context).load(url)
                    .apply(new RequestOptions().override(180, 180).centerCrop().placeholder(R.drawable.ic_default_image))
                    .into(imageView);
        }

        @Override
        public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            if (!ImageLoaderUtils.assertValidRequest(context)) {
                return;
            }
            // asGif keeps the animation, although gallery turns GIFs off with isGif(false).
            Glide.with(context).asGif().load(url).into(imageView);
        }

        @Override
        public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
            if (!ImageLoaderUtils.assertValidRequest(context)) {
                return;
            }
            // Grid cells use 200x200 thumbnails, slightly larger than folder covers.
            Glide.with(context).load(url)
                    .apply(new RequestOptions().override(200, 200).centerCrop().placeholder(R.drawable.ic_default_image))
                    .into(imageView);
        }
    }
}
