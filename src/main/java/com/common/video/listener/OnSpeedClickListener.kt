/*
 * Speed callbacks: one opens speed entry, the other delivers a chosen float speed.
 */
package com.common.video.listener

interface OnSpeedClickListener {

    /**
     * 速度输入
     */
    fun onSpeedEnter()

    /**
     * 选择倍速
     */
    fun onSpeedClick(speed:Float)
}
