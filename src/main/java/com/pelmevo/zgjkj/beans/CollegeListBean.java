/*
 * Adds a fetch time and two lists, courses and e-books, to BaseBean, reusing the Courses and EBook
 * types nested in CollegeMainBean.
 */
package com.pelmevo.zgjkj.beans;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;

import java.util.List;

public class CollegeListBean extends BaseBean {

    /**
     * Primitive long, so it reads 0 until setGettime is called.
     */
    private long gettime;

    public long getGettime() {
        return gettime;
    }

    public void setGettime(long gettime) {
        this.gettime = gettime;
    }

    /**
     * datas and ebooks both stay null until their setters are called.
     */
    private List<CollegeMainBean.CollegeMainListBean.Courses> datas;

    public List<CollegeMainBean.CollegeMainListBean.Courses> getDatas() {
        return datas;
    }

    public void setDatas(List<CollegeMainBean.CollegeMainListBean.Courses> datas) {
        this.datas = datas;
    }

    private List<CollegeMainBean.CollegeMainListBean.EBook> ebooks;

    public List<CollegeMainBean.CollegeMainListBean.EBook> getEbooks() {
        return ebooks;
    }

    public void setEbooks(List<CollegeMainBean.CollegeMainListBean.EBook> ebooks) {
        this.ebooks = ebooks;
    }
}
