/*
 * Turns raw JSON response bodies, each tagged with a numeric request code, into Android Message
 * objects and hands them to a ResponseListener. showMessage is the entry point for responses: it
 * logs the body, picks a parser by code (mostly ResponseParser, sometimes org.json or Gson
 * directly), waits, then delivers the message through setResponceData or setLocalData. handleError
 * forwards failures as network or general errors. Inside showMessage, parsing or delivery failures
 * go to setError, and setFinished(true) follows whether the call succeeded or not. The firstCall
 * and searchNetUploadTime fields keep state between calls on the same instance.
 */
package com.healthcare.app.request;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.beans.MyDocCollBean;
import com.pelmevo.zgjkj.beans.MyLibraryBean;
import com.pelmevo.zgjkj.beans.RelatedReadingBean;
import com.pelmevo.zgjkj.request.parser.ResponseParser;
import com.pelmevo.zgjkj.utils.Logger;

import org.json.JSONObject;

/**
 * Each instance holds one listener, so every response and error fed to that instance reaches the
 * same receiver.
 */
public class RequestDataHandler implements RequestView{
	/**
	 * Passed to the parsers that take a Context (codes 26, 44, 33, 12, 8, 49, 7, 102) and returned
	 * by getContext, which code 59 uses.
	 */
	private Context context;
    /**
     * May be null: the catch, finally and handleError paths check for null, but delivery inside
     * the try calls it directly, so a null listener there throws and lands in the catch block.
     */
    private ResponseListener callback;
	/**
	 * Stays false until the first delivery of a code other than 17; from then on every such
	 * delivery waits one extra second.
	 */
	private boolean firstCall = false;
	/**
	 * Read only for code 83, where it is copied into the bundle; it keeps its last set value, or 0
	 * if never set, so it must be set before that response is handled.
	 */
	private long searchNetUploadTime = 0;
	public RequestDataHandler(Context context,ResponseListener callback) {
		this.context = context;
		this.callback = callback;
	}
    public void setSearchNetUploadTime(long searchNetUploadTime){
    	this.searchNetUploadTime = searchNetUploadTime;
    }
	/**
	 * datasE is the raw response body, errorCode selects how it is parsed and which what value the
	 * message carries, and isCropData chooses which listener method receives it.
	 */
	@Override
	public void showMessage(String datasE,int errorCode,boolean isCropData) {
		Message msg = null;
		try{
			// Message.obtain reuses a pooled Message when one is free instead of always
			// allocating.
			msg = Message.obtain(); 
    		// Only codes 70, 71 and 106 use this Gson instance.
    		Gson gson = new Gson();
			// Stays null for any code the switch does not list.
			Bundle datas = null;
			// Each case logs the body under its own tag, sets msg.what and builds the bundle.
			// msg.what usually equals the code, but 16 maps to 15, 48 to 32, 56 to 55, 75 to 23,
			// 99 and 103 to 96, and 106 to 71, so receivers keyed on what cannot tell those
			// requests apart by what alone.
			switch (errorCode) {
			case 64://获取验证码
				Logger.logErrorTagged("HEALTHCARE_GETCODE2", datasE);
				msg.what = 64;
				datas = ResponseParser.parseMessageInfo(datasE);
				break;	
			case 45://获取验证码
				Logger.logErrorTagged("HEALTHCARE_VALISMS", datasE);
				msg.what = 45;
				datas = ResponseParser.parseToken(datasE);
				break;	
			case 26://登陆
				Logger.logErrorTagged("HEALTHCARE_LOGIN", datasE);
				msg.what = 26;
				datas = ResponseParser.parseMemberToken(context,datasE);
				break;	
			case 44://第三方登陆绑定手机
				Logger.logErrorTagged("HEALTHCARE_BINDING", datasE);
				msg.what = 44;
				datas = ResponseParser.parseMemberTokenAlias(context,datasE);
				break;	
			case 33://登陆后同步信息
				Logger.logErrorTagged("HEALTHCARE_SYNSINFO", datasE);
				msg.what = 33;
				datas = ResponseParser.parseUserInfo(context,datasE);
				break;	
			case 25://上传短信
				Logger.logErrorTagged("HEALTHCARE_SMSNUMBER", datasE);
				msg.what = 25;
				datas = ResponseParser.parseSmsNumber(datasE);
				break;	
			case 15://关注用户
			// Codes 15 and 16 share one branch and both report what 15.
			case 16:
				Logger.logErrorTagged("HEALTHCARE_FUNS_FOCUS", datasE);
				msg.what = 15;
				datas = ResponseParser.parseAuthorLatestTime(datasE);
				break;	
			case 17://关注用户点击下一个
				Logger.logErrorTagged("HEALTHCARE_FOCUSADD", datasE);
				// Logs milliseconds since the stored "datastart" value; with start 1000 and now
				// 4000 it logs "3000", and with nothing stored the default 0 makes it log the
				// current epoch time.
				long starttime = ApplicationData.instance.sharedPrefs.getLong("datastart", 0L);
				String data = (System.currentTimeMillis() -  starttime)+"";
				Logger.logErrorTagged("data1",data);
				msg.what = 17;
				datas = ResponseParser.parseNextUser(datasE);
				break;	
			case 10://收藏文章
				Logger.logErrorTagged("HEALTHCARE_COLLECT", datasE);
				msg.what = 10;
				datas = ResponseParser.parseBaseOnlyE(datasE);
				break;	
			case 11://用户点赞接口
				Logger.logErrorTagged("HEALTHCARE_SUPPORT", datasE);
				msg.what = 11;
				datas = ResponseParser.parseBaseOnlyE(datasE);
				break;	
			case 12://同步收藏文章
				Logger.logErrorTagged("HEALTHCARE_COLLECTSYNC", datasE);
				msg.what = 12;
				datas = ResponseParser.parseActivityListWithContext(context,datasE);
				break;	
			case 18://我的档案
				Logger.logErrorTagged("HEALTHCARE_MYARCHIVES", datasE);
				msg.what = 18;
				datas = ResponseParser.parseNewsList(datasE);
				break;	
			case 19://消息聊天列表
				Logger.logErrorTagged("HEALTHCARE_CONVERSATIONS", datasE);
				msg.what = 19;
				datas = ResponseParser.parseMsgList(datasE);
				break;	
			case 20:
				Logger.logErrorTagged("HEALTHCARE_CHAT", datasE);
				msg.what = 20;
				datas = ResponseParser.parseDatasList(datasE);
				break;	
			case 23://搜索
				Logger.logErrorTagged("HEALTHCARE_SEARCH", datasE);
				msg.what = 23;
				datas = ResponseParser.parseDatasE(datasE);
				break;	
			case 24://检查升级
				Logger.logErrorTagged("HEALTHCARE_UPGRADE", datasE);
				msg.what = 24;
				datas = ResponseParser.parseDatasFromC(datasE);
				break;	
			case 40://专题
				Logger.logErrorTagged("HEALTHCARE_ZT", datasE);
				msg.what = 40;
				datas = ResponseParser.parseZtList(datasE);
				break;	
			case 8://获取上下文的广告页
				Logger.logErrorTagged("HEALTHCARE_GETAD", datasE);
				msg.what = 8;
				datas = ResponseParser.parseActionWithContext(context, datasE);
				break;	
			case 21://我的评论
				Logger.logErrorTagged("HEALTHCARE_MYCOMMENT", datasE);
				msg.what = 21;
				datas = ResponseParser.parseCommentNewsList(datasE);
				break;	
			case 22://对我的评论
				Logger.logErrorTagged("HEALTHCARE_COMMENTME", datasE);
				msg.what = 22;
				datas = ResponseParser.parseCommentNewsList(datasE);
				break;	
			case 57://我的约稿
				Logger.logErrorTagged("HEALTHCARE_MYDEMANDS", datasE);
				msg.what = 57;
				datas = ResponseParser.parseDemandList(datasE);
				break;	
			case 47://获取我的通知
				Logger.logErrorTagged("HEALTHCARE_GETNOTIC", datasE);
				msg.what = 47;
				datas = ResponseParser.parseRecordCount(datasE);
				break;	
			case 51:
				Logger.logErrorTagged("HEALTHCARE_CHATMSG", datasE);
				msg.what = 51;
				datas = ResponseParser.parseMsgListWithFrom(datasE);
				break;	
			case 31://保存个人信息
				Logger.logErrorTagged("HEALTHCARE_UPDATEINFO", datasE);
				msg.what = 31;
				datas = ResponseParser.parseBaseOnlyF(datasE);
				break;	
			case 32://忘记密码重置
			// Code 48 falls through to the same handling as 32 and is reported as what 32.
			case 48:
				Logger.logErrorTagged("HEALTHCARE_RESETPSW", datasE);
				msg.what = 32;
				datas = ResponseParser.parseTokenOnly(datasE);
				break;	
			case 46:
				Logger.logErrorTagged("HEALTHCARE_OPSW", datasE);
				msg.what = 46;
				datas = ResponseParser.parseBaseOnlyI(datasE);
				break;	
			case 53://删除评论
				Logger.logErrorTagged("HEALTHCARE_COMMDEL", datasE);
				msg.what = 53;
				datas = ResponseParser.parseBaseOnlyJa(datasE);
				break;	
			case 54://反馈记录
				Logger.logErrorTagged("HEALTHCARE_CENTER", datasE);
				msg.what = 54;
				datas = ResponseParser.parseBaseOnlyZ(datasE);
				break;	
			case 55:
			// Codes 55 and 56 share one branch and both report what 55.
			case 56:
				Logger.logErrorTagged("HEALTHCARE_DELETELETTER", datasE);
				msg.what = 55;
				datas = ResponseParser.parseBaseOnlyII(datasE);
				break;	
			case 60://个人信息
				Logger.logErrorTagged("HEALTHCARE_PERSONAL", datasE);
				msg.what = 60;
				datas = ResponseParser.parseDatasFromB(datasE);
				break;	
			case 62://个人信息编辑
				Logger.logErrorTagged("HEALTHCARE_PERSONALEDIT", datasE);
				msg.what = 62;
				datas = ResponseParser.parseBaseOnlyJ(datasE);
				break;	
			case 61://组织信息
				Logger.logErrorTagged("HEALTHCARE_ORG", datasE);
				msg.what = 61;
				datas = ResponseParser.parseBaseOnlyK(datasE);
				break;	
			case 63://组织信息编辑
				Logger.logErrorTagged("HEALTHCARE_ORGEDIT", datasE);
				msg.what = 63;
				datas = ResponseParser.parseBaseOnlyC(datasE);
				break;	
			case 49://约稿
				Logger.logErrorTagged("HEALTHCARE_DEMANDS", datasE);
				msg.what = 49;
				datas = ResponseParser.parseDemandCategories(context,datasE);
				break;	
			case 50://约稿详情
				Logger.logErrorTagged("HEALTHCARE_DEMAND", datasE);
				msg.what = 50;
				datas = ResponseParser.parseAuthorDatas(datasE);
				break;	
			case 41://获取反馈
				Logger.logErrorTagged("HEALTHCARE_FEEDBACK", datasE);
				msg.what = 41;
				datas = ResponseParser.parseBaseOnlyH(datasE);
				break;	
			case 59://系统消息
				Logger.logErrorTagged("HEALTHCARE_GETNOTIS", datasE);
				msg.what = 59;
				// getContext returns the same context field the other context-taking parsers
				// receive.
				datas = ResponseParser.parseDatasWithContext(datasE,getContext());
				break;	
			case 43:
				Logger.logErrorTagged("HEALTHCARE_GETZMTLIST", datasE);
				msg.what = 43;
				datas = ResponseParser.parseZmtNewsList(datasE);
				break;
			case 7: //活动
				Logger.logErrorTagged("HEALTHCARE_DISCOVERLIST", datasE);
				msg.what = 7;
				datas = ResponseParser.parseActivities(context,datasE);
				break;	
			case 4://文章同步
				Logger.logErrorTagged("HEALTHCARE_GET", datasE);
				msg.what = 4;
				datas = ResponseParser.parseNewsRecommendPair(datasE);
				break;	
			case 5://文章同步
				Logger.logErrorTagged("HEALTHCARE_GETBYZMT", datasE);
				msg.what = 5;
				datas = ResponseParser.parseNewsWithRecommendK(datasE);
				break;	
			case 3://首页顶部
				Logger.logErrorTagged("HEALTHCARE_TOP", datasE);
				msg.what = 3;
				datas = ResponseParser.parseNewsWithRecommend(datasE);
				break;
			case 65://首页顶部
				Logger.logErrorTagged("HEALTHCARE_TOP", datasE);
				msg.what = 65;
				datas = ResponseParser.parseNewsWithEmptyRecommend(datasE);
				break;		
			case 66://分享库标签
				Logger.logErrorTagged("HEALTHCARE_SHAREKU_LABELLIST", datasE);
				msg.what = 66;
				datas = ResponseParser.parseWkzqAndZhuanqu(datasE);
				break;			
			case 67://分享库子标签
				Logger.logErrorTagged("HEALTHCARE_SHAREKU_LABELDOC", datasE);
				msg.what = 67;
				datas = ResponseParser.parseBase(datasE);
				// A String is Serializable, so the raw body is stored under "datas" as in the
				// putString cases, only through putSerializable.
				datas.putSerializable("datas",datasE);;
				break;			
			case 69://分享库文章详情
				Logger.logErrorTagged("HEALTHCARE_SHAREKU_DETAilS", datasE);
				msg.what = 69;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);
				break;			
			// This branch builds its bundle directly from the JSON response.
			case 68://分享库文章收藏
				Logger.logErrorTagged("HEALTHCARE_SHAREKU_COLLECTION", datasE);
				msg.what = 68;
				// A malformed body makes this constructor throw JSONException, which skips
				// delivery and goes to the catch block.
				JSONObject reader = new JSONObject(datasE);
				// code and errorMsg are required: getInt and getString throw when the key is
				// absent, sending the call to setError.
				int code = reader.getInt("code");
				String errorMsg = reader.getString("errorMsg");
				datas = new Bundle();
				// scoreChange is optional and is stored under the key "iscoreChange", so receivers
				// must read that name, not "scoreChange".
				if (reader.has("scoreChange")) {
					datas.putInt("iscoreChange", reader.getInt("scoreChange"));
				}

				if (reader.has("scoreTitle")) {
					datas.putString("scoreTitle", reader.getString("scoreTitle"));
				}

				// UIType is copied only when present; receivers reading it from a bundle without
				// it get Bundle's default.
				if (reader.has("UIType")) {
					datas.putInt("UIType", reader.getInt("UIType"));
				}

				datas.putInt("code",code);
				datas.putString("errorMsg",errorMsg);	
				break;			
			case 70://分享库相关推荐
				Logger.logErrorTagged("HEALTHCARE_SHAREKU_RELATED_READING", datasE);
				msg.what = 70;
				datas = ResponseParser.parseBase(datasE);
				// Gson maps the whole body onto RelatedReadingBean; putSerializable accepts it
				// because the bean type is Serializable, and toString on a String returns the same
				// text.
				datas.putSerializable("datas",gson.fromJson(datasE.toString(),RelatedReadingBean.class));;
				break;			
			case 76://知识充值/支付接口
				Logger.logErrorTagged("HEALTHCARE_NEWS_PAY", datasE);
				msg.what = 76;
				// Keeps whatever parseBase extracts and adds the full body under "datas" so the
				// receiver can parse the details itself; many cases below follow this same
				// pattern.
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 118://快讯列表
				Logger.logErrorTagged("HTALTHCARE_FLASH_LIST", datasE);
				msg.what = 118;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 120://删除快讯评论
				Logger.logErrorTagged("HEALTHCARE_FLASH_COMMDEL", datasE);
				msg.what = 120;
				// Codes 53, 120, 123 and 125 all go through parseBaseOnlyJa and differ only in tag
				// and what.
				datas = ResponseParser.parseBaseOnlyJa(datasE);
				break;			
			case 123://大学删除评论
				Logger.logErrorTagged("HEALTHCARE_COLLEGE_COMMDEL", datasE);
				msg.what = 123;
				datas = ResponseParser.parseBaseOnlyJa(datasE);
				break;			
			case 125://同城删除评论
				Logger.logErrorTagged("HEALTHCARE_TCVIDEO_COMMDEL", datasE);
				msg.what = 125;
				datas = ResponseParser.parseBaseOnlyJa(datasE);
				break;			
			case 119://发表快讯评论
				Logger.logErrorTagged("HEALTHCARE_FLASH_COMMENTPUB", datasE);
				msg.what = 119;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 121://大学
				Logger.logErrorTagged("HTALTHCARE_COLLEGE_COMMENT_LIST", datasE);
				msg.what = 121;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 122:
				Logger.logErrorTagged("HEALTHCARE_COLLEGE_COMMENTPUB", datasE);
				msg.what = 122;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 124://同城
				Logger.logErrorTagged("HTALTHCARE_TCVIDEO_COMMENT_LIST", datasE);
				msg.what = 124;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 126:
				Logger.logErrorTagged("HEALTHCARE_TCVIDEO_COMMENTPUB", datasE);
				msg.what = 126;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 77://提现金额
				Logger.logErrorTagged("HTALTHCARE_BALANCE", datasE);
				msg.what = 77;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 78://设置支付密码
				Logger.logErrorTagged("HTALTHCARE_PAY_PASSWORD", datasE);
				msg.what = 78;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 79://重置支付密码
				Logger.logErrorTagged("HTALTHCARE_CHANGEPAY_PASSWORD", datasE);
				msg.what = 79;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 80://提现支付接口
				Logger.logErrorTagged("HTALTHCARE_CASHINFO", datasE);
				msg.what = 80;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 81://开户提交
				Logger.logErrorTagged("HTALTHCARE_WX_BINDING", datasE);
				msg.what = 81;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 73://充值
				Logger.logErrorTagged("HEALTHCARE_SHOP", datasE);
				msg.what = 73;
				datas = ResponseParser.parseUrl(datasE);
				break;			
			case 74://充值完成
				Logger.logErrorTagged("HEALTHCARE_SHOP_PAY", datasE);
				msg.what = 74;
				datas = ResponseParser.parseBaseOnlyO(datasE);
				break;			
			case 82://付费阅读
				Logger.logErrorTagged("HTALTHCARE_WX_PAY", datasE);
				msg.what = 82;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;
			case 75://分享库搜索
				Logger.logErrorTagged("HEALTHCARE_SHAREKU_SEARCH", datasE);
				// Code 75 is delivered as what 23 but parsed with parseDatasF, so receivers of
				// what 23 get both search kinds and can only tell them apart by the bundle
				// content.
				msg.what = 23;
				datas = ResponseParser.parseDatasF(datasE);
				break;	
			case 107://分享库视频
				Logger.logErrorTagged("HEALTHCARE_SHAREKU_VIDEO", datasE);
				msg.what = 107;
				datas = ResponseParser.parseBase(datasE);
				datas.putSerializable("datas",datasE);;
				break;			
			case 13://资讯评论
				Logger.logErrorTagged("HEALTHCARE_COMMENT", datasE);
				msg.what = 13;
				datas = ResponseParser.parseCommentGroups(datasE);
				break;			
			case 102://举报
				Logger.logErrorTagged("HEALTHCARE_REPORT", datasE);
				msg.what = 102;
				datas = ResponseParser.parseWithContext(context,datasE);
				break;	
			case 14://发表评论
				Logger.logErrorTagged("HEALTHCARE_COMMENTPUB", datasE);
				msg.what = 14;
				datas = ResponseParser.parseComment(datasE);
				break;	
			case 83://搜索
				Logger.logErrorTagged("HTALTHCARE_NEW_SEARCH", datasE);
				msg.what = 83;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);
				// Adds the value last given to setSearchNetUploadTime next to the raw body.
				datas.putLong("searchNetUploadTime",searchNetUploadTime);
				break;
			case 84://本地维度搜索
				Logger.logErrorTagged("HTALTHCARE_NEW_WD_SEARCH", datasE);
				msg.what = 84;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;
			case 85://评论列表
				Logger.logErrorTagged("HTALTHCARE_NEW_COMMENT_LIST", datasE);
				msg.what = 85;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;
			case 86://发表评论
				Logger.logErrorTagged("HEALTHCARE_NEW_COMMENTPUB", datasE);
				msg.what = 86;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;		
			case 87://本地用户信息获取
				Logger.logErrorTagged("HEALTHCARE_NEW_MEMBER", datasE);
				msg.what = 87;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;	
			case 88://注册信息或者修改信息提交
				Logger.logErrorTagged("HEALTHCARE_NEW_BINDING", datasE);
				msg.what = 88;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 89://用户的档案
				Logger.logErrorTagged("HEALTHCARE_MY_FILE_LIST", datasE);
				msg.what = 89;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;		
			case 98://用他人的档案
				Logger.logErrorTagged("HEALTHCARE_HIS_FILE_LIST", datasE);
				msg.what = 98;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;		
			case 90://用户的视频
				Logger.logErrorTagged("HEALTHCARE_MY_VIDEO_LIST", datasE);
				msg.what = 90;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;		
			case 96://期刊列表
				Logger.logErrorTagged("HEALTHCARE_PERIODICAL_LIST", datasE);
				msg.what = 96;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 97://作者视频
				Logger.logErrorTagged("HEALTHCARE_AUTHOR_VIDEO", datasE);
				msg.what = 97;
				// Unlike code 68, code is read with getString and stored as a string, so receivers
				// of what 97 must read it with getString; both required keys throw when missing.
				JSONObject datas2 = new JSONObject(datasE);
				datas = new Bundle();
				datas.putString("code",datas2.getString("code"));
				datas.putString("errorMsg",datas2.getString("errorMsg"));
				datas.putString("datas",datasE);;
				break;
			case 99://期刊收藏
				Logger.logErrorTagged("HEALTHCARE_MCOLLPERIODICAL", datasE);
				// Codes 99 and 103 are both reported as what 96, the same value as the periodical
				// list.
				msg.what = 96;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 103://视频收藏
				Logger.logErrorTagged("HEALTHCARE_MYCONLLLVIDEO", datasE);
				msg.what = 96;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 100://我的收藏
				Logger.logErrorTagged("HEALTHCARE_MYCOLLECT", datasE);
				msg.what = 100;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;	
			case 101://我的购买
				Logger.logErrorTagged("HEALTHCARE_MYBUYED", datasE);
				msg.what = 101;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;		
			case 91://视频收藏
				Logger.logErrorTagged("HEALTHCARE_VIDEO_CONLLECTION", datasE);
				msg.what = 91;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 92://视频点赞
				Logger.logErrorTagged("HEALTHCARE_VIDEO_CLICKLIKE", datasE);
				msg.what = 92;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;			
			case 95:
				Logger.logErrorTagged("HEALTHCARE_FILE_VIDEO_CLASSIFICATION", datasE);
				msg.what = 95;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;	
			case 117://问卷提交
				Logger.logErrorTagged("HEALTHCARE_QUESTION", datasE);
				msg.what = 117;
				datas = ResponseParser.parseBase(datasE);
				datas.putSerializable("datas",datasE);
				break;			
			case 71://分享库我的文档
				Logger.logErrorTagged("HEALTHCARE_SHAREKU_MY_LIBRARY", datasE);
				msg.what = 71;
				datas = ResponseParser.parseBase(datasE);
				// Gson builds a MyLibraryBean from the body for what 71.
				datas.putSerializable("datas",gson.fromJson(datasE.toString(),MyLibraryBean.class));;
				break;			
			case 106://分享库我的文档
				Logger.logErrorTagged("HEALTHCARE_SHAREKU_MY_LIBRARY", datasE);
				// Code 106 shares what 71 and the log tag with code 71 but stores a MyDocCollBean,
				// so a receiver of what 71 must check the stored object's type.
				msg.what = 71;
				datas = ResponseParser.parseBase(datasE);
				datas.putSerializable("datas",gson.fromJson(datasE.toString(),MyDocCollBean.class));;
				break;			
			case 104://交易列表
				Logger.logErrorTagged("HEALTHCARE_PAY_INFO_LIST", datasE);
				msg.what = 104;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;	
			case 105://提现列表
				Logger.logErrorTagged("HEALTHCARE_WITHDRAWALS_LIST", datasE);
				msg.what = 105;
				datas = ResponseParser.parseBase(datasE);
				datas.putString("datas",datasE);;
				break;	
			case 72://上传	
				Logger.logErrorTagged("HEALTHCARE_SHAREKU_UPLOAD", datasE);
				msg.what = 72;
				datas = ResponseParser.parseDatasF(datasE);
				break;		
			// Unlisted codes leave datas null and msg.what at the value Message.obtain gave it;
			// the message is still delayed and delivered.
			default:
				break;
			}
			// Every code except 17 waits one second before the bundle is attached.
			if(errorCode!=17){
				Thread.sleep(1000);
			}
      		msg.setData(datas);
			// Combined with the sleep above, the first non-17 call waits 1000 ms in total and
			// every later one 2000 ms; code 17 never waits and never changes firstCall. The sleeps
			// block the calling thread, and an InterruptedException ends in the catch block.
			if(errorCode!=17){
      		if(firstCall == false){
      			firstCall = true;
      		}else{
      			Thread.sleep(1000);
      		}
			}
      		// True sends the message to setResponceData, false to setLocalData; exactly one of
      		// them is called per successful pass.
      		if(isCropData){
      			callback.setResponceData(msg);
      		}else{
      			callback.setLocalData(msg);
      		}
	 		
		}catch(Exception e){
			// Any exception from parsing, JSON access, Gson, sleeping or delivery ends here;
			// nothing is delivered if the failure came first, and setError receives the exception
			// message, which may be null.
			e.printStackTrace();
			Log.e("onConnectionRecieveData", "read json error", e);
			if(callback!=null){
				callback.setError(e.getMessage());
			}
		}finally{
			// Runs after success and after errors alike, so setFinished(true) follows each
			// showMessage call even when setError was already called.
			if(callback!=null){
				callback.setFinished(true);
			}
		}	
	}

	/**
	 * Picks setNetError or setError by isNetError and passes the exception message; unlike
	 * showMessage it never calls setFinished, and it does nothing when the listener is null.
	 */
	@Override
	public void handleError(Exception e,boolean isNetError) {
		if(callback!=null){
			if(isNetError==true){
				callback.setNetError(e.getMessage());
			}else{
				callback.setError(e.getMessage());
			}
		}
	}

	/**
	 * Returns the context given at construction; code 59 in showMessage reads the context through
	 * this method.
	 */
	@Override
	public Context getContext() {
		return context;
	}


}
