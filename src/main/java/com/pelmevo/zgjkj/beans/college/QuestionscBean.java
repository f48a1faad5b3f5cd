/*
 * Holds a lesson's question data as a BaseBean subclass that is also java.io-serializable:
 * question entries with nested answers, a separate ask list, prize entries, like state, coupon
 * data and two visibility flags with a URL. All methods are plain accessors, so the lists returned
 * are the stored references, and no field is derived from another. The nested PrizeBean, DatasBean
 * and Answers each implement Serializable, which java.io serialization needs for every object it
 * reaches through these lists.
 */
package com.pelmevo.zgjkj.beans.college;

import com.pelmevo.zgjkj.beans.LiveTiwenBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.io.Serializable;
import java.util.List;

public class QuestionscBean extends BaseBean implements Serializable {

    /**
     * datas holds the DatasBean type below, while askList holds LiveTiwenBean.AnswersBean, so
     * entries cannot move between the two lists without conversion.
     */
    private List<DatasBean> datas;


    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * couponPrice is a String and hasCoupon a separate boolean. Nothing here clears couponPrice
     * when hasCoupon is false, so couponPrice alone does not show whether a coupon exists.
     */
    private String couponPrice;


    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    private boolean hasCoupon;


    public boolean isLjVisible() {
        return ljVisible;
    }

    public void setLjVisible(boolean ljVisible) {
        this.ljVisible = ljVisible;
    }

    public boolean isScVisible() {
        return scVisible;
    }

    public void setScVisible(boolean scVisible) {
        this.scVisible = scVisible;
    }

    public String getScUrl() {
        return scUrl;
    }

    public void setScUrl(String scUrl) {
        this.scUrl = scUrl;
    }

    /**
     * ljVisible and scVisible read false unless set. scUrl is independent of scVisible and may be
     * null either way.
     */
    private boolean ljVisible;
    private boolean scVisible;
    private String scUrl;



    public List<PrizeBean> getPrizeList() {
        return prizeList;
    }

    public void setPrizeList(List<PrizeBean> prizeList) {
        this.prizeList = prizeList;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isAreLike() {
        return areLike;
    }

    public void setAreLike(boolean areLike) {
        this.areLike = areLike;
    }

    /**
     * likeNum and areLike are stored separately, so setting areLike does not change likeNum. A
     * caller recording a like or unlike must update both, e.g. areLike true and likeNum from 4 to
     * 5.
     */
    private int likeNum;
    private boolean areLike;
    private List<PrizeBean> prizeList;

    private List<LiveTiwenBean.AnswersBean> askList;

    public List<LiveTiwenBean.AnswersBean> getAskList() {
        return askList;
    }

    public void setAskList(List<LiveTiwenBean.AnswersBean> askList) {
        this.askList = askList;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Static nested, so it is built on its own. Each prize pairs an int id and a keyWord with a
     * long time and the strings jp and jpImageUrl, all stored as given.
     */
    public static class PrizeBean implements Serializable {

        private int prizeId;
        private String keyWord;
        private long time;
        private String jp;
        private String jpImageUrl;

        public int getPrizeId() {
            return prizeId;
        }

        public void setPrizeId(int prizeId) {
            this.prizeId = prizeId;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getJp() {
            return jp;
        }

        public void setJp(String jp) {
            this.jp = jp;
        }

        public String getJpImageUrl() {
            return jpImageUrl;
        }

        public void setJpImageUrl(String jpImageUrl) {
            this.jpImageUrl = jpImageUrl;
        }
    }

    /**
     * Each entry carries author fields, content, an optional image and a list of Answers; two
     * fields start at set values rather than Java defaults.
     */
    public static class DatasBean implements Serializable {

        private int id;
        private String img;
        private String imgCode;
        /**
         * lessonId is a String here, unlike the int lessonId in LiveVideoBean and
         * LessonAttachmentBean. Comparing them needs a conversion, e.g. String.valueOf(42) equals
         * "42", while a null here fails any parse.
         */
        private String lessonId;
        /**
         * ctype starts at 1, so an entry whose ctype is never set reports 1, not 0. ptype has no
         * initializer and reads 0.
         */
        private int ctype = 1;
        private int ptype;
        /**
         * answers is null until set, and the getter returns the stored list itself, not a copy.
         */
        private List<Answers> answers;
        private String nickname;
        private String headimg;
        private long time;
        private String content;
        private String authIcon;
        private String memcard;
        private String vipIcon;
        private int vip;
        /**
         * A boxed Double, so getPrice can return null. Unboxing it, as in double p =
         * entry.getPrice(), throws NullPointerException when no price was set.
         */
        private Double price;
        private String numberText;
        private String noticeUrl;


        /**
         * The accessors are isAsk and setAsk, so JavaBeans introspection sees a property named
         * ask, while reflection on fields sees the name isAsk.
         */
        private boolean isAsk;
        private int sameAskNum = 0;
        public int getSameAskNum() {
            return sameAskNum;
        }

        public void setSameAskNum(int sameAskNum) {
            this.sameAskNum = sameAskNum;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isAsk() {
            return isAsk;
        }

        public void setAsk(boolean ask) {
            isAsk = ask;
        }

        public String getNumberText() {
            return numberText;
        }

        public void setNumberText(String numberText) {
            this.numberText = numberText;
        }

        public String getNoticeUrl() {
            return noticeUrl;
        }

        public void setNoticeUrl(String noticeUrl) {
            this.noticeUrl = noticeUrl;
        }

        public String getImgCode() {
            return imgCode;
        }

        public void setImgCode(String imgCode) {
            this.imgCode = imgCode;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLessonId() {
            return lessonId;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAuthIcon() {
            return authIcon;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public String getMemcard() {
            return memcard;
        }

        public void setMemcard(String memcard) {
            this.memcard = memcard;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getVipIcon() {
            return vipIcon;
        }

        public void setVipIcon(String vipIcon) {
            this.vipIcon = vipIcon;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public int getPtype() {
            return ptype;
        }

        public void setPtype(int ptype) {
            this.ptype = ptype;
        }

        public List<Answers> getAnswers() {
            return answers;
        }

        public void setAnswers(List<Answers> answers) {
            this.answers = answers;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        /**
         * Static nested and Serializable. Each answer holds only a nickname, the answer text and a
         * long time, with no id and no reference back to its question.
         */
        public static class Answers implements Serializable {
            private String nickname;
            private String answer;
            private long time;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
