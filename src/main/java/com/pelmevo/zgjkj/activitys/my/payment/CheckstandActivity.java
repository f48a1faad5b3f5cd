/*
 * Runs the checkout screen: it loads a checkout summary from the server, shows the product, notes,
 * pay methods and coupon pricing, then creates a pay order and hands it to Alipay, WeChat or a
 * balance payment. The intent extra isWebView picks the flow: at 0 the summary is fetched by goods
 * id, price and flag and a success is confirmed with verifyPayment, otherwise it is fetched by
 * outTradeNo and a success ends through finishWithResult. Alipay results come back through
 * payHandler and WeChat results through the WhatPayEvent bus event, and both reach the same
 * success split. checkstandBean, discountId and canSubmit are shared between loading, coupon
 * selection and the pay button.
 */
package com.pelmevo.zgjkj.activitys.my.payment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.my.coupon.ChooseCouponActivity;
import com.pelmevo.zgjkj.adapters.CheckstandAdapter;
import com.pelmevo.zgjkj.beans.CheckstandBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.OrderPayInfoBean;
import com.pelmevo.zgjkj.beans.PayOrderBean;
import com.pelmevo.common.common.bean.zhiku.PayVerificationBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.eventbusclick.WhatPayEvent;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.loading.LoadingView;
import com.pelmevo.zgjkj.ui.pop.WeishuoPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.HtmlUtils;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.PayManager;
import com.pelmevo.zgjkj.utils.PayResult;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.image.ImageLoader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收银台页面
 */
public class CheckstandActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView titleText;     //标题'支付页'

    private LinearLayout vipLayout;                //开通VIP和用户已开通VIP布局
    private LinearLayout backLayout;
    private TextView secondNoteText;    //提示文字信息
    private TextView firstNoteText;
    private TextView thirdNoteText;
    private RelativeLayout rootLayout;
    //用户信息布局
    private ImageView headImage;        //头部产品图标
    private ImageView flagIcon;            //右上角标签
    private ImageView memberDiscountIcon;  //vip标签
    private TextView specialtyText;     //产品描述
    private TextView moneyText;         //金额

    //优惠价格
    private LinearLayout couponLayout;  //优惠券布局
    private TextView couponPriceText;   //优惠价格
    private TextView openVipTipText;    //会员提示
    private TextView vipTipText;        //vip提示信息
    private LinearLayout thriftLayout;

    private ListView payListView;       //其它支付方式
    private TextView payButton;         //确认支付

    private CheckstandAdapter payAdapter;
    private IWXAPI wxApi;               //微信支付API

    /**
     * Pay type sent to createPayOrder (1 Alipay, 2 WeChat, 3 balance), set by onClick from the
     * chosen item's id just before requestPay.
     */
    private int payType = 0;
    /**
     * Last summary bound by loadCheckstandData; null until the first successful load, and its
     * order id, coupons and prices feed paying and the price display.
     */
    private CheckstandBean checkstandBean;      //结算台数据
    /**
     * Cleared when the pay button starts a request and set back by the failure, finish and success
     * callbacks of createPayOrder, so a second tap during a request does nothing.
     */
    private boolean canSubmit = true;           //连续点击屏障
    private RelativeLayout progressLayout;      //进度加载条

    private View footView;
    private Gson gson;
    private WeishuoPop cancelPop;               //确定取消支付弹框
    private ImageLoader imageLoader;
    private LoadingView loadingView;
    /**
     * Value of the intent extra "falg"; sent with the summary request and, when non-zero, used as
     * the activity result code.
     */
    private int payFlag;
    private int goodsId;  //ID
    /**
     * Intent extra isWebView; 0 selects the goods-id flow, any other value the outTradeNo flow.
     */
    private int fromWebView = 0;
    /**
     * Price in yuan from the intent, turned into cents for fetchCheckstand.
     */
    private double price;
    /**
     * Order number from the intent, used to fetch the summary in the outTradeNo flow and by
     * finishWithResult to check the order status.
     */
    private String outTradeNo = "";
    private String callback = "";

    /**
     * Sent with createPayOrder; refreshPriceInfo sets it to the selected coupon's id, or to an
     * empty string when none is selected.
     */
    private String discountId = "";//优惠券ID


    /**
     * Receives the Alipay result on the thread that created it, since payV2 runs on a worker
     * thread in requestPay and the UI work must come back here. Only messages with what 1 are
     * handled; result status 9000 takes the success path, any other status shows the failure toast
     * and leaves the screen open for another try.
     */
    @SuppressLint("HandlerLeak")
    private final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    // In the goods-id flow success is confirmed with the server before leaving; in
                    // the outTradeNo flow the toast is shown here and finishWithResult checks the
                    // order instead.
                    if (0 == fromWebView) {
                        // Without a loaded summary there is no order id to verify, so nothing
                        // happens.
                        if (null != checkstandBean) {
                            verifyPayment(checkstandBean.getOrderId(), "ali");
                        }
                    } else {
                        Toast.makeText(CheckstandActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finishWithResult();
                    }
                } else {
                    Toast.makeText(CheckstandActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkstand);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("收银台详页面");
        // Registered here and unregistered in onDestroy; the two onEventMainThread methods receive
        // user updates and WeChat pay results.
        com.ypy.eventbus.EventBus.getDefault().register(this);
        EventReporter.reportEvent(CheckstandActivity.this, EventReporter.EventNames.paySource, "曝光量（首次）");

        // Reports the class name of the intent's component under the pay-from key as a pay-source
        // event.
        String className = getIntent().getComponent().getClassName();
        HashMap<String, String> map = new HashMap<>();
        map.put("pay-from", className);
        EventReporter.reportEvent(CheckstandActivity.this, EventReporter.EventNames.paySource, map);

        // Extras are read before the views and the first load, since loadCheckstandData depends on
        // fromWebView, goodsId, price, payFlag and outTradeNo.
        price = getIntent().getDoubleExtra("price", 0);
        // The extra key is spelled falg; a sender using any other key leaves payFlag at 0.
        payFlag = getIntent().getIntExtra("falg", 0);
        goodsId = getIntent().getIntExtra("id", 0);  //ID
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        fromWebView = getIntent().getIntExtra("isWebView", 0);
        callback = getIntent().getStringExtra("callback");
        imageLoader = ImageLoader.getInstance();
        initViews();
        initListeners();
        loadCheckstandData();
    }

    /**
     * 绑定组建
     */
    private void initViews() {
        // Binds views and builds the footer, loading view and cancel dialog; must run before
        // initListeners, which attaches listeners to views found here.
        footView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.footview_pay_tip, null);

        titleText =  findViewById(R.id.tv_title_line);
        titleText.setText("支付页");

        openVipTipText = findViewById(R.id.tv_openvip_tip);
        // The three note texts live in the footer view, not in the activity layout, so they are
        // found through footView.
        thirdNoteText = footView.findViewById(R.id.tv_notes_03);
        secondNoteText = footView.findViewById(R.id.tv_notes_02);
        firstNoteText = footView.findViewById(R.id.tv_notes_01);
        vipLayout =  findViewById(R.id.ll_openvip);
        vipLayout.setOnClickListener(this);
        rootLayout = findViewById(R.id.parent);
        headImage =  findViewById(R.id.iv_head);
        flagIcon = findViewById(R.id.iv_flag);

        payListView = findViewById(R.id.lv_list);
        moneyText = (TextView) findViewById(R.id.tv_money);
        memberDiscountIcon = findViewById(R.id.member_discount);
        thriftLayout = findViewById(R.id.ll_pay_vip_tip);
        vipTipText = (TextView) findViewById(R.id.tv_pay_vip_tip);
        specialtyText = (TextView) findViewById(R.id.tv_specialty);
        payButton = (TextView) findViewById(R.id.pay_bottom_btn);

        backLayout =  findViewById(R.id.ll_back);
        progressLayout =  findViewById(R.id.rl_progressbar);
        couponPriceText = (TextView) findViewById(R.id.tv_use_coupons);
        couponLayout = (LinearLayout) findViewById(R.id.ll_use_coupons);
        couponLayout.setOnClickListener(this);
        loadingView = new LoadingView(this);
        loadingView.setLoadingViewState(1);
        // The loading view is added over the root layout and is hidden once a summary binds.
        rootLayout.addView(loadingView);

        // The adapter shares the activity's ImageLoader and keeps the selected pay method.
        payAdapter = new CheckstandAdapter(CheckstandActivity.this, imageLoader);
        payListView.setAdapter(payAdapter);
        // The footer sits under the pay-method rows as the last list entry.
        payListView.addFooterView(footView);

        cancelPop = new WeishuoPop(this);
        cancelPop.setContent("是否取消订单");
        cancelPop.setCanclePay();
        // The left button only closes the dialog and keeps the checkout open; the right button
        // ends the screen with RESULT_CANCELED.
        cancelPop.setListener(new WeishuoPop.Listener() {
            @Override
            public void leftBtnClick(Button btn) {
                cancelPop.close();
            }

            @Override
            public void rightBtnClick(Button btn) {
                cancelPop.close();
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * 设置监听
     */
    private void initListeners() {
        backLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        payListView.setOnItemClickListener(this);
        // The reload listener retries loadCheckstandData after a failed load put the loading view
        // into its error state.
        loadingView.setLoadingListener(new LoadingView.LoadingViewListener() {
            @Override
            public void load() {
                loadCheckstandData();
            }
        });
    }

    /**
     * 请求服务器对此笔交易进行验证
     */
    public void verifyPayment(String tradeNo, String type) {
        // Asks the server to verify the order with the channel name "ali" or "weixin"; on success
        // handleVerification decides where to go, on failure only a toast is shown and the screen
        // stays open.
        ApiRepository.getInstance()
                .fetchPayVerification(tradeNo, type)
                .subscribe(new NetGenericityObserver<PayVerificationBean>(getApplicationContext()) {
                    @Override
                    public void onSuccess(PayVerificationBean result, String message) {
                        handleVerification(result, message);
                    }

                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        // The composite is created on first use and each subscription is added to
                        // it.
                        if (disposables == null)
                            disposables = new io.reactivex.disposables.CompositeDisposable();
                        disposables.add(disposable);
                    }

                    @Override
                    public void onFail(int code, String errorInfo, NetResultBean bean) {
                        // An empty error text falls back to a generic network message.
                        Toast.makeText(CheckstandActivity.this, TextUtils.isEmpty(errorInfo) ? "网络错误" : errorInfo, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    public void handleVerification(PayVerificationBean paymentBean, String msg) {
                        // When isCanBeGiven is true the success page is opened with the
                        // verification data and payFlag; otherwise the caller only gets a result
                        // code. The checkout finishes in both cases.
                        if (paymentBean.isCanBeGiven()) {
                            PaySuccessActivity.start(CheckstandActivity.this, paymentBean, payFlag);

                        } else {
                            Toast.makeText(CheckstandActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            // Result code is payFlag when non-zero, else fromWebView; for example
                            // payFlag 0 and fromWebView 0 gives 0, while payFlag 3 gives 3.
                            setResult(payFlag == 0 ? fromWebView : payFlag);
                        }
                        finish();

                    }
                });
    }

    /**
     * 结算台发起支付（根据不同的类型发起请求）
     *
     * @param type type = 1 支付宝，type =2 微信 type = 3 其它类型
     */
    public void requestPay(final int type, String orderId) {

        // Creates the pay order from the type, order id and current discountId, so
        // refreshPriceInfo must have set discountId before this call. setStart shows the progress
        // overlay, and the failure callback and both response branches hide it again.
        ApiRequests.createPayOrder(this, new ResponseHandler() {
            @Override
            public void setStart(int what) {
                progressLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int responseCode) {
                progressLayout.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                canSubmit = true;
            }

            @Override
            public void setFinish(int what) {
                canSubmit = true;
            }

            @Override
            public void setSucces(int what, Response response) {
                // Only HTTP 200 is parsed; any other status hides the overlay and shows a busy
                // message.
                int code1 = response.getHeaders().getResponseCode();
                if (code1 == 200) {
                    progressLayout.setVisibility(View.GONE);
                    // The body is cast to PayOrderBean; a null body leaves the overlay hidden and
                    // shows nothing.
                    PayOrderBean payOrderBean = (PayOrderBean) response.get();
                    if (null != payOrderBean) {
                        // The branch follows the pay type the server returns in data, not the type
                        // that was sent.
                        if (payOrderBean.getCode() == 0 && payOrderBean.getData() != null) {
                            //支付宝
                            if (payOrderBean.getData().getPayType() == 1) {
                                String orderInfo = HtmlUtils.decodeOrderInfo(payOrderBean.getOrderinfo());
                                // payV2 blocks until the Alipay flow returns, so it runs on a new
                                // thread and its result map is posted to payHandler as what 1.
                                final Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask aliPay = new PayTask(CheckstandActivity.this);
                                        Map<String, String> result = aliPay.payV2(orderInfo, true);

                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result;
                                        payHandler.sendMessage(msg);
                                    }
                                };
                                new Thread(payRunnable).start();
                               //微信支付
                            } else if (payOrderBean.getData().getPayType() == 2) {
                                // For WeChat the decoded string is JSON parsed into
                                // OrderPayInfoBean, whose fields build the PayReq; a null or empty
                                // string sends nothing.
                                String wChatOrderInfo = HtmlUtils.decodeOrderInfo(payOrderBean.getOrderinfo());
                                if (wChatOrderInfo != null && !"".equals(wChatOrderInfo)) {
                                    // Gson is created on first use and reused for later orders.
                                    if (gson == null) {
                                        gson = new Gson();
                                    }
                                    OrderPayInfoBean orderPayInfoBean = gson.fromJson(wChatOrderInfo, OrderPayInfoBean.class);
                                    if (orderPayInfoBean != null) {
                                        launchWechatPay(orderPayInfoBean.getAppid(), orderPayInfoBean.getPartnerid(), orderPayInfoBean.getPackageX(), orderPayInfoBean.getNoncestr(), orderPayInfoBean.getPrepayid(), orderPayInfoBean.getSign(), Long
                                                .valueOf(orderPayInfoBean.getTimestamp()));
                                    }
                                }
                             //余额支付
                            } else if (payOrderBean.getData().getPayType() == 3) {

                                // Balance payment completes at once: the goods-id flow finishes
                                // with the result code, while the outTradeNo flow also asks
                                // PayManager to check the order.
                                if (0 == fromWebView) {
                                    setResult(payFlag == 0 ? fromWebView : payFlag);
                                    finish();
                                } else {
                                    finishWithResult();
                                }

                            } else if (payOrderBean.getData().getPayType() == 4) {
                                // Type 4 finishes as a completed purchase: result code, purchase
                                // toast, then finish.
                                setResult(payFlag == 0 ? fromWebView : payFlag);
                                showToast("购买成功");
                                finish();
                            }
                        } else if (payOrderBean.getCode() == 102) {
                            // Code 102 shows the server's error message; other codes fall through
                            // with no message.
                            Toast.makeText(getApplicationContext(), payOrderBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "服务器忙请稍后重试", Toast.LENGTH_SHORT).show();
                }
                // Reopens the pay button after any HTTP response, parsed or not.
                canSubmit = true;
            }
        }, type, orderId,discountId);
    }

    /**
     * Ends the outTradeNo flow on success: asks PayManager to check the status of outTradeNo, then
     * returns payFlag or fromWebView as the result code.
     */
    private void finishWithResult() {
        PayManager.getInstance().checkOrderStatus(outTradeNo);

        setResult(payFlag == 0 ? fromWebView : payFlag);
        finish();
    }

    /**
     * Reloads the checkout summary when a UserUpdateEvent arrives, so refreshDiscountView reads
     * the user's VIP state again.
     */
    public void onEventMainThread(UserUpdateEvent event){
        loadCheckstandData();
    }

    /**
     * 获取详细结算台信息 加载组件并填充信息
     */
    private void loadCheckstandData() {
        // Two flows fill the same views: fromWebView 0 fetches by goods id, price and payFlag, any
        // other value fetches by outTradeNo. Both bind the result the same way except for how the
        // product image is loaded and sized.
        if (0 == fromWebView) {
            // The price is sent in cents, rounded to the nearest cent. For example, 12.5
            // becomes 1250.
            ApiRepository.getInstance()
                    .fetchCheckstand(goodsId + "", (int) Math.round(price * 100), payFlag)
                    .subscribe(new NetGenericityObserver<CheckstandBean>(getApplicationContext()) {
                        @Override
                        public void onSuccess(CheckstandBean result, String message) {
                            bindCheckstand(result, message);
                        }

                        @Override
                        public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                            if (disposables == null)
                                disposables = new io.reactivex.disposables.CompositeDisposable();
                            disposables.add(disposable);
                        }

                        @Override
                        public void onFail(int code, String errorInfo, NetResultBean bean) {
                            // A failed load shows the loading view in state 2 with the error code;
                            // its reload listener calls this method again.
                            loadingView.setVisibility(View.VISIBLE);
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(code);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        public void bindCheckstand(CheckstandBean CheckstandBean, String msg) {
                            // Stored before the null check, so a null result clears the previous
                            // summary while the views keep their old content.
                            checkstandBean = CheckstandBean;
                            if (null != checkstandBean) {
                                loadingView.setVisibility(View.GONE);
                                // Up to three notes fill the footer texts and any beyond the third
                                // are not shown. For example two notes show the first two and hide
                                // the third; a null or empty list hides all three.
                                if (checkstandBean.getNotes() != null && checkstandBean.getNotes().size() != 0) {
                                    firstNoteText.setVisibility(View.VISIBLE);
                                    firstNoteText.setText(checkstandBean.getNotes().get(0));
                                    secondNoteText.setText(checkstandBean.getNotes().size() > 1 ? checkstandBean.getNotes().get(1) : "");
                                    secondNoteText.setVisibility(checkstandBean.getNotes().size() > 1 ? View.VISIBLE : View.GONE);
                                    thirdNoteText.setText(checkstandBean.getNotes().size() > 2 ? checkstandBean.getNotes().get(2) : "");
                                    thirdNoteText.setVisibility(checkstandBean.getNotes().size() > 2 ? View.VISIBLE : View.GONE);
                                } else {
                                    firstNoteText.setVisibility(View.GONE);
                                    secondNoteText.setVisibility(View.GONE);
                                    thirdNoteText.setVisibility(View.GONE);
                                }
                                if (null != checkstandBean) {
                                    // Icon types 1 and 2 pick one of two corner flags; any other
                                    // value hides the flag.
                                    if (checkstandBean.getIconType() == 1) {
                                        flagIcon.setVisibility(View.VISIBLE);
                                        flagIcon.setImageResource(R.drawable.icon_ws_yp);
                                    } else if (checkstandBean.getIconType() == 2) {
                                        flagIcon.setVisibility(View.VISIBLE);
                                        flagIcon.setImageResource(R.drawable.icon_xy_sp);
                                    } else {
                                        flagIcon.setVisibility(View.GONE);
                                    }
                                    Glide.with(CheckstandActivity.this)
                                            .load(checkstandBean.getImgUrl())
                                            .placeholder(R.drawable.icon_order_bg_horizontal)
                                            .fitCenter()
                                            .priority(Priority.HIGH)
                                            .into(headImage);
                                    // The w and h query values of the image URL set the head
                                    // image's aspect ratio; both must be present and parse as
                                    // integers.
                                    String width = DeviceInfo.extractQueryParam(checkstandBean.getImgUrl(), "w");
                                    String height = DeviceInfo.extractQueryParam(checkstandBean.getImgUrl(), "h");
                                    if (StringUtils.isNotEmpty(width) && StringUtils.isNotEmpty(height)) {
                                        int state1 = Integer.parseInt(width);
                                        int state2 = Integer.parseInt(height);
                                        ViewGroup.LayoutParams params = headImage.getLayoutParams();
                                        // Landscape images get a fixed 112dp width and a scaled
                                        // height; square and portrait images get a fixed 78dp
                                        // height and a scaled width. For example w=400, h=200 at 3
                                        // px per dp gives width 336 and height 200*336/400 = 168;
                                        // w=300, h=400 gives height 234 and width 234*300/400 =
                                        // 175 after integer division.
                                        if (state1 > state2) {
                                            int temp = ScreenUtils.dpToPx(getApplicationContext(), 112);
                                            params.height = Integer.valueOf(height) * temp / Integer.valueOf(width);
                                            params.width = temp;
                                        } else {
                                            params.height = ScreenUtils.dpToPx(getApplicationContext(), 78);
                                            params.width = params.height * Integer.valueOf(width) / Integer.valueOf(height);
                                        }
                                        headImage.setLayoutParams(params);
                                    }

                                    // Shows the original price text with its leading part set to
                                    // 12sp, the span ending just after the first ￥ found in the
                                    // price text; for "￥99" that is the first character, and with
                                    // no ￥ the span is empty.
                                    SpannableStringBuilder priceBuilder = new SpannableStringBuilder(checkstandBean.getOriginalPriceText());
                                    priceBuilder.setSpan(new AbsoluteSizeSpan(ScreenUtils.spToPx(12, getApplicationContext())), 0, checkstandBean.getPriceText().indexOf("￥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);


                                    moneyText.setText(TextUtils.concat("原价:", priceBuilder));
                                    specialtyText.setText(checkstandBean.getTitle());
                                }
                                // A null or empty pay list leaves the adapter's earlier items in
                                // place.
                                List<CheckstandBean.PayListBean> list = checkstandBean.getDatas();
                                if (list != null && list.size() > 0) {
                                    payAdapter.setItems(list);
                                }
                                // Runs after the summary is stored, since refreshDiscountView
                                // reads both its argument and the checkstandBean field.
                                refreshDiscountView(checkstandBean);
                            }
                        }
                    });
        } else {
            ApiRepository.getInstance()
                    .fetchCheckstandByOrder(outTradeNo)
                    .subscribe(new NetGenericityObserver<CheckstandBean>(getApplicationContext()) {
                        @Override
                        public void onSuccess(CheckstandBean result, String message) {
                            bindCheckstand(result, message);
                        }

                        @Override
                        public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                            if (disposables == null)
                                disposables = new io.reactivex.disposables.CompositeDisposable();
                            disposables.add(disposable);
                        }

                        @Override
                        public void onFail(int code, String errorInfo, NetResultBean bean) {
                            loadingView.setVisibility(View.VISIBLE);
                            loadingView.setLoadingViewState(2);
                            loadingView.setTvReloadtip(code);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        public void bindCheckstand(CheckstandBean CheckstandBean, String msg) {
                            checkstandBean = CheckstandBean;
                            if (null != checkstandBean) {
                                loadingView.setVisibility(View.GONE);
                                if (checkstandBean.getNotes() != null && checkstandBean.getNotes().size() != 0) {
                                    firstNoteText.setVisibility(View.VISIBLE);
                                    firstNoteText.setText(checkstandBean.getNotes().get(0));
                                    secondNoteText.setText(checkstandBean.getNotes().size() > 1 ? checkstandBean.getNotes().get(1) : "");
                                    secondNoteText.setVisibility(checkstandBean.getNotes().size() > 1 ? View.VISIBLE : View.GONE);
                                    thirdNoteText.setText(checkstandBean.getNotes().size() > 2 ? checkstandBean.getNotes().get(2) : "");
                                    thirdNoteText.setVisibility(checkstandBean.getNotes().size() > 2 ? View.VISIBLE : View.GONE);
                                } else {
                                    firstNoteText.setVisibility(View.GONE);
                                    secondNoteText.setVisibility(View.GONE);
                                    thirdNoteText.setVisibility(View.GONE);
                                }
                                if (null != checkstandBean) {

                                    // In this flow the image goes through the shared ImageLoader,
                                    // and its width is scaled from the view's current height; for
                                    // example a height of 234 with w=300, h=400 gives width 175.
                                    imageLoader.load(checkstandBean.getImgUrl(), headImage, true, 0);
                                    String width = DeviceInfo.extractQueryParam(checkstandBean.getImgUrl(), "w");
                                    String height = DeviceInfo.extractQueryParam(checkstandBean.getImgUrl(), "h");
                                    if (StringUtils.isNotEmpty(width) && StringUtils.isNotEmpty(height)) {
                                        ViewGroup.LayoutParams params = headImage.getLayoutParams();
                                        params.height = headImage.getHeight();
                                        params.width = headImage.getHeight() * Integer.valueOf(width) / Integer.valueOf(height);
                                        headImage.setLayoutParams(params);
                                    }


                                    // Same price styling as the goods-id flow.
                                    SpannableStringBuilder priceBuilder = new SpannableStringBuilder(checkstandBean.getOriginalPriceText());
                                    priceBuilder.setSpan(new AbsoluteSizeSpan(ScreenUtils.spToPx(12, getApplicationContext())), 0, checkstandBean.getPriceText().indexOf("￥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);


                                    moneyText.setText(TextUtils.concat("原价:", priceBuilder));
                                    specialtyText.setText(checkstandBean.getTitle());
                                }
                                List<CheckstandBean.PayListBean> list = checkstandBean.getDatas();
                                if (list != null && list.size() > 0) {
                                    payAdapter.setItems(list);
                                }
                                refreshDiscountView(checkstandBean);
                            }
                        }
                    });
        }
    }

    /**
     * Shows the member discount icon when discount is non-zero and the saving row when thriftMoney
     * is non-empty. The open-VIP row is hidden for VIP users and otherwise shown only when
     * discountText is non-empty. Ends with refreshPriceInfo so the coupon row and pay button match
     * the new summary.
     */
    private void refreshDiscountView(CheckstandBean checkstandBean) {
        memberDiscountIcon.setVisibility(checkstandBean.getDiscount() == 0 ? View.GONE : View.VISIBLE);
        // Reads the icon from the field, which bindCheckstand has just set to the same object as
        // the argument.
        imageLoader.load(this.checkstandBean.getDiscountIcon(), memberDiscountIcon, true, 0);
        thriftLayout.setVisibility(TextUtils.isEmpty(checkstandBean.getThiftMoney()) ? View.GONE : View.VISIBLE);

        if (UserSession.getInstance().isVip()) {
            vipLayout.setVisibility(View.GONE);
        } else {
            vipLayout.setVisibility(TextUtils.isEmpty(checkstandBean.getDiscountText()) ? View.GONE : View.VISIBLE);
            openVipTipText.setText(checkstandBean.getDiscountText());
        }
        refreshPriceInfo();
    }

    /**
     * 列表item点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection is kept in the adapter; the pay button reads it back through
        // getSelectedIndex.
        if (null != payAdapter) payAdapter.selectItem(position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_bottom_btn:
                // canSubmit is cleared first, so repeated taps are ignored until a callback or an
                // early exit sets it back.
                if (null != payAdapter && canSubmit) {
                    canSubmit = false;
                    // Index -1 means no method is chosen; the guard is reopened before returning.
                    if (payAdapter.getSelectedIndex() == -1) {//没有选择支付方式
                        showToast("请选择要支付的方式");
                        canSubmit = true;
                        return;
                    }
                    CheckstandBean.PayListBean payListBean = payAdapter.getPayItem(payAdapter.getSelectedIndex());
                    String id = payListBean.getId();
                    // The item id maps to the pay type: weixin to 2, alipay to 1, balance to 3.
                    if ("weixin".equals(id)) {
                        EventReporter.reportEvent(CheckstandActivity.this, EventReporter.EventNames.paySource, "确认支付-微信");
                        payType = 2;
                        requestPay(payType, checkstandBean.getOrderId());
                    } else if ("alipay".equals(id)) {
                        EventReporter.reportEvent(CheckstandActivity.this, EventReporter.EventNames.paySource, "确认支付-支付宝");
                        payType = 1;
                        requestPay(payType, checkstandBean.getOrderId());
                    } else if ("balance".equals(id)) {
                        EventReporter.reportEvent(CheckstandActivity.this, EventReporter.EventNames.paySource, "确认支付-余额");
                        // Balance payment starts only when the item's balance flag is 1; otherwise
                        // the button is reopened and nothing is sent.
                        if (payListBean != null && payListBean.getBalance() == 1) {
                            payType = 3;
                            requestPay(payType, checkstandBean.getOrderId());
                        } else {
                            canSubmit = true;
                        }
                    }
                }
                break;
            // Opens the VIP member page in the in-app browser and closes the checkout.
            case R.id.ll_openvip:
                if (StringUtils.isNotEmpty("http://www.vendor.example/z/appvip/member.html?type=1")) {
                    Intent intent = new Intent(CheckstandActivity.this, DefaultBrowserActivity.class);
                    intent.putExtra("url", "http://www.vendor.example/z/appvip/member.html?type=1");
                    intent.putExtra("isVip", true);
                    startActivity(intent);
                }

                finish();
                break;
            case R.id.ll_back:
                EventReporter.reportEvent(CheckstandActivity.this, EventReporter.EventNames.paySource, "返回");
                // Back goes through the cancel dialog instead of closing directly.
                showCancelDialog();
                break;
            case R.id.ll_use_coupons:
                // The coupon picker opens only for a logged-in user with a loaded summary that has
                // coupons; the picked list comes back through onActivityResult.
                if (LoginUtils.checkLogin()) {
                    if (checkstandBean != null) {
                        if (null != checkstandBean && null != checkstandBean) {
                            if (checkstandBean.getCoupons() != null && checkstandBean.getCoupons().size() > 0) {
                                ChooseCouponActivity.start(this, checkstandBean.getCoupons());
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back shows the same confirmation as the back button; only its right button
        // finishes the screen.
        showCancelDialog();
    }

    private void showCancelDialog() {
        if (cancelPop != null) cancelPop.show(rootLayout);
    }

    /**
     * 启动微信支付
     */
    private void launchWechatPay(String appid, String partnerid, String packageValue, String noncestr, String prepayid, String sign, long timestamp) {
        // The API is created with the app id from the order, and the app is registered before the
        // request is sent. The pay result arrives later as a WhatPayEvent with flag 700.
        wxApi = WXAPIFactory.createWXAPI(this, appid);
        // 微信支付所需的最低API版本
        boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
        // When the installed WeChat is below the required level, an install prompt is shown and no
        // request is sent.
        if (isPaySupported) {

            PayReq req = new PayReq();
            req.appId = appid;
            req.partnerId = partnerid;
            req.prepayId = prepayid;
            req.nonceStr = noncestr;
            // The timestamp is sent as its decimal string.
            req.timeStamp = timestamp + "";
            req.packageValue = packageValue;
            req.sign = sign;
            req.extData = "app data";

            //广播注册到微信
            wxApi.registerApp(appid);
            //请求微信支付
            wxApi.sendReq(req);
        } else {
            ToastUtils.showToast(this, "请安装最新版微信");
        }
    }

    /**
     * 付款成功 in ui thread
     *
     * @param event event
     */
    public void onEventMainThread(WhatPayEvent event) {
        // Only flag 700 is handled; other flags are ignored.
        switch (event.getFlag()) {
            case 700://微信支付结果返回   1 成功  -1错误 -2用户取消

                switch (event.getCode()) {
                    // Success follows the same split as the Alipay handler: server verification in
                    // the goods-id flow, finishWithResult in the outTradeNo flow.
                    case 1:
                        if (0 == fromWebView) {
                            if (null != checkstandBean)
                                verifyPayment(checkstandBean.getOrderId(), "weixin");
                        } else {
                            ToastUtils.showToast("支付成功");
                            finishWithResult();
                        }
                        break;
                    case -1:
                    case -2:
                        // Error and cancel set RESULT_CANCELED but do not finish, so the user
                        // stays on the checkout and can pay again.
                        setResult(RESULT_CANCELED);
                        ToastUtils.showToast(event.getCode() == -2 ? "支付取消" : "支付失败");
                        break;
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so this activity gets no bus events after it is
        // destroyed.
        com.ypy.eventbus.EventBus.getDefault().unregister(this);

        // Clears the subscriptions held by PayManager.
        PayManager.getInstance().clearDisposables();
    }

    private void refreshPriceInfo() {
        // Sets discountId, the coupon row and the pay button label from the first coupon marked as
        // selected, or from the plain price when no coupon is selected or there are none.
        if (null != checkstandBean) {
            if (checkstandBean.getCoupons() != null && checkstandBean.getCoupons().size() > 0) {
                int selectedIndex = -1;
                // Scans for the first coupon whose discount data is marked selected; selectedIndex
                // stays -1 when none is.
                for (int i = 0; i < checkstandBean.getCoupons().size(); i++) {
                    if (checkstandBean.getCoupons().get(i).getDiscountData().isSelDiscount()) {
                        selectedIndex = i;
                        break;
                    }
                }
                if (selectedIndex >= 0 && selectedIndex < checkstandBean.getCoupons().size()) {
                    // Cumulative status 0 makes the saving row show the note that the saving
                    // cannot be combined with the selected coupon, in place of the amount; either
                    // text is written only when thriftMoney is non-empty.
                    if (checkstandBean.getCoupons().get(selectedIndex).getDiscountData().getCumulativeStatus() == 0) {
                        if (!TextUtils.isEmpty(checkstandBean.getThiftMoney())) {
                            vipTipText.setText("与选择优惠券互斥,不可叠加使用");
                        }
                    } else {
                        if (!TextUtils.isEmpty(checkstandBean.getThiftMoney()))
                            vipTipText.setText(checkstandBean.getThiftMoney());
                    }

                    // This coupon id is what requestPay later sends with the pay order.
                    discountId = checkstandBean.getCoupons().get(selectedIndex).getDiscountData().getDiscountId();
                    couponPriceText.setText(checkstandBean.getCoupons().get(selectedIndex).getDiscountData().getDiscountPrice());
                    couponPriceText.setTextColor(Color.parseColor("#FF6600"));
                    // The button reads the actual price plus "/确认支付", with the text through the
                    // first ￥ at 14sp; for "￥68" the span covers only "￥".
                    SpannableStringBuilder builder = new SpannableStringBuilder(checkstandBean.getCoupons().get(selectedIndex).getDiscountData().getActualPrice() + "/确认支付");
                    builder.setSpan(new AbsoluteSizeSpan(ScreenUtils.spToPx(14, getApplicationContext())), 0, checkstandBean.getCoupons().get(selectedIndex).getDiscountData().getActualPrice().indexOf("￥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    payButton.setText(builder);
                } else {
                    if (!TextUtils.isEmpty(checkstandBean.getThiftMoney())) {
                        vipTipText.setText(checkstandBean.getThiftMoney());
                    }
                    // With no coupon selected, discountId is reset so no coupon goes with the pay
                    // order, and the button uses the summary price.
                    discountId = "";
                    couponPriceText.setText("无可用");
                    couponPriceText.setTextColor(Color.parseColor("#999999"));
                    SpannableStringBuilder builder = new SpannableStringBuilder(checkstandBean.getPriceText() + "/确认支付");
                    builder.setSpan(new AbsoluteSizeSpan(ScreenUtils.spToPx(14, getApplicationContext())), 0, checkstandBean.getPriceText().indexOf("￥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    payButton.setText(builder);
                }
            } else {
                if (!TextUtils.isEmpty(checkstandBean.getThiftMoney())) {
                    vipTipText.setText(checkstandBean.getThiftMoney());
                }
                // With no coupons at all, the coupon row and the button are reset the same way as
                // when none is selected.
                discountId = "";
                couponPriceText.setText("无可用");
                couponPriceText.setTextColor(Color.parseColor("#999999"));
                SpannableStringBuilder builder = new SpannableStringBuilder(checkstandBean.getPriceText() + "/确认支付");
                builder.setSpan(new AbsoluteSizeSpan(ScreenUtils.spToPx(14, getApplicationContext())), 0, checkstandBean.getPriceText().indexOf("￥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                payButton.setText(builder);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 1 carries a coupon list; the returned list replaces
        // the summary's coupons, and its selection flags drive refreshPriceInfo.
        if (requestCode == 0 && resultCode == 1) {
            if (data != null) {
                @SuppressWarnings("unchecked")
                List<ZhikuSecondListBean> dataList = (List<ZhikuSecondListBean>) data.getSerializableExtra("DataList");
                // checkstandBean is set here because the coupon picker is opened only after a
                // summary has loaded.
                checkstandBean.setCoupons(dataList);
                refreshPriceInfo();
            }
        }
    }
}
