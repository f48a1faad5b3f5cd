/*
 * Binds a text-only news row. setData colors the title by read history, shows or hides the label
 * badge, lets NewsListAdapter fill source, read count and time, and builds the title with
 * original/topic and VIP tag icons. The dislike icon opens a NewsPopupController that reports
 * through the listener given to setUnLikePopWindowListener. That listener is read only when the
 * icon is tapped, so it can be set before or after setData.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.utils.ClickUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.TextStyleUtils;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;

public class NewsTextView extends RelativeLayout {


    private TextView titleText;
    private TextView flagText;
    private MyTextView fromText;
    private TextView timeText;
    private TextView readTimesText;
    private View bottomLine;

    private ImageView iconImage;
    private RelativeLayout iconLayout;

    private LinearLayout textLayout;
    private RelativeLayout titleLayout;
    private RelativeLayout topLayout;

    /**
     * Passed to each popup the dislike icon creates; may be null until set.
     */
    private NewsPopupController.ItemClickListener unLikeListener;

    public NewsTextView(Context context) {
        super(context);
        initViews();
    }

    public NewsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        inflate(getContext(), R.layout.item_text_news, this);
        titleText = (TextView) findViewById(R.id.titel_text_news);
        flagText = (TextView) findViewById(R.id.text_news_flag);
        fromText = (MyTextView) findViewById(R.id.text_news_from);
        timeText = (TextView) findViewById(R.id.text_news_time_before);
        readTimesText = (TextView) findViewById(R.id.tv_readtimes);
        bottomLine = findViewById(R.id.view_buttom);
        iconImage = (ImageView) findViewById(R.id.id_icon_pb);
        iconLayout = (RelativeLayout) findViewById(R.id.id_icon_pb_rl);
        textLayout = (LinearLayout) findViewById(R.id.ll_text_news);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        topLayout = (RelativeLayout) findViewById(R.id.tl_top);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setData(final NewTopBean4001.DatasBean bean, boolean ishowBottomLine) {
        // A true flag makes the divider INVISIBLE, which hides it but keeps its space; false shows
        // it.
        if (ishowBottomLine) {
            bottomLine.setVisibility(View.INVISIBLE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        // Titles whose news id is in the stored read history get the read color.
        if (AppDataManager.getInstance().hasReadHistoryById(bean.getNewsid())) {
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
        } else {
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_title));
        }
        if (StringUtils.isNotEmpty(bean.getLabel())) {
            flagText.setVisibility(View.VISIBLE);
            flagText.setText(bean.getLabel());
            // Hot or top items get a red 12sp badge on the recommend background; other labels get
            // a grey 11sp badge.
            if (bean.isIshot() || bean.isIstop()) {
                flagText.setTextColor(Color.parseColor("#FF0000"));
                flagText.setTextSize(12);
                flagText.setBackgroundResource(R.drawable.activity_column_recom);
            } else {
                flagText.setTextColor(getResources().getColor(R.color.color999999));
                flagText.setTextSize(11);
                flagText.setBackgroundResource(R.drawable.activity_column_advert);
            }
        } else {
            flagText.setVisibility(View.GONE);
        }

        NewsListAdapter.bindSourceAndReadCount(fromText, readTimesText, timeText, bean);
        // Read count and time are forced visible after the shared binder runs, whatever it set.
        readTimesText.setVisibility(VISIBLE);
        timeText.setVisibility(VISIBLE);
        // The dislike entry uses INVISIBLE rather than GONE, so the row keeps the same layout
        // whether or not it is shown.
        if (bean.isUninterested()) {
            iconLayout.setVisibility(View.VISIBLE);
        } else {
            iconLayout.setVisibility(View.INVISIBLE);
        }
        int vipIconId = 0;
        // An onlyvip of 1 picks the VIP icon, 2 or 3 picks the other icon, and any other value
        // leaves 0.
        vipIconId = bean.getOnlyvip() == 1 ? R.drawable.icon_vipzx : (bean.getOnlyvip() == 2 || bean.getOnlyvip() == 3) ?
                R.drawable.icon_djs24h : 0;

        int originandzhuanti = 0;
        // Original takes precedence, so an item flagged both original and topic shows only the
        // original tag.
        if (bean.isOriginal()) {
            originandzhuanti = R.drawable.lable_yuanchuang;
        } else if (bean.isZhuanti()) {
            originandzhuanti = R.drawable.lable_zhuanti;
        }
        TextStyleUtils.setTitleWithTags(titleText, originandzhuanti, vipIconId, Html.fromHtml(bean.getTitle()), 3);
        iconLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils throttles repeated taps. Each accepted tap builds a fresh popup for
                // this bean, anchored on the icon; the cast needs the context to be an Activity.
                if (ClickUtils.isClickAllowed()) {
                    NewsPopupController popupController =
                            new NewsPopupController((Activity) getContext(), bean);
                    popupController.setItemClickListener(unLikeListener);
                    popupController.show(iconImage);
                }
            }
        });
    }

    public void setUnLikePopWindowListener(NewsPopupController.ItemClickListener itemClickListener) {
        unLikeListener = itemClickListener;
    }

}
