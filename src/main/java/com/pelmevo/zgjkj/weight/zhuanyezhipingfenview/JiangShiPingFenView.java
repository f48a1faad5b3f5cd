/*
 * Shows a course's rating panel: an average score halved onto a five-star bar that can show half
 * stars, the current user's own star count, and a button for submitting a rating. Each constructor
 * calls initViews, which inflates the layout, sets up both star bars and registers with the event
 * bus. bindData must then be called with course data to fill in the values and install the click
 * handlers. A successful upload from the rating popup writes the returned value back into the same
 * data object and calls bindData again, so every refresh goes through one path.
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
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.ui.pop.ZhuanyezhiPingfenPop;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;

/**
 * ============================================================
 * Description： 专业值评分
 * <p>
 * ============================================================
 */
public class JiangShiPingFenView extends FrameLayout {
    private TextView scoreText;
    private ImageView introIcon;
    private TextView scoreButton;

    /**
     * Read-only bar for the average score; myRatingBar below shows the user's own rating in whole
     * stars.
     */
    private DtRatingBar ratingBar;
    private DtRatingBar myRatingBar;

    private ZhuanyezhiPingfenPop ratingPop;
    /**
     * Cleared in onDetachedFromWindow, which disposes whatever subscriptions it holds at that
     * point.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public JiangShiPingFenView(Context context) {
        super(context);
        initViews();
    }

    public JiangShiPingFenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public JiangShiPingFenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs once from every constructor, so the bars are configured before bindData can set any
     * value on them.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.zhuanyezhi_pingfen_view_layout, this, true);
        scoreText = (TextView) this.findViewById(R.id.newdetail_zhuanyezhi_fenshu);
        introIcon = (ImageView) this.findViewById(R.id.newdetail_zhuanyezhi_jieshao);
        scoreButton = (TextView) this.findViewById(R.id.newdetail_zhuanyezhi_pingfen);
        ratingBar = (DtRatingBar) this.findViewById(R.id.newdetail_zhuanyezhi_ratingbar);
        myRatingBar = (DtRatingBar) this.findViewById(R.id.newdetail_zhuanyezhi_ratingbar_my);


        // Both bars start as five empty stars and are disabled so touches cannot change them;
        // their values come only from bindData.
        ratingBar.setStars(5);
        myRatingBar.setStars(5);
        ratingBar.setRating(0.0F);
        myRatingBar.setRating(0.0F);
        ratingBar.setEnabled(false);
        myRatingBar.setEnabled(false);

        // The average can land on a half star (4.5 shows four and a half), while the user's own
        // rating is drawn in whole stars.
        ratingBar.setSupportHalf(true);
        myRatingBar.setSupportHalf(false);
        // Stays disabled until bindData reads alreadyRated and decides whether a rating may be
        // submitted.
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

        // Smaller 15x15 stars; the empty drawable is reused for the half state.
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
        // Paired with the unregister call in onDetachedFromWindow.
        EventBusHelper.register(this);

    }

    private CollegeCurriculumDetailsBean.DatasBean courseData;

    /**
     * Each call replaces both click listeners, so they always capture the most recently bound data
     * object.
     */
    public void bindData(final CollegeCurriculumDetailsBean.DatasBean data) {
        this.courseData = data;
        // With no professional value the whole panel is hidden and the listeners and bars keep
        // their previous state.
        if (data.getProfessionalValue() == null) {
            setVisibility(GONE);
            ToastUtils.showToast("评分数据异常");
            return;
        }
        // The server score is on a ten-point scale and halved for display, e.g. "8.6" becomes 4.3
        // and shows as "4.3"; a non-numeric string throws NumberFormatException.
        scoreText.setText("" + Float.parseFloat(data.getProfessionalValue().getAverageScore()) / 2);

        introIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.canClick()) {
                    DeepLinkRouter.route(getContext(), data.getProfessionalValue().getProfessionalValueUrl());
                }
            }
        });

        // Same halving, rounded to one decimal for the star bar, e.g. "8.75" gives 4.375,
        // formatted as "4.4".
        float starts = Float.parseFloat(data.getProfessionalValue().getAverageScore()) / 2f;
        String numStart = String.format("%.1f", starts);//保留一位小数
        ratingBar.setRating(numStart);

        myRatingBar.setRating(data.getProfessionalValue().getStarNum());
        //判断是否已经评分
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
                    //判断是否登录了，如果没有就跳转登录
                    if (!TextUtils.isEmpty(UserSession.getInstance().getMemcard())) {
                        // The cast requires this view's context to be an Activity.
                        ratingPop = new ZhuanyezhiPingfenPop((Activity) getContext(), data, new ZhuanyezhiPingfenPop.OnUploadPingfenLinstener() {
                            @Override
                            public void onUploadSuccess(NewsDetailsBean.ProfessionalValue professionalValue) {
                                // Rebinding with the returned value re-reads alreadyRated, which
                                // normally hides the button after a successful rating.
                                data.setProfessionalValue(professionalValue);
                                bindData(data);

                                // Feedback is shown only when hosted in CollegeCurriculumActivity:
                                // a positive uiType opens the award dialog with the score change
                                // and title, otherwise a toast is shown.
                                if (getContext() instanceof CollegeCurriculumActivity) {
                                    int uiType = professionalValue.getUIType();
                                    if (uiType > 0) {
                                        int score = professionalValue.getScoreChange();
                                        String title = professionalValue.getScoreTitle();
                                        IntegralHelper.showAwardDialog(((CollegeCurriculumActivity) getContext()).getSupportFragmentManager(), title, score, uiType);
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

    public void onEventMainThread(UserUpdateEvent event) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering and clearing subscriptions on detach releases the event bus reference to
        // this view.
        EventBusHelper.unregister(this);

        disposables.clear();
    }
}
