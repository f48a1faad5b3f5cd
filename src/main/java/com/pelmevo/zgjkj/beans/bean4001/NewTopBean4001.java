/*
 * Holds one list response as plain data: a top-level object with a list state, an update count, a
 * fetch time, and two separate lists of DatasBean entries, one held in datas and one in
 * headerDatas. DatasBean is a single entry with fields for many kinds of content at once, such as
 * article fields, author data, share data, media links, banners and nested lists of further
 * DatasBean entries, so one entry can contain a whole tree of entries. The nested User, Special,
 * UgcUser, FollowRecommendBean and CatesDatas classes describe people, linked items, recommended
 * users and categories. Every method is a plain getter or setter, except that FollowRecommendBean
 * overrides equals and hashCode to compare by memcard alone. Each class here implements
 * Serializable, and no field is transient.
 */
package com.pelmevo.zgjkj.beans.bean4001;

import com.google.gson.annotations.Expose;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.beans.MiniProgramShareObject;
import com.pelmevo.zgjkj.beans.TuijianNewsKeyWords;
import com.pelmevo.zgjkj.beans.friends.MicroSaidBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.usercenter.UserCenterDocBean;
import com.pelmevo.zgjkj.beans.usercenter.UserCenterVideoBean;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuWheelAdBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Top-level container; every field stays at its Java default (null, or 0 for gettime) until a
 * setter or a deserializer fills it, and no setter checks or copies its argument.
 */
public class NewTopBean4001 extends BaseBean implements Serializable {
    /**
     * Kept as free text; nothing in this class compares it against a set of known values.
     */
    private String listState;
    private String updatecount;
    /**
     * Stored exactly as given; this class neither reads the clock nor converts units, so whoever
     * sets it decides what the number means.
     */
    private long gettime;
    /**
     * The main list and the header list share the element type DatasBean, but they are separate
     * references, so clearing or replacing one has no effect on the other.
     */
    private List<DatasBean> datas;
    private List<DatasBean> headerDatas;

    public String getListState() {
        return listState;
    }

    public void setListState(String listState) {
        this.listState = listState;
    }

    public String getUpdatecount() {
        return updatecount;
    }

    public void setUpdatecount(String updatecount) {
        this.updatecount = updatecount;
    }

    public long getGettime() {
        return gettime;
    }

    public void setGettime(long gettime) {
        this.gettime = gettime;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through the result
     * changes this bean; null if nothing was ever set.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null is accepted and makes getDatas return null.
     */
    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public List<DatasBean> getHeaderDatas() {
        return headerDatas;
    }

    public void setHeaderDatas(List<DatasBean> headerDatas) {
        this.headerDatas = headerDatas;
    }

    /**
     * One entry of a list; usually only the fields that belong to its kind are filled and the rest
     * stay null, 0 or false. Because recommendPositions and news hold DatasBean again, entries can
     * nest to any depth, and code that walks them has to handle null lists at each level.
     */
    public static class DatasBean extends TuijianNewsKeyWords implements Serializable {
        /**
         * Uses the same Special type as the specials field further down, so both lists carry items
         * with an id, title, image url and url.
         */
        private List<Special> adsDatas;//活动Banner列表数据
        /**
         * Holds further DatasBean objects, which makes this entry a container for its own child
         * entries.
         */
        private List<DatasBean> recommendPositions;//利益卡券列表数据
        private ZhikuWheelAdBean classificationData;//知库标签列表数据
        private String audioUrl;// 音频地址,用于播背景音频
        private MiniProgramShareObject miniProgramShareObject;//子站氛围卡小程序
        private CollegeMainBean.CollegeMainListBean.Courses courseData;//最新在学课程
        private String playtimestr;//播放时长,后台返回的格式好的时长
        private String readtimesstr;//阅读次数,后台返回的格式好的次数
        @Expose
        private Object nativeAd;
        /**
         * Kept as a separate object beside the article fields, so an entry can carry a video model
         * and article data at once; nothing here keeps them in step.
         */
        private UserCenterVideoBean.DatasBean videoModel;
        private UserCenterDocBean.DatasBean document;
        private String recommtype;
        private MicroSaidBean.DatasBean weishuo;
        /**
         * A separate copy from User.memcard and UgcUser.mem_card; setting one of them leaves the
         * others unchanged.
         */
        private String memcard;
        /**
         * An entry that is never given a value keeps the int default 0, which is the text case in
         * the note beside this field.
         */
        private int titelFlag;// text 0:  img1 :大图
        private List<CatesDatas> cates;
        private String viewTime; // 刷新动画使用
        private boolean isup; // 刷新动画使用
        private boolean isbule;
        /**
         * The explicit false is the same as the boolean default, so a fresh entry is not marked
         * until setUninterested(true) is called.
         */
        private boolean uninterested = false;
        private boolean islike;
        /**
         * Starts at 0, the non-VIP case in the note beside this field, until the server or a
         * setter gives another value.
         */
        private int onlyvip = 0;//vip0 非vip1
        private String shareTitle;
        private String shareDesc;
        private String shareImg;
        private String shareUrl;
        private String routerUrl;
        private String load_more;
        /**
         * A second author representation next to the user field; the two are stored independently
         * and may describe different people or be null separately.
         */
        private UgcUser ugc_user;
        private String courseType;

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public List<Special> getAdsDatas() {
            return adsDatas;
        }

        public void setAdsDatas(List<Special> adsDatas) {
            this.adsDatas = adsDatas;
        }

        public List<DatasBean> getRecommendPositions() {
            return recommendPositions;
        }

        public void setRecommendPositions(List<DatasBean> recommendPositions) {
            this.recommendPositions = recommendPositions;
        }

        public ZhikuWheelAdBean getClassificationData() {
            return classificationData;
        }

        public void setClassificationData(ZhikuWheelAdBean classificationData) {
            this.classificationData = classificationData;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public MiniProgramShareObject getMiniProgramShareObject() {
            return miniProgramShareObject;
        }

        public void setMiniProgramShareObject(MiniProgramShareObject miniProgramShareObject) {
            this.miniProgramShareObject = miniProgramShareObject;
        }

        public CollegeMainBean.CollegeMainListBean.Courses getCourseData() {
            return courseData;
        }

        public void setCourseData(CollegeMainBean.CollegeMainListBean.Courses courseData) {
            this.courseData = courseData;
        }

        public String getPlaytimestr() {
            return playtimestr;
        }

        public void setPlaytimestr(String playtimestr) {
            this.playtimestr = playtimestr;
        }

        public String getReadtimesstr() {
            return readtimesstr;
        }

        public void setReadtimesstr(String readtimesstr) {
            this.readtimesstr = readtimesstr;
        }

        /**
         * Starts at -1 rather than the int default 0, so an entry whose position was never set
         * reads differently from one set to index 0.
         */
        private int zhuanti_position = -1;

        public Object getNativeAd() {
            return nativeAd;
        }

        public void setNativeAd(Object nativeAd) {
            this.nativeAd = nativeAd;
        }

        /**
         * The accessor names are built by adding is or set to the field name as it stands, which
         * gives isIsbule and setIsbule for the field isbule.
         */
        public boolean isIsbule() {
            return isbule;
        }

        public void setIsbule(boolean isbule) {
            this.isbule = isbule;
        }

        public UserCenterVideoBean.DatasBean getVideoModel() {
            return videoModel;
        }

        public void setVideoModel(UserCenterVideoBean.DatasBean videoModel) {
            this.videoModel = videoModel;
        }

        public UserCenterDocBean.DatasBean getDocument() {
            return document;
        }

        public void setDocument(UserCenterDocBean.DatasBean document) {
            this.document = document;
        }

        public String getRecommtype() {
            return recommtype;
        }

        public void setRecommtype(String recommtype) {
            this.recommtype = recommtype;
        }

        public MicroSaidBean.DatasBean getWeishuo() {
            return weishuo;
        }

        public void setWeishuo(MicroSaidBean.DatasBean weishuo) {
            this.weishuo = weishuo;
        }

        public String getMemcard() {
            return memcard;
        }

        public void setMemcard(String memcard) {
            this.memcard = memcard;
        }

        public int getTitelFlag() {
            return titelFlag;
        }

        public void setTitelFlag(int titelFlag) {
            this.titelFlag = titelFlag;
        }

        public List<CatesDatas> getCates() {
            return cates;
        }

        public void setCates(List<CatesDatas> cates) {
            this.cates = cates;
        }

        public String getViewTime() {
            return viewTime;
        }

        public void setViewTime(String viewTime) {
            this.viewTime = viewTime;
        }

        /**
         * Together with viewTime, this is per-entry state that setters change on a bean that
         * already exists, not data derived from other fields.
         */
        public boolean isIsup() {
            return isup;
        }

        public void setIsup(boolean isup) {
            this.isup = isup;
        }

        public boolean isUninterested() {
            return uninterested;
        }

        public void setUninterested(boolean uninterested) {
            this.uninterested = uninterested;
        }

        public boolean isIslike() {
            return islike;
        }

        public void setIslike(boolean islike) {
            this.islike = islike;
        }

        public int getOnlyvip() {
            return onlyvip;
        }

        public void setOnlyvip(int onlyvip) {
            this.onlyvip = onlyvip;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getRouterUrl() {
            return routerUrl;
        }

        public void setRouterUrl(String routerUrl) {
            this.routerUrl = routerUrl;
        }

        public String getLoad_more() {
            return load_more;
        }

        public void setLoad_more(String load_more) {
            this.load_more = load_more;
        }

        public UgcUser getUgc_user() {
            return ugc_user;
        }

        public void setUgc_user(UgcUser ugc_user) {
            this.ugc_user = ugc_user;
        }

        /**
         * Reads the news field, which is declared further down; Java lets methods use fields no
         * matter where in the class they are declared.
         */
        public List<DatasBean> getNews() {
            return news;
        }

        public void setNews(List<DatasBean> news) {
            this.news = news;
        }

        public int getZhuanti_position() {
            return zhuanti_position;
        }

        public void setZhuanti_position(int zhuanti_position) {
            this.zhuanti_position = zhuanti_position;
        }

        /**
         * Returns the stored list of recommended users; since FollowRecommendBean compares by
         * memcard, List.contains or remove on this list matches any bean with the same memcard.
         */
        public List<FollowRecommendBean> getUsers() {
            return users;
        }

        public void setUsers(List<FollowRecommendBean> users) {
            this.users = users;
        }

        /**
         * Child entries of the same type as this one, another branch of the nested structure next
         * to recommendPositions.
         */
        private List<DatasBean> news;
        /**
         * Recommended users for this entry; for example, two beans with memcard set to the same
         * value but different nicknames count as equal here.
         */
        private List<FollowRecommendBean> users;
        private String methodId;
        /**
         * Independent of routerUrl, shareUrl and shareurl; each link has its own field and none is
         * filled from another.
         */
        private String url;
        /**
         * Differs from shareUrl only in letter case; getShareurl and getShareUrl read two separate
         * fields, so setting one leaves the other as it was.
         */
        private String shareurl;
        private String summary;
        private int newstype;
        private String label;
        private boolean istop;
        private boolean ishot;
        /**
         * A User object holds the author in camelCase fields, while ugc_user uses the UgcUser type
         * with mem_ prefixed names.
         */
        private User user;
        private int type;
        private int newsid;
        private String title;
        private String newsourse;
        /**
         * The raw publishedtime and the text in publishedtimestr are kept side by side; nothing in
         * this class builds one from the other, so the two can disagree.
         */
        private long publishedtime;
        private String publishedtimestr;
        /**
         * Likewise readtimes is a number separate from readtimesstr; updating one does not touch
         * the other.
         */
        private int readtimes;
        private boolean original;
        private int column;
        private boolean zhuanti;
        /**
         * The three counters are plain ints with no bounds checks; a setter can store a negative
         * value.
         */
        private int postcount;//评论量
        private int sharecount;//转发量
        private int likecount;//点赞数
        /**
         * Declared as ArrayList rather than List, so the setter only accepts an ArrayList or a
         * subclass of it.
         */
        private ArrayList<String> imgsurl;//3张图片
        /**
         * The same element type as adsDatas but a different list; an entry may fill either, both
         * or neither.
         */
        private List<Special> specials;

        public String getMethodId() {
            return methodId;
        }

        public void setMethodId(String methodId) {
            this.methodId = methodId;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getNewstype() {
            return newstype;
        }

        public void setNewstype(int newstype) {
            this.newstype = newstype;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isIstop() {
            return istop;
        }

        public void setIstop(boolean istop) {
            this.istop = istop;
        }

        public boolean isIshot() {
            return ishot;
        }

        public void setIshot(boolean ishot) {
            this.ishot = ishot;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getNewsid() {
            return newsid;
        }

        public void setNewsid(int newsid) {
            this.newsid = newsid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNewsourse() {
            return newsourse;
        }

        public void setNewsourse(String newsourse) {
            this.newsourse = newsourse;
        }

        public long getPublishedtime() {
            return publishedtime;
        }

        public void setPublishedtime(long publishedtime) {
            this.publishedtime = publishedtime;
        }

        public String getPublishedtimestr() {
            return publishedtimestr;
        }

        public void setPublishedtimestr(String publishedtimestr) {
            this.publishedtimestr = publishedtimestr;
        }

        public int getReadtimes() {
            return readtimes;
        }

        public void setReadtimes(int readtimes) {
            this.readtimes = readtimes;
        }

        public boolean isOriginal() {
            return original;
        }

        public void setOriginal(boolean original) {
            this.original = original;
        }

        public int getColumn() {
            return column;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        public boolean isZhuanti() {
            return zhuanti;
        }

        public void setZhuanti(boolean zhuanti) {
            this.zhuanti = zhuanti;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getPostcount() {
            return postcount;
        }

        public void setPostcount(int postcount) {
            this.postcount = postcount;
        }

        public int getSharecount() {
            return sharecount;
        }

        public void setSharecount(int sharecount) {
            this.sharecount = sharecount;
        }

        public int getLikecount() {
            return likecount;
        }

        public void setLikecount(int likecount) {
            this.likecount = likecount;
        }

        public ArrayList<String> getImgsurl() {
            return imgsurl;
        }

        public void setImgsurl(ArrayList<String> imgsurl) {
            this.imgsurl = imgsurl;
        }

        public List<Special> getSpecials() {
            return specials;
        }

        public void setSpecials(List<Special> specials) {
            this.specials = specials;
        }

        /**
         * Author data for an entry; unit and job start as empty strings instead of null, so
         * reading them on a fresh object never gives null.
         */
        public static class User implements Serializable {
            private String authIcon;
            private String nickname;
            private String memcard;
            private String photo;
            private int vip;
            private String summary;
            private int isfollow;
            private int memtype;
            private String property;
            /**
             * The empty-string default only holds until setUnit is called; setUnit(null) stores
             * null, and the getter then returns it.
             */
            private String unit = "";
            private String job = "";
            private String recent_title;//开通vip文案
            /**
             * Paired with the same-named field in UgcUser and FollowRecommendBean; each class
             * keeps its own copy.
             */
            public String getRecent_title() {
                return recent_title;
            }

            public void setRecent_title(String recent_title) {
                this.recent_title = recent_title;
            }
            public String getAuthIcon() {
                return authIcon;
            }

            public void setAuthIcon(String authIcon) {
                this.authIcon = authIcon;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMemcard() {
                return memcard;
            }

            public void setMemcard(String memcard) {
                this.memcard = memcard;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            /**
             * vip and memtype are plain ints; this class defines no named values for them.
             */
            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            /**
             * isfollow is an int here, not a boolean, so it can hold more than two states.
             */
            public int getIsfollow() {
                return isfollow;
            }

            public void setIsfollow(int isfollow) {
                this.isfollow = isfollow;
            }

            public int getMemtype() {
                return memtype;
            }

            public void setMemtype(int memtype) {
                this.memtype = memtype;
            }

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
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
        }

        /**
         * A linked item with an id, title, image url and target url; used as the element type of
         * both specials and adsDatas.
         */
        public static class Special implements Serializable {//专题
            private int id;
            private String title;
            private String imgurl;
            private String url;

            /**
             * The id is an int and defaults to 0 when the source does not supply it.
             */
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

        /**
         * A user record whose fields follow the mem_ naming; mem_type is kept as a String, so the
         * numeric codes in its note arrive as text, such as "1" rather than 1.
         */
        public static class UgcUser implements Serializable {

            private String mem_card;//卡号
            private String mem_type;//认证类型:1医生,2研究生,3本科生,4护士,5实习医生,6实习护士,
            private String mem_head_img;//头像
            private String mem_nickname;//昵称
            /**
             * The int default 0 means a user whose level was never set falls into the 0 case of
             * this field's note.
             */
            private int vip_level;//0无标记,
            private String mem_summary;
            private String recent_title;//开通vip文案
            /**
             * Defaults to 0, the first state in the note, until a value is set.
             */
            private int follow_stutus;//关注状态 0:未关注  1:已关注 3:登录 4:回粉

            public String getRecent_title() {
                return recent_title;
            }

            public void setRecent_title(String recent_title) {
                this.recent_title = recent_title;
            }

            public String getMem_type() {
                return mem_type;
            }

            public void setMem_type(String mem_type) {
                this.mem_type = mem_type;
            }

            public int getVip_level() {
                return vip_level;
            }

            public void setVip_level(int vip_level) {
                this.vip_level = vip_level;
            }

            /**
             * mem_card is the identifier in this naming scheme; UgcUser defines no equals, so two
             * UgcUser objects are equal only when they are the same object.
             */
            public String getMem_card() {
                return mem_card;
            }

            public void setMem_card(String mem_card) {
                this.mem_card = mem_card;
            }

            public String getMem_head_img() {
                return mem_head_img;
            }

            public void setMem_head_img(String mem_head_img) {
                this.mem_head_img = mem_head_img;
            }

            public String getMem_nickname() {
                return mem_nickname;
            }

            public void setMem_nickname(String mem_nickname) {
                this.mem_nickname = mem_nickname;
            }

            public String getMem_summary() {
                return mem_summary;
            }

            public void setMem_summary(String mem_summary) {
                this.mem_summary = mem_summary;
            }

            public int getFollow_stutus() {
                return follow_stutus;
            }

            public void setFollow_stutus(int follow_stutus) {
                this.follow_stutus = follow_stutus;
            }
        }


        /**
         * A recommended user that carries both naming schemes, the camelCase fields of User and
         * the mem_ fields of UgcUser, plus a url, a type and a link to another recommendation.
         * Equality and hashing use only memcard, so it behaves as a key in sets, maps and list
         * lookups.
         */
        public static class FollowRecommendBean implements Serializable {
            private String authIcon;
            private String nickname;
            private String memcard;
            private String photo;
            private int vip;
            private String summary;
            private int isfollow;
            private int memtype;
            private String property;
            /**
             * As in User, unit and job start as empty strings so a fresh object never returns null
             * for them.
             */
            private String unit = "";
            private String job = "";
            private String url;
            private int type;
            /**
             * A link to another FollowRecommendBean of the same type; following nexData until it
             * is null walks a chain of recommendations, and this class itself never walks it.
             */
            private FollowRecommendBean nexData;
            private String mem_type;//认证类型:1医生,2研究生,3本科生,4护士,5实习医生,6实习护士,


            private String mem_card;//卡号
            private String mem_head_img;//头像
            private String mem_nickname;//昵称
            private int vip_level;//0无标记,
            /**
             * The field name starts with is, so the accessors come out as isUserUpdate and
             * setUserUpdate rather than doubling the prefix.
             */
            private boolean isUserUpdate;//个人动态判断
            private int follow_stutus;//关注状态 0:未关注  1:已关注 3:登录 4:回粉
            private String recent_title;//开通vip文案
            public String getRecent_title() {
                return recent_title;
            }

            public void setRecent_title(String recent_title) {
                this.recent_title = recent_title;
            }



            public boolean isUserUpdate() {
                return isUserUpdate;
            }

            /**
             * The parameter is named userUpdate, so the plain assignment reaches the field without
             * this; renaming the parameter to isUserUpdate would make the assignment write the
             * parameter onto itself.
             */
            public void setUserUpdate(boolean userUpdate) {
                isUserUpdate = userUpdate;
            }

            public String getAuthIcon() {
                return authIcon;
            }

            public void setAuthIcon(String authIcon) {
                this.authIcon = authIcon;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMemcard() {
                return memcard;
            }

            public void setMemcard(String memcard) {
                this.memcard = memcard;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public int getIsfollow() {
                return isfollow;
            }

            public void setIsfollow(int isfollow) {
                this.isfollow = isfollow;
            }

            public int getMemtype() {
                return memtype;
            }

            public void setMemtype(int memtype) {
                this.memtype = memtype;
            }

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Returns the linked recommendation or null at the end of the chain.
             */
            public FollowRecommendBean getNexData() {
                return nexData;
            }

            public void setNexData(FollowRecommendBean nexData) {
                this.nexData = nexData;
            }

            public String getMem_type() {
                return mem_type;
            }

            public void setMem_type(String mem_type) {
                this.mem_type = mem_type;
            }

            public String getMem_card() {
                return mem_card;
            }

            public void setMem_card(String mem_card) {
                this.mem_card = mem_card;
            }

            public String getMem_head_img() {
                return mem_head_img;
            }

            public void setMem_head_img(String mem_head_img) {
                this.mem_head_img = mem_head_img;
            }

            public String getMem_nickname() {
                return mem_nickname;
            }

            public void setMem_nickname(String mem_nickname) {
                this.mem_nickname = mem_nickname;
            }

            public int getVip_level() {
                return vip_level;
            }

            public void setVip_level(int vip_level) {
                this.vip_level = vip_level;
            }

            /**
             * follow_stutus is separate from the isfollow field in this same class; setting one
             * does not change the other.
             */
            public int getFollow_stutus() {
                return follow_stutus;
            }

            public void setFollow_stutus(int follow_stutus) {
                this.follow_stutus = follow_stutus;
            }

            /**
             * Two recommendations are equal when their memcard values match, whatever their other
             * fields hold.
             */
            @Override
            public boolean equals(Object o) {
                // Same reference means equal, so no fields need to be read.
                if (this == o) return true;
                // getClass comparison instead of instanceof means an instance of a subclass never
                // equals a plain FollowRecommendBean, which keeps equals symmetric.
                if (o == null || getClass() != o.getClass()) return false;
                FollowRecommendBean that = (FollowRecommendBean) o;
                // Objects.equals treats two null memcards as equal, so beans with no memcard all
                // match each other; mem_card and every other field are ignored.
                return Objects.equals(memcard, that.memcard);
            }

            /**
             * Hashes the same single field that equals compares, so equal beans always get equal
             * hash codes; changing memcard while a bean sits in a HashSet or HashMap key leaves it
             * stored under its old hash.
             */
            @Override
            public int hashCode() {
                // Objects.hash wraps memcard in a one-element array, giving 31 plus memcard's
                // hashCode, or exactly 31 when memcard is null.
                return Objects.hash(memcard);
            }
        }

        /**
         * A category entry with an id, name, pid and routerUrl; all four are plain stored values,
         * and ids default to 0 when not set.
         */
        public static class CatesDatas implements Serializable {
            private int id;
            private String name;
            private int pid;
            /**
             * A link kept per category, separate from the routerUrl field of the DatasBean that
             * holds the cates list.
             */
            private String  routerUrl;

            public String getRouterUrl() {
                return routerUrl;
            }

            public void setRouterUrl(String routerUrl) {
                this.routerUrl = routerUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }
        }

    }
}
