/*
 * Header for the WENKU type that shows a logo image and a title; summary, info, auto-scroll and
 * recommended news are ignored.
 */
package com.pelmevo.zgjkj.ui.nlisthead;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.ArticleBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;

import java.util.List;

public class WkzqHeader extends NListHeader {

    private ImageView img;
    private TextView tvTitle;
    private TextView tvSummary;
    private TextView tvInfo;

    public WkzqHeader(Context context) {
        super(context);
        setContentView(R.layout.layout_nlist_wkzq_header);
        tvTitle = (TextView) findViewByIdTmp(R.id.layout_nlist_wkzq_header_title);
        // Lookup on this view works here as well as findViewByIdTmp would, because the layout was
        // inflated into this view's children.
        img = (ImageView) findViewById(R.id.layout_nlist_wkzq_header_img);
        DeviceInfo.getInstance(context).getScreenWidth();

    }

    @Override
    public void setLogo(final String url) {
        // Only null and the exact empty string are skipped; a URL made of spaces is still passed
        // to the shared loader.
        if (url != null && !url.equals("")) {

            //加载图片
            mImageLoader.display(url, img,true,0);
        }

    }

    @Override
    public void setTitle(String title) {
        // A null title keeps the previous text; otherwise surrounding whitespace is trimmed.
        if (title != null) {
            tvTitle.setText(title.trim());
        }

    }

    @Override
    public void setSummary(String summary) {

    }

    @Override
    public void setInfo(String info) {

    }

    @Override
    public void setAutoScroll(boolean b) {

    }

    @Override
    public void setRecommendNews(List<ArticleBean> recommendNews) {

    }


}
