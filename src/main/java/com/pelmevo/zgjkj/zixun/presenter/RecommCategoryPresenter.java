/*
 * Fetches RecommZsHao data through ApiRepository and reports it to a FollowCallback. follow and
 * unfollow send the same request; they differ only in which callback method receives the result
 * and in the error kind passed, 1 or 2. Both add the stored catelogId to the caller's map first,
 * so setCatelogId must be called before either method, or 0 is sent. Each failure calls onError
 * and then onFinish, and each success calls the success method and then onFinish.
 */
package com.pelmevo.zgjkj.zixun.presenter;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.zixun.RecommZsHao;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.mvp.contract.FollowFunsContract;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public class RecommCategoryPresenter implements FollowFunsContract.FollowActions {
    FollowFunsContract.FollowCallback<RecommZsHao> listener;
    private int catelogId;

    public RecommCategoryPresenter(FollowFunsContract.FollowCallback<RecommZsHao> listener) {
        this.listener = listener;
    }

    public void setCatelogId(int catelogId) {
        this.catelogId = catelogId;
    }

    @Override
    public void follow(Map<String, Object> param) {
        // Writes into the caller's map, so the key stays there after the call. A null map throws
        // here, before any request is made.
        param.put("catelogId", catelogId);
        ApiRepository.getInstance().fetchRecommZsHao(param).subscribe(new BaseBeanObserver(ApplicationData.instance) {
            @Override
            public void onSuccess(Object t, String message) {
                handleResult((RecommZsHao) t, message);
            }

            @Override
            public void onFail(int errCode, String message, NetResultBean errBean) {
                listener.onError(1, message, errCode);
                listener.onFinish();
            }

            // The Disposable is not kept, so this presenter has no way to cancel the request.
            @Override
            public void onSubscribed(Disposable d) {

            }

            public void handleResult(RecommZsHao s, String message) {
                listener.onSuccess2(s);
                listener.onFinish();
            }
        });
    }

    @Override
    public void unfollow(Map<String, Object> param) {
        // Sends the same request as follow; only the callbacks below differ.
        param.put("catelogId", catelogId);
        ApiRepository.getInstance().fetchRecommZsHao(param).subscribe(new BaseBeanObserver(ApplicationData.instance) {
            @Override
            public void onSuccess(Object t, String message) {
                handleResult((RecommZsHao) t, message);
            }

            @Override
            public void onFail(int errCode, String message, NetResultBean errBean) {
                listener.onError(2, message, errCode);
                listener.onFinish();
            }

            @Override
            public void onSubscribed(Disposable d) {

            }

            public void handleResult(RecommZsHao s, String message) {
                listener.onOperateSuccess(s);
                listener.onFinish();
            }
        });
    }
}
