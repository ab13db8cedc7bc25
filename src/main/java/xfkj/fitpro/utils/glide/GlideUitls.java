/*
 * Loads images in two steps, and every public overload follows the same order. It first asks
 * request() for a builder and returns without touching the ImageView when that gives null. Only
 * then does it add options such as the placeholder or the circle crop before into(). request() is
 * the single place where the context is checked, so new overloads should also go through it.
 */
package xfkj.fitpro.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures into ImageViews with Glide; the source may be a local file path or a web address.
 * Loads for an activity that is already finishing are skipped, as Glide refuses them.
 */
public class GlideUitls {

    public static void loadLocal(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> builder = request(context, url);
        if (builder != null) {
            builder.into(imageView);
        }
    }

    /**
     * Shows errorResId while loading and when the picture cannot be had.
     */
    public static void loadLocal(Context context, String url, @DrawableRes int errorResId, ImageView imageView) {
        RequestBuilder<Drawable> builder = request(context, url);
        if (builder != null) {
            builder.apply(new RequestOptions().placeholder(errorResId).error(errorResId)).into(imageView);
        }
    }

    /**
     * isCircle crops the picture to a circle, as for a round watch screen.
     */
    public static void loadLocal(Context context, String url, ImageView imageView, boolean isCircle) {
        RequestBuilder<Drawable> builder = request(context, url);
        if (builder != null) {
            if (isCircle) {
                // apply returns the builder to use, so the result is kept and passed on to into().
                builder = builder.apply(RequestOptions.circleCropTransform());
            }
            builder.into(imageView);
        }
    }

    private static RequestBuilder<Drawable> request(Context context, String url) {
        // Only Activity contexts are checked; any other context, such as the application's, always
        // goes on to Glide.with. A null result tells the caller to skip the load.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return null;
        }
        return Glide.with(context).load(url);
    }
}
