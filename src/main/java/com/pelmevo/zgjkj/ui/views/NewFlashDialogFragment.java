/*
 * A dialog for writing a comment or a reply. It has a live character counter, an emoji panel that
 * takes turns with the soft keyboard, and a send button. The constructor used picks the target:
 * with contentBean set, clickSendBtn builds a CommentBean for sendPinglun; otherwise
 * weishuoSendPing posts text, weishuoId and pid to the weishuo comment API. Both paths report only
 * through the caller's Handler, using what 3 for a new comment, 4 for a reply and 6 for a failure.
 * isReply can be set by a constructor, by shows() or by isReply(). It picks 3 or 4, and together
 * with datasBean it sets the reply hint and the parent id.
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

public class NewFlashDialogFragment extends DialogFragment implements View.OnClickListener, View.OnTouchListener{

	private View mLayout;
	private Activity mContext;
	private MyEditText layout_pop_pinglun_input;
	private ImageView layout_pop_pinglun_face;
	private TextView layout_pop_pinglun_tvNum;
	private Button layout_pop_pinglun_btn;
	private EmojiKeyboard mFaceRoot;
	private InputMethodManager imm;
	private Handler mHandler;  //回调
	private String strComment;//评论
	/**
	 * True while the emoji panel is visible. Every place that changes it also swaps the face icon,
	 * so the flag and the icon stay in step.
	 */
	private boolean mIsFaceShow = false;
	private int fontLimit = 300;
	/**
	 * Set once the views exist, so shows() only touches the input field after onCreateView has
	 * run.
	 */
	private boolean created = false;
	/**
	 * These are the host activity's window attributes, not the dialog's own. Only the first
	 * back-key listener reads softInputMode from them.
	 */
	private WindowManager.LayoutParams mWindowNanagerParams;
	private NewCommentBean.DatasBean datasBean;
	public ApplicationData appData;
	private boolean isReply = false; // 是否是回复（默认是评论）
	private NewsDetailsBean.NewsDetailsData contentBean;
	private int weishuoId;
	/**
	 * A value of -1 means no parent. weishuoSendPing sends an empty string then, and otherwise the
	 * number as text.
	 */
	private int pid;

	@SuppressLint("ValidFragment")
	public NewFlashDialogFragment() {

	}

	@SuppressLint("ValidFragment")
	public NewFlashDialogFragment(Activity activity,int weishuoId,Handler mHandler,int pid) {
		mContext = activity;
		// Any pid other than -1 makes this a reply. For example, pid 42 gives isReply true and
		// sends "42" as the parent.
		isReply = pid!=-1?true:false;
		this.weishuoId = weishuoId;
		this.pid = pid;
		this.mHandler = mHandler;
		appData = (ApplicationData)activity.getApplication();
	}

	/**
	 * This constructor leaves isReply false. It is the only one that sets contentBean; without
	 * it, clickSendBtn posts to the weishuo comment API instead.
	 */
	@SuppressLint("ValidFragment")
	public NewFlashDialogFragment(Activity mContext, NewsDetailsBean.NewsDetailsData contentBean,
								  Handler mHandler) {
		appData = (ApplicationData) mContext.getApplication();
		this.contentBean = contentBean;
		this.mHandler = mHandler;
		this.mContext=mContext;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
		// Reads the host activity's window attributes, taking the attached activity when no
		// Activity-taking constructor set mContext.
		if (mContext == null) {
			mContext = getActivity();
		}
		mWindowNanagerParams = mContext.getWindow().getAttributes();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mLayout = inflater.inflate(R.layout.layout_dialog_comment, container);
		imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// A fully transparent window background, so only the inflated layout draws.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		layout_pop_pinglun_input = (MyEditText) mLayout.findViewById(R.id.layout_pop_pinglun_input);
		layout_pop_pinglun_face = (ImageView) mLayout.findViewById(R.id.layout_pop_pinglun_face);
		layout_pop_pinglun_tvNum = (TextView) mLayout.findViewById(R.id.layout_pop_pinglun_tvNum);
		layout_pop_pinglun_btn = (Button) mLayout.findViewById(R.id.layout_pop_pinglun_btn);

		LinearLayout ll_fabu_weishuo = mLayout.findViewById(R.id.ll_fabu_weishuo);
		ll_fabu_weishuo.setVisibility(View.INVISIBLE);

		layout_pop_pinglun_input.requestFocus();
		setListener();
		// Set after setListener so that shows() can rely on the views and their listeners being in
		// place.
		created = true;
		if (layout_pop_pinglun_input != null) {
			// The reply hint only appears if shows() ran before the view was created. A later
			// shows() call updates datasBean but not the hint.
			if (isReply) {
				if (datasBean != null) {
					layout_pop_pinglun_input.setText("");
					layout_pop_pinglun_input.setHint("");
					layout_pop_pinglun_input.setHint("回复:" + datasBean.getNickname());
				}
			} else {
				layout_pop_pinglun_input.setText("");
			}
		}
		return mLayout;
	}

	public void setListener() {
		layout_pop_pinglun_face.setOnClickListener(this);
		layout_pop_pinglun_btn.setOnClickListener(this);
		mFaceRoot = mLayout.findViewById(R.id.face_ll);
		mFaceRoot.setEventListener(new EmojiKeyboard.EmojiEventListener() {
			@Override
			public void onEmojiSelected(String symbol) {
				EmojiKeyboard.insertEmoji(layout_pop_pinglun_input, symbol);
			}

			@Override
			public void onDeleteClick() {
				EmojiKeyboard.sendDeleteKey(layout_pop_pinglun_input);
			}
		});
		mLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Lifting a finger above the top of sl_comm_bot closes the dialog. For example,
				// with that top at 600 a release at y 450 dismisses, while one at 700 does not.
				// The listener always returns true, so the layout background consumes every touch.
				int scrollY = mLayout.findViewById(R.id.sl_comm_bot).getTop();
				int eventY = (int) event.getY();
				if(event.getAction()==MotionEvent.ACTION_UP){
					if(eventY<scrollY){
						dismiss();
					}
				}
				return true;
			}
		});
		layout_pop_pinglun_input.setOnTouchListener(this);
		// replaced by the key listener set right below
		layout_pop_pinglun_input.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				//表情已出，隐藏表情后，再按监听返回
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
						&& (mWindowNanagerParams.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
						|| mIsFaceShow)) {
					mFaceRoot.setVisibility(View.GONE);
					layout_pop_pinglun_face.setImageResource(R.drawable.icon_pl_bq1);
					mIsFaceShow = false;
					return true;
				}
				return false;
			}
		});
		// This listener takes over from the one above. The back key closes the emoji panel when it
		// is open, and otherwise dismisses the dialog; either way it consumes the event.
		layout_pop_pinglun_input.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK){
					if (mIsFaceShow) {
						// Both the down and the up events are consumed while the panel is open, so
						// the dialog never sees them. The panel closes only on the up event.
						if (event.getAction() == KeyEvent.ACTION_UP) {
							mFaceRoot.setVisibility(View.GONE);
							layout_pop_pinglun_face.setImageResource(R.drawable.icon_pl_bq1);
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
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only the trimmed length counts, so spaces at the ends are free. For example, 301
				// characters show a red "301/300" and disable the button. An empty or all-blank
				// text also disables it.
				strComment = s.toString().trim();
				int currLength = strComment.length();
				fontLimit = 300;
				layout_pop_pinglun_tvNum.setText(currLength + "/" + fontLimit);
				if(currLength>fontLimit){
					layout_pop_pinglun_tvNum.setTextColor(Color.parseColor("#ff3300"));
				}else{
					layout_pop_pinglun_tvNum.setTextColor(Color.parseColor("#999999"));
				}
				// 设置发送按钮是否可用
				if (strComment.length() > 0&&currLength<=fontLimit) {
					layout_pop_pinglun_btn.setEnabled(true);
					layout_pop_pinglun_btn.setTextColor(getResources().getColor(R.color.zixun_tab_select));
					layout_pop_pinglun_btn.setBackgroundResource(R.drawable.zixun_weizhunzhu);
				} else {
					layout_pop_pinglun_btn.setEnabled(false);
					layout_pop_pinglun_btn.setTextColor(
							getResources().getColor(R.color.new_comment_fasong));
					layout_pop_pinglun_btn.setBackgroundResource(R.drawable.wz_xq_fabu);
				}
			}
		});
	}
	public String replaceBlank(String str) {
		if (str!=null) {
			// Each tab, CR or LF becomes one space, so "a\r\nb" turns into "a  b". A null input
			// returns an empty string.
			Pattern p = Pattern.compile("\t|\r|\n");
			Matcher m = p.matcher(str);
			return m.replaceAll(" ");
		}else{
			return "";
		}
	}
	//点击显示评论框
	public void show1(View v, CommentBean[] commentbean,int type) {
		// Its three parameters are ignored. The method forces comment mode, empties the field and
		// asks the keyboard to show.
		clearInput();
		isReply = false;
		layout_pop_pinglun_input.requestFocus();
		imm.toggleSoftInput(1,InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public void isReply(boolean replay) {
		isReply = replay;
	}
	/**
	 * Only datasBean and isReply change here. The pid parameter is ignored, so the pid field keeps
	 * its value from the constructor.
	 */
	public void shows(View v, NewCommentBean.DatasBean datasBean,int pid) {
		isReply = true;
		this.datasBean = datasBean;
		if (created) {
			layout_pop_pinglun_input.requestFocus();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_pop_pinglun_face:
				// Opening the panel hides the keyboard first. It then blocks the calling thread
				// for 80 ms before it shows the panel.
				if (mIsFaceShow == false) {
					imm.hideSoftInputFromWindow(layout_pop_pinglun_input.getWindowToken(),0);

					try {
						Thread.sleep(80);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					layout_pop_pinglun_face
							.setImageResource(R.drawable.icon_pl_bq_press);
					mFaceRoot.setVisibility(View.VISIBLE);
					mIsFaceShow = true;
				} else {
					mFaceRoot.setVisibility(View.GONE);
					layout_pop_pinglun_face
							.setImageResource(R.drawable.icon_pl_bq1);
					// Closing the panel hands the input back to the soft keyboard.
					imm.showSoftInput(layout_pop_pinglun_input, 0);
					mIsFaceShow = false;
				}
				break;
			case R.id.layout_pop_pinglun_btn:
				// When logged out, this starts the login screen with request code 1. Nothing is
				// sent and the typed text stays.
				if(!UserSession.getInstance().isLogined()){
					QuicklyLoginActivity.startForResult(
							mContext,
							1
					);
				}else{
					clickSendBtn(mHandler);
				}
				break;
			default:
				break;
		}
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touching the field closes the emoji panel and brings the keyboard back. Returning false
		// lets the EditText still handle the touch itself.
		if(v.getId() == R.id.layout_pop_pinglun_input){
			imm.showSoftInput(layout_pop_pinglun_input, 0);
			mFaceRoot.setVisibility(View.GONE);
			layout_pop_pinglun_face.setImageResource(R.drawable.icon_pl_bq1);
			mIsFaceShow = false;
		}
		return false;
	}

	/**
	 * Returns without dismissing when logged out or when the text is empty or blank. Otherwise the
	 * dialog always dismisses and clears; without contentBean the weishuo comment is sent.
	 */
	public void clickSendBtn( Handler mHandler){
		if(!UserSession.getInstance().isLogined()){
			return;
		}else{
			if(strComment!=null){
				if(strComment.trim().equals("")){
					return;
				}
			}else{
				return;
			}
		}
		// contentBean picks the article path. strComment is known to be non-blank at this point.
		if(contentBean!=null&&strComment!=null){
			CommentBean bean = new CommentBean();
			bean.setArticleId(contentBean.getNewsid());
			if(isReply){
				// The parent id is set only when datasBean is present. A reply without it is sent
				// with no pid.
				if (datasBean != null) {
					bean.setPid(datasBean.getId());
				}
				bean.setNickName(UserSession.getInstance().getNickname());
				bean.setPhotoImg(UserSession.getInstance().getPhoto());
				bean.setUserid(UserSession.getInstance().getUserid());
				bean.setContent(strComment);
				sendPinglun(bean,isReply);
			}else{
				bean.setNickName(UserSession.getInstance().getNickname());
				bean.setPhotoImg(UserSession.getInstance().getPhoto());
				bean.setUserid(UserSession.getInstance().getUserid());
				bean.setContent(strComment);
				sendPinglun(bean,isReply);
			}
		}else{
			weishuoSendPing(mHandler);
		}
		// The dialog closes right after the request is queued, before any reply. The result only
		// reaches the caller through mHandler.
		dismiss();
		clearInput();
	}

	private void weishuoSendPing( final Handler mHandler) {
		// 请求评论
		this.mHandler=mHandler;
		com.pelmevo.zgjkj.nohttp.ApiRequests.postWeishuoComment(getContext(),new ResponseHandler(){
			@Override
			public void setSucces(int what, Response<BaseBean> response) {
				super.setSucces(what, response);
				// Only HTTP 200 is handled. For any other status this callback sends no message.
				if(response.getHeaders().getResponseCode()==200){
					BaseBean responseBean=response.get();
					Message msg = new Message();
					msg.obj= responseBean;
					// A body code of 0 means success. Any other code is reported as 6.
					if(responseBean.getCode()==0){
						if(NewFlashDialogFragment.this.isReply){
							msg.what = 4;
						}else{
							msg.what = 3;
						}
						NewFlashDialogFragment.this.mHandler.sendMessage(msg);
					}else{
						msg.what = 6;
						NewFlashDialogFragment.this.mHandler.sendMessage(msg);

					}
				}
			}

			@Override
			public void setFaild(int what, Response<BaseBean> response, int rspCode) {
				Message msg = new Message();
				msg.what = 6;
				NewFlashDialogFragment.this.mHandler.sendMessage(msg);
			}



		}, String.valueOf(weishuoId),strComment,pid==-1?"":String.valueOf(pid));
	}



	private void sendPinglun(CommentBean bean,boolean isReply) {
		// 请求评论
		ApiRequests.postCommentAlt(mContext, new ResponseHandler(mContext,mHandler) {

			@Override
			public void setSucces(int what, Response<BaseBean> response) {
			}

			@Override
			public void setError(String message) {
				Message msg = new Message();
				msg.what = 6;
				NewFlashDialogFragment.this.mHandler.sendMessage(msg);
			}

			@Override
			public void setNetError(String message) {
				Message msg = new Message();
				msg.what = 6;
				NewFlashDialogFragment.this.mHandler.sendMessage(msg);
			}

			@Override
			public void setData(Message msg) {
				Bundle dataBundle = msg.getData();
				// A missing "code" defaults to -1, so it counts as a failure (what 6).
				int code = dataBundle.getInt("code", -1);
				if (code != 0) {
					msg.what = 6;
					NewFlashDialogFragment.this.mHandler.sendMessage(msg);
				} else {
					// This is the isReply parameter, fixed when sendPinglun was called, not the
					// field.
					if (isReply) {
						msg.what = 4;
					} else {
						msg.what = 3;
					}
					NewFlashDialogFragment.this.mHandler.sendMessage(msg);
				}
			}

			@Override
			public void setFaild(int what, Response<BaseBean> response, int rspCode) {

			}
		}, bean);
	}

	//清空输入的文字
	public void clearInput() {
		// The views are null before onCreateView, so calling this earlier does nothing.
		if(layout_pop_pinglun_input!=null){
			layout_pop_pinglun_input.setHint("");
			layout_pop_pinglun_input.setText("");
		}
	}
	public void setWaitingpop(WaitingPop waitingPop) {
	}


}
