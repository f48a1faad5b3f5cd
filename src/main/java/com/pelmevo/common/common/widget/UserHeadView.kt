/*
 * Shows a user avatar with a small badge, inflated from a data-binding layout. Each setter loads
 * the avatar into the bound image view, then sets the badge's visibility and image from its own
 * inputs. Those inputs are an icon URL, an authentication check through UserManager, a member
 * type, or, for setResData, a local resource with no badge. Every setter writes both views, so the
 * last call wins.
 */
package com.pelmevo.common.common.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.pelmevo.common.R
import com.pelmevo.common.databinding.CustomUserHeadViewLayoutBinding

import user.UserManager

import com.facebook.drawee.backends.pipeline.Fresco

class UserHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var binding : CustomUserHeadViewLayoutBinding? = null

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's views become children of this RelativeLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_user_head_view_layout, this, true)
    }

    fun setAvatarAndVip(avatarUrl : String?, vipIconUrl : String?) {
        binding?.imageUserHead?.setImageURI(avatarUrl)
        // Here the badge shows only for a non-empty icon URL. When the URL is null or empty, the
        // auth resource is still set below, but the badge stays hidden.
        binding?.ivVipBottom?.visibility = if(!vipIconUrl.isNullOrEmpty()) VISIBLE else GONE
        if(vipIconUrl.isNullOrEmpty()) {
            binding?.ivVipBottom?.setActualImageResource(R.mipmap.icon_user_auth)
        } else {
            binding?.ivVipBottom?.setImageURI(vipIconUrl)
        }
    }

    /**
     * 设置VIP图标
     *
     * 1. 当有图标的时候，显示图标
     * 2. 没有图标且已认证时，显示认证图标
     */
    fun setAvatarAndVip(avatarUrl : String?, vipIconUrl : String?,  userId: Int?) {
        binding?.imageUserHead?.setImageURI(avatarUrl)
        // The badge is hidden only when there is no icon URL and the user is not authenticated.
        // The authentication check runs again below, so it is made twice per call.
        binding?.ivVipBottom?.visibility = if(vipIconUrl.isNullOrEmpty() && !UserManager.configHolder().isAuthenticated(userId)) GONE else VISIBLE
        if(vipIconUrl.isNullOrEmpty()) {
            if (UserManager.configHolder().isAuthenticated(userId)) {
                binding?.ivVipBottom?.setActualImageResource(R.mipmap.icon_user_auth)
            }
        } else {
            binding?.ivVipBottom?.setImageURI(vipIconUrl)
        }
    }

    /**
     * Avatar with its badge: the auth icon when there is one, else the certified mark for a
     * certified member type (not 0 or null), else no badge.
     */
    fun setUserHead(avatarUrl: String?, authIcon: String?, memberType: Int?) {
        binding?.imageUserHead?.setImageURI(avatarUrl)
        if (!authIcon.isNullOrEmpty()) {
            binding?.ivVipBottom?.visibility = VISIBLE
            binding?.ivVipBottom?.setImageURI(authIcon)
        } else if (memberType != null && memberType != 0) {
            binding?.ivVipBottom?.visibility = VISIBLE
            binding?.ivVipBottom?.setActualImageResource(R.mipmap.icon_user_auth)
        } else {
            binding?.ivVipBottom?.visibility = GONE
        }
    }

    fun setResData(resId : Int) {
        val uri = Uri.parse("res:///$resId")
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setAutoPlayAnimations(true)
            .build()
        binding?.imageUserHead?.controller = controller
        binding?.ivVipBottom?.visibility = GONE
    }
}
