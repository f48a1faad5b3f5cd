/*
 * Shows recommended users in a horizontal list that ends with a 'more' entry, and routes each tap
 * by the entry's type. setData appends a sentinel bean (type -1, memcard "-1") to the list from
 * getUsers(). It builds the adapter on first use and afterwards replaces the adapter's data. It
 * keeps the list in users so onItemClick can look up the tapped entry by position.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhongshuoHaoMore2Activity;
import com.pelmevo.zgjkj.adapters.HealthNumListAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.ui.anim.followrecommend.FollowRecommendRecyclerAnimator;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;

import java.util.List;

public class HealthNumUserListView extends RelativeLayout implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private HealthNumListAdapter adapter;
    private List<NewTopBean4001.DatasBean.FollowRecommendBean> users;

    public HealthNumUserListView(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.item_healthnum_list, this);
        recyclerView = findViewById(R.id.rv_home_page);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new FollowRecommendRecyclerAnimator());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }

    public void setData(NewTopBean4001.DatasBean bannerBeans) {

        // The bean's list is changed in place, so getUsers() must return a non-null, modifiable
        // list.
        users = bannerBeans.getUsers();
        // 末尾追加一个类型为 -1 的“更多”入口
        NewTopBean4001.DatasBean.FollowRecommendBean moreHealth = new NewTopBean4001.DatasBean.FollowRecommendBean();
        moreHealth.setType(-1);
        moreHealth.setMemcard("-1");
        // contains compares with equals, so whether repeated setData calls on the same list avoid
        // a second 'more' entry depends on how FollowRecommendBean defines equality.
        if (!users.contains(moreHealth))
            users.add(moreHealth);

        // The adapter is created once; later calls reuse it through replaceData instead of setting
        // a new adapter on the RecyclerView.
        if (adapter == null) {
            adapter = new HealthNumListAdapter(users);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        } else
            adapter.replaceData(users);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


        // Type 1 opens the entry's URL through DeepLinkRouter, and type -1 is the appended 'more'
        // entry, which opens the list screen. Every other type opens the user center with the
        // entry's memcard. The link and user-center paths go ahead only when their LoginUtils
        // check returns true.
        if (users.get(position).getType() == 1) {
            if (LoginUtils.canOpenLink())
                DeepLinkRouter.route(getContext(), users.get(position).getUrl());
        } else if (users.get(position).getType() == -1) {
            Intent intent4 = new Intent(getContext(), ZhongshuoHaoMore2Activity.class);
            getContext().startActivity(intent4);
        } else if (LoginUtils.canOpenUserCenter()) {
            Intent intent = new Intent(getContext(), UserCenterActivity.class);
            intent.putExtra("memCard", users.get(position).getMemcard());
            getContext().startActivity(intent);
        }

    }

}
