package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import java.io.Serializable;
import java.util.List;

/**
 * A titled list of user entries (each a list item of its own).
 */
public class UserListDataBean implements Serializable {
    private String title;
    private String desc;
    private List<ZhikuSecondListBean> userList;
    /** Cursor of the next batch, sent back to fetch it. */
    private String loadMore;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ZhikuSecondListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<ZhikuSecondListBean> userList) {
        this.userList = userList;
    }

    public String getLoadMore() {
        return loadMore;
    }
}
