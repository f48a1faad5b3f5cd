/*
 * Renders one live-session card. bind() fills the cover, title, counts and times. It then maps the
 * course status to the action button's style and label, and attaches an AppointmentClickListener
 * for sessions that have not started. A card click goes through onClick, which opens either the
 * course page or the live room. The appointment listener sends a reminder request through
 * ApiRepository, changes the button at once and then settles it from the reply. The request's
 * Disposable is kept in disposables, which are cleared on detach only while the activity is
 * finishing; bind() must run before any click.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.TixingGuanzhuWeixin;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.Sch5_zhiboNotiBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

import java.util.HashMap;

public class CollegeLiveItemView extends RelativeLayout implements View.OnClickListener {
    private ImageView coverImage;
    private TextView titleText, participantText,actionText,timeText, dayText;
    private LinearLayout actionButton, liveLayout;
    private io.reactivex.disposables.CompositeDisposable disposables;
    private LottieAnimationView liveAnimation;
    private LinearLayout container;
    private NewTopBean4001.DatasBean data;
    private Activity activity;

    public CollegeLiveItemView(Context context) {
        super(context);
        // The cast requires an Activity context; any other Context throws ClassCastException.
        activity = (Activity) context;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A plain detach, such as a list dropping the view, keeps pending reminder requests
        // running so their replies still post the event. They are disposed only when the activity
        // is finishing.
        if (activity.isFinishing()) {
            disposables.clear();
        }
    }

    public void initView() {
        View.inflate(getContext(), R.layout.item_college_live_list_1033, this);
        // liveLayout and container are the same view (ll_college_dianbo), so bind()'s margins and
        // this listener apply to one view. This listener hands the click to this class's onClick.
        liveLayout = findViewById(R.id.ll_college_dianbo);
        liveLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CollegeLiveItemView.this.onClick(view);
            }
        });
        container = findViewById(R.id.ll_college_dianbo);
        coverImage = findViewById(R.id.iv_imageview);
        titleText =  findViewById(R.id.live_title);
        participantText = findViewById(R.id.live_participate_num);
        actionText = findViewById(R.id.tv_button_action);
        timeText= findViewById(R.id.time_text);
        dayText= findViewById(R.id.live_day);
        liveAnimation =  findViewById(R.id.lav);
        // The animation is loaded once here; bind() only shows, loops or hides it.
        liveAnimation.setAnimation("lottie/zhibolist.json");
        actionButton = findViewById(R.id.ll_button_action);
    }

    public void bind(NewTopBean4001.DatasBean data, int position) {
        this.data = data;

        // Every card gets a 15dp bottom gap and only the first a 15dp top gap. Resetting the top
        // to 0 for the others removes a first-item gap left from an earlier bind.
        LayoutParams layoutParams = (LayoutParams) container.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 15);
        } else {
            layoutParams.topMargin = ScreenUtils.dpToPx(activity, 0);
        }
        layoutParams.bottomMargin = ScreenUtils.dpToPx(activity, 15);
        container.setLayoutParams(layoutParams);
        com.bumptech.glide.Glide.with(activity)
                .load(data.getCourseData().getImgurl())
                .placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1)
                .centerCrop()
                .dontAnimate()
                .into(coverImage);
        titleText.setText(data.getCourseData().getCourseName());
        participantText.setText(data.getCourseData().getPayNumberText());
        actionText.setText(data.getCourseData().getButtonText());
        timeText.setText(data.getCourseData().getLiveStartTime());
        dayText.setText(data.getCourseData().getLiveDay());
        // Status 0 (not started): the button stays clickable and reads "提醒" or "进入" depending on
        // appointmentStatus. Both cases get an AppointmentClickListener built from this item's
        // position, appointment status and course id.
        if (data.getCourseData().getStatus() == 0) {
            actionButton.setClickable(true);
            liveAnimation.setVisibility(GONE);
            participantText.setTextColor(Color.parseColor("#FF6600"));
            if (data.getCourseData().getAppointmentStatus() == 0) {
                actionButton.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type0shape);
                actionText.setTextColor(Color.parseColor("#FFFFFFFF"));
                actionText.setText("提醒");
                // A fresh listener is made on each bind, so it carries the values of the item
                // bound now, not those of an earlier item.
                actionButton.setOnClickListener(new AppointmentClickListener(position, data.getCourseData().getAppointmentStatus(), data.getCourseData().getCourseId()));
            } else {
                actionButton.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                actionText.setTextColor(Color.parseColor("#FFFFFFFF"));
                actionText.setText("进入");
                actionButton.setOnClickListener(new AppointmentClickListener(position, data.getCourseData().getAppointmentStatus(), data.getCourseData().getCourseId()));
            }
        } else if (data.getCourseData().getStatus() == 1) {
            actionButton.setClickable(false);
            liveAnimation.setVisibility(VISIBLE);
            liveAnimation.setRepeatCount(-1);
            liveAnimation.playAnimation();
            participantText.setTextColor(Color.parseColor("#0C95FF"));
            actionButton.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type1shape);
            actionText.setTextColor(Color.parseColor("#FFFFFFFF"));
            actionText.setText("直播中");
        } else if (data.getCourseData().getStatus() == 3) {
            actionButton.setClickable(false);
            participantText.setTextColor(Color.parseColor("#ff999999"));
            liveAnimation.setVisibility(GONE);
            actionButton.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type3shape);
            actionText.setTextColor(Color.parseColor("#FF333333"));
            actionText.setText("回放");
        } else if (data.getCourseData().getStatus() == 4) {
            actionButton.setClickable(false);
            participantText.setTextColor(Color.parseColor("#ff999999"));
            liveAnimation.setVisibility(GONE);
            actionButton.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type1shape);
            actionText.setTextColor(Color.parseColor("#FFFFFFFF"));
            actionText.setText("课程");
        } else {
            actionButton.setClickable(false);
            participantText.setTextColor(Color.parseColor("#ff999999"));
            actionText.setText("已结束");
            actionText.setTextColor(Color.parseColor("#FF333333"));
            actionButton.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type3shape);
            liveAnimation.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // After the login check, status 4 opens the course page as a new task. Every other status,
        // live and ended sessions included, opens the live room for the course id.
        if (!LoginUtils.checkLogin()) {
            return;
        }
        if (data.getCourseData().getStatus() == 4) {
            Intent intent = new Intent(activity, CollegeCurriculumActivity.class);
            intent.putExtra("courseId", data.getCourseData().getCourseId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CollegeCurriculumActivity.launchActivity(activity, intent);
        } else {
            VideoLiveActivity.Launcher.start(activity, data.getCourseData().getCourseId());
        }
    }

    /**
     * Handles the action button of a session that has not started. Its fields are copied at bind
     * time. After a successful reminder request appointmentStatus is changed, so later clicks on
     * the same listener launch the live room instead of sending another request.
     */
    class AppointmentClickListener implements OnClickListener {
        private int position, appointmentStatus, courseId;

        public AppointmentClickListener(int position, int appointmentStatus, int id) {
            this.position = position;
            this.appointmentStatus = appointmentStatus;
            this.courseId = id;
        }

        @Override
        public void onClick(View view) {
            // There are two gates. A failed LoginUtils check ends the click, and without a
            // logged-in session the quick login screen opens; in both cases no request is sent.
            if (!LoginUtils.checkLogin()) {
                return;
            }
            if (!UserSession.getInstance().isLogined()) {
                QuicklyLoginActivity.startLogin(activity);
                return;
            }
            if (appointmentStatus == 0) {
                // The reminder tap is reported before the request is made, so the event is
                // recorded even if the request fails later.
                HashMap<String, String> hashMapStatistics = new HashMap<>();
                hashMapStatistics.put("college_click", " 预约");
                EventReporter.reportEvent(activity, EventReporter.EventNames.liveButtonState, hashMapStatistics);
                ApiRepository.getInstance().fetchZhiboNotice(courseId, 1)
                        .subscribe(new NetGenericityObserver(activity) {
                            @Override
                            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                                // The subscription is held in the view's disposables so it can be
                                // cleared when the activity finishes.
                                disposables.add(d);
                            }

                            // Activity.isDestroyed() exists only from API 17 (JELLY_BEAN_MR1),
                            // which is why these callbacks carry this annotation.
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public void onSuccess(Object result, String msg) {
                                handleSuccess((Sch5_zhiboNotiBean) result, msg);
                            }

                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            public void handleSuccess(Sch5_zhiboNotiBean result, String msg) {
                                // Broadcast the new reminder state of this list item
                                EventBusHelper.newBuilder(8)
                                        .put("liveId", result.getCourseId())
                                        .put("liveAppointmentStatus", result.getOnoff())
                                        .put("position", position)
                                        .put("noRefresh", true)
                                        .post();
                                // The event above is sent before this check, so listeners still
                                // get the new state while the screen is finishing (the request is
                                // disposed once its views leave it). Only the view updates are
                                // skipped.
                                if (null == activity || activity.isDestroyed() || activity.isFinishing())
                                    return;
                                TixingGuanzhuWeixin.launchIfNeeded(activity);
                                // From now on this listener's clicks take the else branch and open
                                // the live room.
                                appointmentStatus = 1;
                                // The button was disabled when the request was sent; success
                                // enables it again while keeping the "进入" style already shown.
                                view.findViewById(R.id.ll_button_action).setEnabled(true);
                                view.findViewById(R.id.ll_button_action).setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                                ((TextView) view.findViewById(R.id.tv_button_action)).setTextColor(Color.parseColor("#FFFFFFFF"));
                                ((TextView) view.findViewById(R.id.tv_button_action)).setText("进入");
                            }

                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public void onFail(int code, String message, NetResultBean result) {
                                // On failure the button goes back to its enabled "提醒" state with
                                // the type0 background, undoing the change made when the request
                                // was sent. appointmentStatus stays 0, so the next tap sends the
                                // request again.
                                if (null == activity || activity.isDestroyed() || activity.isFinishing())
                                    return;
                                view.findViewById(R.id.ll_button_action).setEnabled(true);
                                view.findViewById(R.id.ll_button_action).setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type0shape);
                                ((TextView) view.findViewById(R.id.tv_button_action)).setTextColor(Color.parseColor("#FFFFFFFF"));
                                ((TextView) view.findViewById(R.id.tv_button_action)).setText("提醒");
                            }
                        });

                // These lines run as soon as subscribe() returns, before any reply arrives. The
                // button is shown as "进入" and disabled, so it cannot send a second request while
                // one is pending.
                view.findViewById(R.id.ll_button_action).setEnabled(false);
                view.findViewById(R.id.ll_button_action).setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                ((TextView) view.findViewById(R.id.tv_button_action)).setTextColor(Color.parseColor("#FFFFFFFF"));
                ((TextView) view.findViewById(R.id.tv_button_action)).setText("进入");
            } else {
                // The reminder is already set, so the live room opens directly.
                VideoLiveActivity.Launcher.start(activity, courseId);
            }
        }
    }
}
