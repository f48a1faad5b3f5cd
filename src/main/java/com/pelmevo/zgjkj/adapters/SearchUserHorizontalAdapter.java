/*
 * Shows users as a row of avatars with HTML-formatted titles, and each avatar opens a target when
 * tapped. convert casts each item and passes it to bindUser. bindUser sets the title and a default
 * avatar, loads the user's image with an empty auth icon, and attaches a click listener for the
 * bound bean. A click does nothing unless LoginUtils.checkLogin() passes.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.beans.UserHorizontalDataBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.weight.CustomHeader;

import java.util.List;

public class SearchUserHorizontalAdapter extends BaseQuickAdapter {

    private Activity activity;
    private List<UserHorizontalDataBean.UsersBean> users;

    public SearchUserHorizontalAdapter(@Nullable List<UserHorizontalDataBean.UsersBean> data, Activity activity) {
        super(R.layout.item_health_tag, data);
        this.activity = activity;
        this.users = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindUser(helper, (UserHorizontalDataBean.UsersBean) item);
    }

    protected void bindUser(BaseViewHolder helper, UserHorizontalDataBean.UsersBean data) {
        TextView textView = (TextView) helper.getView(R.id.tv_header);
        textView.setText(Html.fromHtml(data.getTitle()));
        CustomHeader ivView = (CustomHeader) helper.getView(R.id.ch_header);
        ivView.setImageResouce(R.drawable.icon_user_header);
        ivView.loadImages(data.getImage(), "");
        // The listener is replaced on each bind and captures that bind's bean, so a recycled
        // avatar acts for its current user.
        ivView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtils.checkLogin()) {
                    return;
                }
                // With an empty id and a type other than -1, the click posts event 23 with
                // tab_position 7. Otherwise, including type -1, it opens UserCenterActivity with
                // the id as memCard.
                if (TextUtils.isEmpty(data.getId()) && data.getType() != -1 ) {
                    EventBusHelper.newBuilder(23)
                            .put("tab_position", 7)
                            .post();
                } else {
                    Intent intent = new Intent(activity, UserCenterActivity.class);
                    intent.putExtra("memCard", data.getId());
                    activity.startActivity(intent);
                }
            }
        });
    }
}
