/*
 * Renders course items of a multi-type RecyclerView list as rows with a cover, title, buyer count
 * and a price area, and opens the course screen on tap. The adapter uses viewType() and layout()
 * to register the row, convert() to bind each item through bindView, and onClick() to reach
 * openCourse. Pixel sizes are computed once in the constructor and reused on every bind. bindView
 * reads the adapter's data list to check the previous item's type, so the adapter passed in should
 * be the one holding these items.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;


public class CollegeCourseProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    private Activity activity;
    private MultipleItemRvAdapter adapter;
    int paddingTop = 0;
    int paddingSide = 0;
    int itemWidth = 0;
    int itemHeight = 0;

    public CollegeCourseProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        paddingTop = ScreenUtils.dpToPx(activity, 10);
        paddingSide = ScreenUtils.dpToPx(activity, 15);
        itemWidth = ScreenUtils.dpToPx(activity, 140);
        // Keeps the cover at a 140:79 width-to-height ratio with integer division, e.g. a 420px
        // width gives 420 * 79 / 140 = 237px.
        itemHeight = itemWidth * 79 / 140;
    }

    @Override
    public int viewType() {
        return 1009;
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_home_cainixihuan_1077;
    }

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean bean, int position) {
        bindView(helper, bean, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        openCourse(helper, data, position);
    }

    /**
     * Padding depends on where the row sits: the first row gets 10dp on top, a row after an item
     * of type 1077 gets none, and any other row gets 15dp. Sides and bottom are always 15dp, and
     * each branch resets all four values for recycled views.
     */
    public void bindView(BaseViewHolder helper, final ZhikuSecondListBean bean, int position) {
        LinearLayout linearLayout = helper.getView(R.id.viewGroup_ll);

        if (helper.getLayoutPosition() == 0) {
            linearLayout.setPadding(paddingSide, paddingTop, paddingSide, paddingSide);
        } else {
            // The size check guards the get at layoutPosition - 1. Example: at position 3 with 5
            // items, item 2's type decides the padding. A null adapter, a null data list or too
            // short a list falls back to no top padding.
            if (adapter != null && adapter.getData() != null && adapter.getData().size() >= helper.getLayoutPosition()) {
                int previousItemViewType = ((ZhikuSecondListBean) adapter.getData().get(helper.getLayoutPosition() - 1)).getType();
                if (previousItemViewType == 1077) {
                    linearLayout.setPadding(paddingSide, 0, paddingSide, paddingSide);
                } else {
                    linearLayout.setPadding(paddingSide, paddingSide, paddingSide, paddingSide);
                }
            } else {
                linearLayout.setPadding(paddingSide, 0, paddingSide, paddingSide);
            }
        }

        ZixunRadioImageView image = helper.getView(R.id.zhiku_home_topic_image);

        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            image.setLayoutParams(layoutParams);
        }

        Glide.with(activity).load(bean.getCourseData().getImgurl()).placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1)
                .into(image);

        // County flag 1 shows the county corner mark; any other value clears it, so a recycled
        // image never keeps another row's mark.
        if (bean.getCourseData().getCountyFlag() == 1) {
            image.setConorText(activity.getString(R.string.county_conor_mark));
        } else {
            image.setConorText("");
        }

        MediaTypeIconUtils.setMediaIcon((ImageView) helper.getView(R.id.zhiku_home_topic_image_icon), bean.getCourseData().getCourseType());

        helper.setText(R.id.zhiku_home_topic_title, Html.fromHtml(bean.getCourseData().getCourseName()));

        helper.setText(R.id.zhiku_home_topic_desc, bean.getCourseData().getPayNumberText());
        // Builds the lesson label. An empty or literal "null" lesson text is dropped; otherwise it
        // gets a trailing "/". Purchased courses then add "已购买", and unpurchased ones with an
        // original price above zero add "¥". Example: "12" with original price 99 and not
        // purchased gives "12/¥", while "null" and purchased gives "已购买".
        String text = bean.getCourseData().getLessonText();
        if (TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text)) {
            text = "";
        } else {
            text = text + "/";
        }

        if (bean.getCourseData().getPurchased() == 1) {
            text = text + "已购买";
        } else if (bean.getCourseData().getOriginPrice() > 0) {
            text = text + "¥";
        }
        helper.setText(R.id.item_layout_10005_keshi, text);
        // The full-width yuan sign is removed from the price text; the label above supplies its
        // own sign.
        helper.setText(R.id.item_layout_10005_jiage, bean.getCourseData().getPriceText().replace("￥", ""));
        TextView yuanjia = helper.getView(R.id.item_layout_10005_yuanjia);
        yuanjia.setText(bean.getCourseData().getOriginPriceText());
        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Purchased rows hide the badge and both prices and grey the label. Other rows show the
        // current price and a red label. On every path through this block the VIP badge ends up
        // hidden.
        if (bean.getCourseData().getPurchased() == 1) {
            helper.setVisible(R.id.item_layout_10005_vipimage, false);
            helper.setVisible(R.id.item_layout_10005_yuanjia, false);
            helper.setVisible(R.id.item_layout_10005_jiage, false);
            helper.setTextColor(R.id.item_layout_10005_keshi, Color.parseColor("#999999"));
        } else {
            helper.setTextColor(R.id.item_layout_10005_keshi, Color.parseColor("#FF3C41"));
            helper.setVisible(R.id.item_layout_10005_jiage, true);

            // With no original price, the struck-out price is set to GONE and so leaves the
            // layout. helper.setVisible(false) elsewhere only makes views INVISIBLE.
            if (bean.getCourseData().getOriginPrice() <= 0) {
                yuanjia.setVisibility(View.GONE);
                helper.setVisible(R.id.item_layout_10005_vipimage, false);
            } else if (UserSession.getInstance().isLogined()) {
                if (UserSession.getInstance().getVipLevel() == 4) {
                    if (UserSession.getInstance().getUserInfo().getVipType() == 2) {
                        helper.setVisible(R.id.item_layout_10005_yuanjia, false);
                        helper.setImageResource(R.id.item_layout_10005_vipimage, R.drawable.jgvip_mianfeiguankan);
                        helper.setVisible(R.id.item_layout_10005_vipimage, false);
                    } else if (UserSession.getInstance().getUserInfo().getVipType() == 1) {
                        helper.setVisible(R.id.item_layout_10005_yuanjia, false);
                        helper.setImageResource(R.id.item_layout_10005_vipimage, R.drawable.vip_zhuanxiang);
                        helper.setVisible(R.id.item_layout_10005_vipimage, false);
                    } else {
                        helper.setVisible(R.id.item_layout_10005_vipimage, false);
                        helper.setVisible(R.id.item_layout_10005_yuanjia, bean.getCourseData().getPrice() != bean.getCourseData().getOriginPrice());
                    }
                } else if (UserSession.getInstance().getVipLevel() == 3) {
                    helper.setVisible(R.id.item_layout_10005_yuanjia, false);
                    helper.setImageResource(R.id.item_layout_10005_vipimage, R.drawable.jgvip_plus_mianfeiguankan);
                    helper.setVisible(R.id.item_layout_10005_vipimage, false);
                } else {
                    helper.setVisible(R.id.item_layout_10005_vipimage, false);
                    helper.setVisible(R.id.item_layout_10005_yuanjia, bean.getCourseData().getPrice() != bean.getCourseData().getOriginPrice());
                }

            } else {
                helper.setVisible(R.id.item_layout_10005_vipimage, false);
                helper.setVisible(R.id.item_layout_10005_yuanjia, bean.getCourseData().getPrice() != bean.getCourseData().getOriginPrice());
            }
        }

    }

    /**
     * Runs the base click handling, then opens the curriculum screen with the "courseId" extra. No
     * login check is made here.
     */
    public void openCourse(BaseViewHolder helper, final ZhikuSecondListBean data, final int position) {
        super.onClick(helper, data, position);

        Intent intent = new Intent(activity, CollegeCurriculumActivity.class);
        intent.putExtra("courseId", data.getCourseData().getCourseId());
        CollegeCurriculumActivity.launchActivity(activity, intent);
    }
}
