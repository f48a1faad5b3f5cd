/*
 * Loads an avatar URL into an ImageView with Glide, either cut to a bordered circle or passed
 * through AvatarTransformation. Both paths share the placeholder and cache only the source data on
 * disk, so each transformed size is rebuilt from the cached original.
 */
package com.pelmevo.zgjkj.weight.DiscussionAvatarView;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class AvatarLoader {

    public static void loadAvatar(Context context, String url, ImageView imageView, boolean circleCrop, int borderColor) {
        // A null context or an already destroyed Activity makes the call a no-op, so no Glide
        // request is started for them; any other context goes straight to the chosen loader.
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
            if (circleCrop) {
                loadAvatarCircle(context, url, imageView, borderColor);
            } else {
                loadAvatarNoCrop(context, url, imageView);
            }
        } else {
            if (circleCrop) {
                loadAvatarCircle(context, url, imageView, borderColor);
            } else {
                loadAvatarNoCrop(context, url, imageView);
            }
        }
    }

    private static void loadAvatarNoCrop(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(com.pelmevo.zgjkj.R.drawable.icon_rz_person_real)
                .transform(new BitmapTransformation[]{new AvatarTransformation(context)})
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    private static void loadAvatarCircle(Context context, String url, ImageView imageView, int borderColor) {
        Glide.with(context)
                .load(url)
                .placeholder(com.pelmevo.zgjkj.R.drawable.icon_rz_person_real)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{new CircleBorderTransformation(context, 2, borderColor)})
                .into(imageView);
    }
}
