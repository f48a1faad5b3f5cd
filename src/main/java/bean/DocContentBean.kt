package bean

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.zhiku.DocClassBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean

/**
 * What the document class screen (DocClassActivity) gets: the classes (first level with their
 * second level), or one page of the documents of a class.
 */
class DocContentBean {
    @SerializedName("docClassList")
    var docClassList: MutableList<DocClassBean>? = null

    @SerializedName("contentPage")
    var contentPage: ZhiKuBaseBean<ZhiKuSecondListBean>? = null
}
