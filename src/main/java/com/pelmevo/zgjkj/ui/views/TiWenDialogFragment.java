/*
 * Shows a dialog for typing a question about a lesson, or an answer to a question when a question
 * id is given, and sends it through ApiRepository. The constructor's pid chooses the mode: the
 * default -1 sends a TiwenSendBean, and any other value sends a TiwenSendAnswerBean that carries
 * pid. onCreateView builds the views, and setListener caps the input at 50 trimmed characters. The
 * confirm button checks login and non-empty text, shows a wait dialog and subscribes to the
 * request. On success the result is posted through EventBusHelper and the dialog closes and
 * clears; on failure it stays open with the text and shows the server message, and onDestroy
 * clears the collected subscriptions.
 */
package com.pelmevo.zgjkj.ui.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.beans.LiveTiwenBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.TiwenSendAnswerBean;
import com.pelmevo.zgjkj.beans.TiwenSendBean;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.ui.MyEditText;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.event.EventBusHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 功能：提问弹框
 */
@SuppressLint("ValidFragment")
public class TiWenDialogFragment extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    private Activity mContext;
    private View mLayout;
    private MyEditText layout_pop_pinglun_input;
    private TextView tv_tiwen_quxiao, tv_tiwen_queding, tv_tiwen_des;
    InputMethodManager imm;
    private String strComment;
    private int lessonId;
    private String mCourseName;
    /**
     * -1 means a new question; any other value is the id of the question being answered.
     */
    private int pid = -1;
    private WindowManager.LayoutParams mWindowNanagerParams;
    /**
     * Created only by the constructors with arguments. After recreation through the empty
     * constructor it stays null, and subscriptions are then not tracked.
     */
    private CompositeDisposable disposables;

    /**
     * Used when the system recreates the fragment. lessonId is then 0, pid is -1 and there is no
     * course name.
     */
    public TiWenDialogFragment() {
    }

    /**
     * @param lessonId 课节id
     */
    public TiWenDialogFragment(Activity context, Integer lessonId, String courseName) {
        this.mContext = context;
        this.mCourseName = courseName;
        this.lessonId = lessonId;
        this.disposables = new CompositeDisposable();
    }

    /**
     * @param lessonId 课节id
     * @param pid      问题id
     */
    public TiWenDialogFragment(Activity context, Integer lessonId, String courseName, int pid) {
        this.mContext = context;
        this.mCourseName = courseName;
        this.lessonId = lessonId;
        this.pid = pid;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
        // Needs mContext; when the system recreates the dialog it is taken from getActivity().
        if (mContext == null) {
            mContext = getActivity();
        }
        mWindowNanagerParams = mContext.getWindow().getAttributes();
    }


    public View onCreateView(LayoutInflater inflaterparent, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflaterparent.inflate(R.layout.layout_dialog_tiwen, container);
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layout_pop_pinglun_input = mLayout.findViewById(R.id.layout_pop_pinglun_input);
        layout_pop_pinglun_input.requestFocus();

        tv_tiwen_quxiao = mLayout.findViewById(R.id.tv_tiwen_quxiao);
        tv_tiwen_quxiao.setOnClickListener(this);
        tv_tiwen_queding = mLayout.findViewById(R.id.tv_tiwen_queding);
        tv_tiwen_queding.setOnClickListener(this);

        tv_tiwen_des = mLayout.findViewById(R.id.tv_tiwen_des);
        // Only a non-empty course name replaces the layout's own description text.
        if (StringUtils.isNotEmpty(mCourseName)) {
            tv_tiwen_des.setText(mCourseName);
        }
        setListener();
        return mLayout;
    }

    public void setListener() {
        // Unlike the comment dialog, a tap above sl_comm_bot only hides the keyboard and does not
        // dismiss. Every event is consumed, so the up event is delivered here.
        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = mLayout.findViewById(R.id.sl_comm_bot).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(layout_pop_pinglun_input.getWindowToken(), 0);
                        }
                    }
                }
                return true;
            }
        });

        layout_pop_pinglun_input.setOnTouchListener(this);

        // Back, on both press and release, only hides the keyboard and is consumed, so it does not
        // close the dialog; the cancel button closes it.
        layout_pop_pinglun_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(layout_pop_pinglun_input.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        layout_pop_pinglun_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check uses the trimmed length, and the cut keeps leading spaces plus 50
                // characters. For example, 3 leading spaces plus 51 characters is cut to 53.
                if (s.toString().trim().length() > 50) {
                    // setText runs this watcher again. The new trimmed text is at most 50
                    // characters, so the second pass does not cut again.
                    int end = s.toString().indexOf(s.toString().trim()) + 50;
                    layout_pop_pinglun_input.setText(s.toString().substring(0, end));
                    layout_pop_pinglun_input.setSelection(end);
                    ToastUtils.showToast("您最多能输入50个字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                strComment = editable.toString().trim();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tiwen_quxiao://取消
                dismiss();
                clearInput();
                break;
            case R.id.tv_tiwen_queding://确定
                // Without login, the login screen opens with request code 1 and the dialog stays
                // open with its text.
                if (!UserSession.getInstance().isLogined()) {
                    QuicklyLoginActivity.startForResult(mContext, 1);
                    return;
                }
                // Text made only of whitespace is rejected with a toast, and nothing is sent.
                if (StringUtils.isNotEmpty(layout_pop_pinglun_input.getText().toString().trim())) {
                    // The wait dialog is closed again in both onSuccess and onFail.
                    ToastUtils.showWaitDialog(mContext);
                    //网络
                    if (pid == -1) {
                        //提问
                        TiwenSendBean tiwenSendBean = new TiwenSendBean(lessonId, layout_pop_pinglun_input.getText().toString().trim());
                        ApiRepository.getInstance().sendTiwen(tiwenSendBean).subscribe(new NetGenericityObserver<LiveTiwenBean.AnswersBean>(mContext) {
                            // Each subscription is added so onDestroy can dispose it; with a null
                            // disposables it is not tracked.
                            @Override
                            public void onSubscribed(Disposable d) {
                                if (disposables != null) {
                                    disposables.add(d);
                                }
                            }

                            @Override
                            public void onSuccess(LiveTiwenBean.AnswersBean data, String message) {
                                // Event 16 carries the returned answers bean, while the answer
                                // path below posts event 14 with a fixed string instead.
                                EventBusHelper.postEvent(16, data);
                                ToastUtils.dismissWaitDialog();
                                dismiss();
                                // An empty msg from the server shows no toast, but the dialog
                                // still closes.
                                if (StringUtils.isNotEmpty(data.getMsg())) {
                                    ToastUtils.showToast(data.getMsg());
                                }
                                clearInput();
                            }

                            // The dialog and its text stay, so the same question can be sent
                            // again.
                            @Override
                            public void onFail(int code, String message, NetResultBean<LiveTiwenBean.AnswersBean> data) {
                                ToastUtils.dismissWaitDialog();
                                ToastUtils.showToast(message);
                            }
                        });
                    } else {
                        //回答
                        TiwenSendAnswerBean sendBean = new TiwenSendAnswerBean(lessonId, layout_pop_pinglun_input.getText().toString().trim(), pid);
                        ApiRepository.getInstance().sendTiwenAnswer(sendBean).subscribe(new NetGenericityObserver<LiveTiwenBean.AnswersBean>(mContext) {
                            @Override
                            public void onSubscribed(Disposable d) {
                                if (disposables != null) {
                                    disposables.add(d);
                                }
                            }

                            @Override
                            public void onSuccess(LiveTiwenBean.AnswersBean data, String message) {
                                EventBusHelper.postEvent(14, "hudong");
                                ToastUtils.dismissWaitDialog();
                                dismiss();
                                if (StringUtils.isNotEmpty(data.getMsg())) {
                                    ToastUtils.showToast(data.getMsg());
                                }
                                clearInput();
                            }

                            @Override
                            public void onFail(int code, String message, NetResultBean<LiveTiwenBean.AnswersBean> data) {
                                ToastUtils.dismissWaitDialog();
                                ToastUtils.showToast(message);
                            }
                        });
                    }
                } else {
                    ToastUtils.showToast("请输入您想问的问题");
                }
                break;

        }
    }


    /**
     * Returns false so the EditText keeps handling the touch; this only makes sure the keyboard is
     * shown.
     */
    @Override
    public boolean onTouch(View v, MotionEvent arg1) {

        switch (v.getId()) {
            case R.id.layout_pop_pinglun_input:
                imm.showSoftInput(layout_pop_pinglun_input, 0);
                break;
        }
        return false;
    }

    /**
     * Clearing the CompositeDisposable disposes any request still running, so its callbacks are
     * not delivered after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroy();
    }

    /**
     * 清除输入内容
     */
    public void clearInput() {
        // Does nothing before onCreateView has built the input.
        if (null != layout_pop_pinglun_input) {
            layout_pop_pinglun_input.setHint("");
            layout_pop_pinglun_input.setText("");
        }
    }


}
