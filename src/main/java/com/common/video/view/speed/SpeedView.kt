/*
 * Shows a titled horizontal list of speed or quality choices and hides itself when an item is
 * tapped. setList sets the title and hands the type and items to SpeedAdapter. The tap handler set
 * in init moves the selection and reports the pick through mOnSpeedClickListener.
 */
package com.common.video.view.speed

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.video.R
import com.common.video.databinding.ViewSpeedLayoutBinding
import com.pelmevo.common.common.bean.zhiku.SafeUrlBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager

class SpeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    /**
     * desc becomes the title text, and itemWidth becomes the cell width in dp.
     */
    enum class Type(val desc: String, val itemWidth: Float) {
        SPEED("倍速", 80f), QUALITY("清晰度", 112f)
    }

    /**
     * Inflated into this view and attached on first access, which happens in init.
     */
    private val binding : ViewSpeedLayoutBinding by lazy {
        ViewSpeedLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
    var mOnSpeedClickListener: OnSpeedItemClickListener? = null
    private val speedAdapter : SpeedAdapter by lazy {
        SpeedAdapter(context)
    }

    init {
        binding.listViewSpeed.apply {
            layoutManager = MyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val dec = SpacesItemDecoration(context, 0)
            // Adds a 20dp transparent gap between cells.
            dec.setParam(R.color.transparent, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt())
            addItemDecoration(dec)
            setAdapter(speedAdapter)
            speedAdapter.setOnItemClickListener { position ->
                if (speedAdapter.allData[position].isSelected){
                    this@SpeedView.visibility = GONE
                }else{
                    // Marks only the tapped item as selected by changing the items in place. The
                    // mapped list is used only for its size, so that every row is refreshed.
                    speedAdapter.allData.mapIndexed { index, urls ->
                        urls.apply {
                            isSelected = index  == position
                        }
                    }.apply {
                        speedAdapter.notifyItemRangeChanged(0, this.size)
                        this@SpeedView.visibility = GONE
                        // A SPEED pick reports its speed; any other pick reports its url, and a
                        // null url reports nothing.
                        if (speedAdapter.type == Type.SPEED){
                            mOnSpeedClickListener?.onViewItemClick(
                                speedAdapter.allData[position].speed,
                                speedAdapter.allData[position].name
                            )
                        }else{
                            speedAdapter.allData[position].url?.let {
                                mOnSpeedClickListener?.onViewItemClick(it, speedAdapter.allData[position].name)
                            }
                        }
                    }
                }
            }
        }
    }

    fun setList(type: SpeedView.Type, list: ArrayList<SafeUrlBean.Urls>) {
        binding.tvTitle.text = type.desc
        speedAdapter.setData(type, list)
    }
    /**
     * Both methods default to doing nothing, so a listener overrides only the one for the types it
     * shows.
     */
    interface OnSpeedItemClickListener {
        fun onViewItemClick(speed: Float, name: String) {}
        fun onViewItemClick(url: String, name: String) {}
    }
}
