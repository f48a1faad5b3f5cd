/*
 * Shows a titled, two-column grid of status tiles for one unit type (class, exam or exercise),
 * chosen by the unit_type XML attribute. The constructor reads that type and builds the adapter.
 * onFinishInflate then inflates the layout, wires the grid and sets the title, so setItems must
 * not be called before inflation because it uses the lateinit views. setItems replaces the tiles,
 * either with zero-count defaults or with tiles built from the beans sorted by their type. A tile
 * click reports the type and the tapped entity to the listener.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter.TeamUnitAdapter

import decoration.GridSpacingItemDecoration
import common.TeamUnitType

import com.pelmevo.common.common.bean.user.TeamUnitBean
import com.pelmevo.usercenter.R

import entity.TeamUnitEntity

import java.util.Collections

class TeamUnitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var title:TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var empty: TextView


    private var adapter: TeamUnitAdapter? = null

    private var type = TeamUnitType.CLASS

    var listener:OnUnitClickListener? = null

    interface OnUnitClickListener{
        fun onUnitClick(type: TeamUnitType,unit: TeamUnitEntity)
    }

    init {
        val typeArr = context.obtainStyledAttributes(attrs, R.styleable.TeamUnitView)
        // Attribute value 2 maps to EXAM and 3 to EXERCISE, while any other value, including the
        // default 1, maps to CLASS.
        type = when (typeArr.getInt(R.styleable.TeamUnitView_unit_type, 1)) {
            2 -> {
                TeamUnitType.EXAM
            }
            3 -> {
                TeamUnitType.EXERCISE
            }
            else -> {
                TeamUnitType.CLASS
            }
        }
        // Typed arrays have to be recycled after reading so the framework can reuse them.
        typeArr.recycle()
        adapter = TeamUnitAdapter(context).apply {
            setOnItemClickListener {
                // The listener is read when the click happens, so it can be assigned after
                // construction, and the index picks from the adapter's current data.
                listener?.onUnitClick(type, allData[it])
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_team_unit, this, true)
        title = view.findViewById(R.id.title)
        empty = view.findViewById(R.id.empty)
        recyclerView = view.findViewById(R.id.recyclerView)
        // Disabling vertical scrolling leaves scrolling to any enclosing container.
        recyclerView.layoutManager = object : GridLayoutManager(recyclerView.context, 2) {
            override fun canScrollVertically() = false
        }
        // Both spacing values are 12 dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, recyclerView.context.resources.displayMetrics
                ).toInt(), TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, recyclerView.context.resources.displayMetrics
                ).toInt()
            )
        )
        recyclerView.adapter = adapter
        // The title is set here because the title view exists only after inflation.
        setType(type)
    }

    /**
     * The empty view is always hidden, and a null or empty list both fall back to the default
     * tiles.
     */
    fun setItems(units:List<TeamUnitBean>?){
        empty.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        adapter?.clear()
        units?.let {
            if (it.isEmpty()){
                adapter?.addAll(defaultUnits(type))
            }else{
                adapter?.addAll(buildUnits(type,it))
            }
        }?: run { adapter?.addAll(defaultUnits(type)) }
    }

    /**
     * Default tiles all show a count of 0. CLASS gets four tiles with ids 1 to 4, and the other
     * types get three tiles with ids 1, 0 and 2.
     */
    private fun defaultUnits(unitType:TeamUnitType):List<TeamUnitEntity>{
        return if (unitType == TeamUnitType.CLASS){
            listOf(
                TeamUnitEntity(1, "进行中", R.mipmap.icon_unit_start,0,unitType),
                TeamUnitEntity(2, "未开始", R.mipmap.icon_unit_not_start,0,unitType),
                TeamUnitEntity(3, "已完成", R.mipmap.icon_unit_end,0,unitType),
                TeamUnitEntity(4, "未完成", R.mipmap.icon_unit_miss,0,unitType),
            )
        }else{
            listOf(
                TeamUnitEntity(1, "进行中", R.mipmap.icon_unit_start,0,unitType),
                TeamUnitEntity(0, "未开始", R.mipmap.icon_unit_not_start,0,unitType),
                TeamUnitEntity(2, "已结束", R.mipmap.icon_unit_end,0,unitType),
            )
        }
    }

    private fun buildUnits(unitType:TeamUnitType,units:List<TeamUnitBean>):List<TeamUnitEntity>{
        // sortedWith returns a new list, so the swap below does not reorder the caller's list.
        val beans = units.sortedWith(TypeComparator)
        // Exams and exercises list the running units before the not-started ones
        if ((unitType == TeamUnitType.EXAM || unitType == TeamUnitType.EXERCISE) &&
            beans.size > 1 && beans[0].type == 0 && beans[1].type == 1) Collections.swap(beans,0,1)
        val items = arrayListOf<TeamUnitEntity>()
        beans.forEach {
            items.add(
                when (it.type) {
                    0 -> TeamUnitEntity(it.type, "未开始", R.mipmap.icon_unit_not_start,it.count,unitType)
                    1 -> TeamUnitEntity(it.type, "进行中", R.mipmap.icon_unit_start,it.count,unitType)
                    2 -> {
                        if (unitType == TeamUnitType.CLASS){
                            TeamUnitEntity(it.type, "未开始", R.mipmap.icon_unit_not_start,it.count,unitType)
                        }else{
                            TeamUnitEntity(it.type, "已结束", R.mipmap.icon_unit_end,it.count,unitType)
                        }
                    }
                    3 -> TeamUnitEntity(it.type, "已完成", R.mipmap.icon_unit_end,it.count,unitType)
                    4 -> TeamUnitEntity(it.type, "未完成", R.mipmap.icon_unit_miss,it.count,unitType)
                    else -> TeamUnitEntity(it.type, "未开始", R.mipmap.icon_unit_not_start,it.count,unitType)
                }
            )
        }
        return items
    }

    /**
     * Orders beans by ascending type, and compareValues places null types first.
     */
    object TypeComparator : Comparator<TeamUnitBean> {
        override fun compare(p0: TeamUnitBean, p1: TeamUnitBean): Int {
            return compareValues(p0.type, p1.type)
        }
    }

    private fun setType(type:TeamUnitType){
        title.text = type.title
    }
}
