/*
 * An overlay for the quiz screen that shows one of four panels chosen by a numeric state code
 * passed to setState: a 3-2-1 Lottie countdown, a loading or error panel, a timed panel waiting
 * for a friend's help, or a result panel with an image, texts and two buttons. Each setState call
 * first cancels the timer and any pending request and hides every panel, then shows the panel for
 * the code and makes the overlay visible. Button clicks, the end of the countdown and help results
 * leave this view only through the TipsClickListener set with setOnTipsClickLinstener.
 */
package com.pelmevo.zgjkj.weight.wenda;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.wenda.DatiMainTipsBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.text.SimpleDateFormat;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;
import nl.dionsegijn.konfetti.ParticleSystem;

/**
 * 答题主页面通用tips弹窗
 */

public class DatiTipsViews extends RelativeLayout implements View.OnClickListener {

    /**
     * Holds the subscription of the current help poll; requestHelp clears it before each new call
     * and cancelTimers clears it on every state change, so at most one request is tracked at a
     * time.
     */
    protected io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Confetti emitter built once in initView and started only for state 20; hideAll resets its
     * KonfettiView on every state change.
     */
    private ParticleSystem konfettiParty;


    private Context context;
    private RelativeLayout bgLayout;

    private LinearLayout layoutType1;
    private LinearLayout layoutType2;
    private LinearLayout layoutType3;
    private LinearLayout layoutType4;

    private KonfettiView konfettiView;

    private LottieAnimationView countdownAnim;
    private ImageView type2Image;
    private TextView type2Text;
    private TextView type2Retry;
    private TextView type3Title;
    private TextView type3Desc;
    private TextView type3Time;
    private TextView type3TopBtn;
    private TextView type3BotBtn;
    private ImageView type4Image;
    private TextView type4Title;
    private TextView type4Desc;
    private TextView type4TopBtn;
    private TextView type4BotBtn;
    private ImageView shengliBg;

    /**
     * Current state code, 0 after reset; the show methods read it to pick images and texts, and it
     * is passed back to the listener on clicks and on countdown end.
     */
    private int tipsState = 0;

    private CountDownTimer countDownTimer;

    /**
     * Formats a millisecond count as minutes and seconds, so 180000 prints as 03:00.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");



    private int tickCount = 0;

    public DatiTipsViews(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public DatiTipsViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public DatiTipsViews(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }


    /**
     * 初始化所有布局控件
     * @param mContext
     */
    private void initView(Context mContext) {
        // Inflating with attachToRoot true puts the layout inside this RelativeLayout, so the
        // findViewById calls below search that layout.
        LayoutInflater.from(mContext).inflate(R.layout.activity_wenda_dati_tips, this, true);

        bgLayout = findViewById(R.id.dati_tips_bg);
        layoutType1 = findViewById(R.id.tips_layout_type1_ll);
        layoutType2 = findViewById(R.id.tips_layout_type2_ll);
        layoutType3 = findViewById(R.id.tips_layout_type3_ll);
        layoutType4 = findViewById(R.id.tips_layout_type4_ll);
        konfettiView = findViewById(R.id.tips_layout_particle);

        konfettiParty = konfettiView.build()
                .addColors(new int[]{
                        Color.parseColor("#fce18a"),
                        Color.parseColor("#ff726d"),
                        Color.parseColor("#b48def"),
                        Color.parseColor("#f4306d")
                }).setDirection(0.0, 359.0)
                .setSpeed(1.0f, 5f )
                .setFadeOutEnabled(true)
                .setTimeToLive(1800L)
                .addShapes(new Shape[] { Shape.RECT, Shape.CIRCLE})
                .addSizes(new Size[] { new Size(12, 5f) })
                .setPosition(-50f, Float.valueOf(ScreenUtils.getScreenWidth(mContext) + 50f), -50f, Float.valueOf(-50f));

        countdownAnim = findViewById(R.id.tips_layout_type1_daojishi);

        type2Image = findViewById(R.id.tips_layout_type2_iv);
        type2Text = findViewById(R.id.tips_layout_type2_tv);
        type2Retry = findViewById(R.id.tips_layout_type2_retry);

        type3Title = findViewById(R.id.tips_layout_type3_titleText);
        type3Desc = findViewById(R.id.tips_layout_type3_descText);
        type3Time = findViewById(R.id.tips_layout_type3_timeText);
        type3TopBtn = findViewById(R.id.tips_layout_type3_topBtn);
        type3BotBtn = findViewById(R.id.tips_layout_type3_botBtn);

        type4Image = findViewById(R.id.tips_layout_type4_iv);
        type4Title = findViewById(R.id.tips_layout_type4_titleText);
        type4Desc = findViewById(R.id.tips_layout_type4_descText);
        type4TopBtn = findViewById(R.id.tips_layout_type4_topBtn);
        type4BotBtn = findViewById(R.id.tips_layout_type4_botBtn);

        shengliBg = findViewById(R.id.tips_layout_shengli_bgimg);


        // All five buttons share this view's onClick, which forwards the clicked view and the
        // current state code, so the listener tells the buttons apart by view.
        type2Retry.setOnClickListener(this);
        type3TopBtn.setOnClickListener(this);
        type3BotBtn.setOnClickListener(this);
        type4TopBtn.setOnClickListener(this);
        type4BotBtn.setOnClickListener(this);


        // Plays frames 0 to 75 of the asset once; the listener below turns the end of playback
        // into onCountdownFinished, which reports it and hides the overlay.
        countdownAnim.setAnimation("lottie/dati3sdaojishi.json");
        countdownAnim.setMinFrame(0);
        countdownAnim.setMaxFrame(75);
        countdownAnim.setRepeatCount(0);




        countdownAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onCountdownFinished();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 恢复初始状态并隐藏
     */
    public void reset() {
        // Returns to state 0 and hides the overlay; unlike setState it does not call cancelTimers.
        tipsState = 0;
        hideAll();
        setVisibility(GONE);
    }

    public void setState(int state) {
        // Only codes 10, 11 and 21 work without a bean; any other code throws from the overload
        // below.
        setState(state,null);
    }

    /**
     * 根据状态码显示对应的提示布局
     */
    public void setState(int state, Object object) {
        // The code is stored first because showLoading, showError and showResult read tipsState to
        // choose images; cancelling and hiding then clear whatever the previous state left running
        // or shown.
        tipsState = state;
        cancelTimers();
        hideAll();


        // Codes map to panels: 10 and 21 loading, 11 countdown, 22 and 23 error, 15 help waiting,
        // and 12, 13 and 16 to 20 result. Every code except 10, 11 and 21 requires a
        // DatiMainTipsBean; a null or other object throws a NullPointerException naming the
        // expected type.
        if (tipsState == 10) {
            // 出题中
            showLoading();

        } else if (tipsState == 21) {
            // 交卷中
            showLoading();

        } else if (tipsState == 11) {
            // 3-2-1倒计时
            showCountdown();

        } else if (tipsState == 22) {
            if(object instanceof DatiMainTipsBean) {
                showError((DatiMainTipsBean)object);
            }else{
                throw new NullPointerException("此状态码下，object类型错误，应为：DatiMainTipsBean");
            }
        } else if (tipsState == 23) {
            if(object instanceof DatiMainTipsBean) {
                showError((DatiMainTipsBean)object);
            }else{
                throw new NullPointerException("此状态码下，object类型错误，应为：DatiMainTipsBean");
            }
        } else if (tipsState == 18) {
            if(object instanceof DatiMainTipsBean) {
                showResult((DatiMainTipsBean)object);
            }else{
                throw new NullPointerException("此状态码下，object类型错误，应为：DatiMainTipsBean");
            }
        } else if (tipsState == 19) {
            if(object instanceof DatiMainTipsBean) {
                showResult((DatiMainTipsBean)object);
            }else{
                throw new NullPointerException("此状态码下，object类型错误，应为：DatiMainTipsBean");
            }
        } else if (tipsState == 20) {
            if(object instanceof DatiMainTipsBean) {
                showResult((DatiMainTipsBean)object);
            }else{
                throw new NullPointerException("此状态码下，object类型错误，应为：DatiMainTipsBean");
            }
        } else if (tipsState == 12) {
            if(object instanceof DatiMainTipsBean) {
                showResult((DatiMainTipsBean)object);
            }else{
                throw new NullPointerException("此状态码下，object类型错误，应为：DatiMainTipsBean");
            }
        } else if (tipsState == 13) {
            if(object instanceof DatiMainTipsBean) {
                showResult((DatiMainTipsBean)object);
            }else{
                throw new NullPointerException("此状态码下，object类型错误，应为：DatiMainTipsBean");
            }
        } else if (tipsState == 15) {
            // 等待好友助力
            if(object instanceof DatiMainTipsBean) {
                showHelpWaiting((DatiMainTipsBean)object);
            }else{
                throw new NullPointerException("此状态码下，object类型错误，应为：DatiMainTipsBean");
            }
        } else if (tipsState == 16) {
            if(object instanceof DatiMainTipsBean) {
                showResult((DatiMainTipsBean)object);
            }else{
                throw new NullPointerException("此状态码下，object类型错误，应为：DatiMainTipsBean");
            }
        } else if (tipsState == 17) {
            if(object instanceof DatiMainTipsBean) {
                showResult((DatiMainTipsBean)object);
            }else{
                throw new NullPointerException("此状态码下，object类型错误，应为：DatiMainTipsBean");
            }
        } else {
            // Unknown codes throw before the overlay is made visible, so it stays hidden.
            throw new NullPointerException("未找到有效的状态码");
        }

        setVisibility(VISIBLE);
    }




    /**
     * 等待好友助力，倒计时期间每5秒请求一次助力结果
     */
    private void showHelpWaiting(final DatiMainTipsBean detail) {
        // The final copy is what the anonymous timer captures for its ticks and for the timeout
        // result.
        final DatiMainTipsBean reservedDetail = detail;

        // Storing the bean on the top button lets the click handler read it back with getTag.
        type3TopBtn.setTag(reservedDetail);
        type3Title.setText("等待好友助力");
        type3Desc.setText("好友在3分钟内帮你正确回答这道题\n即可复活");
        type3TopBtn.setText("多喊几个");
        type3BotBtn.setText("放弃 · 挑战失败");
        // getTimeout is treated as seconds: a timeout of 180 shows 03:00 before the first tick.
        type3Time.setText(timeFormat.format(reservedDetail.getTimeout() * 1000));

        layoutType3.setVisibility(View.VISIBLE);

        // Repeats the cancel done in setState, so the field never holds two running timers writing
        // the same text.
        cancelTimers();
        // Ticks once a second and polls the help result whenever the remaining whole seconds
        // divide by five; with a timeout of 180 the first tick gives 180 and polls at once, while
        // a later tick at 174990 ms gives 174 and does not.
        countDownTimer = new CountDownTimer(reservedDetail.getTimeout() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                type3Time.setText(timeFormat.format(millisUntilFinished));
                if(millisUntilFinished != 0){
                    long second = millisUntilFinished / 1000;
                    if(second % 5 == 0){
                        requestHelp(reservedDetail);
                    }
                }
            }

            @Override
            public void onFinish() {
                // When time runs out the bean is rewritten into a failure result with status 3 and
                // handed to the listener under code 15; with no listener nothing is reported, but
                // the timer is still cleared.
                if (listener != null) {
                    reservedDetail.setAlertTitle("很抱歉\n好友助力失败");
                    reservedDetail.setAlertDesc("");
                    reservedDetail.setTopButton("每日答题 · 积分赚不停");
                    reservedDetail.setButtomButton("遗憾离场");
                    reservedDetail.setStatus(3);
                    listener.onTipsStateAction(15, reservedDetail);
                }
                cancelTimers();
            }
        }.start();

    }

    /**
     * 请求补活接口
     */
    private void requestHelp(final DatiMainTipsBean reservedDetail) {
        // Clearing first disposes any poll still in flight, so only the newest request can call
        // back.
        compositeDisposable.clear();
        ApiRepository.getInstance().fetchDatiMainTips(reservedDetail.getOnlyKey(), reservedDetail.getErrorAnswerId())
                .subscribe(new NetGenericityObserver<DatiMainTipsBean>(context) {
            @Override
            public void onSuccess(DatiMainTipsBean bean, String msg) {
                // A successful poll is reported under code 15, the same code the timeout uses, so
                // only the bean's content separates the two.
                if (listener != null) {
                    listener.onTipsStateAction(15, bean);
                }
            }

            // Failures are ignored; the next tick that is a multiple of five seconds polls again.
            @Override
            public void onFail(int status, String message, NetResultBean<DatiMainTipsBean> tNetResultBean) {
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                // Registering the disposable is what lets requestHelp and cancelTimers dispose
                // this request.
                compositeDisposable.add(d);
            }
        });
    }

    /**
     * 取消定时器及进行中的请求
     */
    public void cancelTimers() {
        // Can be called repeatedly: a null timer is skipped, and clear, unlike dispose, leaves the
        // container usable for the next request.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if(compositeDisposable != null){
            compositeDisposable.clear();
        }
    }


    /**
     * 展示交卷、补活等操作结果的通用弹窗
     */
    private void showResult(final DatiMainTipsBean detail) {
        // Made visible first because state 16 hides it and the same panel is reused across states.
        type4BotBtn.setVisibility(View.VISIBLE);
        if (tipsState == 18 || tipsState == 19) {
            type4Image.setImageResource(R.drawable.icon_shibai);
        } else if (tipsState == 20) {
            shengliBg.setVisibility(View.VISIBLE);
            type4Image.setImageResource(R.drawable.icon_shengli);

            // 胜利特效
            konfettiParty.streamFor(50, 1000l * 60 * 60 * 24 * 10);
        } else if (tipsState == 12) {
            // States 12 and 13 attach the bean to the top button for the click handler to read
            // with getTag.
            type4TopBtn.setTag(detail);
            type4Image.setImageResource(R.drawable.icon_shijian);
        } else if (tipsState == 13) {
            type4TopBtn.setTag(detail);
            type4Image.setImageResource(R.drawable.icon_cuowu);
        } else if (tipsState == 16) {
            type4Image.setImageResource(R.drawable.icon_zhuli);
            type4BotBtn.setVisibility(View.GONE);
        } else if (tipsState == 17) {
            type4Image.setImageResource(R.drawable.icon_shibai);
        }
        // All result states take their title, description and both button labels from the bean.
        type4Title.setText(detail.getAlertTitle());
        type4Desc.setText(detail.getAlertDesc());
        type4TopBtn.setText(detail.getTopButton());
        type4BotBtn.setText(detail.getButtomButton());


        layoutType4.setVisibility(View.VISIBLE);
    }

    /**
     * 展示loading
     */
    private void showLoading() {
        // INVISIBLE rather than GONE keeps the retry button's space, so the panel keeps its layout
        // between loading and error.
        type2Retry.setVisibility(View.INVISIBLE);

        layoutType2.setVisibility(View.VISIBLE);
        if (tipsState == 10) {
            type2Image.setImageResource(R.drawable.icon_chuti);
            type2Text.setText("出题中…");
        } else if (tipsState == 21) {
            type2Image.setImageResource(R.drawable.icon_piquan);
            type2Text.setText("交卷中…");
        }
    }

    /**
     * 展示错误信息
     */
    private void showError(DatiMainTipsBean detail) {
        // Both error codes show the same image and the bean's alert title; a retry click is
        // forwarded with 22 or 23 so the listener can tell them apart.
        type2Retry.setVisibility(View.VISIBLE);

        layoutType2.setVisibility(View.VISIBLE);
        if (tipsState == 22) {
            type2Image.setImageResource(R.drawable.image_1no_internet);
            type2Text.setText(detail.getAlertTitle());
        }else if(tipsState == 23){
            type2Image.setImageResource(R.drawable.image_1no_internet);
            type2Text.setText(detail.getAlertTitle());
        }
    }

    /**
     * 展示动画倒计时
     */
    private void showCountdown() {
        layoutType1.setVisibility(View.VISIBLE);
        // The listener added in initView calls onCountdownFinished when this playback ends.
        countdownAnim.playAnimation();
    }


    /**
     * 隐藏所有覆盖状态用的layout
     */
    private void hideAll() {
        // Also clears the confetti and the victory background that only state 20 turns on.
        konfettiView.reset();
        shengliBg.setVisibility(View.GONE);
        layoutType1.setVisibility(View.GONE);
        layoutType2.setVisibility(View.GONE);
        layoutType3.setVisibility(View.GONE);
        layoutType4.setVisibility(View.GONE);
    }


    public int getTipsState(){
        return tipsState;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set.
        if (listener != null) {
            listener.onTipsClicked(v, tipsState);
        }
    }

    /**
     * 一开始的3-2-1倒计时完毕后调用
     */
    public void onCountdownFinished() {
        // Reports the code before reset sets it to 0, so the listener receives the current state,
        // normally 11.
        if(listener != null){
            listener.onTipsDismissed(tipsState);
        }
        reset();
    }



    //LISTENER    ********************************

    public interface TipsClickListener {
        /**
         * Called with code 15 both for each successful help poll and for the help timeout.
         */
        void onTipsStateAction(int tipsState, DatiMainTipsBean detail);
        /**
         * Called for clicks on the retry button and on the top and bottom buttons of the help and
         * result panels.
         */
        void onTipsClicked(View v, int tipsState);
        /**
         * Called from onCountdownFinished when the countdown animation ends.
         */
        void onTipsDismissed(int tipsState);
    }

    public void setOnTipsClickLinstener(TipsClickListener listener) {
        this.listener = listener;
    }

    private TipsClickListener listener;

}
