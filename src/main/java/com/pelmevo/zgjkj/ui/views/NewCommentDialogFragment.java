/*
 * Runs a comment input dialog. The user types text or picks emoji from a panel that takes the soft
 * keyboard's place, and a counter limits the trimmed text to 300 characters. On send, it posts
 * either an article comment or reply (when an article bean was passed in) or a weishuo comment.
 * Results reach the host through the supplied Handler as Message codes: 3 for a new comment, 4 for
 * a reply and 6 for a failure. shows() and the reply flag must be set before the view is created
 * for the reply hint to appear, and show1() needs the view to exist already.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.CollegeCommentActivity;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.beans.CommentBean;
import com.pelmevo.zgjkj.beans.NewCommentBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.healthcare.app.request.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.MyEditText;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewCommentDialogFragment extends DialogFragment implements View.OnClickListener,View.OnTouchListener {
    private Button layout_pop_pinglun_btn;
    private ImageView layout_pop_pinglun_face;
    private TextView layout_pop_pinglun_tvNum;
    private MyEditText layout_pop_pinglun_input; //评论
    private WindowManager.LayoutParams mWindowNanagerParams;
    InputMethodManager imm;
    private boolean mIsFaceShow = false;
    /**
     * Maximum trimmed length that still enables the send button; afterTextChanged sets it back to
     * 300 on every edit.
     */
    private int fontLimit=300;//可发送字的数量
    /**
     * Becomes true once onCreateView has run, so shows() only touches the input view when it
     * exists.
     */
    private boolean created=false;

    private int pid;
    private int weishuoId;
    private EmojiKeyboard mFaceRoot;
    private View mLayout;
    private NewCommentBean.DatasBean datasBean;
    /**
     * Latest trimmed input text. It stays null until the first edit, which clickSendBtn checks
     * before sending.
     */
    private String strComment;
    private Handler mHandler;
    /**
     * Picks message code 4 over 3 on success and decides whether a reply target id goes into the
     * article comment bean.
     */
    private boolean isReply=false;

    private Activity mContext;
    public ApplicationData appData;
    private NewsDetailsBean.NewsDetailsData contentBean;

    @SuppressLint("ValidFragment")
    public NewCommentDialogFragment() {
        super();
    }
    /**
     * This constructor and the next one set mContext; onCreate falls back to the host activity.
     */
    @SuppressLint("ValidFragment")
    public NewCommentDialogFragment(Activity mContext,int weishuoId, Handler handler, int pid) {
        super();
        this.mContext = mContext;
        this.isReply=pid != -1;
        this.weishuoId=weishuoId;
        this.pid=pid;
        this.mHandler=handler;
        this.appData = (ApplicationData) mContext.getApplication();
    }
    @SuppressLint("ValidFragment")
    public NewCommentDialogFragment(Activity mContext, NewsDetailsBean.NewsDetailsData contentBean, Handler handler) {
        super();
        this.appData = (ApplicationData) mContext.getApplication();
        this.contentBean=contentBean;
        this.mHandler=handler;
        this.mContext = mContext;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here in onCreate, before the dialog is built, for the theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
        // After the no-argument constructor, as when the system recreates the fragment, no context
        // was passed, so the host activity and its application are used instead.
        if (mContext == null) {
            mContext = getActivity();
            appData = (ApplicationData) mContext.getApplication();
        }
        // These are the host activity window's attributes, not the dialog's; the replaced key
        // listener reads their softInputMode.
        mWindowNanagerParams = mContext.getWindow().getAttributes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.layout_dialog_comment, container);
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A transparent dialog window lets the inflated layout draw its own background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layout_pop_pinglun_input = (MyEditText) mLayout.findViewById(R.id.layout_pop_pinglun_input);
        layout_pop_pinglun_face = (ImageView) mLayout.findViewById(R.id.layout_pop_pinglun_face);
        layout_pop_pinglun_tvNum = (TextView) mLayout.findViewById(R.id.layout_pop_pinglun_tvNum);
        layout_pop_pinglun_btn = (Button) mLayout.findViewById(R.id.layout_pop_pinglun_btn);
        LinearLayout linearLayout=(LinearLayout) mLayout.findViewById(R.id.ll_fabu_weishuo);
        // INVISIBLE keeps the space this row takes up in the layout while hiding it.
        linearLayout.setVisibility(View.INVISIBLE);
        layout_pop_pinglun_input.requestFocus();
        setListener();
        created=true;
        if(layout_pop_pinglun_input!=null){
            // The reply hint is set only here, so datasBean must come from shows() before the view
            // is created; a later shows() changes the target but not the hint.
            if(isReply){
                if(datasBean!=null){
                    Thread.currentThread().getName();
                    layout_pop_pinglun_input.setText("");
                    layout_pop_pinglun_input.setHint("");
                    layout_pop_pinglun_input.setHint("回复:"+datasBean.getNickname());
                }
            }else{
                layout_pop_pinglun_input.setText("");
            }
        }
        return mLayout;
    }

    /**
     * Wires the emoji panel, tap-outside dismissal, back-key handling and the live character
     * counter. It must run after the views are found in onCreateView.
     */
    public void setListener() {
        layout_pop_pinglun_face.setOnClickListener(this);
        layout_pop_pinglun_btn.setOnClickListener(this);
        mFaceRoot = (EmojiKeyboard) mLayout.findViewById(R.id.face_ll);
        mFaceRoot.setEventListener(new EmojiKeyboard.EmojiEventListener() {
            @Override
            public void onEmojiSelected(String s) {
                // Emoji picks and the panel's delete key both edit the input view, so
                // afterTextChanged updates the counter for them too.
                EmojiKeyboard.insertEmoji(layout_pop_pinglun_input, s);
            }

            @Override
            public void onDeleteClick() {
                EmojiKeyboard.sendDeleteKey(layout_pop_pinglun_input);
            }
        });
        // Taps on the dialog root above the bottom input area (sl_comm_bot) close the dialog. With
        // top at 900 px, a release at y = 400 dismisses it and one at y = 950 does not; returning
        // true consumes every touch on the root.
        mLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View ll = mLayout.findViewById(R.id.sl_comm_bot);
                final int top = ll.getTop();
                int y = (int) event.getY();
                //如果是抬起动作
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //如果在底部输入区域之上
                    if (y < top) {
                        //就关闭对话框
                        NewCommentDialogFragment.this.dismiss();
                    }
                }
                return true;
            }
        });
        // The input's touch handler is this fragment's onTouch, which brings back the keyboard and
        // hides the emoji panel.
        layout_pop_pinglun_input.setOnTouchListener(this);
        layout_pop_pinglun_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (mWindowNanagerParams.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE || mIsFaceShow) {
                        mFaceRoot.setVisibility(View.GONE);
                        layout_pop_pinglun_face.setImageResource(R.drawable.icon_pl_bq1);
                        mIsFaceShow = false;
                        return true;
                    }
                }
                return false;
            }
        });
        // A view holds a single key listener, so this one replaces the listener set just above.
        // Back closes the emoji panel when it is open, and otherwise dismisses the dialog.
        layout_pop_pinglun_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_BACK){
                    if (mIsFaceShow) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            mFaceRoot.setVisibility(View.GONE);
                            layout_pop_pinglun_face.setImageResource(R.drawable.icon_pl_bq1);
                            mIsFaceShow = false;
                        }
                        return true;
                    }
                    NewCommentDialogFragment.this.dismiss();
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
            }

            // Counts the trimmed text, so surrounding spaces are free. For 301 characters the
            // counter reads 301/300, switches to the over-limit color and disables send;
            // whitespace-only text gives 0, which also disables send.
            @Override
            public void afterTextChanged(Editable s) {
                //取得内容
                strComment = s.toString().trim();
                //动态显示已输入字数
                int num = strComment.length();
                fontLimit=300;
                layout_pop_pinglun_tvNum.setText(num + "/" + fontLimit);
                if (num > fontLimit) {
                    layout_pop_pinglun_tvNum.setTextColor(Color.parseColor("#ff3300"));
                } else {
                    layout_pop_pinglun_tvNum.setTextColor(Color.parseColor("#999999"));
                }
                // Send is enabled only for 1 to 300 trimmed characters; the color and background
                // resources mark the two states.
                if (strComment.length() > 0 && num <= fontLimit) {
                    layout_pop_pinglun_btn.setEnabled(true);
                    layout_pop_pinglun_btn.setTextColor(getResources().getColor(R.color.zixun_tab_select));
                    layout_pop_pinglun_btn.setBackgroundResource(R.drawable.zixun_weizhunzhu);
                } else {
                    layout_pop_pinglun_btn.setEnabled(false);
                    layout_pop_pinglun_btn.setTextColor(getResources().getColor(R.color.new_comment_fasong));
                    layout_pop_pinglun_btn.setBackgroundResource(R.drawable.wz_xq_fabu);
                }
            }
        });
    }

    /**
     * Replaces each tab, carriage return or newline with one space, so "a\r\nb" becomes "a  b"
     * with two spaces. A null input gives an empty string.
     */
    public String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll(" ");
        }
        return dest;
    }

    /**
     * Resets to top-level comment mode and opens the keyboard. It uses imm and the input view,
     * which are set only in onCreateView, so it needs the view created first. The view and
     * comment-list arguments are not read.
     */
    public void show1(View view, CommentBean[] commentlist, int position) {
        clearInput();
        isReply = false;
        layout_pop_pinglun_input.requestFocus();
        imm.toggleSoftInput(1, 2);
    }
    /**
     * Only sets the flag. The reply hint is applied in onCreateView, and sending reads the flag in
     * clickSendBtn and weishuoSendPing.
     */
    public void isReply(boolean reply){
        this.isReply=reply;
    }
    /**
     * Stores the comment being replied to; clickSendBtn uses its id as the pid on the article
     * path. The view and position arguments are not read.
     */
    public void shows(View view, NewCommentBean.DatasBean contentBean, int position) {
        isReply = true;
        datasBean = contentBean;
        if(created){
            layout_pop_pinglun_input.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_pop_pinglun_btn: {
                // A logged-out user is sent to login with request code 1 and the dialog stays open
                // with its text.
                if (!UserSession.getInstance().isLogined()) {//未登陆
                    QuicklyLoginActivity.startForResult(mContext, 1);
                    return;
                }
                clickSendBtn(mHandler);
            }
            break;
            case R.id.layout_pop_pinglun_face:
                // Switching to emoji hides the keyboard first and waits briefly on this thread
                // before showing the panel. Switching back hides the panel and shows the keyboard
                // again, and the icon follows the state each way.
                if (!mIsFaceShow) {
                    imm.hideSoftInputFromWindow(layout_pop_pinglun_input.getWindowToken(), 0); //强制隐藏键盘
                    try {
                        Thread.sleep(80);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    layout_pop_pinglun_face.setImageResource(R.drawable.icon_pl_bq_press);
                    mFaceRoot.setVisibility(View.VISIBLE);
                    mIsFaceShow = true;
                } else {
                    mFaceRoot.setVisibility(View.GONE);
                    layout_pop_pinglun_face.setImageResource(R.drawable.icon_pl_bq1);
                    imm.showSoftInput(layout_pop_pinglun_input, 0);
                    mIsFaceShow = false;
                }
                break;
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (v.getId()) {
            case R.id.layout_pop_pinglun_input: {
                imm.showSoftInput(layout_pop_pinglun_input, 0);
                mFaceRoot.setVisibility(View.GONE);
                layout_pop_pinglun_face.setImageResource(R.drawable.icon_pl_bq1);
                mIsFaceShow = false;
                break;
            }

            default:
                break;
        }
        return false;
    }

    /**
     * Sends only when logged in and the stored text is not blank. A non-null contentBean selects
     * the article endpoint; otherwise the weishuo endpoint is used and the given Handler replaces
     * the stored one. The dialog is dismissed and cleared right after the request starts, before
     * any result, so the text is gone even when the request later fails.
     */
    public void clickSendBtn(Handler mHandler) {
        if (UserSession.getInstance().isLogined() && strComment != null && !strComment.trim().equals("")) {//已登录
            if (contentBean != null && strComment != null)
            {
                CommentBean bean = new CommentBean();
                bean.setArticleId(contentBean.getNewsid());
                // Both branches fill the same author fields and content; they differ only in
                // adding the reply target's id as pid when datasBean is set.
                if (isReply) {//是回复
                    if (datasBean != null) {
                        bean.setPid(datasBean.getId());
                    }
                    bean.setNickName(UserSession.getInstance().getNickname());
                    bean.setPhotoImg(UserSession.getInstance().getPhoto());
                    bean.setUserid(UserSession.getInstance().getUserid());
                    bean.setContent(strComment);
                    sendPinglun(bean, isReply);
                } else {
                    bean.setNickName(UserSession.getInstance().getNickname());
                    bean.setPhotoImg(UserSession.getInstance().getPhoto());
                    bean.setUserid(UserSession.getInstance().getUserid());
                    bean.setContent(strComment);
                    sendPinglun(bean, isReply);
                }
            } else {//评论围说
                this.mHandler=mHandler;
                weishuoSendPing(mHandler);
            }
            dismiss();
            clearInput();
        }
    }
    //发布围说评论
    private void weishuoSendPing(Handler mHandler) {
        // Only an HTTP 200 response produces a message: body code 0 gives 4 for a reply or 3
        // otherwise, and any other code gives 6. A non-200 success response sends nothing, while
        // setFaild always sends 6.
        ResponseHandler handler=new ResponseHandler() {
            @Override
            public void setSucces(int codes, Response<BaseBean> response) {
                super.setSucces(codes, response);
                if (response.getHeaders().getResponseCode() == 200) {
                    BaseBean baseBean=response.get();
                    Message message=new Message();
                    message.obj=baseBean;
                    if(baseBean.getCode()==0){
                        if (isReply) {
                            message.what=4;
                        }else{
                            message.what=3;
                        }
                        // Posts through the field rather than the parameter; clickSendBtn stores
                        // the parameter into the field first, so both point to the same Handler.
                        NewCommentDialogFragment.this.mHandler.sendMessage(message);
                    }else{
                        message.what=6;
                        NewCommentDialogFragment.this.mHandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void setFaild(int code, Response<BaseBean> response, int code1) {
                Message message=new Message();
                message.what=6;
                NewCommentDialogFragment.this.mHandler.sendMessage(message);
            }
        };
        // This fully qualified ApiRequests is a different class from the imported one that
        // sendPinglun uses. A pid of -1 goes out as an empty string and any other pid as its
        // decimal text, so pid 15 is sent as "15".
        com.pelmevo.zgjkj.nohttp.ApiRequests.postWeishuoComment(getContext(),handler,String.valueOf(weishuoId),strComment,pid==-1? "" :String.valueOf(pid));

    }

    /**
     * The endpoint depends on the host: the two college activities post through postCommentReply
     * and every other host through resendComment. Both handlers map results the same way.
     */
    private void sendPinglun(final CommentBean bean, final boolean pinglun) {
        if(mContext instanceof CollegeCommentActivity||mContext instanceof CollegeCurriculumActivity){
            ApiRequests.postCommentReply(mContext, new ResponseHandler(mContext,mHandler) {
                @Override
                public void setNetError(String errorMsg) {
                    Message msg = new Message();
                    msg.what = 6;
                    NewCommentDialogFragment.this.mHandler.sendMessage(msg);
                }

                @Override
                public void setError(String message) {
                    Message msg = new Message();
                    msg.what = 6;
                    NewCommentDialogFragment.this.mHandler.sendMessage(msg);
                }

                @Override
                public void setFaild(int i, Response<BaseBean> response, int i1) {

                }

                @Override
                public void setSucces(int i, Response<BaseBean> response) {

                }

                @Override
                public void setData(Message msg) {
                    // Reads the server result code from the message bundle. A missing key defaults
                    // to -1 and is reported as failure 6. The incoming message is reused, so its
                    // bundle data goes along to the host.
                    int code = msg.getData().getInt("code", -1);
                    if (code != 0) {
                        msg.what = 6;
                    } else {
                        // pinglun carries isReply as it was when the request started, so a success
                        // gives 4 for a reply and 3 for a new comment.
                        if (pinglun) {//回复评论
                            msg.what = 4;
                        } else {
                            msg.what = 3;
                        }
                    }
                    NewCommentDialogFragment.this.mHandler.sendMessage(msg);
                }
            },bean);
        }else{
            ApiRequests.resendComment(mContext, new ResponseHandler(mContext,mHandler) {
                @Override
                public void setNetError(String errorMsg) {
                    Message msg = new Message();
                    msg.what = 6;
                    NewCommentDialogFragment.this.mHandler.sendMessage(msg);
                }

                @Override
                public void setError(String message) {
                    Message msg = new Message();
                    msg.what = 6;
                    NewCommentDialogFragment.this.mHandler.sendMessage(msg);
                }

                @Override
                public void setFaild(int i, Response<BaseBean> response, int i1) {

                }

                @Override
                public void setSucces(int i, Response<BaseBean> response) {

                }

                @Override
                public void setData(Message msg) {
                    int code = msg.getData().getInt("code", -1);
                    if (code != 0) {
                        msg.what = 6;
                    } else {
                        if (pinglun) {//回复评论
                            msg.what = 4;
                        } else {
                            msg.what = 3;
                        }
                    }
                    NewCommentDialogFragment.this.mHandler.sendMessage(msg);
                }
            },bean);
        }
    }

    public void clearInput() {
        // The null check lets this run before the view exists, as from show1 or clickSendBtn. It
        // clears the hint too, so a reply hint is removed.
        if(layout_pop_pinglun_input!=null){
            layout_pop_pinglun_input.setHint("");
            layout_pop_pinglun_input.setText("");
        }
    }

    public void setWaitingpop(WaitingPop waitpop) {
    }
}
