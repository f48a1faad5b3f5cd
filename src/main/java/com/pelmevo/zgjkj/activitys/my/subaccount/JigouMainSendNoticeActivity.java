/*
 * Edits and posts an announcement. The screen opens prefilled with any previous notice, a live
 * counter and the send button track the text, and a tap on send checks the length, then calls one
 * of two endpoints depending on the class id passed in. A class id of 0 posts an organisation-wide
 * notice; any other value, including -1 when the extra is missing, posts to that class. On success
 * it shows the server message, posts event 27 with the sent text and closes; on failure it shows
 * the message and stays open with the text kept.
 */
package com.pelmevo.zgjkj.activitys.my.subaccount;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.JigouNoticeBean;
import com.pelmevo.zgjkj.beans.JigouSendBanJiBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

public class JigouMainSendNoticeActivity extends BaseActivity implements View.OnClickListener {
    private View rootView;
    private EditText contentEdit;
    private TextView countText;
    private TextView sendButton;
    private WaitingPop waitingPop;
    /**
     * Text of the notice being replaced, read from the starting intent; it is null when no extra
     * was given.
     */
    private String oldNotice = "";
    /**
     * Chooses the target in sendNotice: 0 means organisation-wide and any other value is used as a
     * class id; defaults to -1 when absent.
     */
    private int classId;

    /**
     * Both extras must be read back with these same keys in onCreate.
     */
    public static void start(Context context, String oldNotice, int classId) {
        Intent intent = new Intent(context, JigouMainSendNoticeActivity.class);
        intent.putExtra("oldNoticeKey", oldNotice);
        intent.putExtra("banjiId", classId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jigou_main_sendnotice);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("意见反馈页面");
        oldNotice = getIntent().getStringExtra("oldNoticeKey");
        classId = getIntent().getIntExtra("banjiId", -1);
        initToolbar();
        initViews();
        setListeners();
        // Prefilling after setListeners makes the text watcher run, so the counter and send button
        // reflect the old notice at once; a null or empty notice leaves the field blank.
        if (!TextUtils.isEmpty(oldNotice)) {
            contentEdit.setText(oldNotice);
        }
    }

    private void setListeners() {
        sendButton.setOnClickListener(this);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length comes from DeviceInfo.getCharLength, not String.length. For example, a
                // result of 501 shows "501/500" in the warning colour, and onClick refuses to send
                // until the length is 500 or less.
                int num = DeviceInfo.getCharLength(s.toString());
                countText.setText(num + "/500");
                if (num > 500) {
                    countText.setTextColor(Color.parseColor("#993333"));
                } else {
                    countText.setTextColor(Color.parseColor("#999999"));
                }
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initViews() {
        rootView = findViewById(R.id.parent);
        contentEdit = (EditText) findViewById(R.id.activity_feedback_yijian);
        contentEdit.setHint("请填写公告内容");
        countText = (TextView) findViewById(R.id.activity_feedback_num);
        sendButton = (TextView) findViewById(R.id.activity_feedback_btn);
        sendButton.setText("发布");
        waitingPop = new WaitingPop(this);
        // Called here so the button starts disabled for an empty field before any typing.
        updateSendButton();
    }

    private void initToolbar() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_text)).setText("公告内容");
    }

    void sendNotice() {
        // Captured as final so the success callbacks post the exact text that was sent.
        final String content = contentEdit.getText().toString();
        if (classId == 0) {
            JigouNoticeBean bean = new JigouNoticeBean(content);
            ApiRepository.getInstance().sendJigouNotice(bean).subscribe(new NetGenericityObserver(this) {
                @Override
                public void onSubscribed(io.reactivex.disposables.Disposable d) {
                    JigouMainSendNoticeActivity.this.addDisposable(d);
                }

                @Override
                public void onSuccess(Object data, String msg) {
                    if (waitingPop != null) {
                        waitingPop.close();
                    }
                    JigouMainSendNoticeActivity.this.showToast(msg);
                    // Event 27 carries the sent text to listeners such as
                    // JigouMainControlActivity, which copies it into its menu rows.
                    EventBusHelper.postEvent(27, content);
                    JigouMainSendNoticeActivity.this.finish();
                }

                @Override
                public void onFail(int code, String msg, NetResultBean data) {
                    if (waitingPop != null) {
                        waitingPop.close();
                    }
                    JigouMainSendNoticeActivity.this.showToast(msg);
                }
            });
        } else {
            // Class notices send the id alongside the content; the organisation branch sends the
            // content only.
            JigouSendBanJiBean bean = new JigouSendBanJiBean(content, classId);
            ApiRepository.getInstance().sendJigouClassNotice(bean).subscribe(new NetGenericityObserver(this) {
                @Override
                public void onSubscribed(io.reactivex.disposables.Disposable d) {
                    JigouMainSendNoticeActivity.this.addDisposable(d);
                }

                @Override
                public void onSuccess(Object data, String msg) {
                    if (waitingPop != null) {
                        waitingPop.close();
                    }
                    JigouMainSendNoticeActivity.this.showToast(msg);
                    EventBusHelper.postEvent(27, content);
                    JigouMainSendNoticeActivity.this.finish();
                }

                @Override
                public void onFail(int code, String msg, NetResultBean data) {
                    if (waitingPop != null) {
                        waitingPop.close();
                    }
                    JigouMainSendNoticeActivity.this.showToast(msg);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_feedback_btn:
                // An empty field is rejected with a toast. Whitespace-only text passes this check,
                // but updateSendButton has already disabled the button for it.
                if (contentEdit.getText() == null || contentEdit.getText().toString().equals("")) {
                    Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Over-length text returns silently; the warning-coloured counter is the only
                // feedback.
                if (DeviceInfo.getCharLength(contentEdit.getText().toString()) > 500) {
                    return;
                }
                // The waiting popup is shown before the request starts and is closed by whichever
                // callback fires.
                waitingPop.show(rootView);
                sendNotice();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
        }
    }

    /**
     * 更新发布按钮状态
     */

    private void updateSendButton() {
        // Trims first, so text of only spaces counts as empty and disables sending; for example "
        // " becomes "" and the button turns grey.
        String content = getTrimmedText(contentEdit);
        boolean enabled = !"".equals(content);
        if (enabled) {
            sendButton.setTextColor(Color.parseColor("#0C95FF"));
            sendButton.setEnabled(true);
        } else {
            sendButton.setEnabled(false);
            sendButton.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Returns "" when the field has no Editable, so callers never get null.
     */
    private String getTrimmedText(EditText editText) {
        if (editText.getText() != null) {
            return editText.getText().toString().trim();
        } else {
            return "";
        }
    }
}
