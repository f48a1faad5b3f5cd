/*
 * Tab for one column, built from an inflated layout with a title text, a background
 * ZixunTabImageView, a top logo ImageView and an extra layout revealed once the logo loads. One of
 * setBg, bindColumn or bindPlainColumn looks up the child views, and must run before the other
 * methods use them. bindColumn sets padding and flag according to whether the column has a logo,
 * then calls loadTopImage. When Glide delivers the logo, its size is derived from the background's
 * intrinsic size, and a main-thread Handler shows the extra layout. scaleLayout and resetLayout
 * then switch the logo and background between enlarged and normal size.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.utils.DeviceInfo;

/**
 * 资讯栏目tab
 */

public class ZixunTabRelativeLayout extends RelativeLayout {

    // 栏目名称
    private MyTextView mainTextView;
    // 底部背景
    private ZixunTabImageView imBg;
    // 顶部logo图
    private ImageView imTop;
    // 活动布局
    private RelativeLayout huodongLayout;
    // 上下文
    private Context context;
    // 栏目bean
    private ColumnBean columnBean;

    /**
     * Logo size computed in loadTopImage and reused by scaleLayout and resetLayout. Both stay 0
     * until a logo loads.
     */
    private int scaledWidth = 0;
    private int scaledHeight = 0;
    /**
     * Intrinsic size of the background drawable, read by both bind methods as the base for the
     * logo size.
     */
    private int intrinsicWidth = 0;
    private int intrinsicHeight = 0;
    private double ratioBanner = 1.8372093023255813;
    private double ratioLogoWidth = 0.6843037974683545;
    private double ratioTabHeight = 1.625;
    private double ratioLogoHeight = 0.7553846153846154;
    private double ratioScale = 1.1333333;

    // 1有logo，0无
    private int flag = 0;

    public ZixunTabRelativeLayout(Context context) {
        super(context);
    }

    public ZixunTabRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZixunTabRelativeLayout(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks up only the title and background views. imTop and huodongLayout stay null unless a
     * bind method also runs.
     */
    public void setBg(String columnBean) {
        mainTextView = (MyTextView) findViewById(R.id.layout_tab_column_tv);
        imBg = (ZixunTabImageView) findViewById(R.id.layout_tab_column_im_bg);
        mainTextView.setText(columnBean);
    }

    public void bindColumn(Context context, ColumnBean columnBean) {

        // Null inputs are rejected before any field or view changes.
        if ((context == null) || (columnBean == null)) {
            throw new NullPointerException();
        }

        this.context = context;
        this.columnBean = columnBean;

        mainTextView = (MyTextView) findViewById(R.id.layout_tab_column_tv);
        huodongLayout = (RelativeLayout) findViewById(R.id.huodong_layout);
        imTop = (ImageView) findViewById(R.id.layout_tab_column_im_top);
        imBg = (ZixunTabImageView) findViewById(R.id.layout_tab_column_im_bg);

        // imBg must already hold a drawable from the layout, since its intrinsic size is read
        // here.
        intrinsicWidth = imBg.getDrawable().getIntrinsicWidth();
        intrinsicHeight = imBg.getDrawable().getIntrinsicHeight();

        imBg.setVisibility(VISIBLE);
        mainTextView.setText(columnBean.getName());
        // An empty or null logo takes the else branch. A logo sets flag 1 and makes the extra
        // layout INVISIBLE, so it keeps its space until the logo arrives.
        if (!TextUtils.isEmpty(columnBean.getLogo())) {
            // set padding
            if (columnBean.getColumnid() == 1040) {
                mainTextView.setPadding(DeviceInfo.dpToPx(context, 0),
                        0, DeviceInfo.dpToPx(context, 0), 0);
            } else if (columnBean.getColumnid() == 1048) {
                mainTextView.setPadding(DeviceInfo.dpToPx(context, 15),
                        0, DeviceInfo.dpToPx(context, 15), 0);
            } else {
                mainTextView.setPadding(DeviceInfo.dpToPx(context, 8), 0,
                        DeviceInfo.dpToPx(context, 8), 0);
            }
            setFlag(1);
            huodongLayout.setVisibility(INVISIBLE);
        } else {
            // set padding
            mainTextView.setPadding(DeviceInfo.dpToPx(context, 8), 0,
                    DeviceInfo.dpToPx(context, 8), 0);

            setFlag(0);
            // GONE takes the layout out of measurement, unlike INVISIBLE in the logo branch.
            huodongLayout.setVisibility(GONE);
        }
        // loadRes.
        loadTopImage(columnBean.getLogo());
    }

    /**
     * Same lookups and setup as bindColumn's no-logo branch, but no logo is loaded.
     */
    public void bindPlainColumn(Context context, ColumnBean columnBean) {

        if ((context == null) || (columnBean == null)) {
            throw new NullPointerException();
        }

        this.context = context;
        this.columnBean = columnBean;

        mainTextView = (MyTextView) findViewById(R.id.layout_tab_column_tv);
        huodongLayout = (RelativeLayout) findViewById(R.id.huodong_layout);
        imTop = (ImageView) findViewById(R.id.layout_tab_column_im_top);
        imBg = (ZixunTabImageView) findViewById(R.id.layout_tab_column_im_bg);

        intrinsicWidth = imBg.getDrawable().getIntrinsicWidth();
        intrinsicHeight = imBg.getDrawable().getIntrinsicHeight();

        imBg.setVisibility(VISIBLE);
        mainTextView.setText(columnBean.getName());

        // set padding
        mainTextView.setPadding(DeviceInfo.dpToPx(context, 8), 0,
                DeviceInfo.dpToPx(context, 8), 0);

        setFlag(0);
        huodongLayout.setVisibility(GONE);
    }

    public ColumnBean getColumnBean() {
        return columnBean;
    }


    public void setImBg(int res) {
        imBg.setImageResource(res);
    }

    public void setImBgVisibility(int visibility) {
        imBg.setVisibility(visibility);
    }

    public void loadTopImage(String url) {
        // Does nothing for an empty url, or when no bind method has yet found imTop.
        if (!TextUtils.isEmpty(url) && imTop != null) {
            // Glide is tied to the application context, so the request follows the application
            // lifecycle rather than an Activity's.
            com.bumptech.glide.Glide.with(context.getApplicationContext()).load(url).into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(imTop) {

                @Override
                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                    super.onResourceReady(resource, transition);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imTop
                            .getLayoutParams();
                    // The logo is sized from the background. For example, a 200x100 background
                    // gives 136 wide (0.684 x 200 = 136.8, truncated) and 75 high (0.755 x 100 =
                    // 75.5, truncated).
                    scaledWidth = (int) (ratioLogoWidth * intrinsicWidth);
                    layoutParams.width = scaledWidth;
                    scaledHeight = (int) (ratioLogoHeight * intrinsicHeight);
                    layoutParams.height = scaledHeight;
                    imTop.setLayoutParams(layoutParams);
                    imTop.setPadding(DeviceInfo.dpToPx(context, 2),
                            DeviceInfo.dpToPx(context, 2),
                            DeviceInfo.dpToPx(context, 2), 0);
                    imTop.setImageDrawable(resource);
                    imTop.setScaleType(ImageView.ScaleType.FIT_XY);

                    // The extra layout is revealed only after a successful load; a failed load
                    // leaves it INVISIBLE.
                    handler.sendEmptyMessage(0);
                }

                // These empty overrides keep the default target from clearing or replacing imTop's
                // drawable when loading starts or fails.
                @Override
                public void onLoadStarted(Drawable placeholder) {
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {

                }
            });
        }
    }

    public ImageView getIm_top() {
        return imTop;
    }

    public void scaleLayout() {
        if (imTop != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imTop
                    .getLayoutParams();
            // Enlarges the loaded size, for example 136 x 1.1333333 gives 154. If no logo has
            // loaded, scaledWidth is 0 and so is the result. imBg must be set before this runs.
            layoutParams.width = (int) (scaledWidth * ratioScale);
            layoutParams.height = (int) (scaledHeight * ratioScale);
            imTop.setLayoutParams(layoutParams);
        }

        imBg.setFull();
    }

    public void resetLayout() {

        if (imTop != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imTop
                    .getLayoutParams();
            // Restores the size set in onResourceReady, undoing scaleLayout.
            layoutParams.width = scaledWidth;
            layoutParams.height = scaledHeight;
            imTop.setLayoutParams(layoutParams);
        }

        imBg.setEmpty();
    }

    public ZixunTabImageView getIm_bg() {
        return imBg;
    }

    public RelativeLayout getHuodong_layout() {
        return huodongLayout;
    }

    public TextView getMainTextView() {
        return mainTextView;
    }

    /**
     * Returns 1 after bindColumn saw a logo, and 0 after the no-logo branch or bindPlainColumn.
     */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    // 顶部图片加载完成后显示活动布局
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is built on the main Looper, so this visibility change runs on the UI
            // thread whichever thread sends the message. Only what == 0 is handled.
            switch (msg.what) {
                case 0:
                    huodongLayout.setVisibility(VISIBLE);
                    break;
            }
        }
    };
}
