/*
 * Builds two optional sections from the user config, which is read once when init calls
 * bindContent. The first section is a four-column grid of games. The second is a two-column list
 * of mini programs with a spacing decoration. Each section's title, list and divider views are
 * shown or hidden together, based on whether its list has items. The whole widget is hidden when
 * both lists are null or empty. Nothing shown here rebinds afterwards, so changes to the config
 * after construction are not picked up.
 */
package com.pelmevo.zgjkj.widget.my

import adapter.CoverViewType
import adapter.SmallGameAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.widget.recyclerview.MyGridLayoutManager
import com.pelmevo.zgjkj.databinding.WidgetPlayGameLayoutBinding
import user.UserManager

/**
 * 玩法
 */
class PlayGameWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val bindingLazy = lazy {
        WidgetPlayGameLayoutBinding.inflate(LayoutInflater.from(context), this)
    }
    private val binding by bindingLazy

    init {
        bindContent()
    }

    private fun bindContent() {
        val games = UserManager.configHolder.config.games
        val miniPrograms = UserManager.configHolder.config.miniPrograms
        // The widget is hidden only when neither section has items; each section is toggled below.
        visibility = if (games.isNullOrEmpty() && miniPrograms.isNullOrEmpty()) View.GONE else View.VISIBLE
        // An empty but non-null list still gets an adapter here, and the block below then hides
        // its views.
        if (games != null) {
            with(binding.listSmallGame) {
                layoutManager = MyGridLayoutManager(this@PlayGameWidget.context, 4)
                adapter = SmallGameAdapter(this@PlayGameWidget.context, games)
            }
        }
        // The null check comes first so that isEmpty is only called on a non-null list.
        if (games == null || games.isEmpty()) {
            binding.tvPlayGameTitleView.visibility = View.GONE
            binding.tvPlayGameDescView.visibility = View.GONE
            binding.listSmallGame.visibility = View.GONE
            binding.viewTop.visibility = View.GONE
        } else {
            binding.tvPlayGameTitleView.visibility = View.VISIBLE
            binding.tvPlayGameDescView.visibility = View.VISIBLE
            binding.listSmallGame.visibility = View.VISIBLE
            binding.viewTop.visibility = View.VISIBLE
        }

        if (miniPrograms != null) {
            with(binding.listHotRecommend) {
                layoutManager = MyGridLayoutManager(this@PlayGameWidget.context, 2)
                // The 10 dp gap is converted to pixels using the screen density of this widget's
                // context.
                val line = SpaceViewItemLine(
                    Utils.dip2px(
                        10f, this@PlayGameWidget.context
                    )
                )
                line.setPaddingEdgeSide(false)
                line.setPaddingStart(false)
                // RecyclerView keeps every decoration that is added, so calling this block a
                // second time would stack the spacing. It runs only once because bindContent runs
                // only from init.
                this.addItemDecoration(line)
                adapter = CoverViewType(this@PlayGameWidget.context, miniPrograms)
            }
        }
        // Matches the games section: the title, the list and viewTop2 are toggled as one group.
        if (miniPrograms == null || miniPrograms.isEmpty()) {
            binding.tvHotRecommendTitleView.visibility = View.GONE
            binding.listHotRecommend.visibility = View.GONE
            binding.viewTop2.visibility = View.GONE
        } else {
            binding.tvHotRecommendTitleView.visibility = View.VISIBLE
            binding.listHotRecommend.visibility = View.VISIBLE
            binding.viewTop2.visibility = View.VISIBLE
        }
    }
}
