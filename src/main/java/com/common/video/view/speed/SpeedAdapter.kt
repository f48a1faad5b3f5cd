/*
 * Turns the SafeUrlBean.Urls list into fixed-width SpeedItemView cells for either speed or
 * quality. setData sets the type and then refills the list, and getViewType maps that type to a
 * view type. Each ViewHolder draws its item using the type it was created with.
 */
package com.common.video.view.speed

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.common.video.databinding.ItemSpeedLayoutBinding
import com.pelmevo.common.common.bean.zhiku.SafeUrlBean

class SpeedAdapter(context: Context) : RecyclerArrayAdapter<SafeUrlBean.Urls>(context) {

    class ViewHolder(private val binding: ItemSpeedLayoutBinding, private val type: SpeedView.Type) :
        BaseViewHolder<SafeUrlBean.Urls>(binding.root) {

        override fun setData(data: SafeUrlBean.Urls) {
            super.setData(data)
            // Converts the type's itemWidth from dp to pixels; for example, QUALITY's 112 at a
            // density of 2 gives 224 px.
            val params = binding.itemViewRoot.layoutParams
            params.width =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, type.itemWidth, context.resources.displayMetrics).toInt()
            binding.itemViewRoot.layoutParams = params
            // Selected items draw highlighted. A quality item with a non-empty fps shows the fps
            // on a line above the name; otherwise only the name is shown.
            binding.itemView.set(data.isSelected, when (type) {
                SpeedView.Type.SPEED -> data.name
                SpeedView.Type.QUALITY -> if (data.fps.isNullOrEmpty()) data.name else "${data.fps}\n${data.name}"
            })
        }
    }

    /**
     * Each holder reads the type when it is created. setData assigns the type before addAll, and
     * holders made earlier keep the type they were given, so they are only reused for that type.
     */
    var type = SpeedView.Type.QUALITY

    /**
     * Returning the ordinal keeps the recycler from reusing a holder across types.
     */
    override fun getViewType(position: Int): Int {
        return type.ordinal
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(ItemSpeedLayoutBinding.inflate(LayoutInflater.from(context), parent, false), type)
    }

    fun setData(type: SpeedView.Type, list: ArrayList<SafeUrlBean.Urls>) {
        this.type = type
        this.clear()
        this.addAll(list)
    }
}
