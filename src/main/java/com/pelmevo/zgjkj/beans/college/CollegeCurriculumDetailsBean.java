/*
 * Models the JSON reply for one college course's detail page: a single DatasBean held in course,
 * plus whatever BaseBean adds. DatasBean carries purchase, VIP, sharing, download and quiz flags,
 * and nested data: catalog and coursewares lists of CatalogBean lessons, XitiData questions that
 * each hold XitiDaanData options, Relate groups of related courses, e-books and files, two
 * recommendation blocks, and scholarship tiers. The classes only store values; the one derived
 * value is getIscollection, which turns the stored int into a boolean. With Gson's default naming,
 * each field is read from the key that matches its Java name, except needLogin, which is
 * annotated. The nested classes implement Serializable, so a parsed object graph can be written
 * out as a whole.
 */
package com.pelmevo.zgjkj.beans.college;

import com.google.gson.annotations.SerializedName;
import com.pelmevo.zgjkj.beans.ClassmateJoinUserBean;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.beans.MiniProgramShareObject;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.shareku.NewsDetailsBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The wrapper's only own state is course. When the reply has no course key, getCourse() returns
 * null, so callers must check it before reading any detail.
 */
public class CollegeCurriculumDetailsBean extends BaseBean {
    private DatasBean course;


    public CollegeCurriculumDetailsBean.DatasBean getCourse() {
        return course;
    }

    public void setCourse(CollegeCurriculumDetailsBean.DatasBean course) {
        this.course = course;
    }

    /**
     * Holds every detail of one course. Fields are declared in scattered places between accessors,
     * but Gson binds by name, so their order has no effect on parsing. The class implements
     * Serializable without a serialVersionUID, so the JVM computes one from the class shape.
     * Adding, removing or retyping a field changes that id, and copies serialized before the
     * change then fail to load with InvalidClassException.
     */
    public static class DatasBean implements Serializable {
        /**
         * Kept as a raw int with no range check, so a value other than the two listed is stored as
         * sent and callers decide how to read it.
         */
        private int countyFlag;//	是否展示县域流量包0，不展示1，展示
        private int purchased;//	是否购买 0：否，1：是
        /**
         * A nested object; when the reply omits it, the field stays null.
         */
        private ClassmateJoinUserBean userData;//班费信息

        public int getCountyFlag() {
            return countyFlag;
        }

        public void setCountyFlag(int countyFlag) {
            this.countyFlag = countyFlag;
        }

        /**
         * These four course-level share strings may each be null when their keys are absent.
         * CatalogBean declares four fields with the same names per lesson, so course-level and
         * lesson-level share data stay separate.
         */
        private String shareTitle;
        private String shareImage;
        private String shareContent;
        private String shareUrl;//	分享链接，会进行二次分享，增加分享文字。生成的二维码链接也需要用此字段
        private String url;
        /**
         * The JSON key is the lower-case needlogin. Renaming the Java field keeps parsing intact,
         * but editing the annotation value changes which key is read, and a key spelled needLogin
         * in the reply is ignored.
         */
        @SerializedName("needlogin")
        private int needLogin;//1 需要登录，0则为直接接口返回
        private String waiterNumber; //服务商微信号
        private NewsDetailsBean.ProfessionalValue professionalValue;
        /**
         * This flag is read independently of scholarshipDetails; nothing here ties it to whether
         * that list is null or empty, so the two can disagree.
         */
        private boolean haveScholarship;

        /**
         * Stored as sent, with no check that it is one of the three listed values.
         */
        private int circleStatus;//（0：不显示按钮，1：此按钮为创建班费圈字样，2：此按钮为查看班费圈字样）
        private RelateCourse relateCourse;
        private RelateClassCircle relateClassCircle;
        /**
         * Null when the reply has no scholarshipDetails key, and an empty list when the key holds
         * an empty array; callers should handle both.
         */
        private List<ScholarshipDetails> scholarshipDetails;

        public ClassmateJoinUserBean getUserData() {
            return userData;
        }

        public void setUserData(ClassmateJoinUserBean userData) {
            this.userData = userData;
        }

        public int getCircleStatus() {
            return circleStatus;
        }

        public void setCircleStatus(int circleStatus) {
            this.circleStatus = circleStatus;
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

        /**
         * One scholarship tier. All six fields are mutable through setters after construction.
         */
        public static class ScholarshipDetails implements Serializable {
            private int time;
            private int price;
            private int lessonId;
            private int mainCourseId;//主课程ID
            private boolean receive;
            private int level;

            /**
             * The argument order (time, price, receive, level, lessonId, mainCourseId) differs
             * from the field declaration order. Level, lessonId and mainCourseId are adjacent
             * ints, so swapping any two of them still compiles and silently stores the values in
             * the wrong fields. For example, passing (30, 100, false, 7, 2, 1) sets level 2 and
             * lessonId 7.
             */
            public ScholarshipDetails(int time, int price, boolean receive, int level, int lessonId, int mainCourseId) {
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


        public boolean isHaveScholarship() {
            return haveScholarship;
        }

        public void setHaveScholarship(boolean haveScholarship) {
            this.haveScholarship = haveScholarship;
        }

        /**
         * Stored as an int, so a value other than 1 is kept as sent. The class itself never reads
         * it.
         */
        private int vipSaleFlag;//vipSaleFlag=1，则仅通过会员可购买

        public int getVipSaleFlag() {
            return vipSaleFlag;
        }

        public void setVipSaleFlag(int vipSaleFlag) {
            this.vipSaleFlag = vipSaleFlag;
        }

        /**
         * Because this is an int named isVip, Gson reads the key isVip and the accessor is
         * getIsVip. No boolean isVip() exists.
         */
        private int isVip;
        private int vipquanyi;
        private List<NewsDetailsBean.Comments> comments;
        /**
         * This flag is separate from the coursewares list; a true flag does not guarantee a
         * non-null list.
         */
        private boolean hasCourseware;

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

        private NewsDetailsBean.Author author;

        public NewsDetailsBean.Author getAuthor() {
            return author;
        }

        public void setAuthor(NewsDetailsBean.Author author) {
            this.author = author;
        }

        /**
         * The initializer gives -1 when the reply lacks the key, because Gson builds DatasBean
         * through its implicit no-argument constructor, which runs initializers. A parsed -1 is
         * therefore distinct from a real count of 0.
         */
        private int rightAnswerNum = -1;
        /**
         * Same -1 default as rightAnswerNum. A ratio built from the two must first check both for
         * -1 and for a zero total.
         */
        private int totalAnswerNum = -1;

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

        /**
         * This flag is read on its own; nothing links it to xitidata being present or non-empty.
         */
        private boolean hasExamination;

        public boolean isHasExamination() {
            return hasExamination;
        }

        public void setHasExamination(boolean hasExamination) {
            this.hasExamination = hasExamination;
        }

        /**
         * Both flags default to false when their keys are absent.
         */
        private boolean exclusive;
        private boolean canBeGiven;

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
         * Declared as a String even though the values are numeric codes. Gson's string adapter
         * turns a JSON number such as 0 into the text "0", so comparisons must use equals on "0"
         * or "1", not ==, and not int parsing of a null value.
         */
        private String courseType;//	课程类型 0是系列课，1是单节课

        /**
         * Held as an int so that the raw JSON number is kept. Any value other than 1 counts as not
         * collected once read through getIscollection.
         */
        private int iscollection;//1 已收藏

        /**
         * Stores the raw int unchanged. This overload and the boolean one share one field.
         */
        public void setIscollection(int iscollection) {
            this.iscollection = iscollection;
        }

        /**
         * Derives a boolean by comparing with 1. A stored 2 or -1 therefore returns false, the
         * same as 0. For example, setIscollection(2) followed by getIscollection() gives false.
         */
        public boolean getIscollection() {
            return iscollection == 1;
        }

        /**
         * Maps true to 1 and false to 0, so a value set here reads back the same through
         * getIscollection.
         */
        public void setIscollection(boolean iscollection) {
            this.iscollection = iscollection ? 1 : 0;
        }

        /**
         * Null when the reply omits it; the class does not supply a fallback text.
         */
        private String openVipTip;

        public String getOpenVipTip() {
            return openVipTip;
        }

        public void setOpenVipTip(String openVipTip) {
            this.openVipTip = openVipTip;
        }

        private String canNotDownloadMessage;

        public String getCanNotDownloadMessage() {
            return canNotDownloadMessage;
        }

        public void setCanNotDownloadMessage(String canNotDownloadMessage) {
            this.canNotDownloadMessage = canNotDownloadMessage;
        }

        private boolean showVipPort;

        public boolean isShowVipPort() {
            return showVipPort;
        }

        public void setShowVipPort(boolean showVipPort) {
            this.showVipPort = showVipPort;
        }

        /**
         * Paired in meaning with canNotDownloadMessage, but neither accessor consults the other,
         * so the message can be present while canDownload is true.
         */
        private boolean canDownload;

        public boolean isCanDownload() {
            return canDownload;
        }

        public void setCanDownload(boolean canDownload) {
            this.canDownload = canDownload;
        }

        /**
         * Declared int. A fractional JSON value such as 9.9 makes Gson throw while parsing,
         * whereas the double price field accepts it.
         */
        private int originPrice;

        public int getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(int originPrice) {
            this.originPrice = originPrice;
        }

        /**
         * coursewares and catalog share the CatalogBean element type but come from separate keys.
         * Each can be null independently, and their elements are separate objects even when the
         * data matches.
         */
        private List<CatalogBean> coursewares, catalog;
        /**
         * Null when the key is absent. The question kinds are coded per element in XitiData.type.
         */
        private List<XitiData> xitidata;
        /**
         * Groups of related content, in the order the reply lists them.
         */
        private List<Relate> relate;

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

        private String memcard;
        /**
         * Declared double, unlike originPrice and limitPurchasePrice, which are int. Comparing
         * price with those needs a widening conversion, and the two kinds may not use the same
         * unit.
         */
        private double price;
        private String originPriceText;
        private int vipTag;
        /**
         * Stored as sent; the class has no check or named constants for its values.
         */
        private int status;
        private String lessonNumberText;
        private String payNumberText;
        /**
         * An int like originPrice, so a fractional JSON value makes Gson throw during parsing.
         */
        private int limitPurchasePrice;
        private String limitPurchasePriceText;
        private String limitPurchaseText;
        /**
         * Defaults to 0 when the key is absent, which cannot be told apart from a sent 0.
         */
        private int limitPurchaseNumber;
        private String priceTextVip;
        private String priceText;
        /**
         * Defaults to 0 when absent, so a 0 here may mean the reply carried no id.
         */
        private int courseId;
        private String courseName;
        private String imgurl;
        private String summary;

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

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getNeedLogin() {
            return needLogin;
        }

        public void setNeedLogin(int needLogin) {
            this.needLogin = needLogin;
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

        public List<CatalogBean> getCatalog() {
            return catalog;
        }

        public void setCatalog(List<CatalogBean> catalog) {
            this.catalog = catalog;
        }

        /**
         * One quiz question. Type selects among the coded kinds listed beside it, and datas holds
         * that question's option rows.
         */
        public static class XitiData implements Serializable {
            private String title;
            private int type;//0、单选题，1、判断题，2、多选题，3问答题，4填空题，5简答题
            /**
             * This field has no access modifier, so code in the same package can read or replace
             * it without the accessors. Gson still binds it by name from the key datas.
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
         * One option row of a question. Gson reads the snake_case fields from keys spelled with
         * the same underscores, and the accessors keep them too, for example getTimu_id and
         * getCreate_time.
         */
        public static class XitiDaanData implements Serializable {
            private int id;
            private int timu_id;//	题目Id
            private int course_id;//	课程Id
            private int cxid;//	章节id
            private int type;//	答案类型（单选，多选，判断，文字）
            private int cxweight;//	权重
            /**
             * Weight and cxweight come from different keys and are stored separately; neither is
             * derived from the other.
             */
            private int weight;//	权重
            private int cxtype;
            /**
             * Held as a long, so values above 2,147,483,647 fit. The unit is not fixed anywhere in
             * this class.
             */
            private long create_time;//	创建时间
            private String timu;//	题目
            private String xuanxiang;//	选项
            /**
             * A String, unlike the int id, so comparing an option id with id needs a conversion.
             */
            private String optionId;//	选项Id
            /**
             * Defaults to false and changes only through setXuanzhong unless the reply sends the
             * key. getDatas returns the stored list itself, so flipping this flag on an option is
             * seen by every holder of that same list.
             */
            private boolean xuanzhong = false;//是否选中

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

        /**
         * A titled group of related content. Type is an int whose meaning is not fixed here.
         * relateEBooks, relateFiles and relateCourses are separate lists, and any of them can be
         * null when its key is absent. An empty JSON array, as in the sample, becomes an empty
         * list, not null.
         */
        public static class Relate implements Serializable {

            /**
             * title :
             * type : 1
             * relateCourses : []
             */

            private String title;
            private int type;
            private List<CollegeMainBean.CollegeMainListBean.EBook> relateEBooks;
            private List<CollegeMainBean.CollegeMainListBean.RelateFiles> relateFiles;
            private List<RelateCourses> relateCourses;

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
             * One related course card. Price, originPrice and limitPurchasePrice are ints here,
             * while DatasBean.price is a double, so a fractional price in this list makes Gson
             * throw. courseType is again a String code, so compare it with equals.
             */
            public static class RelateCourses implements Serializable {
                private int courseId;//	课程ID
                private String courseName;//课程名称
                private String imgurl;//	图片链接
                private String courseType;//	课程类型 0是系列课，1是单节课
                private String vipIcon;//	会员课标签图标
                private int originPrice;//	原价（分）
                private int payNumber;//	购买人数
                private String payNumberText;//	购买人数文字
                private int limitPurchaseNumber;//	限购人数
                private String limitPurchaseText;//	限购人数文字
                private int price;//	价格（分）
                private int vipTag;//	会员价格标示，0没折扣而且不赠送8代表会员免费
                private String priceText;//	原价价格文字
                private String originPriceText;//	会员原价价格文字
                private int purchased;//	是否购买 0：否，1：是
                /**
                 * Kept as sent; values outside the two listed are stored unchanged.
                 */
                private int status;//	课程状态 1正常 2预告
                private String lessonText;//	节数文字
                private String buttonText;//	按钮文字(是否付费)
                private String liveDay;//	直播几天
                private String limitPurchasePriceText;//	限时价格文字
                private int limitPurchasePrice;//	限购价格

                private String url;//跳转URL
                private int countyFlag;//	是否展示县域流量包0，不展示1，展示

                public int getCountyFlag() {
                    return countyFlag;
                }

                public void setCountyFlag(int countyFlag) {
                    this.countyFlag = countyFlag;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getZhiboDes() {
                    return zhiboDes;
                }

                public void setZhiboDes(String zhiboDes) {
                    this.zhiboDes = zhiboDes;
                }

                /**
                 * Declared below its accessors; Gson binds it by name, so its position has no
                 * effect. It stays null when the reply omits it.
                 */
                private String zhiboDes;//如若课程为预告，将展示直播时间

                public String getLiveDay() {
                    return liveDay;
                }

                public void setLiveDay(String liveDay) {
                    this.liveDay = liveDay;
                }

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
         * One lesson entry, used for both the catalog and the coursewares lists. Besides the
         * server data, it holds state that starts from initializers: isStartSay, isDownLoadChecked
         * and downLoadState. Gson keeps those defaults when the keys are absent, because the class
         * has an implicit no-argument constructor.
         */
        public static class CatalogBean implements Serializable {
            private String courseware;
            private int coursewarePage;
            /**
             * Declared as ArrayList, not List. Gson fills it with an ArrayList, and the setter
             * accepts only an ArrayList, so a List from elsewhere must be copied into one before
             * it is set.
             */
            private ArrayList<String> coursewareShowDatas;
            private boolean practice;
            private String learningProgress;//33%完成
            /**
             * Starts as true. Gson reads the key isStartSay, and the accessor pair is isStartSay()
             * and setStartSay(), so renaming the field changes the JSON key even though the
             * accessors keep their names.
             */
            private boolean isStartSay = true;//是否电子班牌首次进入默认播放
            /**
             * A double, matching DatasBean.price rather than the int prices of RelateCourses.
             */
            private double price;//课程购买课程价格

            private String practiceUrl;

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

            /**
             * Both are plain strings and may be null. The class does not choose between them;
             * callers decide which one to open.
             */
            private String actionUrl;//答案解析 有class 用此链接打开课件
            private String content;//答案解析 有class 用此链接打开题目
            /**
             * A nested object that stays null when the reply omits it. Serializing a lesson also
             * serializes it.
             */
            private MiniProgramShareObject miniProgramShareObject;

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

            public MiniProgramShareObject getMiniProgramShareObject() {
                return miniProgramShareObject;
            }

            public void setMiniProgramShareObject(MiniProgramShareObject miniProgramShareObject) {
                this.miniProgramShareObject = miniProgramShareObject;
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

            public void setStartSay(boolean isStartSay) {
                this.isStartSay = isStartSay;
            }

            /**
             * Kept as text in the form shown beside it, so any arithmetic or comparison must parse
             * it first. A null value means the key was absent.
             */
            private String studytime;//00:03:43"
            private String lengthSum;//003:48"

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


            /**
             * These two fields hold local selection and progress state in the same object as the
             * parsed data. They stay at false and 0 unless set or unless the reply happens to send
             * keys with these exact names. The setter assigns without this because its parameter
             * name differs from the field.
             */
            private boolean isDownLoadChecked = false;//是否下载选中，默认未选中
            /**
             * Stored as a plain int, with no check that it stays within the three listed states.
             */
            private int downLoadState = 0;//下载状态，0默认，1下载中，2下载完毕

            public int getDownLoadState() {
                return downLoadState;
            }

            public void setDownLoadState(int downLoadState) {
                this.downLoadState = downLoadState;
            }

            public boolean isDownLoadChecked() {
                return isDownLoadChecked;
            }

            public void setDownLoadChecked(boolean downLoadChecked) {
                isDownLoadChecked = downLoadChecked;
            }

            public String getMemcard() {
                return memcard;
            }

            public void setMemcard(String memcard) {
                this.memcard = memcard;
            }

            /**
             * Declared after its accessors and separate from DatasBean.memcard. Each lesson
             * carries its own value, which may be null.
             */
            private String memcard;

            /**
             * Gson reads it from the key iscache, and the accessor is isIscache. It defaults to
             * false when absent.
             */
            private boolean iscache;

            public boolean isIscache() {
                return iscache;
            }

            public void setIscache(boolean iscache) {
                this.iscache = iscache;
            }

            /**
             * Kept as one combined string in the form shown beside it. Reading a size for a single
             * resolution requires splitting the text.
             */
            private String videoSize; //720p:300M,1080p:500M
            private String videoSizeText; //缓存文本
            private String videoUrl; //视频下载地址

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

            private String shareTitle;
            private String shareImage;
            private String shareContent;
            private String shareUrl;//	分享链接，会进行二次分享，增加分享文字。生成的二维码链接也需要用此字段
            private String length;//	00:03:43"
            /**
             * An int flag rather than a boolean. Its meaning for values other than 0 and 1 is not
             * fixed here.
             */
            private int canTry;//是否可以试听
            /**
             * Kept as sent. Nothing in this class keeps only one lesson selected across a list.
             */
            private int selected;//	是否正选中 0否, 1是
            private int indexTag; //0	开班，1结班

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

            /**
             * Defaults to 0 when the key is absent, so 0 may mean the reply carried no id.
             */
            private int lessonId;//	课程id
            private String lessonName;//	课程名字
        }

        /**
         * Same shape as RelateCourse, but its list is read from the key recomendClassDatas,
         * spelled as the field is. A reply that uses any other spelling leaves the list null.
         */
        public static class RelateClassCircle implements Serializable {
            /**
             * action : b0037
             * title : 为大家争取提供本课程的最低价
             * desc : 3人申请，还差2人就可以组成班费圈哦
             */

            private String action;
            private String title;
            private String desc;

            /**
             * Null when the key is absent. The element type is shared with
             * RelateCourse.courseDatas.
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
         * A block for the related course, with action, title and desc as text, as in the sample,
         * and its own list read from courseDatas.
         */
        public static class RelateCourse implements Serializable {
            /**
             * action : b0036
             * title : 《检验项目处方》
             * desc : 系列课·共9节
             */

            private String action;
            private String title;
            private String desc;
            /**
             * Null when the key is absent, and empty for an empty array; the class does not tell
             * these two cases apart for callers.
             */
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
    }
}
