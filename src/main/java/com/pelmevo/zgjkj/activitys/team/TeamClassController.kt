/*
 * Binds a TeamClassView's list to a TeamClassAdapter and passes the class id of a tapped row to
 * the view's team listener. If the view's status is COMING, a tap shows a toast instead.
 */
package com.pelmevo.zgjkj.activitys.team

import android.content.Context
import android.widget.Toast
import com.pelmevo.zgjkj.beans.team.TeamCommonClass
import com.pelmevo.zgjkj.ui.ClassStatus
import com.pelmevo.zgjkj.ui.TeamClassView

class TeamClassController(context: Context, private val classView: TeamClassView?) {
    private val adapter: TeamClassAdapter = TeamClassAdapter(context)

    init {
        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            if (classView?.status == ClassStatus.COMING) {
                Toast.makeText(context, "班级还未开始", Toast.LENGTH_SHORT).show()
            } else if (clickedAdapter is TeamClassAdapter) {
                classView?.onTeamListener?.onTeamClassItemClick(clickedAdapter.data[position].classId)
            }
        }

        this.classView?.recyclerView?.adapter = adapter
    }

    fun updateData(count: Int = 0, classes: List<TeamCommonClass>? = null) {
        this.classView?.setData(count)
        // The view always gets count first. A count of zero or less then sets 0 (−3 gives −3, then
        // 0) and leaves the adapter's rows as they were.
        if (count <= 0) {
            this.classView?.setData(0)
        } else {
            adapter.setNewData(classes)
        }

    }
}
