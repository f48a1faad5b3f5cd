package adapter

import action.ActionHelper
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.MonthSignInBean

/** The benefits offered under the sign-in calendar: a row of pictures, each opening its link. */
class BenefitsAdapter(context: Context) : RecyclerArrayAdapter<MonthSignInBean.AdList>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val density = parent.resources.displayMetrics.density
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams((150 * density).toInt(), (80 * density).toInt())
            scaleType = ImageView.ScaleType.CENTER_CROP
            setBackgroundColor(0xFFDDE6F0.toInt())
        }
        return object : BaseViewHolder<MonthSignInBean.AdList>(image) {
            override fun setData(data: MonthSignInBean.AdList) {
                Glide.with(image.context).load(data.imgsurl).into(image)
                image.setOnClickListener { if (!data.url.isNullOrEmpty()) ActionHelper.openUrl(data.url, it.context) }
            }
        }
    }
}
