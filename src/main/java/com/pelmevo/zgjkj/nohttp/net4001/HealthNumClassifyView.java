/*
 * Shows a DatasBean's category list as a three-column vertical grid and opens each category's
 * router URL when it is tapped. setData builds the adapter from getCates() and keeps that same
 * list in cates, so the position in onItemClick indexes the list the adapter is showing.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.HealthNumClassifyAdapter;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.ui.anim.followrecommend.FollowRecommendRecyclerAnimator;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;

import java.util.List;

public class HealthNumClassifyView extends RelativeLayout implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener{

    private RecyclerView recyclerView;
    private HealthNumClassifyAdapter adapter;
    private List<NewTopBean4001.DatasBean.CatesDatas> cates;


    public HealthNumClassifyView(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.item_healthnum_classify, this);
        recyclerView = findViewById(R.id.rv_home_page);
        // A GridLayoutManager with span 3, despite the variable name, so items are laid out three
        // to a row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void setData(NewTopBean4001.DatasBean bannerBeans) {
        cates = bannerBeans.getCates();
        // Each call creates a new adapter instead of replacing the data, so the click listener and
        // item animator are set again every time.
        adapter = new HealthNumClassifyAdapter(cates);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new FollowRecommendRecyclerAnimator());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The position maps straight into cates, so cates must be the same list that was given to
        // the adapter; DeepLinkRouter decides what the URL opens.
        DeepLinkRouter.route(getContext(),cates.get(position).getRouterUrl());

    }

}
