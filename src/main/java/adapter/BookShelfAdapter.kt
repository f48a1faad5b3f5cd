package adapter

import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.common.TypeBean

/** The e-books on the user's bookshelf: cover, title and author; a tap opens the book's page. */
class BookShelfAdapter(context: Context) : RecyclerArrayAdapter<TypeBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        object : ListRowHolder<TypeBean>(parent) {
            override fun setData(data: TypeBean) {
                val book = data.ebookData
                show(book?.title, book?.author, book?.imgurl)
                itemView.setOnClickListener {
                    val id = book?.bookId?.takeIf { it != 0 } ?: book?.id ?: return@setOnClickListener
                    ARouter.getInstance().build("/zhi_ku/ebook_details").withInt("ebookId", id).navigation()
                }
            }
        }
}
