/*
 * Runs the feedback form: a content field limited to 200 counted characters and a phone field
 * combined with a country code chosen through CountryPicker. Submit is enabled only when both
 * fields hold text. On submit the screen checks again, shows a waiting popup, hides the keyboard
 * and posts a FeedBackBean. Success shows the server message or a default thank-you and closes the
 * screen; failure shows the error and keeps the form open. Common-question and contact links are
 * shown only when their preferences hold values.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.pelmevo.zgjkj.activitys.DefaultBrowserActivity;
import com.pelmevo.zgjkj.beans.FeedBackBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.CountryPicker;
import com.pelmevo.zgjkj.utils.DeepLinkRouter;
import com.pelmevo.zgjkj.utils.DeviceInfo;

import io.reactivex.disposables.Disposable;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText feedbackEdit;

    private EditText phoneEdit;
    private TextView wordCountText;
    private TextView submitButton;

    private WaitingPop waitingPop;
    private View parentView;
    private TextView countryCodeText;
    private TextView commonQuestionText;
    private TextView contactUsText;
    private CountryPicker countryPicker;
    private View bottomDivider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        setPageName("意见反馈页面");
        initTitleBar();
        initViews();
        bindListeners();
    }


    private void initTitleBar() {
        findViewById(R.id.actionbar_button).setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.actionbar_title);
        tvTitle.setText("用户反馈");
    }

    /**
     * Uses fields that initViews sets, so it must run after initViews.
     */
    private void bindListeners() {
        submitButton.setOnClickListener(this);
        feedbackEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                {
                    // DeviceInfo.getCharLength supplies the count. For example, a result of 201
                    // shows "201/200" in red #993333, while 200 or less stays grey.
                    int count2 = DeviceInfo.getCharLength(s.toString());
                    wordCountText.setText(count2 + "/" + 200);

                    if (count2 > 200) {
                        wordCountText.setTextColor(Color.parseColor("#993333"));

                    } else {
                        wordCountText.setTextColor(Color.parseColor("#999999"));

                    }
                }
                // Only checks that the fields are not empty; text over the limit still enables the
                // button, and onClick then drops the press.
                updateSubmitState();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initViews() {
        // Shows the legacy feedback layout and hides the other one.
        findViewById(R.id.ll_feedback_legacy).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_feedback).setVisibility(View.GONE);
        parentView = findViewById(R.id.parent);
        feedbackEdit = (EditText) findViewById(R.id.activity_feedback_yijian);
        feedbackEdit.setHint("请输入反馈内容…");

        phoneEdit = (EditText) findViewById(R.id.activity_feedback_number);

        wordCountText = (TextView) findViewById(R.id.activity_feedback_num);

        submitButton = (TextView) findViewById(R.id.activity_feedback_btn);

        countryCodeText = (TextView) findViewById(R.id.tv_country_code);

        commonQuestionText = (TextView) findViewById(R.id.changjainwenti);
        commonQuestionText.setOnClickListener(this);
        contactUsText = (TextView) findViewById(R.id.lianxiwomen);
        contactUsText.setOnClickListener(this);
        bottomDivider = findViewById(R.id.view_bootom);
        findViewById(R.id.tv_change_country).setOnClickListener(this);
        submitButton.setText("\u53D1\u9001");
        waitingPop = new WaitingPop(this);
        // Runs before any text watcher exists, so with empty fields the button starts disabled and
        // grey.
        updateSubmitState();
        // The picker gets the code label, which countryPicker updates from the result forwarded in
        // onActivityResult.
        countryPicker = new CountryPicker(this,countryCodeText);
        String commonQuestion = prefs.getString("regularProblem", "");
        // Each link shows only when its preference is not empty. The contactUs check runs second
        // and sets the divider again, so the divider follows contactUs alone: with only
        // "regularProblem" set, that link shows but the divider stays hidden.
        if(TextUtils.isEmpty(commonQuestion)){
            bottomDivider.setVisibility(View.GONE);
            commonQuestionText.setVisibility(View.GONE);
        }else{
            commonQuestionText.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
        }
        String contactUs = prefs.getString("contactUs", "");
        if(TextUtils.isEmpty(contactUs)){
            bottomDivider.setVisibility(View.GONE);
            contactUsText.setVisibility(View.GONE);
        }else{
            bottomDivider.setVisibility(View.VISIBLE);
            contactUsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The country code label text and the phone number are joined with no separator into qq_phone.
     * The waiting popup opened by onClick is closed in both callbacks.
     */
    void submitFeedback() {
        String phone = phoneEdit.getText().toString();
        String countryCode = countryCodeText.getText().toString();

        FeedBackBean feedBackBean = new FeedBackBean();
        feedBackBean.setContent(feedbackEdit.getText().toString());
        feedBackBean.setQq_phone((countryCode+phone));
        ApiRepository.getInstance().submitFeedback(feedBackBean).subscribe(new NetGenericityObserver<String>(this) {
            @Override
            public void onSuccess(String o, String msg) {
                if (null != waitingPop) {
                    waitingPop.close();
                }
                // The server's response string is shown when it is not empty; otherwise the
                // default thank-you toast is shown.
                if (!TextUtils.isEmpty(o)) {
                    showToast(o);
                } else {
                    showToast("感谢对医闻通的支持，您的反馈已收到");
                }
                finish();
            }

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFail(int status, String msg, NetResultBean tojson) {

                if (null != waitingPop) {
                    waitingPop.close();
                }
                // The form stays open with its input kept, so the user can send again.
                showToast(msg);

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_button:
                finish();
                break;
            case R.id.activity_feedback_btn:
                // Checks again on press even though updateSubmitState already disables the button
                // for empty fields.
                if (feedbackEdit.getText() == null || feedbackEdit.getText().toString().equals("")) {
                    Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (phoneEdit.getText() == null || phoneEdit.getText().toString().equals("")) {
                    Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Over the limit the press is dropped with no message; the red counter is the only
                // sign.
                if (DeviceInfo.getCharLength(feedbackEdit.getText().toString()) > 200) {
                    return;
                }
                waitingPop.show(parentView);
                submitFeedback();
                // The keyboard is hidden after the request has been sent.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
            case R.id.tv_change_country:
                countryPicker.openCountryPicker();
                break;
            case R.id.changjainwenti:
                // The preference is read again on click. A non-empty value opens in
                // DefaultBrowserActivity as a URL.
                String regularProblem = prefs.getString("regularProblem", "");
               if(!TextUtils.isEmpty(regularProblem)){
                   Intent intent1 = new Intent(this, DefaultBrowserActivity.class);
                   intent1.putExtra("url", regularProblem);
                   startActivity(intent1);
               }
                break;
            case R.id.lianxiwomen:
                String contact = prefs.getString("contactUs", "");
                if(!TextUtils.isEmpty(contact)){
                    // The contact value is handed to DeepLinkRouter instead of the built-in
                    // browser.
                    DeepLinkRouter.route(this,contact);
                }

                break;
            default:
                break;
        }

    }

    /**
     * Enabled and blue #0C95FF when both fields are non-empty, otherwise disabled and grey
     * #999999. It runs from both text watchers and once in initViews.
     */
    private void updateSubmitState() {
        String content = textOf(feedbackEdit);
        String phone = textOf(phoneEdit);
        if (!"".equals(content) && !"".equals(phone)) {
            submitButton.setTextColor(Color.parseColor("#0C95FF"));
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
            submitButton.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, and countryPicker decides which ones it handles.
        countryPicker.onCountryResult(requestCode, resultCode, data);
    }

    /**
     * Returns an empty string when the field has no Editable, so the callers' comparisons with ""
     * never see null.
     */
    private String textOf(EditText editText) {
        return editText.getText() != null ? editText.getText().toString() : "";
    }

}
