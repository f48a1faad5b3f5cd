/*
 * Models the quiz hall screen: the user's avatar, nickname, yearly credits, reward, rank text,
 * challenge count and page links, plus a list of answer entries and one alert dialog, each of the
 * last two typed by a static nested class. Every member is a plain field with a getter and setter.
 * An instance is filled by assignment or by a reflection-based parser and then read by the view.
 * No method checks or derives anything.
 */
package com.pelmevo.zgjkj.beans.wenda;

import java.util.List;

/**
 * 答题大厅Bean
 */
public class DatiHomepageBean {
    private String headImg;//用户头像
    private String nickName;//用户昵称
    /**
     * learningValue and score are ints, so they read 0 until set and cannot hold text.
     */
    private int learningValue;//年度学分
    private int score;//年度学分小于300：300年度学分可兑成绩证明
    private String myReward;//获得奖品
    /**
     * rank is a String rather than a number, so it can carry values such as the "200+" in its
     * comment; compare it as text.
     */
    private String rank;//200+    //通关排名榜单
    private String ruleOfActivityUrl;//活动规则
    private String alreadyChallengeNum;//挑战次数
    private String backgroundPic;//背景图
    /**
     * myHomeUrl and scoreRedirectUrl start as empty strings, while the other String fields start
     * as null, so code that reads those other fields before they are set must expect null.
     */
    private String myHomeUrl="";//我的主页
    private String scoreRedirectUrl="";//点击学分如果大于300进入兑换成绩证明页面
    /**
     * answers and alert stay null until set; nothing here creates an empty list or a default
     * dialog.
     */
    private List<DatiAnswersBean> answers;
    private DatiDialogBean alert;

    /**
     * Being static, the nested class holds no reference to an outer instance and can be created on
     * its own.
     */
    public static class DatiDialogBean {
        private String alertDesc;
        private String alertButton;

        public String getAlertDesc() {
            return alertDesc;
        }

        public void setAlertDesc(String alertDesc) {
            this.alertDesc = alertDesc;
        }

        public String getAlertButton() {
            return alertButton;
        }

        public void setAlertButton(String alertButton) {
            this.alertButton = alertButton;
        }
    }

    public static class DatiAnswersBean {
        private String title;//"存在多年颈腰椎病病史"
        private String desc;//1.存在多年颈腰椎病病史
        private String imgUrl;
        private String routeUrl;
        /**
         * The accessors isBlue and setBlue describe a property called blue, while the field itself
         * is named isBlue. A mapper that works by accessors and one that works by fields therefore
         * see different names, so keep both in step when renaming.
         */
        private boolean isBlue;
        public boolean isBlue() {
            return isBlue;
        }

        public void setBlue(boolean blue) {
            isBlue = blue;
        }
        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public String getMyHomeUrl() {
        return myHomeUrl;
    }

    public void setMyHomeUrl(String myHomeUrl) {
        this.myHomeUrl = myHomeUrl;
    }

    public String getScoreRedirectUrl() {
        return scoreRedirectUrl;
    }

    public void setScoreRedirectUrl(String scoreRedirectUrl) {
        this.scoreRedirectUrl = scoreRedirectUrl;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getLearningValue() {
        return learningValue;
    }

    public void setLearningValue(int learningValue) {
        this.learningValue = learningValue;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getMyReward() {
        return myReward;
    }

    public void setMyReward(String myReward) {
        this.myReward = myReward;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRuleOfActivityUrl() {
        return ruleOfActivityUrl;
    }

    public void setRuleOfActivityUrl(String ruleOfActivityUrl) {
        this.ruleOfActivityUrl = ruleOfActivityUrl;
    }

    public String getAlreadyChallengeNum() {
        return alreadyChallengeNum;
    }

    public void setAlreadyChallengeNum(String alreadyChallengeNum) {
        this.alreadyChallengeNum = alreadyChallengeNum;
    }

    public DatiDialogBean getAlert() {
        return alert;
    }

    public void setAlert(DatiDialogBean alert) {
        this.alert = alert;
    }

    public List<DatiAnswersBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<DatiAnswersBean> answers) {
        this.answers = answers;
    }
}
