package adapter

import action.ActionHelper
import android.content.Context
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.usercenter.R

/**
 * The college's lists (classes, members, join requests, the college home's study sections and the
 * learning list): one row per item. A class row (classesData) carries its action button
 * (image_class_action), a member row (subAccountData) its manage button (image_user_manage_action),
 * "管理员" for an administrator and, when picking members, its check mark; a request (type 1049) its accept button
 * (tv_user_apply_action), or what was decided. A study section lists its items' titles; a row with a link opens it when
 * tapped.
 */
class ClassManageAdapter(context: Context) : RecyclerArrayAdapter<ZhiKuSecondListBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = Holder(parent)

    private inner class Holder(parent: ViewGroup) : ListRowHolder<ZhiKuSecondListBean>(parent) {
        init {
            addOnClickListener(R.id.image_class_action)
            addOnClickListener(R.id.image_user_manage_action)
            addOnClickListener(R.id.tv_user_apply_action)
        }

        override fun setData(data: ZhiKuSecondListBean) {
            val classes = data.classesData
            val member = data.subAccountData
            when {
                classes != null -> {
                    show(classes.className, classes.classDes, null, classes.numberText)
                    checked(null)
                    action(R.id.image_class_action)
                }
                member != null -> {
                    val name = member.realName.ifEmpty { member.userName }
                    show(name, member.phoneNumber, member.headImgUrl, if (member.areAdmin) "管理员" else null)
                    if (data.type == 1049) {
                        checked(null)
                        action(R.id.tv_user_apply_action, when (member.processingType) {   // 0 pending, 1 agreed, 2 refused
                            1 -> "已同意"
                            2 -> "已拒绝"
                            else -> data.title ?: "通过"
                        })
                    } else {
                        checked(member.isChecked)
                        action(R.id.image_user_manage_action)
                    }
                }
                else -> {
                    val section = data.myStudyDatas ?: data.topicDatas ?: data.knowledgeDatas
                        ?: data.ebookDatas ?: data.newsDatas ?: data.docDatas
                    val desc = section?.mapNotNull { it.title ?: it.courseData?.courseName }?.joinToString("\n")
                        ?: data.desc ?: data.courseData?.lessonText
                    show(data.title ?: data.courseData?.courseName, desc, data.imgUrl ?: data.courseData?.imgurl)
                    checked(null)
                    action(0)
                    val link = data.url ?: data.courseData?.url
                    if (!link.isNullOrEmpty()) {
                        itemView.setOnClickListener { ActionHelper.handleAction(link, it.context) }
                    }
                }
            }
        }
    }
}
