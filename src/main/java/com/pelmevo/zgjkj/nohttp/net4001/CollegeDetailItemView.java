/*
 * Renders one course card in a list. The constructor inflates the layout and caches its child
 * views. bind() has to run before any click, because both click paths read the course id from the
 * data it stores. bind() chooses which price, icon and count views show from the course's status,
 * vipTag, originPrice and the login state. It writes visibility, text and strikethrough directly
 * on the cached views, so the same card can be bound to another item. highlightDigits colors the
 * digits of the purchase-limit text, and onClick opens the course page only after a login check
 * passes.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;

public class CollegeDetailItemView extends RelativeLayout implements View.OnClickListener {
    private ImageView coverImage,vipPriceIcon,statusIcon;
    private TextView titleText,numberText,moneyText,videoVipPriceText;
    private io.reactivex.disposables.CompositeDisposable disposables;
    private LinearLayout container,rushButton;
    private NewTopBean4001.DatasBean  data;
    private Activity activity;

    public CollegeDetailItemView(Context context) {
        super(context);
        // The cast requires the view to be built with an Activity context; any other Context type
        // throws ClassCastException here.
        activity = (Activity) context;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        initView();
    }

    public void initView() {
        View.inflate(getContext(), R.layout.item_college_detail_child, this);

        container = findViewById(R.id.ll_college_dianbo);
        // Card-wide click: it opens the course page for the bound course directly, with no login
        // check and no NEW_TASK flag, unlike onClick below.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                intent = new Intent(activity, CollegeCurriculumActivity.class);
                intent.putExtra("courseId", data.getCourseData().getCourseId());
                CollegeCurriculumActivity.launchActivity(activity, intent);
            }
        });
        coverImage = findViewById(R.id.iv_imageview);
        titleText = findViewById(R.id.tv_title);
        numberText = findViewById(R.id.tv_number);
        moneyText = findViewById(R.id.tv_money);
        vipPriceIcon= findViewById(R.id.iv_vipprice);
        videoVipPriceText= findViewById(R.id.tv_video_vipprice);
        statusIcon = findViewById(R.id.iv_college_staus);
        rushButton = findViewById(R.id.ll_rush_bt);
    }

    /**
     * Applies one item to the card; position is used only to decide the top margin.
     */
    public void bind(NewTopBean4001.DatasBean data, int position) {
        this.data = data;
        LinearLayout container = findViewById(R.id.ll_college_dianbo);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // Only the first card gets a 24dp top gap. Setting 0 for the others also clears a gap left
        // by an earlier bind of this same view.
        if (position == 0) {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 24);
        } else {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 0);
        }
        container.setLayoutParams(layoutParams);
        // The tag is replaced on every bind, so it holds the course data of the item bound now.
        rushButton.setTag(data.getCourseData());
        com.bumptech.glide.Glide.with(activity)
                .load(data.getCourseData().getImgurl())
                .placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1)
                .centerCrop()
                .dontAnimate()
                .into(coverImage);
        // The course name is parsed as HTML, so tags in it become styling and entities are
        // decoded.
        titleText.setText(Html.fromHtml(data.getCourseData().getCourseName()));
        // Any status other than 1 hides the buy button and the original price, and numberText
        // shows the sales and lesson counts in gray. For example, "1200 paid" and "12 lessons"
        // give "1200 paid ∙ 12 lessons".
        if (data.getCourseData().getStatus() != 1) {
            rushButton.setVisibility(GONE);
            moneyText.setVisibility(GONE);
            // Both texts are joined with " ∙ ", and either one alone is shown by itself. When both
            // are empty, numberText is cleared.
            if (StringUtils.isNotEmpty(data.getCourseData().getPayNumberText()) && StringUtils.isNotEmpty(data.getCourseData().getLessonText())) {
                numberText.setText(data.getCourseData().getPayNumberText() + " \u2219 " + data.getCourseData().getLessonText());
            } else if (StringUtils.isEmpty(data.getCourseData().getPayNumberText()) && StringUtils.isNotEmpty(data.getCourseData().getLessonText())) {
                numberText.setText(data.getCourseData().getLessonText());
            } else if (StringUtils.isNotEmpty(data.getCourseData().getPayNumberText()) && StringUtils.isEmpty(data.getCourseData().getLessonText())) {
                numberText.setText(data.getCourseData().getPayNumberText());
            } else {
                numberText.setText("");
            }
            numberText.setTextColor(Color.parseColor("#FF666666"));
            // The VIP icon is considered only for logged-in users; when logged out it is removed
            // from the layout.
            if (UserSession.getInstance().isLogined()) {
                // vipTag 4: the price is drawn without strikethrough, and the icon image is set
                // but kept INVISIBLE, so it still takes up its space.
                if (data.getCourseData().getVipTag()==4) {
                    // Clearing with "& ~" and setting with "|" change only the strikethrough bit
                    // and keep the view's other paint flags.
                    videoVipPriceText.setPaintFlags(videoVipPriceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    vipPriceIcon.setVisibility(View.INVISIBLE);
                    vipPriceIcon.setImageResource(R.drawable.vip_zhuanxiang);
                } else if (data.getCourseData().getVipTag()==5) {
                    // vipTag 5 with a positive original price strikes the VIP price through; a
                    // price of 0 or less only hides the icon.
                    if (data.getCourseData().getOriginPrice()>0){
                        videoVipPriceText.setPaintFlags(videoVipPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        vipPriceIcon.setVisibility(View.INVISIBLE);
                        vipPriceIcon.setImageResource(R.drawable.jgvip_mianfeiguankan);
                    }else {
                        vipPriceIcon.setVisibility(View.GONE);
                    }
                } else {
                    videoVipPriceText.setPaintFlags(videoVipPriceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    vipPriceIcon.setVisibility(View.GONE);
                }
            } else {
                vipPriceIcon.setVisibility(View.GONE);
            }
        } else {
            // Status 1: with vipTag 5 and a positive original price the card hides the buy button
            // like the other path. Any other vipTag shows the buy button, the struck original
            // price and the purchase-limit text with red digits.
            if (data.getCourseData().getVipTag()==5) {
                if (data.getCourseData().getOriginPrice()>0){
                    rushButton.setVisibility(GONE);
                    moneyText.setVisibility(GONE);
                    videoVipPriceText.setPaintFlags(videoVipPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    vipPriceIcon.setVisibility(View.INVISIBLE);
                    vipPriceIcon.setImageResource(R.drawable.jgvip_mianfeiguankan);
                }else {
                    vipPriceIcon.setVisibility(View.GONE);
                }
            }else {
                videoVipPriceText.setPaintFlags(videoVipPriceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                vipPriceIcon.setVisibility(View.GONE);
                rushButton.setVisibility(VISIBLE);
                moneyText.setVisibility(VISIBLE);
                numberText.setText(highlightDigits(data.getCourseData().getLimitPurchaseText()));
            }
        }
        // These run for every status, so the price texts are refreshed even where their views are
        // hidden, and moneyText always carries the strikethrough.
        videoVipPriceText.setText(data.getCourseData().getPriceText());
        moneyText.setText(data.getCourseData().getOriginPriceText());
        moneyText.setPaintFlags(moneyText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Only the exact type "audio" gets the audio icon; any other value, null included, gets
        // the video icon.
        if ("audio".equals(data.getCourseData().getCourseType())){
            statusIcon.setImageResource(R.drawable.icon_xy_yp);
        }else{
            statusIcon.setImageResource(R.drawable.icon_xy_sp);
        }
    }

    /**
     * Returns the text with each ASCII digit '0' to '9' colored #FC3D41, one span per digit. For
     * example, "Limit 2 per user" gets one span from index 6 to 7. input must be non-null, because
     * its length is read.
     */
    public static SpannableStringBuilder highlightDigits(String input) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(input);

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            if (ch >= 0x30 && ch <= 0x39) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FC3D41")), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableStringBuilder;
    }

    @Override
    public void onClick(View v){
        // If the login check fails nothing is launched; otherwise the course page opens with
        // FLAG_ACTIVITY_NEW_TASK.
        if (!LoginUtils.checkLogin()){
            return;
        }
        Intent intent;
        intent = new Intent(activity, CollegeCurriculumActivity.class);
        intent.putExtra("courseId", data.getCourseData().getCourseId());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CollegeCurriculumActivity.launchActivity(activity, intent);
    }

}
