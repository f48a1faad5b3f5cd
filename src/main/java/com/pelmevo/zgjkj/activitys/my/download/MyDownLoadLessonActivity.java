/*
 * Lists one course's finished downloads for the logged-in member and lets the user open or delete
 * them. The course arrives as a serializable intent extra, and initViews builds the swipe list
 * bound to downloadEntities. loadDownloads then fills that list from VideoDownloader, so it must
 * run after initViews because it uses subscribeText and adapter. The activity registers with Aria
 * so that completion and cancellation events call loadDownloads again. It finishes itself whenever
 * the course, the login or the finished list is missing.
 */
package com.pelmevo.zgjkj.activitys.my.download;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.adapters.MyDownLoadLessonAdapter;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.GsonUtils;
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

public class MyDownLoadLessonActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, SwipeMenuItemClickListener{
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private final List<DownloadEntity> downloadEntities = new ArrayList<>();

    private TextView subscribeText;

    private CollegeCurriculumDetailsBean.DatasBean course;

    private MyDownLoadLessonAdapter adapter;

    public static void start(Context context, CollegeCurriculumDetailsBean.DatasBean course) {
        Intent intent = new Intent(context, MyDownLoadLessonActivity.class);
        // Read back in onCreate under the same key; a missing extra closes the activity with a
        // toast.
        intent.putExtra("courseinfo", course);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_down_load_lesson);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        course = (CollegeCurriculumDetailsBean.DatasBean) getIntent().getSerializableExtra("courseinfo");
        if (course == null) {
            showToast("出现错误，请重试或刷新数据");
            finish();
            return;
        }
        initViews();
        loadDownloads();
        // Registered last, so events only arrive once the views and the list exist.
        Aria.download(this).register();
    }

    /**
     * Also run from the download callbacks, which is why the course check is repeated here.
     */
    private void loadDownloads() {
        if (course == null) {
            showToast("出现错误，请重试或刷新数据");
            finish();
            return;
        }
        subscribeText.setText(course.getCourseName());

        if (!UserSession.getInstance().isLogined()) {
            showToast("出现错误，用户信息不可为空");
            finish();
            return;
        }
        // Queries finished tasks by member card and course id. A null or empty result closes the
        // screen, which is also how it exits once a reload finds nothing left.
        List<DownloadEntity> tasks = VideoDownloader.findFinishedTasks(UserSession.getInstance().getMemcard(), course.getCourseId());
        if (tasks == null || tasks.isEmpty()) {
            showToast("已无下载完成的课时");
            finish();
            return;
        }

        downloadEntities.clear();

        downloadEntities.addAll(tasks);

        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        subscribeText = (TextView)findViewById(R.id.tv_subscrib_click);

        SwipeMenuRecyclerView rvRefreshLesson = (SwipeMenuRecyclerView)findViewById(R.id.rv_refresh_lesson);
        rvRefreshLesson.setLayoutManager(new LinearLayoutManager(this));
        rvRefreshLesson.setHasFixedSize(true);
        // No off-screen rows are cached, so each row scrolled back into view is rebound.
        rvRefreshLesson.setItemViewCacheSize(0);
        rvRefreshLesson.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem rightItem = new SwipeMenuItem(MyDownLoadLessonActivity.this);
                rightItem.setBackgroundColor(Color.parseColor("#FF3A3A"));
                rightItem.setText("删除");
                rightItem.setTextSize(16);
                rightItem.setTextColor(Color.parseColor("#FFFFFF"));
                // The delete button is 75 dp wide, converted to pixels for this device.
                rightItem.setWidth(DeviceInfo.dpToPx(MyDownLoadLessonActivity.this, 75.0F));
                rightItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                rightMenu.addMenuItem(rightItem);
            }
        });

        rvRefreshLesson.setSwipeMenuItemClickListener(this);

        adapter = new MyDownLoadLessonAdapter(this, downloadEntities);

        adapter.setOnItemClickListener(this);

        rvRefreshLesson.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each entity's str holds the lesson as JSON, and its lessonId decides which catalog entry
        // is marked.
        CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalogBean = GsonUtils.fromJson(downloadEntities.get(position).getStr(), CollegeCurriculumDetailsBean.DatasBean.CatalogBean.class);

        // Sets selected to 1 on entries whose lessonId matches and 0 on all others. For example,
        // catalog ids 5, 7 and 9 with 7 clicked give flags 0, 1 and 0. The edited course is then
        // handed to CollegeCurriculumActivity.
        for (int i = 0; i < course.getCatalog().size(); i++) {
            if (course.getCatalog().get(i).getLessonId() == catalogBean.getLessonId()) {
                course.getCatalog().get(i).setSelected(1);
            } else {
                course.getCatalog().get(i).setSelected(0);
            }
        }

        Intent intent = new Intent(this, CollegeCurriculumActivity.class);
        intent.putExtra("courseInfo", course);
        CollegeCurriculumActivity.launchActivity(this, intent);
    }

    @Override
    public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
        // The menu is closed first. The position is then used to remove the row from the list and
        // cancel its download by file name, and only after that is the adapter refreshed.
        swipeMenuBridge.closeMenu();
        int adapterPosition = swipeMenuBridge.getAdapterPosition();
        DownloadEntity entity = downloadEntities.remove(adapterPosition);
        VideoDownloader.cancelDownload(entity.getFileName());
        adapter.notifyDataSetChanged();
    }

    /**
     * Both handlers are invoked through the listener proxy and simply rebuild the list from the
     * downloader.
     */
    @Download.onTaskComplete
    void onDownloadComplete(DownloadTask task) {
        loadDownloads();
    }

    @Download.onTaskCancel
    void onDownloadCancel(DownloadTask task) {
        loadDownloads();
    }

}
