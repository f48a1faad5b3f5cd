package com.pelmevo.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A document read on the device by a user: the page reading stopped at.
 */
@Entity
public class DocDbBean {

    @Id(autoincrement = true)
    private Long id;
    private int docId;
    private String userId;
    private int position;

    public DocDbBean() {
    }

    public DocDbBean(Long id, int docId, String userId, int position) {
        this.id = id;
        this.docId = docId;
        this.userId = userId;
        this.position = position;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDocId() {
        return docId;
    }

    public void setDocId(int docId) {
        this.docId = docId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
