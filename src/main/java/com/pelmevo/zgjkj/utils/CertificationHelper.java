/*
 * Starts the member certification flow. It checks the session's member type, fetches the
 * certification dictionary from the API, caches it as JSON in shared preferences, then opens
 * either the status-choice screen or the completion screen. checkCertificationStatus gates the
 * request by member type; startCertification skips that gate; both end in requestMemberAuth. A
 * static WaitingPop is shown while the request runs and is closed on success or failure.
 * getMemberAuth reads back the JSON that the last successful request cached under
 * "person_identity".
 */
package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelmevo.zgjkj.activitys.my.renzheng.ChoiceOfStatusActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.CompletionCertificationActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.usercenter.MemberAuthDic;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;

import io.reactivex.disposables.Disposable;

/**
 * 认证辅助类
 */
public class CertificationHelper {

    /**
     * Static, so every call shares it. Each request made with a view replaces it, and it is never
     * reset to null, so a later request with a null view still closes whatever popup this field
     * last held.
     */
    private static WaitingPop waitingPop;

    /**
     * 根据会员类型发起认证，审核中的只做提示
     *
     * @param option true 进入身份选择页，false 进入完善认证信息页
     */
    public static void checkCertificationStatus(final Context context, final boolean option, final View view) {
        // Types 0, 1, 2, 4 and 5 go on to the request. Types 3, 6 and 7 only get the under-review
        // toast. Any other value does nothing at all.
        if (UserSession.getInstance().getMembertype() == 0) {
            requestMemberAuth(context, option, view);
        } else if (UserSession.getInstance().getMembertype() == 4) {
            requestMemberAuth(context, option, view);
        } else if (UserSession.getInstance().getMembertype() == 5) {
            requestMemberAuth(context, option, view);
        } else if (UserSession.getInstance().getMembertype() == 1) {
            requestMemberAuth(context, option, view);
        } else if (UserSession.getInstance().getMembertype() == 2) {
            requestMemberAuth(context, option, view);
        } else if (UserSession.getInstance().getMembertype() == 3) {
            ToastUtils.showToast(context, "正在审核中请耐心等待");
        } else if (UserSession.getInstance().getMembertype() == 6) {
            ToastUtils.showToast(context, "正在审核中请耐心等待");
        } else if (UserSession.getInstance().getMembertype() == 7) {
            ToastUtils.showToast(context, "正在审核中请耐心等待");
        }
    }


    /**
     * 开始认证
     *
     * @param option true 进入身份选择页，false 进入完善认证信息页
     */
    public static void startCertification(Context context, boolean option, View view) {
        // Makes the same request without the member-type check.
        requestMemberAuth(context, option, view);
    }


    /**
     * 获取认证信息并跳转认证页面
     */
    private static void requestMemberAuth(final Context context, final boolean option, View view) {

        // A non-null view requires context to be an Activity, because context is cast to build the
        // popup anchored on that view.
        if (view != null) {
            waitingPop = new WaitingPop((Activity) context);
            waitingPop.show(view);
        }
        ApiRepository.getInstance().fetchMemberAuthDic()
                .subscribe(new BaseBeanObserver<MemberAuthDic>(context) {

                    @Override
                    public void onSuccess(MemberAuthDic memberAuthDic, String msg) {
                        handleMemberAuth(memberAuthDic, msg);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {

                    }

                    @Override
                    public void onFail(int errCode, String msg, NetResultBean errData) {
                        // Shows the server message and closes the popup so it does not stay on
                        // screen after a failed request.
                        ToastUtils.showToast(context, msg);
                        if (waitingPop != null) {
                            waitingPop.close();
                        }
                    }

                    // Closes the popup before navigating, then stores the dictionary so
                    // getMemberAuth can read it later without a network call.
                    public void handleMemberAuth(MemberAuthDic memberAuthDic, String msg) {
                        if (waitingPop != null) {
                            waitingPop.close();
                        }
                        String options = GsonUtils.toJson(memberAuthDic);
                        SharedPrefs.getInstance().put("person_identity", options);
                        if (option) {
                            ChoiceOfStatusActivity.start(context, memberAuthDic);
                        } else {
                            CompletionCertificationActivity.launch(context, true, "");
                        }

                        // When the flow was started from the personal certificate screen, that
                        // screen is finished after the next one is launched, so back does not
                        // return to it.
                        if (context instanceof PersonalCertificateActivity) {
                            ((PersonalCertificateActivity) context).finish();
                        }
                    }

                });
    }

    public static MemberAuthDic getMemberAuth() {
        //获取缓存的认证信息
        String memberAuthDic = SharedPrefs.getInstance().getString("person_identity", "");
        // Parses the JSON written by handleMemberAuth back into a MemberAuthDic. Before any
        // request has succeeded, there is no cached JSON for this to read.
        return GsonUtils.fromJson(memberAuthDic, MemberAuthDic.class);
    }
}
