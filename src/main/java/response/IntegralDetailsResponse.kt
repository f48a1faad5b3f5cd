package response

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.common.TypeBaseBean
import com.pelmevo.common.common.bean.user.IntegralDetailsBean
import com.pelmevo.common.common.bean.user.IntegralDetailsListDataBean

/**
 * A result of the points-details screen: the summary with its tabs (details), or one page of a
 * tab's rows (list, paged by its lastTime).
 */
class IntegralDetailsResponse(
    @SerializedName("details") private val details: IntegralDetailsBean? = null,
    @SerializedName("list") val list: TypeBaseBean<IntegralDetailsListDataBean>? = null
) {
    fun getDetails(): IntegralDetailsBean? = details
}
