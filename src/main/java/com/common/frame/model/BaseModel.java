package com.common.frame.model;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Model of one screen's requests: keeps the subscriptions of its requests so that cancel() ends
 * them when the view model is cleared, and tells first-page results from load-more results.
 */
public abstract class BaseModel<T> extends SuperBaseModel<T> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public void cancel() {
        disposables.clear();
    }

    /** A result of a paged request: isRefresh is true for the first page, false for a further one. */
    protected void loadSuccess(T data, boolean isRefresh, int apiType) {
        if (isRefresh) {
            loadSuccess(data, apiType);
        } else {
            loadMoreSuccess(data, apiType);
        }
    }

    protected void loadFail(String message, int code, boolean isRefresh, int apiType) {
        if (isRefresh) {
            loadFail(message, code, apiType);
        } else {
            loadMoreFail(message, code, apiType);
        }
    }
}
