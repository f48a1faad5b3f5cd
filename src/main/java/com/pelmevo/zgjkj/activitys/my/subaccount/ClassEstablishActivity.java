/*
 * Shows a name and phone form, optionally pre-filled with extras from startWithData along with a
 * class id. The finish text turns blue only when both fields hold text. Tapping it while both are
 * filled sends a JigouSendBanJiBean built from the two values and the id through
 * sendJigouClassNotice. On success it toasts, posts event code 28 through EventBusHelper and
 * finishes; on failure it toasts the server message and stays open. The start methods store the
 * launching activity in a static field that onDestroy clears.
 */
package com.pelmevo.zgjkj.activitys.my.subaccount;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.JigouSendBanJiBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.ui.MyEditText;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

import io.reactivex.disposables.Disposable;

public class ClassEstablishActivity extends BaseActivity implements View.OnClickListener {


    private TextView titleText;
    private LinearLayout backLayout;
    private TextView finishText;
    private MyEditText nameEdit;
    private MyEditText phoneEdit;

    private WaitingPop waitingPop;

    /**
     * Set by both start methods and reset to null in onDestroy.
     */
    private static Activity activity;

    private String presetName = "";
    private String presetPhone = "";
    private int classId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_establish);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("创建班级");

        // start() passes no extras, so getStringExtra returns null here and replaces the ""
        // defaults.
        presetName = getIntent().getStringExtra("name");
        presetPhone = getIntent().getStringExtra("phone");
        // Falls back to 0 when there is no "id" extra, as happens with a launch through start().
        classId = getIntent().getIntExtra("id", 0);

        initViews();
        initData();
    }

    /**
     * Plain launch with no extras and no request code, so no result comes back to the caller.
     */
    public static void start(Activity activity) {
        ClassEstablishActivity.activity = activity;
        activity.startActivity(new Intent(activity, ClassEstablishActivity.class));
    }

    /**
     * Puts the keys "name", "phone" and "id" that onCreate reads back.
     */
    public static void startWithData(Activity activity, String name, String phone, int id) {
        ClassEstablishActivity.activity = activity;
        Intent intent = new Intent(activity, ClassEstablishActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    private void initViews() {
        waitingPop = new WaitingPop(this);

        titleText = (TextView) findViewById(R.id.title);
        backLayout = (LinearLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        finishText = (TextView) findViewById(R.id.tv_finish);
        finishText.setOnClickListener(this);
        nameEdit = (MyEditText) findViewById(R.id.ll_real_name_edit);
        phoneEdit = (MyEditText) findViewById(R.id.layout_login_un);

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Turns the finish text blue only when both fields are non-empty, and grey when
                // this one is empty. If this field has text but the other is empty, the color is
                // left as it was.
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (StringUtils.isNotEmpty(phoneEdit.getText().toString())) {
                        finishText.setTextColor(Color.parseColor("#0C95FF"));
                    }
                } else {
                    finishText.setTextColor(Color.parseColor("#999999"));
                }
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (StringUtils.isNotEmpty(nameEdit.getText().toString())) {
                        finishText.setTextColor(Color.parseColor("#0C95FF"));
                    }
                } else {
                    finishText.setTextColor(Color.parseColor("#999999"));
                }
            }
        });

        // Runs after the watchers are attached, so setText fires them. With both presets, setting
        // the name finds the phone still empty and leaves the color as it was. Setting the phone
        // then finds the name filled and turns the text blue.
        if (StringUtils.isNotEmpty(presetName)) {
            nameEdit.setText(presetName);
        }

        if (StringUtils.isNotEmpty(presetPhone)) {
            phoneEdit.setText(presetPhone);
        }
    }

    private void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_finish:
                // A tap with either field empty does nothing. Values are sent untrimmed, so
                // whitespace-only text counts as filled.
                if (StringUtils.isNotEmpty(phoneEdit.getText().toString()) && StringUtils.isNotEmpty(nameEdit.getText().toString())) {
                    String phoneNum = phoneEdit.getText().toString();
                    String name = nameEdit.getText().toString();
                    // The class id goes in unchanged, including the default 0 when no id extra was
                    // passed.
                    JigouSendBanJiBean jigouSendBanJiBean = new JigouSendBanJiBean(name, phoneNum, classId);
                    ApiRepository.getInstance().sendJigouClassNotice(jigouSendBanJiBean)
                            .subscribe(new NetGenericityObserver(this) {
                                @Override
                                public void onSubscribed(Disposable disposable) {
                                    ClassEstablishActivity.this.addDisposable(disposable);
                                }

                                @Override
                                public void onSuccess(Object data, String text) {
                                    // Closed on both outcomes. The null check only guards the
                                    // field, since initViews assigns it.
                                    if (waitingPop != null) {
                                        waitingPop.close();
                                    }
                                    ClassEstablishActivity.this.showToast("保存成功");
                                    // Broadcasts code 28 before the activity closes.
                                    EventBusHelper.postCode(28);
                                    finish();
                                }

                                @Override
                                public void onFail(int code, String msg, NetResultBean result) {
                                    if (waitingPop != null) {
                                        waitingPop.close();
                                    }
                                    ClassEstablishActivity.this.showToast(msg);
                                }
                            });
                }
                break;
        }
    }
}
