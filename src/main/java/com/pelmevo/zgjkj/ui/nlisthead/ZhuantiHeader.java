/*
 * Header for the ZHUANTI type that shows a cover image, a title, a summary and info text. The
 * constructor reserves image space based on the screen width. Later, setLogo resizes the image to
 * the loaded picture's own aspect ratio before drawing it, so the header's height settles once the
 * picture arrives.
 */
package com.pelmevo.zgjkj.ui.nlisthead;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.ArticleBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;

import java.util.List;

public class ZhuantiHeader extends NListHeader {

    private ImageView img;
    private TextView tvTitle;
    private TextView tvSummary;
    private TextView tvInfo;

    public ZhuantiHeader(Context context) {
        super(context);
        setContentView(R.layout.layout_nlist_zhuanti_header);
        tvTitle = (TextView) findViewByIdTmp(R.id.layout_nlist_zhuanti_header_title);
        tvInfo = (TextView) findViewByIdTmp(R.id.layout_nlist_zhuanti_header_info);
        tvSummary = (TextView) findViewByIdTmp(R.id.layout_nlist_zhuanti_header_summary);
        img = (ImageView) findViewById(R.id.layout_nlist_zhuanti_header_img);
        int screenWidth = DeviceInfo.getInstance(context).getScreenWidth();
        // default image height at a 750:424 aspect ratio until the real image is loaded
        int imageHeigth = screenWidth * 424 / 750;
        img.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, imageHeigth));
    }

    @Override
    public void setLogo(final String url) {
        if (url != null && !url.equals("")) {
            // The application context ties the request to the app's lifetime rather than to an
            // activity's. The bitmap first goes to a plain target so its size can be read before
            // the view is sized.
            Glide.with(ApplicationData.app).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (img == null) return;
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Multiplying before dividing keeps integer precision: an 800 by 400 bitmap on
                    // a 1080-pixel screen gives 1080 * 400 / 800 = 540.
                    int imageHeigth = DeviceInfo.getInstance(getContext()).getScreenWidth() * height / width;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, imageHeigth);
                    img.setLayoutParams(params);
                    // A second request draws the picture into the view only after its height has
                    // been set.
                    Glide.with(ApplicationData.app).load(url).asBitmap().into(img);
                }
            });
        }

    }

    @Override
    public void setTitle(String title) {
        // Title, summary and info each skip null and trim surrounding whitespace before display.
        if (title != null) {
            tvTitle.setText(title.trim());
        }

    }

    @Override
    public void setSummary(String summary) {
        if (summary != null) {
            tvSummary.setText(summary.trim());
        }
    }

    @Override
    public void setInfo(String info) {
        if (info != null) {
            tvInfo.setText(info.trim());
        }
    }

    @Override
    public void setAutoScroll(boolean b) {

    }

    @Override
    public void setRecommendNews(List<ArticleBean> recommendNews) {

    }


}
