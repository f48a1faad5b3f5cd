package com.pelmevo.zgjkj.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmevo.zgjkj.beans.MainTabAdInfo;

/**
 * A tab's banner ad: its picture with a close mark. Tells the listener when the picture loaded (0)
 * or failed (1), when it is closed and when it is tapped.
 */
public class AdBannerView extends FrameLayout {

    public interface AdActionListener {
        /** 0: the picture is showing; else it could not be loaded. */
        void onLoadResult(int finishAction);

        void onClose();

        void onAdClick(MainTabAdInfo adInfo);
    }

    private AdBannerView(Context context) {
        super(context);
    }

    public static AdBannerView create(Activity activity, final MainTabAdInfo data, final AdActionListener listener) {
        AdBannerView view = new AdBannerView(activity);
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        close.setGravity(Gravity.CENTER);
        close.setBackgroundColor(0x66000000);
        int size = (int) (24 * activity.getResources().getDisplayMetrics().density);
        view.addView(close, new LayoutParams(size, size, Gravity.TOP | Gravity.END));

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClose();
            }
        });
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClick(data);
            }
        });

        String url = data == null || data.getDatas() == null ? null : data.getDatas().getImageUrl();
        if (url == null || url.isEmpty()) {
            if (listener != null) listener.onLoadResult(1);
            return view;
        }
        Glide.with(activity).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                if (listener != null) listener.onLoadResult(1);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                if (listener != null) listener.onLoadResult(0);
                return false;
            }
        }).into(image);
        return view;
    }
}
