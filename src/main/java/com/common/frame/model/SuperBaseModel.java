package com.common.frame.model;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the data models: holds the registered listeners (the view models) and hands each
 * result to them on the main thread, so a listener may set LiveData values directly.
 */
public abstract class SuperBaseModel<T> {

    /**
     * Receives a model's results. Every callback does nothing by default, so a listener overrides
     * only the ones it handles. apiType tells which request of the model the result belongs to;
     * code is the server's or the network layer's error code.
     */
    public interface IBaseModelListener<T> {
        default void onLoadFinish(T data) {
        }

        default void onLoadFinish(T data, int apiType) {
        }

        default void onLoadFail(String message) {
        }

        default void onLoadFail(String message, int apiType) {
        }

        default void onLoadFail(String message, int code, int apiType) {
        }

        default void onLoadMoreFinish(T data) {
        }

        default void onLoadMoreFinish(T data, int apiType) {
        }

        default void onLoadMoreFail(String message) {
        }

        default void onLoadMoreFail(String message, int apiType) {
        }

        default void onLoadMoreFail(String message, int code, int apiType) {
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @SuppressWarnings("rawtypes")
    private final List<IBaseModelListener> listeners = new CopyOnWriteArrayList<>();

    @SuppressWarnings("rawtypes")
    public void register(IBaseModelListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @SuppressWarnings("rawtypes")
    public void unRegister(IBaseModelListener listener) {
        listeners.remove(listener);
    }

    /** Stops the model's running requests; the view model calls it when it is cleared. */
    public void cancel() {
    }

    private void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /** First page (or single request) loaded; apiType 0. */
    protected void loadSuccess(T data) {
        loadSuccess(data, 0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void loadSuccess(T data, int apiType) {
        post(() -> {
            for (IBaseModelListener listener : listeners) {
                listener.onLoadFinish(data);
                listener.onLoadFinish(data, apiType);
            }
        });
    }

    protected void loadFail(String message) {
        loadFail(message, 0, 0);
    }

    @SuppressWarnings("rawtypes")
    protected void loadFail(String message, int code, int apiType) {
        post(() -> {
            for (IBaseModelListener listener : listeners) {
                listener.onLoadFail(message);
                listener.onLoadFail(message, apiType);
                listener.onLoadFail(message, code, apiType);
            }
        });
    }

    protected void loadMoreSuccess(T data) {
        loadMoreSuccess(data, 0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void loadMoreSuccess(T data, int apiType) {
        post(() -> {
            for (IBaseModelListener listener : listeners) {
                listener.onLoadMoreFinish(data);
                listener.onLoadMoreFinish(data, apiType);
            }
        });
    }

    protected void loadMoreFail(String message) {
        loadMoreFail(message, 0, 0);
    }

    @SuppressWarnings("rawtypes")
    protected void loadMoreFail(String message, int code, int apiType) {
        post(() -> {
            for (IBaseModelListener listener : listeners) {
                listener.onLoadMoreFail(message);
                listener.onLoadMoreFail(message, apiType);
                listener.onLoadMoreFail(message, code, apiType);
            }
        });
    }
}
