/*
 * Binds, and handles taps on, a course card row: cover image, media-type icon, title, description,
 * a lesson and price line, and a struck-through original price. The constructor converts spacing
 * and image size from dp to pixels once. bindCourse reads the outer adapter's data to choose the
 * card's top padding from the row before it. Price and badge visibility depend on purchase state,
 * on whether an original price exists, and on the user's VIP level and type from UserSession. A
 * tap goes through handleClick, which navigates only for a logged-in user.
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
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class CourseCardProvider extends BaseItemProvider {

    private Activity activity;
    /**
     * The outer list's adapter; bindCourse reads its data to see which row precedes this card.
     */
    private ZhikuSecondListAdapter adapter;
    int paddingTop = 0;
    int horizontalPadding = 0;
    int imageWidth = 0;
    int imageHeight = 0;

    public CourseCardProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        paddingTop = ScreenUtils.dpToPx(activity, 10.0F);
        horizontalPadding = ScreenUtils.dpToPx(activity, 15.0F);

        imageWidth = ScreenUtils.dpToPx(activity, 140.0F);
        // Keeps the cover at a 140:79 width-to-height ratio using integer division; for example,
        // an imageWidth of 420 px gives 420 * 79 / 140 = 237 px.
        imageHeight = imageWidth * 79 / 140;
    }

    @Override
    public int viewType() {
        return 1077;
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_home_cainixihuan_1077;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        bindCourse(baseViewHolder, (ZhikuSecondListBean) o, i);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object o, int position) {
        handleClick(helper, (ZhikuSecondListBean) o, position);
    }

    public void bindCourse(BaseViewHolder holder, ZhikuSecondListBean courseListBean, int position) {
        LinearLayout viewGroup_ll = (LinearLayout) holder.getView(R.id.viewGroup_ll);

        // The first row gets a 10 dp top inset and 15 dp on the other sides.
        if(holder.getLayoutPosition()==0){
            viewGroup_ll.setPadding(horizontalPadding, paddingTop, horizontalPadding, horizontalPadding);
        }else {
            // The previous row sits at layout position minus one, and the size check keeps that
            // index inside the data list. A card after a row of another view type gets a 15 dp top
            // inset. A card after another 1077 card gets none, since the card above already leaves
            // 15 dp at its bottom; for example, position 3 after a course card at index 2 has top
            // padding 0.
            if(adapter!=null && adapter.getData()!=null && adapter.getData().size()>=holder.getLayoutPosition()){
                //上一个item不是课程卡片时留出顶部间距
                ZhikuSecondListBean item = (ZhikuSecondListBean) adapter.getData().get(holder.getLayoutPosition() - 1);
                if (item.getType() != 1077 ) {
                    viewGroup_ll.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
                } else {
                    viewGroup_ll.setPadding(horizontalPadding, 0, horizontalPadding, horizontalPadding);
                }
            }else {
                viewGroup_ll.setPadding(horizontalPadding, 0, horizontalPadding, horizontalPadding);
            }
        }

        ZixunRadioImageView zhiku_home_topic_image = holder.getView(R.id.zhiku_home_topic_image);
        //设置宽高
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zhiku_home_topic_image.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        zhiku_home_topic_image.setLayoutParams(layoutParams);

        // Glide shows the placeholder drawable while loading, and the same drawable as the
        // fallback when the image URL is null.
        com.bumptech.glide.Glide.with(activity).load(courseListBean.getCourse().getImgurl()).placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into(zhiku_home_topic_image);
        ImageView imageView = (ImageView) holder.getView(R.id.zhiku_home_topic_image_icon);
        // The media icon is chosen from the course type.
        MediaTypeIconUtils.setMediaIcon(imageView, courseListBean.getCourse().getCourseType());

        holder.setText(R.id.zhiku_home_topic_title, Html.fromHtml(courseListBean.getCourse().getCourseName()));
        holder.setText(R.id.zhiku_home_topic_desc, courseListBean.getCourse().getDesc());

        // The lesson line is the lesson text plus a slash. A purchased course then appends the
        // purchased label. An unpurchased course with an original price above zero appends a yen
        // sign. Any other course keeps the trailing slash; for example, lesson text "L",
        // unpurchased, with original price 99 becomes "L/¥".
        String strContent = courseListBean.getCourse().getLessonText() + "/";
        if (courseListBean.getCourse().getPurchased() == 1) {
            strContent = strContent + "已购买";
        } else if(courseListBean.getCourse().getOriginPrice()>0){
            strContent = strContent + "¥";
        }
        holder.setText(R.id.item_layout_10005_keshi, strContent);


        // The fullwidth currency sign is stripped from the price text, leaving the figure that
        // follows the sign on the lesson line.
        holder.setText(R.id.item_layout_10005_jiage, courseListBean.getCourse().getPriceText().replace("￥", ""));

        TextView item_layout_10005_yuanjia = holder.getView(R.id.item_layout_10005_yuanjia);
        item_layout_10005_yuanjia.setText(courseListBean.getCourse().getOriginPriceText());
        // setFlags replaces the paint's flags, so strike-through and anti-aliasing become the only
        // ones set.
        item_layout_10005_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Rows are recycled, so each branch sets the price views' visibility and the lesson-line
        // color again instead of relying on the previous bind. A purchased course hides the badge,
        // original price and current price, and greys the lesson line.
        if (courseListBean.getCourse().getPurchased() == 1) {
            holder.setVisible(R.id.item_layout_10005_vipimage, false);
            holder.setVisible(R.id.item_layout_10005_yuanjia, false);
            holder.setVisible(R.id.item_layout_10005_jiage, false);
            holder.setTextColor(R.id.item_layout_10005_keshi, Color.parseColor("#999999"));
        } else {
            holder.setTextColor(R.id.item_layout_10005_keshi, Color.parseColor("#FF3C41"));
            holder.setVisible(R.id.item_layout_10005_jiage, true);
            //有原价才显示原价
            if (courseListBean.getCourse().getOriginPrice() <= 0) {
                // View.GONE collapses the original price so it takes no space, whereas
                // holder.setVisible(false) keeps its space; a later setVisible(true) still makes
                // it visible again.
                item_layout_10005_yuanjia.setVisibility(View.GONE);
                holder.setVisible(R.id.item_layout_10005_vipimage, false);
            }else {
                // With an original price above zero, the VIP state decides whether it shows. Level
                // 4 users of vipType 2 or 1, and level 3 users, have it hidden. In every other
                // case it shows only when the price differs from the original price. Each branch
                // leaves the badge image hidden.
                if (UserSession.getInstance().isVip()) {
                    if (UserSession.getInstance().getVipLevel() == 4) {
                        if (UserSession.getInstance().getUserInfo().getVipType() == 2) {
                            //设置为免费观看
                            holder.setVisible(R.id.item_layout_10005_yuanjia, false);
                            holder.setImageResource(R.id.item_layout_10005_vipimage, R.drawable.jgvip_mianfeiguankan);
                            holder.setVisible(R.id.item_layout_10005_vipimage, false);
                        } else if (UserSession.getInstance().getUserInfo().getVipType() == 1) {
                            //设置为专享价格
                            holder.setVisible(R.id.item_layout_10005_yuanjia, false);
                            holder.setImageResource(R.id.item_layout_10005_vipimage, R.drawable.vip_zhuanxiang);
                            holder.setVisible(R.id.item_layout_10005_vipimage, false);
                        } else {
                            holder.setVisible(R.id.item_layout_10005_vipimage, false);
                            if (courseListBean.getCourse().getPrice() == courseListBean.getCourse().getOriginPrice()) {
                                holder.setVisible(R.id.item_layout_10005_yuanjia, false);//隐藏原价
                            } else {
                                holder.setVisible(R.id.item_layout_10005_yuanjia, true);
                            }
                        }
                    }else if (UserSession.getInstance().getVipLevel() == 3) {
                        holder.setVisible(R.id.item_layout_10005_yuanjia, false);
                        holder.setImageResource(R.id.item_layout_10005_vipimage, R.drawable.jgvip_plus_mianfeiguankan);
                        holder.setVisible(R.id.item_layout_10005_vipimage, false);
                    }else {
                        holder.setVisible(R.id.item_layout_10005_vipimage, false);
                        if (courseListBean.getCourse().getPrice() == courseListBean.getCourse().getOriginPrice()) {
                            holder.setVisible(R.id.item_layout_10005_yuanjia, false);//隐藏原价
                        } else {
                            holder.setVisible(R.id.item_layout_10005_yuanjia, true);
                        }
                    }
                } else {
                    holder.setVisible(R.id.item_layout_10005_vipimage, false);
                    if (courseListBean.getCourse().getPrice() == courseListBean.getCourse().getOriginPrice()) {
                        holder.setVisible(R.id.item_layout_10005_yuanjia, false);//隐藏原价
                    } else {
                        holder.setVisible(R.id.item_layout_10005_yuanjia, true);
                    }
                }
            }
        }
    }

    /**
     * super.onClick runs first; after that, only a logged-in user is navigated, and otherwise
     * nothing further happens here.
     */
    public void handleClick(BaseViewHolder holder, ZhikuSecondListBean courseListBean, int position) {
        super.onClick(holder, courseListBean, position);
        if (LoginUtils.isLogin()) {
            //状态为4时进入课程页，否则进入直播
            if (courseListBean.getCourse().getStatus() == 4) {
                // The course page receives the id as the "courseId" extra with
                // FLAG_ACTIVITY_NEW_TASK set, while VideoLiveActivity's launcher takes the same id
                // directly.
                Intent mIntent = new Intent(activity, CollegeCurriculumActivity.class);
                mIntent.putExtra("courseId", courseListBean.getCourse().getCourseId());
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CollegeCurriculumActivity.launchActivity(activity, mIntent);
            } else {
                VideoLiveActivity.Launcher.start(activity, courseListBean.getCourse().getCourseId());
            }
        }
    }

}
