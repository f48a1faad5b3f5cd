/*
 * Renders a news item with a small cover image beside the title. bindData sets the divider, the
 * play badge, the title colour, the image, the label, the info row (source, read count, time), the
 * VIP and origin icons, and the "not interested" button. It then counts how many lines the title
 * wraps to at a fixed width. If there are fewer than three lines, the info row and button move
 * under the title; otherwise they go below the image row. In the first case, time is also hidden
 * when the row would be too wide. Views change parents on every bind, so each branch rewrites the
 * layout rules it depends on.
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

public class SingleImageNewsView extends RelativeLayout {
    private TextView titleView;
    private ZixunRadioImageView coverImage;
    private TextView flagView;
    private MyTextView sourceView;
    private TextView timeView;
    private ImageView playFlag;
    private TextView readCountView;
    private LinearLayout textContainer;
    private View bottomDivider;
    /**
     * Besides being handed to the popup, its current width is subtracted when measuring the room
     * for the short-title info row.
     */
    private ImageView loadingView;
    private RelativeLayout unlikeLayout;
    private NewsPopupController.ItemClickListener unlikeListener;
    private RelativeLayout titleLayout;
    private RelativeLayout topLayout;

    public SingleImageNewsView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        View.inflate(getContext(), R.layout.item_single_img_news, this);
        titleView = (TextView) findViewById(R.id.titel_text_news);
        coverImage = (ZixunRadioImageView) findViewById(R.id.single_text_img);
        flagView = (TextView) findViewById(R.id.text_news_flag);
        sourceView = (MyTextView) findViewById(R.id.text_news_from);

        timeView = (TextView) findViewById(R.id.text_news_time_before);
        playFlag = (ImageView) findViewById(R.id.play_flag);
        readCountView = (TextView) findViewById(R.id.tv_readtimes);
        bottomDivider = findViewById(R.id.view_buttom);
        loadingView = (ImageView) findViewById(R.id.id_icon_pb);
        unlikeLayout = (RelativeLayout) findViewById(R.id.id_icon_pb_rl);
        textContainer = (LinearLayout) findViewById(R.id.ll_text_news);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        topLayout = (RelativeLayout) findViewById(R.id.tl_top);
    }

    /**
     * RelativeLayout.LayoutParams.removeRule, used below, exists only from API 17, which is the
     * level this annotation names.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void bindData(final NewTopBean4001.DatasBean bean, boolean isHide) {
        // INVISIBLE hides the divider but keeps its height, so rows stay the same size either way.
        if (isHide) {
            bottomDivider.setVisibility(INVISIBLE);
        } else {
            bottomDivider.setVisibility(VISIBLE);
        }

        // Only types 1 and 3 change the badge. With any other type, a recycled row keeps whatever
        // badge state its previous bind set.
        if (bean.getType() == 1) {
            playFlag.setVisibility(GONE);
        } else if (bean.getType() == 3) {
            playFlag.setVisibility(VISIBLE);
        }
        if (AppDataManager.getInstance().hasReadHistoryById(bean.getNewsid())) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_readed));
        } else {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.zixun_title));
        }
        List<String> imgsurl = bean.getImgsurl();
        // Same loading rules as the large layout, but with the small placeholder; a null or empty
        // list skips Glide.
        if (imgsurl != null && imgsurl.size() > 0) {
            com.bumptech.glide.Glide.with(getContext()).load(imgsurl.get(0)).placeholder(R.drawable.yujiazai_2).fallback(R.drawable.yujiazai_2).centerCrop().dontAnimate().priority(com.bumptech.glide.Priority.HIGH).into(coverImage);
        } else {
            coverImage.setImageResource(R.drawable.yujiazai_2);
        }

        if (StringUtils.isNotEmpty(bean.getLabel())) {
            flagView.setVisibility(VISIBLE);
            flagView.setText(bean.getLabel());
            // Hot or pinned items get red 12sp text; all other labels get grey 11sp text.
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
        // Both are made visible again because the short-title branch may have hidden timeView
        // during an earlier bind of this recycled view.
        readCountView.setVisibility(VISIBLE);
        timeView.setVisibility(VISIBLE);

        if (bean.isUninterested()){
            unlikeLayout.setVisibility(View.VISIBLE);
        } else {
            unlikeLayout.setVisibility(View.INVISIBLE);
        }
        int imgRes = 0;
        if (bean.getOnlyvip() == 1) {
            imgRes = R.drawable.icon_vipzx;
        } else if (bean.getOnlyvip() == 2 || bean.getOnlyvip() == 3) {
            imgRes = R.drawable.icon_djs24h;
        }
        int flagRes = 0;
        if (bean.isOriginal()) {
            // The original label takes precedence when both flags are true; 0 means no label icon.
            flagRes = R.drawable.lable_yuanchuang;
        } else if (bean.isZhuanti()) {
            flagRes = R.drawable.lable_zhuanti;
        }
        TextStyleUtils.setTitleWithIcons(titleView, flagRes, imgRes, Html.fromHtml(bean.getTitle()), 3);
        // Rebound each time so the popup always gets the current bean. The context must be an
        // Activity for the cast inside onClick to succeed.
        unlikeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.checkLogin()) {
                    return;
                }
                NewsPopupController controller = new NewsPopupController((Activity) getContext(), bean);
                controller.setItemClickListener(unlikeListener);
                controller.show(loadingView);
            }
        });

        // A StaticLayout wraps the title with the title's paint at screen width minus 158dp, which
        // gives the line count before the view has been laid out. For example, 1080px at density
        // 3.0 leaves 1080 − 474 = 606px.
        TextPaint paint = titleView.getPaint();
        StaticLayout staticLayout = new StaticLayout(titleView.getText().toString(), paint, ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 158), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        // A short title leaves room beside the image, so the info row moves up under the title
        if (staticLayout.getLineCount() < 3) {
            ((ViewGroup) textContainer.getParent()).removeView(textContainer);
            ((ViewGroup) unlikeLayout.getParent()).removeView(unlikeLayout);
            // The two removeView calls above are required, because addView throws if a child still
            // has a parent.
            titleLayout.addView(textContainer);
            titleLayout.addView(unlikeLayout);
            LayoutParams textContainerLps = (LayoutParams) textContainer.getLayoutParams();
            // Ends with the info row anchored under the title and left of the button inside
            // titleLayout.
            textContainerLps.removeRule(BELOW);
            textContainerLps.addRule(LEFT_OF,R.id.id_icon_pb_rl);
            textContainerLps.addRule(BELOW,R.id.titel_text_news);
            // Sets a 6dp gap under the title and clears the bottom margin.
            textContainerLps.topMargin = ScreenUtils.dpToPx(getContext(),6);
            textContainerLps.bottomMargin = ScreenUtils.dpToPx(getContext(),0);
            textContainer.setLayoutParams(textContainerLps);
            LayoutParams unlikeLayoutLps = (LayoutParams) unlikeLayout.getLayoutParams();
            unlikeLayoutLps.removeRule(BELOW);
            // Puts the button under the title, against the right edge of titleLayout.
            unlikeLayoutLps.removeRule(ALIGN_PARENT_RIGHT);
            unlikeLayoutLps.addRule(BELOW,R.id.titel_text_news);
            unlikeLayoutLps.addRule(ALIGN_PARENT_RIGHT);
            unlikeLayout.setLayoutParams(unlikeLayoutLps);
            // Room left for the info row. For example, 1080px at density 3.0 with a 60px icon
            // gives 1080 − 483 − 60 = 537px. Before the first layout pass getWidth returns 0, so
            // the icon takes up no room.
            int moreWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(),161) - loadingView.getWidth();

            // Adds the natural widths of the label (only when visible), source, read count and
            // time. For example, 90 + 200 + 180 + 150 = 620 against 537 exceeds the room, so time
            // is dropped.
            if (((flagView.getVisibility() == VISIBLE ? measureTextWidth(flagView) : 0) + measureTextWidth(sourceView) + measureTextWidth(readCountView) + measureTextWidth(timeView)) > moreWidth) {
                // Removes every " ∙ " separator from the read-count text and hides the time view
                // to shorten the row.
                readCountView.setText(readCountView.getText().toString().replace(" ∙ ", ""));
                timeView.setVisibility(GONE);
            } else {
                timeView.setVisibility(VISIBLE);
            }

        } else {
            ((ViewGroup) textContainer.getParent()).removeView(textContainer);
            ((ViewGroup) unlikeLayout.getParent()).removeView(unlikeLayout);
            // For a title of three or more lines, both views move into topLayout below the image
            // row.
            topLayout.addView(textContainer);
            topLayout.addView(unlikeLayout);
            // Time is always shown here, undoing any hide from an earlier short-title bind.
            timeView.setVisibility(VISIBLE);
            LayoutParams textContainerLps = (LayoutParams) textContainer.getLayoutParams();
            // Clears the LEFT_OF and BELOW rules left by the other branch, then anchors the row
            // below the image and left of the button.
            textContainerLps.removeRule(LEFT_OF);
            textContainerLps.removeRule(BELOW);
            textContainerLps.addRule(LEFT_OF,R.id.id_icon_pb_rl);
            textContainerLps.addRule(BELOW,R.id.rl_img);
            textContainer.setLayoutParams(textContainerLps);
            LayoutParams unlikeLayoutLps = (LayoutParams) unlikeLayout.getLayoutParams();
            unlikeLayoutLps.removeRule(LEFT_OF);
            unlikeLayoutLps.removeRule(BELOW);
            // Puts the button below the image row, against the right edge.
            unlikeLayoutLps.addRule(BELOW,R.id.rl_img);
            unlikeLayoutLps.addRule(ALIGN_PARENT_RIGHT);
            unlikeLayout.setLayoutParams(unlikeLayoutLps);

        }
    }


    /**
     * The stored listener is read only when the button is tapped, so it must be set before a tap
     * to be used.
     */
    public void setUnLikePopWindowListener(NewsPopupController.ItemClickListener itemClickListener) {
        this.unlikeListener = itemClickListener;
    }

    /**
     * UNSPECIFIED in both dimensions yields the text's natural, unwrapped width, regardless of the
     * parent's bounds. It calls measure on the live view, which replaces that view's measured size
     * until the next layout pass.
     */
    public static int measureTextWidth(TextView textView) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(w, w);
        return textView.getMeasuredWidth();
    }
}
