package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.PunchGoodsBean
import com.pelmevo.zgjkj.databinding.ItemPointsMallLayoutBinding

/**
 * The goods of the points mall on the "my" page (PointsMallWidget): cover, name, the points asked
 * (integralText) and how many are left of the stock (num of maxNums, also as the bar).
 */
class PunchGoodsAdapter(context: Context, goods: List<PunchGoodsBean>?) :
    RecyclerArrayAdapter<PunchGoodsBean>(context, ArrayList(goods ?: emptyList())) {

    class ViewHolder(private val binding: ItemPointsMallLayoutBinding) :
        BaseViewHolder<PunchGoodsBean>(binding.root) {

        override fun setData(data: PunchGoodsBean) {
            super.setData(data)
            Glide.with(context).load(data.imageUrl).into(binding.imageGoodsCover)
            binding.tvGoodsName.text = data.name
            binding.tvIntegralNumber.text = data.integralText
            binding.tvRemainingNumber.text = "剩余${data.num}"
            binding.progressExchange.max = data.maxNums
            binding.progressExchange.progress = data.num
        }
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return ViewHolder(ItemPointsMallLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
