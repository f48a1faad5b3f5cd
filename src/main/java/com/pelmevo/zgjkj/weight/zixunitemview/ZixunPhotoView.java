/*
 * Shows one zoomable photo and keeps a show/hide flag stored under photos_isvisibility in the
 * app's shared preferences. Each tap on the photo flips that flag and passes the new value to the
 * VisibilityListener, and notifyVisibility sends the stored value again. setData loads an image
 * into the PhotoView and refreshes its PhotoViewAttacher each time the drawable changes.
 */
package com.pelmevo.zgjkj.weight.zixunitemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ZixunPhotoView extends RelativeLayout {
    private PhotoView photoView;

    private PhotoViewAttacher attacher;
    private VisibilityListener visibilityListener;

    public ZixunPhotoView(Context context) {
        super(context);
        initView();
    }

    public PhotoViewAttacher getPhotoViewAttacher() {
        return attacher;
    }

    public PhotoView getPhoto_image() {
        return photoView;
    }

    public void setData(String url) {
        Glide.with(getContext())
                .load(url)
                .placeholder(R.drawable.image_tjzw)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        photoView.setImageDrawable(placeholder);
                        attacher.update();
                    }

                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> transition) {
                        photoView.setImageDrawable(drawable);
                        attacher.update();
                    }
                });
    }

    /** Redraws the picture after its zoom was reset. */
    public void refresh() {
        attacher.update();
    }

    public void notifyVisibility() {
        // Reads the flag without changing it, so a listener set after construction can catch up on
        // the current state.
        boolean isvisibility = ApplicationData.instance.sharedPrefs.getBoolean("photos_isvisibility", false);

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(isvisibility);
        }
    }

    private void initView() {
        View.inflate(getContext(), R.layout.photos_image, this);
        boolean isvisibility = ApplicationData.instance.sharedPrefs.getBoolean("photos_isvisibility", false);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(isvisibility);
        }

        photoView = findViewById(R.id.photo_image);
        // Created in the constructor, so setData, refresh and the returned getter always have an
        // attacher to work with.
        attacher = new PhotoViewAttacher(photoView);
        attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The listener gets the flipped value before it is stored, and the stored flag
                // then becomes the opposite of what was read; for example, a stored false leads to
                // the listener getting true and true being saved.
                boolean isvisibility = ApplicationData.instance.sharedPrefs.getBoolean("photos_isvisibility", false);
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChanged(!isvisibility);
                }
                if (isvisibility) {
                    ApplicationData.instance.sharedPrefs.putBoolean("photos_isvisibility", false);
                } else {
                    ApplicationData.instance.sharedPrefs.putBoolean("photos_isvisibility", true);
                }


            }
        });
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visibility);
    }

    public void setViewIsVisibility(VisibilityListener listener) {
        visibilityListener = listener;
    }
}
