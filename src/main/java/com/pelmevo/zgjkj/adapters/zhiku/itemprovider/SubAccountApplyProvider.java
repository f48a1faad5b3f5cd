/*
 * Binds one applicant row in a sub-account list and lets the viewer accept or reject a pending
 * application. bindApply shows the name, nickname, phone number with an optional highlighted part,
 * the avatar, a VIP-dependent name colour and cover, and a status button labelled by the
 * processing type. Tapping the button on a pending row opens an action sheet. Either choice sets
 * the new type on the bean at once, redraws the adapter, and then submits the member card and the
 * choice to the API. On success the choice is kept and event code 26 is posted; on failure the
 * message is shown and the row returns to pending.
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
import android.widget.TextView;

import com.bitter.copyiosdialog.ActionSheetDialog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

public class SubAccountApplyProvider extends BaseItemProvider {
    private Activity activity;
    private MultipleItemRvAdapter adapter;

    @Override
    public void convert(BaseViewHolder helper, Object o, final int position) {
        final ZhikuSecondListBean bean = (ZhikuSecondListBean) o;
        bindApply(helper, bean, position);
    }

    public SubAccountApplyProvider(Activity activity, MultipleItemRvAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void bindApply(BaseViewHolder helper, final ZhikuSecondListBean bean, final int position) {
        helper.setText(R.id.tv_name, bean.getSubAccountData().getRealName());//姓名
        helper.setText(R.id.tv_name_nick, bean.getSubAccountData().getUserName());//昵称

        //手机号码特殊颜色
        SpannableString number = new SpannableString(bean.getSubAccountData().getPhoneNumber());
        // Only the first match of the highlight text is coloured. For example, number 13800001234
        // with highlight 0000 gives index 3 and a span over characters 3 to 7. A highlight that
        // does not occur in the number leaves it uncoloured.
        if (!TextUtils.isEmpty(bean.getSubAccountData().getPhoneNumberBlueText())) {
            int indexOf = bean.getSubAccountData().getPhoneNumber().indexOf(bean.getSubAccountData().getPhoneNumberBlueText());
            if (indexOf >= 0) {
                number.setSpan(new ForegroundColorSpan(Color.parseColor("#0C95FF")), indexOf, indexOf + bean.getSubAccountData().getPhoneNumberBlueText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        helper.setText(R.id.tv_number, number);
        ImageView imageView = helper.getView(R.id.customheader);
        // The default avatar is set before Glide runs, so a recycled row does not briefly show the
        // previous person's picture.
        imageView.setImageResource(R.drawable.me_icon_zzhgl_cygl_touxiang);
        if (!TextUtils.isEmpty(bean.getSubAccountData().getHeadImgUrl())) {
            com.bumptech.glide.Glide.with(activity)
                    .load(bean.getSubAccountData().getHeadImgUrl())
                    .into(imageView);
        } else {
            // The default drawable also goes through Glide, so any earlier URL request on this
            // recycled view is replaced and cannot finish later over it.
            com.bumptech.glide.Glide.with(activity)
                    .load(R.drawable.me_icon_zzhgl_cygl_touxiang)
                    .into(imageView);
        }
        //vip颜色
        if (bean.getSubAccountData().getVip() == 4) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            helper.setGone(R.id.customheader_cover, false);
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#999999"));
            helper.setGone(R.id.customheader_cover, true);
        }
        TextView button = helper.getView(R.id.button);
        // 0 未处理 1已同意 2已拒绝
        if (bean.getSubAccountData().getProcessingType() == 0) {
            // Pending rows get blue text on the first background. Accepted and rejected rows share
            // grey text on the second background and differ only in their label.
            button.setText("审核");
            button.setTextColor(Color.parseColor("#0C95FF"));
            button.setBackgroundResource(R.drawable.subaccountmanager_button_bg);
        } else if (bean.getSubAccountData().getProcessingType() == 1) {
            button.setText("已同意");
            button.setTextColor(Color.parseColor("#999999"));
            button.setBackgroundResource(R.drawable.subaccountmanager_button_bg_p);
        } else if (bean.getSubAccountData().getProcessingType() == 2) {
            button.setText("已拒绝");
            button.setTextColor(Color.parseColor("#999999"));
            button.setBackgroundResource(R.drawable.subaccountmanager_button_bg_p);
        }

        // A new listener is attached on every bind and reads the bean at tap time, so it acts on
        // the current status. Taps on accepted or rejected rows do nothing.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //0 未处理 1已同意 2已拒绝
                if (bean.getSubAccountData().getProcessingType() == 0) {
                    // Each sheet item has its own listener that carries its choice: 1 for agree
                    // and 2 for reject. The index passed to the click is not used.
                    new ActionSheetDialog(activity)
                            .builder()
                            .addSheetItem("同意", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int i) {
                                    // The status is set before the request so the button reads 已同意
                                    // at once. notifyDataSetChanged rebinds every visible row, not
                                    // just this one.
                                    bean.getSubAccountData().setProcessingType(1);
                                    adapter.notifyDataSetChanged();
                                    // The applicant's member card and choice 1 are sent, and the
                                    // outcome arrives in the observer below.
                                    ApiRepository.getInstance().submitCount(bean.getSubAccountData().getMemcard(), 1)
                                            .subscribe(new NetGenericityObserver(activity) {
                                                @Override
                                                public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                                                }

                                                @Override
                                                public void onSuccess(Object o, String msg) {
                                                    // On success the choice is set again and the list
                                                    // redrawn, then event code 26 is posted on the event
                                                    // bus.
                                                    bean.getSubAccountData().setProcessingType(1);
                                                    adapter.notifyDataSetChanged();
                                                    EventBusHelper.postCode(26);
                                                }

                                                @Override
                                                public void onFail(int code, String msg, NetResultBean netResultBean) {
                                                    ToastUtils.showToast(msg);
                                                    // On failure the row returns to pending, so the
                                                    // button shows 审核 again and can be tapped to retry.
                                                    bean.getSubAccountData().setProcessingType(0);
                                                    adapter.notifyDataSetChanged();
                                                }
                                            });
                                }
                            }).addSheetItem("拒绝", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int i) {
                            // This is the same flow as agreeing, with choice 2. The row shows 已拒绝
                            // at once and goes back to pending if the server call fails.
                            bean.getSubAccountData().setProcessingType(2);
                            adapter.notifyDataSetChanged();

                            ApiRepository.getInstance().submitCount(bean.getSubAccountData().getMemcard(), 2)
                                    .subscribe(new NetGenericityObserver(activity) {
                                        @Override
                                        public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                                        }

                                        @Override
                                        public void onSuccess(Object o, String msg) {
                                            bean.getSubAccountData().setProcessingType(2);
                                            adapter.notifyDataSetChanged();
                                            EventBusHelper.postCode(26);
                                        }

                                        @Override
                                        public void onFail(int code, String msg, NetResultBean netResultBean) {
                                            ToastUtils.showToast(msg);
                                            bean.getSubAccountData().setProcessingType(0);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                        }
                    }).show();
                }
            }
        });
    }


    @Override
    public int viewType() {
        // Rows whose view type is 1049 are drawn by this provider with the applicant layout.
        return 1049;
    }

    @Override
    public int layout() {
        return R.layout.item_subaccount_applyitem_1049;
    }

}
