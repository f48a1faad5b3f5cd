/*
 * Loads a user's follow list or fan list through ApiRequest and reports to a FollowCallback. The
 * endpoint is chosen by type. follow() sends the parsed page to onSuccess2, and unfollow() sends
 * it to onOperateSuccess; both use the same list endpoints with the caller's parameter map. A body
 * that isn't a UcenterFollowFunsBean becomes onError with request code -2, a failed request passes
 * on its what value, and onPositionChanged sends onFinish.
 */
package com.pelmevo.zgjkj.mvp.presenter;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.usercenter.UcenterFollowFunsBean;
import com.pelmevo.zgjkj.mvp.contract.FollowFunsContract;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.utils.FilePaths;

import java.util.Map;

public class FollowFunsPresenter implements FollowFunsContract.FollowActions {
    /**
     * Must be set through setType before follow or unfollow, because both call equals on it.
     * "follow" picks the follow list with cancel sign 16; any other value picks the fan list with
     * sign 15.
     */
    private String type;
    /**
     * Gets every result, error and finish event from the requests made here.
     */
    FollowFunsContract.FollowCallback<UcenterFollowFunsBean> callback;

    public void setType(String type) {
        this.type = type;
    }

    public FollowFunsPresenter(FollowFunsContract.FollowCallback<UcenterFollowFunsBean> callback) {
        this.callback = callback;
    }

    @Override
    public void follow(Map<String, Object> map) {
        if (type.equals("follow")) {
            new ApiRequest(FilePaths.ApiUrls.followList)
                    .withCancelSign(16).setResponseType(UcenterFollowFunsBean.class).setCallback(new ItemCallback() {
                @Override
                protected void onItemBound(int requestCode, HttpResponse httpResponse) {

                    // The instanceof test also rejects a null result, so the cast below cannot
                    // fail.
                    if (!(httpResponse.getResult() instanceof UcenterFollowFunsBean)) {
                        // Error code 1 with request code -2 marks an unreadable body, apart from
                        // request failures, which carry their what value.
                        callback.onError(1, ApplicationData.instance.getApplicationContext().getString(R.string.onfaild), -2);
                        return;
                    }
                    UcenterFollowFunsBean ucenterFollowFunsBean = (UcenterFollowFunsBean) httpResponse.getResult();
                    callback.onSuccess2(ucenterFollowFunsBean);
                }

                @Override
                public void onItemAction(int requestCode, HttpResponse httpResponse, int what) {
                    // Request failure: the same message as a bad body, but with the request's what
                    // value as the request code.
                    callback.onError(1, ApplicationData.instance.getApplicationContext().getString(R.string.onfaild), what);
                }
                @Override
                protected void onPositionChanged(int count) {
                    super.onPositionChanged(count);
                    // onFinish goes out after the base handling, for both the follow and the fan
                    // requests.
                    callback.onFinish();
                }
            }).addParams(map).execute();
        } else {
            new ApiRequest(FilePaths.ApiUrls.fansList)
                    .withCancelSign(15).setResponseType(UcenterFollowFunsBean.class).setCallback(new ItemCallback() {
                @Override
                protected void onItemBound(int requestCode, HttpResponse httpResponse) {

                    if (!(httpResponse.getResult() instanceof UcenterFollowFunsBean)) {
                        callback.onError(1, ApplicationData.instance.getApplicationContext().getString(R.string.onfaild), -2);
                        return;
                    }
                    UcenterFollowFunsBean ucenterFollowFunsBean = (UcenterFollowFunsBean) httpResponse.getResult();
                    callback.onSuccess2(ucenterFollowFunsBean);
                }

                @Override
                public void onItemAction(int requestCode, HttpResponse httpResponse, int what) {
                    callback.onError(1, ApplicationData.instance.getApplicationContext().getString(R.string.onfaild), what);
                }
                @Override
                protected void onPositionChanged(int count) {
                    super.onPositionChanged(count);
                    callback.onFinish();
                }
            }).addParams(map).execute();
        }
    }

    @Override
    public void unfollow(Map<String, Object> map) {
        // Uses the same list endpoints and cancel signs as follow. The differences are that a good
        // body goes to onOperateSuccess and a request failure reports code 2.
        if (type.equals("follow")) {
            new ApiRequest(FilePaths.ApiUrls.followList)
                    .withCancelSign(16).setResponseType(UcenterFollowFunsBean.class).setCallback(new ItemCallback() {
                @Override
                protected void onItemBound(int requestCode, HttpResponse httpResponse) {

                    if (!(httpResponse.getResult() instanceof UcenterFollowFunsBean)) {
                        callback.onError(1, ApplicationData.instance.getApplicationContext().getString(R.string.onfaild), -2);
                        return;
                    }
                    UcenterFollowFunsBean ucenterFollowFunsBean = (UcenterFollowFunsBean) httpResponse.getResult();
                    callback.onOperateSuccess(ucenterFollowFunsBean);
                }

                @Override
                public void onItemAction(int requestCode, HttpResponse httpResponse, int what) {
                    callback.onError(2, ApplicationData.instance.getApplicationContext().getString(R.string.onfaild), what);
                }
                @Override
                protected void onPositionChanged(int count) {
                    super.onPositionChanged(count);
                    callback.onFinish();
                }
            }).addParams(map).execute();
        } else {
            new ApiRequest(FilePaths.ApiUrls.fansList)
                    .withCancelSign(15).setResponseType(UcenterFollowFunsBean.class).setCallback(new ItemCallback() {
                @Override
                protected void onItemBound(int requestCode, HttpResponse httpResponse) {

                    if (!(httpResponse.getResult() instanceof UcenterFollowFunsBean)) {
                        // A bad body still reports code 1 here; only request failures use code 2.
                        callback.onError(1, ApplicationData.instance.getApplicationContext().getString(R.string.onfaild), -2);
                        return;
                    }
                    UcenterFollowFunsBean ucenterFollowFunsBean = (UcenterFollowFunsBean) httpResponse.getResult();
                    callback.onOperateSuccess(ucenterFollowFunsBean);
                }

                @Override
                public void onItemAction(int requestCode, HttpResponse httpResponse, int what) {
                    // Code 2 separates unfollow failures from follow failures, which use code 1.
                    callback.onError(2, ApplicationData.instance.getApplicationContext().getString(R.string.onfaild), what);
                }
                @Override
                protected void onPositionChanged(int count) {
                    super.onPositionChanged(count);
                    callback.onFinish();
                }
            }).addParams(map).execute();
        }
    }
}
