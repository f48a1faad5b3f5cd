/*
 * Shows a paged list of the user's collected articles, fetched with ApiRequests.loadMemcardItems
 * using the member card and the collect time of the last item received. onActivityCreated finds
 * the views, wires the listeners, starts the first request and attaches an ArticleAdapter over the
 * shared articles list. The ResponseHandler callback turns each reply into a message for handler2.
 * That handler appends or replaces rows, updates page, hasMore and loading, removes the list
 * footer, and switches the LoadingView between states. Scrolling near the end while idle requests
 * the next page, and the LoadingView retry and loadData restart from the beginning by clearing
 * page and lastItemTime.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.adapters.ArticleAdapter;
import com.pelmevo.zgjkj.beans.ArticleBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCollectionFragment extends BaseFragment {

    private List<ArticleBean> articles;
    /**
     * Set after each non-empty page; a reply shorter than 20 rows stops further scroll-triggered
     * loading.
     */
    private boolean hasMore = true;
    private ArticleAdapter adapter;
    private ViewGroup contentContainer;
    private LoadingView loadingView;
    private ListView listView;
    /**
     * Number of non-empty pages received; 0 means the next non-empty reply replaces the list
     * instead of appending.
     */
    private int page;
    private String memcard;

    /**
     * Paging cursor sent with each request; 0 starts from the first item, and each non-empty reply
     * advances it to its last item's collect time.
     */
    private long lastItemTime;
    /**
     * Set when a request starts and cleared when a reply or error is handled, so scrolling cannot
     * start a second request meanwhile.
     */
    private boolean loading;
    /**
     * Adapter position of the bottom visible row, updated on every scroll and read when scrolling
     * stops.
     */
    private int lastVisibleItem;
    private View footerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Static, so it is shared by every instance and survives only as long as the process; it is
     * set by newInstance.
     */
    private static UserInfo userInfo;
    @SuppressLint("HandlerLeak")
    private final Handler handler2 = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            refreshLayout.finishRefresh();
            switch (msg.what) {
                case 1:
                    ArrayList<ArticleBean> newslist = (ArrayList<ArticleBean>) msg.getData().getSerializable("newslist");
                    // Empty first page: shows the no-data state 3; an empty later page only shows
                    // a last-page toast and keeps the current rows.
                    if (newslist == null || newslist.size() <= 0) {
                        if (page == 0) {
                            articles = newslist;
                            loadingView.setVisibility(View.VISIBLE);
                            loadingView.setLoadingViewState(3);
                        } else {
                            Toast.makeText(getAppContext(), "最后一页了", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (page == 0) {
                            articles.clear();
                            // isRefreshing is inherited; a completed pull refresh unloads pooled
                            // sounds and clears the flag.
                            if (isRefreshing) {
                                SoundPoolManager.getInstance().unloadSounds();
                                isRefreshing = false;
                            }
                        }
                        // Example: 20 rows keeps hasMore true and the next scroll near the end
                        // loads again; 13 rows sets it false.
                        if (newslist.size() < 20) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                        page += 1;
                        loading = false;
                        articles.addAll(newslist);
                        loadingView.setVisibility(View.GONE);
                    }
                    listView.removeFooterView(footerView);
                    adapter.setArticles(articles);
                    break;
                // what 4 comes from the network and error callbacks; it shows a toast and puts the
                // LoadingView in state 2.
                case 4:
                    Toast.makeText(getAppContext(), "网络连接错误", Toast.LENGTH_SHORT).show();
                    loading = false;
                    listView.removeFooterView(footerView);
                    loadingView.setLoadingViewState(2);
                    break;
                case 5:
                    // what 5 reuses the callback's own message, so the text is read from that
                    // message's bundle under "errorMsg".
                    String errorMsg = msg.getData().getString("errorMsg");
                    Toast.makeText(getAppContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    loading = false;
                    listView.removeFooterView(footerView);
                    loadingView.setLoadingViewState(2);
                    break;

            }
        }
    };

    /**
     * Puts the user in the static field before the instance is created, so later requests can read
     * its member card.
     */
    public static MyCollectionFragment newInstance(UserInfo userInfo1) {
        userInfo = userInfo1;
        return new MyCollectionFragment();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        inflateLayout(R.layout.fragment_my_collection);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setListeners();
        // The request starts before articles and the adapter exist; the reply is handled later
        // through handler2, which uses both.
        loadData2();
        articles = new ArrayList<>();
        adapter = new ArticleAdapter(getActivity(), articles);
        listView.setAdapter(adapter);
    }

    private void setListeners() {
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                // Retry from the LoadingView restarts paging from the first item.
                page = 0;
                lastItemTime = 0;
                loadData2();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (LoginUtils.checkLogin()) {

                    // A negative id is skipped as a non-row; otherwise the id is used directly as
                    // the index into articles.
                    if (id < 0) {
                        return;
                    }
                    ArticleBean bean = articles.get((int) id);

                    // Types 7 and 8 open the short-video screen and 2 opens the photo screen.
                    // Types 3 and 4 open the news detail with their type as "newType", and any
                    // other type opens it without that extra.
                    if(bean.getNewsType()==8||bean.getNewsType()==7){
                        Intent intent = new Intent(getAppContext(), ShortVideoDetailsActivity.class);
                        intent.putExtra("newsId", bean.getNewsId());
                        startActivity(intent);
                    }else if (bean.getNewsType() == 2) {
                        Intent intent = new Intent(getAppContext(), NewsPhotosDetailActivity.class);
                        intent.putExtra("newsId", bean.getNewsId());
                        startActivity(intent);
                    }else if (bean.getNewsType() == 4) {
                        Intent intent = new Intent(getAppContext(), NewsDetailActivity.class);
                        intent.putExtra("newsId", bean.getNewsId());
                        intent.putExtra("newType", bean.getNewsType());
                        startActivity(intent);
                    } else if (bean.getNewsType() == 3) {
                        Intent intent = new Intent(getAppContext(), NewsDetailActivity.class);
                        intent.putExtra("newsId", bean.getNewsId());
                        intent.putExtra("newType", bean.getNewsType());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getAppContext(), NewsDetailActivity.class);
                        intent.putExtra("newsId", bean.getNewsId());
                        startActivity(intent);
                    }
                }


            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // No scroll-triggered load until at least one article is shown.
                if (articles == null || articles.size() < 1) {
                    return;
                }

                //加载更多功能的代码
                if (loading) {
                    return;
                }
                int itemsLastIndex = adapter.getCount() - 1;
                // Example: with 40 adapter rows the last index is 39, so a load starts once the
                // list stops with row 30 or later visible and more pages remain.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleItem > itemsLastIndex - 10 && hasMore) {
                    loadData2();
                    // The loading footer is added after the request starts and is removed by
                    // handler2 when the reply or error arrives.
                    listView.addFooterView(footerView);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // The index includes header and footer positions, because it comes from the
                // ListView, not the adapter.
                lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                // pull-to-refresh only while the list is scrolled to the top
                if (firstVisibleItem == 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void loadData() {
        page = 0;
        lastItemTime = 0;
        loadData2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the cursor so nothing of the old paging position is kept once the fragment is
        // gone.
        lastItemTime = 0;
    }

    private void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(refreshListener);

        contentContainer = (ViewGroup) findView(R.id.activity_article_list_content);
        loadingView = new LoadingView(getActivity());
        // Starts in state 1 with no-data type 3; handler2 later switches it to 2 on errors or 3 on
        // an empty first page.
        loadingView.setLoadingViewState(1);
        loadingView.setNoData(3);
        contentContainer.addView(loadingView);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_footer, null);
        // This local variable of another LoadingView class hides the field of the same name and
        // only colours the footer's spinner.
        com.yanzhenjie.loading.LoadingView loadingView = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        Context context = requireContext();
        int dark = ContextCompat.getColor(context, R.color.viceo_desc_press_dwon);
        loadingView.setCircleColors(dark,dark,dark);
        loadingView.setVisibility(View.VISIBLE);
        listView = (ListView) findView(R.id.pull_refresh_list);
    }

    /**
     * Uses the member card from the shared userInfo when one is set, otherwise whatever memcard
     * already held, together with the current cursor.
     */
    private void loadData2() {

        if (userInfo != null) {
            memcard = userInfo.getMemcard();

        }
        loading = true;
        ApiRequests.loadMemcardItems(getActivity(), new ResponseHandler(getActivity(), handler2) {
            @Override
            public void setData(Message msg) {
                int code = msg.getData().getInt("code");
                // Any nonzero result code is forwarded to handler2 as an error message with what
                // 5.
                if(code!=0){
                    msg.what=5;
                    handler2.sendMessage(msg);
                }else{
                    ArrayList<ArticleBean> newsList = new ArrayList<>();
                    ArticleBean[] newsArray = (ArticleBean[]) msg.getData().getSerializable("news");
                    if (newsArray != null && newsArray.length > 0) {
                        newsList.addAll(Arrays.asList(newsArray));
                        // The cursor is moved here in the callback, before handler2 has shown the
                        // rows.
                        lastItemTime = newsArray[newsArray.length - 1].getShoucTime();
                    }
                    Message msg2 = Message.obtain();
                    msg2.what = 1;
                    msg2.arg1 = 2;
                    Bundle data = new Bundle();
                    data.putSerializable("newslist", newsList);
                    msg2.setData(data);
                    handler2.sendMessage(msg2);
                }

            }

            @Override
            public void setNetError(String msg) {
                handler2.sendEmptyMessage(4);
            }

            @Override
            public void setError(String msg) {
                handler2.sendEmptyMessage(4);
            }

            @Override
            public void setFaild(int whatAction, Response<BaseBean> response, int responseCode) {

            }
        }, memcard, lastItemTime);
    }


}
