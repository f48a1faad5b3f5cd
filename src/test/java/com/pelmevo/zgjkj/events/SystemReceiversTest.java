package com.pelmevo.zgjkj.events;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.FilePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The system's connectivity broadcasts reach the app's receivers (NetReceiver, ApplicationData's), which follow the network. */
@RunWith(RobolectricTestRunner.class)
public class SystemReceiversTest {

    @Test
    public void connectivityChangesReachTheApp() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch();
        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        host.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
        assertTrue("NetReceiver: on wifi", FilePaths.isWifi);
        assertTrue("the app's receiver: network available", ApplicationData.networkAvailable);

        shadowOf(cm).setActiveNetworkInfo(null);
        host.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
        assertFalse("NetReceiver: off wifi", FilePaths.isWifi);
        assertFalse("the app's receiver: no network", ApplicationData.networkAvailable);
    }
}
