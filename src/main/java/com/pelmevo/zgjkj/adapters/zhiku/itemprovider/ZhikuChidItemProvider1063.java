/*
 * Binds a list row of view type 1063 that holds a horizontal course carousel, snapping one card at
 * a time. The row's course list feeds a nested adapter, which is created on the first bind and
 * given new data on later binds. Each card is styled from its status and, for upcoming courses,
 * its appointment status. Tapping a card opens either the curriculum screen or the live screen.
 * For an upcoming course, the action button either books a reminder through ApiRepository or opens
 * the live screen. The reminder path changes the button at once and then sets it from the network
 * result.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.TixingGuanzhuWeixin;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.Sch5_zhiboNotiBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import java.util.HashMap;
import java.util.List;

public class ZhikuChidItemProvider1063 extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    /**
     * The outer activity, used for dp conversions, the item width and every launch from the nested
     * listeners.
     */
    private Activity activity;
    private ZhikuSecondListAdapter adapter;

    public ZhikuChidItemProvider1063(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int layout() {
        return R.layout.item_zhiku_home_classify;
    }

    @Override
    public int viewType() {
        return 1063;
    }

    /**
     * Row holders are recycled, so the nested RecyclerView may already carry a layout manager, an
     * adapter and a snap helper from an earlier row. Each is added only when absent, so no second
     * one is installed.
     */
    public void bindItem(BaseViewHolder viewHolder, ZhikuSecondListBean data, int position) {
        LinearLayout linearLayout = viewHolder.getView(R.id.zhiku_home_item_list_ll);
        linearLayout.setPadding(0, ScreenUtils.dpToPx(activity, 5), 0, ScreenUtils.dpToPx(activity, 5));
        RecyclerView recyclerView = viewHolder.getView(R.id.zhiku_home_item_list);
        // Setting no view cache and no item animator makes every data swap rebind the cards
        // directly, without animation.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setItemAnimator(null);
        // The layout manager is set on the first bind only, so a rebound strip keeps its place.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }
        // The first bind builds the adapter from this row's courses. Later binds cast the existing
        // adapter back and swap in the new list, so every card reflects the row now shown.
        if (recyclerView.getAdapter() == null) {
            XueyuanTuijianZhiboAdapter tuijian = new XueyuanTuijianZhiboAdapter(activity, data.getCourses());
            tuijian.bindToRecyclerView(recyclerView);
            tuijian.notifyDataSetChanged();
        } else {
            XueyuanTuijianZhiboAdapter tuijian = (XueyuanTuijianZhiboAdapter) recyclerView.getAdapter();
            tuijian.setNewData(data.getCourses());
            tuijian.notifyDataSetChanged();
        }
        // PagerSnapHelper sets itself as the fling listener when attached, so a non-null listener
        // means this view already has one. Attaching a second one would throw.
        if (recyclerView.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindItem(helper, item, position);
    }

    /**
     * Kept as an inner class so it can reach the outer activity. Its own activity field shadows
     * the outer one by name, and the shown code reaches the outer one explicitly.
     */
    public class XueyuanTuijianZhiboAdapter extends BaseQuickAdapter<CollegeMainBean.CollegeMainListBean.Courses, BaseViewHolder> {
        private Activity activity;
        private int itemWidth;

        public XueyuanTuijianZhiboAdapter(Activity activity, @Nullable List<CollegeMainBean.CollegeMainListBean.Courses> data) {
            super(R.layout.item_college_lives, data);
            this.activity = activity;
            // Makes each card narrower than the screen so the next card shows at the edge. For
            // example, if the screen width is 1080 and dpToPx(70) is 210, each card is 870 wide.
            itemWidth = ScreenUtils.getScreenWidth(ZhikuChidItemProvider1063.this.activity) - ScreenUtils.dpToPx(ZhikuChidItemProvider1063.this.activity, 70);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CollegeMainBean.CollegeMainListBean.Courses item) {
            bindCourse(helper, item);
        }


        /**
         * Binding runs in a fixed order: card width, edge padding, card click, text and image, and
         * last the action button per status. Every style a branch changes must be set again in the
         * other branches, because cards are reused.
         */
        protected void bindCourse(final BaseViewHolder helper, final CollegeMainBean.CollegeMainListBean.Courses item) {
            LinearLayout ll_college_dianbo = helper.getView(R.id.ll_college_dianbo);
            RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) ll_college_dianbo.getLayoutParams();
            itemParams.width = itemWidth;
            ll_college_dianbo.setLayoutParams(itemParams);
            // The first card gets left padding and the last gets right padding. A list with one
            // card matches the first case only, so that card gets left padding and no right
            // padding.
            if (helper.getLayoutPosition() == 0) {
                ll_college_dianbo.setPadding(ScreenUtils.dpToPx(ZhikuChidItemProvider1063.this.activity, 10), 0, 0, 0);
            } else if (helper.getLayoutPosition() == getData().size() - 1) {
                ll_college_dianbo.setPadding(0, 0, ScreenUtils.dpToPx(ZhikuChidItemProvider1063.this.activity, 10), 0);
            } else {
                ll_college_dianbo.setPadding(0, 0, 0, 0);
            }
            LinearLayout ll_parent = helper.getView(R.id.ll_parent);
            // Stores the layout position at bind time. The listener then reads the course from the
            // adapter's current data when clicked.
            ll_parent.setOnClickListener(new CourseClickListener(helper.getLayoutPosition()));
            ZixunRadioImageView iv_imageview = helper.getView(R.id.iv_imageview);
            ImageView iv_imageview_status = helper.getView(R.id.iv_imageview_status);
            TextView live_participate_num = helper.getView(R.id.live_participate_num);
            TextView live_start_time = helper.getView(R.id.live_start_time);
            LinearLayout start_time_ll = helper.getView(R.id.live_start_time_ll);

            TextView live_title = helper.getView(R.id.live_title);

            TextView tv_button_action = helper.getView(R.id.tv_button_action);
            LottieAnimationView lav = helper.getView(R.id.lav);
            lav.setAnimation("lottie/zhibolist.json");

            LinearLayout ll_button_action = helper.getView(R.id.ll_button_action);

            com.bumptech.glide.Glide.with(ZhikuChidItemProvider1063.this.activity).load(item.getImgurl())
                    .placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into(iv_imageview);

            live_title.setText(item.getCourseName());
            live_participate_num.setText(item.getPayNumberText());
            live_start_time.setText(item.getLiveStartTime());

            // Resets the button before the status branches. Only status 0 attaches a listener
            // again, and setting a listener makes the view clickable again.
            ll_button_action.setEnabled(true);
            ll_button_action.setOnClickListener(null);
            ll_button_action.setClickable(false);

            // Status 1 loops the animation without end (repeat count -1). It disables the button,
            // so the button has no action.
            if (item.getStatus() == 1) {
                lav.setVisibility(View.VISIBLE);
                lav.setRepeatCount(-1);
                lav.playAnimation();

                iv_imageview_status.setImageResource(R.drawable.xy_icon_time2);
                live_participate_num.setTextColor(Color.parseColor("#0C95FF"));
                ll_button_action.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type1shape);
                tv_button_action.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv_button_action.setText("直播中");
                ll_button_action.setEnabled(false);

            } else if (item.getStatus() == 0) {
                lav.setVisibility(View.GONE);
                iv_imageview_status.setImageResource(R.drawable.xy_icon_time2);
                live_participate_num.setTextColor(Color.parseColor("#FF6600"));

                // Both choices get an AppointClickListener. The appointment status passed in
                // decides whether a tap books a reminder or opens the live screen.
                if (item.getAppointmentStatus() == 0) {
                    ll_button_action.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type0shape);
                    tv_button_action.setTextColor(Color.parseColor("#FFFFFFFF"));
                    tv_button_action.setText("提醒");

                    ll_button_action.setOnClickListener(new AppointClickListener(helper.getLayoutPosition(), item.getAppointmentStatus()));
                } else {
                    ll_button_action.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                    tv_button_action.setTextColor(Color.parseColor("#FFFFFFFF"));
                    tv_button_action.setText("进入");
                    ll_button_action.setOnClickListener(new AppointClickListener(helper.getLayoutPosition(), item.getAppointmentStatus()));
                }
            } else if (item.getStatus() == 3) {
                live_participate_num.setTextColor(Color.parseColor("#ff999999"));

                lav.setVisibility(View.GONE);
                iv_imageview_status.setImageResource(R.drawable.xy_icon_time2);
                ll_button_action.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type3shape);
                tv_button_action.setTextColor(Color.parseColor("#FF333333"));
                tv_button_action.setText("回放");

            } else if (item.getStatus() == 4) {
                live_participate_num.setTextColor(Color.parseColor("#ff999999"));
                lav.setVisibility(View.GONE);
                iv_imageview_status.setImageResource(R.drawable.xy_icon_time2);
                ll_button_action.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type1shape);
                tv_button_action.setTextColor(Color.parseColor("#FFFFFFFF"));
                tv_button_action.setText("课程");

            } else {
                live_participate_num.setTextColor(Color.parseColor("#ff999999"));
                tv_button_action.setText("已结束");
                tv_button_action.setTextColor(Color.parseColor("#FF333333"));
                ll_button_action.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type3shape);
                lav.setVisibility(View.GONE);
                iv_imageview_status.setImageResource(R.drawable.xy_icon_time2);
                start_time_ll.setVisibility(View.VISIBLE);
            }
        }

        class CourseClickListener implements View.OnClickListener {
            private int position;

            public CourseClickListener(int position) {
                this.position = position;
            }

            /**
             * Requires the LoginUtils login check. Status 4 opens the curriculum screen with the
             * course id and a new-task flag; every other status opens the live screen.
             */
            @Override
            public void onClick(View v) {
                if (!LoginUtils.isLogin()) return;
                if (getData().get(position).getStatus() == 4) {
                    Intent toIntent = new Intent(ZhikuChidItemProvider1063.this.activity, CollegeCurriculumActivity.class);
                    toIntent.putExtra("courseId", getData().get(position).getCourseId());
                    toIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CollegeCurriculumActivity.launchActivity(ZhikuChidItemProvider1063.this.activity, toIntent);
                } else {
                    VideoLiveActivity.Launcher.start(ZhikuChidItemProvider1063.this.activity, getData().get(position).getCourseId());
                }
            }
        }

        /**
         * One instance is made per bind. Its appointmentStatus can change after a successful
         * booking, so a second tap on the same button opens the live screen instead of booking
         * again.
         */
        class AppointClickListener implements View.OnClickListener {
            private int position;
            private int appointmentStatus;
            private LinearLayout button;
            private TextView buttonText;

            public AppointClickListener(int position, int appointmentStatus) {
                this.position = position;
                this.appointmentStatus = appointmentStatus;
            }

            @Override
            public void onClick(View v) {
                // Two checks run in turn. If LoginUtils passes but UserSession has no logged-in
                // user, the quick-login screen opens and nothing else happens.
                if (!LoginUtils.isLogin()) return;
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startLogin(ZhikuChidItemProvider1063.this.activity);
                    return;
                }
                // The listener is only set on ll_button_action, so v is that layout. The button
                // and its label are kept in fields so the network callbacks can restyle them
                // later.
                button = (LinearLayout) v;
                buttonText = button.findViewById(R.id.tv_button_action);
                // Books a reminder: it reports an analytics event, then requests the notice for
                // this course with the flag value 1.
                if (appointmentStatus == 0) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("college_click", " 预约");
                    EventReporter.reportEvent(ZhikuChidItemProvider1063.this.activity, EventReporter.EventNames.liveButtonState, params);
                    ApiRepository.getInstance()
                            .fetchZhiboNotice(getData().get(position).getCourseId(), 1)
                            .subscribe(new NetGenericityObserver<Sch5_zhiboNotiBean>(ZhikuChidItemProvider1063.this.activity) {

                                @Override
                                public void onSubscribed(io.reactivex.disposables.Disposable d) {

                                }

                                @Override
                                public void onSuccess(Sch5_zhiboNotiBean o, String message) {
                                    // Broadcasts bus event 19 with the returned course id and
                                    // on/off value, then lets TixingGuanzhuWeixin decide whether
                                    // to open its screen.
                                    EventBusHelper.newBuilder(19)
                                            .put("liveId", o.getCourseId())
                                            .put("liveAppointmentStatus", o.getOnoff())
                                            .post();
                                    TixingGuanzhuWeixin.launchIfNeeded(ZhikuChidItemProvider1063.this.activity);

                                    button.setEnabled(true);
                                    button.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                                    buttonText.setTextColor(Color.parseColor("#FFFFFFFF"));
                                    buttonText.setText("进入");
                                    // Records the booking so the next tap takes the else branch
                                    // and opens the live screen.
                                    appointmentStatus = 1;
                                }

                                @Override
                                public void onFail(int code, String message, NetResultBean<Sch5_zhiboNotiBean> data) {
                                    // Restores the reminder look and leaves appointmentStatus at
                                    // 0, so the user can tap to try again.
                                    button.setEnabled(true);
                                    button.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type0shape);
                                    buttonText.setTextColor(Color.parseColor("#FFFFFFFF"));
                                    buttonText.setText("提醒");
                                }
                            });

                    // Right after subscribing, the button shows the booked look and is disabled
                    // while the request is pending. Success enables it again; failure puts back
                    // the reminder look.
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.xueyuan_live_bottom_button_type2shape);
                    buttonText.setTextColor(Color.parseColor("#FFFFFFFF"));
                    buttonText.setText("进入");

                } else {
                    // When a reminder is already booked, the tap goes straight to the live screen.
                    VideoLiveActivity.Launcher.start(ZhikuChidItemProvider1063.this.activity, getData().get(position).getCourseId());
                }
            }
        }
    }

}
