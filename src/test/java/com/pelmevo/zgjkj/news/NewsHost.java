package com.pelmevo.zgjkj.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.pelmevo.zgjkj.start.AppHost;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The news tests' part of the host: views of the comment dialogs, the services the app starts. */
final class NewsHost {
    private NewsHost() {
    }

    /** The view with this id name on the screen shown or on a dialog fragment it shows. */
    static View find(AppHost host, String idName) {
        int id = host.app.getResources().getIdentifier(idName, "id", host.app.getPackageName());
        for (View root : roots(host.current())) {
            View v = root.findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the view (screen or dialog) and settles. */
    static Activity tap(AppHost host, String idName) {
        find(host, idName).performClick();
        return host.settle();
    }

    /**
     * The WebView's part when its page has loaded: Robolectric's WebView renders nothing and never finishes a page,
     * so the host tells the app's WebViewClient (of the WebView with this id name) that it did, and settles.
     */
    static Activity pageFinished(AppHost host, String idName) {
        WebView page = (WebView) find(host, idName);
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        return host.settle();
    }

    /**
     * A tap on a link of the page (in the WebView with this id name): the WebView asks the app's WebViewClient
     * whether it takes the link, and loads it when not; settles.
     */
    static Activity linkTapped(AppHost host, String idName, String url) {
        WebView page = (WebView) find(host, idName);
        Uri link = Uri.parse(url);
        WebResourceRequest tap = new WebResourceRequest() {
            @Override public Uri getUrl() { return link; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        if (!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, tap)) page.loadUrl(url);
        return host.settle();
    }

    /** The system's part for the services the app started (MusicService): creates and starts each, then settles. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Activity runServices(AppHost host) throws ClassNotFoundException {
        Intent started;
        while ((started = shadowOf(host.app).getNextStartedService()) != null) {
            Class<? extends Service> type = (Class) Class.forName(started.getComponent().getClassName());
            Robolectric.buildService(type, started).create().startCommand(0, 1);
        }
        return host.settle();
    }

    /** The texts of the screen shown and of its dialogs. */
    static List<String> texts(AppHost host) {
        List<String> out = new ArrayList<>();
        for (View root : roots(host.current())) out.addAll(AppHost.texts(root));
        return out;
    }

    private static List<View> roots(Activity shown) {
        List<View> out = new ArrayList<>();
        try {   // the support library's and androidx's fragment managers alike
            Object fm = shown.getClass().getMethod("getSupportFragmentManager").invoke(shown);
            for (Object f : (List<?>) fm.getClass().getMethod("getFragments").invoke(fm)) {
                try {
                    Object d = f.getClass().getMethod("getDialog").invoke(f);
                    if (d != null) out.add(((Dialog) d).getWindow().getDecorView());
                } catch (NoSuchMethodException notADialog) {
                    // a plain fragment: its views are on the screen
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        out.add(shown.getWindow().getDecorView());
        return out;
    }
}
