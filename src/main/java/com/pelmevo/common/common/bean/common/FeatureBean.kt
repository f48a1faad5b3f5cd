/*
 * Mutable holder pairing a nullable title with two integers, resId and id.
 */
package com.pelmevo.common.common.bean.common

class FeatureBean(var title: String?, var resId: Int, var id: Int)
