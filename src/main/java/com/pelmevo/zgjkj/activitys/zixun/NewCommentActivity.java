/*
 * Shows the paged comment list for one news item, chosen by the "newId" intent extra, and lets the
 * user post, reply to, expand and delete comments. Every network callback and comment-dialog
 * result is turned into a Message on commentHandler, and its what code picks the branch: 1 for a
 * comment page, -1 for a failed load, 2 for a deletion, 3 for a new comment, 4 for a reply, and 5
 * or 6 for error toasts. loadComments sends pageIndex + 1 and getTime. Scrolling near the end
 * increments pageIndex and appends the next page, while onRefreshData resets both values to load
 * the first page again. The commentLists field mirrors what the adapter shows, and the positions
 * stored on comment beans index into it. Leaving the screen returns result code 1001 with an
 * "isPinglun" flag.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.CommentAdapter;
import com.pelmevo.zgjkj.beans.ItemCommentBean;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.healthcare.app.request.ResponseHandler;
import com.healthcare.app.request.ApiRequests;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.DialogPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.ui.views.NewCommentDialogFragment;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.ExposureTracker;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.supperlike.AnimaClickListener;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeLayout;
import com.pelmevo.zgjkj.weight.supperlike.SuperLikeProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class NewCommentActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Set by loadComments and cleared by whatever message the handler receives next. While it is
     * true the scroll listener requests no further page.
     */
    private boolean isLoading = false;
    /**
     * Chooses whether the next what 1 page is appended to commentLists or replaces it. The scroll
     * listener sets it to true and only onRefreshData sets it back to false.
     */
    private boolean isAppending = false;

    private RelativeLayout parentLayout;
    private LinearLayout backLayout;
    private RelativeLayout inputLayout;
    private TextView commentButton, titleText, pushTimeText;
    private LoadingView loadingView;
    private View commentBar, footerView;
    private WaitingPop waitingPop;
    private DialogPop dialogPop;
    NewCommentDialogFragment commentDialog;
    FragmentManager fragmentManager;
    private TextView footerText;
    private com.yanzhenjie.loading.LoadingView footerLoadingView;

    private SuperLikeLayout superLikeLayout;
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Holds one inner list per comment group, with the top comment at index 0 and its replies
     * after it. Case 3 adds one-element groups and case 4 inserts replies at index 1. Bean
     * positions such as getPosition index this outer list.
     */
    private List<List<NewCommentBean.DatasBean>> commentLists;
    private CommentAdapter commentAdapter;

    private NewsDetailsBean.NewsDetailsData newsDetails;
    private Gson gson;

    /**
     * pageIndex is 0-based, but the request sends pageIndex + 1. replyPosition is the group index
     * recorded when a reply dialog opens, and case 4 uses it. loadedCount is the size of the last
     * page, and 20 means a full page.
     */
    private int newsId, pageIndex = 0, replyPosition, loadedCount;
    private long getTime = 0;
    /**
     * isDeleteMode is set just before a delete request. True means the whole group is deleted
     * (tv_delete) and false means a single reply is deleted (tv_delete2), and case 2 reads it when
     * the response arrives. hasMore becomes false once a page returns fewer than 20 groups.
     */
    private boolean isDeleteMode = false, hasMore = true;
    /**
     * The adapter position of the last row on screen, updated on every scroll callback and read
     * when scrolling stops.
     */
    private int lastVisibleItem = 0;
    private boolean isCommentPosted = false;//返回给上一页，是否评论过了

    @SuppressLint("HandlerLeak")
    private final Handler commentHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            isLoading = false;
            listView.removeFooterView(footerView);
            switch (msg.what) {
                case 1:
                    // The raw response JSON travels in the message Bundle under the "datas" key. A
                    // missing key skips all list handling, but the refresh still finishes.
                    String datas = msg.getData().getString("datas");
                    if (datas != null) {
                        if (gson == null)
                            gson = new Gson();
                        NewCommentBean commentBean = gson.fromJson(
                                datas.toString(), NewCommentBean.class);
                        if (commentBean != null) {
                            // When the article forbids comments, the input bar is hidden, no-data
                            // state 23 is shown and the method returns here. This path skips the
                            // finishRefresh call at the end.
                            if (commentBean.getArticle() != null) {//判断是否允许评论
                                if (!commentBean.getArticle().isCommable()) {
                                    commentBar.setVisibility(View.INVISIBLE);
                                    loadingView.setNoData(23);
                                    loadingView.setLoadingViewState(3);
                                    return;
                                } else {
                                    commentBar.setVisibility(View.VISIBLE);
                                }
                            }
                            // Only the first page rebuilds newsDetails from the article block.
                            // Every comment-dialog opener needs newsDetails, and opening the input
                            // bar does nothing while it is null. parseInt throws
                            // NumberFormatException if the article id is not numeric.
                            if (pageIndex == 0) {
                                // refreshing is not declared in this class. Here it is cleared,
                                // after unloading pooled sounds, once a first page arrives.
                                if (refreshing) {
                                    SoundPoolManager.getInstance().unloadSounds();
                                    refreshing = false;
                                }
                                if (commentBean.getArticle() != null) {
                                    newsDetails = new NewsDetailsBean.NewsDetailsData();
                                    newsDetails.setNewsid(Integer.parseInt(commentBean.getArticle().getId()));
                                    newsDetails.setTitle(commentBean.getArticle().getTitle());
                                    newsDetails.setImageurl(commentBean.getArticle().getShareImg());
                                    newsDetails.setShorturl(commentBean.getArticle().getShareUrl());
                                }
                            }
                            // A non-zero code leaves the list, the paging state and the footer
                            // untouched.
                            if (commentBean.getCode() == 0) {
                                if (commentBean.getArticle() != null) {
                                    titleText.setText(commentBean.getArticle().getTitle());
                                    pushTimeText.setText(commentBean.getArticle().getPublishedtimestr());
                                }

                                // The server's fetch time is sent back with the next page request,
                                // so later pages line up with the first one. onRefreshData resets it
                                // to 0.
                                getTime = commentBean.getGettime();
                                List<List<NewCommentBean.DatasBean>> pageComments = commentBean.getDatas();
                                // Example: 20 groups are already held and the next page brings 20
                                // more, so commentLists grows to 40 and the adapter gets just the
                                // new page with append set to true. If commentLists is still null,
                                // the page replaces it even when appending.
                                if (isAppending && commentLists != null && pageComments != null) {
                                    commentLists.addAll(pageComments);
                                } else {
                                    commentLists = pageComments;
                                }
                                // An empty or missing page switches the button to the "grab the
                                // sofa" text and the loading view to the no-data state. Its
                                // listener is replaced so that tapping it opens the comment dialog
                                // instead of reloading.
                                if (pageComments != null && pageComments.size() > 0) {
                                    commentAdapter.setComments(pageComments, isAppending);
                                    loadingView.setVisibility(View.GONE);
                                    commentButton.setText("我要点评");
                                } else {
                                    commentButton.setText("抢沙发");
                                    loadingView.setNoData(2);
                                    loadingView.setLoadingViewState(3);
                                    loadingView
                                            .setLoadingListener(new LoadingView.LoadingViewListener() {

                                                @Override
                                                public void load() {
                                                    // Does the same as tapping the input bar: it reuses
                                                    // or creates the dialog fragment and its waiting
                                                    // popup, marks the dialog as a new comment rather
                                                    // than a reply, and shows it only if it is not
                                                    // already added.
                                                    if (newsDetails != null && commentHandler != null) {
                                                        if (fragmentManager == null) {
                                                            fragmentManager = getSupportFragmentManager();
                                                        }
                                                        if (commentDialog == null) {
                                                            commentDialog = new NewCommentDialogFragment(NewCommentActivity.this, newsDetails, commentHandler);
                                                        }
                                                        if (waitingPop == null) {
                                                            waitingPop = new WaitingPop(NewCommentActivity.this);
                                                        }
                                                        commentDialog.setWaitingpop(waitingPop);
                                                        commentDialog.isReply(false);
                                                        hideKeyboard();
                                                        if (!commentDialog.isAdded()) {
                                                            commentDialog.show(fragmentManager, "custom1");
                                                        }
                                                    }
                                                }
                                            });
                                }

                                // Page-size rule: fewer than 20 groups means the last page.
                                // Example: 7 groups set hasMore to false and show the footer with
                                // the end text and no spinner. Exactly 20 keep hasMore true, and
                                // the footer is not added here; the scroll listener adds it when
                                // it requests the next page.
                                loadedCount = pageComments != null ? pageComments.size() : 0;
                                if (loadedCount < 20) {
                                    hasMore = false;
                                    listView.addFooterView(footerView);
                                    if (footerText != null) {
                                        footerText.setText("没有更多数据了");
                                    }
                                    if (footerLoadingView != null) {
                                        footerLoadingView.setVisibility(View.GONE);
                                    }
                                } else {
                                    hasMore = true;
                                    if (footerText != null) {
                                        footerText.setText("正在加载");
                                    }
                                    if (footerLoadingView != null) {
                                        footerLoadingView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }

                    }
                    break;

                case -1:
                    // A failed load shows the reload state. Tapping it then runs whichever loading
                    // listener is installed: refresh from initListeners, or the comment-dialog
                    // opener if an empty page replaced it.
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(-2);

                    break;
                case 2://删除评论
                    // msg.obj is the tapped bean. A group delete removes index getPosition from
                    // both commentLists and the adapter. A reply delete changes only the adapter,
                    // through getPosition3 and getPosition2, so commentLists keeps the reply.
                    if (isDeleteMode) {
                        NewCommentBean.DatasBean comment = (NewCommentBean.DatasBean) msg.obj;
                        commentLists.remove(comment.getPosition());
                        commentAdapter.removeGroup(comment.getPosition());
                        Toast.makeText(NewCommentActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        NewCommentBean.DatasBean comment = (NewCommentBean.DatasBean) msg.obj;
                        commentAdapter.removeReply(comment.getPosition3(), comment.getPosition2());
                        Toast.makeText(NewCommentActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    }
                    // Puts the footer back after its removal at the top of dispatchMessage.
                    listView.addFooterView(footerView);
                    // When no group remains, the screen switches to the empty state with the same
                    // dialog-opening listener as an empty first page.
                    if (commentLists.size() <= 0) {
                        commentButton.setText("抢沙发");
                        loadingView.setNoData(2);
                        loadingView.setLoadingViewState(3);
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {

                            @Override
                            public void load() {
                                if (newsDetails != null && commentHandler != null) {
                                    if (fragmentManager == null) {
                                        fragmentManager = getSupportFragmentManager();
                                    }
                                    if (commentDialog == null) {
                                        commentDialog = new NewCommentDialogFragment(NewCommentActivity.this, newsDetails, commentHandler);
                                    }
                                    if (waitingPop == null) {
                                        waitingPop = new WaitingPop(NewCommentActivity.this);
                                    }
                                    commentDialog.setWaitingpop(waitingPop);
                                    commentDialog.isReply(false);
                                    hideKeyboard();
                                    if (!commentDialog.isAdded()) {
                                        commentDialog.show(fragmentManager, "custom1");
                                    }
                                }
                            }
                        });
                    }
                    // Closes the waiting popup that the delete confirmation showed.
                    if (waitingPop != null) {
                        waitingPop.close();
                    }
                    break;
                case 3://我要点评
                    // The new comment from ItemCommentBean is copied into a fresh DatasBean and
                    // becomes a one-element group at index 0, so it appears first. The full list
                    // is then handed to the adapter with append set to false.
                    String datas1 = msg.getData().getString("datas");
                    if (datas1 != null) {
                        if (gson == null)
                            gson = new Gson();
                        ItemCommentBean ic = gson.fromJson(datas1,
                                ItemCommentBean.class);
                        if (ic != null) {
                            int code = ic.getCode();
                            String errorMsg = ic.getErrorMsg();
                            if (code == 0) {
                                ToastUtils.showToast(NewCommentActivity.this, "评论成功");
                                //积分变化
                                int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                                String scoreTitle = msg.getData().getString("scoreTitle");
                                int UIType = msg.getData().getInt("UIType", -1);
                                IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);

                                List<List<NewCommentBean.DatasBean>> newsList = new ArrayList<>();
                                List<NewCommentBean.DatasBean> newsList2 = new ArrayList<>();
                                NewCommentBean.DatasBean dd = new NewCommentBean.DatasBean();
                                dd.setContent(ic.getDatas().getContent());
                                dd.setHeadimg(ic.getDatas().getHeadimg());
                                if (UserSession.getInstance().isLogined()) {
                                    dd.setVip(UserSession.getInstance().getVipLevel());
                                }
                                dd.setNickname(ic.getDatas().getNickname());
                                dd.setProperty(ic.getDatas().getProperty());
                                dd.setCtime(ic.getDatas().getCtime());
                                dd.setPublishedtimestr(ic.getDatas().getPublishedtimestr());
                                dd.setId(ic.getDatas().getId());
                                // The bean's status field takes the response's support value.
                                dd.setStatus(ic.getDatas().getSupport());
                                dd.setMemcard(ic.getDatas().getMemcard());
                                dd.setReviewer(ic.getDatas().getReviewer());
                                newsList2.add(0, dd);
                                newsList.add(0, newsList2);
                                // If commentLists is still null, the new group is not stored and
                                // the adapter receives null.
                                if (commentLists != null) {
                                    commentLists.addAll(0, newsList);
                                }
                                commentAdapter.setComments(commentLists, false);
                                listView.addFooterView(footerView);
                                commentButton.setText("我要点评");
                                loadingView.setVisibility(View.GONE);

                                isCommentPosted = true;
                            } else {
                                ToastUtils.showToast(NewCommentActivity.this, errorMsg);
                            }
                        }
                    } else {
                        ToastUtils.showToast(NewCommentActivity.this, "评论失败");
                    }

                    // Drops the fragment so the next opener builds a fresh dialog.
                    if (commentDialog != null) {
                        commentDialog = null;
                    }
                    break;
                case 4://回复别人评论
                    // Handles a reply posted to the group at replyPosition, which ll_reply or
                    // ll_reply_list set before the dialog opened.
                    String datas2 = msg.getData().getString("datas");
                    if (datas2 != null) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        ItemCommentBean ic = gson.fromJson(datas2.toString(),
                                ItemCommentBean.class);
                        if (ic != null) {
                            int code = ic.getCode();
                            String errorMsg = ic.getErrorMsg();
                            if (code == 0) {
                                ToastUtils.showToast(NewCommentActivity.this, "回复成功");
                                //积分变化
                                int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                                String scoreTitle = msg.getData().getString("scoreTitle");
                                int UIType = msg.getData().getInt("UIType", -1);
                                IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, UIType);

                                List<NewCommentBean.DatasBean> newsList2;

                                // The group is changed in place. add(1) puts the newest reply
                                // directly under the top comment and needs the group to hold at
                                // least one element. The remove and re-add at the same index keep
                                // the outer order unchanged.
                                newsList2 = commentLists.get(replyPosition);
                                if (newsList2 != null) {
                                    NewCommentBean.DatasBean dd = new NewCommentBean.DatasBean();
                                    dd.setContent(ic.getDatas().getContent());
                                    dd.setHeadimg(ic.getDatas().getHeadimg());
                                    if (UserSession.getInstance().isLogined()) {
                                        dd.setVip(UserSession.getInstance().getVipLevel());
                                    }
                                    dd.setNickname(ic.getDatas().getNickname());
                                    dd.setProperty(ic.getDatas().getProperty());
                                    dd.setAtNickname(ic.getDatas().getAtNickname());
                                    dd.setCtime(ic.getDatas().getCtime());
                                    dd.setPublishedtimestr(ic.getDatas().getPublishedtimestr());
                                    dd.setId(ic.getDatas().getId());
                                    dd.setStatus(ic.getDatas().getSupport());
                                    dd.setMemcard(ic.getDatas().getMemcard());
                                    dd.setReviewer(ic.getDatas().getReviewer());

                                    newsList2.add(1, dd);
                                    commentLists.remove(replyPosition);
                                    commentLists.add(replyPosition, newsList2);
                                    commentAdapter.notifyDataSetChanged();
                                    listView.addFooterView(footerView);
                                }
                            } else {
                                ToastUtils.showToast(NewCommentActivity.this, errorMsg);
                            }
                        }

                    } else {
                        ToastUtils.showToast(NewCommentActivity.this, "回复评论失败");
                    }
                    // Drops the dialog as case 3 does, so a later reply or comment starts from a
                    // new fragment.
                    if (commentDialog != null) {
                        commentDialog = null;
                    }
                    break;
                // A delete whose response code is not 0, or whose request fails, arrives here. The
                // error message is shown and the waiting popup is closed.
                case 5:
                    String errorMsg = msg.getData().getString("errorMsg");
                    Toast.makeText(NewCommentActivity.this, errorMsg,
                            Toast.LENGTH_SHORT).show();
                    if (waitingPop != null) {
                        waitingPop.close();
                    }
                    break;
                case 6:
                    // Unlike case 5, this only shows a toast with the application context and
                    // leaves the waiting popup open.
                    String errorMsg2 = msg.getData().getString("errorMsg");
                    Toast.makeText(getApplicationContext(), errorMsg2,
                            Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Ends the pull-to-refresh animation for every branch that did not return early.
            refreshLayout.finishRefresh();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_comment);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("评论列表页面");
        newsId = getIntent().getIntExtra("newId", 0);
        initViews();
        initListeners();
        loadComments();
    }

    /**
     * Finds the views, adds a LoadingView in code on top of parentLayout, inflates the footer once
     * for reuse, and attaches the adapter. The loading listener set here is replaced by the one in
     * initListeners before any user input.
     */
    private void initViews() {
        commentBar = findViewById(R.id.activity_pinglun_bar);
        //超赞特效
        superLikeLayout = (SuperLikeLayout) findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(SuperLikeProvider.create(this));
        titleText = (TextView) findViewById(R.id.tv_title);
        pushTimeText = (TextView) findViewById(R.id.tv_pushtime);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(refreshListener);
        initTitleBar();
        dialogPop = new DialogPop(NewCommentActivity.this);

        parentLayout = (RelativeLayout) findViewById(R.id.parent);
        inputLayout = (RelativeLayout) findViewById(R.id.layout_pinglun_bar_input_rl);
        commentButton = (TextView) findViewById(R.id.tv_pinglun_d);
        listView = (ListView) findViewById(R.id.pull_refresh_list);
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setNoData(2);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {

            @Override
            public void load() {
                if (newsDetails != null) {
                    if (fragmentManager == null) {
                        fragmentManager = getSupportFragmentManager();
                    }
                    if (commentDialog == null) {
                        commentDialog = new NewCommentDialogFragment(NewCommentActivity.this, newsDetails, commentHandler);
                    }
                    if (waitingPop == null) {
                        waitingPop = new WaitingPop(NewCommentActivity.this);
                    }
                    commentDialog.setWaitingpop(waitingPop);
                    commentDialog.isReply(false);
                    hideKeyboard();
                    if (!commentDialog.isAdded()) {
                        commentDialog.show(fragmentManager, "custom1");
                    }
                }
            }
        });

        parentLayout.addView(loadingView);

        // The footer is inflated without a parent because the handler and the scroll listener add
        // it to, and remove it from, the ListView themselves.
        footerView = LayoutInflater.from(NewCommentActivity.this).inflate(R.layout.layout_loading_footer, null);
        footerText = (TextView) footerView.findViewById(R.id.tv_buttom_text);
        footerLoadingView = (com.yanzhenjie.loading.LoadingView) footerView.findViewById(R.id.loading_view);
        int hintColor = ContextCompat.getColor(this, R.color.viceo_desc_press_dwon);
        // The same hint color is used for all three spinner circles.
        footerLoadingView.setCircleColors(hintColor, hintColor, hintColor);
        footerLoadingView.setVisibility(View.VISIBLE);
        // onClick reads a DatasBean from the view tag for row ids such as rl_open, ll_reply and
        // tv_delete, so the adapter's row views have to carry those tags.
        commentAdapter = new CommentAdapter(this, this);

        //赞动画
        commentAdapter.setSupportListener(new AnimaClickListener() {
            @Override
            public void onAnimaStart(View view) {
                //赞
                ExposureTracker.getInstance().showLike(true, view, NewCommentActivity.this, superLikeLayout);

            }

            @Override
            public void onAnimaEnd(View view) {
                //取消赞
                ExposureTracker.getInstance().cancelLike();
            }
        });

        listView.setAdapter(commentAdapter);
    }

    /**
     * Must run before initListeners, which sets a click listener on backLayout.
     */
    public void initTitleBar() {
        ((TextView) findViewById(R.id.title)).setText("评论");
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
    }

    @Override
    public void onRefreshData() {
        pageIndex = 0;
        isAppending = false;
        getTime = 0;
        loadComments();
    }

    public void refresh() {
        // autoRefresh is posted so it runs after the current message, which lets the layout show
        // its refresh header. The data load below starts at once.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
        onRefreshData();
    }

    private void initListeners() {
        backLayout.setOnClickListener(this);
        inputLayout.setOnClickListener(this);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                refresh();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (isLoading) {
                    return;
                }
                int endsListViitem = commentAdapter.getCount() - 1;
                if (scrollState == 0) {
                    if (lastVisibleItem > endsListViitem - 10 && hasMore
                            && loadedCount == 20) {
                        isAppending = true;
                        listView.addFooterView(footerView);
                        pageIndex++;
                        loadComments();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                // Pull-to-refresh is enabled only while the first row is at the top, so a downward
                // drag elsewhere scrolls the list.
                refreshLayout.setEnabled(firstVisibleItem == 0);
            }
        });
    }

    /**
     * Results arrive as what = 1 on commentHandler. Network errors, server failures and other
     * errors all become -1.
     */
    private void loadComments() {
        // Raising isLoading before the request stops the scroll listener from firing a duplicate
        // page request. The last arguments are the news id, the server time from the previous page
        // and the 1-based page number.
        isLoading = true;
        ApiRequests.loadNewsComments(NewCommentActivity.this,
                new ResponseHandler(NewCommentActivity.this, commentHandler) {
                    @Override
                    public void setNetError(String msg) {
                        commentHandler.sendEmptyMessage(-1);
                    }

                    @Override
                    public void setFaild(int code, Response<BaseBean> rep, int what) {
                        commentHandler.sendEmptyMessage(-1);
                    }

                    @Override
                    public void setError(String msg) {
                        commentHandler.sendEmptyMessage(-1);
                    }

                    @Override
                    public void setData(Message msg) {
                        // A null message sends nothing to the handler, so isLoading stays set.
                        if (msg != null) {
                            msg.what = 1;
                            commentHandler.sendMessage(msg);
                        }
                    }
                }, newsId, getTime, pageIndex + 1);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isPinglun", isCommentPosted);
            intent.putExtras(bundle);
            setResult(1001, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
			case R.id.back_layout:

				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putBoolean("isPinglun",isCommentPosted);
				intent.putExtras(bundle);
				setResult(1001,intent);
				finish();

				break;
			case R.id.layout_pinglun_bar_input_rl:
				// Nothing opens until a first page has produced newsDetails.
				if (newsDetails != null) {
					if (fragmentManager == null) {
						fragmentManager = getSupportFragmentManager();
					}
					if (commentDialog == null) {
						commentDialog = new NewCommentDialogFragment(NewCommentActivity.this, newsDetails, commentHandler);
					}
					if (waitingPop == null) {
						waitingPop = new WaitingPop(NewCommentActivity.this);
					}
					commentDialog.setWaitingpop(waitingPop);
					commentDialog.isReply(false);
					hideKeyboard();
					if(!commentDialog.isAdded()){
						commentDialog.show(fragmentManager, "custom1");
					}
				}
				break;
			// Passes the current expanded flag to the adapter and then inverts the flag stored on
			// the bean. Example: isCheck false calls setExpanded(false, position) and the bean
			// becomes true.
			case R.id.rl_open:
				NewCommentBean.DatasBean commentData = (NewCommentBean.DatasBean) view.getTag();
				boolean isOpen = commentData.isCheck();
				int position = commentData.getPosition();
				if (isOpen) {
					commentAdapter.setExpanded(isOpen, position);
					commentData.setCheck(false);
				} else {
					commentAdapter.setExpanded(isOpen, position);
					commentData.setCheck(true);
				}
				break;
			case R.id.ll_reply:
				// Stores the group index for case 4, then shows the dialog and passes it the
				// target comment through shows.
				NewCommentBean.DatasBean data = (NewCommentBean.DatasBean) view.getTag();
				replyPosition = data.getPosition();
				if (fragmentManager == null) {
					fragmentManager = getSupportFragmentManager();
				}
				if (commentDialog == null) {
					commentDialog = new NewCommentDialogFragment(NewCommentActivity.this, newsDetails, commentHandler);
				}
				if (waitingPop == null) {
					waitingPop = new WaitingPop(NewCommentActivity.this);
				}
				commentDialog.setWaitingpop(waitingPop);
				hideKeyboard();
				commentDialog.show(fragmentManager, "custom2");
				commentDialog.shows(parentLayout, data, 0);

				break;
			case R.id.ll_reply_list:
				// Does the same as ll_reply, but for a click inside the reply list.
				NewCommentBean.DatasBean datas = (NewCommentBean.DatasBean) view.getTag();
				replyPosition = datas.getPosition();
				if (fragmentManager == null) {
					fragmentManager = getSupportFragmentManager();
				}
				if (commentDialog == null) {
					commentDialog = new NewCommentDialogFragment(NewCommentActivity.this, newsDetails, commentHandler);
				}
				if (waitingPop == null) {
					waitingPop = new WaitingPop(NewCommentActivity.this);
				}
				commentDialog.setWaitingpop(waitingPop);
				hideKeyboard();
				commentDialog.show(fragmentManager, "custom3");
				commentDialog.shows(parentLayout, datas, 0);
				break;
			case R.id.tv_delete:
				// Deletes a whole comment group. isDeleteMode is a single field, so the delete
				// type tapped last decides how case 2 removes the item.
				isDeleteMode = true;
				if (dialogPop == null) {
					dialogPop = new DialogPop(NewCommentActivity.this);
				}
				if (waitingPop == null) {
					waitingPop = new WaitingPop(NewCommentActivity.this);
				}
				final NewCommentBean.DatasBean comment = (NewCommentBean.DatasBean) view.getTag();
				dialogPop.setTitle("提示");
				dialogPop.setContent("点击确定删除该评论");
				dialogPop.setupListener(new DialogPop.DialogPopListener() {

					@Override
					public void onOkClick() {
						dialogPop.close();
						waitingPop.show(parentLayout);
						ApiRequests.loadComment(NewCommentActivity.this, new ResponseHandler(NewCommentActivity.this, commentHandler) {

							@Override
							public void setData(Message msg) {
								// A non-zero server code is passed on as what 5. On success the
								// message becomes what 2 and carries the tapped bean for removal.
								if (msg.getData().getInt("code") != 0) {
									msg.what = 5;
								} else {
									msg.what = 2;
									msg.obj = comment;
								}
								commentHandler.sendMessage(msg);
							}

							@Override
							public void setFaild(int code, Response<BaseBean> rep, int what) {
							}

							@Override
							public void setNetError(String errorMsg) {
								// Builds a what 5 message with fixed "delete failed" text, so case
								// 5 shows it and closes the waiting popup.
								Message failMsg = commentHandler.obtainMessage(5);
								failMsg.getData().putString("errorMsg", "删除失败");
								commentHandler.sendMessage(failMsg);
							}

							@Override
							public void setError(String errorMsg) {
								// Generic errors take the same path as network errors.
								setNetError(errorMsg);
							}
						}, Integer.valueOf(comment.getId()));
					}

					@Override
					public void onCancleClick() {
						dialogPop.close();
					}
				});
				dialogPop.show(parentLayout);
				break;

			case R.id.tv_delete2:
				// Deletes a single reply. With isDeleteMode false, case 2 removes the reply
				// through the adapter's getPosition3 and getPosition2 indexes.
				isDeleteMode = false;
				if (dialogPop == null) {
					dialogPop = new DialogPop(NewCommentActivity.this);
				}
				if (waitingPop == null) {
					waitingPop = new WaitingPop(NewCommentActivity.this);
				}
				final NewCommentBean.DatasBean comment2 = (NewCommentBean.DatasBean) view.getTag();
				dialogPop.setTitle("提示");
				dialogPop.setContent("点击确定删除该评论");
				dialogPop.setupListener(new DialogPop.DialogPopListener() {

					@Override
					public void onOkClick() {
						dialogPop.close();
						waitingPop.show(parentLayout);
						ApiRequests.loadComment(NewCommentActivity.this, new ResponseHandler(NewCommentActivity.this, commentHandler) {

							@Override
							public void setData(Message msg) {
								// The same response mapping as the group delete, but it carries
								// the reply's bean.
								if (msg.getData().getInt("code") != 0) {
									msg.what = 5;
								} else {
									msg.what = 2;
									msg.obj = comment2;
								}
								commentHandler.sendMessage(msg);
							}

							@Override
							public void setFaild(int code, Response<BaseBean> rep, int what) {
							}

							@Override
							public void setNetError(String errorMsg) {
								Message failMsg = commentHandler.obtainMessage(5);
								failMsg.getData().putString("errorMsg", "删除失败");
								commentHandler.sendMessage(failMsg);
							}

							@Override
							public void setError(String errorMsg) {
								setNetError(errorMsg);
							}
						}, Integer.valueOf(comment2.getId()));
					}

					@Override
					public void onCancleClick() {
						dialogPop.close();
					}
				});

				dialogPop.show(parentLayout);
				break;
		}
    }

    @Override
    protected void onDestroy() {
        // Only the dialog reference is dropped here. Messages still pending on commentHandler are
        // left in the queue.
        super.onDestroy();
        if (commentDialog != null) {
            commentDialog = null;
        }
    }
}
