package com.pelmevo.zgjkj.wallet;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.start.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    interface Step { Object run() throws Exception; }
    static void step(AppHost host, String name, Step s) {
        try { Object o = s.run(); System.out.println("DBG " + name + " -> " + o + " " + (host.current() == null ? "" : host.current().getClass().getSimpleName() + AppHost.texts(host.current())) + " toast=" + ShadowToast.getTextOfLatestToast()); }
        catch (Throwable t) { System.out.println("DBG " + name + " FAILED " + t); t.printStackTrace(System.out); }
    }
    @Test
    public void explore() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity main = host.current();
        step(host, "mine", () -> host.click("mine"));
        step(host, "ll_shezhi", () -> host.click("ll_shezhi"));
        step(host, "update", () -> { host.click("layout_setting_other_update"); Dialog d = ShadowDialog.getLatestDialog(); return d == null ? null : d.getClass() + " " + d.isShowing() + AppHost.texts(d.getWindow().getDecorView()); });
        step(host, "back", () -> { host.current().finish(); return host.settle(); });
        step(host, "ll_guanyu", () -> host.click("ll_guanyu"));
        step(host, "back", () -> { host.current().finish(); return host.settle(); });
        step(host, "about", () -> { ARouter.getInstance().build("/app/my/settings_about").navigation(host.current()); return host.settle(); });
        step(host, "dev", () -> { ARouter.getInstance().build("/app/user_developer").navigation(host.current()); return host.settle(); });
        step(host, "settings", () -> { ARouter.getInstance().build("/app/settings").navigation(host.current()); return host.settle(); });
        step(host, "recommend", () -> host.click("item_recommend"));
        step(host, "checkout", () -> host.openLink("native://xueyuan/zhifu?id=3&falg=1&price=9.9"));
        step(host, "coupon", () -> host.click("ll_use_coupons"));
        step(host, "orders", () -> host.openLink("native://order?orderId=main"));
        step(host, "calls", () -> StubServer.start().calls());
    }
}
