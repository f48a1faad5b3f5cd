/*
 * Starts one server request per operation. Each method creates a RequestTask from a fixed numeric
 * id and an HTTP method. It sets a RequestDataHandler, which wraps the caller's Context and
 * ResponseListener, as the task's listener, sets a body when the operation has one, and calls
 * start. Every method returns void, so results reach the caller only through that listener, and
 * the class holds no fields. GET bodies are key=value pairs joined by &. POST bodies come from
 * CommentBean.getJson, a JSONObject built here, the caller's own string, or, in verifyPassword, a
 * key=value string. The two follow methods also report an analytics event after starting, labeled
 * with a file name found by walking the current thread's stack.
 */
package com.healthcare.app.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.pelmevo.zgjkj.beans.CommentBean;
import com.pelmevo.zgjkj.utils.EventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求集合
 */
public class ApiRequests {

	//上传评论
	public static void postComment(Context context,ResponseListener listener,CommentBean bean){
		// Logs the same getJson text that is then sent as the body; resendComment uses the same id
		// 86 and body but skips this log.
		Log.i("json", bean.getJson());
		RequestTask task = new RequestTask(86, "POST");
		task.setListener(new RequestDataHandler(context, listener)); 
		task.setBody(bean.getJson());
		task.start();
	}
	
	//发送评论回复
	public static void postCommentReply(Context context, ResponseListener listener, CommentBean bean) {
		Log.i("json", bean.getJson());
		RequestTask task = new RequestTask(122, "POST");
		task.setListener(new RequestDataHandler(context, listener)); 
		task.setBody(bean.getJson());
		task.start();
	}
	
	public static void sendSmsCode(Context context, ResponseListener listener, String mobile, String smsNo, String areaCode) {
		RequestTask task = new RequestTask(45, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		String data = "mobile=" + mobile + "&smsno=" + smsNo;
		// TextUtils.isEmpty treats null and "" alike, so either leaves areaCode out: mobile 100,
		// smsNo 7 and areaCode null give mobile=100&smsno=7.
		if (!TextUtils.isEmpty(areaCode)) {
			data += "&areaCode=" + areaCode;
		}
		task.setBody(data);
		task.start();
	}

	/**
	 * Sends a follow or unfollow request, then reports an analytics event tagged with the source
	 * file of whatever called rela3_follow.
	 */
	public static void followUser(Context context, ResponseListener listener, String followid, int flag) {
		RequestTask task = new RequestTask(17, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("followid=" + followid + "&flag=" + flag);
		// The request starts before the reporting block, so an exception there, caught below,
		// cannot stop the request.
		task.start();
		
		try {
	        StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
	        int indx = -1;
	        // Scans from the innermost frame for a method named rela3_follow; frame i + 1 is its
	        // caller, whose file name becomes part of the event label.
	        for (int i=0;i<traceElements.length;i++) {
	            if(traceElements[i].getMethodName().compareTo("rela3_follow")==0) {
	                indx = i + 1;
	                break;
	            }
	        }
	        // If no rela3_follow frame exists, indx stays -1, this access throws, the catch prints
	        // it and no event is sent.
	        String fromClass = traceElements[indx].getFileName();
	        // Only flag 1 gives the 关注 prefix; 0 or any other value reports 取消关注, e.g. flag 1
	        // called from Foo.java gives 关注Foo.java.
	        if (flag==1) {
				EventReporter.reportEvent(context, EventReporter.EventNames.followHealthIdClick, "关注" + fromClass);	
	        } else {
				EventReporter.reportEvent(context, EventReporter.EventNames.followHealthIdClick, "取消关注" + fromClass);	
	        }
		}catch (Exception e){
	        e.printStackTrace();
	    }
		return;
	}
	
	/**
	 * Uses the same request id 17 and reporting steps as followUser, adds getNext=1 and memcards
	 * to the body, and matches frames named rela3_follow2.
	 */
	public static void followUserWithMemcards(Context context, ResponseListener listener, String followid, int flag,String memcards) {
		RequestTask task = new RequestTask(17, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("followid=" + followid + "&flag=" + flag + "&getNext=1&memcards="+memcards);
		task.start();
		try {
	        StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
	        int indx = -1;
	        for (int i=0;i<traceElements.length;i++) {
	            if(traceElements[i].getMethodName().compareTo("rela3_follow2")==0) {
	                indx = i + 1;
	                break;
	            }
	        }
	        String fromClass = traceElements[indx].getFileName();
	        if (flag==1) {
				EventReporter.reportEvent(context, EventReporter.EventNames.followHealthIdClick, "关注" + fromClass);	
	        } else {
				EventReporter.reportEvent(context, EventReporter.EventNames.followHealthIdClick, "取消关注" + fromClass);	
	        }
		}catch (Exception e){
	        e.printStackTrace();
	    }
		return;
	}
	
	public static void changePassword(Context context, ResponseListener listener, String oldpsw, String newpsw) {
		RequestTask task = new RequestTask(48, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		// Uri.encode escapes reserved characters, so a password holding & or = stays a single
		// parameter value.
		task.setBody("oldpsw=" + Uri.encode(oldpsw) + "&newpsw=" + Uri.encode(newpsw));
		task.start();
	}
	
	public static void loadMemcardItems(Context context, ResponseListener listener, String memcard, long lastItemTime) {
		RequestTask task = new RequestTask(12, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		// Example: memcard A and lastItemTime 0 give memcard=A&last_item_time=0.
		task.setBody("memcard=" + memcard + "&last_item_time=" + lastItemTime);
		task.start();
	}
	
	public static void loadItems(Context context, ResponseListener listener, long lastItemTime) {
		RequestTask task = new RequestTask(19, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("last_item_time="+lastItemTime);
		task.start();
	}
	
	public static void moveToMemcard(Context context, ResponseListener listener, String tomemcard, long lastItemTime) {
		RequestTask task = new RequestTask(51, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("tomemcard=" + tomemcard + "&last_item_time=" + lastItemTime);
		task.start();
	}

	public static void loadComment(Context context, ResponseListener listener, Integer commid) {
		RequestTask task = new RequestTask(53, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("commid=" + commid);
		task.start();
	}

	public static void loadCommentReplies(Context context, ResponseListener listener, Integer commid) {
		// loadComment, loadCommentReplies and loadCommentLikes send the same commid body under ids
		// 53, 123 and 120; a null commid is sent as commid=null.
		RequestTask task = new RequestTask(123, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("commid=" + commid);
		task.start();
	}

	public static void loadCommentLikes(Context context, ResponseListener listener, Integer commid) {
		RequestTask task = new RequestTask(120, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("commid=" + commid);
		task.start();
	}

	public static void fetchAppConfig(Context context, ResponseListener listener) {
		RequestTask task = new RequestTask(24, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		// Takes no caller input: the body is always code=zgjkj&clienttype=1.
		task.setBody("code=" + "zgjkj" + "&clienttype=1");
		task.start();
	}
	
	public static void moveItemToMemcard(Context context, ResponseListener listener, String tomemcard, Integer id) {
		RequestTask task = new RequestTask(55, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("tomemcard=" + tomemcard + "&id=" + id);
		task.start();
	}
	
	/**
	 * Sends the same body as moveItemToMemcard; only the request id differs, 56 instead of 55.
	 */
	public static void moveItemToMemcardAlt(Context context, ResponseListener listener, String tomemcard, Integer id) {
		RequestTask task = new RequestTask(56, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("tomemcard=" + tomemcard + "&id=" + id);
		task.start();
	}

	public static void submitForm(Context context, ResponseListener listener, String body) {
		RequestTask task = new RequestTask(59, "POST");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody(body);
		task.start();		
	}
	
	public static void loadById(Context context, ResponseListener listener, String id) {
		RequestTask task = new RequestTask(64, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("id=" + id);
		task.start();
	}

	public static void loadLabelList(Context context, ResponseListener listener, int labelid, int page, long pushTime) {
		RequestTask task = new RequestTask(67, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		// Parameters go in the order page, pushtime, labelid; loadLabelListAlt builds the same
		// string for id 107.
		task.setBody("page=" + page + "&pushtime=" + pushTime + "&labelid=" + labelid);
		task.start();
	}
	
	public static void loadLabelListAlt(Context context, ResponseListener listener, int labelid, int page, long pushTime) {
		RequestTask task = new RequestTask(107, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("page=" + page + "&pushtime=" + pushTime + "&labelid=" + labelid);
		task.start();
	}
	
	public static void loadDocFile(Context context, ResponseListener listener, int docid, int ctype, int filetype) {
		RequestTask task = new RequestTask(68, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("docid=" + docid + "&ctype=" + ctype + "&filetype=" + filetype);
		task.start();
	}
	
	public static void loadBalance(Context context, ResponseListener listener, int page) {
		RequestTask task = new RequestTask(77, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		// flag=balance is fixed; loadWithdrawalInfo uses the same id 77 but sends no body.
		task.setBody("page=" + page + "&flag=balance");
		task.start();
	}

	public static void login(Context context, ResponseListener listener, String username, String password) {
		RequestTask t = new RequestTask(78, "POST");
		t.setListener(new RequestDataHandler(context, listener));
		// Android's JSONObject.put with a null value removes the key instead of storing null, so a
		// null password yields a body without pass.
		JSONObject data = new JSONObject();
		try {
			data.put("mobile", username);
			data.put("pass",password);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String body = data.toString();
		t.setBody(body);
		t.start();
	}

	public static void updatePassword(Context context, ResponseListener listener, String oldpass, String newpass) {
		RequestTask t = new RequestTask(79, "POST");
		t.setListener(new RequestDataHandler(context, listener));
		JSONObject data = new JSONObject();
		try {
			data.put("oldpass",oldpass);
			data.put("newpass", newpass);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String body = data.toString();
		t.setBody(body);
		t.start();
	}
	

	/**
	 * Sends no body; the request is identified by id 80 alone.
	 */
	public static void fetchUserInfo(Context context, ResponseListener listener) {
		RequestTask t = new RequestTask(80, "GET");
		t.setListener(new RequestDataHandler(context, listener));
		t.start();
	}
	

	public static void loginThirdParty(Context context, ResponseListener listener, String flag, String openId, String nickName, String avatarUrl) {
		RequestTask t = new RequestTask(81, "POST");
		t.setListener(new RequestDataHandler(context, listener));
		JSONObject data = new JSONObject();
		try {
			// The JSON keys differ from the parameter names: openId goes out as openid, nickName
			// as nickname and avatarUrl as headimg.
			data.put("flag", flag);
			data.put("openid",openId);
			data.put("nickname", nickName);
			data.put("headimg", avatarUrl);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String body = data.toString();
		t.setBody(body);
		t.start();
	}

	public static void withdrawCash(Context context, ResponseListener listener, String password, double alertMoney) {
		RequestTask t = new RequestTask(82, "POST");
		t.setListener(new RequestDataHandler(context, listener));
		JSONObject data = new JSONObject();
		try {
			data.put("password", password);
			// A NaN or infinite alertMoney makes put throw JSONException; it is printed, and the
			// body goes out holding only password.
			data.put("cash", alertMoney);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String body = data.toString();
		t.setBody(body);
		t.start();
	}

	public static void searchNews(Context context, ResponseListener listener, String keyword, int page, long pushTime, int styleType, String type, long searchNetUploadTime) {
		RequestTask t = new RequestTask(83, "POST");
		RequestDataHandler requestDataHandler = new RequestDataHandler(context, listener);
		// The handler is built separately so that searchNetUploadTime can be set on it before
		// setListener attaches it.
		requestDataHandler.setSearchNetUploadTime(searchNetUploadTime);
		t.setListener(requestDataHandler);
		JSONObject data = new JSONObject();
		try {
			data.put("keyword", keyword);
			data.put("page",page);
			data.put("pushtime", pushTime);
			data.put("type", styleType);
			// An order key is added only when styleType is 0: type 综合 maps to relation, 时间 maps to
			// time, and any other text adds none. In that case type must be non-null, because the
			// JSONException handler does not catch a NullPointerException, so the task would not
			// start.
			if (styleType==0){
				if (type.equals("综合")){
					data.put("order","relation");
				}else if (type.equals("时间")){
					data.put("order","time");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String body = data.toString();
		t.setBody(body);
		t.start();
	}


	public static void loadNewsComments(Context context, ResponseListener listener, int classId, long pushTime, int page) {
		RequestTask task = new RequestTask(85, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		// classId is sent under the key newsId; e.g. classId 9, page 1 and pushTime 0 give
		// newsId=9&page=1&pushtime=0.
		task.setBody("newsId=" + classId + "&page=" + page + "&pushtime=" + pushTime);
		task.start();
	}

	public static void loadNewsCommentsAlt(Context context, ResponseListener listener, int classId, long pushTime, int page) {
		// Builds the same body as loadNewsComments and loadNewsReplies; the three differ only in
		// request id, 85, 121 and 118.
		RequestTask task = new RequestTask(121, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("newsId=" + classId + "&page=" + page + "&pushtime=" + pushTime);
		task.start();

	}

	public static void loadNewsReplies(Context context, ResponseListener listener, int classId, long pushTime, int page) {
		RequestTask task = new RequestTask(118, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("newsId=" + classId + "&page=" + page + "&pushtime=" + pushTime);
		task.start();
	}

	public static void resendComment(Context context, ResponseListener listener, CommentBean bean) {
		// Same id and body as postComment, without the log line.
		RequestTask task = new RequestTask(86, "POST");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody(bean.getJson());
		task.start();
	}

	public static void postCommentAlt(Context context, ResponseListener listener, CommentBean bean) {
		// Same body as postComment, sent under id 119.
		RequestTask task = new RequestTask(119, "POST");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody(bean.getJson());
		task.start();
	}

	public static void verifyPassword(Context context, ResponseListener listener, String psw) {
		RequestTask task = new RequestTask(87, "POST");
		task.setListener(new RequestDataHandler(context, listener));
		// Although the request is a POST, the body is a key=value string rather than JSON, with
		// the password escaped by Uri.encode.
		task.setBody("psw=" + Uri.encode(psw));
		task.start();
	}

	public static void verifySms(Context context, ResponseListener listener, String mobile, String smsNo, String areaCode) {
		RequestTask task = new RequestTask(88, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		// Unlike sendSmsCode, areaCode is always appended, so a null areaCode becomes the text
		// areaCode=null.
		task.setBody("mobile=" + mobile + "&smsno=" + smsNo + "&areaCode=" + areaCode);
		task.start();
	}

	
	
	public static void loadClassifiedList(Context context, ResponseListener listener, String classification, String order, long pushTime, int page) {
		RequestTask task = new RequestTask(89, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		// Example: classification news, order time, pushTime 0 and page 2 give
		// classification=news&order=time&pushtime=0&page=2; loadClassifiedListAlt sends the same
		// string with id 90.
		task.setBody("classification=" + classification + "&order=" + order + "&pushtime=" + pushTime + "&page=" + page);
		task.start();
	}	
	public static void loadClassifiedListAlt(Context context, ResponseListener listener, String classification, String order, long pushTime, int page) {
		RequestTask task = new RequestTask(90, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("classification=" + classification + "&order=" + order + "&pushtime=" + pushTime + "&page=" + page);
		task.start();
	}

	public static void loadType(Context context, ResponseListener listener, int type) {
		RequestTask task = new RequestTask(95, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.setBody("type=" + type);
		task.start();
	}

	// 收藏 (flag as the caller gives it); the periodical collection reply comes as what 96
	public static void collect(Context context, ResponseListener listener, int id, int flag, int type) {
		RequestTask task = new RequestTask(99, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		// All three ints are sent unchanged, e.g. id 5, flag 1 and type 2 give id=5&flag=1&type=2.
		task.setBody("id=" + id + "&flag=" + flag + "&type=" + type);
		task.start();
	}

	// 提现金额
	public static void loadWithdrawalInfo(Context context, ResponseListener listener) {
		// Shares id 77 with loadBalance but sends no body, so the request carries neither page nor
		// flag=balance.
		RequestTask task = new RequestTask(77, "GET");
		task.setListener(new RequestDataHandler(context, listener));
		task.start();
	}
}
