package com.pelmevo.zgjkj.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.BusinessYulanActivity;
import com.pelmevo.zgjkj.activitys.my.UserCenterActivity;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.FilePaths;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** The user page's share draws the user's business card; the share menu's card opens its preview, which shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessCardScreenTest {

    @Test
    public void cardPreviewShowsTheCard() throws IOException {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        host.signIn("M0007", "李医生");
        // the device's part: storage mounted, the storage permission granted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity page = host.open(new Intent(host.app, UserCenterActivity.class).putExtra("memCard", "M0007"));
        host.click("tv_subscrib_click");   // the page's share: the card is drawn and saved, the share menu shows it
        View menu = shadowOf(host.app).getLatestPopupWindow().getContentView();
        assertEquals("李医生的名片", ((TextView) menu.findViewById(R.id.tv_nickname)).getText().toString());
        menu.findViewById(R.id.iv_business_share).performClick();
        Activity shown = host.settle();
        assertEquals(String.valueOf(host.log()), BusinessYulanActivity.class, shown.getClass());
        // the card drawn from the user's page (its name on it) is the picture shown
        assertEquals("李医生", ((TextView) page.findViewById(R.id.tv_card_name)).getText().toString());
        BitmapFactory.Options saved = new BitmapFactory.Options();
        saved.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(FilePaths.businessCardPath)) {
            BitmapFactory.decodeStream(in, null, saved);
        }
        Drawable card = ((ImageView) shown.findViewById(R.id.iv_card_business)).getDrawable();
        assertTrue(card.getIntrinsicWidth() + "x" + card.getIntrinsicHeight(), saved.outWidth > 0 && card.getIntrinsicWidth() > 100);
        assertEquals(saved.outHeight * card.getIntrinsicWidth() / saved.outWidth, card.getIntrinsicHeight(), 1);
    }
}
