package com.common.photo;

import android.app.Activity;

import com.common.photo.engine.ImageEngine;

/** Starts picking pictures: from the album, or one taken with the camera. */
public class EasyPhotos {

    /**
     * isShowCamera and useWidth are the album's display options; imageEngine loads the album's
     * pictures.
     */
    public static Builder.AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
                                                   ImageEngine imageEngine) {
        return new Builder.AlbumBuilder(activity, false);
    }

    public static Builder.AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return new Builder.AlbumBuilder(activity, true);
    }
}
