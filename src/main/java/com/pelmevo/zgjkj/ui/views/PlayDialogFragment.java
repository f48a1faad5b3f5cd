/*
 * Shows a comment box for a lesson that takes text from the soft keyboard or an emoji panel,
 * counts characters against a limit and submits the comment. onCreate sets the dialog style and
 * captures the host window's parameters. onCreateView inflates the layout, forwards each edit to
 * an optional EdittextChange listener, opens the keyboard and calls setListener, which wires the
 * emoji panel, outside-tap dismissal, the back key and the character counter. A send click goes to
 * clickSendBtn, which posts the server's answer to the handler given to the two-argument
 * constructor. The fields mIsFaceShow, strComment and imm are shared by these callbacks, and imm
 * exists only after onCreateView has run.
 */
package com.pelmevo.zgjkj.ui.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.beans.ContentBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.pelmevo.zgjkj.nohttp.BaseResponseListener;
import com.pelmevo.zgjkj.ui.MyEditText;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard;
import com.yanzhenjie.nohttp.rest.Response;

public class PlayDialogFragment extends DialogFragment  implements View.OnClickListener,View.OnTouchListener{

    private LayoutInflater mInflater;
    private View mLayout;

    private EmojiKeyboard mFaceRoot;
    private WindowManager.LayoutParams mWindowNanagerParams; // 软键盘布局之间所需要的参数
    /**
     * True while the emoji panel is visible; onClick, onTouch and the back-key listener all toggle
     * it together with the panel's visibility.
     */
    private boolean mIsFaceShow = false;

    /**
     * Maximum trimmed length; above it the counter turns red and sending is disabled.
     */
    private int fontLimit = 500;

    private android.widget.TextView layout_pop_pinglun_tvNum;
    private android.widget.ImageView layout_pop_pinglun_face;
    private android.widget.TextView layout_pop_pinglun_btn;

    private Button comm_bt;
    private ContentBean contentBean;
    private WaitingPop popWait;
    public ApplicationData appData;
    private Activity mContext;
    private Handler mHandler;
    private int lessonId;
    /**
     * Trimmed text of the input, refreshed by the counter watcher after each edit; this is what
     * clickSendBtn sends.
     */
    private  String strComment;


    @SuppressLint("ValidFragment")
    public PlayDialogFragment(Activity context){
        mContext = context;
    }

    @SuppressLint("ValidFragment")
    public PlayDialogFragment(Activity context, Handler mHandler){
        this.appData = (ApplicationData) context.getApplication();
        this.mHandler = mHandler;
        mContext =context;
    }

    /**
     * Optional listener that gets the full untrimmed text after every edit.
     */
    EdittextChange edittextChange;

    public void setEdittextChange(EdittextChange edittextChange) {
        this.edittextChange = edittextChange;
    }

    public interface EdittextChange {
        void edittextChange(String str);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // 设置样式
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
        // After the system recreates this fragment, mContext comes from the host activity.
        if (mContext == null) {
            mContext = getActivity();
        }
        // The host activity's window attributes, read by a back-key listener to test
        // softInputMode.
        mWindowNanagerParams = mContext.getWindow().getAttributes();
    }

    InputMethodManager imm;
    /**
     * Caches the InputMethodManager in imm, which onClick and onTouch use later, so they rely on
     * this having run from onCreateView first.
     */
    private void autoFocus() {
        imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private MyEditText layout_pop_pinglun_input;

    /**
     * No-argument constructor for system recreation; mContext is then filled in onCreate from
     * getActivity().
     */
    public  PlayDialogFragment(){

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        mLayout = inflater.inflate(R.layout.layout_dialog_play, container);

        // A transparent window background lets the area above sl_comm_bot show through, and the
        // root touch listener treats that area as outside the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        layout_pop_pinglun_input = (MyEditText) mLayout.findViewById(R.id.layout_pop_pinglun_input);
        layout_pop_pinglun_face = (ImageView) mLayout.findViewById(R.id.layout_pop_pinglun_face);
        layout_pop_pinglun_tvNum = (TextView) mLayout.findViewById(R.id.layout_pop_pinglun_tvNum);
        layout_pop_pinglun_btn = (TextView) mLayout.findViewById(R.id.layout_pop_pinglun_btn);

        // Focus goes to the input before autoFocus, so the keyboard opened there types into it.
        layout_pop_pinglun_input.requestFocus();

        layout_pop_pinglun_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Forwards the untrimmed text, unlike strComment, which is trimmed.
                if(edittextChange != null && s != null) {
                    edittextChange.edittextChange(s.toString());
                }
            }
        });

        autoFocus();

        setListener();

        return mLayout;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public  void setListener(){
        layout_pop_pinglun_face.setOnClickListener(this);
        layout_pop_pinglun_btn.setOnClickListener(this);
        mFaceRoot = (EmojiKeyboard) mLayout.findViewById(R.id.face_ll);
        mFaceRoot.setEventListener(new EmojiKeyboard.EmojiEventListener() {

            @Override
            public void onEmojiSelected(String emoji) {
                EmojiKeyboard.insertEmoji(layout_pop_pinglun_input, emoji);
            }

            @Override
            public void onDeleteClick() {
                EmojiKeyboard.sendDeleteKey(layout_pop_pinglun_input);
            }

        });
        // Touches on the root: a finger lifted above the top of sl_comm_bot dismisses the dialog.
        // If that top is at 800 px, lifting at y=300 dismisses and at y=900 it does not. It
        // returns true, so the root consumes every event it gets.
        mLayout.setOnTouchListener(
                new View.OnTouchListener()
                {   @Override
                public boolean onTouch(View v, MotionEvent event) //如果是在Dialog内部界面被触摸，dialog不 dismiss
                {   int height=mLayout.findViewById(R.id.sl_comm_bot).getTop();   //dialog内容界面的top
                    int y=(int) event.getY();
                    if(event.getAction()==MotionEvent.ACTION_UP)
                    {   if(y<height)
                        dismiss();
                    }
                    return true;
                }   });
        layout_pop_pinglun_input.setOnTouchListener(this);
        layout_pop_pinglun_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    if (mWindowNanagerParams.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                            || mIsFaceShow) {
                        mFaceRoot.setVisibility(View.GONE);
                        mIsFaceShow = false; // 表情盘
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });
        layout_pop_pinglun_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // While the emoji panel shows, the back key hides it; otherwise it closes the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mIsFaceShow) {
                        // The panel is hidden only on key up, but true is returned for key down
                        // too, so neither event reaches other handlers.
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            mFaceRoot.setVisibility(View.GONE);
                            mIsFaceShow = false;
                        }
                        return true;
                    }
                    // With the panel hidden, the first back event, usually key down, dismisses the
                    // dialog.
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }

        });


        layout_pop_pinglun_input.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,  int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means surrounding spaces don't count. Example: "  hi  " gives 2 and the
                // counter shows "2/500".
                strComment = s.toString().trim();
                int count = strComment.length();
                layout_pop_pinglun_tvNum.setText(count +"/"+fontLimit);
                // At 501 characters the counter is red and the button disabled; at 500 it is gray
                // and the button stays enabled.
                if (count > fontLimit) {
                    layout_pop_pinglun_tvNum.setTextColor(Color.parseColor("#ff3300"));
                }else {
                    layout_pop_pinglun_tvNum.setTextColor(Color.parseColor("#999999"));
                }
                // An empty or whitespace-only input disables the button, so blank comments can't
                // be sent.
                if (strComment.length() > 0 && count <= fontLimit) {
                    layout_pop_pinglun_btn.setEnabled(true);
                }else {
                    layout_pop_pinglun_btn.setEnabled(false);
                }

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_pop_pinglun_face: //点击笑脸按钮
                // Showing the panel hides the keyboard first, then blocks the UI thread for 80 ms
                // before the panel appears, so both never show at once.
                if(!mIsFaceShow){
                    imm.hideSoftInputFromWindow(layout_pop_pinglun_input.getWindowToken(), 0); // 隐藏键盘
                    try {
                        Thread.sleep(80);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mFaceRoot.setVisibility(View.VISIBLE);
                    mIsFaceShow = true;
                }else{
                    // Hiding the panel brings the keyboard back for the input.
                    mFaceRoot.setVisibility(View.GONE);
                    imm.showSoftInput(layout_pop_pinglun_input, 0);
                    mIsFaceShow = false;
                }
                break;
            case R.id.layout_pop_pinglun_btn: //点击发送
                clickSendBtn();
                break;
        }
    }

    private void clickSendBtn() {
        // The message and bundle are built before the request; the bundle carries the comment and
        // later gets the server result.
        Message data = new Message();
        final Bundle bundle = new Bundle();
        bundle.putString("comment", strComment);
        // A user who is not logged in gets the quick-login activity with request code 1; nothing
        // is sent and the dialog stays open.
        if (!UserSession.getInstance().isLogined()) {
            QuicklyLoginActivity.startForResult(mContext, 1);
        }else{
            if (strComment != null && !strComment.trim().equals("")) {
                ToastUtils.showWaitDialog(getActivity());
                ApiRequests.submitLessonComment(mContext, new BaseResponseListener() {
                    @Override
                    public void onSucceed(int what, Response<BaseBean> response) {
                        super.onSucceed(what, response);
                        // On HTTP 200 the result goes into the bundle under "datas", and the
                        // message's what is 3 for business code 0 and 6 otherwise. Other HTTP
                        // codes only show a toast, and no message is posted.
                        if (response.getHeaders().getResponseCode() == 200) {
                            bundle.putSerializable("datas", response.get().getResult());
                            data.setData(bundle);
                            if (response.get().getCode() == 0) {
                                data.what = 3;
                                mHandler.sendMessage(data);
                            } else {
                                data.what = 6;
                                mHandler.sendMessage(data);
                            }
                        }else {
                            ToastUtils.showToast("网络异常");
                        }

                    }

                    @Override
                    public void onFailed(int what, Response response) {
                        super.onFailed(what, response);
                        Message message = new Message();
                        message.what = 6;
                        mHandler.sendMessage(message);
                    }
                }, lessonId,strComment);
                    // These run as soon as the request is queued, before any response, so results
                    // arrive through the handler after the dialog has closed.
                    dismiss();
                    clearInput();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching the input shows the keyboard and hides the emoji panel; returning false lets
        // the EditText still handle the touch, such as placing the cursor.
        if (v.getId()==R.id.layout_pop_pinglun_input) {
            imm.showSoftInput(layout_pop_pinglun_input, 0);
                mFaceRoot.setVisibility(View.GONE);
                mIsFaceShow=false;
        }
        return false;
    }

    /**
     * Clearing the text fires both watchers: the counter resets to "0/500", the button is disabled
     * and the listener receives an empty string.
     */
    public void clearInput(){
        if(layout_pop_pinglun_input != null){
            layout_pop_pinglun_input.setHint("");
            layout_pop_pinglun_input.setText("");
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
