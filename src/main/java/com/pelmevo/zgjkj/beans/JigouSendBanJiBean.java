package com.pelmevo.zgjkj.beans;

/**
 * 机构用户的班级请求体：发给一个班级的通知（内容和班级 id），或创建、编辑班级（班级名、手机号和班级 id）。
 */
public class JigouSendBanJiBean {
    private String content;
    private String name;
    private String phone;
    private int classId;

    public JigouSendBanJiBean(String content, int classId) {
        this.content = content;
        this.classId = classId;
    }

    public JigouSendBanJiBean(String name, String phone, int classId) {
        this.name = name;
        this.phone = phone;
        this.classId = classId;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getClassId() {
        return classId;
    }
}
