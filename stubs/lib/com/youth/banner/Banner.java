/*
 * Stand-in for the banner library's Banner view (no registry serves it): start() makes an
 * ImageView for each image, has the ImageLoader display it, and shows them in turn.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Shows one ImageView at a time, toggling visibility every three seconds with no swiping or
 * indicator, unlike the library's Banner, which pages its images through a ViewPager.
 */
public class Banner extends FrameLayout {
    private static final int DELAY_MILLIS = 3000;
    private ImageLoader imageLoader;
    private List<?> images;
    private int current;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            current = (current + 1) % getChildCount();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
            }
            postDelayed(this, DELAY_MILLIS);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void start() {
        removeCallbacks(turn);
        removeAllViews();
        for (Object path : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), path, imageView);
            addView(imageView);
        }
        current = -1;
        if (!images.isEmpty()) {
            turn.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
