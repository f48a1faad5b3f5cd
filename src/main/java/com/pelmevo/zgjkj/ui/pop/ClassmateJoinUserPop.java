/*
 * Shows a form popup for applying to join a class. Its four fields (name, unit, job title, phone)
 * are prefilled from a ClassmateJoinUserBean, and the submit button is enabled only while all four
 * hold non-blank text. Submitting copies the trimmed fields back into the bean and sends it
 * through ApiRepository.joinClassmate. On success the popup notifies the optional
 * OnUploadPingfenLinstener and closes; on failure it shows the server message and lets the user
 * submit again. Request subscriptions are collected in a CompositeDisposable that dismissPop
 * clears, and opening and closing use paired 300 ms fade-and-slide animations.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.beans.ClassmateJoinUserBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.utils.LoginUtils;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

public class ClassmateJoinUserPop extends BasePop implements View.OnClickListener {
 private Activity context;
    private AppCompatImageView close_btn;
    private View popContent;
    private TextView title;
    /**
     * Holds the subscription of each submit request so dismissPop can dispose any that are still
     * pending.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    private FrameLayout layout_pop_empty;
    private RelativeLayout uploadButton;
    private ProgressBar upload_pb;
    private  EditText edit_username, edit_unit, edit_jobTitle, edit_phone;
    /**
     * One watcher is shared by all four fields, so any edit in any field re-evaluates whether the
     * submit button may be enabled.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            changePostButtonState();
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private ClassmateJoinUserBean classmateJoinUserBean;
    private OnUploadPingfenLinstener onUploadPingfenLinstener;

    /**
     * initView must run before initData, because initData writes into the field views and the
     * watcher it triggers reads them.
     */
    public ClassmateJoinUserPop(Activity context, ClassmateJoinUserBean classmateJoinUserBean, OnUploadPingfenLinstener onUploadPingfenLinstener) {
        super(context);
        this.context = context;
        this.classmateJoinUserBean = classmateJoinUserBean;
        this.onUploadPingfenLinstener = onUploadPingfenLinstener;
        initView();
        initData();
    }

    private void initView() {
        setContentView(R.layout.layout_pop_classmate_join_user);
        popContent = findViewById(R.id.layout_pop_photo);
        layout_pop_empty = findViewById(R.id.layout_pop_empty);
        uploadButton = findViewById(R.id.layout_pop_zhuanyezhi_upload);
        upload_pb = findViewById(R.id.layout_pop_zhuanyezhi_upload_pb);
        close_btn = findViewById(R.id.close_btn);
        title = findViewById(com.hys.utils.R.id.title);
        edit_username = findViewById(R.id.edit_username);
        edit_unit = findViewById(R.id.edit_unit);
        edit_jobTitle = findViewById(R.id.edit_jobTitle);
        edit_phone = findViewById(R.id.edit_phone);
        edit_username.addTextChangedListener(textWatcher);
        edit_unit.addTextChangedListener(textWatcher);
        edit_jobTitle.addTextChangedListener(textWatcher);
        edit_phone.addTextChangedListener(textWatcher);
        layout_pop_empty.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        popContent.setOnClickListener(this);
        close_btn.setOnClickListener(this);
        setStartAnimator(initStartAnimator());
        setEndAnimator(initEndAnimator());
        // The button starts disabled; initData recomputes the real state once the fields are
        // filled.
        uploadButton.setEnabled(false);
    }

    /**
     * Enables the button only when every field is non-empty after trimming. For example, a phone
     * value of three spaces trims to an empty string and keeps the button disabled.
     */
    private void changePostButtonState() {
        if (!TextUtils.isEmpty(edit_username.getText().toString().trim())
                && !TextUtils.isEmpty(edit_unit.getText().toString().trim())
                && !TextUtils.isEmpty(edit_jobTitle.getText().toString().trim())
                && !TextUtils.isEmpty(edit_phone.getText().toString().trim())) {
            uploadButton.setEnabled(true);
        } else {
            uploadButton.setEnabled(false);
        }
    }

    /**
     * Each setText fires the shared watcher. The unit field is only overwritten when the bean has
     * a non-empty unit and is otherwise left as it is. The final call also covers a null bean,
     * which leaves all fields empty and the button disabled.
     */
    private void initData() {
        if (classmateJoinUserBean != null) {
            title.setText("申请加入" + classmateJoinUserBean.getClassName());
            edit_username.setText(classmateJoinUserBean.getUsername());
            if (StringUtils.isNotEmpty(classmateJoinUserBean.getUnit()))
                edit_unit.setText(classmateJoinUserBean.getUnit());
            edit_jobTitle.setText(classmateJoinUserBean.getJob_title());
            edit_phone.setText(classmateJoinUserBean.getPhone());
        }
        changePostButtonState();
    }

    /**
     * Requires a non-empty member card in UserSession; without one it opens the quick login screen
     * and sends nothing. Otherwise it locks the button and shows the progress bar until the
     * request ends. It creates a bean when none was given, so the typed values always have a
     * target object.
     */
    void tijiaoPingfen() {
        if (TextUtils.isEmpty(UserSession.getInstance().getMemcard())) {
            QuicklyLoginActivity.startLogin(mContext);
        } else {
            uploadButton.setEnabled(false);
            upload_pb.setVisibility(View.VISIBLE);
            if (classmateJoinUserBean == null)
                classmateJoinUserBean = new ClassmateJoinUserBean();
            classmateJoinUserBean.setUsername(edit_username.getText().toString().trim());
            classmateJoinUserBean.setUnit(edit_unit.getText().toString().trim());
            classmateJoinUserBean.setJob_title(edit_jobTitle.getText().toString().trim());
            classmateJoinUserBean.setPhone(edit_phone.getText().toString().trim());
            ApiRepository.getInstance().joinClassmate(classmateJoinUserBean).subscribe(new NetGenericityObserver<NetResultBean>(context) {

                @Override
                public void onSuccess(NetResultBean data, String msg) {
                    // The listener is optional; the popup closes after a successful request either
                    // way.
                    if (onUploadPingfenLinstener != null)
                        onUploadPingfenLinstener.onUploadSuccess(data);
                    close();
                }

                @Override
                public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                    disposables.add(disposable);
                }

                // Restores the button and hides the progress bar so the user can retry after
                // reading the message.
                @Override
                public void onFail(int code, @NotNull String msg, NetResultBean<NetResultBean> data) {
                    ToastUtils.showToast(msg);
                    uploadButton.setEnabled(true);
                    upload_pb.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Clearing disposes every tracked request, so a response that arrives later no longer reaches
     * this popup's callbacks. The composite stays usable for later submits.
     */
    @Override
    public void dismissPop() {
        disposables.clear();
    }

    /**
     * All three animators run together for 300 ms. content and fl fade from transparent to opaque,
     * while popContent slides up from 1200 px below its place to its resting position.
     */
    public AnimatorSet initStartAnimator() {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator objectAnimatorContent = ObjectAnimator.ofFloat(content, "alpha", 0f, 1f).setDuration(300);
        ObjectAnimator objectAnimatorFl = ObjectAnimator.ofFloat(fl, "alpha", 0f, 1f).setDuration(300);
        ObjectAnimator objectAnimatorPop = ObjectAnimator.ofFloat(popContent, "translationY", 1200f, 0f).setDuration(300);
        animSet.play(objectAnimatorContent).with(objectAnimatorFl).with(objectAnimatorPop);
        return animSet;
    }

    /**
     * Mirror of the start set: it fades content and fl out and moves popContent 1200 px down over
     * 300 ms.
     */
    public AnimatorSet initEndAnimator() {
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator objectAnimatorContent = ObjectAnimator.ofFloat(content, "alpha", 1f, 0f).setDuration(300);
        ObjectAnimator objectAnimatorFl = ObjectAnimator.ofFloat(fl, "alpha", 1f, 0f).setDuration(300);
        ObjectAnimator objectAnimatorPop = ObjectAnimator.ofFloat(popContent, "translationY", 0f, 1200f).setDuration(300);
        animSet.play(objectAnimatorContent).with(objectAnimatorFl).with(objectAnimatorPop);
        return animSet;
    }

    @Override
    public void onClick(View v) {
        // The submit branch checks LoginUtils first, and tijiaoPingfen then checks the member card
        // again. The close button and the empty backdrop both close the popup. popContent has a
        // listener but matches no branch, so its clicks do nothing here.
        int id = v.getId();
        if (id == R.id.layout_pop_zhuanyezhi_upload) {
            if (LoginUtils.isLoggedIn())
                tijiaoPingfen();
        } else if (id == R.id.close_btn || id == R.id.layout_pop_empty) {
            close();
        }
    }

    /**
     * Callback that receives the server result after a successful join request.
     */
    public interface OnUploadPingfenLinstener {
        void onUploadSuccess(NetResultBean data);
    }
}
