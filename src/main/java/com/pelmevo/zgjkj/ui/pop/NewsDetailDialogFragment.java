/*
 * Builds a comment composer inside a dialog over the host activity, with a text box, a
 * trimmed-length counter, an emoji keyboard that takes turns with the soft keyboard, and a toggle
 * for a forward flag. onCreateView wires all views and listeners, and typing keeps strComment
 * current for clickSendBtn to read. When a news item was passed in, clickSendBtn builds a
 * CommentBean and sendPinglun posts it, reporting the outcome to the caller only through the
 * supplied Handler as message codes. Otherwise weishuoSendPing posts the text against weishuoId
 * and pid. mIsFaceShow records which input panel is showing and is updated by the face button,
 * touches on the input and the back key.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.pelmevo.zgjkj.request.parser.JsonParser;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

public class NewsDetailDialogFragment extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    private View mLayout;
    private View sinaLab;
    private ImageView mFaceSwitchBtn;
    private Button mSendMsgBtn;
    private EditText mChatEditText;
    private List<String> mFaceMapKeys;
    private ViewPager mFaceViewPager;
    private int mCurrentPage = 0;
    private EmojiKeyboard mFaceRoot;

    /**
     * True while the emoji panel is open in place of the soft keyboard; the face button, onTouch
     * and the back-key listener all set it alongside the panel's visibility.
     */
    private boolean mIsFaceShow = false;
    private InputMethodManager mInputMethodManager;
    /**
     * Attributes of the host activity's window, read in onCreate when a context exists and again
     * in onCreateView; the back-key listener reads its softInputMode.
     */
    private WindowManager.LayoutParams mWindowNanagerParams;
    private LinearLayout ll_fabu_weishuo;
    private ImageView iv_fabu_weishuo;
    private View empty;

    public void setWaitingpop(WaitingPop popWait) {
        this.popWait = popWait;
    }

    private View content;
    private Activity mContext;
    private WaitingPop popWait;
    private ImageView mTitleStatusView;
    private TextView mTitleNameView;
    private NewsDetailsBean.NewsDetailsData contentBean;

    public ApplicationData appData;

    public NewsDetailDialogFragment() {

    }

    private Handler mHandler;
    private int pid;//评论的pid;
    /**
     * Target id for weishuoSendPing, set only by the first constructor; it stays 0 when the news
     * constructor is used.
     */
    private int weishuoId;

    /**
     * mContext, mHandler and appData are set only by these two constructors. The no-argument
     * constructor leaves them null, and sendPinglun dereferences mContext and mHandler.
     */
    @SuppressLint("ValidFragment")
    public NewsDetailDialogFragment(Activity context, int weishuoId, Handler mHandler, int pid) {
        mContext = context;
        this.weishuoId = weishuoId;
        this.pid = pid;
        this.mHandler = mHandler;
        this.appData = (ApplicationData) context.getApplication();
    }

    private int lenght = 0;
    /**
     * Maximum trimmed comment length; afterTextChanged resets it to 300 on every edit, so the
     * counter always reads length/300.
     */
    private int fontLimit = 300;

    /**
     * Used for news comments: a non-null contentBean sends clickSendBtn down the sendPinglun path,
     * while pid and weishuoId keep their default 0.
     */
    @SuppressLint("ValidFragment")
    public NewsDetailDialogFragment(Activity context, NewsDetailsBean.NewsDetailsData contentBean, Handler mHandler) {
        this.mContext = context;
        this.contentBean = contentBean;
        this.mHandler = mHandler;
        this.appData = (ApplicationData) context.getApplication();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
        // Guarded because mContext is null with the no-argument constructor; onCreateView reads
        // the same attributes again through getActivity().
        if (this.mContext != null) {
            mWindowNanagerParams = this.mContext.getWindow().getAttributes();
        }
    }

    private void autoFocus() {
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    private TextView tvNum;
    private String strComment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mLayout = inflater.inflate(R.layout.layout_dialog_comment, container);
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        Window win = getDialog().getWindow();
        // A transparent window background means only the inflated layout's own views are drawn.
        Drawable da = new ColorDrawable(Color.TRANSPARENT);
        win.setBackgroundDrawable(da);
        mWindowNanagerParams = getActivity().getWindow().getAttributes();
        empty = mLayout.findViewById(R.id.empty);
        ll_fabu_weishuo = (LinearLayout) mLayout.findViewById(R.id.ll_fabu_weishuo);
        // Flips the icon's tag between 0 and 1 with a matching image. iv_fabu_weishuo is assigned
        // just below, which is fine because clicks only arrive after onCreateView returns.
        ll_fabu_weishuo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ((Integer) iv_fabu_weishuo.getTag() == 0) {
                    iv_fabu_weishuo.setTag(1);
                    iv_fabu_weishuo.setBackgroundResource(R.drawable.icon_pl_yxz);
                } else {
                    iv_fabu_weishuo.setTag(0);
                    iv_fabu_weishuo.setBackgroundResource(R.drawable.icon_pl_wxz);
                }

            }
        });
        iv_fabu_weishuo = (ImageView) mLayout.findViewById(R.id.iv_fabu_weishuo);
        // Starts at 1, so the forward flag is on unless the user taps the row; clickSendBtn copies
        // this tag into setForwardws.
        iv_fabu_weishuo.setTag(1);
        iv_fabu_weishuo.setBackgroundResource(R.drawable.icon_pl_yxz);
        content = mLayout.findViewById(R.id.content);

        tvNum = (TextView) mLayout.findViewById(R.id.layout_pop_pinglun_tvNum);
        sinaLab = mLayout.findViewById(R.id.layout_pop_pinglun_sina_lab);
        mSendMsgBtn = (Button) mLayout.findViewById(R.id.layout_pop_pinglun_btn);
        mFaceSwitchBtn = (ImageView) mLayout.findViewById(R.id.layout_pop_pinglun_face);
        mChatEditText = (EditText) mLayout.findViewById(R.id.layout_pop_pinglun_input);
        mFaceRoot = (EmojiKeyboard) mLayout.findViewById(R.id.face_ll);
        mChatEditText.requestFocus();

        // Emoji picks are inserted into the edit text and the panel's delete button is sent to it
        // as a delete key.
        mFaceRoot.setEventListener(new EmojiKeyboard.EmojiEventListener() {
            @Override
            public void onEmojiSelected(String key) {
                EmojiKeyboard.insertEmoji(mChatEditText,key);
            }

            @Override
            public void onDeleteClick() {
                EmojiKeyboard.sendDeleteKey(mChatEditText);
            }
        });
        mChatEditText.setOnTouchListener(this);
        mChatEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Back is handled. While the emoji panel is open, or the
                // window's soft input mode is STATE_VISIBLE, the panel is hidden and true consumes
                // the key; otherwise false leaves it to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (mWindowNanagerParams.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE || mIsFaceShow) {
                        mFaceRoot.setVisibility(View.GONE);
                        mIsFaceShow = false;
                        return true;
                    }
                }
                return false;
            }
        });

        mChatEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is both what is counted and what is sent, e.g. "  hi " counts
                // as 2.
                strComment = s.toString().trim();
                int length = strComment.length();
                fontLimit = 300;
                tvNum.setText(length + "/" + fontLimit);
                // The warning colour appears only above the limit; exactly 300 characters still
                // counts as allowed.
                if (length > fontLimit) {
                    tvNum.setTextColor(Color.parseColor("#ff3300"));
                } else {
                    tvNum.setTextColor(Color.parseColor("#999999"));
                }
                // Send is enabled only for 1 to 300 trimmed characters, so whitespace-only text
                // trims to empty and keeps it disabled.
                if (strComment.length() > 0 && length <= fontLimit) {
                    mSendMsgBtn.setEnabled(true);
                    mSendMsgBtn.setTextColor(getResources().getColor(R.color.zixun_tab_select));
                    mSendMsgBtn.setBackgroundResource(R.drawable.zixun_weizhunzhu);
                } else {
                    mSendMsgBtn.setEnabled(false);
                    mSendMsgBtn.setTextColor(getResources().getColor(R.color.new_comment_fasong));
                    mSendMsgBtn.setBackgroundResource(R.drawable.wz_xq_fabu);
                }

            }
        });
        // content is registered too but falls into onClick's default branch, so tapping it does
        // nothing, while tapping empty dismisses the dialog.
        empty.setOnClickListener(this);
        content.setOnClickListener(this);
        mFaceSwitchBtn.setOnClickListener(this);
        mSendMsgBtn.setOnClickListener(this);
        return mLayout;

    }

    /**
     * The null check covers calls before onCreateView. Setting "" fires afterTextChanged, which
     * resets the counter to 0/300 and disables send.
     */
    public void clearInput() {
        if (mChatEditText != null) {
            mChatEditText.setText("");
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.empty:
                dismiss();
                break;
            case R.id.layout_pop_pinglun_btn:
                this.clickSendBtn();
                break;
            case R.id.layout_pop_pinglun_face:
                // Opening hides the soft keyboard, waits 80 ms on this thread, then shows the
                // emoji panel; closing hides the panel and asks for the soft keyboard again.
                if (!mIsFaceShow) {

                    mInputMethodManager.hideSoftInputFromWindow(mChatEditText.getWindowToken(), 0);
                    try {
                        Thread.sleep(80);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mFaceRoot.setVisibility(View.VISIBLE);
                    mFaceSwitchBtn.setImageResource(R.drawable.icon_pl_bq_press);
                    mIsFaceShow = true;
                } else {
                    mFaceRoot.setVisibility(View.GONE);
                    mInputMethodManager.showSoftInput(mChatEditText, 0);
                    mFaceSwitchBtn.setImageResource(R.drawable.icon_pl_bq1);
                    mIsFaceShow = false;
                }
                break;
            default:
                break;
        }
    }
    private NewsDetailsBean.Comments[] cmts;

    private NewsDetailsBean.Comments cmt;
    private int floor;

    /**
     * A logged-out user is sent to login with request code 1 and nothing is posted. A null
     * strComment (nothing typed yet) or a whitespace-only one also posts nothing.
     */
    public void clickSendBtn() {
        if (!UserSession.getInstance().isLogined()) {
            QuicklyLoginActivity.startForResult(mContext, 1);
            return;
        }
        if (strComment != null && !strComment.trim().equals("")) {
            // content is set in onCreateView, so after that the branch depends only on whether the
            // news constructor supplied contentBean.
            if (contentBean != null && content != null) {//普通新闻评论
                CommentBean commentBean = new CommentBean();
                // The tag only ever holds 0 or 1 here, so exactly one branch copies it into
                // forwardws.
                if ((Integer) iv_fabu_weishuo.getTag() == 0) {
                    commentBean.setForwardws(0);
                } else if ((Integer) iv_fabu_weishuo.getTag() == 1) {
                    commentBean.setForwardws(1);
                }
                commentBean.setArticleId(contentBean.getNewsid());
                if (cmt != null) {
                    commentBean.setPid(cmt.getId());
                }
                commentBean.setNickName(UserSession.getInstance().getNickname());
                commentBean.setPhotoImg(UserSession.getInstance().getPhoto());
                commentBean.setUserid(UserSession.getInstance().getUserid());
                commentBean.setContent(strComment);
                this.sendPinglun(commentBean);
            } else {
                weishuoSendPing();

            }
        }
    }

    /**
     * Posts strComment against weishuoId; a pid of -1 is sent as an empty string and any other pid
     * as its decimal text. Success goes to the base handler and failure is ignored; this path
     * neither dismisses the dialog nor clears the input.
     */
    private void weishuoSendPing() {
        ApiRequests.postWeishuoComment(getContext(), new ResponseHandler() {


            @Override
            public void setSucces(int flag, Response<BaseBean> responseBeanResponse) {
                super.setSucces(flag, responseBeanResponse);
            }

            @Override
            public void setFaild(int flag, Response<BaseBean> what, int arg) {

            }
        }, String.valueOf(weishuoId), strComment, pid == -1 ? "" : String.valueOf(pid));


    }

    /**
     * Starts the post, then at once dismisses the dialog and clears the input without waiting for
     * the reply; the caller learns the outcome only from messages on mHandler.
     */
    private void sendPinglun(CommentBean bean) {

        com.healthcare.app.request.ApiRequests.postComment(mContext, new ResponseHandler(mContext, mHandler) {
            @Override
            public void setNetError(String msg) {
                // Network errors and reported errors both post what=3 with arg1=0 to the caller's
                // handler.
                Message msg1 = new Message();
                msg1.what = 3;
                msg1.arg1 = 0;
                mHandler.sendMessage(msg1);
            }

            @Override
            public void setError(String error) {
                Message msg = new Message();
                msg.what = 3;
                msg.arg1 = 0;
                mHandler.sendMessage(msg);
            }

            @Override
            public void setData(Message msg) {
                Bundle bundle = msg.getData();
                int i = bundle.getInt("code", -1);
                // A non-zero code, or a missing one read as -1, is forwarded unchanged as what=6.
                if (i != 0) {
                    msg.what = 6;
                    mHandler.sendMessage(msg);
                } else {
                    msg.what = 3;
                    msg.arg1 = 1;
                    NewsDetailsBean.Comments cmt = JsonParser.parseNewsComment(msg.getData().get("datas").toString(), null);
                    // The array is one longer than floor: the first floor entries of cmts are
                    // copied and the parsed new comment goes last. With floor 0 it holds only the
                    // new comment. It is stored under "comment" in the same bundle and sent as
                    // what=3, arg1=1.
                    NewsDetailsBean.Comments[] cmtsT = new NewsDetailsBean.Comments[floor + 1];
                    for (int i1 = 0; i1 < cmtsT.length - 1; i1++) {
                        cmtsT[i1] = cmts[i1];
                    }
                    cmtsT[cmtsT.length - 1] = cmt;
                    bundle.putSerializable("comment", cmtsT);
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void setFaild(int flag, Response<BaseBean> responseBeanResponse, int arg) {


            }


        }, bean);
        // clearInput still works after dismiss because it uses the edit text reference kept from
        // onCreateView.
        dismiss();
        clearInput();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching the input always switches back to the soft keyboard and hides the emoji panel;
        // returning false lets the EditText still handle the touch (focus, cursor).
        if (v.getId() == R.id.layout_pop_pinglun_input) {
            mInputMethodManager.showSoftInput(mChatEditText, 0);
            mFaceSwitchBtn.setImageResource(R.drawable.icon_pl_bq1);
            mFaceRoot.setVisibility(View.GONE);
            mIsFaceShow = false;
        }
        return false;
    }

}
