/*
 * Renders a priced e-book row with cover, title, description, price and struck-through original
 * price, and opens the e-book detail screen on tap for logged-in users. convert and onClick cast
 * each item to ZhikuSecondListBean and delegate to bindData and openDetail. No sizes are computed
 * here, so the layout alone decides the cover size.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.EBookDetailActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class EbookPriceItemProvider extends BaseItemProvider {

    private Activity activity;
    private ZhikuSecondListAdapter adapter;

    public EbookPriceItemProvider(Activity mActivity, ZhikuSecondListAdapter mAdapter) {
        this.activity = mActivity;
        this.adapter = mAdapter;
    }


    public void bindData(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        ZixunRadioImageView iv = helper.getView(R.id.zhiku_home_topic_image);
        // The placeholder shows while loading and the fallback when the URL is null; the load
        // follows the activity's lifecycle.
        com.bumptech.glide.Glide.with(activity).load(item.getEbookData().getImgurl()).placeholder(R.drawable.yujiazai_4).fallback(R.drawable.yujiazai_4).into(iv);
        helper.setText(R.id.tv_title, item.getEbookData().getTitle());
        helper.setText(R.id.tv_desc, item.getEbookData().getDesc());

        helper.setText(R.id.item_layout_10005_keshi, "\u00a5");
        helper.setText(R.id.item_layout_10005_jiage, item.getEbookData().getPrice().replace("\uffe5", ""));
        TextView yuanjia = helper.getView(R.id.item_layout_10005_yuanjia);
        yuanjia.setText(item.getEbookData().getOriginalPriceText());
        // setFlags replaces all paint flags with strike-through plus anti-aliasing.
        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        String price = item.getEbookData().getOriginalPriceText();
        if (price.equals(item.getEbookData().getPrice())){
            yuanjia.setVisibility(View.GONE);
        }else {
            yuanjia.setVisibility(View.VISIBLE);
        }
    }

    public void openDetail(BaseViewHolder holder, ZhikuSecondListBean item, int position) {
        super.onClick(holder, item, position);
        if (LoginUtils.isLogin()){
            // Opens by getBookId, and only after the base click handling and a login check.
            EBookDetailActivity.Launcher.start(activity, item.getEbookData().getBookId());
        }
    }

    @Override
    public int viewType() {
        return 10006;
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_home_ebook_10006;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindData(helper, (ZhikuSecondListBean) data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        openDetail(helper, (ZhikuSecondListBean) data, position);
    }
}
