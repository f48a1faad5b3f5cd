/*
 * Acts as an uncaught-exception hook. Before the process dies it stops and saves the read-time
 * statistics, then passes the exception to the handler that was installed before it.
 */
package com.pelmevo.zgjkj.utils.appmonitor;

import android.util.Log;

//主要用来统计阅读时长时，奔溃时的处理。
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;//app本应有的默认的奔溃处理类。

    public static CrashHandler getInstance() {
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    public void install() {
        Thread.UncaughtExceptionHandler nEhdr = Thread.getDefaultUncaughtExceptionHandler(); //获得系统默认的异常处理器
        //已经安装过则直接返回
        if (nEhdr == this) {
            return;
        }
        // 保存系统默认的异常处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置自定义的crash handler
        Thread.setDefaultUncaughtExceptionHandler(this);

    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.d("MASON", "uncaughtException: ");
        // markStop sets the end of the current span, so flush can store stop minus start.
        TimeStatistics.getInstance().markStop();
        // A failure while saving is caught, so the crash still reaches the previous handler.
        try {
            TimeStatistics.getInstance().flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The exception is passed on only when a previous handler existed and it is no longer the
        // current default.
        if (defaultHandler != null && defaultHandler != Thread.getDefaultUncaughtExceptionHandler())
            defaultHandler.uncaughtException(thread, throwable);
    }
}
