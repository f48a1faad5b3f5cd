package adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The pictures of a gallery news item, one page each, shown whole (fit centre). */
class GalleryPagerAdapter(imgs: List<String>?) : BannerImageAdapter<String>(imgs ?: emptyList()) {

    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        holder.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(holder.itemView.context).load(data).into(holder.imageView)
    }
}
