/*
 * Stand-in for the banner library's ImageLoader (no registry serves it): what Banner calls to show
 * one image in an ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
