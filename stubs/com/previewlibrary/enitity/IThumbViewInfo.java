/*
 * Stand-in for the image preview library com.previewlibrary (ZoomPreviewPicture; no registry serves
 * it): a small replacement with only the members the app calls.
 */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * One picture to preview: its address, and the screen bounds of its thumbnail (may be null).
 */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
