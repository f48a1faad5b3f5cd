/*
 * Holds a memcard, headerimage and nickname string, usertype and videouploadcount ints, and a
 * hasFollow flag, each behind a plain getter and setter.
 */
package com.pelmevo.zgjkj.beans;

public class VideoAuthorBean {
    private String  memcard;

    private String  headerimage;
    private String  nickname;
    /**
     * usertype and videouploadcount are primitive ints, so they read as 0 when never set.
     */
    private int usertype;
    private int videouploadcount;
    /**
     * Primitive boolean, so it reads false until setHasFollow(true) is called; its getter uses the
     * isX form that Java bean conventions give boolean properties.
     */
    private boolean hasFollow;

    public boolean isHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public String getMemcard() {
        return memcard;
    }

    public void setMemcard(String memcard) {
        this.memcard = memcard;
    }

    public String getHeaderimage() {
        return headerimage;
    }

    public void setHeaderimage(String headerimage) {
        this.headerimage = headerimage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public int getVideouploadcount() {
        return videouploadcount;
    }

    public void setVideouploadcount(int videouploadcount) {
        this.videouploadcount = videouploadcount;
    }
}
