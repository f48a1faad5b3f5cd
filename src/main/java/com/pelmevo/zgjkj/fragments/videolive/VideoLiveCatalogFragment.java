/*
 * Shows a live video's lesson catalog in a nested list and keeps the highlighted lesson in step
 * with events from the event bus. initViews reads the serialized LiveVideoBean from the "videodes"
 * argument, and setupCatalogList builds the adapter over its catalog and marks the bean's current
 * lesson. The fragment registers with the bus in onCreate and unregisters in onDestroy, so
 * messages with code 33 can move the selection at any time in between.
 */
package com.pelmevo.zgjkj.fragments.videolive;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.adapters.VideoCatalogAdapter;
import com.pelmevo.zgjkj.beans.college.LiveVideoBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.weight.NestedListView;

/**
 * Description：视频直播目录
 */

public class VideoLiveCatalogFragment extends BaseFragment implements View.OnClickListener{

    //目录栏
    private LiveVideoBean liveVideo;
    private VideoCatalogAdapter catalogAdapter;
    private NestedListView catalogListView;

    /**
     * For code 33 the payload is a catalog position, which is mapped to that entry's lesson id.
     * catalogAdapter exists only if setupCatalogList found a non-null catalog.
     */
    public void onEventMainThread(EventMessage message) {
        if (message.getCode() == 33) {
            int position = (int) message.getData();
            catalogAdapter.setSelectedLesson(liveVideo.getCatalog().get(position).getLessonId(), 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_videolive_catalog);
        liveVideo = (LiveVideoBean) getArguments().getSerializable("videodes");
        setupCatalogList();
    }

    /**
     * 设置目录列表
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupCatalogList() {
        catalogListView= (NestedListView) findView(R.id.lv_catalog);
        if (liveVideo.getCatalog() != null) {
            catalogAdapter = new VideoCatalogAdapter((VideoLiveActivity)getActivity(), liveVideo.getCatalog(), liveVideo.getPlaybackRestrictions(), liveVideo.getPrice(), liveVideo.getCourseId(),"");
            catalogListView.setAdapter(catalogAdapter);
            // The first highlight comes from the bean's own lessonId, passed with the same flag 1
            // that the event handler uses.
            catalogAdapter.setSelectedLesson(liveVideo.getLessonId(),1);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
