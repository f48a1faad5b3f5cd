// Working replacement for NoHttp (not served), handing on to OkHttp: worker threads take the waiting
// requests by priority, send them with the client of NoHttp, parse the body off the main thread and
// report to the listener on the main thread. A canceled request reports nothing more.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.error.NetworkError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.ResponseBody;

public class RequestQueue {

    private final PriorityBlockingQueue<Work<?>> waiting = new PriorityBlockingQueue<>();
    private final List<Work<?>> all = new ArrayList<>();
    private final AtomicLong order = new AtomicLong();
    private final Handler main = new Handler(Looper.getMainLooper());

    public RequestQueue(int threadCount) {
        for (int i = 0; i < threadCount; i++) {
            Thread worker = new Thread(this::takeLoop, "NoHttp-request-" + i);
            worker.setDaemon(true);
            worker.start();
        }
    }

    public <T> void add(int what, RestRequest<T> request, OnResponseListener<T> listener) {
        Work<T> work = new Work<>(what, request, listener, order.incrementAndGet());
        synchronized (all) {
            all.add(work);
        }
        waiting.add(work);
    }

    public void cancelBySign(Object sign) {
        synchronized (all) {
            for (Work<?> work : all) {
                if (work.request.hasCancelSign(sign)) work.request.cancel();
            }
        }
    }

    private void takeLoop() {
        while (true) {
            Work<?> work;
            try {
                work = waiting.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                if (!work.request.isCanceled()) work.run();
            } finally {
                synchronized (all) {
                    all.remove(work);
                }
            }
        }
    }

    private void post(RestRequest<?> request, Runnable callback) {
        main.post(() -> {
            if (!request.isCanceled()) callback.run();
        });
    }

    private final class Work<T> implements Comparable<Work<?>> {
        final int what;
        final RestRequest<T> request;
        final OnResponseListener<T> listener;
        final long seq;

        Work(int what, RestRequest<T> request, OnResponseListener<T> listener, long seq) {
            this.what = what;
            this.request = request;
            this.listener = listener;
            this.seq = seq;
        }

        @Override
        public int compareTo(Work<?> other) {
            int byPriority = other.request.getPriority().compareTo(request.getPriority());
            return byPriority != 0 ? byPriority : Long.compare(seq, other.seq);
        }

        void run() {
            if (listener != null) post(request, () -> listener.onStart(what));
            long start = System.currentTimeMillis();
            Headers headers = new Headers(0, null);
            T result = null;
            Exception exception = null;
            try (okhttp3.Response reply = request.newCall(NoHttp.getClient()).execute()) {
                headers = new Headers(reply.code(), reply.headers());
                ResponseBody body = reply.body();
                byte[] bytes = body == null ? new byte[0] : body.bytes();
                result = request.parseResponse(headers, bytes);
            } catch (IOException e) {
                exception = e.getClass() == IOException.class ? new NetworkError(e.getMessage(), e) : e;
            } catch (Exception e) {
                exception = e;
            }
            Response<T> response = new Response<>(request, headers, result, exception,
                    System.currentTimeMillis() - start);
            if (listener == null) return;
            if (exception == null) {
                post(request, () -> listener.onSucceed(what, response));
            } else {
                post(request, () -> listener.onFailed(what, response));
            }
            post(request, () -> listener.onFinish(what));
        }
    }
}
