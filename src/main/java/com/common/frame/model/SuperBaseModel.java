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
     * Receives a model's results. The model calls one of the overloads per result; every callback
     * does nothing by default, so a listener overrides the ones its model calls. apiType tells which
     * request of the model the result belongs to; code is the server's or the network layer's
     * error code.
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

    /*
     * Each helper below calls exactly one callback of each listener (the one with the same
     * arguments), so a listener is told once per result.
     */

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void loadSuccess(T data) {
        post(() -> {
            for (IBaseModelListener listener : listeners) {
                listener.onLoadFinish(data);
            }
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void loadSuccess(T data, int apiType) {
        post(() -> {
            for (IBaseModelListener listener : listeners) {
                listener.onLoadFinish(data, apiType);
            }
        });
    }

    @SuppressWarnings("rawtypes")
    protected void loadFail(String message) {
        post(() -> {
            for (IBaseModelListener listener : listeners) {
                listener.onLoadFail(message);
            }
        });
    }

    @SuppressWarnings("rawtypes")
    protected void loadFail(String message, int apiType) {
        post(() -> {
            for (IBaseModelListener listener : listeners) {
                listener.onLoadFail(message, apiType);
            }
        });
    }

    @SuppressWarnings("rawtypes")
    protected void loadFail(String message, int code, int apiType) {
        post(() -> {
            for (IBaseModelListener listener : listeners) {
                listener.onLoadFail(message, code, apiType);
            }
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void loadMoreSuccess(T data) {
        post(() -> {
            for (IBaseModelListener listener : listeners) {
                listener.onLoadMoreFinish(data);
            }
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void loadMoreSuccess(T data, int apiType) {
        post(() -> {
            for (IBaseModelListener listener : listeners) {
                listener.onLoadMoreFinish(data, apiType);
            }
        });
    }

    @SuppressWarnings("rawtypes")
    protected void loadMoreFail(String message) {
        post(() -> {
            for (IBaseModelListener listener : listeners) {
                listener.onLoadMoreFail(message);
            }
        });
    }

    @SuppressWarnings("rawtypes")
    protected void loadMoreFail(String message, int apiType) {
        post(() -> {
            for (IBaseModelListener listener : listeners) {
                listener.onLoadMoreFail(message, apiType);
            }
        });
    }

    @SuppressWarnings("rawtypes")
    protected void loadMoreFail(String message, int code, int apiType) {
        post(() -> {
            for (IBaseModelListener listener : listeners) {
                listener.onLoadMoreFail(message, code, apiType);
            }
        });
    }
}
