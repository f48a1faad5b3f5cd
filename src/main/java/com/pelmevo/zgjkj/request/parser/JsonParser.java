/*
 * Turns the server's JSON response strings into the app's bean objects, arrays and simple values.
 * Most parsers go through getDatasObject or getDataArray, which return null unless the top-level
 * integer "code" is 0 and then hand back the "datas" payload; the slides, ads, cates and recomm
 * readers work the same way on their own top-level keys. Parse failures are printed and turned
 * into null, an empty array, a default value or a null slot, depending on the method, so callers
 * must check each result. Several methods also write state as they parse: parseUserInfo and
 * parseHomeConfig update shared preferences, parseHomeConfig also updates the column table and the
 * ad cache and posts a hot-word event, the activity parsers insert into AppDataManager, and
 * parseNoticeMap records fetch times.
 */
package com.pelmevo.zgjkj.request.parser;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.beans.ActivityBean;
import com.pelmevo.zgjkj.beans.AdBean;
import com.pelmevo.zgjkj.beans.AppVersion;
import com.pelmevo.zgjkj.beans.ArticleBean;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.beans.CommentBean;
import com.pelmevo.zgjkj.beans.ContentBean;
import com.pelmevo.zgjkj.beans.DemandBean;
import com.pelmevo.zgjkj.beans.DocSearchBean;
import com.pelmevo.zgjkj.beans.FaxianType;
import com.pelmevo.zgjkj.beans.MsgInfo;
import com.pelmevo.zgjkj.beans.SearchBean;
import com.pelmevo.zgjkj.beans.WkzqInfo;
import com.pelmevo.zgjkj.beans.ZhuanquBean;
import com.pelmevo.zgjkj.beans.ZmtBean;
import com.pelmevo.zgjkj.beans.ZtBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.beans.userinfopakage.MyFragmentBannerBean;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.data.AppDataManager;
import com.pelmevo.zgjkj.data2.ColumnDao;
import com.pelmevo.zgjkj.eventbusclick.UpdateSearchHotWordEvent;
import com.pelmevo.zgjkj.utils.GsonUtils;
import com.pelmevo.zgjkj.utils.HtmlUtils;
import com.pelmevo.zgjkj.utils.Logger;
import com.pelmevo.zgjkj.utils.SharedPrefs;
import com.pelmevo.zgjkj.utils.download.AdCache;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields and is used only through static methods. Each method builds its own JSONObject
 * from the text it receives, so using several readers on one response parses that response once
 * per call.
 */
public class JsonParser {

    /**
     * With a non-empty key, the list is the array under that key inside "datas"; with a null or
     * empty key, "datas" itself must be the array. The result is null when code is non-zero, when
     * the array is empty, or when any element fails ArticleBean.jsonToBean. A missing key or a
     * non-array value throws JSONException, which the outer catch also turns into null.
     */
    public static ArticleBean[] parseArticles(String json, String key) {
        try {
            JSONArray array;
            if (key != null && !"".equals(key)) {
                // getDatasObject runs twice here: first to test for a non-zero code, then to read
                // the key. The JSON text is therefore parsed twice.
                array = getDatasObject(json) == null ? null : getDatasObject(json).getJSONArray(key);
            } else {
                array = JsonParser.getDataArray(json);
            }
            // An empty list gives null, not a zero-length array, so callers cannot tell it apart
            // from a failed request.
            if (null == array || array.length() <= 0)
                return null;
            ArticleBean[] beans = new ArticleBean[array.length()];
            for (int i = 0; i < array.length(); i++) {
                try {
                    ArticleBean bean = ArticleBean.jsonToBean(array.getJSONObject(i));
                    beans[i] = bean;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A single bad element discards the whole list instead of leaving one empty
                    // slot.
                    return null;
                }
            }
            return beans;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

	/**
	 * Reads the top-level "slides" array. getSlidesArray catches its own exceptions and returns
	 * null, which is why only the per-element conversion needs a try here.
	 */
	public static ArticleBean[] parseArticleList(String json) {
		JSONArray array = JsonParser.getSlidesArray(json);
		if (null == array || array.length() <= 0)
			return null;
		ArticleBean[] beans = new ArticleBean[array.length()];
		for (int i = 0; i < array.length(); i++) {
			try {
				ArticleBean bean = ArticleBean.jsonToBean(array.getJSONObject(i));
				beans[i] = bean;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return beans;
	}

	/**
	 * Builds a jagged array in which each outer element is itself an array of comment objects
	 * forming one group. The key rule is the same as in parseArticles. The fields id, nickname,
	 * sourcetype, ctime and reviewer are read with get* calls, so a missing one throws and makes
	 * the whole result null.
	 */
	public static CommentBean[][] parseCommentGroups(String json, String key) {
		try {
			JSONArray array;
			if (key != null && !"".equals(key)) {
				array = getDatasObject(json) == null ? null : getDatasObject(json).getJSONArray(key);
			} else {
				array = JsonParser.getDataArray(json);
			}
			if (null == array || array.length() <= 0)
				return null;
			CommentBean[][] beans = new CommentBean[array.length()][];
			for (int i = 0; i < array.length(); i++) {
				try {
					// Each element of the outer array must itself be an array; a plain object here
					// throws and ends the call with null.
					JSONArray childArray = array.getJSONArray(i);
					CommentBean[] childBeans = new CommentBean[childArray.length()];
					for (int j = 0; j < childBeans.length; j++) {
						JSONObject object = childArray.getJSONObject(j);
						CommentBean bean = new CommentBean();
						bean.setId(object.getInt("id"));
						// Missing content becomes "" before it passes through
						// HtmlUtils.formatContent, so the formatter never receives null.
						bean.setContent(HtmlUtils.formatContent(object.optString("content", "")));
						bean.setNickName(object.getString("nickname"));
						bean.setSourceType(object.getInt("sourcetype"));
						bean.setPhotoImg(object.optString("headimg", ""));
						bean.setSupport(object.optInt("support", 0));
						bean.setStatus(object.optInt("status", 0));
						bean.setTitle(object.optString("title", ""));
						bean.setArticleId(object.optInt("newsid",0));
						bean.setTime(object.getLong("ctime"));
                        bean.setDashang(object.optInt("dashang"));
                        bean.setVip(object.optInt("vip"));//会员标签
                        bean.setVipIcon(object.optString("vipIcon"));
						// Every parsed comment starts with its flag cleared.
						bean.setFlag(false);
						bean.setMemcard(object.getString("reviewer"));
						childBeans[j] = bean;
					}
					// Only the last comment of a group is checked. If its status is 1, the whole
					// group becomes a null slot, so callers must skip null entries. An empty inner
					// array makes index -1 throw here, and the catch then returns null for the
					// entire call.
					if (childBeans[childBeans.length - 1].getStatus() == 1)
						beans[i] = null;
					else
						beans[i] = childBeans;
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}
			return beans;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads one comment from the "datas" object. Null is returned for a non-zero code, an empty
	 * object, or a missing id, ctime, sourcetype or nickname. Unlike the group parser, it does not
	 * read status, vip or reviewer.
	 */
	public static CommentBean parseComment(String json, String key) {
		try {
			JSONObject object = getDatasObject(json);
			if (null == object || object.length() <= 0)
				return null;
			String content = HtmlUtils.formatContent(object.optString("content", ""));
			CommentBean bean = new CommentBean();
			bean.setId(object.getInt("id"));
			bean.setTime(object.getLong("ctime"));
			bean.setPhotoImg(object.optString("headimg", ""));
			bean.setContent(content);
			bean.setSourceType(object.getInt("sourcetype"));
			bean.setNickName(object.getString("nickname"));
			bean.setSupport(object.optInt("support", 0));
			bean.setFlag(false);
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Fills the news-detail comment type from "datas". Here ctime is read as a string with
	 * getString, which org.json gives as the text form of a number. The publishedtimestr, reviewer
	 * and property fields are required, and a missing one yields null.
	 */
	public static NewsDetailsBean.Comments parseNewsComment(String json, String key) {
		try {
			JSONObject object = getDatasObject(json);
			if (null == object || object.length() <= 0)
				return null;
			String content = HtmlUtils.formatContent(object.optString("content", ""));

			NewsDetailsBean.Comments bean = new NewsDetailsBean.Comments();
			bean.setId(object.getInt("id"));
			bean.setNickname(object.getString("nickname"));
			bean.setHeadimg(object.optString("headimg", ""));
			bean.setCtime(object.getString("ctime"));
			bean.setPublishedtimestr(object.getString("publishedtimestr"));
			bean.setContent(content);
			bean.setMemcard(object.getString("reviewer"));
			bean.setProperty(object.getString("property"));
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Builds article detail from "datas". The fields id, body, commcount, longurl, title, summary,
	 * imgurl, source and publishedtime are required, and so are the imgs and descs arrays, because
	 * getJSONArray throws when they are absent; any of these missing makes the result null. The
	 * body is HTML-formatted before it is stored.
	 */
	public static ContentBean parseContent(String json, String key) {
		try {
			JSONObject object = getDatasObject(json);
			if (object == null)
				return null;
			ContentBean bean = new ContentBean();
			bean.setNewsId(object.getInt("id"));
			// 文章正文格式化
			String content = HtmlUtils.formatContent(object.getString("body"));
			bean.setContent(content);
			bean.setCommCount(object.getInt("commcount"));
			bean.setShortUrl(object.getString("longurl"));
			bean.setTitle(object.getString("title"));
            bean.setShareTitle(object.optString("shareTitle"));
			bean.setSummary(object.getString("summary"));
			bean.setImgurl(object.getString("imgurl"));
			bean.setSource(object.getString("source"));
			bean.setPublishedtime(object.getLong("publishedtime"));
			bean.setRedirect(object.optString("redirect", ""));
			bean.setAdimg(object.optString("adimg"));
			bean.setColumnid(object.optInt("columnid"));
			bean.setAudio(object.optString("audio"));
			bean.setVedio(object.optString("vedio"));
			bean.setLastmodi(object.optLong("lastmodi",0));
			bean.setLikecount(object.optInt("likecount"));
			bean.setCollectcount(object.optInt("collectcount"));
			bean.setCommable(object.optBoolean("commable"));

			JSONArray array = object.getJSONArray("imgs");
			// An empty imgs array leaves the bean's image list unset, not set to an empty list;
			// descs below follows the same rule.
			if (array != null && array.length() > 0) {
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < array.length(); i++) {
					list.add(array.getString(i));
				}
				bean.setImgs(list);
			}
			JSONArray array1 = object.getJSONArray("descs");
			if (array1 != null && array1.length() > 0) {
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < array1.length(); i++) {
					list.add(array1.getString(i));
				}
				bean.setDesc(list);
			}
			// The datas object is turned back into text and parsed again to find "author".
			// getAuthorObject returns null when author is absent, so a missing author just leaves
			// the bean's author unset instead of failing the parse.
			JSONObject object1 = getAuthorObject(object.toString());
			if (object1 != null) {
				ContentBean.Author author = new ContentBean.Author();
				author.setId(object1.optString("id"));
				author.setLabels(object1.optString("labels"));
				author.setNickname(object1.optString("nickname"));
				author.setNote(object1.optString("note"));
				author.setPhoto(object1.optString("photo"));
				bean.setAuthor(author);
			}
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Maps the user profile in "datas" onto UserInfo. Only memcard, nickname, summary, photo,
	 * membertype, funs and follows are required; every other field falls back to a default, and a
	 * missing required field or an empty datas object gives null.
	 */
	public static UserInfo parseUserInfo(String json) {
		try {
			JSONObject object = getDatasObject(json);
			if (null == object || object.length() <= 0)
				return null;
			UserInfo bean = new UserInfo();
			bean.setMemcard(object.getString("memcard"));
			bean.setNickname(object.getString("nickname"));
			bean.setSummary(object.getString("summary"));
			bean.setPhoto(object.getString("photo"));
			bean.setMembertype(object.getInt("membertype"));
			bean.setMybg(object.optString("mybg"));
			bean.setFuns(object.getInt("funs"));
			bean.setFollows(object.getInt("follows"));
			bean.setMobile(object.optString("mobile", ""));
			bean.setVip(object.optInt("vip", 0));
			bean.setQqid(object.optString("qqid", ""));
			bean.setWxid(object.optString("wxid", ""));
			bean.setSinaid(object.optString("sinaid", ""));
			bean.setLabels(object.optString("labels", ""));
			bean.setOrgPropty(object.optString("orgPropty", ""));
			bean.setVipIcon(object.optString("vipIcon", ""));
            bean.setP_unit(object.optString("p_unit", ""));
            bean.setP_title(object.optString("p_title", ""));
			bean.setIntrestingTag(object.optString("intrestingTag",""));
			// Side effect: a non-empty intrestingTag is written to the app-wide preferences as
			// "local_labels". An empty or absent tag leaves any previously saved value in place.
			if (!TextUtils.isEmpty(object.optString("intrestingTag", ""))) {
				ApplicationData.instance.sharedPrefs.put("local_labels", object.optString("intrestingTag"));
			}
            bean.setWeishuos(object.optInt("weishuos"));
            bean.setAuthInfoVersion(object.optInt("authInfoVersion", 0));
            bean.setInformationStatus(object.optInt("informationStatus", 0));
            bean.setIdentityChangable(object.optBoolean("identityChangable",false));
            // Defaults are not all zero or false. identityDisplay and yijianrenshi default to
            // true, areMainAccount (below) defaults to 1, and the three subUser counts default to
            // the string "0".
            bean.setIdentityDisplay(object.optBoolean("identityDisplay", true));
            bean.setYijianrenshi(object.optBoolean("yijianrenshi", true));
			bean.setScore(object.optInt("score", 0));
			bean.setInviteUrl(object.optString("inviteUrl", ""));
			bean.setScoreCenterUrl(object.optString("scoreCenterUrl", ""));
			bean.setScoreRule(object.optString("scoreRule", ""));
			bean.setSignIn(object.optBoolean("isSignIn", false));
            bean.setVipType(object.optInt("vipType", 0));
            bean.setExpiryDate(object.optString("expiryDate", ""));
            bean.setProfessionalValue(object.optDouble("professionalValue", 0));
            bean.setProfessionalValueUrl(object.optString("professionalValueUrl", ""));
            bean.setAboutMoney(object.optString("aboutMoney", ""));
            bean.setAreMainAccount(object.optInt("areMainAccount", 1));
            bean.setSubUserNowNum(object.optString("subUserNowNum", "0"));
            bean.setSubUserTotalNum(object.optString("subUserTotalNum", "0"));
            bean.setSubUserVipRank(object.optString("subUserVipRank", "0"));
            bean.setSubUserAction(object.optString("subUserAction", ""));
            bean.setJigoucard(object.optString("jigoucard", ""));
			bean.setManageFlag(object.optBoolean("manageFlag", false));
            bean.setCouponTotal(object.optInt("couponTotal", 0));
            bean.setMedals(object.optInt("medals", 0));
            bean.setMedalsCount(object.optInt("medalsCount", 0));
            bean.setMedalCount(object.optInt("medalCount", 0));
            bean.setAreCountyPlanUser(object.optInt("areCountyPlanUser", 0));
            bean.setShenfenName(object.optString("shenfenName"));
            bean.setShenfenId(object.optString("shenfenId"));
            bean.setDesktopIcon(object.optString("desktopIcon"));
            bean.setMemIdStatus(object.optInt("memIdStatus"));
			bean.setVipInfos(object.optString("vipInfos",""));
			bean.setCountyFlag(object.optInt("countyFlag"));
            // adList is read as raw text and handed to Gson with a List<MyFragmentBannerBean> type
            // token. Gson reports malformed input with its own runtime exception, not
            // JSONException, so the catch below does not handle it.
            String adList = object.optString("adList");
            Type type = new TypeToken<List<MyFragmentBannerBean>>() {
            }.getType();
            List<MyFragmentBannerBean> adBeans = new Gson().fromJson(adList, type);
            bean.setAdList(adBeans);
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads the object under key at the top level, with no code check and no "datas" wrapper.
	 * Every exception is caught. Because bean is assigned before the fields are read, a missing id
	 * returns an empty ZmtBean rather than null; null comes back only when the text or the key
	 * cannot be read.
	 */
	public static ZmtBean parseZmt(String json, String key) {
		ZmtBean bean = null;
		try {
			JSONObject object = new JSONObject(json);
			JSONObject object2 = object.getJSONObject(key);

			// Logs the whole raw object under the "ZMT" tag on every call.
			Logger.logErrorTagged("ZMT", object2.toString());

			bean = new ZmtBean();
			bean.setZmtId(object2.getString("id"));
			bean.setMemcard(object2.optString("memcard"));
			bean.setName(object2.optString("name"));
			bean.setSummary(object2.optString("summary"));
			bean.setImg(object2.optString("img"));
			bean.setImg(object2.optString("photo"));
			bean.setFans(object2.optInt("fans"));
			bean.setFocus(object2.optInt("focus"));
			bean.setArticles(object2.optInt("articles"));
			bean.setCollect(object2.optInt("collect"));
			bean.setIsFocus(object2.optBoolean("isfollowed"));
			bean.setCtime(object2.optLong("ctime"));
			bean.setStatus(object2.optInt("status"));
			bean.setStatus(object2.optInt("type"));
			bean.setArticles(object2.optInt("pubnum"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	/**
	 * Follows the key rule of parseArticles. Most fields are read with get* calls, so one element
	 * missing id, name, summary, img, fans, focus, articles, isfollowed, status or orgPropty makes
	 * the whole result null.
	 */
	public static ZmtBean[] parseZmtList(String json, String key) {
		try {
			JSONArray array;
			if (key != null && !"".equals(key)) {
				array = getDatasObject(json) == null ? null : getDatasObject(json).getJSONArray(key);
			} else {
				array = JsonParser.getDataArray(json);
			}
			if (array == null || array.length() <= 0)
				return null;
			ZmtBean[] beans = new ZmtBean[array.length()];
			for (int i = 0; i < array.length(); i++) {
				try {
					JSONObject object = array.getJSONObject(i);
					ZmtBean bean = new ZmtBean();
					bean.setZmtId(object.getString("id"));
					bean.setMemcard(object.optString("memcard"));
					bean.setName(object.getString("name"));
					bean.setSummary(object.getString("summary"));
					bean.setImg(object.getString("img"));
					bean.setFans(object.getInt("fans"));
					bean.setFocus(object.getInt("focus"));
					bean.setArticles(object.getInt("articles"));
					bean.setCollect(object.optInt("collect"));
					bean.setIsFocus(object.getBoolean("isfollowed"));
					bean.setCtime(object.optLong("ctime"));
					bean.setStatus(object.getInt("status"));
					bean.setOrgType(object.getString("orgPropty"));
					// isNull is true both when vip is absent and when it is JSON null, so in
					// either case the bean keeps its own default.
					if(!object.isNull("vip")){
						bean.setVip(object.getInt("vip"));
					}
					beans[i] = bean;
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}
			return beans;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads the update record from "datas". The fields note, path and version are required,
	 * verName is optional through its own try, and flag defaults to 1.
	 */
	public static AppVersion parseAppVersion(String json) {
		try {
			JSONObject object = getDatasObject(json);
			if (null == object || object.length() <= 0)
				return null;
			AppVersion bean = new AppVersion();
			// The regex [|] matches a literal pipe, so a note of "a|b|c" is stored as three lines:
			// "a\nb\nc".
			bean.setNote(object.getString("note").replaceAll("[|]", "\n"));
			bean.setPath(object.getString("path"));
			bean.setVersion(object.getString("version"));
			try {
				bean.setVerName(object.getString("verName"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			bean.setFlag(object.optInt("flag", 1));
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads a top-level field without checking code; a missing imgurl gives "", and text that
	 * cannot be parsed throws to the caller.
	 */
	public static String getImgUrl(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optString("imgurl", "");
	}

    /**
     * Returns null for a non-zero code. It throws JSONException when code is missing or when
     * "datas" is absent or not an array, so callers either catch or declare the exception.
     */
    public static JSONArray getDataArray(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        if (object.getInt("code") != 0)
            return null;
        return object.getJSONArray("datas");
    }
    /**
     * Same contract as getDataArray, applied to the top-level "recomm" array.
     */
    public static JSONArray getRecommArray(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        if (object.getInt("code") != 0)
            return null;
        return object.getJSONArray("recomm");
    }

	/**
	 * Unlike getDataArray, all errors are caught here, and a missing or JSON-null "slides" returns
	 * null without throwing.
	 */
	public static JSONArray getSlidesArray(String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.getInt("code") != 0)
				return null;
			if (object.isNull("slides"))
				return null;
			return object.getJSONArray("slides");
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A missing or non-array "ads" throws inside the try and comes back as null, with a stack
	 * trace printed.
	 */
	public static JSONArray getAdsArray(String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.getInt("code") != 0)
				return null;
			return object.getJSONArray("ads");
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Does not look at code, so categories are returned even when the response reports a failure.
	 */
	public static JSONArray getCatesArray(String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.isNull("cates"))
				return null;
			return object.getJSONArray("cates");
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns null, with a printed trace, when author is missing or is not an object.
	 */
	public static JSONObject getAuthorObject(String json) {
		try {
			JSONObject object = new JSONObject(json);
			return object.getJSONObject("author");
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

    /**
     * Gives -1 both for a non-zero code and for a missing gettime; text that cannot be parsed or a
     * missing code throws instead.
     */
    public static Long getGetTime(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        if (object.getInt("code") != 0)
            return (long) -1;
        return object.optLong("gettime", -1l);
    }

    /**
     * Builds the bean from opt* reads on "datas", so absent header fields take defaults rather
     * than failing. The nested "list" array is optional, but if any of its elements fails
     * ArticleBean.jsonToBean, the whole result is logged and returned as null.
     */
    public static ZtBean parseZt(String json) {
        ZtBean ztBean = null;
        try {
            JSONObject object = getDatasObject(json);
            if (null == object || object.length() <= 0)
                return null;

            ztBean = new ZtBean();
            ztBean.setId(object.optInt("id"));
            ztBean.setTitle(object.optString("title"));
            ztBean.setAuthor(object.optString("author"));
            ztBean.setSource(object.optString("source"));
            ztBean.setPublishedtime(object.optLong("publishedtime"));
            ztBean.setSummary(object.optString("summary"));
            ztBean.setUrl(object.optString("url"));
            ztBean.setImg(object.optString("img"));

            JSONArray jsonArray = object.optJSONArray("list");
            if (null != jsonArray && jsonArray.length() > 0) {
                ArticleBean[] articleBeans = new ArticleBean[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    ArticleBean articleBean = ArticleBean.jsonToBean(jsonArray.getJSONObject(i));
                    articleBeans[i] = articleBean;
                }
                ztBean.setList(articleBeans);
            }
        } catch (Exception e) {
            Logger.logErrorTagged("ParseJson", "专题 json解析异常");
            e.printStackTrace();
            return null ;
        }
        return ztBean;
    }

	/**
	 * Central gate for the object-shaped parsers. It returns null for a non-zero code and throws
	 * when code is missing or "datas" is not an object.
	 */
	public static JSONObject getDatasObject(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		if (object.getInt("code") != 0)
			return null;
		return object.getJSONObject("datas");
	}

	/**
	 * This reader and the ones that follow read one top-level field with a default and ignore
	 * code, so they also work on failure responses.
	 */
	public static String getErrorMsg(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optString("errorMsg", "");
	}

	public static String getScoreTitle(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optString("scoreTitle", "");
	}

	public static int getScoreChange(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optInt("scoreChange", 0);
	}

	public static int getUiType(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optInt("UIType", 0);
	}

	public static int getCount(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optInt("count", 0);
	}

	public static String getToken(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optString("token", "");
	}

	/**
	 * The default -1 lets callers tell a missing code apart from the success value 0.
	 */
	public static int getCode(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optInt("code", -1);
	}

	/**
	 * Also defaults to -1 when the key is absent, not to 0.
	 */
	public static int getIsPlusScore(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optInt("isplusscore", -1);
	}

	public static String getYanzhengma(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optString("yangzhengma", "");
	}

	public static boolean isOpenLabel(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optBoolean("openLabel", false);
	}

	/**
	 * Applies the home configuration in a fixed order: hot words, the two URLs, column categories,
	 * then the code check, then ads. Steps before the check run even when code is non-zero. The
	 * method returns an empty array for a non-zero code, null when there are no ads or on any
	 * exception, and otherwise an array sized to the ad count whose slots are all null, so only
	 * its length carries information.
	 */
	public static AdBean[] parseHomeConfig(Context context, String json, String key) {
        try {
            JSONObject object = new JSONObject(json.toString());
            SharedPrefs sp = SharedPrefs.getInstance(context, "zgjkj_sharepref", Context.MODE_PRIVATE);

            //热词
            try{
                // Hot words have their own try, so a missing hotKeyWords array does not stop the
                // rest of the configuration from being applied.
                JSONArray array = object.getJSONArray("hotKeyWords");
                if (array != null && !"".equals(array.toString())) {

                    String bendi_hotword = sp.getString("hotKeyWords", "");
                    String hotword = array.toString();
                    // The serialized array is compared as text with the saved copy. Only on a
                    // change is UpdateSearchHotWordEvent posted and the new text saved, so
                    // identical configs do not trigger a refresh.
                    if (!bendi_hotword.equals(hotword)) {
                        EventBus.getDefault().post(new UpdateSearchHotWordEvent());
                        sp.put("hotKeyWords", array.toString());
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
			// vipUrl is saved under the key "vipUrl5000". A missing or JSON-null value leaves the
			// stored value unchanged.
			if(!object.isNull("vipUrl")){
				sp.put("vipUrl5000",object.opt("vipUrl"));
			}
			if(!object.isNull("conferUrl")){
				sp.put("conferUrl",object.opt("conferUrl"));
			}

			// For each category, opr "add" saves the column, and any other opr, including a
			// missing one, deletes it by column id. Columns with flag 1 are collected into a list
			// with a trailing comma; for example, ids 3 and 7 give "3,7,".
			JSONArray array = JsonParser.getCatesArray(json);
			StringBuilder columnInitialization = new StringBuilder();
			if (array != null) {
				if (null != array && array.length() > 0) {
					ColumnDao columnDao = new ColumnDao(context);
					for (int j = 0; j < array.length(); j++) {
						JSONObject obj = array.getJSONObject(j);
						ColumnBean bean = ColumnBean.jsonToBean(obj);
						if (bean.getFlag() == 1)
							columnInitialization.append(bean.getColumnid() + ",");
						if (!"add".equals(obj.optString("opr"))) {
							columnDao.deleteById(bean.getColumnid().toString());
						} else {
							columnDao.save(bean);
						}
					}
				}
				// The initialization list and catesmaxtime are written whenever "cates" is
				// present, even as an empty array, which clears the saved list to "".
				long time = System.currentTimeMillis();
				sp.put("columnInitialization", columnInitialization.toString());
				sp.put("catesmaxtime", time);
			}

			// getCode parses the text again. Because the check comes this late, a failure response
			// can still have updated the hot words, URLs and columns.
			if (JsonParser.getCode(json) != 0)
				return new AdBean[0];

			//用户中心的广告字符串
			String ads = object.optString("ads", "");
			// The raw ads text, or "" when absent, is stored before the ads array is validated.
			ApplicationData.instance.sharedPrefs.put("ucenter_ads", ads);

			JSONArray array1 = JsonParser.getAdsArray(json);
			if (null != array1 && array1.length() > 0) {
				List<AdBean> images = GsonUtils.fromJson(array1.toString(), new com.google.gson.reflect.TypeToken<List<AdBean>>() {
				}.getType());
				// The ads are decoded with Gson and passed to AdCache.syncAds, and admaxtime
				// records when that happened.
				AdCache.syncAds(images);
				sp.put("admaxtime", System.currentTimeMillis());
				return new AdBean[array1.length()];
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

    /**
     * Converts "datas" through ActivityBean.jsonToBean and inserts the bean into AppDataManager
     * only when conversion returns non-null. All exceptions, including a missing datas object,
     * give null.
     */
    public static ActivityBean parseActivity(Context context, String json, String key) {
        try {
            JSONObject object = getDatasObject(json);
            if (null == object)
                return null;
            ActivityBean activityBean = ActivityBean.jsonToBean(object);
            if (null != activityBean) {
                AppDataManager manager = AppDataManager.getInstance();
                manager.insertActivity(activityBean);
            }
            return activityBean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Never returns null: an empty or failed response gives a zero-length array. Each bean is
     * inserted as soon as it is parsed, so a failure partway through keeps the earlier inserts but
     * still returns an empty array.
     */
    public static ActivityBean[] parseActivityList(Context context, String json) {
        try {
            JSONArray array = JsonParser.getDataArray(json);
            if (null == array || array.length() <= 0)
                return new ActivityBean[0];
            ActivityBean[] beans = new ActivityBean[array.length()];
            AppDataManager manager = AppDataManager.getInstance();
            for (int i = 0; i < array.length(); i++) {
                ActivityBean activityBean = ActivityBean.jsonToBean(array.getJSONObject(i));
                beans[i] = activityBean;
                manager.insertActivity(activityBean);
            }
            return beans;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ActivityBean[0];
    }

    /**
     * Differs from parseZmtList in three ways: the image comes from "headimg", p_unit and p_title
     * are also read, and a failing element leaves a null slot instead of dropping the whole list.
     * An empty or non-zero-code response gives null.
     */
    public static ZmtBean[] parseZmtListWithObject(String json, Object ojb) {
        try {
            JSONArray array = JsonParser.getDataArray(json);
            if (null == array || array.length() <= 0)
                return null;
            ZmtBean[] zmtBeans = new ZmtBean[array.length()];
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject object = array.getJSONObject(i);
                    ZmtBean zmtBean = new ZmtBean();
                    zmtBean.setZmtId(object.getString("id"));
                    zmtBean.setMemcard(object.optString("memcard"));
                    zmtBean.setName(object.getString("name"));
                    zmtBean.setSummary(object.getString("summary"));
                    zmtBean.setImg(object.optString("headimg"));
                    zmtBean.setFans(object.getInt("fans"));
                    zmtBean.setFocus(object.getInt("focus"));
                    zmtBean.setArticles(object.getInt("articles"));
                    zmtBean.setIsFocus(object.getBoolean("isfollowed"));
                    zmtBean.setCtime(object.optLong("ctime"));
                    zmtBean.setStatus(object.getInt("status"));
                    zmtBean.setOrgType(object.getString("orgPropty"));
                    zmtBean.setP_unit(object.optString("p_unit"));
                    zmtBean.setP_title(object.optString("p_title"));
                    if (!object.isNull("vip")) {
                        zmtBean.setVip(object.getInt("vip"));
                    }
                    zmtBeans[i] = zmtBean;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return zmtBeans;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns 0 when code is non-zero or record is missing; text that cannot be parsed throws to
     * the caller.
     */
    public static int getRecord(String json) throws Exception {
        JSONObject object = getDatasObject(json);
        if (null == object)
            return 0;
        return object.optInt("record", 0);
    }

    /**
     * Always returns a two-element array of {memcard, token}. Both entries stay null when code is
     * non-zero, and a missing key inside "datas" gives "".
     */
    public static String[] parseMemcardAndToken(String json) throws Exception {
        String[] memcard = new String[2];
        JSONObject object = getDatasObject(json);
        if (null != object) {
            memcard[0] = object.optString("memcard");
            memcard[1] = object.optString("token");
        }
        return memcard;
    }

	/**
	 * Every field is an opt* read with a default, so elements rarely fail; one that is not an
	 * object leaves a null slot. An empty array or a non-zero code gives null.
	 */
	public static ArticleBean[] parseArticleListSimple(Context context, String json) {
		try{
			JSONArray array = JsonParser.getDataArray(json);
			if (null == array || array.length() <= 0)
				return null;
			ArticleBean[] zmtBeans = new ArticleBean[array.length()];
			for (int i = 0; i < array.length(); i++) {
				try {
					JSONObject object = array.getJSONObject(i);
					ArticleBean zmtBean = new ArticleBean();
					zmtBean.setNewsId(object.optInt("newsid"));
					zmtBean.setMemcard(object.optString("memcard",""));
					zmtBean.setTitle(object.optString("title",""));
					zmtBean.setSummary(object.optString("summary",""));
					zmtBean.setImgUrl(object.optString("imgurl",""));
					zmtBean.setNewsType(object.optInt("news_type",0));
					zmtBean.setReadTimes(object.optInt("readtimes",0));
					zmtBean.setPostnum(object.optInt("postnum",0));
					// The collection time comes from "collecttime".
					zmtBean.setShoucTime(object.optLong("collecttime",0));
					zmtBean.setSharecount(object.optInt("sharecount",0));
					zmtBean.setNewsourse(object.optString("newsourse",""));
					zmtBeans[i] = zmtBean;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return zmtBeans;
		}catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 *  解析成果
	 */
	public static DemandBean[] parseDemands(String json, String key) {
		// With a non-empty key, the array is read from the top level of the response, with no code
		// check and no "datas" wrapper; without a key, it comes from "datas". The method never
		// returns null: an empty array or any outer failure gives a zero-length array, and a
		// failing element leaves a null slot.
		try {
			JSONArray array;
			if (key != null && !"".equals(key)) {
				array = new JSONObject(json).getJSONArray(key);
			} else {
				array = JsonParser.getDataArray(json);
			}
			if (null == array || array.length() <= 0)
				return new DemandBean[0];
			DemandBean[] beans = new DemandBean[array.length()];
			for (int i = 0; i < beans.length; i++) {
				try {
					JSONObject object = array.getJSONObject(i);
					DemandBean bean = new DemandBean();
					bean.setId(object.optInt("id", 0));
					bean.setTitle(object.optString("title", ""));
					String content = object.optString("content", "");
					// Only non-empty content is passed through the HTML formatter; an empty string
					// is stored as is.
					if (!"".equals(content)) {
						content = HtmlUtils.formatContent(content);
					}
					bean.setContent(content);
					bean.setSummary(object.optString("summary", ""));
					bean.setCat_id(object.optInt("cat_id", 0));
					bean.setCat_name(object.optString("cat_name", ""));
					bean.setImg(object.optString("img", ""));
					bean.setUrl(object.optString("url", ""));
					// state defaults to 3 when absent, not 0.
					bean.setState(object.optInt("state", 3));
					bean.setReson(object.optString("reson", ""));
					bean.setPublishedTime(object.optLong("publishedtime", 0));
					beans[i] = bean;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return beans;
		} catch (Exception e) {
			e.printStackTrace();
			return new DemandBean[0];
		}
	}

	/**
	 *   成果分类
	 */
	public static FaxianType[] parseFaxianTypes(Context context, String json, String key) {
		try {
			JSONArray array;
			// Uses the same key rule as parseDemands: the top-level key when one is given, "datas"
			// otherwise. It also returns a zero-length array instead of null on failure.
			if (key != null && !"".equals(key)) {
				array = new JSONObject(json).getJSONArray(key);
			} else {
				array = JsonParser.getDataArray(json);
			}
			if (null == array || array.length() <= 0)
				return new FaxianType[0];
			FaxianType[] beans = new FaxianType[array.length()];
			for (int i = 0; i < array.length(); i++) {
				try {
					JSONObject object = array.getJSONObject(i);
					FaxianType bean = new FaxianType();
					bean.setId(object.optInt("id", 0));
					bean.setName(object.optString("name", ""));
					bean.setWeight(object.optInt("weight", 0));
					beans[i] = bean;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return beans;
		} catch (Exception e) {
			e.printStackTrace();
			return new FaxianType[0];
		}
	}

	/**
	*   成果详情
	*/
	public static DemandBean parseDemand(String json, String key) {
		// Reads the object under key at the top level. Because bean is created after that lookup,
		// a missing key returns null, while a later failure returns a partly filled bean. Unlike
		// the list parser, it does not read cat_name or publishedtime.
		DemandBean bean = null;
		try {
			JSONObject dateJson = new JSONObject(json).getJSONObject(key);
			bean = new DemandBean();
			bean.setId(dateJson.optInt("id", 0));
			bean.setTitle(dateJson.optString("title", ""));
			String content = dateJson.optString("content", "");
			if (!"".equals(content)) {
				content = HtmlUtils.formatContent(content);
			}
			bean.setContent(content);
			bean.setSummary(dateJson.optString("summary", ""));
			bean.setCat_id(dateJson.optInt("cat_id", 0));
			bean.setImg(dateJson.optString("img", ""));
			bean.setUrl(dateJson.optString("url", ""));
			bean.setState(dateJson.optInt("state", 3));
			bean.setReson(dateJson.optString("reson", ""));
			// optJSONArray returns null for an absent imgs or descs, so both lists are optional
			// here.
			JSONArray imgJsonArr = dateJson.optJSONArray("imgs");
			if (imgJsonArr != null && imgJsonArr.length() > 0) {
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < imgJsonArr.length(); i++) {
					list.add(imgJsonArr.getString(i));
				}
				bean.setImgs(list);
			}
			JSONArray descJsonArr = dateJson.optJSONArray("descs");
			if (descJsonArr != null && descJsonArr.length() > 0) {
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < descJsonArr.length(); i++) {
					list.add(descJsonArr.getString(i));
					bean.setDesc(list);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	/**
	 * Every field is an opt* read, so a null slot appears only for an element that is not an
	 * object. An empty array or a non-zero code gives null.
	 */
	public static MsgInfo[] parseMsgList(String json) {
		try {
			JSONArray array = JsonParser.getDataArray(json);
			if (null == array || array.length() <= 0)
				return null;
			MsgInfo[] beans = new MsgInfo[array.length()];
			for (int i = 0; i < array.length(); i++) {
				try {
					JSONObject object = array.getJSONObject(i);
					MsgInfo bean = new MsgInfo();
					bean.setId(object.optInt("id"));
					bean.setContent(object.optString("content"));
					bean.setCtime(object.optLong("ctime"));
					bean.setFromCard(object.optString("fromCard"));
					bean.setFromName(object.optString("fromName"));
					bean.setHeadimg(object.optString("headimg"));
					bean.setNoReadCount(object.optInt("noreaded"));
					bean.setMsgtype(object.optInt("msgtype"));
					object.optString("finalTime");
					bean.setFinalTime(object.optString("finalTime"));
					beans[i] = bean;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return beans;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * With a key, the message object is read from the top level with no code check; without a key,
	 * it comes from "datas", and a non-zero code gives null. The avatar is read from lowercase
	 * "headimg".
	 */
	public static MsgInfo parseMsg(String json, String key) {
		try {
			JSONObject dataJson;
			if (key != null && !"".equals(key)) {
				dataJson = new JSONObject(json).getJSONObject(key);
			} else {
				dataJson = JsonParser.getDatasObject(json);
			}
			if (dataJson == null)
				return null;
			MsgInfo bean = new MsgInfo();
			bean.setId(dataJson.optInt("id"));
			bean.setContent(dataJson.optString("content"));
			bean.setCtime(dataJson.optLong("ctime"));
			bean.setFromCard(dataJson.optString("fromCard"));
			bean.setFromName(dataJson.optString("fromName"));
			bean.setHeadimg(dataJson.optString("headimg"));
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

    /**
     * Same as parseMsg, except the avatar is read from camel-case "headImg".
     */
    public static MsgInfo parseMsgWithHeadImg(String json, String key) {
        try {
            JSONObject dataJson;
            if (key != null && !"".equals(key)) {
                dataJson = new JSONObject(json).getJSONObject(key);
            } else {
                dataJson = JsonParser.getDatasObject(json);
            }
            if (dataJson == null)
                return null;
            MsgInfo bean = new MsgInfo();
            bean.setId(dataJson.optInt("id"));
            bean.setContent(dataJson.optString("content"));
            bean.setCtime(dataJson.optLong("ctime"));
            bean.setFromCard(dataJson.optString("fromCard"));
            bean.setFromName(dataJson.optString("fromName"));
            bean.setHeadimg(dataJson.optString("headImg"));
            return bean;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reuses MsgInfo to carry only lessonId and status, both as strings. The key rule is the same
     * as in parseMsg.
     */
    public static MsgInfo parseLessonStatus(String json, String key) {
		try {
			JSONObject dataJson;
			if (key != null && !"".equals(key)) {
				dataJson = new JSONObject(json).getJSONObject(key);
			} else {
				dataJson = JsonParser.getDatasObject(json);
			}
			if (dataJson == null)
				return null;
			MsgInfo bean = new MsgInfo();
			bean.setLessonId(dataJson.optString("lessonId"));
			bean.setStatus(dataJson.optString("status"));
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns null for text that cannot be parsed and "" for a missing fromName.
	 */
	public static String getFromName(String json) {
		try {
			JSONObject object = new JSONObject(json);
			return object.optString("fromName");
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * getInt throws when flag is missing, so -1 means either a missing flag or text that cannot be
	 * parsed.
	 */
	public static int getFlag(String json) {
		try {
			JSONObject object = new JSONObject(json);
			return object.getInt("flag");
		} catch (JSONException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Both a missing key and text that cannot be parsed give false; isMusic follows the same rule.
	 */
	public static boolean isVibrate(String json) {
		try {
			JSONObject object = new JSONObject(json);
			return object.optBoolean("vibrate", false);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean isMusic(String json) {
		try {
			JSONObject object = new JSONObject(json);
			return object.optBoolean("music", false);
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}

    /**
     * Maps each element's position to its hasData value; a missing field reads as 0, and a
     * repeated position keeps the later value. An empty "datas" array gives an empty map, while a
     * non-zero code gives null.
     */
    public static HashMap<Integer, Integer> parseNoticeMap(String json, Context context) {
        try {

            SharedPrefs sp = SharedPrefs.getInstance(context, "zgjkj_sharepref", Context.MODE_PRIVATE);

            JSONArray array = JsonParser.getDataArray(json);
            if (array == null)
                return null;
            HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                int position = object.optInt("position");
                int hasData = object.optInt("hasData");

                // The saved time key uses the element index, not position. For example, the third
                // element writes "getnotic_time_3" whatever its position value is.
                int type = i + 1;
                sp.put("getnotic_time_" + type, System.currentTimeMillis());
                map.put(position, hasData);
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

	/**
	 * All fields are opt* reads; an empty array or a non-zero code gives null, and a failing
	 * element leaves a null slot.
	 */
	public static SearchBean[] parseSearchBeans(String json) {
		try {
			JSONArray array = JsonParser.getDataArray(json);
			if (null == array || array.length() <= 0)
				return null;
			SearchBean[] beans = new SearchBean[array.length()];
			for (int i = 0; i < array.length(); i++) {
				try {
					JSONObject object = array.getJSONObject(i);
					SearchBean bean = new SearchBean();
					bean.setId(object.optString("id"));
					bean.setTitle(object.optString("title", ""));
					bean.setNews_type(object.optInt("news_type", 0));
					bean.setUrl(object.optString("url", ""));
					bean.setDesc(object.optString("desc", ""));
					bean.setPublishedtime(object.optLong("publishedtime", 0));
					beans[i] = bean;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return beans;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static DocSearchBean[] parseDocSearchBeans(String json) {
		try {
			JSONArray array = JsonParser.getDataArray(json);
			// Unlike most list parsers here, an empty "datas" array returns a zero-length array
			// rather than null.
			if (array == null)
				return null;
			DocSearchBean[] beans = new DocSearchBean[array.length()];
			for (int i = 0; i < array.length(); i++) {
				try {
					JSONObject object = array.getJSONObject(i);
					DocSearchBean bean = new DocSearchBean();
					bean.setId(object.optInt("id"));
					bean.setName(object.optString("name", ""));
					bean.setImgurl(object.optString("imgurl", ""));
					bean.setReadtimes(object.optInt("readtimes", 0));
					bean.setPrice(object.optInt("price", 0));
					bean.setPriceText(object.optString("priceText", ""));
					bean.setUploader(object.optString("uploader", ""));
					bean.setCollected(object.optBoolean("collected", false));
					bean.setDocformat(object.optString("docformat", ""));
					beans[i] = bean;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return beans;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The name field fills title, and docnum fills both num and docnum. An empty array or a
	 * non-zero code gives null.
	 */
	public static WkzqInfo[] parseWkzqList(String json, String key) {
		try {
			JSONArray array = JsonParser.getDataArray(json);
			if (null == array || array.length() <= 0)
				return null;
			WkzqInfo[] beans = new WkzqInfo[array.length()];
			for (int i = 0; i < array.length(); i++) {
				try {
					JSONObject object = array.getJSONObject(i);
					WkzqInfo bean = new WkzqInfo();
					bean.setId(object.optInt("id", 0));
					bean.setTitle(object.optString("name", ""));
					bean.setNum(object.optInt("docnum", 0));
					bean.setImgurl(object.optString("imgurl", ""));
					bean.setType(object.optInt("desc", 0));
					bean.setDocnum(object.optInt("docnum", 0));
					bean.setViewtimes(object.optInt("viewtimes", 0));
					bean.setType(object.optInt("type", 0));
					beans[i] = bean;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return beans;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

    /**
     * Reads the top-level "recomm" array through getRecommArray rather than "datas"; an empty
     * array or a non-zero code gives null.
     */
    public static ZhuanquBean[] parseZhuanquList(String json, String key) {
        try {
            JSONArray array = JsonParser.getRecommArray(json);
            if (null == array || array.length() <= 0)
                return null;
            ZhuanquBean[] beans = new ZhuanquBean[array.length()];
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject object = array.getJSONObject(i);
                    ZhuanquBean bean = new ZhuanquBean();
                    bean.setId(object.optInt("id", 0));
                    bean.setImgurl(object.optString("imgurl", ""));
                    bean.setName(object.optString("name", ""));
                    bean.setUrl(object.optString("url",""));
                    bean.setFlag(object.optInt("flag",0));
                    beans[i] = bean;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return beans;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

	/**
	 * Three outcomes: null for a non-zero code, "" for text that cannot be parsed or a missing
	 * url, and the url otherwise.
	 */
	public static String getUrl(String json, String key) {
		try {
			JSONObject object = getDatasObject(json);
			if (object == null)
				return null;
			return object.optString("url", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}
	/**
	 * Returns follows as a string, defaulting to "", and ignores code, like the other single-field
	 * readers below.
	 */
	public static String getFollows(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optString("follows", "");
	}

	public static String getBookSalesUrl(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optString("bookSalesUrl", "");
	}
	public static String getBookSalesMiniProgramUrl(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optString("bookSalesMiniProgramUrl", "");
	}
	public static String getReBangMiniProgramUrl(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optString("reBangMiniProgramUrl", "");
	}
	/**
	 * A missing followStatus reads as 0.
	 */
	public static int  getFollowStatus(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		return object.optInt("followStatus", 0);
	}
}
