/*
 * Edits the user's profile summary. The field gets two watchers: one keeps a character count
 * against a limit of 100 and turns it red past the limit, the other enables the save button while
 * the field is non-empty. Saving sends the text as both summary and description through
 * ApiRepository.updateUserInfo. When the trimmed text equals the stored summary, it finishes at
 * once with result 1 and sends nothing. A successful update copies the summary into the session's
 * UserInfo and saves it.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;

import io.reactivex.disposables.Disposable;

public class ModifySummaryActivity extends BaseActivity implements View.OnClickListener {
    private View parentView;
    private EditText summaryInput;
    private TextView countView;
    private Button saveButton;
    private WaitingPop waitingPop;
    /**
     * Request payload that carries the member card and the new text.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_summary);

        setPageName("修改简介页面");
        userInfo = new UserInfo();
        userInfo.setMemcard(UserSession.getInstance().getMemcard());
        setupTitleBar();
        initViews();
        bindListeners();
        // Set after both watchers are attached, so the counter and the save button reflect the
        // stored summary from the start.
        summaryInput.setText(UserSession.getInstance().getSummary());
    }

    private void bindListeners() {
        saveButton.setOnClickListener(this);
        summaryInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counted with DeviceInfo.getCharLength rather than String.length; the limit of
                // 100 applies to that count.
                int length = DeviceInfo.getCharLength(s.toString());
                countView.setText(length + "/100");
                // Above 100 the count turns red; exactly 100 stays grey and can still be saved.
                if (length > 100) {
                    countView.setTextColor(Color.parseColor("#FF3C41"));
                } else {
                    countView.setTextColor(Color.parseColor("#999999"));
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initViews() {
        parentView = findViewById(R.id.parent);
        summaryInput = (EditText) findViewById(R.id.activity_feedback_yijian);
        summaryInput.setHint("请输入个人简介");
        // A second watcher on the same field, separate from the counter watcher added in
        // bindListeners.
        summaryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                updateSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        countView = (TextView) findViewById(R.id.activity_feedback_num);
        saveButton = (Button) findViewById(R.id.activity_feedback_btn);
        saveButton.setText("保存");
        waitingPop = new WaitingPop(this);
    }

    private void updateSaveButton() {
        // Uses the untrimmed text, so a field of only spaces enables saving.
        if (!"".equals(readText(summaryInput))) {
            saveButton.setEnabled(true);
        }
        if ("".equals(readText(summaryInput))) {
            saveButton.setEnabled(false);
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
        ((TextView) findViewById(R.id.title)).setText("个人简介");
    }

    /**
     * Called from onClick after the WaitingPop is shown; both callbacks close it.
     */
    void submitSummary() {

        ApiRepository.getInstance().updateUserInfo(userInfo).subscribe(new BaseBeanObserver(this) {
            @Override
            public void onSuccess(Object data, String message) {
                handleSuccess((BaseBean)data, message);
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                disposables.add(disposable);
            }

            public void handleSuccess(BaseBean data, String message) {
                waitingPop.close();
                ToastUtils.showToast(getApplicationContext(), "简介修改成功");
                UserInfo info = UserSession.getInstance().getUserInfo();
                // Only the summary is copied into the session profile; the description sent with
                // it is not stored there.
                info.setSummary(userInfo.getSummary());
                UserSession.getInstance().saveUserInfo(info);
                setResult(1);
                finish();
            }

            @Override
            public void onFail(int code, String errorMsg, NetResultBean text) {
                waitingPop.close();
                ToastUtils.showToast(getApplicationContext(), errorMsg);
            }
        });
    }

    private String readInputText(EditText et) {
        if (et.getText() == null) {
            return "";
        }
        return et.getText().toString();
    }

    @Override
    public void onClick(View v) {
        final int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.activity_feedback_btn) {
            // An empty field shows a message, while the over-limit case below returns silently and
            // leaves the red counter as the only sign.
            if (summaryInput.getText() == null || summaryInput.getText().toString().equals("")) {
                Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (DeviceInfo.getCharLength(summaryInput.getText().toString()) > 100) {
                return;
            }


            // The trimmed text is compared with the stored summary; if getSummary returns null,
            // the comparison fails and the request is sent.
            if (readInputText(summaryInput).trim().equals(UserSession.getInstance().getSummary())) {
                Toast.makeText(getApplicationContext(), "简介修改成功", Toast.LENGTH_SHORT).show();
                setResult(1);
                finish();
            } else {
                // The untrimmed text is sent, so leading or trailing spaces reach the server even
                // though the comparison above ignored them.
                userInfo.setSummary(summaryInput.getText().toString());
                userInfo.setDescription(summaryInput.getText().toString());
                waitingPop.show(parentView);
                submitSummary();
            }
        }
    }
}
