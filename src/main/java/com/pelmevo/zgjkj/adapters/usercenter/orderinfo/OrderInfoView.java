/*
 * Renders one order as a card: the constructor inflates item_order_info into this layout, and
 * setData fills in the date, status, name, price, optional description and member icon. It also
 * loads the cover image and sizes it from the w and h query parameters of the image URL. For
 * status 4 it shows a share row, which either opens a WeChat share popup or copies the gift link
 * to the clipboard, depending on whether WeChat is installed. The pay button passes the bound
 * order to the listener given through setOrderPay.
 */
package com.pelmevo.zgjkj.adapters.usercenter.orderinfo;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.common.common.bean.user.OrderDescriptionBean;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.DateUtils;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.WxMiniProgramUtils;
import com.pelmevo.zgjkj.utils.appmonitor.AppForegroundTracker;
import com.pelmevo.zgjkj.utils.image.ImageLoader;

public class OrderInfoView extends RelativeLayout {
    /**
     * The Context given to the constructor; it is used for colours, dp conversion and the
     * clipboard service.
     */
    private Context context;
    private TextView orderDateText;
    private TextView statusText;
    private TextView specialtyText;
    private TextView moneyText;
    private RelativeLayout moneyPayLayout;
    private TextView payText;
    private ImageLoader imageLoader;
    private ImageView coverImage;
    /**
     * This is read when pay is tapped, not when setData runs, so setOrderPay may be called before
     * or after binding. While it is null, taps do nothing.
     */
    private OrderPayListener orderPayListener;
    private LinearLayout shareLayout;
    private ImageView shareIcon;
    private TextView shareText;
    /**
     * Created on the first share tap made while WeChat is present, then reused for later taps on
     * this view.
     */
    private ShareMenuPop shareMenu;
    private ImageView memberDiscountIcon;
    private TextView vipDescText;


    public void setOrderPay(OrderPayListener listener) {
        this.orderPayListener = listener;
    }

    /**
     * Builds the child views at once, so setData can be called right after construction.
     */
    public OrderInfoView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Each call rebinds every field and replaces both click listeners, so a reused view reacts
     * only for the latest order; the listeners capture this orderBean.
     */
    public void setData(final OrderDescriptionBean orderBean) {
        // getCreateTime must hold a whole number as text, because Long.parseLong throws
        // NumberFormatException on anything else, null included.
        orderDateText.setText(DateUtils.formatTime(Long.parseLong(orderBean.getCreateTime()), "yyyy/MM/dd HH:mm"));
        statusText.setText(orderBean.getStatusString());
        // Status 4 shows the text in blue with the share row. Status 2 uses color_ff6600, and
        // every other status uses new_comment_fasong and hides the share row.
        if (orderBean.getStatus() == 4) {
            statusText.setTextColor(context.getResources().getColor(R.color.color_0C95FF));
            shareLayout.setVisibility(VISIBLE);
            // The icon and label are chosen at bind time; the click handler checks WeChat again
            // when tapped.
            if (WxMiniProgramUtils.isWeChatInstalled()) {
                shareIcon.setVisibility(VISIBLE);
                shareText.setText("送给好友");
            } else {
                shareIcon.setVisibility(GONE);
                shareText.setText("复制领取链接");
            }

        } else {
            statusText.setTextColor(orderBean.getStatus() == 2 ? context.getResources()
                    .getColor(R.color.color_ff6600) : context.getResources().getColor(R.color.new_comment_fasong));
            shareLayout.setVisibility(GONE);

        }
        specialtyText.setText(orderBean.getName());
        // Shrinks the text up to and including the first ￥ to 12sp and leaves the amount at its
        // default size. For "￥99.00" the span covers index 0 to 1. With no ￥, indexOf returns -1,
        // so the span is empty and nothing shrinks.
        SpannableStringBuilder ssb = new SpannableStringBuilder(orderBean.getPriceString());
        ssb.setSpan(new AbsoluteSizeSpan(ScreenUtils.spToPx(12f, getContext())), 0, orderBean.getPriceString()
                .indexOf("￥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        moneyText.setText(ssb);
        // Only type "6" shows the description line, though its text is set for every type.
        vipDescText.setVisibility("6".equals(orderBean.getType()) ? VISIBLE : GONE);
        vipDescText.setText(orderBean.getDescription());
        memberDiscountIcon.setVisibility(orderBean.isVipIcon() ? VISIBLE : GONE);
        imageLoader.display(orderBean.getImage(), coverImage, true, 0);
        // If either query parameter is missing or not numeric, the cover keeps its existing layout
        // params.
        String widthImage = DeviceInfo.extractQueryParam(orderBean.getImage(), "w");
        String heightImage = DeviceInfo.extractQueryParam(orderBean.getImage(), "h");
        if (StringUtils.isNumeric(widthImage) && StringUtils.isNumeric(heightImage)) {
            //要根据宽高比例 来计算具体的view高
            int widthInt = Integer.parseInt(widthImage);
            int heightInt = Integer.parseInt(heightImage);
            ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();

            // A landscape image gets a fixed 80dp width and a proportional height of at least
            // 63dp. At density 2 with w=160 and h=90, the width is 160px and the height is
            // 90*160/160=90px, which is raised to the 126px minimum.
            if (widthInt > heightInt) {//宽大于高的图片
                int imgWidth = ScreenUtils.dpToPx(getContext(), 80F);
                int imgHeight = Integer.parseInt(heightImage) * imgWidth / Integer.parseInt(widthImage);
                layoutParams.height = imgHeight < ScreenUtils.dpToPx(getContext(), 63F) ? ScreenUtils.dpToPx(
                        getContext(), 63F) : imgHeight;
                layoutParams.width = imgWidth;

            } else {//宽小于等于高的图片
                // A portrait or square image gets a fixed 78dp height and a proportional width. At
                // density 2 with w=60 and h=120, the height is 156px and the width is
                // 156*60/120=78px.
                layoutParams.height = ScreenUtils.dpToPx(getContext(), 78F);
                layoutParams.width = layoutParams.height * Integer.parseInt(widthImage) / Integer.parseInt(
                        heightImage);

            }
            coverImage.setLayoutParams(layoutParams);

        }
        // Copies the current width and height into new LinearLayout params and sets only the top
        // margin: 30dp for type "6", otherwise 6dp.
        LinearLayout.LayoutParams moneyPayLinp = new LinearLayout.LayoutParams(moneyPayLayout.getLayoutParams());
        moneyPayLinp.setMargins(0, "6".equals(orderBean.getType()) ? ScreenUtils.dpToPx(context, 30F) : ScreenUtils
                .dpToPx(context, 6F), 0, 0);
        moneyPayLayout.setLayoutParams(moneyPayLinp);
        shareLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With WeChat, the title, description, URL and image go to the share popup;
                // without it, the gift URL is copied to the clipboard.
                if (WxMiniProgramUtils.isWeChatInstalled()) {
                    if (shareMenu == null) {
                        // The popup is built with whichever activity is in the foreground at the
                        // first tap, not with this view's context.
                        shareMenu = new ShareMenuPop(AppForegroundTracker.getInstance().getCurrentActivity());
                    }
                    // Set again on every tap, replacing the previous listener on the shared popup.
                    shareMenu.setShareListener(new ShareMenuPop.ShareListener() {
                        @Override
                        public void shareSuccess(String shareResult) {
                            ToastUtils.showToast("分享成功");
                        }
                    });
                    shareMenu.sendWechat(orderBean.getGiftShareTitle(), orderBean.getGiftShareDesc(), orderBean
                            .getGiftShareUrl(), orderBean.getGiftShareImage());
                } else {
                    ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setText(orderBean.getGiftShareUrl());
                    ToastUtils.showToast(context, "复制成功");
                }
            }
        });
        // The listener below is attached even when the button is hidden.
        payText.setVisibility(orderBean.isNeedPay() ? VISIBLE : GONE);
        payText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderPayListener != null) {
                    orderPayListener.onOrderPay(orderBean);
                }
            }
        });

    }

    /**
     * Every field that setData uses is assigned here, so the layout must contain each id with the
     * matching view type or the casts fail.
     */
    void initViews() {
        imageLoader = ImageLoader.getInstance();
        LayoutInflater.from(getContext()).inflate(R.layout.item_order_info, this, true);
        orderDateText = (TextView) findViewById(R.id.tv_order_date);
        statusText = (TextView) findViewById(R.id.tv_order_status);
        specialtyText = (TextView) findViewById(R.id.tv_specialty);
        moneyText = (TextView) findViewById(R.id.tv_money);
        memberDiscountIcon = (ImageView) findViewById(R.id.member_discount);
        payText = (TextView) findViewById(R.id.tv_pay);
        vipDescText = (TextView) findViewById(R.id.tv_vip_desc);
        moneyPayLayout = (RelativeLayout) findViewById(R.id.rl_money_pay);
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        shareIcon = (ImageView) findViewById(R.id.iv_share);
        shareText = (TextView) findViewById(R.id.tv_share);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
    }

    /**
     * Receives the same bean that was last passed to setData.
     */
    public interface OrderPayListener {
        void onOrderPay(OrderDescriptionBean bean);
    }

}
