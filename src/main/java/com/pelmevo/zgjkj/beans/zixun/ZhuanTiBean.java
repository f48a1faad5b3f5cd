package com.pelmevo.zgjkj.beans.zixun;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;

public class ZhuanTiBean extends BaseBean {

    private com.pelmevo.zgjkj.beans.ZtBean datas;

    public com.pelmevo.zgjkj.beans.ZtBean getDatas() {
        return datas;
    }

    public void setDatas(com.pelmevo.zgjkj.beans.ZtBean datas) {
        this.datas = datas;
    }
}
