package com.pelmevo.zgjkj.beans.shareku;

import com.pelmevo.zgjkj.beans.MiniProgramShareObject;
import com.pelmevo.zgjkj.beans.bean4001.NewTopBean4001;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * A news article's details: the body and share fields, its author, the readers' comments, the
 * professional score and the ads and related news shown under it.
 */
public class NewsDetailsBean extends BaseBean implements Serializable {

    private NewsDetailsData datas;

    public NewsDetailsData getDatas() {
        return datas;
    }

    public void setDatas(NewsDetailsData datas) {
        this.datas = datas;
    }

    public static class NewsDetailsData implements Serializable {

        private int newsid;
        private int newstype;
        private String title;
        private String summary;
        private String content;
        private String source;
        private String imageurl;
        private String shorturl;
        private String audiourl;
        private boolean aduio;
        private String columnType;
        private List<String> imgs;
        private String imgsString;
        private List<String> descs;
        private int commcount;
        private int likecount;
        private boolean islike;
        private boolean iscollection;
        private boolean commable;
        private boolean alreadyReward;
        private String sharetitle;
        private String shareimg;
        private String shareContent;
        private String shareUrl;
        private MiniProgramShareObject miniProgramShareObject;
        private Author author;
        private ProfessionalValue professionalValue;
        private List<Ads> ads;
        private List<Comments> comments;
        private String commentsTitle;
        private String relanewsTitle;
        private List<NewTopBean4001.DatasBean> relanews;

        public int getNewsid() {
            return newsid;
        }

        public void setNewsid(int newsid) {
            this.newsid = newsid;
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

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getShorturl() {
            return shorturl;
        }

        public void setShorturl(String shorturl) {
            this.shorturl = shorturl;
        }

        public String getAudiourl() {
            return audiourl;
        }

        public void setAudiourl(String audiourl) {
            this.audiourl = audiourl;
        }

        public boolean isAduio() {
            return aduio;
        }

        public void setAduio(boolean aduio) {
            this.aduio = aduio;
        }

        public String getColumnType() {
            return columnType;
        }

        public void setColumnType(String columnType) {
            this.columnType = columnType;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getImgsString() {
            return imgsString;
        }

        /**
         * Position of the picture url among those of imgsString ("|" between them), -1 when it is
         * not one of them.
         */
        public int getImgIndex(String url) {
            if (imgsString == null) {
                return -1;
            }
            return Arrays.asList(imgsString.split("[|]")).indexOf(url);
        }

        public void setImgsString(String imgsString) {
            this.imgsString = imgsString;
        }

        public List<String> getDescs() {
            return descs;
        }

        public void setDescs(List<String> descs) {
            this.descs = descs;
        }

        public int getCommcount() {
            return commcount;
        }

        public void setCommcount(int commcount) {
            this.commcount = commcount;
        }

        public int getLikecount() {
            return likecount;
        }

        public void setLikecount(int likecount) {
            this.likecount = likecount;
        }

        public boolean isIslike() {
            return islike;
        }

        public void setIslike(boolean islike) {
            this.islike = islike;
        }

        public boolean isIscollection() {
            return iscollection;
        }

        public void setIscollection(boolean iscollection) {
            this.iscollection = iscollection;
        }

        public boolean isCommable() {
            return commable;
        }

        public void setCommable(boolean commable) {
            this.commable = commable;
        }

        public boolean isAlreadyReward() {
            return alreadyReward;
        }

        public void setAlreadyReward(boolean alreadyReward) {
            this.alreadyReward = alreadyReward;
        }

        public String getSharetitle() {
            return sharetitle;
        }

        public void setSharetitle(String sharetitle) {
            this.sharetitle = sharetitle;
        }

        public String getShareimg() {
            return shareimg;
        }

        public void setShareimg(String shareimg) {
            this.shareimg = shareimg;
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

        public MiniProgramShareObject getMiniProgramShareObject() {
            return miniProgramShareObject;
        }

        public void setMiniProgramShareObject(MiniProgramShareObject miniProgramShareObject) {
            this.miniProgramShareObject = miniProgramShareObject;
        }

        public Author getAuthor() {
            return author;
        }

        public void setAuthor(Author author) {
            this.author = author;
        }

        public ProfessionalValue getProfessionalValue() {
            return professionalValue;
        }

        public void setProfessionalValue(ProfessionalValue professionalValue) {
            this.professionalValue = professionalValue;
        }

        public List<Ads> getAds() {
            return ads;
        }

        public void setAds(List<Ads> ads) {
            this.ads = ads;
        }

        public List<Comments> getComments() {
            return comments;
        }

        public void setComments(List<Comments> comments) {
            this.comments = comments;
        }

        public String getCommentsTitle() {
            return commentsTitle;
        }

        public void setCommentsTitle(String commentsTitle) {
            this.commentsTitle = commentsTitle;
        }

        public String getRelanewsTitle() {
            return relanewsTitle;
        }

        public void setRelanewsTitle(String relanewsTitle) {
            this.relanewsTitle = relanewsTitle;
        }

        public List<NewTopBean4001.DatasBean> getRelanews() {
            return relanews;
        }

        public void setRelanews(List<NewTopBean4001.DatasBean> relanews) {
            this.relanews = relanews;
        }

    }

    public static class Comments implements Serializable {

        private int id;
        private String memcard;
        private String nickname;
        private String headimg;
        private String authIcon;
        private String property;
        private String content;
        private String ctime;
        private String publishedtimestr;
        private int likecount;
        private boolean islike;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getPublishedtimestr() {
            return publishedtimestr;
        }

        public void setPublishedtimestr(String publishedtimestr) {
            this.publishedtimestr = publishedtimestr;
        }

        public int getLikecount() {
            return likecount;
        }

        public void setLikecount(int likecount) {
            this.likecount = likecount;
        }

        public boolean isIslike() {
            return islike;
        }

        public void setIslike(boolean islike) {
            this.islike = islike;
        }

    }

    public static class ProfessionalValue extends BaseBean implements Serializable {

        private String averageScore;
        private float starNum;
        private int alreadyRated;
        private String professionalValueUrl;

        public String getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(String averageScore) {
            this.averageScore = averageScore;
        }

        public float getStarNum() {
            return starNum;
        }

        public void setStarNum(float starNum) {
            this.starNum = starNum;
        }

        public int getAlreadyRated() {
            return alreadyRated;
        }

        public void setAlreadyRated(int alreadyRated) {
            this.alreadyRated = alreadyRated;
        }

        public String getProfessionalValueUrl() {
            return professionalValueUrl;
        }

        public void setProfessionalValueUrl(String professionalValueUrl) {
            this.professionalValueUrl = professionalValueUrl;
        }

    }

    public static class Author implements Serializable {

        private String id;
        private String memcard;
        private String nickname;
        private String photo;
        private String authIcon;
        private String orgPropty;
        private String unit;
        private String job;
        private int isfollowed;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAuthIcon() {
            return authIcon;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public String getOrgPropty() {
            return orgPropty;
        }

        public void setOrgPropty(String orgPropty) {
            this.orgPropty = orgPropty;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public int getIsfollowed() {
            return isfollowed;
        }

        public void setIsfollowed(int isfollowed) {
            this.isfollowed = isfollowed;
        }

    }

    public static class Ads implements Serializable {

        private String imgurl;
        private String url;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
