/*
 * Contract for follow and fan lists: an actions interface that takes request parameter maps, and a
 * callback that adds operation-success and finish events to the base result callback.
 */
package com.pelmevo.zgjkj.mvp.contract;

import com.pelmevo.zgjkj.mvp.BaseView;
import com.pelmevo.zgjkj.mvp.ResultCallback;

import java.util.Map;

public interface FollowFunsContract {

    //用户操作
    interface FollowActions extends BaseView {
        //加载关注或者粉丝
        void follow(Map<String,Object> map);

        void unfollow(Map<String,Object> map);

    }

    interface FollowCallback<RESPONSE> extends ResultCallback<RESPONSE> {

        //操作成功
        void onOperateSuccess(RESPONSE response);
        //完成
        void onFinish();
    }



}
