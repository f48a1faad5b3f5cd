package com.pelmevo.zgjkj.beans;

import java.util.List;

/**
 * 答题首页的弹幕文字。
 */
public class DatiDamuBean {
    private List<String> datas;

    public List<String> getDatas() {
        return datas;
    }
}
