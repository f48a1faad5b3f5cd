/*
 * A RelativeLayout item that inflates a member-benefit layout and shows a bean's title, summary
 * and icon. Its views are looked up once in the constructor and reused by every setData call.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.usercenter.UcenterMemRollData;

public class MemberInterestItemView extends RelativeLayout{
    private TextView titleView;
    private TextView summaryView;
    private ImageView tagView;
    public MemberInterestItemView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_vipinvio_imager, this, true);
        titleView = (TextView) findViewById(R.id.tv_vip_invio_title);
        summaryView = (TextView) findViewById(R.id.tv_vip_invio_summary);
        tagView = (ImageView) findViewById(R.id.iv_invio_tag);
    }
    public void setData(UcenterMemRollData.MemberInterestsBean data) {
        // A null bean keeps the previous content. The icon loads at high priority without Glide's
        // fade-in and is scaled with fitCenter.
        if (data != null) {
            titleView.setText(data.getTitle());
            summaryView.setText(data.getSummary());
            Glide.with(getContext())
                    .load(data.getIcon())
                    .dontAnimate()
                    .fitCenter()
                    .priority(Priority.HIGH)
                    .into(tagView);
        }
    }
}
