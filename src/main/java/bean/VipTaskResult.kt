package bean

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.user.VipTaskBean

/**
 * A VIP task page's reply: the task list, and after claiming a reward the text to show.
 */
class VipTaskResult {
    @SerializedName("taskList")
    var taskList: List<VipTaskBean>? = null

    @SerializedName("tips")
    var tips: String? = null
}
