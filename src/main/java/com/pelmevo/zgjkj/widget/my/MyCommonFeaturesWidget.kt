/*
 * Shows a fixed set of twelve feature entries as a four-column grid in a RecyclerView, and passes
 * taps on to an outside listener. The binding and the adapter are lazy, but setupRecyclerView runs
 * from init and uses both, so the layout is inflated and the adapter is built during construction.
 * A tap reads the item at that position from the adapter's allData, casts it to FeatureBean and
 * hands it to onItemClickListener. refreshFeatures rebinds the existing rows but never changes the
 * list.
 */
package com.pelmevo.zgjkj.widget.my

import adapter.ModelCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmevo.common.common.bean.common.FeatureBean
import com.pelmevo.common.common.widget.recyclerview.MyGridLayoutManager
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.databinding.WidgetMyCommonFeaturesLayoutBinding

class MyCommonFeaturesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The list is fixed at construction and is passed to the adapter as is, and the third argument
     * counts up from 0 in list order.
     */
    private val features = arrayListOf(
        FeatureBean("订单", R.mipmap.ic_power_order, 0),
        FeatureBean("历史", R.mipmap.ic_power_history, 1),
        FeatureBean("收藏", R.mipmap.ic_power_collect, 2),
        FeatureBean("钱包", R.mipmap.ic_power_wallet, 3),
        FeatureBean("书架", R.mipmap.ic_power_bookcase, 4),
        FeatureBean("邀请好友", R.mipmap.ic_power_invite, 5),
        FeatureBean("积分任务", 2131755264, 6),
        FeatureBean("消息", R.mipmap.ic_power_message, 7),
        FeatureBean("用户反馈", R.mipmap.ic_power_feedback, 8),
        FeatureBean("设置", R.mipmap.ic_power_setting, 9),
        FeatureBean("关于我们", R.mipmap.ic_power_about_us, 10),
        FeatureBean("北斗学苑", 2131755257, 11)
    )

    private val bindingLazy = lazy {
        WidgetMyCommonFeaturesLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    private val binding by bindingLazy

    private val myCommonFeatureAdapterLazy = lazy {
        ModelCallbacks(context, features)
    }

    private val myCommonFeatureAdapter by myCommonFeatureAdapterLazy

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        with(binding.listCommonFeatures) {
            layoutManager = MyGridLayoutManager(context, 4)
            adapter = myCommonFeatureAdapter
        }
        // The cast assumes every entry in allData is a FeatureBean, which holds while the adapter
        // is built from features alone.
        myCommonFeatureAdapter.setOnItemClickListener { position ->
            val bean = myCommonFeatureAdapter.allData[position] as FeatureBean
            // If no listener has been set yet, the tap is dropped without any effect.
            onItemClickListener?.onFeatureClick(bean)
        }
    }

    fun refreshFeatures() {
        // With twelve entries this rebinds positions 0 through 11, and no rows are added or
        // removed.
        myCommonFeatureAdapter.notifyItemRangeChanged(0, features.size)
    }

    /**
     * The listener type comes from UnLoginWidget, and it is assigned after construction because
     * setup never sets it.
     */
    var onItemClickListener: UnLoginWidget.OnItemClickListener? = null
}
