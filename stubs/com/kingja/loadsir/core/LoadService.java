// Stand-in for LoadSir (com.kingja.loadsir): switches the registered view between its content and
// the state views (one shown at a time).
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadService {

    private final FrameLayout loadLayout;
    private final View contentView;
    private final Context context;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, Transport> transports = new HashMap<>();

    LoadService(View target, Callback.OnReloadListener onReloadListener) {
        this.contentView = target;
        this.context = target.getContext();
        this.onReloadListener = onReloadListener;
        this.loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private Callback callbackOf(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            try {
                callback = type.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create " + type.getName(), e);
            }
            callbacks.put(type, callback);
        }
        return callback;
    }

    public LoadService setCallBack(Class<? extends Callback> type, Transport transport) {
        transports.put(type, transport);
        return this;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> type) {
        for (int i = loadLayout.getChildCount() - 1; i >= 0; i--) {
            View child = loadLayout.getChildAt(i);
            if (child != contentView) {
                loadLayout.removeViewAt(i);
            }
        }
        if (type == SuccessCallback.class) {
            contentView.setVisibility(View.VISIBLE);
            return;
        }
        Callback callback = callbackOf(type);
        callback.setCallback(context, onReloadListener);
        View stateView = callback.getRootView(loadLayout);
        if (stateView.getParent() != null) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
        contentView.setVisibility(View.INVISIBLE);
        loadLayout.addView(stateView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Transport transport = transports.get(type);
        if (transport != null) {
            transport.order(context, stateView);
        }
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }
}
