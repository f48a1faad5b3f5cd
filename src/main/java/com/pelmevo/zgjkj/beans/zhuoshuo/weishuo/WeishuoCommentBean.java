package com.pelmevo.zgjkj.beans.zhuoshuo.weishuo;

import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import java.io.Serializable;

public class WeishuoCommentBean extends BaseBean {


}
