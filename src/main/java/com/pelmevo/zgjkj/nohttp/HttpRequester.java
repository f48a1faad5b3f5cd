package com.pelmevo.zgjkj.nohttp;

import android.content.Context;

import com.healthcare.app.request.ResponseListener;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.friends.NewMyFriendsBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.zhuoshuo.weishuo.WeishuoDesBean;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Requests of the micro-said (微说) screens: lists, detail, likes, deletes, publishing and the
 * picture upload. Each goes on the shared NoHttp queue with its own what, which the listener gets
 * back (146 detail, 147 like, 161 comment delete, 185 column list).
 */
public class HttpRequester {

    private static void enqueue(int what, ApiRequest request, ResponseListener callback) {
        RequestListener listener = new RequestListener();
        listener.setCallback(callback);
        NoHttp.getRequestQueueInstance().add(what, request, listener);
    }

    // 我的朋友圈
    public static void getMyFriendsList(Context context, ResponseListener callback, long pushTime, int page) {
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.friendsListUrl, RequestMethod.GET, context, NewMyFriendsBean.class, 178);
        request.add("pushtime", pushTime);
        request.add("page", page);
        enqueue(178, request, callback);
    }

    // 微说明细 with its comments, paged after lastCommentId
    public static void getWeishuoDetail(Context context, ResponseListener callback, int weishuoId, long lastCommentId, int page) {
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.weishuoDetailUrl, RequestMethod.GET, context, WeishuoDesBean.class, 146);
        request.add("weishuoId", weishuoId);
        request.add("lastCommentId", lastCommentId);
        request.add("page", page);
        enqueue(146, request, callback);
    }

    public static void deleteWeishuoComment(Context context, ResponseListener callback, int commentId) {
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.weishuoCommentDeleteUrl, RequestMethod.GET, context, BaseBean.class, 161);
        request.add("commentId", commentId);
        enqueue(161, request, callback);
    }

    public static void deleteWeishuo(Context context, ResponseListener callback, int weishuoId) {
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.weishuoDeleteUrl, RequestMethod.GET, context, BaseBean.class, 179);
        request.add("weishuoId", weishuoId);
        enqueue(179, request, callback);
    }

    public static void likeMicroSaid(Context context, ResponseListener callback, int weishuoId) {
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.weishuoLikeUrl, RequestMethod.GET, context, BaseBean.class, 147);
        request.add("weishuoId", weishuoId);
        enqueue(147, request, callback);
    }

    public static void likeMicroSaid(Context context, BaseResponseListener listener, int weishuoId) {
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.weishuoLikeUrl, RequestMethod.GET, context, BaseBean.class, 147);
        request.add("weishuoId", weishuoId);
        NoHttp.getRequestQueueInstance().add(147, request, listener);
    }

    // 栏目下的微说列表
    public static void requestColumnMicroSaid(Context context, ResponseListener callback, long pushTime, int page, int columnId) {
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.columnMicroSaidUrl, RequestMethod.GET, context, MicroSaidBean.class, 185);
        request.add("pushtime", pushTime);
        request.add("page", page);
        request.add("columnId", columnId);
        enqueue(185, request, callback);
    }

    // 资讯点赞 (flag 1)
    public static void likeNews(Context context, BaseResponseListener listener, Integer newsId) {
        ApiRequests.updateNewsFlag(context, listener, newsId, 1);
    }

    // 发布微说: pictures are the uploaded paths; topicId 0 means no topic
    public static void publishMicroSaid(Context context, ResponseListener callback, String content, List<String> pictures, int newsId, int classifyId, int topicId, int anonymous) {
        ApiRequest request = new ApiRequest(FilePaths.ApiUrls.publishMicroSaidUrl, RequestMethod.POST, context, BaseBean.class, 180);
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            JSONArray images = new JSONArray();
            if (pictures != null) {
                for (String picture : pictures) {
                    images.put(picture);
                }
            }
            json.put("images", images);
            json.put("newsId", newsId);
            json.put("classifyId", classifyId);
            json.put("topicId", topicId);
            json.put("anonymous", anonymous);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.setDefineRequestBodyForJson(json.toString());
        enqueue(180, request, callback);
    }

    /**
     * Uploads the files in one multipart POST to url (file0, file1, ... in the given order), with
     * the wanted picture width and any extra parameters; the listener gets the reply text.
     */
    public static void uploadImages(String url, int width, Map<String, String> params, List<File> files, List<String> filePaths, OnResponseListener<String> listener) {
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        request.add("width", width);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.add(entry.getKey(), entry.getValue());
            }
        }
        for (int i = 0; i < files.size(); i++) {
            request.add("file" + i, files.get(i));
        }
        NoHttp.getRequestQueueInstance().add(181, request, listener);
    }
}
