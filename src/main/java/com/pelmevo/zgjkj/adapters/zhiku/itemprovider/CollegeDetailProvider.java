/*
 * Binds course rows, view type 1031, in a multi-type recycler list and opens the course curriculum
 * screen when a row is tapped. The adapter's convert call casts the row data and passes it to
 * render. render reads everything from the item's course data: the row margin, cover, title, price
 * labels, VIP badge, buy button and type icon all follow from the purchase flag, status, VIP tag
 * and prices. onClick goes through handleClick, which starts CollegeCurriculumActivity with the
 * course id. The static highlightDigits colors the digits of the limited-purchase text for one
 * render branch.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.PriceTextView;

public class CollegeDetailProvider extends BaseItemProvider {

    private Activity activity;
    /**
     * These view fields are reassigned on every render, so after a bind they refer to the views of
     * the most recently bound row, not to any fixed row.
     */
    private ImageView coverImage;
    private TextView titleView;
    private TextView numberView;
    private TextView moneyView;
    private TextView lessonCountView;
    private PriceTextView vipPriceView;
    private ImageView vipIcon;
    private ImageView statusIcon;
    private LinearLayout rushButton;
    private ZhikuSecondListBean item;

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        render(helper, (ZhikuSecondListBean) data, position);

    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        handleClick(helper, (ZhikuSecondListBean) data, position);
    }

    /**
     * The activity is the context for dp conversion and Glide loading, and it launches the
     * curriculum screen.
     */
    public CollegeDetailProvider(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each branch below sets only some views and visibilities. Views reused from another row keep
     * whatever a branch does not reset, so the order of these steps matters when adding new cases.
     */
    public void render(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        this.item = item;
        LinearLayout ll_college_dianbo = helper.getView(R.id.ll_college_dianbo);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_college_dianbo.getLayoutParams();
        // Layout positions 0 and 1 get a 15dp top margin and every later row gets 10dp, so the
        // first two cells sit further from the top of the list.
        if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1) {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 15.0F);
        } else {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 10.0F);
        }
        ll_college_dianbo.setLayoutParams(layoutParams);

        // 视频播放图片
        coverImage = helper.getView(R.id.iv_imageview);
        // 课程名字
        titleView = helper.getView(R.id.tv_title);
        // 参与的人
        numberView = helper.getView(R.id.tv_number);
        // 钱数
        moneyView = helper.getView(R.id.tv_money);
        // 课程下方显示
        lessonCountView = helper.getView(R.id.tv_college_num);
        // vip金额显示左侧图标
        vipIcon = helper.getView(R.id.iv_vipprice);
        // vip金额
        vipPriceView = helper.getView(R.id.tv_video_vipprice);
        // 商品状态
        statusIcon = helper.getView(R.id.iv_college_staus);
        // 抢购按钮
        rushButton = helper.getView(R.id.ll_rush_bt);
        // 设置购买按钮的tag
        rushButton.setTag(item.getCourseData());
        // 图片加载
        com.bumptech.glide.Glide.with(activity).load(item.getCourseData().getImgurl())
                .placeholder(R.drawable.image_defaul_bg).centerCrop().dontAnimate().into(coverImage);
        //标题
        titleView.setText(Html.fromHtml(item.getCourseData().getCourseName()));
        //课程下方的显示
        String lessonCount = item.getCourseData().getLessonText() + "/";
        if (item.getCourseData().getPurchased() == 1) {
            lessonCount += "已购买";
        } else if (item.getCourseData().getOriginPrice() > 0) {
            lessonCount += "¥";
        }
        lessonCountView.setText(lessonCount);
        //原价
        moneyView.setText(item.getCourseData().getOriginPriceText());
        // setFlags replaces all paint flags, so anti-aliasing is passed again together with
        // strike-through. The original price starts hidden, and only the branches below reveal it.
        moneyView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        moneyView.setVisibility(View.GONE);

        //vip标志处理
        if (item.getCourseData().getPriceText() == null) {
            vipPriceView.setText("");
        } else {
            vipPriceView.setText(item.getCourseData().getPriceText().replace("￥", ""));
        }

        // 判断是否已经购买
        if (item.getCourseData().getPurchased() == 1) {
            // A purchased course shows neither the buy button nor the VIP price, and the lesson
            // line takes the grey color instead of the unpurchased one.
            rushButton.setVisibility(View.GONE);
            vipPriceView.setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_college_num, Color.parseColor("#999999"));
        } else {
            helper.setTextColor(R.id.tv_college_num, Color.parseColor("#FF3C41"));
            vipPriceView.setVisibility(View.VISIBLE);
            rushButton.setVisibility(View.VISIBLE);
            // Any status other than 1 hides the buy button. The participant line then prefers the
            // pay-number text and falls back to the lesson text.
            if (item.getCourseData().getStatus() != 1) {
                rushButton.setVisibility(View.GONE);
                // If both the pay-number text and the lesson text are empty, none of these
                // branches runs and the number view's text is left as it was.
                if (StringUtils.isNotEmpty(item.getCourseData().getPayNumberText()) && StringUtils.isNotEmpty(item.getCourseData().getLessonText())) {
                    numberView.setText(item.getCourseData().getPayNumberText());
                }else if (StringUtils.isEmpty(item.getCourseData().getPayNumberText()) && StringUtils.isNotEmpty(item.getCourseData().getLessonText())) {
                    numberView.setText(item.getCourseData().getLessonText());
                } else if (StringUtils.isNotEmpty(item.getCourseData().getPayNumberText()) && StringUtils.isEmpty(item.getCourseData().getLessonText())) {
                    numberView.setText(item.getCourseData().getPayNumberText());
                }
                numberView.setTextColor(Color.parseColor("#FF666666"));
                // Here the VIP badge appears only for logged-in users. Tag 4 and tag 5 get their
                // own images, and any other tag, or a logged-out user, hides the badge.
                if (UserSession.getInstance().isLogined()) {
                    // vip类型
                    if(item.getCourseData().getVipTag() == 4) {
                        vipIcon.setVisibility(View.INVISIBLE);
                        vipIcon.setImageResource(R.drawable.vip_zhuanxiang);
                    }else if(item.getCourseData().getVipTag() == 5) {
                        if(item.getCourseData().getOriginPrice() > 0) {
                            //原价与现价不同时显示原价
                            if(item.getCourseData().getOriginPrice() != item.getCourseData().getPrice()) {
                                moneyView.setVisibility(View.VISIBLE);
                            }
                            vipIcon.setVisibility(View.INVISIBLE);
                            vipIcon.setImageResource(R.drawable.jgvip_mianfeiguankan);
                        } else {
                            vipIcon.setVisibility(View.GONE);
                        }
                    } else {
                        vipIcon.setVisibility(View.GONE);
                    }
                } else {
                    vipIcon.setVisibility(View.GONE);
                }
            } else {
                // With status 1 and VIP tag 5, the badge logic runs without a login check. With
                // any other tag, the buy button and the original price are shown, and the number
                // line is the limited-purchase text with its digits highlighted.
                if(item.getCourseData().getVipTag() == 5) {
                    if (StringUtils.isNotEmpty(item.getCourseData().getPayNumberText()) && StringUtils.isNotEmpty(item.getCourseData().getLessonText())) {
                        numberView.setText(item.getCourseData().getPayNumberText());
                    }else if (StringUtils.isEmpty(item.getCourseData().getPayNumberText()) && StringUtils.isNotEmpty(item.getCourseData().getLessonText())) {
                        numberView.setText(item.getCourseData().getLessonText());
                    } else if (StringUtils.isNotEmpty(item.getCourseData().getPayNumberText()) && StringUtils.isEmpty(item.getCourseData().getLessonText())) {
                        numberView.setText(item.getCourseData().getPayNumberText());
                    }
                    if(item.getCourseData().getOriginPrice() > 0) {
                        //原价与现价不同时显示原价
                        if(item.getCourseData().getOriginPrice() != item.getCourseData().getPrice()) {
                            moneyView.setVisibility(View.VISIBLE);
                        }
                        vipIcon.setVisibility(View.INVISIBLE);
                        vipIcon.setImageResource(R.drawable.jgvip_mianfeiguankan);
                    } else {
                        vipIcon.setVisibility(View.GONE);
                    }
                } else {
                    vipIcon.setVisibility(View.GONE);
                    rushButton.setVisibility(View.VISIBLE);
                    moneyView.setVisibility(View.VISIBLE); //原价

                    numberView.setText(highlightDigits(item.getCourseData().getLimitPurchaseText()));
                }
            }
        }

        // 商品状态修改
        if ("audio".equals(item.getCourseData().getCourseType())) {
            statusIcon.setImageResource(R.drawable.icon_xy_yp);
        } else {
            statusIcon.setImageResource(R.drawable.icon_xy_sp);
        }
    }

    /**
     * Puts a separate color span on each ASCII digit, not one span per run of digits. For example,
     * in "Only 12 left" the spans cover index 5 to 6 and index 6 to 7, and all other characters
     * keep the view's color.
     */
    public static SpannableStringBuilder highlightDigits(String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            if (c >= '0' && c <= '9') {
                sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FC3D41")), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return sb;
    }

    /**
     * Calls the base handler first, then starts the curriculum screen for this row's course id.
     * The new-task flag is set on the intent before it is handed to the activity's own launcher.
     */
    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        super.onClick(helper, item, position);
        Intent intent = new Intent(activity, CollegeCurriculumActivity.class);
        intent.putExtra("courseId", item.getCourseData().getCourseId());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CollegeCurriculumActivity.launchActivity(activity, intent);
    }

    @Override
    public int layout() {
        return R.layout.item_college_detail_child;
    }

    /**
     * The adapter uses this number to send items of this type to this provider. LiveListProvider
     * compares neighbouring rows against its own type, 1030, in the same way.
     */
    @Override
    public int viewType() {
        return 1031;
    }
}
