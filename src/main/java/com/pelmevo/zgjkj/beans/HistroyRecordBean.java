package com.pelmevo.zgjkj.beans;

import java.util.List;

/**
 * 浏览历史：一页记录和取下一页用的 lastTime。
 */
public class HistroyRecordBean {
    private List<HistroyItemBean> datas;
    private long lastTime;

    public List<HistroyItemBean> getDatas() {
        return datas;
    }

    public long getLastTime() {
        return lastTime;
    }

    public static class HistroyItemBean {
        private String courseType;
        private int historyType;
        private int id;
        private String image;
        private String imageNumber;
        private String learningCount;
        private String lessonCount;
        private String publishtime;
        private String serialnumber;
        private String serialnumberinyear;
        private String source;
        private int titelFlag;
        private String title;
        private String type;
        private String videoLength;
        private String viewTime;
        private String views;

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public int getHistoryType() {
            return historyType;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getImageNumber() {
            return imageNumber;
        }

        public String getLearningCount() {
            return learningCount;
        }

        public String getLessonCount() {
            return lessonCount;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public String getSerialnumber() {
            return serialnumber;
        }

        public String getSerialnumberinyear() {
            return serialnumberinyear;
        }

        public String getSource() {
            return source;
        }

        public int getTitelFlag() {
            return titelFlag;
        }

        public void setTitelFlag(int titelFlag) {
            this.titelFlag = titelFlag;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getVideoLength() {
            return videoLength;
        }

        public String getViewTime() {
            return viewTime;
        }

        public String getViews() {
            return views;
        }
    }
}
