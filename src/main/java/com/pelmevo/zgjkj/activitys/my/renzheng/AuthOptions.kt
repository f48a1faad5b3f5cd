package com.pelmevo.zgjkj.activitys.my.renzheng

/** The channel an identity certification comes from, sent to the page as "qudao"; NON: none given. */
enum class AuthSource(val value: Int) {
    NON(0)
}

/** The certification page's template, sent as "renzhengtemp"; UNI: the common one. */
enum class AuthModel(val value: Int) {
    UNI(0)
}
