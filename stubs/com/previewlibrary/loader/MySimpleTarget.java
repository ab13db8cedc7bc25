/*
 * Stand-in for the image preview library com.previewlibrary (ZoomPreviewPicture; no registry serves
 * it): a small replacement with only the members the app calls.
 */
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/**
 * Told by the image loader when a preview picture is shown or could not be loaded.
 */
public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
