/*
 * Binds one news item to a list row with a single cover image, and moves the row's meta line
 * depending on how long the title is. initView inflates the layout and caches the child views, and
 * bindData fills them from a bean; bindData may run again on a reused view. After the title is
 * set, its text is laid out at a fixed width. Under three lines, the meta row and the
 * not-interested button move under the title beside the image; otherwise they move below the
 * image. setUnLikePopWindowListener supplies the listener that the not-interested popup receives.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.TextStyleUtils;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import java.util.List;

public class NewsSinglePictureView1 extends RelativeLayout {
    private TextView titleText, flagText, timeText, readCountText;
    private MyTextView fromText;
    private ZixunRadioImageView coverImage;
    private ImageView unlikeIcon;
    private ImageView playFlag;
    private RelativeLayout unlikeLayout;
    private LinearLayout textContainer;
    private RelativeLayout titleLayout;
    private RelativeLayout topLayout;
    /**
     * Read when the not-interested button is tapped, not when bindData runs, so it only needs to
     * be set before a tap.
     */
    private NewsPopupController.ItemClickListener unLikeListener;

    /**
     * Divider under the row, hidden when the next item is a video.
     */
    private View bottomView;

    public NewsSinglePictureView1(Context context) {
        super(context);
        initView();
    }

    public NewsSinglePictureView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NewsSinglePictureView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        View.inflate(getContext(), R.layout.item_single_img_news1, this);
        titleText = findViewById(R.id.titel_text_news);
        coverImage = findViewById(R.id.single_text_img);
        flagText = findViewById(R.id.text_news_flag);
        fromText = findViewById(R.id.text_news_from);
        timeText = findViewById(R.id.text_news_time_before);
        playFlag = findViewById(R.id.play_flag);
        readCountText = findViewById(R.id.tv_readtimes);

        bottomView = findViewById(R.id.view_buttom);
        unlikeIcon = findViewById(R.id.id_icon_pb);
        unlikeLayout = findViewById(R.id.id_icon_pb_rl);
        textContainer = findViewById(R.id.ll_text_news);

        titleLayout = findViewById(R.id.rl_title);
        topLayout = findViewById(R.id.tl_top);
    }


    /**
     * removeRule on RelativeLayout.LayoutParams exists from API 17, which this annotation
     * declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void bindData(final NewTopBean4001.DatasBean data, boolean nextIsVideo) {

        // INVISIBLE keeps the divider's space, so the row height is the same in both cases.
        if (nextIsVideo) {
            bottomView.setVisibility(INVISIBLE);
        } else {
            bottomView.setVisibility(VISIBLE);
        }

        // Only types 1 and 3 set the play flag; for any other type, a reused view keeps whatever
        // the last bind left.
        if (data.getType() == 1) {
            playFlag.setVisibility(GONE);
        } else if (data.getType() == 3) {
            playFlag.setVisibility(VISIBLE);
        }
        // Titles of news already in the read history take the read color.
        if (AppDataManager.getInstance().hasReadHistoryById(data.getNewsid())) {
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
        } else {
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_title));
        }

        List<String> imgUrls = data.getImgsurl();
        if (imgUrls != null && imgUrls.size() > 0) {
            com.bumptech.glide.Glide.with(getContext()).load(imgUrls.get(0))
                    .placeholder(R.drawable.yujiazai_2)
                    .fallback(R.drawable.yujiazai_2)
                    .centerCrop().dontAnimate().priority(com.bumptech.glide.Priority.HIGH)
                    .into(coverImage);
        } else {
            coverImage.setImageResource(R.drawable.yujiazai_2);
        }
        if (StringUtils.isNotEmpty(data.getLabel())) {
            flagText.setVisibility(VISIBLE);
            flagText.setText(data.getLabel());
            // Hot or pinned items get a red 12sp label on the recommend background; other labels
            // are grey 11sp on the advert background.
            if (data.isIshot() || data.isIstop()) {
                flagText.setTextColor(Color.parseColor("#FF0000"));
                flagText.setTextSize(12);
                flagText.setBackgroundResource(R.drawable.activity_column_recom);
            } else {
                flagText.setTextColor(getResources().getColor(R.color.color999999));
                flagText.setTextSize(11);
                flagText.setBackgroundResource(R.drawable.activity_column_advert);
            }
        } else {
            flagText.setVisibility(GONE);
        }

        // After the shared adapter helper fills source, read count and time, both are forced
        // visible, because the short-title branch below may have hidden the time on an earlier
        // bind.
        NewsListAdapter.bindSourceAndReadCount(fromText, readCountText, timeText, data);
        readCountText.setVisibility(VISIBLE);
        timeText.setVisibility(VISIBLE);

        // INVISIBLE rather than GONE keeps the button's width, and the meta row is laid out
        // LEFT_OF that button.
        if (data.isUninterested())
            unlikeLayout.setVisibility(VISIBLE);
        else
            unlikeLayout.setVisibility(INVISIBLE);

        // onlyvip 1 picks the VIP icon, 2 or 3 picks the 24h icon, and other values leave 0.
        int iconRes = 0;
        if (data.getOnlyvip() == 1) {
            iconRes = R.drawable.icon_vipzx;
        } else if (data.getOnlyvip() == 2 || data.getOnlyvip() == 3) {
            iconRes = R.drawable.icon_djs24h;
        }

        int tagRes = 0;
        // Original outranks zhuanti, as in the recommend cards.
        if (data.isOriginal()) {
            tagRes = R.drawable.lable_yuanchuang;
        } else if (data.isZhuanti()) {
            tagRes = R.drawable.lable_zhuanti;
        }

        TextStyleUtils.setTitleWithIcons(titleText, tagRes, iconRes, Html.fromHtml(data.getTitle()), 3);
        unlikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.canProceed()) {
                    return;
                }
                // The cast needs the view to be created with an Activity context; any other
                // Context throws ClassCastException on tap.
                NewsPopupController popupWindow = new NewsPopupController((Activity) getContext(), data);
                popupWindow.setItemClickListener(unLikeListener);
                popupWindow.show(unlikeIcon);
            }
        });
        // Lays out the final title text, icons included, with the title's own paint at the screen
        // width minus 158dp. On a 1080px screen at density 3 that is 1080 - 474 = 606px, and the
        // resulting line count picks the layout.
        TextPaint exampleTextPaint = titleText.getPaint();
        int screenW = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 45 + 113);
        StaticLayout staticLayout = new StaticLayout(titleText.getText().toString(), exampleTextPaint, screenW,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // Before each addView, both views are removed from their current parent, because a view
        // can have only one parent and a reused view may still sit where the last bind put it.
        if (staticLayout.getLineCount() < 3) {
            ((ViewGroup) textContainer.getParent()).removeView(textContainer);
            ((ViewGroup) unlikeLayout.getParent()).removeView(unlikeLayout);
            titleLayout.addView(textContainer);
            titleLayout.addView(unlikeLayout);

            LayoutParams tlp = (LayoutParams) textContainer.getLayoutParams();
            // BELOW is cleared and then re-added pointing at the title, replacing any anchor left
            // by the other branch.
            tlp.removeRule(RelativeLayout.BELOW);
            tlp.addRule(RelativeLayout.LEFT_OF, R.id.id_icon_pb_rl);
            tlp.addRule(RelativeLayout.BELOW, R.id.titel_text_news);
            tlp.topMargin = ScreenUtils.dpToPx(getContext(), 6);
            tlp.bottomMargin = ScreenUtils.dpToPx(getContext(), 0);
            textContainer.setLayoutParams(tlp);


            LayoutParams ulp = (LayoutParams) unlikeLayout.getLayoutParams();
            ulp.removeRule(RelativeLayout.BELOW);
            ulp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ulp.addRule(RelativeLayout.BELOW, R.id.titel_text_news);
            ulp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            unlikeLayout.setLayoutParams(ulp);

            // The room for the meta row is the screen minus 161dp and the button's current width,
            // which is 0 until the button has been laid out once.
            int maxWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 45 + 116) - unlikeIcon.getWidth();
            // Sums each meta view's natural single-line width, counting the label only when it is
            // shown. If the sum exceeds the room, the separator is stripped from the read count
            // and the time is hidden.
            int textWidth = (flagText.getVisibility() == VISIBLE ? measureTextWidth(flagText) : 0) + measureTextWidth(fromText) + measureTextWidth(readCountText) + measureTextWidth(timeText);
            if (textWidth > maxWidth) {
                readCountText.setText(readCountText.getText().toString().replace(" \u2219 ", ""));
                timeText.setVisibility(GONE);
            } else {
                timeText.setVisibility(VISIBLE);
            }

        } else {
            ((ViewGroup) textContainer.getParent()).removeView(textContainer);
            ((ViewGroup) unlikeLayout.getParent()).removeView(unlikeLayout);

            // At three or more lines, the meta row and button go below the image in the top block,
            // and the time is always shown.
            topLayout.addView(textContainer);
            topLayout.addView(unlikeLayout);
            timeText.setVisibility(VISIBLE);

            LayoutParams tlp = (LayoutParams) textContainer.getLayoutParams();
            tlp.removeRule(RelativeLayout.LEFT_OF);
            tlp.removeRule(RelativeLayout.BELOW);
            tlp.addRule(RelativeLayout.LEFT_OF, R.id.id_icon_pb_rl);
            tlp.addRule(RelativeLayout.BELOW, R.id.rl_img);
            textContainer.setLayoutParams(tlp);

            LayoutParams ulp = (LayoutParams) unlikeLayout.getLayoutParams();
            ulp.removeRule(RelativeLayout.LEFT_OF);
            ulp.removeRule(RelativeLayout.BELOW);
            ulp.addRule(RelativeLayout.BELOW, R.id.rl_img);
            ulp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            unlikeLayout.setLayoutParams(ulp);
        }
    }


    public void setUnLikePopWindowListener(NewsPopupController.ItemClickListener listener) {
        unLikeListener = listener;
    }

    /**
     * Measures with UNSPECIFIED specs, so the result is the view's natural width with no parent
     * limit. It overwrites the view's measured size until the next layout pass.
     */
    public static int measureTextWidth(TextView textView) {
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        textView.measure(w, h);
        return textView.getMeasuredWidth();
    }
}
