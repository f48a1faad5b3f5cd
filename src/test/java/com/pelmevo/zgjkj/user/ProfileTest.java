package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.R;
import com.pelmevo.usercenter.ui.profile.ProfileActivity;
import com.pelmevo.usercenter.ui.profile.edit.EditNicknameActivity;
import com.pelmevo.usercenter.ui.profile.edit.EditSummaryActivity;
import com.pelmevo.usercenter.ui.profile.edit.UserLabelManageActivity;
import com.pelmevo.usercenter.widget.LabelFlowLayout;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The profile screen's nickname row opens the editor (the older editor too, from my own user center: nickname, intro, labels); a nickname with a symbol is refused, a good one saved; the intro row saves the intro; the labels screen adds a label from the library. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void nicknameSaved() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        ARouter.getInstance().build("/user_center/ui/profile").navigation(host.current());
        Activity profile = host.settle();
        assertEquals(String.valueOf(host.log()), ProfileActivity.class, profile.getClass());
        assertTrue(AppHost.texts(profile) + " " + StubServer.start().calls(), AppHost.texts(profile).contains("李医生"));

        Activity edit = host.click("item_nickname");
        assertEquals(String.valueOf(host.log()), EditNicknameActivity.class, edit.getClass());
        EditText name = edit.findViewById(R.id.et_input_nickname);
        name.setText("1李大夫");
        host.click("tv_save_nickname");
        assertEquals("昵称包含特殊符号", ShadowToast.getTextOfLatestToast());

        name.setText("李大夫");
        Activity back = host.click("tv_save_nickname");
        assertEquals(StubServer.start().calls() + " " + ShadowToast.getTextOfLatestToast(), "李大夫", StubServer.start().store().where("users", "memcard", "M0007").get(0).get("nickname"));
        assertEquals(ProfileActivity.class, back.getClass());
        assertTrue(String.valueOf(AppHost.texts(back)), AppHost.texts(back).contains("李大夫"));

        Activity summary = host.click("item_user_desc");
        assertEquals(String.valueOf(host.log()), EditSummaryActivity.class, summary.getClass());
        ((EditText) summary.findViewById(R.id.et_input_summary)).setText("社区全科医生，擅长慢病管理。");
        host.click("tv_save_summary");
        assertEquals(StubServer.start().calls().toString(), "社区全科医生，擅长慢病管理。",
                StubServer.start().store().where("users", "memcard", "M0007").get(0).get("summary"));
        assertEquals("简介修改成功", ShadowToast.getTextOfLatestToast());

        Activity labels = host.click("item_user_tab_manage");
        assertEquals(String.valueOf(host.log()), UserLabelManageActivity.class, labels.getClass());
        List<String> texts = AppHost.texts(labels);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("高血压") && texts.contains("糖尿病") && texts.contains("儿童保健"));
        View label = find(labels.findViewById(R.id.label_flow_layout_res), "糖尿病");
        while (!(label.getParent() instanceof LabelFlowLayout)) label = (View) label.getParent();
        label.performClick();
        host.click("tv_save_label");
        List<String> saved = java.util.Arrays.asList(String.valueOf(
                StubServer.start().store().where("users", "memcard", "M0007").get(0).get("labels")).split(","));
        assertTrue(saved + " " + StubServer.start().calls(), saved.size() == 3 && saved.containsAll(java.util.Arrays.asList("高血压", "慢病管理", "糖尿病")));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        ARouter.getInstance().build("/user_center/ui/profile").navigation(host.current());
        profile = host.settle();
        host.click("item_head_bg");   // the background from the gallery of default pictures (the config's), previewed, then set
        androidx.fragment.app.DialogFragment pick = (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) profile)
                .getSupportFragmentManager().findFragmentByTag("HeadImageDialog");
        pick.getView().findViewById(R.id.tv_select_default).performClick();
        Activity gallery = host.settle();
        assertEquals(String.valueOf(host.log()), com.pelmevo.usercenter.ui.profile.head.HeadImageSelectActivity.class, gallery.getClass());
        androidx.recyclerview.widget.RecyclerView grid = gallery.findViewById(R.id.list_view_image);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(1).performClick();
        Activity preview = host.settle();
        assertEquals(String.valueOf(host.log()), com.pelmevo.usercenter.ui.profile.head.ImagePreviewActivity.class, preview.getClass());
        host.click("tv_set_image");
        assertEquals(String.valueOf(host.log()), ProfileActivity.class, host.current().getClass());
        assertEquals("背景图更换成功 请前往企业主页查看", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.start().calls().toString(), String.valueOf(StubServer.start().store()
                .where("users", "memcard", "M0007").get(0).get("backgroudImage")).endsWith("files/backwall2.png"));
    }

    /** An intro the server refuses is not reported saved: its message shows and the editor stays open with the text. */
    @Test
    @SuppressWarnings("unchecked")
    public void summaryRefusedStaysOpen() throws Exception {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        String path = "appserver/phone/member4_updateinfo.xhtml";
        java.lang.reflect.Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        StubServer.Endpoint own = ((java.util.Map<String, StubServer.Endpoint>) routes.get(StubServer.start())).get(path);
        StubServer.start().route(path, (req, store) -> StubServer.Reply.fail(1, "简介保存失败"));
        try {
            ARouter.getInstance().build("/user_center/ui/edit_summary").navigation(host.current());
            Activity summary = host.settle();
            assertEquals(String.valueOf(host.log()), EditSummaryActivity.class, summary.getClass());
            ((EditText) summary.findViewById(R.id.et_input_summary)).setText("社区全科医生。");
            Activity after = host.click("tv_save_summary");
            assertEquals("简介保存失败", ShadowToast.getTextOfLatestToast());
            assertEquals(String.valueOf(host.log()), EditSummaryActivity.class, after.getClass());
        } finally {
            StubServer.start().route(path, own);
        }
    }

    /** The older profile editor (from my own user center, as the my tab's header opens it): the nickname reaches the stand-in and shows. */
    @Test
    public void olderEditorNickname() throws Exception {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        host.open(new android.content.Intent(host.app, com.pelmevo.zgjkj.activitys.my.UserCenterActivity.class).putExtra("memCard", "M0007"));
        Activity account = host.click("tv_action_modify_user");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.AccountActivity.class, account.getClass());
        assertTrue(String.valueOf(AppHost.texts(account)), AppHost.texts(account).contains("李医生"));
        assertTrue(!account.findViewById(com.pelmevo.zgjkj.R.id.item_phone).isShown()   // the newer screen's rows stay hidden, its own lie in one column
                && account.findViewById(com.pelmevo.zgjkj.R.id.ll_userlabel_manager).getTop() > account.findViewById(com.pelmevo.zgjkj.R.id.activity_account_name_btn).getTop());
        Activity nick = host.click("activity_account_name_btn");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.ModifyNickActivity.class, nick.getClass());
        ((EditText) nick.findViewById(com.pelmevo.zgjkj.R.id.activity_modify_nick_input)).setText("王大夫");
        Activity back = host.click("activity_modify_complete");
        assertEquals(StubServer.start().calls() + " " + ShadowToast.getTextOfLatestToast(), "王大夫",
                StubServer.start().store().where("users", "memcard", "M0007").get(0).get("nickname"));
        assertEquals(com.pelmevo.zgjkj.activitys.my.AccountActivity.class, back.getClass());
        assertTrue(String.valueOf(AppHost.texts(back)), AppHost.texts(back).contains("王大夫"));

        Activity summary = host.click("activity_account_summary_btn");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.ModifySummaryActivity.class, summary.getClass());
        ((EditText) summary.findViewById(com.pelmevo.zgjkj.R.id.activity_feedback_yijian)).setText("儿科医生，擅长儿童保健。");
        back = host.click("activity_feedback_btn");
        assertEquals(StubServer.start().calls().toString(), "儿科医生，擅长儿童保健。",
                StubServer.start().store().where("users", "memcard", "M0007").get(0).get("summary"));
        assertTrue(String.valueOf(AppHost.texts(back)), AppHost.texts(back).contains("儿科医生，擅长儿童保健。"));

        Activity labels = host.click("ll_userlabel_manager");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.UserLabelManagerActivity.class, labels.getClass());
        List<String> texts = AppHost.texts(labels);
        assertTrue(texts + " " + StubServer.start().calls(), texts.contains("高血压") && texts.contains("儿童保健"));
        View label = find(labels.findViewById(com.pelmevo.zgjkj.R.id.systom_flow_label_manager), "儿童保健");
        while (!(label.getParent() instanceof com.pelmevo.zgjkj.weight.flowlayout.TagFlowLayout)) label = (View) label.getParent();
        label.performClick();
        host.click("tv_save_userlabel");
        List<String> mine = java.util.Arrays.asList(String.valueOf(
                StubServer.start().store().where("users", "memcard", "M0007").get(0).get("labels")).split(","));
        assertTrue(mine + " " + StubServer.start().calls(), mine.size() == 3 && mine.containsAll(java.util.Arrays.asList("高血压", "慢病管理", "儿童保健")));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        Activity me = host.current();
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.AccountActivity.class, me.getClass());
        me.findViewById(com.pelmevo.zgjkj.R.id.ll_mine_identity).performClick();   // the identity dialog: the identities, one chosen and kept
        android.app.Dialog choose = null;
        for (int i = 0; i < 200 && !(choose instanceof com.pelmevo.zgjkj.ui.pop.SelectIdentityDialog); i++) {   // the list comes from the stand-in
            Thread.sleep(20);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            choose = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        }
        assertTrue(String.valueOf(choose), choose instanceof com.pelmevo.zgjkj.ui.pop.SelectIdentityDialog && choose.isShowing());
        View root = choose.getWindow().getDecorView();
        assertTrue(String.valueOf(AppHost.texts(root)), AppHost.texts(root).containsAll(java.util.Arrays.asList("医生", "护士", "药师")));
        AppHost.rowOf(root, "护士").performClick();
        root.findViewById(com.pelmevo.zgjkj.R.id.tv_enter).performClick();
        host.settle();
        assertEquals(StubServer.start().calls().toString(), "护士", StubServer.start().store().where("users", "memcard", "M0007").get(0).get("shenfenName"));
        assertEquals("护士", ((TextView) me.findViewById(com.pelmevo.zgjkj.R.id.tv_mine_identity)).getText().toString());
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
