/*
 * Runs a bottom comment dialog with a text box, an emoji panel, a live count against a
 * 500-character limit and a send button. It posts the text either as a comment on a news item or
 * as a comment on a weishuo entry. The constructor used decides the path: one stores a
 * NewsDetailsData bean, the other a weishuo id and a parent id, where a parent id other than -1
 * marks a reply. onCreateView builds the views and calls setListener, whose text watcher keeps the
 * trimmed text in strComment for clickSendBtn. Results reach the host only as Message objects sent
 * to the Handler passed in, with their what codes set in weishuoSendPing and sendPinglun.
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
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.beans.CommentBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.MyEditText;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The constructors with arguments keep the Activity, Handler and target ids in fields. When the
 * system recreates the fragment through the empty constructor these fields stay unset, and
 * onCreate restores only mContext and appData.
 */
@SuppressLint("ValidFragment")
public class ShortVideoCommentDialogFragment extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    private LayoutInflater mInflater;
    private Activity mContext;
    private View mLayout;
    private MyEditText layout_pop_pinglun_input;
    private ImageView layout_pop_pinglun_face;
    private TextView layout_pop_pinglun_tvNum;
    private Button layout_pop_pinglun_btn, comm_bt;
    private LinearLayout ll_fabu_weishuo;
    InputMethodManager imm;
    private WaitingPop popWait;
    /**
     * The comment being replied to. shows sets it, onCreateView reads it for the reply hint, and
     * clickSendBtn reads it for the parent id.
     */
    private NewsDetailsBean.Comments datasBean;
    /**
     * True while the emoji panel is showing instead of the soft keyboard. The face button, the
     * input touch handler and the Back key keep it in step with the visibility of mFaceRoot.
     */
    private boolean mIsFaceShow = false;
    /**
     * Reassigned to 500 on every text change, so a value set anywhere else does not survive the
     * next keystroke.
     */
    private int fontLimit = 500;
    /**
     * The trimmed input text kept by the text watcher. It is null until the first text change, and
     * clickSendBtn treats null like empty.
     */
    private String strComment;
    /**
     * Becomes true once onCreateView has run, so shows knows whether the input view exists yet.
     */
    private boolean created = false;
    private NewsDetailsBean.NewsDetailsData contentBean;
    private Handler mHandler;
    /**
     * Chooses reply handling. The weishuo constructor sets it to pid != -1, and isReply, shows and
     * show1 change it later.
     */
    private boolean isReply = false;
    private int weishuoId;
    public ApplicationData appData;
    /**
     * Parent comment id for weishuo comments. -1 means a top-level comment and is sent as an empty
     * string.
     */
    private int pid;
    private EmojiKeyboard mFaceRoot;
    private WindowManager.LayoutParams mWindowNanagerParams;

    public ShortVideoCommentDialogFragment() {
    }

    /**
     * Weishuo mode: contentBean stays null, which routes clickSendBtn to weishuoSendPing. For
     * example, pid 42 makes isReply true and posts with parent "42", while pid -1 posts a
     * top-level comment.
     */
    public ShortVideoCommentDialogFragment(Activity context, int weishuoId, Handler mHandler, int pid) {
        this.mContext = context;
        this.isReply = pid != -1;
        this.weishuoId = weishuoId;
        this.pid = pid;
        this.mHandler = mHandler;
        appData = ((ApplicationData) context.getApplication());

    }

    /**
     * News mode: a non-null content makes the send path build a CommentBean for its news id.
     * isReply stays false until shows or isReply changes it.
     */
    public ShortVideoCommentDialogFragment(Activity context, NewsDetailsBean.NewsDetailsData content, Handler mHandler) {
        appData = ((ApplicationData) context.getApplication());
        this.contentBean = content;
        this.mHandler = mHandler;
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
        // After the system recreates this fragment, mContext and appData come from the host activity.
        if (mContext == null) {
            mContext = getActivity();
            appData = ((ApplicationData) mContext.getApplication());
        }
        // Uses mContext, so it must come after the recreation fallback above.
        mWindowNanagerParams = mContext.getWindow().getAttributes();
    }

    /**
     * Toggles rather than shows the soft keyboard, so calling it while the keyboard is up hides
     * it. It calls getActivity(), so the fragment must be attached.
     */
    public void autoFocus() {
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public View onCreateView(LayoutInflater inflaterparent, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflaterparent.inflate(R.layout.layout_dialog_comment, container);
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Clears the default dialog window background, so only the inflated layout draws.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layout_pop_pinglun_input = (MyEditText) mLayout.findViewById(R.id.layout_pop_pinglun_input);
        layout_pop_pinglun_face = (ImageView) mLayout.findViewById(R.id.layout_pop_pinglun_face);
        layout_pop_pinglun_tvNum = (TextView) mLayout.findViewById(R.id.layout_pop_pinglun_tvNum);
        layout_pop_pinglun_btn = (Button) mLayout.findViewById(R.id.layout_pop_pinglun_btn);
        ll_fabu_weishuo = (LinearLayout) mLayout.findViewById(R.id.ll_fabu_weishuo);
        ll_fabu_weishuo.setVisibility(View.INVISIBLE);


        layout_pop_pinglun_input.requestFocus();
        setListener();
        created = true;
        if (null != layout_pop_pinglun_input) {
            // The reply hint appears only if shows ran before the view was built. A later shows
            // call just requests focus and leaves the hint unchanged.
            if (isReply) {
                if (datasBean != null) {
                    String name = Thread.currentThread().getName();
                    layout_pop_pinglun_input.setText("");
                    layout_pop_pinglun_input.setHint("");
                    layout_pop_pinglun_input.setHint("回复:" + datasBean.getNickname());
                }
            } else {
                String Name = Thread.currentThread().getName();
                layout_pop_pinglun_input.setText("");
            }

        }

        return mLayout;
    }


    public void setWaitingpop(WaitingPop waitingpop) {
        popWait = waitingpop;
    }

    public void setListener() {

        layout_pop_pinglun_face.setOnClickListener(this);

        layout_pop_pinglun_btn.setOnClickListener(this);

        mFaceRoot = (EmojiKeyboard) mLayout.findViewById(R.id.face_ll);
        mFaceRoot.setEventListener(new EmojiKeyboard.EmojiEventListener() {
            public void onEmojiSelected(String s) {
                EmojiKeyboard.insertEmoji(layout_pop_pinglun_input, s);
            }

            public void onDeleteClick() {
                EmojiKeyboard.sendDeleteKey(layout_pop_pinglun_input);
            }
        });

        // On finger up, a y above the top of sl_comm_bot closes the dialog. Every event returns
        // true, because the layout must take the down event to receive the later up event.
        mLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = mLayout.findViewById(R.id.sl_comm_bot).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // Touching the box switches from the emoji panel back to the keyboard (see onTouch).
        layout_pop_pinglun_input.setOnTouchListener(this);

        layout_pop_pinglun_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back key released while the soft input is shown or the emoji panel is open
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {

                    if ((mWindowNanagerParams.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) || mIsFaceShow) {
                        mFaceRoot.setVisibility(View.GONE);
                        mIsFaceShow = false;
                        return true;
                    }
                }
                return false;
            }
        });

        // The Back key hides the emoji panel if it is open, otherwise closes the dialog, and consumes the event.
        layout_pop_pinglun_input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mIsFaceShow) {
                        // Only the release hides the panel, but the press is consumed too. A Back
                        // press with the panel open therefore never reaches the dismiss branch.
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            mFaceRoot.setVisibility(View.GONE);
                            mIsFaceShow = false;
                        }
                        return true;
                    }
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        layout_pop_pinglun_input.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence ss, int arg1, int arg2, int arg3) {
            }

            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

            }

            public void afterTextChanged(Editable ss) {
                // Trimmed, so leading and trailing spaces neither count toward the limit nor
                // enable the button. For example, "  hi " shows 2/500.
                strComment = ss.toString().trim();

                int len = strComment.length();

                // 限制字数
                fontLimit = 500;
                layout_pop_pinglun_tvNum.setText(len + "/" + fontLimit);
                // 501 or more characters switch the counter to the warning color; exactly 500 is
                // still allowed.
                if (len > fontLimit) {
                    layout_pop_pinglun_tvNum.setTextColor(Color.parseColor("#ff3300"));
                } else {
                    layout_pop_pinglun_tvNum.setTextColor(Color.parseColor("#999999"));
                }

                // Send is enabled only for 1 to 500 trimmed characters, so text made only of
                // spaces keeps it disabled.
                if (strComment.length() > 0 && (len <= fontLimit)) {
                    layout_pop_pinglun_btn.setEnabled(true);
                    layout_pop_pinglun_btn.setTextColor(getResources().getColor(R.color.courseselect));
                } else {
                    layout_pop_pinglun_btn.setEnabled(false);
                    layout_pop_pinglun_btn.setTextColor(getResources().getColor(R.color.new_comment_fasong));
                }

            }
        });

    }

    /**
     * Each tab, carriage return or line feed becomes one space, so "a\r\nb" becomes "a  b" with
     * two spaces. A null input gives an empty string.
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
     * Resets the dialog for a new top-level comment. It uses imm, which onCreateView sets, so it
     * must run after the view exists.
     */
    public void show1(View v, CommentBean[] bean, int addType) {
        clearInput();
        isReply = false;
        layout_pop_pinglun_input.requestFocus();
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void isReply(boolean isReply) {
        this.isReply = isReply;
    }

    /**
     * Switches to reply mode for data. Call it before the view is created if the reply hint should
     * show, because onCreateView reads datasBean for the hint.
     */
    public void shows(View v, NewsDetailsBean.Comments data, int addType) {
        isReply = true;
        datasBean = data;
        if (created) {
            layout_pop_pinglun_input.requestFocus();
        }
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_pop_pinglun_face:
                //点击表情
                if (!mIsFaceShow) {
                    // imm is null before onCreateView. Once the view exists, the keyboard is asked
                    // to hide, then the thread waits 80 ms, then the panel is shown.
                    if (null != imm) {
                        imm.hideSoftInputFromWindow(layout_pop_pinglun_input.getWindowToken(), 0);
                    }
                    try {
                        Thread.sleep(80);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mFaceRoot.setVisibility(View.VISIBLE);
                    mIsFaceShow = true;
                } else {
                    // Reverse order: the panel is hidden before the keyboard is requested.
                    mFaceRoot.setVisibility(View.GONE);
                    imm.showSoftInput(layout_pop_pinglun_input, 0);
                    mIsFaceShow = false;
                }
                break;
            case R.id.layout_pop_pinglun_btn:
                clickSendBtn();
                break;
        }
    }


    /**
     * Returns false so the EditText still handles the touch itself, for focus and cursor
     * placement. Only touches on the input box are acted on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent arg1) {

        switch (v.getId()) {
            case R.id.layout_pop_pinglun_input:
                imm.showSoftInput(layout_pop_pinglun_input, 0);
                mFaceRoot.setVisibility(View.GONE);
                mIsFaceShow = false;
                break;
        }
        return false;
    }

    /**
     * Without login, the login screen opens with request code 1 and the dialog stays open with its
     * text. With login but empty text, nothing happens. Otherwise the comment is sent, and the
     * dialog is dismissed and cleared right away; the result arrives later through mHandler.
     */
    public void clickSendBtn() {
        if (UserSession.getInstance().isLogined()) {
            if (strComment == null || strComment.trim().equals("")) {
                return;
            } else {

                // contentBean decides the target: when set, this is a news comment; when null, a
                // weishuo comment.
                if (contentBean != null && strComment != null) {
                    CommentBean bean = new CommentBean();
                    bean.setArticleId(contentBean.getNewsid());
                    if (isReply) {
                        if (datasBean != null) {
                            // If no comment was picked with shows, the reply is sent without a
                            // parent id.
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
                } else {
                    weishuoSendPing();
                }

                dismiss();
                clearInput();
            }
        } else {
            QuicklyLoginActivity.startForResult(mContext, 1);
        }

    }

    /**
     * Posts to the weishuo comment API with the id, the trimmed text and the parent id as a
     * string, or an empty string when pid is -1. Only failure is reported to mHandler, as what =
     * 6; success is left to the base ResponseHandler.
     */
    private void weishuoSendPing() {
        Context context = getContext();
        ResponseHandler handle = new ResponseHandler() {

            @Override
            public void setSucces(int responseCode, Response<BaseBean> response) {
                super.setSucces(responseCode, response);
                response.getHeaders().getResponseCode();
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int responseCode) {
                Message msg = new Message();
                msg.what = 6;
                //发送网络请求失败
                mHandler.sendMessage(msg);
            }
        };
        ApiRequests.postWeishuoComment(context, handle, String.valueOf(weishuoId), strComment, pid == -1 ? "" : String.valueOf(pid));
    }

    /**
     * The what code sent to mHandler depends on the outcome. A network error or any other error
     * gives 6. Data code 0 gives 14 for a reply and 13 for a new comment, and any other code,
     * including a missing one read as -1, gives 16. The Message from setData is forwarded with its
     * data, so the host can read the code from it.
     */
    private void sendPinglun(CommentBean bean, final boolean isReply) {
        com.healthcare.app.request.ApiRequests.resendComment(mContext, new ResponseHandler(mContext, mHandler) {
            @Override
            public void setSucces(int responseCode, Response<BaseBean> response) {
            }

            @Override
            public void setFaild(int what, Response<BaseBean> response, int responseCode) {

            }

            @Override
            public void setNetError(String msg) {
                Message message = new Message();
                message.what = 6;
                mHandler.sendMessage(message);
            }

            @Override
            public void setError(String msg) {
                Message mege = new Message();
                mege.what = 6;
                mHandler.sendMessage(mege);
            }


            @Override
            public void setData(Message msg) {
                int code = msg.getData().getInt("code", -1);
                if (code != 0) {
                    msg.what = 16;
                    mHandler.sendMessage(msg);
                } else {
                    if (isReply) {
                        msg.what = 14;
                    } else {
                        msg.what = 13;
                    }
                    mHandler.sendMessage(msg);
                }
            }
        }, bean);
    }


    /**
     * Does nothing before onCreateView, while the input view is still null. Clearing the text runs
     * the text watcher, which resets the counter to 0/500 and disables send.
     */
    public void clearInput() {
        if (null != layout_pop_pinglun_input) {
            layout_pop_pinglun_input.setHint("");
            layout_pop_pinglun_input.setText("");
        }
    }


}
