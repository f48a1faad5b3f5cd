/*
 * Orders scholarship details by ascending level, so that firstOrNull picks the lowest remaining
 * level.
 */
package com.pelmevo.zhiku.ui.course.detail

import com.pelmevo.common.common.bean.zhiku.ScholarshipDetailBean

// 按等级升序排序
class ScholarshipLevelComparator : Comparator<ScholarshipDetailBean> {
    override fun compare(o1: ScholarshipDetailBean, o2: ScholarshipDetailBean): Int {
        return compareValues(o1.level, o2.level)
    }
}
