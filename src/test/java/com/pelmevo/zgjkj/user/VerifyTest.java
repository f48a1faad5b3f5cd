package com.pelmevo.zgjkj.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmevo.stubserver.StubServer;
import com.pelmevo.usercenter.R;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.pelmevo.usercenter.ui.auth.VerifiedActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** J42: real-name verification from the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {

    /**
     * J42: the profile's real-name row opens the verification; the camera (a device: the test takes the picture into
     * the file the screen gives it) and the OCR service (its answer given by the test) read the ID card, then the
     * card is submitted.
     */
    @Test
    public void realNameVerified() throws Exception {
        IDCardResult card = new IDCardResult();
        card.setIdCardSide("front");
        card.setWordsResultNumber(6);
        card.setName(new Word("李明"));
        card.setGender(new Word("男"));
        card.setBirthday(new Word("19800102"));
        card.setIdNumber(new Word("110101198001020013"));
        card.setAddress(new Word("北京市东城区"));
        card.setEthnic(new Word("汉"));
        OCR.answer(new AccessToken("ocr-token", 3600), card);
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/user_center/ui/profile").navigation(host.current());
        host.settle();
        Activity verify = host.click("item_user_real_auth");
        assertEquals(String.valueOf(host.log()), VerifiedActivity.class, verify.getClass());

        verify.findViewById(R.id.image_scan_id_card).performClick();
        Intent camera = shadowOf(host.app).peekNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        Files.write(new File(camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH)).toPath(), new byte[]{1, 2, 3, 4});
        host.settle();
        assertTrue(AppHost.texts(verify) + " " + host.log(), AppHost.texts(verify).contains("姓名    李明"));

        host.click("tv_verify_action");
        Map<String, Object> me = StubServer.start().store().where("users", "memcard", "M0007").get(0);
        assertEquals(StubServer.start().calls().toString(), "110101198001020013", me.get("idNumber"));
        assertEquals(View.VISIBLE, verify.findViewById(R.id.widget_verify_success).getVisibility());
    }
}
