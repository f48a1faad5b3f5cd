/*
 * Renders and handles taps for live-course rows, view type 1033, in a multi-type RecyclerView
 * adapter. convert binds each ZhikuSecondListBean's course data. That covers the spacing from the
 * row before it, the cover, title, counts, times and an action button whose look depends on the
 * course status. A tap on the row goes through openCourse to either the curriculum screen or the
 * live video screen. For a course still open for reservation, the button gets an
 * AppointmentClickListener. It asks the server to register a reminder and restyles the button
 * before the answer arrives. On success it posts an event bus message and shows a popup, and on
 * failure it restores the button.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.Sch5_zhiboNotiBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/*
 * 直播提醒
 * */
public class CollegeLiveItemProvider extends BaseItemProvider {
    /**
     * Host activity used for dp conversion, image loading, launching screens and the lifecycle
     * checks made before touching views after a network reply.
     */
    protected Activity activity;
    /**
     * Adapter whose data list bindCourseView reads to inspect the item just before the one being
     * bound.
     */
    private MultipleItemRvAdapter adapter;

    public CollegeLiveItemProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void convert(BaseViewHolder helper, Object que, int position) {
        // The cast assumes only ZhikuSecondListBean items reach this provider; any other object
        // throws ClassCastException.
        ZhikuSecondListBean bean = (ZhikuSecondListBean) que;
        bindCourseView(helper, bean, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        ZhikuSecondListBean bean = (ZhikuSecondListBean) data;
        // A tap anywhere on the row goes to openCourse; the action button has its own listener for
        // the reservation state.
        openCourse(helper, bean, position);

    }

    @Override
    public int viewType() {
        return 1033;
    }

    @Override
    public int layout() {
        return R.layout.item_college_live_list_1033;
    }

    public void bindCourseView(BaseViewHolder helper, ZhikuSecondListBean bean, int position) {
        LinearLayout linearLayout = helper.getView(R.id.ll_college_dianbo);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();

        // The first layout position gets a 15dp top gap, and every other row is reset to 0 because
        // recycled holders keep their old params.
        if (helper.getLayoutPosition() == 0) {
            params.topMargin = ScreenUtils.dpToPx(activity, 15.0F);
        } else {
            params.topMargin = ScreenUtils.dpToPx(activity, 0.0F);
        }
        // A row that directly follows an item of type 1034 also gets 15dp on top. For data types
        // [1034, 1033, 1033], position 1 gets 15dp and position 2 gets 0. The position > 0 test
        // guards the position - 1 lookup.
        if (position > 0) {
            if (((ZhikuSecondListBean) adapter.getData().get(position - 1)).getType() == 1034) {
                params.topMargin = ScreenUtils.dpToPx(activity, 15.0F);
            }
        }
        // Every row has 15dp below it, whatever its position.
        params.bottomMargin = ScreenUtils.dpToPx(activity, 15.0F);
        linearLayout.setLayoutParams(params);

        ImageView iv_image = helper.getView(R.id.iv_imageview);
        // The same drawable shows while loading and when the URL is null; dontAnimate stops a fade
        // when a recycled ImageView receives a new image.
        com.bumptech.glide.Glide.with(activity).load(bean.getCourseData().getImgurl())
                .placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).centerCrop().dontAnimate()
                .into(iv_image);

        // The course name may contain HTML markup, so it is parsed rather than set as plain text.
        helper.setText(R.id.live_title, Html.fromHtml(bean.getCourseData().getCourseName()));

        helper.setText(R.id.live_participate_num, bean.getCourseData().getPayNumberText());
        // The server's button text is set first, and each status branch below then overwrites it
        // with a fixed label.
        helper.setText(R.id.tv_button_action, bean.getCourseData().getButtonText());
        helper.setText(R.id.time_text, bean.getCourseData().getLiveStartTime());
        helper.setText(R.id.live_day, bean.getCourseData().getLiveDay());

        LottieAnimationView lav = helper.getView(R.id.lav);
        // The animation asset is loaded on every bind but is shown and played only in the live
        // branch.
        lav.setAnimation("lottie/zhibolist.json");

        TextView tv_button_text = helper.getView(R.id.tv_button_action);
        LinearLayout ll_button_action = helper.getView(R.id.ll_button_action);
        TextView live_participate_num = helper.getView(R.id.live_participate_num);
        // Each branch sets clickability, animation visibility, count colour, background and label,
        // so a recycled row does not keep another status's look. Status 0 is reservation, 1 live,
        // 3 replay and 4 course; any other value, including 2, falls to the ended look.
        if (bean.getCourseData().getStatus() == 0) {
            // 预约状态
            ll_button_action.setClickable(true);
            lav.setVisibility(View.GONE);
            live_participate_num.setTextColor(Color.parseColor("#FF6600"));
            if (bean.getCourseData().getAppointmentStatus() == 0) {
                // 未预约
                ll_button_action.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type0shape);
                tv_button_text.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv_button_text.setText("提醒");
                // The listener captures this bind's position, an appointmentStatus of 0 and the
                // courseId, so its click sends the reservation request.
                ll_button_action.setOnClickListener(new AppointmentClickListener(position, bean.getCourseData().getAppointmentStatus(), bean.getCourseData().getCourseId()));
            } else {
                // 已预约
                ll_button_action.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                tv_button_text.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv_button_text.setText("进入");
                // This is the same listener class with a non-zero status, so a click opens the
                // live page instead of requesting again.
                ll_button_action.setOnClickListener(new AppointmentClickListener(position, bean.getCourseData().getAppointmentStatus(), bean.getCourseData().getCourseId()));
            }
        } else if (bean.getCourseData().getStatus() == 1) {
            // 直播状态
            ll_button_action.setClickable(false);
            lav.setVisibility(View.VISIBLE);
            // The live indicator loops until the row is rebound with another status, whose branch
            // hides it.
            lav.setRepeatCount(ValueAnimator.INFINITE);
            lav.playAnimation();
            live_participate_num.setTextColor(Color.parseColor("#0C95FF"));

            ll_button_action.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type1shape);
            tv_button_text.setTextColor(Color.parseColor("#FFFFFFFF"));
            tv_button_text.setText("直播中");
        } else if (bean.getCourseData().getStatus() == 3) {
            // 回放状态
            ll_button_action.setClickable(false);
            live_participate_num.setTextColor(Color.parseColor("#ff999999"));
            lav.setVisibility(View.GONE);
            ll_button_action.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
            tv_button_text.setTextColor(Color.parseColor("#FF333333"));
            tv_button_text.setText("回放");
        } else if (bean.getCourseData().getStatus() == 4) {
            // 进入课程
            ll_button_action.setClickable(false);
            live_participate_num.setTextColor(Color.parseColor("#ff999999"));
            lav.setVisibility(View.GONE);
            ll_button_action.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type1shape);
            tv_button_text.setTextColor(Color.parseColor("#FFFFFFFF"));
            tv_button_text.setText("课程");
        } else {
            // 结束状态
            ll_button_action.setClickable(false);
            live_participate_num.setTextColor(Color.parseColor("#ff999999"));
            tv_button_text.setText("已结束");
            tv_button_text.setTextColor(Color.parseColor("#FF333333"));
            ll_button_action.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
            lav.setVisibility(View.GONE);
        }
    }

    /**
     * A row tap with status 4 opens the curriculum screen, passing the course id as the courseId
     * extra. Every other status, including reservation and ended, opens the live video screen for
     * that course. super.onClick runs before the LoginUtils.canClick() check, which returns early
     * without navigating when false.
     */
    public void openCourse(BaseViewHolder helper, ZhikuSecondListBean bean, int position) {
        super.onClick(helper, bean, position);
        if (!LoginUtils.canClick()) {
            return;
        }
        if (bean.getCourseData().getStatus() == 4) {
            Intent i = new Intent(activity, CollegeCurriculumActivity.class);
            i.putExtra("courseId", bean.getCourseData().getCourseId());
            // The NEW_TASK flag is set on the intent before it is handed to launchActivity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CollegeCurriculumActivity.launchActivity(activity, i);
        } else {
            VideoLiveActivity.Launcher.start(activity, bean.getCourseData().getCourseId());
        }
    }

    /**
     * Click handler for the action button of a reservation-state row, holding the per-row values
     * captured at bind time. After a successful reservation its appointmentStatus becomes 1, so
     * later clicks on the same listener open the live page. The popup is created on first use and
     * reused after that.
     */
    class AppointmentClickListener implements View.OnClickListener {
        private int position;
        private int courseId;
        private int appointmentStatus;
        private WeishuoPop popup;

        public AppointmentClickListener(int position, int appointmentStatus, int courseId) {
            this.position = position;
            this.appointmentStatus = appointmentStatus;
            this.courseId = courseId;
        }

        @Override
        public void onClick(View view) {
            if (!LoginUtils.canClick()) {
                return;
            }
            // A user who is not logged in is sent to the login screen and nothing else happens, so
            // the click must be repeated after logging in.
            if (!UserSession.getInstance().isLogined()) {
                QuicklyLoginActivity.startLogin(activity);
            } else {
                if (appointmentStatus == 0) {
                    // 未预约状态
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("college_click", " 预约");
                    // The analytics event is reported before the request is sent, so it is
                    // recorded whether or not the reservation succeeds.
                    EventReporter.reportEvent(activity, EventReporter.EventNames.liveButtonState, hashMap);

                    // 请求服务器进行预约直播
                    ApiRepository.getInstance().fetchZhiboNotice(courseId, 1).subscribe(new NetGenericityObserver<Sch5_zhiboNotiBean>(activity) {
                        // Activity.isDestroyed needs API 17, which is why the callbacks that call
                        // it carry this annotation.
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                        @Override
                        public void onSuccess(Sch5_zhiboNotiBean bean, String msg) {
                            onAppointmentSuccess(bean, msg);
                        }

                        @Override
                        public void onSubscribed(Disposable disposable) {
                        }

                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                        @Override
                        public void onFail(int code, String msg, NetResultBean resultBean) {
                            // The reply may arrive after the screen is gone, so views are touched
                            // only while the activity is alive. The restored look matches the
                            // unreserved branch of bindCourseView.
                            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                                // view is the container this listener was set on, and findViewById
                                // on a view returns that view itself when the id is its own.
                                view.findViewById(R.id.ll_button_action).setEnabled(true);
                                view.findViewById(R.id.ll_button_action).setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type0shape);
                                ((TextView) view.findViewById(R.id.tv_button_action)).setTextColor(Color.parseColor("#FFFFFFFF"));
                                ((TextView) view.findViewById(R.id.tv_button_action)).setText("提醒");
                            }
                        }

                        // Posts event code 8 with the server's course id and on/off flag, this
                        // row's position and noRefresh set to true. Local state is updated even if
                        // the activity has gone.
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                        public void onAppointmentSuccess(Sch5_zhiboNotiBean bean, String msg) {
                            // 发送预约状态变更事件
                            EventBusHelper.newBuilder(8)
                                    .put("liveId", bean.getCourseId())
                                    .put("liveAppointmentStatus", bean.getOnoff())
                                    .put("position", position)
                                    .put("noRefresh", true)
                                    .post();
                            // Setting this to 1 sends the next click on this listener to the
                            // launch branch instead of a second request.
                            appointmentStatus = 1;
                            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                                showAlertPopup(bean, activity, view);
                                view.findViewById(R.id.ll_button_action).setEnabled(true);
                                view.findViewById(R.id.ll_button_action).setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                                ((TextView) view.findViewById(R.id.tv_button_action)).setTextColor(Color.parseColor("#FFFFFFFF"));
                                ((TextView) view.findViewById(R.id.tv_button_action)).setText("进入");
                            }
                        }
                    });

                    // These lines run right after subscribing and before any reply. They show the
                    // reserved look and disable the button to block repeat requests; onFail
                    // reverts them and onAppointmentSuccess re-enables the button.
                    view.findViewById(R.id.ll_button_action).setEnabled(false);
                    view.findViewById(R.id.ll_button_action).setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                    ((TextView) view.findViewById(R.id.tv_button_action)).setTextColor(Color.parseColor("#FFFFFFFF"));
                    ((TextView) view.findViewById(R.id.tv_button_action)).setText("进入");
                } else {
                    // 已提醒状态
                    if (!LoginUtils.canClick()) {
                        return;
                    }
                    // Reached only after a second canClick() check; it opens the live page for the
                    // captured courseId.
                    VideoLiveActivity.Launcher.start(activity, courseId);
                }
            }
        }

        /**
         * Shows the title and message from the server anchored to view, and both buttons only
         * close it. Any exception during setup or show is caught and dropped, so a failed popup
         * does not end the success path.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        private void showAlertPopup(Sch5_zhiboNotiBean bean, Activity activity, View view) {
            try {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // The popup is reused across clicks, and its listener is replaced on each call.
                if (popup == null) {
                    popup = new WeishuoPop(activity);
                }
                popup.setliveVideoDialog();
                popup.setTitle(bean.getAlertTitle());
                popup.setContent(bean.getAlertMsg());
                popup.setListener(new WeishuoPop.Listener() {
                    @Override
                    public void leftBtnClick(Button button) {
                        popup.close();
                    }

                    @Override
                    public void rightBtnClick(Button button) {
                        popup.close();
                    }
                });
                popup.show(view);
            } catch (Exception e) {
                // 弹窗失败时忽略
            }
        }
    }
}
