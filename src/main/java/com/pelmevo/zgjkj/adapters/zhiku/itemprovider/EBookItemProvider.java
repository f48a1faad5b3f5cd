/*
 * Shows an e-book cover and title as a grid cell in the multi-type list, and opens the book's
 * detail screen when the cell is tapped. The constructor derives one cover size from the screen
 * width, and bindEbook applies it to each row. handleClick opens the detail screen only for
 * logged-in users, and first closes the host activity if it is the reader.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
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

/**
 * Itemprovider——电子书2-10004
 */

public class EBookItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;
    int columnWidth = 0;
    int imageHeight = 0;

    public EBookItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;

        // Screen width minus 90dp of spacing, split into three columns. For example, 1080px at
        // density 3 gives (1080 - 270) / 3 = 270.
        columnWidth = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 90f)) / 3;
        // Covers keep a 96:135 portrait ratio: 270 * 135 / 96 = 379 after integer division.
        imageHeight = columnWidth * 135 / 96;
    }

    @Override
    public int viewType() {
        // Items whose view type is 10004 are routed to this provider.
        return 10004;
    }

    @Override
    public int layout() {
        return R.layout.item_xueyuan_honme_ebookitem_10004;
    }


    //设置数据和图片正文有关
    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindEbook(helper, item, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        handleClick(helper, item, position);
    }

    public void bindEbook(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        ZixunRadioImageView zhiku_home_topic_image = helper.getView(R.id.zhiku_home_topic_image);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) zhiku_home_topic_image.getLayoutParams();
        // The precomputed cover height overrides the layout's height on every bind, so all covers
        // share one size.
        params.height = imageHeight;
        zhiku_home_topic_image.setLayoutParams(params);
        // The cover comes from the e-book data, not the course data, with the same placeholder and
        // fallback as the other grid cells.
        Glide.with(activity).load(item.getEbookData().getImgurl()).placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1).into(zhiku_home_topic_image);


        //标题
        helper.setText(R.id.zhiku_home_topic_title, item.getEbookData().getTitle());
    }

    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        super.onClick(helper, item, position);
        if (LoginUtils.isLoggedIn()) {
            // When the list sits inside the reader activity, the reader is finished before the
            // detail screen starts, so pressing back does not return to the reader.
            if (activity instanceof FBReader) {
                activity.finish();
            }
            EBookDetailActivity.Launcher.start(activity, item.getEbookData().getBookId());
        }
    }

}
