/*
 * Renders one course card in a two-column grid from the course in a ZhikuSecondListBean
 * (getCourse), and opens that course on tap for logged-in users. convert casts each item and
 * passes it to bindData, and onClick passes it to openDetail. Paddings and image height are worked
 * out once in the constructor from the screen width. Unlike the course-data card, missing lesson
 * text falls back to a default and a slash is always appended.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class CourseItemProvider extends BaseItemProvider {

    /**
     * With 7.5dp inner and 15dp outer padding, each pair of cards shows 15dp at both edges and
     * 15dp between them.
     */
    int smallPadding = 0;
    int largePadding = 0;

    private final Activity activity;

    /**
     * Fixed at construction; later changes in screen width don't reach this instance.
     */
    int cardWidth = 0;
    int cardHeight = 0;

    public CourseItemProvider(Activity mActivity) {
        this.activity = mActivity;

        smallPadding = ScreenUtils.dpToPx(activity, 7.5f);
        largePadding = ScreenUtils.dpToPx(activity, 15);
        // Screen width minus three 15dp gutters, split in two. Example: 1440px at density 4 loses
        // 180px, giving (1440 - 180) / 2 = 630px per card.
        cardWidth = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(mActivity, 15 * 3)) / 2;
        // A 165:92 ratio with truncation: 630 * 92 / 165 = 351px.
        cardHeight = cardWidth * 92 / 165;
    }

    public void bindData(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        LinearLayout ll = helper.getView(R.id.viewGroup_ll);
        // Even layout positions take the wide gutter on the left and odd ones on the right,
        // pairing cards into columns by position parity.
        if (helper.getLayoutPosition() % 2 == 0) {
            ll.setPadding(largePadding, 0, smallPadding, 0);
        } else {
            ll.setPadding(smallPadding, 0, largePadding, 0);
        }

        ZixunRadioImageView iv = helper.getView(R.id.zhiku_home_topic_image);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        params.height = cardHeight;
        iv.setLayoutParams(params);

        // The placeholder shows while the cover loads and the fallback when the URL is null; the
        // request follows the activity's lifecycle.
        com.bumptech.glide.Glide.with(activity).load(item.getCourse().getImgurl()).placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into(iv);
        // Both branches set the mark, so a recycled view never keeps a previous course's mark.
        if (item.getCourse().getCountyFlag() == 1) {
            iv.setConorText(activity.getString(R.string.county_conor_mark));
        } else {
            iv.setConorText("");
        }
        ImageView imageViewIcon = helper.getView(R.id.zhiku_home_topic_image_icon);
        MediaTypeIconUtils.setMediaIcon(imageViewIcon, item.getCourse().getCourseType());
        helper.setText(R.id.zhiku_home_topic_title, item.getCourse().getCourseName());
        // setGone(true) shows the description; an empty one is removed from layout so it takes no
        // space.
        if(!TextUtils.isEmpty(item.getCourse().getDesc())){
            helper.setText(R.id.zhiku_home_topic_desc, item.getCourse().getDesc());
            helper.setGone(R.id.zhiku_home_topic_desc, true);
        }else{
            helper.setGone(R.id.zhiku_home_topic_desc, false);
        }
        // Only an empty or null value is replaced with "1课时"; the literal string "null" is kept as
        // text. Example: no lesson text, not purchased, originPrice 50 gives "1课时/¥"; purchased
        // gives "1课时/已购买"; originPrice 0 gives "1课时/".
        String shishis = item.getCourse().getLessonText();
        if (TextUtils.isEmpty(shishis)) {
            shishis = "1课时";
        }
        shishis += "/";
        if(item.getCourse().getPurchased()==1){
            shishis += "已购买";
        }else {
            if (item.getCourse().getOriginPrice() > 0) {
                shishis += "\u00a5";
            }
        }
        helper.setText(R.id.item_layout_10005_keshi, shishis);
        if (TextUtils.isEmpty(item.getCourse().getPriceText())) {
            helper.setText(R.id.item_layout_10005_jiage, "免费");
        } else {
            helper.setText(R.id.item_layout_10005_jiage, item.getCourse().getPriceText().replace("\uffe5", ""));
        }
        TextView yuanjia = helper.getView(R.id.item_layout_10005_yuanjia);
        yuanjia.setText(item.getCourse().getOriginPriceText());
        // setFlags replaces every paint flag, leaving only strike-through and anti-aliasing.
        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // After a purchase the lesson text is gray and the price, original price and badge are
        // hidden. Before a purchase the price shows in red, and the badge ends invisible on every
        // path; only its drawable varies.
        if (item.getCourse().getPurchased()==1){
            helper.setVisible(R.id.item_layout_10005_vipimage, false);
            helper.setVisible(R.id.item_layout_10005_yuanjia, false);
            helper.setVisible(R.id.item_layout_10005_jiage, false);
            helper.setTextColor(R.id.item_layout_10005_keshi, Color.parseColor("#999999"));
        }else {
            helper.setTextColor(R.id.item_layout_10005_keshi, Color.parseColor("#FF3C41"));
            helper.setVisible(R.id.item_layout_10005_jiage, true);
            if (item.getCourse().getOriginPrice() <= 0) {
                // This path removes the original price from layout; the setVisible calls elsewhere
                // keep its space when hiding it.
                yuanjia.setVisibility(View.GONE);
                helper.setVisible(R.id.item_layout_10005_vipimage, false);
            } else {
                if (UserSession.getInstance().isLogined()) {
                    // vipLevel 4 with vipType 2 or 1, and vipLevel 3 with any vipType, hide the
                    // original price. Every other logged-in or logged-out user sees it only when
                    // price differs from originPrice.
                    if (UserSession.getInstance().getVipLevel() == 4) {
                        if (UserSession.getInstance().getUserInfo().getVipType()==2) {
                            helper.setVisible(R.id.item_layout_10005_yuanjia, false);
                            helper.setImageResource(R.id.item_layout_10005_vipimage, R.drawable.jgvip_mianfeiguankan);
                            helper.setVisible(R.id.item_layout_10005_vipimage, false);
                        }else if (UserSession.getInstance().getUserInfo().getVipType()==1) {
                            helper.setVisible(R.id.item_layout_10005_yuanjia, false);
                            helper.setImageResource(R.id.item_layout_10005_vipimage, R.drawable.vip_zhuanxiang);
                            helper.setVisible(R.id.item_layout_10005_vipimage, false);
                        }else {
                            helper.setVisible(R.id.item_layout_10005_vipimage, false);
                            if (item.getCourse().getPrice() == item.getCourse().getOriginPrice()) {
                                helper.setVisible(R.id.item_layout_10005_yuanjia, false);
                            } else {
                                helper.setVisible(R.id.item_layout_10005_yuanjia, true);
                            }
                        }
                    } else if (UserSession.getInstance().getVipLevel() == 3) {
                        helper.setVisible(R.id.item_layout_10005_yuanjia, false);

                        helper.setImageResource(R.id.item_layout_10005_vipimage, R.drawable.jgvip_plus_mianfeiguankan);
                        helper.setVisible(R.id.item_layout_10005_vipimage, false);
                    } else {
                        helper.setVisible(R.id.item_layout_10005_vipimage, false);
                        if (item.getCourse().getPrice() == item.getCourse().getOriginPrice()) {
                            helper.setVisible(R.id.item_layout_10005_yuanjia, false);
                        } else {
                            helper.setVisible(R.id.item_layout_10005_yuanjia, true);
                        }
                    }
                } else {
                    helper.setVisible(R.id.item_layout_10005_vipimage, false);
                    if (item.getCourse().getPrice() == item.getCourse().getOriginPrice()) {
                        helper.setVisible(R.id.item_layout_10005_yuanjia, false);
                    } else {
                        helper.setVisible(R.id.item_layout_10005_yuanjia, true);
                    }
                }
            }
        }
    }

    /**
     * The base handler runs first; the course opens only when LoginUtils reports a login.
     */
    public void openDetail(BaseViewHolder holder, ZhikuSecondListBean item, int position) {
        super.onClick(holder, item, position);

        // 打开课程详情
        if (LoginUtils.isLogin()) {
            // A courseType of "live" opens the live screen by id; anything else, null included,
            // opens the curriculum screen with a "courseId" extra and the new-task flag.
            if("live".equals(item.getCourse().getCourseType())){
                VideoLiveActivity.Launcher.start(activity,item.getCourse().getCourseId());
            }else {
                Intent intentCollege = new Intent(activity, CollegeCurriculumActivity.class);
                intentCollege.putExtra("courseId", item.getCourse().getCourseId());
                intentCollege.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CollegeCurriculumActivity.launchActivity(activity, intentCollege);
            }

        }
    }

    @Override
    public int viewType() {
        // Shares its layout with CourseDataItemProvider, but course items must be mapped to this
        // distinct type.
        return 10005;
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_home_cainixihuan_10005;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        // An unchecked cast: any other object routed to this type throws ClassCastException.
        bindData(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        openDetail(helper, (ZhikuSecondListBean) data, position);
    }
}
