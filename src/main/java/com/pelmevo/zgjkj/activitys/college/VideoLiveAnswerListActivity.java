/*
 * Shows one live-lesson question with its replies, and lets the user ask the lecturer or join the
 * question as a same-ask. The question arrives serialized in the start intent and bindData draws
 * it at once. It is then replaced by the first entry of the server's page for the lesson and
 * question id, and bindData draws that entry again with its nested replies. Pull-to-refresh, the
 * loading view's retry and bus event code 14 with data "hudong" all rerun loadAnswers. Joining the
 * question updates the local copy and posts that same event; the activity registers with
 * EventBusHelper in onCreate and unregisters in onDestroy.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.adapters.LiveTiWenAnswerAdapter;
import com.pelmevo.zgjkj.beans.LiveTiwenBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.TongwenBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.views.TiWenDialogFragment;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.event.EventMessage;
import com.pelmevo.zgjkj.weight.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class VideoLiveAnswerListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Puts the question under "answerBean" and the lesson id under "lessonId", and onCreate reads
     * those exact keys back, so both sides must change together. The question travels as a
     * Serializable extra.
     */
    public static void start(Context context, LiveTiwenBean.AnswersBean question, int lessonId) {
        Intent intent = new Intent(context, VideoLiveAnswerListActivity.class);
        intent.putExtra("answerBean", question);
        intent.putExtra("lessonId", lessonId);
        context.startActivity(intent);
    }

    /**
     * Starts as the intent copy and is swapped for the server's copy after each successful load;
     * bindData and every click handler read whichever copy is current.
     */
    private LiveTiwenBean.AnswersBean question;
    private CustomHeader header;//头像
    private TextView nameText;//姓名
    private ImageView vipIcon;//会员标识
    private TextView contentText;//提问内容
    private TextView sameAskText;//X人同问
    private LinearLayout sameAskLayout;
    private ImageView sameAskIcon;
    private TextView sameAskLabel;//（我要提问）我也要提问
    private LinearLayout answerLayout;
    private TextView answerText;//（问讲师）问讲师
    private TextView answerCountText;//共多少条解答
    private TextView sendText;//提问按钮
    private RecyclerView recyclerView;

    private LiveTiWenAnswerAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so bindData clears and refills it in place
     * instead of replacing it.
     */
    private List<LiveTiwenBean.AnswersBean> answers = new ArrayList<>();
    private FragmentManager fragmentManager;
    private TiWenDialogFragment tiWenDialog;
    private int lessonId;
    private RelativeLayout mainParent;
    private LoadingView loadingView;
    private RelativeLayout emptyLayout;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolive_answerlist);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("提问回答列表界面");
        // When the extra is missing, the activity finishes before any view is looked up, any
        // request is sent or the event bus is joined.
        question = (LiveTiwenBean.AnswersBean) getIntent().getSerializableExtra("answerBean");
        if (question == null) {
            showToast("数据异常，请重试");
            finish();
            return;
        }
        // Defaults to 0 when the caller passed no lesson id; the value goes unchanged into the
        // page request and the ask dialog.
        lessonId = getIntent().getIntExtra("lessonId", 0);
        initTitle();
        initViews();
        loadAnswers();
        EventBusHelper.register(this);
    }

    private void initTitle() {
        findViewById(R.id.actionbar_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.actionbar_title)).setText("提问详情");
    }

    private void initViews() {
        header = (CustomHeader) findViewById(R.id.customheader);
        nameText = (TextView) findViewById(R.id.tv_tiwen_titel);
        vipIcon = (ImageView) findViewById(R.id.iv_tiwen_vip);
        contentText = (TextView) findViewById(R.id.tv_tiwen_des);
        sameAskText = (TextView) findViewById(R.id.tv_tiwen_tongwen);
        sameAskLayout = (LinearLayout) findViewById(R.id.ll_tiwen_goto);
        sameAskIcon = (ImageView) findViewById(R.id.iv_tiwen_goto);
        sameAskLabel = (TextView) findViewById(R.id.tv_tiwen_goto);
        answerLayout = (LinearLayout) findViewById(R.id.ll_tiwen_answer);
        answerText = (TextView) findViewById(R.id.tv_tiwen_answer);
        answerCountText = (TextView) findViewById(R.id.answer_num_text);
        sendText = (TextView) findViewById(R.id.tv_tiwen_send);
        mainParent = (RelativeLayout) findViewById(R.id.main_ui_parent);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_tiwen_err);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.viceo_desc_press);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAnswers();
            }
        });
        // Added on top of mainParent and left visible until a load returns answers; its retry
        // callback reruns loadAnswers.
        loadingView = new LoadingView(this);
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadAnswers();
            }
        });
        mainParent.addView(loadingView);
        header.setOnClickListener(this);
        header.setOnClickListener(this);
        sameAskLayout.setOnClickListener(this);
        answerLayout.setOnClickListener(this);
        sendText.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview_answerlist);
        // Every bindData ends in a full notifyDataSetChanged, and rows are redrawn with no item
        // cache and no change animation.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new LiveTiWenAnswerAdapter(VideoLiveAnswerListActivity.this, answers, 1);
        adapter.bindToRecyclerView(recyclerView);
    }

    private void loadAnswers() {
        // Requests the page for this lesson and question id; the subscription is handed to
        // addDisposable.
        ApiRepository.getInstance().fetchLiveTiwenPage(lessonId, question.getId()).subscribe(new NetGenericityObserver(this) {
            @Override
            public void onSuccess(Object success, String msg) {
                LiveTiwenBean bean = (LiveTiwenBean) success;
                handleAnswers(bean, msg);
            }

            @Override
            public void onSubscribed(Disposable subscription) {
                addDisposable(subscription);
            }

            public void handleAnswers(LiveTiwenBean bean, String msg) {
                // Only the first returned entry is used: it becomes the new question, and its
                // nested answers fill the list. A null or empty result keeps the old question on
                // screen and leaves the loading view shown.
                if (bean.getAnswers() != null && bean.getAnswers().size() > 0) {
                    loadingView.setVisibility(View.GONE);
                    question = bean.getAnswers().get(0);
                    bindData();
                } else {
                    showToast("服务器下发提问数据错误");
                    loadingView.setLoadingViewState(2);
                    loadingView.setTvReloadtip(-3);
                }
                // Stops the pull-to-refresh spinner in both outcomes, including loads started by
                // the event handler.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFail(int code, String msg, NetResultBean result) {
                ToastUtils.showToast(msg);
                loadingView.setLoadingViewState(2);
                loadingView.setTvReloadtip(code);
                refreshLayout.setRefreshing(false);
            }
        });
        // Runs right after subscribing, before any response, so the intent's question (or the last
        // loaded one) is on screen while the request is pending.
        bindData();
    }

    private void bindData() {
        header.loadImages(question.getHeadimg(), "");
        header.setOnClickListener(this);
        nameText.setText(question.getNickname());
        contentText.setText(question.getContent());
        if (question.isVip())
            vipIcon.setVisibility(View.VISIBLE);
        else
            vipIcon.setVisibility(View.GONE);
        // An empty number text leaves whatever same-ask text was shown before.
        if (StringUtils.isNotEmpty(question.getNumberText())) {
            sameAskText.setText(highlightDigits(question.getNumberText()));
        }
        // Once the user has joined this question, the same-ask row turns grey and is disabled so
        // sendTongwen cannot be clicked again; otherwise it is blue and enabled.
        if (question.isAsk()) {
            sameAskIcon.setImageResource(R.drawable.xueyuan_icon_zb_tctw);
            sameAskLabel.setTextColor(Color.parseColor("#FF999999"));
            sameAskLayout.setEnabled(false);
        } else {
            sameAskIcon.setImageResource(R.drawable.xueyuan_icon_zb_tctongwen);
            sameAskLabel.setTextColor(Color.parseColor("#FF0C95FF"));
            sameAskLayout.setEnabled(true);
        }
        sameAskLabel.setText(question.getAskText());
        if (question.getAnswers() != null && question.getAnswers().size() > 0) {
            // The count comes from the nested answers, so three replies give "共3条解答"; a null or
            // empty list shows 0 and reveals the empty layout.
            answerCountText.setText(String.format("共%d条解答", question.getAnswers().size()));
            emptyLayout.setVisibility(View.GONE);
        } else {
            answerCountText.setText("共0条解答");
            emptyLayout.setVisibility(View.VISIBLE);
        }
        answers.clear();
        if (question.getAnswers() != null) {
            answers.addAll(question.getAnswers());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only code 14 with data "hudong" is handled, and the cast assumes such messages carry a
     * String. The spinner is turned on first so that handleAnswers or onFail can turn it off when
     * the reload ends.
     */
    public void onEventMainThread(EventMessage message) {
        if (message.getCode() == 14) {
            String msg = (String) message.getData();
            if ("hudong".equals(msg)) {
                refreshLayout.setRefreshing(true);
                loadAnswers();
            }
        }
    }

    /**
     * 数字高亮
     */
    public SpannableStringBuilder highlightDigits(String text) {
        // Walks every character and gives each ASCII digit its own one-character blue span; other
        // characters keep their colour. For "12人同问", spans cover indexes 0 and 1, and a run such
        // as "12" gets two separate spans.
        int index = 0;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        while (index < text.length()) {
            char ch = text.charAt(index);
            if ((ch >= '0' && ch <= '9')) {
                ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0C95FF"));
                spannableString.setSpan(redForegroundColorSpan, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index++;
        }
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back://返回按钮
                finish();
                break;
            case R.id.customheader://头像按钮
                // Does nothing when LoginUtils.isClickAllowed is false; the profile opens only
                // when the question carries a member card, passed on as "memCard".
                if (!LoginUtils.isClickAllowed()) {
                    return;
                }
                if (StringUtils.isNotEmpty(question.getMemcard())) {
                    Intent intent = new Intent(VideoLiveAnswerListActivity.this, UserCenterActivity.class);
                    intent.putExtra("memCard", question.getMemcard());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            // The send button and the ask row share one path to the ask dialog.
            case R.id.tv_tiwen_send://问讲师
            case R.id.ll_tiwen_answer://问讲师
                askQuestion();
                break;
            case R.id.ll_tiwen_goto://我也要提问
                sendTongwen();
                break;
        }
    }

    private void askQuestion() {
        if (!LoginUtils.isClickAllowed()) {
            return;
        }
        // A guest is sent to quick login and no dialog is built.
        if (!UserSession.getInstance().isLogined()) {
            QuicklyLoginActivity.startLogin(this);
            return;
        }
        fragmentManager = getSupportFragmentManager();
        // Builds a new dialog on each call from the lesson id, the question text and its id, and
        // shows it under the tag "tiwen" only if it is not already added.
        tiWenDialog = new TiWenDialogFragment(this, lessonId, question.getContent(), question.getId());
        hideKeyboard();
        if (!tiWenDialog.isAdded()) {
            tiWenDialog.show(fragmentManager, "tiwen");
        }
    }

    private void sendTongwen() {
        if (!LoginUtils.isClickAllowed()) {
            return;
        }
        // Sends the question id as a string together with "1"; the same click gate as askQuestion
        // applies, but login is not checked here.
        ApiRepository.getInstance().fetchTongwen(String.valueOf(question.getId()), "1").subscribe(new NetGenericityObserver(this) {
            @Override
            public void onSuccess(Object success, String msg) {
                TongwenBean tongwen = (TongwenBean) success;
                handleTongwen(tongwen, msg);
            }

            @Override
            public void onSubscribed(Disposable subscription) {
                // The subscription is kept only when the disposables field is non-null.
                if (null != disposables) {
                    disposables.add(subscription);
                }
            }

            public void handleTongwen(TongwenBean bean, String msg) {
                // Only a positive isAsk updates local state. It marks the question asked and
                // rewrites its number text as the same-ask count plus one, so 4 becomes "5人同问". It
                // greys and disables the row as bindData does, then posts 14 with "hudong", the
                // pair that onEventMainThread reloads on. sameAskText itself changes only when
                // bindData next runs. A negative result just shows the server's message.
                if (bean.isAsk()) {
                    ToastUtils.showToast(bean.getResult());
                    question.setAsk(bean.isAsk());
                    if (StringUtils.isNotEmpty(bean.getNumberText()))
                        question.setNumberText(question.getSameAskNum() + 1 + "人同问");
                    sameAskIcon.setImageResource(R.drawable.xueyuan_icon_zb_tctw);
                    sameAskLabel.setTextColor(Color.parseColor("#FF999999"));
                    sameAskLayout.setEnabled(false);
                    EventBusHelper.postEvent(14, "hudong");
                } else {
                    ToastUtils.showToast(bean.getResult());
                }
            }

            @Override
            public void onFail(int code, String msg, NetResultBean result) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down, so no bus event reaches this activity
        // after it is destroyed.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
