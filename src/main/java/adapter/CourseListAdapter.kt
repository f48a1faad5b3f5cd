package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zgjkj.R

/**
 * The lists of the knowledge screens (courses, lives, documents, topics, coupons ...): each row
 * takes the layout of its item type (viewholder_type_<type>, a plain two-line row where there is
 * none) and shows the item's title, description and cover in the views named for them. The
 * follow, remind, coupon and member-action buttons of a row report as child clicks.
 */
open class CourseListAdapter(context: Context?) : RecyclerArrayAdapter<ZhiKuSecondListBean>(context) {

    override fun getViewType(position: Int): Int = getItem(position).type

    class ViewHolder(view: View) : BaseViewHolder<ZhiKuSecondListBean>(view) {
        private val texts = mutableListOf<TextView>()
        private val images = mutableListOf<ImageView>()

        init {
            collect(view)
            for (id in CHILD_CLICK_IDS) addOnClickListener(id)
        }

        private fun collect(view: View) {
            when (view) {
                is TextView -> texts.add(view)
                is ImageView -> images.add(view)
                is ViewGroup -> for (i in 0 until view.childCount) collect(view.getChildAt(i))
            }
        }

        private fun idName(view: View): String =
            if (view.id == View.NO_ID) "" else try {
                view.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                ""
            }

        override fun setData(data: ZhiKuSecondListBean) {
            super.setData(data)
            val title = texts.firstOrNull { idName(it).contains("title") } ?: texts.firstOrNull()
            title?.text = data.title
            val desc = texts.firstOrNull { it !== title && (idName(it).contains("desc") || idName(it) == "text2") }
            desc?.text = data.title_desc
            val cover = images.firstOrNull { idName(it).contains("cover") } ?: images.firstOrNull()
            if (cover != null && !data.imgUrl.isNullOrEmpty()) {
                Glide.with(context).load(data.imgUrl).into(cover)
            }
        }
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val res = parent.context.resources
        val pkg = parent.context.packageName
        var layout = res.getIdentifier("viewholder_type_$viewType", "layout", pkg)
        if (layout == 0) layout = res.getIdentifier("viewholder_type_${viewType}_layout", "layout", pkg)
        if (layout == 0) layout = android.R.layout.simple_list_item_2
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    companion object {
        private val CHILD_CLICK_IDS = intArrayOf(
            R.id.lt_remind, R.id.section_follow, R.id.tv_follow_view, R.id.image_select_coupon, R.id.tv_use_explain,
            R.id.image_class_action, R.id.image_user_manage_action, R.id.tv_user_apply_action
        )
    }
}
