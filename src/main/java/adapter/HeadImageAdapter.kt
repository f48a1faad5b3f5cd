package adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder

/** The gallery of background pictures a user may choose from: square pictures in a grid. */
class HeadImageAdapter(context: Context) : RecyclerArrayAdapter<String>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val size = parent.width.takeIf { it > 0 }?.let { it / 3 } ?: (110 * parent.resources.displayMetrics.density).toInt()
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
            setBackgroundColor(0xFFDDE6F0.toInt())
        }
        return object : BaseViewHolder<String>(image) {
            override fun setData(data: String) {
                Glide.with(image.context).load(data).into(image)
            }
        }
    }
}
