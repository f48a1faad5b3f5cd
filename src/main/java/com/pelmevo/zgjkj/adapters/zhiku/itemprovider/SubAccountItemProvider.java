/*
 * Renders a member row of a class and lets the user remove the member after a confirmation.
 * Binding fills the name, real name, highlighted phone and avatar, and sets the name colour and
 * avatar cover from the VIP value. The settings icon opens an action sheet with one item. That
 * item shows a shared confirmation popup whose OK button sends the class id and member id, and
 * removes the row when the request succeeds.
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

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.pop.DialogPop;
import com.pelmevo.zgjkj.utils.ToastUtils;

public class SubAccountItemProvider extends BaseItemProvider {
    private Activity activity;
    private MultipleItemRvAdapter adapter;
    /**
     * Collects the subscriptions of removal requests started from any row.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Created lazily on the first removal and reused for every row afterwards.
     */
    private DialogPop dialog;

    public SubAccountItemProvider(Activity activity,
                                  MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public int viewType() {
        // Rows with view type 1052 are routed here. The value must be distinct among the adapter's
        // providers.
        return 1052;
    }

    @Override
    public int layout() {
        return R.layout.item_subaccount;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        ZhikuSecondListBean sublist = (ZhikuSecondListBean) data;
        renderSubAccount(helper, sublist, position);
    }

    public void renderSubAccount(BaseViewHolder helper, ZhikuSecondListBean item, int position) {
        helper.setText(R.id.tv_name, item.getSubAccountData().getUserName());
        helper.setText(R.id.tv_nickname, item.getSubAccountData().getRealName());
        // The part of the phone number that matches the blue text is coloured. Nothing is
        // coloured when that text does not occur in the number (indexOf returns -1). For example, number
        // "13800001234" with blue text "0001" gives index 4 and colours characters 4 to 8.
        SpannableString styledText = new SpannableString(item.getSubAccountData().getPhoneNumber());
        if (!TextUtils.isEmpty(item.getSubAccountData().getPhoneNumberBlueText())) {
            int indexOf = item.getSubAccountData().getPhoneNumber().indexOf(item.getSubAccountData().getPhoneNumberBlueText());
            if (indexOf >= 0) {
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#0C95FF")), indexOf, indexOf + item.getSubAccountData().getPhoneNumberBlueText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        helper.setText(R.id.tv_number, styledText);

        // Clearing cancels a pending load on the recycled view before the default drawable is set.
        // An empty URL keeps that default.
        ImageView headImg = helper.getView(R.id.customheader);
        com.bumptech.glide.Glide.clear(headImg);
        headImg.setImageResource(R.drawable.me_icon_zzhgl_cygl_touxiang);
        if (!TextUtils.isEmpty(item.getSubAccountData().getHeadImgUrl())) {
            com.bumptech.glide.Glide.with(activity).load(item.getSubAccountData().getHeadImgUrl()).into(headImg);
        }
        // A VIP value of 4 gives a dark name and hides the cover. Any other value gives a grey
        // name and a visible cover.
        if (item.getSubAccountData().getVip() == 4){
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            helper.setGone(R.id.customheader_cover, false);
        }else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#999999"));
            helper.setGone(R.id.customheader_cover, true);
        }

        ImageView guanliIcon = helper.getView(R.id.iv_guanli);
        ImageView bzrIcon = helper.getView(R.id.iv_bzr);
        ImageView setManagement = helper.getView(R.id.iv_set_management);
        // The listener is set anew on each bind, so the sheet acts on this bind's item and
        // position.
        setManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new com.bitter.copyiosdialog.ActionSheetDialog(activity).builder().addSheetItem("移除该学员", com.bitter.copyiosdialog.ActionSheetDialog.SheetItemColor.Black, new com.bitter.copyiosdialog.ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The popup is shared across rows, so its content and listener are reset
                        // each time before it is shown. The OK button therefore acts on the row
                        // that opened it last.
                        if (dialog == null) {
                            dialog = new DialogPop(activity);
                        }
                        dialog.setContent("确认要移除吗？");
                        dialog.setupListener(new DialogPop.DialogPopListener() {
                            @Override
                            public void onOkClick() {
                                // getClassId is a String parsed to int here. A non-numeric value
                                // throws NumberFormatException before any request is sent.
                                ApiRepository.getInstance().submitFormItem(Integer.parseInt(item.getSubAccountData().getClassId()), item.getSubAccountData().getId()).subscribe(new NetGenericityObserver<Object>(mContext) {
                                    @Override
                                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                                        if (disposables != null) {
                                            disposables.add(d);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Object data, String msg) {
                                        // Removes the adapter index captured at bind time.
                                        adapter.remove(position);
                                    }

                                    @Override
                                    public void onFail(int code, String msg, NetResultBean<Object> result) {
                                        // On failure the row stays, and the server message is
                                        // shown.
                                        ToastUtils.showToast(msg);
                                    }
                                });
                                // Closes the popup right after subscribing, without waiting for
                                // the response. The observer reports the outcome.
                                dialog.close();
                            }

                            @Override
                            public void onCancleClick() {
                                dialog.close();
                            }
                        });
                        dialog.show(helper.getConvertView());
                    }
                }).show();
            }
        });
    }
}
