/*
 * Shows a lesson's related items in a vertical list. It reads the lesson from the "videodes"
 * argument and hands the adapter the lesson's relate list once in initViews. No network request,
 * refresh or event handling happens here, so the list only changes when the view is rebuilt.
 */
package com.pelmevo.zgjkj.fragments.videolive;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.RelateAdapter;
import com.pelmevo.zgjkj.beans.college.LiveVideoBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class VideoLiveTuiJianFragment extends BaseFragment implements View.OnClickListener {


    private LiveVideoBean videoBean;

    private SwipeMenuRecyclerView recyclerView;
    private RelateAdapter adapter;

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

        inflateLayout(R.layout.fragment_videolive_tuijian);
        try {
            // An exception while reading the argument is printed rather than rethrown.
            videoBean = (LiveVideoBean) getArguments().getSerializable("videodes");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initRecyclerView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {

        recyclerView = (SwipeMenuRecyclerView) findView(R.id.rl_college);

        recyclerView.setHasFixedSize(true);
        // Fixed size plus a cache size of 0 means off-screen rows go straight to the recycled
        // pool.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getAppContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RelateAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The items are set after the adapter is attached, straight from the lesson bean.
        adapter.setItems(videoBean.getRelate());

    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
