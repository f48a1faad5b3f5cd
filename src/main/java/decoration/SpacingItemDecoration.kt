package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a vertical list's items: [left] and [right] margins on every item and [top] above
 * each one (the first included).
 */
class SpacingItemDecoration(private val left: Int, private val top: Int, private val right: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, 0)
    }
}
