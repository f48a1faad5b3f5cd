/*
 * Binds a news row with a large image and the text placed below it. setData sets the play flag by
 * item type, colors the title by read history, loads the first image and styles the label badge.
 * It then lets NewsListAdapter fill column, play count and time, builds the tagged title and wires
 * the dislike popup. Last, it rewrites the layout rules of the text block and the dislike icon.
 * The unLikeListener field is read only when the icon is tapped, so setUnLikePopWindowListener may
 * be called before or after setData.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.utils.ClickUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.TextStyleUtils;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import java.util.List;

public class ZaoorguoNewsView extends RelativeLayout {
    private TextView titleText;
    private ZixunRadioImageView imageView;
    private TextView columnText; //栏目名
    private TextView playTimeText;
    private ImageView playFlag; //播放标志
    private TextView playNumText;  //播放量
    private TextView flagText;//标签

    private ImageView iconImage;
    private RelativeLayout iconLayout;

    private LinearLayout textLayout;

    private NewsPopupController.ItemClickListener unLikeListener;

    public ZaoorguoNewsView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        inflate(getContext(), R.layout.item_zaoorguo_news, this);
        titleText = (TextView) findViewById(R.id.titel_text_news);
        imageView = (ZixunRadioImageView) findViewById(R.id.single_text_img);
        columnText = (TextView) findViewById(R.id.tv_colum_name);
        playTimeText = (TextView) findViewById(R.id.tv_play_time);
        playFlag = (ImageView) findViewById(R.id.play_flag);
        playNumText = (TextView) findViewById(R.id.tv_play_num);
        flagText = (TextView) findViewById(R.id.text_news_flag);
        iconImage = (ImageView) findViewById(R.id.id_icon_pb);
        iconLayout = (RelativeLayout) findViewById(R.id.id_icon_pb_rl);
        textLayout = (LinearLayout) findViewById(R.id.ll_text_news);
    }

    /**
     * RelativeLayout.LayoutParams.removeRule, used at the end of setData, exists only from API 17,
     * which this annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setData(final NewTopBean4001.DatasBean bean) {
        // Type 1 hides the play flag and type 3 shows it; any other type keeps whatever the view
        // last had.
        if (bean.getType() == 1) {
            playFlag.setVisibility(View.GONE);
        } else if (bean.getType() == 3) {
            playFlag.setVisibility(View.VISIBLE);
        }

        if (AppDataManager.getInstance().hasReadHistoryById(bean.getNewsid())) {
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
        } else {
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_title));
        }

        List<String> imgsUrlList = bean.getImgsurl();
        // Only the first URL is loaded, with high priority and no fade. A null or empty list
        // leaves the previous image in place.
        if (imgsUrlList != null && imgsUrlList.size() > 0) {
            com.bumptech.glide.Glide.with(getContext()).load(imgsUrlList.get(0)).placeholder(R.drawable.yujiazai_2)
                    .fallback(R.drawable.yujiazai_2).centerCrop().dontAnimate().priority(com.bumptech.glide.Priority.HIGH).into(imageView);
        }
        if (StringUtils.isNotEmpty(bean.getLabel())) {
            flagText.setVisibility(View.VISIBLE);
            flagText.setText(bean.getLabel());
            // Hot or top items get a red 12sp badge on the recommend background, and other labels
            // a grey 11sp badge; with no label the badge is removed with GONE.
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

        // The shared binder fills column name, play count and time, and play time is then forced
        // visible.
        NewsListAdapter.bindSourceReadPublish(columnText, playNumText, playTimeText, bean, true);
        playTimeText.setVisibility(VISIBLE);
        if (bean.isUninterested()) {
            iconLayout.setVisibility(View.VISIBLE);
        } else {
            iconLayout.setVisibility(View.INVISIBLE);
        }
        int vipIconId = 0;
        // An onlyvip of 1 picks the VIP icon, 2 or 3 picks the other icon, and anything else
        // leaves 0.
        vipIconId = bean.getOnlyvip() == 1 ? R.drawable.icon_vipzx : (bean.getOnlyvip() == 2 || bean.getOnlyvip() == 3) ?
                R.drawable.icon_djs24h : 0;

        int originandzhuanti = 0;
        // Original wins over topic when both flags are set.
        if (bean.isOriginal()) {
            originandzhuanti = R.drawable.lable_yuanchuang;
        } else if (bean.isZhuanti()) {
            originandzhuanti = R.drawable.lable_zhuanti;
        }
        TextStyleUtils.setTitleWithTags(titleText, originandzhuanti, vipIconId, Html.fromHtml(bean.getTitle()), 3);
        iconLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each throttled tap builds a new popup for this bean, anchored on the icon; the
                // cast needs the context to be an Activity.
                if (ClickUtils.isClickAllowed()) {
                    NewsPopupController popupController =
                            new NewsPopupController((Activity) getContext(), bean);
                    popupController.setItemClickListener(unLikeListener);
                    popupController.show(iconImage);
                }
            }
        });

        // Fixing the title at exactly three lines keeps every row the same height, whatever the
        // title length.
        titleText.setLines(3);
        playTimeText.setVisibility(VISIBLE);
        // 文字区域和图标改放到图片下方
        LayoutParams titleParams = (LayoutParams) textLayout.getLayoutParams();
        // The layout's side-by-side rules are removed and BELOW the image container is added.
        // Removing an absent rule and re-adding the same one leave the params as they were, so
        // repeated binds give the same result.
        titleParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
        titleParams.removeRule(RelativeLayout.LEFT_OF);
        titleParams.addRule(RelativeLayout.BELOW, R.id.rl_img);
        titleParams.bottomMargin = ScreenUtils.dpToPx(getContext(), 8);
        textLayout.setLayoutParams(titleParams);

        // The dislike icon likewise drops its top alignment and sits below the image at the right
        // edge.
        LayoutParams iconParams = (LayoutParams) iconLayout.getLayoutParams();
        iconParams.removeRule(RelativeLayout.ALIGN_TOP);
        iconParams.removeRule(RelativeLayout.LEFT_OF);
        iconParams.addRule(RelativeLayout.BELOW, R.id.rl_img);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconLayout.setLayoutParams(iconParams);
    }

    public void setUnLikePopWindowListener(NewsPopupController.ItemClickListener itemClickListener) {
        unLikeListener = itemClickListener;
    }
}
