/*
 * Renders one row of a sub-account ranking list in a multi-type RecyclerView adapter, under view
 * type 1029 with the account-rank layout. convert casts the item to ZhikuSecondListBean, and
 * bindView then reads only its sub-account data: name, login count, online time in hours, rank
 * badge and avatar. No click handling is added, so taps go to the base provider.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;

import java.util.Locale;

public class AccountRankProvider extends BaseItemProvider {

    /**
     * Glide ties each avatar request to this Activity.
     */
    private final Activity activity;

    public AccountRankProvider(Activity activity){
        this.activity = activity;
    }

    @Override
    public int viewType() {
        return 1029;
    }

    @Override
    public int layout() {
        return R.layout.item_account_rank_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindView(helper, (ZhikuSecondListBean) data, position);
    }

    public void bindView(BaseViewHolder helper, final ZhikuSecondListBean data, int position) {
        helper.setText(R.id.tv_name,data.getSubAccountData().getUserName());
        // Appending an empty string selects the CharSequence overload of setText; a bare int would
        // be taken as a string resource id.
        helper.setText(R.id.logincount_text,data.getSubAccountData().getLoginCount()+"");
        // Seconds are turned into hours with one decimal, using a fixed locale so the decimal
        // separator does not follow the device. For example, 5400 seconds shows as 1.5.
        helper.setText(R.id.onlinetime_text,String.format(Locale.CHINA,"%.1f",data.getSubAccountData().getOnlineTime()/3600.0));
        helper.setText(R.id.rank_num,data.getSubAccountData().getRankIndex()+"");
        // Ranks 1 to 3 replace the number with a medal image: setGone with true shows a view, and
        // with false removes it from the layout. Any other rank, including zero or a negative
        // value, shows the plain number.
        if (data.getSubAccountData().getRankIndex() == 1) {
            helper.setImageResource(R.id.rank_num_img,R.drawable.me_icon_zzhgl_cysj_diyi);
            helper.setGone(R.id.rank_num_img,true);
            helper.setGone(R.id.rank_num,false);
        }else if (data.getSubAccountData().getRankIndex() == 2) {
            helper.setImageResource(R.id.rank_num_img,R.drawable.me_icon_zzhgl_cysj_dier);
            helper.setGone(R.id.rank_num_img,true);
            helper.setGone(R.id.rank_num,false);
        }else if (data.getSubAccountData().getRankIndex() == 3) {
            helper.setImageResource(R.id.rank_num_img,R.drawable.me_icon_zzhgl_cysj_disan);
            helper.setGone(R.id.rank_num_img,true);
            helper.setGone(R.id.rank_num,false);
        }else{
            helper.setGone(R.id.rank_num_img,false);
            helper.setGone(R.id.rank_num,true);
        }
        ImageView customHeader = (ImageView) helper.getView(R.id.customheader);
        // The image is loaded only for a non-empty URL; otherwise the default avatar is shown.
        if (!TextUtils.isEmpty(data.getSubAccountData().getHeadImgUrl())) {
            Glide.with(activity).load(data.getSubAccountData().getHeadImgUrl()).error(R.drawable.me_icon_zzhgl_cygl_touxiang).placeholder(R.drawable.me_icon_zzhgl_cygl_touxiang).fitCenter().into(customHeader);
        } else {
            // A null model still ends on the default avatar, so a recycled row never keeps the
            // previous row's picture.
            Glide.with(activity).load((String) null).error(R.drawable.me_icon_zzhgl_cygl_touxiang).placeholder(R.drawable.me_icon_zzhgl_cygl_touxiang).fitCenter().into(customHeader);
        }
    }
}
