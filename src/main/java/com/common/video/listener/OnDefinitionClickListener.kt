/*
 * Single callback reporting a definition switch, passing the current definition as text.
 */
package com.common.video.listener

interface OnDefinitionClickListener {

    /**
     * 切换清晰度
     */
    fun onDefinition(currentDefinition: String)

}
