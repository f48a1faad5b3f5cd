package com.pelmevo.zgjkj.activitys.my.renzheng

/**
 * The verification page's template, sent as "renzhengtemp"; UNI, the general one, when the caller
 * names none.
 */
enum class AuthModel(val value: Int) {
    UNI(1)
}
