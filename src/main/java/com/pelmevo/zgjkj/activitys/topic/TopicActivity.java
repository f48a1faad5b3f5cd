/*
 * Shows topic categories in a left list and the topics of the selected category in a right list,
 * both loaded through ApiRepository.fetchTopicResp. The first request, loadData(true), reads only
 * the category list: it selects the first category, takes its id as classId and chains
 * loadData(false) for that category's topics. Later requests only fill the right list. They
 * replace it on a first page and append to it on load-more, with loadMoreKey as the paging cursor
 * the server returns. A follow tap calls updateCount and posts a TabState over EventBus, which
 * this activity also receives, so follow flags stay in step wherever the event is handled.
 */
package com.pelmevo.zgjkj.activitys.topic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.topic.TopicRespBean;
import com.pelmevo.zgjkj.beans.topic.TopicTypeBean;
import com.pelmevo.zgjkj.beans.usercenter.TopicBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.ErrorUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.ypy.eventbus.EventBus;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the item-click listener for the left category adapter only; taps on the right topic
 * list go to separate lambdas set in initViews.
 */
public class TopicActivity extends BaseActivity
    implements BaseQuickAdapter.OnItemClickListener {

  private SmartRefreshLayout refreshLayout;
  private RelativeLayout loadingContainer, rightContainer;

  private RecyclerView leftRecyclerView;
  private SwipeMenuRecyclerView rightRecyclerView;
  private LoadingView leftLoadingView, rightLoadingView;
  private TopicTypeAdapter typeAdapter;
  private TopicAdapter topicAdapter;
  private LinearLayout backLayout;
  private BaseActivity.LoadMoreFooter loadMoreView;

  /**
   * Chooses between replacing the right list (true) and appending to it (false) when topics
   * arrive; every refresh, retry and category change sets it true, and only loadMoreTopics sets it
   * false.
   */
  private boolean isFirstPage = true;
  // 网络参数
  int page = 1;
  /**
   * Category id sent with each request; it starts from the CLASS_ID extra, or -1 if that extra is
   * missing, and is replaced by the first category's id once the category list loads.
   */
  int classId = 1;
  /**
   * Paging cursor sent to the server: "1" asks for the first page, each response supplies the next
   * key, and "-1" marks the end.
   */
  String loadMoreKey = "1";

  private final List<TopicTypeBean> typeList = new ArrayList<>();
  /**
   * Mirrors what the topic adapter shows, because it is cleared on a first page and appended to on
   * load-more together with the adapter.
   */
  private final List<TopicBean> topicList = new ArrayList<>();

  /** 加载内容 */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_topic);
    // Registered before any request is sent so follow events are received from the start;
    // onDestroy unregisters it.
    EventBus.getDefault().register(this);
    classId = getIntent().getIntExtra("CLASS_ID", -1);
    StatusBarCompat.setStatusBarColor(this, Color.WHITE, true);
    // bindViews must run first because initViews uses the views it finds and the loading views it
    // creates.
    bindViews();
    initViews();
    loadData(true);
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  private void initViews() {
    // 左侧加载视图
    leftLoadingView.setLoadingViewState(1);
    // The left retry reloads the categories, which then chain a topic load.
    leftLoadingView.setLoadingListener(() -> reloadTypes());
    loadingContainer.addView(leftLoadingView);
    // 右侧加载视图
    rightLoadingView.setLoadingViewState(1);
    // The right retry reloads only the topics of the current classId.
    rightLoadingView.setLoadingListener(() -> refreshTopics());
    rightContainer.addView(rightLoadingView);
    // 返回键
    backLayout.setOnClickListener(view -> onBackClick(view));
    // 左侧列表
    typeAdapter = new TopicTypeAdapter(typeList);
    typeAdapter.setOnItemClickListener(this);
    leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    leftRecyclerView.setAdapter(typeAdapter);
    // 右侧刷新
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshListener(refreshListener);
    // 右侧内容适配器
    topicAdapter = new TopicAdapter(topicList);
    // Follow taps arrive as child clicks because TopicAdapter registers the follow view with
    // addOnClickListener.
    topicAdapter.setOnItemChildClickListener((adapter, view, position) -> onFollowClick(adapter, view, position));
    topicAdapter.setOnItemClickListener((adapter, view, position) -> onTopicClick(adapter, view, position));
    // 右侧列表
    rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    rightRecyclerView.setAdapter(topicAdapter);
    // 加载更多
    loadMoreView = new BaseActivity.LoadMoreFooter(getApplicationContext());
    // The same footer is both added to the list and set as the load-more view, so it shows the
    // paging state.
    rightRecyclerView.addFooterView(loadMoreView);
    rightRecyclerView.setLoadMoreView(loadMoreView);
    rightRecyclerView.setLoadMoreListener(() -> loadMoreTopics());
  }

  private void reloadTypes() {
    // Resets to the first page with cursor "1" and asks for categories again, not just topics.
    isFirstPage = true;
    loadMoreKey = "1";
    loadData(true);
  }

  private void refreshTopics() {
    isFirstPage = true;
    loadMoreKey = "1";
    loadData(false);
  }


  private void onBackClick(View view) {
    finish();
  }


  private void onFollowClick(BaseQuickAdapter adapter, View view, int position) {
    Log.d("TAG", "setupView:关注 ");
    // A signed-out user is sent to the login screen and no request is made.
    if (!UserSession.getInstance().isLogined()) {
      QuicklyLoginActivity.startLogin(this);
      return;
    }

    // Toggles the current flag: a topic not yet followed sends 1, a followed one sends 0.
    int followState = !topicAdapter.getData().get(position).isGuanzhu() ? 1 : 0;
    int n = topicAdapter.getData().get(position).getId();
    requestFollow(position, followState, n);
  }


  private void onTopicClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent(this, TopicDetailsActivity.class);
    intent.putExtra("ID", topicAdapter.getData().get(position).getId());
    startActivity(intent);
  }

  private void loadMoreTopics() {
    // Keeps loadMoreKey, so the request asks for the page after the last one received.
    isFirstPage = false;
    loadData(false);
  }

  @Override
  public void onRefreshData() {
    super.onRefreshData();
    // Like refreshTopics, reloads the current category from page one without reloading the
    // category list.
    isFirstPage = true;
    loadMoreKey = "1";
    loadData(false);
  }

  private void requestFollow(int position, int followState, int topicId) {
    ApiRepository.getInstance().updateCount(followState, topicId).subscribe(

        new NetGenericityObserver(TopicActivity.this) {
          @Override
          public void onSuccess(Object o, String message) {
            // 点击到对应的item
            topicAdapter.getData().get(position).setGuanzhu(followState == 1);
            topicAdapter.notifyItemChanged(position);

            // The position field carries the topic id rather than a list index; onEventMainThread
            // matches on it.
            TabState tbs = new TabState();
            tbs.setPosition(topicAdapter.getData().get(position).getId());
            tbs.setSelected(followState == 1);
            EventBus.getDefault().post(tbs);
          }

          @Override
          public void onSubscribed(Disposable d) {
            TopicActivity.this.addDisposable(d);
          }

          @Override
          public void onFail(@NonNull int errorCode, @NonNull String message, NetResultBean resultBean) {
            // safeText is applied before the server message is shown in a toast.
            ToastUtils.showToast(ErrorUtils.safeText(message));
          }
        });
  }

  private void bindViews() {
    refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_container);
    loadingContainer = (RelativeLayout) findViewById(R.id.loadingContainer);
    rightContainer = (RelativeLayout) findViewById(R.id.rightContainer);

    leftRecyclerView = (RecyclerView) findViewById(R.id.recyclerLeft);
    rightRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerRight);

    leftLoadingView = new LoadingView(this);
    rightLoadingView = new LoadingView(this);
    backLayout = (LinearLayout) findViewById(2131296471);
  }

  private void loadData(boolean loadTypes) {
    // Every request uses the current classId and loadMoreKey; loadTypes only decides how the
    // response is used and is captured by this observer.
    ApiRepository.getInstance().fetchTopicResp(classId, "id", loadMoreKey, 10).subscribe(

        new NetGenericityObserver(TopicActivity.this) {
          @Override
          public void onSuccess(Object o, String message) {
            handleResult((TopicRespBean) o, message);
          }

          @Override
          public void onSubscribed(Disposable d) {
            TopicActivity.this.addDisposable(d);
          }

          public void handleResult(TopicRespBean topics, String str) {
            List<TopicTypeBean> typeBeans = topics.getTypeList();
            if (loadTypes) {
              if (typeBeans != null && typeBeans.size() != 0) {
                leftLoadingView.setVisibility(View.GONE);
                isFirstPage = true;
                // The first category becomes the active one and is marked selected before the
                // adapter is given the list.
                classId = typeBeans.get(0).getId();
                typeBeans.get(0).setSelect(true);
                typeList.clear();
                typeList.addAll(typeBeans);
                typeAdapter.setNewData(typeBeans);
                // Topics are fetched again with the new classId; any topics in this category
                // response are ignored because of the return below.
                loadData(false);
              } else {
                leftLoadingView.setLoadingViewState(3);
                leftLoadingView.setNoData(27);
                leftLoadingView.setVisibility(View.VISIBLE);
              }
              return;
            }
            List<TopicBean> topicBeans = topics.getZhutiList();
            // Stops the pull-to-refresh animation and replaces the list; an empty first page shows
            // the right empty view and clears the adapter.
            if (isFirstPage) {
              // 停止刷新动画
              refreshLayout.finishRefresh();
              topicList.clear();
              if (topicBeans == null || topicBeans.size() == 0) {
                rightLoadingView.setLoadingViewState(3);
                rightLoadingView.setNoData(28);
                rightLoadingView.setVisibility(View.VISIBLE);
                topicAdapter.setNewData(new ArrayList<>());
                // Returning here leaves loadMoreKey unchanged, so the cursor from the earlier
                // request stays in place.
                return;
              }
              rightLoadingView.setVisibility(View.GONE);
              topicList.addAll(topicBeans);
              topicAdapter.setNewData(topicBeans);
            } else {
              topicList.addAll(topicBeans);
              topicAdapter.addData(topicBeans);
            }
            // 判断加载更多
            loadMoreKey = topics.getLoadMore();
            // At the end of the data, the footer is told there are no more pages, and its end text
            // is shown through loadMoreError.
            if ("-1".equals(loadMoreKey)) {
              rightRecyclerView.loadMoreFinish(true, false);
              rightRecyclerView.loadMoreError(400, "没有更多数据了");
            } else {
              rightRecyclerView.loadMoreFinish(false, true);
            }
          }

          @Override
          public void onFail(@NonNull int errorCode, @NonNull String message, NetResultBean resultBean) {
            // A type failure shows retry on the left, and a first-page failure shows retry on the
            // right. A load-more failure marks the footer as errored and keeps loadMoreKey, so the
            // next load-more asks for the same page.
            if (loadTypes) {
              leftLoadingView.setVisibility(View.VISIBLE);
              leftLoadingView.setLoadingViewState(2);
              leftLoadingView.setTvReloadtip(errorCode);
            } else {
              if (isFirstPage) {
                rightLoadingView.setVisibility(View.VISIBLE);
                rightLoadingView.setLoadingViewState(2);
                rightLoadingView.setTvReloadtip(errorCode);

                // The refresh animation is stopped on failure too, so a failed pull does not keep
                // spinning.
                refreshLayout.finishRefresh();
              } else {
                rightRecyclerView.loadMoreError(errorCode, ErrorUtils.safeText(message));
              }
            }

          }
        });
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The guard limits this handler to the left category adapter.
    if (adapter instanceof TopicTypeAdapter) {
      List<TopicTypeBean> data = typeAdapter.getData();
      // Tapping the category already selected does nothing, which avoids a needless reload.
      if(data.get(position).isSelect()){
        return;
      }
      int n = -1;

      // Records the old selected index while moving the selection; for example, if item 2 was
      // selected and item 4 is tapped, n becomes 2 and only item 4 stays selected.
      for (int i = 0; i < data.size(); i++) {
        if (data.get(i).isSelect()) {
          n = i;
        }
        data.get(i).setSelect(i == position);
      }
      classId = data.get(position).getId();
      isFirstPage = true;
      // Only the two rows whose selection changed are redrawn.
      typeAdapter.notifyItemChanged(position);
      typeAdapter.notifyItemChanged(n);
      loadMoreKey = "1";
      loadData(false);
    }
  }

  /**
   * By the EventBus onEventMainThread convention, this runs on the main thread, and it also
   * receives the events this activity posts in requestFollow.
   */
  public void onEventMainThread(TabState s) {
Log.d("TAG", "onEventMainThread: 收到主题关注事件："+s.getPosition()+"  "+s.isSelected());
    int first = s.getPosition();
    boolean second = s.isSelected();
    List<TopicBean> data = topicAdapter.getData();
    if (data == null || data.size() <= 0) {
      return;
    }
    // Matches the TabState position against topic ids and updates only the first match before
    // returning.
    for (int i = 0; i < data.size(); i++) {
      TopicBean topicBeans = data.get(i);
      if (topicBeans.getId() == first) {
        // 找到数据 修改数据后 通知刷新
        topicBeans.setGuanzhu(second);
        topicAdapter.notifyItemChanged(i);
        return;
      }

    }

  }
}
