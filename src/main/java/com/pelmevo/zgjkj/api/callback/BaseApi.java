/*
 * Gives every API class one threading rule: the request subscribes and disposes on the IO
 * scheduler, and results arrive on the Android main thread.
 */
package com.pelmevo.zgjkj.api.callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class BaseApi {

    protected <T> Observable<T> applySchedulers(Observable<T> upstream) {
        return upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
