package com.pelmevo.zgjkj.beans;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A comment on an article: the one the user writes (getJson gives the body that is posted), or one
 * read from a comment list. pid is the comment replied to (0 for none); forwardws 1 also forwards
 * it to the user's micro-posts.
 */
public class CommentBean implements Serializable {
    private int id;
    private int articleId;
    private int pid;
    private String userid;
    private String nickName;
    private String photoImg;
    private String content;
    private String title;
    private String memcard;
    private int sourceType;
    private int support;
    private int status;
    private long time;
    private int dashang;
    private int vip;
    private String vipIcon;
    private boolean flag;
    private int flags;
    private int forwardws;

    /** The body of the comment post: userid, nickName, newsId, comid, photoImg, content (and flags, forwardws when set). */
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("userid", userid);
            json.put("nickName", nickName);
            json.put("newsId", articleId);
            if (pid != 0) {
                json.put("comid", pid);
            }
            json.put("photoImg", photoImg);
            json.put("content", content);
            if (flags != 0) {
                json.put("flags", flags);
            }
            if (forwardws != 0) {
                json.put("forwardws", forwardws);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhotoImg(String photoImg) {
        this.photoImg = photoImg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMemcard(String memcard) {
        this.memcard = memcard;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setDashang(int dashang) {
        this.dashang = dashang;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setForwardws(int forwardws) {
        this.forwardws = forwardws;
    }
}
