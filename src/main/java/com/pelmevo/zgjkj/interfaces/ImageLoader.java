/*
 * Contract for showing the image at a URL in a given ImageView; UniversalImageLoader implements
 * it.
 */
package com.pelmevo.zgjkj.interfaces;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, ImageView imageView, String url);

}
