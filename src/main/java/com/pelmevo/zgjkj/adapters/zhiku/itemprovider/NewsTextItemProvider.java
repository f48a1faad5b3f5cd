/*
 * Shows a text-only news item through a custom view. On a tap it opens the topic page or the news
 * detail page, then marks the item as read. bindNews wires the view's popup listener to a keyword
 * upload and passes the news bean with a false flag. handleClick stores a read-history entry and
 * notifies the shared adapter, so the tapped row is bound again. Navigation and the history write
 * happen only when the user is logged in.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.ReadHistoryBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.nohttp.net4001.NewsTextView;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;

import io.reactivex.disposables.Disposable;

/**
 * Itemprovider——文字新闻-3001
 */

public class NewsTextItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    private final Activity activity;
    private final ZhikuSecondListAdapter adapter;

    public NewsTextItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        // Items whose view type is 3001 are routed to this provider.
        return 3001;
    }

    @Override
    public int layout() {
        return R.layout.item_topic_detail_news3001;
    }


    //设置数据和图片正文有关
    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindNews(helper, item, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        handleClick(helper, item, position);
    }

    public void bindNews(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        NewsTextView newsTextView = helper.getView(R.id.view);

        // Registered before setData on every bind. The callback uses the bean handed to it by the
        // popup, so it does not depend on which item the recycled view showed before.
        newsTextView.setUnLikePopWindowListener(new NewsPopupController.ItemClickListener() {
            @Override
            public void onDetailClick(View view, NewTopBean4001.DatasBean newTopBean) {
                // The chosen bean is sent to the recommendation-keyword call, with an observer
                // built on the host activity.
                ApiRepository.getInstance().saveRecommendKeywords(newTopBean).subscribe(new NetGenericityObserver(activity) {
                    @Override
                    public void onSuccess(Object o, String message) {

                    }

                    @Override
                    public void onFail(int code, String message, NetResultBean netResultBean) {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
            }

            @Override
            public void onKeywordSelected(BaseQuickAdapter adapter, View view, int position, NewTopBean4001.DatasBean datasBean) {

            }
        });

        // The second argument is passed as false, as it stands; the view renders the bean itself.
        newsTextView.setData(item.getNewsData(), false);
    }

    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        super.onClick(helper, item, position);
        if (LoginUtils.isLoggedIn()) {
            // The topic flag decides the target. Topic items go to the topic screen by id; every
            // other item goes to the detail screen with its news type and id as strings.
            if (item.getNewsData().isZhuanti()) {
                ZhuanTiActivity.start(activity, "" + item.getNewsData().getNewsid());
            } else {
                NewsDetailActivity.start5(activity, "" + item.getNewsData().getNewstype(), "" + item.getNewsData().getNewsid());
            }

            //记录已读
            ReadHistoryBean historyBean = new ReadHistoryBean();
            // History entries are keyed by news id, which is the value the video provider's bind
            // looks up to choose the read colour.
            historyBean.setId(item.getNewsData().getNewsid());
            historyBean.setName(item.getNewsData().getTitle());
            // Type 1 is shared with the picture and video news providers.
            historyBean.setType(1);
            historyBean.setTime(System.currentTimeMillis());
            AppDataManager.getInstance().insertReadHistory(historyBean);
            // The row at the clicked position is rebound once the history entry exists.
            adapter.notifyItemChanged(position);
        }
    }

}
