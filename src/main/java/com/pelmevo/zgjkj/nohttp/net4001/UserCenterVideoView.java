/*
 * Renders one video entry in a user-center feed. It shows the author's avatar, nickname, user type
 * and date, plus the video's cover, title and view count. initView caches the views. bindData
 * fills them from a DatasBean's user and video model and makes the entry open VideoActivity with
 * the video's id. The context passed in must be an Activity, because initView casts it so it can
 * start that screen.
 */
package com.pelmevo.zgjkj.nohttp.net4001;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.usercenter.UserCenterVideoBean;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;

public class UserCenterVideoView extends RelativeLayout {

    TextView nicknameView;
    CustomHeader header;
    TextView userTypeView;
    TextView timeView;
    ImageView coverView;
    TextView titleView;
    TextView readTimesView;
    LinearLayout container;

    /**
     * The click listener reads this at click time, so it always reflects the most recent bindData
     * call.
     */
    private UserCenterVideoBean.DatasBean video;

    private int position;
    private StringBuffer emptyBuffer = new StringBuffer("");
    private Activity activity;

    public UserCenterVideoView(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        activity = (Activity) context;
        inflate(getContext(), R.layout.item_usercenter_video5, this);
        nicknameView = findViewById(R.id.tv_zhongshuo_name);
        header = findViewById(R.id.customheader);
        userTypeView = findViewById(R.id.tv_user_type);

        findViewById(R.id.titel_fl_news).setVisibility(GONE);

        timeView = findViewById(R.id.tv_zhongshuo_time);
        coverView = findViewById(R.id.iv_cover);
        titleView = findViewById(R.id.tv_title);
        container = findViewById(R.id.rl_parent);
        readTimesView = findViewById(R.id.tv_readtimes);
    }

    public void bindData(NewTopBean4001.DatasBean bannerBeans, int position) {


        video = bannerBeans.getVideoModel();
        header.loadImages(bannerBeans.getUser().getPhoto(),bannerBeans.getUser().getAuthIcon());
        nicknameView.setText(bannerBeans.getUser().getNickname());

        // Any positive vip value gets the highlight colour; otherwise the default dark colour is
        // set again, which matters when bindData runs more than once on the same view.
        if(bannerBeans.getUser().getVip() > 0)//VIP用户昵称彩色显示
            nicknameView.setTextColor(Color.parseColor("#FF4500"));
        else
            nicknameView.setTextColor(Color.parseColor("#333333"));

        if(StringUtils.isNotEmpty(bannerBeans.getUser().getProperty())){
            userTypeView.setVisibility(VISIBLE);
            userTypeView.setText(bannerBeans.getUser().getProperty());
        } else
            userTypeView.setVisibility(GONE);

        timeView.setText(video.getDate());
        this.position = position;

        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VideoActivity.class);
                intent.putExtra("videoid", video.getId());
                activity.startActivity(intent);
            }
        });

        // The default image and grey background are set before Glide starts, so the cover never
        // keeps a previous video's image while the new one loads. Glide's placeholder keeps
        // showing the default image during the load.
        coverView.setScaleType(ImageView.ScaleType.FIT_XY);
        coverView.setImageResource(R.drawable.default_bg);
        coverView.setBackgroundColor(Color.parseColor("#e0e0e0"));
        com.bumptech.glide.Glide.with(getContext()).load(video.getBgimage()).placeholder(R.drawable.default_bg).fitCenter().dontAnimate()
                .priority(com.bumptech.glide.Priority.HIGH).into(coverView);

        titleView.setText(video.getTitle());
        readTimesView.setText(video.getViewtimes());

    }
   }
