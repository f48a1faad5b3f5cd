/*
 * Binds one sub-account row (view type 1028) and offers a menu that toggles the member's admin
 * flag. bindView fills in the name, the phone number with an optional highlighted part, the
 * avatar, the styling driven by the vip value, and the admin and head-teacher badges. The
 * management icon opens an action sheet. Choosing its item calls fetchSetManage with the member's
 * memcard. On success the item's admin flag is updated and the adapter rebinds that position, so
 * the badge and the next menu label follow the new state. Subscriptions are kept in the provider's
 * CompositeDisposable.
 */
package com.pelmevo.zgjkj.adapters.zhiku.itemprovider;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.SetManageBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;

public class SubAccountProvider extends BaseItemProvider {
    private Activity activity;
    private MultipleItemRvAdapter adapter;
    /**
     * Collects the subscription of each admin change request started from any row.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * adminFlag and actionText are rewritten on each icon tap and used only by that tap's menu;
     * the flag is copied into a final local so that the nested listeners can capture it.
     */
    private int adminFlag;
    private String actionText;

    public SubAccountProvider(Activity activity, MultipleItemRvAdapter adapter){
        this.activity = activity;
        this.adapter = adapter;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public int viewType() {
        return 1028;
    }

    @Override
    public int layout() {
        return R.layout.item_subaccount;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindView(helper, (ZhikuSecondListBean) data, position);
    }

    public void bindView(BaseViewHolder helper, final ZhikuSecondListBean data, final int position) {

        helper.setText(R.id.tv_name,data.getSubAccountData().getUserName());
        // Highlights the first occurrence of the blue text inside the phone number. For
        // "138****1234" with blue text "1234", start is 7 and end is 11. If the text is not found,
        // indexOf returns -1 and no span is set; an empty or null blue text skips the search.
        SpannableString spannableString = new SpannableString(data.getSubAccountData().getPhoneNumber());
        if (!TextUtils.isEmpty(data.getSubAccountData().getPhoneNumberBlueText())) {
            int start = data.getSubAccountData().getPhoneNumber().indexOf(data.getSubAccountData().getPhoneNumberBlueText());
            int end = start + data.getSubAccountData().getPhoneNumberBlueText().length();

            if (start >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0C95FF")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        helper.setText(R.id.tv_number,spannableString);
        ImageView customHeader = (ImageView) helper.getView(R.id.customheader);
        // Cancelling any pending load and setting the default avatar first stops a recycled row
        // from showing the previous member's picture. That picture would otherwise stay while the
        // new one loads, or for good when this member has no URL.
        Glide.clear(customHeader);
        customHeader.setImageResource(R.drawable.me_icon_zzhgl_cygl_touxiang);
        if (!TextUtils.isEmpty(data.getSubAccountData().getHeadImgUrl())) {
            Glide.with(activity).load(data.getSubAccountData().getHeadImgUrl()).into(customHeader);
        }
        // Only a vip value of 4 gets the dark name and a hidden cover over the avatar; every other
        // value gets a grey name and a visible cover.
        if (data.getSubAccountData().getVip() == 4) {
            helper.setTextColor(R.id.tv_name,Color.parseColor("#333333"));
            helper.setGone(R.id.customheader_cover,false);
        }else {
            helper.setTextColor(R.id.tv_name,Color.parseColor("#999999"));
            helper.setGone(R.id.customheader_cover,true);
        }

        ImageView ivManage = (ImageView) helper.getView(R.id.iv_guanli);
        if (data.getSubAccountData().isAreAdmin()) {
            ivManage.setVisibility(View.VISIBLE);
        }else {
            ivManage.setVisibility(View.GONE);
        }

        ImageView ivBZR = (ImageView) helper.getView(R.id.iv_bzr);
        if (data.getSubAccountData().isAreHeaderTeacher()) {
            ivBZR.setVisibility(View.VISIBLE);
        }else {
            ivBZR.setVisibility(View.GONE);
        }

        ImageView imageView = (ImageView) helper.getView(R.id.iv_set_management);
        // UserSession must already hold user info when rows bind. The icon shows only when
        // getAreMainAccount is 0, and INVISIBLE keeps its space, so the row layout is the same
        // either way.
        if (UserSession.getInstance().getUserInfo().getAreMainAccount() == 0) {
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.INVISIBLE);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is made at tap time from the item's current admin flag. An admin gets
                // the first label with flag 0, and anyone else gets the second label with flag 1.
                if (data.getSubAccountData().isAreAdmin()) {
                    adminFlag = 0;
                    actionText = "取消管理员";
                }else {
                    adminFlag = 1;
                    actionText = "设为管理员";
                }
                final int flag = adminFlag;
                // The sheet holds a single item, and the request is sent only when that item is
                // chosen.
                new com.bitter.copyiosdialog.ActionSheetDialog(activity).builder()
                        .addSheetItem(actionText, com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Blue,new com.bitter.copyiosdialog.ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // data and position are the values captured at bind time, so the
                                // reply updates that member and rebinds that slot.
                                ApiRepository.getInstance().fetchSetManage(flag,data.getSubAccountData().getMemcard()).subscribe(new NetGenericityObserver(mContext) {
                                    @Override
                                    public void onSubscribed(io.reactivex.disposables.Disposable bean) {
                                        if (disposables != null) {
                                            disposables.add(bean);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Object result, String routerCode) {
                                        SetManageBean bean = (SetManageBean) result;
                                        handleResult(bean,routerCode);
                                    }

                                    public void handleResult(SetManageBean bean,String routerCode){
                                        // Local state follows the requested flag rather than any field of
                                        // the returned bean.
                                        if(flag ==1){
                                            data.getSubAccountData().setAreAdmin(true);
                                        }else {
                                            data.getSubAccountData().setAreAdmin(false);
                                        }
                                        adapter.notifyItemChanged(position);
                                        // Success shows the routerCode string as the toast, and
                                        // the failure path below does the same; the failed path
                                        // leaves the admin flag unchanged.
                                        ToastUtils.showToast(routerCode);
                                    }

                                    @Override
                                    public void onFail(int errCode, String routerCode, NetResultBean result) {
                                        ToastUtils.showToast(routerCode);
                                    }
                                });
                            }
                        })
                        .show();
            }
        });

    }

}
