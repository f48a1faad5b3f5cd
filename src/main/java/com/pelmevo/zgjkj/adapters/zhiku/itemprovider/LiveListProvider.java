/*
 * Binds live-course rows, view type 1030, and handles taps on the row and on its action button.
 * render fills the cover, title, counts and times. It shows the day header only at the first of a
 * run of rows with the same day, by checking the previous adapter item, and styles the action
 * button from the course status. For status 0 the button gets an AppointmentClickListener. It
 * either opens the live screen or sends a reminder request, changing the button at once and again
 * when the reply arrives. handleClick opens either the curriculum screen or the live screen for
 * the row.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.TixingGuanzhuWeixin;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.Sch5_zhiboNotiBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

import java.util.HashMap;

public class LiveListProvider extends BaseItemProvider {

    protected Activity activity;
    /**
     * The adapter lets render look at the item and view type just before the current position when
     * deciding whether to show the day header.
     */
    private final MultipleItemRvAdapter adapter;

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        render(helper, (ZhikuSecondListBean) data, position);

    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        handleClick(helper, (ZhikuSecondListBean) data, position);
    }

    public LiveListProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void render(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        // 视频播放图片
        ImageView imageView = helper.getView(R.id.iv_imageview);
        com.bumptech.glide.Glide.with(activity).load(item.getCourseData().getImgurl())
                .placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1)
                .centerCrop().dontAnimate().into(imageView);
        //标题
        helper.setText(R.id.live_title, Html.fromHtml(item.getCourseData().getCourseName()));
        //课程订阅人数
        helper.setText(R.id.live_participate_num, item.getCourseData().getPayNumberText());
        //当前课程按钮上文字
        helper.setText(R.id.tv_button_action, item.getCourseData().getButtonText());
        //课程直播时间
        helper.setText(R.id.time_text, item.getCourseData().getLiveStartTime());
        //课程日期
        if (TextUtils.isEmpty(item.getCourseData().getLiveDay())) {
            helper.setGone(R.id.live_day, false);
        } else {
            helper.setText(R.id.live_day, item.getCourseData().getLiveDay());
            // The header shows when the previous row is not a live row, or is one with a different
            // day. For example, days A, A, B show the header on rows one and three only. A null
            // day on the previous row never equals this day, so the header shows.
            if (position > 0 && adapter.getItemViewType(position - 1) == 1030) {
                String day = ((ZhikuSecondListBean) adapter.getData().get(position - 1)).getCourseData().getLiveDay();
                boolean isEquals = item.getCourseData().getLiveDay().equals(day);
                helper.setGone(R.id.live_day, !isEquals);
            } else {
                helper.setGone(R.id.live_day, true);
            }
        }
        LottieAnimationView lottieAnimationView = helper.getView(R.id.lav);
        // The same animation asset is set on every bind. Only status 1 makes it visible and plays
        // it.
        lottieAnimationView.setAnimation("lottie/zhibolist.json");
        TextView tv_button_action = helper.getView(R.id.tv_button_action);
        LinearLayout linearLayout = helper.getView(R.id.ll_button_action);
        TextView live_participate_num = helper.getView(R.id.live_participate_num);
        // 按课程状态设置按钮样式
        if (item.getCourseData().getStatus() == 0) {
            linearLayout.setClickable(true);
            lottieAnimationView.setVisibility(View.GONE);
            live_participate_num.setTextColor(Color.parseColor("#FF6600"));
            //0是预约,1是直接进入
            if (item.getCourseData().getAppointmentStatus() == 0) {
                linearLayout.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type0shape);
                tv_button_action.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv_button_action.setText("提醒");
            } else {
                linearLayout.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                tv_button_action.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv_button_action.setText("进入");
            }
            // The listener takes the position, appointment status and course id at bind time. A
            // later data change does not reach it until the row is bound again.
            linearLayout.setOnClickListener(new AppointmentClickListener(position, item.getCourseData().getAppointmentStatus(), item.getCourseData().getCourseId()));
        } else if (item.getCourseData().getStatus() == 1) {
            linearLayout.setClickable(false);
            lottieAnimationView.setVisibility(View.VISIBLE);
            // A repeat count of -1 makes Lottie loop the animation without end while the course is
            // live.
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.playAnimation();
            live_participate_num.setTextColor(Color.parseColor("#0C95FF"));
            linearLayout.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type1shape);
            tv_button_action.setTextColor(Color.parseColor("#FFFFFFFF"));
            tv_button_action.setText("直播中");
        } else if (item.getCourseData().getStatus() == 3) {
            linearLayout.setClickable(false);
            live_participate_num.setTextColor(Color.parseColor("#ff999999"));
            lottieAnimationView.setVisibility(View.GONE);
            linearLayout.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type3shape);
            tv_button_action.setTextColor(Color.parseColor("#FF333333"));
            tv_button_action.setText("回放");
        } else if (item.getCourseData().getStatus() == 4) {
            linearLayout.setClickable(false);
            live_participate_num.setTextColor(Color.parseColor("#ff999999"));
            lottieAnimationView.setVisibility(View.GONE);
            linearLayout.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type1shape);
            tv_button_action.setTextColor(Color.parseColor("#FFFFFFFF"));
            tv_button_action.setText("课程");
        } else {
            linearLayout.setClickable(false);
            live_participate_num.setTextColor(Color.parseColor("#ff999999"));
            tv_button_action.setText("已结束");
            tv_button_action.setTextColor(Color.parseColor("#FF333333"));
            linearLayout.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type3shape);
            lottieAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when LoginUtils.canClick() is false. Status 4 opens the curriculum screen, and
     * every other status opens the live screen for this course id.
     */
    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        super.onClick(helper, item, position);
        if (!LoginUtils.canClick()) {
            return;
        }
        if (item.getCourseData().getStatus() == 4) {
            Intent intent = new Intent(activity, CollegeCurriculumActivity.class);
            intent.putExtra("courseId", item.getCourseData().getCourseId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CollegeCurriculumActivity.launchActivity(activity, intent);
        } else {
            VideoLiveActivity.Launcher.start(activity, item.getCourseData().getCourseId());
        }
    }

    /**
     * Handles the action button of upcoming courses. Tapping sends the login screen to logged-out
     * users, sets a reminder when none is set yet, and otherwise enters the live room.
     */
    public class AppointmentClickListener implements View.OnClickListener {
        private final int position;
        private final int appointmentStatus;
        private final int courseId;

        public AppointmentClickListener(int position, int appointmentStatus, int courseId) {
            this.position = position;
            this.appointmentStatus = appointmentStatus;
            this.courseId = courseId;
        }

        @Override
        public void onClick(View v) {
            if (!LoginUtils.canClick()) {
                return;
            }
            if (!UserSession.getInstance().isLogined()) {
                QuicklyLoginActivity.startLogin(activity);
                return;
            }
            if (appointmentStatus == 0) {
                HashMap<String, String> params = new HashMap<String, String>();
                // The event value starts with a space; reports grouped by this key see it exactly
                // as written.
                params.put("college_click", " 预约");
                EventReporter.reportEvent(activity, EventReporter.EventNames.liveButtonState, params);
                //登录后预约
                ApiRepository.getInstance().fetchZhiboNotice(courseId, 1)
                        .subscribe(new NetGenericityObserver<Sch5_zhiboNotiBean>(activity) {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public void onSuccess(Sch5_zhiboNotiBean result, String message) {
                                // Event code 8 carries the course id, the returned on/off state
                                // and the row position, with noRefresh set. It is posted before
                                // the activity check, so subscribers hear of the result even if
                                // this screen is closing.
                                EventBusHelper.newBuilder(8)
                                        .put("liveId", result.getCourseId())
                                        .put("liveAppointmentStatus", result.getOnoff())
                                        .put("position", position).put("noRefresh", true).post();
                                // isDestroyed needs API 17, hence the RequiresApi annotations. No
                                // view is touched once the activity is destroyed or finishing.
                                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                                    return;
                                }
                                TixingGuanzhuWeixin.launchIfNeeded(activity);
                                // v is the button container itself, and findViewById matches a
                                // view's own id, so this call returns v. The text view is looked
                                // up as its child.
                                v.findViewById(R.id.ll_button_action).setEnabled(true);
                                v.findViewById(R.id.ll_button_action).setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                                ((TextView) v.findViewById(R.id.tv_button_action)).setTextColor(Color.parseColor("#FFFFFFFF"));
                                ((TextView) v.findViewById(R.id.tv_button_action)).setText("进入");
                                // The listener is replaced with appointment status 1, so the next
                                // tap on this button opens the live screen instead of sending
                                // another request.
                                v.setOnClickListener(new AppointmentClickListener(position, 1, courseId));
                            }

                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public void onFail(int errCode, String message, NetResultBean errorBean) {
                                // On failure, the button is enabled again and shows the reminder
                                // look, undoing the state set while the request was pending.
                                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                                    return;
                                }
                                v.findViewById(R.id.ll_button_action).setEnabled(true);
                                v.findViewById(R.id.ll_button_action).setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type0shape);
                                ((TextView) v.findViewById(R.id.tv_button_action)).setTextColor(Color.parseColor("#FFFFFFFF"));
                                ((TextView) v.findViewById(R.id.tv_button_action)).setText("提醒");
                            }

                            @Override
                            public void onSubscribed(io.reactivex.disposables.Disposable disposable) {

                            }
                        });
                // These steps run as soon as the request is sent. The button is disabled and shows
                // the enter look while the reply is pending, which blocks a second request from
                // repeated taps.
                v.findViewById(R.id.ll_button_action).setEnabled(false);
                v.findViewById(R.id.ll_button_action).setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                ((TextView) v.findViewById(R.id.tv_button_action)).setTextColor(Color.parseColor("#FFFFFFFF"));
                ((TextView) v.findViewById(R.id.tv_button_action)).setText("进入");
            } else {
                // A course that already has a reminder enters the live room directly.
                VideoLiveActivity.Launcher.start(activity, courseId);
            }
        }
    }

    @Override
    public int layout() {
        return R.layout.item_college_live_list;
    }

    /**
     * render checks the previous item against this same value to group rows by day.
     */
    @Override
    public int viewType() {
        return 1030;
    }
}
