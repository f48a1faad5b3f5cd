/*
 * Observer for responses wrapped in NetResultBean<T>. A zero code delivers the payload to
 * onSuccess. Any other code goes first to DeviceInfo.handleResultCode and then to onFail together
 * with the bean. Stream errors are mapped by BaseObserver.error. The subscribe, success and
 * failure callbacks are wrapped so that their exceptions are logged instead of reaching RxJava.
 */
package com.pelmevo.zgjkj.api.callback;

import android.content.Context;
import android.util.Log;

import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.utils.DeviceInfo;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;

public abstract class NetGenericityObserver<T> extends BaseObserver<T> implements Observer<NetResultBean<T>> {

    @Override
    public void onComplete() {

    }

    public NetGenericityObserver(@NonNull Context context) {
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

    @Override
    public final void onNext(@NonNull NetResultBean<T> bean) {
        Log.d("TAG", "-->NetGenericityObserver onNext info:" + bean);
        if (bean.getCode() == RESPONSE_CODE_OK) {
            try {
                // data is preferred over datas, and either one is delivered as T along with the
                // bean's message.
                if (bean.getData() != null) {
                    onSuccess(bean.getData(), bean.getErrorMsg());
                } else if (bean.getDatas() != null) {
                    onSuccess(bean.getDatas(), bean.getErrorMsg());
                } else {
                    // With neither present, reflection reads T from the direct superclass's type
                    // argument and creates it with a no-arg constructor. This works when the
                    // subclass fixes T directly, as in new NetGenericityObserver<Info>(ctx){...}.
                    // An intermediate generic subclass, a parameterized T, or a type without an
                    // accessible no-arg constructor lands in the catch and gets onSuccess(null,
                    // parse-error message).
                    T empty;
                    try {
                        ParameterizedType type = (ParameterizedType) this.getClass().getGenericSuperclass();
                        Class<T> tClass = (Class<T>) type.getActualTypeArguments()[0];
                        empty = tClass.newInstance();
                    } catch (Exception e) {
                        onSuccess(null, "解析错误");
                        return;
                    }
                    onSuccess(empty, "暂无数据");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // If the weakly held context has been collected, result-code handling is skipped, but
            // onFail still receives the bean.
            if (con != null && con.get() != null) {
                try {
                    DeviceInfo.handleResultCode(con.get(), bean.getCode(), bean.getErrorMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                onFail(bean.getCode(), bean.getErrorMsg(), bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onError(@NonNull Throwable throwable) {
        Log.d("TAG", "-->NetGenericityObserver onError throwable:" + throwable.getMessage());
        error(throwable);
    }

}
