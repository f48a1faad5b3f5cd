// Working replacement for NoHttp (not served), handing on to OkHttp: what to fetch and where to write
// it (see NoHttp.createDownloadRequest).
package com.yanzhenjie.nohttp.download;

public class DownloadRequest {

    final String url;
    final String fileFolder;
    final String fileName;
    final boolean isRange;
    final boolean isDeleteOld;
    volatile boolean canceled;
    volatile okhttp3.Call call;

    public DownloadRequest(String url, String fileFolder, String fileName, boolean isRange, boolean isDeleteOld) {
        this.url = url;
        this.fileFolder = fileFolder;
        this.fileName = fileName;
        this.isRange = isRange;
        this.isDeleteOld = isDeleteOld;
    }

    public void cancel() {
        canceled = true;
        okhttp3.Call running = call;
        if (running != null) running.cancel();
    }
}
