package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuWheelAdBean;
import com.pelmevo.zgjkj.report.ReportEvent;
import com.pelmevo.zgjkj.report.ReportSender;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.EventReporter;

/**
 * A banner header whose pages are CollegeImageView2 items showing ad beans; the base class's
 * Object-typed hooks cast and forward to typed overloads. A click records an analytics event, and,
 * only when showType has been set to a non-zero value, sends an ad report with showType and the ad
 * id. It then routes the ad's action through DeepLinkRouter.
 */
public class ZhikuWheelAdHeader extends HeaderView {

    /**
     * Defaults to 0, which leaves out the ad report; set through setShowType.
     */
    private int showType;

    public ZhikuWheelAdHeader(Context context) {
        super(context);
    }

    public ZhikuWheelAdHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhikuWheelAdHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createItemView(Context context) {
        return newItemView(context);
    }

    @Override
    public void bindItemView(View view, Object item, int layoutType) {
        bindItem((CollegeImageView2) view, (ZhikuWheelAdBean) item, layoutType);
    }

    @Override
    protected void onItemClick(Context context, Object item) {
        // Any item that is not a ZhikuWheelAdBean throws ClassCastException here.
        onItemClick(context, (ZhikuWheelAdBean) item);

    }

    protected void onItemClick(Context context, final ZhikuWheelAdBean item) {
        EventReporter.reportEvent(getContext(), "repository_click", "轮播图选择");
        if (showType!=0){
            // showType is sent as text, so 2 becomes "2".
            ReportSender.sendReport(new ReportEvent(String.valueOf(showType), item.getAdId()));
        }
        DeepLinkRouter.route(context,item.getAction());
    }

    public void bindItem(CollegeImageView2 view, ZhikuWheelAdBean item, int layoutType) {
        view.setData(item);
    }

    public CollegeImageView2 newItemView(Context context) {


        return new CollegeImageView2(context);
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
