package com.pelmevo.zgjkj.events;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import com.pelmevo.zgjkj.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** More of the flags a tapped push carries, each opening the one screen it names (MyReceiver's screens: gallery, short video, e-book, a router link; a signed-out user's wallet records: the login). */
@RunWith(RobolectricTestRunner.class)
public class PushFlagsTest {

    @Test
    public void flagsOpenTheirScreens() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        String[][] pushes = {
                {"{\"flag\":51,\"newsid\":1001}", "com.pelmevo.zgjkj.activitys.zixun.NewsPhotosDetailActivity"},
                {"{\"flag\":54,\"newsid\":1001}", "com.pelmevo.zgjkj.activitys.zixun.ShortVideoDetailsActivity"},
                {"{\"flag\":114,\"newsid\":1}", "com.pelmevo.zgjkj.activitys.college.EBookDetailActivity"},
                {"{\"flag\":1000,\"url\":\"native://news?id=1002\"}", "com.pelmevo.zgjkj.activitys.zixun.NewsDetailActivity"},
                {"{\"flag\":20}", "com.pelmevo.zgjkj.activitys.my.LoginBindingActivity"},
        };
        StringBuilder failed = new StringBuilder();
        for (String[] push : pushes) {
            int before = host.log().size();
            host.app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                    .putExtra(JPushInterface.EXTRA_EXTRA, push[0]));
            host.settle();
            List<String> steps = host.log().subList(before, host.log().size());
            if (!steps.contains("started " + push[1]) || steps.stream().filter(s -> s.startsWith("started ")).count() != 1) {
                failed.append(push[0]).append(" opened ").append(steps).append('\n');
            }
        }
        assertTrue(failed.toString(), failed.length() == 0);
    }
}
