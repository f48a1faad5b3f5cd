/*
 * Concrete banner for MyFragmentBannerBean items: it creates a BannerImageView for each page,
 * fills it through setData, and forwards taps to the listener registered with
 * setOnPagerCliclListener. It extends the raw MyFragmentHeaderView type, so beans arrive as Object
 * and are cast here.
 */
package com.pelmevo.zgjkj.weight.myfragmentbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pelmevo.zgjkj.beans.userinfopakage.MyFragmentBannerBean;

public class MyFragmentWheelAdHeader extends MyFragmentHeaderView {
    private Context context;
    private OnPagerClickListener clickListener;
    @Override
    public View createItemView(Context context) {
        return createBannerView(context);
    }

    @Override
    protected void onBindItem(Context context, Object o) {
        // Runs from the header's tap detection with the bean shown on the tapped page.
        notifyBannerClick(context, (MyFragmentBannerBean) o);
    }

    @Override
    public void bindItemView(View itemView, Object o, int index) {
        bindBannerView((BannerImageView) itemView, (MyFragmentBannerBean) o, index);
    }

    public MyFragmentWheelAdHeader(Context context) {
        super(context);
        this.context = context;
    }

    public MyFragmentWheelAdHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFragmentWheelAdHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void notifyBannerClick(Context context, MyFragmentBannerBean MyFragmentModel) {
        clickListener.onBannerClick(MyFragmentModel);
    }

    /**
     * The index argument is accepted but not used; only the bean reaches the view.
     */
    public void bindBannerView(BannerImageView view, MyFragmentBannerBean model, int index) {
        view.setData(model);
    }

    public BannerImageView createBannerView(Context context) {
        return new BannerImageView(context);
    }

    public void setOnPagerCliclListener(OnPagerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnPagerClickListener {
        public void onBannerClick(MyFragmentBannerBean bannerBean);

    }
}
