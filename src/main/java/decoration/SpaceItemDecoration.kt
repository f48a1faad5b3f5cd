package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of space dp (10 unless set) between neighbouring items of a list, along the list's
 * direction; none before the first item.
 */
class SpaceItemDecoration : RecyclerView.ItemDecoration() {

    private var spaceDp = 10f

    fun setSpace(space: Float) {
        spaceDp = space
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val space = (spaceDp * view.resources.displayMetrics.density + 0.5f).toInt()
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val span = manager.spanCount
                if (position % span != 0) outRect.left = space
                if (position >= span) outRect.top = space
            }
            is LinearLayoutManager -> {
                if (position == 0) return
                if (manager.orientation == RecyclerView.HORIZONTAL) outRect.left = space else outRect.top = space
            }
        }
    }
}
