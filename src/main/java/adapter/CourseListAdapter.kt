package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.pelmevo.common.common.widget.FollowTextview
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.zgjkj.utils.DeepLinkRouter
import com.pelmevo.zhiku.R

/**
 * The knowledge base's lists (courses, documents, Q&A, series, sections, coupons ...): each row is
 * a ZhiKuSecondListBean drawn with the row layout of its type (viewholder_type_TYPE and the item
 * layouts named by type); a type without its own layout gets a plain row. A row shows its title,
 * its description and its cover in the layout's title, description and cover views; the buttons
 * of a row (follow, coupon choice and explanation, a section's recommendation ...) are child clicks
 * for the screen. A row the screen sets no item listener for opens its link.
 */
class CourseListAdapter(context: Context?) : RecyclerArrayAdapter<ZhiKuSecondListBean>(context) {

    private var itemListener: OnItemClickListener? = null

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemListener = listener
        super.setOnItemClickListener(listener)
    }

    override fun getViewType(position: Int): Int = getItem(position).type

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val layout = layoutOf(viewType)
        val view = if (layout != 0) {
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        } else {
            plainRow(parent.context)
        }
        return RowHolder(view)
    }

    private fun plainRow(context: Context): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(32, 24, 32, 24)
        addView(TextView(context).apply { id = R.id.tv_title; textSize = 16f })
        addView(TextView(context).apply { id = R.id.tv_desc; textSize = 13f })
    }

    private inner class RowHolder(view: View) : BaseViewHolder<ZhiKuSecondListBean>(view) {
        private val titleView: TextView? = findText(view, "title")
        private val descView: TextView? = findText(view, "desc") ?: findText(view, "summary")
        private val coverView: ImageView? = findCover(view)

        init {
            CHILD_IDS.forEach { if (view.findViewById<View>(it) != null) addOnClickListener(it) }
        }

        override fun setData(data: ZhiKuSecondListBean) {
            titleView?.text = titleOf(data)
            descView?.text = descOf(data)
            val cover = coverOf(data)
            when {
                coverView is SimpleDraweeView -> coverView.setImageURI(cover.takeUnless { it.isNullOrEmpty() })
                coverView != null -> com.bumptech.glide.Glide.with(coverView.context).load(cover.takeUnless { it.isNullOrEmpty() }).into(coverView)
            }
            // A zone's follow button shows its mark and stays tappable, as the screen toggles it.
            itemView.findViewById<FollowTextview>(R.id.section_follow)?.setDataWithEnable(if (data.themeData?.isGuanzhu == true) 1 else 0, true)
            if (itemListener == null) {
                itemView.setOnClickListener {
                    val link = data.url ?: data.action
                    if (!link.isNullOrEmpty()) DeepLinkRouter.route(context, link)
                }
            }
        }
    }

    companion object {
        /** The row buttons a screen handles as child clicks. */
        private val CHILD_IDS = intArrayOf(
            R.id.tv_follow_view, R.id.section_follow, R.id.recommendItem,
            R.id.tv_use_explain, R.id.image_select_coupon,
        )

        private fun titleOf(d: ZhiKuSecondListBean): String = d.title
                ?: d.courseData?.courseName ?: d.course?.courseName ?: d.docData?.name ?: d.newsData?.title
                ?: d.ebookData?.title ?: d.themeData?.title ?: d.discountData?.title ?: ""

        private fun descOf(d: ZhiKuSecondListBean): String = d.desc ?: d.title_desc
                ?: d.courseData?.lessonText ?: d.themeData?.summary ?: d.discountData?.discountPrice ?: ""

        private fun coverOf(d: ZhiKuSecondListBean): String? = d.imgUrl
                ?: d.courseData?.imgurl ?: d.course?.imgurl ?: d.newsData?.imgurl ?: d.themeData?.litPic

        private fun idName(view: View): String =
                if (view.id == View.NO_ID) "" else try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "" }

        private fun findText(root: View, part: String): TextView? {
            if (root is TextView && idName(root).contains(part)) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), part)?.let { return it }
            return null
        }

        private fun findCover(root: View): ImageView? {
            if (root is ImageView) {
                val name = idName(root)
                if (name.contains("cover") || name.contains("img") || name.contains("image")) return root
            }
            if (root is ViewGroup) for (i in 0 until root.childCount) findCover(root.getChildAt(i))?.let { return it }
            return null
        }

        /** The row layout of a type, 0 for a type without one. */
        @JvmStatic
        fun layoutOf(type: Int): Int = when (type) {
        101 -> R.layout.viewholder_type_101
        103 -> R.layout.viewholder_type_103
        104 -> R.layout.viewholder_type_104
        109 -> R.layout.viewholder_type_109
        110 -> R.layout.viewholder_type_110
        111 -> R.layout.viewholder_type_111
        1002 -> R.layout.viewholder_type_1002
        1003 -> R.layout.viewholder_type_1003
        1004 -> R.layout.viewholder_type_1004
        1005 -> R.layout.viewholder_type_1005
        1006 -> R.layout.item_doc_type_1006_layout
        1007 -> R.layout.item_doc_type_1007_layout
        1008 -> R.layout.item_dip_doc_type_1008_layout
        1009 -> R.layout.viewholder_type_1009
        1010 -> R.layout.viewholder_type_1010
        1016 -> R.layout.viewholder_type_1016
        1030 -> R.layout.viewholder_type_1030
        1034 -> R.layout.viewholder_type_1034
        1038 -> R.layout.viewholder_type_1038
        1057 -> R.layout.viewholder_type_1057
        1058 -> R.layout.viewholder_type_1058
        1059 -> R.layout.viewholder_type_1059
        1061 -> R.layout.viewholder_type_1061
        1062 -> R.layout.viewholder_type_1062
        1063 -> R.layout.viewholder_type_1063
        1064 -> R.layout.viewholder_type_1064
        1068 -> R.layout.viewholder_type_1068
        1071 -> R.layout.viewholder_type_1071
        1074 -> R.layout.viewholder_type_1074
        1102 -> R.layout.viewholder_type_1102
        1104 -> R.layout.viewholder_type_1104
        1105 -> R.layout.viewholder_type_1105
        1106 -> R.layout.viewholder_type_1106
        1107 -> R.layout.viewholder_type_1107
        3000 -> R.layout.viewholder_type_3000_layout
        3003 -> R.layout.viewholder_type_3003_layout
        9001 -> R.layout.viewholder_type_9001_layout
        9002 -> R.layout.viewholder_type_9002_layout
        9003 -> R.layout.viewholder_type_9003_layout
        9004 -> R.layout.viewholder_type_9004_layout
        10001 -> R.layout.item_knowledge_classify_type_10001_layout
        10002 -> R.layout.item_recommend_knowledge_type_10002_layout
        10003 -> R.layout.item_recommend_series_lesson_type_10003_layout
        10004 -> R.layout.item_recommend_ebook_type_10004_layout
        10005 -> R.layout.item_recommend_listen_book_type_10005_layout
        10006 -> R.layout.item_recommend_ebook_type_10006_layout
        10007 -> R.layout.item_recommend_ebook_type_10007_layout
        10015 -> R.layout.viewholder_type_10015_layout
            else -> 0
        }
    }
}
