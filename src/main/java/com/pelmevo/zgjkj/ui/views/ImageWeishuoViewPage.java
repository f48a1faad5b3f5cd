/*
 * Carousel page for one carousel item of a micro-post bean. It inflates its own layout, hands the
 * item's image to the ImageLoader singleton, and shows up to three text lines from getTitle,
 * getViews and getParticipate. Each line is hidden when its value is null or empty. setViewBack
 * does nothing.
 */
package com.pelmevo.zgjkj.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageWeishuoViewPage  extends RelativeLayout {
    private Context mContext;
    private ImageLoader iamgeLoader;
    private View mInflater;
    private TextView tv_label;
    /**
     * tv_labe2 and tv_labe3 are bound to the layout ids tv_label2 and tv_label3.
     */
    private TextView tv_labe2;
    private TextView tv_labe3;
    private ImageView iv_carousel_image;
    private ImageView view_back;
    public ImageWeishuoViewPage(Context context)
    {
        super(context);
        mContext = context;
        iamgeLoader = ImageLoader.getInstance();
        mInflater = LayoutInflater.from(context).inflate(R.layout.layout_weishuoviews_imager, this, true);
        tv_label = (TextView) mInflater.findViewById(R.id.tv_label);
        tv_labe2 = (TextView) mInflater.findViewById(R.id.tv_label2);
        tv_labe3 = (TextView) mInflater.findViewById(R.id.tv_label3);
        iv_carousel_image = (ImageView) mInflater.findViewById(R.id.iv_carousel_image);
    }

    /**
     * Every text line follows the same rule: a non-null, non-empty string makes its view visible
     * with that text, and anything else hides the view. A reused page therefore never shows the
     * previous item's text for a missing value. For example, if getViews returns "" then tv_labe2
     * becomes GONE.
     */
    public void setData(MicroSaidBean.DatasBean.CarouselBean carouselBean)
    {
        if (carouselBean != null)
        {
            if (iamgeLoader != null)
            {
                // Image loading is handed to the shared ImageLoader, so the text lines below are
                // set without waiting for the image.
                iamgeLoader.displayImage(carouselBean.getImage(), iv_carousel_image);
            }
            String label = carouselBean.getTitle();
            if (!"".equals(label) && label != null)
            {
                tv_label.setVisibility(View.VISIBLE);
                tv_label.setText(label);
            }
            else
            {
                tv_label.setVisibility(View.GONE);
            }
            String labe2 = carouselBean.getViews();
            if(!"".equals(labe2) && labe2 != null)
            {
                // VISIBLE is the constant inherited from View, the same value as View.VISIBLE used
                // on the other lines.
                tv_labe2.setVisibility(VISIBLE);
                tv_labe2.setText(labe2);
        }
        else
        {
            tv_labe2.setVisibility(View.GONE);
        }
            String labe3 = carouselBean.getParticipate();
            if(!"".equals(labe3) && labe3 != null)
            {
                tv_labe3.setVisibility(VISIBLE);
                tv_labe3.setText(labe3);
            }
            else
            {
                tv_labe3.setVisibility(View.GONE);
            }
        }
    }

    public void setViewBack(int type)
    {

    }
}
