/*
 * Renders the lower half of an article page inside a LinearLayout: ad banner, author-certification
 * prompt, like and reward buttons, related-news list, professional score view, and a paged,
 * threaded comment list. The host must call setRefreshLayout before the first comment response
 * arrives, because the response callbacks use refreshLayout without a null check. It then calls
 * fillDetails, which fills every section from one NewsDetailsData and requests page one of the
 * comments; later pages come through loadMoreComments. commentGroups is the shared comment model:
 * page results, reply and delete results delivered to handler, and setAddCommentsDatas all change
 * it and push it to CommentAdapter2. onClick serves this layout's own buttons and the comment-row
 * ids, and isLoading blocks scrolling and comment actions while a page request is in flight.
 */
package com.pelmevo.zgjkj.weight;

import com.pelmevo.zgjkj.activitys.BaseActivity.LoadMoreFooter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.adapters.CommentAdapter2;
import com.pelmevo.zgjkj.adapters.NewsListAdapter;
import com.pelmevo.zgjkj.adapters.recycler.BaseRecyclerAdapter.OnItemClickListener;
import com.pelmevo.zgjkj.beans.CommentBean;
import com.pelmevo.zgjkj.beans.ItemCommentBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.eventbusclick.CommentEvent;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.report.ReportEvent;
import com.pelmevo.zgjkj.report.ReportSender;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.DialogPay;
import com.pelmevo.zgjkj.ui.pop.DialogPop;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.ui.views.NewCommentDialogFragment;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ShareScoreHelper;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.supperlike.AnimaClickListener;
import com.pelmevo.zgjkj.weight.zhuanyezhipingfenview.ZhuanyezhiPingfenView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class NewsDetailLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Set only by the two-argument constructor. Code below casts it to Activity or
     * AppCompatActivity to open pops, dialogs and activities, so the view must be inflated with an
     * activity context.
     */
    private Context context;
    private LinearLayout parentLayout;
    /**
     * Guards onDetermine in the reward dialog so only one leave-a-message post runs at a time.
     * Every outcome of that post sets it back to true: success, server error, network failure, or
     * a redirect to login.
     */
    private boolean canDetermine = true;//是否可以点击
    private ImageView upShortVideoImage;
    private TextView likeCountText;
    private ImageView adLocationImage;
    private TextView renzhengText;
    private RelativeLayout renzhengLayout;
    private TextView relatedTitleText;
    private TextView commentsTitleText;
    private SwipeMenuRecyclerView commentsList;
    private RecyclerView newsList;
    private LinearLayout upShortVideoLayout;
    private LinearLayout noCommentLayout;
    private LinearLayout giveShortVideoLayout;
    private RelativeLayout adLocationLayout;
    private RelativeLayout relatedNewsLayout;
    private ZhuanyezhiPingfenView professionalView;
    private RelativeLayout commentShortVideoLayout;
    private RelativeLayout commentsListLayout;
    /**
     * A single footer instance. handleComments attaches it to the comment list, with a
     * no-more-data message, whenever a page shows there is nothing further to load.
     */
    private LoadMoreFooter loadMoreFooter;
    /**
     * Progress pop created on the first reply or delete tap and shared with the comment dialog. It
     * is shown before a delete request, and handler cases 5 and 20 close it.
     */
    private WaitingPop waitingPop;
    private ImageView dangshangImage;
    private TextView dangshangText;
    /**
     * Confirmation pop shared by both delete buttons. Its listener is replaced on every tap, so OK
     * always acts on the comment from the row tapped last.
     */
    private DialogPop dialogPop;
    /**
     * 删除模式
     */
    private boolean isDeleteMode = false;
    /**
     * 付款
     */
    private DialogPay payDialog;
    /**
     * Created on first use by handler case 4 to parse the reply JSON.
     */
    private Gson gson;
    private ShareMenuPop shareMenuPop;
    /**
     * Only element 0 is used: its image fills the banner and its url is opened on tap. The banner
     * is hidden when the list is null or empty, which keeps the click handler from reaching get(0)
     * on an empty list.
     */
    private List<NewsDetailsBean.Ads> adsList;
    /**
     * Index into commentGroups of the thread being replied to. onClick sets it before opening the
     * reply dialog, and handler case 4 reads it when the reply result arrives.
     */
    private int replyPosition;
    /**
     * Built on the first reply tap and set to null after each reply result in case 4, so the next
     * reply builds a fresh dialog.
     */
    private NewCommentDialogFragment commentDialog;
    /**
     * Taken from the host activity on the first reply tap and reused afterwards.
     */
    private FragmentManager fragmentManager;
    /**
     * Data from the last fillDetails call. Clicks, sharing, the reward message, checkout and
     * loadMoreComments all read the news id or share fields from it, so none of them can run
     * before fillDetails.
     */
    private NewsDetailsBean.NewsDetailsData newsDetailsData;
    /**
     * Supplied by the host in fillDetails. Every comment-request subscription is added to it in
     * onSubscribed, so the host can dispose of pending requests through it.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    /**
     * Pull-to-load container owned by the host. handleComments and onFail toggle load-more on it
     * and finish its load-more animation.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Each inner list is one thread. Element 0 is the top-level comment, and replies follow it:
     * case 4 inserts new replies at index 1. The adapter receives this same list instance through
     * setComments.
     */
    private final List<List<NewCommentBean.DatasBean>> commentGroups = new ArrayList<>();
    private NewsListAdapter newsAdapter;
    private CommentAdapter2 commentAdapter;
    /**
     * True for the first page and for retries. Only loadMoreComments changes it, to false;
     * loadComments and the result callbacks read it to choose between replacing the list and
     * appending to it.
     */
    private boolean isRefresh = true;
    /**
     * One-based page number sent with each comment request.
     */
    private int pageIndex = 1;
    /**
     * Starts true, so scroll touches and comment actions are blocked until the first page returns.
     * loadComments sets it, and both result callbacks clear it.
     */
    private boolean isLoading = true;
    private final StringBuffer buffer = new StringBuffer();
    /**
     * Loading and error view for the comment area. Its retry button calls loadComments again.
     * While it is visible, loadMoreComments refuses to run.
     */
    private LoadingView loadingView;
    private AnimaClickListener animaClickListener;

    /**
     * Takes effect only if called before the first fillDetails, which passes the listener to
     * CommentAdapter2 once, when the adapter is created.
     */
    public void setAnimaClickListener(AnimaClickListener animaClickListener) {
        this.animaClickListener = animaClickListener;
    }


    /**
     * A no-argument Handler binds to the looper of the thread that builds the view, which is the
     * main thread for an inflated view, so results posted here update views on that thread.
     * Messages come from the comment dialog, which is given this handler, and from the delete
     * callbacks in onClick.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        // Dispatches on msg.what. 4 is a reply result carrying JSON under "datas". 14 and 13 or 16
        // only toast comment success or failure. 5 is a failure with "errorMsg" that also closes
        // waitingPop. 6 only toasts "errorMsg". 20 is a successful delete, with the deleted
        // comment in msg.obj.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 回复
                case 4:
                    // A missing "datas" string counts as failure. A parsed bean with a non-zero
                    // code toasts the server's errorMsg instead.
                    String string = msg.getData().getString("datas");
                    if (string != null) {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        ItemCommentBean itemCommentBean = gson.fromJson(string, ItemCommentBean.class);
                        if (itemCommentBean != null) {
                            int code = itemCommentBean.getCode();
                            String errorMsg = itemCommentBean.getErrorMsg();
                            if (code == 0) {
                                ToastUtils.showToast(context, "回复成功");
                                // Score extras default to -1 when absent, and are passed to the
                                // award dialog as they are.
                                int isscoreChange = msg.getData().getInt("iscoreChange", -1);
                                String score_title = msg.getData().getString("scoreTitle");
                                int UIType = msg.getData().getInt("UIType", -1);
                                IntegralHelper.showAwardDialog(((AppCompatActivity) context).getSupportFragmentManager(), score_title, isscoreChange, UIType);
                                // replyPosition must still be a valid index into commentGroups; if
                                // it is not, List.get throws IndexOutOfBoundsException.
                                List<NewCommentBean.DatasBean> datasBeans = commentGroups.get(replyPosition);
                                if (datasBeans != null) {
                                    // Copies the server's reply into a list item. The vip level
                                    // comes from the local session because the reply payload does
                                    // not supply it here.
                                    NewCommentBean.DatasBean datasBean = new NewCommentBean.DatasBean();
                                    datasBean.setContent(itemCommentBean.getDatas().getContent());
                                    datasBean.setHeadimg(itemCommentBean.getDatas().getHeadimg());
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
                                    // Index 1 puts the new reply directly under the top-level
                                    // comment at index 0, ahead of older replies. For example, a
                                    // thread [top, r1, r2] becomes [top, new, r1, r2].
                                    datasBeans.add(1, datasBean);
                                    // The same list object is put back at the same index, so the
                                    // thread keeps its place. notifyDataSetChanged then redraws
                                    // every row.
                                    commentGroups.remove(replyPosition);
                                    commentGroups.add(replyPosition, datasBeans);
                                    commentAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showToast(context, errorMsg);
                            }
                        }
                    } else {
                        ToastUtils.showToast(context, "回复评论失败");
                    }
                    // Runs on success and on failure alike, so each reply tap after this one
                    // builds a new dialog.
                    if (commentDialog != null) {
                        commentDialog = null;
                    }
                    break;
                // Codes 14, 13 and 16 only show a toast and do not change commentGroups.
                case 14:
                    ToastUtils.showToast(context, "评论成功");
                    break;
                case 13:
                case 16:
                    ToastUtils.showToast(context, "评论失败");
                    break;
                // Used by the delete callbacks for a non-zero server code or a network error.
                // Closing waitingPop hides the spinner that was shown when the delete was
                // confirmed.
                case 5:
                    String string1 = msg.getData().getString("errorMsg");
                    Toast.makeText(context, string1, Toast.LENGTH_SHORT).show();
                    if (waitingPop != null) {
                        waitingPop.close();
                    }
                    break;
                case 6:
                    String string2 = msg.getData().getString("errorMsg");
                    Toast.makeText(context, string2, Toast.LENGTH_SHORT).show();
                    break;
                // isDeleteMode holds the mode of the delete button tapped last. True removes the
                // whole thread at getPosition and resets the adapter. False asks the adapter to
                // drop a single reply, using getPosition3 and getPosition2.
                case 20:
                    NewCommentBean.DatasBean comment = (NewCommentBean.DatasBean) msg.obj;
                    if (isDeleteMode) {
                        commentGroups.remove(comment.getPosition());
                        commentAdapter.setComments(commentGroups);
                    } else {
                        commentAdapter.removeReply(comment.getPosition3(), comment.getPosition2());
                    }
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    // Swaps between the list and the empty-state layout, so deleting the last
                    // thread shows the no-comment prompt.
                    if (commentGroups.size() > 0) {
                        noCommentLayout.setVisibility(GONE);
                        commentsList.setVisibility(VISIBLE);
                    } else {
                        noCommentLayout.setVisibility(VISIBLE);
                        commentsList.setVisibility(GONE);
                    }
                    if (waitingPop != null) {
                        waitingPop.close();
                    }
                    break;
                default:
            }
        }
    };

    public DialogPay getDialogPay() {
        return payDialog;
    }


    /**
     * Neither this constructor nor the three-argument one assigns context or inflates the layout,
     * and every view field stays null. The rest of the class needs an instance built by the
     * AttributeSet constructor.
     */
    public NewsDetailLayout(Context context) {
        super(context);
    }

    public NewsDetailLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflates news_detail_layout into this view itself, so findViewById in initViews searches
        // its children.
        LayoutInflater.from(context).inflate(R.layout.news_detail_layout, this);
        initViews();
    }

    public NewsDetailLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Looks up the child views once and registers this view as the click listener for the static
     * buttons. The comment-row ids handled in onClick are not looked up here.
     */
    private void initViews() {
        parentLayout = (LinearLayout) findViewById(R.id.parent);
        noCommentLayout = (LinearLayout) findViewById(R.id.ll_no_comment);
        noCommentLayout.setOnClickListener(this);
        upShortVideoLayout = (LinearLayout) findViewById(R.id.ll_up_shortvideo);
        giveShortVideoLayout = (LinearLayout) findViewById(R.id.ll_give_shortvideo);
        // The share buttons only need a click listener, so no field keeps them.
        LinearLayout pyqLayout = (LinearLayout) findViewById(R.id.ll_pyq_shortvideo);
        LinearLayout wxLayout = (LinearLayout) findViewById(R.id.ll_wx_shortvideo);
        giveShortVideoLayout.setOnClickListener(this);
        pyqLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);

        upShortVideoImage = findViewById(R.id.up_shortvideo_img);
        likeCountText = findViewById(R.id.up_shortvideo_count);
        adLocationImage = findViewById(R.id.iv_ad_location);
        adLocationImage.setOnClickListener(this);
        renzhengLayout = findViewById(R.id.rl_renzheng);
        TextView renzhengBt = findViewById(R.id.iv_renzheng);
        renzhengBt.setOnClickListener(this);
        renzhengText = findViewById(R.id.tv_renzheng);
        relatedTitleText = findViewById(R.id.tv_news_details_xiangguan_titel);
        commentsTitleText = (TextView) findViewById(R.id.tv_news_details_pinglun_titel);
        newsList = (RecyclerView) findViewById(R.id.news_list);
        commentsList = (SwipeMenuRecyclerView) findViewById(R.id.comments_list);
        // The comment list uses a fixed size and an item view cache of zero. With a zero cache,
        // rows that scroll off are rebound by the adapter when they return, instead of being
        // reused as they were.
        commentsList.setItemAnimator(new DefaultItemAnimator());
        commentsList.setLayoutManager(new MyLinearLayoutManage(context));
        commentsList.setHasFixedSize(true);
        commentsList.setItemViewCacheSize(0);
        loadMoreFooter = new LoadMoreFooter(context);
        // The related-news adapter is given the context cast to Activity, so it needs an activity
        // context, like the rest of this class.
        newsAdapter = new NewsListAdapter((Activity) context);
        newsList.setItemAnimator(new DefaultItemAnimator());
        newsList.setLayoutManager(new MyLinearLayoutManage(context));
        newsList.setAdapter(newsAdapter);
        // Routes a related-news tap by the bean's type. 7, 8 and 901 open short video; 2 opens
        // photos; 3 opens the article with an extra newType; 11 opens its url if there is one; 9
        // opens ZhuanTiActivity; 4 and every other type open the article detail. fillDetails has
        // already turned types 7 into 901 and 5 into 11.
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(View view) {
                if (!LoginUtils.canClick()) {
                    return;
                }
                // The adapter puts the item's bean in the clicked view's tag. The cast fails if
                // any other object is stored there.
                NewTopBean4001.DatasBean bean = (NewTopBean4001.DatasBean) view.getTag();
                // The click report goes out before navigation, and it goes out for every type,
                // including type-11 items with no url.
                ReportSender.sendReport(new ReportEvent("10011", String.valueOf(bean.getNewsid()), "click", "article/article_wm", String.valueOf(bean.getNewsid())));
                if (bean.getType() == 8 || bean.getType() == 7) {
                    Intent intent = new Intent(context, ShortVideoDetailsActivity.class);
                    intent.putExtra("viewfrom", "content_" + bean.getNewsid());
                    intent.putExtra("newsId", bean.getNewsid());
                    context.startActivity(intent);
                } else if (bean.getType() == 2) {
                    Intent intent = new Intent(context, NewsPhotosDetailActivity.class);
                    intent.putExtra("viewfrom", "content_" + bean.getNewsid());
                    intent.putExtra("newsId", bean.getNewsid());
                    context.startActivity(intent);
                } else if (bean.getType() == 4) {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("viewfrom", "content_" + bean.getNewsid());
                    intent.putExtra("newsId", bean.getNewsid());
                    context.startActivity(intent);
                } else if (bean.getType() == 3) {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("viewfrom", "content_" + bean.getNewsid());
                    intent.putExtra("newsId", bean.getNewsid());
                    intent.putExtra("newType", bean.getType());
                    context.startActivity(intent);
                } else if (bean.getType() == 11) {
                    if (bean.getUrl() != null) {
                        DeviceInfo.handleUrl(context, bean.getUrl(), 1);
                    }
                } else if (bean.getType() == 901) {
                    Intent intent = new Intent(context, ShortVideoDetailsActivity.class);
                    intent.putExtra("viewfrom", "content_" + bean.getNewsid());
                    intent.putExtra("newsId", bean.getNewsid());
                    context.startActivity(intent);
                } else if (bean.getType() == 9) {
                    // Unlike the other branches, this one sends no viewfrom extra.
                    Intent intent = new Intent(getContext(), ZhuanTiActivity.class);
                    intent.putExtra("newsId", bean.getNewsid());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("viewfrom", "content_" + bean.getNewsid());
                    intent.putExtra("newsId", bean.getNewsid());
                    context.startActivity(intent);
                }
            }
        });

        adLocationLayout = (RelativeLayout) findViewById(R.id.rl_ad_location);
        relatedNewsLayout = (RelativeLayout) findViewById(R.id.rl_details_about_news);
        professionalView = (ZhuanyezhiPingfenView) findViewById(R.id.zhuanyezhi_pingfne_view);
        commentShortVideoLayout = (RelativeLayout) findViewById(R.id.rl_comment_short_video);
        commentsListLayout = (RelativeLayout) findViewById(R.id.rl_comments_list);
        dangshangImage = (ImageView) findViewById(R.id.iv_dangshang);
        dangshangText = (TextView) findViewById(R.id.tv_dangshang);
    }

    /**
     * 获取评论的位置
     */
    public int getLocation() {
        // Returns only the y coordinate of the comment header in window coordinates; x is only
        // logged. Callers can use it to scroll the page to the comments.
        int[] location = new int[2];
        commentShortVideoLayout.getLocationInWindow(location);
        Log.d("TAG", "位置getLocationInWindow: " + location[0] + ", " + location[1]);
        return location[1];
    }

    public void setPhrased(NewsDetailsBean.NewsDetailsData data) {
        // Redraws only the like button and count from data, using the same resources and colors as
        // the like block in fillDetails.
        if (data.isIslike()) {
            upShortVideoImage.setImageResource(R.drawable.icon_wzxq_2zan_af);
            upShortVideoLayout.setBackgroundResource(R.drawable.shape_reward);
            likeCountText.setTextColor(Color.parseColor("#FF3C41"));
        } else {
            upShortVideoImage.setImageResource(R.drawable.icon_wzxq_1zan_bf);
            upShortVideoLayout.setBackgroundResource(R.drawable.short_video_shape1);
            likeCountText.setTextColor(Color.parseColor("#222222"));
        }
        // Formats with Locale.CHINA so the count always shows ASCII digits, whatever the device
        // locale.
        likeCountText.setText(String.format(Locale.CHINA, "%d", data.getLikecount()));
    }


    public void setPayed(NewsDetailsBean.NewsDetailsData data) {
        // Both branches set the same background; only the text color and the icon show whether a
        // reward was already given.
        if (data.isAlreadyReward()) {
            giveShortVideoLayout.setBackgroundResource(R.drawable.short_video_shape1);
            dangshangText.setTextColor(Color.parseColor("#FF3C41"));
            dangshangImage.setImageResource(R.drawable.icon_wzxq_ds);
        } else {
            giveShortVideoLayout.setBackgroundResource(R.drawable.short_video_shape1);
            dangshangText.setTextColor(Color.parseColor("#222222"));
            dangshangImage.setImageResource(R.drawable.icon_wz_ds1);
        }
    }


    /**
     * Fills every section from data and stores the host's disposable container. It then creates
     * the comment adapter if needed, adds a new LoadingView to the comment area, makes the scroll
     * view consume touches while loading, and requests page one of the comments.
     */
    public void fillDetails(NestedScrollView nestedScrollView, io.reactivex.disposables.CompositeDisposable compositeDisposable, NewsDetailsBean.NewsDetailsData data) {
        this.compositeDisposable = compositeDisposable;
        this.newsDetailsData = data;
// 广告位
        int itemWidth = DeviceInfo.getInstance(context).getScreenWidth() - DeviceInfo.dpToPx(context, 30.0F);
        ViewGroup.LayoutParams params = adLocationImage.getLayoutParams();
        params.width = itemWidth;
        // Banner keeps a 345:129 aspect ratio, with width equal to the screen width minus 30dp.
        // For example, a 1080px-wide screen at density 3 gives 1080 − 90 = 990px, and a height of
        // 990 × 129 / 345 = 370 after integer division. The LayoutParams object is changed in
        // place.
        params.height = itemWidth * 129 / 345;
        // Server-given section titles win; an empty or null title falls back to the built-in
        // heading.
        if (!TextUtils.isEmpty(data.getRelanewsTitle())) {
            relatedTitleText.setText(data.getRelanewsTitle());
        } else {
            relatedTitleText.setText("相关新闻");
        }
        if (!TextUtils.isEmpty(data.getCommentsTitle())) {
            commentsTitleText.setText(data.getCommentsTitle());
        } else {
            commentsTitleText.setText("精彩评论");
        }
        adsList = data.getAds();
        if (adsList != null && adsList.size() > 0) {
            adLocationLayout.setVisibility(VISIBLE);
            // Glide is bound to the application context, so the load follows the application
            // lifecycle, not the activity's. The image is center-cropped with a placeholder and
            // loaded at high priority.
            com.bumptech.glide.Glide.with(ApplicationData.app).load(adsList.get(0).getImgurl()).placeholder(R.drawable.image_defaul_bg).centerCrop().dontAnimate()
                    .priority(com.bumptech.glide.Priority.HIGH).into(adLocationImage);
        } else {
            adLocationLayout.setVisibility(GONE);
        }
// 认证
        SpannableString spannableString = new SpannableString("申请青禾社认证作者 " + "审核通过后， 你也可以在青禾社网站发文哦～");
        // Size 45 is in pixels, because AbsoluteSizeSpan defaults to px. Both spans cover
        // characters 0 to 9, the nine-character heading before the space.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(45);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(sizeSpan, 0, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(boldSpan, 0, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        renzhengText.setText(spannableString);
        // The prompt is hidden only for a logged-in user whose getMemIdStatus() is 1. Logged-out
        // users and every other status see it.
        if (UserSession.getInstance().isLogined()) {
            if (UserSession.getInstance().getMemIdStatus() == 1) {
                renzhengLayout.setVisibility(View.GONE);
            } else {
                renzhengLayout.setVisibility(View.VISIBLE);
            }
        } else {
            renzhengLayout.setVisibility(View.VISIBLE);
        }

        // Same like-state drawing as setPhrased, followed by the reward state drawn the same way
        // as setPayed.
        if (data.isIslike()) {
            upShortVideoImage.setImageResource(R.drawable.icon_wzxq_2zan_af);
            upShortVideoLayout.setBackgroundResource(R.drawable.shape_reward);
            likeCountText.setTextColor(Color.parseColor("#FF3C41"));
        } else {
            upShortVideoImage.setImageResource(R.drawable.icon_wzxq_1zan_bf);
            upShortVideoLayout.setBackgroundResource(R.drawable.short_video_shape1);
            likeCountText.setTextColor(Color.parseColor("#222222"));
        }
        if (data.isAlreadyReward()) {
            giveShortVideoLayout.setBackgroundResource(R.drawable.short_video_shape1);
            dangshangText.setTextColor(Color.parseColor("#FF3C41"));
            dangshangImage.setImageResource(R.drawable.icon_wzxq_ds);
        } else {
            giveShortVideoLayout.setBackgroundResource(R.drawable.short_video_shape1);
            dangshangText.setTextColor(Color.parseColor("#222222"));
            dangshangImage.setImageResource(R.drawable.icon_wz_ds1);
        }

        likeCountText.setText(String.format(Locale.CHINA, "%d", data.getLikecount()));

// 相关新闻
        List<NewTopBean4001.DatasBean> newsRelates = data.getRelanews();
        // Remaps types in place in data's own list before it reaches the adapter: 7 becomes 901
        // and 5 becomes 11, which the click router sends to short video and to url handling. A
        // null or empty list hides the related section, but setItems still receives it.
        if (newsRelates != null && newsRelates.size() > 0) {
            for (int i = 0; i < newsRelates.size(); i++) {
                if (newsRelates.get(i).getType() == 7) {
                    newsRelates.get(i).setType(901);
                } else if (newsRelates.get(i).getType() == 5) {
                    newsRelates.get(i).setType(11);
                }
            }
        } else {
            relatedNewsLayout.setVisibility(GONE);
        }
        newsAdapter.setItems(data.getRelanews());
// 评论
        if (commentAdapter == null) {
            // Created only on the first fillDetails. Later calls reuse it, so an
            // animaClickListener set after that point is never passed to it.
            commentAdapter = new CommentAdapter2(context, this);
            commentAdapter.setTouchHandler(animaClickListener);
            commentsList.setAdapter(commentAdapter);
        }
// loading
        loadingView = new LoadingView(context);
        // State 1 is the initial state here, and onFail switches to state 2 with a retry button.
        // The retry listener captures this call's data, so retries always reload the same article.
        loadingView.setLoadingViewState(1);
        loadingView.setLoadingListener(new com.pelmevo.zgjkj.ui.loading.LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadComments(data);
            }
        });
        // Each fillDetails call adds a new LoadingView here, and the field points to the newest
        // one.
        commentsListLayout.addView(loadingView);
        //加载评论时拦截滑动
        nestedScrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so the outer scroll view cannot be dragged
                // while a comment page is loading.
                return isLoading;
            }
        });
//初始化评论
        loadComments(data);

        // Runs after the request is already sent, so articles that do not allow comments still
        // make one comment request; its result lands in hidden views.
        if (!data.isCommable()) {
            commentShortVideoLayout.setVisibility(View.GONE);
            commentsListLayout.setVisibility(View.GONE);
            noCommentLayout.setVisibility(View.GONE);
        }
        // The professional score view is shown and bound only when getProfessionalValue() is not
        // null.
        if (data.getProfessionalValue() == null) {
            professionalView.setVisibility(View.GONE);
        } else {
            professionalView.setVisibility(VISIBLE);
            professionalView.bindData(data);
        }
    }

    /**
     * 根据新闻id分页获取评论
     */
    private void loadComments(NewsDetailsBean.NewsDetailsData data) {
        // A refresh always restarts at page 1. A load-more moves pageIndex forward before the
        // request is sent, and a failed load-more moves it back in onFail.
        if (isRefresh) {
            // Example: after page 1, a load-more sends page 2. If it fails, onFail puts pageIndex
            // back to 1, so the next load-more asks for page 2 again.
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Set before the request so that touches, comment actions and further load-more calls are
        // held off until a callback clears it.
        isLoading = true;
        // The trailing 0L argument is passed unchanged. The Observable is subscribed directly,
        // without a scheduler call here.
        ApiRepository.getInstance().fetchCommentList(String.valueOf(data.getNewsid()), pageIndex, 0L)
                .subscribe(new NetGenericityObserver(context) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        // Unchecked cast: the repository must deliver a list of threads, each a
                        // list of comments, or handleComments fails at runtime.
                        handleComments((List<List<NewCommentBean.DatasBean>>) data, msg);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        // Each request's Disposable goes into the host's container, which must
                        // therefore be set, as fillDetails does, before loadComments runs.
                        compositeDisposable.add(d);
                    }

                    // Hides the loader and shows the list. On a refresh it clears commentGroups
                    // before appending, so page one replaces the old threads. It then decides
                    // whether more pages exist, using ten threads per page as the rule.
                    public void handleComments(List<List<NewCommentBean.DatasBean>> comments, String errorMessage) {
                        loadingView.setVisibility(GONE);
                        commentsList.setVisibility(VISIBLE);
                        if (isRefresh) {
                            commentGroups.clear();
                        }
                        commentGroups.addAll(comments);
                        commentAdapter.setComments(commentGroups);
                        if (comments.size() > 0) {
                            noCommentLayout.setVisibility(GONE);
                            // A page of ten or more threads enables load-more. A shorter page
                            // means the end is reached: load-more is disabled and the footer shows
                            // the no-more-data message with code 400. For example, 7 threads on
                            // page 1 stop paging right away.
                            if (comments.size() >= 10) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                                commentsList.addFooterView(loadMoreFooter);
                                commentsList.setLoadMoreView(loadMoreFooter);
                                commentsList.loadMoreError(400, "没有更多数据了");
                            }
                        } else if (commentGroups.size() == 0) {
                            noCommentLayout.setVisibility(VISIBLE);
                        } else {
                            // Reached when this page is empty but earlier pages filled the list,
                            // such as a load-more past the last page. Paging stops the same way as
                            // for a short page.
                            refreshLayout.setEnableLoadMore(false);
                            commentsList.addFooterView(loadMoreFooter);
                            commentsList.setLoadMoreView(loadMoreFooter);
                            commentsList.loadMoreError(400, "没有更多数据了");
                        }
                        // Only a load-more started refreshLayout's loading animation, so only a
                        // load-more finishes it.
                        if (!isRefresh) {
                            refreshLayout.finishLoadMore();
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onFail(@NotNull int code, @NotNull String msg, NetResultBean netResultBean) {
                        // Cleared first so that both failure paths unblock the scroll view and
                        // comment actions.
                        isLoading = false;
                        // A failed load-more rolls pageIndex back, ends the load-more animation as
                        // failed, and keeps the list shown. Only a failed refresh replaces the
                        // list with the error view.
                        if (!isRefresh) {
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                            return;
                        }
                        // The error view's retry button calls loadComments with isRefresh still
                        // true, which retries page one.
                        loadingView.setLoadingViewState(2);
                        loadingView.setVisibility(VISIBLE);
                        loadingView.setBottomBtnColor(R.color.white, R.color.color666666, "加载失败，请点击重试");
                        noCommentLayout.setVisibility(GONE);
                        commentsList.setVisibility(GONE);
                    }
                });
    }

    /**
     * 更新评论添加评论后ui的更新
     */
    public void setAddCommentsDatas(ItemCommentBean bean) {
        // Wraps the new top-level comment in a one-element thread and puts it at index 0 of
        // commentGroups, so the newest comment appears first. Unlike a reply, it sets no
        // atNickname.
        List<List<NewCommentBean.DatasBean>> datasBeans = new ArrayList<>();
        List<NewCommentBean.DatasBean> datasBeanss = new ArrayList<>();
        NewCommentBean.DatasBean datasBean = new NewCommentBean.DatasBean();
        datasBean.setContent(bean.getDatas().getContent());
        datasBean.setHeadimg(bean.getDatas().getHeadimg());
        if (UserSession.getInstance().isLogined()) {
            datasBean.setVip(UserSession.getInstance().getVipLevel());
        }
        datasBean.setNickname(bean.getDatas().getNickname());
        datasBean.setProperty(bean.getDatas().getProperty());
        datasBean.setCtime(bean.getDatas().getCtime());
        datasBean.setPublishedtimestr(bean.getDatas().getPublishedtimestr());
        datasBean.setId(bean.getDatas().getId());
        datasBean.setStatus(bean.getDatas().getSupport());
        datasBean.setMemcard(bean.getDatas().getMemcard());
        datasBean.setReviewer(bean.getDatas().getReviewer());
        datasBeanss.add(0, datasBean);
        datasBeans.add(0, datasBeanss);
        if (commentGroups != null) {
            commentGroups.addAll(0, datasBeans);
        }
        // The empty-state prompt is hidden without checking list size, because the list now holds
        // at least this comment.
        commentAdapter.setComments(commentGroups);
        noCommentLayout.setVisibility(GONE);
        commentsList.setVisibility(VISIBLE);
    }

    /**
     * Handles this layout's buttons and the comment-row ids: rl_open, ll_reply, ll_reply_list,
     * tv_delete and tv_delete2. Row handlers read a NewCommentBean.DatasBean from the view's tag
     * and do nothing while isLoading is true.
     */
    @Override
    public void onClick(View v) {
        if (!LoginUtils.canClick()) {
            return;
        }
        int i = v.getId();
        // Already-certified users get a toast and the prompt hides. Other logged-in users are
        // reported and sent to certification; logged-out users go to login.
        if (i == R.id.iv_renzheng) {
            if (UserSession.getInstance().isLogined()) {
                if (UserSession.getInstance().getMemIdStatus() == 1) {
                    ToastUtils.showToast(context, "您已经是认证用户");
                    renzhengLayout.setVisibility(View.GONE);
                } else {
                    ReportSender.sendReport(new ReportEvent("10011", String.valueOf(newsDetailsData.getNewsid()), "click", "expand-a", String.valueOf(newsDetailsData.getNewsid())));
                    PersonalCertificateActivity.start(context);
                }
            } else {
                QuicklyLoginActivity.startLogin(context);
            }
        } else if (i == R.id.ll_give_shortvideo) {
            // Rewarding needs a logged-in user; others are sent to login without a redirect back.
            if (UserSession.getInstance().isLogined()) {
                showPayDialog();
            } else {
                QuicklyLoginActivity.startWithoutRedirect(context);
            }
        } else if (i == R.id.iv_ad_location) {
            DeviceInfo.handleUrl(context, adsList.get(0).getUrl(), 1);
        } else if (i == R.id.ll_no_comment) {
            // Posts a CommentEvent on the EventBus for subscribers elsewhere. This layout takes no
            // further action.
            com.ypy.eventbus.EventBus.getDefault().post(new CommentEvent(10000004, 0));
        } else if (i == R.id.ll_pyq_shortvideo) {
            // Both share buttons reuse one ShareMenuPop and reset its parameters and listener on
            // each tap. The listener awards share points for this news id when the share succeeds.
            if (shareMenuPop == null) {
                shareMenuPop = new ShareMenuPop((Activity) context);
            }
            shareMenuPop.setShareParams(newsDetailsData.getSharetitle(),
                    newsDetailsData.getShareimg(),
                    newsDetailsData.getSummary(),
                    newsDetailsData.getShorturl());
            shareMenuPop.setShareListener(new ShareMenuPop.ShareListener() {
                @Override
                public void shareSuccess(String shareType) {
                    ShareScoreHelper.shareScore(shareType, newsDetailsData.getNewsid(), 1, context);
                }
            });
            shareMenuPop.setPengyouquan(false);
        } else if (i == R.id.ll_wx_shortvideo) {
            if (shareMenuPop == null) {
                shareMenuPop = new ShareMenuPop((Activity) context);
            }
            shareMenuPop.setShareParams(newsDetailsData.getSharetitle(),
                    newsDetailsData.getShareimg(),
                    newsDetailsData.getSummary(),
                    newsDetailsData.getShorturl());
            shareMenuPop.setShareListener(new ShareMenuPop.ShareListener() {
                @Override
                public void shareSuccess(String shareType) {
                    ShareScoreHelper.shareScore(shareType, newsDetailsData.getNewsid(), 1, context);
                }
            });
            // This button shares the article's mini-program object rather than calling
            // setPengyouquan.
            shareMenuPop.shareWxMiniProgram(newsDetailsData.getMiniProgramShareObject());

        } else if (i == R.id.rl_open) {  //二级评论折叠
            // While a page is loading, commentGroups may be cleared or extended, so positions
            // tagged on rows may not match the list.
            if (isLoading) {
                return;
            }
            NewCommentBean.DatasBean bean = (NewCommentBean.DatasBean) v.getTag();
            boolean state = bean.isCheck();
            int position = bean.getPosition();
            bean.setCheck(!state);
            // The state before the flip is passed to setExpanded, while the bean keeps the flipped
            // value.
            commentAdapter.setExpanded(state, position);
        } else if (i == R.id.ll_reply) { //回复一级
            if (isLoading) {
                return;
            }
            NewCommentBean.DatasBean tag_reply = (NewCommentBean.DatasBean) v.getTag();
            // Stored so that handler case 4 knows which thread receives the reply.
            replyPosition = tag_reply.getPosition();
            if (fragmentManager == null) {
                fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            }
            if (commentDialog == null) {
                NewsDetailsBean.NewsDetailsData bean1 = new NewsDetailsBean.NewsDetailsData();
                bean1.setNewsid(newsDetailsData.getNewsid());
                // The dialog gets a bare NewsDetailsData holding only the news id, plus this
                // view's handler, where case 4 processes reply results.
                commentDialog = new NewCommentDialogFragment((Activity) context, bean1, handler);
            }
            if (waitingPop == null) {
                waitingPop = new WaitingPop((Activity) context);
            }
            commentDialog.setWaitingpop(waitingPop);
            // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown,
            // so it runs just before the dialog opens.
            toggleKeyboard();
            commentDialog.show(fragmentManager, "custom2");
            // shows receives the tapped comment, so the dialog knows which comment the reply
            // targets.
            commentDialog.shows(parentLayout, tag_reply, 0);
        } else if (i == R.id.ll_reply_list) {//回复二级
            if (isLoading) {
                return;
            }
            NewCommentBean.DatasBean tag_reply_list = (NewCommentBean.DatasBean) v.getTag();
            // Second-level replies use the same flow as first-level ones, with a different
            // fragment tag; the result is still filed under this thread's index.
            replyPosition = tag_reply_list.getPosition();
            if (fragmentManager == null) {
                fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            }
            if (commentDialog == null) {
                NewsDetailsBean.NewsDetailsData bean1 = new NewsDetailsBean.NewsDetailsData();
                bean1.setNewsid(newsDetailsData.getNewsid());
                commentDialog = new NewCommentDialogFragment((Activity) context, bean1, handler);
            }
            if (waitingPop == null) {
                waitingPop = new WaitingPop((Activity) context);
            }
            commentDialog.setWaitingpop(waitingPop);
            toggleKeyboard();
            commentDialog.show(fragmentManager, "custom3");
            commentDialog.shows(parentLayout, tag_reply_list, 0);
        } else if (i == R.id.tv_delete) {//删除一级评论
            // Deletes a whole thread. isDeleteMode is set to true here, and handler case 20 reads
            // it later to remove the entire thread.
            if (isLoading) {
                return;
            }
            isDeleteMode = true;
            if (dialogPop == null) {
                dialogPop = new DialogPop((Activity) context);
            }
            if (waitingPop == null) {
                waitingPop = new WaitingPop((Activity) context);
            }
            // The comment is captured from the tag now, so the confirm callback deletes this row
            // even if the tag changes later.
            NewCommentBean.DatasBean comment = (NewCommentBean.DatasBean) v.getTag();
            dialogPop.setTitle("提示");
            dialogPop.setContent("点击确定删除该评论");
            dialogPop.setupListener(new DialogPop.DialogPopListener() {
                @Override
                public void onOkClick() {
                    dialogPop.close();
                    waitingPop.show(parentLayout);
                    // Sends the delete for comment.getId() once the user confirms. The spinner
                    // shows until handler case 5 or case 20 closes it.
                    ApiRequests.loadComment(context, new ResponseHandler(context, handler) {

                        @Override
                        public void setData(Message msg) {
                            // The incoming message is relabelled and sent on: a non-zero code
                            // becomes case 5, and a zero code becomes case 20 carrying the deleted
                            // comment.
                            int code = msg.getData().getInt("code");
                            if (code != 0) {
                                msg.what = 5;
                            } else {
                                msg.what = 20;
                                msg.obj = comment;
                            }
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void setFaild(int code, Response<BaseBean> response, int cachekey) {
                        }

                        @Override
                        public void setNetError(String errorMsg) {
                            // Network and other errors both post case 5 with a fixed failure text,
                            // which also closes the spinner.
                            Message failMsg = handler.obtainMessage(5);
                            failMsg.getData().putString("errorMsg", "删除失败");
                            handler.sendMessage(failMsg);
                        }

                        @Override
                        public void setError(String errorMsg) {
                            setNetError(errorMsg);
                        }
                    }, comment.getId());
                }

                @Override
                public void onCancleClick() {
                    dialogPop.close();
                }
            });
            dialogPop.show(parentLayout);
        } else if (i == R.id.tv_delete2) {
            if (isLoading) {
                return;
            }
            // Deletes a single reply. isDeleteMode is set to false, so case 20 removes only that
            // reply through the adapter.
            isDeleteMode = false;
            if (dialogPop == null) {
                dialogPop = new DialogPop((Activity) context);
            }
            if (waitingPop == null) {
                waitingPop = new WaitingPop((Activity) context);
            }
            NewCommentBean.DatasBean comment = (NewCommentBean.DatasBean) v.getTag();
            dialogPop.setTitle("提示");
            dialogPop.setContent("点击确定删除该评论");
            dialogPop.setupListener(new DialogPop.DialogPopListener() {
                @Override
                public void onOkClick() {
                    dialogPop.close();
                    waitingPop.show(parentLayout);
                    // Same request and result mapping as the thread delete above; only the deleted
                    // comment and the mode flag differ.
                    ApiRequests.loadComment(context, new ResponseHandler(context, handler) {

                        @Override
                        public void setData(Message msg) {
                            int code = msg.getData().getInt("code");
                            if (code != 0) {
                                msg.what = 5;
                            } else {
                                msg.what = 20;
                                msg.obj = comment;
                            }
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void setFaild(int code, Response<BaseBean> response, int cachekey) {
                        }

                        @Override
                        public void setNetError(String errorMsg) {
                            Message failMsg = handler.obtainMessage(5);
                            failMsg.getData().putString("errorMsg", "删除失败");
                            handler.sendMessage(failMsg);
                        }

                        @Override
                        public void setError(String errorMsg) {
                            setNetError(errorMsg);
                        }
                    }, comment.getId());
                }

                @Override
                public void onCancleClick() {
                    dialogPop.close();
                }
            });
            dialogPop.show(parentLayout);
        }
    }

    /**
     * 弹出键盘
     */
    public void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS is the hide flag, so a keyboard that this toggle brings up can later be
        // hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void showPayDialog() {
        // A new dialog is built on every reward tap, replacing the previous reference returned by
        // getDialogPay.
        payDialog = new DialogPay((Activity) context);
        payDialog.setupListener(new DialogPay.PayPopListener() {

            @Override
            public void onClose() {
                payDialog.close();
            }

            @Override
            public void onOkClick(int type, String price, String priceCustom, int priceCustomId) {
                payDialog.isSign(true);
                // Type 5 is the custom amount. priceCustomId 0 counts as no amount entered.
                // Otherwise priceCustom must parse as a number, or parseDouble throws
                // NumberFormatException.
                if (type == 5) {
                    if (priceCustomId == 0) {
                        ToastUtils.showToast(context, "自定义金额不能为空");
                        payDialog.deletePopWait();
                        payDialog.isbtnOk();
                        return;
                    }
                    double v = Double.parseDouble(priceCustom);
                    // Custom amounts are accepted from 1 to 200 inclusive. For example, "0.5" gets
                    // the too-small toast, "200" goes to checkout, and "200.01" gets the too-large
                    // toast. Each rejection calls deletePopWait and isbtnOk on the dialog.
                    if (v >= 1 && v <= 200) {
                        startCheckstand(priceCustom);
                    } else if (v < 1) {
                        ToastUtils.showToast(context, "金额不能小于1元");
                        payDialog.deletePopWait();
                        payDialog.isbtnOk();
                    } else if (v > 200) {
                        ToastUtils.showToast(context, "金额不能大于200元");
                        payDialog.deletePopWait();
                        payDialog.isbtnOk();
                    }
                } else {
                    // Preset amounts only need a non-empty price string to go to checkout.
                    if (!TextUtils.isEmpty(price)) {
                        startCheckstand(price);
                    } else {
                        ToastUtils.showToast(context, "请选择金额");
                        payDialog.deletePopWait();
                        payDialog.isbtnOk();
                    }
                }
            }

            @Override
            public void onDetermine(boolean isClose, String content) {
                // A second confirm while a message post is pending is ignored, because
                // canDetermine stays false until the post ends.
                if (canDetermine) {
                    canDetermine = false;
                    if (isClose) {
                        payDialog.close();
                        canDetermine = true;
                    } else {
                        // The reward message is posted as a comment with flags 1. An empty message
                        // is replaced with a default text, and the dialog closes only when the
                        // server returns code 0.
                        if (UserSession.getInstance().isLogined()) {
                            CommentBean bean = new CommentBean();
                            bean.setArticleId(newsDetailsData.getNewsid());
                            bean.setNickName(UserSession.getInstance().getNickname());
                            bean.setPhotoImg(UserSession.getInstance().getPhoto());
                            bean.setUserid(UserSession.getInstance().getUserid());
                            bean.setFlags(1);
                            bean.setContent(TextUtils.isEmpty(content) ? "文章写的太好了，小小表示以资鼓励！" : content);
                            com.pelmevo.zgjkj.nohttp.ApiRequests.postComment(context, new BaseResponseListener() {
                                @Override
                                public void onSucceed(int what, com.yanzhenjie.nohttp.rest.Response<BaseBean> response) {
                                    if (response.get().getCode() == 0) {
                                        canDetermine = true;
                                        ToastUtils.showToast(context, "您的留言已飞鸽给作者");
                                        payDialog.close();
                                    } else {
                                        canDetermine = true;
                                        ToastUtils.showToast(context, "留言失败，请再重试");
                                    }
                                    super.onSucceed(what, response);
                                }

                                @Override
                                public void onFailed(int what, com.yanzhenjie.nohttp.rest.Response response) {
                                    super.onFailed(what, response);
                                    canDetermine = true;
                                    ToastUtils.showToast(context, "留言失败，请再重试");
                                }
                            }, bean);
                        } else {
                            Intent i1 = new Intent(context, QuicklyLoginActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                            // non-activity context.
                            if (!(context instanceof Activity)) {
                                i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(i1);
                            canDetermine = true;
                        }
                    }
                }
            }

            @Override
            public void onCancleClick() {

            }
        });
        payDialog.show(parentLayout);
    }


    private void startCheckstand(String reward_price) {
        Intent intent = new Intent();
        // Checkout receives the price parsed to a double, flag 1 under the "falg" key, and the
        // news id. The result returns to the host activity with request code 32.
        intent.putExtra("price", Double.parseDouble(reward_price));
        intent.putExtra("falg", 1);
        intent.putExtra("id", newsDetailsData.getNewsid());
        intent.setClass(context, CheckstandActivity.class);
        ((Activity) context).startActivityForResult(intent, 32);
    }

    /**
     * 赞赏支付成功
     */
    public void onRewardPaySuccess() {
        // Lets the host report a successful reward payment to the open dialog. Nothing happens if
        // no dialog was ever shown.
        if (payDialog != null) {
            payDialog.isSuccess();
        }
    }

    /**
     * 加载更多评论
     */
    public void loadMoreComments() {
        // Ignored while a request is in flight, or while the loading or error view is visible,
        // such as after a failed first load, until a retry succeeds.
        if (isLoading || loadingView.getVisibility() == VISIBLE) {
            return;
        }
        // From here on every loadComments call, including a later error-view retry, is handled as
        // a load-more.
        isRefresh = false;
        loadComments(newsDetailsData);
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void clearHandlerMessages() {
        // Drops every queued message and callback. Reply or delete results still waiting in the
        // queue are then never applied to the list.
        handler.removeCallbacksAndMessages(null);
    }

    public void updateCertificationState() {
        // Only hides the certification prompt. Nothing here shows it again if the status changes
        // back.
        if(UserSession.getInstance().isLogined()&&UserSession.getInstance().getMemIdStatus()==1){
            renzhengLayout.setVisibility(View.GONE);
        }
    }
}
