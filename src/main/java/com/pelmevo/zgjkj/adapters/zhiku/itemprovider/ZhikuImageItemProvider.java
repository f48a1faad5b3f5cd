/*
 * Binds a document row with title, read count, summary and a file-type icon, and opens the
 * document when it is tapped. convert() and onClick() from the adapter forward to the public
 * bindItem and handleClick. The bind step reads the adapter's shared data list to decide whether
 * to show the divider below the row.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.activitys.wk.librarybrowse.ImagePagerActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.FileTypeIconUtils;
import com.pelmevo.zgjkj.utils.LoginUtils;

public class ZhikuImageItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {


    protected Activity activity;
    private MultipleItemRvAdapter adapter;


    public ZhikuImageItemProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }


    @Override
    public int viewType() {
        return 1040;
    }


    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        bindItem(helper, item, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        handleClick(helper, data, position);
    }


    @Override
    public int layout() {
        return R.layout.item_search_list_1040;
    }

    public void bindItem(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        // Html.fromHtml renders any markup in the name and summary instead of showing the raw
        // tags.
        helper.setText(R.id.item_search_list_1040_title, Html.fromHtml(item.getDocData().getName()));
        helper.setText(R.id.item_search_list_1040_desc, item.getDocData().getReadCount());
        helper.setText(R.id.item_search_list_1040_summary, Html.fromHtml(item.getDocData().getDesc()));
        FileTypeIconUtils.setFileIcon((ImageView) helper.getView(R.id.item_search_list_1040_image), item.getDocData().getDocformat(), 0);
        // The divider is hidden when the next item has type 1034. The last item always shows it.
        if (adapter.getData().size() > position + 1) {
            if (((ZhikuSecondListBean) adapter.getData().get(position + 1)).getType() == 1034) {
                // setVisible(false) leaves the divider INVISIBLE, so the row keeps its height.
                helper.setVisible(R.id.item_search_list_1040_lines, false);
            } else {
                helper.setVisible(R.id.item_search_list_1040_lines, true);
            }
        } else {
            helper.setVisible(R.id.item_search_list_1040_lines, true);
        }
    }

    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        super.onClick(helper, data, position);
        // Documents are gated by LoginUtils.canClickDocument(), not the canClick() check used by
        // the news and video rows.
        if (LoginUtils.canClickDocument()) {
            Intent intent = new Intent();

            // The id starts at 0 and stays 0 when the doc id string cannot be parsed as an int, so
            // the next screen still receives an extra.
            int id = 0;
            try {
                id = Integer.parseInt(data.getDocData().getDocId());
            } catch (Exception e) {
            }
            // Format index 5 routes to VideoActivity under the "videoid" key; any other format
            // goes to ImagePagerActivity under "docid". Both screens receive the same parsed id.
            if (FileTypeIconUtils.getFileTypeIndex(data.getDocData().getDocformat()) == 5) {
                intent.putExtra("videoid", id);
                intent.setClass(activity, VideoActivity.class);
            } else {
                intent.putExtra("docid", id);
                intent.setClass(activity, ImagePagerActivity.class);
            }
            activity.startActivity(intent);
        }
    }

}
