package com.pelmevo.zgjkj.start;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README, "Starting the app"): starts the app under Robolectric as Android does
 * (the manifest's Application, then its launcher activity), with the server stand-in on loopback,
 * accepts the privacy agreement, and stops on the screen the app settles on: prints its class and
 * visible texts and saves a PNG of it. With -Dapp.intent (an intent URI, "intent:#Intent;component=...;end")
 * or -Dapp.link (a link of the app's own schemes, native://...) it then opens that screen from the
 * running app; with -Dapp.starts=N the user closes the screen and starts the app again, N starts in all; with -Dapp.click (view id names, comma-separated) it taps those views (a home tab) in turn.
 * Not a CI test (surefire's default includes don't name it):
 * mvn -B -q test -Dtest=AppStart [-Dapp.starts=2] [-Dapp.link=native://...] [-Dapp.intent=...] [-Dapp.click=knowledge_tab] [-Dapp.shot=target/app-start.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")   // a phone's screen for the screenshot
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        host.startServer();
        Activity shown = host.launch();
        for (int i = Integer.getInteger("app.starts", 1); i > 1; i--) {   // closed by the user and started again
            if (shown != null) shown.finish();
            shown = host.launch();
        }
        String intent = System.getProperty("app.intent");
        if (intent != null && !intent.isEmpty()) {
            shown = host.open(Intent.parseUri(intent, Intent.URI_INTENT_SCHEME));
        }
        String link = System.getProperty("app.link");
        if (link != null && !link.isEmpty()) {
            shown = host.openLink(link);
        }
        String clicks = System.getProperty("app.click");
        if (clicks != null && !clicks.isEmpty()) {
            for (String id : clicks.split(",")) shown = host.click(id.trim());
        }
        StringBuilder out = new StringBuilder("\n== app start ==\n");
        for (String step : host.log()) out.append("  ").append(step).append('\n');
        if (shown == null) {
            out.append("screen: none (no activity is shown)\n");
        } else {
            out.append("screen: ").append(shown.getClass().getName()).append('\n');
            out.append("texts:\n");
            for (String text : AppHost.texts(shown)) out.append("  ").append(text).append('\n');
            File shot = AppHost.screenshot(shown, new File(System.getProperty("app.shot", "target/app-start.png")));
            out.append("screenshot: ").append(shot.getAbsolutePath()).append('\n');
        }
        System.out.println(out);
    }
}
