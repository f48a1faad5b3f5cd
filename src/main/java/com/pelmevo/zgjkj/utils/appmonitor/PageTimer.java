/*
 * Measures how long a page is shown across start and stop pairs. When at least one second was
 * collected, it reports whole seconds to IntegralHelper tasks. Every report method stops the
 * clock, reports and then resets, so time never carries over from one report to the next.
 */
package com.pelmevo.zgjkj.utils.appmonitor;

import com.pelmevo.zgjkj.utils.IntegralHelper;

public class PageTimer {
    /**
     * -1 marks a stopped timer.
     */
    private long startTime = -1;
    private long totalTime = 0;
    private int pageType = -1;
    private String pageTag = "";

    public PageTimer(int type) {
        pageType = type;
    }

    public static PageTimer create(int type) {
        return new PageTimer(type);
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        // A second stop, or a stop without a start, adds nothing because startTime is -1.
        if (startTime > 0) {
            totalTime += System.currentTimeMillis() - startTime;
            startTime = -1;
        }
    }

    private void reset() {
        startTime = -1;
        totalTime = 0;
    }

    public void stopAndReportAll(String source) {
        stop();
        long elapsed = totalTime;
        if (elapsed >= 1000) {
            // Seconds are truncated: 2999 ms gives 2.
            int second = (int) elapsed / 1000; //触发活动规则代码任务
            IntegralHelper.triggerCodeTask(source, second);
        }
        // totalTime has not changed since the first read, so both tasks receive the same seconds.
        elapsed = totalTime;
        if (elapsed >= 1000) {//触发活动规则代码停留时间
            int second = (int) elapsed / 1000;
            IntegralHelper.triggerIntegralTask(pageType, second, pageTag);
        }
        reset();
    }

    public void stopAndReport(String event) {
        stop();
        long elapsed = totalTime;
        if (elapsed >= 1000) {
            int second = (int) elapsed / 1000;
            IntegralHelper.triggerCodeTask(event, second);
        }
        reset();
    }
    public void reportPageStay(int pageType, int operateType) {
        stop();
        if (totalTime >= 1000) {
            // The time and operateType minus one are sent, not the seconds; the duration only
            // decides whether the call happens.
            IntegralHelper.triggerIntegralChange(pageType, System.currentTimeMillis(), operateType - 1); //operateType操作行为
        }
        reset();
    }
}
