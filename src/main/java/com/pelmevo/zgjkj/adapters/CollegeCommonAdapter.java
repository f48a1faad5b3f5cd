/*
 * Binds one college course entry into a list row. It loads the cover image with Glide, sets the
 * course name and the media-type icon, marks county courses with a corner label, and writes the
 * learning progress into the number text. BaseListAdapter calls convert for each row, and
 * getItemLayout returns the same layout for every entry.
 */
package com.pelmevo.zgjkj.adapters;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.college.CollegeOtherBean;
import com.pelmevo.zgjkj.utils.MediaTypeIconUtils;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

public class CollegeCommonAdapter extends BaseListAdapter<CollegeOtherBean.DatasBean> {

    public CollegeCommonAdapter(Context context, int layoutId) {
        super(context, layoutId);

    }

    @Override
    public void convert(CommonViewHolder holder, CollegeOtherBean.DatasBean data, int position) {
        ImageView coverImageView = (ImageView) holder.getConvertView().findViewById(R.id.iv_imageview);
        ImageView xyJbImageView = (ImageView) holder.getConvertView().findViewById(R.id.xy_type_jb);
        TextView hotTag = holder.getConvertView().findViewById(R.id.tv_title);
        TextView hotpx = holder.getConvertView().findViewById(R.id.tv_number);

        // The same drawable is shown while loading and when the image URL is null, so a row never
        // shows a previous row's cover.
        com.bumptech.glide.Glide.with(context).load(data.getImgurl()).placeholder(R.drawable.yujiazai_1).fallback(R.drawable.yujiazai_1)
                .centerCrop().dontAnimate().into(coverImageView);
        // The corner label only exists on ZixunRadioImageView. Setting an empty string when
        // countyFlag is not 1 clears a mark left by a recycled row.
        if (coverImageView instanceof ZixunRadioImageView) {
            if (data.getCountyFlag() == 1) {
                ((ZixunRadioImageView) coverImageView).setConorText(context.getString(R.string.county_conor_mark));
            } else {
                ((ZixunRadioImageView) coverImageView).setConorText("");
            }
        }
        hotTag.setText(data.getCourseName());
        MediaTypeIconUtils.setMediaIcon(xyJbImageView, data.getCourseType());
        // At 100 or more, only the learned label is shown, in grey. Otherwise the percentage is
        // appended and the row offers to continue, in blue; a progress of 40 gives "已学习40%  ·
        // 继续学习".
        if (data.getLearningProgress() >= 100) {
            hotpx.setText("已学习");
            hotpx.setTextColor(Color.parseColor("#FF999999"));
        } else {
            hotpx.setText("已学习" + data.getLearningProgress() + "%  ·  继续学习");
            hotpx.setTextColor(Color.parseColor("#FF0C95FF"));
        }

    }

    @Override
    public int getItemLayout(CollegeOtherBean.DatasBean data, int position) {
        return R.layout.item_college_common_type8;
    }



}
