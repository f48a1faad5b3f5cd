package com.pelmevo.zgjkj.home.column

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.ColumnBean
import com.pelmevo.zgjkj.databinding.ActivityColumnBinding
import com.pelmevo.zgjkj.databinding.LayoutNewColumnItemBinding
import com.pelmevo.zgjkj.home.HomeViewModel

/**
 * The home columns' editor: the user's columns and the others. A tap on one of the user's columns
 * opens it on the home screen; in edit mode it moves to the others (fixed columns stay). A tap on
 * another column adds it to the user's. Closing hands the home screen the user's columns
 * ("channelList"), whether they changed ("isUpdate") and the column to open ("selectChannel", -1
 * for none).
 */
@Route(path = "/app/column")
class ColumnActivity : CommonExActivity<ActivityColumnBinding, HomeViewModel>() {

    private val mine = mutableListOf<ColumnBean>()
    private val others = mutableListOf<ColumnBean>()
    private var editing = false
    private var changed = false

    private val mineAdapter = ColumnAdapter(mine) { onMineClick(it) }
    private val otherAdapter = ColumnAdapter(others) { onOtherClick(it) }

    override fun getLoadSirView(): View? = null

    override fun initEventAndData() {
        @Suppress("DEPRECATION")
        intent.getParcelableArrayListExtra<ColumnBean>("userChannelList")?.let { mine.addAll(it) }
        binding.mineChannelListView.layoutManager = GridLayoutManager(this, 4)
        binding.mineChannelListView.adapter = mineAdapter
        binding.otherChannelListView.layoutManager = GridLayoutManager(this, 4)
        binding.otherChannelListView.adapter = otherAdapter
        binding.btEdit.setOnClickListener { setEditing(!editing) }
        binding.imageCloseColumn.setOnClickListener { close(-1) }
        setEditing(false)
        viewModel.liveData.observe(this) {
            if (it.isSuccess && it.apiType == 3) {
                val data = it.bean ?: return@observe
                if (mine.isEmpty()) data.myColumns?.let { cols -> mine.addAll(cols) }
                val mineIds = mine.map { c -> c.id }.toSet()
                others.clear()
                data.otherColumns?.filterTo(others) { c -> c.id !in mineIds }
                data.myColumns?.filterTo(others) { c -> c.id !in mineIds && !c.fixed }
                mineAdapter.notifyDataSetChanged()
                otherAdapter.notifyDataSetChanged()
            }
        }
        viewModel.newColumnData()
    }

    private fun setEditing(edit: Boolean) {
        editing = edit
        binding.btEdit.text = if (edit) "完成" else "编辑"
        binding.clickTipsTv.text = if (edit) "点击移除频道" else "点击进入频道"
    }

    private fun onMineClick(column: ColumnBean) {
        if (!editing) {
            close(column.id)
            return
        }
        if (column.fixed) return
        mine.remove(column)
        others.add(0, column)
        changed = true
        mineAdapter.notifyDataSetChanged()
        otherAdapter.notifyDataSetChanged()
    }

    private fun onOtherClick(column: ColumnBean) {
        others.remove(column)
        mine.add(column)
        changed = true
        mineAdapter.notifyDataSetChanged()
        otherAdapter.notifyDataSetChanged()
    }

    private fun close(selectChannel: Int) {
        val data = Intent()
            .putParcelableArrayListExtra("channelList", ArrayList(mine))
            .putExtra("isUpdate", changed)
            .putExtra("selectChannel", selectChannel)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        close(-1)
    }

    private class ColumnAdapter(
        private val columns: List<ColumnBean>,
        private val onClick: (ColumnBean) -> Unit
    ) : RecyclerView.Adapter<ColumnAdapter.Holder>() {

        class Holder(val binding: LayoutNewColumnItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutNewColumnItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val column = columns[position]
            holder.binding.layoutColumnMoreTextItem.text = column.name
            holder.binding.layoutColumnMoreTextItem.setTextColor(if (column.fixed) Color.GRAY else Color.DKGRAY)
            holder.itemView.setOnClickListener { onClick(column) }
        }

        override fun getItemCount(): Int = columns.size
    }
}
