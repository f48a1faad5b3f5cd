package banner

import action.ActionHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelmevo.common.common.bean.user.AdBannerBean
import com.pelmevo.zgjkj.R
import com.youth.banner.adapter.BannerAdapter

/**
 * The advertisement banner of the "my" page (LoginWidget): each page shows its picture; a tap
 * opens its link.
 */
class BannerAdapter2(ads: List<AdBannerBean>) : BannerAdapter<AdBannerBean, BannerAdapter2.Holder>(ads) {

    class Holder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_carousel_image)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.layout_myfragment_banner_image, parent, false))

    override fun onBindView(holder: Holder, data: AdBannerBean, position: Int, size: Int) {
        Glide.with(holder.itemView.context).load(data.imgUrl).into(holder.image)
        holder.itemView.setOnClickListener { ActionHelper.handleAction(data.actionUrl, holder.itemView.context) }
    }
}
