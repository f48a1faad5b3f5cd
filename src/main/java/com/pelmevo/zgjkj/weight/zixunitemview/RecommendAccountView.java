/*
 * Shows one recommended account in a list row, filled from a RecommZsHao.DatasBean. The
 * constructor inflates the layout and looks up the child views, so they exist before setData runs.
 * setData sets the name colour by VIP level, the recent title or a placeholder, the avatar, the
 * type and the follow state. Tapping the follow button marks it followed right away and passes the
 * click to any listener registered with setUserFollow.
 */
package com.pelmevo.zgjkj.weight.zixunitemview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zixun.RecommZsHao;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView1;
import com.pelmevo.zgjkj.weight.CustomHeader;

public class RecommendAccountView extends RelativeLayout {
    private TextView nameText;

    private TextView countText;

    private CustomGuanzhuView1 followView;

    private TextView typeText;
    private CustomHeader header;
    /**
     * Stays null until setUserFollow is called. In that case a follow click still updates the
     * button, but nothing else is told about it.
     */
    private ZixunItemView.UserFollowListener followListener;

    public RecommendAccountView(Context context) {
        super(context);
        initView();
    }

    @SuppressLint("SetTextI18n")
    public void setData(final RecommZsHao.DatasBean bean) {
        nameText.setText(bean.getMem_nickname());
        // Any vip_level above zero gives an orange-red name, and every other value gives dark
        // gray. Both branches set a colour so that binding a row again never keeps the earlier
        // colour.
        if (bean.getVip_level() > 0) {
            nameText.setTextColor(Color.parseColor("#FF4500"));
        } else {
            nameText.setTextColor(Color.parseColor("#333333"));
        }
        if (StringUtils.isEmpty(bean.getRecent_title())) {
            countText.setText("暂无");
        } else {
            countText.setText(bean.getRecent_title());
        }
        header.loadImages(bean.getMem_head_img(), bean.getAuthIcon());
        // The type text is set only when mem_type is non-empty. An empty value leaves whatever
        // text the layout or an earlier bind put there.
        if (StringUtils.isNotEmpty(bean.getMem_type())) {
            typeText.setText(bean.getMem_type());
        }
        followView.setData(bean.getFollow_stutus());
        // The bean is stored as the tag so that whoever receives the clicked view, such as the
        // follow listener, can read the account back from it.
        followView.setTag(bean);
        followView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow click is handled only when LoginUtils.checkLogin returns true;
                // otherwise it does nothing.
                if (LoginUtils.checkLogin()) {
                    // 只更新关注状态，不销毁再次创建
                    if (UserSession.getInstance().isLogined()) {
                        // Only a status of 0 is switched to 1 on screen. The bean's own status is
                        // left unchanged, so a second click still sees 0.
                        if (bean.getFollow_stutus() == 0)
                            followView.setData(1);
                    }
                    if (followListener != null) {
                        followListener.onFollowClick(v);
                    }
                }
            }
        });

    }

    void initView() {
        View.inflate(getContext(), R.layout.item_zhongyue_news1, this);
        nameText = (TextView) findViewById(R.id.tv_zhongyue_name);
        countText = (TextView) findViewById(R.id.tv_counts);
        followView = (CustomGuanzhuView1) findViewById(R.id.cgv_follow);
        header = (CustomHeader) findViewById(R.id.customheader);
        typeText = (TextView) findViewById(R.id.tv_user_type);
    }

    public void setUserFollow(ZixunItemView.UserFollowListener listener) {
        this.followListener = listener;
    }
}
