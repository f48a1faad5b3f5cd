package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuSecondListBean;
import java.io.Serializable;
import java.util.List;

/**
 * One category of a category group: its title, picture and link, and the entries listed under it.
 */
public class CateItemBean implements Serializable {
    private String title;
    private String img;
    private String url;
    private List<ZhikuSecondListBean> cateList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ZhikuSecondListBean> getCateList() {
        return cateList;
    }

    public void setCateList(List<ZhikuSecondListBean> cateList) {
        this.cateList = cateList;
    }
}
