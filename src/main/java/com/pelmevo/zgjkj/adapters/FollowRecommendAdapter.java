/*
 * Binds follow recommendations. Type-0 items are user cards with an avatar, a name, a recent title
 * and a follow button; every other type is a "more" card that opens ZhongshuoHaoMore2Activity.
 * Tapping a user card opens that user's page. Tapping the follow button, when logged in, toggles
 * the button and reports the view and row to the listener set through setOnFollowClickListener. A
 * bean that carries next data is overwritten with that data during bind.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhongshuoHaoMore2Activity;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;

import java.util.List;

public class FollowRecommendAdapter extends BaseQuickAdapter {

    private OnFollowClickListener clickListener;
    /**
     * Index of the last item, fixed at construction, or -1 for null data; it is not updated when
     * the data changes later.
     */
    private int lastIndex;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFollow(helper, (NewTopBean4001.DatasBean.FollowRecommendBean) item);
    }

    public FollowRecommendAdapter(@Nullable List data) {
        super(R.layout.item_follow_tag, data);
        lastIndex = data == null ? -1 : data.size() - 1;
    }

    protected void bindFollow(BaseViewHolder holder, NewTopBean4001.DatasBean.FollowRecommendBean bean) {
        LinearLayout ll_tag = (LinearLayout) holder.getView(R.id.ll_follow_tag);
        LinearLayout ll_tag_add = (LinearLayout) holder.getView(R.id.ll_follow_add);
        if (bean.getType() == 0) {      //类型0为推荐用户
            View fl_lef_tag = holder.getView(R.id.v_follows_left);
            if (holder.getAdapterPosition() == 0) {//仅第一项显示左侧间隔
                fl_lef_tag.setVisibility(View.VISIBLE);
            } else {
                fl_lef_tag.setVisibility(View.GONE);
            }
            ll_tag.setVisibility(View.VISIBLE);
            ll_tag_add.setVisibility(View.GONE);
            holder.setText(R.id.tv_name, bean.getMem_nickname());           //设置名
            holder.setText(R.id.tv_connet, bean.getRecent_title());           //设置内容
            CustomHeader imageView = (CustomHeader) holder.getView(R.id.ch_header);         //设置头像图片
            imageView.loadImages(bean.getMem_head_img(), bean.getAuthIcon());
            ll_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UserCenterActivity.class);//跳转到用户主页
                    intent.putExtra("memCard", bean.getMem_card());
                    mContext.startActivity(intent);
                }
            });
            // Hides v_follows only on the row just before the last: with 5 items lastIndex is 4,
            // so row 3 hides it.
            if (holder.getAdapterPosition() == lastIndex - 1) {
                holder.getView(R.id.v_follows).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.v_follows).setVisibility(View.VISIBLE);
            }
            final CustomGuanzhuView followButton = (CustomGuanzhuView) holder.getView(R.id.tv_follows);         //关注按钮
            // When next data is present, the button shows followed, the bean's user fields are
            // overwritten from that data and the link is cleared, so the next bind of this bean
            // shows the new user's own follow status. Exceptions here are only logged, and the
            // bind goes on.
            try {
                if (bean.getNexData() != null) {
                    followButton.setData(1);//已关注，用下一条推荐数据替换当前数据
                    bean.setMem_nickname(bean.getNexData().getMem_nickname());
                    bean.setMem_head_img(bean.getNexData().getMem_head_img());
                    bean.setFollow_stutus(bean.getNexData().getFollow_stutus());
                    bean.setMem_card(bean.getNexData().getMem_card());
                    bean.setMem_type(bean.getNexData().getMem_type());
                    bean.setRecent_title(bean.getNexData().getRecent_title());
                    bean.setVip_level(bean.getNexData().getVip_level());
                    bean.setNexData(null);
                } else {
                    followButton.setData(bean.getFollow_stutus());      //显示关注状态
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            followButton.setTag(bean);
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserSession.getInstance().isLogined()) {       //未登录则跳转登录
                        QuicklyLoginActivity.startLogin(mContext);
                        return;
                    }
                    // Only the button's display flips here; the bean's follow status is not
                    // written.
                    if (bean.getFollow_stutus() == 0) {     //判断获取的状态是否等于0
                        followButton.setData(1);  //切换为已关注
                    } else {
                        followButton.setData(0);  //切换为未关注
                    }
                    if (clickListener != null) {
                        // The layout position is read at click time, so it reflects the row's
                        // current place rather than its place at bind.
                        clickListener.onItemChildClick(v, holder.getLayoutPosition());      //回调点击的视图和位置
                    }
                }
            });
        } else {//更多
            ll_tag.setVisibility(View.GONE);
            ll_tag_add.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_follow_add, bean.getMem_nickname());
            ImageView iv_add = (ImageView) holder.getView(R.id.iv_follow_add);
            // Glide loads the avatar, with a white placeholder, only when the URL is non-empty;
            // otherwise the ImageView keeps what it showed before.
            if (StringUtils.isNotEmpty(bean.getMem_head_img())) {       //判断获取的头像是否不等于空
                com.bumptech.glide.Glide.with(mContext).load(bean.getMem_head_img())      //加载头像
                        .placeholder(new ColorDrawable(Color.parseColor("#ffffff")))
                        .into(iv_add);
            }
            ll_tag_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ZhongshuoHaoMore2Activity.class);
                    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context
                    // that is not an Activity, and throws without it.
                    if (!(mContext instanceof Activity)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    mContext.startActivity(intent);
                }
            });
        }

    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Callback for follow-button taps, also used by HealthNumLateAdapter; it receives the tapped
     * view and its layout position.
     */
    public interface OnFollowClickListener {
        public void onItemChildClick(View view, int postion);
    }
}
