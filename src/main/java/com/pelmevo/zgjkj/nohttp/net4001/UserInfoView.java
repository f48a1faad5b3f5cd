/*
 * Shows a user card with nickname, recent title, avatar, type label and follow button. setData
 * stores the bean's user and fills the views. The avatar click opens UserCenterActivity for that
 * user's memcard. The follow click requires login, flips the shown follow state and forwards the
 * clicked view to the listener from setUserFollow. setData must run before either click, since
 * both handlers read the stored user.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.ClickUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.CustomGuanzhuView;
import com.pelmevo.zgjkj.weight.CustomHeader;

public class UserInfoView extends RelativeLayout {
    private TextView nicknameText; //名字
    private TextView recentText;
    private CustomGuanzhuView followView;  //关注
    private CustomHeader headerView; //头像
    private TextView propertyText;

    private NewTopBean4001.DatasBean.User user;

    private OnFollowClickListener followListener;

    public UserInfoView(Context context) {
        super(context);
        initViews();
    }

    @SuppressLint("SetTextI18n")
    public void setData(NewTopBean4001.DatasBean bean) {
        user = bean.getUser();
        nicknameText.setText(user.getNickname());
        // Any VIP level above zero colors the name orange-red; otherwise it is dark grey.
        if (user.getVip() > 0) {
            nicknameText.setTextColor(Color.parseColor("#FF4500"));
        } else {
            nicknameText.setTextColor(Color.parseColor("#333333"));
        }
        // An empty recent title shows a placeholder text meaning none yet.
        if (StringUtils.isEmpty(user.getRecent_title())) {
            recentText.setText("暂无");
        } else {
            recentText.setText(user.getRecent_title());
        }
        headerView.loadImages(user.getPhoto(),user.getAuthIcon());
        if (StringUtils.isNotEmpty(user.getProperty())) {
            propertyText.setVisibility(View.VISIBLE);
            propertyText.setText(user.getProperty());
        } else {
            propertyText.setVisibility(View.GONE);
        }
        // The button's tag carries the whole bean, so the follow listener can get it from the
        // clicked view.
        followView.setData(user.getIsfollow());
        followView.setTag(bean);
        followView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils throttles taps. A logged-out user is sent to the login screen and
                // nothing else changes.
                if (ClickUtils.isFollowClickAllowed()) {
                    if (!UserSession.getInstance().isLogined()) {
                        QuicklyLoginActivity.startLogin(getContext());
                        return;
                    }
                    // The button shows the opposite of the user's isfollow value read at tap time:
                    // 0 shows 1, and anything else shows 0. This handler leaves the user object
                    // unchanged.
                    if (user.getIsfollow() == 0) {
                        followView.setData(1);
                    } else {
                        followView.setData(0);
                    }
                    // The listener is optional; without one, only the button display changes.
                    if (followListener != null)
                        followListener.onFollowClick(v);
                }
            }
        });
    }

    void initViews() {
        inflate(getContext(), R.layout.item_zhongyue_news, this);
        nicknameText = (TextView) findViewById(R.id.tv_zhongyue_name);
        recentText = (TextView) findViewById(R.id.tv_counts);
        followView = (CustomGuanzhuView) findViewById(R.id.cgv_follow);
        headerView = (CustomHeader) findViewById(R.id.customheader);
        headerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isClickAllowed()) {
                    Intent intent = new Intent(getContext(), UserCenterActivity.class);
                    intent.putExtra("memCard", user.getMemcard());
                    getContext().startActivity(intent);
                }
            }
        });
        propertyText = (TextView) findViewById(R.id.tv_user_type);
    }

    public void setUserFollow(OnFollowClickListener followListener) {
        this.followListener = followListener;
    }

    public interface OnFollowClickListener {
        void onFollowClick(View v);
    }

}
