/*
 * Lets the user edit their nickname. The field is pre-filled from UserSession, and text changes
 * keep the complete and clear buttons in step with the input. Tapping complete validates the
 * trimmed text, then sends it with the member card through ApiRepository.updateUserInfo. An
 * unchanged nickname finishes with result 1 without a request. A successful update writes the new
 * nickname back to the session's UserInfo and returns the response bean under BASE_BEAN_KEY. The
 * WaitingPop shown before the request is closed in both the success and the failure callback.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.ui.MyButton;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;

import io.reactivex.disposables.Disposable;

public class ModifyNickActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout parentLayout;
    private EditText nickInput;
    private ImageButton clearButton;
    private MyButton completeButton;
    private WaitingPop waitingPop;
    /**
     * Request payload that carries only the member card and the new nickname, not the full session
     * profile.
     */
    private UserInfo userInfo;

    /**
     * Extra key under which the successful update's response bean is returned to the caller.
     */
    public static String BASE_BEAN_KEY = "KEY_BASE_BEAN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("修改昵称页面");
        userInfo = new UserInfo();
        // The member card identifies the user in the update request.
        userInfo.setMemcard(UserSession.getInstance().getMemcard());
        setupTitleBar();
        initViews();
        setListeners();

        // Filling the field after setListeners fires the watcher, so the complete and clear
        // buttons start in the state that matches the pre-filled text.
        if(!TextUtils.isEmpty(UserSession.getInstance().getNickname())){
            nickInput.setText(UserSession.getInstance().getNickname());
        }
    }



    private void setListeners() {
        completeButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        nickInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                updateCompleteButton();
                // The clear button is hidden only for a completely empty field; text of only
                // spaces still shows it.
                if (nickInput.getText().toString().equals("")) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void initViews() {
        parentLayout = (LinearLayout) findViewById(R.id.parent);
        nickInput = (EditText) findViewById(R.id.activity_modify_nick_input);
        clearButton = (ImageButton) findViewById(R.id.activity_modify_nick_clear);
        completeButton = (MyButton) findViewById(R.id.activity_modify_complete);
        waitingPop = new WaitingPop(this);
    }

    /**
     * Uses the untrimmed text, so a field of spaces enables the button; onClick then rejects that
     * input as empty.
     */
    private void updateCompleteButton() {
        if (!"".equals(readText(nickInput))) {
            completeButton.setEnabled(true);
        }
        if ("".equals(readText(nickInput))) {
            completeButton.setEnabled(false);
        }
    }

    private String readText(EditText et) {
        if (et.getText() != null) {
            return et.getText().toString();
        }
        return "";
    }

    private void setupTitleBar() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("修改昵称");
    }

    @Override
    public void onClick(View v) {
        final int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.activity_modify_complete) {
            // The checks run in order: empty, shorter than 2 characters, then pattern. Only the
            // first failing check shows its message.
            if (getTrimmedText(nickInput).trim().equals("")) {
                ToastUtils.showToast(getApplicationContext(), "请输入昵称");
                return;
            }
            if (getTrimmedText(nickInput).trim().length() < 2) {
                ToastUtils.showToast(getApplicationContext(), "昵称不少于2个字");
                return;
            }
            // The first character must be a letter, hyphen, underscore or a character in
            // U+4E00–U+9FA5, followed by up to 19 of those or digits, so 20 characters at most.
            // For example "a1" passes, while "1a" (leading digit) and "a b" (space) fail.
            if (!getTrimmedText(nickInput).trim().matches("^[a-zA-Z\\-_\\u4E00-\\u9FA5][a-zA-Z0-9\\-_\\u4E00-\\u9FA5]{0,19}$")) {
                ToastUtils.showToast(getApplicationContext(), "昵称包含特殊符号");
                return;
            }
            // Nothing changed: returns result 1 without calling the server.
            if (UserSession.getInstance().getNickname().equals(getTrimmedText(nickInput).trim())) {
                setResult(1);
                finish();
            } else {
                // The trimmed value validated above is sent.
                userInfo.setNickname(getTrimmedText(nickInput));
                // The popup is shown before the request and closed by whichever callback runs.
                waitingPop.show(parentLayout);
                submitNickname();
            }
        } else if (i == R.id.activity_modify_nick_clear) {
            nickInput.setText("");
        }
    }

    private String getTrimmedText(EditText et) {
        if (et.getText() == null) {
            return "";
        }
        return et.getText().toString().trim();
    }

    private void submitNickname() {
        ApiRepository.getInstance().updateUserInfo(userInfo).subscribe(new BaseBeanObserver(this) {
            @Override
            public void onSuccess(Object data, String message) {
                handleSuccess((BaseBean)data, message);
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                // Adds the subscription to the activity's disposables collection.
                disposables.add(disposable);
            }

            public void handleSuccess(BaseBean data, String message) {
                waitingPop.close();
                Toast.makeText(getApplicationContext(), "昵称修改成功", Toast.LENGTH_SHORT).show();
                // Edits the existing session profile rather than replacing it, so only the
                // nickname changes before saving.
                UserInfo info = UserSession.getInstance().getUserInfo();

                info.setNickname(userInfo.getNickname());
                UserSession.getInstance().saveUserInfo(info);
                Intent intent = new Intent();
                intent.putExtra(BASE_BEAN_KEY,data);
                setResult(1,intent);
                finish();
            }

            @Override
            public void onFail(int code, String errorMsg, NetResultBean text) {
                waitingPop.close();
                // Code 203 gets a fixed duplicate-nickname message; every other failure shows the
                // server's message.
                if(code == 203){
                    ToastUtils.showToast(getApplicationContext(),"昵称已存在");
                }else{
                    ToastUtils.showToast(getApplicationContext(), errorMsg);
                }
            }
        });
    }
}
