package com.pelmevo.zgjkj.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Each Robolectric test is a new start of the app, but ARouter's state is static and outlives a test
 * (its "already started" flag, the first test's Application, the loaded tables). As a new process would,
 * ARouter.init starts from a clean state; then ARouter's own init runs.
 * Registered for every test in robolectric.properties (with ARouter's launcher package instrumented).
 */
@Implements(ARouter.class)
public class ShadowARouterStart {

    @Implementation
    public static void init(Application application) {
        try {
            setStatic(ARouter.class, "hasInit", false);
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter's state could not be reset", e);
        }
        reflector(ARouterReflector.class).init(application);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @ForType(ARouter.class)
    interface ARouterReflector {
        @Static
        @Direct
        void init(Application application);
    }
}
