/*
 * Builds the three-image article list item: a title greyed once the article is in read history, up
 * to three images, a source/time/read-count line, a photo count, a label and a dislike button. The
 * constructors inflate and cache children through initViews; setData then binds one DatasBean.
 * Because a view may be rebound, setData sets each view's visibility and colour in both branches
 * wherever it can, so no earlier item leaks through. Images appear only for items that are not
 * pinned to the top and have at least three URLs.
 */
package com.pelmevo.zgjkj.weight.zixunitemview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.TextStyleUtils;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;

import java.util.List;

/**
 * 文章列表item 三图样式
 */
public class NewsMorePictureView extends RelativeLayout {

    private ZixunRadioImageView firstImage, secondImage, thirdImage;
    private TextView sourceView;
    private TextView timeView;
    private TextView readCountView;
    private LinearLayout textContainer;
    private ImageView loadingIcon;
    private RelativeLayout unlikeContainer;
    private TextView flagView;
    private TextView photoCountView;
    private RelativeLayout imageContainer;
    private TextView titleView;
    private NewsPopupController.ItemClickListener unlikeListener;
    /**
     * Computed once in initViews from the screen width and shared by all three images.
     */
    private int imageWidth;

    /**
     * All three constructors run initViews, so the view works both in code and from XML.
     */
    public NewsMorePictureView(Context context) {
        super(context);
        initViews();
    }

    public NewsMorePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewsMorePictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        // e.g. a 1080px screen at density 3 gives (1080 - 108) / 3 = 324px per image.
        imageWidth = (DeviceInfo.getInstance(getContext()).getScreenWidth() - DeviceInfo.dpToPx(getContext(), 12 * 3)) / 3;
        // The layout is inflated before the findViewById calls so the children exist.
        inflate(getContext(), R.layout.item_more_img_news, this);
        readCountView = findViewById(R.id.text_readcount);
        titleView = findViewById(R.id.titel_text_news);
        firstImage = findViewById(R.id.more_news01);
        secondImage = findViewById(R.id.more_news02);
        thirdImage = findViewById(R.id.more_news03);
        photoCountView = findViewById(R.id.tv_photo_num);
        imageContainer = findViewById(R.id.rl_img);
        flagView = findViewById(R.id.text_news_flag);
        sourceView = findViewById(R.id.text_news_from);
        timeView = findViewById(R.id.text_news_time_before);
        loadingIcon = findViewById(R.id.id_icon_pb);
        unlikeContainer = findViewById(R.id.id_icon_pb_rl);
        textContainer = findViewById(R.id.ll_text_news);
    }

    @SuppressLint("SetTextI18n")
    public void setData(NewTopBean4001.DatasBean bean) {

        // Chosen on every bind so a reused view does not keep the previous article's read colour.
        if (AppDataManager.getInstance().hasReadHistoryById(bean.getNewsid())) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
        } else {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_title));
        }

        List<String> images = bean.getImgsurl();

        // Top-pinned items never show images, whatever URLs they carry.
        if (!bean.isIstop()) {
            // Fewer than three URLs hides the row; more than three shows only the first three.
            if (images == null || images.size() < 3) {
                imageContainer.setVisibility(GONE);
                // Every branch limits the title to two lines with an end ellipsis.
                titleView.setMaxLines(2);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                titleView.setMaxLines(2);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                imageContainer.setVisibility(VISIBLE);
                Glide.with(getContext()).load(images.get(0)).placeholder(R.drawable.yujiazai_2).fallback(R.drawable.yujiazai_2).dontAnimate().centerCrop().priority(Priority.HIGH).into(firstImage);
                Glide.with(getContext()).load(images.get(1)).placeholder(R.drawable.yujiazai_2).fallback(R.drawable.yujiazai_2).centerCrop().dontAnimate().priority(Priority.HIGH).into(secondImage);
                Glide.with(getContext()).load(images.get(2)).placeholder(R.drawable.yujiazai_2).fallback(R.drawable.yujiazai_2).centerCrop().dontAnimate().priority(Priority.HIGH).into(thirdImage);
                ViewGroup.LayoutParams params = firstImage.getLayoutParams();
                params.width = imageWidth;
                // With 324px width the height is 324 * 79 / 113 = 226px, a 113:79 ratio.
                params.height = imageWidth * 79 / 113;
                firstImage.setLayoutParams(params);
                // One params object serves both the second and third images and gives each a 3dp
                // left gap.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(secondImage.getLayoutParams());
                params1.width = imageWidth;
                params1.height = imageWidth * 79 / 113;
                params1.setMargins(DeviceInfo.dpToPx(getContext(), 3), 0, 0, 0);
                secondImage.setLayoutParams(params1);
                thirdImage.setLayoutParams(params1);
                // The container matches the image height so the row has no extra vertical space.
                ViewGroup.LayoutParams params2 = imageContainer.getLayoutParams();
                params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params2.height = imageWidth * 79 / 113;
                imageContainer.setLayoutParams(params2);
            }
        } else {
            imageContainer.setVisibility(GONE);
            titleView.setMaxLines(2);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
        }

        // Source, read count and time are bound by the adapter's shared helper.
        NewsListAdapter.bindSourceAndReadCount(sourceView, readCountView, timeView, bean);

        // Type 2 shows the share count plus a suffix, e.g. 5 becomes "5图片"; type 1 hides it; other
        // types keep whatever visibility the view had.
        if (bean.getType() == 2) {
            photoCountView.setVisibility(VISIBLE);
            photoCountView.setText(bean.getSharecount() + "图片");
        } else if (bean.getType() == 1) {
            photoCountView.setVisibility(GONE);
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

        // onlyvip 1 picks the VIP icon and 2 or 3 pick the other icon; otherwise 0 is passed as
        // the trailing icon.
        int endImageRes = 0;

        if (bean.getOnlyvip() == 1) {
            endImageRes = R.drawable.icon_vipzx;
        } else if (bean.getOnlyvip() == 2 || bean.getOnlyvip() == 3) {
            endImageRes = R.drawable.icon_djs24h;
        }

        int startImageRes = 0;

        // Original takes precedence over topic when both flags are set.
        if (bean.isOriginal()) {
            startImageRes = R.drawable.lable_yuanchuang;
        } else if (bean.isZhuanti()) {
            startImageRes = R.drawable.lable_zhuanti;
        }
        // Runs after maxLines is set, with icons placed around the HTML-parsed title.
        TextStyleUtils.setTextWithImages(titleView, startImageRes, endImageRes, Html.fromHtml(bean.getTitle()), 2);

        if (bean.isUninterested()) {
            unlikeContainer.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the button's space so rows line up.
            unlikeContainer.setVisibility(INVISIBLE);
        }

        // Rebound each time to capture the current bean; only logged-in users get the popup, and
        // the context must be an Activity for the cast to succeed.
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
