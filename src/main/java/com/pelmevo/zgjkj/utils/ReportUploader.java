/*
 * Keeps per-day event reports as serialized ReportBean files in a cache folder and uploads them to
 * the server. Each instance loads every file on construction and keeps the one named after today's
 * date apart from the rest. Callers edit getTodayReport() and persist it with saveTodayReport().
 * uploadReports sends only the past days' reports with sync timestamps, caches the server's
 * configuration fields in SharedPrefs and, on response code 0, deletes the sent files and marks
 * the first upload as done. syncColumnsFromServer applies the server's list of pinned column ids
 * to the local column table.
 */
package com.pelmevo.zgjkj.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.beans.ColumnBean;
import com.pelmevo.zgjkj.beans.ColumnGetBean;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.beans.ReportBean;
import com.pelmevo.zgjkj.beans.TaskMineBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.data2.ColumnDao;
import com.pelmevo.zgjkj.database.DatabaseManager;
import com.pelmevo.zgjkj.eventbusclick.MainEvent;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.yanzhenjie.nohttp.rest.Response;
import com.ypy.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportUploader {
    /**
     * Static, so the disposables from every uploadReports call accumulate in one shared container;
     * nothing here clears it.
     */
    private static CompositeDisposable requestDisposables = new CompositeDisposable();
    /**
     * Loaded from the file named after today, or created by getTodayReport; null until either
     * happens.
     */
    ReportBean todayReport = null;
    String todayDate = "";
    /**
     * Reports from every other date found on disk. These are the only ones uploaded and later
     * deleted.
     */
    List<ReportBean> pastReports;
    String reportDir = "";

    /**
     * Each construction rereads the whole folder, so a fresh instance reflects the files on disk
     * at that moment.
     */
    public ReportUploader() {
        try {
            pastReports = new ArrayList<>();
            // The folder lives under the app's cache directory and is created on first use.
            reportDir = DeviceInfo.getInstance(ApplicationData.app).getCacheDirectory().getAbsolutePath()
                    + "/zgjkj_android/all/file/temp/report";
            File dir = new File(reportDir);
            if (!dir.exists()) dir.mkdirs();
            // File names are dates in yyyy-MM-dd form, so the string equality below is what
            // separates today's report from older ones.
            todayDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
            File[] files = dir.listFiles();
            // Each file holds a single serialized ReportBean.
            for (File f : files) {
                try (FileInputStream fis = new FileInputStream(f);
                     ObjectInputStream ois = new ObjectInputStream(fis)) {
                    ReportBean r = (ReportBean) ois.readObject();
                    if (f.getName().equals(todayDate)) {
                        todayReport = r;
                    } else {
                        pastReports.add(r);
                    }
                    ois.close();
                } catch (Exception e) {
                    // A file that cannot be read or cast to ReportBean is deleted, so a corrupt
                    // file is dropped instead of failing every later load.
                    f.delete();
                }
            }
        } catch (Exception e) {
            // Any other failure leaves the instance with whatever was loaded up to that point;
            // nothing is rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Joins the past reports' JSON strings into an array: two reports give "[a,b]" and none give
     * "[]". Today's report is never included.
     */
    public String toJson() {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (int i = 0; i < pastReports.size(); i++) {
            sb.append(pastReports.get(i).toJsonString());
            if (i != pastReports.size() - 1) {
                sb.append(",");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Writes today's report to the file named after todayDate, replacing its contents. A later
     * load picks it up as todayReport again.
     */
    public void saveTodayReport() {
        try {
            File f = new File(reportDir + "/" + todayDate);
            if (!f.exists()) f.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(f);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(todayReport);
                oos.flush();
                oos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes only the past reports' files, rebuilding each path from the report's own file name;
     * today's file is kept. Failures are swallowed, so some files can remain.
     */
    public void deletePastReports() {
        try {
            for (int i = 0; i < pastReports.size(); i++) {
                File f = new File(reportDir + "/" + pastReports.get(i).getFileName());
                f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an empty report for today when none was loaded. It reaches disk only through
     * saveTodayReport.
     */
    public ReportBean getTodayReport() {
        if (todayReport != null) return todayReport;
        todayReport = new ReportBean(todayDate);
        return todayReport;
    }
    /**
     * Both key and value are quoted, so booleans and numbers are sent as strings:
     * jsonPair("isfirst", "true") gives "isfirst":"true".
     */
    private static String jsonPair(String key, String value) {
        return "\"" + key + "\":\"" + value + "\"";
    }
    /**
     * Builds the request body by hand, e.g.
     * {"isfirst":"true","catesmaxtime":"0","admaxtime":"0","eventlist":[...]}, and posts it. The
     * caller's handler gets message 102 with the BaseBean only when the response code is 0.
     */
    public static void uploadReports(Context context, final Handler hand) {
        try {

            final SharedPrefs prefs = SharedPrefs.getInstance();

            // Stays true until a response with code 0 sets it to false, so every upload before the
            // first accepted one reports isfirst as true.
            boolean isFirst = prefs.getBoolean("isFirst", true);

            StringBuilder sb = new StringBuilder();

            sb.append("{");

            sb.append(jsonPair("isfirst", String.valueOf(isFirst)));
            sb.append(",");
            sb.append(jsonPair("catesmaxtime", DatabaseManager.getInstance(context).getMaxCtime() + ""));
            sb.append(",");
            // admaxtime falls back to 0 when it was never stored.
            sb.append(jsonPair("admaxtime", String.valueOf(prefs.get("admaxtime", Long.valueOf(0)))));
            sb.append(",");
            sb.append("\"eventlist\":");

            // A new instance is built here, so the event list reflects the report files on disk at
            // send time.
            ReportUploader uploader = new ReportUploader();
            String reportStr = uploader.toJson();
            sb.append(reportStr);

            sb.append("}");

            Log.e("report",sb.toString());

            ApiRequests.submitJsonBody(context, new ResponseHandler() {
                @Override
                public void setSucces(int what, Response response) {
                    // Only request id 102 is handled; other ids are ignored.
                    if (what == 102) {
                        BaseBean basebean = (BaseBean) response.get();
                        // The server-provided links, flags and texts are cached in SharedPrefs
                        // whatever the response code, so they refresh even when the upload itself
                        // is not accepted.
                        if (basebean != null) {
                            int code = basebean.getCode();
                            String bookSalesUrl = basebean.getBookSalesUrl();
                            prefs.put("bookSalesUrl", bookSalesUrl);
                            String bookSalesMiniProgramUrl = basebean.getBookSalesMiniProgramUrl();
                            prefs.put("bookSalesMiniProgramUrl", bookSalesMiniProgramUrl);
                            String reBangMiniProgramUrl = basebean.getReBangMiniProgramUrl();
                            prefs.put("reBangMiniProgramUrl", reBangMiniProgramUrl);
                            boolean liveVisible = basebean.isLiveVisible();
                            prefs.put("liveVisible", liveVisible);
                            String regularProblem = basebean.getRegularProblem();
                            prefs.put("regularProblem", regularProblem);
                            String contactUs = basebean.getContactUs();
                            prefs.put("contactUs", contactUs);
                            boolean thirdAd = basebean.isThirdAd();
                            prefs.put("REPORT_ISTHIRDAD", thirdAd);
                            Logger.logErrorTagged("isthirdad", thirdAd + "");
                            // Code 0 means the upload was accepted: the handler is notified, the
                            // time is stored as tb3, isFirst is cleared, and the mini-program and
                            // games lists are cached as JSON.
                            if (code == 0) {
                                Message msg102 = new Message();
                                msg102.what = 102;
                                msg102.obj = basebean;
                                hand.sendMessage(msg102);
                                prefs.put("tb3", System.currentTimeMillis());
                                prefs.put("isFirst", false);

                                prefs.put("key_miniprograms_5650", GsonUtils.toJson(basebean.getMiniPrograms()));

                                prefs.put("MYGAMESLIST", GsonUtils.toJson(basebean.getGames()));

                                //上传日志成功后清空本地文件
                                ReportUploader rs = new ReportUploader();
                                // The new instance reloads the folder at response time and deletes
                                // the past files it finds then, not the list that was serialized
                                // into the request.
                                rs.deletePastReports();
                            }
                            // The column-update event is posted whenever the server flags it,
                            // whatever the response code.
                            if (basebean.isColumnUpdate()) {
                                EventBus.getDefault().post(new MainEvent(600, 2));
                            }
                        }
                    }
                }

                // Failures of the report request are ignored; the local files stay and are sent
                // again on the next upload.
                @Override
                public void setFaild(int what, Response<BaseBean> response, int flag) {
                }

            }, sb.toString());

            // 上报日志后调用我的商品接口
            ApiRepository.getInstance().fetchTaskMineDetail().subscribe(new NetGenericityObserver(context) {
                // This request starts as soon as submitJsonBody returns, not from its callback, so
                // it does not wait for the report response. On success the commodity list is
                // cached as JSON under MYCOMMODITY.
                @Override
                public void onSuccess(Object o, String tips) {
                    TaskMineBean taskMineBean = (TaskMineBean) o;
                    saveCommodity(taskMineBean, tips);
                }

                @Override
                public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                    // Adds the request's disposable to the shared static container.
                    if (null != requestDisposables) {
                        requestDisposables.add(disposable);
                    }
                }

                public void saveCommodity(TaskMineBean taskMineBean, String msg) {
                    String commodityData = GsonUtils.toJson(taskMineBean.getCommodity());
                    prefs.put("MYCOMMODITY", commodityData);
                }

                // A failed task request only shows the server message as a toast.
                @Override
                public void onFail(int code, String msg, NetResultBean resultData) {
                    ToastUtils.showToast(msg);
                }
            });
        } catch (Exception e) {
            // Any exception while building or sending is printed and swallowed, and the caller's
            // handler gets no message.
            e.printStackTrace();
        }
    }

    /**
     * The response is acted on only for the "get" method; for other methods the request is sent
     * and its response ignored. A "get" response is applied only with HTTP 200, a non-null body
     * with code 0, and a non-empty id list.
     */
    public static void syncColumnsFromServer(final Context context, final String method, String columnids) {
        ApiRequests.loadColumnsByOpt(context.getApplicationContext(), new ResponseHandler() {
            @Override
            public void setSucces(int what, Response response) {
                if ("get".equals(method)) {
                    if (response.getHeaders().getResponseCode() == 200) {//响应的http码成功才清除数据
                        if (null != response.get()) {
                            try {
                                ColumnGetBean obj2 = (ColumnGetBean) response.get();
                                if (null != obj2 && obj2.getCode() == 0) {
                                    if (null != obj2.getColumnids() && !"".equals(obj2.getColumnids())) {
                                        String columnids = obj2.getColumnids();
                                        ColumnDao columnDao = new ColumnDao(context);
                                        Logger.logErrorTagged("columnids1", columnids);
                                        // This list of currently pinned columns (flag 1) is read
                                        // before any change. It is unpinned below and then used to
                                        // decide whether the pinned set changed.
                                        List<ColumnBean> flag1s = columnDao.findByFlag(1);
                                        //非手动置顶的全部取消置顶
                                        for (int i = 0; i < flag1s.size(); i++) {
                                            ColumnBean b = flag1s.get(i);
                                            // Columns with isFixed true keep their pin; every
                                            // other pinned column is set to flag 0 and saved.
                                            if (!b.isFixed()) {
                                                b.setFlag(0);
                                                columnDao.save(b);
                                            }
                                        }

                                        // Ids are split on commas and pinned one by one. An id
                                        // with no local column is skipped but still counts toward
                                        // caIds.length in the comparison below.
                                        String[] caIds = columnids.split(",");
                                        for (int i = 0; i < caIds.length; i++) {
                                            ColumnBean columnBean = columnDao.findById(caIds[i]);
                                            if (null != columnBean) {
                                                columnBean.setFlag(1);//服务器返回的栏目flag设置为1
                                                columnDao.save(columnBean);
                                            }
                                        }
                                        // A refresh is posted when the counts differ or when an
                                        // old pinned id is missing. Ids are matched whole, so
                                        // old id 1 is not present in "12,3".
                                        if (flag1s.size() == caIds.length) {
                                            // Example: previously pinned ids 1 and 3 with the
                                            // server list "3,1" match in count and membership, so
                                            // no event is posted. With "1,4" the count matches but
                                            // 3 is absent, so the refresh event is posted.
                                            for (int i = 0; i < flag1s.size(); i++) {
                                                ColumnBean b = flag1s.get(i);
                                                if (!Arrays.asList(caIds).contains(b.getColumnid() + "")) {
                                                    EventBus.getDefault().post(new MainEvent(600, 2));
                                                    break;
                                                }
                                            }
                                        } else {
                                            //数量不一致,提示更新
                                            EventBus.getDefault().post(new MainEvent(600, 2));
                                        }

                                    }

                                }
                            } catch (Exception e) {
                                // Parse or database errors are printed and swallowed; changes
                                // saved before the failure stay.
                                e.printStackTrace();

                            }

                        }

                    }

                }
            }

            // The failure, start and finish callbacks are empty, so a failed sync leaves the table
            // unchanged.
            @Override
            public void setFaild(int what, Response<BaseBean> response, int flag1) {
            }

            @Override
            public void setStart(int what) {
            }

            @Override
            public void setFinish(int what) {
            }

        }, method, columnids);
    }
}
