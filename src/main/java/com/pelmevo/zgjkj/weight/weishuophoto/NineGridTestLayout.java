/*
 * The concrete grid for micro-said photos: it loads each image with Glide, turning local paths
 * into file URLs, and opens PictureBrowsingActivity on a tap. For a single image it sizes the tile
 * itself, from the w and h in the URL query when both are present or from the decoded bitmap
 * otherwise, and returns false so the base only adds the view.
 */
package com.pelmevo.zgjkj.weight.weishuophoto;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.friends.PictureBrowsingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NineGridTestLayout extends NineGridLayout {
    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same sizing rules as the single-image branch in NineGridLayout.rebuild, with maxWidth two
     * thirds and minWidth one third of width; the one difference is that a zero-sized square falls
     * back to the full width rather than one cell. setItemSize also sets the container height.
     */
    private void fitImageSize(int imageWidth, int imageHeight, int width, GridImageView imageView){
        int w = imageWidth;
        int h = imageHeight;
        int maxWidth = (int) (width * 2 / 3.0F);
        int minWidth = width / 3;
        if (h > w) {
            if (h > maxWidth) {
                int maxHeight = maxWidth;

                int finalWidth = w * maxHeight / h;
                if (finalWidth < minWidth) {
                    finalWidth = minWidth;
                    maxHeight = maxWidth;
                }
                setItemSize(imageView, finalWidth, maxHeight);
            } else {
                if (h < minWidth) {
                    w = w * minWidth / h;
                    h = minWidth;
                } else {
                    w = w * maxWidth / h;
                    h = maxWidth;
                }
                setItemSize(imageView, w, h);
            }
        } else if (h < w) {
            if (w > maxWidth) {
                h = h * maxWidth / w;
                w = maxWidth;
                if (h < minWidth) {
                    h = minWidth;
                    w = maxWidth;
                }
                setItemSize(imageView, w, h);
            } else {
                if (w < minWidth) {
                    h = h * minWidth / w;
                    w = minWidth;
                } else {
                    h = h * maxWidth / w;
                    w = maxWidth;
                }
                setItemSize(imageView, w, h);
            }
        } else {
            if(w==0 || h == 0) {
                h = w = width;
            }
            else if (w > maxWidth) {
                h = w = maxWidth;
            }
            setItemSize(imageView, w, h);
        }
    }

    @Override
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected boolean loadImageSized(final GridImageView imageView, final String url, final int width) {
        String finalUrl = url.startsWith("http://") || url.startsWith("https://") ? url : "file://" + url;
        // ".gif" anywhere in the URL, query included, marks the tile as a GIF.
        imageView.setGif(finalUrl.contains(".gif"));
        Map<String, String> sizeParams = parseSizeParams(finalUrl);
        final int imageWidth = parseSizeParam(sizeParams.get("w"));
        final int imageHeight = parseSizeParam(sizeParams.get("h"));
        // Without both sizes the tile can only be sized once the bitmap is decoded, so the image
        // goes to a custom target instead of straight into the view.
        if(imageWidth == 0 || imageHeight == 0) {
            Glide.with(activity)
                    .load(finalUrl)
                    .asBitmap()
                    .placeholder(R.drawable.image_defaul_bg)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(new SimpleTarget() {
                           @Override
                           public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                               // asBitmap() makes Glide hand a decoded Bitmap here.
                               applyBitmap((Bitmap) resource, glideAnimation);
                           }

                           public void applyBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                               int height = bitmap.getHeight();
                               int w = bitmap.getWidth();
                               // Sizes from the real pixels: a 1080 x 1920 bitmap in a 300 px view
                               // gives 1080 * 200 / 1920 = 112, so 112 x 200.
                               fitImageSize(w, height, width, imageView);
                               imageView.setImageBitmap(bitmap);
                           }
                       }
                    );

        }else {
            // The known sizes are applied in a Runnable queued to the UI thread, so it runs after
            // the current rebuild returns.
            post(new Runnable() {
                @Override
                public void run() {
                    fitImageSize(imageWidth, imageHeight, width, imageView);
                }
            });

            // With sizes known, Glide can load straight into the view.
            Glide.with(activity)
                    .load(finalUrl)
                    .asBitmap()
                    .placeholder(R.drawable.image_defaul_bg)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(imageView);
        }

        // False on both paths, so the base adds the view without calling layoutItem or loadImage.
        return false;
    }

    @Override
    protected void loadImage(GridImageView imageView, String url) {
        imageView.setGif(url.contains(".gif"));
        String finalUrl = url.startsWith("http://") || url.startsWith("https://") ? url : "file://" + url;
        // Grid tiles load through context and without the SOURCE disk cache setting used for the
        // single image.
        Glide.with(context).load(finalUrl).asBitmap().placeholder(R.drawable.image_defaul_bg).centerCrop().into(imageView);
    }

    @Override
    protected void onImageClick(int index, String url, List<String> urlList) {

        Intent intents = new Intent();
        // "corner" is one-based: the first image sends 1.
        intents.putExtra("corner", index + 1);
        // The base passes its own ArrayList field, so this cast holds.
        intents.putStringArrayListExtra("imagePath", (ArrayList<String>) urlList);
        // NEW_TASK lets startActivity work when context is not an Activity.
        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intents.putExtra("falge", 1);
        intents.setClass(context, PictureBrowsingActivity.class);
        context.startActivity(intents);
    }

}
