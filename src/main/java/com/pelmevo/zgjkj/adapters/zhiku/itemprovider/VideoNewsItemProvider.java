/*
 * Binds a video news row: cover image, title coloured by read state with badges, a source line, a
 * label chip, and an overlay that opens a feedback popup. On a tap it opens the topic screen or
 * the short-video player. bindVideo reads the read history from AppDataManager to pick the title
 * colour. handleClick writes to that same history and rebinds the row, so the colour changes after
 * a visit. Both popup callbacks search the adapter's shared data list by news id and remove the
 * matching row. The card width is fixed once in the constructor.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.ReadHistoryBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.TextStyleUtils;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Itemprovider——视频新闻-3003
 */

public class VideoNewsItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    private final Activity activity;
    private final ZhikuSecondListAdapter adapter;
    /**
     * Card width in pixels, fixed for the provider's lifetime and applied to every row.
     */
    private final int itemWidth;

    public VideoNewsItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;

        // Screen width less 30dp. For example, 1080px at density 3 gives 1080 - 90 = 990.
        itemWidth = DeviceInfo.getInstance(activity).getScreenWidth() - DeviceInfo.dpToPx(activity, 30.0F);
    }

    @Override
    public int viewType() {
        // Items whose view type is 3003 are routed to this provider.
        return 3003;
    }

    @Override
    public int layout() {
        return R.layout.item_topic_detail_news3003;
    }


    //设置数据和图片正文有关
    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindVideo(helper, item, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        handleClick(helper, item, position);
    }

    public void bindVideo(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        // Drawable resource ids for the two title badges. Each stays 0 when no rule below matches,
        // and the title styler receives that 0.
        int onlyvip = 0;
        final NewTopBean4001.DatasBean news = item.getNewsData();
        // Rows without news data return before any view is touched.
        if (news == null) return;

        int tag = 0;//显示的图片类型

        TextView tv_title = helper.getView(R.id.titel_text_news);
        // 已读
        if (AppDataManager.getInstance().hasReadHistoryById(news.getNewsid())) {
            // Read state comes from the history that handleClick fills. Both branches set a
            // colour, so a recycled title never keeps the previous row's colour.
            tv_title.setTextColor(ContextCompat.getColor(activity, R.color.zixun_readed));
        } else {
            // 未读
            tv_title.setTextColor(ContextCompat.getColor(activity, R.color.zixun_title));
        }
        ImageView mImgvNews = helper.getView(R.id.cover);

        // Only the first image URL is loaded as the cover. A null or empty list shows the
        // placeholder.
        ArrayList<String> listurl = news.getImgsurl();
        if (listurl != null && listurl.size() > 0) {
            Glide.with(activity).load(news.getImgsurl().get(0)).dontAnimate().placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into(mImgvNews);
        } else {
            // Clearing cancels any pending Glide request on this recycled ImageView, so a late
            // image from an earlier row cannot replace the placeholder.
            Glide.clear(mImgvNews);
            mImgvNews.setImageResource(R.drawable.yujiazai_1);
        }

        LinearLayout linearLayout = helper.getView(R.id.ll_tv_play_num);
        TextView tv_play_num = helper.getView(R.id.tv_play_num);
        //发布时间转播放数
        if (TextUtils.isEmpty(news.getPublishedtimestr())) {
            // The whole container is hidden when there is no published-time text, and shown again
            // otherwise, because rows are recycled.
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            tv_play_num.setText(news.getPublishedtimestr());
        }

        final CardView cardLayout = helper.getView(R.id.cardview_video);
        TextView text_news_from = helper.getView(R.id.text_news_from);
        TextView text_news_flag = helper.getView(R.id.text_news_flag);

        //设置图片大小
        ViewGroup.LayoutParams params = cardLayout.getLayoutParams();
        params.width = itemWidth;
        // Keeps a 345:195 aspect ratio. With a width of 990 the height is 990 * 195 / 345 = 559
        // after integer division.
        params.height = params.width * 195 / 345;
        cardLayout.setLayoutParams(params);

        // Each present part is followed by " · ". For example, source "A" and read count "12"
        // build "A · 12 · ".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(news.getNewsourse())) {
            sb.append(news.getNewsourse()).append(" · ");
        }
        if (!TextUtils.isEmpty(news.getReadtimesstr())) {
            sb.append(news.getReadtimesstr()).append(" · ");
        }
        // The text is cut at the last separator: "A · 12 · " becomes "A · 12", and a lone source
        // "A · " becomes "A".
        if (!TextUtils.isEmpty(sb.toString())) {
            text_news_from.setText(sb.toString().substring(0, sb.lastIndexOf(" · ")));
        }

        //标签
        if (StringUtils.hasText(news.getLabel())) {
            text_news_flag.setVisibility(View.VISIBLE);
            text_news_flag.setText(news.getLabel());
            //专栏置顶加红色字体
            if (news.isIshot() || news.isIstop()) {
                // Hot or pinned items get a red 12sp label on the recommend background. Other
                // labelled items get a grey 11sp label on the advert background.
                text_news_flag.setTextColor(Color.parseColor("#FF0000"));
                text_news_flag.setTextSize(12);
                text_news_flag.setBackgroundResource(R.drawable.activity_column_recom);
            } else {
                text_news_flag.setTextColor(activity.getResources().getColor(R.color.color999999));
                text_news_flag.setTextSize(11);
                text_news_flag.setBackgroundResource(R.drawable.activity_column_advert);
            }
        } else {
            text_news_flag.setVisibility(View.GONE);
        }

        final RelativeLayout Loadmengceng = helper.getView(R.id.id_icon_pb_rl);
        // The overlay shows only for items flagged uninterested. Otherwise INVISIBLE keeps its
        // layout space, and because an invisible view takes no touches, the popup listener below
        // can fire only on flagged items.
        if (news.isUninterested()) {
            Loadmengceng.setVisibility(View.VISIBLE);
        } else {
            Loadmengceng.setVisibility(View.INVISIBLE);
        }

        //小标签显示
        if (news.getOnlyvip() == 1) {
            // An onlyvip value of 1 picks one badge, and 2 or 3 pick another. Any other value
            // leaves 0.
            onlyvip = R.drawable.icon_vipzx;
        } else if (news.getOnlyvip() == 2 || news.getOnlyvip() == 3) {
            onlyvip = R.drawable.icon_djs24h;
        }
        // When an item is both original and a topic, the original label wins.
        if (news.isOriginal()) {
            //原创
            tag = R.drawable.lable_yuanchuang;
        } else if (news.isZhuanti()) {
            //专题
            tag = R.drawable.lable_zhuanti;
        }
        // The title is parsed as HTML, so markup in it becomes styling instead of visible tags.
        Spanned mTitle = Html.fromHtml(news.getTitle());

        //2行的文字加标签使用
        TextStyleUtils.applyLabelStyle(tv_title, tag, onlyvip, mTitle, 2);

        ImageView mImgvPb = helper.getView(R.id.id_icon_pb);
        // Captured by the overlay's click listener as the anchor that the popup is shown against.
        final ImageView finalMImgvPb = mImgvPb;
        Loadmengceng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginUtils.isLoggedIn()) {
                    // A new popup is built on each click, around the news bean captured when the
                    // row was bound.
                    NewsPopupController popupController = new NewsPopupController(activity, news);
                    popupController.setItemClickListener(new NewsPopupController.ItemClickListener() {
                        @Override
                        public void onDetailClick(View view, NewTopBean4001.DatasBean newTopBean) {
                            if (newTopBean != null) {
                                // Removal goes by news id, not by the bound position. The first
                                // entry with non-null news data and the same id is removed; with
                                // no match, -1 stays and nothing changes.
                                int index = -1;
                                List<ZhikuSecondListBean> data = adapter.getData();
                                for (int i = 0; i < data.size(); i++) {
                                    NewTopBean4001.DatasBean ele = data.get(i).getNewsData();
                                    if (ele != null && newTopBean.getNewsid() == ele.getNewsid()) {
                                        index = i;
                                        break;
                                    }
                                }
                                if (index != -1) {
                                    adapter.remove(index);
                                    adapter.notifyItemRemoved(index);
                                }
                                // Keywords are uploaded even when no matching row was found to
                                // remove.
                                ApiRepository.getInstance().saveRecommendKeywords(newTopBean).subscribe(new NetGenericityObserver(activity) {
                                    @Override
                                    public void onSuccess(Object o, String message) {

                                    }

                                    @Override
                                    public void onFail(int code, String message, NetResultBean netResultBean) {

                                    }

                                    @Override
                                    public void onSubscribed(Disposable d) {
                                        // When the host is a BaseActivity, the subscription is
                                        // registered with it through addDisposable. For any other
                                        // host the handle is not kept.
                                        if (activity instanceof BaseActivity) {
                                            ((BaseActivity) activity).addDisposable(d);
                                        }
                                    }

                                    @Override
                                    public void onNext(Object o) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onKeywordSelected(BaseQuickAdapter adapter, View view, int position, NewTopBean4001.DatasBean newTopBean) {
                            // Performs the same id search and removal as the detail callback, but
                            // sends no keywords.
                            if (newTopBean != null) {
                                // The provider's adapter is named through the outer instance
                                // because the callback's own adapter parameter shadows the field.
                                List<ZhikuSecondListBean> data = VideoNewsItemProvider.this.adapter.getData();
                                int index = -1;
                                for (int i = 0; i < data.size(); i++) {
                                    NewTopBean4001.DatasBean ele = data.get(i).getNewsData();
                                    if (ele != null && newTopBean.getNewsid() == ele.getNewsid()) {
                                        index = i;
                                        break;
                                    }
                                }

                                if (index != -1) {
                                    VideoNewsItemProvider.this.adapter.remove(index);
                                    VideoNewsItemProvider.this.adapter.notifyItemRemoved(index);
                                }
                            }
                        }
                    });

                    // Clicks from logged-out users fall through without showing the popup.
                    popupController.show(finalMImgvPb);
                }
            }
        });
    }

    public void handleClick(BaseViewHolder holder, ZhikuSecondListBean item, int position) {
        super.onClick(holder, item, position);
        // Null news data ends the click after the base handler has run.
        if (item.getNewsData() == null) return;
        if (LoginUtils.isLoggedIn()) {
            if (item.getNewsData().isZhuanti()) {
                ZhuanTiActivity.start(activity, "" + item.getNewsData().getNewsid());
            } else {
                Intent mIntent = new Intent(activity, ShortVideoDetailsActivity.class);
                mIntent.putExtra("methodId", item.getNewsData().getMethodId());
                mIntent.putExtra("staus", "isplay");
                mIntent.putExtra("progress", 0);
                // The first image URL is sent as "imageurl" only when the list is non-null and
                // non-empty. Otherwise that extra is left out.
                if (item.getNewsData().getImgsurl() != null) {
                    if (item.getNewsData().getImgsurl().size() > 0) {
                        mIntent.putExtra("imageurl", item.getNewsData().getImgsurl().get(0));
                    }
                }
                mIntent.putExtra("video_url", item.getNewsData().getUrl());
                // The news id goes to the player alongside the method id and video URL. The
                // "staus" key and its "isplay" value are passed as they stand.
                mIntent.putExtra("newsId", item.getNewsData().getNewsid());
                activity.startActivity(mIntent);

                //记录已读
                ReadHistoryBean historyBean = new ReadHistoryBean();// 已浏览新闻
                // History is recorded only on the player path. Opening a topic from here writes no
                // entry.
                historyBean.setId(item.getNewsData().getNewsid());
                historyBean.setName(item.getNewsData().getTitle());
                historyBean.setType(1);
                historyBean.setTime(System.currentTimeMillis());
                AppDataManager.getInstance().insertReadHistory(historyBean);
                // The rebind runs bindVideo again, which now finds the id in the history and
                // switches the title to the read colour.
                adapter.notifyItemChanged(position);
            }
        }
    }
}
