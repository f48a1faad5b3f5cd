/*
 * Source-only annotation for value parameters, never kept in compiled classes, whose companion
 * holds twelve consecutive integer ids from ORDER at 0 to COLLEGE at 11.
 */
package com.pelmevo.common.common.bean.common

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class FeatureId {
    companion object {
        const val ORDER = 0
        const val HISTORY = 1
        const val COLLECT = 2
        const val WALLET = 3
        const val BOOKSHELF = 4
        const val INVITE = 5
        const val TASK = 6
        const val MESSAGE = 7
        const val FEEDBACK = 8
        const val SETTINGS = 9
        const val ABOUT = 10
        const val COLLEGE = 11
    }
}
