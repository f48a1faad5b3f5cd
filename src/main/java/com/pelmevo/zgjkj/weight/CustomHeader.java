/*
 * Shows a round avatar with a small VIP badge, both loaded from URLs through Glide. Each
 * constructor inflates custom_header and caches the container, avatar and badge views. loadImages
 * chooses which context Glide binds to and picks a GIF or a static request for the avatar. It then
 * loads the badge and hides it when the badge URL is empty. setImageResouce and
 * setContainerBackground change the avatar image or the container background directly.
 */
package com.pelmevo.zgjkj.weight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.StringUtils;

public class CustomHeader extends RelativeLayout {
    private CircleImageView headerImage;
    private ImageView vipIcon;
    private Context appContext;
    private RelativeLayout containerLayout;

    public CustomHeader(Context context) {
        super(context);
        appContext = ApplicationData.instance.getApplicationContext();
        initView(context);
    }

    public CustomHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = ApplicationData.instance.getApplicationContext();
        initView(context);
    }

    public CustomHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        appContext = ApplicationData.instance.getApplicationContext();
        initView(context);
    }

    private void initView(Context mContext) {
        LayoutInflater.from(mContext).inflate(R.layout.custom_header, this, true);
        containerLayout = (RelativeLayout) findViewById(R.id.ll_cus);
        headerImage = (CircleImageView) findViewById(R.id.iv_header);
        vipIcon = (ImageView) findViewById(R.id.iv_vip_buttom);
    }

    /**
     * isDestroyed, called below, exists only from API 17, which this annotation records.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void loadImages(String headerUrl, String vipUrl) {
        // Defaults to the application instance, and an activity context is used only while that
        // activity is alive, because Glide refuses to start a load for a destroyed activity. Any
        // other ContextWrapper also falls back to the application.
        Context mContext = ApplicationData.instance;
        if (headerImage != null || headerImage.getContext() != null) {
            Context context = headerImage.getContext();
            // FragmentActivity is tested first even though it is also an Activity, and both
            // branches decide the same way.
            if (context instanceof FragmentActivity) {
                mContext = ((FragmentActivity) context).isDestroyed() ? ApplicationData.instance : headerImage.getContext();
            } else if (context instanceof Activity) {
                mContext = ((Activity) context).isDestroyed() ? ApplicationData.instance : headerImage.getContext();
            } else if (context instanceof ContextWrapper) {
                mContext = ApplicationData.instance;
            }

        }
        // GIF avatars get a request without the raised priority, while static ones load at HIGH
        // priority. Both show icon_user_header while loading and icon_user_kbheader on failure.
        if (StringUtils.isGifUrl(headerUrl)) {
            com.bumptech.glide.Glide.with(mContext)
                    .load(headerUrl).dontAnimate()
                    .placeholder(R.drawable.icon_user_header)
                    .error(R.drawable.icon_user_kbheader)
                    .fitCenter()
                    .into(headerImage);
        } else {
            com.bumptech.glide.Glide.with(mContext)
                    .load(headerUrl)
                    .placeholder(R.drawable.icon_user_header)
                    .error(R.drawable.icon_user_kbheader)
                    .fitCenter()
                    .dontAnimate()
                    .priority(com.bumptech.glide.Priority.HIGH)
                    .into(headerImage);
        }
        com.bumptech.glide.Glide.with(mContext)
                .load(vipUrl)
                .fitCenter()
                .dontAnimate()
                .priority(com.bumptech.glide.Priority.HIGH)
                .into(vipIcon);
        // The badge request still runs for an empty URL. Hiding with GONE rather than INVISIBLE
        // also frees the badge's space in the layout.
        vipIcon.setVisibility(TextUtils.isEmpty(vipUrl) ? View.GONE : View.VISIBLE);
    }

    public void setImageResouce(int resouceId) {
        headerImage.setImageResource(resouceId);
    }

    public void setContainerBackground()
    {
        containerLayout.setBackgroundResource(R.drawable.photos_custom_radio);
    }

}
