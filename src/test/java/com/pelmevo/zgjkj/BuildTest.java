package com.pelmevo.zgjkj;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resources: aapt's R and binary resources reach the app under Robolectric, for every R package. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void appResourcesLoadThroughEachRPackage() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.pelmevo.zgjkj", context.getPackageName());
        assertEquals(R.string.app_name, com.pelmevo.news.R.string.app_name);
        assertEquals("zgjkj", context.getString(com.pelmevo.usercenter.R.string.app_name));
    }
}
