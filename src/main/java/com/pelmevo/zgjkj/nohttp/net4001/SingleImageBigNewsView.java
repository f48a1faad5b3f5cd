/*
 * Renders a news item with one large cover picture. initViews inflates the layout and computes the
 * cover width once, as screen width minus 30dp. setData colours the title by read history, loads
 * the first image URL, styles the optional label, and sizes the image box to a 345:195 ratio. It
 * also puts origin and VIP icons before the title and wires the "not interested" button. That
 * button needs a login and opens a popup whose clicks go to the listener set through
 * setUnLikePopWindowListener.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.TextStyleUtils;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import java.util.List;

public class SingleImageBigNewsView extends RelativeLayout {
    private TextView titleView;
    private ZixunRadioImageView coverImage;
    private TextView flagView;
    private MyTextView sourceView;
    private TextView timeView;
    private TextView readCountView;
    private RelativeLayout imageContainer;
    /**
     * Pixel width for the cover box. It is computed only in initViews, which runs from the
     * constructor, so a later change in screen width does not update it.
     */
    private int imageWidth;
    private ImageView loadingView;
    private RelativeLayout unlikeLayout;
    private NewsPopupController.ItemClickListener unlikeListener;

    public SingleImageBigNewsView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        View.inflate(getContext(), R.layout.item_single_img_big_news, this);

        titleView = (TextView) findViewById(R.id.titel_text_news);
        coverImage = (ZixunRadioImageView) findViewById(R.id.single_text_img);
        flagView = (TextView) findViewById(R.id.text_news_flag);
        sourceView = (MyTextView) findViewById(R.id.text_news_from);

        readCountView = (TextView) findViewById(R.id.text_news_readtimes);
        timeView = (TextView) findViewById(R.id.text_news_time_before);

        imageContainer = (RelativeLayout) findViewById(R.id.rl_img);

        int screenWidth = DeviceInfo.getInstance(getContext()).getScreenWidth();

        int imgMargin = DeviceInfo.dpToPx(getContext(), 30);
        // For example, a 1080px screen at density 3.0 gives 1080 − 90 = 990px.
        imageWidth = screenWidth - imgMargin;

        loadingView = (ImageView) findViewById(R.id.id_icon_pb);
        unlikeLayout = (RelativeLayout) findViewById(R.id.id_icon_pb_rl);

    }

    @SuppressLint("SetTextI18n")
    public void setData(final NewTopBean4001.DatasBean bean) {
        // Both branches set a colour, so a recycled row never keeps the previous item's read or
        // unread colour.
        if (AppDataManager.getInstance().hasReadHistoryById(bean.getNewsid())) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
        } else {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_title));
        }
        List<String> imgsurl = bean.getImgsurl();
        // A null or empty image list shows the placeholder directly and never calls Glide.
        if (imgsurl != null && imgsurl.size() > 0) {
            // The placeholder shows while loading and the fallback when the URL is null.
            // centerCrop fills the fixed-ratio box, and dontAnimate skips the transition when the
            // image arrives.
            com.bumptech.glide.Glide.with(getContext()).load(imgsurl.get(0)).placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).centerCrop().dontAnimate().priority(com.bumptech.glide.Priority.HIGH).into(coverImage);
        } else {
            coverImage.setImageResource(R.drawable.yujiazai_1);
        }
        if (StringUtils.isNotEmpty(bean.getLabel())) {
            flagView.setVisibility(VISIBLE);
            flagView.setText(bean.getLabel());
            // Hot or pinned items get red 12sp text on the recommend background; all other labels
            // get grey 11sp text on the advert background.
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
        NewsListAdapter.bindSourceAndReadCount(sourceView, readCountView, timeView, bean);
        ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
        params.width = imageWidth;
        // Integer math keeps the 345:195 ratio. For example, a width of 990 gives 990 × 195 / 345
        // = 193050 / 345 = 559.
        params.height = params.width * 195 / 345;
        imageContainer.setLayoutParams(params);

        // 0 means no icon. Only onlyvip values 1, 2 and 3 pick an icon, and any other value leaves
        // 0.
        int imgRes = 0;
        if (bean.getOnlyvip() == 1) {
            imgRes = R.drawable.icon_vipzx;
        } else if (bean.getOnlyvip() == 2 || bean.getOnlyvip() == 3) {
            imgRes = R.drawable.icon_djs24h;
        }
        int flagRes = 0;
        // An item marked both original and zhuanti gets only the original label, because that
        // check comes first.
        if (bean.isOriginal()) {
            flagRes = R.drawable.lable_yuanchuang;
        } else if (bean.isZhuanti()) {
            flagRes = R.drawable.lable_zhuanti;
        }
        // Html.fromHtml turns markup in the title into styled text before the two icon resources
        // are applied with it.
        TextStyleUtils.setTitleWithIcons(titleView, flagRes, imgRes, Html.fromHtml(bean.getTitle()), 2);
        // INVISIBLE, unlike GONE, keeps the button's space, so the row layout is the same whether
        // or not the item can be marked uninteresting.
        if (bean.isUninterested()){
            unlikeLayout.setVisibility(View.VISIBLE);
        } else {
            unlikeLayout.setVisibility(View.INVISIBLE);
        }
        // The listener is replaced on every bind, so it always captures the bean currently shown.
        unlikeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.checkLogin()) {
                    return;
                }
                // The view's context is cast to Activity, so a tap throws ClassCastException if
                // the view was built with any other context.
                NewsPopupController controller = new NewsPopupController((Activity) getContext(), bean);
                controller.setItemClickListener(unlikeListener);
                controller.show(loadingView);
            }
        });

    }

    /**
     * The stored listener is read only when the button is tapped. It can be set before or after
     * setData, but must be set before the tap.
     */
    public void setUnLikePopWindowListener(NewsPopupController.ItemClickListener itemClickListener){
        this.unlikeListener = itemClickListener;
    }
}
