package com.pelmevo.zgjkj.beans.zhuoshuo.weishuo;

import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;
import java.util.List;

public class TopicDetailInfo extends BaseBean {

    private long gettime;
    private TopicData topic;
    private List<MicroSaidBean.DatasBean> datas;

    public long getGettime() {
        return gettime;
    }

    public void setGettime(long gettime) {
        this.gettime = gettime;
    }

    public TopicData getTopic() {
        return topic;
    }

    public void setTopic(TopicData topic) {
        this.topic = topic;
    }

    public List<MicroSaidBean.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MicroSaidBean.DatasBean> datas) {
        this.datas = datas;
    }

    public static class TopicData implements Serializable {
        private int id;
        private int classId;
        private String title;
        private String image;
        private String summary;
        private int isFollow;
        private int participated;
        private String linkShareText;
        private String shareImage;
        private String shareSummary;
        private String shareTitle;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getParticipated() {
            return participated;
        }

        public void setParticipated(int participated) {
            this.participated = participated;
        }

        public String getLinkShareText() {
            return linkShareText;
        }

        public void setLinkShareText(String linkShareText) {
            this.linkShareText = linkShareText;
        }

        public String getShareImage() {
            return shareImage;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public String getShareSummary() {
            return shareSummary;
        }

        public void setShareSummary(String shareSummary) {
            this.shareSummary = shareSummary;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

    }
}
