/*
 * Routes points-task actions from the UI and reports completed tasks to the server. An instance
 * prepared with withFragmentManager owns a CompositeDisposable and a FragmentManager. Its requests
 * therefore show a waiting popup, collect their subscriptions for release, and show an award
 * dialog or toasts. The static trigger methods build a bare instance, so their requests only reach
 * the server and, on a positive score change, the event bus. performAction maps a task type to a
 * screen, and each request method subscribes to an ApiRepository call through a
 * NetGenericityObserver.
 */
package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.activitys.Integral.MonthCheckActivity;
import com.pelmevo.zgjkj.activitys.Main;
import com.pelmevo.zgjkj.activitys.college.CollegeClassActivity;
import com.pelmevo.zgjkj.activitys.my.AccountActivity;
import com.pelmevo.zgjkj.activitys.my.BindingActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.beans.IntegralTaskResultBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.eventbusclick.IntegralTaskFinishEvent;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.dialog.IntegralAwardDialog;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.ypy.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class IntegralHelper {
    private CompositeDisposable disposables;
    private FragmentManager fragmentManager;
    private WaitingPop waitingPop;

    /**
     * This must run before release, because it is the only place disposables is created. It
     * returns this so the call can be chained after the constructor.
     */
    public IntegralHelper withFragmentManager(FragmentManager fragmentManager) {
        disposables = new CompositeDisposable();
        this.fragmentManager = fragmentManager;
        return this;
    }

    public void performAction(Activity activity, int type) {
        performAction(activity, type, null);
    }

    /**
     * Only a toast appears unless the user is logged in. The url is read only for type 8, and a
     * type outside 1 to 11 falls through the switch with no effect.
     */
    public void performAction(Activity activity, int type, @Nullable String url) {
        if (!UserSession.getInstance().isLogined()) {
            ToastUtils.showToast(ApplicationData.app, "登录后重试!");
            return;
        }

        Intent intent = null;
        switch (type) {
            case 1: // 绑定
                activity.startActivity(new Intent(activity, BindingActivity.class));
                break;
            case 2: // 认证
                // Only membertype 0 is sent to the certificate screen; any other value gets the
                // already-certified toast instead.
                if (UserSession.getInstance().getMembertype() == 0) {
                    EventReporter.reportEvent(activity, "person_click", "我的_认证");
                    PersonalCertificateActivity.start(activity);
                } else {
                    ToastUtils.showToast("您已经是认证用户");
                }

                break;
            case 3:
                CertificationHelper.checkCertificationStatus(activity, UserSession.getInstance().isIdentityChangable(), activity.getWindow().getDecorView());
                break;
            case 4:
                intent = new Intent(activity, AccountActivity.class);
                activity.startActivity(intent);
                break;
            case 5://月签到
                MonthCheckActivity.start(activity);
                break;
            case 6:
                Main.launchWithTabAndColumn(activity, 0, 1000);
                break;
            case 7:
                Main.launchWithTab(activity, 1);
                break;
            case 8: // 看网页
                // An empty or null url is stopped here, so the browser is never launched without
                // an address.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showToast("网页地址有误，请稍后重试");
                } else {
                    DefaultBrowserActivity.launch(activity, url);
                }
                break;
            case 9: // 听课
                CollegeClassActivity.launch(activity, 0);
                break;
            case 10:
                Main.launchWithTab(activity, 3);
                break;
            case 11:
            	Main.launchWithTabAndColumn(activity,0,1009);
                break;
        }
    }

    /**
     * 请求积分任务
     *
     * @param type    积分类型
     */
    public void reportIntegralTask(Context context, int type, int do_type, String strNumber) {
        requestIntegralTask(context, type, do_type, strNumber);
    }

    /**
     * A positive score change shows the award dialog and posts an IntegralTaskFinishEvent carrying
     * the type and the change. No change with type 7 gives the already-checked-in toast. The
     * dialog, the event and both toasts, including the failure toast, need fragmentManager, so a
     * helper built without withFragmentManager stays silent.
     */
    private void requestIntegralTask(final Context context, final int type, int do_type, String strNumber) {
        ApiRepository.getInstance()
                .submitIntegralTask(type, do_type, strNumber)
                .subscribe(new NetGenericityObserver<IntegralTaskResultBean>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // The waiting popup needs an Activity window, and the subscription is
                        // tracked only when disposables exists, so that release can cancel it.
                        if (context instanceof Activity && disposables != null) {
                            Activity act = (Activity) context;
                            showWaiting(act);
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(IntegralTaskResultBean result, String msg) {
                        hideWaiting();
                        if (result != null && fragmentManager != null) {
                            // For example, a change of 10 opens the dialog and posts the event,
                            // while 0 or a negative value skips both.
                            if (result.getScoreChange() > 0) {
                                showAwardDialog(fragmentManager, result.getScoreTitle(), result.getScoreChange(), result.getUIType());
                                EventBus.getDefault().post(new IntegralTaskFinishEvent(type, result.getScoreChange()));
                            } else if (type == 7) {
                                ToastUtils.showToast("今日已签到");
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean result) {
                        // The popup is closed first, so a failure never leaves it on screen.
                        hideWaiting();
                        if (fragmentManager != null) {
                            ToastUtils.showToast(msg);
                        }
                    }
                });
    }

    /**
     * 根据操作code请求相应积分
     */
    private void requestIntegralByCode(final Context context, String operationCode, int value) {
        // Sends the operation code and value and ignores both outcomes. The only local effect is
        // registering the subscription when the context is an Activity and this instance has
        // disposables.
        ApiRepository.getInstance()
                .fetchIntegralTaskResult(operationCode, value)
                .subscribe(new NetGenericityObserver<IntegralTaskResultBean>(context) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        if (context instanceof Activity && disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(IntegralTaskResultBean result, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean result) {
                    }
                });
    }

    /**
     * 提交用户的新状态
     */
    private void requestIntegralChange(final Context context, int itemType, long itemId, int itemState) {
        // Submits the item's new state. The waiting popup and subscription tracking follow the
        // same Activity and disposables checks as requestIntegralTask, and every result callback
        // is empty.
        ApiRepository.getInstance()
                .submitItemProgress(itemType, itemId, itemState)
                .subscribe(new NetGenericityObserver(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        if (context instanceof Activity && disposables != null) {
                            Activity act = (Activity) context;
                            showWaiting(act);
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(Object result, String msg) {

                    }

                    @Override
                    public void onFail(int code, String msg, NetResultBean result) {

                    }

                    @Override
                    public void onNext(Object Result) {

                    }
                });
    }

    /**
     * One WaitingPop is created lazily with the first Activity and reused afterwards. Each time it
     * is anchored to the decor view of the Activity passed in.
     */
    private void showWaiting(Activity act) {
        if (waitingPop == null) {
            waitingPop = new WaitingPop(act);
        }
        waitingPop.show(act.getWindow().getDecorView());
    }

    private void hideWaiting() {
        // Because only a showing popup is closed, repeated calls from the success and failure
        // paths are harmless.
        if (waitingPop != null && waitingPop.isShowing()) {
            waitingPop.close();
        }
    }

    @Nullable
    public static IntegralAwardDialog showAwardDialog(FragmentManager fragmentManager, String title, int score, int dType) {
        // All four conditions must hold, otherwise null is returned; for example, score 5 with
        // dType 0 shows nothing. A destroyed FragmentManager is skipped because a transaction
        // can't be committed on it.
        if ((score > 0 && dType > 0) && fragmentManager != null && !fragmentManager.isDestroyed()) {
            IntegralAwardDialog dialog = IntegralAwardDialog.getInstance(title, score, dType);
            // If the instance from getInstance is already attached, it is removed in its own
            // committed transaction before show attaches it again.
            if (dialog.isAdded()) {
                fragmentManager.beginTransaction()
                        .remove(dialog)
                        .commit();
            }
            dialog.show(fragmentManager);
            return dialog;
        }
        return null;
    }

    public void release() {
        // Disposes every request registered since withFragmentManager, while leaving the container
        // usable for later requests.
        disposables.clear();
    }


    /**
     * 积分相关方法，请求服务器
     *
     * @param type    积分任务类型
     */
    public static void triggerIntegralTask(int type, int do_type, String invite_code) {
        // The login check means logged-out users send no request. The request runs on a fresh
        // instance with no FragmentManager, so no dialog or toast follows it.
        if (UserSession.getInstance().isLogined()) {
            new IntegralHelper()
                    .requestIntegralTask(ApplicationData.app, type, do_type, invite_code);
        }
    }

    public static void triggerCodeTask(String invitation_code, int invitation_status) {
        // Unlike the other two triggers, this one sends its request without checking login.
        new IntegralHelper()
                .requestIntegralByCode(ApplicationData.app, invitation_code, invitation_status);
    }

    // 负数状态按0提交
    public static void triggerIntegralChange(int task, long id, int taskstatus) {
        if (UserSession.getInstance().isLogined()) {
            // A negative status such as -1 is sent as 0; zero and positive values pass through
            // unchanged.
            int itemState = taskstatus < 0 ? 0 : taskstatus;
            new IntegralHelper().requestIntegralChange(ApplicationData.app, task, id, itemState);
        }
    }
}
