/*
 * Shows an avatar with a VIP badge whose size follows the avatar. loadImages fetches the avatar as
 * a bitmap through Glide bound to the application context and sets it in a custom target. The
 * target then calls resizeViews with the avatar's current size and finally notifies the callback
 * registered by setSaveBitmap. The badge loads separately and is hidden when its URL is empty. The
 * border setters forward to the CircleImageView.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;

public class CustomHeaderZhutai extends RelativeLayout {
    private Context appContext;
    private CircleImageView headerImage;
    private ImageView vipIcon;
    private LinearLayout container;
    private OnLoadedCallback callback;
    ViewGroup.LayoutParams headerParams ,vipParams;


    public CustomHeaderZhutai(Context context) {
        super(context);
        appContext = ApplicationData.instance.getApplicationContext();
        initView(context);
    }

    public CustomHeaderZhutai(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = ApplicationData.instance.getApplicationContext();
        initView(context);
    }

    public CustomHeaderZhutai(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        appContext = ApplicationData.instance.getApplicationContext();
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_header_zhutai, this, true);
        container = (LinearLayout) findViewById(R.id.ll_cus);
        headerImage = (CircleImageView) findViewById(R.id.iv_header);
        vipIcon = (ImageView) findViewById(R.id.iv_vip_buttom);
    }



    public void setHeaderBorderColor(int colorInt) {
        headerImage.setBorderColor(colorInt);
    }

    public void setBorderWidth(int borderWidthDp) {
        headerImage.setBorderWidth(borderWidthDp);
    }

    /**
     * The avatar takes the given size, and the badge gets a third of each dimension by integer
     * division, so 100 by 80 gives a 33 by 26 badge. A height or width of 0 is applied as given.
     */
    public void resizeViews(int height, int width) {
        headerParams = headerImage.getLayoutParams();
        headerParams.height = height;
        headerParams.width = width;
        headerImage.setLayoutParams(headerParams);

        vipParams = vipIcon.getLayoutParams();
        vipParams.height = height/3;
        vipParams.width = width/3;
        vipIcon.setLayoutParams(vipParams);
    }

    public void loadImages(String headerUrl, String vipUrl) {
        // Binding to the application context means this load is not tied to any activity
        // lifecycle, so it is neither paused nor refused when an activity goes away.
        com.bumptech.glide.Glide.with(appContext)
                .load(headerUrl).asBitmap()
                .dontAnimate()
                .placeholder(R.drawable.icon_user_header)
                .priority(com.bumptech.glide.Priority.HIGH)
                .centerCrop()
                .into(new BitmapImageViewTarget(headerImage) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        try {
                            headerImage.setImageBitmap(resource);
                            resizeViews(headerImage.getHeight(), headerImage.getWidth());
                            if (callback != null)
                                callback.onLoaded();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        com.bumptech.glide.Glide.with(appContext)
                .load(vipUrl)
                .fitCenter()
                .dontAnimate()
                .priority(com.bumptech.glide.Priority.HIGH)
                .into(vipIcon);
        vipIcon.setVisibility(TextUtils.isEmpty(vipUrl) ? View.GONE : View.VISIBLE);
    }

    /**
     * Register before calling loadImages, since a callback set after the bitmap arrives is not
     * called for that load.
     */
    public void setSaveBitmap(OnLoadedCallback callback) {
        this.callback = callback;
    }

    public interface OnLoadedCallback {
        void onLoaded();
    }

}
