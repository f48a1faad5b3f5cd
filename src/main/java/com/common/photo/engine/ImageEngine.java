package com.common.photo.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Loads a picture into an image view, for the album's pictures. */
public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
