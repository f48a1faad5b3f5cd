package com.pelmevo.zgjkj.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity;
import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J05: a gallery news item (its deep link, type 2) shows its first picture's caption of three. */
@RunWith(RobolectricTestRunner.class)
public class GalleryNewsTest {

    @Test
    public void galleryShowsPictures() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        Activity shown = host.openLink("native://news/2?id=1004");
        assertEquals(String.valueOf(host.log()), NewsPhotosDetailActivity.class, shown.getClass());
        assertTrue(String.valueOf(AppHost.texts(shown)), AppHost.texts(shown).contains("1/3  中医药：第4篇（推荐）（图1）"));
    }
}
