/*
 * Binds a video document row with name, read count and cover image, and opens VideoActivity on
 * tap. bindItem measures how far the name wraps to decide where the read-count text goes. It moves
 * that text between a LinearLayout beside the cover and the ConstraintLayout below it, then
 * re-anchors the divider to match. The divider also depends on the type of the next item in the
 * adapter's shared list.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.wk.VideoActivity;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

public class ZhikuVideoItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {


    protected Activity activity;
    /**
     * Its data list is read during binding to check the following item.
     */
    private MultipleItemRvAdapter adapter;


    public ZhikuVideoItemProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public int viewType() {
        return 1039;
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
        return R.layout.item_search_list_1039;
    }

    public void bindItem(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        ConstraintLayout imgcon = helper.getView(R.id.ll_college_dianbo);
        View lines = helper.getView(R.id.item_search_list_1039_line);
        TextView desc_tv = helper.getView(R.id.item_search_list_1039_desc);
        LinearLayout desc_ll = helper.getView(R.id.item_search_list_1039_ll);
        TextView title_tv = helper.getView(R.id.item_search_list_1039_title);
        ImageView image = helper.getView(R.id.item_search_list_1039_image);

        title_tv.setText(Html.fromHtml(item.getDocData().getName()));
        desc_tv.setText(item.getDocData().getReadCount());
        TextPaint textPaint = title_tv.getPaint();
        // Text width is the screen width minus 158dp; at 1080px and density 3 that is 1080 - 474 =
        // 606px.
        int textContentWidth = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dpToPx(activity, 158);
        // Only the line count of this layout is used, measured with the title's own paint; it is
        // never drawn.
        StaticLayout staticLayout = new StaticLayout(title_tv.getText().toString(), textPaint, textContentWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // Short titles keep the description beside the image; long ones move it below the image
        ((ViewGroup) desc_tv.getParent()).removeView(desc_tv);
        // The text is removed first because a recycled row may hold it in either parent, and
        // addView throws on a view that still has one. One or two lines keep it in desc_ll at full
        // width, with the divider under the cover.
        if (staticLayout.getLineCount() < 3) {
            desc_ll.addView(desc_tv);
            // After addView the params belong to the new parent's type, which this cast relies on.
            LinearLayout.LayoutParams paramsto = (LinearLayout.LayoutParams) desc_tv.getLayoutParams();
            paramsto.width = LinearLayout.LayoutParams.MATCH_PARENT;
            desc_tv.setLayoutParams(paramsto);
            ConstraintLayout.LayoutParams paramsdesc_tv = (ConstraintLayout.LayoutParams) lines.getLayoutParams();
            paramsdesc_tv.topToBottom = R.id.item_search_list_1039_image;
            lines.setLayoutParams(paramsdesc_tv);
        } else {
            // Three or more lines place the text under the cover, starting at the cover's right
            // edge. Width 0 lets the constraints size it, and rightToRight 0 targets the parent.
            imgcon.addView(desc_tv);
            ConstraintLayout.LayoutParams paramsto = (ConstraintLayout.LayoutParams) desc_tv.getLayoutParams();
            paramsto.width = 0;
            paramsto.leftToRight = R.id.item_search_list_1039_image;
            paramsto.topToBottom = R.id.item_search_list_1039_image;
            paramsto.rightToRight = 0;
            desc_tv.setLayoutParams(paramsto);

            // The divider then follows the moved text rather than the cover, so it stays below the
            // lowest element.
            ConstraintLayout.LayoutParams paramsdesc_tv = (ConstraintLayout.LayoutParams) lines.getLayoutParams();
            paramsdesc_tv.topToBottom = R.id.item_search_list_1039_desc;
            lines.setLayoutParams(paramsdesc_tv);
        }
        // Glide shows the placeholder while the image loads, and the fallback drawable when the
        // URL is null.
        com.bumptech.glide.Glide.with(activity).load(item.getDocData().getImageUrl()).asBitmap().placeholder(R.drawable.yujiazai_1)
                .fallback(R.drawable.yujiazai_1).into(image);
        // The divider is hidden when the next item has type 1034. The last item always shows it.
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

    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        // The base onClick runs before the login check, whatever that check returns.
        super.onClick(helper, data, position);
        if (LoginUtils.canClick()) {
            Intent intent = new Intent();
            intent.setClass(activity, VideoActivity.class);
            // The doc id string is parsed to an int for the "videoid" extra, the same key the
            // document rows use for their video branch.
            intent.putExtra("videoid", Integer.parseInt(data.getDocData().getDocId()));
            activity.startActivity(intent);
        }
    }
}
