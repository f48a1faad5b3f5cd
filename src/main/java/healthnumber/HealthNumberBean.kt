package healthnumber

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.zhiku.DocClassBean

/**
 * A reply of the health-accounts screen: the classes with their second-level classes (the class
 * list, apiType 0) or a page of the accounts of one class ([content]).
 */
class HealthNumberBean(
    @SerializedName("classList") var classList: List<DocClassBean>? = null,
    @SerializedName("content") var content: Content? = null
) {
    /** One page of accounts; [getTime] is the cursor the next page is asked from. */
    class Content(
        @SerializedName("getTime") var getTime: Long = 0,
        @SerializedName("datas") var datas: List<com.pelmevo.common.common.bean.user.HealthNumberBean>? = null
    )
}
