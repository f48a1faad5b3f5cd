package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.zhiku.databinding.ItemCounterNotesLayoutBinding

/** The notes under an order (counter, pay success): one line each, a dot before it. */
class TipAdapter(context: Context) : RecyclerArrayAdapter<String>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            Holder(ItemCounterNotesLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    private class Holder(val binding: ItemCounterNotesLayoutBinding) : BaseViewHolder<String>(binding.root) {
        override fun setData(data: String) {
            binding.tvCounterNotes.text = data
            binding.view.visibility = View.VISIBLE
        }
    }
}
