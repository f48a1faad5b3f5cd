package adapter

import android.content.Context

/**
 * The college management lists (classes, members, applications, study lists): the same rows by
 * item type as CourseListAdapter, with the class and member action buttons as child clicks.
 */
class ClassManageAdapter(context: Context?) : CourseListAdapter(context)
