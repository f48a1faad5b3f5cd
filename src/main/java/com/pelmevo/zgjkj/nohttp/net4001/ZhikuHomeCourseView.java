/*
 * Renders one course card for a home list. The constructor inflates the layout and caches its
 * views. bind() fills the cover, title, a sales-and-lessons line, the media-type icon and the
 * original price, then picks the strikethrough and badge icon from vipTag and originPrice. Tapping
 * the card's container opens the course page for the bound course, so bind() must run first;
 * onClick does the same behind a login check.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class ZhikuHomeCourseView extends RelativeLayout implements View.OnClickListener {
    private ImageView coverImage,orgImage,typeImage;
    private TextView titleText,descText,readCountText;
    private io.reactivex.disposables.CompositeDisposable disposables;
    private LinearLayout container;
    private NewTopBean4001.DatasBean  data;
    private Activity activity;

    public ZhikuHomeCourseView(Context context) {
        super(context);
        // The cast requires an Activity context; any other Context throws ClassCastException.
        activity = (Activity) context;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        initView();
    }

    public void initView() {
        View.inflate(getContext(), R.layout.item_zhiku_home_course_child, this);

        container = findViewById(R.id.viewGroup_ll);
        // This path opens the course page with no login check, unlike onClick.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                intent = new Intent(activity, CollegeCurriculumActivity.class);
                intent.putExtra("courseId", data.getCourseData().getCourseId());
                CollegeCurriculumActivity.launchActivity(activity, intent);
            }
        });
        coverImage = findViewById(R.id.zhiku_home_topic_image);
        titleText = findViewById(R.id.zhiku_home_topic_title);
        descText = findViewById(R.id.zhiku_home_topic_desc);
        readCountText = findViewById(R.id.zhiku_home_topic_readCount);
        typeImage=findViewById(R.id.xy_type_jb);
        orgImage=findViewById(R.id.iv_jigou);
    }

    public void bind(NewTopBean4001.DatasBean data, int position) {
        this.data = data;

        LinearLayout container = findViewById(R.id.viewGroup_ll);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // The first item gets a 24dp top gap. The others reset it to 0, so a view bound again
        // drops a gap left by an earlier bind.
        if (position == 0) {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 24);
        } else {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 0);
        }
        container.setLayoutParams(layoutParams);

        com.bumptech.glide.Glide.with(activity)
                .load(data.getCourseData().getImgurl())
                .placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1)
                .into(coverImage);
        // The corner text shows only when the cover is a ZixunRadioImageView and countyFlag is 1;
        // other courses clear it.
        if (coverImage instanceof ZixunRadioImageView) {
            ((ZixunRadioImageView) coverImage).setConorText(data.getCourseData().getCountyFlag() == 1
                    ? getContext().getString(R.string.county_conor_mark) : "");
        }
        titleText.setText(data.getCourseData().getCourseName());
        // With no sales text the lesson text is shown alone; otherwise the two are joined with a
        // middle dot. For example, "300 paid" and "10 lessons" give "300 paid · 10 lessons".
        String description = data.getCourseData().getPayNumberText();
        if (TextUtils.isEmpty(description)) {
            description = data.getCourseData().getLessonText();
        } else {
            description += " " + "\u00b7" + " " + data.getCourseData().getLessonText();

        }
        descText.setText( description);
        MediaTypeIconUtils.setMediaIcon(typeImage, data.getCourseData().getCourseType());
        readCountText.setText(data.getCourseData().getOriginPriceText());
        // Every branch below sets both the strikethrough bit and the badge visibility, so nothing
        // from an earlier bind carries over. With a positive originPrice, vipTag 5 and 3 strike
        // the price through and vipTag 4 does not. A price of 0 or less, or any other vipTag,
        // removes the badge.
        if (data.getCourseData().getVipTag()==5){
            if (data.getCourseData().getOriginPrice()>0){
                readCountText.setPaintFlags(readCountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The badge image is set but left INVISIBLE, so it keeps its space in the layout
                // without being drawn.
                orgImage.setImageResource(R.drawable.jgvip_mianfeiguankan);
                orgImage.setVisibility(INVISIBLE);
            }else {
                readCountText.setPaintFlags(readCountText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                orgImage.setVisibility(GONE);
            }
        }else if (data.getCourseData().getVipTag()==4){
            if (data.getCourseData().getOriginPrice()>0){
                readCountText.setPaintFlags(readCountText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                orgImage.setImageResource(R.drawable.vip_zhuanxiang);
                orgImage.setVisibility(INVISIBLE);
            }else {
                readCountText.setPaintFlags(readCountText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                orgImage.setVisibility(GONE);
            }

        }else if (data.getCourseData().getVipTag()==3){
            if (data.getCourseData().getOriginPrice()>0){
                readCountText.setPaintFlags(readCountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                orgImage.setImageResource(R.drawable.jgvip_plus_mianfeiguankan);
                orgImage.setVisibility(INVISIBLE);
            }else {
                readCountText.setPaintFlags(readCountText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                orgImage.setVisibility(GONE);
            }
        }else {
            readCountText.setPaintFlags(readCountText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            orgImage.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v){
        // A failed login check ends the click; otherwise the course page opens without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!LoginUtils.checkLogin()){
            return;
        }
        Intent intent;
        intent = new Intent(activity, CollegeCurriculumActivity.class);
        intent.putExtra("courseId", data.getCourseData().getCourseId());
        CollegeCurriculumActivity.launchActivity(activity, intent);
    }

}
