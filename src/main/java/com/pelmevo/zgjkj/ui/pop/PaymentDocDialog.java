/*
 * Shows a popup before a paid document can be read further: title, price or read count, file-type
 * icon, and for non-VIP users a prompt with the share of pages left plus an optional membership
 * tip. The caller creates it, fills it through data(), and registers a PaymentDocListener with
 * setupListener. Taps on the top text, the pay button and the membership tip go to that listener,
 * and only the top text also closes the popup.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.ImagePagerBean;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.FileTypeIconUtils;

import java.text.NumberFormat;

public class PaymentDocDialog extends BasePop implements View.OnClickListener {
    private TextView viewtop, tv_vip_tip, tv_pay, tv_title;
    private ImageView iv_cover;
    private TextView tv_read_count;
    private ImageView member_discount;
    private TextView tv_money;
    private LinearLayout ll_tip_vip;
    ImagePagerBean.Datas datas;

    /**
     * Every view is bound once here, so data() and the listener may be set any time after
     * construction.
     */
    public PaymentDocDialog(Activity context) {
        super(context);
        setContentView(R.layout.dialog_payment_doc_layout);
        viewtop = (TextView) findViewById(R.id.viewtop);
        viewtop.setOnClickListener(this);
        tv_vip_tip = (TextView) findViewById(R.id.tv_vip_tip);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_read_count = (TextView) findViewById(R.id.tv_read_count);
        member_discount = (ImageView) findViewById(R.id.member_discount);
        tv_money = (TextView) findViewById(R.id.tv_money);
        ll_tip_vip = (LinearLayout) findViewById(R.id.ll_tip_vip);
        ll_tip_vip.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
    }

    public static PaymentDocDialog getInstance(Activity context) {
        return new PaymentDocDialog(context);
    }

    /**
     * Listener calls are skipped when no listener is set; the top text still closes the popup
     * then, while pay and membership taps do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewtop:
                if (paymentDocListener != null) {
                    paymentDocListener.onClose();
                }
                close();
                break;
            case R.id.tv_pay:
                if (paymentDocListener != null) {
                    paymentDocListener.onOkClick();
                }
                break;
            case R.id.ll_tip_vip:
                if (paymentDocListener != null) {
                    paymentDocListener.onOpenVip();
                }
                break;
        }
    }

    public void data(ImagePagerBean.Datas datas) {
        this.datas = datas;
        tv_title.setText(datas.getName());
        // Text up to and including the first "￥" is drawn at 12sp, e.g. "￥9.9" shrinks only the
        // sign. Without a "￥", indexOf gives -1, the end is 0 and the span covers no characters.
        SpannableStringBuilder spanBuilder2 = new SpannableStringBuilder(datas.getPriceText());

        spanBuilder2.setSpan(
                new AbsoluteSizeSpan(ScreenUtils.spToPx(12, mContext)),
                0,
                datas.getPriceText().indexOf("￥") + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_money.setText(spanBuilder2);
        tv_read_count.setText(datas.getReadCount());
        FileTypeIconUtils.setFileIcon(iv_cover, datas.getDocformat(), 0);
        // payOperation 1 selects the membership variant: read count instead of price, its own
        // pay-button colour and background, and the membership label. Any other value gives the
        // purchase variant.
        tv_money.setVisibility(datas.getPayOperation() == 1 ? View.GONE : View.VISIBLE);
        tv_read_count.setVisibility(datas.getPayOperation() == 1 ? View.VISIBLE : View.GONE);
        tv_pay.setTextColor(Color.parseColor(datas.getPayOperation() == 1 ? "#996B3D" : "#ffffff"));
        tv_pay.setBackgroundResource(datas.getPayOperation() == 1 ? R.drawable.payment_doc_paybg : R.drawable.doc_pay_bg);
        tv_pay.setText(datas.getPayOperation() == 1 ? "开通会员" : "立即购买");
        // Non-VIP users get the membership tip (only if its text is non-empty) and the
        // remaining-pages prompt; the discount icon is hidden.
        if (!UserSession.getInstance().isVip()) {
            ll_tip_vip.setVisibility(TextUtils.isEmpty(datas.getOpenVipTip()) ? View.GONE : View.VISIBLE);
            member_discount.setVisibility(View.GONE);
            NumberFormat fmt = NumberFormat.getInstance();
            fmt.setMaximumFractionDigits(0);//设置小数位数
            // Fraction of pages still locked, e.g. pagetotal 50 and paypoint 20 give 30/50 = 0.6,
            // formatted with no decimals as "60". The cast applies before the division, so it is
            // not integer division.
            float scalePageHavedRead = (float) (datas.getPagetotal() - datas.getPaypoint()) / datas.getPagetotal();
            String s = fmt.format(scalePageHavedRead * 100);
            viewtop.setText(datas.getPayOperation() == 1 ? "剩余" + s + "%开通会员后阅读" : "剩余" + s + "%购买后阅读");
            tv_vip_tip.setText(datas.getOpenVipTip());
        } else {
            ll_tip_vip.setVisibility(View.GONE);
            member_discount.setVisibility(TextUtils.isEmpty(datas.getDiscountIcon()) ? View.GONE : View.VISIBLE);
            Glide.with(mContext).load(datas.getDiscountIcon()).into(member_discount);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off forwarding of the three taps.
     */
    public void setupListener(PaymentDocListener paymentDocListener) {
        this.paymentDocListener = paymentDocListener;
    }

    private PaymentDocListener paymentDocListener;

    /**
     * Callbacks for the three tappable areas; onClose runs just before the popup closes itself.
     */
    public interface PaymentDocListener {
        void onClose();

        void onOkClick();

        void onOpenVip();
    }
}
