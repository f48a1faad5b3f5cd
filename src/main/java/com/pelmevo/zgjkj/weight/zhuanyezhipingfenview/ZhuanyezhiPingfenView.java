/*
 * Shows the professional-value panel for a news article: the raw average score as text, that score
 * halved onto a five-star bar that can show half stars, the user's own stars, and a button for
 * submitting a rating. Each constructor runs initViews, which sets up the bars and registers with
 * the event bus. bindData fills the panel from article data and is also the refresh path after a
 * rating upload or a user update. A UserUpdateEvent for a logged-in user fetches the article's
 * professional value again by news id and rebinds it. The eventRegistered flag ties registration
 * to attach and detach, so a view that is detached and attached again is registered only once.
 */
package com.pelmevo.zgjkj.weight.zhuanyezhipingfenview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.ZhuanyezhiBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.ui.pop.ZhuanyezhiPingfenPop;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;

import java.util.Locale;

/**
 * ============================================================
 * Description： 专业值评分
 * <p>
 * ============================================================
 */
//资讯专业值评分
public class ZhuanyezhiPingfenView extends FrameLayout {
    private TextView scoreText;
    private ImageView introIcon;
    private TextView scoreButton;

    /**
     * Read-only bar for the halved average; myRatingBar shows the user's own rating in whole
     * stars.
     */
    private DtRatingBar ratingBar;
    private DtRatingBar myRatingBar;

    private ZhuanyezhiPingfenPop ratingPop;
    /**
     * Holds the subscription from the fetch in onEventMainThread; clearing it on detach disposes
     * any request still in flight.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public ZhuanyezhiPingfenView(Context context) {
        super(context);
        initViews();
    }

    public ZhuanyezhiPingfenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ZhuanyezhiPingfenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called from every constructor before any bindData call, which relies on the bars being
     * configured.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.zhuanyezhi_pingfen_view_layout, this, true);
        scoreText = (TextView) this.findViewById(R.id.newdetail_zhuanyezhi_fenshu);
        introIcon = (ImageView) this.findViewById(R.id.newdetail_zhuanyezhi_jieshao);
        scoreButton = (TextView) this.findViewById(R.id.newdetail_zhuanyezhi_pingfen);
        ratingBar = (DtRatingBar) this.findViewById(R.id.newdetail_zhuanyezhi_ratingbar);
        myRatingBar = (DtRatingBar) this.findViewById(R.id.newdetail_zhuanyezhi_ratingbar_my);


        // Both bars start as five empty stars and are disabled so taps cannot change them; values
        // arrive only through bindData.
        ratingBar.setStars(5);
        myRatingBar.setStars(5);
        ratingBar.setRating(0.0F);
        myRatingBar.setRating(0.0F);
        ratingBar.setEnabled(false);
        myRatingBar.setEnabled(false);

        // Half stars are allowed for the average (4.5 shows four and a half) but not for the
        // user's own rating.
        ratingBar.setSupportHalf(true);
        myRatingBar.setSupportHalf(false);
        // Disabled until bindData or a refresh decides whether the user may still rate.
        scoreButton.setEnabled(false);
        RatingBarConfig.RatingBarBuilder builder = new RatingBarConfig.RatingBarBuilder()
                .context(getContext())
                .padding(10)
                .normalSpacing(8)//正常间距
                .selectedSpacing(8)//选中间距
                .starWidth(25).starHeight(25)
                .filledDrawable(R.drawable.icon_xx_y)
                .emptyDrawable(R.drawable.icon_xx_n)
                .halfDrawable(R.drawable.icon_xx_b);

        ratingBar.setBuilder(builder);

        // Smaller 15x15 stars for the user's rating; the empty drawable is reused for the half
        // state.
        RatingBarConfig.RatingBarBuilder myBuilder = new RatingBarConfig.RatingBarBuilder()
                .context(getContext())
                .padding(2)
                .normalSpacing(1)
                .selectedSpacing(1)
                .starWidth(15).starHeight(15)
                .filledDrawable(R.drawable.icon_xx_wdyx)
                .emptyDrawable(R.drawable.icon_xx_wdwx)
                .halfDrawable(R.drawable.icon_xx_wdwx);

        myRatingBar.setBuilder(myBuilder);
        EventBusHelper.register(this);
        // Marks registration so that the first onAttachedToWindow after construction does not
        // register a second time.
        eventRegistered = true;

    }

    /**
     * True while registered with the event bus; set in initViews and onAttachedToWindow, cleared
     * in onDetachedFromWindow.
     */
    private boolean eventRegistered;

    /**
     * Last bound article; onEventMainThread reads its news id and writes a refreshed value back
     * into it.
     */
    private NewsDetailsBean.NewsDetailsData newsData;

    /**
     * Each call replaces both click listeners so they capture the current data object.
     */
    public void bindData(final NewsDetailsBean.NewsDetailsData data) {
        this.newsData = data;
        // With no professional value the panel is hidden and the earlier listeners and star values
        // are left as they were.
        if (data.getProfessionalValue() == null) {
            setVisibility(GONE);
            ToastUtils.showToast("专业值数据异常");
            return;
        }
        // Restores the panel if an earlier call had hidden it.
        setVisibility(VISIBLE);
        // The text shows the unhalved server score, e.g. "8.6", while the star bar below shows
        // 4.3.
        scoreText.setText(data.getProfessionalValue().getAverageScore());

        introIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.canClick()) {
                    DeepLinkRouter.route(getContext(), data.getProfessionalValue().getProfessionalValueUrl());
                }
            }
        });

        // Halves the ten-point score and rounds to one decimal, e.g. "8.75" gives 4.375, formatted
        // as "4.4"; a non-numeric score throws NumberFormatException.
        float starts = Float.parseFloat(data.getProfessionalValue().getAverageScore()) / 2f;
        // A fixed locale keeps the decimal separator a period whatever the device locale is.
        String numStart = String.format(Locale.CHINA, "%.1f", starts);//保留一位小数
        ratingBar.setRating(numStart);

        myRatingBar.setRating(data.getProfessionalValue().getStarNum());

        // Only 0 allows rating; any other value hides the button with INVISIBLE, which keeps its
        // space in the layout.
        if (data.getProfessionalValue().getAlreadyRated() == 0) {//未评分
            scoreButton.setVisibility(VISIBLE);
            scoreButton.setEnabled(true);
        } else {
            scoreButton.setVisibility(INVISIBLE);
            scoreButton.setEnabled(false);
        }

        scoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handlers run only while LoginUtils.canClick() returns true.
                if (LoginUtils.canClick()) {
                    // A non-empty member card counts as logged in; otherwise the login screen
                    // opens.
                    if (!TextUtils.isEmpty(UserSession.getInstance().getMemcard())) {
                        // The cast requires this view's context to be an Activity.
                        ratingPop = new ZhuanyezhiPingfenPop((Activity) getContext(), data, new ZhuanyezhiPingfenPop.OnUploadPingfenLinstener() {
                            @Override
                            public void onUploadSuccess(NewsDetailsBean.ProfessionalValue professionalValue) {
                                // Writes the uploaded result into the shared data object and
                                // rebinds, which re-reads alreadyRated and normally hides the
                                // button.
                                data.setProfessionalValue(professionalValue);
                                bindData(data);
                                // Feedback appears only inside NewsDetailActivity: a positive
                                // uiType shows the award dialog with score change and title,
                                // otherwise a "rating succeeded" toast.
                                if (getContext() instanceof NewsDetailActivity) {
                                    int uiType = professionalValue.getUIType();
                                    if (uiType > 0) {
                                        int score = professionalValue.getScoreChange();
                                        String title = professionalValue.getScoreTitle();
                                        IntegralHelper.showAwardDialog(((NewsDetailActivity) getContext()).getSupportFragmentManager(), title, score, uiType);
                                    } else {
                                        ToastUtils.showToast(getContext(), "评分成功");
                                    }
                                }
                            }
                        });
                        ratingPop.show(scoreButton);
                    } else {
                        QuicklyLoginActivity.startLogin(getContext());
                    }
                }
            }
        });
    }

    /**
     * Called through the event bus registration when the user changes; only a logged-in user
     * triggers a refresh, because the rated state is per user.
     */
    public void onEventMainThread(UserUpdateEvent event) {
        if (!TextUtils.isEmpty(UserSession.getInstance().getMemcard())) {
            // Disables rating while the refresh runs; if no data has been bound yet, no request is
            // made and the button stays disabled.
            scoreButton.setEnabled(false);
            if (newsData != null) {
                // Fetches the article's professional value again by its news id; the observer
                // below rebinds on success.
                ApiRepository.getInstance().fetchProfessionalDetail(newsData.getNewsid())
                        .subscribe(new NetGenericityObserver(getContext()) {
                            @Override
                            public void onSuccess(Object o, String errorMessage) {
                                applyProfessionalValue((ZhuanyezhiBean<NewsDetailsBean.ProfessionalValue>) o, errorMessage);
                            }

                            @Override
                            public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                                // Registered in disposables so onDetachedFromWindow can dispose
                                // the request.
                                disposables.add(disposable);
                            }

                            // Replaces the stored value and rebinds, so the button is enabled
                            // again only if the refreshed value says the user has not rated.
                            public void applyProfessionalValue(ZhuanyezhiBean<NewsDetailsBean.ProfessionalValue> bean, String errorMessage) {
                                newsData.setProfessionalValue(bean.getProfessionalValue());
                                bindData(newsData);
                            }

                            @Override
                            public void onFail(int code, String msg, NetResultBean userBeanNetResultBean) {
                                // On failure the button is enabled again so the user can still try
                                // to rate.
                                scoreButton.setEnabled(true);
                            }
                        });
            }
        }
    }

    /**
     * Registers again only after an earlier detach cleared the flag; the first attach after
     * construction skips this because initViews already set it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!eventRegistered) {
            EventBusHelper.register(this);
            eventRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering and clearing the flag let a later reattach register again.
        EventBusHelper.unregister(this);
        eventRegistered = false;

        // Disposes any refresh still in flight, so its callback cannot rebind a detached view.
        disposables.clear();
    }

}
