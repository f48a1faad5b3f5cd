/*
 * Turns raw JSON response strings into Android Bundles whose keys callers read by fixed names.
 * Every method except parseNextUser starts from parseBase, which copies the shared envelope fields
 * of a response into a new Bundle through JsonParser getters. Most methods then read the result
 * code again and, when it is not 0, return just that envelope; on 0 they add payload arrays or
 * values under keys such as "newslist", "datas" and "gettime". The class keeps no state of its
 * own; parseUserInfo also stores the parsed user in UserSession.
 */
package com.pelmevo.zgjkj.request.parser;

import android.content.Context;
import android.os.Bundle;

import com.pelmevo.zgjkj.beans.ActivityBean;
import com.pelmevo.zgjkj.beans.ArticleBean;
import com.pelmevo.zgjkj.beans.CommentBean;
import com.pelmevo.zgjkj.beans.DemandBean;
import com.pelmevo.zgjkj.beans.FaxianType;
import com.pelmevo.zgjkj.beans.MsgInfo;
import com.pelmevo.zgjkj.beans.WkzqInfo;
import com.pelmevo.zgjkj.beans.ZhuanquBean;
import com.pelmevo.zgjkj.beans.ZmtBean;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.utils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * Builds the envelope every other parser extends: result code, error message, score change and
     * title, UI type, count, follows, three URLs and the label flag, each read from the same
     * string by its own JsonParser call. A JSONException from any getter propagates, so the caller
     * gets no bundle at all. Only code and errorMsg are checked by later parsers; the remaining
     * keys are copied as found.
     */
    public static Bundle parseBase(String pStr) throws JSONException {
        int code = JsonParser.getCode(pStr);
        String errorMsg = JsonParser.getErrorMsg(pStr);
				int iscoreChange = JsonParser.getScoreChange(pStr);
				String scorTitle = JsonParser.getScoreTitle(pStr);
				int UIType = JsonParser.getUiType(pStr);
				int count = JsonParser.getCount(pStr);
				int followStatu = JsonParser.getFollowStatus(pStr);
				String follows = JsonParser.getFollows(pStr);
			  String bookSalesUrl = JsonParser.getBookSalesUrl(pStr);
				String bookSalesMiniProgramUrl = JsonParser.getBookSalesMiniProgramUrl(pStr);
				String reBangMiniProgramUrl = JsonParser.getReBangMiniProgramUrl(pStr);
				boolean OpenLabehUrl = JsonParser.isOpenLabel(pStr);
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("errorMsg", errorMsg);
				bundle.putString("bookSalesUrl", bookSalesUrl);
				bundle.putString("bookSalesMiniProgramUrl", bookSalesMiniProgramUrl);
				bundle.putString("reBangMiniProgramUrl", reBangMiniProgramUrl);
				bundle.putBoolean("OpenLabel", OpenLabehUrl);
				// follows is a String but is stored with putSerializable, so a reader takes it
				// back with getSerializable or getString under "follows".
				bundle.putSerializable("follows",follows);
				bundle.putInt("count",count);

				// The score change is stored under "iscoreChange", not the JSON name, so readers
				// must use this key.
				bundle.putInt("iscoreChange",iscoreChange);
				bundle.putString("scoreTitle",scorTitle);
				bundle.putInt("UIType",UIType);
        return bundle;
    }

    /**
     * On code 0 adds two ArticleBean arrays ("newslist" from parseArticles, "recommnewslist" from
     * parseArticleList) and a "gettime" value; otherwise only the envelope is returned.
     */
    public static Bundle parseNewsWithRecommend(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        // The code is read from the raw string rather than from the bundle. A non-zero code
        // returns early, so callers must check "code" before expecting "newslist" or "gettime".
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
		ArticleBean[] newslist = JsonParser.parseArticles(json, null);
		ArticleBean[] recommnewslist = JsonParser.parseArticleList(json);
		// putLong unboxes this Long, so getGetTime must return a value here for the put to
		// succeed.
		Long gettime = JsonParser.getGetTime(json);
		
		bundle.putSerializable("recommnewslist", recommnewslist);
		bundle.putSerializable("newslist", newslist);
		bundle.putLong("gettime", gettime);
		return bundle;
    }

    /**
     * Same keys as parseNewsWithRecommend, except that "recommnewslist" is always stored as a
     * zero-length array.
     */
    public static Bundle parseNewsWithEmptyRecommend(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }

        ArticleBean[] newslist = JsonParser.parseArticles(json, null);
        JsonParser.parseArticleList(json);
        
        Long gettime = JsonParser.getGetTime(json);
        
        // A zero-length array rather than null lets readers loop over "recommnewslist" without a
        // null check.
        bundle.putSerializable("recommnewslist", new ArticleBean[0]);
        bundle.putSerializable("newslist", newslist);
        bundle.putLong("gettime", gettime);
        
        return bundle;
    }

    /**
     * Produces the same keys and values, in the same order, as parseNewsWithRecommend.
     */
    public static Bundle parseNewsRecommendPair(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
                ArticleBean[] newslist = JsonParser.parseArticles(json, null);
        ArticleBean[] recommnewslist = JsonParser.parseArticleList(json);
        Long gettime = JsonParser.getGetTime(json);
        
        bundle.putSerializable("recommnewslist", recommnewslist);
        bundle.putSerializable("newslist", newslist);
        bundle.putLong("gettime", gettime);
        
        return bundle;
    }

    /**
     * Passes the context and string to JsonParser.parseHomeConfig whatever the result code is, and
     * returns only the envelope; anything parseHomeConfig produces is not put into the bundle.
     */
    public static Bundle parseWithContext(Context context, String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
    	JsonParser.parseHomeConfig(context, json, null);
        
        return bundle;
    }

    /**
     * Envelope only; callers read "code" and "errorMsg" and nothing else is added.
     */
    public static Bundle parseBaseOnlyE(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        return bundle;
    }

    /**
     * Unlike parseWithContext, parseActivity runs only when the code is 0. Its result is not
     * stored, so the bundle still holds just the envelope.
     */
    public static Bundle parseActionWithContext(Context context, String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        JsonParser.parseActivity(context, json, null);
        
        return bundle;
    }

    /**
     * 参数：context 没有使用,可传null
     */
    public static Bundle parseMemberToken(Context context, String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        // Index 0 holds the member card and index 1 the token, so the returned array needs at
        // least two elements.
        String[] memCardAndToken = JsonParser.parseMemcardAndToken(json);
        bundle.putString("memcard", memCardAndToken[0]);// 存入会员卡号
        bundle.putString("token", memCardAndToken[1]);
        
        return bundle;
    }

    /**
     * On code 0 the parsed user is marked with logined value 2 and saved to UserSession before it
     * goes into the bundle under "userinfo".
     */
    public static Bundle parseUserInfo(Context context, String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        UserInfo userInfo = JsonParser.parseUserInfo(json);
        Integer isPlus = Integer.valueOf(JsonParser.getIsPlusScore(json));
        // A null user is not saved to the session, but the null is still put under "userinfo", so
        // readers must allow for it.
        if (userInfo != null) {
            userInfo.setLogined(2);
            UserSession.getInstance().saveUserInfo(userInfo);
        }
        
        bundle.putSerializable("userinfo", userInfo);
        return bundle;
    }

    public static Bundle parseBaseOnlyF(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        return bundle;
    }

    /**
     * Stores the value from getYanzhengma under "smsNumber" when the code is 0.
     */
    public static Bundle parseSmsNumber(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
       String Yanzhengma=  JsonParser.getYanzhengma(json);
       bundle.putSerializable("smsNumber", Yanzhengma);
        
        
        return bundle;
    }

    /**
     * Stores the token under "token" with putSerializable; parseTokenOnly uses the same key with
     * putString.
     */
    public static Bundle parseToken(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
       String token  =  JsonParser.getToken(json);
        bundle.putSerializable("token", token);
        return bundle;
    }

    /**
     * Envelope only, like parseBase.
     */
    public static Bundle parseBaseOnlyI(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        return bundle;
    }

    /**
     * Delegates to parseMemberToken, so it returns the same "memcard" and "token" keys under the
     * same code rule.
     */
    public static Bundle parseMemberTokenAlias(Context context, String json) throws Exception {
        return ResponseParser.parseMemberToken(context, json);
    }

    /**
     * Both branches return the same envelope bundle, so the result matches parseBase.
     */
    public static Bundle parseBaseOnlyJa(String pStr) throws Exception {
		Bundle bundle = parseBase(pStr);
		if (JsonParser.getCode(pStr) != 0) {
			return bundle;
		}
		return bundle;
	}
    /**
     * On code 0 adds an ActivityBean array under "datas", built with the context, plus "gettime".
     */
    public static Bundle parseActivities(Context context, String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
		ActivityBean[] datas = JsonParser.parseActivityList(context, json);
		long gettime = JsonParser.getGetTime(json);
		bundle.putSerializable("datas", datas);
		bundle.putLong("gettime", gettime);
        return bundle;
    }

    /**
     * Same keys and JsonParser calls as parseNewsWithRecommend.
     */
    public static Bundle parseNewsWithRecommendK(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
		ArticleBean[] newslist = JsonParser.parseArticles(json, null);
		ArticleBean[] recommnewslist = JsonParser.parseArticleList(json);
	
		Long gettime = JsonParser.getGetTime(json);
		
		bundle.putSerializable("recommnewslist", recommnewslist);
		bundle.putSerializable("newslist", newslist);
		bundle.putLong("gettime", gettime);
		
		return bundle;
    }

    /**
     * Stores ZmtBean[] under "newslist", the key other parsers use for ArticleBean[], so readers
     * must cast to the element type of this request.
     */
    public static Bundle parseZmtNewsList(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        ZmtBean[] articles = JsonParser.parseZmtList(json, null);
        Long gettime = JsonParser.getGetTime(json);
        
        bundle.putSerializable("newslist", articles);
        bundle.putLong("gettime", gettime);
        
        return bundle;
    }
    
    /**
     * Articles only: "newslist" from parseArticles plus "gettime", with no recommendation list.
     */
    public static Bundle parseNewsList(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        ArticleBean[] articles = JsonParser.parseArticles(json, null);
        Long gettime = JsonParser.getGetTime(json);
        
        bundle.putSerializable("newslist", articles);
        bundle.putLong("gettime", gettime);
        return bundle;
    }

    /**
     * Comment groups come back as a two-dimensional array, one inner array per group, stored under
     * "commentList".
     */
    public static Bundle parseCommentGroups(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        CommentBean[][] commentList = JsonParser.parseCommentGroups(json, null);
        Long gettime = JsonParser.getGetTime(json);
        
        bundle.putSerializable("commentList", commentList);
        bundle.putLong("gettime", gettime);
        
        return bundle;
    }

    /**
     * A single parsed comment goes under "comment" when the code is 0.
     */
    public static Bundle parseComment(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        CommentBean comment = JsonParser.parseComment(json, null);

        bundle.putSerializable("comment", comment);
        return bundle;
    }

    /**
     * Same parse as parseCommentGroups, but the groups are stored under "newslist" instead of
     * "commentList".
     */
    public static Bundle parseCommentNewsList(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        CommentBean[][] commentList = JsonParser.parseCommentGroups(json, null);
        Long gettime = JsonParser.getGetTime(json);
        bundle.putSerializable("newslist", commentList);
        bundle.putLong("gettime", gettime);
        
        return bundle;
    }

    /**
     * Token stored with putString under "token".
     */
    public static Bundle parseTokenOnly(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        bundle.putString("token", JsonParser.getToken(json));
        return bundle;

    }

    /**
     * provider:  gettime
     * <br>bean: ZmtBean[]
     */
    public static Bundle parseAuthorLatestTime(String json) throws Exception {
        // Unlike the other list parsers, "gettime" is not read from the response but taken from
        // the last element's ctime.
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        ZmtBean[] articles = JsonParser.parseZmtListWithObject(json, null);
        long gettime = 0;
        
        // Example: articles with ctimes 500, 420 and 360 in that order give gettime 360. A null or
        // empty array leaves gettime at 0.
        if(articles != null && articles.length > 0)
            gettime = articles[articles.length - 1].getCtime();
        
        bundle.putSerializable("newslist", articles);
        bundle.putLong("gettime", gettime);
        
        return bundle;
    }

    /**
     * Does not call parseBase: it reads the envelope directly with optInt and optString defaults,
     * adds "followStatus", and leaves out the URL, count, follows and label keys that parseBase
     * sets.
     */
    public static Bundle parseNextUser(String json) throws Exception {
        Bundle bundle = new Bundle();

		// A malformed string throws JSONException here, before the try block, and the exception
		// reaches the caller.
		JSONObject object = new JSONObject(json) ;
		// A missing "code" defaults to -1, so a response without a code is never read as success
		// (0).
		final int code = object.optInt("code", -1);
		final String errorMsg = object.optString("errorMsg", "");
		final int followStatus = object.optInt("followStatus", 0);
		// scoreChange and UIType default to -1 when absent; scoreTitle defaults to an empty
		// string.
		final int iscoreChange = object.optInt("scoreChange", -1);
		final String scorTitle = object.optString("scoreTitle", "");
		final int UIType = object.optInt("UIType", -1);

		// Any exception while building the recommendation is caught. If "nextUser" is absent,
		// optJSONObject gives null and the first setter call throws, so the bundle simply has no
		// "nextUser" key.
		try {
			final NewTopBean4001.DatasBean.FollowRecommendBean followRecommendBean = new NewTopBean4001.DatasBean.FollowRecommendBean();

			JSONObject nextUserObject = null ;
			nextUserObject = object.optJSONObject("nextUser") ;
			// Each optString/optInt call falls back to an empty string or 0 for a missing field
			// instead of throwing.
			followRecommendBean.setMem_nickname(nextUserObject.optString("mem_nickname")) ;
			followRecommendBean.setFollow_stutus(nextUserObject.optInt("follow_stutus")) ;
			followRecommendBean.setMem_card(nextUserObject.optString("mem_card")) ;
			followRecommendBean.setMem_head_img(nextUserObject.optString("mem_head_img")) ;
			followRecommendBean.setMem_type(nextUserObject.optString("mem_type")) ;
			followRecommendBean.setRecent_title(nextUserObject.optString("recent_title")) ;
			followRecommendBean.setVip_level(nextUserObject.optInt("vip_level")) ;

			bundle.putSerializable("nextUser", followRecommendBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
 			// The envelope keys are written after the try block, so they are present whether or
 			// not "nextUser" parsed.
 			bundle.putInt("code", code);
 			bundle.putString("errorMsg", errorMsg);
 			bundle.putInt("followStatus", followStatus);
			bundle.putInt("iscoreChange",iscoreChange);
			bundle.putString("scoreTitle",scorTitle);
			bundle.putInt("UIType",UIType);
        return bundle;
    }
    
    /**
     * Stores whatever JsonParser.parseZt returns under "zt" when the code is 0.
     */
    public static Bundle parseZtList(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        bundle.putSerializable("zt", JsonParser.parseZt(json)); 
        
        return bundle;
    }

    public static Bundle parseRecordCount(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }

        // The record count is stored as an int under "record".
        int record = JsonParser.getRecord(json);
        bundle.putInt("record", record);
        
        return bundle;
    }

    public static Bundle parseActivityListWithContext(Context context, String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        // Stores the result of parseArticleListSimple under "news", a key no other method here
        // uses.
        bundle.putSerializable("news", JsonParser.parseArticleListSimple(context, json));
        return bundle;
    }

    /**
     * Bundle keys mirror the JSON keys: three DemandBean arrays from "ads_pos1", "ads_pos2" and
     * "datas", a FaxianType array from "cates", plus "gettime".
     */
    public static Bundle parseDemandCategories(Context context, String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        DemandBean[] ads_pos1 = JsonParser.parseDemands(json, "ads_pos1");
        DemandBean[] ads_pos2 = JsonParser.parseDemands(json, "ads_pos2");
        FaxianType[] cates = JsonParser.parseFaxianTypes(context, json,"cates");
        DemandBean[] datas = JsonParser.parseDemands(json, "datas");
        long gettime = JsonParser.getGetTime(json);
        
        bundle.putSerializable("datas", datas); 
        bundle.putSerializable("cates", cates);
        bundle.putSerializable("ads_pos1", ads_pos1); 
        bundle.putSerializable("ads_pos2", ads_pos2);
        bundle.putLong("gettime", gettime);
        
        return bundle;
    }

    public static Bundle parseAuthorDatas(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        // getJSONObject throws JSONException when "datas" is missing or not an object, even after
        // a code of 0, and that exception reaches the caller.
        JSONObject jobj = new JSONObject(json);
        // The "datas" object is turned back into a string so parseZmt can look up "author" inside
        // it rather than at the top level.
        String authObj = jobj.getJSONObject("datas").toString();
        ZmtBean author = JsonParser.parseZmt(authObj, "author");
        // "datas" is filled from the top-level "datas" field by parseDemand, while "author" comes
        // from the nested object.
        bundle.putSerializable("datas", JsonParser.parseDemand(json, "datas"));
        bundle.putSerializable("author", author);
        
        return bundle;
    }
    
    /**
     * bean[DATAS] ： MsgInfo[]
     */
    public static Bundle parseMsgList(String pStr) throws Exception {
        Bundle bundle = ResponseParser.parseBase(pStr);
        if (JsonParser.getCode(pStr) != 0) {
            return bundle;
        }
        // On code 0 adds a MsgInfo array under "datas" plus "gettime".
        MsgInfo[] datas = JsonParser.parseMsgList(pStr);
        long gettime = JsonParser.getGetTime(pStr);
        bundle.putSerializable("datas", datas);
        bundle.putLong("gettime", gettime);
        return bundle;
    }
    
    /**
     * bean[DATAS] ： MsgInfo[]
     */
    public static Bundle parseMsgListWithFrom(String pStr) throws Exception {
        Bundle bundle = ResponseParser.parseBase(pStr);
        if (JsonParser.getCode(pStr) != 0) {
            return bundle;
        }
        // Same as parseMsgList, with the value from getFromName added under "fromName".
        MsgInfo[] datas = JsonParser.parseMsgList(pStr);
        long gettime = JsonParser.getGetTime(pStr);
        String fromName = JsonParser.getFromName(pStr);
        bundle.putSerializable("datas", datas);
        bundle.putString("fromName", fromName);
        bundle.putLong("gettime", gettime);
        return bundle;
    }

    public static Bundle parseDatasList(String pStr) throws Exception {
        Bundle bundle = ResponseParser.parseBase(pStr);
        if (JsonParser.getCode(pStr) != 0) {
            return bundle;
        }
        
        // A single MsgInfo parsed from "datas" is stored there, not an array as in parseMsgList.
        MsgInfo datas = JsonParser.parseMsg(pStr, "datas");
        bundle.putSerializable("datas", datas);
        return bundle;
    }

    /**
     * Envelope only.
     */
    public static Bundle parseBaseOnlyZ(String pStr) throws Exception {
        Bundle bundle = ResponseParser.parseBase(pStr);
        return bundle;
    }

    /**
     * Envelope only.
     */
    public static Bundle parseBaseOnlyII(String pStr) throws Exception {
        Bundle bundle = ResponseParser.parseBase(pStr);
        return bundle;
    }

    /**
     * Envelope only.
     */
    public static Bundle parseBaseOnlyJ(String pStr) throws Exception {
        Bundle bundle = ResponseParser.parseBase(pStr);
        return bundle;
    }

    /**
     * Envelope only.
     */
    public static Bundle parseBaseOnlyK(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        return bundle;
    }
    
    public static Bundle parseDatasFromC(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        // Stores the parseAppVersion result under "datas" when the code is 0.
        bundle.putSerializable("datas", JsonParser.parseAppVersion(json));
        return bundle;
    }
    
    public static Bundle parseDatasFromB(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        // Parses a UserInfo like parseUserInfo but neither marks it logged in nor saves it to
        // UserSession; it goes under "datas", not "userinfo".
        UserInfo datas = JsonParser.parseUserInfo(json);
        bundle.putSerializable("datas", datas);
        return bundle;
    }

    /**
     * Envelope only.
     */
    public static Bundle parseBaseOnlyC(String pStr) throws Exception {
        Bundle bundle = ResponseParser.parseBase(pStr);
        return bundle;
    }

    public static Bundle parseImageUrl(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        // Stores the image URL under "imgurl" when the code is 0.
        String imgurl = JsonParser.getImgUrl(json);
        bundle.putString("imgurl", imgurl);
        
        return bundle;
    }

    public static Bundle parseDemandList(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        // DemandBean array from "datas" plus "gettime"; the local name news does not change the
        // bundle key.
        DemandBean[] news = JsonParser.parseDemands(json, "datas");
        long gettime = JsonParser.getGetTime(json);
        
        bundle.putSerializable("datas", news);
        bundle.putLong("gettime", gettime);
        return bundle;
    }

    /**
     * Takes the string first and the context second, the reverse of the other context-taking
     * methods; the parseNoticeMap result goes under "datas".
     */
    public static Bundle parseDatasWithContext(String pStr,Context context) throws Exception {
        Bundle bundle = ResponseParser.parseBase(pStr);
        if (JsonParser.getCode(pStr) != 0) {
            return bundle;
        }
        
        bundle.putSerializable("datas", JsonParser.parseNoticeMap(pStr,context));
        return bundle;
    }

    public static Bundle parseDatasE(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        // Search results from parseSearchBeans go under "datas".
        bundle.putSerializable("datas", JsonParser.parseSearchBeans(json));
        return bundle;
    }

    public static Bundle parseDatasF(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        // Same shape as parseDatasE but uses parseDocSearchBeans.
        bundle.putSerializable("datas", JsonParser.parseDocSearchBeans(json));
        return bundle;
    }

    /**
     * Envelope only.
     */
    public static Bundle parseBaseOnlyH(String pStr) throws Exception {
        Bundle bundle = ResponseParser.parseBase(pStr);
        return bundle;
    }

    public static Bundle parseMessageInfo(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        // Reads three fields from the "datas" object: msg (empty string if absent), its "code"
        // field, stored under "type", and id (0 if absent, since optInt defaults to 0).
        JSONObject jobj = JsonParser.getDatasObject(json);
        String msg = jobj.optString("msg", "");
        String type = jobj.optString("code");
        int id = jobj.optInt("id");
        
        bundle.putString("msg", msg);
        bundle.putString("type", type);
        bundle.putInt("id",id);
        return bundle;
    }

    /**
     * JSON "datas" becomes WkzqInfo[] under "datas", and JSON "recomm" becomes ZhuanquBean[] under
     * "imagedatas"; "gettime" is added too.
     */
    public static Bundle parseWkzqAndZhuanqu(String pStr) throws Exception{
    	Bundle bundle = ResponseParser.parseBase(pStr);
        if (JsonParser.getCode(pStr) != 0) {
            return bundle;
        }
        WkzqInfo[] datas = JsonParser.parseWkzqList(pStr,"datas");
        ZhuanquBean[] datas2 = JsonParser.parseZhuanquList(pStr,"recomm");
        long gettime = JsonParser.getGetTime(pStr);
        bundle.putSerializable("imagedatas", datas2);
        bundle.putSerializable("datas", datas);
        bundle.putLong("gettime", gettime);
        return bundle;
    }
    public static Bundle parseUrl(String json) throws Exception {
        Bundle bundle = ResponseParser.parseBase(json);
        if (JsonParser.getCode(json) != 0) {
            return bundle;
        }
        
        // The URL is looked up by getUrl under "datas" and stored under "url" when the code is 0.
        String url = JsonParser.getUrl(json, "datas");
        bundle.putString("url",url);
        return bundle;
     }
    /**
     * Envelope only.
     */
    public static Bundle parseBaseOnlyO(String pStr) throws Exception{
    	Bundle bundle = ResponseParser.parseBase(pStr);
    	return bundle;
    }
}
