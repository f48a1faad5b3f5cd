/*
 * Builds NoHttp requests that carry a fixed set of device and user headers, and turns the raw
 * reply into a BaseBean. The body is read as text and rejected unless the HTTP status is 200. Its
 * top-level code and errorMsg go to DeviceInfo.handleResultCode before anything else. The apiCode
 * given at construction then picks a parser: several codes get a hand-built bean filled by
 * JsonParser, some also write to shared preferences or the user session, and every other code is
 * mapped by Gson onto responseType. An exception while parsing becomes a BaseBean with code -1
 * instead of propagating.
 */
package com.pelmevo.zgjkj.nohttp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.beans.ActivityBean;
import com.pelmevo.zgjkj.beans.ArticleBean;
import com.pelmevo.zgjkj.beans.WkzqInfo;
import com.pelmevo.zgjkj.beans.ZhuanquBean;
import com.pelmevo.zgjkj.beans.ZmtBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewTopBean;
import com.pelmevo.zgjkj.beans.shareku.WkzqBean;
import com.pelmevo.zgjkj.beans.usercenter.DisCoverListBean;
import com.pelmevo.zgjkj.beans.usercenter.UserSynsInfo;
import com.pelmevo.zgjkj.beans.userinfopakage.UserInfo;
import com.pelmevo.zgjkj.beans.zhuoshuo.ZsAuthorBean;
import com.pelmevo.zgjkj.beans.zixun.NewsDetialBean;
import com.pelmevo.zgjkj.beans.zixun.ZhuanTiBean;
import com.pelmevo.zgjkj.request.parser.JsonParser;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.RestRequest;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest extends RestRequest {
 
    private Context context;
    /**
     * Gson target for case 8, case 102 and the default branch; it must be BaseBean or a subtype,
     * because the result is used as a BaseBean and a mismatch ends in the catch block as a code -1
     * bean.
     */
    private Type responseType;
    /**
     * Selects the branch in parseResponseBody; a value without its own case falls to the Gson
     * default.
     */
    private int apiCode;
    @Override
    public Object parseResponse(Headers headers, byte[] body) throws Exception {
        // Delegates so that the BaseBean built by parseResponseBody, or its null, is what NoHttp
        // hands to the listener.
        return parseResponseBody(headers, body);
    }
 
    public ApiRequest(String url, RequestMethod method, Context pContext, Type reponseType,int apiCode) {
        super(url, method);
 
        // 你可以在这里增加一些通用的header信息
        this.addCommonHeaders();
        this.context = pContext;
        this.responseType = reponseType;
        this.apiCode =apiCode;
    }
     
    /**
     * 添加通用请求头
     */
    private void addCommonHeaders(){
        // Each header value is read from DeviceInfo when the request is built, so later changes to
        // session id, token or member card only reach requests created afterwards.
        this.addHeader("id", DeviceInfo.getInstance(context).getDeviceId());
        this.addHeader("model", DeviceInfo.getInstance(context).getModel());
        this.addHeader("channel", DeviceInfo.getInstance(context).getChannel());
        this.addHeader("version", DeviceInfo.getInstance(context).getOsVersion());
        this.addHeader("display", DeviceInfo.getInstance(context).getScreenSize());
        this.addHeader("sid", String.valueOf(DeviceInfo.getInstance(context).getSessionId()));
        this.addHeader("ssid", DeviceInfo.getInstance(context).getSessionKey());
        this.addHeader("appversion", "" + DeviceInfo.getInstance(context).getVersionCode());
        this.addHeader("token", DeviceInfo.getInstance(context).getToken());
        this.addHeader("memcard", DeviceInfo.getInstance(context).getMemCard());
        String url = url();
        // Debug logging is limited to URLs containing news5_content; other requests log nothing
        // here.
        if(!TextUtils.isEmpty(url) && url.contains("news5_content")){
            Log.d("TAG","addHeader url:"+url + " memcard:"+ DeviceInfo.getInstance(context).getMemCard() + ", channel:"+ DeviceInfo.getInstance(context).getChannel());
        }
        // The two organisation headers are sent only when UserSession holds a UserInfo; otherwise
        // they are left out entirely rather than sent empty.
        if(UserSession.getInstance().getUserInfo() != null){
            this.addHeader("jigoucard", UserSession.getInstance().getUserInfo().getJigoucard()); //机构码处理
            this.addHeader("areCountyPlanUser", ""+ UserSession.getInstance().getUserInfo().getAreCountyPlanUser()); //是否是基层版人
        }
    }
 
    /**
     * 解析响应数据
     */
    public BaseBean parseResponseBody(Headers headers, byte[] rawData) {
        // Decodes the body bytes to text using the response headers.
        String json = StringRequest.parseResponseString(headers, rawData);
        try {
            // An empty body skips all parsing and falls through to the final null.
            if (StringUtils.isNotEmpty(json)) {
                JSONObject jsonObject = null;
                // A non-200 status yields null, not an error bean, so callers must handle a null
                // result.
                if (headers.getResponseCode() != 200) {
                    return null;
                }
                jsonObject = new JSONObject(json);
                // getInt throws if code is missing or not numeric, which lands in the catch and
                // yields the code -1 bean.
                int code = jsonObject.getInt("code");
                String errorMsg = "";
                // isNull is true for both a missing key and an explicit JSON null, leaving
                // errorMsg empty in either case.
                if (!jsonObject.isNull("errorMsg")) {
                    errorMsg = jsonObject.getString("errorMsg");
                }
                // Runs for every reply that reaches this point, before the per-API branch and
                // whatever apiCode is.
                DeviceInfo.handleResultCode(context, code, errorMsg);
                //业务相关处理
                Gson gson = new Gson();
                // Example: apiCode 58 returns a NewsDetialBean filled by JsonParser.parseContent,
                // while an apiCode with no case, such as 12, goes to the Gson default and keeps
                // the raw JSON in result.
                switch (apiCode) {
                    case 58:
                        return parseNewsDetail(jsonObject,json);
                    case 4:
                        return parseNewTop(jsonObject,json);
                    case 66:
                        return parseWkzqList(jsonObject,json);
                    case 7:
                        return parseDiscoverList(jsonObject, json);
                    case 8:
                        BaseBean baseBean = gson.fromJson(json, responseType);
                        // The activity is cached only when code is 0, so an error reply does not
                        // replace the cached one here.
                        if(baseBean.getCode() == 0){
                            JsonParser.parseActivity(context, json, null);
                        }
                        return baseBean;
                    case 40:
                        return parseSpecialTopic(jsonObject,json);
                    case 43:
                        return parseAuthor(jsonObject,json);
                    case 33:
                        return parseUserSynsInfo(jsonObject, json);
                    case 73:
                        return parseShoppingList(jsonObject, json);
                    case 102:
                        // A missing ads field stores an empty string, so the value under
                        // ucenter_ads is written on every such reply.
                        String ads = new JSONObject(json).optString("ads", "");
                        ApplicationData.instance.sharedPrefs.put("ucenter_ads", ads);
                        // The home config is handed to JsonParser as a side effect before the bean
                        // is mapped.
                        JsonParser.parseHomeConfig(context, json, null);
                        BaseBean columnBean = gson.fromJson(json, responseType);
                        //存在cates字段时标记栏目有更新
                        if (jsonObject.isNull("cates")) {
                            columnBean.setColumnUpdate(false);
                        } else {
                            columnBean.setColumnUpdate(true);
                        }
                        return columnBean;
                    default:
                        BaseBean baseBean2 = gson.fromJson(json, responseType);
                        // Only this path and the news-detail, topic and top-news beans keep the
                        // raw JSON in result; cases 8 and 102 do not set it.
                        baseBean2.setResult(json);
                        return baseBean2;
                }
            }
        }catch(Exception e){
            // Any failure here, including a JSON error or a JsonParser call that throws, returns a
            // code -1 bean with a network-error message.
            e.printStackTrace();
            BaseBean error = new BaseBean();
            error.setCode(-1);
            error.setErrorMsg("网络异常");
            return error;
        }
        return null;
      
    }

    /**
     * 解析专题
     */
    private BaseBean parseSpecialTopic(JSONObject jsonObject, String json) {
        // Topic data comes from JsonParser.parseZt on the full JSON text, not from the already
        // parsed JSONObject.
        ZhuanTiBean zhuanTiBean = new ZhuanTiBean();
        zhuanTiBean.setResult(json);
        zhuanTiBean.setCode(jsonObject.optInt("code",-1));
        zhuanTiBean.setErrorMsg(jsonObject.optString("errorMsg",""));
        zhuanTiBean.setDatas(JsonParser.parseZt(json));
        return zhuanTiBean;
    }

    private BaseBean parseAuthor(JSONObject jsonObject, String json) throws JSONException {
        ZsAuthorBean authorBean =  new ZsAuthorBean();
        authorBean.setCode(jsonObject.optInt("code",-1));
        authorBean.setErrorMsg(jsonObject.optString("errorMsg",""));
        // The author list and the fetch time are read by separate JsonParser passes over the same
        // text.
        ZmtBean[] zhuAuthorBeans  = JsonParser.parseZmtList(json, null);
        authorBean.setGettime(JsonParser.getGetTime(json));
        List<ZmtBean> zmtBeanList = new ArrayList<>();
        // A null or empty array leaves an empty list rather than null, so callers can iterate
        // without checks; the other list parsers below follow the same rule.
        if(zhuAuthorBeans != null && zhuAuthorBeans.length > 0){
            zmtBeanList.addAll(Arrays.asList(zhuAuthorBeans));
        }
        authorBean.setZmtBeanList(zmtBeanList);
        return authorBean;
    }

    private BaseBean parseNewsDetail(JSONObject jsonObject, String json) {
        NewsDetialBean newsDetialBean = new NewsDetialBean();
        newsDetialBean.setResult(json);
        newsDetialBean.setCode(jsonObject.optInt("code",-1));
        newsDetialBean.setErrorMsg(jsonObject.optString("errorMsg",""));
        newsDetialBean.setDatas(JsonParser.parseContent(json, null));
        return newsDetialBean;
    }

    private BaseBean parseWkzqList(JSONObject jsonObject,String json) throws JSONException {
        WkzqBean wkzqBean = new WkzqBean();
        wkzqBean.setCode(jsonObject.optInt("code",-1));
        wkzqBean.setErrorMsg(jsonObject.optString("errorMsg",""));
        wkzqBean.setGettime(JsonParser.getGetTime(json));
        // Both lists come from one reply: the datas key feeds the WkzqInfo list and the recomm key
        // the ZhuanquBean list, and either can be absent without affecting the other.
        WkzqInfo[] wkzqlists = JsonParser.parseWkzqList(json, "datas");
        ZhuanquBean[] zhuanquBean = JsonParser.parseZhuanquList(json, "recomm");
        List<WkzqInfo> wkzqInfoList =  new ArrayList<>();
        List<ZhuanquBean> zhuanquBeanList = new ArrayList<>();
        if(wkzqlists != null && wkzqlists.length > 0){
            wkzqInfoList.addAll(Arrays.asList(wkzqlists));
        }
        if(zhuanquBean != null && zhuanquBean.length > 0){
            zhuanquBeanList.addAll(Arrays.asList(zhuanquBean));
        }
        wkzqBean.setWkzqInfoList(wkzqInfoList);
        wkzqBean.setZhuanquBeanList(zhuanquBeanList);
        return wkzqBean;
    }

    /**
     * 解析首页新闻
     */
    public BaseBean parseNewTop(JSONObject jsonObject,String jsonStr)throws Exception {
        NewTopBean topBean = new NewTopBean();
        topBean.setResult(jsonStr);
        topBean.setCode(jsonObject.optInt("code",-1));
        topBean.setErrorMsg(jsonObject.optString("errorMsg",""));
        topBean.setGettime(JsonParser.getGetTime(jsonStr));
        //推荐新闻
        ArrayList<ArticleBean> recommBeans = new ArrayList<>();
        // Recommended and ordinary articles are read by two different JsonParser methods from the
        // same text, giving two independent lists.
        ArticleBean[] articleBeans = JsonParser.parseArticleList(jsonStr);
        if(articleBeans != null && articleBeans.length > 0){
            recommBeans.addAll(Arrays.asList(articleBeans));
        }
        //新闻
        ArrayList<ArticleBean> newsArticles = new ArrayList<>();
        ArticleBean[] newsBeans = JsonParser.parseArticles(jsonStr, null);
        if(newsBeans != null && newsBeans.length > 0){
            newsArticles.addAll(Arrays.asList(newsBeans));
        }
        topBean.setRecommmNews(recommBeans);
        topBean.setNewsList(newsArticles);
        return topBean;
    }

    /**
     * 解析同步的用户信息
     */
    public  BaseBean parseUserSynsInfo(JSONObject jsonObject, String json) throws JSONException {
        Log.d("TAG", "synsInfo: "+json);
        UserSynsInfo userSynsInfo = new UserSynsInfo();
        userSynsInfo.setCode(jsonObject.optInt("code", -1));
        userSynsInfo.setErrorMsg(jsonObject.optString("errorMsg",""));
        // A parsed UserInfo is marked with login state 2 and saved to UserSession, replacing the
        // stored user, before the bean is returned; a null UserInfo leaves the session as it was.
        UserInfo userInfo = JsonParser.parseUserInfo(json);
        Integer customscore = JsonParser.getIsPlusScore(json);
        if (userInfo != null) {
            userInfo.setLogined(2);
            UserSession.getInstance().saveUserInfo(userInfo);
        }
        userSynsInfo.setIsplusscore(customscore);
        userSynsInfo.setUserinfo(userInfo);
        return userSynsInfo;
    }

    /**
     * 解析购物列表
     */
    private BaseBean parseShoppingList(JSONObject jsonObject, String jsonStr) {
        BaseBean baseBean = new BaseBean();
        baseBean.setCode(jsonObject.optInt("code",-1));
        baseBean.setErrorMsg(jsonObject.optString("errorMsg", ""));
        // Only the datas value is kept, as a string in shoppingString; no list is built for this
        // reply.
        baseBean.setShoppingString(JsonParser.getUrl(jsonStr, "datas"));
        return baseBean;
    }

    /**
     * 发现列表
     */
    private BaseBean parseDiscoverList(JSONObject jsonObject,String jsonStr) throws JSONException {
        DisCoverListBean coverbean = new DisCoverListBean();
        coverbean.setCode(jsonObject.optInt("code", -1));
        coverbean.setErrorMsg(jsonObject.optString("errorMsg", ""));
        coverbean.setGettime(JsonParser.getGetTime(jsonStr));
        // Unlike the other list parsers, this one is given the context as well as the text.
        ActivityBean[] activityBeanList = JsonParser.parseActivityList(context, jsonStr);
        List<ActivityBean> activityList = new ArrayList<>();
        if(activityBeanList != null && activityBeanList.length >0){
            activityList.addAll(Arrays.asList(activityBeanList));
        }
        coverbean.setActivityBeanList(activityList);
        return coverbean;
    }


}
