// Working replacement for NoHttp (not served), handing on to OkHttp: downloads each request's URL into
// fileFolder/fileName through a ".part" file (resumed with a Range header when isRange), renames it
// when complete, and reports to the listener on the main thread.
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadQueue {

    private final ExecutorService executor;
    private final List<DownloadRequest> active = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadQueue(int threadCount) {
        executor = Executors.newFixedThreadPool(threadCount, runnable -> {
            Thread thread = new Thread(runnable, "NoHttp-download");
            thread.setDaemon(true);
            return thread;
        });
    }

    public void add(int what, DownloadRequest request, DownloadListener listener) {
        synchronized (active) {
            active.add(request);
        }
        executor.execute(() -> {
            try {
                download(what, request, listener);
            } finally {
                synchronized (active) {
                    active.remove(request);
                }
            }
        });
    }

    public void cancelAll() {
        synchronized (active) {
            for (DownloadRequest request : active) request.cancel();
        }
    }

    private void download(int what, DownloadRequest request, DownloadListener listener) {
        if (request.canceled) {
            main.post(() -> listener.onCancel(what));
            return;
        }
        try {
            File folder = new File(request.fileFolder);
            folder.mkdirs();
            File target = new File(folder, request.fileName);
            if (target.exists()) {
                if (!request.isDeleteOld) {
                    main.post(() -> listener.onFinish(what, target.getAbsolutePath()));
                    return;
                }
                target.delete();
            }
            File part = new File(folder, request.fileName + ".part");
            long range = request.isRange && part.exists() ? part.length() : 0;
            Request.Builder builder = new Request.Builder().url(request.url);
            if (range > 0) builder.header("Range", "bytes=" + range + "-");
            request.call = NoHttp.getClient().newCall(builder.build());
            if (request.canceled) request.call.cancel();
            try (Response reply = request.call.execute()) {
                if (!reply.isSuccessful()) throw new IOException("HTTP " + reply.code() + " for " + request.url);
                boolean resume = range > 0 && reply.code() == 206;
                long already = resume ? range : 0;
                ResponseBody body = reply.body();
                long length = body.contentLength();
                long total = length < 0 ? 0 : already + length;
                Headers headers = new Headers(reply.code(), reply.headers());
                main.post(() -> listener.onStart(what, resume, already, headers, total));
                long done = already;
                int lastPercent = -1;
                long startTime = System.currentTimeMillis();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, resume)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            long elapsed = Math.max(1, System.currentTimeMillis() - startTime);
                            long speed = (done - already) * 1000 / elapsed;
                            main.post(() -> listener.onProgress(what, percent, total, speed));
                        }
                    }
                }
            }
            if (!part.renameTo(target)) throw new IOException("cannot move " + part + " to " + target);
            main.post(() -> listener.onFinish(what, target.getAbsolutePath()));
        } catch (Exception e) {
            if (request.canceled) {
                main.post(() -> listener.onCancel(what));
            } else {
                main.post(() -> listener.onDownloadError(what, e));
            }
        }
    }
}
