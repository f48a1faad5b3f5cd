/*
 * Runs the VIP purchase flow. submitVipOrder asks the server for an order, stores its id in
 * lastOrderId and passes the returned order info to launchPayment. launchPayment starts Alipay for
 * pay type "1", WeChat Pay for "2" and only a status check for "3". checkOrderStatus queries the
 * server for the order and, on success, marks the cached user as VIP level 4, saves the new expiry
 * date when one is given and posts update events. The class is a lazily built singleton whose
 * subscriptions all go into one composite that clearDisposables empties.
 */
package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.OrderPayInfoBean;
import com.pelmevo.zgjkj.beans.usercenter5000.QueryOrderPayStatusBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.beans.zhiku5000.CreatOpenVipOrderBean;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.utils.appmonitor.AppForegroundTracker;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayManager {

    private IWXAPI wxApi;

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    private static PayManager instance;

    /**
     * Read once when the instance is built; nothing in this class updates it afterwards.
     */
    public Activity activity = AppForegroundTracker.getInstance().getCurrentActivity();
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by handleOrder from the created order and read by the status check after payment.
     */
    public String lastOrderId;

    public void clearDisposables() {
        if (disposables != null) disposables.clear();
    }


    public void checkOrderStatus(String orderId) {
        ApiRepository.getInstance().fetchOrderPayStatus(orderId)
                .subscribe(new NetGenericityObserver<QueryOrderPayStatusBean>(ApplicationData.instance) {

                    @Override
                    public void onSuccess(QueryOrderPayStatusBean queryOrderPayStatusBean, String desc) {
                        handlePayStatus(queryOrderPayStatusBean, desc);
                    }

                    @Override
                    public void onFail(int code, String errorMsg, NetResultBean fullBean) {


                    }

                    private void handlePayStatus(QueryOrderPayStatusBean queryOrderPayStatusBean, String desc) {
                        // Posts event code 2 before the user is updated, then a UserUpdateEvent
                        // after the save, so listeners on the second event see the new VIP state.
                        EventBusHelper.postCode(2);
                        UserInfo userInfo = UserSession.getInstance().getUserInfo();
                        // With no user signed in nothing is saved, but both events are still
                        // posted.
                        if (userInfo != null) {
                            userInfo.setVip(4);
                            if (!TextUtils.isEmpty(queryOrderPayStatusBean.getExpireTime())) {
                                userInfo.setExpiryDate(queryOrderPayStatusBean.getExpireTime());
                            }
                            UserSession.getInstance().saveUserInfo(userInfo);
                        }
                        com.ypy.eventbus.EventBus.getDefault().post(new UserUpdateEvent());

                    }


                    @Override
                    public void onSubscribed(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Shows a wait dialog that onFail or onComplete dismisses. payType picks the branch taken in
     * launchPayment once the order exists.
     */
    public void submitVipOrder(final String payType, final String memberId) {
        ToastUtils.showWaitDialog(activity);
        ApiRepository.getInstance().createOpenVipOrder(memberId, payType)
                .subscribe(new NetGenericityObserver<CreatOpenVipOrderBean>(ApplicationData.instance) {
                    @Override
                    public void onSuccess(CreatOpenVipOrderBean creatOpenVipOrderBean, String desc) {
                        handleOrder(creatOpenVipOrderBean, desc);
                    }

                    @Override
                    public void onFail(int code, String errorMsg, NetResultBean fullBean) {
                        ToastUtils.showToast(errorMsg);
                        ToastUtils.dismissWaitDialog();
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        if (disposables == null) {
                            disposables = new CompositeDisposable();
                        }
                        disposables.add(disposable);
                    }

                    // The order id is stored before payment starts so that the later status check
                    // can use it.
                    private void handleOrder(CreatOpenVipOrderBean creatOpenVipOrderBean, String desc) {
                        lastOrderId = creatOpenVipOrderBean.getOrderId();
                        launchPayment(payType, creatOpenVipOrderBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.dismissWaitDialog();
                    }
                });
    }


    /**
     * The order info arrives HTML-encoded and is decoded before use. Any pay type other than "1",
     * "2" or "3" does nothing.
     */
    private void launchPayment(String payId, CreatOpenVipOrderBean creatOpenVipOrderBean) {
        if ("1".equals(payId)) {
            final String orderInfo = HtmlUtils.decode(creatOpenVipOrderBean.getOrderinfo());  // 订单信息
            // payV2 blocks until the Alipay screen returns, so it runs on a new thread and the
            // result is delivered on the main thread for the toasts.
            Observable.create(new ObservableOnSubscribe<Map<String, String>>() {

                @Override
                public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                    PayTask alipay = new PayTask(activity instanceof DefaultBrowserActivity ? (DefaultBrowserActivity) activity : activity);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    e.onNext(result);
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (disposables == null) {
                                disposables = new CompositeDisposable();
                            }
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Object o) {
                            Map<String, String> map = (Map<String, String>) o;
                            handlePayResult(map);
                        }

                        private void handlePayResult(Map<String, String> map) {
                            PayResult payResult = new PayResult(map);

                            String resultStatus = payResult.getResultStatus();

                            // Only result status 9000 counts as success here. In that case the
                            // server is asked for the order's status so the user can be updated.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                                PayManager.getInstance().checkOrderStatus(lastOrderId);
                                EventBusHelper.postCode(2);
                            } else {
                                Toast.makeText(activity, "支付失败",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        } else if ("2".equals(payId)) {
            final String wechatOrderInfo = HtmlUtils.decode(creatOpenVipOrderBean.getOrderinfo());
            // For WeChat the decoded info is a JSON object holding the prepay fields. Empty info,
            // or a parse that yields null, sends nothing.
            if (wechatOrderInfo != null && !"".equals(wechatOrderInfo)) {
                OrderPayInfoBean orderPayInfoBean = GsonUtils.fromJson(wechatOrderInfo, OrderPayInfoBean.class);
                if (orderPayInfoBean != null) {
                    Activity tempActivity = activity instanceof DefaultBrowserActivity ? (DefaultBrowserActivity) activity : activity;
                    wxApi = WXAPIFactory.createWXAPI(tempActivity, orderPayInfoBean.getAppid());
                    // The installed WeChat must report a support level of at least this value;
                    // otherwise the user is asked to install a newer version.
                    boolean wechatPayAble = wxApi.getWXAppSupportAPI() >= 570425345;
                    if (wechatPayAble) {
                        PayReq payReq = new PayReq();
                        payReq.appId = orderPayInfoBean.getAppid();
                        payReq.partnerId = orderPayInfoBean.getPartnerid();
                        payReq.prepayId = orderPayInfoBean.getPrepayid();
                        payReq.nonceStr = orderPayInfoBean.getNoncestr();
                        // The timestamp is turned into a string because PayReq takes its fields as
                        // strings.
                        payReq.timeStamp = orderPayInfoBean.getTimestamp() + "";
                        payReq.packageValue = orderPayInfoBean.getPackageX();
                        payReq.sign = orderPayInfoBean.getSign();
                        payReq.extData = "app data";
                        // The app id is registered just before the request is sent. WeChat
                        // delivers the payment result to a separate callback, not to this method.
                        wxApi.registerApp(orderPayInfoBean.getAppid());
                        wxApi.sendReq(payReq);
                    } else {
                        ToastUtils.showToast(activity, "请安装最新版微信");
                    }
                }
            }
        } else if ("3".equals(payId)) {
            // Pay type "3" starts no payment and only checks the status of the last created order.
            PayManager.getInstance().checkOrderStatus(lastOrderId);
        }
    }
}
