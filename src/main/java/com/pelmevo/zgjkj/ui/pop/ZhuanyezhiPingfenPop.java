package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.ZhuanyezhiBean;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.weight.zhuanyezhipingfenview.DtRatingBar;
import com.pelmevo.zgjkj.weight.zhuanyezhipingfenview.RatingBarConfig;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The professional-value rating sheet: five stars (whole stars, 2 points each, so 0-10) and a
 * submit button. A course's rating is sent (scoreCourse) and the new value handed to the listener.
 */
public class ZhuanyezhiPingfenPop extends BasePop implements View.OnClickListener {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final OnUploadPingfenLinstener listener;
    private final int courseId;
    private View popContent;
    private DtRatingBar ratingBar;
    private TextView scoreText;
    private RelativeLayout uploadButton;
    private ProgressBar uploadProgress;

    public interface OnUploadPingfenLinstener {
        void onUploadSuccess(NewsDetailsBean.ProfessionalValue professionalValue);
    }

    /** Rating a course. */
    public ZhuanyezhiPingfenPop(Activity context, CollegeCurriculumDetailsBean.DatasBean course, OnUploadPingfenLinstener listener) {
        super(context);
        this.listener = listener;
        this.courseId = course == null ? 0 : course.getCourseId();
        initView();
    }

    /**
     * Rating an article. The API layer has no request that rates an article, so submitting here
     * answers as a failed upload.
     */
    public ZhuanyezhiPingfenPop(Activity context, NewsDetailsBean.NewsDetailsData news, OnUploadPingfenLinstener listener) {
        super(context);
        this.listener = listener;
        this.courseId = 0;
        initView();
    }

    private void initView() {
        setContentView(R.layout.layout_pop_zhuanyezhi_pingfen);
        popContent = findViewById(R.id.layout_pop_photo);
        ratingBar = findViewById(R.id.pingfen_ratingbar);
        scoreText = findViewById(R.id.pingfen_score);
        uploadButton = findViewById(R.id.layout_pop_zhuanyezhi_upload);
        uploadProgress = findViewById(R.id.layout_pop_zhuanyezhi_upload_pb);
        findViewById(R.id.close_btn).setOnClickListener(this);
        uploadButton.setOnClickListener(this);

        ratingBar.setBuilder(new RatingBarConfig.RatingBarBuilder()
                .context(mContext)
                .padding(4)
                .normalSpacing(12)
                .selectedSpacing(12)
                .starWidth(32).starHeight(32)
                .filledDrawable(R.drawable.icon_xx_y)
                .emptyDrawable(R.drawable.icon_xx_n)
                .halfDrawable(R.drawable.icon_xx_b));
        ratingBar.setStars(5);
        ratingBar.setSupportHalf(false);
        ratingBar.setRating(0f);
        ratingBar.setOnRatingChangeListener(new DtRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                updateScore();
            }
        });
        updateScore();
        setStartAnimator(initStartAnimator());
        setEndAnimator(initEndAnimator());
    }

    private int score() {
        return Math.round(ratingBar.getRating() * 2);
    }

    private void updateScore() {
        int score = score();
        scoreText.setText(score > 0 ? score + "分" : "点击星星评分");
        uploadButton.setEnabled(score > 0);
        uploadButton.setAlpha(score > 0 ? 1f : 0.5f);
    }

    private void upload() {
        if (TextUtils.isEmpty(UserSession.getInstance().getMemcard())) {
            QuicklyLoginActivity.startLogin(mContext);
            return;
        }
        if (courseId <= 0) {
            ToastUtils.showToast("评分失败");
            return;
        }
        uploadButton.setEnabled(false);
        uploadProgress.setVisibility(View.VISIBLE);
        ApiRepository.getInstance().scoreCourse(courseId, score())
                .subscribe(new NetGenericityObserver<ZhuanyezhiBean<NewsDetailsBean.ProfessionalValue>>(mContext) {
                    @Override
                    public void onSuccess(ZhuanyezhiBean<NewsDetailsBean.ProfessionalValue> data, String msg) {
                        uploadProgress.setVisibility(View.GONE);
                        if (listener != null && data != null && data.getProfessionalValue() != null) {
                            listener.onUploadSuccess(data.getProfessionalValue());
                        }
                        close();
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean<ZhuanyezhiBean<NewsDetailsBean.ProfessionalValue>> data) {
                        ToastUtils.showToast(msg);
                        uploadButton.setEnabled(true);
                        uploadProgress.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void dismissPop() {
        disposables.clear();
    }

    public AnimatorSet initStartAnimator() {
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(ObjectAnimator.ofFloat(content, "alpha", 0f, 1f).setDuration(300))
                .with(ObjectAnimator.ofFloat(fl, "alpha", 0f, 1f).setDuration(300))
                .with(ObjectAnimator.ofFloat(popContent, "translationY", 1200f, 0f).setDuration(300));
        return animSet;
    }

    public AnimatorSet initEndAnimator() {
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(ObjectAnimator.ofFloat(content, "alpha", 1f, 0f).setDuration(300))
                .with(ObjectAnimator.ofFloat(fl, "alpha", 1f, 0f).setDuration(300))
                .with(ObjectAnimator.ofFloat(popContent, "translationY", 0f, 1200f).setDuration(300));
        return animSet;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_pop_zhuanyezhi_upload) {
            upload();
        } else if (id == R.id.close_btn) {
            close();
        }
    }
}
