/*
 * Shows one flash news item with its comment thread, and lets the user comment, reply, delete,
 * expand replies and share. Control runs one way: onCreate reads the launch extras, builds the
 * views, then loadData requests the news and its comments. Network callbacks re-tag their Message
 * and post it to the single handler, which parses the JSON with Gson and updates the views and the
 * shared commentGroups list on the main thread. Click handlers open NewFlashDialogFragment for new
 * comments and replies, passing it the same handler, or confirm deletions before sending requests.
 * The fields newsDetailsData, replyPosition and isDelete carry state from a click to the handler
 * case that later consumes it.
 */
package com.pelmevo.zgjkj.activitys.zixun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.CommentAdapter3;
import com.pelmevo.zgjkj.adapters.CommentListAdapter;
import com.pelmevo.zgjkj.beans.ItemCommentBean;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.healthcare.app.request.ResponseHandler;
import com.healthcare.app.request.ApiRequests;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.DialogPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.ui.views.FlashNewsGoodView;
import com.pelmevo.zgjkj.ui.views.NewFlashDialogFragment;
import com.pelmevo.zgjkj.utils.ShareCardHelper;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.SoundPoolManager;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.WxMiniProgramUtils;
import com.pelmevo.zgjkj.utils.CenteredImageSpan;
import com.pelmevo.zgjkj.weight.WrapContentListView;
import com.pelmevo.zgjkj.weight.ClickableLinkMovementMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the click listener for its own bottom bar and, through the adapter, for comment rows,
 * since CommentListAdapter is built with this activity as its listener. The rows' reply, expand
 * and delete buttons therefore land in onClick with a NewCommentBean.DatasBean stored in the view
 * tag.
 */
public class FlashNewsDetailsActivity extends BaseActivity implements View.OnClickListener, CommentAdapter3.OnCommentActionListener, CommentAdapter3.OnCommentSelectedListener {
    private int newsId;
    private TextView titleView;
    private TextView timeView;
    private TextView contentView;
    private LoadingView loadingView;
    private RelativeLayout parentLayout;
    private RelativeLayout menuLayout;
    private WrapContentListView commentsList;
    /**
     * Outer list has one group per top-level comment. Inside a group, index 0 holds the top-level
     * comment and later indices hold its replies, which is why a new reply is inserted at index 1.
     */
    private List<List<NewCommentBean.DatasBean>> commentGroups;
    private CommentListAdapter commentAdapter;
    private FragmentManager fragmentManager;   //碎片管理器
    private LinearLayout noCommentLayout;
    private Gson gson;
    /**
     * Stays null until a load returns news, and the comment button does nothing while it is null.
     * Only id, title, share image and short URL are copied into it.
     */
    private NewsDetailsBean.NewsDetailsData newsDetailsData;
    private NewCommentBean commentBean;
    private WaitingPop waitingPop;
    private DialogPop dialogPop;
    private TextView commentButton;
    private FlashNewsGoodView goodView;
    /**
     * Read by loadData as page + 1 and checked by the load handler. No code in this class assigns
     * it, so it stays 0 and every load takes the first-page branch.
     */
    private int page = 0;  //评论页标识
    /**
     * Sent with each comment request and replaced by the gettime value of each successful
     * response.
     */
    private long getTime = 0;//评论时间戳标识
    /**
     * Index into commentGroups of the group being replied to. It is set by the reply clicks and
     * read when the reply result arrives (case 4).
     */
    private int replyPosition;//回复评论的位置标识
    private boolean isHot;//是否热点
    /**
     * Set by whichever delete button was tapped last. Case 2 relies on it to decide whether the
     * deleted item was a whole group or a single reply.
     */
    private boolean isDelete = false;//是否是删除一级评论
    private String title = "";
    private String shareDesc = "";
    private String viewTime = "";
    private String publishTime = "";
    /**
     * Created lazily and reused for both new comments and replies. It is dropped after each
     * comment or reply result, so the next click builds a fresh one.
     */
    NewFlashDialogFragment dialogFragment;  //评论栏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_news_details);
        // Default 0 applies when the activity is launched without the extra. The string extras
        // become null in that case, and they later feed the share card as they are.
        newsId = getIntent().getIntExtra("newsId", 0);
        title = getIntent().getStringExtra("title");
        shareDesc = getIntent().getStringExtra("shareDesc");
        viewTime = getIntent().getStringExtra("viewTime");
        publishTime = getIntent().getStringExtra("publishTimeStr");
        isHot = getIntent().getBooleanExtra("isHot", false);
        // initViews must run before loadData, because the handler writes into the views and
        // adapter that initViews creates.
        initViews();
        loadData();
    }

    /**
     * Keeps the extra keys in one place. Each key here must match the one onCreate reads,
     * including "publishTimeStr", which is stored in the field publishTime.
     */
    public static void start(
            Context context,
            int newsId,
            String title,
            String shareDesc,
            String viewTime,
            String publishTimeStr,
            boolean isHot
    ) {
        Intent intent = new Intent(context, FlashNewsDetailsActivity.class);
        intent.putExtra("newsId", newsId); //新闻文章id
        intent.putExtra("title", title);//标题
        intent.putExtra("shareDesc", shareDesc); //内容
        intent.putExtra("viewTime", viewTime);//浏览时间
        intent.putExtra("publishTimeStr", publishTimeStr); //发布日期
        intent.putExtra("isHot", isHot); //是否热点
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context such as the application context. Activity callers keep the new screen in their
        // current task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The JSON body arrives in the Bundle under "datas". If it is absent, the
                    // message is ignored and the loading view stays as it is.
                    String datas = msg.getData().getString("datas");
                    if (datas != null) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        commentBean = gson.fromJson(datas, NewCommentBean.class);
                        if (commentBean != null) {
                            if (page == 0) {
                                // When the refreshing flag is set, the sounds loaded in
                                // SoundPoolManager are unloaded and the flag is cleared, so this
                                // happens once per refresh.
                                if (refreshing) {
                                    SoundPoolManager.getInstance().unloadSounds();
                                    refreshing = false;
                                }
                                // The object is rebuilt on every first-page result. If news is
                                // missing, the early return leaves it empty but non-null.
                                newsDetailsData = new NewsDetailsBean.NewsDetailsData();
                                // A response without news shows the error state of the loading
                                // view and hides the share menu. Returning here skips the code
                                // check and the comment list entirely.
                                if (commentBean.getNews() == null) {
                                    loadingView.setVisibility(View.VISIBLE);
                                    loadingView.setLoadingViewState(2);
                                    loadingView.setTvReloadtip(-3);
                                    menuLayout.setVisibility(View.GONE);
                                    return;
                                }
                                newsDetailsData.setNewsid(commentBean.getNews().getNewsid());
                                newsDetailsData.setTitle(commentBean.getNews().getTitle());
                                newsDetailsData.setImageurl(commentBean.getNews().getShareImg());
                                newsDetailsData.setShorturl(commentBean.getNews().getShareUrl());

                            }
                            // Views are filled only when the code is 0. Other codes leave the
                            // loading view covering the screen.
                            if (commentBean.getCode() == 0) {
                                goodView.setTextGone();
                                goodView.setData(commentBean);
                                titleView.setText(commentBean.getNews().getTitle());
                                timeView.setText(commentBean.getNews().getPublishedtimestr());
                                // With a router URL, the description gets a trailing link. For
                                // example, the description "abc" becomes "abc " followed by the
                                // icon and "查看详情". The link span covers all 6 characters of "1
                                // 查看详情", so tapping the icon or the text routes.
                                if (StringUtils.isNotEmpty(commentBean.getNews().getRouterUrl())) {
                                    String shareDesc = commentBean.getNews().getShareDesc() + " ";
                                    SpannableStringBuilder spannable = new SpannableStringBuilder("1 查看详情");

                                    SpannableStringBuilder spannable2 = new SpannableStringBuilder(shareDesc);
                                    Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.icon_clj);
                                    assert drawable != null;
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
                                    // the leading "1" is replaced by the link icon
                                    spannable.setSpan(imageSpan, 0, 1, 1);


                                    spannable.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(@NotNull View view) {

                                            DeepLinkRouter.route(getApplicationContext(), commentBean.getNews().getRouterUrl());
                                        }

                                        @Override
                                        public void updateDrawState(@NotNull TextPaint ds) {
                                            super.updateDrawState(ds);
                                            // Overrides the default link look with a fixed blue
                                            // and no underline.
                                            ds.setColor(Color.parseColor("#FF0C95FF"));
                                            ds.setUnderlineText(false);
                                        }
                                    }, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable2.append(spannable);
                                    contentView.setText(spannable2);
                                    // A ClickableSpan only receives taps when the TextView has a
                                    // link-handling movement method, so without this line the link
                                    // would not respond.
                                    contentView.setMovementMethod(ClickableLinkMovementMethod.getInstance());

                                } else {
                                    String shareDesc = commentBean.getNews().getShareDesc();
                                    contentView.setText(shareDesc);
                                }
                                getTime = commentBean.getGettime();
                                // The list from the response replaces any groups shown before, and
                                // updateData is called with false.
                                commentGroups = commentBean.getDatas();
                                // Both an empty list and a null list show the no-comment layout
                                // and set the button to "抢沙发". Any comment switches the button to
                                // "我要点评".
                                if (commentGroups != null && commentGroups.size() > 0) {
                                    noCommentLayout.setVisibility(View.GONE);
                                    commentsList.setVisibility(View.VISIBLE);
                                    commentAdapter.updateData(commentGroups, false);
                                    loadingView.setVisibility(View.GONE);
                                    commentButton.setText("我要点评");
                                } else {
                                    noCommentLayout.setVisibility(View.VISIBLE);
                                    commentsList.setVisibility(View.GONE);
                                    commentButton.setText("抢沙发");
                                    loadingView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    break;
                // Both delete requests post here with msg.obj set to the tapped DatasBean. Its
                // getPosition indexes a group; getPosition3 and getPosition2 locate a reply for
                // the adapter.
                case 2:
                    if (isDelete) {
                        NewCommentBean.DatasBean positionBean2 = (NewCommentBean.DatasBean) msg.obj;
                        // The group is removed from the list and then from the adapter, using the
                        // same position for both. If the adapter keeps its own copy, both stay
                        // aligned.
                        commentGroups.remove(positionBean2.getPosition());
                        commentAdapter.removeGroup(positionBean2.getPosition());
                        Toast.makeText(FlashNewsDetailsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        NewCommentBean.DatasBean positionBean = (NewCommentBean.DatasBean) msg.obj;
                        commentAdapter.removeReply(positionBean.getPosition3(), positionBean.getPosition2());

                        Toast.makeText(FlashNewsDetailsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    }

                    // Reverts the button label once the last group is gone. Removing a reply
                    // leaves the group count unchanged, so only group deletions can trigger this.
                    if (commentGroups.size() <= 0) {
                        commentButton.setText("抢沙发");
                    }
                    if (waitingPop != null) {
                        waitingPop.close();
                    }
                    break;
                // The handler is given to NewFlashDialogFragment, and case 3 handles a newly
                // posted top-level comment that arrives through that path.
                case 3: {
                    String commentData = msg.getData().getString("datas");
                    if (commentData != null) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        ItemCommentBean itemCommentBean = gson.fromJson(commentData, ItemCommentBean.class);
                        if (itemCommentBean != null) {
                            int msgCode = itemCommentBean.getCode();
                            String errorMsg = itemCommentBean.getErrorMsg();
                            if (msgCode == 0) {
                                ToastUtils.showToast(FlashNewsDetailsActivity.this, "评论成功");
                                // The award dialog values come from the Bundle, with -1 as the
                                // default when a value is missing.
                                int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                                String scoreTitle = msg.getData().getString("scoreTitle");
                                int uiType = msg.getData().getInt("UIType", -1);
                                IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, uiType);
                                // The new comment becomes a group of one entry. VIP level comes
                                // from the local session, not from the response.
                                List<List<NewCommentBean.DatasBean>> groups = new ArrayList<>();
                                List<NewCommentBean.DatasBean> entities = new ArrayList<>();
                                NewCommentBean.DatasBean entity = new NewCommentBean.DatasBean();
                                entity.setContent(itemCommentBean.getDatas().getContent());
                                entity.setHeadimg(itemCommentBean.getDatas().getHeadimg());
                                entity.setVip(UserSession.getInstance().getVipLevel());
                                entity.setNickname(itemCommentBean.getDatas().getNickname());
                                entity.setProperty(itemCommentBean.getDatas().getProperty());
                                entity.setCtime(itemCommentBean.getDatas().getCtime());
                                entity.setPublishedtimestr(itemCommentBean.getDatas().getPublishedtimestr());
                                entity.setId(itemCommentBean.getDatas().getId());
                                entity.setStatus(itemCommentBean.getDatas().getSupport());
                                entity.setMemcard(itemCommentBean.getDatas().getMemcard());
                                entity.setReviewer(itemCommentBean.getDatas().getReviewer());
                                entities.add(0, entity);
                                groups.clear();
                                groups.add(0, entities);
                                // When no page has loaded yet, commentGroups is null and the new
                                // group list takes its place.
                                if (commentGroups != null) {
                                    // The new group is placed at index 0, so existing groups shift
                                    // down. For example, groups at 0..2 move to 1..3.
                                    commentGroups.addAll(0, groups);
                                } else {
                                    commentGroups = groups;
                                }
                                commentAdapter.updateData(commentGroups, false);
                                commentButton.setText("我要点评");
                                loadingView.setVisibility(View.GONE);
                                noCommentLayout.setVisibility(View.GONE);
                                commentsList.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.showToast(FlashNewsDetailsActivity.this, errorMsg);
                            }
                        }
                    } else {
                        ToastUtils.showToast(FlashNewsDetailsActivity.this, "评论失败");
                    }
                    // Drops the fragment reference after every outcome, success or not, so the
                    // next click creates a new fragment.
                    if (dialogFragment != null) {
                        dialogFragment = null;
                    }
                    break;
                }
                // Handles a posted reply to the group at replyPosition, which the reply click
                // recorded earlier.
                case 4: {
                    String replyData = msg.getData().getString("datas");
                    if (replyData != null) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        ItemCommentBean itemCommentBean = gson.fromJson(replyData, ItemCommentBean.class);
                        if (itemCommentBean != null) {
                            int msgCode = itemCommentBean.getCode();
                            String errorMsg = itemCommentBean.getErrorMsg();
                            if (msgCode == 0) {
                                ToastUtils.showToast(FlashNewsDetailsActivity.this, "回复成功");
                                int iscoreChange = msg.getData().getInt("iscoreChange", -1);
                                String scoreTitle = msg.getData().getString("scoreTitle");
                                int uiType = msg.getData().getInt("UIType", -1);
                                IntegralHelper.showAwardDialog(getSupportFragmentManager(), scoreTitle, iscoreChange, uiType);
                                // The group must already exist at replyPosition. Inserting at
                                // index 1 also requires the group to hold its top-level comment at
                                // index 0.
                                List<NewCommentBean.DatasBean> mData = commentGroups.get(replyPosition);
                                if (mData != null) {
                                    NewCommentBean.DatasBean datasBean = new NewCommentBean.DatasBean();
                                    datasBean.setContent(itemCommentBean.getDatas().getContent());
                                    datasBean.setHeadimg(itemCommentBean.getDatas().getHeadimg());
                                    // A reply gets the session VIP level only when a user is
                                    // logged in. Otherwise the VIP value stays whatever DatasBean
                                    // defaults to.
                                    if (UserSession.getInstance().isLogined()) {
                                        datasBean.setVip(UserSession.getInstance().getVipLevel());
                                    }
                                    datasBean.setNickname(itemCommentBean.getDatas().getNickname());
                                    datasBean.setProperty(itemCommentBean.getDatas().getProperty());
                                    datasBean.setAtNickname(itemCommentBean.getDatas().getAtNickname());
                                    datasBean.setCtime(itemCommentBean.getDatas().getCtime());
                                    datasBean.setPublishedtimestr(itemCommentBean.getDatas().getPublishedtimestr());
                                    datasBean.setId(itemCommentBean.getDatas().getId());
                                    datasBean.setStatus(itemCommentBean.getDatas().getSupport());
                                    datasBean.setMemcard(itemCommentBean.getDatas().getMemcard());
                                    datasBean.setReviewer(itemCommentBean.getDatas().getReviewer());
                                    mData.add(1, datasBean);
                                    // mData is the same list object that was just read, so
                                    // removing it and adding it back at the same index leaves the
                                    // outer list with its original order.
                                    commentGroups.remove(replyPosition);
                                    commentGroups.add(replyPosition, mData);
                                    commentAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showToast(FlashNewsDetailsActivity.this, errorMsg);
                            }
                        }
                    } else {
                        ToastUtils.showToast(FlashNewsDetailsActivity.this, "回复评论失败");
                    }
                    if (dialogFragment != null) {
                        dialogFragment = null;
                    }
                    break;
                }
                // A failed delete reports the server message and closes the waiting popup that the
                // confirmation opened.
                case 5:
                    String err = msg.getData().getString("errorMsg");
                    Toast.makeText(FlashNewsDetailsActivity.this, err, Toast.LENGTH_SHORT).show();
                    if (waitingPop != null) {
                        waitingPop.close();
                    }
                    break;
                case 6:
                    String err1 = msg.getData().getString("errorMsg");
                    Toast.makeText(getApplicationContext(), err1, Toast.LENGTH_SHORT).show();
                    break;
                // Both network and server errors from loadData end here. The loading view shows
                // its retry state, and the retry listener set up in initViews calls loadData
                // again.
                case -1:
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(-2);
                    menuLayout.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * 初始化布局控件
     */
    private void initViews() {
        // The comment adapter is attached before any data arrives. Rows it creates send their
        // clicks back to this activity's onClick.
        RelativeLayout backView = findViewById(R.id.rl_back);
        menuLayout = findViewById(R.id.activity_news_flash_menu);
        titleView = findViewById(R.id.flash_news_titel);
        timeView = findViewById(R.id.flash_news_time);
        contentView = findViewById(R.id.tv_flash_content);
        commentsList = findViewById(R.id.comments_list);
        commentAdapter = new CommentListAdapter(this, this);
        commentsList.setAdapter(commentAdapter);
        noCommentLayout = findViewById(R.id.ll_no_comment);
        LinearLayout  weixinLayout= findViewById(R.id.layout_weixin_share);
        LinearLayout  pengyouquanLayout= findViewById(R.id.layout_pengyouquan_share);
        LinearLayout  shareLayout= findViewById(R.id.layout_news_bottom_bar_share);
        LinearLayout  sendLayout = findViewById(R.id.layout_news_bottom_bar_send);
        commentButton = findViewById(R.id.layout_news_bottom_bar_send_tv);
        weixinLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        sendLayout.setOnClickListener(this);
        pengyouquanLayout.setOnClickListener(this);
        backView.setOnClickListener(this);
        menuLayout.setOnClickListener(this);
        parentLayout = findViewById(R.id.parent);
        // The loading view is added on top of the layout in code, starting in state 1. Its retry
        // callback reloads the same news page.
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadData();
            }
        });
        parentLayout.addView(loadingView);

        // With WeChat installed, the two WeChat share buttons replace the generic share button.
        // Without it, only the generic one shows.
        if (WxMiniProgramUtils.isWeChatInstalled()) {
            weixinLayout.setVisibility(View.VISIBLE);
            pengyouquanLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.GONE);
        } else {
            weixinLayout.setVisibility(View.GONE);
            pengyouquanLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.VISIBLE);
        }
        goodView = findViewById(R.id.ll_dianzan);
    }

    /**
     * 加载评论
     */
    private void loadData() {
        // Both failure callbacks post -1. Success re-tags the library's Message as 1 and forwards
        // it with its Bundle, so the JSON stays under "datas".
        ApiRequests.loadNewsReplies(this, new ResponseHandler(this, handler) {
            @Override
            public void setNetError(String s) {
                handler.sendEmptyMessage(-1);
            }

            @Override
            public void setError(String s) {
                handler.sendEmptyMessage(-1);
            }

            @Override
            public void setData(Message msg) {
                if (msg != null) {
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void setFaild(int code, Response<BaseBean> response, int responseCode) {

            }
        }, newsId, getTime, page + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the reference to the comment dialog fragment when the activity is destroyed.
        if (dialogFragment != null) {
            dialogFragment = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_back:
                finish();
                break;
            case R.id.activity_news_flash_menu:
                // Every share button builds a new ShareCardHelper from the launch extras rather
                // than the loaded news. The buttons differ only in the integer passed to share.
                ShareCardHelper helper = new ShareCardHelper(FlashNewsDetailsActivity.this);
                helper.setCardParams(newsId,title,shareDesc,viewTime,publishTime,isHot).share(3);
                break;
            case R.id.layout_weixin_share:
                // The installation is checked again at click time, because WeChat may have been
                // removed after the buttons were laid out.
                if(WxMiniProgramUtils.isWeChatInstalled()){
                    ShareCardHelper helper2 = new ShareCardHelper(FlashNewsDetailsActivity.this);
                    helper2.setCardParams(newsId,title,shareDesc,viewTime,publishTime,isHot).share(0);
                }
                break;
            case R.id.layout_pengyouquan_share:
                if(WxMiniProgramUtils.isWeChatInstalled()){
                    ShareCardHelper helper3= new ShareCardHelper(FlashNewsDetailsActivity.this);
                    helper3.setCardParams(newsId,title,shareDesc,viewTime,publishTime,isHot).share(1);
                }
                break;
            case R.id.layout_news_bottom_bar_share:
                ShareCardHelper helper4 = new ShareCardHelper(FlashNewsDetailsActivity.this);
                helper4.setCardParams(newsId,title,shareDesc,viewTime,publishTime,isHot).share(2);
                break;
            case R.id.layout_news_bottom_bar_send:
                // No comment dialog opens until a load has set newsDetailsData, so taps made while
                // loading are ignored.
                if (newsDetailsData != null && handler != null) {
                    if (fragmentManager == null) {
                        fragmentManager = getSupportFragmentManager();
                    }
                    if (dialogFragment == null) {
                        dialogFragment = new NewFlashDialogFragment(this, newsDetailsData, handler);
                    }
                    if (waitingPop == null) {
                        waitingPop = new WaitingPop(this);
                    }
                    dialogFragment.setWaitingpop(waitingPop);
                    // Puts the reused fragment into new-comment mode, because the same instance
                    // may last have served a reply.
                    dialogFragment.isReply(false);
                    hideKeyboard();
                    // Calling show on a DialogFragment that is already added throws
                    // IllegalStateException, so a second tap while it is open does nothing.
                    if (!dialogFragment.isAdded()) {
                        dialogFragment.show(fragmentManager, "custom1");
                    }
                }
                break;
            case R.id.ll_reply:
                NewCommentBean.DatasBean datasBean2 = (NewCommentBean.DatasBean) view.getTag();
                // Records the target group before the dialog opens, so case 4 can place the reply
                // once the server answers.
                replyPosition = datasBean2.getPosition();
                if (fragmentManager == null) {
                    fragmentManager = getSupportFragmentManager();
                }
                if (dialogFragment == null) {
                    dialogFragment = new NewFlashDialogFragment(this, newsDetailsData, handler);
                }
                if (waitingPop == null) {
                    waitingPop = new WaitingPop(this);
                }
                dialogFragment.setWaitingpop(waitingPop);
                hideKeyboard();
                dialogFragment.show(fragmentManager, "custom2");
                // Passes the tapped comment to the dialog after showing it, which is how the
                // dialog knows which comment is being replied to.
                dialogFragment.shows(parentLayout, datasBean2, 0);
                break;
            case R.id.ll_reply_list:
                NewCommentBean.DatasBean datasBean3 = (NewCommentBean.DatasBean) view.getTag();
                // Same flow as ll_reply but for a tap inside the reply list. The recorded position
                // is still the group index taken from the tagged bean.
                replyPosition = datasBean3.getPosition();
                if (fragmentManager == null) {
                    fragmentManager = getSupportFragmentManager();
                }
                if (dialogFragment == null) {
                    dialogFragment = new NewFlashDialogFragment(this, newsDetailsData, handler);
                }
                if (waitingPop == null) {
                    waitingPop = new WaitingPop(this);
                }
                dialogFragment.setWaitingpop(waitingPop);
                hideKeyboard();
                dialogFragment.show(fragmentManager, "custom3");
                dialogFragment.shows(parentLayout, datasBean3, 0);
                break;
            case R.id.rl_open:
                NewCommentBean.DatasBean datasBean = (NewCommentBean.DatasBean) view.getTag();
                boolean isCheck = datasBean.isCheck();
                int position = datasBean.getPosition();
                // The adapter receives the state before the toggle, and the bean then flips. The
                // next tap on the same row therefore sends the opposite state.
                commentAdapter.setExpandState(isCheck, position);
                datasBean.setCheck(!isCheck);
                break;
            case R.id.tv_delete:
                //删除状态
                isDelete = true;
                if (dialogPop == null) {
                    dialogPop = new DialogPop(this);
                }
                if (waitingPop == null) {
                    waitingPop = new WaitingPop(this);
                }
                // The comment is read from the tag at tap time and captured by the listener, so
                // the request and case 2 use this bean even if the row is reused.
                NewCommentBean.DatasBean comment = (NewCommentBean.DatasBean) view.getTag();
                dialogPop.setTitle("提示");
                dialogPop.setContent("点击确定删除该评论");
                dialogPop.setupListener(new DialogPop.DialogPopListener() {
                    @Override
                    public void onOkClick() {
                        dialogPop.close();
                        waitingPop.show(parentLayout);
                        // Sends the comment id. A result code other than 0 is routed to case 5 to
                        // show the error. A code of 0 is routed to case 2 with the bean attached.
                        ApiRequests.loadCommentLikes(FlashNewsDetailsActivity.this, new ResponseHandler(FlashNewsDetailsActivity.this, handler) {
                            @Override
                            public void setData(Message msg) {
                                int code = msg.getData().getInt("code");
                                if (code != 0) {
                                    msg.what = 5;
                                } else {
                                    msg.what = 2;
                                    msg.obj = comment;
                                }
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void setFaild(int code, Response<BaseBean> response, int responseCode) {

                            }
                        }, comment.getId());
                    }

                    @Override
                    public void onCancleClick() {
                        dialogPop.close();
                    }
                });
                dialogPop.show(parentLayout);

                break;
            case R.id.tv_delete2:
                //回复状态
                isDelete = false;
                if (dialogPop == null) {
                    dialogPop = new DialogPop(this);
                }
                if (waitingPop == null) {
                    waitingPop = new WaitingPop(this);
                }
                NewCommentBean.DatasBean comment2 = (NewCommentBean.DatasBean) view.getTag();
                dialogPop.setTitle("提示");
                dialogPop.setContent("点击确定删除该评论");
                dialogPop.setupListener(new DialogPop.DialogPopListener() {
                    @Override
                    public void onOkClick() {
                        dialogPop.close();
                        waitingPop.show(parentLayout);
                        // Same request and result routing as the top-level delete, attaching
                        // comment2 so case 2 can read its reply positions.
                        ApiRequests.loadCommentLikes(FlashNewsDetailsActivity.this, new ResponseHandler(FlashNewsDetailsActivity.this, handler) {
                            @Override
                            public void setData(Message msg) {
                                int code = msg.getData().getInt("code");
                                if (code != 0) {
                                    msg.what = 5;
                                } else {
                                    msg.what = 2;
                                    msg.obj = comment2;
                                }
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void setFaild(int code, Response<BaseBean> response, int responseCode) {

                            }
                        }, comment2.getId());
                    }

                    @Override
                    public void onCancleClick() {
                        dialogPop.close();
                    }
                });
                dialogPop.show(parentLayout);

                break;

            default:
                break;
        }
    }


    /**
     * Implements CommentAdapter3.OnCommentSelectedListener. The empty body means a selection
     * reported through this interface changes nothing on this screen.
     */
    @Override
    public void onCommentSelected(NewsDetailsBean.Comments parent) {
    }

    /**
     * Implements CommentAdapter3.OnCommentActionListener. Actions reported through it are ignored
     * here, while comment actions from CommentListAdapter rows go through onClick.
     */
    @Override
    public void onCommentAction(NewsDetailsBean.Comments comment, int from) {
    }
}
