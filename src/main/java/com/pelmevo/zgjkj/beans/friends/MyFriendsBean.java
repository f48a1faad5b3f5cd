/*
 * Carries a feed-style response made of a pushtime value, a newMessageCount and a list of
 * DatasEntity posts. Each post holds author details, counters and two string lists, imgs and
 * thumimgs. The status fields come from BaseBean. Every member is a plain setter or getter with no
 * validation or copying, so a returned list is the same object that was stored.
 */
package com.pelmevo.zgjkj.beans.friends;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyFriendsBean extends BaseBean implements Serializable {
    /**
     * Kept as a long, so values beyond the int range fit without overflow.
     */
    private long pushtime;
    private int newMessageCount;
    /**
     * Null until set; the getter returns the stored reference, so changes made through it affect
     * this bean.
     */
    private List<DatasEntity> datas;

    public void setPushtime(long pushtime) {
        this.pushtime = pushtime;
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public void setDatas(List<DatasEntity> datas) {
        this.datas = datas;
    }

    public long getPushtime() {
        return pushtime;
    }

    public int getNewMessageCount() {
        return newMessageCount;
    }

    public List<DatasEntity> getDatas() {
        return datas;
    }

    /**
     * A static nested type, so instances can be built without a MyFriendsBean. It is Serializable
     * so the outer bean's list can be serialized with it, as long as the List implementations used
     * are serializable as well.
     */
    public static class DatasEntity implements Serializable {
        private int id;
        private String content;
        private long pubtime;
        private int postnum;
        private int likenum;
        private String nickname;
        private String headimg;
        private int status;
        private String memcard;
        private int vip;
        private String vipIcon;
        private int membertype;
        private String orgPropty;
        /**
         * As a primitive boolean it reads false when nothing has been assigned.
         */
        private boolean isfollow;
        /**
         * imgs and thumimgs are separate lists, and nothing here keeps their lengths or order
         * aligned, so code that pairs them by index must check both sizes.
         */
        private List<String> imgs;
        private List<String> thumimgs;

        public void setId(int id) {
            this.id = id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPubtime(long pubtime) {
            this.pubtime = pubtime;
        }

        public void setPostnum(int postnum) {
            this.postnum = postnum;
        }

        public void setLikenum(int likenum) {
            this.likenum = likenum;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setMemcard(String memcard) {
            this.memcard = memcard;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public void setVipIcon(String vipIcon) {
            this.vipIcon = vipIcon;
        }

        public void setMembertype(int membertype) {
            this.membertype = membertype;
        }

        public void setOrgPropty(String orgPropty) {
            this.orgPropty = orgPropty;
        }

        public void setIsfollow(boolean isfollow) {
            this.isfollow = isfollow;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public void setThumimgs(List<String> thumimgs) {
            this.thumimgs = thumimgs;
        }

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public long getPubtime() {
            return pubtime;
        }

        public int getPostnum() {
            return postnum;
        }

        public int getLikenum() {
            return likenum;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getStatus() {
            return status;
        }

        public String getMemcard() {
            return memcard;
        }

        public int getVip() {
            return vip;
        }

        public String getVipIcon() {
            return vipIcon;
        }

        public int getMembertype() {
            return membertype;
        }

        public String getOrgPropty() {
            return orgPropty;
        }

        public boolean getIsfollow() {
            return isfollow;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public List<String> getThumimgs() {
            return thumimgs;
        }
    }
}
