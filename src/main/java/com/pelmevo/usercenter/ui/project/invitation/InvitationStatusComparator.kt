/*
 * Orders ProjectBean items by ascending status, used to sort the handled invitations.
 */
package com.pelmevo.usercenter.ui.project.invitation

import com.pelmevo.common.common.bean.user.ProjectBean

/**
 * 邀请函按状态排序
 */
internal class InvitationStatusComparator :
 Comparator<ProjectBean> {
    override fun compare(o1: ProjectBean, o2: ProjectBean): Int {
        return o1.status.compareTo(o2.status)
    }
}
