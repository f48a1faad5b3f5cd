package com.pelmevo.zgjkj.api.callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.i;

public class BaseApi {

    protected <T> i<T> applySchedulers(i<T> upstream) {
        return upstream
                .b(io.reactivex.e.a.b())
                .c(io.reactivex.e.a.b())
                .a(AndroidSchedulers.mainThread());
    }

}
