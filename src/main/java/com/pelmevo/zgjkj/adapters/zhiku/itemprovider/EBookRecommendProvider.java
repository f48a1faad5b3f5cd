/*
 * Binds, and handles taps on, a recommended e-book row: a tip, title and description, an optional
 * user row, and an icon chosen from the item's detail type. convert and onClick cast the row to
 * ZhikuSecondListBean and pass it to bindEBook and handleClick, which read every value from
 * getRecommendData(). It fills the same view ids as RecommendUserCardProvider. Unlike that
 * provider, it shows a file-type icon instead of a downloaded image and opens the e-book detail
 * page on tap.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.EBookDetailActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.FileTypeIconUtils;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.weight.CustomHeader;

public class EBookRecommendProvider extends BaseItemProvider {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    public EBookRecommendProvider(final Activity activity,ZhikuSecondListAdapter adapter){
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        return 1073;
    }

    @Override
    public int layout() {
        return R.layout.item_layout_1073;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        bindEBook(baseViewHolder, (ZhikuSecondListBean) o, i);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        handleClick(helper, (ZhikuSecondListBean) data, position);
    }

    public void bindEBook(BaseViewHolder holder, ZhikuSecondListBean webModuleResponseBean, int position) {
        holder.setText(R.id.item_layout_1072_recommendTip, webModuleResponseBean.getRecommendData().getRecommendTip());
        holder.setText(R.id.item_layout_1072_title, webModuleResponseBean.getRecommendData().getTitle());
        holder.setText(R.id.item_layout_1072_desc, webModuleResponseBean.getRecommendData().getDesc());

        // TextUtils.isEmpty treats a null or empty memcard alike, and the user row is then set
        // GONE. Otherwise the header image and nickname are filled and the row is shown again,
        // which a recycled row that was hidden needs.
        if (TextUtils.isEmpty(webModuleResponseBean.getRecommendData().getUserMemcard())) {
            holder.setGone(R.id.item_layout_1072_user_ll, false);
        } else {
            CustomHeader item_layout_1072_headerimg = holder.getView(R.id.item_layout_1072_headerimg);
            item_layout_1072_headerimg.loadImages(webModuleResponseBean.getRecommendData().getUserIcon(), "");
            holder.setText(R.id.item_layout_1072_nickname, webModuleResponseBean.getRecommendData().getUserName());
            holder.setGone(R.id.item_layout_1072_user_ll, true);
        }
        ImageView item_layout_1072_image = (ImageView) holder.getView(R.id.item_layout_1072_image);
        FileTypeIconUtils.setFileIcon(item_layout_1072_image, webModuleResponseBean.getRecommendData().getDetailType(), 0);
    }

    /**
     * super.onClick runs first. The detail page opens with the recommendation id only for a
     * logged-in user; otherwise nothing further happens here.
     */
    public void handleClick(BaseViewHolder holder, ZhikuSecondListBean webModuleResponseBean, int position) {
        super.onClick(holder, webModuleResponseBean, position);
        if (LoginUtils.isLogin()) {
            int eBookId = webModuleResponseBean.getRecommendData().getRecommendId();
            EBookDetailActivity.Launcher.start(activity, eBookId);
        }

    }
}
