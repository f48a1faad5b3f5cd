package com.pelmevo.zgjkj.utils;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Multipart uploads through the app's request queue.
 */
public class HttpRequester {

    /**
     * Posts the files as "file0", "file1", ... (in list order; the server answers per file in that
     * order), with the extra form fields in params when given. filePaths are the files' original
     * paths, sent as "paths" so the answer can be matched to them. The result comes to listener
     * as request what.
     */
    public static void uploadImages(String url, int what, Map<String, String> params, List<File> files,
                                    List<String> filePaths, OnResponseListener<String> listener) {
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.add(entry.getKey(), entry.getValue());
            }
        }
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                request.add("file" + i, files.get(i));
            }
        }
        if (filePaths != null && !filePaths.isEmpty()) {
            request.add("paths", android.text.TextUtils.join(",", filePaths));
        }
        NoHttp.getRequestQueueInstance().add(what, request, listener);
    }
}
