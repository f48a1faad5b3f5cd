/*
 * Binds a paid live course card with a fixed-size cover, a live badge, the start time, an
 * HTML-formatted title and the payer count. Its price area depends on the purchase state, the
 * original price and the logged-in user's session. Top padding depends on the row's list position
 * and on the type of the item just before it. convert and onClick delegate to bindView and
 * handleItemClick; a tap opens either the curriculum screen or the live video screen, depending on
 * the course status. It holds the generic MultipleItemRvAdapter so it can read neighbouring items.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

/**
 * <p>
 * 1089
 * </p>
 *
 */
public class PaidLiveItemProvider extends BaseItemProvider<ZhikuSecondListBean,BaseViewHolder> {
    private Activity activity;
    /**
     * bindView reads this to look at the item before the current one, and it allows for the field
     * being null.
     */
    private MultipleItemRvAdapter adapter;
    int topPadding = 0;
    int sidePadding = 0;
    int imageWidth = 0;
    int imageHeight = 0;

    public PaidLiveItemProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        topPadding = ScreenUtils.dpToPx(activity, 10F);
        sidePadding = ScreenUtils.dpToPx(activity, 15F);
        // The width is a fixed 140dp and the height keeps a 140:79 ratio; at a density where 140dp
        // is 420px, the height is 79 * 420 / 140 = 237.
        imageWidth = ScreenUtils.dpToPx(activity, 140F);
        imageHeight = 79 * imageWidth / 140;
     }


    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        bindView(helper, data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        handleItemClick(helper, data, position);
    }

    public void bindView(BaseViewHolder holder, ZhikuSecondListBean data, int position) {
        LinearLayout liearLayout = holder.getView(R.id.viewGroup_ll);
        // The first row gets a 10dp top padding, and every row gets 15dp at the sides and bottom.
        if (holder.getLayoutPosition() == 0){
            liearLayout.setPadding(sidePadding,topPadding,sidePadding,sidePadding);
        } else {
            // With no adapter or data, or when the position lies past the data size, the top
            // padding falls back to zero. A position equal to the size passes the check and still
            // indexes the item before it, at size - 1.
            if (adapter==null||adapter.getData()==null||adapter.getData().size()<holder.getLayoutPosition()){
                liearLayout.setPadding(sidePadding,0,sidePadding,sidePadding);
            } else {
                // The previous item is cast to the bean type. If its type is 1077, this row gets
                // no top padding; any other type gives 15dp.
                ZhikuSecondListBean fristData = (ZhikuSecondListBean) adapter.getData().get(holder.getLayoutPosition()-1);
                if (fristData.getType() != 1077) {
                    liearLayout.setPadding(sidePadding,sidePadding,sidePadding,sidePadding);
                } else {
                    liearLayout.setPadding(sidePadding,0,sidePadding,sidePadding);
                }
            }
        }

        //图片
        ZixunRadioImageView zhiku_home_topic_image = holder.getView(R.id.zhiku_home_topic_image);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zhiku_home_topic_image.getLayoutParams();
        // Both sizes are forced on each bind, so the cover is always 140dp wide whatever the
        // layout declares.
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        zhiku_home_topic_image.setLayoutParams(layoutParams);

        com.bumptech.glide.Glide.with(activity)
                .load(data.getCourseData().getImgurl())
                .placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1)
                .into(zhiku_home_topic_image);
        //直播状态
        ImageView live_state_img = holder.getView(R.id.live_state_img);
        // Only status 1 shows the badge, loaded as an animated GIF from a drawable resource; any
        // other status hides it.
        if (data.getCourseData().getStatus() == 1){
            com.bumptech.glide.Glide.with(activity)
                    .load(Integer.valueOf(R.drawable.icon_zhibo_zhibozhong)).asGif().into(live_state_img);
            live_state_img.setVisibility(View.VISIBLE);
        } else {
            live_state_img.setVisibility(View.GONE);
        }
        //时间
        holder.setText(R.id.time_text,data.getCourseData().getLiveStartTime());
        //标题
        holder.setText(R.id.zhiku_home_topic_title, Html.fromHtml(data.getCourseData().getCourseName()));
        holder.setText(R.id.zhiku_home_topic_desc,data.getCourseData().getPayNumberText());

        // The label shows a purchased note when purchased is 1, and a currency sign when the
        // course is not bought and its original price is above zero. An unbought course with an
        // original price of zero or less gets an empty label.
        StringBuilder text = new StringBuilder();
        //显示状态(是否已经购买)
        if (data.getCourseData().getPurchased() == 1) //已购买
        {
            text.append("已购买");
        }
        else if (data.getCourseData().getOriginPrice() > 0) //未购买 显示价格
           {
            text.append("¥");
        }
        // Right after this, the current price drops its full-width yen sign, so ￥99 shows as 99
        // beside the label's sign.
        holder.setText(R.id.item_layout_10005_keshi, text.toString());

        //价格
        holder.setText(R.id.item_layout_10005_jiage, data.getCourseData().getPriceText().replace("￥",""));
        TextView originalPrice = holder.getView(R.id.item_layout_10005_yuanjia);
        originalPrice.setText(data.getCourseData().getOriginPriceText());
        // setFlags replaces all of the paint's flags with strike-through and anti-aliasing, so the
        // original price is always drawn struck out.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // A purchased course hides the VIP image, the original price and the current price,
        // leaving only the label in grey.
        if (data.getCourseData().getPurchased() == 1) {
            holder.setVisible(R.id.item_layout_10005_vipimage,false);
            holder.setVisible(R.id.item_layout_10005_yuanjia,false);
            holder.setVisible(R.id.item_layout_10005_jiage,false);
            holder.setTextColor(R.id.item_layout_10005_keshi, Color.parseColor("#999999"));
        }else{

            // For an unbought course the label turns red and the current price is always shown;
            // the branches below only decide the VIP image and the struck original price.
            holder.setTextColor(R.id.item_layout_10005_keshi, Color.parseColor("#FF3C41"));
            holder.setVisible(R.id.item_layout_10005_jiage,true);

            // With no original price above zero there is nothing to strike out, so both the
            // original price and the VIP image are hidden.
            if (data.getCourseData().getOriginPrice() <= 0) {
                originalPrice.setVisibility(View.GONE);
                holder.setVisible(R.id.item_layout_10005_vipimage,false);
            } else {
                //登陆了才显示
                if (UserSession.getInstance().isLogined()) {
                    // For a logged-in session, user type 4 branches on the VIP type, user type 3
                    // has its own case, and every other type follows the same rule as a logged-out
                    // user.
                    if (UserSession.getInstance().getUserType() == 4) {
                        // VIP types 2 and 1 each set their own image resource, then hide both that
                        // image and the original price.
                        if (UserSession.getInstance().getUserInfo().getVipType() == 2) {
                            holder.setVisible(R.id.item_layout_10005_yuanjia,false);
                            holder.setImageResource(R.id.item_layout_10005_vipimage,R.drawable.jgvip_mianfeiguankan);
                            holder.setVisible(R.id.item_layout_10005_vipimage,false);
                        }else if (UserSession.getInstance().getUserInfo().getVipType() == 1) {
                            holder.setVisible(R.id.item_layout_10005_yuanjia,false);
                            holder.setImageResource(R.id.item_layout_10005_vipimage,R.drawable.vip_zhuanxiang);
                            holder.setVisible(R.id.item_layout_10005_vipimage,false);
                        }else{
                            holder.setVisible(R.id.item_layout_10005_vipimage,false);
                            // The original price shows only when it differs from the current
                            // price: 99 against 199 shows it struck out, while 199 against 199
                            // hides it.
                            if (data.getCourseData().getPrice() == data.getCourseData().getOriginPrice()) {
                                holder.setVisible(R.id.item_layout_10005_yuanjia,false);
                            }else{
                                holder.setVisible(R.id.item_layout_10005_yuanjia,true);
                            }
                        }
                    }else if (UserSession.getInstance().getUserType() == 3) {
                        // User type 3 sets its own image resource, then hides both the original
                        // price and the VIP image.
                        holder.setVisible(R.id.item_layout_10005_yuanjia,false);
                        holder.setImageResource(R.id.item_layout_10005_vipimage,R.drawable.jgvip_plus_mianfeiguankan);
                        holder.setVisible(R.id.item_layout_10005_vipimage,false);
                    }else{
                        // Other logged-in user types keep the VIP image hidden and apply the same
                        // price equality rule.
                        holder.setVisible(R.id.item_layout_10005_vipimage,false);
                        if (data.getCourseData().getPrice() == data.getCourseData().getOriginPrice()) {
                            holder.setVisible(R.id.item_layout_10005_yuanjia,false);
                        }else{
                            holder.setVisible(R.id.item_layout_10005_yuanjia,true);
                        }
                    }
                }else{
                    // Logged-out users get the same result: the VIP image is hidden, and the
                    // original price shows only if it differs from the current price.
                    holder.setVisible(R.id.item_layout_10005_vipimage,false);
                    if (data.getCourseData().getPrice() == data.getCourseData().getOriginPrice()) {
                        holder.setVisible(R.id.item_layout_10005_yuanjia,false);
                    }else{
                        holder.setVisible(R.id.item_layout_10005_yuanjia,true);
                    }
                }
            }
        }
    }

    public void handleItemClick(BaseViewHolder holder, ZhikuSecondListBean data, int position) {
        // The base provider's click handling runs first, and then the tap stops unless checkLogin
        // returns true.
        super.onClick(holder, data, position);
        //登录
         if (!LoginUtils.checkLogin()) {
            return;
        }

        // Status 4 opens the curriculum screen, passing the course id and a new-task flag; any
        // other status, including the live status 1, goes to the live video screen.
        if (data.getCourseData().getStatus() == 4){
            Intent intent = new Intent(activity, CollegeCurriculumActivity.class);
            intent.putExtra("courseId", data.getCourseData().getCourseId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CollegeCurriculumActivity.launchActivity(activity, intent);
        }else {
            VideoLiveActivity.Launcher.start(activity,data.getCourseData().getCourseId());
        }
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_home_zhiboshoufei_1089;
    }

    @Override
    public int viewType() {
        return 1089;
    }
}
