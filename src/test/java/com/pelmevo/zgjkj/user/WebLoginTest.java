package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lst.qrcode.QRCodeView;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.activitys.my.WebLoginConfirmActivity;
import com.pelmevo.zgjkj.my.scan.ScanQrActivity;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.scan.zxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The scanner (the camera is a device: the decoded code is handed to the screen as its decoder does) opens the
 * web-login confirmation for a login code, which signs the web session in; the other scanner hands what it reads to
 * the app's router (nothing read: it keeps scanning).
 */
@RunWith(RobolectricTestRunner.class)
public class WebLoginTest {

    @Test
    public void scanAndConfirmWebLogin() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        Activity capture = host.open(new Intent(host.current(), CaptureActivity.class));   // as the my tab's scan row builds it
        assertEquals(String.valueOf(host.log()), CaptureActivity.class, capture.getClass());
        String code = "https://www.site.example/weblogin?tiaoflag=1&random=4711";
        ((CaptureActivity) capture).onDecodeSuccess(new Result(code, null, null, BarcodeFormat.QR_CODE),
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), 1f);
        Activity confirm = host.settle();
        assertEquals(String.valueOf(host.log()), WebLoginConfirmActivity.class, confirm.getClass());
        host.click("button_ok");
        assertEquals(StubServer.start().calls().toString(), code,
                StubServer.start().store().where("webLogins", "memcard", "M0007").get(0).get("url"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());

        ARouter.getInstance().build("/app/user_scan").navigation(host.current());
        Activity scan = host.settle();
        assertEquals(String.valueOf(host.log()), ScanQrActivity.class, scan.getClass());
        ((QRCodeView.Delegate) scan).onScanQRCodeSuccess("");   // a photo without a code
        assertEquals("未发现二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(scan, host.settle());
        ((QRCodeView.Delegate) scan).onScanQRCodeSuccess("ABC-123");   // not a link: the router shows the news home
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.Main.class, host.settle().getClass());
        assertTrue(scan.isFinishing());

        ARouter.getInstance().build("/app/user_scan").navigation(host.current());
        Activity again = host.settle();
        host.click("image_close_scan");   // the close mark leaves the scanner
        assertTrue(again.isFinishing());
    }
}
