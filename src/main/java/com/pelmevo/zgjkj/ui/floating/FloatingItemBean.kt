/*
 * Holds one read-later entry, saved as JSON and matched by id.
 */
package com.pelmevo.zgjkj.ui.floating

data class FloatingItemBean(val id: Int, val type: Int, val title: String, val author: String)
