/*
 * Wraps a single LiveTiwenBean.AnswersBean in answer, which is null until setAnswer runs.
 */
package com.pelmevo.zgjkj.beans;

public class TiwenSubBean {
    private LiveTiwenBean.AnswersBean answer;

    public LiveTiwenBean.AnswersBean getAnswer() {
        return answer;
    }

    public void setAnswer(LiveTiwenBean.AnswersBean answer) {
        this.answer = answer;
    }
}
