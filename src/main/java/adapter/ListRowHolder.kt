package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.usercenter.R

/**
 * A row of item_uc_list_row (picture, title, text, a figure on the right, the row's action), the
 * view the user-center lists below show their items in. [show] fills it; a null or empty value
 * hides its view.
 */
open class ListRowHolder<M>(parent: ViewGroup) : BaseViewHolder<M>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_uc_list_row, parent, false)
) {
    val check: ImageView = `$`(R.id.image_row_check)
    val cover: ImageView = `$`(R.id.image_row_cover)
    val title: TextView = `$`(R.id.tv_row_title)
    val desc: TextView = `$`(R.id.tv_row_desc)
    val extra: TextView = `$`(R.id.tv_row_extra)

    fun show(title: CharSequence?, desc: CharSequence? = null, image: String? = null, extra: CharSequence? = null) {
        this.title.text = title ?: ""
        this.desc.text = desc
        this.desc.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        this.extra.text = extra
        this.extra.visibility = if (extra.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (image.isNullOrEmpty()) {
            cover.visibility = View.GONE
        } else {
            cover.visibility = View.VISIBLE
            Glide.with(itemView.context).load(image).into(cover)
        }
    }

    /** Shows the action view [id] of the row (and hides the others); a tap on it is a child click. */
    fun action(id: Int, text: CharSequence? = null) {
        for (other in intArrayOf(R.id.image_class_action, R.id.image_user_manage_action, R.id.tv_user_apply_action, R.id.tv_use_explain)) {
            `$`<View>(other).visibility = if (other == id) View.VISIBLE else View.GONE
        }
        if (text != null) `$`<TextView>(id).text = text
    }

    /** The row's check mark: shown when [checked] is not null, filled when true. */
    fun checked(checked: Boolean?) {
        check.visibility = if (checked == null) View.GONE else View.VISIBLE
        check.setBackgroundColor(if (checked == true) 0xFF1E88E5.toInt() else 0xFFCCCCCC.toInt())
    }
}
