/*
 * Shows the result screen after a payment, filled from a PayVerificationBean passed in the
 * launching intent under "data". onCreate reads that bean, then initViews looks up and wires the
 * views, and bindData fills the notes, tag icon, head image, price and name. Whether WeChat is
 * installed is checked twice. bindData uses it to choose the action label. onClick uses it to
 * choose the action itself: open a share menu with the bean's gift share fields, or copy the gift
 * share URL to the clipboard.
 */
package com.pelmevo.zgjkj.activitys.my.payment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.common.common.bean.zhiku.PayVerificationBean;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.WxMiniProgramUtils;
import com.pelmevo.zgjkj.utils.image.ImageLoader;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    private ImageView headImage;
    private TextView specialtyText;
    private TextView notesText3;
    private TextView notesText2;
    private TextView notesText1;
    private TextView moneyText;
    private ImageView flagImage;
    private ImageLoader imageLoader;
    /**
     * Read from the intent in onCreate and may be null, so bindData and onClick both check it
     * before use.
     */
    private PayVerificationBean payVerification;
    /**
     * Created on the first share click and reused for later clicks.
     */
    private ShareMenuPop shareMenu;
    private ImageView clickImage;
    private TextView clickText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        payVerification = getIntent().getParcelableExtra("data");
        // initViews must run before bindData, since bindData writes to the view fields and image
        // loader that initViews assigns.
        initViews();
        bindData(payVerification);
    }

    /**
     * Packs the bean and an int flag as extras. FLAG_ACTIVITY_NEW_TASK is added when the context
     * is not an Activity, because Android requires a new task to start an activity from such a
     * context.
     */
    public static void start(Context context, PayVerificationBean payVerification, int flag) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("data", payVerification);
        intent.putExtra("flag", flag);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void initViews() {
        // Of the two success layouts in the content view, only the legacy one is made visible.
        findViewById(R.id.ll_pay_success_legacy).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_pay_success).setVisibility(View.GONE);
        TextView titleText = (TextView) findViewById(R.id.actionbar_text);
        titleText.setText("支付成功");
        LinearLayout backLayout = (LinearLayout) findViewById(R.id.actionbar_back);
        backLayout.setOnClickListener(this);
        ImageView backImage = (ImageView) findViewById(R.id.actionbar_back_img);
        // The back button shows a close icon, but its layout's click still goes to onClick, which
        // finishes the activity.
        backImage.setImageResource(R.drawable.close);
        headImage = (ImageView) findViewById(R.id.iv_head);
        flagImage = (ImageView) findViewById(R.id.iv_flag);
        specialtyText = (TextView) findViewById(R.id.tv_specialty);
        moneyText = (TextView) findViewById(R.id.tv_money);
        LinearLayout clickLayout = (LinearLayout) findViewById(R.id.ll_Click);
        clickLayout.setOnClickListener(this);
        clickImage = (ImageView) findViewById(R.id.iv_Click);
        clickText = (TextView) findViewById(R.id.tv_click);
        notesText3 = (TextView) findViewById(R.id.tv_notes_03);
        notesText2 = (TextView) findViewById(R.id.tv_notes_02);
        notesText1 = (TextView) findViewById(R.id.tv_notes_01);
        imageLoader = ImageLoader.getInstance();
    }

    private void bindData(PayVerificationBean payVerification) {
        if (payVerification != null) {
            // Up to three notes are shown, one per TextView, and any further entries are ignored.
            // For example, two notes show texts 1 and 2, while text 3 is cleared and hidden.
            if (payVerification.getNotes() != null && payVerification.getNotes().size() != 0) {
                notesText1.setVisibility(View.VISIBLE);
                notesText1.setText(payVerification.getNotes().get(0));
                notesText2.setText(payVerification.getNotes().size() > 1 ? payVerification.getNotes().get(1) : "");
                notesText2.setVisibility(payVerification.getNotes().size() > 1 ? View.VISIBLE : View.GONE);
                notesText3.setText(payVerification.getNotes().size() > 2 ? payVerification.getNotes().get(2) : "");
                notesText3.setVisibility(payVerification.getNotes().size() > 2 ? View.VISIBLE : View.GONE);
            } else {
                notesText1.setVisibility(View.GONE);
                notesText2.setVisibility(View.GONE);
                notesText3.setVisibility(View.GONE);
            }
            //标签图片
            if (payVerification.getIconType() == 1) {
                // Icon type 1 and icon type 2 each pick a tag drawable; any other value hides the
                // tag.
                flagImage.setVisibility(View.VISIBLE);
                flagImage.setImageResource(R.drawable.icon_ws_yp);
            } else if (payVerification.getIconType() == 2) {
                flagImage.setVisibility(View.VISIBLE);
                flagImage.setImageResource(R.drawable.icon_xy_sp);
            } else {
                flagImage.setVisibility(View.GONE);
            }
            //头像
            imageLoader.loadImage(payVerification.getImage(), headImage, true, 0);
            // The w and h query parameters of the image URL give its aspect ratio, and the view is
            // resized only when both are non-empty.
            String width = DeviceInfo.extractQueryParam(payVerification.getImage(), "w");//宽
            String height = DeviceInfo.extractQueryParam(payVerification.getImage(), "h");//高
            if (StringUtils.isNotEmpty(width) && StringUtils.isNotEmpty(height)) {
                // Posted, so it runs after layout, when the view has its height.
                headImage.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp = headImage.getLayoutParams();
                        lp.height = headImage.getHeight();
                        // Width follows the image's w/h URL parameters at the view's laid-out height. For
                        // example, height 200 with w=300 and h=150 gives width 200*300/150 = 400.
                        lp.width = headImage.getHeight() * Integer.parseInt(width) / Integer.parseInt(height);//按图片宽高比设置控件宽度
                        headImage.setLayoutParams(lp);//将设置好的布局参数应用到控件中
                    }
                });
            }
            //价格
            SpannableStringBuilder numberValue = new SpannableStringBuilder(payVerification.getPriceString());
            AbsoluteSizeSpan fontSpan = new AbsoluteSizeSpan(ScreenUtils.spToPx(12.0F, getApplicationContext()));
            // The span runs from the start through the first ￥ and sizes that part at 12sp. For
            // "￥99.00", indexOf gives 0, so characters 0 to 1 are sized. Without a ￥ the end is -1
            // + 1 = 0 and the span is empty.
            numberValue.setSpan(fontSpan, 0, payVerification.getPriceString().indexOf("￥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            moneyText.setText(numberValue);
            //名字
            specialtyText.setText(payVerification.getName());
        }
        //是否安装微信，显示不同的内容
        if (WxMiniProgramUtils.isWeChatInstalled()) {
            // onClick repeats this WeChat check at click time to choose the action that matches
            // the label set here.
            clickImage.setVisibility(View.VISIBLE);
            clickText.setText("微信送给好友");
        } else {
            clickImage.setVisibility(View.GONE);
            clickText.setText("复制领取链接");
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.actionbar_back) {//返回
            finish();

        } else if (id == R.id.ll_Click) {//点击
            //是否安装微信
            if (WxMiniProgramUtils.isWeChatInstalled()) {
                // The menu is built once and kept in shareMenu. Its title, image, description, URL
                // and listener are set again on every click, but only when the bean exists.
                if (shareMenu == null) {
                    shareMenu = new ShareMenuPop(this);
                }
                if (payVerification != null) {
                    shareMenu.setShareParams(payVerification.getGiftShareTitle(), payVerification.getGiftShareImage(),
                            payVerification.getGiftShareDesc(),payVerification.getGiftShareUrl());
                    shareMenu.setShareListener(new ShareMenuPop.ShareListener() {
                        @Override
                        public void shareSuccess(String shareType) {
                            ToastUtils.showToast("分享成功");
                        }
                    });
                    shareMenu.setWeixin(false);
                }
            } else {
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The gift share URL is copied only when the bean exists and the URL is non-empty;
                // otherwise a toast reports that the link does not exist.
                if (payVerification != null && StringUtils.isNotEmpty(payVerification.getGiftShareUrl())) {
                    cm.setText(payVerification.getGiftShareUrl());
                    ToastUtils.showToast(this,"复制成功");
                } else {
                    ToastUtils.showToast(this,"链接不存在");
                }
            }
        }
    }
}
