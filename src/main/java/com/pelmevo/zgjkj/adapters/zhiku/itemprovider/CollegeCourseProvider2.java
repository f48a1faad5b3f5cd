/*
 * Binds a course row (view type 1018, item_single_img_college) from getCourseData(): the name, the
 * paid-count text, the cover image and a title color that marks courses with hear history. convert
 * casts the item and calls bindCourse. When getCourseData() is null, nothing in the row is set.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class CollegeCourseProvider2 extends BaseItemProvider {

    protected Activity activity;

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindCourse(helper, (ZhikuSecondListBean) data, position);
    }

    public CollegeCourseProvider2(Activity activity) {
        this.activity = activity;
    }

    public void bindCourse(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        if (item.getCourseData() != null) {
            // Both the course name and the pay-number text pass through Html.fromHtml, so markup
            // in them is rendered rather than shown as raw tags.
            helper.setText(R.id.titel_text_news, Html.fromHtml(item.getCourseData().getCourseName()));
            helper.setText(R.id.text_news_from, Html.fromHtml(item.getCourseData().getPayNumberText()));
            ImageView imageView = helper.getView(R.id.single_text_img);
            // Corner text is set only for countyFlag 1, and only when the layout supplies a
            // ZixunRadioImageView. Otherwise it is cleared.
            if (imageView instanceof ZixunRadioImageView) {
                ((ZixunRadioImageView) imageView).setConorText(item.getCourseData().getCountyFlag() == 1 ? activity.getString(R.string.county_conor_mark) : "");
            }
            // Glide shows yujiazai_1 while loading and as the fallback when the URL is null.
            // centerCrop fills the view, and HIGH priority moves this load ahead of
            // normal-priority requests.
            com.bumptech.glide.Glide.with(activity)
                    .load(item.getCourseData().getImgurl())
                    .placeholder(R.drawable.yujiazai_1)
                    .fallback(R.drawable.yujiazai_1)
                    .centerCrop()
                    .priority(com.bumptech.glide.Priority.HIGH)
                    .into(imageView);

            // Hear history is looked up by the course id here, not by a news id. A match gives the
            // dimmed title color, otherwise the default.
            if (AppDataManager.getInstance().hasHearHistoryById(item.getCourseData().getCourseId())) {
                helper.setTextColor(R.id.titel_text_news, Color.parseColor("#8A8B8D"));
            } else {
                helper.setTextColor(R.id.titel_text_news, Color.parseColor("#FF222222"));
            }
        }

    }


    @Override
    public int viewType() {
        return 1018;
    }

    @Override
    public int layout() {
        return R.layout.item_single_img_college;
    }

}
