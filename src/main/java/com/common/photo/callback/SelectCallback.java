package com.common.photo.callback;

import com.common.photo.models.album.entity.Photo;

import java.util.ArrayList;

/** The result of the album or the camera: the pictures, or a cancel. */
public abstract class SelectCallback {

    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
