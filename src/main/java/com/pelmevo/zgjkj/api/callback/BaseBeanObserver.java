/*
 * Observer for responses that are a BaseBean. Each onNext value is cast to T and routed by its
 * code to onSuccess or onFail. Stream errors go to the shared mapping in BaseObserver. Exceptions
 * thrown by the subclass callbacks are caught and logged so that they don't reach RxJava.
 */
package com.pelmevo.zgjkj.api.callback;

import android.content.Context;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class BaseBeanObserver<T extends BaseBean> extends BaseObserver<T> implements Observer {

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(@NonNull Object info) {
        // The cast is unchecked; a value that is not a T throws ClassCastException from this call.
        handleBean((T) info);
    }

    public BaseBeanObserver(Context context) {
        super(context);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        try {
            onSubscribed(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleBean(@NonNull T bean) {
        if (bean.getCode() == RESPONSE_CODE_OK) {
            try {
                // On success, no message is passed.
                onSuccess(bean, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The context is held weakly. If it has been collected, result-code handling is
            // skipped, but onFail still runs.
            if (con != null && con.get() != null) {
                DeviceInfo.handleResultCode(con.get(), bean.getCode(), bean.getErrorMsg());
            }


            try {
                onFail(bean.getCode(), bean.getErrorMsg(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onError(@NonNull Throwable throwable) {
        error(throwable);
    }
}
