package adapters

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.frame.utils.ToastUtil
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.common.AboutContactInformationBean
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.databinding.ItemAboutInfoLayoutBinding
import com.pelmevo.zgjkj.utils.DeepLinkRouter

/**
 * The contact sections of the "about us" screen: each section's title over its contact lines. A
 * tapped line opens the section's link when it has one, else the line is copied.
 */
class AboutInfoAdapter(context: Context) : RecyclerArrayAdapter<AboutContactInformationBean>(context) {

    class ViewHolder(private val binding: ItemAboutInfoLayoutBinding) :
        BaseViewHolder<AboutContactInformationBean>(binding.root) {

        override fun setData(data: AboutContactInformationBean) {
            super.setData(data)
            binding.tvAboutTitle.text = data.title
            binding.listViewAbout.layoutManager = LinearLayoutManager(context)
            binding.listViewAbout.adapter = LinesAdapter(data.url, data.contactInformation ?: emptyList())
        }
    }

    private class LinesAdapter(private val url: String?, private val lines: List<String>) :
        RecyclerView.Adapter<LinesAdapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val text: TextView = view.findViewById(R.id.tvInformation)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_about_information_item, parent, false)
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val line = lines[position]
            holder.text.text = line
            holder.itemView.setOnClickListener {
                val context = holder.itemView.context
                if (!TextUtils.isEmpty(url)) {
                    DeepLinkRouter.route(context, url)
                } else {
                    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    cm?.text = line
                    ToastUtil.show("已复制")
                }
            }
        }

        override fun getItemCount(): Int = lines.size
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(ItemAboutInfoLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
