package com.pelmevo.zgjkj.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 学院首页的一组内容（课程、电子书、讲师、相关文档）。各类可序列化，以便放进 Intent 和详情 bean 里传递。
 */
public class CollegeMainBean implements Serializable {

    public static class CollegeMainListBean implements Serializable {
        private int type;
        private List<Courses> courses;
        private List<EBook> ebooks;
        private List<Lecturer> lecturers;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<Courses> getCourses() {
            return courses;
        }

        public void setCourses(List<Courses> courses) {
            this.courses = courses;
        }

        public List<EBook> getEbooks() {
            return ebooks;
        }

        public void setEbooks(List<EBook> ebooks) {
            this.ebooks = ebooks;
        }

        public List<Lecturer> getLecturers() {
            return lecturers;
        }

        public static class Courses implements Serializable {
            private String action;
            private int studentNums;
            private String banjiId;
            private int jigouCourseType;
            private int type;
            private int classId;
            private int countyFlag;
            private int purchased;
            private String courseState;
            private String startTime;
            private int currentPosition;
            private int duration;
            private String studyText;
            private String desc;
            private int lesson;
            private String liveDay;

            private int appointmentStatus;
            private String buttonText;
            private int courseId;
            private String courseName;
            private String courseType;
            private String imgurl;
            private String lastLearningTime;
            private String lessonText;
            private int limitPurchaseNumber;
            private String limitPurchaseText;
            private String liveStartTime;
            private double originPrice;
            private String originPriceText;
            private int payNumber;
            private String payNumberText;
            private double price;
            private String priceText;
            private String shareDesc;
            private String shareIcon;
            private String shareTitle;
            private String shareUrl;
            private int status;
            private String url;
            private int vipTag;

            public int getAppointmentStatus() {
                return appointmentStatus;
            }

            public void setAppointmentStatus(int appointmentStatus) {
                this.appointmentStatus = appointmentStatus;
            }

            public String getButtonText() {
                return buttonText;
            }

            public int getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getLastLearningTime() {
                return lastLearningTime;
            }

            public String getLessonText() {
                return lessonText;
            }

            public int getLimitPurchaseNumber() {
                return limitPurchaseNumber;
            }

            public String getLimitPurchaseText() {
                return limitPurchaseText;
            }

            public String getLiveStartTime() {
                return liveStartTime;
            }

            public double getOriginPrice() {
                return originPrice;
            }

            public String getOriginPriceText() {
                return originPriceText;
            }

            public int getPayNumber() {
                return payNumber;
            }

            public String getPayNumberText() {
                return payNumberText;
            }

            public double getPrice() {
                return price;
            }

            public String getPriceText() {
                return priceText;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public String getShareIcon() {
                return shareIcon;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public int getStatus() {
                return status;
            }

            public String getUrl() {
                return url;
            }

            public int getVipTag() {
                return vipTag;
            }

            public String getAction() {
                return action;
            }

            public int getStudentNums() {
                return studentNums;
            }

            public String getBanjiId() {
                return banjiId;
            }

            public int getJigouCourseType() {
                return jigouCourseType;
            }

            public void setJigouCourseType(int jigouCourseType) {
                this.jigouCourseType = jigouCourseType;
            }

            public int getType() {
                return type;
            }

            public int getClassId() {
                return classId;
            }

            public int getCountyFlag() {
                return countyFlag;
            }

            public int getPurchased() {
                return purchased;
            }

            public String getCourseState() {
                return courseState;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getCurrentPosition() {
                return currentPosition;
            }

            public int getDuration() {
                return duration;
            }

            public String getStudyText() {
                return studyText;
            }

            public String getDesc() {
                return desc;
            }

            public int getLesson() {
                return lesson;
            }

            public String getLiveDay() {
                return liveDay;
            }
}

        public static class EBook implements Serializable {
            private String canRead;
            private int id;
            private String originalPriceText;
            private List<com.pelmevo.common.common.bean.zhiku.EbookShareClassicSentencesBean> shareClassicSentences;

            private String author;
            private int bookId;
            private String desc;
            private String imgurl;
            private String shareUrl;
            private String title;
            private int collectionStatus;
            private int docId;
            private List<com.pelmevo.zgjkj.beans.zhiku5000.ZhikuDocItemBean.LabelBean> docLabels;
            private String ebookPress;
            private String ebookType;
            private String ebookUrl;
            private String keledgeChainUrl;
            private String price;
            private String publicationTime;
            private String publisher;
            private int readPageNumber;
            private String recommendations;
            private String shareDesc;
            private String shareImg;
            private String shareTitle;
            private int source;
            private int status;

            public String getAuthor() {
                return author;
            }

            public int getBookId() {
                return bookId;
            }

            public String getDesc() {
                return desc;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getTitle() {
                return title;
            }
            public int getCollectionStatus() {
                return collectionStatus;
            }

            public void setCollectionStatus(int collectionStatus) {
                this.collectionStatus = collectionStatus;
            }

            public int getDocId() {
                return docId;
            }

            public List<com.pelmevo.zgjkj.beans.zhiku5000.ZhikuDocItemBean.LabelBean> getDocLabels() {
                return docLabels;
            }

            public String getEbookPress() {
                return ebookPress;
            }

            public String getEbookType() {
                return ebookType;
            }

            public String getEbookUrl() {
                return ebookUrl;
            }

            public String getKeledgeChainUrl() {
                return keledgeChainUrl;
            }

            public String getPrice() {
                return price;
            }

            public String getPublicationTime() {
                return publicationTime;
            }

            public String getPublisher() {
                return publisher;
            }

            public int getReadPageNumber() {
                return readPageNumber;
            }

            public String getRecommendations() {
                return recommendations;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public String getShareImg() {
                return shareImg;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public int getSource() {
                return source;
            }

            public int getStatus() {
                return status;
            }

            public String getCanRead() {
                return canRead;
            }

            public int getId() {
                return id;
            }

            public String getOriginalPriceText() {
                return originalPriceText;
            }

            public List<com.pelmevo.common.common.bean.zhiku.EbookShareClassicSentencesBean> getShareClassicSentences() {
                return shareClassicSentences;
            }
}

        public static class Lecturer implements Serializable {
            private int authorId;
            private String imgUrl;
            private String nick;
            private String professionalField;

            public int getAuthorId() {
                return authorId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getNick() {
                return nick;
            }

            public String getProfessionalField() {
                return professionalField;
            }
        }

        public static class RelateFiles implements Serializable {
            private String docId;
            private List<Object> docLabels;
            private String docformat;
            private int hotValue;
            private String name;
            private String readCount;
            private String recommentType;

            public String getDocId() {
                return docId;
            }

            public List<Object> getDocLabels() {
                return docLabels;
            }

            public String getDocformat() {
                return docformat;
            }

            public int getHotValue() {
                return hotValue;
            }

            public String getName() {
                return name;
            }

            public String getReadCount() {
                return readCount;
            }

            public String getRecommentType() {
                return recommentType;
            }
        }
    }
}
