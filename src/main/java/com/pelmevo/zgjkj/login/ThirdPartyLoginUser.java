/*
 * Holds a third-party login profile that Gson fills from JSON keys named by the SerializedName
 * annotations. Only the platform name and user id have setters; the other fields are set only by
 * deserialization.
 */
package com.pelmevo.zgjkj.login;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyLoginUser {
    /**
     * Each annotation binds the field to the given JSON key. A key absent from the JSON leaves the
     * field null, or 0 for sex.
     */
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headimgurl")
    private String headImgUrl;
    @SerializedName("sex")
    private int sex;

    @SerializedName("platName")
    private String platName;
    @SerializedName("unionid")
    private String unionId;
    @SerializedName("userId")
    private String userId;

    public String getNickname(){
        return nickname;
    }

    public String getHeadImgUrl(){
        return headImgUrl;
    }

    public int getSex(){
        return sex;
    }


    public String getPlatName() {
        return platName;
    }

    public void setPlatName(String platName) {
        this.platName = platName;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
