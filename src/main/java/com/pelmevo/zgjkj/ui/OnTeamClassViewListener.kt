/*
 * Callback contract for learn, per-status more, and item-position clicks on a team class view.
 */
package com.pelmevo.zgjkj.ui

interface OnTeamClassViewListener {
    fun onTeamClassLearnClick()
    fun onTeamClassMoreClick(status: ClassStatus)
    fun onTeamClassItemClick(position: Int)
}
