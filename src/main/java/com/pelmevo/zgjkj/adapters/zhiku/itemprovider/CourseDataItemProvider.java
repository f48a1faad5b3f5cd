/*
 * Renders one course card in a two-column grid from the course data in a ZhikuSecondListBean, and
 * opens that course when the card is tapped. The adapter calls convert, which casts the item and
 * hands it to bindData, and onClick, which hands it to openDetail. Card size and column paddings
 * are computed once in the constructor from the screen width and reused on every bind. Holders are
 * recycled, so bindData sets each toggled view on both sides of every test to keep a previous
 * item's state from showing.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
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
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class CourseDataItemProvider extends BaseItemProvider {

    /**
     * Small is 7.5dp and large is 15dp, so two neighbouring cards leave 15dp between them and 15dp
     * at each screen edge.
     */
    int smallPadding = 0;
    int largePadding = 0;

    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    int cardWidth = 0;
    int cardHeight = 0;

    public CourseDataItemProvider(Activity mActivity, ZhikuSecondListAdapter mAdapter) {
        this.activity = mActivity;
        this.adapter = mAdapter;

        smallPadding = ScreenUtils.dpToPx(activity, 7.5f);
        largePadding = ScreenUtils.dpToPx(activity, 15);
        // Two cards share the width left after three 15dp gutters: both edges and the middle.
        // Example: a 1080px screen at density 3 loses 135px, so each card is (1080 - 135) / 2 =
        // 472px wide.
        cardWidth = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(mActivity, 15 * 3)) / 2;
        // Keeps a 165:92 width-to-height ratio, and integer division truncates: 472 * 92 / 165 =
        // 263px.
        cardHeight = cardWidth * 92 / 165;
    }

    public void bindData(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        LinearLayout ll = helper.getView(R.id.viewGroup_ll);
        // Even layout positions get the wide gutter on the left and odd ones get it on the right,
        // so the parity of the layout position decides which column a card looks like it belongs
        // to.
        if (helper.getLayoutPosition() % 2 == 0) {
            ll.setPadding(largePadding, 0, smallPadding, 0);
        } else {
            ll.setPadding(smallPadding, 0, largePadding, 0);
        }

        ZixunRadioImageView iv = helper.getView(R.id.zhiku_home_topic_image);
        // The cast requires the image's parent in this layout to be a RelativeLayout; only the
        // height is overridden.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        params.height = cardHeight;
        iv.setLayoutParams(params);

        com.bumptech.glide.Glide.with(activity).load(item.getCourseData().getImgurl()).placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into(iv);
        // A countyFlag of 1 sets the county_conor_mark string on the image; any other value clears
        // it, so a recycled view drops an earlier mark.
        if (item.getCourseData().getCountyFlag() == 1) {
            iv.setConorText(activity.getString(R.string.county_conor_mark));
        } else {
            iv.setConorText("");
        }
        ImageView imageViewIcon = helper.getView(R.id.zhiku_home_topic_image_icon);
        MediaTypeIconUtils.setMediaIcon(imageViewIcon, item.getCourseData().getCourseType());
        helper.setText(R.id.zhiku_home_topic_title, item.getCourseData().getCourseName());
        if(!TextUtils.isEmpty(item.getCourseData().getDesc())){
            helper.setText(R.id.zhiku_home_topic_desc, item.getCourseData().getDesc());
            helper.setGone(R.id.zhiku_home_topic_desc, true);
        }else{
            helper.setGone(R.id.zhiku_home_topic_desc, false);
        }
        // Builds the lesson text. An empty value or the literal string "null" gives an empty
        // prefix; anything else gets a slash. Example: "12课时", not purchased, originPrice 99
        // becomes "12课时/¥"; purchased it becomes "12课时/已购买"; with no lesson text, not purchased
        // and originPrice 0 it stays empty.
        String shishis = item.getCourseData().getLessonText();
        Log.d("TAG", "测试课程课时：" + shishis);
        if (TextUtils.isEmpty(shishis)||"null".equalsIgnoreCase(shishis)) {
            shishis = "";
        }else{
            shishis += "/";
        }
        if(item.getCourseData().getPurchased()==1){
            shishis += "已购买";
        }else {
            if (item.getCourseData().getOriginPrice() > 0) {
                shishis += "\u00a5";
            }
        }
        helper.setText(R.id.item_layout_10005_keshi, shishis);
        if (TextUtils.isEmpty(item.getCourseData().getPriceText())) {
            helper.setText(R.id.item_layout_10005_jiage, "免费");
        } else {
            helper.setText(R.id.item_layout_10005_jiage, item.getCourseData().getPriceText().replace("\uffe5", ""));
        }
        TextView yuanjia = helper.getView(R.id.item_layout_10005_yuanjia);
        yuanjia.setText(item.getCourseData().getOriginPriceText());
        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Purchased courses hide the price, the original price and the badge, and show the lesson
        // text in gray. Otherwise the lesson text is red, and the struck-through original price
        // stays visible only when originPrice is above zero, the user is neither at vipLevel 3 nor
        // at vipLevel 4 with vipType 1 or 2, and price differs from originPrice. The badge ends
        // invisible on every path; only its drawable changes.
        if (item.getCourseData().getPurchased()==1){
            helper.setVisible(R.id.item_layout_10005_vipimage, false);
            helper.setVisible(R.id.item_layout_10005_yuanjia, false);
            helper.setVisible(R.id.item_layout_10005_jiage, false);
            helper.setTextColor(R.id.item_layout_10005_keshi, Color.parseColor("#999999"));
        }else {
            helper.setTextColor(R.id.item_layout_10005_keshi, Color.parseColor("#FF3C41"));
            helper.setVisible(R.id.item_layout_10005_jiage, true);
            if (item.getCourseData().getOriginPrice() <= 0) {
                // GONE frees the original price's space, while the setVisible calls elsewhere
                // switch between VISIBLE and INVISIBLE and keep that space.
                yuanjia.setVisibility(View.GONE);
                helper.setVisible(R.id.item_layout_10005_vipimage, false);
            } else {
                if (UserSession.getInstance().isLogined()) {
                    // At vipLevel 4, a vipType of 2 or 1 hides the original price and picks a
                    // badge drawable; any other vipType falls back to the plain price comparison.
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
                            if (item.getCourseData().getPrice() == item.getCourseData().getOriginPrice()) {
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
                        if (item.getCourseData().getPrice() == item.getCourseData().getOriginPrice()) {
                            helper.setVisible(R.id.item_layout_10005_yuanjia, false);
                        } else {
                            helper.setVisible(R.id.item_layout_10005_yuanjia, true);
                        }
                    }
                } else {
                    helper.setVisible(R.id.item_layout_10005_vipimage, false);
                    if (item.getCourseData().getPrice() == item.getCourseData().getOriginPrice()) {
                        helper.setVisible(R.id.item_layout_10005_yuanjia, false);
                    } else {
                        helper.setVisible(R.id.item_layout_10005_yuanjia, true);
                    }
                }
            }
        }
    }

    /**
     * Runs the base click handling first, then opens the course only for a logged-in user;
     * otherwise this method does nothing more.
     */
    public void openDetail(BaseViewHolder holder, ZhikuSecondListBean item, int position) {
        super.onClick(holder, item, position);

        // 打开课程详情
        if (LoginUtils.isLogin()) {
            // "live".equals accepts a null courseType, which then goes to the curriculum screen.
            // Live courses open the live video screen by course id; all others pass the id as the
            // "courseId" extra.
            if("live".equals(item.getCourseData().getCourseType())){
                VideoLiveActivity.Launcher.start(activity,item.getCourseData().getCourseId());
            }else {
                Intent intentCollege = new Intent(activity, CollegeCurriculumActivity.class);
                intentCollege.putExtra("courseId", item.getCourseData().getCourseId());
                intentCollege.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CollegeCurriculumActivity.launchActivity(activity, intentCollege);
            }

        }
    }

    @Override
    public int viewType() {
        // Differs from CourseItemProvider's 10005 although both inflate the same layout;
        // course-data items must be mapped to this value for convert to receive them.
        return 100051;
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_home_cainixihuan_10005;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindData(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        openDetail(helper, (ZhikuSecondListBean) data, position);
    }
}
