/*
 * Lets a logged-in user pick lessons of a course and queue them for offline video download, then
 * keeps each lesson row in step with download events. onCreate reads the course from the intent,
 * builds the list, loads each lesson's stored download state and registers with Aria. Aria's
 * callbacks reach the annotated handlers through the listener proxy. Row taps and the select-all
 * box change checked items in the adapter, after which updateButtons syncs the box and the
 * download button. Pressing download checks login and network, asks at most once per day before
 * using mobile data, and queues every checked lesson.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.download.MyDownLoadActivity;
import com.pelmevo.zgjkj.adapters.CollegeDownChooseAdapter;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.NetworkUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.download.VideoDownloader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 缓存选择界面
 */
public class CollegeDownChooseActivity extends BaseActivity implements View.OnClickListener {
    //顶部
    private RelativeLayout backLayout;
    //中间
    private RecyclerView lessonList;
    /**
     * Holds the checked flags of the rows; updateButtons and startDownload read its checked and
     * downloadable lists.
     */
    private CollegeDownChooseAdapter adapter;
    //底部
    private CheckBox selectAllBox;
    private Button downloadButton;
    //传递过来的数据
    private CollegeCurriculumDetailsBean.DatasBean course;
    /**
     * Lesson rows of the course, set once in onCreate and passed to the adapter; it stays null
     * when onCreate closes the screen early.
     */
    private List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_down_choose);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        //获取数据
        course = (CollegeCurriculumDetailsBean.DatasBean) getIntent().getSerializableExtra("courseinfo");
        // Without course data nothing can be shown, so the screen closes before views are built or
        // Aria is registered.
        if (course == null) {
            showToast("出现错误，请重试或刷新数据");
            finish();
            return;
        } else {
            catalogs = course.getCatalog();
        }
        // initViews has to run first, because refreshData calls adapter.notifyDataSetChanged and
        // updateButtons, which use the views and adapter it creates.
        initViews();
        refreshData();
        // Download events from here on arrive through the listener proxy and end in
        // updateTaskState.
        Aria.download(this).register();
    }


    //刷新各课时的下载状态
    private void refreshData() {
        if (course == null) {
            showToast("出现错误，请重试或刷新数据");
            finish();
            return;
        }
        // Every state lookup and task key is built from the member card, so without a login the
        // screen closes instead.
        if (!UserSession.getInstance().isLogined()) {
            showToast("用户信息错误，请先登陆");
            finish();
            return;
        }
        //设置父类的数据
        course.setMemcard(UserSession.getInstance().getMemcard());
        // Resets each lesson to unchecked and reloads its state from VideoDownloader by member
        // card, course id and lesson id, so the screen starts with nothing selected.
        for (int i = 0; i < catalogs.size(); i++) {
            catalogs.get(i).setDownLoadChecked(false);
            catalogs.get(i).setMemcard(UserSession.getInstance().getMemcard());
            //刷新下载状态
            catalogs.get(i).setDownLoadState(VideoDownloader.getDownloadState(UserSession.getInstance().getMemcard(), course.getCourseId(), catalogs.get(i).getLessonId()));
        }
        adapter.notifyDataSetChanged();
        updateButtons();
    }

    //根据更新之后刷新两个按钮的状态
    private void updateButtons() {
        // The box is checked only when the downloadable list is as long as the whole catalog: with
        // 5 lessons and 5 downloadable it is checked, with 4 downloadable it is not.
        if (adapter != null && adapter.getDownloadableItems().size() == catalogs.size()) {
            selectAllBox.setChecked(true);
        } else {
            selectAllBox.setChecked(false);
        }
        //计算选中的数量
        if (adapter != null && adapter.getCheckedItems().size() > 0) {
            // The button depends on getCheckedItems, which is a separate list from the one the
            // select-all box follows. It is enabled only while that list is non-empty.
            downloadButton.setEnabled(true);
            downloadButton.setBackgroundColor(Color.parseColor("#0C95FF"));
        } else {
            downloadButton.setEnabled(false);
            downloadButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
        }
    }

    private void initViews() {
        //顶部
        backLayout = (RelativeLayout) findViewById(R.id.iv_back);
        //中间
        lessonList = (RecyclerView) findViewById(R.id.rv_lesson_list);
        //底部
        selectAllBox = (CheckBox) findViewById(R.id.cb_selectall);
        downloadButton = (Button) findViewById(R.id.bt_download);

        backLayout.setOnClickListener(this);
        selectAllBox.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        adapter = new CollegeDownChooseAdapter(this, catalogs);
        lessonList.setLayoutManager(new LinearLayoutManager(this));
        lessonList.setAdapter(adapter);
        // A tap flips that row's checked flag; the outer adapter field is named in full because
        // the callback parameter shadows it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击加减item的选中状态 都只需要更新两个button的状态即可 
                CollegeDownChooseActivity.this.adapter.toggleChecked(position);
                updateButtons();

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            // By the time the click arrives the box has already toggled, so its new value goes to
            // setAllChecked before both controls are resynced.
            case R.id.cb_selectall: {
                if (adapter != null) {
                    adapter.setAllChecked(selectAllBox.isChecked());
                }
                updateButtons();
                break;
            }
            case R.id.bt_download: {
                if (!LoginUtils.checkLogin()) {
                    return;
                }
                startDownload();
                break;
            }
        }
    }

    //开始下载的一排方法
    private void startDownload() {
        //需要下载的选中列表
        final List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> done = adapter.getCheckedItems();
        //判空
        if (done.size() < 1) {
            showToast("请先选中要缓存的视频");
            return;
        }
        //判断网路情况
        if (NetworkUtils.isWifiConnected(this)) {
            downloadLessons(done);
        }
        //判断移动网络并提示下载
        else if (NetworkUtils.isNetworkConnected()) {
            //1.判断是否允许使用移动网络下载
            final int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
            // The date is packed as a yyyyMMdd number, so any later day compares greater. The
            // stored value defaults to 0, so the first use always asks. After the user allows
            // mobile data the key holds today's number and the prompt returns only on a later day.
            if (today > prefs.getInt("USINGMOBILENETWORK", 0)) {
                AlertDialog.Builder b = new AlertDialog.Builder(this);
                b.setMessage("当前无wifi,是否允许使用流量下载");
                b.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //下载当前的  并且设置今天可以下载
                        downloadLessons(done);
                        // Today is stored only when the user allows; cancel leaves the stored day
                        // as it was, so the next tap asks again.
                        prefs.put("USINGMOBILENETWORK", Integer.valueOf(today));
                    }
                });
                b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //不需要处理 只要选中状态不变即可
                    }
                });
                b.show();
            } else {
                //今天已允许使用流量下载
                downloadLessons(done);
            }
        } else {
            showToast("请检查是否连接网络");
        }
    }

    /**
     * Queues the given lessons one at a time and stops at the first failure with a toast. Lessons
     * queued before that failure stay queued, and My Downloads is not opened. The parameter
     * shadows the catalogs field, so only checked lessons are walked. insertCourse runs once per
     * lesson, and a result of -1 aborts the rest.
     */
    private void downloadLessons(List<CollegeCurriculumDetailsBean.DatasBean.CatalogBean> catalogs) {
        for (int i = 0; i < catalogs.size(); i++) {
            // This key, built from member card, course id and lesson id, serves as the file path
            // here and is matched against task names in updateTaskState.
            String filePath = VideoDownloader.buildTaskKey(UserSession.getInstance().getMemcard(), course.getCourseId(), catalogs.get(i).getLessonId());
            //从大的错误到小的 判断
            if (TextUtils.isEmpty(catalogs.get(i).getVideoUrl())) {
                showToast("下载地址错误");
                return;
            }
            if (TextUtils.isEmpty(filePath)) {
                showToast("本地文件名错误");
                return;
            }
            //课程入库
            if (VideoDownloader.insertCourse(course) == -1) {
                showToast("下载失败:课程入库失败");
                return;
            }
            //课时添加下载任务
            if (!VideoDownloader.startDownload(this, catalogs.get(i), filePath)) {
                showToast("下载失败:课时任务添加失败");
                return;
            }
        }
        showToast("已添加下载任务");
        //打开我的下载
        MyDownLoadActivity.start(this, 1);
    }

    //下载状态变化时刷新对应课时
    private void updateTaskState(DownloadTask task, int state) {
        if (catalogs != null) {
            for (int i = 0; i < catalogs.size(); i++) {
                //判等是否需要更新
                if (VideoDownloader.buildTaskKey(UserSession.getInstance().getMemcard(), course.getCourseId(), catalogs.get(i).getLessonId()).equals(task.getTaskName())) {
                    if (catalogs.get(i).getDownLoadState() != state) {
                        catalogs.get(i).setDownLoadState(state);
                        adapter.notifyItemChanged(i);
                    }
                    //删除时remove已选
                    if (state == 0) {
                        catalogs.get(i).setDownLoadChecked(false);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
            // Runs after the matching rows are updated, so the select-all box and the button
            // follow the new states.
            updateButtons();
        }
    }

    /**
     * Pre-start and waiting both set state 1, completion sets 2 and cancellation sets 0.
     */
    @Download.onPre
    void onPreTask(DownloadTask task) {
        updateTaskState(task, 1);
    }

    @Download.onWait
    void onWaitTask(DownloadTask task) {
        updateTaskState(task, 1);
    }

    @Download.onTaskComplete
    void onTaskCompleteTask(DownloadTask task) {
        updateTaskState(task, 2);

    }

    @Download.onTaskCancel
    void onTaskCancelTask(DownloadTask task) {
        updateTaskState(task, 0);
    }
}
