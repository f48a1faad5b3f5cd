/*
 * Provides an inflated leaderboard header layout through InterItemView; onCreateView returns the
 * binding root and onBindView does nothing.
 */
package com.pelmevo.usercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.refreshviewlib.inter.InterItemView
import com.pelmevo.usercenter.databinding.HeaderLeaderboardLayoutBinding

class LeaderboardHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), InterItemView {

    /**
     * Inflated against this view for its layout params but not attached, and only created on first
     * access.
     */
    private val binding by lazy { HeaderLeaderboardLayoutBinding.inflate(LayoutInflater.from(context),this,false) }

    override fun onCreateView(group: ViewGroup): View {
        return binding.root
    }

    override fun onBindView(view: View) {

    }

}
