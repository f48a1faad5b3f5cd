/*
 * Shows one image from a URL, loaded with Glide into a zoomable PhotoViewAttacher view with a
 * loading overlay. newInstance stores the URL in the arguments and onCreate reads it back.
 * onCreateView builds the views and the Glide target, and onActivityCreated then starts the load
 * into that target, so the target must exist before the load begins. A tap on the image posts an
 * event through EventBusHelper.
 */
package com.pelmevo.zgjkj.activitys.wk.librarybrowse;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment {
    private String imageUrl;
    private ImageView imageView;
    private ProgressBar progressBar;
    private com.bumptech.glide.request.target.GlideDrawableImageViewTarget glideTarget;
    private PhotoViewAttacher photoViewAttacher;
    private RelativeLayout loadingLayout;


    /**
     * The URL goes under the "url" key that onCreate reads, so the fragment can be recreated from
     * its arguments.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the URL stays null.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        loadingLayout = v.findViewById(R.id.rl_loading);
        imageView = (ImageView) v.findViewById(R.id.image);
        // The attacher wraps the image view to add zoom and tap handling.
        photoViewAttacher = new PhotoViewAttacher(imageView);
        photoViewAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float v, float v1) {
                // Each tap posts an event built with the value 1 for listeners elsewhere.
                EventBusHelper.newBuilder(1).post();
            }
        });


        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        // The custom target ties the overlay's visibility to Glide's load lifecycle.
        glideTarget = new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // The overlay is shown while loading and hidden on both failure and success, so it
                // does not stay up after the request ends.
                loadingLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super GlideDrawable> glideAnimation) {
                // super sets the drawable first; update() is called only after the image is in place.
                super.onResourceReady(resource, glideAnimation);
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Refreshes the attacher for the new drawable so that zooming works on the loaded
                // image's size.
                photoViewAttacher.update();
            }
        };

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has created glideTarget, and uses default_bg as the placeholder
        // for the load.
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.default_bg)
                .into(glideTarget);
    }
}
