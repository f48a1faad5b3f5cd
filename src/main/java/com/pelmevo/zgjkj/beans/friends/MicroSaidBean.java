package com.pelmevo.zgjkj.beans.friends;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of micro posts (weishuo): each post with its author, text, pictures, the news it shares and
 * its topic; gettime is the time of this page, sent back to load the next one.
 */
public class MicroSaidBean extends BaseBean implements Serializable {

    private Long gettime;
    private List<DatasBean> datas;

    public Long getGettime() {
        return gettime;
    }

    public void setGettime(Long gettime) {
        this.gettime = gettime;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean extends BaseBean implements Serializable {

        private Long pubtime;
        private String publishedtimestr;
        private String memcard;
        private String nickname;
        private String headimg;
        private String authIcon;
        private String orgPropty;
        private String p_title;
        private String p_unit;
        private int isfollow;
        private String content;
        private int classifyId;
        private int anonymous;
        private List<String> imgs;
        private List<String> thumimgs;
        private List<PictureBean> pictureDatas;
        private News news;
        private Topic topic;
        private Topic topicDb;
        private List<CarouselBean> topics;
        private int likenum;
        private boolean islike;
        private int postnum;
        private int sharenum;
        private int hot;
        private int sendstatus;
        private boolean success;
        private String shareTitle;
        private String shareImg;
        private String shareDesc;
        private String shareUrl;

        public Long getPubtime() {
            return pubtime;
        }

        public void setPubtime(Long pubtime) {
            this.pubtime = pubtime;
        }

        public String getPublishedtimestr() {
            return publishedtimestr;
        }

        public String getMemcard() {
            return memcard;
        }

        public void setMemcard(String memcard) {
            this.memcard = memcard;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getAuthIcon() {
            return authIcon;
        }

        public String getOrgPropty() {
            return orgPropty;
        }

        public String getP_title() {
            return p_title;
        }

        public void setP_title(String p_title) {
            this.p_title = p_title;
        }

        public String getP_unit() {
            return p_unit;
        }

        public void setP_unit(String p_unit) {
            this.p_unit = p_unit;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public int getAnonymous() {
            return anonymous;
        }

        public void setAnonymous(int anonymous) {
            this.anonymous = anonymous;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public List<String> getThumimgs() {
            return thumimgs;
        }

        public List<PictureBean> getPictureDatas() {
            return pictureDatas;
        }

        public void setPictureDatas(List<PictureBean> pictureDatas) {
            this.pictureDatas = pictureDatas;
        }

        public News getNews() {
            return news;
        }

        public void setNews(News news) {
            this.news = news;
        }

        public Topic getTopic() {
            return topic;
        }

        public Topic getTopicDb() {
            return topicDb;
        }

        public void setTopicDb(Topic topicDb) {
            this.topicDb = topicDb;
        }

        public List<CarouselBean> getTopics() {
            return topics;
        }

        public int getLikenum() {
            return likenum;
        }

        public void setLikenum(int likenum) {
            this.likenum = likenum;
        }

        public boolean isIslike() {
            return islike;
        }

        public void setIslike(boolean islike) {
            this.islike = islike;
        }

        public int getPostnum() {
            return postnum;
        }

        public int getSharenum() {
            return sharenum;
        }

        public void setSharenum(int sharenum) {
            this.sharenum = sharenum;
        }

        public int getHot() {
            return hot;
        }

        public int getSendstatus() {
            return sendstatus;
        }

        public void setSendstatus(int sendstatus) {
            this.sendstatus = sendstatus;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareUrl() {
            return shareUrl;
        }


        public static class News implements Serializable {

            private int id;
            private int newstype;
            private String title;
            private String imgurl;
            private String label;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getNewstype() {
                return newstype;
            }

            public void setNewstype(int newstype) {
                this.newstype = newstype;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

        }

        public static class PictureBean implements Serializable {

            private long pubtime;
            private String path;
            private int position;
            private int pictureStatus;

            public long getPubtime() {
                return pubtime;
            }

            public void setPubtime(long pubtime) {
                this.pubtime = pubtime;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public int getPictureStatus() {
                return pictureStatus;
            }

            public void setPictureStatus(int pictureStatus) {
                this.pictureStatus = pictureStatus;
            }

        }

        public static class Topic implements Serializable {

            private int id;
            private String title;

            public Topic() {
            }

            public Topic(int id, String title) {
                this.id = id;
                this.title = title;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }

        public static class CarouselBean implements Serializable {

            private int id;
            private String title;
            private String image;
            private String views;
            private String participate;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getViews() {
                return views;
            }

            public String getParticipate() {
                return participate;
            }

        }
    }
}
