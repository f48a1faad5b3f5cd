/*
 * Runs a timed quiz screen. It fetches a question set for the type passed in the launching intent,
 * shows the questions as horizontally paged cards, and maps each outcome (wrong answer, timeout,
 * submission, helper-status result) to an integer state on the DatiTipsViews overlay. The adapter
 * owns the upload bean: it is filled from the fetched info, sent by submitAnswers or saveAnswers,
 * and emptied by resetDatiState. Scroll deltas add up to a pixel offset that tilts and shifts the
 * visible cards. Once one card fills the view and data has arrived, that card's timer starts and
 * its answer buttons become clickable.
 */
package com.pelmevo.zgjkj.activitys.wenda;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.adapters.wenda.DatiMainAdapter;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.wenda.DatiMainBean;
import com.pelmevo.zgjkj.beans.wenda.DatiMainTipsBean;
import com.pelmevo.zgjkj.beans.wenda.DatiSubjectBean;
import com.pelmevo.zgjkj.beans.wenda.DatiUploadAnswerBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.appmonitor.AppForegroundTracker;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.weight.wenda.AnswerRecyclerView;
import com.pelmevo.zgjkj.weight.wenda.CustomLinearLayoutManager;
import com.pelmevo.zgjkj.weight.wenda.DatiTipsViews;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class WendaDatiActivity extends BaseActivity implements View.OnClickListener, DatiMainAdapter.AnswerListener, DatiTipsViews.TipsClickListener {

    /**
     * The extra key must match the one read in onCreate, which replaces the default datiType with
     * it.
     */
    public static void launch(Context context, String datiType) {
        Intent i = new Intent(context, WendaDatiActivity.class);
        i.putExtra("datiType", datiType);
        context.startActivity(i);
    }

    private WeishuoPop weishuoPop;
    private CustomLinearLayoutManager layoutManager;
    private DatiTipsViews datiTipsViews;
    private AnswerRecyclerView answerRecycler;
    private int screenWidth;
    /**
     * Snaps to one card per page, so after a swipe settles the first and last visible positions
     * are equal, which is what lets updateCardRotation start the clock.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Sum of horizontal dx since the last reset. With full-width pages, offset divided by
     * screenWidth is the fractional page position; reloadDati and resetDatiState set it back to 0.
     */
    private int scrollOffset;
    private DatiMainAdapter adapter;
    private final List<DatiSubjectBean> subjects = new ArrayList<>();
    /**
     * Stays true until a question set is loaded, so scrolling cannot start a clock on empty or
     * stale cards. It is set true again on reload and on release.
     */
    private boolean awaitingData = true;
    private DatiMainBean mainBean;
    private String datiType = "2";

    @Override
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_wenda_dati);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setTranslucentStatus();
        setPageName("答题页面");
        // getStringExtra gives null when the extra is absent, and that null then goes to
        // fetchDatiMain.
        this.datiType = getIntent().getStringExtra("datiType");
        initCloseButton();
        // Must run before reloadDati, which scrolls answerRecycler and sets states on
        // datiTipsViews.
        initViews();
        reloadDati();
        // showExitDialog uses weishuoPop without a null check, so it has to exist before any exit
        // path can run.
        weishuoPop = new WeishuoPop(this);
        weishuoPop.setContent("马上就能挑战成功了，\n不能怂！");
        weishuoPop.setAnswerClose();
    }

    private void initViews() {
        screenWidth = ScreenUtils.getScreenWidth(this);
        answerRecycler = findViewById(R.id.dati_main_recycler);
        answerRecycler.setCanTouchControl(false);
        answerRecycler.setItemViewCacheSize(-1);
        answerRecycler.setHasFixedSize(true);
        layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        answerRecycler.setLayoutManager(layoutManager);
        // Passing this as the listener routes onAnswer and onSubmit from the adapter back into
        // this activity.
        adapter = new DatiMainAdapter(this, subjects, this);
        adapter.bindToRecyclerView(answerRecycler);
        snapHelper.attachToRecyclerView(answerRecycler);
        answerRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Callbacks with no horizontal movement leave the offset as it is and skip the
                // rotation work.
                if (dx == 0) {
                    return;
                }
                // Example: with screenWidth 1080, a half swipe from page 0 leaves scrollOffset at
                // 540, i.e. page position 0.5.
                scrollOffset += dx;
                updateCardRotation();
            }
        });
        datiTipsViews = findViewById(R.id.datiTipsViews);
        datiTipsViews.setOnTipsClickLinstener(this);
    }

    private void initCloseButton() {
        findViewById(R.id.header_left_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Same click gate as onTipsClicked; a blocked tap does nothing at all.
        if (!LoginUtils.canClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.header_left_close) {
            handleExit();
        }
    }

    // 刷新主界面
    private void reloadDati() {
        // awaitingData is raised before scrolling back, so scroll callbacks from the reset cannot
        // start a clock. The offset is zeroed after the scroll to match position 0.
        this.awaitingData = true;
        this.answerRecycler.scrollToPosition(0);
        this.scrollOffset = 0;
        loadDatiMain();
    }

    // 加载每日一赛的题目
    private void loadDatiMain() {
        // State 10 covers the request; success replaces it with 11 or a result state, failure with
        // 22.
        datiTipsViews.setState(10);
        ApiRepository.getInstance().fetchDatiMain(datiType).subscribe(new NetGenericityObserver<DatiMainBean>(this) {
            @Override
            public void onSubscribed(Disposable d) {
                // Registers the subscription with the base activity's disposables.
                addDisposable(d);
            }

            @Override
            public void onSuccess(DatiMainBean data, String msg) {
                handleDatiMain(data, msg);
            }

            @Override
            public void onFail(int code, String msg, NetResultBean errorData) {
                DatiMainTipsBean exitBean = new DatiMainTipsBean();
                exitBean.setStatus(code);
                // Code -2 gets the network message and any other code the server message. Both go
                // to state 22, whose retry button calls loadDatiMain again.
                if (code == -2) {
                    exitBean.setAlertTitle("网络不给力，请点击重试");
                } else {
                    exitBean.setAlertTitle("服务器正在更新，请稍后再点击重试");
                }
                datiTipsViews.setState(22, exitBean);
            }

            public void handleDatiMain(DatiMainBean data, String msg) {
                // Old answers and subjects are cleared first. Subjects are refilled only when the
                // response has type 1 and carries info.
                resetDatiState();
                mainBean = data;
                if (mainBean.getType() == 1) {// 获取题目成功
                    if (mainBean.getInfo() != null) {
                        // Copies key, type and timing from info into the adapter's upload bean so
                        // a later upload carries this session's values; consumed time starts at 0.
                        adapter.uploadAnswer.setOnlykey(mainBean.getInfo().getKey());
                        adapter.uploadAnswer.setType(mainBean.getInfo().getType());
                        adapter.uploadAnswer.setAnswerTotalTime(mainBean.getInfo().getAnswerTotalTime());
                        adapter.uploadAnswer.setAnswerTimeType(mainBean.getInfo().getAnswerTimeType());
                        adapter.uploadAnswer.setAnswerConsumeTime(0);
                        subjects.clear();
                        subjects.addAll(mainBean.getDatas());
                        adapter.notifyDataSetChanged();
                        datiTipsViews.setState(11);
                        // The only place awaitingData becomes false, which enables startClock from
                        // updateCardRotation.
                        awaitingData = false;
                    } else {
                        DatiMainTipsBean exitBean = new DatiMainTipsBean();
                        // Missing info is shown as a failure with status -3 in state 22, so the
                        // retry button simply reloads.
                        exitBean.setStatus(-3);
                        exitBean.setAlertTitle("服务器正在更新，请稍后再点击重试");
                        datiTipsViews.setState(22, exitBean);
                    }
                } else {// 获取题目时已经答过了
                    if (mainBean.getResult() != null) {
                        // Result status 0 maps to state 20, anything else to 19. In both states
                        // handleExit finishes without asking, and the top button loads the next
                        // daily type.
                        if (mainBean.getResult().getStatus() == 0) {
                            datiTipsViews.setState(20, mainBean.getResult());
                        } else {
                            datiTipsViews.setState(19, mainBean.getResult());
                        }
                    } else {
                        DatiMainTipsBean exitBean = new DatiMainTipsBean();
                        exitBean.setStatus(-3);
                        exitBean.setAlertTitle("服务器正在更新，请稍后再点击重试");
                        datiTipsViews.setState(22, exitBean);
                    }
                }
            }
        });
    }

    // 提交答题情况，并获取弹窗信息
    private void submitAnswers() {
        // State 21 stays up while the answers upload.
        datiTipsViews.setState(21);
        ApiRepository.getInstance().uploadDatiAnswer(adapter.uploadAnswer).subscribe(new NetGenericityObserver<DatiMainTipsBean>(this) {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(DatiMainTipsBean data, String msg) {
                handleResult(data, msg);
            }

            public void handleResult(DatiMainTipsBean data, String msg) {
                // Clearing the bean here sets its type to 0, so a later saveAnswers on exit
                // returns early instead of uploading again.
                resetDatiState();
                if (data.getStatus() == 0) {
                    datiTipsViews.setState(20, data);
                } else {
                    datiTipsViews.setState(19, data);
                }
                // 答题完成后发送事件
                EventBusHelper.postCode(11);
            }

            @Override
            public void onFail(int code, String msg, NetResultBean errorData) {
                DatiMainTipsBean exitBean = new DatiMainTipsBean();
                exitBean.setStatus(code);
                if (code == -2) {
                    exitBean.setAlertTitle("网络不给力，请点击重试");
                } else {
                    exitBean.setAlertTitle("服务器正在更新，请稍后再点击重试");
                }
                // Failure uses state 23, whose retry calls submitAnswers again. The bean is not
                // reset on this path, so the same answers are resent.
                datiTipsViews.setState(23, exitBean);
            }
        });
    }

    // 保存答题情况
    private void saveAnswers() {
        // Uploads only when the bean has type 1 and at least one recorded question. After
        // resetDatiState the type is 0, so calling this again does nothing.
        if(adapter==null||adapter.uploadAnswer==null||adapter.uploadAnswer.getType()!=1||adapter.uploadAnswer.getQuestion().size()<=0){
            return;
        }
        // Neither outcome changes the screen, and the subscription is not passed to addDisposable.
        ApiRepository.getInstance().uploadDatiAnswer(adapter.uploadAnswer).subscribe(new NetGenericityObserver<DatiMainTipsBean>(this) {
            @Override
            public void onSubscribed(Disposable d) {
            }

            @Override
            public void onSuccess(DatiMainTipsBean data, String msg) {
                handleSaveResult(data,msg);
            }

            public void handleSaveResult(DatiMainTipsBean data, String msg) {
            }

            @Override
            public void onFail(int code, String msg, NetResultBean errorData) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rules as the close button, so unfinished quizzes ask for
        // confirmation first.
        handleExit();
    }

    /**
     * tipsState is the overlay state at the moment of the click. The handler branches on the view
     * id first and then on that state.
     */
    @Override
    public void onTipsClicked(View view, int tipsState) {
        if (!LoginUtils.canClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tips_layout_type2_retry) {
            if (tipsState == 22) {// 获取题目失败
                loadDatiMain();
            } else if (tipsState == 23) {// 提交答案失败
                submitAnswers();
            }
        } else if (id == R.id.tips_layout_type3_topBtn) {
            // 邀请更多好友
            if (view.getTag() != null && view.getTag() instanceof DatiMainTipsBean) {// 重新分享错题
                shareErrorAnswer(view);
            } else {
                ToastUtils.showToast("邀请更多好友参数失败");
            }
            EventReporter.reportEvent(getApplicationContext(), "answer_click", "等待-邀请助力");
        } else if (id == R.id.tips_layout_type3_botBtn) {
            // 退出前弹出确认
            showExitDialog();
        } else if (id == R.id.tips_layout_type4_topBtn) {
            if (tipsState == 20 || tipsState == 19) {// 重新加载题目
                // The dailyType from the last main response becomes the type for the next fetch;
                // mainBean was set by the response that led to states 19 or 20.
                datiType = mainBean.getDailyType() + "";
                reloadDati();
            } else if (tipsState == 13 || tipsState == 12) {// 答错或超时，邀请好友帮忙回答本题
                if (view.getTag() != null && view.getTag() instanceof DatiMainTipsBean) {// 重新分享错题
                    // After sharing, the overlay moves to waiting state 15 with the same bean;
                    // helper-status results then arrive through onTipsStateAction.
                    shareErrorAnswer(view);
                    // 分享后直接进入等待界面
                    datiTipsViews.setState(15, view.getTag());
                } else {
                    ToastUtils.showToast("答题出现异常，请退出重试");
                }
                if (tipsState == 13) {
                    EventReporter.reportEvent(getApplicationContext(), "answer_click", "错误-邀请助力");
                } else {
                    EventReporter.reportEvent(getApplicationContext(), "answer_click", "超时-邀请助力");
                }
            } else if (tipsState == 16) {// 进入下一题
                // State 16 is reached when the helper status is 1; the adapter advances to the
                // next card and the overlay is reset.
                adapter.moveToNext();
                datiTipsViews.reset();
            } else if (tipsState == 17) {
                datiType = mainBean.getDailyType() + "";
                reloadDati();
            }
        } else if (id == R.id.tips_layout_type4_botBtn) {
            // Wrong or timed-out answers can still be revived by inviting a helper, so leaving
            // from them asks first; any other state closes at once.
            if (tipsState == 12 || tipsState == 13) {// 答错或超时，退出前弹出确认
                showExitDialog();
            } else {
                finish();
            }
        }
    }

    private void shareErrorAnswer(View view) {
        // errorAnswerId is the subject position set in onAnswer. It becomes the last URL segment,
        // e.g. position 3 gives shareUrl/key/3.
        int shareId = ((DatiMainTipsBean) view.getTag()).getErrorAnswerId();
        if (sharePop == null) {
            // Created on first use from the current foreground activity and reused for later
            // shares; only the listener is replaced each time.
            sharePop = new ShareMenuPop(AppForegroundTracker.getInstance().getCurrentActivity());
        }
        sharePop.setShareListener(new ShareMenuPop.ShareListener() {
            @Override
            public void shareSuccess(String platform) {
                ToastUtils.showToast("分享成功");
            }
        });
        sharePop.sendWechat(mainBean.getInfo().getShareTitle(), mainBean.getInfo().getShareDesc(), mainBean.getInfo().getShareUrl() + "/" + mainBean.getInfo().getKey() + "/" + shareId, mainBean.getInfo().getShareImg());
    }

    private ShareMenuPop sharePop;

    @Override
    public void onTipsStateAction(int state, DatiMainTipsBean click) {
        // 助力状态查询结果
        if (state == 15) {
            // Status 1 leads to state 16 (next question); status 2 or 3 leads to state 17. Any
            // other status leaves state 15 and its timers as they are.
            if (click.getStatus() == 1) {
                datiTipsViews.cancelTimers();
                datiTipsViews.setState(16, click);
            } else if (click.getStatus() == 2 || click.getStatus() == 3) {
                datiTipsViews.cancelTimers();
                datiTipsViews.setState(17, click);
                // 保存答题信息
                saveAnswers();
                // Must follow saveAnswers, because it sets the type to 0 and clears the question
                // list, which would make saveAnswers return early.
                resetDatiState();
            }
        } else {
            ToastUtils.showToast("回调错误");
        }

    }

    /**
     * Does nothing when the adapter or its bean is null. It leaves awaitingData unchanged, so
     * callers handle that themselves.
     */
    private void resetDatiState() {
        if (adapter != null && adapter.uploadAnswer != null) {
            adapter.uploadAnswer.setType(0);
            adapter.uploadAnswer.setOnlykey("");
            adapter.uploadAnswer.setScore(0);
            adapter.uploadAnswer.getQuestion().clear();
            this.scrollOffset=0;

            subjects.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTipsDismissed(int tipsState) {
        // Restarts only the card at position 0. startClock's bounds check makes this a no-op when
        // subjects is empty.
        startClock(layoutManager.findViewByPosition(0), 0);
    }

    private void handleExit() {
        // States 17 to 20 are finished runs and close directly. Any other visible state, or a
        // hidden overlay mid-quiz, goes through the confirm popup.
        if (datiTipsViews != null && datiTipsViews.getVisibility() == View.VISIBLE) {
            switch (datiTipsViews.getTipsState()) {
                case 17:
                case 18:
                case 19:
                case 20:
                    finish();
                    break;
                default:
                    showExitDialog();
                    break;
            }
        } else {
            showExitDialog();
        }
    }

    private void showExitDialog() {

        // The listener is replaced on every show. The left button saves progress before finishing;
        // the right one only closes the popup.
        weishuoPop.setListener(new WeishuoPop.Listener() {
            @Override
            public void leftBtnClick(Button rightBtn) {
                saveAnswers();
                weishuoPop.close();
                finish();
            }

            @Override
            public void rightBtnClick(Button rightBtn) {
                weishuoPop.close();
            }
        });
        weishuoPop.show(answerRecycler);
    }




    private void startClock(View targetView, int targetPosition) {
        // Guards against a missing view or a position outside the current subjects, e.g. position
        // 0 when the list was just cleared.
        if (targetView == null || targetPosition < 0 || targetPosition >= this.subjects.size()) {
            return;
        }
        try {
            // Clears the tilt and shift that updateCardRotation applied while the card was moving.
            targetView.setRotation(0);
            targetView.setScrollX(0);
            DatiMainAdapter.ClockViewHolder viewHolder = (DatiMainAdapter.ClockViewHolder) this.answerRecycler.findViewHolderForAdapterPosition(targetPosition);
            if (viewHolder != null) {
                if(viewHolder.timer!=null){
                    // The holder's timer may have been nulled by releaseResources, hence the
                    // check. The buttons become clickable and the state icon is hidden.
                    viewHolder.timer.start();
                }
                viewHolder.answerButton1.setClickable(true);
                viewHolder.answerButton2.setClickable(true);
                viewHolder.answerButton3.setClickable(true);
                viewHolder.answerButton4.setClickable(true);
                viewHolder.stateIcon.setVisibility(View.GONE);
            } else {
                // A null holder means the card is not laid out yet; the user sees an error toast
                // instead of a running clock.
                ToastUtils.showToast("程序发生异常，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 计算卡片旋转角度
     */
    private void updateCardRotation() {
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        View firstItemView = layoutManager.findViewByPosition(firstVisible);
        View lastItemView = layoutManager.findViewByPosition(lastVisible);
        View cardLayout1 = null;
        if (firstItemView != null) {
            cardLayout1 = firstItemView.findViewById(R.id.answerCard);
            if (cardLayout1 != null) {
                // Example: screenWidth 1000, scrollOffset 1300, firstVisible 1 gives s = 0.3, so
                // rotation -4.5 degrees and scrollX 120. When the page is settled at offset 1000,
                // s is 0 and the card is upright.
                float s = ((scrollOffset - firstVisible * screenWidth) * 1.0f) / screenWidth;
                float incr1 = s * 15;
                float incrTrans1 = s * 400;
                cardLayout1.setRotation(0 - incr1);
                cardLayout1.setScrollX((int) incrTrans1);
            }
        }
        if (lastItemView != null) {
            View cardLayout2 = lastItemView.findViewById(R.id.answerCard);
            if (cardLayout2 != null) {
                // For the incoming card, lastVisible 2 with offset 1300 gives s = 0.7, so rotation
                // 10.5 degrees and scrollX -280. Its tilt shrinks to 0 as the card settles.
                float s = ((screenWidth * lastVisible - scrollOffset) * 1.0f) / screenWidth;
                float incr2 = s * 15;
                float incrTrans2 = s * 400;
                cardLayout2.setRotation(incr2);
                cardLayout2.setScrollX(0 - (int) incrTrans2);
            }
        }
        // 没有获取题目的时候不计算
        if (!awaitingData && firstVisible == lastVisible) {
            // cardLayout1 is null when the first item lacks answerCard, in which case startClock
            // returns at once.
            startClock(cardLayout1, firstVisible);
        }
    }

    @Override
    public void onSubmit(DatiUploadAnswerBean answerBean) {
        // The passed bean is not used; submitAnswers sends adapter.uploadAnswer.
        submitAnswers();
    }

    @Override   // 答错或超时
    public void onAnswer(int subjectPosition, int answerResult) {
        DatiMainTipsBean exitBean = new DatiMainTipsBean();
        // The bean carries the session key, the wait time and the subject position, which the
        // share URL and waiting state 15 read later.
        exitBean.setOnlyKey(mainBean.getInfo().getKey());
        exitBean.setTimeout(mainBean.getInfo().getWait());
        exitBean.setErrorAnswerId(subjectPosition);
        exitBean.setSelectedAnswer(answerResult);
        exitBean.setAlertDesc("");
        exitBean.setTopButton("邀请好友回答问题复活");
        exitBean.setButtomButton("遗憾离场 · 挑战失败");
        // -1 marks a timeout and leads to state 12; any other result is a wrong answer and leads
        // to state 13. Both offer revival or leaving.
        if (answerResult == -1) {
            exitBean.setAlertTitle("时间到");
            datiTipsViews.setState(12, exitBean);
        } else {
            exitBean.setAlertTitle("很抱歉，回答错误");
            datiTipsViews.setState(13, exitBean);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs again from onDestroy, so each step in releaseResources is guarded to survive a
        // second call.
        releaseResources();
    }

    private void releaseResources() {
        try {
            datiTipsViews.cancelTimers();
        } catch (Exception e) {
        }
        // Stops updateCardRotation from starting clocks while the views are torn down.
        this.awaitingData = true;
        try {
            DatiMainAdapter.ClockViewHolder holderOut = (DatiMainAdapter.ClockViewHolder) this.answerRecycler.findViewHolderForAdapterPosition(this.layoutManager.findFirstVisibleItemPosition());
            if (holderOut != null && holderOut.timer != null) {
                // Setting timer to null also stops a later startClock call from restarting this
                // holder's timer.
                holderOut.timer.cancel();
                holderOut.timer = null;
            }
        } catch (Exception e) {
        }
        try {
            DatiMainAdapter.ClockViewHolder holderIn = (DatiMainAdapter.ClockViewHolder) this.answerRecycler.findViewHolderForAdapterPosition(this.layoutManager.findLastVisibleItemPosition());
            if (holderIn != null && holderIn.timer != null) {
                holderIn.timer.cancel();
                holderIn.timer = null;
            }
        } catch (Exception e) {
        }

        // Detaching the adapter drops the card views, so later lookups in this method would find
        // no holders.
        this.answerRecycler.setAdapter(null);

        if (weishuoPop != null) {
            weishuoPop.close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }
}
