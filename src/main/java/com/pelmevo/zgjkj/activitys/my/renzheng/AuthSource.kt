package com.pelmevo.zgjkj.activitys.my.renzheng

/**
 * Where the identity verification was started from, sent as "qudao" to the verification page;
 * NON when the caller names none.
 */
enum class AuthSource(val value: Int) {
    NON(0)
}
