/*
 * Binds a news row with title, publish time, thumbnail, an icon and a label, and opens a matching
 * detail screen on tap. Before placing the publish-time text, bindItem measures how many lines the
 * title wraps to. It then moves that TextView between two parents and re-anchors the divider under
 * whatever now sits lowest. Divider visibility also depends on the adapter's shared list: whether
 * this row is last, and the type of the next item. handleClick maps the news type to one of four
 * activities.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class ZhikuNewsItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {


    protected Activity activity;
    private final MultipleItemRvAdapter adapter;


    public ZhikuNewsItemProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        return 1041;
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
        return R.layout.item_search_list_1041;
    }

    public void bindItem(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        ConstraintLayout imgcon = helper.getView(R.id.ll_college_dianbo);
        View lines = helper.getView(R.id.item_search_list_1041_line);
        TextView desc_tv = helper.getView(R.id.item_search_list_1041_desc);
        LinearLayout desc_ll = helper.getView(R.id.item_search_list_1041_ll);
        TextView title_tv = helper.getView(R.id.item_search_list_1041_title);
        ImageView image = helper.getView(R.id.item_search_list_1041_image);

        title_tv.setText(Html.fromHtml(item.getNewsData().getTitle()));
        desc_tv.setText(item.getNewsData().getPublishedtimestr());
        TextPaint textPaint = title_tv.getPaint();
        // Text width is the screen width minus 158dp; for example, a 1080px screen at density 3
        // gives 1080 - 474 = 606px.
        int textContentWidth = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 158);
        // This layout is built only to count lines using the title's own paint; it is never drawn.
        StaticLayout staticLayout = new StaticLayout(title_tv.getText().toString(), textPaint, textContentWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // Short titles keep the description beside the image; long ones move it below the image
        ((ViewGroup) desc_tv.getParent()).removeView(desc_tv);
        // A recycled row may hold the text in either parent, and addView throws on a view that
        // still has one, so it has to be removed first. With one or two lines the text joins
        // desc_ll beside the image.
        if (staticLayout.getLineCount() < 3) {
            desc_ll.addView(desc_tv);
            // desc_ll gives the view LinearLayout params when it is added, which is why this cast
            // matches.
            LinearLayout.LayoutParams paramsto = (LinearLayout.LayoutParams) desc_tv.getLayoutParams();
            paramsto.width = LinearLayout.LayoutParams.MATCH_PARENT;
            desc_tv.setLayoutParams(paramsto);
            ConstraintLayout.LayoutParams paramsdesc_tv = (ConstraintLayout.LayoutParams) lines.getLayoutParams();
            paramsdesc_tv.topToBottom = R.id.item_search_list_1041_image;
            lines.setLayoutParams(paramsdesc_tv);
        } else {
            // With three or more lines the text sits under the image inside the ConstraintLayout.
            // Width 0 lets its constraints size it, and rightToRight 0 targets the parent.
            imgcon.addView(desc_tv);
            ConstraintLayout.LayoutParams paramsto = (ConstraintLayout.LayoutParams) desc_tv.getLayoutParams();
            paramsto.width = 0;
            paramsto.leftToLeft = R.id.item_search_list_1041_ll;
            paramsto.topToBottom = R.id.item_search_list_1041_image;
            paramsto.rightToRight = 0;
            desc_tv.setLayoutParams(paramsto);
            ConstraintLayout.LayoutParams paramsdesc_tv = (ConstraintLayout.LayoutParams) lines.getLayoutParams();
            // The divider then follows the moved text rather than the image.
            paramsdesc_tv.topToBottom = R.id.item_search_list_1041_desc;
            lines.setLayoutParams(paramsdesc_tv);
        }
        // Only the first image URL is loaded; a null or empty list sets the placeholder directly,
        // without calling Glide.
        if (item.getNewsData().getImgsurl() != null && item.getNewsData().getImgsurl().size() > 0)
            com.bumptech.glide.Glide.with(activity).load(item.getNewsData().getImgsurl().get(0)).asBitmap().placeholder(R.drawable.yujiazai_2)
                    .fallback(R.drawable.yujiazai_2).into(image);
        else image.setImageResource(R.drawable.yujiazai_2);
        // setGone with true makes the view visible, so the icon shows only for news types 7 and 8.
        helper.setGone(R.id.item_search_list_1041_icon, item.getNewsData().getType() == 7 || item.getNewsData().getType() == 8);
        if (item.getNewsData().getType() == 2 && !TextUtils.isEmpty(item.getNewsData().getLabel())) {
            helper.setText(R.id.item_search_list_1041_tips, item.getNewsData().getLabel());
            helper.setGone(R.id.item_search_list_1041_tips, true);
        } else {
            helper.setGone(R.id.item_search_list_1041_tips, false);
        }
        // Here the last row by layout position hides its divider with INVISIBLE. Other rows hide
        // it only when the next item's type is 1034. For example, in a 5-item list, position 4
        // hides it, and position 2 hides it only if item 3 has type 1034.
        if (helper.getLayoutPosition() == adapter.getData().size() - 1) {
            lines.setVisibility(View.INVISIBLE);
        } else {
            if (adapter.getData().size() > position + 1) {
                if (((ZhikuSecondListBean) adapter.getData().get(position + 1)).getType() == 1034) {
                    lines.setVisibility(View.INVISIBLE);
                } else {
                    lines.setVisibility(View.VISIBLE);
                }
            } else {
                lines.setVisibility(View.VISIBLE);
            }
        }
    }


    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        super.onClick(helper, data, position);
        if (LoginUtils.canClick()) {
            // The int type is concatenated into a string for the switch. Default shares the first
            // branch, so any type not listed opens NewsDetailActivity.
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
                    // Types 3 and 4 also send the type back as "newType"; for example, type 4
                    // becomes "4" and then the int 4.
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
                    // This is the only branch that sends no "viewfrom" extra.
                    Intent intent3 = new Intent(activity, ZhuanTiActivity.class);
                    intent3.putExtra("newsId", data.getNewsData().getNewsid());
                    activity.startActivity(intent3);
                    break;
            }
        }
    }

}
