/*
 * Binds a text-only news row with title and publish time, and opens a detail screen on tap.
 * convert() and onClick() forward to bindItem and handleClick. bindItem reads the adapter's shared
 * list to decide on the divider, and handleClick picks the activity from the news type.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ZhuanTiActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;

public class ZhikuNewsSimpleItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {


    protected Activity activity;
    /**
     * Read during binding to look at the item after this one.
     */
    private final MultipleItemRvAdapter adapter;

    public ZhikuNewsSimpleItemProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        return 1042;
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
        return R.layout.item_search_list_1042;
    }

    public void bindItem(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        // Html.fromHtml renders markup in the title instead of showing the raw tags.
        helper.setText(R.id.item_search_list_1042_title, Html.fromHtml(item.getNewsData().getTitle()));
        helper.setText(R.id.item_search_list_1042_desc, item.getNewsData().getPublishedtimestr());
        // The divider is hidden when the next item has type 1034. The last item always shows it.
        if (adapter.getData().size() > position + 1) {
            if (((ZhikuSecondListBean) adapter.getData().get(position + 1)).getType() == 1034) {
                // setVisible(false) makes the divider INVISIBLE, so the row keeps its height.
                helper.setVisible(R.id.item_search_list_1042_line, false);
            } else {
                helper.setVisible(R.id.item_search_list_1042_line, true);
            }
        } else {
            helper.setVisible(R.id.item_search_list_1042_line, true);
        }
    }

    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        // The base provider's onClick runs before the login check, so it is reached even when the
        // tap opens nothing.
        super.onClick(helper, data, position);
        if (LoginUtils.canClick()) {
            // The int type is concatenated into a string for the switch. Default falls into the
            // first branch, so any unlisted type opens NewsDetailActivity with only "viewfrom" and
            // "newsId".
            String type = data.getNewsData().getType() + "";
            switch (type) {
                case "1":
                case "5":
                case "6":
                default:
                    Intent intent1 = new Intent(activity, NewsDetailActivity.class);
                    intent1.putExtra("viewfrom", "column_search");
                    intent1.putExtra("newsId", data.getNewsData().getNewsid());
                    activity.startActivity(intent1);
                    break;
                // Type 2 opens the photo detail screen; 3 and 4 open the news detail with
                // "newType" added; 7 and 8 open the short-video screen; 9 opens ZhuanTiActivity.
                case "2":
                    Intent intent = new Intent(activity, NewsPhotosDetailActivity.class);
                    intent.putExtra("viewfrom", "column_search");
                    intent.putExtra("newsId", data.getNewsData().getNewsid());
                    activity.startActivity(intent);
                    break;
                case "3":
                case "4":
                    Intent intent2 = new Intent(activity, NewsDetailActivity.class);
                    intent2.putExtra("viewfrom", "column_search");
                    intent2.putExtra("newsId", data.getNewsData().getNewsid());
                    // Integer.valueOf cannot fail here, because type can only be "3" or "4" in
                    // this branch.
                    intent2.putExtra("newType", Integer.valueOf(type).intValue());
                    activity.startActivity(intent2);
                    break;
                case "7":
                case "8":
                    Intent intent4 = new Intent(activity, ShortVideoDetailsActivity.class);
                    intent4.putExtra("viewfrom", "column_search");
                    intent4.putExtra("newsId", data.getNewsData().getNewsid());
                    activity.startActivity(intent4);
                    break;
                case "9":
                    // This branch alone omits the "viewfrom" extra.
                    Intent intent3 = new Intent(activity, ZhuanTiActivity.class);
                    intent3.putExtra("newsId", data.getNewsData().getNewsid());
                    activity.startActivity(intent3);
                    break;
            }
        }
    }

}
