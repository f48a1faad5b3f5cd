/*
 * Loads top-news data (NewTopBean4001) from topNewsUrl and reports it to a FollowCallback. follow
 * posts ZiXunRefreshEvent(true) and sends a highest-priority request. On a good response it saves
 * the desktop icon to SharedPrefs, keeps the returned listState and posts "DISMISSPOP". It posts
 * ZiXunRefreshEvent(false) in onPositionChanged. unfollow sends the saved listState back with the
 * caller's parameters, so it depends on an earlier successful follow and sends null before one.
 * Successes go to onSuccess2 or onOperateSuccess, and errors report kind 1 or 2 respectively.
 */
package com.pelmevo.zgjkj.zixun.presenter;

import android.text.TextUtils;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.eventbusclick.ZiXunRefreshEvent;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.mvp.contract.FollowFunsContract;
import com.ypy.eventbus.EventBus;
import com.yanzhenjie.nohttp.Priority;

import java.util.Map;

public class TopNewsPresenter implements FollowFunsContract.FollowActions {
    FollowFunsContract.FollowCallback<NewTopBean4001> listener;
    /**
     * Set only by a successful follow and read by unfollow. It stays null until then, and an
     * unfollow response does not change it.
     */
    private String listState;

    public TopNewsPresenter(FollowFunsContract.FollowCallback<NewTopBean4001> listener) {
        this.listener = listener;
    }

    @Override
    public void follow(Map<String, Object> param) {
        // Posted before the request is built, so subscribers see the refresh start even if the
        // request fails. The matching false event comes from onPositionChanged.
        EventBus.getDefault().post(new ZiXunRefreshEvent(true));
        new ApiRequest(((FilePaths.ApiUrls) null).topNewsUrl)
                .withCancelSign(4)
                .setResponseType(NewTopBean4001.class)
                .withPriority(Priority.HIGHEST)
                .setCallback(new ItemCallback() {
                    @Override
                    protected void onItemBound(int whatWord, HttpResponse response) {
                        // A good response needs HTTP 200 and a NewTopBean4001 result. Any other
                        // code, such as 404, or a null or differently typed result reports kind 1
                        // with code -2.
                        if (response.getResponseCode() == 200 && response.getResult() != null && response.getResult() instanceof NewTopBean4001) {
                            NewTopBean4001 dataBean = (NewTopBean4001) response.getResult();
                            // TextUtils.isEmpty is true for both null and "", so a missing icon
                            // leaves any previously saved key_launcher_icon value in place.
                            if (!TextUtils.isEmpty(dataBean.getDesktopIcon())) {
                                SharedPrefs.getInstance().put("key_launcher_icon", dataBean.getDesktopIcon());
                            }
                            listState = dataBean.getListState();
                            listener.onSuccess2(dataBean);
                            // Posted after onSuccess2, as a plain string event rather than a typed
                            // one.
                            EventBus.getDefault().post("DISMISSPOP");
                        } else {
                            listener.onError(1,
                                    ApplicationData.instance.getApplicationContext().getString(R.string.onfaild),
                                    -2);
                        }
                    }

                    @Override
                    public void onItemAction(int which, HttpResponse response, int resultCode) {
                        listener.onError(1, ApplicationData.instance.getApplicationContext().getString(R.string.onfaild), resultCode);
                    }

                    @Override
                    protected void onPositionChanged(int totalPosition) {
                        super.onPositionChanged(totalPosition);
                        EventBus.getDefault().post(new ZiXunRefreshEvent(false));
                        listener.onFinish();
                    }
                })
                .addParams(param)
                .execute();
    }

    @Override
    public void unfollow(Map<String, Object> param) {
        // Adds null when no follow has succeeded yet. As in the category presenter, the key also
        // stays in the caller's map.
        param.put("listState", listState);
        // Unlike follow, this request sets no priority, and unfollow posts no ZiXunRefreshEvent.
        new ApiRequest(((FilePaths.ApiUrls) null).topNewsUrl)
                .withCancelSign(4)
                .setResponseType(NewTopBean4001.class)
                .setCallback(new ItemCallback() {
                    @Override
                    protected void onItemBound(int whatWord, HttpResponse response) {
                        if (response.getResponseCode() == 200 && response.getResult() != null && response.getResult() instanceof NewTopBean4001) {
                            NewTopBean4001 dataBean = (NewTopBean4001) response.getResult();
                            listener.onOperateSuccess(dataBean);
                        } else {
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
