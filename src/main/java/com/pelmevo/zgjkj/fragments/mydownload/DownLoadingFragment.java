/*
 * Lists the unfinished downloads for the current UserSession memcard, with per-row start and stop,
 * swipe delete, and bulk start-all, pause-all and clear-all controls. initViews builds the views
 * and an adapter over the entities list, loads unfinished tasks from VideoDownloader, then
 * registers with Aria. Aria events then arrive through the listener proxy, which passes each
 * task's entity to the adapter before updateButtons recomputes the placeholder and the bulk
 * button. Starting over mobile data asks for consent; once the user allows it, today's date number
 * is stored under USINGMOBILENETWORK in sharedPrefs, and this skips the prompt for the rest of
 * that day. The text on pauseText serves as the state that decides what the bulk button does next.
 */
package com.pelmevo.zgjkj.fragments.mydownload;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.DownLoadingFragmentAdapter;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.Logger;
import com.pelmevo.zgjkj.utils.NetworkUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.download.VideoDownloader;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DownLoadingFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, SwipeMenuItemClickListener {

    private SwipeMenuRecyclerView recyclerView;

    private TextView pauseText;
    private LinearLayout emptyLayout;
    private LinearLayout clearAllLayout;
    private LinearLayout pauseAllLayout;

    private DownLoadingFragmentAdapter adapter;

    /**
     * Passed to the adapter in initView; the fragment never adds to or removes from it directly,
     * and reads it for row positions, state checks and the empty view.
     */
    private List<DownloadEntity> entities;

    /**
     * Today is formatted as yyyyMMdd and parsed to an int, so any later day compares greater than
     * an earlier one.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    private Drawable startIcon;
    private Drawable stopIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        Aria.download(this).unRegister();
        super.onDestroy();
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        this.inflateLayout(R.layout.fragment_down_loading);

        initView();

        // initView must run first, because refreshList uses adapter, entities and the views that
        // updateButtons touches.
        refreshList();


        Aria.download(this).register();
    }

    private void refreshList() {

        List<DownloadEntity> list = VideoDownloader.findUnfinishedTasks(UserSession.getInstance().getMemcard());

        // Only a non-empty result reaches the adapter; a null or empty one leaves the existing
        // rows as they are, and updateButtons runs either way.
        if (list != null && !list.isEmpty()) {
            adapter.addEntities(list);
            adapter.notifyDataSetChanged();
        }

        updateButtons();
    }

    private void initView() {

        startIcon = getResources().getDrawable(R.drawable.icon_xy_wdxz_download);
        stopIcon = getResources().getDrawable(R.drawable.icon_xy_wdxz_stop);

        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set here
        // once, at the minimum size, before updateButtons uses the icons.
        startIcon.setBounds(0, 0, startIcon.getMinimumWidth(), startIcon.getMinimumHeight());
        stopIcon.setBounds(0, 0, stopIcon.getMinimumWidth(), stopIcon.getMinimumHeight());

        emptyLayout = (LinearLayout) findView(R.id.zhanweitu);
        clearAllLayout = (LinearLayout) findView(R.id.clearAll);
        pauseAllLayout = (LinearLayout) findView(R.id.pauseAll);
        pauseText = (TextView) findView(R.id.pasueText);

        clearAllLayout.setOnClickListener(this);
        pauseAllLayout.setOnClickListener(this);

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
                deleteItem.setWidth(DeviceInfo.dpToPx(getActivity(), 75.0F));
                deleteItem.setHeight(-1);
                rightMenu.addMenuItem(deleteItem);

            }
        };
        // 设置菜单。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);


        entities = new ArrayList<>();
        adapter = new DownLoadingFragmentAdapter(getActivity(), entities);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);


    }


    private void updateButtons() {
        if (entities.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);

        }

        // Starts true and becomes false at the first entity whose state is not 1, 3, 4, 5 or 6; an
        // empty list keeps it true.
        boolean isAllPause = true;

        for (int i = 0; i < entities.size(); i++) {

            switch (entities.get(i).getState()) {
                case 3:
                case 4:
                case 5:
                case 6:
                case 1:
                    break;
                default:
                    isAllPause = false;
                    break;
            }

            if (isAllPause == false)
                break;

        }

        // Example: states 4 and 2 give false at the 2, so the button shows startIcon and 全部开始;
        // states 3 and 5 give true, showing stopIcon and 全部暂停. onClick later compares against this
        // text.
        if (isAllPause) {
            pauseText.setCompoundDrawables(stopIcon, null, null, null);
            pauseText.setText("全部暂停");
        } else {
            pauseText.setCompoundDrawables(startIcon, null, null, null);
            pauseText.setText("全部开始");
        }
    }


    // 仅在状态为 -1、0、2 时启动任务
    private void startTask(DownloadEntity entity) {

        // The state is re-read from Aria by id rather than taken from the passed entity, so the
        // decision uses Aria's current record; states outside the three cases fall through with no
        // action.
        int state = Aria.download(this).load(entity.getId()).getEntity().getState();

        switch (state) {
            case -1:
            case 0:
            case 2:
                Aria.download(this).load(entity.getId()).resume();
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.pauseAll:
                // Both bulk actions return early when checkLogin fails, which also skips
                // updateButtons.
                if (!LoginUtils.checkLogin()) {
                    return;
                }
                // The branch follows the label, so the label must stay in step with entities
                // through updateButtons.
                if ("全部开始".equals(pauseText.getText())) {

                    if(NetworkUtils.isWifiConnected(getActivity())){

                        for (int i = 0; i < entities.size(); i++) {
                            startTask(entities.get(i));
                        }

                        showToast("全部开始");

                    }else if(NetworkUtils.isNetworkConnected()){

                        // Prompts when today's number is greater than the stored one; the default
                        // 0 means the first use always prompts. After consent the dialog stores
                        // today, so further taps that day start the tasks directly.
                        if(Integer.parseInt(dateFormat.format(new Date()))>sharedPrefs.getInt("USINGMOBILENETWORK", 0)){

                            showConfirmDialog("当前无wifi,是否允许使用流量下载", "允许", 1);

                        }else{

                            for (int i = 0; i < entities.size(); i++) {
                                startTask(entities.get(i));
                            }

                        }



                    }else{
                        showToast("请检查是否连接网络");
                    }



                } else {
                    // Any other label pauses every task through VideoDownloader.stopAll.
                    VideoDownloader.stopAll();
                    showToast("全部暂停");
                }

                // Recomputes the label from the states now in entities; the event handlers call it
                // again as Aria reports changes.
                updateButtons();
                break;

            case R.id.clearAll:

                if (!LoginUtils.checkLogin()) {
                    return;
                }

                showConfirmDialog("是否要清空下载队列？", "全部清空", 0);

                break;

        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (!LoginUtils.checkLogin()) {
            return;
        }
        // Acts on the row's own state: -1, 0 or 2 resume it after the same Wi-Fi and daily consent
        // check as the bulk start, 1 only logs, 3 to 6 stop it, and any other value does nothing.
        switch (entities.get(i).getState()) {

            case -1:
            case 0:
            case 2:

                if(NetworkUtils.isWifiConnected(getActivity())){

                    adapter.resumeTask(entities.get(i));

                }else if(NetworkUtils.isNetworkConnected()){

                    if(Integer.parseInt(dateFormat.format(new Date()))>sharedPrefs.getInt("USINGMOBILENETWORK", 0)){

                        // Passes the row index so dialog type 2 can resume this entity; that
                        // branch resumes only and does not write USINGMOBILENETWORK.
                        showActionDialog("当前无wifi,是否允许使用流量下载","允许", 2, i);

                    }else{

                        adapter.resumeTask(entities.get(i));

                    }



                }else{

                    showToast("请检查是否连接网络");

                }




                break;

            case 1:
                Log.d("DownLoadingFragment", "任务已完成");
                break;

            case 3:
            case 4:
            case 5:
            case 6:
                adapter.stopTask(entities.get(i));
                break;

        }

    }


    @Override
    public void onItemClick(SwipeMenuBridge closeable) {

        closeable.closeMenu(); //关闭菜单

        int direction = closeable.getAdapterPosition();

        // direction holds the swiped row's adapter position; updateButtons afterwards refreshes
        // the placeholder and the label.
        adapter.deleteFileAt(direction);

        updateButtons();


    }


    /**
     * Uses position -1 for the bulk types 0 and 1, which act on the whole list and never read
     * position.
     */
    private void showConfirmDialog(String message, String confirm, final int type) {

        showActionDialog(message, confirm, type, -1);

    }

    private void showActionDialog(String message, String confirm, final int type, final int position) {

        // Type 2 is the only one that indexes entities by position, so -1 or an index past the end
        // shows a toast and no dialog opens.
        if (type == 2 && (position == -1 || position >= entities.size())) {
            showToast("单任务下载时position不可用");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (type) {
                    case 0:

                        // Walks from the last index down, so removing a row never shifts an index
                        // still to be visited.
                        for (int i = entities.size() - 1; i >= 0; i--) {
                            adapter.deleteFileAt(i);
                        }

                        adapter.notifyDataSetChanged();
                        showToast("全部清空");
                        updateButtons();

                        break;
                    case 1:

                        for (int i = 0; i < entities.size(); i++) {
                            startTask(entities.get(i));
                        }

                        showToast("全部开始");

                        // Stores today's number, so the consent checks in onClick and onItemClick
                        // stay false for the rest of the day.
                        sharedPrefs.put("USINGMOBILENETWORK", Integer.parseInt(dateFormat.format(new Date())));

                        break;
                    case 2:

                        adapter.resumeTask(entities.get(position));

                        break;
                    default:
                        showToast("未找到对应的参数类型");
                        break;
                }
            }
        });
        // Cancelling only closes the dialog: no task starts and no date is stored.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();


    }


    /**
     * The three early events (pre, wait, task pre) call addEntity before updateEntity, while the
     * later handlers only update; each handler ends with updateButtons so the label and
     * placeholder follow the new state.
     */
    @Download.onPre
    void handlePre(DownloadTask task) {
        adapter.addEntity(task.getEntity());

        adapter.updateEntity(task.getEntity());
        updateButtons();
    }

    @Download.onWait
    void handleWait(DownloadTask task) {
        adapter.addEntity(task.getEntity());

        adapter.updateEntity(task.getEntity());
        updateButtons();
    }

    @Download.onTaskPre
    void handleTaskPre(DownloadTask task) {
        adapter.addEntity(task.getEntity());

        adapter.updateEntity(task.getEntity());
        updateButtons();
    }

    @Download.onTaskStart
    void handleTaskStart(DownloadTask task) {

        adapter.updateEntity(task.getEntity());
        updateButtons();
    }

    @Download.onTaskResume
    void handleTaskResume(DownloadTask task) {

        adapter.updateEntity(task.getEntity());
        updateButtons();
    }

    @Download.onTaskStop
    void handleTaskStop(DownloadTask task) {
        adapter.updateEntity(task.getEntity());
        updateButtons();
    }

    @Download.onTaskCancel
    void handleTaskCancel(DownloadTask task) {

        adapter.updateEntity(task.getEntity());
        updateButtons();
    }

    @Download.onTaskFail
    void handleTaskFail(DownloadTask task, Exception e) {
        // The exception is logged, then the row is updated like any other state change.
        Logger.logError("下载失败->DownloadingFragment:" + e);

        adapter.updateEntity(task.getEntity());
        updateButtons();

    }

    @Download.onTaskComplete
    void handleTaskComplete(DownloadTask task) {

        adapter.updateEntity(task.getEntity());
        updateButtons();
    }

    @Download.onTaskRunning
    void handleTaskRunning(DownloadTask task) {
        // Only swaps the entity in the adapter; without updateButtons here, the bulk label is
        // recomputed only on the other events.
        adapter.replaceEntity(task.getEntity());
    }


}
