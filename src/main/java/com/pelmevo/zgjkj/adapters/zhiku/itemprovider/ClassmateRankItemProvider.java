/*
 * Renders and handles taps for classmate ranking rows of view type 1096. Each row shows a name, an
 * avatar, online time in hours, and a medal for the first three positions. convert and onClick
 * pass to render and handleClick. A tap opens UserCenterActivity with the row's memcard. The
 * Activity is the Glide and launch context.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.adapters.zhiku.ZhikuSecondListAdapter;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.LoginUtils;

//1096
public class ClassmateRankItemProvider extends BaseItemProvider<ZhikuSecondListBean, BaseViewHolder> {

    private ZhikuSecondListAdapter adapter;
    private Activity activity;

    /**
     * This declares API 17 (JELLY_BEAN_MR1) as the minimum, so lint checks callers. render carries
     * the same annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void convert(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        render(helper, data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        handleClick(helper, data, position);
    }

    public ClassmateRankItemProvider(Activity activity, ZhikuSecondListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void render(BaseViewHolder helper, ZhikuSecondListBean item, int position) {


        helper.setText(R.id.tongxue_1096_name,item.getSubAccountData().getUserName());

        ImageView imageView = helper.getView(R.id.customheader);

        // TextUtils.isEmpty covers both null and ""; without a URL the default avatar is shown.
        if(!TextUtils.isEmpty(item.getSubAccountData().getHeadImgUrl())){
            com.bumptech.glide.Glide.with(activity) //获取加载的Activity
                    .load(item.getSubAccountData().getHeadImgUrl())        //加载的图片
                    .error(R.drawable.me_icon_zzhgl_cygl_touxiang)
                    .placeholder(R.drawable.me_icon_zzhgl_cygl_touxiang)
                    .fitCenter()
                    .into(imageView);
        } else {
            // A null model is still loaded through Glide, so it replaces any request still
            // attached to this recycled ImageView and shows the default avatar drawable. Skipping
            // the call could leave another user's avatar in place.
            com.bumptech.glide.Glide.with(activity).load((String) null).error(R.drawable.me_icon_zzhgl_cygl_touxiang).into(imageView);
        }


        // The raw value is divided by 3600.0 and printed with one decimal, for example 5400
        // becomes "1.5". String.format uses the default locale, so some locales print "1,5".
        helper.setText(R.id.onlinetime_text,String.format("%.1f",item.getSubAccountData().getOnlineTime()/3600.0));

        // Medals depend on the row's layout position. Positions 1, 2 and 3 get gold, silver and
        // copper. Position 0 and anything after 3 hide the icon. In this helper, setGone's boolean
        // means visible: true shows the view, false sets it GONE. The default case therefore also
        // clears a medal left on a recycled row.
        switch (helper.getLayoutPosition()) {
            case 1://金牌
                helper.setImageResource(R.id.tongxue_1096_icon, R.drawable.tongxue_list_icon_gold);
                helper.setGone(R.id.tongxue_1096_icon, true);
                break;
            case 2://银牌
                helper.setImageResource(R.id.tongxue_1096_icon, R.drawable.tongxue_list_icon_silver);
                helper.setGone(R.id.tongxue_1096_icon, true);
                break;
            case 3://铜牌
                helper.setImageResource(R.id.tongxue_1096_icon, R.drawable.tongxue_list_icon_copper);
                helper.setGone(R.id.tongxue_1096_icon, true);
                break;
            default:
                helper.setGone(R.id.tongxue_1096_icon, false);
                break;
        }
    }

    /**
     * After the base onClick and the canClick gate, this starts UserCenterActivity with the
     * sub-account memcard under the extra key "memCard".
     */
    public void handleClick(BaseViewHolder helper, ZhikuSecondListBean data, int position) {
        super.onClick(helper, data, position);
        if(LoginUtils.canClick()){
            String memcard = data.getSubAccountData().getMemcard();
            Intent intent = new Intent(activity,UserCenterActivity.class);
            intent.putExtra("memCard",memcard);
            activity.startActivity(intent);
        }

    }

    @Override
    public int layout() {
        return R.layout.item_tongxue_1096;
    }

    @Override
    public int viewType() {
        // The view type this provider is registered under. The medal check above reads the layout
        // position, not this value.
        return 1096;
    }


}
