/*
 * Shows a multi-image news item through a custom view. On a tap it opens either the topic page or
 * the news detail page, then records the item as read. bindPictures hands the item's news bean to
 * the view and registers a listener whose detail callback uploads recommendation keywords for the
 * bean it is given. handleClick writes a read-history entry to AppDataManager and asks the shared
 * adapter to rebind the tapped row. The Activity passed in is the context for both navigation and
 * the network observer.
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
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;
import com.pelmevo.zgjkj.weight.zixunitemview.NewsMorePictureView;

import io.reactivex.disposables.Disposable;

/**
 * Itemprovider——多图新闻-3002
 */

public class NewsMorePictureItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {

    private final Activity activity;
    private final ZhikuSecondListAdapter adapter;

    public NewsMorePictureItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        // Items whose view type is 3002 are routed to this provider.
        return 3002;
    }

    @Override
    public int layout() {
        return R.layout.item_topic_detail_news3002;
    }


    //设置数据和图片正文有关
    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindPictures(helper, item, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        handleClick(helper, item, position);
    }

    public void bindPictures(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        NewsMorePictureView newsMorePictureView = helper.getView(R.id.view);

        // The listener is registered again on every bind. Its callback works on the bean the popup
        // passes in, not on the item this row was bound with.
        newsMorePictureView.setUnLikePopWindowListener(new NewsPopupController.ItemClickListener() {
            @Override
            public void onDetailClick(View view, NewTopBean4001.DatasBean newTopBean) {
                // Sends the selected bean through the API repository's keyword call, and builds
                // the observer with the activity.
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
        // The view receives the whole news bean and renders the pictures and text from it.
        newsMorePictureView.setData(item.getNewsData());
    }

    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        super.onClick(helper, item, position);
        if (LoginUtils.isLoggedIn()) {
            // Topic items open the topic screen with only their id. Every other item opens the
            // news detail screen with its type and id, both turned into strings by concatenation.
            if (item.getNewsData().isZhuanti()) {
                ZhuanTiActivity.start(activity, "" + item.getNewsData().getNewsid());
            } else {
                NewsDetailActivity.start5(activity, "" + item.getNewsData().getNewstype(), "" + item.getNewsData().getNewsid());
            }
            //记录已读
            ReadHistoryBean historyBean = new ReadHistoryBean();
            // The entry is keyed by the news id and named with the title, so the same id can later
            // be found in the history.
            historyBean.setId(item.getNewsData().getNewsid());
            historyBean.setName(item.getNewsData().getTitle());
            // Type 1 is the value that the text and video news providers also write for their
            // entries.
            historyBean.setType(1);
            // The entry is stamped with the current wall-clock time in milliseconds.
            historyBean.setTime(System.currentTimeMillis());
            AppDataManager.getInstance().insertReadHistory(historyBean);
            // The row at the clicked position is rebound after the entry is stored, so a view that
            // styles read items can redraw itself.
            adapter.notifyItemChanged(position);
        }
    }
}
