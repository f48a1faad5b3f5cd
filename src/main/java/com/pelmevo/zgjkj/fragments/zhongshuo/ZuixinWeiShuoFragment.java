/*
 * Shows a paged, pull-to-refresh list of micro posts for one column, with a horizontal hot-topic
 * header above the rows when the server sends one. loadData asks for page pageIndex using
 * lastGetTime and the column id, and its callback fills microSaidList, the list handed to
 * TopicDetailAdapter. On the first page it also puts the current user's pending local posts
 * (localList, read from MicroSaidDataStore) on top. EventBus events change rows in place for
 * follows, likes, deletes and the sending states of local posts, and they can start a full reload.
 * A points award from a successful send waits in scoreChange, scoreTitle and uiType until the
 * fragment is resumed.
 */
package com.pelmevo.zgjkj.fragments.zhongshuo;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zs.weishuo.HistoryTopicActivity;
import com.pelmevo.zgjkj.activitys.zs.weishuo.TopicDetailActivity;
import com.pelmevo.zgjkj.activitys.zs.weishuo.WeishuoDescriptionActivity;
import com.pelmevo.zgjkj.adapters.TopicDetailAdapter;
import com.pelmevo.zgjkj.beans.MicroSaidServiceBean;
import com.pelmevo.zgjkj.beans.WeishuoColumBean;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.data.MicroSaidDataStore;
import com.pelmevo.zgjkj.eventbusclick.CancelIntegralTaskDialogEvent;
import com.pelmevo.zgjkj.eventbusclick.CommentEvent;
import com.pelmevo.zgjkj.eventbusclick.WeishuoClickeGuanzhu;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.nohttp.HttpRequester;
import com.pelmevo.zgjkj.request.RequestCallback;
import com.pelmevo.zgjkj.services.SendFriendsService;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.FeedRefreshHelper;
import com.pelmevo.zgjkj.utils.DensityUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import user.UserManager;
import com.pelmevo.zgjkj.utils.ContentTextUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目列表布局
 */

public class ZuixinWeiShuoFragment extends BaseFragment  implements  View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Holds the LoadingView, which is added here in code, and is the parent the header layout is
     * inflated against.
     */
    private RelativeLayout parentLayout;
    private SwipeMenuRecyclerView recyclerView;
    private LoadingView loadingView;
    private TopicDetailAdapter topicAdapter;
    /**
     * Rows shown by topicAdapter, which is built with this list; every change below is followed by
     * a notify call on the adapter.
     */
    private List<MicroSaidBean.DatasBean> microSaidList;
    private SmartRefreshLayout refreshLayout;
    /**
     * Read from the fragment arguments; its id is sent with each request and compared with a
     * post's classifyId to decide whether a local post or event belongs here.
     */
    private WeishuoColumBean.CarouselBean column;
    /**
     * Only assigned in setUserVisibleHint, so it stays 0 until then; a value of 0 makes this
     * fragment also accept posts that carry a news item with an id above 0.
     */
    private int position;
    private HotTopicAdapter hotTopicAdapter;
    private View headerView;
    private TextView titleView;
    private ImageView headerImage;
    /**
     * Next page to request; 1 means the response replaces the list instead of appending to it.
     */
    private int pageIndex = 1;
    /**
     * Server gettime from the last successful page, sent with the next request; reset to 0
     * whenever pageIndex goes back to 1.
     */
    private long lastGetTime = 0;
    /** True until a first page has loaded; that load clears the feed's new-post mark. */
    private boolean firstLoad = true;
    /**
     * Routes SmartRefreshLayout's pull gesture to this fragment's own onRefresh, which reloads
     * from page 1.
     */
    private final com.scwang.smartrefresh.layout.listener.OnRefreshListener onRefreshListener =
            new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
                @Override
                public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                    ZuixinWeiShuoFragment.this.onRefresh();
                }
            };
    /**
     * True from onStop until onResume; while true, an award from a successful send is kept for
     * later instead of shown at once.
     */
    private boolean paused = true;
    private String scoreTitle = "";
    /**
     * -1 means no award is waiting; showPendingScoreTip shows a dialog only for a value above 0.
     */
    private int scoreChange = -1;
    /**
     * Set from a task-13 cancel event; when it equals sentId, the waiting award for that post is
     * not shown.
     */
    private int pendingTaskId = -1;
    private int sentId = -1;
    private int uiType = -1;
    /**
     * The current user's unsent posts for this column, merged on top of the first page; rebuilt by
     * filterLocalList.
     */
    List<MicroSaidBean.DatasBean> localList;//待发本地列表
    /**
     * Height of the hot-topic header, measured after layout; 0 until then, which turns off the
     * scroll fade.
     */
    private int headerHeight;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Column and position are read again on every visibility change, so they are set even if
        // this runs before initViews.
        super.setUserVisibleHint(isVisibleToUser);
        column = (WeishuoColumBean.CarouselBean) getArguments().getSerializable(WeishuoColumBean.CarouselBean.class.getName());
        position = getArguments().getInt("position");
        if (isVisibleToUser && sharedPrefs != null){
            //最新微说小红点
            int zuixin = sharedPrefs.getInt("notic_p_8",0);
            // Uses the stored count under notic_p_8: a count above 0 shows the red dot, exactly 0
            // hides it, and a negative count posts nothing.
            if (zuixin>0){
                EventBus.getDefault().post("zuixin_red_point_visible");
            }else if(zuixin == 0){
                EventBus.getDefault().post("zuixin_red_point_gone");
            }
        }
        // Loads only when the adapter is missing or has no items, so switching back to a tab that
        // already has rows does not request again.
        if (getUserVisibleHint()){
            if(topicAdapter != null && topicAdapter.getItemCount()>0){
                return;
            }
            loadData();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Order matters: filterLocalList reads column, microSaidList must exist before initViews()
        // builds the adapter with it, and initHeader inflates against parentLayout, which
        // initViews() sets.
        super.initViews(savedInstanceState);
        setContentView(R.layout.fragment_weishuodongtai);
        EventBus.getDefault().register(this);
        column = (WeishuoColumBean.CarouselBean) getArguments().getSerializable(WeishuoColumBean.CarouselBean.class.getName());
        setPageName("微说列表");
        filterLocalList();
        microSaidList = new ArrayList<>();
        initViews();
        initHeader();
    }

    public void loadData() {
        // Without a column id there is nothing to request, so no loading state changes.
        if(column == null)
            return;

        // Captured before the request so the callback handles the page it asked for, even if
        // pageIndex changes before the reply arrives.
        final boolean isFirstPage = pageIndex == 1;
        HttpRequester.requestColumnMicroSaid(getActivity(), new RequestCallback() {
            @Override
            public void setFaild(int what, Response<BaseBean> response, int errorCode) {
                // A failed first page shows the full-screen error state 2 with the error code; a
                // failed later page only marks load-more as failed so the user can retry.
                if (isFirstPage) {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(errorCode);
                }else{
                    topicAdapter.loadMoreFail();
                }
            }

            @Override
            public void setFinish(int what) {
                // Stops the pull-refresh animation on every outcome.
                refreshLayout.finishRefresh();
            }

            @Override
            public void setSucces(int what, Response<BaseBean> response) {
                super.setSucces(what, response);
                // Only replies tagged 185 are handled; other what codes fall through without
                // touching the list.
                if (what == 185) {
                    int responseCode = response.getHeaders().getResponseCode();
                    if (responseCode == 200 && response.get() != null) {
                        MicroSaidBean bean = (MicroSaidBean) response.get();
                        if (bean.getCode() == 0) {
                            List<MicroSaidBean.DatasBean> datas = bean.getDatas();
                            // Copy taken before the hot-topic row is removed, so the empty check
                            // below counts that row: a first page holding only the topic row hides
                            // the empty state while adding no list rows.
                            List<MicroSaidBean.DatasBean> microDatas = new ArrayList<>();
                            microDatas.addAll(datas);

                            if (datas.size() > 0) {
                                //上拉刷新 不添加头部
                                if(isFirstPage){
                                    // The header is decided only on the first page and only when
                                    // the first row is type 2; if the first row has another type,
                                    // the header keeps whatever state it had.
                                    if (datas.get(0).getType() == 2) {
                                        List<MicroSaidBean.DatasBean.CarouselBean> topics = datas.get(0).getTopics();
                                        if (topics != null && topics.size() > 0) {
                                            // The header-count check stops a refresh from adding
                                            // the same header twice; its height is read in a post
                                            // so it is measured after layout.
                                            if(recyclerView.getHeaderItemCount() == 0){
                                                recyclerView.addHeaderView(headerView);
                                                headerView.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        headerHeight = headerView.getHeight();
                                                    }
                                                });
                                            }
                                            hotTopicAdapter.setNewData(topics);
                                        }else{
                                            recyclerView.removeHeaderView(headerView);
                                        }
                                    }
                                }

                                // Removes only the first type-2 row, wherever it sits in the page,
                                // so it never shows as a list row.
                                for (int i = 0; i < datas.size(); i++) {
                                    if(datas.get(i).getType() ==2){
                                        datas.remove(i);
                                        break;
                                    }
                                }
                            }

                            if(isFirstPage){
                                // The feed refresh helper runs only on the first page that loads
                                // in this fragment's life.
                                if (firstLoad){
                                    FeedRefreshHelper.getInstance().refresh();
                                    firstLoad = false;
                                }

                                microSaidList.clear();
                                //与待发列表合并
                                if (localList!=null&&localList.size()>0 && UserManager.getInstance().isLogin()){
                                    // Drops pending posts whose memcard is not the logged-in
                                    // user's; i-- keeps the loop from skipping the element that
                                    // moves into the removed slot. The removal changes localList
                                    // itself, not just this merge.
                                    for (int i = 0; i < localList.size(); i++) {
                                        MicroSaidBean.DatasBean datasBean = localList.get(i);
                                        if (!UserManager.getInstance().getMemcard().equals(datasBean.getMemcard())){
                                            localList.remove(i);
                                            i--;
                                        }
                                    }
                                    datas.addAll(0,localList);
                                    microDatas.addAll(0,localList);
                                }

                                // State 3 is shown when the page and the merged local posts are
                                // both empty.
                                if(microDatas.size() <1){
                                    loadingView.setLoadingViewState(3);
                                    loadingView.setVisibility(View.VISIBLE);
                                }else {
                                    loadingView.setVisibility(View.GONE);
                                }
                            }

                            // After page 1 the next request is page 2; after any later page the
                            // counter goes up by one, so a loaded page 3 leads to a request for
                            // page 4.
                            pageIndex = isFirstPage?2:++pageIndex;
                            lastGetTime = bean.getGettime();

                            microSaidList.addAll(datas);
                            topicAdapter.notifyDataSetChanged();
                            // A page with no rows left after the topic row is removed ends
                            // load-more, and this also applies on the first page.
                            if (datas.size() > 0) {
                                topicAdapter.loadMoreComplete();
                            }else{
                                topicAdapter.loadMoreEnd();
                            }
                        } else {//其他
                            // A reply with a non-zero code shows error state 2 without an error
                            // code on the first page.
                            if(isFirstPage){
                                loadingView.setVisibility(View.VISIBLE);
                                loadingView.setLoadingViewState(2);
                            }else{
                                topicAdapter.loadMoreFail();
                            }
                        }
                    } else {//请求失败
                        // A non-200 status or a null body is handled like a non-zero code.
                        if(isFirstPage){
                            loadingView.setVisibility(View.VISIBLE);
                            loadingView.setLoadingViewState(2);
                        }else{
                            topicAdapter.loadMoreFail();
                        }
                    }
                }
            }
        }, lastGetTime, pageIndex, column.getId());

    }

    private void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(onRefreshListener);

        parentLayout = (RelativeLayout) findView(R.id.parent);
        // The loading view is built here rather than in the layout, set to data model 106 and
        // started in state 1.
        loadingView = new LoadingView(getActivity());
        loadingView.setCURRENT_DATA_MODEL(106);
        parentLayout.addView(loadingView);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                // Retry from the error or empty view starts over from the first page with no
                // gettime.
                pageIndex = 1;
                lastGetTime = 0;

                loadData();
            }
        });

        recyclerView = (SwipeMenuRecyclerView) findView(R.id.pull_refresh_list);
        DividerItemDecoration itemDecoration=new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(),R.drawable.custom_divider);
        if (drawable!=null){
            itemDecoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        topicAdapter = new TopicDetailAdapter(getContext(), microSaidList);
        recyclerView.setAdapter(topicAdapter);
        // The adapter calls onLoadMoreRequested when the list nears its end.
        topicAdapter.setOnLoadMoreListener(this, recyclerView);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fades the title in and the header image out as the list scrolls over the header;
                // with headerHeight 300 and a scroll of 150, both alphas are 0.5. Nothing happens
                // until setHeaderViews has given both views and the header has been measured.
                super.onScrolled(recyclerView, dx, dy);
                int mScrollY = getScrollY(recyclerView);
                if(headerHeight > 0 && mScrollY >= 0 && titleView != null && headerImage != null){
                    float alpha = mScrollY*1.0f / headerHeight;
                    titleView.setAlpha(alpha);
                    headerImage.setAlpha(1-alpha);
                }
            }
        });
    }

    /**
     * RecyclerView移动的距离
     */
    public int getScrollY(RecyclerView recyclerView) {
        // Estimates scroll distance as first visible position × that child's height − its top,
        // which assumes every row is as tall as the first visible one; position 2, height 200 and
        // top −50 give 450.
        LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layout.findFirstVisibleItemPosition();
        View firstVisiableChildView = layout.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    private void initHeader() {
        // Inflated with parentLayout only for layout params and not attached; it is added to the
        // list later in loadData.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_topic_home, parentLayout, false);
        headerView.findViewById(R.id.tv_more).setOnClickListener(this);
        RecyclerView rv = (RecyclerView) headerView.findViewById(R.id.rv_hot_topic);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.addItemDecoration(new ItemSpacingDecoration());
        List<MicroSaidBean.DatasBean.CarouselBean> topics = new ArrayList<>();
        hotTopicAdapter = new HotTopicAdapter(getContext(), topics);
        rv.setAdapter(hotTopicAdapter);
        hotTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a hot topic opens its detail screen by topic id; a null item is
                // ignored.
                MicroSaidBean.DatasBean.CarouselBean t = (MicroSaidBean.DatasBean.CarouselBean) adapter.getItem(position);
                if (t != null) {
                    TopicDetailActivity.start(getContext(), t.getId());
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Repeats the red-dot check from setUserVisibleHint, then unpauses and shows any award
        // that came in while stopped.
        super.onResume();
        if (sharedPrefs != null){
            //最新微说小红点
            int zuixin = sharedPrefs.getInt("notic_p_8",0);
            if (zuixin>0){
                EventBus.getDefault().post("zuixin_red_point_visible");
            }else if(zuixin == 0){
                EventBus.getDefault().post("zuixin_red_point_gone");
            }
        }
        paused = false;
        showPendingScoreTip();
    }

    private void showPendingScoreTip() {
        // The waiting award is cleared whether or not it was shown, so each send gives at most one
        // dialog; pendingTaskId is left as it is.
        if (scoreChange > 0 && pendingTaskId != sentId) {
            IntegralHelper.showAwardDialog(getChildFragmentManager(), scoreTitle, scoreChange, uiType);
        }
        scoreChange = -1;
        uiType = -1;
        scoreTitle = "";
    }

    @Override
    public void onStop() {
        // Marks the fragment as not in the foreground so later awards wait for onResume.
        super.onStop();
        paused = true;
    }

    /**
     * 从列表中过滤出本地数据列表
     */
    private void filterLocalList() {
        // Rebuilds localList from the data store; rows of type 0 get image paths and picture data
        // loaded from the store by their pubtime.
        if (localList == null)
            localList = new ArrayList<>();
        localList.clear();
        List<MicroSaidBean.DatasBean> list = MicroSaidDataStore.getInstance().getMicroSaidList();
        for (int i = 0; i < list.size(); i++) {
            MicroSaidBean.DatasBean bean = list.get(i);
            if (bean.getType() == 0) {
                List<String> imgs = new ArrayList<>();
                List<MicroSaidBean.DatasBean.PictureBean> imgbeans = MicroSaidDataStore.getInstance().getPictures(bean.getPubtime().longValue());//图片地址，用于显示
                for (MicroSaidBean.DatasBean.PictureBean imgbean : imgbeans) {
                    /** 微说读取缓存图片*/
                    imgs.add(imgbean.getPath());
                }
                bean.setImgs(imgs);
                bean.setPictureDatas(imgbeans);
            }
            // Since && binds tighter than ||, a row is kept when its classifyId matches the
            // column, or when this is position 0 and the row has a news item with an id above 0.
            // column must be set before this runs.
            if (bean.getClassifyId() == column.getId()
                    || position == 0 && bean.getNews() != null && bean.getNews().getId()>0) {
                localList.add(bean);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initViews so no events arrive after the fragment is
        // destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(String s){
        // Either delete tag from the description or topic-detail screens leads to a full reload
        // from page 1.
        if (s.equals(WeishuoDescriptionActivity.deleteEventTag)){
            finishRefreshAndReload();
        }else if (s.equals(TopicDetailActivity.deleteAction)){
            finishRefreshAndReload();
        }
    }

    public void onEventMainThread(WeishuoClickeGuanzhu event) {
        // Updates every row by the same author, with no break, since one author can have many rows
        // in the list.
        for (int i = 0; i < microSaidList.size(); i++) {
            if (microSaidList.get(i).getMemcard().equals(event.getMemcard()))
                microSaidList.get(i).setIsfollow(event.getFollowStatus());
        }
        topicAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(CancelIntegralTaskDialogEvent event) {
        // Only task 13 is handled: any waiting award is dropped, and an Integer extra is kept so a
        // later award for the same post id is suppressed.
        if (event.getTaskId() == 13) {
            scoreTitle = "";
            scoreChange = -1;
            uiType = -1;
            Object obj = event.getExtraObject();
            if (obj != null && obj instanceof Integer){
                pendingTaskId = (Integer) obj;
            }
        }
    }

    public void onEventMainThread(CommentEvent event) {
        // A like (65537) counts only while the fragment is not resumed; the first row with the
        // event's id gains one like and is redrawn alone.
        if (event.getFlag() == 65537 && !isResumed()) {
            for (int i = 0; i < microSaidList.size(); i++) {
                MicroSaidBean.DatasBean data = microSaidList.get(i);
                if (event.getId() == data.getId()) {
                    data.setLikenum(data.getLikenum() + 1);
                    data.setIslike(true);
                    topicAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else if(event.getFlag() == 65538){//删除
            // Delete (65538) matches on pubtime, removes the first matching row, shows a toast and
            // rebuilds localList so the removed post is not merged back in.
            if(column == null)
                return;
            for (int i = 0; i < microSaidList.size(); i++) {
                if(microSaidList.get(i).getPubtime().longValue() == event.getLongid()){
                    microSaidList.remove(i);
                    ToastUtils.showToast(getActivity(),"删除成功");
                    filterLocalList();
                    topicAdapter.notifyDataSetChanged();

                    break;
                }
            }
        } else if (event.getFlag() == 65539) {
            // Send success (65539). News posts are accepted only by the position-0 fragment, and
            // other posts only when their classifyId equals this column's id; the same filter
            // starts the 65540, 65542 and 65541 branches.
            if(event.getDatasBean().getNews() != null && event.getDatasBean().getNews().getId()>0){
                if(position != 0)
                    return;
            } else if (column ==null || event.getDatasBean().getClassifyId() != column.getId())
                return;

            // The sent post leaves the store and localList, and its row is marked sent with the
            // server id, status 0 and the current memcard, all matched by pubtime.
            MicroSaidDataStore.getInstance().deleteMicroSaid(event.getDatasBean().getPubtime().longValue());//删除数据

            for (int i = 0; i < localList.size(); i++) {
                if (localList.get(i).getPubtime().longValue() == event.getDatasBean().getPubtime().longValue()) {
                    localList.remove(i); //删除待发
                    break;
                }
            }

            //刷新最新列表
            for (int j = 0; j < microSaidList.size(); j++) {
                if (microSaidList.get(j).getPubtime().longValue() == event.getDatasBean().getPubtime().longValue()) {
                    microSaidList.get(j).setSuccess(true);
                    microSaidList.get(j).setSendstatus(0);
                    microSaidList.get(j).setId(event.getDatasBean().getId());
                    microSaidList.get(j).setMemcard(UserManager.getInstance().getMemcard());
                    break;
                }
            }

            //积分任务
            MicroSaidBean.DatasBean bean = event.getDatasBean();
            // sentId is stored with the award so a task-13 cancel carrying the same id can
            // suppress it in showPendingScoreTip.
            scoreChange = bean.getScoreChange();
            scoreTitle = bean.getScoreTitle();
            uiType = bean.getUIType();
            sentId = bean.getId();

            // Shown at once only when in the foreground; otherwise onResume shows it.
            if (!paused) {
                showPendingScoreTip();
            }

            // A reload follows so the list shows the server's copy of the post.
            finishRefreshAndReload();

        } else if (event.getFlag() == 65540) {
            // Flag 65540 reads the post from the store by pubtime to apply the column filter, then
            // sets sendstatus 1 and the current memcard on the matching row.
            MicroSaidBean.DatasBean data = MicroSaidDataStore.getInstance().getMicroSaid(event.getLongid());
            if(data.getNews() != null && data.getNews().getId()>0){
                if(position != 0)
                    return;
            } else if (column ==null || data.getClassifyId() != column.getId())
                return;

            for (int i = 0; i < microSaidList.size(); i++) {
                if (microSaidList.get(i).getPubtime().longValue() == event.getLongid()) {
                    microSaidList.get(i).setSendstatus(1);
                    microSaidList.get(i).setMemcard(UserManager.getInstance().getMemcard());
                    break;
                }
            }
            topicAdapter.notifyDataSetChanged();

        } else if (event.getFlag() == 65542) {
            // Flag 65542 stamps the post with the current user's memcard, unit and job title, then
            // sets sendstatus 2 on the matching row, or inserts the post at the top with status 2
            // if no row matches.
            if(event.getDatasBean().getNews() != null && event.getDatasBean().getNews().getId()>0){
                if(position != 0)
                    return;
            } else if (column ==null || event.getDatasBean().getClassifyId() != column.getId())
                return;
            boolean exist = false;
            MicroSaidBean.DatasBean bean = event.getDatasBean();
            bean.setMemcard(UserManager.getInstance().getMemcard());
            bean.setP_unit(UserManager.getInstance().getUnit());
            bean.setP_title(UserManager.getInstance().getJobTitle());
            for (int i = 0; i < microSaidList.size(); i++) {
                if (microSaidList.get(i).getPubtime().longValue() == bean.getPubtime().longValue()) {
                    microSaidList.get(i).setSendstatus(2);
                    microSaidList.get(i).setMemcard(UserManager.getInstance().getMemcard());
                    exist = true;
                    break;
                }
            }
            if (!exist){
                bean.setSendstatus(2);
                microSaidList.add(0, bean);
            }
            topicAdapter.notifyDataSetChanged();
        } else if(event.getFlag() == 65541){//重发
            if(event.getDatasBean().getNews() != null && event.getDatasBean().getNews().getId()>0){
                if(position != 0)
                    return;
            } else if (column ==null || event.getDatasBean().getClassifyId() != column.getId())
                return;
            int index = event.getId();
            if(microSaidList != null && microSaidList.size()>0){
                MicroSaidBean.DatasBean topic = microSaidList.get(index);
                String content = "";
                if (!TextUtils.isEmpty(topic.getContent())) {
                    content = ContentTextUtils.formatContent(topic.getContent());
                }
                if(topic.getType() == 0){
                    MicroSaidBean.DatasBean.Topic topicDb=topic.getTopicDb();
                    MicroSaidServiceBean s = new MicroSaidServiceBean(topic.getClassifyId(),topicDb.getId(),topic.getAnonymous(),topicDb.getTitle());
                    SendFriendsService.startWithPictures(getContext(),(ArrayList<String>) topic.getImgs(),content,topic.getPubtime().longValue(), 1,s);
                }else if(topic.getType() == 1){
                    SendFriendsService.startFromPop(getContext(),topic.getPubtime().longValue(),
                            topic.getNews().getId(),content,topic.getNews().getImgurl(),topic.getNews().getTitle(),0,"");
                }
            }
        }
    }

    private void resetAndLoad() {
        // localList is rebuilt before the first-page request so the merge uses the store's current
        // pending posts.
        filterLocalList();
        pageIndex = 1;
        lastGetTime = 0;
        loadData();
    }

    public void finishRefreshAndReload(){
        // Does nothing before initViews has created the refresh layout. Otherwise it shows the
        // refresh header on the next frame and starts the reload straight away.
        if (refreshLayout != null){
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
            onRefresh();
        }
    }

    public void onRefresh() {
        resetAndLoad();
    }

    /**
     * Messages sent to this fragment are ignored.
     */
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onClick(View view) {
        // Only the header's "more" link is wired to this listener; it opens the history topic
        // screen with 0.
        switch (view.getId()) {
            case R.id.tv_more:
                HistoryTopicActivity.start(getContext(),0);
                break;
        }
    }

    /**
     * Called by the host to give the title and image that the scroll listener fades; the fade
     * stays off until both are set.
     */
    public void setHeaderViews(TextView titleView, ImageView headerImage) {
        this.titleView = titleView;
        this.headerImage =headerImage;
    }

    static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int edgeSpacing = DensityUtils.dp2px(ApplicationData.app, 15);
        private final int itemSpacing = DensityUtils.dp2px(ApplicationData.app, 4);
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Gives the first cell 15dp on the left, the last cell 15dp on the right and every
            // other cell 4dp on the right; with three topics the right offsets are 4dp, 4dp and
            // 15dp.
            super.getItemOffsets(outRect, view, parent, state);

            int position = parent.getChildLayoutPosition(view);
            if (position == 0) {
                outRect.left = edgeSpacing;
            }

            if(parent.getAdapter().getItemCount() -1 == position){
                outRect.right = edgeSpacing;
            }else{
                outRect.right = itemSpacing;
            }
        }
    }

    static class HotTopicAdapter extends BaseQuickAdapter<MicroSaidBean.DatasBean.CarouselBean, HotTopicAdapter.HotTopicViewHolder> {
        private Context context;

        public HotTopicAdapter(Context context, @Nullable List<MicroSaidBean.DatasBean.CarouselBean> data) {
            super(R.layout.item_hot_topic_home, data);
            this.context = context;
        }

        @Override
        protected void convert(HotTopicViewHolder holder, MicroSaidBean.DatasBean.CarouselBean carouselBean) {
            // Loads the topic image with Glide as a bitmap over a placeholder colour, then sets
            // the title and the view count.
            ImageView iv = holder.getView(R.id.iv_img);
            Glide.with(context).load(carouselBean.getImage()).asBitmap().placeholder(R.color.color_e3e3).into(iv);
            holder.setText(R.id.tv_title, carouselBean.getTitle());
            holder.setText(R.id.tv_read_num, carouselBean.getViews());
        }

        static class HotTopicViewHolder extends BaseViewHolder {

            public HotTopicViewHolder(View view) {
                super(view);


                //图片宽高比1.4
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                // Sizes each cell so three fit across the screen after two 15dp edges and two 4dp
                // gaps; on a 1080px-wide screen at density 3 that is (1080 − 114) / 3 = 322px wide
                // and 230px tall.
                int width = (DensityUtils.getScreenWidth(ApplicationData.app) - DensityUtils.dp2px(ApplicationData.app, 15*2 +4*2))/3;
                params.height = (int) (width/1.4);
                params.width = width;
                view.setLayoutParams(params);
            }
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Asks for the page in pageIndex with the stored lastGetTime; the callback then appends
        // the rows and moves the page counter on.
        loadData();
    }
}
