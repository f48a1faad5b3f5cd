/*
 * Builds the advert list item: a title with optional leading and trailing icons and, only when
 * exactly three image URLs arrive, a row of three equal rounded images. initViews inflates the
 * layout, caches the child views and computes one image width from the screen width; setData then
 * fills everything from a single DatasBean. It picks the title icons, the label colour and size,
 * and whether the dislike button shows. The dislike click reads unlikeListener when it fires, so
 * setUnLikePopWindowListener may be called before or after setData.
 */
package com.pelmevo.zgjkj.weight.zixunitemview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.TextStyleUtils;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;

import java.util.List;

/**
 * 广告item样式（三图）
 */
public class AdvertMorePictureView extends RelativeLayout {

    /**
     * Rounded-corner image views whose size is overwritten in setData from imageWidth.
     */
    private ZixunRadioImageView firstImage, secondImage, thirdImage;
    private RelativeLayout imageContainer;
    private ImageView loadingIcon;
    private RelativeLayout unlikeContainer;
    private TextView titleView;
    /**
     * Handed to each popup created on a dislike click; stays null until setUnLikePopWindowListener
     * is called.
     */
    private NewsPopupController.ItemClickListener unlikeListener;
    private TextView flagView;
    private int imageWidth;

    /**
     * Only a Context constructor is declared, so this view is built in code rather than inflated
     * from XML attributes.
     */
    public AdvertMorePictureView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        // Subtracts 36dp of horizontal spacing and splits the rest three ways; e.g. a 1080px
        // screen at density 3 gives (1080 - 108) / 3 = 324px per image, computed once per view.
        imageWidth = (DeviceInfo.getInstance(getContext()).getScreenWidth() - DeviceInfo.dpToPx(getContext(), 12 * 3)) / 3;
        // The layout must be inflated into this view before any findViewById call below can find
        // the children.
        inflate(getContext(), R.layout.item_advert_more_img_news, this);
        flagView = findViewById(R.id.text_news_flag);
        titleView = findViewById(R.id.titel_text_news);
        firstImage = findViewById(R.id.more_news01);
        secondImage = findViewById(R.id.more_news02);
        thirdImage = findViewById(R.id.more_news03);
        imageContainer = findViewById(R.id.ll_img_news);
        loadingIcon = findViewById(R.id.id_icon_pb);
        unlikeContainer = findViewById(R.id.id_icon_pb_rl);
    }

    public void setData(NewTopBean4001.DatasBean bean) {
        List<String> images = bean.getImgsurl();
        // Exactly three URLs are required; two or four fall into the else branch, which hides the
        // image row entirely.
        if (images != null&&images.size()==3) {
            int endImageRes = 0;
            // onlyvip 1 picks the VIP icon and 2 or 3 pick the other icon; any other value leaves
            // 0 so no trailing icon is passed.
            if (bean.getOnlyvip() == 1) {
                endImageRes = R.drawable.icon_vipzx;
            } else if (bean.getOnlyvip() == 2 || bean.getOnlyvip() == 3) {
                endImageRes = R.drawable.icon_djs24h;
            }

            int startImageRes = 0;

            // Original wins over topic when both flags are set.
            if (bean.isOriginal()) {
                startImageRes = R.drawable.lable_yuanchuang;
            } else if (bean.isZhuanti()) {
                startImageRes = R.drawable.lable_zhuanti;
            }
            // The last argument is 2 when images are shown and 3 in the no-image branch.
            TextStyleUtils.setTextWithImages(titleView, startImageRes, endImageRes, Html.fromHtml(bean.getTitle()), 2);
            // Re-shown here because a reused view may have been hidden by an earlier bind that
            // took the else branch.
            imageContainer.setVisibility(VISIBLE);
            // The placeholder shows while loading and the fallback when the URL is null.
            Glide.with(getContext()).load(images.get(0)).placeholder(R.drawable.yujiazai_2).fallback(R.drawable.yujiazai_2).centerCrop().dontAnimate().priority(Priority.HIGH).into(firstImage);
            Glide.with(getContext()).load(images.get(1)).placeholder(R.drawable.yujiazai_2).fallback(R.drawable.yujiazai_2).centerCrop().dontAnimate().priority(Priority.HIGH).into(secondImage);
            Glide.with(getContext()).load(images.get(2)).placeholder(R.drawable.yujiazai_2).fallback(R.drawable.yujiazai_2).centerCrop().dontAnimate().priority(Priority.HIGH).into(thirdImage);
            // Height keeps a 113:79 ratio; the 324px example gives 324 * 79 / 113 = 226px after
            // integer division.
            ViewGroup.LayoutParams params = firstImage.getLayoutParams();
            params.width = imageWidth;
            params.height = imageWidth * 79 / 113;
            firstImage.setLayoutParams(params);
            // The second and third images share this one params object, which adds a 3dp left gap
            // between images.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(secondImage.getLayoutParams());
            params1.width = imageWidth;
            params1.height = imageWidth * 79 / 113;
            params1.setMargins(DeviceInfo.dpToPx(getContext(), 3), 0, 0, 0);
            secondImage.setLayoutParams(params1);
            thirdImage.setLayoutParams(params1);
            // The container is made exactly as tall as the images so the row leaves no extra
            // space.
            ViewGroup.LayoutParams params2 = imageContainer.getLayoutParams();
            params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params2.height = imageWidth * 79 / 113;
            imageContainer.setLayoutParams(params2);
        } else {
            imageContainer.setVisibility(GONE);
            int endImageRes = 0;
            if (bean.getOnlyvip() == 1) {
                endImageRes = R.drawable.icon_vipzx;
            } else if (bean.getOnlyvip() == 2 || bean.getOnlyvip() == 3) {
                endImageRes = R.drawable.icon_djs24h;
            }

            int startImageRes = 0;

            if (bean.isOriginal()) {
                startImageRes = R.drawable.lable_yuanchuang;
            } else if (bean.isZhuanti()) {
                startImageRes = R.drawable.lable_zhuanti;
            }
            TextStyleUtils.setTextWithImages(titleView, startImageRes, endImageRes, Html.fromHtml(bean.getTitle()), 3);
        }

        if (StringUtils.isNotEmpty(bean.getLabel())) {
            flagView.setVisibility(VISIBLE);
            flagView.setText(bean.getLabel());
            // Hot or top items get red 12sp text on the recommendation background; others get grey
            // 11sp on the advert background.
            if (bean.isIshot() || bean.isIstop()) {
                flagView.setTextColor(Color.parseColor("#FF0000"));
                flagView.setTextSize(12);
                flagView.setBackgroundResource(R.drawable.activity_column_recom);
            } else {
                flagView.setTextColor(getResources().getColor(R.color.color999999));
                flagView.setTextSize(11);
                flagView.setBackgroundResource(R.drawable.activity_column_advert);
            }
        } else {
            flagView.setVisibility(GONE);
        }
        if (bean.isUninterested()) {
            unlikeContainer.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // between items.
            unlikeContainer.setVisibility(INVISIBLE);
        }
        // Re-set on every bind so the click uses the current bean; it does nothing unless logged
        // in, and the cast needs the view's context to be an Activity. The popup is anchored to
        // loadingIcon.
        unlikeContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isLoggedIn()) {
                    NewsPopupController unLikePopwindow = new NewsPopupController((Activity) getContext(), bean);
                    unLikePopwindow.setItemClickListener(unlikeListener);
                    unLikePopwindow.show(loadingIcon);
                }
            }
        });
    }

    public void setUnLikePopWindowListener(NewsPopupController.ItemClickListener listener) {
        this.unlikeListener = listener;
    }

}
