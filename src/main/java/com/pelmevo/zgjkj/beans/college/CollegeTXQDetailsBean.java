/*
 * Holds course-detail data as plain mutable beans with no behaviour beyond getters and setters,
 * apart from one int-to-boolean mapping for the collection flag. The outer wrapper carries a
 * single DatasBean, and DatasBean carries scalar course fields plus lists of nested beans: lesson
 * entries (CatalogBean), related items (Relate, RelateCourses), a related circle and course block,
 * exercise questions with their options (XitiData, XitiDaanData) and scholarship rows. Setters
 * store the references they are given and getters hand the same references back, so any list
 * obtained from a bean is shared with it. No call order is required, but any field read before it
 * is set returns its Java default (0, false or null), except where noted.
 */
package com.pelmevo.zgjkj.beans.college;

import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.beans.MiniProgramShareObject;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper whose only state is one DatasBean under course. It does not implement Serializable
 * itself, so only the inner DatasBean, not this wrapper, can go through Java object serialization.
 */
public class CollegeTXQDetailsBean {
    /**
     * Null until setCourse is called. getCourse does no lazy creation, so a reader must null-check
     * it before reaching into any detail field.
     */
    private DatasBean course;
    public DatasBean getCourse() {
        return course;
    }

    /**
     * Stores the reference as given rather than a copy, so later changes made through the caller's
     * DatasBean show up here too. Passing null clears the details.
     */
    public void setCourse(DatasBean course) {
        this.course = course;
    }

    /**
     * Java serialization of a DatasBean walks every non-transient field, including nested lists
     * and objects, so each runtime value put in them must itself be serializable or writeObject
     * throws NotSerializableException. Setters do no range or consistency checks; each field holds
     * exactly what was last set, and nothing derives one field from another.
     */
    public static class DatasBean implements Serializable {
        private NewsDetailsBean.Author author;//老师 作者
        /**
         * Starts at -1 rather than 0, so a count that was never set can be told apart from a real
         * score of zero by testing for a negative value.
         */
        private int rightAnswerNum = -1;//正确题数
        /**
         * Same -1 default as rightAnswerNum. Dividing right by total without checking both gives
         * misleading results: if neither was set, -1 / -1 is 1 in int arithmetic, and a total of 0
         * makes int division throw ArithmeticException.
         */
        private int totalAnswerNum = -1;//总题数
        private boolean hasExamination;//是不是有考试
        private boolean exclusive;//是专享吗
        private boolean canBeGiven;//是否能赠送
        /**
         * An int, while price is a double, so copying a value between them needs an explicit cast
         * that drops the fraction: (int) 9.9 is 9.
         */
        private int originPrice;//原价
        private String courseType;//类型
        /**
         * Stored as an int but exposed only as a boolean through getIscollection, which is true
         * for exactly 1; values such as 0, 2 or -1 all read as false. There is no int getter, so
         * the raw number cannot be read back.
         */
        private int iscollection; // 是否收藏
        /**
         * Holds a String, so any yes/no reading of it depends on what string the caller compares
         * against. CatalogBean has its own memcard field, and nothing here keeps the two in step.
         */
        private String memcard; // 是否是月卡VIP
        private boolean canDownload;//是否可以下载 下载字段返回
        private String canNotDownloadMessage;//不可下载内容 下载字段返回
        private boolean showVipPort;//VIP提示 下载字段返回
        private String openVipTip;//开通VIP提示 下载字段返回
        /**
         * Takes any int; the bean itself does not restrict it to the two values in the comment, so
         * a comparison that only tests one value treats every other value as the opposite case.
         */
        private int purchased; // 0为观看,1为购买
        /**
         * A double, so summing or comparing amounts with == can miss by rounding: 0.1 + 0.2 gives
         * 0.30000000000000004. The display strings live separately in priceText and priceTextVip
         * and are not derived from this number.
         */
        private double price; // 课程价格
        /**
         * Display text kept apart from the int originPrice. Neither setter updates the other, so
         * they disagree if only one is changed.
         */
        private String originPriceText;
        private int vipTag;//VIP提权 1：仅VIP可见 0：全部可见
        private int status;//状态。1：[正在更新] 2：[已结束] 3：[暂停更新]
        private String lessonNumberText;//目录标题下显示 更新到12讲
        private String payNumberText;//目录标题下显示 12课时86人已购
        private int vipquanyi;
        /**
         * The limited-purchase values come as two number/text pairs (limitPurchaseNumber with
         * limitPurchaseText, limitPurchasePrice with limitPurchasePriceText). Each is stored
         * independently, so updating a number leaves its text as it was.
         */
        private int limitPurchaseNumber;
        private String limitPurchaseText;
        private int limitPurchasePrice;
        private String limitPurchasePriceText;
        /**
         * Two separate price strings. This class does not choose which one to show; that decision
         * is left to the reader.
         */
        private String priceTextVip;
        private String priceText;
        /**
         * Kept as a String rather than a number, so any arithmetic on it needs parsing first.
         */
        private String waiterNumber;
        private int courseId;
        private String courseName;
        private String imgurl;
        private String summary;
        /**
         * An int despite its name, so getIsVip returns a number rather than a boolean and cannot
         * be used directly as an if condition; callers compare it against a value.
         */
        private int isVip;
        private boolean haveScholarship;//是否有学习奖学金 课程列表中不为空则显示
        /**
         * Kept separate from status; both are ints set independently, and nothing here reconciles
         * them when they disagree.
         */
        private int courseStatus;//3: 预计什么时候更新 时间戳正常   （上面的状态字段默认是 1：更新中 2：结束了 该状态有更新中和结束了三种状态）
        /**
         * Null until set. getRelate returns this stored list itself, so a caller that adds to or
         * clears the returned list changes this bean.
         */
        private List<Relate> relate; //相关资料
        /**
         * catalog and coursewares share the element type CatalogBean but are separate lists.
         * Nothing stops the same CatalogBean instance from sitting in both, in which case a change
         * through one list (e.g. setSelected) shows in the other.
         */
        private List<CatalogBean> catalog;
        private List<CatalogBean> coursewares;
        /**
         * Each XitiData here carries its own list of XitiDaanData options, giving two levels of
         * nesting that may each be null.
         */
        private List<XitiData> xitidata;
        /**
         * relateClassCircle and relateCourse are single objects rather than lists and stay null
         * unless set, so each needs a null check before its title or data list is read.
         */
        private RelateClassCircle relateClassCircle;//相关圈子
        private RelateCourse relateCourse;//相关课程
        private NewsDetailsBean.ProfessionalValue professionalValue;// 专业值
        private List<NewsDetailsBean.Comments> comments;// 用户评论
        private List<ScholarshipDetails> scholarshipDetails;//学习奖学金
        private int vipSaleFlag;//是否参与vip优惠，2，参与，1，不参与  未登录的情况下返回： 0  已登录但不是VIP的情况下返回: 1 是VIP的情况下返回：2
        /**
         * Stored separately from the coursewares list. Setting that list does not update this
         * flag, so the flag and whether the list is empty can disagree.
         */
        private boolean hasCourseware;//是否有讲义（当前课程是否有讲义，如果有讲义的话，显示资料清单的tab，饭之无，没有tab）

        public int getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(int courseStatus) {
            this.courseStatus = courseStatus;
        }

        public RelateCourse getRelateCourse() {
            return relateCourse;
        }

        public void setRelateCourse(RelateCourse relateCourse) {
            this.relateCourse = relateCourse;
        }

        public RelateClassCircle getRelateClassCircle() {
            return relateClassCircle;
        }

        public void setRelateClassCircle(RelateClassCircle relateClassCircle) {
            this.relateClassCircle = relateClassCircle;
        }

        public List<ScholarshipDetails> getScholarshipDetails() {
            return scholarshipDetails;
        }

        public void setScholarshipDetails(List<ScholarshipDetails> scholarshipDetails) {
            this.scholarshipDetails = scholarshipDetails;
        }

        public boolean isHaveScholarship() {
            return haveScholarship;
        }

        public void setHaveScholarship(boolean haveScholarship) {
            this.haveScholarship = haveScholarship;
        }


        public int getVipSaleFlag() {
            return vipSaleFlag;
        }

        public void setVipSaleFlag(int vipSaleFlag) {
            this.vipSaleFlag = vipSaleFlag;
        }

        /**
         * Returns the raw int; a value of 0 here is also what an unset field reads as.
         */
        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

    

        public int getVipquanyi() {
            return vipquanyi;
        }

        public void setVipquanyi(int vipquanyi) {
            this.vipquanyi = vipquanyi;
        }

        public NewsDetailsBean.ProfessionalValue getProfessionalValue() {
            return professionalValue;
        }

        public void setProfessionalValue(NewsDetailsBean.ProfessionalValue professionalValue) {
            this.professionalValue = professionalValue;
        }

        public List<NewsDetailsBean.Comments> getComments() {
            return comments;
        }

        public void setComments(List<NewsDetailsBean.Comments> comments) {
            this.comments = comments;
        }

        public boolean isHasCourseware() {
            return hasCourseware;
        }

        public void setHasCourseware(boolean hasCourseware) {
            this.hasCourseware = hasCourseware;
        }

        public String getWaiterNumber() {
            return waiterNumber;
        }

        public void setWaiterNumber(String waiterNumber) {
            this.waiterNumber = waiterNumber;
        }

        public NewsDetailsBean.Author getAuthor() {
            return author;
        }

        public void setAuthor(NewsDetailsBean.Author author) {
            this.author = author;
        }

        /**
         * Returns -1 when the count was never set; see the field.
         */
        public int getRightAnswerNum() {
            return rightAnswerNum;
        }

        public void setRightAnswerNum(int rightAnswerNum) {
            this.rightAnswerNum = rightAnswerNum;
        }

        public int getTotalAnswerNum() {
            return totalAnswerNum;
        }

        public void setTotalAnswerNum(int totalAnswerNum) {
            this.totalAnswerNum = totalAnswerNum;
        }

        public boolean isHasExamination() {
            return hasExamination;
        }

        public void setHasExamination(boolean hasExamination) {
            this.hasExamination = hasExamination;
        }


        public boolean isExclusive() {
            return exclusive;
        }

        public void setExclusive(boolean exclusive) {
            this.exclusive = exclusive;
        }

        public boolean isCanBeGiven() {
            return canBeGiven;
        }

        public void setCanBeGiven(boolean canBeGiven) {
            this.canBeGiven = canBeGiven;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        /**
         * Stores the raw int unchanged, so setIscollection(2) later reads back false from
         * getIscollection. Overloading picks this version for int and Integer arguments.
         */
        public void setIscollection(int iscollection) {
            this.iscollection = iscollection;
        }

        public String getOpenVipTip() {
            return openVipTip;
        }

        public void setOpenVipTip(String openVipTip) {
            this.openVipTip = openVipTip;
        }

        public String getCanNotDownloadMessage() {
            return canNotDownloadMessage;
        }

        public void setCanNotDownloadMessage(String canNotDownloadMessage) {
            this.canNotDownloadMessage = canNotDownloadMessage;
        }

        public boolean isShowVipPort() {
            return showVipPort;
        }

        public void setShowVipPort(boolean showVipPort) {
            this.showVipPort = showVipPort;
        }

        public boolean isCanDownload() {
            return canDownload;
        }

        public void setCanDownload(boolean canDownload) {
            this.canDownload = canDownload;
        }

        public int getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(int originPrice) {
            this.originPrice = originPrice;
        }

        public List<CatalogBean> getCoursewares() {
            return coursewares;
        }

        public void setCoursewares(List<CatalogBean> coursewares) {
            this.coursewares = coursewares;
        }

        public List<XitiData> getXitidata() {
            return xitidata;
        }

        public void setXitidata(List<XitiData> xitidata) {
            this.xitidata = xitidata;
        }

        public List<Relate> getRelate() {
            return relate;
        }

        public void setRelate(List<Relate> relate) {
            this.relate = relate;
        }

        /**
         * Maps the stored int to a boolean by comparing with exactly 1. For example, after
         * setIscollection(1) it returns true, and after setIscollection(3) it returns false.
         */
        public boolean getIscollection() {
            return this.iscollection == 1;
        }


        /**
         * Maps true to 1 and false to 0, so a value written through this overload always reads
         * back unchanged from getIscollection. A Boolean argument unboxes to this overload rather
         * than the int one.
         */
        public void setIscollection(boolean iscollection) {
            this.iscollection = iscollection ? 1 : 0;
        }

        public String getMemcard() {
            return memcard;
        }

        public void setMemcard(String memcard) {
            this.memcard = memcard;
        }

        public int getPurchased() {
            return purchased;
        }

        public void setPurchased(int purchased) {
            this.purchased = purchased;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getOriginPriceText() {
            return originPriceText;
        }

        public void setOriginPriceText(String originPriceText) {
            this.originPriceText = originPriceText;
        }

        public int getVipTag() {
            return vipTag;
        }

        public void setVipTag(int vipTag) {
            this.vipTag = vipTag;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getLessonNumberText() {
            return lessonNumberText;
        }

        public void setLessonNumberText(String lessonNumberText) {
            this.lessonNumberText = lessonNumberText;
        }

        public String getPayNumberText() {
            return payNumberText;
        }

        public void setPayNumberText(String payNumberText) {
            this.payNumberText = payNumberText;
        }

        public int getLimitPurchasePrice() {
            return limitPurchasePrice;
        }

        public void setLimitPurchasePrice(int limitPurchasePrice) {
            this.limitPurchasePrice = limitPurchasePrice;
        }

        public String getLimitPurchasePriceText() {
            return limitPurchasePriceText;
        }

        public void setLimitPurchasePriceText(String limitPurchasePriceText) {
            this.limitPurchasePriceText = limitPurchasePriceText;
        }


        public String getLimitPurchaseText() {
            return limitPurchaseText;
        }

        public void setLimitPurchaseText(String limitPurchaseText) {
            this.limitPurchaseText = limitPurchaseText;
        }

        public int getLimitPurchaseNumber() {
            return limitPurchaseNumber;
        }

        public void setLimitPurchaseNumber(int limitPurchaseNumber) {
            this.limitPurchaseNumber = limitPurchaseNumber;
        }

        public String getPriceTextVip() {
            return priceTextVip;
        }

        public void setPriceTextVip(String priceTextVip) {
            this.priceTextVip = priceTextVip;
        }


        public String getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }


        /**
         * Hands back the live list, not a copy; sorting or removing entries through it reorders or
         * removes lessons in this bean.
         */
        public List<CatalogBean> getCatalog() {
            return catalog;
        }

        public void setCatalog(List<CatalogBean> catalog) {
            this.catalog = catalog;
        }

        /**
         * Its only constructor takes all six values and there is no no-arg constructor, so new
         * ScholarshipDetails() does not compile and every field must be supplied at creation. The
         * setters can still change each field afterwards.
         */
        public static class ScholarshipDetails implements Serializable {
            private int time;
            /**
             * An int here, while DatasBean.price is a double, so moving an amount between them
             * needs a cast and loses any fraction.
             */
            private int price;
            private boolean receive;
            private int level;
            private int lessonId;
            private int mainCourseId;

            /**
             * Five of the six parameters are int, so swapping arguments such as time and price
             * compiles silently. The order must match time, price, receive, level, lessonId,
             * mainCourseId exactly; for example new ScholarshipDetails(30, 5, false, 1, 7, 2) sets
             * time 30 and price 5.
             */
            public ScholarshipDetails(int time, int price, boolean receive,int level, int lessonId, int mainCourseId) {
                this.time = time;
                this.price = price;
                this.receive = receive;
                this.level = level;
                this.lessonId = lessonId;
                this.mainCourseId = mainCourseId;
            }

            public int getLessonId() {
                return lessonId;
            }

            public void setLessonId(int lessonId) {
                this.lessonId = lessonId;
            }

            public int getMainCourseId() {
                return mainCourseId;
            }

            public void setMainCourseId(int mainCourseId) {
                this.mainCourseId = mainCourseId;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public boolean isReceive() {
                return receive;
            }

            public void setReceive(boolean receive) {
                this.receive = receive;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }

        /**
         * Same four-field shape as RelateCourse, but its list is named recomendClassDatas rather
         * than courseDatas. Because they are distinct types, code written for one cannot take the
         * other, even though both lists hold ZhikuSecondListBean.
         */
        public static class RelateClassCircle implements Serializable {
            private String action;
            private String title;
            private String desc;
            /**
             * Null until set; the getter returns the stored list itself, so callers share it with
             * this bean.
             */
            private List<ZhikuSecondListBean> recomendClassDatas;

            public List<ZhikuSecondListBean> getRecomendClassDatas() {
                return recomendClassDatas;
            }

            public void setRecomendClassDatas(List<ZhikuSecondListBean> recomendClassDatas) {
                this.recomendClassDatas = recomendClassDatas;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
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
        }

        /**
         * Carries an action string, a title, a description and a list of ZhikuSecondListBean. As
         * with the other nested types, it is static, so it can be built without a DatasBean
         * instance.
         */
        public static class RelateCourse implements Serializable {
            private String action;
            private String title;
            private String desc;
            private List<ZhikuSecondListBean> courseDatas;

            public List<ZhikuSecondListBean> getCourseDatas() {
                return courseDatas;
            }

            public void setCourseDatas(List<ZhikuSecondListBean> courseDatas) {
                this.courseDatas = courseDatas;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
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
        }

        /**
         * Groups three separate lists of different element types (courses, e-books, files) with a
         * title and an int type. This class does not tie the type value to which list is filled,
         * so each list may be null independently.
         */
        public static class Relate implements Serializable {
            private String title;
            private int type;
            private List<RelateCourses> relateCourses;
            private List<CollegeMainBean.CollegeMainListBean.EBook> relateEBooks;
            private List<CollegeMainBean.CollegeMainListBean.RelateFiles> relateFiles;

            public List<CollegeMainBean.CollegeMainListBean.RelateFiles> getRelateFiles() {
                return relateFiles;
            }

            public void setRelateFiles(List<CollegeMainBean.CollegeMainListBean.RelateFiles> relateFiles) {
                this.relateFiles = relateFiles;
            }

            public List<CollegeMainBean.CollegeMainListBean.EBook> getRelateEBooks() {
                return relateEBooks;
            }

            public void setRelateEBooks(List<CollegeMainBean.CollegeMainListBean.EBook> relateEBooks) {
                this.relateEBooks = relateEBooks;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<RelateCourses> getRelateCourses() {
                return relateCourses;
            }

            public void setRelateCourses(List<RelateCourses> relateCourses) {
                this.relateCourses = relateCourses;
            }

            /**
             * A smaller course record with its own copies of price and purchase fields. Its price
             * and originPrice are ints, unlike the double price in DatasBean, and none of its
             * values are linked to the enclosing DatasBean.
             */
            public static class RelateCourses implements Serializable {
                private String courseName;
                private String imgurl;
                private String courseType;
                private String vipIcon;
                private int status;//1未更新完  2已更新完
                private int vipTag;
                private int courseId;
                private int limitPurchaseNumber;
                private String limitPurchasePriceText;
                private int purchased;
                private String limitPurchaseText;
                /**
                 * int, so an amount with a fraction cannot be stored here without truncation.
                 */
                private int price;
                private String priceText;
                private String originPriceText;
                /**
                 * A number stored alongside payNumberText; the two are set independently and can
                 * disagree.
                 */
                private int payNumber;
                private String lessonText;
                private String buttonText;
                private int limitPurchasePrice;
                private int originPrice;
                private String payNumberText;

                public String getPayNumberText() {
                    return payNumberText;
                }

                public void setPayNumberText(String payNumberText) {
                    this.payNumberText = payNumberText;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getVipTag() {
                    return vipTag;
                }

                public void setVipTag(int vipTag) {
                    this.vipTag = vipTag;
                }


                public int getLimitPurchasePrice() {
                    return limitPurchasePrice;
                }

                public void setLimitPurchasePrice(int limitPurchasePrice) {
                    this.limitPurchasePrice = limitPurchasePrice;
                }

                public int getOriginPrice() {
                    return originPrice;
                }

                public void setOriginPrice(int originPrice) {
                    this.originPrice = originPrice;
                }

                public int getCourseId() {
                    return courseId;
                }

                public void setCourseId(int courseId) {
                    this.courseId = courseId;
                }

                public int getLimitPurchaseNumber() {
                    return limitPurchaseNumber;
                }

                public void setLimitPurchaseNumber(int limitPurchaseNumber) {
                    this.limitPurchaseNumber = limitPurchaseNumber;
                }

                public String getLimitPurchasePriceText() {
                    return limitPurchasePriceText;
                }

                public void setLimitPurchasePriceText(String limitPurchasePriceText) {
                    this.limitPurchasePriceText = limitPurchasePriceText;
                }

                public int getPurchased() {
                    return purchased;
                }

                public void setPurchased(int purchased) {
                    this.purchased = purchased;
                }

                public String getLimitPurchaseText() {
                    return limitPurchaseText;
                }

                public void setLimitPurchaseText(String limitPurchaseText) {
                    this.limitPurchaseText = limitPurchaseText;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getPriceText() {
                    return priceText;
                }

                public void setPriceText(String priceText) {
                    this.priceText = priceText;
                }

                public String getOriginPriceText() {
                    return originPriceText;
                }

                public void setOriginPriceText(String originPriceText) {
                    this.originPriceText = originPriceText;
                }

                public String getLessonText() {
                    return lessonText;
                }

                public void setLessonText(String lessonText) {
                    this.lessonText = lessonText;
                }

                public int getPayNumber() {
                    return payNumber;
                }

                public void setPayNumber(int payNumber) {
                    this.payNumber = payNumber;
                }

                public String getButtonText() {
                    return buttonText;
                }

                public void setButtonText(String buttonText) {
                    this.buttonText = buttonText;
                }

                public String getCourseName() {
                    return courseName;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                public String getCourseType() {
                    return courseType;
                }

                public void setCourseType(String courseType) {
                    this.courseType = courseType;
                }

                public String getVipIcon() {
                    return vipIcon;
                }

                public void setVipIcon(String vipIcon) {
                    this.vipIcon = vipIcon;
                }
            }
        }

        /**
         * One lesson entry, used for both the catalog and coursewares lists. It mixes data fields
         * with client-side state fields (downLoadState, selected, isDownLoadChecked, isStartSay,
         * iscache) that setters change in place on the shared instance.
         */
        public static class CatalogBean implements Serializable {
            /**
             * lengthSum and length both hold durations as strings; no parsing or conversion
             * happens in this class.
             */
            private String lengthSum; // 0h9m16s
            /**
             * A String rather than a number, so size arithmetic needs parsing first, with
             * videoSizeText kept as a separate display value.
             */
            private String videoSize; // kb
            private String videoSizeText; //文件大小视频图片等
            private int downLoadState; //下载状态
            private String learningProgress; //学习进度
            private String studytime; // 观看到何时长
            private String courseware;//	讲义
            private String length;//时长 ：43分钟
            private String shareImage;//分享缩略图
            private String shareContent;//分享内容
            private String shareTitle;//分享标题
            private String shareUrl;//分享url
            private String videoUrl;//视频地址
            private int coursewarePage;
            /**
             * Typed as ArrayList rather than List, so the setter only accepts an ArrayList; a list
             * from Arrays.asList or List.of must be copied into a new ArrayList first.
             */
            private ArrayList<String> coursewareShowDatas;
            /**
             * Null until set; the getter returns the stored object itself.
             */
            private MiniProgramShareObject miniProgramShareObject;
            public MiniProgramShareObject getMiniProgramShareObject() {
                return miniProgramShareObject;
            }

            public void setMiniProgramShareObject(MiniProgramShareObject miniProgramShareObject) {
                this.miniProgramShareObject = miniProgramShareObject;
            }


            /**
             * Starts true, unlike the other booleans here, which default to false. Its accessor
             * pair is isStartSay and setStartSay, both using this same field, so a fresh entry
             * reads true until setStartSay(false) is called.
             */
            private boolean isStartSay=true;//是否发送过心跳  请求播放时是false


            private int canTry;
            private int indexTag;
            private int selected;
            /**
             * Explicitly false, which matches the Java default. It is read through
             * isDownLoadChecked and written through setDownLoadChecked.
             */
            private boolean isDownLoadChecked =false;//是否可进入下载选择
            private int lessonId; //课程id
            private String lessonName;       //课程名称
            /**
             * Per-lesson value independent of DatasBean.memcard; changing one does not change the
             * other.
             */
            private String memcard; // 是否是月卡VIP
            private boolean practice;
            private String practiceUrl;
            private String actionUrl;
            private boolean iscache;//是否缓存本地 false 视频本地下载
            private String content;
            /**
             * A double, like DatasBean.price, so the two can be copied without a cast, unlike the
             * int prices in RelateCourses and ScholarshipDetails.
             */
            private double price;

            public String getPracticeUrl() {
                return practiceUrl;
            }

            public void setPracticeUrl(String practiceUrl) {
                this.practiceUrl = practiceUrl;
            }
            public boolean isPractice() {
                return practice;
            }

            public void setPractice(boolean practice) {
                this.practice = practice;
            }


            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }


            public String getCourseware() {
                return courseware;
            }

            public void setCourseware(String courseware) {
                this.courseware = courseware;
            }

            public int getCoursewarePage() {
                return coursewarePage;
            }

            public void setCoursewarePage(int coursewarePage) {
                this.coursewarePage = coursewarePage;
            }

            public ArrayList<String> getCoursewareShowDatas() {
                return coursewareShowDatas;
            }

            public void setCoursewareShowDatas(ArrayList<String> coursewareShowDatas) {
                this.coursewareShowDatas = coursewareShowDatas;
            }

            public String getActionUrl() {
                return actionUrl;
            }

            public void setActionUrl(String actionUrl) {
                this.actionUrl = actionUrl;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getLearningProgress() {
                return learningProgress;
            }

            public void setLearningProgress(String learningProgress) {
                this.learningProgress = learningProgress;
            }

            public boolean isStartSay() {
                return isStartSay;
            }

            /**
             * Writes the isStartSay field directly; the parameter name differs from the field, so
             * no this. prefix is needed.
             */
            public void setStartSay(boolean startSay) {
                isStartSay = startSay;
            }

            public String getStudytime() {
                return studytime;
            }

            public void setStudytime(String studytime) {
                this.studytime = studytime;
            }

            public String getLengthSum() {
                return lengthSum;
            }

            public void setLengthSum(String lengthSum) {
                this.lengthSum = lengthSum;
            }

            public int getDownLoadState() {
                return downLoadState;
            }

            public void setDownLoadState(int downLoadState) {
                this.downLoadState = downLoadState;
            }

            public boolean isDownLoadChecked() {
                return isDownLoadChecked;
            }

            /**
             * Same pattern as setStartSay: the field is named with an is prefix and the setter
             * drops it.
             */
            public void setDownLoadChecked(boolean downLoadChecked) {
                isDownLoadChecked = downLoadChecked;
            }

            public String getMemcard() {
                return memcard;
            }

            public void setMemcard(String memcard) {
                this.memcard = memcard;
            }

            public boolean isIscache() {
                return iscache;
            }

            public void setIscache(boolean iscache) {
                this.iscache = iscache;
            }

            public String getVideoSize() {
                return videoSize;
            }

            public void setVideoSize(String videoSize) {
                this.videoSize = videoSize;
            }

            public String getVideoSizeText() {
                return videoSizeText;
            }

            public void setVideoSizeText(String videoSizeText) {
                this.videoSizeText = videoSizeText;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareImage() {
                return shareImage;
            }

            public void setShareImage(String shareImage) {
                this.shareImage = shareImage;
            }

            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }



            public int getCanTry() {
                return canTry;
            }

            public void setCanTry(int canTry) {
                this.canTry = canTry;
            }

          

            public int getSelected() {
                return selected;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }

            public int getIndexTag() {
                return indexTag;
            }

            public void setIndexTag(int indexTag) {
                this.indexTag = indexTag;
            }

            public int getLessonId() {
                return lessonId;
            }

            public void setLessonId(int lessonId) {
                this.lessonId = lessonId;
            }

            public String getLessonName() {
                return lessonName;
            }

            public void setLessonName(String lessonName) {
                this.lessonName = lessonName;
            }
        }

        /**
         * One question group with a title, an int type and its option list. The datas field has no
         * access modifier, so code in this package can read or replace it directly, bypassing
         * getDatas and setDatas.
         */
        public static class XitiData implements Serializable {
            private String title;
            private int type;
            /**
             * Null until set; the getter returns this list itself, so toggling an option through
             * it changes the stored question.
             */
            List<XitiDaanData> datas;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<XitiDaanData> getDatas() {
                return datas;
            }

            public void setDatas(List<XitiDaanData> datas) {
                this.datas = datas;
            }
        }

        /**
         * One option row for a question. Its id fields are ints except optionId, which is a
         * String, so matching an option by optionId is a string comparison while matching by id is
         * numeric.
         */
        public static class XitiDaanData implements Serializable {
            private String optionId;
            private int id;
            private int timu_id;
            private int course_id;
            private int cxid;
            private int type;
            private int cxweight;
            private int weight;
            private int cxtype;
            /**
             * The only long field here, so it can hold values beyond the int range of
             * 2,147,483,647 that the other numeric fields are limited to.
             */
            private long create_time;
            private String xuanxiang;
            private String timu;
            /**
             * Per-option selection state, false until set. Nothing in these classes enforces a
             * single selected option per question; setting it on one option leaves the others in
             * the same XitiData unchanged.
             */
            private boolean xuanzhong = false;//选择项目

            public boolean isXuanzhong() {
                return xuanzhong;
            }

            public void setXuanzhong(boolean xuanzhong) {
                this.xuanzhong = xuanzhong;
            }

            public String getOptionId() {
                return optionId;
            }

            public void setOptionId(String optionId) {
                this.optionId = optionId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTimu_id() {
                return timu_id;
            }

            public void setTimu_id(int timu_id) {
                this.timu_id = timu_id;
            }

            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public int getCxid() {
                return cxid;
            }

            public void setCxid(int cxid) {
                this.cxid = cxid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCxweight() {
                return cxweight;
            }

            public void setCxweight(int cxweight) {
                this.cxweight = cxweight;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public int getCxtype() {
                return cxtype;
            }

            public void setCxtype(int cxtype) {
                this.cxtype = cxtype;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public String getTimu() {
                return timu;
            }

            public void setTimu(String timu) {
                this.timu = timu;
            }

            public String getXuanxiang() {
                return xuanxiang;
            }

            public void setXuanxiang(String xuanxiang) {
                this.xuanxiang = xuanxiang;
            }

        }
    }
}
