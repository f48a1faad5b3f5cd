/*
 * Renders news rows of view type 3000 through a NewsSinglePictureView1 and handles taps on them.
 * render installs a popup listener on the view and then binds the row's news data. handleClick
 * opens either ZhuanTiActivity or NewsDetailActivity, depending on the news item's zhuanti flag.
 * It then saves a read-history entry and rebinds the row through the shared adapter.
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
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.ReadHistoryBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.nohttp.net4001.NewsSinglePictureView1;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.weight.tuijianpopwindow.NewsPopupController;

public class TopicNewsItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {

    /**
     * Used after a tap to rebind the clicked row once its read history is saved.
     */
    private final ZhikuSecondListAdapter adapter;
    private final Activity activity;

    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        render(helper, data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        handleClick(helper, data, position);
    }

    public TopicNewsItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void render(BaseViewHolder helper, ZhikuSecondListBean item, int position) {

        NewsSinglePictureView1 view = (NewsSinglePictureView1) helper.getView(R.id.view);

        // The listener is replaced on every bind, so the popup on a recycled view acts on this
        // row's data.
        view.setUnLikePopWindowListener(new NewsPopupController.ItemClickListener() {
            @Override
            public void onDetailClick(View view, NewTopBean4001.DatasBean datasBean) {

                // Sends the chosen item to saveRecommendKeywords. Every callback is empty, so
                // neither success nor failure is visible to the user.
                ApiRepository.getInstance().saveRecommendKeywords(datasBean).subscribe(new NetGenericityObserver(activity) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onSuccess(Object successData, String msg) {
                    }

                    @Override
                    public void onFail(int errCode, String msg, NetResultBean resultBean) {

                    }
                });
            }

            // Selecting a keyword in the popup does nothing in this provider.
            @Override
            public void onKeywordSelected(BaseQuickAdapter adapter, View view, int position, NewTopBean4001.DatasBean datasBean) {

            }


        });

            view.bindData(item.getNewsData(), false);

    }

    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        super.onClick(helper, data, position);

        // Taps rejected by canClick skip both navigation and the history write.
        if (LoginUtils.canClick()) {
            // The zhuanti flag picks the target screen. The numeric ids and type are turned into
            // strings by appending "".
            if (data.getNewsData().isZhuanti()) {
                ZhuanTiActivity.start(activity, data.getNewsData().getNewsid() + "");
            } else {
                NewsDetailActivity.start5(activity, data.getNewsData().getNewstype() + "", data.getNewsData().getNewsid() + "");
            }
           // 记录阅读历史
            ReadHistoryBean history = new ReadHistoryBean();
            // The entry stores the news id, its title, type 1 and the current epoch time in
            // milliseconds.
            history.setId(data.getNewsData().getNewsid());
            history.setName(data.getNewsData().getTitle());
            history.setType(1);
            history.setTime(System.currentTimeMillis());
            AppDataManager.getInstance().insertReadHistory(history);
            // Rebinds the clicked row after the history entry is stored.
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public int layout() {
        return R.layout.item_topic_detail_news3000;
    }

    @Override
    public int viewType() {
        // Rows with this view type use the item_topic_detail_news3000 layout, which must contain
        // the NewsSinglePictureView1 with id view.
        return 3000;
    }

}
