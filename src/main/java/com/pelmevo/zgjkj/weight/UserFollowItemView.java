/*
 * Row for a user in a follow list. initViews inflates item_zhongyue_news into the view itself and
 * caches its children. setData fills the name, a unit/title line, the avatar with its auth badge,
 * an optional type label and a follow button. Clicks on the button go to the OnFollowClickListener
 * set through setUserFollow, after the button has been flipped to followed locally when the user
 * is logged in.
 */
package com.pelmevo.zgjkj.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.usercenter.UcenterFollowFunsBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;

public class UserFollowItemView extends RelativeLayout {

    private TextView nameView;
    private TextView typeView;
    private TextView countView;
    private CustomGuanzhuView followView;
    private CustomHeader headerView;

    private OnFollowClickListener clickListener;

    public UserFollowItemView(Context context) {
        super(context);
        initViews();
    }

    @SuppressLint("SetTextI18n")
    public void setData(final UcenterFollowFunsBean.DatasBean data) {
        nameView.setText(data.getName());
        // Builds the unit, then the title, with one space between them; e.g. unit A and title B
        // give "A B", a missing part leaves just the other, and both missing give empty text.
        if (StringUtils.isEmpty(data.getP_title()) && StringUtils.isEmpty(data.getP_unit())) {
            countView.setText("");
        } else {
            StringBuilder builder = new StringBuilder(StringUtils.isNotEmpty(data.getP_unit()) ? data.getP_unit() : "");
            if (StringUtils.isNotEmpty(data.getP_title())) {
                if (StringUtils.isNotEmpty(data.getP_unit())) {
                    builder.append(" ");
                }
                builder.append(data.getP_title());
            }
            countView.setText(builder.toString());
        }
        headerView.loadImages(data.getHeadimg(), data.getAuthIcon());
        if (StringUtils.isNotEmpty(data.getOrgPropty())) {
            typeView.setVisibility(VISIBLE);
            typeView.setText(data.getOrgPropty());
        } else {
            typeView.setVisibility(GONE);
        }
        // The follow button is hidden only for the logged-in user's own entry, meaning a non-empty
        // id that equals the session's memcard.
        if (TextUtils.isEmpty(data.getIdX()) || !UserSession.getInstance().isLogined() ||
                !data.getIdX().equals(UserSession.getInstance().getMemcard()))
            followView.setVisibility(VISIBLE);
        else followView.setVisibility(GONE);
        followView.setData(data.getIsfollowed());
        // The bean is attached as the tag so the click listener's receiver can read it back from
        // the view.
        followView.setTag(data);
        followView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing unless LoginUtils reports a login; the local flip also needs a
                // logged-in session and a bean still marked not followed.
                if (LoginUtils.isLogin()) {
                    if (UserSession.getInstance().isLogined()) {
                        // Only the button changes; the bean's own isfollowed value stays as it
                        // was.
                        if (data.getIsfollowed() == 0) followView.setData(1);
                    }
                    if (clickListener != null) {
                        clickListener.onFollowClick(v);
                    }
                }
            }
        });
    }

    /**
     * Called from the constructor, which must run before setData because setData relies on the
     * cached child views.
     */
    void initViews() {
        View.inflate(getContext(), R.layout.item_zhongyue_news, this);
        nameView = (TextView) findViewById(R.id.tv_zhongyue_name);
        countView = (TextView) findViewById(R.id.tv_counts);
        followView = (CustomGuanzhuView) findViewById(R.id.cgv_follow);
        headerView = (CustomHeader) findViewById(R.id.customheader);
        typeView = (TextView) findViewById(R.id.tv_user_type);
    }

    public void setUserFollow(OnFollowClickListener listener) {
        clickListener = listener;
    }

    public interface OnFollowClickListener {
        void onFollowClick(View view);
    }

}
