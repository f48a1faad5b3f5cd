/*
 * Opens the friends-feed list screen and, right after setting the layout, requests the micro-said
 * list through ApiRequests. The handler casts a successful response to MicroSaidBean and stops if
 * it is null.
 */
package com.pelmevo.zgjkj.activitys.friends;

import android.os.Bundle;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.yanzhenjie.nohttp.rest.Response;

public class FriendsListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_list);
        setPageName("朋友圈列表页面");
        initData();
        initListeners();
        loadMicroSaidList();
    }

    private void loadMicroSaidList() {
        ApiRequests.loadMicroSaid(this, new ResponseHandler() {
            @Override
            public void setFaild(int what, Response<BaseBean> response, int tip) {

            }

            @Override
            public void setSucces(int what, Response response) {
                // Only HTTP 200 responses are read. Other status codes and the failure callback
                // leave the screen unchanged.
                if(response.getHeaders().getResponseCode() == 200){
                    MicroSaidBean bean = (MicroSaidBean) response.get();
                    if(bean==null) return;
                    bean.getCode();

                }
            }
        },0L,1);
    }

    private void initData(){

    }

    private void initListeners(){

    }
}
