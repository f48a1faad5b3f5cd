/*
 * Inflates a notice layout, sizes its panel as fractions of the screen, adds a clickable ad image
 * and loads the ad picture with Glide. Closing, ad clicks and the outcome of the image load are
 * reported through NoticeDialogListener, and showing the returned view is left to the caller.
 */
package com.pelmevo.zgjkj.weight;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.MainTabAdInfo;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

/**
 * 初始化通知对话框，适用于首页弹对话框
 */
public class NoticeDialogHelper {
    /**
     * A null Activity falls back to the application context for inflation, the image view and
     * Glide. adInfo and getDatas() must be non-null, because the image URL is read without checks.
     */
    public static View createNoticeView(final Activity context, final MainTabAdInfo adInfo,
                                        final NoticeDialogListener listener) {

        View noticeView;
        if(context!=null){
            noticeView = View.inflate(context, R.layout.dialog_notice_layout, null);
        }else{
            noticeView = View.inflate(ApplicationData.instance.getApplicationContext(), R.layout.dialog_notice_layout, null);
        }



        // The close area only notifies the listener; nothing is dismissed here.
        noticeView.findViewById(R.id.dialog_notice_close_rl)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClose();
                        }
                    }
                });

        RelativeLayout pInfoLy = (RelativeLayout) noticeView
                .findViewById(R.id.dialog_notice_parent_rl);


        // Screen size is read through the application context, so it does not depend on the
        // Activity being non-null.
        WindowManager windowManager = (WindowManager) ApplicationData.instance.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();
        int screenW = display.getWidth();
        int screenH = display.getHeight();


        // The cast requires the panel's parent in the layout to be a LinearLayout; any other
        // parent throws ClassCastException.
        android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) pInfoLy
                .getLayoutParams();

        // The panel is 85% wide with 7.5% margins on each side, 10% from the top and 54% tall. On
        // a 1080x1920 screen that gives width 918, side margins 81, top 192 and height 1036.
        params.topMargin = (int) (screenH * 0.10);
        params.width = (int) (screenW * 0.85);
        params.leftMargin = (int) (screenW * 0.075);
        params.rightMargin = params.leftMargin;
        params.height = (int) (screenH * 0.54);
        params.gravity = Gravity.CENTER_HORIZONTAL;

        pInfoLy.setLayoutParams(params);

        ZixunRadioImageView adImage = new ZixunRadioImageView(context!=null?context:ApplicationData.instance);
        adImage.setRid(10);

        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(adInfo);
                }
            }
        });

        adImage.setAdjustViewBounds(true);
        // FIT_XY stretches the picture to the view bounds: width matches the panel and height
        // wraps the drawable.
        adImage.setScaleType(ImageView.ScaleType.FIT_XY);
        adImage.setAdjustViewBounds(true);
        adImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        pInfoLy.addView(adImage);

        Glide.with(context!=null?context:ApplicationData.instance)
                .load(adInfo.getDatas().getImageUrl())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target,
                                               boolean isFirstResource) {

                        if (listener != null) {
                            listener.onImageResult(1);
                        }

                        // Returning false keeps Glide's own handling of the failure; the listener
                        // only learns the outcome.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model,
                                                   Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                        if (listener != null) {
                            listener.onImageResult(0);
                        }

                        // Returning false lets Glide set the drawable into adImage as usual.
                        return false;
                    }
                }).into(adImage);

        return noticeView;
    }

    public interface NoticeDialogListener {
        /**
         * This receives the same MainTabAdInfo that was passed to createNoticeView.
         */
        void onAdClick(MainTabAdInfo ad);

        void onClose();

        /**
         * @param result 0为成功，1为失败
         */
        void onImageResult(int result);
    }}
