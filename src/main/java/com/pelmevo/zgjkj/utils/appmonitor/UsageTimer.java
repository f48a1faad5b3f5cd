/*
 * Collects milliseconds across start and stop pairs. When at least one second has built up, it
 * submits the total through ApiRepository.submitRecord with a type and payload, then resets. The
 * observer's callbacks are all empty, so the outcome of the request is not acted on.
 */
package com.pelmevo.zgjkj.utils.appmonitor;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.api.ApiRepository;
import com.pelmevo.zgjkj.api.callback.NetGenericityObserver;
import com.pelmevo.zgjkj.beans.NetResultBean;

public class UsageTimer {
    private long startTime = -1;
    private long totalTime = 0;
    public UsageTimer() {
    }
    public static UsageTimer create() {
        return new UsageTimer();
    }
    public void start() {
        startTime = System.currentTimeMillis();
    }
    public void stop() {//单位为毫秒
        // startTime is -1 when stopped, so repeated stops add nothing; a start at 5000 and a stop
        // at 7500 add 2500.
        if (startTime > 0) {
            totalTime += System.currentTimeMillis() - startTime;
            startTime = -1;
        }
    }
    private void reset() {
        startTime = -1;
        totalTime = 0;
    }
    public void reportUsage(int type, String payload) {
        stop();
        long elapsed = totalTime;
        // Raw milliseconds are sent, not seconds. Under 1000 ms nothing is sent, but the time is
        // still discarded by the reset.
        if (elapsed >= 1000) {
            ApiRepository.getInstance()
                    .submitRecord(type, payload, elapsed)
                    .subscribe(new NetGenericityObserver(ApplicationData.instance) {
                        @Override
                        public void onSubscribed(io.reactivex.disposables.Disposable d) {
                        }

                        @Override
                        public void onSuccess(Object response, String code) {
                        }

                        @Override
                        public void onNext(Object response) {
                        }

                        @Override
                        public void onFail(int errorCode, String message, NetResultBean resultBean) {
                        }
                    });
        }
        // The reset happens whether or not anything was sent, so each report covers only the time
        // since the previous one.
        reset();
    }
}
