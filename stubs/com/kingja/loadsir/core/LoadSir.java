// Stand-in for LoadSir (com.kingja.loadsir): registers a view so that state views can be laid over it.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import android.view.View;

public class LoadSir {

    private static volatile LoadSir defaultInstance;

    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) {
                    defaultInstance = new LoadSir();
                }
            }
        }
        return defaultInstance;
    }

    /** target is the view to cover; its place in its parent is taken by the state layout. */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService((View) target, onReloadListener);
    }
}
