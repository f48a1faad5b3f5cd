package com.pelmevo.zgjkj.beans.zixun;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;

public class NewsDetialBean extends BaseBean {

    private com.pelmevo.zgjkj.beans.ContentBean datas;

    public com.pelmevo.zgjkj.beans.ContentBean getDatas() {
        return datas;
    }

    public void setDatas(com.pelmevo.zgjkj.beans.ContentBean datas) {
        this.datas = datas;
    }
}
