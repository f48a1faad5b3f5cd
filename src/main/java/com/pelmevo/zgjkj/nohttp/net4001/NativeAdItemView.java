/*
 * Hosts a native ad view carried inside a list bean, moving it into this row's container with
 * fixed margins. When the bean has no ad view, the container is emptied and the registered
 * fallback listener gets the position and container so it can fill the slot itself. Item clicks
 * are accepted but do nothing.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.DeviceInfo;

public class NativeAdItemView extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener {

    public ViewGroup imageContainer;
    private AdFallbackListener adListener;

    public NativeAdItemView(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        View.inflate(getContext(), R.layout.item_native_ad, this);
        imageContainer = (ViewGroup) findViewById(R.id.native_ad_container);
    }

    public void bindData(NewTopBean4001.DatasBean datasBean,int position) {
        // The bean's ad object is cast to View, so it must be a View or null.
        View nativeAdView = (View) datasBean.getNativeAd();
        // Clearing first removes any ad left from an earlier bind, on both the ad path and the
        // fallback path.
        imageContainer.removeAllViews();
        if (nativeAdView == null) {
            if (adListener != null) {
                adListener.onAdUnavailable(position,imageContainer);
            }
            return;
        }
        // A View can have only one parent, and addView throws IllegalStateException if the ad is
        // still attached elsewhere, for example to another recycled row.
        if (nativeAdView.getParent()!=null){
            ViewGroup parent = (ViewGroup) nativeAdView.getParent();
            parent.removeView(nativeAdView);
        }
        imageContainer.addView(nativeAdView);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 15dp horizontal and 8dp vertical margins are converted to pixels for this display's
        // density.
        int marginHorizontal = DeviceInfo.dpToPx(getContext(), 15);
        int marginVertical = DeviceInfo.dpToPx(getContext(), 8);
        lp.setMargins(marginHorizontal,marginVertical,marginHorizontal,marginVertical);

        nativeAdView.setLayoutParams(lp);

    }

    public void setRequestAdhub(AdFallbackListener listener) {
        adListener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * bindData calls this only when the bean carries no ad view, and only if a listener was set.
     */
    public interface AdFallbackListener {
        void onAdUnavailable(int position,ViewGroup imageContainer);
    }
}
