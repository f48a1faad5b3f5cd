package com.pelmevo.zgjkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.pelmevo.common.databinding.CustomFollowViewLayoutBinding;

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

    /** The binding runtime: DataBindingUtil finds the module's generated binding through the mappers and binds its views. */
    @Test
    public void dataBindingInflatesAModuleLayout() {
        Context context = RuntimeEnvironment.getApplication();
        CustomFollowViewLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                com.pelmevo.common.R.layout.custom_follow_view_layout, null, false);
        assertSame(binding.getRoot(), binding.rootView);
        assertSame(binding.tvFollow, binding.getRoot().findViewById(com.pelmevo.common.R.id.tv_follow));
    }
}
