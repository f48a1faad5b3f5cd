/*
 * Requests RecommZsHao data with the ApiRequest builder and reports it to a FollowCallback. follow
 * and unfollow build identical requests. They differ only in whether a good result goes to
 * onSuccess2 or onOperateSuccess, and in the error kind passed, 1 or 2. Unlike
 * RecommCategoryPresenter, it adds no catelogId and sends the caller's map as given. The builder
 * steps run in this order: URL, cancel sign, response type, callback, parameters, then execute.
 */
package com.pelmevo.zgjkj.zixun.presenter;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zixun.RecommZsHao;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.mvp.contract.FollowFunsContract;

import java.util.Map;

public class RecommZsPresenter implements FollowFunsContract.FollowActions {
    FollowFunsContract.FollowCallback<RecommZsHao> listener;

    public RecommZsPresenter(FollowFunsContract.FollowCallback<RecommZsHao> listener) {
        this.listener = listener;
    }

    @Override
    public void follow(Map<String, Object> param) {
        // Both methods tag their request with the same cancel sign, 167, so the sign alone does
        // not tell a follow request from an unfollow one.
        new ApiRequest(((FilePaths.ApiUrls) null).recommZsHaoUrl)
                .withCancelSign(167)
                .setResponseType(RecommZsHao.class)
                .setCallback(new ItemCallback() {
                    @Override
                    protected void onItemBound(int whatWord, HttpResponse response) {
                        // instanceof is false for a null result, so a missing or wrongly typed
                        // result falls to the error branch with code -2 instead of failing at the
                        // cast.
                        if (response.getResult() instanceof RecommZsHao) {
                            RecommZsHao dataBean = (RecommZsHao) response.getResult();
                            listener.onSuccess2(dataBean);
                        }else {
                            listener.onError(1,
                                    ApplicationData.instance.getApplicationContext().getString(R.string.onfaild),
                                    -2);
                        }
                    }

                    // Passes the received resultCode on to onError, whereas the type-check failure
                    // above passes -2.
                    @Override
                    public void onItemAction(int which, HttpResponse response, int resultCode) {
                        listener.onError(1, ApplicationData.instance.getApplicationContext().getString(R.string.onfaild), resultCode);
                    }

                    // Keeps the base class handling and adds listener.onFinish after it.
                    @Override
                    protected void onPositionChanged(int totalPosition) {
                        super.onPositionChanged(totalPosition);
                        listener.onFinish();
                    }
                })
                .addParams(param)
                .execute();
    }

    @Override
    public void unfollow(Map<String, Object> param) {
        new ApiRequest(((FilePaths.ApiUrls) null).recommZsHaoUrl)
                .withCancelSign(167)
                .setResponseType(RecommZsHao.class)
                .setCallback(new ItemCallback() {
                    @Override
                    protected void onItemBound(int whatWord, HttpResponse response) {
                        // Makes the same check as follow, but success goes to onOperateSuccess and
                        // failure reports kind 2.
                        if (response.getResult() instanceof RecommZsHao) {
                            RecommZsHao dataBean = (RecommZsHao) response.getResult();
                            listener.onOperateSuccess(dataBean);
                        }else {
                            listener.onError(2,
                                    ApplicationData.instance.getApplicationContext().getString(R.string.onfaild),
                                    -2);
                        }
                    }

                    @Override
                    public void onItemAction(int which, HttpResponse response, int resultCode) {
                        listener.onError(2, ApplicationData.instance.getApplicationContext().getString(R.string.onfaild), resultCode);
                    }

                    @Override
                    protected void onPositionChanged(int totalPosition) {
                        super.onPositionChanged(totalPosition);
                        listener.onFinish();
                    }
                })
                .addParams(param)
                .execute();
    }
}
