/*
 * Shows a paged, sortable list of documents with pull-to-refresh, scroll-triggered loading of more
 * pages, and a favourite toggle on each row. onActivityCreated finds the views, binds the
 * listeners and starts the first load. loadFileList sends sortType, getTime and a 1-based page
 * number and feeds the rows to FileListAdapter. The scroll listener and the response callbacks
 * coordinate through the loading, footerShown, refreshing and hasMore flags. Favourite taps change
 * appData.contentList and the icon at once, then call collect, whose callbacks send what 12 or 11
 * messages that handleMessage uses to confirm or reverse the change.
 */
package com.pelmevo.zgjkj.fragments.shareku;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.faxian.NewSearchActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.wk.ClassificationActivity;
import com.pelmevo.zgjkj.adapters.FileListAdapter;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.FileListBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.healthcare.app.request.ResponseHandler;
import com.healthcare.app.request.ApiRequests;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.util.List;

public class MyFileListFragment extends BaseFragment implements View.OnClickListener {
    private RelativeLayout searchLayout;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout newestTab;
    private RelativeLayout masterTab;
    private RelativeLayout organizationTab;
    private TextView recentlyText;
    private ImageView recentlyIcon;
    private TextView masterText;
    private ImageView masterIcon;
    private ListView listView;
    /**
     * Created in findViews with this fragment as its second argument, so it is null until
     * onActivityCreated has run; onResume checks for that.
     */
    private FileListAdapter adapter;

    private TextView newestText;
    private TextView hottestText;
    private View newestLine;
    private View hottestLine;
    private RelativeLayout defaultSortTab;
    private RelativeLayout hottestSortTab;

    /**
     * Built in code rather than from the layout, and added on top of the root layout in findViews.
     */
    private LoadingView loadingView;
    private ImageView classificationIcon;

    /**
     * Handles the favourite results that collect sends: what 12 confirms a change and what 11
     * reverses one. msg.obj carries the document id and arg1 the action, 1 for add and 2 for
     * remove.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 12: {
                int code = msg.getData().getInt("code");
                if (collectAnimation == null) {
                    collectAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.balloonscale);
                }
                // A result is applied only if it is for the item tapped last. If the user taps
                // item 5 and then item 8 before item 5's reply arrives, that reply is ignored
                // here, and item 5 keeps its optimistic state.
                if (selectedId == (Integer) msg.obj && code == 0) {
                    if (msg.arg1 == 1) {
                        ToastUtils.showToast(getActivity(), "已收藏");
                        // The -1 defaults apply only if a key is missing; collect always puts all
                        // three values for a code 0 reply.
                        int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                        String scoreTitle = msg.getData().getString("scoreTitle");
                        int UIType = msg.getData().getInt("UIType", -1);
                        IntegralHelper.showAwardDialog(getFragmentManager(), scoreTitle, iscoreChange, UIType);
                        // Checked before adding because onClick has usually added this id already,
                        // and duplicate entries would need more than one remove.
                        if (!appData.contentList.contains(String.valueOf(msg.obj))) {
                            appData.contentList.add(String.valueOf(msg.obj));
                        }
                    } else if (msg.arg1 == 2) {
                        ToastUtils.showToast(getActivity(), "已取消");
                        appData.contentList.remove(String.valueOf(msg.obj));
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            // Unlike case 12, this case does not compare against selectedId, so a failure for any
            // earlier tap is still reverted by its own id.
            case 11:
                // the request failed: undo the optimistic change
                if (msg.arg1 == 1) {
                    if (appData.contentList.contains(String.valueOf(msg.obj))) {
                        appData.contentList.remove(String.valueOf(msg.obj));
                    }
                } else if (msg.arg1 == 2) {
                    if (!appData.contentList.contains(String.valueOf(msg.obj))) {
                        appData.contentList.add(String.valueOf(msg.obj));
                    }
                }
                adapter.notifyDataSetChanged();
                // Comes from the errorMsg key that collect puts on every what 11 message.
                String msgErr = msg.getData().getString("errorMsg");
                Toast.makeText(getAppContext(), msgErr, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Set to false only when a scroll-triggered page comes back empty, which stops further paging.
     * A non-empty or null page sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * True only during a scroll-triggered next-page request. Fresh loads reset it to false, so the
     * success callback uses it to tell a next page from a first page.
     */
    private boolean refreshing = false;
    /**
     * Set by initViews and cleared by the first setUserVisibleHint call that cannot load. As a
     * result, visibility triggers at most one load after each initViews.
     */
    private boolean initialized = false;
    /**
     * Zero-based: the request sends pageIndex + 1. It is reset to 0 by loadData and by the reload
     * listener.
     */
    private int pageIndex = 0;
    /**
     * Copied from each successful response and sent back with the next request; every fresh load
     * resets it to 0.
     */
    private long getTime=0;
    /**
     * Set to "1" by the newest-style tabs and "2" by the other pair before refreshList, because
     * loadFileList reads it when the request is built.
     */
    private String sortType = "1";
    /**
     * Holds the last page received, not the whole list. An empty page leaves it empty, and the
     * scroll guard then blocks paging.
     */
    private List<FileListBean.DatasBean> datas;
    private FileListBean fileListBean;
    /**
     * Index of the last row on screen, updated by onScroll and read when scrolling stops.
     */
    private int lastVisibleIndex=0;
    /**
     * True from the start of loadFileList until setFinish, so a scroll cannot start a second
     * request while one is running.
     */
    private boolean loading=false;
    /**
     * Set when the footer is added for a next page. It is cleared only by a code 0 response, and
     * it also blocks paging while set.
     */
    private boolean footerShown=false;
    /**
     * Inflated once in findViews and reused: it is added for each next-page load and removed in
     * setFinish.
     */
    private View footerView;

    /**
     * Sets initialized last, so setUserVisibleHint only loads once the content view exists.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.fragment_my_file_list);
        setPageName("文库文档列表页面");
        initialized = true;
    }


    /**
     * Redraws the existing rows on each resume without requesting data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * The order matters. bindListeners attaches to views that findViews looks up, and refreshList
     * uses refreshLayout.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        bindListeners();
        refreshList();
    }

    /**
     * Loads without resetting pageIndex or getTime, so it requests the page the fragment was last
     * on.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && initialized) {
            loadFileList();
        } else {
            initialized = false;
        }
    }

    private void findViews() {

        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(refreshListener);

        newestTab = (RelativeLayout) findView(R.id.rl_newest);
        masterTab = (RelativeLayout) findView(R.id.rl_master);
        organizationTab = (RelativeLayout) findView(R.id.rl_organization);

        recentlyText = (TextView) findView(R.id.tv_recently);
        recentlyIcon = (ImageView) findView(R.id.iv_recently);
        masterText = (TextView) findView(R.id.tv_master);
        masterIcon = (ImageView) findView(R.id.iv_master);

        defaultSortTab = (RelativeLayout) findView(R.id.relativeLayout1);
        hottestSortTab = (RelativeLayout) findView(R.id.relativeLayout2);
        classificationIcon = (ImageView) findView(R.id.iv_classification);

        RelativeLayout rootLayout = (RelativeLayout) findView(R.id.fragment_zs_all_parent);
        searchLayout = (RelativeLayout) findView(R.id.rl_search);

        listView = (ListView) findView(R.id.pull_refresh_list);

        newestText = (TextView) findView(R.id.tv_newest);
        newestLine = findView(R.id.view_newest);
        hottestText = (TextView) findView(R.id.tv_hottest);
        hottestLine = findView(R.id.view_hottest);

        // Starts in state 1 and is hidden only after a successful non-empty or null-list response.
        loadingView = new LoadingView(getActivity());
        loadingView.setLoadingViewState(1);
        rootLayout.addView(loadingView);
        // Inflated with a null parent because ListView adds it later as a footer.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_footer, null);
        com.yanzhenjie.loading.LoadingView footerLoadingView = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int color = ContextCompat.getColor(requireContext(), R.color.viceo_desc_press_dwon);
        footerLoadingView.setCircleColors(color, color, color);
        footerLoadingView.setVisibility(View.VISIBLE);
        adapter = new FileListAdapter(getActivity(), this);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        organizationTab.setOnClickListener(this);
        defaultSortTab.setOnClickListener(this);
        hottestSortTab.setOnClickListener(this);
        newestTab.setOnClickListener(this);
        masterTab.setOnClickListener(this);
        classificationIcon.setOnClickListener(this);
        searchLayout.setOnClickListener(this);

        // Does the same reset as loadData: first page, no append, getTime 0.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                pageIndex = 0;
                refreshing = false;
                getTime = 0;
                loadFileList();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging starts only when the last page had rows, no request is running and no
                // footer is already shown.
                if(datas==null||datas.size()<1)return;
                if(loading)return;
                if(footerShown)return;
                // Example: with 25 rows, itemsLastIndex is 24, so a stop with lastVisibleIndex 15
                // or more loads the next page.
                int itemsLastIndex = adapter.getCount()-1;

                // load the next page once the list stops within 10 items of its end
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lastVisibleIndex > itemsLastIndex-10&&hasMore) {
                    // refreshing marks this as a next page for the success callback, and pageIndex
                    // advances before the request so it sends the following page number.
                    refreshing=true;
                    footerShown=true;
                    listView.addFooterView(footerView);
                    pageIndex++;
                    loadFileList();

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, firstVisibleItem 12 with 8 rows visible gives 19.
                lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
                // Pull-to-refresh works only while the first row is at the top, so it does not
                // fight with scrolling the list.
                refreshLayout.setEnabled(firstVisibleItem == 0);


                // When no child is laid out yet, this returns before lastFirstVisible is updated,
                // so no direction event is posted.
                if (view.getChildAt(0) == null) {
                    return;
                }

                // Posts a direction event only when the top row changes: up when it moves further
                // down the list, down when it moves back.
                if (firstVisibleItem != lastFirstVisible) {
                    if (firstVisibleItem > lastFirstVisible) {
                        EventBus.getDefault().post("list_scorller_up");

                    } else {
                        EventBus.getDefault().post("list_scorller_down");

                    }
                }
                lastFirstVisible = firstVisibleItem;
            }

        });
    }

    /**
     * Starts a fresh first-page load in the current sortType.
     */
    @Override
    public void loadData() {
      pageIndex=0;
        refreshing=false;
        getTime=0;
       loadFileList();
    }

    /**
     * Sends the list request. The empty string, sortType, getTime and pageIndex + 1 are passed as
     * the request's last four arguments.
     */
    private void loadFileList() {


        loading = true;
        com.pelmevo.zgjkj.nohttp.ApiRequests.loadFileList(getAppContext(), new ResponseHandler() {
            @Override
            public void setStart(int what) {

            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int arg) {
                // The arg value from the failure is passed on as the reload tip.
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(arg);
            }

            @Override
            public void setSucces(int what, Response response) {
                // Only replies with what 89 are handled; others still reach setFinish.
                if (what == 89) {
                    int responseCode = response.getHeaders().getResponseCode();
                    if (responseCode == 200) {
                        FileListBean bean = (FileListBean) response.get();
                        if (bean != null && bean.getCode() == 0) {
                            fileListBean = bean;
                            int code = fileListBean.getCode();
                            // Taken from every code 0 reply, even an empty one, and sent with the
                            // next request.
                            getTime=fileListBean.getGettime();

                            if (code == 0) {
                                if (fileListBean.getDatas() != null) {
                                    // Assigned even when the list is empty, which disables scroll
                                    // paging until a load returns rows.
                                    datas = fileListBean.getDatas();
                                    if (datas.size() > 0) {
                                        // Runs only on a first-page load while isRefreshing is
                                        // set, and clears it so it runs once.
                                        if(!refreshing&& isRefreshing) {
                                            SoundPoolManager.getInstance().unloadSounds();
                                            isRefreshing= false;
                                        }
                                        // Passes refreshing, which is true only for a
                                        // scroll-triggered page, so the adapter gets both the rows
                                        // and the kind of load.
                                        adapter.setData(datas,refreshing);

                                    }
                                }

                                // An empty first page shows loading state 3, and an empty next
                                // page ends paging. A null list falls through and simply hides
                                // the loading view.
                                if (fileListBean.getDatas() != null&& fileListBean.getDatas().size()<1) {
                                    if (refreshing) {
                                        hasMore = false;
                                    } else {
                                        loadingView.setLoadingViewState(3);
                                    }
                                } else {
                                    loadingView.setVisibility(View.GONE);
                                    hasMore = true;
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), fileListBean.getErrorMsg());
                                loadingView.setLoadingViewState(2);
                            }
                            // Cleared only here, so after a failed next-page load the footer guard
                            // keeps blocking scroll paging until a code 0 reply arrives.
                            footerShown=false;
                        } else {
                            String msg = "网络错误";
                            if (bean != null) {
                                msg = bean.getErrorMsg();
                            }

                            ToastUtils.showToast(getAppContext(), msg);
                            loadingView.setLoadingViewState(2);
                        }
                    } else {
                        ToastUtils.showToast(getAppContext(), "网络错误");
                        loadingView.setLoadingViewState(2);
                    }
                }
            }

            @Override
            public void setFinish(int what) {
                // Runs after success and failure alike. It frees the loading guard, removes the
                // footer if one was added, and ends the pull-to-refresh animation.
                loading = false;
                if(listView.getFooterViewsCount()>0){
                    listView.removeFooterView(footerView);
                }
                refreshLayout.finishRefresh();

            }
        }, "", sortType,getTime,pageIndex+1);
    }

    /**
     * Shows the pull-to-refresh animation and starts a fresh first-page load.
     */
    public void refreshList() {
        // Posted so autoRefresh runs after the layout is attached; loadData below starts at once,
        // without waiting for it.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
        loadData();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Each tab pair restyles only itself, even though both pairs write the same sortType.
            case R.id.relativeLayout1://最新
                sortType = "1";
                refreshList();
                showNewestTab();
                break;
            case R.id.relativeLayout2://最热
                sortType = "2";
                refreshList();
                showHottestTab();

                break;
            case R.id.iv_classification:
                // 跳转到文件分类
                Intent intent = new Intent();
                // This and rl_organization both open ClassificationActivity with type 1.
                intent.putExtra("type", 1);
                intent.setClass(getActivity(), ClassificationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_search:
                // 搜索
                Intent intent2 = new Intent();
                intent2.putExtra("type", 2);
                intent2.setClass(getActivity(), NewSearchActivity.class);
                startActivity(intent2);
                break;
            // Highlights the tapped tab (blue text, icon shown) and greys out the other one in
            // this pair.
            case R.id.rl_newest:
                sortType = "1";
                refreshList();
                newestTab.setBackgroundResource(R.drawable.zhuanqu_zuire_shap);
                recentlyText.setTextColor(Color.parseColor("#3a83e1"));
                recentlyIcon.setVisibility(View.VISIBLE);

                masterTab.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
                masterText.setTextColor(Color.parseColor("#666666"));
                masterIcon.setVisibility(View.GONE);
                break;
            case R.id.rl_master:
                sortType = "2";
                refreshList();
                newestTab.setBackgroundResource(R.drawable.zhuanqu_zuire_shape_n);
                recentlyText.setTextColor(Color.parseColor("#666666"));
                recentlyIcon.setVisibility(View.GONE);

                masterTab.setBackgroundResource(R.drawable.zhuanqu_zuire_shap);
                masterText.setTextColor(Color.parseColor("#3a83e1"));
                masterIcon.setVisibility(View.VISIBLE);

                break;
            case R.id.rl_organization:
                Intent intent3 = new Intent();
                intent3.putExtra("type", 1);
                intent3.setClass(getActivity(), ClassificationActivity.class);
                startActivity(intent3);
                break;
            // Not bound in bindListeners; the fragment is passed to FileListAdapter as a click
            // listener, so these clicks come from the list rows.
            case R.id.ll_zambia:
                // If either login check fails, the method returns before any state or icon
                // changes.
                if (!LoginUtils.checkLogin()) {
                    return;
                }
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startForResultFromFragment(this, 1);
                    return;
                }
                // The row's document is reached through two tags: the clicked view's tag is an
                // ImageView, and that ImageView's tag holds the DatasBean.
                selectedData = (FileListBean.DatasBean) ((ImageView) v.getTag()).getTag();
                // Kept in a field so the show-icon helpers can change the icon of the row tapped
                // last.
                collectIcon= (ImageView) v.findViewById(R.id.layout_wk_item_btn_setting);//收藏按钮

                if (selectedData != null) {
                    // Recorded so handleMessage case 12 can ignore replies for earlier taps.
                    selectedId = selectedData.getId();
                    if (collectAnimation == null) {
                        collectAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.balloonscale);
                    }
                    // This is an optimistic toggle. appData.contentList and the icon change
                    // before the request is sent. collect then asks for action 2 to remove or
                    // action 1 to add, and handleMessage case 11 reverses the change if the server
                    // rejects it.
                    if (appData.contentList.contains(String.valueOf(selectedData.getId()))) {
                        appData.contentList.remove(String.valueOf(selectedId));
                        showCollectedIcon();
                        collect(selectedData.getId(), 2);
                    } else {
                        if (!appData.contentList.contains(String.valueOf(selectedId))) {
                            appData.contentList.add(String.valueOf(selectedId));
                        }
                        showSelectedCollectIcon();
                        collect(selectedData.getId(), 1);
                    }
                }


                break;
            default:
                break;
        }
    }
    /**
     * Shows the hottest underline in blue and greys out the newest tab; showNewestTab does the
     * reverse.
     */
    private void showHottestTab() {
        newestLine.setVisibility(View.GONE);
        hottestLine.setVisibility(View.VISIBLE);
        newestText.setTextColor(Color.parseColor("#cccccc"));
        newestLine.setBackgroundColor(Color.parseColor("#cccccc"));
        hottestText.setTextColor(Color.parseColor("#3b83e1"));
        hottestLine.setBackgroundColor(Color.parseColor("#3b83e1"));
    }

    private void showNewestTab() {
        newestLine.setVisibility(View.VISIBLE);
        hottestLine.setVisibility(View.GONE);
        newestText.setTextColor(Color.parseColor("#3b83e1"));
        newestLine.setBackgroundColor(Color.parseColor("#3b83e1"));
        hottestText.setTextColor(Color.parseColor("#cccccc"));
        hottestLine.setBackgroundColor(Color.parseColor("#cccccc"));
    }

    /**
     * Points at the favourite icon of the row tapped last; the show-icon helpers need it set by
     * onClick first.
     */
    private ImageView collectIcon;
    private int selectedId;
    private FileListBean.DatasBean selectedData;
    private Animation collectAnimation;

    /**
     * Used when removing a favourite: the white icon with the balloon animation. collectAnimation
     * must already be loaded, which onClick does.
     */
    private void showCollectedIcon() {
        collectIcon.setImageResource(R.drawable.shareku_collect_white);
        collectIcon.startAnimation(collectAnimation);
    }

    /**
     * Used when adding a favourite: the selected icon with the same animation.
     */
    private void showSelectedCollectIcon() {
        collectIcon.setImageResource(R.drawable.shareku_collect_selected);
        collectIcon.startAnimation(collectAnimation);
    }

    private int lastFirstVisible;
    /**
     * Sends the favourite request for id with action 1 (add) or 2 (remove), and turns every
     * outcome into a what 12 or 11 message for handleMessage.
     */
    public void collect(final int id, final int action) {
        ApiRequests.loadDocFile(getActivity(), new ResponseHandler(getActivity(), handler) {


            @Override
            public void setNetError(String error) {
                // Network and other errors both become what 11 with the action and id, so the
                // optimistic change is reversed.
                Message msg = handler.obtainMessage(11, action, 0, id);
                msg.getData().putString("errorMsg", error);
                handler.sendMessage(msg);
            }

            @Override
            public void setLocalData(Message message) {

            }

            @Override
            public void setData(Message message) {
                // A null reply sends no message, so the optimistic change stays as it is.
                if (message != null) {
                    int code = message.getData().getInt("code");
                    Message msg = Message.obtain();
                    // Only code 0 becomes what 12, which is why handleMessage's code check passes
                    // for these messages.
                    if (code == 0) {
                        int iscoreChange = message.getData().getInt("iscoreChange");
                        String scoreTitle = message.getData().getString("scoreTitle");
                        int UIType = message.getData().getInt("UIType");
                        msg.what = 12;
                        Bundle bundle = new Bundle();
                        bundle.putInt("code", code);
                        bundle.putInt("iscoreChange", iscoreChange);
                        bundle.putString("scoreTitle", scoreTitle);
                        bundle.putInt("UIType", UIType);
                        msg.obj = id;
                        msg.arg1 = action;
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    } else {
                        // Any non-zero code is sent as what 11 with the server's error text, which
                        // reverses the change.
                        String msgErr = message.getData().getString("errorMsg");
                        msg.what = 11;
                        msg.obj = id;
                        msg.arg1 = action;
                        Bundle b = new Bundle();
                        b.putInt("code", code);
                        b.putString("errorMsg", msgErr);
                        msg.setData(b);
                        handler.sendMessage(msg);

                    }
                }
            }

            @Override
            public void setError(String error) {
                Message msg = handler.obtainMessage(11, action, 0, id);
                msg.getData().putString("errorMsg", error);
                handler.sendMessage(msg);
            }

            // Left empty, so this callback sends no message and does not reverse the optimistic
            // change.
            @Override
            public void setFaild(int what, Response<BaseBean> response, int arg) {
            }
        }, id, action, 1);
    }
}
