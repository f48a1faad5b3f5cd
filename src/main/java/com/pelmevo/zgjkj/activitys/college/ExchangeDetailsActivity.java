/*
 * Lets the user redeem an exchange code typed into a custom code input. When the input reports
 * length 8, a waiting popup is shown and the stored code is sent to redeemCoupon. The response
 * either finishes the screen with a success toast or shows an error toast. The code string reaches
 * the request only through the password field that the completion callback fills.
 */
package com.pelmevo.zgjkj.activitys.college;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.paypassword.ExchangePasswordEditText;
import com.pelmevo.zgjkj.ui.paypassword.SecurityEditCompileListener;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.yanzhenjie.nohttp.rest.Response;

public class ExchangeDetailsActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout backLayout;
    private TextView titleView;
    private WaitingPop waitingPop;
    private RelativeLayout parentLayout;
    private ExchangePasswordEditText passwordEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_details);
        setPageName("兑换券详情页面");
        initViews();
        bindListeners();
        initTitle();
    }

    private void initViews() {
        waitingPop = new WaitingPop(this);
        parentLayout = (RelativeLayout) findViewById(R.id.parent);
        backLayout = (LinearLayout) findViewById(R.id.activity_detail_back);
        titleView = (TextView) findViewById(R.id.actionBar_title);
        passwordEditText = (ExchangePasswordEditText) findViewById(R.id.security_linear);
        passwordEditText.jianpan();
        passwordEditText.setSecurityEditCompileListener(new SecurityEditCompileListener() {
            @Override
            public void onNumCompleted(String str) {
                // The request reads this field when onLength reports 8, so the value sent is
                // whatever this callback last stored.
                password = str;
            }

            @Override
            public void onLength(int str) {
                // Only a length of 8 triggers anything; every other length is ignored.
                switch (str) {
                    case 8:
                        // The popup is closed on both the failure and the success callback.
                        waitingPop.show(parentLayout);
                        ApiRequests.redeemCoupon(ExchangeDetailsActivity.this, new ResponseHandler() {
                            @Override
                            public void setFinish(int getWhat) {

                            }

                            @Override
                            public void setFaild(int getWhat, Response<BaseBean> response, int responseCode) {
                                // The server's errorMsg is shown only when a body was parsed;
                                // otherwise the popup just closes silently.
                                if (response.get() != null){
                                    Toast.makeText(getApplicationContext(),response.get().errorMsg,Toast.LENGTH_SHORT).show();
                                }

                                waitingPop.close();
                            }

                            @Override
                            public void setSucces(int getWhat, Response response) {
                                waitingPop.close();
                                // A non-200 status or an empty body closes the popup and shows
                                // nothing.
                                if (response.getHeaders().getResponseCode() == 200) {
                                    BaseBean responseObj = (BaseBean) response.get();
                                    if (responseObj != null) {
                                        // Code 0 confirms the redemption and closes the screen,
                                        // code 102 shows the server's own message, and any other
                                        // code shows a generic failure toast.
                                        if (responseObj.getCode() == 0) {
                                            ToastUtils.showToast(ExchangeDetailsActivity.this, "添加成功");
                                            finish();
                                        } else if (responseObj.getCode() == 102){
                                            ToastUtils.showToast(ExchangeDetailsActivity.this, responseObj.getErrorMsg());
                                        } else {
                                            ToastUtils.showToast(ExchangeDetailsActivity.this, "添加失败");
                                        }
                                    }
                                }
                            }

                            @Override
                            public void setStart(int getWhat) {

                            }
                        }, password);
                        break;
                }
            }
        });


    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
    }

    private void initTitle() {
        titleView.setText("添加兑换券");
    }

    /**
     * Starts empty and holds the latest completed code from the input.
     */
    private String password = "";

    @Override
    public void onClick(View view) {
        // The back button is the only view with this listener, and it closes the screen.
        switch (view.getId()) {
            case R.id.activity_detail_back:
                finish();
                break;
        }
    }
}
