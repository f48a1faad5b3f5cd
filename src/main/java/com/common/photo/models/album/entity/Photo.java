package com.common.photo.models.album.entity;

import android.net.Uri;

/** A picture chosen in the album or taken with the camera. */
public class Photo {

    public Uri uri;
    public String name;
    public String type;
    /** The picture's file path, for a file: uri; null for other uris. */
    public String path;

    public Photo(Uri uri, String name, String type) {
        this.uri = uri;
        this.name = name;
        this.type = type;
        this.path = uri != null && "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }
}
