/*
 * Small replacement for com.yanzhenjie.recyclerview.swipe (SwipeRecyclerView 1.x; the served build
 * is made on the old support library): only the members the app calls.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One button of a row's menu: its background, text, text colour and size (pixels, or
 * ViewGroup.LayoutParams.MATCH_PARENT for the row's height).
 */
public class SwipeMenuItem {
    private final Context mContext;
    private int mBackgroundRes;
    private String mText;
    private int mTextColor = Color.BLACK;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackground(@DrawableRes int resId) {
        mBackgroundRes = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    public SwipeMenuItem setText(@StringRes int resId) {
        mText = mContext.getString(resId);
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        mWidth = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        mHeight = height;
        return this;
    }

    int getBackgroundRes() {
        return mBackgroundRes;
    }

    String getText() {
        return mText;
    }

    int getTextColor() {
        return mTextColor;
    }

    int getWidth() {
        return mWidth;
    }

    int getHeight() {
        return mHeight;
    }
}
