/*
 * Builds a feed item that shows either one still image or an inline video player, chosen by the
 * item's type, under an HTML title and an optional styled label. The constructor inflates the
 * layout and caches the child views once. setData then rebinds every part from a DatasBean, so a
 * recycled view must go through setData again. The not-interested button opens a
 * NewsPopupController that reports to the listener stored by setUnLikePopWindowListener.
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
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerController;

import java.util.List;

//资讯中间广告条（视频播放）
public class AdvertNewsView extends RelativeLayout{
    public TxVideoPlayerController videoPlayer;
    private ZixunRadioImageView image;
    private RelativeLayout videoLayout;
    private TextView labelText;
    private TextView playNumText;
    private ImageView loadingIcon;
    private RelativeLayout unlikeLayout;
    private NewsPopupController.ItemClickListener unlikeListener;
    /**
     * Content width in pixels: the screen width minus 30dp. It is set once in initViews and sizes
     * both the image and the video box.
     */
    private int itemWidth;
    private TextView titleText;
    private RelativeLayout imageLayout;

    public AdvertNewsView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {
        // The width is computed before inflating and is never recomputed, so every later bind uses
        // the width measured at construction.
        itemWidth = DeviceInfo.getInstance(getContext()).getScreenWidth() - DeviceInfo.dpToPx(getContext(), 30);
        inflate(getContext(), R.layout.item_advertisement_news, this);
        titleText = (TextView) findViewById(R.id.titel_text_news);
        videoPlayer = findViewById(R.id.video_advertisement_news);
        videoLayout = (RelativeLayout) findViewById(R.id.rl_video);
        playNumText = (TextView) findViewById(R.id.tv_play_num);
        image = findViewById(R.id.img_advertisement_news);
        labelText = findViewById(R.id.tv_adver);
        loadingIcon = findViewById(R.id.id_icon_pb);
        unlikeLayout = (RelativeLayout) findViewById(R.id.id_icon_pb_rl);
        imageLayout = (RelativeLayout) findViewById(R.id.img_advertisement_news_rl);
    }
    public void setData(final NewTopBean4001.DatasBean item) {
        // Html.fromHtml renders markup in the title, so tags sent with the text become styling
        // instead of literal characters.
        titleText.setText(Html.fromHtml(item.getTitle()));
        //标签属性
        if (StringUtils.isNotEmpty(item.getLabel())){
                labelText.setVisibility(View.VISIBLE);
                labelText.setText(item.getLabel());
            // Hot or top items get a red 12sp label on the recommend background; any other
            // non-empty label is grey 11sp on the advert background.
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

         // Type 5 takes the image branch and type 6 the video branch. For any other type neither
         // runs, so the visibility and sizes left from an earlier bind remain.
         if (item.getType() == 5){//纯图片
             imageLayout.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
             videoPlayer.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);

            List<String> imgsUrlList = item.getImgsurl();
            //纯广告
            String urls = null;
            if (imgsUrlList != null) {
                // Only the first URL is loaded. With a null or empty list the fallback picture
                // is shown.
                if (imgsUrlList.size() > 0) {
                    urls = imgsUrlList.get(0);
                }
            }
            Glide.with(getContext()).load(urls).placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).centerCrop().dontAnimate().priority(Priority.HIGH).into(image);
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.width = itemWidth;
            // The height keeps a 345:195 ratio using integer division. For example, a 990 px width
            // gives 990*195/345 = 559 px, with the fraction dropped.
            int height = params.width * 195 / 345;
            params.height = height;
            image.setLayoutParams(params);
        }else if (item.getType() == 6) {//视频
             // The published-time string fills playNumText in the video case only.
             playNumText.setText(item.getPublishedtimestr());
            image.setVisibility(View.GONE);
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
                    // The first image URL becomes the player's cover. With no URL no load starts,
                    // so the cover keeps whatever an earlier bind put there.
                    Glide.with(getContext()).load(urls).dontAnimate().placeholder(R.drawable.image_defaul_bg)
                            .into(videoPlayer.getCoverView());
                }
            }

            ViewGroup.LayoutParams params = videoLayout.getLayoutParams();
            params.width = itemWidth;
            int height = params.width * 195 / 345;
            params.height = height;
            videoLayout.setLayoutParams(params);
        }

        if (item.isUninterested()){//是否未感兴趣
            unlikeLayout.setVisibility(VISIBLE);
        } else{
            // INVISIBLE rather than GONE keeps the button's space, so the title row does not shift
            // between items.
            unlikeLayout.setVisibility(INVISIBLE);
        }
        //未感兴趣监听
        unlikeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks rejected by LoginUtils.isClickAllowed open nothing.
                if (LoginUtils.isClickAllowed()){
                    // The cast needs the view to have been created with an Activity context,
                    // otherwise it throws ClassCastException. loadingIcon is passed to show as its
                    // view.
                    NewsPopupController unLikeWindow = new NewsPopupController((Activity) getContext(),item);
                    unLikeWindow.setItemClickListener(unlikeListener);
                    unLikeWindow.show(loadingIcon);
                }
            }
        });
    }
    public void setUnLikePopWindowListener(NewsPopupController.ItemClickListener unlikeListener){
        this.unlikeListener = unlikeListener;
    }

    public void resetState() {

    }
}
