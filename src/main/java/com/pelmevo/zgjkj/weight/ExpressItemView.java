/*
 * Shows one tracking entry of a shipment. The constructor inflates item_express into the view
 * itself and caches its children. bind then fills the date, time, message and status icon from a
 * LogisticsInfoBean. Messages containing 派件 become linkified text, and clicking a link posts a
 * CallPhone event on the EventBus carrying the clicked view's tag. After the next layout pass, the
 * divider's minimum height follows the item's own height.
 */
package com.pelmevo.zgjkj.weight;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.LogisticsBean;
import com.pelmevo.zgjkj.eventbusclick.CallPhone;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.weight.link.LinkUtils;

public class ExpressItemView extends RelativeLayout {
    private Context context;

    private TextView infoView;
    private TextView yearView;
    private TextView timeView;
    private View dividerView;
    private ImageView statusIcon;

    public ExpressItemView(Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.item_express, this);
        this.context = getContext();

        yearView = (TextView) findViewById(R.id.tv_year);
        timeView = (TextView) findViewById(R.id.tv_time);
        statusIcon = (ImageView) findViewById(R.id.iv_states);
        infoView = (TextView) findViewById(R.id.tv_logistics_info);
        dividerView = findViewById(R.id.view);
    }

    public void bind(LogisticsBean.DatasBean.LogisticsInfoBean infoBean, int status, int position) {
        yearView.setText(DateUtils.formatTime(infoBean.getAcceptTime(), "yyyy-MM-dd"));
        timeView.setText(DateUtils.formatTime(infoBean.getAcceptTime(), "HH:mm"));
        // Linked text needs the LinkMovementMethod set below; without it the spans render but
        // clicks do nothing.
        if(infoBean.getAcceptStation().contains("派件") ) {
            infoView.setText(LinkUtils.linkify(infoBean.getAcceptStation(), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads whatever tag LinkUtils attached to the clicked view; the cast requires
                    // it to be a String.
                    com.ypy.eventbus.EventBus.getDefault().post(new CallPhone("CALLPHONELOGISTICS", (String) v.getTag()));
                }
            }));
            infoView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            infoView.setText(infoBean.getAcceptStation());
        }
        // Status 3 or a message containing 签收 selects the signed icons. Position 0 gets its own
        // head icon, and every other position gets the same middle icon in both branches.
        if(status == 3 || infoBean.getAcceptStation().contains("签收")) {
            if(position == 0) {
                statusIcon.setBackgroundResource(R.drawable.icon_wl_3yqs);
            }else {
                statusIcon.setBackgroundResource(R.drawable.icon_wl_2yjs);
            }
        }else {
            if(position == 0) {
                statusIcon.setBackgroundResource(R.drawable.icon_wl_1dqx);
            }else {
                statusIcon.setBackgroundResource(R.drawable.icon_wl_2yjs);
            }
        }
        // Height is only known after layout, so the listener waits for it and removes itself on
        // first run, making it fire once per bind.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = getHeight();
                // The divider stretches to the item height less 17 dp; e.g. with 17 dp converting
                // to 34 px, a 100 px item gives a 66 px minimum.
                dividerView.setMinimumHeight(height- DeviceInfo.dpToPx(getContext(),17.0F));
            }
        });
    }
}
