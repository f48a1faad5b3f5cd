/*
 * Mutable holder whose two integer fields start at 0 and scoreTitle at null.
 */
package com.pelmevo.common.common.bean.common

class IntegralTaskResultBean {
    var uIType = 0
    var scoreChange = 0
    var scoreTitle: String? = null
}
