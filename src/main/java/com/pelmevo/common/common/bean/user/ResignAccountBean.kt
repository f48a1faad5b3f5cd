/*
 * Carries an agreement URL and two texts read from the JSON keys below, each null when its key is
 * missing.
 */
package com.pelmevo.common.common.bean.user

import com.google.gson.annotations.SerializedName

class ResignAccountBean {

    @SerializedName("cancellationAgreementUrl")
    var cancellationAgreementUrl: String? = null

    @SerializedName("clearAccountText")
    var clearAccountText: String? = null

    @SerializedName("confirmAccountText")
    var confirmAccountText: String? = null
}
