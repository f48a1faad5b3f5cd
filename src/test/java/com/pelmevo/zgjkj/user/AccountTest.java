package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.ui.account.AccountActivity;
import com.pelmevo.usercenter.ui.account.phone.ChangePhoneActivity;
import com.pelmevo.usercenter.ui.account.phone.VerifyLoginPwdActivity;
import com.pelmevo.usercenter.ui.account.resign.ResignActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import user.UserManager;

/** Account and privacy (from the settings) changes the mobile after the login password, then cancels the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void mobileChanged() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/app/settings").navigation(host.current());
        host.settle();
        Activity account = host.click("item_account");
        assertEquals(String.valueOf(host.log()), AccountActivity.class, account.getClass());
        assertTrue(String.valueOf(AppHost.texts(account)), AppHost.texts(account).containsAll(java.util.Arrays.asList("手机号", "修改密码", "注销账号"))
                && account.findViewById(R.id.item_resign).getTop() >= account.findViewById(R.id.item_phone).getBottom());   // titled rows, one below another
        Activity verify = host.click("item_phone");
        assertEquals(String.valueOf(host.log()), VerifyLoginPwdActivity.class, verify.getClass());
        ((EditText) verify.findViewById(R.id.et_input_pwd)).setText("secret8");
        host.click("tv_verify_action");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.findViewById(R.id.tv_verify_action).isEnabled());   // a retry needs no edit

        ((EditText) verify.findViewById(R.id.et_input_pwd)).setText("secret7");
        Activity change = host.click("tv_verify_action");
        assertEquals(String.valueOf(host.log()), ChangePhoneActivity.class, change.getClass());
        ((EditText) change.findViewById(R.id.et_number_input)).setText("13900000077");
        host.click("btn_send_code");
        String code = String.valueOf(StubServer.start().store().where("smsCodes", "mobile", "13900000077").get(0).get("code"));
        ((EditText) change.findViewById(R.id.et_bind_code)).setText(code);
        host.click("tv_bind");
        assertEquals(StubServer.start().calls().toString(), "13900000077",
                StubServer.start().store().where("users", "memcard", "M0007").get(0).get("mobile"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000077", UserManager.getUserStore().getUserInfo().getMobile());
        assertTrue(change.isFinishing());

        Activity resign = host.click("item_resign");
        assertEquals(String.valueOf(host.log()), ResignActivity.class, resign.getClass());
        ((CheckBox) resign.findViewById(R.id.cb_login)).setChecked(true);
        host.click("tv_next_step");   // the agreement, then the confirmation text
        host.click("tv_next_step");
        View sure = find(resign.getWindow().getDecorView(), "确定");
        assertTrue(String.valueOf(AppHost.texts(resign)), sure != null);
        sure.performClick();
        host.settle();
        assertEquals(StubServer.start().calls().toString(), 1, StubServer.start().store().where("users", "memcard", "M0007").get(0).get("resigned"));
        assertTrue(ShadowToast.showedToast("注销成功"));
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.Main.class, host.current().getClass());   // back home
        assertFalse(UserManager.getUserStore().isLogin());
    }

    /** The older account screen (the settings' account-and-privacy row, as MyFragment opens the settings): the login password checked, the mobile changed by a code, then the account cancelled. */
    @Test
    public void olderBindingChangesMobileAndCancels() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        host.open(new android.content.Intent(host.app, com.pelmevo.zgjkj.activitys.my.SettingActivity.class));
        Activity binding = host.click("layout_setting_account_conceal");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.BindingActivity.class, binding.getClass());
        Activity verify = host.click("ll_modify_phone");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.MyVerifypasswordActivity.class, verify.getClass());
        ((EditText) verify.findViewById(com.pelmevo.zgjkj.R.id.et_password)).setText("secret8");
        host.click("bt_determine");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(com.pelmevo.zgjkj.R.id.et_password)).setText("secret7");
        Activity phone = host.click("bt_determine");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.MyVerificationPhoneActivity.class, phone.getClass());
        ((EditText) phone.findViewById(com.pelmevo.zgjkj.R.id.et_phone)).setText("13900000078");
        host.click("bt_send");
        String code = String.valueOf(StubServer.start().store().where("smsCodes", "mobile", "13900000078").get(0).get("code"));
        ((EditText) phone.findViewById(com.pelmevo.zgjkj.R.id.et_code)).setText(code);
        host.click("bt_send_verification");
        assertEquals(StubServer.start().calls().toString(), "13900000078",
                StubServer.start().store().where("users", "memcard", "M0007").get(0).get("mobile"));
        assertTrue(ShadowToast.showedToast("验证成功"));
        assertEquals("13900000078", com.pelmevo.zgjkj.utils.UserSession.getInstance().getMobile());
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.BindingActivity.class, host.current().getClass());

        Activity cancel = host.click("activity_cancellationAccount");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.CancelLationAccountActivity.class, cancel.getClass());
        assertTrue(!cancel.findViewById(com.pelmevo.zgjkj.R.id.button_ok).isEnabled());   // the agreement not ticked yet
        host.click("tv_user_agreement");
        host.click("button_ok");   // the agreement, then the confirmation text
        assertEquals("确认注销", ((TextView) cancel.findViewById(com.pelmevo.zgjkj.R.id.button_ok)).getText().toString());
        host.click("button_ok");
        org.robolectric.Shadows.shadowOf(host.app).getLatestPopupWindow().getContentView()
                .findViewById(com.pelmevo.zgjkj.R.id.layout_pop_rzmsg_right).performClick();
        host.settle();
        assertEquals(StubServer.start().calls().toString(), 1, StubServer.start().store().where("users", "memcard", "M0007").get(0).get("resigned"));
        assertTrue(ShadowToast.showedToast("注销成功"));
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.Main.class, host.current().getClass());
    }

    /** A login password with a "+" is checked as typed. */
    @Test
    public void passwordWithPlusVerified() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        StubServer.start().store().where("users", "memcard", "M0007").get(0).put("password", "secret+7");
        Activity verify = host.open(new android.content.Intent(host.app, com.pelmevo.zgjkj.activitys.my.MyVerifypasswordActivity.class));
        ((EditText) verify.findViewById(com.pelmevo.zgjkj.R.id.et_password)).setText("secret+7");
        Activity phone = host.click("bt_determine");
        assertEquals(StubServer.start().calls().toString(), com.pelmevo.zgjkj.activitys.my.MyVerificationPhoneActivity.class, phone.getClass());
    }

    /** The login password goes to the check in the request's body (the stand-in takes it from there alone). */
    @Test
    public void loginPasswordSentInBody() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity verify = host.open(new android.content.Intent(host.app, VerifyLoginPwdActivity.class));
        ((EditText) verify.findViewById(R.id.et_input_pwd)).setText("secret7");
        Activity change = host.click("tv_verify_action");
        assertEquals(StubServer.start().calls().toString(), ChangePhoneActivity.class, change.getClass());
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
