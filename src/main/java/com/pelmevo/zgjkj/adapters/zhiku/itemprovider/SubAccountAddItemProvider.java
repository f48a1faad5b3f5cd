/*
 * Renders a selectable sub-account row and toggles its selection on tap. Binding shows the name,
 * real name and phone, colours the part of the phone that matches a given substring, loads the
 * avatar, and picks the check icon from the bean's check flag. A tap flips that flag, posts event
 * code 29 and rebinds the row, so the selection is held in the bean.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

public class SubAccountAddItemProvider extends BaseItemProvider {
    private Activity activity;
    private MultipleItemRvAdapter adapter;
    private io.reactivex.disposables.CompositeDisposable disposables;
    private ImageView checkIcon;

    public SubAccountAddItemProvider(Activity activity,
                                     MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public int viewType() {
        // Rows with view type 1053 are routed here. The value must be distinct among the adapter's
        // providers.
        return 1053;
    }

    @Override
    public int layout() {
        return R.layout.item_subaccount_add;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        ZhikuSecondListBean sublist = (ZhikuSecondListBean) data;
        renderSubAccount(helper, sublist, position);
    }

    public void renderSubAccount(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        helper.setText(R.id.tv_name, item.getSubAccountData().getUserName());
        helper.setText(R.id.tv_nickname, item.getSubAccountData().getRealName());
        // If the blue text occurs in the number, that range is coloured. An empty blue text or no
        // match leaves the number plain.
        SpannableString styledText = new SpannableString(item.getSubAccountData().getPhoneNumber());
        if (!TextUtils.isEmpty(item.getSubAccountData().getPhoneNumberBlueText())) {
            int indexOf = item.getSubAccountData().getPhoneNumber().indexOf(item.getSubAccountData().getPhoneNumberBlueText());
            if (indexOf >= 0) {
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#0C95FF")), indexOf, indexOf + item.getSubAccountData().getPhoneNumberBlueText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        helper.setText(R.id.tv_number, styledText);

        ImageView headImg = helper.getView(R.id.customheader);
        // Clearing first cancels any load still pending for the recycled view, so a previous row's
        // avatar cannot land here. When the URL is empty, the default drawable stays.
        com.bumptech.glide.Glide.clear(headImg);
        headImg.setImageResource(R.drawable.me_icon_zzhgl_cygl_touxiang);
        if (!TextUtils.isEmpty(item.getSubAccountData().getHeadImgUrl())) {
            com.bumptech.glide.Glide.with(activity).load(item.getSubAccountData().getHeadImgUrl()).into(headImg);
        }
        // A VIP value of 4 gives a dark name and hides the cover. Any other value gives a grey
        // name and shows the cover, because setGone with true makes the view visible.
        if (item.getSubAccountData().getVip() == 4){
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            helper.setGone(R.id.customheader_cover, false);
        }else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#999999"));
            helper.setGone(R.id.customheader_cover, true);
        }

        // The field is overwritten on each bind. The icon shown is decided only by the bean's
        // flag.
        checkIcon = helper.getView(R.id.iv_check_box);
        if (item.getSubAccountData().isCheck()) {
            checkIcon.setImageResource(R.drawable.icon_tjcy);
        } else {
            checkIcon.setImageResource(R.drawable.icon_wxzcy);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        ZhikuSecondListBean sublist = (ZhikuSecondListBean) data;
        toggleCheck(helper, sublist, position);
    }

    public void toggleCheck(BaseViewHolder helper,
                            ZhikuSecondListBean sublist,
                            int position) {
        super.onClick(helper, sublist, position);
        // Both branches post code 29. The event carries no state, so the new selection exists only
        // in the bean.
        if (sublist.getSubAccountData().isCheck()) {
            sublist.getSubAccountData().setCheck(false);
            EventBusHelper.postCode(29);
        } else {
            sublist.getSubAccountData().setCheck(true);
            EventBusHelper.postCode(29);
        }
        // Rebinding the row swaps the check icon to match the new flag.
        adapter.notifyItemChanged(position);
    }

}
