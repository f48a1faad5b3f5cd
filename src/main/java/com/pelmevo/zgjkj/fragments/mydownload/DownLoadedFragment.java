/*
 * Shows the finished course downloads for the current UserSession memcard in a swipe-to-delete
 * list and reloads that list when Aria reports a download completed or cancelled. initViews
 * inflates the layout, builds the list and an adapter over the courses field, loads the data, then
 * registers with Aria so the listener proxy can reach handleTaskComplete and handleTaskCancel;
 * onDestroy unregisters. Each reload copies the VideoDownloader result into courses in place and
 * then sets the empty placeholder from the list size.
 */
package com.pelmevo.zgjkj.fragments.mydownload;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.download.MyDownLoadLessonActivity;
import com.pelmevo.zgjkj.adapters.DownLoadedFragmentAdapter;
import com.pelmevo.zgjkj.beans.DownLoadCoursebean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.download.VideoDownloader;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已下载课程
 */
public class DownLoadedFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, SwipeMenuItemClickListener {
    private SwipeMenuRecyclerView recyclerView;
    private DownLoadedFragmentAdapter adapter;

    private LinearLayout emptyLayout;
    /**
     * The adapter holds this same list, so the list is only cleared and refilled, never
     * reassigned; a new list would leave the adapter showing the old rows.
     */
    private List<DownLoadCoursebean> courses = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps Aria from calling the handlers on this
        // fragment after it is destroyed.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        this.inflateLayout(R.layout.fragment_down_loaded);

        // initView must come before refreshData, which uses adapter and emptyLayout.
        initView();

        refreshData();

        // Registering after the first load means only later events trigger refreshData.
        Aria.download(this).register();
    }

    private void refreshData() {
        List<DownLoadCoursebean> courses = VideoDownloader.getDownloadedCourses(UserSession.getInstance().getMemcard());

        // A null result is treated like an empty one: courses is emptied, so the list never keeps
        // rows the loader no longer returns.
        if (courses != null && !courses.isEmpty()) {
            this.courses.clear();
            this.courses.addAll(courses);
            adapter.notifyDataSetChanged();
        } else {
            this.courses.clear();
            adapter.notifyDataSetChanged();
        }

        updateEmptyView();
    }

    private void initView() {

        emptyLayout = (LinearLayout) findView(R.id.zhanweitu);

        recyclerView = (SwipeMenuRecyclerView) findView(R.id.rv_download);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));// 布局管理器。
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);

        // 相应侧滑菜单的点击事件。
        recyclerView.setSwipeMenuItemClickListener(this);

        // 创建菜单。
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setBackgroundColor(Color.parseColor("#FF3A3A"));
                deleteItem.setText("删除");
                deleteItem.setTextSize(16);
                deleteItem.setTextColor(Color.parseColor("#FFFFFF"));
                // 75 dp is converted to pixels for the device, so the delete button keeps the same
                // physical width at any screen density.
                deleteItem.setWidth(DeviceInfo.dpToPx(getActivity(), 75.0F));
                deleteItem.setHeight(-1);
                rightMenu.addMenuItem(deleteItem);

            }
        };

        // 设置菜单。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);

        adapter = new DownLoadedFragmentAdapter(getActivity(), courses);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);


    }

    private void updateEmptyView() {
        if (courses.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        // i indexes courses directly, which holds because the adapter was built on that list.
        MyDownLoadLessonActivity.start(getActivity(), courses.get(i).getContentInfo());
    }

    @Override
    public void onItemClick(SwipeMenuBridge closeable) {

        closeable.closeMenu(); //关闭菜单

        int direction = closeable.getAdapterPosition();

        // remove returns the removed course, so this one call drops the row and passes its content
        // info to VideoDownloader.removeCourseBean.
        VideoDownloader.removeCourseBean(courses.remove(direction).getContentInfo());

        adapter.notifyDataSetChanged();

        // Shows the placeholder when the last course was just removed.
        updateEmptyView();
    }

    /**
     * Reached through the listener proxy; both handlers ignore the task and reload the whole list.
     */
    @Download.onTaskComplete
    void handleTaskComplete(DownloadTask task) {
        refreshData();

    }

    @Download.onTaskCancel
    void handleTaskCancel(DownloadTask task) {
        refreshData();
    }


}
