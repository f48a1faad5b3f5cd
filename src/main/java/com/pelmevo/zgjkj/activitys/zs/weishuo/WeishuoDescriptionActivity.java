/*
 * Shows one weishuo post with its paged comment list and lets the user like it, share it, comment
 * or reply, and delete comments. loadData requests the detail for weishuoId using page and
 * lastCommentId, and its callback fills the header, like bar and adapter and then advances the
 * paging state. The handler is passed to the share menu and the comment dialog, and their results
 * come back to it as messages; a successful comment or reply resets paging and reloads. EventBus
 * events and the pull-to-refresh, scroll, retry and click listeners all lead back into loadData or
 * showCommentDialog.
 */
package com.pelmevo.zgjkj.activitys.zs.weishuo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.weishuo.WeishuoCommentAdapter;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhuoshuo.weishuo.WeishuoDesBean;
import com.pelmevo.zgjkj.beans.zhuoshuo.weishuo.WeishuoDesBean.DatasBean;
import com.pelmevo.zgjkj.eventbusclick.CommentEvent;
import com.pelmevo.zgjkj.nohttp.HttpRequester;
import com.pelmevo.zgjkj.request.RequestCallback;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.ImagePayDialog;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.ui.views.NewCommentDialogFragment;
import com.pelmevo.zgjkj.utils.FeedRefreshHelper;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.weight.LinearlayoutClickLike;
import com.pelmevo.zgjkj.weight.WeishuoHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import java.util.List;

public class WeishuoDescriptionActivity extends BaseActivity implements View.OnClickListener  {

    /**
     * Posted on EventBus by the header's delete callback just before the activity finishes, so
     * that subscribers can match on this exact string.
     */
    public static String deleteEventTag=WeishuoDescriptionActivity.class.getSimpleName()+"delete";

    /**
     * Runs on the main thread and receives results from ShareMenuPop and NewCommentDialogFragment,
     * both of which are built with this handler. msg.what selects the kind of result, and for
     * shares msg.arg1 selects the outcome.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            // Progress indicators are closed before the switch, so any message, even an unknown
            // what, dismisses them.
            if (waitingPop != null)
                waitingPop.close();

            if (shareMenuPop != null) {
                shareMenuPop.closeWaiting();
            }

            switch (msg.what) {

            case 2:
                // When arg1 is 0, msg.obj must hold the failure object. Its simple class name is
                // matched against the two client-unavailable names, and any other name falls back
                // to share_failed.
                if (msg.arg1 == 0) {
                    int resMsgId = R.string.share_failed;
                    String name = msg.obj.getClass().getSimpleName();
                    if ("WechatClientNotExistException".equals(name)
                            || "WechatTimelineNotSupportedException".equals(name)) {
                        resMsgId = R.string.wechat_client_inavailable;
                    }
                    Toast.makeText(WeishuoDescriptionActivity.this, resMsgId, Toast.LENGTH_SHORT).show();
                } else if (msg.arg1 == 1) {
                    // A successful share is reported with the post id as a string and the fixed
                    // arguments 0 and 2.
                    ShareScoreHelper.shareScore(String.valueOf(weishuoId), 0, 2, WeishuoDescriptionActivity.this);

                } else if (msg.arg1 == 2) {
                    Toast.makeText(WeishuoDescriptionActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3: // 发表微说评论
                // msg.obj is the BaseBean from posting a top-level comment. On code 0 the award
                // dialog is built from the score fields carried in that bean.
                BaseBean mBaseBean = (BaseBean) msg.obj;
                if (mBaseBean != null) {
                    int code = mBaseBean.getCode();
                    String errorMsg = mBaseBean.getErrorMsg();
                    if (code == 0) {
                        ToastUtils.showToast(getApplicationContext(), "评论发表成功");

                        int iscoreChange = mBaseBean.getScoreChange();
                        String title = mBaseBean.getScoreTitle();
                        int UIType = mBaseBean.getUIType();
                        IntegralHelper.showAwardDialog(getSupportFragmentManager(), title, iscoreChange, UIType);

                        // Paging is reset to the first page with lastCommentId 0 so the reload
                        // rebuilds the list from the start and shows the new comment.
                        page = 1;
                        lastCommentId = 0;
                        loadData();
                        // Once a comment has been posted the list is no longer empty, so the label
                        // switches back from the first-comment text.
                        sendText.setText("我要点评");
                    } else {
                        ToastUtils.showToast(getApplicationContext(), errorMsg);
                    }
                }
                // Clearing the reference makes showCommentDialog build a fresh dialog next time,
                // with a new reply target. This happens on success, on error and when obj is null.
                if (commentDialog != null) {
                    commentDialog = null;
                }
                break;
            case 4: // 发表微说评论的回复
                BaseBean mBaseBean1 = (BaseBean) msg.obj;
                if (mBaseBean1 != null) {
                    int code1 = mBaseBean1.getCode();
                    String errorMsg1 = mBaseBean1.getErrorMsg();
                    if (code1 == 0) {
                        ToastUtils.showToast(getApplicationContext(), "回复评论发表成功");

                        // Unlike case 3, the score data for a reply comes from the message Bundle,
                        // and -1 is used when a key is missing.
                        int iscoreChange1 = msg.getData().getInt("iscoreChange", -1);
                        String title1 = msg.getData().getString("scoreTitle");
                        int UIType1 = msg.getData().getInt("UIType", -1);
                        IntegralHelper.showAwardDialog(getSupportFragmentManager(), title1, iscoreChange1, UIType1);

                        page = 1;
                        lastCommentId = 0;
                        loadData();
                    } else {
                        ToastUtils.showToast(getApplicationContext(), errorMsg1);
                    }
                }
                if (commentDialog != null) {
                    commentDialog = null;
                }
                break;
            case 6:
                // A network error only shows a toast; the list and paging are left unchanged.
                ToastUtils.showToast(getApplicationContext(), "网络异常");
                break;
            default:
                break;
            }
        }
    };
    /**
     * Targets of the pull-to-refresh gesture; it is enabled only while the list is scrolled to its
     * top.
     */
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private WeishuoHeaderView headerView;
    private WeishuoCommentAdapter adapter;
    private LinearlayoutClickLike likeView;
    private TextView addOneText;
    private LinearLayout bottomBarSend;
    private MyTextView sendText;
    /**
     * Reused across opens until the handler clears it after a post, so its reply target stays
     * fixed until then.
     */
    private NewCommentDialogFragment commentDialog;
    /**
     * Fetched lazily on the first showCommentDialog call.
     */
    FragmentManager fm;
    private Animation addOneAnim;
    /**
     * Replaced wholesale by each successful detail response. Like counts and comment groups are
     * edited in place on this object.
     */
    WeishuoDesBean desBean;
    /**
     * Next page to request. It starts at 1 and is incremented only after a page that leaves more
     * to load.
     */
    private int page = 1;
    /**
     * Sent with every detail request; within this class it is only ever reset to 0.
     */
    private long lastCommentId = 0;
    /**
     * When true during a page-1 load, FeedRefreshHelper is notified once and the flag is cleared.
     */
    private boolean needNotifyRefresh;
    private RelativeLayout parentLayout;

    private int weishuoId;
    private LoadingView loadingView;
    private RelativeLayout shareLayout;
    private ImagePayDialog payDialog;
    private WeishuoPop weishuoPop;
    private WaitingPop waitingPop;
    /**
     * Adapter position of the last visible row, including the header, as updated by onScroll.
     */
    private int lastVisiblePosition;

    /**
     * Scroll loading stops once this is false; it is recomputed from each page's size.
     */
    private boolean hasMore=true;
    private boolean loadingMore=false;
    /**
     * Spinner row appended below the list while a next page loads and removed when that page
     * arrives.
     */
    private View loadingFooter;
    private ShareMenuPop shareMenuPop;

    /**
     * Flag 65537 with a matching post id adds one like locally and redraws the header; desBean
     * must already be loaded because it is dereferenced. Flag 65543 opens the dialog for a
     * top-level comment.
     */
    public void onEventMainThread(CommentEvent event){
        if(event.getFlag()==65537){
            if(event.getId()==desBean.getWeishuo().getId()){
                desBean.getWeishuo().setLikenum(desBean.getWeishuo().getLikenum()+1);
                if(headerView != null){
                    headerView.setWeiShuoDesData(desBean);
                }
            }
        }else if(event.getFlag()==65543){

            showCommentDialog(null);
        }

    }


    /**
     * @param flag weishuodes_sendpinglun 表示发表评论后刷新数据
     */
    public void onEventMainThread(String flag){
        // Only this exact flag string triggers a reload from the first page; other strings are
        // ignored.
        if("weishuodes_sendpinglun".equals(flag)){
            page=1;
            lastCommentId=0;
            loadData();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1, an existing dialog is told to send through the handler, and an extra
        // reload is queued 1500 ms later on parentLayout. Without a dialog nothing happens.
        if (requestCode == 1) {
            if (commentDialog != null){
                commentDialog.clickSendBtn(handler);
                parentLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                },1500);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any leftover pay dialog, waiting popup or share spinner is closed whenever the screen
        // returns to the foreground.
        if (payDialog != null) { // 关闭支付弹出页面
            payDialog.close();
        }

        if (waitingPop != null) { // 关闭等待框
            waitingPop.close();
        }

        if (shareMenuPop != null) {
            shareMenuPop.closeWaiting();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weishuodes);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        payDialog = new ImagePayDialog(this);
        // Missing extras give 0. The id is used by every detail request, by the comment dialog and
        // by share scoring.
        weishuoId = getIntent().getIntExtra("weishuoID", 0);
        // Views must exist before loadData, because its callback writes to the header, list,
        // loading view and share button.
        initViews();
        loadData();
        // Registration is matched by the unregister in onDestroy, so the bus stops delivering to
        // this activity once it is destroyed.
        EventBus.getDefault().register(this);
        initLoadingListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payDialog != null) {
            payDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    private void initLoadingListener(){
        // Retry from the loading view always restarts from page 1 with lastCommentId 0.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener(){
            @Override
            public void load() {
                page=1;
                lastCommentId=0;
                loadData();
            }
        });
    }

    private void loadData() {

        // A new callback is built for each request, and only what 146 is handled on success.
        RequestCallback requestCallback = new RequestCallback() {

            @Override
            public void setSucces(int what, Response response) {
                super.setSucces(what, response);
                switch (what) {
                case 146: // 获取微说明细数据
                    int responseCode = response.getHeaders().getResponseCode();
                    // Only HTTP 200 with a parsed body replaces desBean; any other result leaves
                    // the previous data in place.
                    if (responseCode == 200 && response.get() != null) {
                        desBean = (WeishuoDesBean) response.get();
                        int code = desBean.getCode();
                        if (code == 0) {
                            // The header share button only gets its listener here, so tapping it
                            // does nothing before the first successful load.
                            shareLayout.setOnClickListener(WeishuoDescriptionActivity.this);
                            List<List<DatasBean>> datas = desBean.getDatas();
                            // A first page replaces the header, the like bar and the list
                            // contents, while later pages are appended (second argument true).
                            if (page == 1) {

                                if (needNotifyRefresh == true) {
                                    FeedRefreshHelper.getInstance().notifyRefresh();
                                    needNotifyRefresh = false;
                                }

                                headerView.setWeiShuoDesData(desBean);
                                likeView.setData(desBean.getWeishuo());
                                // For a deleted post, paging is stopped, the send bar is hidden
                                // and the list is emptied, returning before page or hasMore are
                                // updated further.
                                if (desBean.getWeishuo().getIsdelete() == 1) {
                                    loadingMore=false;
                                    hasMore=false;
                                    loadingView.setVisibility(View.GONE);
                                    bottomBarSend.setVisibility(View.GONE);
                                    adapter.clearData();
                                    return;
                                }

                                if (desBean.getDatas().size() > 0) {
                                    sendText.setText("我要点评");
                                } else {
                                    sendText.setText("抢沙发");
                                }
                                adapter.setData(desBean.getDatas(), false);
                            } else {
                                adapter.setData(desBean.getDatas(), true);
                            }

                            // The footer that the scroll listener adds before a next-page load is
                            // taken off once that page arrives.
                            if (page != 1) {
                                listView.removeFooterView(loadingFooter);
                            }

                            // Examples: page 1 returning 12 groups sets hasMore false and page
                            // stays 1; page 1 returning 20 groups sets page to 2; any later page
                            // with at least one group advances page; an empty page stops loading.
                            if (datas == null || datas.size() == 0) {
                                hasMore=false;
                            } else {

                                if (page == 1 && datas.size() < 20) {
                                    hasMore = false;
                                } else {
                                    hasMore = true;
                                    page++;
                                }
                            }

                            loadingMore=false;
                            loadingView.setVisibility(View.GONE);
                        } else {
                            // A non-zero server code shows the same error state as a failed
                            // request.
                            loadingView.setLoadingViewState(2);
                        }
                    }
                    break;

                }
            }



            @Override
            public void setFinish(int what) {

                // Ends the pull-to-refresh animation once the request is over.
                refreshLayout.finishRefresh();
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int reloadRes) {
                // The failure state shows the given reload tip, and the loading view's retry
                // reloads from page 1.
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(reloadRes);
            }
        };

        // page and lastCommentId are read at call time, so any reset must happen before this call.
        HttpRequester.getWeishuoDetail(getApplicationContext(), requestCallback, weishuoId,lastCommentId,page);
    }

    private void initViews() {

        addOneText = (TextView) findViewById(R.id.addOne_tv);

        LinearLayout shareButtomLayout = (LinearLayout) findViewById(R.id.ll_buttom_share);

        shareButtomLayout.setOnClickListener(this);

        sendText = (MyTextView) findViewById(R.id.layout_news_bottom_bar_send_tv);

        addOneAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.add_score_anim);

        likeView = (LinearlayoutClickLike) findViewById(R.id.ll_click_like);
        likeView.setCommentMode(true);
        // The like count is raised locally, without a fresh server response, and a "+1" label is
        // shown for 1000 ms. This needs desBean to be loaded.
        likeView.setClickLikeAnima(new LinearlayoutClickLike.ClickLikeAnimaCallback() {
            @Override
            public void onLikeAnimate() {
                // 数据改变后 通知刷新
                desBean.getWeishuo().setLikenum(desBean.getWeishuo().getLikenum() + 1);
                if (likeView != null) {
                    likeView.setData(desBean.getWeishuo());
                }
                addOneText.setVisibility(View.VISIBLE);
                addOneText.startAnimation(addOneAnim);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        addOneText.setVisibility(View.GONE);
                    }
                }, 1000);
            }

        });

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(refreshListener);

        shareLayout = (RelativeLayout) findViewById(R.id.iv_share);

        weishuoPop=new WeishuoPop(this);

        waitingPop=new WaitingPop(this);

        parentLayout=(RelativeLayout) findViewById(R.id.rl_parent);

        // A full-size overlay added on top of parentLayout; loadData hides it after a successful
        // page.
        loadingView = new LoadingView(getApplicationContext());
        loadingView.setCURRENT_DATA_MODEL(105);
        parentLayout.addView(loadingView);

        loadingFooter=LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_loading_footer,null);
        // This local variable is the footer's spinner, a different class, so the next lines use
        // this.loadingView for the overlay.
        com.yanzhenjie.loading.LoadingView loadingView= (com.yanzhenjie.loading.LoadingView) loadingFooter.findViewById(R.id.loading_view);
        int color=ContextCompat.getColor(this,R.color.viceo_desc_press_dwon);
        loadingView.setCircleColors(color,color,color);
        loadingView.setVisibility(View.VISIBLE);
        // State 1 is the initial state, shown until the first response decides between hiding the
        // overlay and state 2.
        this.loadingView.setLoadingViewState(1);
        findViewById(R.id.iv_back).setOnClickListener(this);
        bottomBarSend = (LinearLayout) findViewById(R.id.layout_news_bottom_bar_send);
        bottomBarSend.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.weishuo_listview);

        headerView = new WeishuoHeaderView(this);
        headerView.setParent(parentLayout);
        // Deleting the post marks it deleted, empties the list, broadcasts deleteEventTag and
        // closes the screen.
        headerView.setWeishuoDeleteAndReSend(new WeishuoHeaderView.DeleteAndReSendCallback() {
            @Override
            public void onDeleted() {
                bottomBarSend.setVisibility(View.GONE);
                desBean.getWeishuo().setIsdelete(1);
                adapter.clearData();
                headerView.setWeiShuoDesData(desBean);

                EventBus.getDefault().post(deleteEventTag);

                finish();
            }
        });

        // The header is added before setAdapter, which older ListView versions require; it also
        // shifts every comment row's position by one.
        listView.addHeaderView(headerView);

        adapter = new WeishuoCommentAdapter(getApplicationContext());

        adapter.setCommentActionCallback(new WeishuoCommentAdapter.CommentActionCallback() {
            @Override
            public void onToggleCheck(DatasBean data) {
                // The current check value is passed to the adapter first, and then the flag on the
                // bean is inverted.
                boolean check = data.isCheck();
                int index = data.getPosition();
                if(check){
                    adapter.toggleItem(check, index);
                    data.setCheck(false);
                }else{
                    adapter.toggleItem(check, index);
                    data.setCheck(true);
                }
            }

            @Override
            public void onReplyClick(DatasBean data) {
                if(data != null){
                    showCommentDialog(data);
                }
            }

            @Override
            public void onDeleteClick(final int groupPosition, int extra, final int type, final int commentId) {
                weishuoPop.setTitle("提示");
                weishuoPop.setContent("点击确定删除该评论");
                weishuoPop.setLeftVisibility();
                weishuoPop.setRightBtnText("确定");
                weishuoPop.setListener(new WeishuoPop.Listener() {
                    @Override
                    public void leftBtnClick(Button pop_btn) {
                        weishuoPop.close();
                    }

                    @Override
                    public void rightBtnClick(Button pop_btn) {
                        waitingPop.show(parentLayout);
                        weishuoPop.close();
                        HttpRequester.deleteWeishuoComment(getApplicationContext(),
                                new RequestCallback() {
                                    @Override
                                    public void setSucces(int what, Response<BaseBean> mBaseBean) {
                                        switch (what) {
                                            case 161:
                                                if (mBaseBean.getHeaders()
                                                        .getResponseCode() == 200 && mBaseBean.get().getCode() == 0) {
                                                    // Type 1 removes the whole group at groupPosition,
                                                    // and the header is given that group's size, read
                                                    // before the removal. Type 2 removes only the first
                                                    // child whose id equals commentId, and the header is
                                                    // given 1.
                                                    if (type == 1) {
                                                        headerView.setCommNum(desBean
                                                                .getDatas()
                                                                .get(groupPosition)
                                                                .size());
                                                        desBean.getDatas().remove(
                                                                groupPosition);

                                                    } else if (type == 2) {
                                                        headerView
                                                                .setCommNum(1);
                                                        List<DatasBean> child = desBean
                                                                .getDatas().get(
                                                                        groupPosition);
                                                        for (int i = 0; i < child
                                                                .size(); i++) {
                                                            if (child.get(i).getId() == commentId) {
                                                                child.remove(i);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    // The whole edited list is set again (append false),
                                                    // so the adapter redraws from desBean.
                                                    adapter.setData(desBean.getDatas(), false);
                                                    ToastUtils.showToast(getApplicationContext(), "删除成功");

                                                    // When no groups remain, the label returns to the
                                                    // first-comment text and the header's comment data
                                                    // is refreshed.
                                                    if (desBean.getDatas().size() <= 0) {
                                                        sendText.setText("抢沙发");
                                                        if (headerView != null) { // 设置headerView的评论数量
                                                            headerView.setWeiShuoCommentData(desBean);
                                                        }
                                                    }

                                                } else {
                                                    ToastUtils.showToast(getApplicationContext(), "删除失败");
                                                }
                                                break;
                                        }
                                    }

                                    @Override
                                    public void setFaild(int what, Response<BaseBean> response, int reloadRes) {
                                        ToastUtils.showToast(getApplicationContext(), "删除失败");
                                    }

                                    @Override
                                    public void setFinish(int what) {
                                        super.setFinish(what);
                                        // The waiting popup is closed whether the delete succeeded
                                        // or failed.
                                        waitingPop.close();
                                    }

                                }, commentId);

                    }
                });
                weishuoPop.show(parentLayout);
            }
        });

        listView.setAdapter(adapter);

        // A next page is requested when scrolling stops with the last comment row visible. For
        // example, with 20 comments itemCount is 19, and lastVisiblePosition 20 (the header plus
        // 20 rows) triggers the load.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if(!hasMore){
                    return;
                }
                int itemCount=adapter.getCount()-1;
                if (scrollState == SCROLL_STATE_IDLE && lastVisiblePosition > itemCount && !loadingMore) {
                    loadData();
                    // The footer is added after the request starts and removed in the success
                    // callback for later pages.
                    listView.addFooterView(loadingFooter);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastVisiblePosition = firstVisibleItem+visibleItemCount - 1;
                // Pull-to-refresh is allowed only when the header is the first visible row, so
                // dragging inside the list never starts a refresh.
                if(firstVisibleItem == 0){
                    refreshLayout.setEnabled(true);
                }else{
                    refreshLayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onRefreshData() {
        // Refresh always restarts from the first page with lastCommentId 0.
        page=1;
        lastCommentId=0;
        loadData();
    }



    private void showCommentDialog(DatasBean data){
        if (fm == null) {
            fm = getSupportFragmentManager();
        }

        if (commentDialog == null) {
            int id;
            // A null data means a top-level comment, sent as target id -1; otherwise the reply
            // targets data's id. This is decided only when a new dialog is created.
            if(data == null){
                id = -1;
            }else{
                id = data.getId();
            }
            commentDialog = new NewCommentDialogFragment(this, weishuoId, handler, id);
        }

        // The waiting popup is recreated if missing, because the dialog is handed it on every
        // open.
        if(waitingPop ==null){
            waitingPop = new WaitingPop(this);
        }

        commentDialog.setWaitingpop(waitingPop);
        hideKeyboard();

        // Showing a fragment that is already added throws IllegalStateException, so repeated taps
        // do not show it twice.
        if (!commentDialog.isAdded()) {
            commentDialog.show(fm, "manager");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_share://头部分享按钮
                // One share menu is created lazily and shared by both share buttons, so per-button
                // settings are reapplied on every tap.
                if (shareMenuPop == null) {
                    shareMenuPop = new ShareMenuPop(this, handler);
                    shareMenuPop.setDownloadVisible(false);
                    shareMenuPop.setTextSizeVisible(false);
                    shareMenuPop.setHaiBaoShare(false);
                    shareMenuPop.setShareType(0);
                }
                shareMenuPop.setShowButtom(true);
                // The header button passes news id and type as well, using 0 for both when the
                // post has no news. desBean is loaded because this listener is set only after a
                // successful response.
                shareMenuPop.setShareParams(desBean.getWeishuo().getShareTitle(), desBean.getWeishuo().getShareImg(),
                        desBean.getWeishuo().getShareDesc(), desBean.getWeishuo().getShareUrl(),
                        desBean.getWeishuo().getNews() == null ? 0 : desBean.getWeishuo().getNews().getId(),
                        desBean.getWeishuo().getNews() == null ? 0 : desBean.getWeishuo().getNews().getNewstype());
                shareMenuPop.show(parentLayout);
                break;

            case R.id.layout_news_bottom_bar_send://发表评论

                showCommentDialog(null);

                break;
            case R.id.ll_buttom_share:
                // 详情数据尚未加载完成时不能分享
                if (desBean == null) {
                    break;
                }
                if (shareMenuPop == null) {
                    shareMenuPop = new ShareMenuPop(this, handler);
                    shareMenuPop.setDownloadVisible(false);
                    shareMenuPop.setTextSizeVisible(false);
                    shareMenuPop.setHaiBaoShare(false);
                    shareMenuPop.setShareType(0);
                }
                shareMenuPop.setShowButtom(false);
                shareMenuPop.setShareParams(desBean.getWeishuo().getShareTitle(), desBean.getWeishuo().getShareImg(),
                        desBean.getWeishuo().getShareDesc(), desBean.getWeishuo().getShareUrl());
                shareMenuPop.show(parentLayout);
                break;

            default:
                break;
        }
    }


}
