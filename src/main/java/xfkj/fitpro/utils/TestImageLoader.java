/*
 * Implements the preview library's IZoomMediaLoader with Glide. Each display call loads a path
 * into an ImageView with full disk caching and a default image as both placeholder and error
 * drawable. It then reports success or failure to the library's MySimpleTarget. The two display
 * methods differ only in that still images are center-cropped while the GIF method sets
 * dontAnimate instead. onStop and clearMemory forward the fragment stop and memory-release
 * requests to Glide.
 */
package xfkj.fitpro.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import xfkj.fitpro.R;

public class TestImageLoader implements IZoomMediaLoader {


    @Override
    public void displayImage(final Fragment context, String path, final ImageView imageView, final MySimpleTarget mySimpleTarget) {

        // Glide.with(fragment) ties the request to that fragment's lifecycle, pausing it when the
        // fragment stops and clearing it when the fragment is destroyed.
        Glide.with(context)
                .load(path)
                .apply(
                        new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.ic_default_image)
                                .placeholder(R.drawable.ic_default_image)
                                .centerCrop()
                )
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Failure is reported with a null drawable. Returning false lets Glide
                        // still place the error drawable into the view.
                        mySimpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false leaves Glide to set the loaded drawable on the view
                        // itself; this callback only signals completion.
                        mySimpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);

    }

    @Override
    public void displayGifImage(final Fragment context, String path, final ImageView imageView, final MySimpleTarget mySimpleTarget) {
        Glide.with(context)
                .load(path)
                .apply(
                        new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.ic_default_image)
                                .placeholder(R.drawable.ic_default_image)
                                .dontAnimate()
                )
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The same reporting as the still-image path: a null drawable on failure,
                        // and false so Glide still shows the error image.
                        mySimpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mySimpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(Fragment context) {
        // Pauses the in-progress Glide requests tied to this fragment.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Drops Glide's in-memory caches; Glide requires this call on the main thread.
        Glide.get(c).clearMemory();
    }
}
