/*
 * Shows one section of classes for a single status. The status is read from an XML attribute when
 * the view is built. onFinishInflate then inflates the layout, picks the title and empty-state
 * text for that status, and routes the "more" click and the empty-view click to onTeamListener.
 * Callers attach their own adapter to recyclerView and call setData with the item count, which
 * switches between the list and the empty view.
 */
package com.pelmevo.zgjkj.ui

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pelmevo.zgjkj.R

class TeamClassView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var title: TextView
    private lateinit var number: TextView
    private lateinit var more: TextView
    lateinit var recyclerView: RecyclerView
    private lateinit var emptyLearnView: EmptyLearnView
    /**
     * The title and empty-state text are applied only once, in onFinishInflate, so a later change
     * to status only alters the value passed on a "more" click.
     */
    var status: ClassStatus = ClassStatus.LEARNING
    /**
     * While this is null, clicks have no effect.
     */
    var onTeamListener: OnTeamClassViewListener? = null

    init {

        val array = context.obtainStyledAttributes(attrs, R.styleable.TeamClassView)
        // Index 0 is the first attribute of the styleable. If the attribute is missing, LEARNING's
        // type is used, and any value outside 1–4 also gives LEARNING; for example, 7 gives
        // LEARNING.
        when (array.getInt(0, ClassStatus.LEARNING.type)) {
            1 -> status = ClassStatus.LEARNING
            2 -> status = ClassStatus.COMING
            3 -> status = ClassStatus.DONE
            4 -> status = ClassStatus.MISS
            else -> status = ClassStatus.LEARNING
        }
        // The TypedArray must be recycled once its value has been read.
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.layout_team_learn, this, true)
        // This id comes from the R class of com.hys.utils, not from this module.
        title = findViewById(com.hys.utils.R.id.title)
        title.text = when {
            status == ClassStatus.LEARNING -> resources.getString(R.string.team_class_learning)
            status == ClassStatus.COMING -> resources.getString(R.string.team_class_coming)
            status == ClassStatus.DONE -> resources.getString(R.string.team_class_done)
            else -> resources.getString(R.string.team_class_miss)
        }

        number = findViewById(R.id.number)
        more = findViewById(R.id.more)
        more.setOnClickListener {
            // The listener receives this section's status, so it can tell sections apart.
            onTeamListener?.onTeamClassMoreClick(status)
        }
        recyclerView = findViewById(R.id.recyclerView)
        // Vertical scrolling is turned off for this list.
        recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        emptyLearnView = findViewById(R.id.emptyLearnView)
        emptyLearnView.setTextByStatus(status)
        emptyLearnView.setListener(object : EmptyLearnView.OnLearnClickListener {
            override fun onLearnClick() {
                onTeamListener?.onTeamClassLearnClick()
            }
        })
    }

    /**
     * Needs onFinishInflate to have run first, because the lateinit fields are set there. A count
     * of 3 shows the list, while 0 or any negative count hides it and shows the empty view.
     */
    fun setData(count: Int) {
        number.text = String.format(resources.getString(R.string.team_class_number), count)
        if (count <= 0) {
            recyclerView.visibility = View.GONE
            emptyLearnView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            emptyLearnView.visibility = View.GONE
        }
    }
}
