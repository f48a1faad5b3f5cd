/*
 * Binds system messages. The message type decides whether an image and detail line appear, and the
 * title decides the style of the content text. The content and a formatted time are always set.
 * For image messages, the view's height is derived from the w and h query parameters in the image
 * URL, so the picture keeps its aspect ratio at the full available width before Glide loads it.
 */
package com.pelmevo.zgjkj.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.MsgSystemInfo;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.weight.SelecetableTextView;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter {
    private Activity activity;
    private int imageWidth = 0;

    public SystemMessageAdapter(Activity activity,@Nullable List<MsgSystemInfo.SystemBean> data) {
        super(R.layout.layout_msg_system, data);
        this.activity = activity;
        // Available image width in pixels, e.g. 1080 - 162 = 918 on a 1080px screen where 54dp is
        // 162px.
        imageWidth = DeviceInfo.getInstance(activity).getScreenWidth() - DeviceInfo.dpToPx(activity,54.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMessage(helper, (MsgSystemInfo.SystemBean) item);
    }

    protected void bindMessage(BaseViewHolder helper, MsgSystemInfo.SystemBean data) {
        // Type 0 hides the image and detail, and type 1 shows them. Other values change neither,
        // so those views keep the reused row's state.
        if(data.getType() == 0){
            helper.setGone(R.id.iv_sys_image,false);
            helper.setGone(R.id.tv_sys_detail,false);
        }else if(data.getType() == 1){
            helper.setVisible(R.id.iv_sys_image,true);
            helper.setVisible(R.id.tv_sys_detail,true);
            try{
                // A null image URL or a missing w or h parameter throws here, and the empty catch
                // leaves the height unchanged.
                float image_w =  Float.parseFloat(Uri.parse(data.getImage()).getQueryParameter("w"));
                float image_h =  Float.parseFloat(Uri.parse(data.getImage()).getQueryParameter("h"));
                // A zero width or height skips resizing, which also avoids dividing by zero below.
                if(image_w != 0 && image_h != 0){
                    ImageView imageView = (ImageView) helper.getView(R.id.iv_sys_image);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    // Scales the height to the fixed width, e.g. w=600 and h=400 at width 918 give
                    // 918 / 600 * 400 = 612.
                    linearParams.height = (int)(imageWidth/image_w*image_h);
                    imageView.setLayoutParams(linearParams);
                }
            }catch (Exception e){

            }
            Glide.with(activity)
                    .load(data.getImage())
                    .placeholder(R.drawable.loading_img_bg)
                    .priority(Priority.HIGH)
                    .into((ImageView)helper.getView(R.id.iv_sys_image));
        }


        // Without a title, the title view is hidden and the content gets the darker #222222 color
        // at size 15. With a title, the title view is shown and the content turns grey #999999 at
        // size 13.
        if(TextUtils.isEmpty(data.getTitle())){
            helper.setGone(R.id.tv_sys_title,false);
            helper.setText(R.id.tv_sys_title,data.getTitle());
            SelecetableTextView selecetableTextView = (SelecetableTextView)helper.getView(R.id.tv_sys_content);
            selecetableTextView.setTextColor(Color.parseColor("#222222"));
            selecetableTextView.setTextSize(15);
        }else{
            helper.setVisible(R.id.tv_sys_title,true);
            helper.setText(R.id.tv_sys_title,data.getTitle());
            SelecetableTextView selecetableTextView = (SelecetableTextView)helper.getView(R.id.tv_sys_content);
            selecetableTextView.setTextColor(Color.parseColor("#999999"));
            selecetableTextView.setTextSize(13);
        }
        helper.setText(R.id.tv_sys_content,data.getContent());
        helper.setText(R.id.tv_sys_time, DateUtils.formatSmartTime(data.getCtime()));
    }
}
