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

/** Real-name verification from the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {

    /**
     * The profile's real-name row opens the verification; the camera (a device: the test takes the picture into
     * the file the screen gives it) and the OCR service (its answer given by the test) read the ID card, then the
     * card is submitted.
     */
    @Test
    public void realNameVerified() throws Exception {
        AppHost host = signedInWithCardRead();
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

    /**
     * The older real-name certification (native://authentication/realPerson, as the my tab and the web pages open
     * it): the card taken and read, the mass identity chosen, submitted; then the professional certification's
     * first steps (native://authentication/selectIdentity, then /edit): the stand-in's identities listed, the form filled;
     * its job and title picked, the photo picked and uploaded to the stand-in, submitted: the stand-in keeps the
     * certification with the uploaded photo's address and the screen shows it done.
     */
    @Test
    public void olderCertification() throws Exception {
        AppHost host = signedInWithCardRead();
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity cert = host.openLink("native://authentication/realPerson");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity.class, cert.getClass());
        cert.findViewById(com.pelmevo.zgjkj.R.id.iv_id_card).performClick();
        Intent camera = shadowOf(host.app).peekNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        Files.write(new File(camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH)).toPath(), new byte[]{1, 2, 3, 4});
        host.settle();
        assertTrue(AppHost.texts(cert) + " " + host.log(), AppHost.texts(cert).contains("姓名：    李明"));
        host.click("iv_mass");
        host.click("btn_activate");
        Map<String, Object> me = StubServer.start().store().where("users", "memcard", "M0007").get(0);
        assertEquals(StubServer.start().calls().toString(), "110101198001020013", me.get("idNumber"));
        assertEquals(1, com.pelmevo.zgjkj.utils.UserSession.getInstance().getMembertype());

        Activity status = host.openLink("native://authentication/selectIdentity");
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.renzheng.ChoiceOfStatusActivity.class, status.getClass());
        android.support.v7.widget.RecyclerView list = status.findViewById(com.pelmevo.zgjkj.R.id.rv_choice_of_status_list);
        assertEquals(5, list.getAdapter().getItemCount());
        Activity form = host.openLink("native://authentication/edit");   // the certification's form, filled from the stand-in
        assertEquals(String.valueOf(host.log()), com.pelmevo.zgjkj.activitys.my.renzheng.CompletionCertificationActivity.class, form.getClass());
        assertEquals("李明", ((android.widget.EditText) form.findViewById(com.pelmevo.zgjkj.R.id.et_user_name)).getText().toString());
        assertEquals("城关镇卫生院", ((android.widget.EditText) form.findViewById(com.pelmevo.zgjkj.R.id.et_unit_name)).getText().toString());
        for (String[] pick : new String[][]{{"ll_job", "科室主任"}, {"ll_job_title", "主任医师"}}) {   // the labels' drawers
            host.click(pick[0]);
            AppHost.rowOf(shadowOf(host.app).getLatestPopupWindow().getContentView(), pick[1]).performClick();
            host.settle();
        }
        host.click("fl_photo");   // the photo from the gallery: the system's pick answered with a picture
        shadowOf(host.app).getLatestPopupWindow().getContentView().findViewById(com.pelmevo.zgjkj.R.id.layout_pop_photo_photo).performClick();
        File picture = new File(host.app.getCacheDir(), "work_card.png");
        try (java.io.OutputStream out = Files.newOutputStream(picture.toPath())) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        host.settle();
        host.click("btn_activate");
        Map<String, Object> submitted = StubServer.start().store().table("certifications").get(0);
        assertEquals(StubServer.start().calls().toString(), StubServer.start().store().table("uploads").get(0).get("url"), submitted.get("icardurl"));
        assertEquals("101", submitted.get("job"));
        assertTrue(AppHost.texts(form).toString(), AppHost.texts(form).contains("完成") && !AppHost.texts(form).contains("个人信息"));
    }

    /** The app started and signed in, with the OCR service's answer for the ID card the test takes. */
    private static AppHost signedInWithCardRead() {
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
        return host;
    }
}
