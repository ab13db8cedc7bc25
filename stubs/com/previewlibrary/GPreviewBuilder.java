/*
 * Stand-in for the image preview library com.previewlibrary (ZoomPreviewPicture; no registry serves
 * it): a small replacement with only the members the app calls.
 */
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens GPreviewActivity on a list of pictures.
 */
public final class GPreviewBuilder {
    static final String KEY_IMAGE_PATHS = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_TYPE = "type";
    static final String KEY_SING_FLING = "isSingleFling";
    static final String KEY_DRAG = "isDrag";

    /**
     * How the preview shows which picture of the list is on screen.
     */
    public enum IndicatorType {
        Dot, Number
    }

    private final Activity mContext;
    private final Intent intent = new Intent();

    private GPreviewBuilder(Activity activity) {
        mContext = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        intent.putParcelableArrayListExtra(KEY_IMAGE_PATHS, new ArrayList<>(imgUrls));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    /**
     * Whether a tap on the picture closes the preview.
     */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(KEY_SING_FLING, isSingleFling);
        return this;
    }

    /**
     * Whether the picture can be dragged down to close the preview; this stand-in has no drag.
     */
    public GPreviewBuilder setDrag(boolean isDrag) {
        intent.putExtra(KEY_DRAG, isDrag);
        return this;
    }

    public void start() {
        intent.setClass(mContext, GPreviewActivity.class);
        mContext.startActivity(intent);
    }
}
