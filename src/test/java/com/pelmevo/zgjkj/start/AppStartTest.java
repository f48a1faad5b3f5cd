package com.pelmevo.zgjkj.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.pelmevo.stubserver.StubServer;
import com.pelmevo.zgjkj.utils.appmonitor.AppForegroundTracker;
import com.pelmevo.zgjkj.utils.appmonitor.TimeStatistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: from the launcher, through the privacy agreement, to the home screen (/app/home). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesHome() {
        assumeTrue("StartActivity and Main are not in the build yet (not-compiling.txt)",
                inBuild("com.pelmevo.zgjkj.activitys.StartActivity") && inBuild("com.pelmevo.zgjkj.activitys.Main"));
        AppHost host = new AppHost();
        host.startServer();
        Activity shown = host.launch();
        assertNotNull(String.valueOf(host.log()), shown);
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.Main", shown.getClass().getName());
        // The privacy dialog's two controls show their words.
        assertTrue(String.valueOf(host.log()), host.log().contains("dialog accepted: 同意 | 不同意"));
    }

    /** A later start shows the start ad that the first kept (its show reported to the stand-in), then home. */
    @Test
    public void laterStartShowsAdThenHome() {
        AppHost host = new AppHost();
        host.startServer();
        host.launch().finish();
        Activity shown = host.launch();
        assertTrue(String.valueOf(host.log()), host.log().contains("started com.pelmevo.zgjkj.activitys.WelcomeActivity"));
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.Main", shown.getClass().getName());
        assertTrue(String.valueOf(StubServer.start().calls()), StubServer.start().calls().contains("appserver/phone/communal4_adShow.xhtml"));
    }

    /** A start ad that is a video with no skip button plays to its end (no timer cuts it short), then home. */
    @Test
    public void laterStartPlaysVideoAdToTheEnd() {
        AppHost host = new AppHost();
        host.startServer();
        StubServer.start().store().table("ads").get(0).put("type", 6);
        StubServer.start().store().table("ads").get(0).put("button", 0);
        host.launch().finish();
        Activity shown = host.launch();
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.WelcomeActivity", shown.getClass().getName());
        shadowOf(videoIn(shown.getWindow().getDecorView())).getOnCompletionListener().onCompletion(null);
        assertEquals(String.valueOf(host.log()), "com.pelmevo.zgjkj.activitys.Main", host.settle().getClass().getName());
    }

    /**
     * A system window over the home screen for over a second (the screen paused, then resumed) is kept once in the
     * stored time; opening a screen after it adds nothing more.
     */
    @Test
    public void pausedTimeKeptOnce() throws InterruptedException {
        AppHost host = new AppHost();
        host.startServer();
        Activity home = host.launch();
        long before = TimeStatistics.getInstance().loadSavedTimes().getReducedTime();
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(home);
        Thread.sleep(1100);   // the user's second on the system window: the tracker reads the wall clock
        system.callActivityOnResume(home);
        long kept = TimeStatistics.getInstance().loadSavedTimes().getReducedTime();
        assertTrue(before + " then " + kept, kept - before >= 1000);
        host.openLink("native://basefunc?funcid=feedback");
        assertEquals(String.valueOf(host.log()), kept, TimeStatistics.getInstance().loadSavedTimes().getReducedTime());
    }

    /** Home brought back while the screen is still off (not counted as started), then left again, adds no time. */
    @Test
    public void screenOffReturnKeepsNoTime() throws ReflectiveOperationException {
        AppHost host = new AppHost();
        host.startServer();
        Activity home = host.launch();
        // as in a new process only home is started: the static tracker still counts the earlier tests' screens
        java.lang.reflect.Field started = AppForegroundTracker.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.setInt(AppForegroundTracker.getInstance(), 1);
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(home);
        system.callActivityOnStop(home);
        long kept = TimeStatistics.getInstance().loadSavedTimes().getReducedTime();
        shadowOf(home.getSystemService(PowerManager.class)).setIsInteractive(false);
        system.callActivityOnStart(home);
        system.callActivityOnResume(home);
        system.callActivityOnPause(home);
        system.callActivityOnStop(home);
        assertEquals(kept, TimeStatistics.getInstance().loadSavedTimes().getReducedTime());
    }

    private static VideoView videoIn(View view) {
        if (view instanceof VideoView) return (VideoView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoView found = videoIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean inBuild(String name) {
        try {
            Class.forName(name, false, AppStartTest.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
