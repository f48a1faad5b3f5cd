package com.pelmevo.zgjkj.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.view.View;

import com.pelmevo.common.common.bean.user.UserInfoBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.start.AppHost;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.UserSession;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

/** The news tests' part of the host: a signed-in user, views of the comment dialogs, the services the app starts. */
final class NewsHost {
    private NewsHost() {
    }

    /** M0007 signed in, as the login screen leaves it (both layers' accounts, the token and memcard the requests carry). */
    static void signIn(AppHost host) {
        UserInfo me = new UserInfo();
        me.setMemcard("M0007");
        me.setNickname("李医生");
        me.setToken("token-M0007");
        me.setJigoucard("");
        me.setLogined(2);
        UserSession.getInstance().saveUserInfo(me);
        DeviceInfo.getInstance(host.app).setMemCard("M0007");
        DeviceInfo.getInstance(host.app).setToken("M0007", "token-M0007");
        UserInfoBean bean = new UserInfoBean();
        bean.setMemcard("M0007");
        bean.setLogined(2);
        UserManager.getUserStore().saveUserInfo(bean);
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
