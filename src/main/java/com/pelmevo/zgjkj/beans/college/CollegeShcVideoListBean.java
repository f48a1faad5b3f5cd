package com.pelmevo.zgjkj.beans.college;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;

public class CollegeShcVideoListBean extends BaseBean {

    public static class RecommBean implements Serializable {
    }
}
