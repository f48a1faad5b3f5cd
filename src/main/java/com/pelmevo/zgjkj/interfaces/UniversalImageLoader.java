/*
 * Implements ImageLoader on the Universal Image Loader singleton. An empty URL clears the view,
 * and any other URL is handed to the library to load into it.
 */
package com.pelmevo.zgjkj.interfaces;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class UniversalImageLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, ImageView imageView, String url) {
        // A null or empty URL cancels any pending load for the view and clears what it shows.
        if (TextUtils.isEmpty(url)) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().cancelDisplayTask(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        // Options are rebuilt on every call. They skip the memory cache, decode to RGB_565 at two
        // bytes per pixel instead of four, and apply EXIF orientation.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
