/*
 * Loads banner images: each path goes both to Glide, which loads it into the view through its own
 * request, and straight to setImageURI as a parsed URI.
 */
package com.zenvevex.tianwaifeiqian.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Casts path to String, so a non-String path throws ClassCastException.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        Glide.with(context).load(path).into(imageView);
        imageView.setImageURI(Uri.parse((String) path));
    }
}
