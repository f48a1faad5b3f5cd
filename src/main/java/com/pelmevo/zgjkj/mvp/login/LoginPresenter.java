/*
 * Runs login for the login screen: phone-plus-code login, third-party account login with phone
 * binding, and one-click verification through OneClickLoginHelper, whose callbacks this class
 * implements. Each successful path stores the memcard and token in DeviceInfo, then calls
 * syncUserInfo, loadCollections and loadPurchased. syncUserInfo loads the member profile, saves it
 * to UserSession, writes follow labels to a file and asks for a login gift, then reports through
 * finishSynchronous or synchronous. Rx subscriptions collect in one CompositeDisposable that
 * onDestroy clears; onDestroy also nulls the view, which every view call checks first.
 */
package com.pelmevo.zgjkj.mvp.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.activitys.my.LoginBindingActivity;
import com.pelmevo.zgjkj.beans.LoginLiBaoBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.SynLabelsBean;
import com.pelmevo.zgjkj.beans.TaskMineBean;
import com.pelmevo.zgjkj.beans.VerifyCodeBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.MyBuyedBean;
import com.pelmevo.zgjkj.beans.shareku.MyCollectionBean;
import com.pelmevo.zgjkj.beans.usercenter.LoginBean;
import com.pelmevo.zgjkj.beans.usercenter.UserSynsInfo;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.eventbusclick.UserUpdateEvent;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.push.PushAliasManager;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.CountryPicker;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.utils.FileStorage;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.OneClickLoginHelper;
import com.pelmevo.zgjkj.utils.ReportUploader;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.StringListUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.meituan.android.walle.WalleChannelReader;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashSet;
import java.util.List;

/**
 * Acts as the OneClickLoginHelper callback, so the helper reports verification results through
 * onPhoneVerified, onFallback and onReset and hands over its subscriptions through addDisposable.
 */
public class LoginPresenter implements OneClickLoginHelper.LoginCallback {
    /**
     * Every Rx subscription made here or passed in through addDisposable lands in this set, so
     * onDestroy can dispose them all at once.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private ApplicationData appData = ApplicationData.instance;
    /**
     * Application context rather than an Activity; methods that need an Activity take one as a
     * parameter.
     */
    private Context context = ApplicationData.app.getApplicationContext();
    /**
     * Same preference file that syncUserInfo opens again as taskPref.
     */
    private SharedPrefs sharePref = SharedPrefs.getInstance(context, "zgjkj_sharepref", Context.MODE_PRIVATE);
    /**
     * May be null; bindMobile and loginByPhoneCode then send the country code "86".
     */
    private CountryPicker areaCode;
    private OneClickLoginHelper loginHelper;

    /**
     * The helper is built with this presenter as its callback, so the helper can hand results back
     * here.
     */
    public LoginPresenter(CountryPicker countryPicker, LoginContract.LoginView view) {
        areaCode = countryPicker;
        loginHelper = new OneClickLoginHelper(this);
        this.view = view;

    }

    /**
     * 按手机号验证码登陆
     */
    public void loginByPhone(String phone, String yam) {
        // Only delegates; the input checks live in loginByPhoneCode.
        loginByPhoneCode(phone, yam);
    }

    /**
     * Logs in with a UserInfo from a third-party or carrier login. On failure code 207 the account
     * still needs a phone number, so the helper gets this userInfo and phone and starts a binding
     * verification (isLogin false), which returns through onPhoneVerified or onFallback.
     */
    public void loginByUserInfo(Activity activity, UserInfo userInfo, final String phone, String source) {
        showLoading();
        String from = WalleChannelReader.getChannel(activity);
        // 该渠道包的来源固定为 "51"
        String channelSource = from != null && from.equals("zgjkj_8000011") ? "51" : source;
        // channelSource is worked out before the request because only onFail uses it, when it
        // starts binding.
        ApiRepository.getInstance().fetchLoginData(userInfo).subscribe(new NetGenericityObserver(context) {
            @Override
            public void onSuccess(Object o, String msg) {
                handleLoginSuccess((LoginBean.DatasBean) o, msg);
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                disposables.add(d);
            }

            //登陆成功
            public void handleLoginSuccess(LoginBean.DatasBean bean, String msg) {
                Log.d("TAG", "-->loginByUserInfo 登陆 onSuccess: ");
                DeviceInfo.getInstance(context).setMemCard(bean.getMemcard());
                DeviceInfo.getInstance(context).setToken(bean.getMemcard(), bean.getToken());
                // -1 stands for no plus-score on this path; syncUserInfo only forwards it to the
                // view.
                syncUserInfo(bean.getMemcard(), -1d, userInfo.getUserid());
                MobclickAgent.onProfileSignIn(bean.getMemcard());
                loadCollections();
                loadPurchased();
                // Loading is hidden here at once; syncUserInfo's profile request hides it again
                // when it finishes.
                hideLoading();
            }

            @Override
            public void onFail(int code, String msg, NetResultBean tag) {
                Log.d("TAG", "-->loginByUserInfo 登陆 onFail: code:" + code);
                hideLoading();
                if (code == 207) {//需要绑定手机号
                    // The helper keeps userInfo and phone; onPhoneVerified and onFallback read
                    // them back as loginHelper.userInfo and loginHelper.phone in the binding
                    // branch.
                    loginHelper.setUserInfo(userInfo, phone);
                    loginHelper.startVerify(activity, false, channelSource);
                } else if (code == 101) {
                    ToastUtils.showToast(context, "登录失败，请尝试重新登录～");
                } else {
                    ToastUtils.showToast(context, msg);
                }
            }
        });
    }

    /**
     * Both loading helpers check the view because onDestroy sets it to null while requests may
     * still answer.
     */
    private void hideLoading() {
        if (view != null) {
            view.hindLoading();
        }
    }

    private void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    /**
     * 绑定手机号-验证码
     */
    public void bindMobile(Activity activity, UserInfo info, String openId, String phoneNum, String source) {
        // Registers the third-party account bound to phoneNum. Success needs a VerifyCodeBean body
        // with code 0; it then follows the shared post-login sequence, with openId as the saved
        // user id. A set source is replaced by "51" for the one channel package.
        String from = WalleChannelReader.getChannel(activity);
        if (from != null && from.equals("zgjkj_8000011")) {
            source = "51";
        }
        ApiRequests.registerThirdParty(activity, new ResponseHandler() {
            @Override
            public void setSucces(int what, Response<BaseBean> response) {
                // A missing or non-VerifyCodeBean body hides loading and calls loginFinishView
                // before returning.
                if (response.get() == null || !(response.get() instanceof VerifyCodeBean)) {
                    // 数据异常
                    hideLoading();
                    if (view != null) {
                        view.loginFinishView();
                    }
                    return;
                }
                VerifyCodeBean codeBean = (VerifyCodeBean) response.get();
                // A nonzero code ends the spinner and passes the server's error message to the
                // view.
                if (codeBean == null || codeBean.getCode() != 0) {// 验证码错误
                    hideLoading();
                    if (view != null) {
                        view.loginFinishView();
                        view.errorHintView(codeBean.getErrorMsg());
                    }
                } else {// 验证码正确
                    // These lines use appData as the context instead of the presenter's context
                    // field; both are the application object or its context.
                    DeviceInfo.getInstance(appData).setMemCard(codeBean.getDatas().getMemcard());
                    DeviceInfo.getInstance(appData).setToken(codeBean.getDatas().getMemcard(), codeBean.getDatas().getToken());
                    syncUserInfo(codeBean.getDatas().getMemcard(), -1d, openId);
                    loadCollections();
                    loadPurchased();
                    //手机绑定的来源
                    EventReporter.reportEvent(appData, EventReporter.EventNames.mobleBindSource, "绑定- mobilebind _source");
                }

            }

            @Override
            public void setStart(int what) {
                showLoading();
                if (view != null) {
                    view.loginStartView();
                }

            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int responseCode) {
                hideLoading();
                if (view != null) {
                    view.loginFinishView();
                }
            }
        }, info.getLoginType(), info.getOtherId(),  info.getPhoto(), info.getNickname(), openId, phoneNum, areaCode != null ? areaCode.getCountryCode() : "86", source);

    }

    /**
     * Starts one-click verification in login mode (true). Loading stays visible until the helper
     * calls back, and onPhoneVerified, onFallback and onReset each hide it.
     */
    public void quickLogin(Context activity, String source) {
        showLoading();
        String from = WalleChannelReader.getChannel(activity);
        if (from != null && from.equals("zgjkj_8000011")) {
            source = "51";
        }
        loginHelper.startVerify(activity, true, source);
    }

    /**
     * The order is: release the helper, dispose the Rx subscriptions, then drop the view.
     * ApiRequests calls are not in disposables, so their callbacks may still run afterwards, and
     * the view null checks guard them.
     */
    public void onDestroy() {
        loginHelper.release();
        disposables.clear();
        view = null;
    }


    private void loginByPhoneCode(final String phone, String yzm) {

        // The checks run in this order: empty phone, non-digit phone, empty code. Each one shows a
        // toast and returns before any request. For example, "138 0000" fails the digit check
        // because of its space.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, "手机号不能为空");
            return;
        }
        if (!phone.matches("^[0-9]*$")) {
            ToastUtils.showToast(context, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(yzm)) {
            ToastUtils.showToast(context, "验证码不能为空");
            return;
        }
        String code = "86";
        if (areaCode != null) {
            code = areaCode.getCountryCode();
        }
        String from = WalleChannelReader.getChannel(context);
        // Stays null unless the channel matches, so most builds send a null source.
        String souce = null;
        if (from != null && from.equals("zgjkj_8000011")) {
            souce = "51";
        }
        ApiRequests.sendSmsCode(context, new ResponseHandler() {
            @Override
            public void setStart(int what) {
                showLoading();
                if (view != null) {
                    view.loginStartView();
                }
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int responseCode) {
                hideLoading();
                if (view != null) {
                    view.loginFinishView();
                }
            }

            @Override
            public void setSucces(int what, Response<BaseBean> response) {
                VerifyCodeBean verifyCodeBean = (VerifyCodeBean) response.get();
                if (verifyCodeBean == null) {
                    // 数据异常
                    return;
                }

                // On code 0 the memcard and token are written to DeviceInfo and also to shared
                // preferences. Unlike the other paths, the server's isplusscore is forwarded and
                // the phone becomes the user id.
                if (verifyCodeBean.getCode() == 0) {
                    VerifyCodeBean.VerifyCode datas = verifyCodeBean.getDatas();
                    // 验证码正确
                    DeviceInfo.getInstance(context).setMemCard(datas.getMemcard());
                    DeviceInfo.getInstance(context).setToken(datas.getMemcard(), datas.getToken());

                    sharePref.put("memcard", datas.getMemcard());
                    sharePref.put("token", datas.getToken());
                    syncUserInfo(datas.getMemcard(), verifyCodeBean.getIsplusscore(), phone);
                    loadCollections();
                    loadPurchased();
                } else {// 验证码错误
                    hideLoading();
                    if (view != null) {
                        view.loginFinishView();
                        view.errorHintView(verifyCodeBean.getErrorMsg());
                    }
                }
            }
        }, phone, yzm, code, souce);
    }

    /**
     * Loads the member profile for memcard. When the reply is HTTP 200 with code 0 and a user
     * record, it saves that record, syncs follow labels, posts a user-update event and asks for
     * the login gift. The task-count request below is started straight after, without waiting for
     * the profile. plusScore only passes through to the view, and userId becomes both the record's
     * user id and "username".
     */
    private void syncUserInfo(final String memcard, final double plusScore, final String userId) {
        ApiRequests.loadMemCardPriority(context, new BaseResponseListener() {
            @Override
            public void onSucceed(int what, Response<BaseBean> response) {
                super.onSucceed(what, response);
                // A non-200 reply or an empty body shows a network-error toast, and a nonzero code
                // shows the server's message.
                if (response.getHeaders().getResponseCode() == 200 && response.get() != null) {
                    if (response.get().getCode() == 0) {
                        if (response.get().code == 0) {
                            // 获取成功
                            UserSynsInfo baseBean = (UserSynsInfo) response.get();
                            ReportUploader.syncColumnsFromServer(mContext, "get", "");
                            final UserInfo userinfo = baseBean.getUserinfo();
                            if (userinfo != null) {
                                // The icon is stored only when it is non-empty, so an empty value
                                // leaves the earlier icon key in place.
                                if (!TextUtils.isEmpty(userinfo.getDesktopIcon())) {
                                    sharePref.put("key_launcher_icon", userinfo.getDesktopIcon());
                                }
                                DeviceInfo.getInstance(mContext).startSyncService();
                                DeviceInfo.getInstance(mContext).setMemCard(userinfo.getMemcard());
                                sharePref.put("username", userId);
                                // The record is completed before saving: the user id comes from
                                // the caller, logined is set to 2, and the token comes from
                                // DeviceInfo, which the calling login path set before this
                                // request.
                                userinfo.setUserid(userId);
                                userinfo.setLogined(2);
                                userinfo.setToken(DeviceInfo.getInstance(mContext).getToken());
                                UserSession.getInstance().saveUserInfo(userinfo);
                                FileStorage fs = new FileStorage(mContext);
                                // Cancel sign 171. On HTTP 200 with code 0, the labels are joined
                                // into follows.txt and the push follow state is updated for this
                                // memcard.
                                new ApiRequest(FilePaths.ApiUrls.synLabels)
                                        .withCancelSign(171)
                                        .setResponseType(SynLabelsBean.class)
                                        .setCallback(new ItemCallback() {
                                            @Override
                                            protected void onItemBound(int requestCode, HttpResponse response) {
                                                if (response.getResponseCode() == 200) {
                                                    SynLabelsBean bean = (SynLabelsBean) response.getResult();
                                                    if (bean.getCode() == 0) {
                                                        List<String> labels = bean.getDatas();
                                                        HashSet<String> mfollows = new HashSet<>();
                                                        fs.writeFile(StringListUtils.listToString(labels), "follows.txt");
                                                        PushAliasManager.getInstance().updateFollow(userinfo.getMemcard(), "", true);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onItemAction(int requestCode, HttpResponse response, int what) {

                                            }
                                        }).execute();

                                com.ypy.eventbus.EventBus.getDefault().post(new UserUpdateEvent());
                                // Login gift: a non-empty picUrl shows the new-person dialog and
                                // then synchronous(plusScore); an empty one calls only
                                // finishSynchronous(plusScore). A failed request shows its message
                                // and calls both.
                                ApiRepository.getInstance().fetchLoginLiBao().subscribe(new NetGenericityObserver(mContext) {
                                    @Override
                                    public void onSuccess(Object o, String msg) {
                                        handleLiBao((LoginLiBaoBean) o, msg);
                                    }

                                    @Override
                                    public void onSubscribed(io.reactivex.disposables.Disposable d) {
                                        if (disposables != null) {
                                            disposables.add(d);
                                        }
                                    }

                                    public void handleLiBao(LoginLiBaoBean bean, String msg) {
                                        if (StringUtils.isNotEmpty(bean.getPicUrl())) {
                                            if (view != null) {
                                                view.showNewPersonDialog(new VerifyCodeBean(bean.getPicUrl(),bean.getRouterUrl()));
                                                view.synchronous(plusScore);
                                            }
                                        } else {
                                            if (view != null) {
                                                view.finishSynchronous(plusScore);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail(int code, String msg, NetResultBean bean) {
                                        ToastUtils.showToast(msg);
                                        if (view != null) {
                                            view.finishSynchronous(plusScore);
                                            view.synchronous(plusScore);
                                        }
                                    }
                                });
                            } else {
                                // 获取失败
                                Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {
                        ToastUtils.showToast(mContext, response.get().getErrorMsg());
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络异常");
                }
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                hideLoading();
                if (view != null) {
                    view.loginFinishView();
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                super.onFailed(what, response);
                ToastUtils.showToast(mContext, "您的网络不给力啊");
            }
        }, memcard);

        // Same preference file as sharePref, opened again here to hold the task counters.
        final SharedPrefs taskPref = SharedPrefs.getInstance(context, "zgjkj_sharepref", Context.MODE_PRIVATE);
        ApiRepository.getInstance().fetchTaskMine().subscribe(new NetGenericityObserver(context) {
            @Override
            public void onSuccess(Object o, String msg) {
                handleTaskMine((TaskMineBean) o, msg);
            }

            @Override
            public void onSubscribed(io.reactivex.disposables.Disposable d) {
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            public void handleTaskMine(TaskMineBean bean, String msg) {
                // Overwrites the counters and stores the sign list as JSON under "MYSIGNS".
                taskPref.put("taskNums", bean.getTaskNums());
                taskPref.put("integralNums", bean.getIntegralNums());
                taskPref.put("MYSIGNS", GsonUtils.toJson(bean.getSigns()));
            }

            @Override
            public void onFail(int code, String msg, NetResultBean bean) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * 加载用户收藏夹
     */
    private void loadCollections() {
        // On code 0 it replaces five ApplicationData lists with the video, doc, news, periodical
        // and lesson strings, each converted by StringUtils.toList.
        ApiRequests.loadMyCollections(context, new BaseResponseListener() {
            @Override
            public void onSucceed(int what, Response<BaseBean> response) {
                super.onSucceed(what, response);
                Log.d("TAG", "--> initMyColl onSucceed: ");
                // A null body or nonzero code falls into this empty branch, so the earlier lists
                // stay as they were.
                if (response.get() == null || response.get().getCode() != 0) {
                } else {// 成功加载
                    Log.d("TAG", ">>>>>> initMyColl onSucceed: ");
                    MyCollectionBean collection = (MyCollectionBean) response.get();
                    appData.titleList = StringUtils.toList(collection.getDatas().getVideo());
                    appData.contentList = StringUtils.toList(collection.getDatas().getDoc());
                    appData.pathList = StringUtils.toList(collection.getDatas().getNews());
                    appData.tagList = StringUtils.toList(collection.getDatas().getPeriodcal());
                    appData.nameList = StringUtils.toList(collection.getDatas().getLesson());
                }
            }

        });
    }

    /**
     * 加载已购表
     */
    private void loadPurchased() {
        // On code 0 it replaces four ApplicationData lists with the video, doc, course and lesson
        // strings of the purchase data; otherwise they stay unchanged.
        ApiRequests.loadMyBuyed(context, new BaseResponseListener() {
            @Override
            public void onSucceed(int what, Response<BaseBean> response) {
                super.onSucceed(what, response);
                Log.d("TAG", "--> initMyBuyed onSucceed: ");
                if (response.get() == null || response.get().getCode() != 0) {
                } else {// 成功加载
                    Log.d("TAG", ">>>>>> initMyBuyed onSucceed: ");
                    MyBuyedBean collection = (MyBuyedBean) response.get();
                    appData.urlList = StringUtils.toList(collection.getDatas().getVideo());
                    appData.idList = StringUtils.toList(collection.getDatas().getDoc());
                    appData.valueList = StringUtils.toList(collection.getDatas().getCourse());
                    appData.keyList = StringUtils.toList(collection.getDatas().getLesson());
                }
            }

        });
    }


    /**
     * In login mode it builds a "jiguang" UserInfo with the phone as user id and passes it to
     * loginByUserInfo; the context must then be an Activity because it is cast. In binding mode it
     * completes the UserInfo stored by the 207 branch and calls login.
     */
    @Override
    public void onPhoneVerified(Context context, String phoneNum, String source) {
        hideLoading();
        if (loginHelper.isLogin) {
            UserInfo userInfo = new UserInfo();
            userInfo.setLoginType("jiguang");
            userInfo.setUserid(phoneNum);//手机
            if (!TextUtils.isEmpty(source)) {
                userInfo.setRegisterSource(source);
            }
            //直接登录
            loginByUserInfo((Activity) context, userInfo, null, source);
        } else {
            // Loading was hidden above and is shown again only in the binding branch, while the
            // login request runs.
            showLoading();
            if (!TextUtils.isEmpty(source)) {
                loginHelper.userInfo.setRegisterSource(source);
            }
            loginHelper.userInfo.setUserid(phoneNum);
            // The platform is copied from the stored login type before the request is sent.
            loginHelper.userInfo.setPlatform(loginHelper.userInfo.getLoginType());
            ApiRepository.getInstance().login(loginHelper.userInfo).subscribe(new BaseBeanObserver(context) {
                @Override
                public void onSuccess(Object bean, String msg) {
                    handleLoginResult((LoginBean) bean, msg);
                }

                @Override
                public void onSubscribed(io.reactivex.disposables.Disposable d) {
                    addDisposable(d);
                }

                public void handleLoginResult(LoginBean bean, String msg) {
                    DeviceInfo.getInstance(LoginPresenter.this.context).setMemCard(bean.getDatas().getMemcard());
                    DeviceInfo.getInstance(LoginPresenter.this.context).setToken(bean.getDatas().getMemcard(), bean.getDatas().getToken());
                    // The server's user id, not the verified phone, becomes the stored user id on
                    // this path.
                    syncUserInfo(bean.getDatas().getMemcard(), -1d, bean.getDatas().getUserid());
                    MobclickAgent.onProfileSignIn(bean.getDatas().getMemcard());
                    loadCollections();
                    loadPurchased();

                }

                @Override
                public void onFail(int code, String msg, NetResultBean bean) {
                    // A failed binding hides loading but does not call loginFinishView.
                    ToastUtils.showToast("绑定手机号失败，请重试");
                    hideLoading();
                }
            });
        }
    }

    /**
     * Verification could not finish. Login mode opens the login screen with the source. Binding
     * mode opens the third-party binding screen only when the helper's context is an Activity, and
     * otherwise does nothing.
     */
    @Override
    public void onFallback(String source) {
        hideLoading();
        if (loginHelper.isLogin) {
            LoginBindingActivity.startLoginWithSource(loginHelper.context, source);
        } else {
            if (loginHelper.context instanceof Activity) {
                LoginBindingActivity.startForThirdBinding((Activity) loginHelper.context, loginHelper.userInfo, loginHelper.phone, source);
            }
        }
    }

    /**
     * The helper reset its flow, so only the spinner needs clearing.
     */
    @Override
    public void onReset() {
        hideLoading();
    }

    /**
     * Subscriptions the helper passes in here are disposed together with this presenter's own in
     * onDestroy.
     */
    @Override
    public void addDisposable(io.reactivex.disposables.Disposable d) {
        disposables.add(d);
    }


    /**
     * Set by the constructor and nulled by onDestroy; every use checks it first.
     */
    private LoginContract.LoginView view;

}
