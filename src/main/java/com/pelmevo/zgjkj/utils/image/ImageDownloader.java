package com.pelmevo.zgjkj.utils.image;

/**
 * Fetches an image into ImageLoader's cache (the file ImageLoader.getCacheFile names), so later
 * displays find it there.
 */
public class ImageDownloader {

    /** True when the image is now in the cache. Runs on the caller's thread. */
    public static boolean download(String url) {
        if (url == null || url.trim().length() == 0) {
            return false;
        }
        return ImageLoader.download(url) != null;
    }
}
