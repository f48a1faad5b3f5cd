/*
 * Fallback list header that shows a logo image and a summary text; only setLogo and setSummary
 * act, and the other setters ignore their input.
 */
package com.pelmevo.zgjkj.ui.nlisthead;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.ArticleBean;
import com.pelmevo.zgjkj.utils.image.ImageLoader;

import java.util.List;

public class DefaultHeader extends NListHeader {

    private ImageView img;
    private TextView summaryView;
    /**
     * This field hides the inherited shared loader, so this header loads its logo through its own
     * instance.
     */
    private ImageLoader mImageLoader = ImageLoader.create(3, ImageLoader.QueueOrder.LIFO);


    public DefaultHeader(Context context) {
        super(context);
        setContentView(R.layout.layout_nlist_default_header);
        img = (ImageView) findViewByIdTmp(R.id.layout_nlist_default_header_img);
        summaryView = (TextView) findViewByIdTmp(R.id.layout_nlist_default_header_tv);
    }

    @Override
    public void setLogo(String url) {
        // A null, empty or all-whitespace URL leaves the image as it is.
        if (url != null && !"".equals(url.trim())) {
            mImageLoader.display(url, img,true,0);
        }
    }

    @Override
    public void setSummary(String summary) {
        if (summary != null) {
            // After trimming, each full-width comma becomes a line break, so "A，B" displays as two
            // lines, A and B.
            summary = summary.trim().replace("，", "\n");
            summaryView.setText(summary);
        }
    }

    @Override
    public void setInfo(String info) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setAutoScroll(boolean b) {

    }

    @Override
    public void setRecommendNews(List<ArticleBean> recommendNews) {

    }

}
