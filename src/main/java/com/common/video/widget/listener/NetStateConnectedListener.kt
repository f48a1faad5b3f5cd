/*
 * Callback for losing the network, and for its restoration with a reconnect flag.
 */
package com.common.video.widget.listener

interface NetStateConnectedListener {


    /**
     * 重新连接网络状态
     */
    fun onReNetConnected(isReconnect: Boolean)

    /**
     * 无网络连接
     */
    fun onNetUnConnected()

}
