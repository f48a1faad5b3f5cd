/*
 * Describes one author or lesson item in the library listings: content and document IDs, title,
 * counts, author nickname, image, membership and certification markers, professional details and a
 * rank. It implements Serializable, so an instance can go through Java serialization as a whole;
 * every field is a String or an int, and both serialize. Apart from rank, which is explicitly set
 * to 0, each field keeps its Java default until a setter runs.
 */
package com.pelmevo.zgjkj.beans.zhiku5000;

import java.io.Serializable;

public class ZhikuAuthorItemBean implements Serializable {
    /**
     * lessionId keeps this spelling in the field and in both accessors; renaming it means changing
     * all three.
     */
    private String lessionId;//内容ID
    private String title;//教授出镜视频标题
    /**
     * Counts such as lessionCount and readCount are Strings, so they are shown as received and
     * must be parsed before any arithmetic; a non-numeric value would make Integer.parseInt throw
     * NumberFormatException.
     */
    private String lessionCount;// 教授出镜课程计数
    private String introduction;
    private String readCount;//阅读数
    private String desc;//描述
    private String nick;//昵称
    private String authorId;
    private String imgUrl;//头图
    /**
     * memcard carries its codes as text, so checks compare strings, as in
     * "2".equals(getMemcard()), rather than ints.
     */
    private String memcard;//会员 0 无效，1 准 或 已加入，2 是
    private String authIcon;//"cer_pass_doctor"认证ICON  cer_pass_doctor：认证医生,cer_pass_doctor_nurse：认证护士
    private String docId;
    private String docformat;//档案格式
    private String professionalField;//专业领域
    private String postName;//职务
    /**
     * The explicit 0 matches the int default, so a rank that was never set reads 0.
     */
    private int rank=0;
    private String identity;//学霸在课程创建的身份，对应于栏目的属性值

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getProfessionalField() {
        return professionalField;
    }

    public void setProfessionalField(String professionalField) {
        this.professionalField = professionalField;
    }

    public String getDocformat() {
        return docformat;
    }

    public void setDocformat(String docformat) {
        this.docformat = docformat;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getAuthIcon() {
        return authIcon;
    }

    public void setAuthIcon(String authIcon) {
        this.authIcon = authIcon;
    }

    public String getMemcard() {
        return memcard;
    }

    public void setMemcard(String memcard) {
        this.memcard = memcard;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getLessionCount() {
        return lessionCount;
    }

    public void setLessionCount(String lessionCount) {
        this.lessionCount = lessionCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLessionId() {
        return lessionId;
    }

    public void setLessionId(String lessionId) {
        this.lessionId = lessionId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
