/*
 * Shows and edits the signed-in user's profile, reading nickname, avatar, summary, identity and
 * two certification states from the UserSession singleton. Edits happen in other screens started
 * for a result, and onActivityResult maps each request code back to a refresh of the matching
 * views. An avatar change runs as a chain: PhotoPop returns a cropped bitmap, which is saved to
 * external storage and uploaded through DeviceInfo; the result comes back through the Handler;
 * then uploadUserInfo sends the new URL to the server and stores it in the session. An EventBus
 * subscription, held from onCreate to onDestroy, refreshes certification rows.
 */
package com.pelmevo.zgjkj.activitys.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.BaseActivity;
import com.pelmevo.zgjkj.activitys.my.renzheng.PersonalCertificateActivity;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.common.common.bean.user.IdentityBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.eventbusclick.CompletionCertificationEvent;
import com.pelmevo.zgjkj.ui.MyTextView;
import com.pelmevo.zgjkj.ui.pop.PhotoPop;
import com.pelmevo.zgjkj.ui.pop.RzMsgPop;
import com.pelmevo.zgjkj.ui.pop.SelectIdentityDialog;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.CertificationHelper;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.ImageFileUtils;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.image.ImageLoader;
import com.ypy.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

//编辑资料
public class AccountActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backButton, avatarBtn, nameBtn, summaryBtn;
    private ImageView avatarImage;
    private TextView nameText, summaryText;//个人简介
    private LinearLayout identityLayout;
    private MyTextView identityText;

    private View professionBtn;
    private MyTextView professionText;

    private View retailBtn;
    private MyTextView retailText;

    private ImageLoader imageLoader;
    private RzMsgPop rzMsgPop;
    private PhotoPop photoPop;
    private RelativeLayout parentLayout;
    /**
     * Path of the temporary avatar file given to the upload; it names the same file that
     * onActivityResult writes the cropped bitmap into.
     */
    private String imagePath;
    /**
     * URL returned by a successful avatar upload, set in the Handler and read later by the profile
     * update callbacks, so it must be set before uploadUserInfo runs.
     */
    private String uploadedUrl;

    /**
     * Progress popup shown from the start of an avatar upload until the upload or the following
     * profile update fails or succeeds.
     */
    private WaitingPop waitingPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        EventBus.getDefault().register(this);
        super.setPageName("账号设置页面");

        appData = (ApplicationData) getApplication();
        imageLoader = ImageLoader.getInstance();
        imagePath = Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file//headtemp.jpg";
        // setupTitleBar has to run before bindListeners because it is where backButton is looked
        // up; otherwise the back listener would be set on null.
        setupTitleBar();

        initViews();
        bindListeners();

        // Profile fields are filled only for a logged-in session; otherwise the layout's defaults
        // stay.
        if (UserSession.getInstance().isLogined()) {
            refreshUserInfo();
        }
    }

    /**
     * The avatar is loaded only when the stored photo is non-null and non-empty, so a missing
     * photo leaves the image view as it is; an empty summary shows the placeholder text instead.
     */
    private void refreshUserInfo() {
        nameText.setText(UserSession.getInstance().getNickname());


        if (!(UserSession.getInstance().getPhoto() == null || UserSession.getInstance().getPhoto()
                .equals(""))) {
            imageLoader.displayImage(UserSession.getInstance().getPhoto(),
                    avatarImage, true, 0);// 设置图片显示
        }
        if (StringUtils.isNotEmpty(UserSession.getInstance().getSummary())) {
            summaryText.setText(UserSession.getInstance().getSummary());
        } else {
            summaryText.setText("未填写");
        }
    }

    /**
     * Only the back button and the three profile rows are wired here; the identity, profession,
     * retail and label-manager rows get their listeners inside initViews.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        nameBtn.setOnClickListener(this);
        summaryBtn.setOnClickListener(this);
        avatarBtn.setOnClickListener(this);

    }

    /**
     * The legacy account section is forced visible and the item list hidden, so only the older set
     * of rows is used; identity and certification rows are filled only for a logged-in session.
     */
    private void initViews() {
        rzMsgPop = new RzMsgPop(this);
        rzMsgPop.setKeyBackEnable(false);
        parentLayout = (RelativeLayout) findViewById(R.id.activity_account_parent);
        findViewById(R.id.ll_account_legacy).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_account_items).setVisibility(View.GONE);
        summaryText = (TextView) findViewById(R.id.tv_summary_accpunt);
        avatarImage = (ImageView) findViewById(R.id.activity_account_img);
        nameText = (TextView) findViewById(R.id.activity_account_name);
        avatarBtn = (LinearLayout) findViewById(R.id.activity_account_img_btn);
        nameBtn = (LinearLayout) findViewById(R.id.activity_account_name_btn);
        summaryBtn = (LinearLayout) findViewById(R.id.activity_account_summary_btn);

        identityLayout = (LinearLayout) findViewById(R.id.ll_mine_identity);
        identityLayout.setOnClickListener(this);
        identityText = (MyTextView) findViewById(R.id.tv_mine_identity);

        professionBtn = findViewById(R.id.profession_btn);
        professionBtn.setOnClickListener(this);

        professionText = (MyTextView) findViewById(R.id.tv_profession);

        retailBtn = findViewById(R.id.retail_ll);
        retailText = (MyTextView) findViewById(R.id.tv_retail);
        retailBtn.setOnClickListener(this);

        findViewById(R.id.ll_userlabel_manager).setOnClickListener(this);

        // The same 1:1 crop ratio is set again on each tap before the popup is shown.
        photoPop = new PhotoPop(this, 1, 1);
        waitingPop = new WaitingPop(this);

        if (UserSession.getInstance().isLogined()) {
            int memberType = UserSession.getInstance().getMembertype();
            refreshIdentityState(memberType);
        }
    }

    private void setupTitleBar() {
        backButton = (LinearLayout) findViewById(R.id.layout_back);
        TextView title = (TextView) findViewById(R.id.title_text);
        title.setText("编辑资料");
    }

    /**
     * EventBus calls this on the main thread whenever a CompletionCertificationEvent is posted, so
     * the rows can be updated directly from the session's current member type.
     */
    public void onEventMainThread(CompletionCertificationEvent event) {
        refreshIdentityState(UserSession.getInstance().getMembertype());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closing a showing waiting popup keeps it from staying attached to the finishing window.
        if (waitingPop != null && waitingPop.isShowing()) {
            waitingPop.close();
        }
    }

    /**
     * The request-code checks are independent ifs run in sequence, so more than one branch can
     * fire for a single result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code of 100 or more with result 1 refreshes the identity rows; the crop code
        // 1003 is in this range too, so a crop that returns result 1 also triggers this refresh.
        if (resultCode == 1 && requestCode >= 100) {
            int membertype = UserSession.getInstance().getMembertype();
            refreshIdentityState(membertype);

        }
        if (requestCode == 5) {
            if (data != null) {
                // The nickname screen may return a BaseBean with a score award; when present the
                // award dialog is shown, and the nickname is re-read from the session either way,
                // even when no data comes back.
                BaseBean baseBean = (BaseBean) data.getSerializableExtra(ModifyNickActivity.BASE_BEAN_KEY);
                if (null != baseBean) {
                    IntegralHelper.showAwardDialog(getSupportFragmentManager(), baseBean.getScoreTitle(), baseBean.getScoreChange(),
                            baseBean.getUIType());
                }
            }
            nameText.setText(UserSession.getInstance().getNickname());
        }

        if (requestCode == 6) {
            refreshUserInfo();
        }

        if (requestCode == 7) {
            // Result 1 refreshes the profile; any other result closes this screen.
            if (resultCode == 1) {
                refreshUserInfo();
            } else {
                finish();
            }
        }
        // Every result goes through PhotoPop, which hands back a bitmap for its own crop result;
        // an upload starts only for request code 1003 with a non-null bitmap.
        Bitmap bitmap = photoPop.onActivityResult(resultCode, requestCode, data);
        Log.e("AccountActivity", "is not null");
        if (requestCode == 1003 && bitmap != null) {
            // The bitmap is written to the file imagePath names, the waiting popup is shown, and
            // the upload outcome arrives later as message 222 on handler.
            ImageFileUtils.saveBitmap(bitmap, Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/", "headtemp.jpg");
            waitingPop.show(parentLayout);
            DeviceInfo.getInstance(this).uploadFile("http://ucenter.portal.example/FileUploadServlet" + ".htm", imagePath, handler);
        }
        if (requestCode == 8) {
            // After a successful personal certification the row reads certified and is disabled so
            // it cannot be started again.
            if (resultCode == 1) {
                retailText.setText("已认证");
                retailBtn.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.ll_userlabel_manager:
                // The label manager needs a session; without one the quick login screen opens and
                // nothing else happens.
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startLogin(this);
                    return;
                }
                UserLabelManagerActivity.start(this);
                break;
            case R.id.activity_account_img_btn:
                photoPop.setAspectXY(1, 1);// 设置截图的比例
                photoPop.show(parentLayout);
                break;
            case R.id.activity_account_name_btn:// 跳转昵称界面
                Intent intent1 = new Intent(this, ModifyNickActivity.class);
                startActivityForResult(intent1, 5);
                break;
            case R.id.activity_account_summary_btn:
                Intent intent = new Intent(this, ModifySummaryActivity.class);
                startActivityForResult(intent, 6);
                break;
            case R.id.retail_ll:
                // Request code 8 lets onActivityResult mark the retail row certified when the
                // result is 1.
                PersonalCertificateActivity.startForResult(this, 8);
                break;
            case R.id.profession_btn:
                openProfession();
                break;
            //选择身份
            case R.id.ll_mine_identity:
                // The identity list is fetched on every tap; a null or empty list and a failed
                // request both end in the same toast, and only a non-empty list opens the dialog.
                ApiRepository.getInstance().fetchIdentities()
                        .subscribe(new NetGenericityObserver<List<IdentityBean>>(this) {
                            @Override
                            public void onSuccess(List<IdentityBean> data, String msg) {
                                handleIdentities(data, msg);
                            }

                            @Override
                            public void onSubscribed(Disposable disposable) {
                            }

                            public void handleIdentities(List<IdentityBean> identities, String msg) {
                                if (null != identities && identities.size() != 0) {
                                    showIdentityDialog(identities);
                                } else {
                                    ToastUtils.showToast("暂无身份信息");
                                }
                            }

                            @Override
                            public void onFail(int what, @NotNull String error, NetResultBean<List<IdentityBean>> resBean) {
                                Log.e("getIdentityList", error);
                                ToastUtils.showToast("暂无身份信息");
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 展示身份选择弹窗
     */
    private void showIdentityDialog(List<IdentityBean> identities) {
        // The dialog is shown before its list is set. The current identity is preselected by
        // matching the session's identity name against each item's name, first match wins; an
        // empty name or no match passes -1 for no selection. Example: a name equal to item 2 of 4
        // gives setDataList(list, 2).
        final SelectIdentityDialog identityDialog = new SelectIdentityDialog(
                AccountActivity.this, R.style.Dialog_Fullscreen);
        identityDialog.show();
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getShenfenName())) {
            boolean isExit = false;
            for (int i = 0; i < identities.size(); i++) {
                if (userInfo.getShenfenName().equals(
                        identities.get(i).getName())) {
                    isExit = true;
                    identityDialog.setDataList(identities, i);
                    break;
                }
            }
            if (!isExit) {
                identityDialog.setDataList(identities, -1);
            }
        } else {
            identityDialog.setDataList(identities, -1);
        }
        identityDialog.setupListener(new SelectIdentityDialog.DialogListener() {

            @Override
            public void onOkClick(int position, String content) {
                // -1 means the user confirmed without choosing; a blank content string skips
                // saving without a message. The saved id and label ids come from the list entry at
                // the chosen position.
                if (position == -1) {
                    ToastUtils.showToast("请选择一种身份～");
                    return;
                }
                if (!TextUtils.isEmpty(content)) {
                    saveIdentity(identities.get(position).getId(), content, identities.get(position).getLabelids());
                }
            }
        });
    }

    /**
     * Sends the identity id with its label ids; only on success does the row show the chosen name,
     * and the member card is then synced through DeviceInfo when the session is logged in and
     * holds a non-empty card number.
     */
    private void saveIdentity(int id, String content, String codes) {
        // On failure, the label is not changed and the error message is shown.
        ApiRepository.getInstance().fetchDatiHomepageById(id, codes)
                .subscribe(new NetGenericityObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        identityText.setText(content);

                        //上传用户身份
                        String memberCardNo = UserSession.getInstance().getMemcard();
                        if (StringUtils.isNotEmpty(memberCardNo)
                                && UserSession.getInstance().isLogined()) {
                            DeviceInfo.getInstance(getApplicationContext()).syncMemberCard(memberCardNo);
                        }
                    }

                    @Override
                    public void onFail(int what, @NotNull String error, NetResultBean<Object> resBean) {
                        ToastUtils.showToast(error);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                    }

                });
    }

    /**
     * 点击专业
     */
    private void openProfession() {
        boolean identityChangable = UserSession.getInstance().isIdentityChangable();
        // CertificationHelper receives the session's identity-changeable flag together with
        // parentLayout and decides what to do on the tap.
        CertificationHelper.checkCertificationStatus(this, identityChangable, parentLayout);
    }

    /**
     * Reads the session's UserInfo without a null check, so it depends on a user being present in
     * the session. The identity row falls back to a prompt, and memIdStatus 0 shows the retail row
     * uncertified while any other value shows it certified.
     */
    void refreshIdentityState(int memberType) {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        //展示身份
        if (!TextUtils.isEmpty(userInfo.getShenfenName())) {
            identityText.setText(userInfo.getShenfenName());
        } else {
            identityText.setText("选择身份");
        }

        if (userInfo.getMemIdStatus() == 0) {
            retailText.setText("未认证");
        } else {
            retailText.setText("已认证");
        }

        // 专业会员
        if (memberType == 0) {
            professionText.setText("未认证");
            professionBtn.setEnabled(true);
        } else if (memberType == 1 || memberType == 2) {
            professionBtn.setEnabled(false);
            professionText.setText("已认证");
        } else if (memberType == 3 || memberType == 6 || memberType == 7) {
            professionBtn.setEnabled(false);
            professionText.setText("审核中");
        } else if (memberType == 4 || memberType == 5) {
            professionText.setText("认证未通过，重新认证");
            professionBtn.setEnabled(true);
        }
    }

    /**
     * Second step of the avatar change: the UserInfo sent holds only the member card and the new
     * photo URL. On success the popup closes, a score award dialog appears, the avatar shows
     * uploadedUrl and the photo is saved into the session's user info; on failure the error is
     * toasted and the popup closes.
     */
    private void uploadUserInfo(UserInfo userInfo) {
        ApiRepository.getInstance().updateUserInfo(userInfo)
                .subscribe(new BaseBeanObserver(this) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        handleResult((BaseBean) data, msg);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // This subscription, unlike the others in this class, is handed to the
                        // activity's disposable tracking.
                        AccountActivity.this.addDisposable(disposable);
                    }

                    public void handleResult(BaseBean dataBean, String msg) {
                        waitingPop.close();
                        IntegralHelper.showAwardDialog(getSupportFragmentManager(), dataBean.getScoreTitle(), dataBean.getScoreChange(), dataBean.getUIType());
                        imageLoader.displayImage(uploadedUrl, avatarImage, true, 0);// 设置图片显示
                        UserInfo userInfo = UserSession.getInstance().getUserInfo();

                        userInfo.setPhoto(uploadedUrl);
                        UserSession.getInstance().saveUserInfo(userInfo);
                    }

                    @Override
                    public void onFail(int what, String error, NetResultBean resBean) {
                        ToastUtils.showToast(getApplicationContext(), error);
                        waitingPop.close();
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 222:
                    // A missing code defaults to 1, so a message without it counts as a failed
                    // upload.
                    int code = msg.getData().getInt("code", 1);// 0正常 1 异常
                    if (0 == code) {
                        // The URL is kept in the field because uploadUserInfo's success callback
                        // reads it later to show and save the photo.
                        uploadedUrl = msg.getData().getString("imgurl");
                        UserInfo userInfo = new UserInfo();
                        userInfo.setMemcard(UserSession.getInstance().getMemcard());
                        userInfo.setPhoto(uploadedUrl);
                        uploadUserInfo(userInfo);
                    } else {
                        waitingPop.close();
                        Toast.makeText(getApplicationContext(), "头像上传失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Message 1 shows the avatar and stores the new photo through AppDataManager
                // rather than UserSession.
                case 1:
                    waitingPop.close();
                    imageLoader.displayImage(uploadedUrl, avatarImage, true, 0);
                    UserInfo userInfo = UserSession.getInstance().getUserInfo();
                    userInfo.setPhoto(uploadedUrl);
                    AppDataManager.getInstance().insertOrUpdateUserInfo(userInfo);
                    break;
                case 6: {
                    // Message 6 only shows the error text carried in its bundle.
                    String errorMsg = msg.getData().getString("errorMsg");
                    Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            }

        }
    };

}
