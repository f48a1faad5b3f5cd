/*
 * Sends one ReportEvent through ReportApi and subscribes with a BaseBeanObserver bound to the
 * application object. Success forwards to handleReport, which is empty. Failure and subscription
 * callbacks are empty too, so callers get no result.
 */
package com.pelmevo.zgjkj.report;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.beans.NetResultBean;
import com.pelmevo.zgjkj.api.ReportApi;
import com.pelmevo.zgjkj.api.callback.BaseBeanObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/***
 * 上报统计事件
 */
public class ReportSender {

    public static void sendReport(ReportEvent event) {
        ReportApi.getInstance().report(event).subscribe(new BaseBeanObserver<ReportData>(ApplicationData.app) {

            @Override
            public void onSubscribed(Disposable d) {

            }

            @Override
            public void onSuccess(ReportData reportData, String sign) {
                handleReport(reportData, sign);
            }

            @Override
            public void onFail(@NonNull int code, @NonNull String msg, NetResultBean resultBean) {

            }

            public void handleReport(ReportData reportData, String sign) {

            }
        });
    }
}
