/*
 * Shows a horizontal strip of accounts from a DatasBean. setData installs a new
 * HealthNumLateAdapter, and this view handles the row taps. For logged-in users, a row with type 1
 * is routed by its url through DeepLinkRouter, and any other type opens UserCenterActivity with
 * the row's mem_card.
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
import com.pelmevo.zgjkj.adapters.HealthNumLateAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.ui.anim.followrecommend.FollowRecommendRecyclerAnimator;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.LoginUtils;

import java.util.List;

public class HealthNumLateView extends RelativeLayout implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private List<NewTopBean4001.DatasBean.FollowRecommendBean> users;

    public HealthNumLateView(Context context) {
        super(context);
        initView();
    }

    public void initView(){
        View.inflate(getContext(), R.layout.item_healthnum_late,this);
        recyclerView=findViewById(R.id.recycleview);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
    }


    /**
     * Stores the list that onItemClick indexes by adapter position, so this must run before any
     * row can be tapped. Each call builds a fresh adapter.
     */
    public void setData(NewTopBean4001.DatasBean datasBean){
        this.users=datasBean.getUsers();
        HealthNumLateAdapter adapter=new HealthNumLateAdapter(users);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new FollowRecommendRecyclerAnimator());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In both branches, a tap does nothing when the user is not logged in.
        if(users.get(position).getType()==1){//跳转路由
            if (LoginUtils.isLogin()){
                DeepLinkRouter.route(getContext(),users.get(position).getUrl());
            }
        }else {//跳用户详情界面
            if(LoginUtils.isLogin()){
                Intent intent=new Intent(getContext(), UserCenterActivity.class);
                intent.putExtra("memCard",users.get(position).getMem_card());
                getContext().startActivity(intent);
            }
        }
    }
}
