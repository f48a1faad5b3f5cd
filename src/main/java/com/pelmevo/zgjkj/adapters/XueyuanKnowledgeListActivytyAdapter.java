/*
 * Builds a playlist of knowledge video cards. Each row sizes its card to the screen, fills in the
 * title, description and length, and sets up an embedded TxVideoPlayerController with the item's
 * url and cover image. The share icon and the description both act only for a logged-in user. The
 * share icon shares a card through KnowledgeCardHelper, and the description opens the related
 * course.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.beans.KnowledgeBean;
import com.pelmevo.zgjkj.utils.KnowledgeCardHelper;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;

import java.util.List;

/**
 * 类描述：知库播放列表
 */
public class XueyuanKnowledgeListActivytyAdapter extends BaseQuickAdapter<KnowledgeBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Screen width minus 30dp, which matches the 15dp padding applied on each side of the row
     * container.
     */
    private int itemWidth = 0;
    private int padding = 0;

    public XueyuanKnowledgeListActivytyAdapter(@Nullable Activity activity, @Nullable List<KnowledgeBean> data) {
        super(R.layout.item_xueyuan_knowledge_play, data);
        this.activity = activity;
        this.itemWidth = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 30.0F);
        padding = ScreenUtils.dpToPx(activity, 15.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeBean item) {
        bindItem(helper, item);
    }

    private KnowledgeCardHelper cardHelper;

    protected void bindItem(BaseViewHolder helper, final KnowledgeBean item) {

        LinearLayout llContainer = (LinearLayout) helper.getView(R.id.viewGroup_ll);
        // Only the first row also gets top padding, so the gap above the list appears once.
        if (helper.getLayoutPosition() == 0) {
            llContainer.setPadding(padding, padding, padding, 0);
        } else {
            llContainer.setPadding(padding, 0, padding, 0);
        }

        CardView cardView = (CardView) helper.getView(R.id.cardview_video);
        ViewGroup.LayoutParams param = cardView.getLayoutParams();
        param.width = itemWidth;
        // Keeps a fixed 345:195 ratio with integer math; for example, a 690px width gives
        // 690*195/345 = 390px height.
        param.height = itemWidth * 195 / 345;
        cardView.setLayoutParams(param);

        helper.setText(R.id.zhiku_home_topic_title, item.getTitle());
        helper.setText(R.id.zhiku_home_topic_desc, item.getDesc());
        helper.setText(R.id.zhiku_home_topic_length, item.getLength());
        TxVideoPlayerController videoPlayer = (TxVideoPlayerController) helper.getView(R.id.img_advertisement_news);
        videoPlayer.setPlayComplteShowShare(1);
        // Every callback is empty, so buy, donate, share, login and ad events from the player do
        // nothing in this list.
        videoPlayer.setControllerCallBack(new TxVideoPlayerController.ControllerCallBack() {
            @Override
            public void onBuyClick() {
            }

            @Override
            public void onVipBuyClick() {
            }

            @Override
            public void onDonate() {
            }

            @Override
            public void onLoginRequired() {
            }

            @Override
            public void onUnhandledClick() {

            }

            @Override
            public void onShareTo(String target) {

            }

            @Override
            public void onAdBackClick() {
            }

            @Override
            public void onShareData(com.pelmevo.zgjkj.utils.appmonitor.PageTimer timer) {
            }
        });
        videoPlayer.setUp(item.getUrl());
        videoPlayer.setList(true);
        videoPlayer.hideShareLayout();
        // The cover uses the same preload drawable while loading and when the image url is null.
        com.bumptech.glide.Glide.with(activity).load(item.getImgUrl()).placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1)
                .into(videoPlayer.getCoverView());
        // The player receives the same TextView that already shows getLength.
        videoPlayer.setTempPlayNumText((TextView) helper.getView(R.id.zhiku_home_topic_length));
        ImageView share = (ImageView) helper.getView(R.id.zhiku_home_topic_share);
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (LoginUtils.checkLogin()) {
                    // A new helper replaces the field on each click, so the field holds the helper
                    // from the latest share.
                    cardHelper = new KnowledgeCardHelper(activity);
                    cardHelper.bind(item).shareCard();
                }
            }
        });
        TextView desc = (TextView) helper.getView(R.id.zhiku_home_topic_desc);
        desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtils.checkLogin()) {
                    // The course id comes from the item, NEW_TASK is set, and the launch goes
                    // through the activity's own launchActivity method.
                    Intent intent = new Intent(activity, CollegeCurriculumActivity.class);
                    intent.putExtra("courseId", item.getCourse_id());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CollegeCurriculumActivity.launchActivity(activity, intent);
                }
            }
        });
    }
}
