package com.pelmevo.zgjkj.beans;

import java.io.Serializable;
import java.util.List;

/** The questions asked in a live lesson (answers), each with the answers given to it. */
public class LiveTiwenBean implements Serializable {
    private List<AnswersBean> answers;

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    /**
     * One question (or one answer to it): who wrote it, the text, how many asked the same
     * (sameAskNum, shown as numberText), whether the user asked it too (ask) and its answers.
     */
    public static class AnswersBean implements Serializable {
        private int id;
        private String memcard;
        private String nickname;
        private String headimg;
        private boolean vip;
        private String content;
        private String askText;
        private String numberText;
        private int sameAskNum;
        private boolean ask;
        private String msg;
        private List<AnswersBean> answers;

        public int getId() {
            return id;
        }

        public String getMemcard() {
            return memcard;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public boolean isVip() {
            return vip;
        }

        public String getContent() {
            return content;
        }

        public String getAskText() {
            return askText;
        }

        public String getNumberText() {
            return numberText;
        }

        public void setNumberText(String numberText) {
            this.numberText = numberText;
        }

        public int getSameAskNum() {
            return sameAskNum;
        }

        public boolean isAsk() {
            return ask;
        }

        public void setAsk(boolean ask) {
            this.ask = ask;
        }

        public String getMsg() {
            return msg;
        }

        public List<AnswersBean> getAnswers() {
            return answers;
        }
    }
}
