/*
 * Stand-in for the image preview library com.previewlibrary (ZoomPreviewPicture; no registry serves
 * it): a small replacement with only the members the app calls.
 */
package com.previewlibrary;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of the pictures GPreviewBuilder gave, loaded through the app's loader
 * (ZoomMediaLoader), with dots or "n/total" below them.
 */
public class GPreviewActivity extends FragmentActivity {
    private List<IThumbViewInfo> mImages;
    private GPreviewBuilder.IndicatorType mType;
    private TextView mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> images = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        mImages = images == null ? new ArrayList<>() : images;
        Object type = getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE);
        mType = type instanceof GPreviewBuilder.IndicatorType ? (GPreviewBuilder.IndicatorType) type
                : GPreviewBuilder.IndicatorType.Dot;
        boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SING_FLING, false);
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(16);
        int margin = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = margin;
        root.addView(mIndicator, indicatorParams);
        setContentView(root);

        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int index) {
                return PhotoFragment.newInstance(mImages.get(index).getUrl(), singleFling);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndicator(index);
            }
        });
        if (position >= 0 && position < mImages.size()) {
            pager.setCurrentItem(position, false);
        }
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int index) {
        if (mImages.size() <= 1) {
            mIndicator.setVisibility(View.GONE);
            return;
        }
        if (mType == GPreviewBuilder.IndicatorType.Number) {
            mIndicator.setText((index + 1) + "/" + mImages.size());
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < mImages.size(); i++) {
                dots.append(i == index ? '\u25CF' : '\u25CB');
                if (i < mImages.size() - 1) {
                    dots.append(' ');
                }
            }
            mIndicator.setText(dots);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(getApplicationContext());
    }

    /**
     * One picture, loaded with the app's loader; a spinner shows until it is there.
     */
    public static class PhotoFragment extends Fragment {
        private static final String KEY_URL = "url";

        static PhotoFragment newInstance(String url, boolean singleFling) {
            PhotoFragment fragment = new PhotoFragment();
            Bundle args = new Bundle();
            args.putString(KEY_URL, url);
            args.putBoolean(GPreviewBuilder.KEY_SING_FLING, singleFling);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout layout = new FrameLayout(inflater.getContext());
            // This stub shows the picture in a plain ImageView scaled to fit, with no pinch zoom
            // and no animation out of the thumbnail's bounds. The library's preview, as its name
            // says, lets the picture be zoomed.
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar progress = new ProgressBar(inflater.getContext());
            layout.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            Bundle args = requireArguments();
            if (args.getBoolean(GPreviewBuilder.KEY_SING_FLING)) {
                imageView.setOnClickListener(v -> requireActivity().finish());
            }
            ZoomMediaLoader.getInstance().getLoader().displayImage(this, args.getString(KEY_URL), imageView,
                    new com.previewlibrary.loader.MySimpleTarget() {
                        @Override
                        public void onResourceReady() {
                            progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            progress.setVisibility(View.GONE);
                            if (errorDrawable != null) {
                                imageView.setImageDrawable(errorDrawable);
                            }
                        }
                    });
            return layout;
        }

        @Override
        public void onStop() {
            super.onStop();
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
        }
    }
}
