/*
 * A HeaderView whose pages are ImageViewPage instances filled from ZhuanquBean objects. Its hooks
 * cast the view and data to those types and forward them to typed helpers.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.view.View;

import com.pelmevo.zgjkj.beans.ZhuanquBean;
import com.pelmevo.zgjkj.ui.views.ImageViewPage;
import com.pelmevo.zgjkj.utils.DeviceInfo;

public class ZhuanquPagerView extends HeaderView {

    public ZhuanquPagerView(Context context) {
        super(context);
    }

    @Override
    public View createItemView(Context context) {
        return createPageView(context);
    }

    @Override
    protected void onItemClick(Context context, Object data) {
        openZhuanqu(context, (ZhuanquBean) data);
    }

    @Override
    public void bindItemView(View item, Object data, int index) {
        fillItem((ImageViewPage) item, (ZhuanquBean) data, index);
    }

    protected void openZhuanqu(Context context,
                                 ZhuanquBean bean) {
        // A tap hands the bean's URL to DeviceInfo.handleUrl, and data of any type other than
        // ZhuanquBean fails the cast in onItemClick.
        DeviceInfo.handleUrl(context, bean.getUrl(), 1);
    }

    public void fillItem(ImageViewPage view, ZhuanquBean bean,
                         int index) {
        // The index is not used.
        view.setData(bean, 1, 1);
    }
    public ImageViewPage createPageView(Context context) {
        ImageViewPage pageview = new ImageViewPage(context);
        return pageview;
    }

}
