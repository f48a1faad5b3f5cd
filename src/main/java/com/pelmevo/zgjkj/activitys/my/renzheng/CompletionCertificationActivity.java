/*
 * Collects and submits a signed-in member's identity verification details: name, employer, an ID
 * photo and up to three dictionary-driven choices such as job, title and department. onCreate
 * builds the views, reads the cached auth dictionary to pick the active certification option,
 * fills the labels and summary, then works out whether submitting is allowed. Views share state
 * through their tags: each field's plain tag holds the chosen option, and a tag keyed by the
 * field's own id holds the label whose code becomes the request key. Text watchers and
 * changeCertificationType keep the submit button's selected state current. A successful POST
 * updates the saved user session and swaps in the completed view, after which leaving the page
 * posts a refresh event.
 */
package com.pelmevo.zgjkj.activitys.my.renzheng;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.PersonSubmitBean;
import com.pelmevo.zgjkj.beans.usercenter.MemberAuthDic;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.eventbusclick.CompletionCertificationEvent;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.ui.CertificationPhotoView;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.CertificationHelper;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.KeyboardUtils2;
import com.pelmevo.zgjkj.utils.EmailLinkTagHandler;
import com.pelmevo.zgjkj.utils.FilePaths.ApiUrls;
import com.pelmevo.zgjkj.utils.certification.CertificationClickListener;
import com.ypy.eventbus.EventBus;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善认证信息的页面
 */
public class CompletionCertificationActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Its visibility doubles as the completed flag: showCompletedState sets it GONE, and back
     * handling then posts the refresh event.
     */
    private TextView titleText;//标题
    //职务等
    private TextView jobTitleText;//职称文字
    private TextView jobText;//职务文字
    private TextView departmentText;//部门文字
    private LinearLayout jobTitleLayout;//职称布局
    private LinearLayout jobLayout;//职务布局
    private LinearLayout departmentLayout;//部门布局

    private Button activateButton;//激活按钮
    
    private TextView certificationHintText;//说明

    private CertificationPhotoView photoView;

    /**
     * true：修改认证信息，可选择身份
     * false: 使用传入的认证类型
     */
    private boolean modifyMode;

    private LinearLayout chooseIdLayout;//被选择的身份布局
    private TextView identityText;//选择身份显示
    private TextView authTypeNameText;//认证类型名称
    private View jobDivider;//职务分割线
    private View jobTitleDivider;//职称分割线

    private EditText jobEdit;//职务
    private EditText jobTitleEdit;//职称
    private EditText departmentEdit;//部门

    private EditText unitNameEdit;//单位
    private EditText userNameEdit;//姓名

    /**
     * Views whose tags decide whether submit is allowed and which option codes go into the
     * request; shared with the click listener.
     */
    private List<View> inputViews;

    /**
     * Code of the active certification option, such as "A01"; set in initData or
     * changeCertificationType and read by getIconRes and the photo lookup.
     */
    private String certificationType;
    
    public String getCertificationType() {
        return certificationType;
    }
    /**
     * Option from the dictionary's top-level list that matches certificationType; fillLabels and
     * showSummary read it, so it must be set before they run.
     */
    private MemberAuthDic.DatasBean.Content.ContentOptions selectedOption;//被选中的认证类型

    // 提交成功后显示的view
    private ViewStub certificateStub;

    /**
     * Fetched once in initData from CertificationHelper; the selected flags on its options are
     * read to restore earlier choices, and applyIdentity writes to them.
     */
    private MemberAuthDic memberAuth;//认证字典
    
    /**
     * The modify flag decides whether the user may switch identity; identityType is used only when
     * isModify is false.
     */
    public static void launch(Context context,boolean isModify,String identityType){
        Intent intent = new Intent(context, CompletionCertificationActivity.class);
        intent.putExtra("key_certification_type",identityType);
        intent.putExtra("key_modify_type",isModify);
        context.startActivity(intent);
    }

    /**
     * Order matters: views must exist before initData writes into them, showSummary needs the
     * selectedOption that initData sets, and the submit state is judged last, once the fields are
     * filled.
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_completion_certication);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        initViews();
        initData();
        showSummary();
        updateChooseIdVisibility();
        updateSubmitState();
    }

    /**
     * Lets each touch hide the soft keyboard when it lands outside the focused field, then passes
     * the event on normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        KeyboardUtils2.hideKeyboardOnTouchOutside(this, ev, null);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Binds views, routes field and row clicks to one shared CertificationClickListener, and
     * watches the two free-text fields.
     */
    private void initViews() {
        Space anchor = findViewById(R.id.sp_anchor);

        jobLayout = (LinearLayout) findViewById(R.id.ll_job);
        jobTitleLayout = (LinearLayout) findViewById(R.id.ll_job_title);
        departmentLayout = (LinearLayout) findViewById(R.id.ll_department);

        chooseIdLayout = (LinearLayout) findViewById(R.id.ll_choose_id);
        identityText = (TextView) findViewById(R.id.tv_choose_identity);

        jobDivider = findViewById(R.id.v_divider_job);
        jobTitleDivider = findViewById(R.id.v_divider_job_title);

        certificateStub = (ViewStub) findViewById(R.id.vs_in_certificate);

        // 完善信息的界面控制view
        jobEdit = findViewById(R.id.et_job);
        jobText = findViewById(R.id.tv_job);
        jobTitleEdit = findViewById(R.id.et_job_title);
        jobTitleText = findViewById(R.id.tv_job_title);
        departmentEdit = findViewById(R.id.et_department);
        departmentText = findViewById(R.id.tv_department);

        certificationHintText = (TextView)findViewById(R.id.tv_certification_hint);

        titleText = findViewById(R.id.tv_title);

        photoView = (CertificationPhotoView)findViewById(R.id.fl_photo);
        activateButton = (Button)findViewById(R.id.btn_activate);
        unitNameEdit = (EditText)findViewById(R.id.et_unit_name);
        userNameEdit = (EditText)findViewById(R.id.et_user_name);

        authTypeNameText = (TextView)findViewById(R.id.tv_auth_type_name);

        // 完善信息界面监听的view
        inputViews = new ArrayList<>();
        // Only these five views are scanned by updateSubmitState and submit; a field added to the
        // page needs to be added here to affect either.
        inputViews.add(jobEdit);
        inputViews.add(jobTitleEdit);
        inputViews.add(departmentEdit);
        inputViews.add(identityText);
        inputViews.add(photoView);
        // 完善信息界面监听的view end

        CertificationClickListener listener = new CertificationClickListener(this,anchor,inputViews);//view的点击事件
        // The edits, the identity text and their parent rows all share the listener, so tapping a
        // row or its field opens the same picker.
        jobEdit.setOnClickListener(listener);
        jobTitleEdit.setOnClickListener(listener);
        departmentEdit.setOnClickListener(listener);
        identityText.setOnClickListener(listener);


        jobLayout.setOnClickListener(listener);
        jobTitleLayout.setOnClickListener(listener);
        departmentLayout.setOnClickListener(listener);

        chooseIdLayout.setOnClickListener(listener);

        findViewById(R.id.tv_back).setOnClickListener(this);//返回
        activateButton.setOnClickListener(this);

        // 完善信息界面确定按钮
        unitNameEdit.addTextChangedListener(new TextWatcher() {
        	@Override
        	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        	}

        	@Override
        	public void onTextChanged(CharSequence s, int start, int before, int count) {
        		// Re-checks on every keystroke, so clearing the employer field disables the button
        		// at once.
        		updateSubmitState();
        	}

        	@Override
        	public void afterTextChanged(Editable s) {
        	}
        });


        userNameEdit.addTextChangedListener(new TextWatcher() {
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
        // 完善信息界面确定按钮 end
    }

    private void initData() {
        // A missing extra counts as modify mode, which makes the identity row visible.
        modifyMode =  getIntent().getBooleanExtra("key_modify_type",true);

        memberAuth = CertificationHelper.getMemberAuth();

        setPageName("补全认证信息");
        titleText.setText("个人信息");
        
        // Name and employer are prefilled only when non-empty, with the cursor placed at the end
        // of the text.
        MemberAuthDic.DatasBean datasBean = memberAuth.getDatas();
        if(!TextUtils.isEmpty(datasBean.getIcardname())) {// 姓名
        	userNameEdit.setText(datasBean.getIcardname());
        	userNameEdit.setSelection(datasBean.getIcardname().length());
        }

        if(!TextUtils.isEmpty(datasBean.getUnit())) {// 单位
        	unitNameEdit.setText(datasBean.getUnit());
        	unitNameEdit.setSelection(datasBean.getUnit().length());
        }
        
        if(modifyMode){//如果是修改，查找已选中的认证类型

            // Takes the first option flagged as selected; its code becomes certificationType.
            for(MemberAuthDic.DatasBean.Content.ContentOptions temp : datasBean.getContent().getOptions()){
                if(temp.isSelected()){
                    certificationType = temp.getCode();
                    selectedOption = temp;
                    break;
                }
            }
            // If no option was flagged, "A01" is used as the default and looked up by code.
            if(TextUtils.isEmpty(certificationType)){
                certificationType = "A01";
                selectOptionByCode(certificationType);
            }
            
            if(!TextUtils.isEmpty(memberAuth.getDatas().getIcardurl())){
            	photoView.setPhotoUrl(memberAuth.getDatas().getIcardurl());
            }

        }else{

            // Uses the type passed to launch; selectOptionByCode leaves selectedOption unchanged
            // if no option has that code.
            certificationType = getIntent().getStringExtra("key_certification_type");
            selectOptionByCode(certificationType);

        }
        
        // The labels, the photo and the identity text all follow the option chosen above.
        fillLabels(selectedOption);
    }

    
    /**
     * 填充业务信息
     */
    private void fillLabels(MemberAuthDic.DatasBean.Content.ContentOptions option) {
    	// Hiding all three rows first stops rows left over from a previously chosen type from
    	// showing when the new type has fewer labels.
    	hideJobFields();// 先隐藏职务

    	int i = 0;
        for (MemberAuthDic.DatasBean.Content.ContentOptions labelOption : option.getLabels()) {
        	String title = labelOption.getName();

        	StringBuffer temp = new StringBuffer();
        	for (int ii = 0; ii < title.length(); ii++) {
        		temp.append(title.charAt(ii));
        		if(ii < title.length() - 1) {
        			temp.append("　　");
        		}
        	}

        	// The label's position chooses the row: index 0 fills the job row, 1 the title row, 2
        	// the department row, and any label after the third is ignored.
        	if(i == 0){ //职务
        		jobLayout.setVisibility(View.VISIBLE);
        		jobLayout.setTag(title);
        		jobDivider.setVisibility(View.VISIBLE);
        		jobText.setText(temp);
        		jobEdit.setHint("请选择您的" + title);

        		// A previously chosen leaf option restores both the text and the plain tag;
        		// without one the tag is cleared, which keeps submit disabled while the row is
        		// visible.
        		MemberAuthDic.DatasBean.Content.ContentOptions selectedOption = findSelectedOption(labelOption.getOptions());
        		if (selectedOption != null) {
        			jobEdit.setText(selectedOption.getName());
        			jobEdit.setTag(selectedOption);
        		} else {
        			jobEdit.setText("");
        			jobEdit.setTag(null);
        		}
        		// Keyed by the edit's own id so that submit can read it back with
        		// target.getTag(target.getId()) and use the label's code as the request key.
        		jobEdit.setTag(R.id.et_job, labelOption);
        	}else if (i == 1){ // 职称
        		jobTitleLayout.setVisibility(View.VISIBLE);
        		jobTitleLayout.setTag(title);
        		jobTitleDivider.setVisibility(View.VISIBLE);
        		jobTitleText.setText(temp);
        		jobTitleEdit.setHint("请选择您的" + title);

        		MemberAuthDic.DatasBean.Content.ContentOptions selectedOption = findSelectedOption(labelOption.getOptions());
        		if (selectedOption != null) {
        			jobTitleEdit.setText(selectedOption.getName());
        			jobTitleEdit.setTag(selectedOption);
        		} else {
        			jobTitleEdit.setText("");
        			jobTitleEdit.setTag(null);
        		}
        		jobTitleEdit.setTag(R.id.et_job_title, labelOption);
        	}else if (i == 2){ // 部门
        		departmentLayout.setVisibility(View.VISIBLE);
        		departmentLayout.setTag(title);
        		departmentText.setText(temp);
        		departmentEdit.setHint("请选择您的" + title);
        		MemberAuthDic.DatasBean.Content.ContentOptions selectedOption = findSelectedOption(labelOption.getOptions());
        		if (selectedOption != null) {
        			departmentEdit.setText(selectedOption.getName());
        			departmentEdit.setTag(selectedOption);
        		} else {
        			departmentEdit.setText("");
        			departmentEdit.setTag(null);
        		}
        		departmentEdit.setTag(R.id.et_department, labelOption);
        	}
        	i++;
        }

        // Shows the photo that the photo view has on record for the current certification type.
        String photoUrl = photoView.getUsedPhoto(certificationType);
        photoView.setPhotoUrl(photoUrl);

        // Runs after the rows are filled, which also marks this option as selected in the shared
        // dictionary.
        applyIdentity(option);
	}

	/**
	 * 隐藏职务、职称和部门
	 */
	private void hideJobFields() {
		jobLayout.setVisibility(View.GONE);
		jobDivider.setVisibility(View.GONE);
		jobLayout.setTag(null);

		jobTitleLayout.setVisibility(View.GONE);
		jobTitleDivider.setVisibility(View.GONE);
		jobTitleLayout.setTag(null);

		departmentLayout.setVisibility(View.GONE);
		departmentLayout.setTag(null);
	}

	/**
	 * Walks down through nested options: at each level it follows the first selected one, returns
	 * it if it has no children, and otherwise searches its children. It returns null when nothing
	 * is selected at some level.
	 */
	@Nullable
	private MemberAuthDic.DatasBean.Content.ContentOptions findSelectedOption(List<MemberAuthDic.DatasBean.Content.ContentOptions> options) {
		for (MemberAuthDic.DatasBean.Content.ContentOptions option : options) {
			if (option.isSelected()) {
				if (option.getOptions() == null || option.getOptions().isEmpty()) {
					return option;
				} else {
					return findSelectedOption(option.getOptions());
				}
			}
		}
		return null;
	}

	/**
	 * Stores the option as identityText's plain tag and the dictionary content under its own id;
	 * submit sends these as content code to option code.
	 */
	private void applyIdentity(MemberAuthDic.DatasBean.Content.ContentOptions options) {
		options.setSelected(true);
		authTypeNameText.setText(String.format("认证%s", options.getName()));
		identityText.setText(options.getName());
		identityText.setTag(options);

		identityText.setTag(R.id.tv_choose_identity, memberAuth.getDatas().getContent());

	}

	/**
	 * Throws NullPointerException if selectedOption was never set.
	 */
	private void showSummary() {
		certificationHintText.setText(selectedOption.getSummary());
	}

	/**
	 * 返回当前认证类型对应的图标
	 */
	public int getIconRes(){
        // Only A01, A02 and A04 have their own icons; A03, A06 and every other code fall through
        // to the work-card icon.
        switch (certificationType){
            case "A01":
                return R.drawable.icon_ucenter_scyszgz;//执业证
            case "A02":

                return R.drawable.icon_ucenter_scmp;//名片
            case "A03":
                break;
            case "A04":
                return R.drawable.icon_ucenter_scxsz;//学生证
            case "A06":
                break;


        }

        return R.drawable.icon_ucenter_scgk;//工卡
    }

	/**
	 * Re-runs the same steps as setup for a new type: look up the option, refill the rows and
	 * photo, update the summary, then re-check the submit state.
	 */
	public void changeCertificationType(String value) {
		certificationType = value;
		selectOptionByCode(value);
		fillLabels(selectedOption);
		showSummary();
		updateSubmitState();
	}

    /**
     * Compares with value.equals, so a null value throws; with no match the previous
     * selectedOption is kept.
     */
    private void selectOptionByCode(String value) {
		for (MemberAuthDic.DatasBean.Content.ContentOptions options : memberAuth.getDatas().getContent().getOptions()) {
			if (value.equals(options.getCode())) {
				selectedOption = options;
				break;
			}
		}
	}

	private void updateChooseIdVisibility() {
        if(modifyMode){
            chooseIdLayout.setVisibility(View.VISIBLE);
        }else{
            chooseIdLayout.setVisibility(View.GONE);
        }
    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_back: // 返回
				// After a successful submit the title is hidden, so leaving the page counts as
				// finishing and tells listeners to refresh.
				if(isTitleHidden()){//如果标题是隐藏的，那么返回的时候表示完成，发送广播刷新界面
					postEventAndFinish();
				}else {
					finish();
				}
				break;

			case R.id.btn_confirm: // 完成认证
				postEventAndFinish();
				break;

			case R.id.btn_activate:

				// The selected state, not the enabled state, acts as the gate, so the button stays
				// clickable but does nothing until updateSubmitState has selected it.
				if(activateButton.isSelected()) {
					submit();
				}

				break;
			default:
				break;
		}
	}

	/**
	 * 发送广播刷新后关闭
	 */
	private void postEventAndFinish(){
		EventBus.getDefault().post(new CompletionCertificationEvent());
		finish();

	}

	/**
	 * True only after showCompletedState has run.
	 */
	private boolean isTitleHidden(){
		return  titleText.getVisibility() == View.GONE;
	}

	@Override
	public void onBackPressed() {
		// Same completion rule as the back text in onClick.
		if(isTitleHidden()){//如果标题是隐藏的，那么返回的时候表示完成，发送广播刷新界面
			postEventAndFinish();
		}else{
			super.onBackPressed();
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so that photos taken or picked elsewhere reach the photo view.
        photoView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Disables submit when a visible picker row has no chosen option, when the photo tag is
     * missing or empty, or when the trimmed name or employer is empty; the result is shown through
     * the button's selected state.
     */
    public void updateSubmitState(){
    	boolean enable = true;

    	for (View target : inputViews) {
    		// A field counts only while its parent LinearLayout is visible, so rows hidden by
    		// fillLabels never block submission.
    		if (target instanceof TextView && target.getParent() instanceof LinearLayout && ((LinearLayout) target.getParent()).getVisibility() == View.VISIBLE) {
				if (target.getTag() == null) {
					enable = false;
					break;
				}
			} else if (target instanceof CertificationPhotoView && (target.getTag() == null || TextUtils.isEmpty((String)target.getTag()))) {
				enable = false;
				break;
			}
		}

		// Trimming means a field holding only spaces counts as empty.
		if (TextUtils.isEmpty(unitNameEdit.getText().toString().trim())) enable = false;
		if (TextUtils.isEmpty(userNameEdit.getText().toString().trim())) enable = false;

    	activateButton.setSelected(enable);
    }

    /**
     * Shows the waiting popup, builds a JSON body from the fields and posts it; both callbacks
     * close the popup before doing anything else.
     */
    private void submit() {
        showWaiting();

        Map<String, Object> params = new HashMap<>();
        // The photo view's tag is sent as the icardurl value.
        params.put("icardurl", photoView.getTag());
        params.put("unit", unitNameEdit.getText().toString().trim());
        params.put("icardname", userNameEdit.getText().toString().trim());
        params.put("memberType", 1);

        // For each visible picker field, the label stored under the field's id gives the key and
        // the chosen option gives the value, e.g. a label coded "job" with option "J1" adds
        // job=J1.
        for (View target : inputViews) {
			if (target instanceof TextView && target.getParent() instanceof LinearLayout && ((LinearLayout) target.getParent()).getVisibility() == View.VISIBLE) {
				Object tag = target.getTag();
				if (tag != null && tag instanceof MemberAuthDic.DatasBean.Content.ContentOptions) {
					MemberAuthDic.DatasBean.Content.ContentOptions option = (MemberAuthDic.DatasBean.Content.ContentOptions)tag;

					tag = target.getTag(target.getId());
					if (tag instanceof MemberAuthDic.DatasBean.Content.ContentOptions) {
						MemberAuthDic.DatasBean.Content.ContentOptions key = (MemberAuthDic.DatasBean.Content.ContentOptions)tag;
						params.put(key.getCode(), option.getCode());
					}
				}
			}
		}

		// 身份与认证类型的参数
		MemberAuthDic.DatasBean.Content content = (MemberAuthDic.DatasBean.Content)identityText.getTag(identityText.getId());
		// Both tags are written by applyIdentity; the casts assume it has run, which fillLabels
		// guarantees.
		MemberAuthDic.DatasBean.Content.ContentOptions option = (MemberAuthDic.DatasBean.Content.ContentOptions)identityText.getTag();
		params.put(content.getCode(), option.getCode());

        // Cancel sign 190 tags this request for the request layer; the response is parsed into
        // PersonSubmitBean.
        new ApiRequest(ApiUrls.PERSON_SUBMIT_URL, RequestMethod.POST)
                .withCancelSign(190)
                .setResponseType(PersonSubmitBean.class)
                .setJsonBody(GsonUtils.toJson(params))
                .setCallback(new ItemCallback() {
                    @Override
                    protected void onItemBound(int what, HttpResponse response) {
						waitingPop.close();

                        // Only an HTTP 200 whose body code is 0 counts as success; the membership
                        // fields it returns are copied into the cached user info and saved before
                        // the completed view appears.
                        if(response.getResponseCode() == 200) {

                            PersonSubmitBean mPersonSubmitBean =(PersonSubmitBean) response.getResult();
                            if(mPersonSubmitBean.code == 0) {
                                UserInfo userInfo = UserSession.getInstance().getUserInfo();
                                userInfo.setMembertype(mPersonSubmitBean.getDatas().getMembertype());
                                userInfo.setIdentityDisplay(mPersonSubmitBean.getDatas().isIdentityDisplay());
                                userInfo.setInformationStatus(mPersonSubmitBean.getDatas().getInformationStatus());
                                userInfo.setYijianrenshi(mPersonSubmitBean.getDatas().isYijianrenshi());
								userInfo.setIdentityChangable(mPersonSubmitBean.getDatas().isIdentityChangable());
                                UserSession.getInstance().saveUserInfo(userInfo);
								showCompletedState();
                            } else {
                                // A business error shows the server's errorMsg; a transport error
                                // shows a generic retry message.
                                ToastUtils.showToast(appData,mPersonSubmitBean.errorMsg);
                            }
                        }else{
                            ToastUtils.showToast(appData,"服务器异常请稍后重试");
                        }
                    }

                    @Override
                    public void onItemAction(int what, HttpResponse response, int action) {
						waitingPop.close();
                        // Request failures get the same generic message as non-200 responses.
                        ToastUtils.showToast(appData,"服务器异常请稍后重试");
                    }
                })
                .execute();
    }


    /**
     * Switches the page to its finished state: inflates the result layout, wires its confirm
     * button to this activity and hides the title.
     */
    private void showCompletedState() {
    	// A ViewStub can be inflated only once, since inflating removes the stub from its parent.
    	View certificationView = certificateStub.inflate();

    	certificationView.findViewById(R.id.btn_confirm).setOnClickListener(this);
    	titleText.setVisibility(View.GONE);

        TextView emailTextView = (TextView)certificationView.findViewById(R.id.renzhengSendEmailText);
        String emailSpanned =  "如遇任何问题，请邮件联系我们：<hmkxemail>contact@mail.example</hmkxemail>，我们将及时反馈并解答。";
        // The custom tag in the HTML text marks the address, and the handler turns it into a
        // clickable span that opens a mail-app chooser with a mailto URI.
        Html.TagHandler emailLinkTag = new EmailLinkTagHandler(new EmailLinkTagHandler.OnEmailClickListener() {
            @Override
            public void onClick(String email) {
                Uri uri = Uri.parse("mailto:" + email);
                Intent intent = new Intent(Intent.ACTION_SENDTO,uri);
                startActivity(Intent.createChooser(intent,"请选择发送需要使用的应用"));
            }
        });
        emailTextView.setText(Html.fromHtml(emailSpanned,null,emailLinkTag));
        // LinkMovementMethod is needed for the spans to receive taps; the transparent highlight
        // hides the tap flash.
        emailTextView.setMovementMethod(LinkMovementMethod.getInstance());
        emailTextView.setHighlightColor(Color.TRANSPARENT);
	}

	/**
	 * Created lazily and reused across submissions.
	 */
	private WaitingPop waitingPop;
	private void showWaiting() {
		if (waitingPop == null) {
			waitingPop = new WaitingPop(this);
			// The back key cannot dismiss the popup, so it stays up until a request callback
			// closes it.
			waitingPop.setKeyBackEnable(false);
		}

		waitingPop.show(getWindow().getDecorView());
	}

}
