/*
 * Renders an e-book cover and title in a three-column grid and opens the e-book detail screen on
 * tap for logged-in users. convert and onClick cast the item to ZhikuSecondListBean and delegate
 * to bindData and openDetail. The cover height is computed once in the constructor.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.EBookDetailActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import org.geometerplus.android.fbreader.FBReader;

public class EbookItemProvider extends BaseItemProvider {

    private Activity activity;
    private ZhikuSecondListAdapter adapter;

    int cellWidth = 0;
    int cellHeight = 0;

    public EbookItemProvider(Activity mActivity, ZhikuSecondListAdapter mAdapter) {
        this.activity = mActivity;
        this.adapter = mAdapter;

        // Three cells share the screen width minus 90dp. Example: 1080px at density 3 loses 270px,
        // giving 810 / 3 = 270px per cell.
        cellWidth = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 30 * 3)) / 3;
        // A 96:135 portrait ratio with truncation: 270 * 135 / 96 = 379px.
        cellHeight = cellWidth * 135 / 96;
    }

    public void bindData(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        ZixunRadioImageView iv = helper.getView(R.id.zhiku_home_topic_image);

        // The cast requires the cover's parent in this layout to be a LinearLayout; only the
        // height is forced.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
        params.height = cellHeight;
        iv.setLayoutParams(params);
        com.bumptech.glide.Glide.with(activity).load(item.getEbookData().getImgurl()).placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into(iv);
        helper.setText(R.id.zhiku_home_topic_title, item.getEbookData().getTitle());
    }

    public void openDetail(BaseViewHolder holder, ZhikuSecondListBean item, int position) {
        super.onClick(holder, item, position);
        if (LoginUtils.isLogin()) {
            // When the host screen is FBReader it is finished before the detail screen starts, so
            // the reader is not left beneath it.
            if (activity instanceof FBReader) {
                activity.finish();
            }

            // Opens by the e-book's getId value.
            EBookDetailActivity.Launcher.start(activity, item.getEbookData().getId());
        }
    }

    @Override
    public int viewType() {
        // The adapter must assign this type to e-book cover items so that convert and onClick
        // receive them.
        return 100004;
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_honme_ebookitem_10004;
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
