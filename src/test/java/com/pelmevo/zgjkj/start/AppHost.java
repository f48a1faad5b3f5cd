package com.pelmevo.zgjkj.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import com.pelmevo.common.common.bean.user.UserInfoBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import user.UserManager;

/**
 * Robolectric as the app's host: the manifest's Application is already created (Robolectric makes it
 * before a test runs); {@link #launch()} starts the launcher activity the manifest names, and every
 * step then does the host's part: runs the main looper, delivers each activity the app starts
 * (startActivity and ARouter routes alike, through Robolectric's record of started activities),
 * and accepts the privacy agreement when the app asks for it.
 */
public final class AppHost {
    /** Ids and words of the privacy dialog's accept control. */
    private static final String[] ACCEPT_IDS = {"tv_enter", "tv_agree", "btn_agree"};
    private static final String[] ACCEPT_WORDS = {"同意", "进入", "Agree"};

    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Dialog> answered = new ArrayList<>();
    /** Screens started for a result: the screen that asked and its request intent. */
    private final Map<Activity, Object[]> askedBy = new java.util.HashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int startId;
    private final List<String> log = new ArrayList<>();
    private boolean acceptPrivacy = true;

    /**
     * Frames come as the host's clock moves on (Robolectric's paused Choreographer), one per frame time, as on a
     * device: an endless animation (the my tab's Lottie sign-in loop) then asks for frames without holding the
     * main looper busy (unpaused, each frame advances the clock and posts the next one at once, so idling never ends).
     */
    public AppHost() {
        ShadowChoreographer.setPaused(true);
        // A new start is a new process: the event buses' default instances are static and would still hold the
        // screens of the previous test's app, which would take this app's events. So are the column database's
        // helpers (DatabaseManager, ColumnDbHelper), the app's Room database with its stored ads (AppDataManager,
        // LocalDataRepository, AppDatabase) and the preferences (SpUtil), which would still hold the previous test's.
        for (String bus : new String[]{"com.ypy.eventbus.EventBus", "de.greenrobot.event.EventBus", "org.greenrobot.eventbus.EventBus",
                "com.pelmevo.zgjkj.database.DatabaseManager", "com.pelmevo.zgjkj.database.ColumnDbHelper",
                "com.pelmevo.zgjkj.data.AppDataManager", "com.pelmevo.zgjkj.data.database.LocalDataRepository",
                "com.pelmevo.zgjkj.data.database.AppDatabase", "com.common.frame.preference.SpUtil"}) {
            try {
                java.lang.reflect.Field instance = Class.forName(bus).getDeclaredField(bus.contains("EventBus") ? "defaultInstance" : "instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the static " + bus + " could not be reset", e);
            }
        }
    }

    /** The steps taken so far: activities delivered, dialogs answered, what could not be started. */
    public List<String> log() {
        return log;
    }

    public AppHost acceptPrivacy(boolean accept) {
        this.acceptPrivacy = accept;
        return this;
    }

    /**
     * Hook for the server stand-in: starts it on loopback and points the app's host
     * setting at it, when it is in the build. Returns its address, or null.
     */
    public String startServer() {
        try {
            Class<?> server = Class.forName("com.pelmevo.stubserver.StubServer");
            Object running = server.getMethod("useForApp").invoke(null);
            String url = String.valueOf(server.getMethod("url").invoke(running));
            log.add("server stand-in at " + url);
            return url;
        } catch (ClassNotFoundException e) {
            log.add("server stand-in not in the build");
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("server stand-in did not start", e);
        }
    }

    /**
     * The state the app's login leaves for a user of the stand-in's data (LoginModel fills both layers): the legacy
     * session, the Kotlin layer's account, and the memcard and token the requests carry.
     */
    public void signIn(String memcard, String nickname) {
        UserInfo me = new UserInfo();
        me.setMemcard(memcard);
        me.setNickname(nickname);
        me.setToken("token-" + memcard);
        me.setJigoucard("");   // HeaderInterceptor sends it as a header (null fails the request)
        me.setLogined(2);
        UserSession.getInstance().saveUserInfo(me);
        DeviceInfo.getInstance(app).setMemCard(memcard);
        DeviceInfo.getInstance(app).setToken(memcard, "token-" + memcard);
        UserInfoBean bean = new UserInfoBean();
        bean.setMemcard(memcard);
        bean.setUserid(memcard);   // as the login answers
        bean.setNickname(nickname);
        bean.setLogined(2);
        bean.setMemIdStatus(1);
        UserManager.getUserStore().saveUserInfo(bean);
    }

    /** Installs another app on the phone (only its package, e.g. WeChat, whose presence the app asks for). */
    public void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Starts the launcher activity (MAIN/LAUNCHER of the app's package) and settles. */
    public Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        }
        launcher.setClassName(app.getPackageName(), found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        deliver(launcher);
        return settle();
    }

    /** Opens the given intent from the running app (from the screen shown), as the app would, and settles. */
    public Activity open(Intent intent) {
        Activity from = current();
        Context context = from != null ? from : app;
        if (from == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return settle();
    }

    /** Opens a link of the app's own schemes the way the app does (DeepLinkRouter.route), and settles. */
    public Activity openLink(String link) {
        Activity from = current();
        try {
            Method route = Class.forName("com.pelmevo.zgjkj.utils.DeepLinkRouter")
                    .getMethod("route", Context.class, String.class);
            route.invoke(null, from != null ? from : app, link);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("DeepLinkRouter is not in the build", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("DeepLinkRouter.route failed for " + link, e);
        }
        return settle();
    }

    /** Taps the view with this id name (e.g. a home tab, "knowledge_tab") on the screen shown, and settles. */
    public Activity click(String idName) {
        Activity shown = current();
        View view = shown == null ? null : findById(shown.getWindow().getDecorView(), idName);
        if (view == null) {
            log.add("no view " + idName + " on " + (shown == null ? "no screen" : shown.getClass().getName()));
            return shown;
        }
        log.add("clicked " + idName);
        view.performClick();
        return settle();
    }

    /** The screen shown: the newest activity that is not finishing. */
    public Activity current() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /**
     * Runs the app until it is quiet: main looper tasks (also those posted from background
     * threads, waited for a while), dialogs to answer, activities to deliver.
     */
    public Activity settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + Long.getLong("app.settle.ms", 30000L);
        while (System.currentTimeMillis() < deadline) {
            boolean busy = false;
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));   // bounded: an endless animation keeps posting frames
                busy = true;
            }
            if (answerDialog()) busy = true;
            if (returnResult()) busy = true;
            if (runJobs()) busy = true;
            if (runServices()) busy = true;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                deliver(next);
                busy = true;
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > Long.getLong("app.quiet.ms", 6000L)) {   // the app's own timer threads (an ad's countdown) tick in real seconds
                break;
            } else {
                sleep(20);   // background threads (ARouter's interceptors, network) post back to the main looper
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));   // and timers (an ad's countdown) run on
            }
        }
        return current();
    }

    /**
     * The system's part for the app's JobIntentServices (ConfigSyncService...): Robolectric's JobScheduler keeps
     * the enqueued job but runs none; the host hands each work intent enqueued for it (kept by ShadowJobWork) to
     * the service's onHandleWork, one after the other on a background thread, as the service's own worker would.
     */
    private boolean runJobs() {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ShadowJobWork queue = Shadow.extract(scheduler);
        boolean ran = false;
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            Class<?> type;
            try {
                type = Class.forName(job.getService().getClassName());
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (!JobIntentService.class.isAssignableFrom(type)) continue;
            scheduler.cancel(job.getId());
            final List<Intent> work = queue.takeWork(job.getId());
            final JobIntentService service = Robolectric.buildService(type.asSubclass(JobIntentService.class)).create().get();
            log.add("ran job " + type.getName());
            Thread worker = new Thread(() -> {
                for (Intent intent : work) {
                    try {
                        Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                        handle.setAccessible(true);
                        handle.invoke(service, intent);
                    } catch (ReflectiveOperationException e) {
                        System.err.println("job " + service.getClass().getName() + " failed: " + e.getCause());
                    }
                }
            }, "job-" + job.getId());
            worker.start();
            ran = true;
        }
        return ran;
    }

    /**
     * The system's part for the services the app starts (startService, startForegroundService): creates the
     * service once and hands it each start command; one that stopped itself is destroyed.
     */
    private boolean runServices() {
        boolean ran = false;
        for (Map.Entry<String, ServiceController<? extends Service>> running : new ArrayList<>(services.entrySet())) {
            if (shadowOf(running.getValue().get()).isStoppedBySelf()) {
                services.remove(running.getKey());
                running.getValue().destroy();
                log.add("stopped service " + running.getKey());
                ran = true;
            }
        }
        Intent intent = shadowOf(app).getNextStartedService();
        if (intent == null) return ran;
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null) {
                log.add("no service answers " + intent);
                return true;
            }
            name = info.serviceInfo.name;
        }
        Class<? extends Service> type;
        try {
            type = Class.forName(name).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            log.add("not in the build: " + name);
            return true;
        }
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            service = Robolectric.buildService(type, intent).create();
            services.put(name, service);
        } else {
            service.withIntent(intent);
        }
        log.add("started service " + name);
        service.startCommand(0, ++startId);
        return true;
    }

    /**
     * The system's part when the screen shown finishes (starting none): the screen below comes back to the front
     * (what it kept for its return, e.g. a LiveData value, reaches it then); one that asked for a result gets it
     * (onActivityResult, the result launchers).
     */
    private boolean returnResult() {
        List<ActivityController<? extends Activity>> live = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) if (!c.get().isDestroyed()) live.add(c);
        if (live.size() < 2) return false;
        ActivityController<? extends Activity> top = live.get(live.size() - 1);
        ActivityController<? extends Activity> below = live.get(live.size() - 2);
        Object[] asked = askedBy.get(top.get());
        if (!top.get().isFinishing() || below.get().isFinishing() || asked != null && asked[0] != below.get()
                || asked == null && shadowOf(app).peekNextStartedActivity() != null) return false;
        askedBy.remove(top.get());
        top.pause();
        if (asked != null) shadowOf(below.get()).receiveResult((Intent) asked[1], shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
        below.restart().resume();
        top.stop().destroy();
        log.add((asked != null ? "result " + shadowOf(top.get()).getResultCode() + " to " : "back to ") + below.get().getClass().getName());
        return true;
    }

    /** A singleTask screen already running comes back to the front with the new intent, closing the screens above it. */
    private boolean bringToFront(Class<? extends Activity> type, Intent intent) {
        try {
            if (app.getPackageManager().getActivityInfo(new ComponentName(app, type.getName()), 0).launchMode
                    != ActivityInfo.LAUNCH_SINGLE_TASK) return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> task = stack.get(i);
            if (task.get().getClass() != type || task.get().isDestroyed() || task.get().isFinishing()) continue;
            boolean shown = true;
            for (int j = stack.size() - 1; j > i; j--) {
                ActivityController<? extends Activity> above = stack.get(j);
                if (above.get().isDestroyed()) continue;
                above.get().finish();
                if (shown) above.pause().stop();
                shown = false;
                above.destroy();
            }
            task.newIntent(intent);
            task.restart().resume();
            log.add("brought to front " + type.getName());
            return true;
        }
        return false;
    }

    private void deliver(Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                log.add("no activity answers " + intent);
                return;
            }
            name = info.activityInfo.name;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            log.add("not in the build: " + name);
            return;
        }
        ActivityController<? extends Activity> previous = null;   // the newest screen not yet destroyed
        for (ActivityController<? extends Activity> c : stack) if (!c.get().isDestroyed()) previous = c;
        Object[] asked = null;
        Activity caller = current();
        for (ShadowActivity.IntentForResult r; caller != null && (r = shadowOf(caller).getNextStartedActivityForResult()) != null; ) {
            if (r.requestCode >= 0 && r.intent.filterEquals(intent)) asked = new Object[]{caller, r.intent};
        }
        if (bringToFront(type, intent)) return;
        if (previous != null && !previous.get().isDestroyed()) previous.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        if (asked != null) askedBy.put(controller.get(), asked);
        log.add("started " + name);
        controller.setup();
        if (previous != null && !previous.get().isDestroyed()) {
            previous.stop();
            if (previous.get().isFinishing()) previous.destroy();
        }
    }

    private boolean answerDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || answered.contains(dialog) || dialog.getWindow() == null) {
            return false;
        }
        View accept = null;
        if (dialog instanceof AlertDialog) accept = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            accept = ((androidx.appcompat.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        }
        View root = dialog.getWindow().getDecorView();
        if (accept == null || accept.getVisibility() != View.VISIBLE) accept = findAccept(root);
        if (accept == null) return false;
        answered.add(dialog);
        if (!acceptPrivacy) {
            View refuse = findById(root, "tv_exit");
            if (refuse == null) return false;
            log.add("dialog refused: " + String.join(" | ", texts(root)));
            refuse.performClick();
            return true;
        }
        log.add("dialog accepted: " + String.join(" | ", texts(root)));
        accept.performClick();
        return true;
    }

    private View findAccept(View root) {
        for (String id : ACCEPT_IDS) {
            View v = findById(root, id);
            if (v != null && v.isShown()) return v;
        }
        for (String word : ACCEPT_WORDS) {
            View v = findText(root, word);
            if (v != null) return v;
        }
        return null;
    }

    private View findById(View root, String entryName) {
        int id = root.getId();
        if (id != View.NO_ID) {
            try {
                if (entryName.equals(root.getResources().getResourceEntryName(id))) return root;
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = findById(group.getChildAt(i), entryName);
                if (v != null) return v;
            }
        }
        return null;
    }

    private View findText(View root, String word) {
        if (root instanceof TextView && root.isShown() && root.isClickable()
                && String.valueOf(((TextView) root).getText()).contains(word)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = findText(group.getChildAt(i), word);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The list row (a child of a RecyclerView or an AdapterView) under root that shows this text; null when none does. */
    public static View rowOf(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)
                    && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)
                    && !(v.getParent() instanceof android.widget.AdapterView)) {
                v = (View) v.getParent();
            }
            return v.getParent() instanceof View ? v : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = rowOf(((ViewGroup) root).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }

    /** The texts shown on the activity's window, in view order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the activity's window into a PNG (needs Robolectric's native graphics). */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
