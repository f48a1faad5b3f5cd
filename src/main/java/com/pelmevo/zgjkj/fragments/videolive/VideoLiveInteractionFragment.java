/*
 * Drives the interaction tab of a live lesson screen. It covers a message list fed first by
 * fetchQuestions and then by event-bus pushes, a like button with floating bitmap animations, an
 * answers panel, a gift panel with a ranking, a coupon claim and a timed prize box.
 * initViews(Bundle) reads the lesson from the arguments and binds the views, then loadQuestions
 * fills the list, sets the like, coupon and shop state and, when status is 1, starts a countdown
 * over the prize list. Prize progress lives in prizeIndex, prizeState and claimStatus, which the
 * countdown's onFinish, the prize entry click and the prize dialog's confirm button move forward
 * together. Items the current user sends are added locally by handleMessage or by the gift send
 * callback, so onEventMainThread skips several pushed items whose memcard matches the current
 * user.
 */
package com.pelmevo.zgjkj.fragments.videolive;

import android.annotation.SuppressLint;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.Integral.IntegralDetailsActivity;
import com.pelmevo.zgjkj.adapters.LivePresentListAdapter;
import com.pelmevo.zgjkj.adapters.LiveTiWenAdapter;
import com.pelmevo.zgjkj.adapters.QuestionExpandableAdapter;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.LivePresentListBean;
import com.pelmevo.zgjkj.beans.LivePresentSendBean;
import com.pelmevo.zgjkj.beans.LiveSupportBean;
import com.pelmevo.zgjkj.beans.LiveTiwenBean;
import com.pelmevo.zgjkj.beans.LoginLiBaoBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.college.LiveVideoBean;
import com.pelmevo.zgjkj.beans.college.QuestionscBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHomeBaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.fragments.BaseFragment;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.views.EdittextInputView;
import com.pelmevo.zgjkj.ui.views.PlayDialogFragment;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.KeyboardUtils;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.KeyboardVisibilityHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.DivergeView;
import com.pelmevo.zgjkj.weight.ClickableLinkMovementMethod;
import com.pelmevo.zgjkj.weight.NoticeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers itself as the click listener for most panel controls, and onClick dispatches on the
 * clicked view's id. Views are bound in initViews(), so every view field stays null until
 * initViews(Bundle) has run.
 */
public class VideoLiveInteractionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Comment input widget. initViews gives it the activity, the fragment's handler and the lesson
     * id; the list tap handler closes its face panel, and the keyboard listener switches its
     * bottom view.
     */
    EdittextInputView inputView;

    private ExpandableListView listView;
    private QuestionExpandableAdapter adapter;
    private PlayDialogFragment dialog;
    private FragmentManager fragmentManager;
    /**
     * Prize list from the last fetchQuestions reply, set only when status is 1. prizeIndex selects
     * the entry being counted down or claimed.
     */
    private List<QuestionscBean.PrizeBean> prizes;
    /**
     * 0 while a prize is counting down or after the dialog is confirmed, 1 once the countdown
     * finished and the prize can be claimed, 2 once the last prize was claimed or the lesson
     * status is not 1. The prize entry click acts only on 0 and 1.
     */
    private int prizeState;
    // 0: last prize claim succeeded, 1: last prize claim failed
    private int claimStatus;
    private EditText bottomEdit;
    private LinearLayout likeLayout;
    private TextView likeCountView;
    private RelativeLayout tiwenPanel;
    private RelativeLayout closeLayout;
    /**
     * Every user of this index resets it to 0 when it reaches 4 before calling startDiverge, so
     * the values passed are 0 to 3 and a fifth tap starts over at 0.
     */
    private int likeAnimIndex = 0;
    /**
     * Five like bitmaps. BitmapProvider reads them by index, and the last two entries come from
     * the same drawable.
     */
    private ArrayList<Bitmap> bitmaps;
    private DivergeView divergeView;
    /**
     * Shop address from the last fetchQuestions reply, handed to DeepLinkRouter when the shop
     * entry is tapped; it is null until that reply arrives.
     */
    private String scUrl;
    /**
     * Last item pushed through event code 6. loadQuestions reads it, so the user's own ptype 3
     * push can still play the like animation when the question list arrives after the push.
     */
    private QuestionscBean.DatasBean lastQuestion;
    /**
     * Like count from the last fetchQuestions reply. sendLike shows this value plus one and does
     * not change the field.
     */
    private int likeNum;
    private LinearLayout newMessageView;
    private boolean isLike;
    private LiveTiWenAdapter tiwenAdapter;
    private RecyclerView tiwenList;
    private LinearLayout tiwenLayout;
    private LoadingView tiwenLoadingView;
    private RelativeLayout childLayout;
    /**
     * The same list instance is handed to tiwenAdapter, so loadAnswers clears and refills it in
     * place rather than replacing it.
     */
    private List<LiveTiwenBean.AnswersBean> answers = new ArrayList<>();
    /**
     * List from the last fetchQuestions reply. While it is still null, the own-ptype-3 branch of
     * onEventMainThread adds nothing.
     */
    private List<QuestionscBean.DatasBean> questions;
    private ImageView likeIcon;
    private LoadingView questionLoadingView;
    private RelativeLayout questionContainer;
    private LinearLayout tiwenEntry;
    private LinearLayout prizeEntry;
    private LinearLayout shopEntry;
    private LinearLayout couponEntry;
    private ImageView tiwenIcon;
    private ImageView prizeIcon;
    private ImageView shopIcon;
    private TextView prizeStatusView;
    private CountDownTimer countDownTimer;
    /**
     * Position in prizes. It is reset to 0 on each fetchQuestions reply and moves forward only in
     * the prize dialog's confirm handler.
     */
    private int prizeIndex = 0;
    private TextView prizeConfirmView;
    private TextView prizeFlagView;
    private ImageView prizeFlagIcon;
    private NoticeDialog prizeDialog;
    /**
     * Last mm:ss text produced by the countdown's onTick, shown both on the prize entry and in the
     * prize dialog.
     */
    private String countDownText;
    private TextView prizeTextView;
    private TextView prizeTimeView;
    private ImageView prizeImageView;
    private TextView prizeDesView;
    private RelativeLayout giftPanel;
    private TextView scoreView;
    private TextView scoreButton;
    private ImageView vipIcon;
    private ImageView rankBadge;
    private TextView rankNumView;
    private TextView rankNameView;
    private TextView rankScoreView;
    private TextView sendPresentView;
    private RelativeLayout rankParent;
    private LoadingView rankLoadingView;
    private RelativeLayout presentClose;
    private RelativeLayout topPanel;
    private RecyclerView topList;
    /**
     * Backing list for topAdapter, which holds this same instance, so loadQuestions refreshes it
     * with clear and addAll.
     */
    private List<ZhikuSecondListBean> topData = new ArrayList<>();
    private ZhikuSecondListAdapter topAdapter;

    /**
     * Backing list for giftAdapter. Each entry's bg flag marks the highlighted gift, and
     * selectedGift holds the index that the send button uses.
     */
    private List<LivePresentListBean.LivePresentBean> gifts = new ArrayList<>();
    private LivePresentListAdapter giftAdapter;
    private RelativeLayout rankPanel;
    private RecyclerView rankList;
    /**
     * Backing list for rankAdapter, refilled in place by loadRank.
     */
    private List<ZhikuSecondListBean> rankData = new ArrayList<>();
    private ZhikuSecondListAdapter rankAdapter;
    private RecyclerView giftList;
    /**
     * Index into gifts of the gift the send button sends. loadGifts resets it to 0, and the gift
     * item click sets it.
     */
    private int selectedGift;
    private CustomHeader rankHeader;
    private TextView couponView;
    /**
     * Coupon price text from fetchQuestions, shown in the coupon dialog after a successful claim.
     */
    private String couponPrice;
    private TextView couponDesView;
    private NoticeDialog couponDialog;
    private TextView couponConfirmView;

    /**
     * Receives results posted by inputView and the comment dialog, which both hold the fragment's
     * handler. Only what values 3 and 6 are handled.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Drops the dialog reference on every message, so the next llCommentEdit click builds a
        // fresh PlayDialogFragment.
        if (dialog != null) {
            dialog = null;
        }
        switch (msg.what) {
            case 3:
                // Builds the sent comment locally from the "comment" bundle string, with the
                // user's memcard, photo and VIP level and the current time. onEventMainThread
                // skips pushes from the same memcard in its general branch, so this local copy is
                // the one the user sees.
                QuestionscBean.DatasBean datas = new QuestionscBean.DatasBean();
                datas.setNickname("我");
                datas.setContent(msg.getData().getString("comment"));
                datas.setLessonId(String.valueOf(lesson.getLessonId()));
                datas.setMemcard(UserSession.getInstance().getMemcard());
                datas.setHeadimg(UserSession.getInstance().getPhoto());
                datas.setTime(System.currentTimeMillis());
                datas.setVip(UserSession.getInstance().getVipLevel());
                adapter.addItem(datas);
                ToastUtils.dismissWaitDialog();
                ToastUtils.showToast(getContext(), "发送成功");
                break;
            case 6:
                // Failure path: closes the wait dialog and shows the server's errorMsg when a
                // BaseBean was attached.
                BaseBean bean = (BaseBean) msg.getData().getSerializable("datas");
                ToastUtils.dismissWaitDialog();
                if (bean != null) {
                    ToastUtils.showToast(getContext(), bean.errorMsg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (tiwenPanel != null && tiwenPanel.getVisibility() == View.VISIBLE) {
            tiwenPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Event-bus entry point, registered in onCreate and unregistered in onDestroy. Code 6 carries
     * a JSON item for the message list, code 21 plays one like animation, and code 30 opens the
     * gift panel through loadGifts.
     */
    public void onEventMainThread(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 6:
                String data = (String) eventMessage.getExtra("data");
                // The event can arrive before initViews has built the adapter. The parsed item is
                // still kept in lastQuestion for loadQuestions to check later.
                lastQuestion = GsonUtils.fromJson(data, QuestionscBean.DatasBean.class);
                if (adapter == null) {
                    break;
                }

                // For ptype 3 from the current user, the item is added only when the loaded
                // question list exists and is empty. From anyone else it is added and one floating
                // like is played, cycling likeAnimIndex.
                if (lastQuestion.getPtype() == 3) {
                    if (lastQuestion.getMemcard().equals(UserSession.getInstance().getMemcard())) {
                        if (questions != null && questions.size() == 0) {
                            adapter.addItem(lastQuestion);
                        }
                    } else {
                        adapter.addItem(lastQuestion);
                        if (likeAnimIndex == 4) {
                            likeAnimIndex = 0;
                        }
                        divergeView.startDiverge(likeAnimIndex);
                        likeAnimIndex++;
                    }
                } else if (lastQuestion.getPtype() == 4) {
                    adapter.addItem(lastQuestion);
                } else if (lastQuestion.getPtype() == 5) {
                    if (!lastQuestion.getMemcard().equals(UserSession.getInstance().getMemcard())) {
                        adapter.addItem(lastQuestion);
                    }
                } else if (lastQuestion.getPtype() == 6) {
                    adapter.addItem(lastQuestion);
                } else {
                    // 判断是不是当前用户
                    if (!lastQuestion.getMemcard().equals(UserSession.getInstance().getMemcard())) {
                        // Any other ptype from another user is added at once only if the list
                        // already shows its last row. Otherwise it is stored quietly and the
                        // new-message button is shown, so the list does not move while the user is
                        // reading older items.
                        boolean atBottom = isAtBottom(listView);
                        if (atBottom) {
                            // 可视区域，直接添加
                            adapter.addItem(lastQuestion);
                        } else {
                            // 不是可视区域，添加到adapter中，并且显示最新消息提示按钮
                            if (newMessageView.getVisibility() == View.GONE) {
                                newMessageView.setVisibility(View.VISIBLE);
                            }
                            adapter.addItemQuietly(lastQuestion);
                        }
                    }
                }
                break;
            case 21:
                // Like pushed from elsewhere: only the animation runs here, and the like count
                // view is left unchanged.
                if (likeAnimIndex == 4) {
                    likeAnimIndex = 0;
                }
                divergeView.startDiverge(likeAnimIndex);
                likeAnimIndex++;
                break;
            case 30:
                // Code 30 falls into default, which only breaks, so the missing break has no other
                // effect.
                loadGifts();
            default:
                break;
        }
    }

    /**
     * Fetches the gift catalogue and the user's available score, then opens the gift panel with
     * the first gift preselected.
     */
    private void loadGifts() {
        ApiRepository.getInstance().fetchLivePresentList().subscribe(new NetGenericityObserver<LivePresentListBean>(getContext()) {
            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            @Override
            public void onSuccess(LivePresentListBean data, String msg) {
                // The list is cleared before the emptiness check. An empty reply therefore leaves
                // gifts empty and the panel closed, and only a toast is shown.
                gifts.clear();
                if (data.getGiftList() != null && data.getGiftList().size() > 0) {
                    selectedGift = 0;
                    gifts.addAll(data.getGiftList());
                    // Replaces the first entry with a copy whose bg flag is true, so the first
                    // gift is drawn highlighted to match selectedGift = 0.
                    gifts.set(0, new LivePresentListBean.LivePresentBean(data.getGiftList().
                            get(0).getGiftName(),
                            data.getGiftList().get(0).getId(),
                            data.getGiftList().get(0).getImgCode(),
                            data.getGiftList().get(0).getScore(),
                            data.getGiftList().get(0).getStatus(),
                            data.getGiftList().get(0).getWeight(), true));
                    giftAdapter.notifyDataSetChanged();
                    // data.getScore() is appended after the "可用积分" prefix; tv_liwu_send later
                    // updates the same view from the send reply.
                    scoreView.setText("可用积分" + data.getScore() + "");
                    giftPanel.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showToast("礼物无数据");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, NetResultBean<LivePresentListBean> bean) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers for event-bus delivery as early as onCreate. onEventMainThread checks the
        // adapter for null because events can arrive before the views exist.
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the prize countdown so its ticks do not keep writing to views of a destroyed
        // layout; nulling the field lets startCountDown create a new timer later.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        inflateLayout(R.layout.fragment_videolive_interaction);
        // Keeps the soft keyboard closed when the window opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The lesson comes from the "videodes" argument as a serialized LiveVideoBean. Every later
        // request uses its ids, so a missing argument would fail here before any view is bound.
        lesson = (LiveVideoBean) getArguments().getSerializable("videodes");
        initViews();

        // Hides the like row while the keyboard is up and restores it when the keyboard goes away,
        // switching inputView's bottom view to match.
        KeyboardVisibilityHelper.setListener(getActivity(), new KeyboardVisibilityHelper.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                likeLayout.setVisibility(View.GONE);
                inputView.setButtomView(true);
            }

            @Override
            public void onKeyboardHidden(final int keyboardHeight) {
                // The restore is posted with a 1 ms delay, so it runs on a later pass of the main
                // loop instead of inside the keyboard callback.
                likeLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        likeLayout.setVisibility(View.VISIBLE);
                        inputView.setButtomView(false);
                    }
                }, 1);
            }
        });

        // An exception anywhere in this block is printed and swallowed. If it is thrown before the
        // assignment, status keeps its default of 0 and no questions are loaded.
        try {
            status = lesson.getStatus();
            // status 1 loads the raw resource through Glide with a placeholder; any other status
            // shows the static drawable.
            if (status == 1) {
                Glide.with(getActivity()).load(Integer.valueOf(R.raw.xueyuan_icon_zb_tiwen80)).placeholder(R.drawable.image_defaul_bg).into(tiwenIcon);
            } else {
                tiwenIcon.setImageResource(R.drawable.xueyuan_icon_zb_tiwen);
            }
            inputView.setLessonId(lesson.getLessonId());
            loadQuestions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Decodes the five like bitmaps once. They are indexed 0 to 4 in this order, and
        // BitmapProvider returns them by position.
        bitmaps = new ArrayList<>();
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.xueyuan_icon_zb_dianzan4, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.xueyuan_icon_zb_dianzan3, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.xueyuan_icon_zb_dianzan2, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.xueyuan_icon_zb_dianzan1, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.xueyuan_icon_zb_dianzan1, null)).getBitmap());

        inputView = (EdittextInputView) findView(R.id.edittextInputview);
        inputView.setmContext(getActivity());
        // Gives inputView the fragment's handler, whose messages arrive in handleMessage.
        inputView.setmHandler(handler);
        listView = (ExpandableListView) findView(R.id.interactionListview);
        bottomEdit = (EditText) findView(R.id.tv_question_buttom);
        adapter = new QuestionExpandableAdapter(getActivity());
        // Every data change scrolls the list to its last group. This is also how the ll_hudong_new
        // click jumps to quietly added items: it calls notifyDataSetChanged, and this observer
        // does the scrolling.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                listView.setSelection(adapter.getGroupCount() - 1);
            }
        });
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setGroupIndicator(null);
        // Returns true to consume group clicks, so groups cannot be collapsed by tapping.
        // loadQuestions expands each group after loading.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });

        // Treats a touch that moves 5 px or less between down and up as a tap and closes the face
        // panel. For example, a press at y=100 released at y=104 counts as a tap, while one
        // released at y=106 does not.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        touchDownY = event.getY();
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        // 如果手势move的距离不大于我们认为的最小值，就当做是点击事件
                        if (!(Math.abs(event.getY() - touchDownY) > 5)) {
                            inputView.hideFaceRoot();
                        }
                    }
                    break;
                    default:
                        break;
                }
                // Returning false leaves the event to the list, so scrolling and flinging still
                // work.
                return false;
            }
        });
        // Hides the new-message button once scrolling stops with the last row fully visible, which
        // pairs with the quiet add in onEventMainThread.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // 当滚动状态发生变化时调用
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 当滚动到底部时
                if (scrollState == SCROLL_STATE_IDLE && isAtBottom(view)) {
                    // 隐藏最新消息提示按钮
                    newMessageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        likeLayout = (LinearLayout) findView(R.id.ll_hudong_dianzan);
        likeCountView = (TextView) findView(R.id.tv_hudong_dianzan);
        likeIcon = (ImageView) findView(R.id.iv_hudong_dianzan);

        tiwenPanel = (RelativeLayout) findView(R.id.rl_hudong_tiwen);
        tiwenPanel.setOnClickListener(this);
        closeLayout = (RelativeLayout) findView(R.id.rl_close);
        closeLayout.setOnClickListener(this);

        divergeView = (DivergeView) findView(R.id.divergeView);
        // The animation plays before the login check, so a logged-out user sees the floating like
        // but no request is sent.
        likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(getActivity());
                if (likeAnimIndex == 4) {
                    likeAnimIndex = 0;
                }
                divergeView.startDiverge(likeAnimIndex);
                likeAnimIndex++;
                if (!LoginUtils.checkLogin()) return;
                sendLike();
            }
        });

        // Runs after layout, because the measured width is 0 before that. The end point is the top
        // centre, found with integer division: a width of 301 gives x = 150, y = 0.
        divergeView.post(new Runnable() {
            @Override
            public void run() {
                divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));
                divergeView.setDivergeViewProvider(new BitmapProvider());
            }
        });

        newMessageView = (LinearLayout) findView(R.id.ll_hudong_new);
        newMessageView.setOnClickListener(this);

        tiwenList = (RecyclerView) findView(R.id.rv_hudong_tiwen);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tiwenList.setLayoutManager(layoutManager);
        // The adapter receives the answers list itself together with the lesson id and the
        // "hudong" tag.
        tiwenAdapter = new LiveTiWenAdapter(answers, getActivity(), lesson.getLessonId(), "hudong");
        tiwenList.setAdapter(tiwenAdapter);
        tiwenLayout = (LinearLayout) findView(R.id.ll_tiwen);
        tiwenLayout.setOnClickListener(this);
        tiwenLoadingView = new LoadingView(getActivity());
        // The loading view's retry calls loadAnswers again. The same pattern is used below for
        // questions and the ranking.
        tiwenLoadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadAnswers();
            }
        });
        childLayout = (RelativeLayout) findView(R.id.rl_child);
        childLayout.addView(tiwenLoadingView);

        questionLoadingView = new LoadingView(getActivity());
        questionLoadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadQuestions();
            }
        });
        questionContainer = (RelativeLayout) findView(R.id.rl_msg);
        questionContainer.addView(questionLoadingView);

        tiwenEntry = (LinearLayout) findView(R.id.ll_hudong_tiwen);
        prizeEntry = (LinearLayout) findView(R.id.ll_hudong_lingjiang);
        shopEntry = (LinearLayout) findView(R.id.ll_hudong_shangcheng);
        couponEntry = (LinearLayout) findView(R.id.ll_hudong_xianshi);
        couponEntry.setOnClickListener(this);
        tiwenEntry.setOnClickListener(this);
        prizeEntry.setOnClickListener(this);
        shopEntry.setOnClickListener(this);

        tiwenIcon = (ImageView) findView(R.id.iv_hudong_tiwen);
        prizeIcon = (ImageView) findView(R.id.iv_hudong_lingjiang);
        shopIcon = (ImageView) findView(R.id.iv_hudong_shangcheng);
        prizeStatusView = (TextView) findView(R.id.tv_hudong_lingjiang);
        giftPanel = (RelativeLayout) findView(R.id.rl_liwu);
        view = findView(R.id.view_click_ouside);
        view.setOnClickListener(this);
        scoreView = (TextView) findView(R.id.tv_liwu_des);
        scoreButton = (TextView) findView(R.id.tv_liwu_jifen);
        scoreButton.setOnClickListener(this);
        sendButton = (TextView) findView(R.id.tv_liwu_send);
        sendButton.setOnClickListener(this);
        giftList = (RecyclerView) findView(R.id.recyclerView_liwu);
        // The gift grid shows four gifts per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(),4);
        giftList.setLayoutManager(manager);
        giftAdapter = new LivePresentListAdapter(gifts);
        // Marks only the tapped gift with bg = true and clears it on all the others, records the
        // tapped index in selectedGift, then redraws the whole grid.
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < gifts.size(); i++) {
                    if (i == position) {
                        selectedGift = i;
                        LivePresentListBean.LivePresentBean bean = gifts.get(i);
                        bean.setBg(true);
                        gifts.set(i, bean);
                    } else {
                        LivePresentListBean.LivePresentBean bean = gifts.get(i);
                        bean.setBg(false);
                        gifts.set(i, bean);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        giftList.setAdapter(giftAdapter);
        topList = (RecyclerView) findView(R.id.rv_top_present);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        topList.setLayoutManager(layoutManager1);
        topAdapter = new ZhikuSecondListAdapter(getActivity(), topData);
        topList.setAdapter(topAdapter);
        // Tapping any item in the top strip opens the full ranking and ignores which item was
        // tapped.
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                loadRank();
            }
        });
        rankList = (RecyclerView) findView(R.id.recyclerView_liwu_rank);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rankList.setLayoutManager(layoutManager2);
        rankAdapter = new ZhikuSecondListAdapter(getActivity(), rankData);
        rankList.setAdapter(rankAdapter);
        rankPanel = (RelativeLayout) findView(R.id.rl_liwu_rank);
        presentClose = (RelativeLayout) findView(R.id.rl_present_close);
        presentClose.setOnClickListener(this);

        topPanel = (RelativeLayout) findView(R.id.rl_003);
        topPanel.setOnClickListener(this);
        rankNumView = (TextView) findView(R.id.tv_num);
        rankBadge = (ImageView) findView(R.id.iv_num);
        vipIcon = (ImageView) findView(R.id.iv_vip);
        rankHeader = (CustomHeader) findView(R.id.qrl_image);
        rankNameView = (TextView) findView(R.id.tv_titel);
        rankScoreView = (TextView) findView(R.id.tv_jifen_des);
        sendPresentView = (TextView) findView(R.id.tv_send_present);
        sendPresentView.setOnClickListener(this);
        // The ranking loading view is built on the application context and starts in state 1 until
        // loadRank replaces it.
        rankLoadingView = new LoadingView(getAppContext());
        rankLoadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadRank();
            }
        });
        rankParent = (RelativeLayout) findView(R.id.rank_parent);
        rankParent.addView(rankLoadingView);
        rankLoadingView.setLoadingViewState(1);
        // The answers entry is shown only for lessons that report having questions.
        if (lesson.isHasQuestions()) {
            tiwenEntry.setVisibility(View.VISIBLE);
        } else {
            tiwenEntry.setVisibility(View.GONE);
        }
    }

    /**
     * Sends one like for the lesson. On success the count view shows likeNum + 1 and the server
     * message appears in a toast; a failure is ignored silently.
     */
    private void sendLike() {
        ApiRepository.getInstance().fetchLiveSupport(lesson.getLessonId()).subscribe(new NetGenericityObserver<LiveSupportBean>(getActivity()) {
            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                if (disposables != null) disposables.add(d);
            }

            @Override
            public void onSuccess(LiveSupportBean data, String msg) {
                likeCountView.setText((likeNum + 1) + "");
                ToastUtils.showToast(msg);
            }

            @Override
            public void onFail(int code, String message, NetResultBean<LiveSupportBean> bean) {

            }
        });
    }

    /**
     * True when the last adapter position is visible and its row ends inside the list. Example:
     * with 20 items and rows 15 to 19 visible, child index 19 - 15 = 4 is checked, and the result
     * is true if its bottom is at most the list height. For an empty list both positions are -1
     * and no child exists, so it returns true.
     */
    public boolean isAtBottom(AbsListView listView) {
        View lastChild = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
        return listView.getLastVisiblePosition() == (listView.getCount() - 1) &&
                (lastChild == null || lastChild.getBottom() <= listView.getHeight());
    }

    /**
     * Sends two independent requests whose replies can arrive in either order. One fills the
     * horizontal top-gift strip; the other fills the message list and the like, coupon, shop and
     * prize state.
     */
    private void loadQuestions() {
        // Passes 5 as the second argument, where loadRank passes null, and shows the results in
        // the top strip.
        ApiRepository.getInstance().fetchZhikuListByIdInt(lesson.getCourseId(), 5).subscribe
                (new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>
                        (getActivity()) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> data, String msg) {
                        topData.clear();
                        if (data.getDatas() != null && data.getDatas().size() > 0) {
                            topPanel.setVisibility(View.VISIBLE);
                            for (int i = 0; i < data.getDatas().size(); i++) {
                                // Each item's type is set to 1055 before it reaches the shared
                                // ZhikuSecondListAdapter, which the ranking list also uses without
                                // this change.
                                data.getDatas().get(i).setType(1055);
                            }
                            topData.addAll(data.getDatas());
                            topAdapter.notifyDataSetChanged();
                        } else {
                            topPanel.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> bean) {

                    }
                });
        // Main load of lesson messages and panel flags; it also runs again from the question
        // loading view's retry.
        ApiRepository.getInstance().fetchQuestions(String.valueOf(lesson.getLessonId()))
                .subscribe(new NetGenericityObserver<QuestionscBean>(getContext()) {

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean<QuestionscBean> bean) {
                        // On failure the loading view goes to state 2, the same failure state the
                        // other loaders use, and the message is shown in a toast.
                        questionLoadingView.setLoadingViewState(2);
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onSuccess(QuestionscBean data, String msg) {
                        if (data.isHasCoupon()) {
                            couponEntry.setVisibility(View.VISIBLE);
                        } else {
                            couponEntry.setVisibility(View.GONE);
                        }
                        // These fields feed later taps: couponPrice fills the coupon dialog, scUrl
                        // drives the shop entry, and likeNum is the base that sendLike shows plus
                        // one.
                        couponPrice = data.getCouponPrice();
                        isLike = data.isAreLike();
                        likeNum = data.getLikeNum();
                        scUrl = data.getScUrl();
                        likeCountView.setText(likeNum + "");
                        if (status == 1) {
                            Glide.with(getActivity()).load(Integer.valueOf(R.raw.xueyuan_icon_zb_baoxiangxin80))
                                    .placeholder(R.drawable.image_defaul_bg).into(prizeIcon);
                        } else {
                            prizeIcon.setImageResource(R.drawable.xueyuan_icon_zb_baoxiang);
                        }

                        // Passes the lesson id to the adapter before the items are set.
                        adapter.setTiwenType(lesson.getLessonId());
                        questions = data.getDatas();
                        if (data.getDatas() != null && data.getDatas().size() > 0) {
                            questionLoadingView.setVisibility(View.GONE);
                            adapter.setItems(data.getDatas());
                            likeLayout.setVisibility(View.VISIBLE);
                            divergeView.setVisibility(View.VISIBLE);

                            // When the push that arrived before this reply was the user's own
                            // ptype 3, one floating like is played here because onEventMainThread
                            // did not play it for the user's own push.
                            if (lastQuestion != null && lastQuestion.getMemcard().equals(UserSession.getInstance().getMemcard())) {
                                if (lastQuestion.getPtype() == 3) {
                                    if (likeAnimIndex == 4) {
                                        likeAnimIndex = 0;
                                    }
                                    divergeView.startDiverge(likeAnimIndex);
                                    likeAnimIndex++;
                                }
                            }

                            // Expands every group so the children show. Group clicks are consumed
                            // in initViews, so users cannot collapse them.
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                if (listView != null) {
                                    listView.expandGroup(i);
                                }
                            }
                        } else {
                            // An empty or missing list hides the loading view and clears any
                            // earlier items.
                            questionLoadingView.setVisibility(View.GONE);
                            if (adapter != null) {
                                adapter.clearItems();
                            }
                        }
                        // Only status 1 runs the prize cycle. prizeIndex restarts at 0 and the
                        // first prize's time, in seconds, is counted down. startCountDown does
                        // nothing while an earlier timer still exists, so a reload during a
                        // countdown leaves the running timer in place.
                        if (status == 1) {
                            prizes = data.getPrizeList();
                            prizeIndex = 0;
                            if (data.isLjVisible()) {
                                if (prizes != null && prizes.size() > 0) {
                                    prizeEntry.setVisibility(View.VISIBLE);
                                    long time = prizes.get(prizeIndex).getTime();
                                    startCountDown(time);
                                } else {
                                    prizeEntry.setVisibility(View.GONE);
                                }
                            } else {
                                prizeEntry.setVisibility(View.GONE);
                            }
                        } else {
                            // For any other status, the timer is stopped, the entry follows
                            // isLjVisible, and the entry is marked with "已结束" and state 2 so its
                            // click does nothing.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            if (data.isLjVisible()) {
                                prizeEntry.setVisibility(View.VISIBLE);
                            } else {
                                prizeEntry.setVisibility(View.GONE);
                            }
                            if (prizeStatusView != null) {
                                prizeStatusView.setText("已结束");
                                prizeStatusView.setBackgroundResource(R.drawable.shape_hudong_jieshu);
                                prizeState = 2;
                                prizeIcon.setImageResource(R.drawable.xueyuan_icon_zb_baoxiang);
                            }
                            // Status 0 replaces that label text with "未开始" and keeps the same
                            // background.
                            if (status == 0) {
                                prizeStatusView.setText("未开始");
                                prizeStatusView.setBackgroundResource(R.drawable.shape_hudong_jieshu);
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCommentEdit:
                // The fragment manager and the dialog are created lazily. The dialog is rebuilt
                // after any handler message, because handleMessage clears it.
                if (fragmentManager == null) {
                    fragmentManager = getActivity().getSupportFragmentManager();
                }
                if (dialog == null) {
                    dialog = new PlayDialogFragment(getActivity(), handler);
                    // Text the dialog reports back is copied into the bottom edit box only when it
                    // is non-empty, so closing with an empty field keeps the old text.
                    dialog.setEdittextChange(new PlayDialogFragment.EdittextChange() {
                        @Override
                        public void edittextChange(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                if (bottomEdit != null) {
                                    bottomEdit.setText(result);
                                }
                            }
                        }
                    });
                }
                // The lesson id is set on each show, whether the dialog is new or reused.
                dialog.setLessonId(lesson.getLessonId());
                dialog.show(fragmentManager, "custom2");
                break;
            case R.id.ll_hudong_lingjiang:
                if (!LoginUtils.checkLogin()) {
                    return;
                }
                // The prize box responds only when status is 1, and prizeState chooses between
                // claiming (1) and showing the countdown dialog (0); state 2 falls through.
                if (status == 1) {
                    if (prizeState == 1) {
                        // Claims the current prize by its prize id. showPrizeDialog must run
                        // before the prize views are touched, because it creates them on first
                        // use.
                        ApiRepository.getInstance().deleteItemById(prizes.get(prizeIndex).getPrizeId()).subscribe(new NetGenericityObserver<Object>(getActivity()) {

                            @Override
                            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                                if (disposables != null) disposables.add(d);
                            }

                            @Override
                            public void onSuccess(Object data, String msg) {
                                claimStatus = 0;
                                showPrizeDialog();
                                // When the claimed prize is the last one, state becomes 2, so the
                                // confirm handler will not move forward. With 3 prizes this
                                // happens at prizeIndex 2.
                                if (prizeIndex == (prizes.size() - 1)) {
                                    prizeStatusView.setText("已结束");
                                    prizeStatusView.setBackgroundResource(R.drawable.shape_hudong_jieshu);
                                    prizeState = 2;
                                    prizeIcon.setImageResource(R.drawable.xueyuan_icon_zb_baoxiang);
                                }
                                // A non-empty keyword is treated as a regular expression and
                                // highlighted inside the prize text; otherwise the text is shown
                                // plain.
                                if (StringUtils.isNotEmpty(prizes.get(prizeIndex).getKeyWord())) {
                                    SpannableString spannableString = highlightMatches(prizes.get(prizeIndex).getJp(), prizes.get(prizeIndex).getKeyWord());
                                    prizeTextView.setText(spannableString);
                                } else {
                                    prizeTextView.setText(prizes.get(prizeIndex).getJp());
                                }
                                prizeTextView.setVisibility(View.VISIBLE);
                                prizeDesView.setVisibility(View.VISIBLE);
                                prizeFlagView.setVisibility(View.GONE);
                                prizeTimeView.setVisibility(View.GONE);
                                prizeImageView.setVisibility(View.VISIBLE);
                                prizeFlagIcon.setVisibility(View.GONE);
                                Glide.with(getActivity()).load(prizes.get(prizeIndex).getJpImageUrl()).placeholder(R.drawable.image_defaul_bg).into(prizeImageView);
                                // Adds the clickable "查看" link under the prize text.
                                showPrizeHint();
                            }

                            @Override
                            public void onFail(int code, String message, NetResultBean<Object> bean) {
                                ToastUtils.showToast(message);
                            }
                        });
                    } else if (prizeState == 0) {
                        // Countdown mode: the dialog shows the box icon and the time view, and
                        // onTick keeps that view updated. If the dialog is still open when the
                        // timer ends, onFinish claims the prize itself.
                        showPrizeDialog();
                        prizeImageView.setVisibility(View.GONE);
                        prizeFlagIcon.setVisibility(View.VISIBLE);
                        prizeFlagIcon.setImageResource(R.drawable.xueyuan_icon_zb_baoxiangda);
                        prizeTextView.setVisibility(View.GONE);
                        prizeDesView.setVisibility(View.GONE);
                        prizeFlagView.setVisibility(View.VISIBLE);
                        prizeTimeView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.ll_hudong_shangcheng:
                if (!LoginUtils.checkLogin()) {
                    return;
                }
                // scUrl is null until fetchQuestions has answered.
                DeepLinkRouter.route(getActivity(), scUrl);
                break;
            case R.id.ll_hudong_tiwen:
                if (!LoginUtils.checkLogin()) {
                    return;
                }
                KeyboardUtils.hideKeyboard(getActivity());
                // Opens the answers panel in loading state 1 and fetches the answers.
                tiwenPanel.setVisibility(View.VISIBLE);
                tiwenLoadingView.setLoadingViewState(1);
                loadAnswers();
                break;
            case R.id.ll_tiwen:
                tiwenPanel.setVisibility(View.GONE);
                // Closes the panel and posts event code 12 for other listeners.
                EventBusHelper.postCode(12);
                break;
            case R.id.rl_close:
                tiwenPanel.setVisibility(View.GONE);
                break;
            case R.id.ll_hudong_new:
                // Makes the quietly added items visible; the data observer from initViews then
                // scrolls to the last group.
                adapter.notifyDataSetChanged();
                newMessageView.setVisibility(View.GONE);
                break;
            case R.id.rl_hudong_tiwen:
                tiwenPanel.setVisibility(View.GONE);
                break;
            case R.id.rl_present_close:
                rankPanel.setVisibility(View.GONE);
                break;
            case R.id.ll_hudong_xianshi:
                // Claims the lesson coupon. Flag 0 opens the dialog with couponPrice, flag 3 shows
                // "领取失败", and any other flag does nothing.
                ApiRepository.getInstance().fetchLoginLiBaoByKey("" + lesson.getLessonId()).subscribe(new NetGenericityObserver<LoginLiBaoBean>(getActivity()) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        if (disposables != null) disposables.add(d);
                    }

                    @Override
                    public void onSuccess(LoginLiBaoBean data, String msg) {
                        if (data.getFlag() == 0) {
                            // showCouponDialog creates couponView and couponDesView on first use,
                            // so it must run before either is written.
                            showCouponDialog();
                            couponView.setText(couponPrice);
                            showCouponHint();
                        } else if (data.getFlag() == 3) {
                            ToastUtils.showToast("领取失败");
                        }
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean<LoginLiBaoBean> bean) {
                        ToastUtils.showToast(message);

                    }
                });
                break;
            case R.id.tv_liwu_jifen:
                // Opens the score center in the in-app browser only when the session holds a
                // non-empty address.
                if (StringUtils.isNotEmpty(UserSession.getInstance().getScoreCenterUrl())) {
                    DefaultBrowserActivity.launch(getActivity(), UserSession.getInstance().getScoreCenterUrl());
                }
                break;
            case R.id.rl_003:
                if (!LoginUtils.checkLogin()) {
                    return;
                }
                // Taps on the top-gift strip container also open the ranking, after a login check.
                loadRank();
                break;
            case R.id.tv_send_present:
                rankPanel.setVisibility(View.GONE);
                // Switches from the ranking to the gift panel; loadGifts reopens the panel only
                // when the catalogue is not empty.
                loadGifts();
                break;
            case R.id.view_click_ouside:
                giftPanel.setVisibility(View.GONE);
                break;
            case R.id.tv_liwu_send:
                // Sends the gift at selectedGift with the course and lesson ids, all turned into
                // strings by concatenation. The wait dialog is closed in both callbacks.
                ToastUtils.showWaitDialog(getActivity());
                ApiRepository.getInstance().sendLivePresent(lesson.getCourseId() + "",
                        gifts.get(selectedGift).getId() + "", lesson.getLessonId() + "").subscribe(new NetGenericityObserver<LivePresentSendBean>(getActivity()) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        if (disposables != null) disposables.add(d);
                    }

                    @Override
                    public void onSuccess(LivePresentSendBean data, String msg) {
                        ToastUtils.dismissWaitDialog();
                        // Code 0 means the send went through. The gift is then added locally as a
                        // ptype 5 item from "我", with the gift's image code as content, which is
                        // why onEventMainThread drops the user's own ptype 5 pushes.
                        if (data.getCode() == 0) {
                            UserSession.getInstance().getNickname();
                            String str = gifts.get(selectedGift).getImgCode();
                            QuestionscBean.DatasBean bean = new QuestionscBean.DatasBean();
                            bean.setPtype(5);
                            bean.setNickname("我");
                            bean.setContent(str);
                            bean.setMemcard(UserSession.getInstance().getMemcard());
                            adapter.addItem(bean);
                            giftPanel.setVisibility(View.GONE);
                            if (data.getScore() != null) {
                                scoreView.setText("可用积分" + data.getScore() + "");
                            }
                        }
                        // The server message is shown whatever the code.
                        ToastUtils.showToast(data.getMsg());
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean<LivePresentSendBean> bean) {
                        ToastUtils.dismissWaitDialog();
                        ToastUtils.showToast(message);
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, pairing with the registration in onCreate, so events stop only
        // once the fragment itself is destroyed and not just its view.
        EventBusHelper.unregister(this);
    }

    /**
     * Gives DivergeView its bitmaps. The position is cast to Integer and used to index bitmaps, so
     * it must be 0 to 4.
     */
    class BitmapProvider implements DivergeView.DivergeViewProvider {
        @Override
        public Bitmap provideBitmap(Object position) {
            return bitmaps == null ? null : bitmaps.get((Integer) position);
        }
    }

    /**
     * Null-safe, so it returns false before initViews has bound the panel.
     */
    public boolean isGiftPanelShown() {
        if (giftPanel == null) {
            return false;
        }
        return giftPanel.getVisibility() == View.VISIBLE;
    }

    /**
     * Assumes initViews has run, because giftPanel is null before that.
     */
    public void hideGiftPanel() {
        giftPanel.setVisibility(View.GONE);
    }

    /**
     * Lesson status read in initViews(Bundle). Value 1 enables the animated icons and the prize
     * countdown, and 0 additionally shows "未开始".
     */
    private int status;
    private TextView sendButton;
    /**
     * Transparent area outside the gift panel; tapping it closes the panel.
     */
    private View view;
    /**
     * Lesson from the fragment arguments; every request uses its lesson or course id.
     */
    private LiveVideoBean lesson;

    /**
     * Loads the gift ranking behind a wait dialog and opens the ranking panel once the reply
     * arrives.
     */
    private void loadRank() {
        ToastUtils.showWaitDialog(getActivity());
        ApiRepository.getInstance().fetchZhikuListByIdInt(lesson.getCourseId(), null).subscribe
                (new NetGenericityObserver<ZhikuHomeBaseBean<ZhikuSecondListBean>>
                        (getActivity()) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ZhikuHomeBaseBean<ZhikuSecondListBean> data, String msg) {
                        ToastUtils.dismissWaitDialog();
                        // The panel opens on success whether or not the list is empty; the empty
                        // case shows the loading view's no-data message instead.
                        rankPanel.setVisibility(View.VISIBLE);
                        rankData.clear();
                        if (data.getDatas() != null && data.getDatas().size() > 0) {
                            rankLoadingView.setVisibility(View.GONE);
                            rankData.addAll(data.getDatas());
                            rankAdapter.notifyDataSetChanged();
                            // The user's own rank shows a badge image for 1 to 3 and the number
                            // for 4 and above. A rank of 0 or less shows "-". For example, rank 2
                            // hides the number and shows the wenda_dier badge.
                            if (data.getMyRank().getRank() > 0) {
                                rankNumView.setText(data.getMyRank().getRank() + "");
                                if (data.getMyRank().getRank() == 1) {
                                    rankNumView.setVisibility(View.GONE);
                                    rankBadge.setVisibility(View.VISIBLE);
                                    rankBadge.setImageResource(R.drawable.wenda_diyi);
                                } else if (data.getMyRank().getRank() == 2) {
                                    rankNumView.setVisibility(View.GONE);
                                    rankBadge.setVisibility(View.VISIBLE);
                                    rankBadge.setImageResource(R.drawable.wenda_dier);
                                } else if (data.getMyRank().getRank() == 3) {
                                    rankNumView.setVisibility(View.GONE);
                                    rankBadge.setVisibility(View.VISIBLE);
                                    rankBadge.setImageResource(R.drawable.wenda_disan);
                                } else {
                                    rankNumView.setVisibility(View.VISIBLE);
                                    rankBadge.setVisibility(View.GONE);
                                }
                            } else {
                                rankNumView.setVisibility(View.VISIBLE);
                                rankNumView.setText("-");
                            }
                            // Any non-zero vipFlag shows the VIP icon.
                            if (data.getMyRank().getVipFlag() != 0) {
                                vipIcon.setVisibility(View.VISIBLE);
                            } else {
                                vipIcon.setVisibility(View.GONE);
                            }
                            rankHeader.loadImages(data.getMyRank().getHeadImg(), "");
                            rankNameView.setText(data.getMyRank().getNickName());
                            // The score is sent out between the "本场送出：" prefix and the "积分"
                            // suffix.
                            rankScoreView.setText("本场送出：" + data.getMyRank().getScore() + "积分");
                        } else {
                            // An empty list puts the loading view into state 3 with no-data type
                            // 19 and a hint text.
                            rankLoadingView.setLoadingViewState(3);
                            rankLoadingView.setNoData(19);
                            rankLoadingView.setContext("还等什么，快去送礼物上榜吧～");
                            rankLoadingView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean<ZhikuHomeBaseBean<ZhikuSecondListBean>> bean) {
                        ToastUtils.dismissWaitDialog();
                        // A failure switches the loading view to state 2 and passes the error code
                        // to its reload tip.
                        rankLoadingView.setLoadingViewState(2);
                        rankLoadingView.setTvReloadtip(code);
                    }
                });
    }

    /**
     * Creates the prize dialog and its views on first call and reuses them afterwards. Callers
     * fill prizeTextView, prizeImageView and the other views only after calling this method, since
     * those fields are null before the first call.
     */
    private void showPrizeDialog() {
        if (prizeDialog == null) {
            View view = LayoutInflater.from(getAppContext()).inflate(R.layout.dialog_zb_jl_layout, null);
            prizeConfirmView = (TextView) view.findViewById(R.id.tv_bt);
            prizeConfirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (prizeDialog != null) {
                        prizeDialog.dismiss();
                        // After a failed claim (claimStatus 1), dismissing changes nothing, so the
                        // same prize stays claimable. Otherwise the next prize starts: with 3
                        // prizes and index 0 claimed, state 1 moves the index to 1 and counts down
                        // prizes[1].time.
                        if (claimStatus != 1) {
                            if (prizeState == 1 && prizes != null && prizes.size() > 0 &&
                                    prizeIndex < prizes.size() - 1) {
                                prizeIndex++;
                                long time = prizes.get(prizeIndex).getTime();
                                startCountDown(time);
                            }
                            // Returns to countdown mode unless the last prize already ended the
                            // cycle.
                            if (prizeState != 2) {
                                prizeState = 0;
                            }
                        }
                    }
                }
            });
            prizeFlagView = (TextView) view.findViewById(R.id.tv_flag);
            prizeFlagIcon = (ImageView) view.findViewById(R.id.iv_flag);
            prizeImageView = (ImageView) view.findViewById(R.id.iv_flag1);

            prizeTextView = (TextView) view.findViewById(R.id.tv_jl);
            prizeDesView = (TextView) view.findViewById(R.id.tv_des);
            prizeTimeView = (TextView) view.findViewById(R.id.tv_jl_time);
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            prizeDialog = new NoticeDialog(getActivity(), view);
        }
        // The close button is hidden, so the confirm button is the path that runs the advance
        // logic above.
        prizeDialog.hideCloseButton();
        if (!prizeDialog.isShowing()) {
            prizeDialog.show();
        }
    }

    /**
     * Same lazy pattern as showPrizeDialog: the coupon views exist only after the first call, and
     * the confirm button only dismisses the dialog.
     */
    private void showCouponDialog() {
        if (couponDialog == null) {
            View view = LayoutInflater.from(getAppContext()).inflate(R.layout.dialog_zb_yhq_layout, null);
            couponConfirmView = (TextView) view.findViewById(R.id.tv_bt_yhq);
            couponConfirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponDialog != null) {
                        couponDialog.dismiss();
                    }
                }
            });
            couponView = (TextView) view.findViewById(R.id.tv_yhq);
            couponDesView = (TextView) view.findViewById(R.id.tv_des_yhq);
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            couponDialog = new NoticeDialog(getActivity(), view);
        }
        couponDialog.hideCloseButton();
        if (!couponDialog.isShowing()) {
            couponDialog.show();
        }
    }

    /**
     * Starts a countdown of time seconds, ticking every 100 ms. It does nothing while
     * countDownTimer is set, so onFinish, onDestroyView or the non-live branch of loadQuestions
     * must clear the field before another prize can be timed.
     */
    private void startCountDown(long time) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(time * 1000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Formats the remaining time as mm:ss with minutes that are not capped at 59.
                    // For example, 125,300 ms gives 125 s, which is 2 min 5 s, shown as "02:05";
                    // 3,700,000 ms gives "61:40".
                    if (millisUntilFinished <= 0) {
                        cancel();
                    } else {
                        long millis = millisUntilFinished;
                        long seconds = millis / 1000 % 60;
                        long minutes = millis / 1000 / 60;

                        countDownText = (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);

                        // Writes the same text to the prize entry and, if the dialog has been
                        // created, to its time view.
                        prizeStatusView.setText(countDownText);
                        if (prizeTimeView != null) {
                            prizeTimeView.setText(countDownText);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (!LoginUtils.checkLogin()) {
                        return;
                    }
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    if (prizeIndex < prizes.size()) {
                        prizeStatusView.setText("领奖品");
                        prizeStatusView.setBackgroundResource(R.drawable.shape_hudong_lingjiang);
                        prizeState = 1;
                    }
                    // If the countdown dialog is open when time runs out, the prize is claimed at
                    // once and the dialog switches to the reward view, as in the manual claim in
                    // onClick.
                    if (prizeDialog != null && prizeDialog.isShowing()) {
                        ApiRepository.getInstance().deleteItemById(prizes.get(prizeIndex).getPrizeId()).subscribe(new NetGenericityObserver<Object>(getActivity()) {
                            @Override
                            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                                if (disposables != null) disposables.add(d);
                            }

                            @Override
                            public void onSuccess(Object data, String msg) {
                                // A successful automatic claim sets claimStatus to 0, so the
                                // confirm handler moves on to the next prize.
                                claimStatus = 0;
                                if (prizeIndex == (prizes.size() - 1)) {
                                    prizeStatusView.setText("已结束");
                                    prizeStatusView.setBackgroundResource(R.drawable.shape_hudong_jieshu);
                                    prizeState = 2;
                                    prizeIcon.setImageResource(R.drawable.xueyuan_icon_zb_baoxiang);
                                }
                                if (StringUtils.isNotEmpty(prizes.get(prizeIndex).getKeyWord())) {
                                    SpannableString spannableString = highlightMatches(prizes.get(prizeIndex).getJp(), prizes.get(prizeIndex).getKeyWord());
                                    prizeTextView.setText(spannableString);
                                } else {
                                    prizeTextView.setText(prizes.get(prizeIndex).getJp());
                                }
                                prizeTextView.setVisibility(View.VISIBLE);
                                prizeDesView.setVisibility(View.VISIBLE);
                                prizeFlagView.setVisibility(View.GONE);
                                prizeTimeView.setVisibility(View.GONE);
                                prizeImageView.setVisibility(View.VISIBLE);
                                prizeFlagIcon.setVisibility(View.GONE);
                                showPrizeHint();
                                Glide.with(getActivity()).load(prizes.get(prizeIndex).getJpImageUrl()).placeholder(R.drawable.image_defaul_bg).into(prizeImageView);
                            }

                            @Override
                            public void onFail(int code, String message, NetResultBean<Object> bean) {
                                ToastUtils.showToast(message);
                                // A failed claim sets claimStatus to 1, so the confirm handler
                                // keeps the current prize and its state.
                                claimStatus = 1;
                            }
                        });
                    }
                }
            }.start();
        }
    }

    /**
     * Y position of the last ACTION_DOWN on the message list, compared on ACTION_UP to tell taps
     * from scrolls.
     */
    float touchDownY = 0.0f;

    /**
     * Appends a blue "查看" link to the reward hint. Tapping it opens IntegralDetailsActivity.
     */
    private void showPrizeHint() {
        SpannableStringBuilder builder = new SpannableStringBuilder("查看");
        SpannableStringBuilder des = new SpannableStringBuilder("奖励已放在我的-积分商城-\n我的积分-明细-我的奖品中");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntegralDetailsActivity.start(getActivity());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0C95FF"));
            }
        }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        des.append(builder);
        prizeDesView.setText(des);
        // The link is clickable only because of this movement method. The highlight colour is set
        // to the bg_touming resource, which replaces the default highlight drawn on a pressed
        // link.
        prizeDesView.setMovementMethod(ClickableLinkMovementMethod.getInstance());
        prizeDesView.setHighlightColor(ContextCompat.getColor(getContext(), R.color.bg_touming));

    }

    /**
     * Same link pattern for the coupon hint; the "查看" link goes through DeepLinkRouter to the
     * user's coupon page.
     */
    private void showCouponHint() {
        SpannableStringBuilder builder = new SpannableStringBuilder("查看");
        SpannableStringBuilder des = new SpannableStringBuilder("奖品可在我的-优惠券");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DeepLinkRouter.route(getActivity(), "native://wode/coupon?type=mycoupon");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0C95FF"));
            }
        }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        des.append(builder);
        couponDesView.setText(des);
        couponDesView.setMovementMethod(ClickableLinkMovementMethod.getInstance());
        couponDesView.setHighlightColor(ContextCompat.getColor(getContext(), R.color.bg_touming));

    }

    /**
     * Colours every match of regex in sourceText with an orange ForegroundColorSpan. The keyword
     * is compiled as a regular expression, so its special characters act as regex syntax and an
     * invalid pattern throws PatternSyntaxException. For example, source "积分100" with regex "\\d+"
     * colours "100".
     */
    public SpannableString highlightMatches(String sourceText, String regex) {
        SpannableString spannableString = new SpannableString(sourceText);
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(spannableString);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF6600"));
            spannableString.setSpan(redSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Fetches the lesson's answers into the shared answers list and refreshes tiwenAdapter.
     */
    private void loadAnswers() {
        ApiRepository.getInstance().fetchLiveTiwenDetail(String.valueOf(lesson.getLessonId()))
                .subscribe(new NetGenericityObserver<LiveTiwenBean>(getActivity()) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(LiveTiwenBean data, String msg) {
                        // The list is cleared before checking the reply, so an empty reply also
                        // removes earlier answers and shows no-data type 22 in state 3.
                        answers.clear();
                        if (data.getAnswers() != null && data.getAnswers().size() > 0) {
                            tiwenLoadingView.setVisibility(View.GONE);
                            answers.addAll(data.getAnswers());
                            tiwenAdapter.notifyDataSetChanged();
                        } else {
                            tiwenLoadingView.setLoadingViewState(3);
                            tiwenLoadingView.setNoData(22);
                        }
                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean<LiveTiwenBean> bean) {
                        // A failure moves the loading view to state 2 with the error code, and its
                        // retry calls this method again.
                        tiwenLoadingView.setLoadingViewState(2);
                        tiwenLoadingView.setTvReloadtip(code);
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
