/*
 * Binds a member row showing a user name and avatar, and opens the user center for that member
 * when the user area is tapped. Unlike its sibling providers it overrides no onClick; the tap
 * handler is a listener set on the inner user layout during each bind. convert delegates to
 * bindView, which also reads the adapter's total item count to set the description's visibility.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;

/**
 * <p>
 * 1095
 * </p>
 *
 */
public class ClassmateItemProvider extends BaseItemProvider<ZhikuSecondListBean,BaseViewHolder> {
    private Activity activity;
    private ZhikuSecondListAdapter adapter;

    public ClassmateItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity =activity;
        this.adapter =adapter;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void convert(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        bindView(helper, data, position);
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void bindView(BaseViewHolder holder, ZhikuSecondListBean data, int position) {

        // Visibility comes from the size of the whole adapter list, not from this bean: one
        // argument for more than one item, the other for zero or one. Each bind sets it
        // explicitly, so a recycled row never keeps the old state.
        if (adapter.getData().size() >1){
            holder.setGone(R.id.tongxue_1095_desc,true);
        } else {
            holder.setGone(R.id.tongxue_1095_desc,false);
        }

         holder.setText(R.id.tongxue_1095_name, data.getSubAccountData().getUserName());
        ImageView iv = (ImageView) holder.getView(R.id.customheader);
        // Clearing any pending Glide request and resetting to the default avatar first stops a
        // recycled view from showing the previous row's picture, or from having an old load finish
        // into it.
        com.bumptech.glide.Glide.clear(iv);
        iv.setImageResource(R.drawable.me_icon_zzhgl_cygl_touxiang);

        // With an empty URL no load starts and the default avatar stays; with a URL, the same
        // drawable covers both loading and failure.
        if (!TextUtils.isEmpty(data.getSubAccountData().getHeadImgUrl())) {
            com.bumptech.glide.Glide.with(activity)
                    .load(data.getSubAccountData().getHeadImgUrl())
                    .error(R.drawable.me_icon_zzhgl_cygl_touxiang)
                    .placeholder(R.drawable.me_icon_zzhgl_cygl_touxiang)
                    .fitCenter()
                    .into(iv);
        }

        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.tognxue_1095_user_layout);

        // A new listener replaces the old one on every bind, so the bean it captures is always the
        // one for the current row.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginUtils.checkLogin()) {
                    return;
                }
                // The member card string is passed to UserCenterActivity under the extra key
                // memCard, only after the login check passes.
                String memCard = data.getSubAccountData().getMemcard();
                Intent intent = new Intent(activity, UserCenterActivity.class);
                intent.putExtra("memCard", memCard);
                activity.startActivity(intent);
            }
        });
    }



    @Override
    public int layout() {
        return R.layout.item_tongxue_1095;
    }

    @Override
    public int viewType() {
        return 1095;
    }
}
