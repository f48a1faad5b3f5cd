/*
 * Holds the detail data for one video: a cache value and a single DatasBean, plus whatever fields
 * BaseBean adds. DatasBean groups the video's description, its uploader, and two lists of related
 * and other videos, all typed with beans from the wider beans package. Two more nested classes,
 * VideoBean and OtherBean, model a full video record and a shorter list entry. Everything is plain
 * getters and setters with no logic.
 */
package com.pelmevo.zgjkj.beans.shareku;

import com.pelmevo.zgjkj.beans.VideoDescBean;
import com.pelmevo.zgjkj.beans.VideoInfoBean;
import com.pelmevo.zgjkj.beans.VideoUpLoaderBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;

public class VideoDescriptionBean extends BaseBean {
    /**
     * Stored as an int with no meaning given here; it reads 0 when never set.
     */
    private int cache;
    /**
     * A single object rather than a list, unlike the datas list in the sibling list beans; it is
     * null until set.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public int getCache() {
        return cache;
    }

    public void setCache(int cache) {
        this.cache = cache;
    }

    /**
     * Static nested, so it can be created without an outer VideoDescriptionBean instance.
     */
    public static class DatasBean {

        private VideoDescBean video;
        private VideoUpLoaderBean uploader;
        /**
         * Both lists share the VideoInfoBean element type but are separate references, and either
         * may be null until set.
         */
        private List<VideoInfoBean> relative;
        private List<VideoInfoBean> other;

        public VideoDescBean getVideo() {
            return video;
        }

        public void setVideo(VideoDescBean video) {
            this.video = video;
        }

        public VideoUpLoaderBean getUploader() {
            return uploader;
        }

        public void setUploader(VideoUpLoaderBean uploader) {
            this.uploader = uploader;
        }

        public List<VideoInfoBean> getRelative() {
            return relative;
        }

        public void setRelative(List<VideoInfoBean> relative) {
            this.relative = relative;
        }

        public List<VideoInfoBean> getOther() {
            return other;
        }

        public void setOther(List<VideoInfoBean> other) {
            this.other = other;
        }

        /**
         * A fuller record of one video than OtherBean: it adds the description text, the video and
         * share URLs, a share image, paypoint and price.
         */
        public static class VideoBean {

            private int id;
            private String title;
            private String briefintroduction;
            private String videourl;
            private String bgimage;
            /**
             * Typed Object, not int as in OtherBean, so it holds whatever value was set; callers
             * need a type check or cast before doing arithmetic on it.
             */
            private Object viewtimes;
            private int length;
            private int likecount;
            private int paypoint;
            private String shareurl;
            /**
             * Kept apart from paypoint; neither value is derived from the other here.
             */
            private int price;
            private String shareImg;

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

            public String getBriefintroduction() {
                return briefintroduction;
            }

            public void setBriefintroduction(String briefintroduction) {
                this.briefintroduction = briefintroduction;
            }

            public String getVideourl() {
                return videourl;
            }

            public void setVideourl(String videourl) {
                this.videourl = videourl;
            }

            public String getBgimage() {
                return bgimage;
            }

            public void setBgimage(String bgimage) {
                this.bgimage = bgimage;
            }

            /**
             * Returns the raw Object as stored, with no conversion.
             */
            public Object getViewtimes() {
                return viewtimes;
            }

            public void setViewtimes(Object viewtimes) {
                this.viewtimes = viewtimes;
            }

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public int getLikecount() {
                return likecount;
            }

            public void setLikecount(int likecount) {
                this.likecount = likecount;
            }

            public int getPaypoint() {
                return paypoint;
            }

            public void setPaypoint(int paypoint) {
                this.paypoint = paypoint;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getShareurl() {
                return shareurl;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }
        }

        /**
         * A trimmed entry with id, title, background image, length, like count and view count,
         * each a plain field.
         */
        public static class OtherBean {

            private int id;
            private String title;
            private String bgimage;
            private int length;
            private int likecount;
            /**
             * A primitive int here, so an unset count reads 0 rather than the null the Object
             * field in VideoBean would give.
             */
            private int viewtimes;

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

            public String getBgimage() {
                return bgimage;
            }

            public void setBgimage(String bgimage) {
                this.bgimage = bgimage;
            }

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public int getLikecount() {
                return likecount;
            }

            public void setLikecount(int likecount) {
                this.likecount = likecount;
            }

            public int getViewtimes() {
                return viewtimes;
            }

            public void setViewtimes(int viewtimes) {
                this.viewtimes = viewtimes;
            }
        }
    }
}
