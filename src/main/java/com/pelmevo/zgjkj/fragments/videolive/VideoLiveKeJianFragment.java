/*
 * Lists a live video's course-ware entries in a SwipeMenuRecyclerView. initViews first builds the
 * list with an empty CatalogAdapter, then reads the LiveVideoBean from the "videodes" argument and
 * hands the adapter its catalog along with the purchased flag. An exception while reading or
 * binding is only printed and leaves the list as first built.
 */
package com.pelmevo.zgjkj.fragments.videolive;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.CatalogAdapter;
import com.pelmevo.zgjkj.beans.college.LiveVideoBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class VideoLiveKeJianFragment extends BaseFragment implements View.OnClickListener{

    //目录栏
    private LiveVideoBean liveVideo;
    private SwipeMenuRecyclerView recyclerView;
    private CatalogAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_videolive_kejian);
        initRecyclerView();
        try {
            liveVideo = (LiveVideoBean) getArguments().getSerializable("videodes");
            bindAdapterData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置目录列表
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {
        recyclerView = (SwipeMenuRecyclerView) findView(R.id.rl_kejian);
        recyclerView.setHasFixedSize(true);
        // With a cache size of 0, rows that leave the screen are rebound through the adapter when
        // they come back.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAppContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CatalogAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * 绑定列表数据
     */
    private void bindAdapterData() {
        // The adapter receives data only for a non-null, non-empty catalog; otherwise it keeps the
        // state it had when created.
        if (liveVideo.getCatalog() != null && liveVideo.getCatalog().size() > 0) {
            adapter.setCatalog(liveVideo.getCatalog(),liveVideo.getPurchased());
        }
    }

    @Override
    public void onClick(View v) {
    }


}
