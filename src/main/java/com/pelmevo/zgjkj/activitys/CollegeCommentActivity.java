/*
 * Shows the comment list for the article whose id comes in the "newId" extra, loading it in pages
 * and letting the user post, reply to, delete, like and expand comments. Every network result,
 * plus the post and reply results from the comment dialog that receives the same handler, goes to
 * one Handler keyed on Message.what. That handler parses the JSON, updates the comments list and
 * the adapter, re-adds the list footer where needed and ends the pull-to-refresh. The paging
 * fields are shared by the scroll listener, getCommentData and the handler, and a refresh resets
 * them to the first page.
 */
package com.pelmevo.zgjkj.activitys;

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
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.adapters.CommentAdapter;
import com.pelmevo.zgjkj.beans.ItemCommentBean;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.beans.NewCommentBean.DatasBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean.NewsDetailsData;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.loading.LoadingView.LoadingViewListener;
import com.pelmevo.zgjkj.ui.pop.DialogPop;
import com.pelmevo.zgjkj.ui.pop.DialogPop.DialogPopListener;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.ui.views.NewCommentDialogFragment;
import com.pelmevo.zgjkj.utils.ExposureTracker;
import com.pelmevo.zgjkj.utils.IntegralHelper;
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

/**
 * The activity is its own click listener for the title bar and the input bar, and it is passed to
 * CommentAdapter so that row buttons land in onClick with their DatasBean in the view tag.
 */
@SuppressLint("DefaultLocale")
public class CollegeCommentActivity extends BaseActivity implements OnClickListener {
    private LinearLayout backButton;

    /**
     * Label of the input bar: "我要点评" while comments exist and "抢沙发" when the list is empty.
     */
    private TextView commentButtonText;
    private ListView commentListView;
    private LoadingView commentLoadingView;
    /**
     * Footer row that is removed from and added back to the ListView as loads finish; it shows
     * either a spinner with "正在加载" or the "没有更多数据了" text.
     */
    private View commentLoadingMoreView;
    private TextView commentLoadingMoreText;
    private com.yanzhenjie.loading.LoadingView commentAnimLoadingView;

    private CommentAdapter commentAdapter;
    /**
     * Every loaded group, in the adapter's order. Each inner list is a root comment at index 0,
     * followed by its replies.
     */
    private List<List<DatasBean>> comments;
    /**
     * Confirmation dialog used by both delete buttons; its listener is replaced on each delete
     * click so the callback captures that row's bean.
     */
    private DialogPop dialogPop;
    /**
     * Created lazily, shown while a delete request runs and closed by handler cases 2 and 5; it is
     * also handed to the comment dialog.
     */
    private WaitingPop waitingPop;
    private RelativeLayout parentLayout, inputLayout;
    private Gson gson;
    /**
     * Created lazily by each dialog opener and set back to null after a post or reply result, so
     * the next open builds a new dialog.
     */
    NewCommentDialogFragment dialogFragment = null;
    FragmentManager fragmentManager;

    // 数据参数
    private int newId;
    /**
     * Zero-based page counter; the request sends pageindex + 1, so the first load asks for page 1.
     * In the handler, a value of 0 marks a first-page result.
     */
    private int pageindex;
    /**
     * Value returned by the server with each page and sent back with the next request; a refresh
     * resets it to 0.
     */
    private long gettime;
    /**
     * Index in comments of the group being replied to, set by the reply clicks and read by handler
     * case 4.
     */
    private int replypage;
    /**
     * True while a page request is in flight; the scroll listener ignores idle events until the
     * handler clears it.
     */
    private boolean isLoading;
    /**
     * True when the current request came from scrolling to the end, so the handler appends the
     * page to comments instead of replacing it.
     */
    private boolean pullup;
    /**
     * Records which delete button was pressed last; handler case 2 reads it to remove either a
     * whole group or one reply.
     */
    private boolean isDeletComment;
    /**
     * More pages are requested only while ismore is true and the last page held exactly 20 groups.
     */
    private boolean ismore = true;
    /**
     * Number of groups in the last loaded page, not a count of replies.
     */
    private int replycount;
    /**
     * Last visible adapter position, kept up to date by onScroll and compared against the adapter
     * size when scrolling stops.
     */
    private int lastitem;
    /**
     * Set only when a new comment is posted successfully, and returned to the caller in the
     * activity result.
     */
    private boolean isPinglun;
    /**
     * Built from the first page's article data; every dialog opener except the two reply clicks
     * requires it to be non-null, so those openers do nothing until the first page has arrived.
     */
    private NewsDetailsData newsReferData;

    // 刷新
    private SmartRefreshLayout refreshLayout;
    // 点赞动画
    private SuperLikeLayout superLikeLayout;
    /**
     * Comment input bar, hidden when the article does not allow comments.
     */
    private View viewCommentBar;
    private TextView tv_title, tv_pushtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_comment);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("评论列表页面");

        // Views must be found before listeners are attached to them, and the first load then
        // starts with pageindex 0 and gettime 0.
        newId = getIntent().getIntExtra("newId", 0);
        initViews();
        addLinsers();
        getCommentData();
    }


    private void initViews() {
        viewCommentBar = findViewById(R.id.activity_pinglun_bar);
        superLikeLayout = (SuperLikeLayout) findViewById(R.id.super_like_layout);
        superLikeLayout.setProvider(SuperLikeProvider.create(this));
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_pushtime = (TextView) findViewById(R.id.tv_pushtime);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(refreshListener);
        initTitleBar();
        dialogPop = new DialogPop(this);

        parentLayout = (RelativeLayout) findViewById(R.id.parent);

        inputLayout = (RelativeLayout) findViewById(R.id.layout_pinglun_bar_input_rl);
        commentButtonText = (TextView) findViewById(R.id.tv_pinglun_d);

        commentListView = (ListView) findViewById(R.id.pull_refresh_list);

        // Full-area state view, created in its loading state and added on top of parentLayout; it
        // hides once a non-empty page arrives.
        commentLoadingView = new LoadingView(this);
        commentLoadingView.setLoadingViewState(1);
        commentLoadingView.setNoData(2);
        // In this listener, a load request opens the new-comment dialog when the article data is
        // known; addLinsers later calls setLoadingListener again with a refresh listener.
        commentLoadingView.setLoadingListener(new LoadingViewListener() {
            @Override
            public void load() {
                if (newsReferData != null) {
                    if (fragmentManager == null) {
                        fragmentManager = getSupportFragmentManager();
                    }
                    if (dialogFragment == null) {
                        dialogFragment = new NewCommentDialogFragment(CollegeCommentActivity.this, newsReferData, handler);
                    }
                    if (waitingPop == null) {
                        waitingPop = new WaitingPop(CollegeCommentActivity.this);
                    }
                    dialogFragment.setWaitingpop(waitingPop);
                    dialogFragment.isReply(false);
                    hideKeyboard();
                    // DialogFragment.show adds the fragment, and adding a fragment that is already
                    // attached throws, so a second tap while the dialog is open does nothing.
                    if (!dialogFragment.isAdded()) {
                        dialogFragment.show(fragmentManager, "custom1");
                    }
                }
            }
        });
        parentLayout.addView(commentLoadingView);

        // Inflated without a parent because the ListView attaches it as a footer, and the same
        // instance is removed and added again as loads finish.
        commentLoadingMoreView = LayoutInflater.from(this).inflate(R.layout.layout_loading_footer, null);
        commentLoadingMoreText = (TextView) commentLoadingMoreView.findViewById(R.id.tv_buttom_text);
        commentAnimLoadingView = (com.yanzhenjie.loading.LoadingView) commentLoadingMoreView.findViewById(R.id.loading_view);
        // The loading circles use one color for all three dots.
        int color = ContextCompat.getColor(this, R.color.viceo_desc_press_dwon);
        commentAnimLoadingView.setCircleColors(color, color, color);
        commentAnimLoadingView.setVisibility(View.VISIBLE);

        // The activity is passed as the click listener, so delete, reply and expand taps inside
        // rows arrive in onClick.
        commentAdapter = new CommentAdapter(this, this);
        // Like animation: the start callback draws into superLikeLayout and the end callback stops
        // it.
        commentAdapter.setSupportListener(new AnimaClickListener() {
            @Override
            public void onAnimaStart(View view) {
                ExposureTracker.getInstance().startLike(true, view, CollegeCommentActivity.this, superLikeLayout);
            }

            @Override
            public void onAnimaEnd(View view) {
                ExposureTracker.getInstance().stopLike();
            }
        });
        commentListView.setAdapter(commentAdapter);
    }

    public void initTitleBar() {
        // The title TextView is looked up by a raw resource id rather than an R constant.
        TextView title = (TextView) findViewById(2131296321);
        title.setText("评论");
        backButton = (LinearLayout) findViewById(R.id.ll_back);
    }

    private void addLinsers() {
        backButton.setOnClickListener(this);
        inputLayout.setOnClickListener(this);
        // After this call, a retry on the loading view starts a full refresh from page 1.
        commentLoadingView.setLoadingListener(new LoadingViewListener() {
            @Override
            public void load() {
                startRefresh();
            }
        });
        commentListView.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // While a request is in flight, scroll events are ignored so pages are not
                // requested twice.
                if (isLoading) {
                    return;
                }

                int itemsLastIndex = commentAdapter.getCount() - 1; // 数据集最后一项的索引
                // 0 is AbsListView.OnScrollListener.SCROLL_STATE_IDLE, so the next-page check runs
                // only when the list stops.
                if (scrollState == 0) {// Adapter停止滚动
                    // Triggers when the last visible row is within the last ten adapter rows.
                    // Example: with 25 rows, itemsLastIndex is 24; lastitem 15 is greater than 14
                    // and loads, lastitem 14 does not.
                    if (lastitem > itemsLastIndex - 10) {
                        // A page of exactly 20 groups suggests more exist; a shorter page has
                        // already set ismore to false.
                        if (ismore && ismore != false && replycount == 20) {
                            pullup = true;
                            // Removing before adding keeps only one copy of the footer in the
                            // list.
                            commentListView.removeFooterView(commentLoadingMoreView);
                            commentListView.addFooterView(commentLoadingMoreView);
                            // Incremented before the request, so page 0 already loaded becomes a
                            // request for server page 2.
                            pageindex++;
                            getCommentData();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: first visible 3 with 8 visible rows gives lastitem 10.
                lastitem = firstVisibleItem + visibleItemCount - 1;// 最后显示
                // Pull-to-refresh is allowed only when the list is at its top, so a downward drag
                // in the middle scrolls the list instead.
                if (firstVisibleItem == 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }

            }

        });

    }

    /**
     * 获取评论数据
     */
    private void getCommentData() {
        // Marks the load as running before the request so the scroll listener won't start another
        // page.
        isLoading = true;
        // Sends newId, the stored gettime and the one-based page. Both failure callbacks become
        // message -1, and a successful message is relabelled 1 before it is posted.
        ApiRequests.loadNewsCommentsAlt(this, new ResponseHandler(this, handler) {
            @Override
            public void setNetError(String error) {
                handler.sendEmptyMessage(-1);
            }

            @Override
            public void setError(String error) {
                handler.sendEmptyMessage(-1);
            }

            @Override
            public void setData(Message message) {
                if (message != null) {
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void setFaild(int errorCode, Response<BaseBean> response, int flag) {}
        }, newId, gettime, pageindex + 1);

    }


    /**
     * Built with no Looper argument, so it uses the Looper of the thread that constructs the
     * activity. Overriding dispatchMessage sends every message straight into this switch.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // Each message first clears isLoading and drops the footer; the cases add the footer
            // back where needed, and the refresh animation is finished after the switch.
            isLoading = false;
            commentListView.removeFooterView(commentLoadingMoreView);// 移除加载更多的底部布局
            switch (msg.what) {
                case 1: // 获取评论数据
                    // The page JSON is carried in the bundle under "datas"; when it is missing
                    // nothing changes except the reset above and finishRefresh.
                    String datas = msg.getData().getString("datas");
                    if (datas == null) {
                        break;
                    }

                    // One Gson instance is created on first use and shared by cases 1, 3 and 4.
                    if (gson == null) {
                        gson = new Gson();
                    }
                    NewCommentBean newCommentBean = gson.fromJson(datas.toString(), NewCommentBean.class);
                    if (newCommentBean != null) {
                        if (newCommentBean.getArticle() != null) {
                            // When the article forbids comments, the input bar is hidden and the
                            // loading view shows an empty state with a different code.
                            if (!newCommentBean.getArticle().isCommable()) {
                                // 不允许评论
                                viewCommentBar.setVisibility(View.INVISIBLE);
                                commentLoadingView.setNoData(23);
                                commentLoadingView.setLoadingViewState(3);
                                // This path uses return, not break, so it finishes the refresh
                                // itself. The list, title and paging state are left untouched.
                                refreshLayout.finishRefresh();
                                return;
                            } else {
                                viewCommentBar.setVisibility(View.VISIBLE);
                            }
                        }
                        // First-page result: after a pull refresh the sounds are unloaded and the
                        // flag is cleared, then newsReferData is rebuilt. Integer.parseInt throws
                        // NumberFormatException if the article id is not numeric.
                        if (pageindex == 0) {
                            if (refreshing) {
                                SoundPoolManager.getInstance().unloadSounds();
                                refreshing = false;
                            }
                            newsReferData = new NewsDetailsData();
                            newsReferData.setNewsid(Integer.parseInt(newCommentBean.getArticle().getId()));
                            newsReferData.setTitle(newCommentBean.getArticle().getTitle());
                            newsReferData.setImageurl(newCommentBean.getArticle().getShareImg());
                            newsReferData.setShorturl(newCommentBean.getArticle().getShareUrl());
                        }
                        // When the code is not 0, the title, list and paging fields keep their
                        // current values.
                        if (newCommentBean.getCode() == 0) {
                            tv_title.setText(newCommentBean.getArticle().getTitle());
                            tv_pushtime.setText(newCommentBean.getArticle().getPublishedtimestr());
                            gettime = newCommentBean.getGettime();
                            // A page from scrolling is appended to comments, so this field holds
                            // every loaded group in the adapter's order; other loads replace it.
                            List<List<DatasBean>> page = newCommentBean.getDatas();
                            if (pullup && comments != null && page != null) {
                                comments.addAll(page);
                            } else {
                                comments = page;
                            }
                            // The adapter gets only this page together with pullup, while comments
                            // holds the combined list that delete and reply handling index into.
                            if (page != null && page.size() > 0) {
                                commentAdapter.setComments(page, pullup);
                                commentLoadingView.setVisibility(View.GONE);
                                commentButtonText.setText("我要点评");
                            } else {
                                commentButtonText.setText("抢沙发");
                                commentLoadingView.setNoData(2);
                                commentLoadingView.setLoadingViewState(3);
                                commentLoadingView.setLoadingListener(new LoadingViewListener() {
                                    @Override
                                    public void load() {
                                        if (newsReferData != null && handler != null) {
                                            if (fragmentManager == null) {
                                                fragmentManager = getSupportFragmentManager();
                                            }
                                            if (dialogFragment == null) {
                                                dialogFragment = new NewCommentDialogFragment(CollegeCommentActivity.this, newsReferData, handler);
                                            }
                                            if (waitingPop == null) {
                                                waitingPop = new WaitingPop(CollegeCommentActivity.this);
                                            }
                                            dialogFragment.setWaitingpop(waitingPop);
                                            dialogFragment.isReply(false);
                                            hideKeyboard();
                                            if (!dialogFragment.isAdded()) {
                                                dialogFragment.show(fragmentManager, "custom1");
                                            }
                                        }
                                    }
                                });
                            }
                            // Example: a page of 20 groups keeps ismore true and shows the
                            // spinner; a page of 7 sets ismore false and shows the no-more footer
                            // with the spinner hidden.
                            replycount = page == null ? 0 : page.size();
                            if (replycount < 20) {
                                ismore = false;
                                //添加View到listview
                                commentListView.addFooterView(commentLoadingMoreView);
                                if (commentAnimLoadingView != null) {
                                    commentAnimLoadingView.setVisibility(View.GONE);
                                }
                                if (commentLoadingMoreText != null) {
                                    commentLoadingMoreText.setText("没有更多数据了");
                                }
                            } else {
                                ismore = true;
                                if (commentLoadingMoreText != null) {
                                    commentLoadingMoreText.setText("正在加载");
                                }
                                if (commentAnimLoadingView != null) {
                                    commentAnimLoadingView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    break;
                case -1:// 网络出错
                    // Network failure: the state view switches to its reload state, and a retry
                    // then runs startRefresh.
                    commentLoadingView.setLoadingViewState(2);
                    commentLoadingView.setTvReloadtip(-2);
                    break;
                case 2:// 删除评论返回
                    // msg.obj is the DatasBean tagged on the clicked delete button. A root comment
                    // is removed by its group position from both comments and the adapter; a reply
                    // is removed through the adapter using getPosition3 and getPosition2.
                    if (isDeletComment) {
                        DatasBean comment = (DatasBean) msg.obj;
                        comments.remove(comment.getPosition());
                        commentAdapter.removeGroup(comment.getPosition());
                        Toast.makeText(CollegeCommentActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        DatasBean reply = (DatasBean) msg.obj;
                        commentAdapter.removeReply(reply.getPosition3(), reply.getPosition2());
                        Toast.makeText(CollegeCommentActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    }
                    commentListView.addFooterView(commentLoadingMoreView);
                    // Deleting a reply leaves the group count unchanged, so this empty state
                    // appears only after the last group is removed.
                    if (comments.size() <= 0) {
                        commentButtonText.setText("抢沙发");
                        commentLoadingView.setNoData(2);
                        commentLoadingView.setLoadingViewState(3);
                        commentLoadingView.setVisibility(View.VISIBLE);
                        commentLoadingView.setLoadingListener(new LoadingViewListener() {
                            @Override
                            public void load() {
                                if (newsReferData != null && handler != null) {
                                    if (fragmentManager == null) {
                                        fragmentManager = getSupportFragmentManager();
                                    }
                                    if (dialogFragment == null) {
                                        dialogFragment = new NewCommentDialogFragment(CollegeCommentActivity.this, newsReferData, handler);
                                    }
                                    if (waitingPop == null) {
                                        waitingPop = new WaitingPop(CollegeCommentActivity.this);
                                    }
                                    dialogFragment.setWaitingpop(waitingPop);
                                    dialogFragment.isReply(false);
                                    hideKeyboard();
                                    if (!dialogFragment.isAdded()) {
                                        dialogFragment.show(fragmentManager, "custom1");
                                    }
                                }
                            }
                        });
                    }
                    if (waitingPop != null) {//等待动画关闭
                        waitingPop.close();
                    }
                    break;
                case 3:// 发表评论返回
                    // Post result. The returned comment is copied into a new DatasBean and wrapped
                    // as a one-item group. That group is inserted at index 0 of comments, and the
                    // whole list is given to the adapter in replace mode.
                    String reusl = msg.getData().getString("datas");
                    if (reusl != null) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        ItemCommentBean item_comment = gson.fromJson(reusl.toString(), ItemCommentBean.class);
                        if (item_comment != null) {
                            int code = item_comment.getCode();
                            // Error text from the server, shown as a toast when code is not 0.
                            String TS = item_comment.getErrorMsg();
                            if (code == 0) {
                                ToastUtils.showToast(CollegeCommentActivity.this, "评论成功");
                                // Reward details come from the message bundle; the two int values
                                // default to -1 when missing, and all three are passed to
                                // IntegralHelper.
                                int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                                String scoreTitle = msg.getData().getString("scoreTitle");
                                int uiType = msg.getData().getInt("UIType", -1);
                                IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, uiType);

                                List<List<DatasBean>> com = new ArrayList<List<DatasBean>>();
                                List<DatasBean> com2 = new ArrayList<DatasBean>();
                                DatasBean com3 = new DatasBean();
                                com3.setContent(item_comment.getDatas().getContent());
                                com3.setHeadimg(item_comment.getDatas().getHeadimg());
                                // The VIP level is copied from the session only for a logged-in
                                // user; otherwise the bean keeps its default.
                                if (UserSession.getInstance().isLogined()) {
                                    com3.setVip(UserSession.getInstance().getVipLevel());
                                }
                                com3.setNickname(item_comment.getDatas().getNickname());
                                com3.setProperty(item_comment.getDatas().getProperty());
                                com3.setCtime(item_comment.getDatas().getCtime());
                                com3.setPublishedtimestr(item_comment.getDatas().getPublishedtimestr());
                                com3.setId(item_comment.getDatas().getId());
                                com3.setStatus(item_comment.getDatas().getSupport());
                                com3.setMemcard(item_comment.getDatas().getMemcard());
                                com3.setReviewer(item_comment.getDatas().getReviewer());
                                // The new comment is the group's root at index 0, with no replies
                                // yet.
                                com2.add(0, com3);

                                com.clear();
                                com.add(0, com2);
                                if (comments != null) {
                                    comments.addAll(0, com);
                                }
                                commentAdapter.setComments(comments, false);
                                commentListView.addFooterView(commentLoadingMoreView);
                                commentButtonText.setText("我要点评");
                                commentLoadingView.setVisibility(View.GONE);
                                isPinglun = true;
                            } else {
                                ToastUtils.showToast(CollegeCommentActivity.this, TS);
                            }
                        }
                    } else {
                        ToastUtils.showToast(CollegeCommentActivity.this, "评论失败");
                    }
                    // The dialog reference is dropped after every post result, success or not.
                    if (dialogFragment != null) {
                        dialogFragment = null;
                    }
                    break;
                case 4:// 回复评论
                    // Reply result. The new reply goes in at index 1 of group replypage, right
                    // after the root at 0, so the newest reply shows first. Example: [root, r1,
                    // r2] becomes [root, new, r1, r2].
                    String reusl1 = msg.getData().getString("datas");
                    if (reusl1 != null) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        ItemCommentBean item_comment = gson.fromJson(reusl1.toString(), ItemCommentBean.class);
                        if (item_comment != null) {
                            int code = item_comment.getCode();
                            String TS = item_comment.getErrorMsg();
                            if (code == 0) {
                                ToastUtils.showToast(CollegeCommentActivity.this, "回复成功");
                                int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                                String scoreTitle = msg.getData().getString("scoreTitle");
                                int uiType = msg.getData().getInt("UIType", -1);
                                IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, uiType);
                                // Depends on replypage having been set by the reply click that
                                // opened the dialog.
                                List<DatasBean> djComment = comments.get(replypage);
                                if (djComment != null) {
                                    DatasBean com = new DatasBean();
                                    com.setContent(item_comment.getDatas().getContent());
                                    com.setHeadimg(item_comment.getDatas().getHeadimg());
                                    if (UserSession.getInstance().isLogined()) {
                                        com.setVip(UserSession.getInstance().getVipLevel());
                                    }
                                    com.setNickname(item_comment.getDatas().getNickname());
                                    com.setProperty(item_comment.getDatas().getProperty());
                                    com.setAtNickname(item_comment.getDatas().getAtNickname());
                                    com.setCtime(item_comment.getDatas().getCtime());
                                    com.setPublishedtimestr(item_comment.getDatas().getPublishedtimestr());
                                    com.setId(item_comment.getDatas().getId());
                                    com.setStatus(item_comment.getDatas().getSupport());
                                    com.setMemcard(item_comment.getDatas().getMemcard());
                                    com.setReviewer(item_comment.getDatas().getReviewer());
                                    // The group list is changed in place, and the adapter is then
                                    // told the data changed.
                                    djComment.add(1, com);
                                    comments.remove(replypage);
                                    comments.add(replypage, djComment);
                                    commentAdapter.notifyDataSetChanged();
                                    commentListView.addFooterView(commentLoadingMoreView);
                                }

                            } else {

                                ToastUtils.showToast(CollegeCommentActivity.this, TS);
                            }
                        }
                    } else {
                        ToastUtils.showToast(CollegeCommentActivity.this, "回复评论失败");
                    }
                    // The dialog reference is dropped so the next reply or post builds a new
                    // dialog.
                    if (dialogFragment != null) {
                        dialogFragment = null;
                    }
                    break;

                case 5:// 删除评论出错
                    // The server rejected a delete: its "errorMsg" is shown and the waiting popup
                    // closes.
                    String TS2 = msg.getData().getString("errorMsg");
                    Toast.makeText(CollegeCommentActivity.this, TS2, Toast.LENGTH_SHORT).show();
                    if (waitingPop != null) {//等待动画关闭
                        waitingPop.close();
                    }
                    break;
                case 6:
                    // Shows "errorMsg" using the application context; the list is not changed.
                    String TS3 = msg.getData().getString("errorMsg");
                    Toast.makeText(getApplicationContext(), TS3, Toast.LENGTH_SHORT).show();
                    break;


            }
            // Runs after every case; only the no-comments path returns before this and finishes
            // the refresh itself.
            refreshLayout.finishRefresh();
        }
    };

    /**
     * 返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets result 1001 with isPinglun so the caller learns whether a comment was
        // posted; the key then goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("isPinglun", isPinglun);
            intent.putExtras(bundle1);
            setResult(1001, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete: {// 删除评论
                // Root delete: the flag is set now and read later by handler case 2. The request
                // for this comment's id returns message 5 when the bundle "code" is not 0, or
                // message 2 with the bean as obj.
                isDeletComment = true;
                if (dialogPop == null) {
                    dialogPop = new DialogPop(this);
                }
                if (waitingPop == null) {
                    waitingPop = new WaitingPop(this);
                }
                // The clicked row's bean from the view tag, final so the dialog and request
                // callbacks can use it.
                final DatasBean comment = (DatasBean) v.getTag();
                dialogPop.setTitle("提示");
                dialogPop.setContent("点击确定删除该评论");
                dialogPop.setupListener(new DialogPopListener() {

                    @Override
                    public void onOkClick() {
                        dialogPop.close();
                        // The waiting popup stays up until handler case 2 or 5 closes it.
                        waitingPop.show(parentLayout);
                        ApiRequests.loadCommentReplies(CollegeCommentActivity.this, new ResponseHandler(CollegeCommentActivity.this, handler) {
                            @Override
                            public void setData(Message message) {
                                int code2 = message.getData().getInt("code");
                                if (code2 != 0) {
                                    message.what = 5;
                                } else {
                                    message.what = 2;
                                    message.obj = comment;
                                }
                                handler.sendMessage(message);
                            }

                            @Override
                            public void setFaild(int errorCode, Response<BaseBean> response, int flag) {}
                        }, Integer.valueOf(comment.getId()));
                    }

                    @Override
                    public void onCancleClick() {
                        dialogPop.close();
                    }
                });

                dialogPop.show(parentLayout);
                break;
            }
            case R.id.tv_delete2: {// 删除回复
                // Reply delete follows the same flow, but the false flag makes case 2 remove a
                // single reply.
                isDeletComment = false;
                if (dialogPop == null) {
                    dialogPop = new DialogPop(this);
                }
                if (waitingPop == null) {
                    waitingPop = new WaitingPop(this);
                }
                final DatasBean comment = (DatasBean) v.getTag();
                dialogPop.setTitle("提示");
                dialogPop.setContent("点击确定删除该评论");
                dialogPop.setupListener(new DialogPopListener() {

                    @Override
                    public void onOkClick() {
                        dialogPop.close();
                        waitingPop.show(parentLayout);
                        ApiRequests.loadCommentReplies(CollegeCommentActivity.this, new ResponseHandler(CollegeCommentActivity.this, handler) {
                            @Override
                            public void setData(Message message) {
                                int code2 = message.getData().getInt("code");
                                if (code2 != 0) {
                                    message.what = 5;
                                } else {
                                    message.what = 2;
                                    message.obj = comment;
                                }
                                handler.sendMessage(message);
                            }

                            @Override
                            public void setFaild(int errorCode, Response<BaseBean> response, int flag) {}
                        }, Integer.valueOf(comment.getId()));
                    }

                    @Override
                    public void onCancleClick() {
                        dialogPop.close();
                    }
                });

                dialogPop.show(parentLayout);
                break;
            }

            case R.id.layout_pinglun_bar_input_rl:
                // The input bar opens the dialog in new-comment mode, and only after the first
                // page has filled newsReferData.
                if (newsReferData != null && handler != null) {
                    if (fragmentManager == null) {
                        fragmentManager = getSupportFragmentManager();
                    }
                    if (dialogFragment == null) {
                        dialogFragment = new NewCommentDialogFragment(this, newsReferData, handler);
                    }
                    if (waitingPop == null) {
                        waitingPop = new WaitingPop(this);
                    }
                    dialogFragment.setWaitingpop(waitingPop);
                    dialogFragment.isReply(false);
                    hideKeyboard();
                    if (!dialogFragment.isAdded()) {
                        dialogFragment.show(fragmentManager, "custom1");
                    }
                }
                break;
            case R.id.ll_back:
                // Same result as the back key, followed by finish.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPinglun", isPinglun);
                intent.putExtras(bundle);
                setResult(1001, intent);
                finish();
                break;

            case R.id.ll_reply:// 点击回复root item
                // Reply to a root comment: replypage is taken from the bean's group position so
                // case 4 knows which group receives the reply, then the dialog is shown under tag
                // "custom2" and given the bean.
                DatasBean position_comment = (DatasBean) v.getTag();
                replypage = position_comment.getPosition();
                if (position_comment != null) {
                    if (fragmentManager == null) {
                        fragmentManager = getSupportFragmentManager();
                    }
                    if (dialogFragment == null) {
                        dialogFragment = new NewCommentDialogFragment(this, newsReferData, handler);
                    }
                    if (waitingPop == null) {
                        waitingPop = new WaitingPop(this);
                    }
                    dialogFragment.setWaitingpop(waitingPop);
                    hideKeyboard();
                    dialogFragment.show(fragmentManager, "custom2");
                    dialogFragment.shows(parentLayout, position_comment, 0);
                }
                break;

            case R.id.ll_reply_list:// 点击回复other item
                // Reply to a reply: the group position comes from the tapped reply's bean, and the
                // dialog opens under tag "custom3".
                DatasBean position_comment2 = (DatasBean) v.getTag();
                replypage = position_comment2.getPosition();
                if (fragmentManager == null) {
                    fragmentManager = getSupportFragmentManager();
                }
                if (dialogFragment == null) {
                    dialogFragment = new NewCommentDialogFragment(this, newsReferData, handler);
                }
                if (waitingPop == null) {
                    waitingPop = new WaitingPop(this);
                }
                dialogFragment.setWaitingpop(waitingPop);
                hideKeyboard();
                dialogFragment.show(fragmentManager, "custom3");
                dialogFragment.shows(parentLayout, position_comment2, 0);
                break;

            case R.id.rl_open:// 看全部评论点击事件
                // Expand toggle: the adapter gets the bean's current isCheck value, then the flag
                // is flipped. Example: isCheck true calls setExpanded(true, position) and stores
                // false, so the next tap passes false.
                DatasBean djComment = (DatasBean) v.getTag();
                boolean isCheck = djComment.isCheck();
                int position3 = djComment.getPosition();
                if (isCheck) {
                    commentAdapter.setExpanded(isCheck, position3);
                    djComment.setCheck(false);
                } else {
                    commentAdapter.setExpanded(isCheck, position3);
                    djComment.setCheck(true);
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the dialog reference when the activity is destroyed.
        if (dialogFragment != null) {
            dialogFragment = null;
        }
    }

    @Override
    public void onRefreshData() {
        // Going back to page 0 with pullup false and gettime 0 makes the next result replace the
        // list and rebuild newsReferData.
        pageindex = 0;
        pullup = false;
        gettime = 0; //初始为0，刷新
        getCommentData();
    }

    public void startRefresh() {
        // autoRefresh is posted to the refresh layout's queue so it runs after the current work,
        // while onRefreshData starts the request right away.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
        onRefreshData();
    }
}
