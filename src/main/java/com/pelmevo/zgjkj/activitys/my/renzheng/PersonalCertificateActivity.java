/*
 * Runs personal identity certification: a member type of 1 in the session shows a certified panel
 * inflated from a stub, and any other value shows a form. On the form the user photographs the
 * front of an ID card, the OCR SDK reads it, the user picks one of two roles and submits.
 * recognizeIdCard sets the idCardValid and idCardResult fields, and updateSubmitButton reads them
 * together with the role selection to arm the activate button. uploadIdCard Base64-encodes the
 * photo off the main thread and posts it with the recognized fields. On success it stores the
 * returned membership data and redraws the panel.
 */
package com.pelmevo.zgjkj.activitys.my.renzheng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.beans.PersonSubmitBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.nohttp.net4001.ItemCallback;
import com.pelmevo.zgjkj.nohttp.net4001.ApiRequest;
import com.pelmevo.zgjkj.nohttp.net4001.HttpResponse;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.utils.ImageFileUtils;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.CertificationHelper;
import com.pelmevo.zgjkj.utils.ScreenUtils;
import com.pelmevo.zgjkj.utils.DateFormatUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.yanzhenjie.nohttp.RequestMethod;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人认证
 */

public class PersonalCertificateActivity extends BaseActivity implements TextWatcher, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Request code for the camera launch, matched again in onActivityResult; it identifies the
     * camera result, not a permission request.
     */
    private final static int REQUEST_CAMERA_PERMISSION = 102;

    /**
     * Convenience launcher; a context that is not an Activity has no task to join, so the intent
     * gets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalCertificateActivity.class);
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Launcher for callers that want the outcome; after a successful submission the screen sets
     * result code 1.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PersonalCertificateActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Inflated lazily the first time refreshCertificateView sees member type 1 and kept
     * afterwards, because a ViewStub can be inflated only once.
     */
    private View inflatedView;//已认证的view
    private ViewStub inCertificateStub;
    private LinearLayout parentLayout;

    //未认证的view
    private ScrollView startScrollView;
    private ImageView idCardImage;
    private ImageView backgroundImage;
    private TextView idStatusText;
    private TextView nameText;
    private TextView sexText;
    private TextView birthdayText;
    private View anchorView;
    private LinearLayout infoDetailLayout;
    private TableLayout dutyTable;
    private EditText companyNameEdit;
    private ImageView doctorImage;
    private ImageView massImage;
    private Button activateButton;
    //拍摄的图片路径
    private String imagePath;
    /**
     * True only when the latest recognition passed the front-side checks in recognizeIdCard; both
     * OCR callbacks reset it to false before deciding.
     */
    private boolean idCardValid;
    /**
     * Last accepted recognition result; uploadIdCard reads its fields to build the IDCardInfo part
     * of the request body.
     */
    private IDCardResult idCardResult;
    /**
     * Handle of the encode-then-upload pipeline, disposed in onDestroy so the main-thread consumer
     * does not run after the activity is gone.
     */
    private Disposable subscription;
    //loading
    private WaitingPop waitingPop;


    /**
     * initViews must run before refreshCertificateView, which reads the bound fields;
     * initImagePath sets the path that the card-image click later hands to the camera.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_certificate);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        initOcr();
        initViews();
        refreshCertificateView();
        initImagePath();
    }

    /**
     * Binds the form views and routes all their clicks through onClick and company-name edits
     * through afterTextChanged, both on this activity.
     */
    private void initViews() {
        parentLayout = findViewById(R.id.parent);
        inCertificateStub = findViewById(R.id.vs_in_certificate);
        startScrollView = findViewById(R.id.sv_start_certificate);
        anchorView = findViewById(R.id.sp_anchor);
        infoDetailLayout = findViewById(R.id.ll_info_detail);
        dutyTable = findViewById(R.id.tbl_duty_detail);
        companyNameEdit = findViewById(R.id.et_company_name);
        idCardImage = findViewById(R.id.iv_id_card);
        backgroundImage = findViewById(R.id.rl_backgroud_id);
        idStatusText = findViewById(R.id.tv_id_status);
        activateButton = findViewById(R.id.btn_activate);
        nameText = findViewById(R.id.tv_name);
        sexText = findViewById(R.id.tv_sex);
        birthdayText = findViewById(R.id.tv_birthday);
        doctorImage = findViewById(R.id.iv_doctor);
        massImage = findViewById(R.id.iv_mass);
        findViewById(R.id.tv_back).setOnClickListener(this);
        activateButton.setOnClickListener(this);
        massImage.setOnClickListener(this);
        doctorImage.setOnClickListener(this);
        idCardImage.setOnClickListener(this);
        companyNameEdit.addTextChangedListener(this);
        // A view's screen position is only known after layout, so the lookup is posted to run
        // after the first layout pass.
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);
            }
        });
    }

    /**
     * Chooses the panel from the session's member type: 1 hides the form and the activate button
     * and shows the inflated certified panel, any other value shows the form and button.
     */
    private void refreshCertificateView() {
        if (UserSession.getInstance().getMembertype() == 1) {
            // Listeners and visibilities are set only on first inflation, so a later
            // isYijianrenshi change is not reflected on a second call.
            if (inflatedView == null) {
                inflatedView = inCertificateStub.inflate();
                TextView textView = inflatedView.findViewById(R.id.tv_go_person);
                TextView tv_person_step = inflatedView.findViewById(R.id.bt_person_step);
                TextView tv_person_step_only = inflatedView.findViewById(R.id.bt_person_step_only);
                LinearLayout ll_yijian_success_official = inflatedView.findViewById(R.id.ll_yijian_success_official);
                textView.setOnClickListener(this);
                tv_person_step.setOnClickListener(this);
                tv_person_step_only.setOnClickListener(this);
                // The isYijianrenshi flag picks between the success block with tv_go_person and
                // bt_person_step, or bt_person_step_only alone; both step buttons simply finish
                // the screen.
                if(UserSession.getInstance().isYijianrenshi()) {
                    ll_yijian_success_official.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    tv_person_step.setVisibility(View.VISIBLE);
                    tv_person_step_only.setVisibility(View.GONE);
                }else {
                    ll_yijian_success_official.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    tv_person_step.setVisibility(View.GONE);
                    tv_person_step_only.setVisibility(View.VISIBLE);
                }
            }
            startScrollView.setVisibility(View.GONE);
            activateButton.setVisibility(View.GONE);
        } else {
            startScrollView.setVisibility(View.VISIBLE);
            activateButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置一个拍照图片的文件路径
     */
    private void initImagePath() {
        // One file per screen instance: the camera writes the photo here, recognition and upload
        // read it, and deleteImageFile removes it in onDestroy.
        imagePath = ImageFileUtils.createImageFile(this.getApplication()).getAbsolutePath();
    }

    /**
     * 初始化ocr
     */
    private void initOcr() {
        initOcrAccessToken();
    }

    /**
     * Requests the OCR access token with the key pair; on success the native camera scanner is
     * initialized with the license held by the OCR instance, using the application context. Token
     * errors are only printed.
     */
    private void initOcrAccessToken() {
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
                initCameraNative(result);
            }

            /**
             * 然后初始化CamrerNative
             */
            public void initCameraNative(AccessToken result) {
                CameraNativeHelper.init(ApplicationData.app, OCR.getInstance(ApplicationData.app).getLicense(),
                        new CameraNativeHelper.CameraNativeInitCallback() {
                            @Override
                            public void onError(int errorCode, Throwable e) {
                                switch (errorCode) {
                                    case 10:
                                    case 11:
                                    case 12:
                                        break;
                                    default:
                                        String.valueOf(errorCode);
                                }
                            }
                        });
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();

            }
        }, getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    @Override
    public void onClick(View view) {
        // Single click dispatcher for the form views and for the buttons of the inflated certified
        // panel.
        switch (view.getId()) {
            case R.id.iv_id_card:
                // The camera opens only from the granted callback, so nothing is launched when
                // storage permission is refused.
                new PermissionHelper(PersonalCertificateActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void granted() {
                        Intent intent = new Intent(PersonalCertificateActivity.this, CameraActivity.class);
                        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, imagePath);
                        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);

                        // Only the front side is requested here; onActivityResult reads the
                        // content type back to choose the recognition side.
                        String contentType = CameraActivity.CONTENT_TYPE_ID_CARD_FRONT;
                        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, contentType);
                        startActivityForResult(intent, REQUEST_CAMERA_PERMISSION);

                    }
                }).requestPermission(PermissionHelper.PermissionRequest.storagePermission());

                break;
            // Both role images share one path: updateSelection flips the pair, then
            // updateSubmitButton re-evaluates the activate button against the new role.
            case R.id.iv_mass:
            case R.id.iv_doctor:
                updateSelection(view);
                updateSubmitButton();
                break;
            case R.id.btn_activate:
                // The button stays clickable while not ready; its selected state, maintained by
                // updateSubmitButton, acts as the enabled flag.
                if (view.isSelected()) {
                    uploadIdCard();
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_go_person:
                // tv_go_person exists only inside the inflated certified panel, so this case can
                // fire only after member type 1 was seen.
                CertificationHelper.checkCertificationStatus(this, UserSession.getInstance().isIdentityChangable(), parentLayout);
                break;
            case R.id.bt_person_step:
                finish();
                break;
            case R.id.bt_person_step_only:
                finish();
                break;
        }
    }

    /**
     * Reading and Base64 encoding run on the io scheduler; the encoded string is delivered on the
     * main thread, where the body is built from idCardResult and the role views and the request is
     * sent.
     */
    private void uploadIdCard() {
        showWaitingPop();
        subscription = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String imgBase64Str;
                File file = new File(imagePath);
                FileInputStream inputFile = new FileInputStream(file);
                // The buffer is sized to the whole file length and filled with one read call.
                byte[] buffer = new byte[(int) file.length()];
                inputFile.read(buffer);
                inputFile.close();
                imgBase64Str = Base64.encodeToString(buffer, Base64.DEFAULT);
                emitter.onNext(imgBase64Str);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Example body for the doctor role: {"image": base64, "IDCardInfo": {direction,
                // wordsResultNumber, address, idNumber, birthday, name, gender, ethnic}, "type":
                // 1, "unit": "trimmed company name"}; the mass role sends "type": 0 and no unit.
                Map<String, Object> map = new HashMap<>();
                map.put("image", (String) o);
                Map<String, Object> idCardInfo = new HashMap<>();
                idCardInfo.put("direction", idCardResult.getDirection());
                idCardInfo.put("wordsResultNumber", idCardResult.getWordsResultNumber());
                idCardInfo.put("address", idCardResult.getAddress().toString());
                idCardInfo.put("idNumber", idCardResult.getIdNumber().toString());
                idCardInfo.put("birthday", idCardResult.getBirthday().toString());
                idCardInfo.put("name", idCardResult.getName().toString());
                idCardInfo.put("gender", idCardResult.getGender().toString());
                idCardInfo.put("ethnic", idCardResult.getEthnic().toString());
                map.put("IDCardInfo", idCardInfo);

                // The roles are mutually exclusive through updateSelection, so doctor not selected
                // here means mass was chosen.
                if (doctorImage.isSelected()) {
                    map.put("type", 1);
                    map.put("unit", companyNameEdit.getText().toString().trim());
                } else {
                    map.put("type", 0);
                }
                // The response body is parsed into PersonSubmitBean and handed to onItemBound.
                new ApiRequest(FilePaths.ApiUrls.PERSONAL_CERTIFICATE_URL, RequestMethod.POST)
                        .withCancelSign(188)
                        .setResponseType(PersonSubmitBean.class)
                        .setJsonBody(GsonUtils.toJson(map))
                        .setCallback(new ItemCallback() {
                            @Override
                            protected void onItemBound(int what, HttpResponse response) {
                                // The waiting pop opened at the start of uploadIdCard is closed in
                                // both callbacks before the response is examined.
                                waitingPop.close();
                                // Success needs both HTTP 200 and body code 0; a 200 with another
                                // code shows the server's errorMsg, any other HTTP code a generic
                                // message.
                                if (response.getResponseCode() == 200) {
                                    PersonSubmitBean body = (PersonSubmitBean) response.getResult();
                                    if (body.code == 0) {
                                        // If the session was logged out meanwhile, nothing is
                                        // stored, no result is set and the view stays on the form.
                                        if (!UserSession.getInstance().isLogined()) {
                                            return;
                                        }
                                        UserInfo userInfo = UserSession.getInstance().getUserInfo();
                                        // Membership fields are copied from the response into the
                                        // cached user info and persisted; memIdStatus is set to 1
                                        // locally rather than read from the response.
                                        userInfo.setMembertype(body.getDatas().getMembertype());
                                        userInfo.setIdentityDisplay(body.getDatas().isIdentityDisplay());
                                        userInfo.setInformationStatus(body.getDatas().getInformationStatus());
                                        userInfo.setYijianrenshi(body.getDatas().isYijianrenshi());
                                        userInfo.setIdentityChangable(body.getDatas().isIdentityChangable());
                                        userInfo.setMemIdStatus(1);
                                        UserSession.getInstance().saveUserInfo(userInfo);
                                        // Result 1 reaches callers of startForResult; the refresh
                                        // then switches to the certified panel if the returned
                                        // member type is 1.
                                        setResult(1);
                                        refreshCertificateView();
                                    } else
                                        ToastUtils.showToast(activity, body.errorMsg);
                                } else {
                                    ToastUtils.showToast(activity, "服务器异常请稍后重试");
                                }
                            }

                            @Override
                            public void onItemAction(int what, HttpResponse response, int code) {
                                waitingPop.close();
                                ToastUtils.showToast(activity, "服务器异常请稍后重试");
                            }
                        }).execute();
            }
        });
    }

    /**
     * Example: a valid card with doctor selected gives true, a valid card with no role gives
     * false, and an invalid card gives false whatever the role; the company name is not checked.
     */
    private void updateSubmitButton() {
        boolean activable = idCardValid && (doctorImage.isSelected() || massImage.isSelected());
        activateButton.setSelected(activable);
    }

    /**
     * Makes the two role images act as a radio pair: tapping the unselected one selects it and
     * clears the other, and tapping the selected one changes nothing, so a role cannot be cleared
     * by tapping.
     */
    private void updateSelection(View view) {
        switch (view.getId()) {
            case R.id.iv_mass:
                if (!view.isSelected()) {
                    view.setSelected(true);
                    doctorImage.setSelected(false);
                    dutyTable.setVisibility(View.GONE);
                    // The keyboard is hidden only when switching to the mass role.
                    hide_keyboard_from(view);
                }
                break;
            case R.id.iv_doctor:
                if (!view.isSelected()) {
                    view.setSelected(true);
                    massImage.setSelected(false);
                    dutyTable.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
     */
    public void hide_keyboard_from(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system may
     * decline to show the keyboard.
     */
    public void show_keyboard_from(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Recognition runs only for the camera request with RESULT_OK and a content type;
     * cancellations, other request codes and an empty type are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照完成后识别身份证
        if (requestCode == REQUEST_CAMERA_PERMISSION && resultCode == RESULT_OK) {
            if (data == null) return;
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                    recognizeIdCard(IDCardParams.ID_CARD_SIDE_FRONT, imagePath);
                } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                    recognizeIdCard(IDCardParams.ID_CARD_SIDE_BACK, imagePath);
                }
            }
        }
    }

    /**
     * Shows the waiting pop and asks the OCR SDK to read the saved photo for the given side, with
     * direction detection on and image quality set to 20.
     */
    private void recognizeIdCard(String idCardSide, String filePath) {
        showWaitingPop();

        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);

        // 设置方向检测
        param.setDetectDirection(true);
        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                waitingPop.close();
                idCardValid = false;
                // A null result leaves idCardValid false without clearing the shown card data, and
                // the button is still re-evaluated.
                if (result != null) {
                    // A card is accepted only when the result is the front side, exactly 6 word
                    // results were found, and name, birthday and ID number are non-empty; a front
                    // photo with 5 fields read goes to the failure branch.
                    if (IDCardParams.ID_CARD_SIDE_FRONT.equals(result.getIdCardSide())
                            && result.getWordsResultNumber() == 6
                            && !TextUtils.isEmpty(result.getName().toString())
                            && !TextUtils.isEmpty(result.getBirthday().toString())
                            && !TextUtils.isEmpty(result.getIdNumber().toString())) {

                        idCardValid = true;
                        infoDetailLayout.setVisibility(View.VISIBLE);
                        backgroundImage.setVisibility(View.VISIBLE);
                        idStatusText.setVisibility(View.VISIBLE);
                        // showIdCardInfo performs a click on the doctor image while idCardValid is
                        // already true, so the doctor role gets preselected and the activate
                        // button becomes selected at once.
                        showIdCardInfo(result, filePath);
                        idCardResult = result;
                    } else {
                        showIdCardInfo(null, filePath);
                        ToastUtils.showToast(activity, "身份证被遮挡,验证失败");
                    }
                }
                updateSubmitButton();

            }

            @Override
            public void onError(OCRError error) {
                // Any OCR error clears the shown card data and disarms the button, in the same way
                // as a rejected card.
                waitingPop.close();
                idCardValid = false;
                showIdCardInfo(null, filePath);
                ToastUtils.showToast(activity, "网络连接错误");
                updateSubmitButton();
            }
        });
    }

    /**
     * With a result, the photo is shown with 12dp rounded corners and the rows are filled with
     * four-space padding; with null, an empty load shows the placeholder and the rows are blanked
     * and hidden.
     */
    private void showIdCardInfo(IDCardResult result, String filePath) {

        if (result != null) {
            Glide.with(this).load(filePath).asBitmap().transform(new Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(this, ScreenUtils.dpToPx(ApplicationData.app, 12.0F), 0)}).placeholder(R.drawable.icon_ucenter_sfzrmx).into(idCardImage);
            nameText.setText(getString(R.string.personal_name, "    " + result.getName().toString()));
            sexText.setText(getString(R.string.personal_sex, "    " + result.getGender().toString()));
            String date = "";
            try {
                // Birthday goes from yyyyMMdd to the localized form, for example 19900101 becomes
                // 1990年01月01日; on a parse failure the date stays empty and the row shows only the
                // label.
                date = DateFormatUtils.convertDateFormat("yyyyMMdd", "yyyy年MM月dd日", result.getBirthday().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            birthdayText.setText(getString(R.string.personal_birthday, "    " + date));
            infoDetailLayout.setVisibility(View.VISIBLE);
            backgroundImage.setVisibility(View.VISIBLE);
            idStatusText.setVisibility(View.VISIBLE);
            // Goes through onClick, so updateSelection and updateSubmitButton run; if doctor is
            // already selected only the button is re-evaluated.
            doctorImage.performClick();
        } else {
            Glide.with(this).load("").asBitmap().transform(new Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(this, ScreenUtils.dpToPx(ApplicationData.app, 12.0F), 0)}).placeholder(R.drawable.icon_ucenter_sfzrmx).into(idCardImage);
            nameText.setText(getString(R.string.personal_name, ""));
            sexText.setText(getString(R.string.personal_sex, ""));
            birthdayText.setText(getString(R.string.personal_birthday, ""));
            infoDetailLayout.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.GONE);
            idStatusText.setVisibility(View.GONE);
        }

    }

    /**
     * One WaitingPop instance is created on first use and reused for both recognition and upload.
     */
    private void showWaitingPop() {
        if (waitingPop == null)
            waitingPop = new WaitingPop(this);
        waitingPop.show(getWindow().getDecorView());
    }

    /**
     * List item clicks only re-evaluate the activate button.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        updateSubmitButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Company-name edits re-evaluate the activate button, though the name itself does not
        // affect the outcome.
        updateSubmitButton();
    }

    /**
     * Deletes the captured ID photo, releases the native camera helper set up in initCameraNative,
     * and disposes a pending encode so its consumer cannot touch destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteImageFile();
        // 释放内存资源
        CameraNativeHelper.release();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * An empty path or a missing file skips the delete, so cleanup is harmless when no photo was
     * ever taken.
     */
    private void deleteImageFile() {
        if (!TextUtils.isEmpty(imagePath)){
            File file = new File(imagePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
