/*
 * Shows a horizontally scrolling list of recommended users and lets an outside ImageView act as
 * its show/hide toggle. The layout is inflated straight into this ConstraintLayout and its list is
 * set up once in init. bindRecommend wires the toggle and picks the icon, and setData feeds users
 * to the adapter. The icon depends on two things: whether the widget is visible (open or close
 * artwork) and the user's isfollow value (black artwork for 1 or 2).
 */
package com.pelmevo.usercenter.widget

import adapter.RecommendUserAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DefaultItemAnimator
import com.pelmevo.common.common.bean.user.UserBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.WidgetRecommendUserLayoutBinding
import decoration.SpaceItemDecoration

class RecommendUserWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * attachToRoot is true, so the layout's views become children of this widget rather than a
     * detached tree.
     */
    private val binding: WidgetRecommendUserLayoutBinding =
        WidgetRecommendUserLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private val recommendAdapter: RecommendUserAdapter by lazy { RecommendUserAdapter(context) }

    init {
        // A horizontal list without reversed order, so items run left to right.
        binding.listViewRecommendUser.setLayoutManager(MyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        binding.listViewRecommendUser.addItemDecoration(SpaceItemDecoration())
        binding.listViewRecommendUser.setItemAnimator(DefaultItemAnimator())
        binding.listViewRecommendUser.setAdapter(recommendAdapter)
    }

    /**
     * Sets the icon now and installs a click listener on recommendView that flips visibility.
     * userBean is captured, and its isfollow is read again on every click.
     */
    fun bindRecommend(
        recommendView: ImageView,
        userBean: UserBean,
    ) {
        recommendView.setOnClickListener {
            // Any state other than VISIBLE (INVISIBLE or GONE) becomes VISIBLE, and VISIBLE
            // becomes GONE, so the hidden widget takes no layout space.
            this@RecommendUserWidget.visibility =
                if (this@RecommendUserWidget.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            if (this@RecommendUserWidget.visibility == View.VISIBLE) {
                // isfollow 1 or 2 selects the black artwork. Any other value, including 0, selects
                // the default artwork.
                if (userBean.isfollow == 1 || userBean.isfollow == 2) {
                    recommendView.setImageResource(R.mipmap.icon_recommend_open_black)
                } else {
                    recommendView.setImageResource(R.mipmap.icon_recommend_open)
                }

            } else {
                if (userBean.isfollow == 1 || userBean.isfollow == 2) {
                    recommendView.setImageResource(R.mipmap.icon_recommend_close_black)
                } else {
                    recommendView.setImageResource(R.mipmap.icon_recommend_close)
                }
            }
        }
        // Initial icon follows the current visibility
        if (visibility == View.VISIBLE) {
            if (userBean.isfollow == 1 || userBean.isfollow == 2) {
                recommendView.setImageResource(R.mipmap.icon_recommend_open_black)
            } else {
                recommendView.setImageResource(R.mipmap.icon_recommend_open)
            }
        } else {
            if (userBean.isfollow == 1 || userBean.isfollow == 2) {
                recommendView.setImageResource(R.mipmap.icon_recommend_close_black)
            } else {
                recommendView.setImageResource(R.mipmap.icon_recommend_close)
            }
        }
    }

    /**
     * When users is null, nothing is passed to the adapter and the list keeps its current
     * contents.
     */
    fun setData(userBean: UserBean) {
        userBean.users?.let { recommendAdapter.addAll(it) }
    }
}
