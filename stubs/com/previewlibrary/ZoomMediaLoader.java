/*
 * Stand-in for the image preview library com.previewlibrary (ZoomPreviewPicture; no registry serves
 * it): a small replacement with only the members the app calls.
 */
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * Holds the image loader that the preview screen uses.
 */
public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader loader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    public IZoomMediaLoader getLoader() {
        if (loader == null) {
            throw new NullPointerException("ZoomMediaLoader loader  no init");
        }
        return loader;
    }
}
