/*
 * Renders an advert feed item as either a single image or a video player in advert mode, depending
 * on the item's type, with an HTML title and an optional label. initViews inflates the layout and
 * caches the children once. setData rebinds title, label, media, the not-interested button and the
 * advert route on each call. Both the player and the title carry the item's router URL: the player
 * receives it through setVideoAdRouteUrl, and a title tap passes it to DeepLinkRouter. The
 * not-interested popup reports to whatever listener setUnLikePopWindowListener stored last.
 */
package com.pelmevo.zgjkj.weight.zixunitemview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;

import java.util.List;

//资讯中间广告条（视频播放）
public class AdvertVideoNewsView extends RelativeLayout{
    public TxVideoPlayerController videoPlayer;
    private RelativeLayout imageLayout;
    private RelativeLayout videoLayout;
    private TextView labelText;
    private ZixunRadioImageView radioImage;
    /**
     * Pixel width of the media area: screen width minus 30dp. It is fixed when the view is
     * constructed.
     */
    private int itemWidth;
    private TextView titleText;
    private ImageView loadingIcon;
    private RelativeLayout unlikeLayout;
    private NewsPopupController.ItemClickListener unlikeListener;

    public AdvertVideoNewsView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        itemWidth = DeviceInfo.getInstance(getContext()).getScreenWidth() - DeviceInfo.dpToPx(getContext(), 30);
        inflate(getContext(), R.layout.item_advertisement_news_video, this);
        titleText = (TextView) findViewById(R.id.titel_text_news);
        videoPlayer = findViewById(R.id.video_advertisement_news);
        // The player is switched into main-page advert mode as soon as it is found. setData
        // repeats the call on every bind.
        videoPlayer.setMainPageAdViewController(true);
        videoLayout = findViewById(R.id.rl_video);
        radioImage = findViewById(R.id.img_advertisement_news);
        labelText = findViewById(R.id.tv_adver);
        loadingIcon = findViewById(R.id.id_icon_pb);
        unlikeLayout = (RelativeLayout) findViewById(R.id.id_icon_pb_rl);
        imageLayout = (RelativeLayout) findViewById(R.id.img_advertisement_news_rl);
    }
    public void setmActivity(Activity activity) {
    }

    public void setData(final NewTopBean4001.DatasBean item) {
        // The advert-mode flag is set again before any other binding, so a player reused from
        // another configuration is put back into this mode.
        videoPlayer.setMainPageAdViewController(true);
        titleText.setText(Html.fromHtml(item.getTitle()));
        // A non-empty label is shown in red at 12sp when the item is hot or top, otherwise in grey
        // at 11sp. An empty label hides the view entirely.
        if (StringUtils.isNotEmpty(item.getLabel())){
                labelText.setVisibility(View.VISIBLE);
                labelText.setText(item.getLabel());
            if (item.isIshot()||item.isIstop()){
                labelText.setTextColor(Color.parseColor("#FF0000"));
                labelText.setTextSize(12);
                labelText.setBackgroundResource(R.drawable.activity_column_recom);
            }else {
                labelText.setTextColor(getResources().getColor(R.color.color999999));
                labelText.setTextSize(11);
                labelText.setBackgroundResource(R.drawable.activity_column_advert);
            }
        }else {
            labelText.setVisibility(View.GONE);
        }

         // Only types 5 (image) and 6 (video) change which media is visible. Other types leave the
         // previous bind's visibility untouched.
         if (item.getType() == 5){//纯图片
             imageLayout.setVisibility(View.VISIBLE);
            radioImage.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);

            List<String> imgsUrlList = item.getImgsurl();
            //纯广告
            String urls = null;
            if (imgsUrlList != null) {
                // Only the first image URL is used. A null or empty list shows the fallback
                // picture.
                if (imgsUrlList.size() > 0) {
                    urls = imgsUrlList.get(0);
                }
            }
            Glide.with(getContext()).load(urls).placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).centerCrop().dontAnimate().priority(Priority.HIGH).into(radioImage);
            ViewGroup.LayoutParams params = radioImage.getLayoutParams();
            params.width = itemWidth;
            // Integer math keeps a 345:195 box. For example, width 1050 gives 1050*195/345 = 593
            // px.
            int height = params.width * 195 / 345;
            params.height = height;
            radioImage.setLayoutParams(params);
        }else if (item.getType() == 6) {//视频
            radioImage.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.VISIBLE);

            //设置视频地址
            videoPlayer.setUp(item.getUrl());
            List<String> imgsUrlList = item.getImgsurl();
            videoPlayer.setList(true);
            videoPlayer.hideShareLayout();
            //视频加载图片
            if (imgsUrlList != null) {
                if (imgsUrlList.size() > 0) {
                    String urls = imgsUrlList.get(0);
                    Glide.with(getContext()).load(urls).dontAnimate().placeholder(R.drawable.image_defaul_bg)
                            .into(videoPlayer.getCoverView());
                }
            }
            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
            params.width = itemWidth;
            int height = params.width * 195 / 345;
            params.height = height;
            // The size is applied to the container around the player rather than the player
            // itself.
            videoLayout.setLayoutParams(params);
        }

        if (item.isUninterested()){//是否未感兴趣
            unlikeLayout.setVisibility(VISIBLE);
        } else{
            // INVISIBLE keeps the button's layout space, so rows stay aligned whether or not the
            // option is offered.
            unlikeLayout.setVisibility(INVISIBLE);
        }
        //未感兴趣监听
        unlikeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click gate from LoginUtils decides whether the popup opens. The item
                // captured at bind time is handed to the popup.
                if (LoginUtils.isClickAllowed()){
                    NewsPopupController unLikeWindow = new NewsPopupController((Activity) getContext(),item);
                    unLikeWindow.setItemClickListener(unlikeListener);
                    unLikeWindow.show(loadingIcon);
                }
            }
        });
        // The router URL is given to the player so it can route from its own taps. The title below
        // routes to the same URL.
        videoPlayer.setVideoAdRouteUrl(item.getRouterUrl());
        titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isClickAllowed()){
                    // The same router URL goes to DeepLinkRouter, with the same click gate as the
                    // popup.
                    DeepLinkRouter.route(getContext(), item.getRouterUrl());
                }
            }
        });
    }
    public void setUnLikePopWindowListener(NewsPopupController.ItemClickListener unlikeListener){
        this.unlikeListener = unlikeListener;
    }
}
