package columns

import com.google.gson.annotations.SerializedName
import com.pelmevo.common.common.bean.BaseResponse
import com.pelmevo.common.common.bean.common.ColumnBean

/**
 * The home columns as the server answers them (every column, and in columnIds the ones the user
 * chose), with the lists HomeViewModel makes of them: the user's columns and the others.
 */
class ColumnData : BaseResponse() {
    @SerializedName("datas")
    var columnList: List<ColumnBean>? = null

    @Transient
    var myColumns: List<ColumnBean>? = null

    @Transient
    var otherColumns: List<ColumnBean>? = null
}
