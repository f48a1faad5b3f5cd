/*
 * Gson data class for mobile, password and remark, with generated equals, hashCode and copy over
 * all three.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

data class LoginAccountBean(
    @SerializedName(value = "mobile")//手机号码
    var mobile: String? = null,
	@SerializedName(value = "password")//密码
    var password: String? = null,
	@SerializedName(value = "remark")//备注
    var remark: String? = null,
)
