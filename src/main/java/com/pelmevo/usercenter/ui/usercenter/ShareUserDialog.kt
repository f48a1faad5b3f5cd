package com.pelmevo.usercenter.ui.usercenter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.weibo.SinaWeibo
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatFavorite
import cn.jiguang.share.wechat.WechatMoments
import com.common.jgpushlib.share.ShareUtils
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.user.UserBean
import com.pelmevo.usercenter.databinding.DialogShareUserLayoutBinding

/**
 * Shares a user's home page: as a link (the user's share title, text, picture and address) or as
 * a picture of the card shown in the dialog, to WeChat, Moments, WeChat favourites, QQ or Weibo;
 * the picture can also be saved. The dialog closes once the share is handed on.
 */
class ShareUserDialog : DialogFragment() {

    private var user: UserBean? = null
    private var sharePicture = false
    private lateinit var binding: DialogShareUserLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user comes from the arguments, so a recreated dialog still shows and shares it.
        @Suppress("DEPRECATION")
        user = arguments?.getParcelable("user")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogShareUserLayoutBinding.inflate(inflater, container, false)
        binding.tvUserName.text = user?.nickname
        binding.cbShareLink.setOnClickListener { selectPicture(false) }
        binding.cbPictureShare.setOnClickListener { selectPicture(true) }
        selectPicture(false)
        binding.tvShareWechat.setOnClickListener { share(Wechat.Name) }
        binding.tvShareWechatMoments.setOnClickListener { share(WechatMoments.Name) }
        binding.tvShareWechatCollection.setOnClickListener { share(WechatFavorite.Name) }
        binding.tvShareQq.setOnClickListener { share(QQ.Name) }
        binding.tvShareSina.setOnClickListener { share(SinaWeibo.Name) }
        binding.tvSharePicture.setOnClickListener { share("SaveToLocal") }
        binding.tvCancelShare.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun selectPicture(picture: Boolean) {
        sharePicture = picture
        binding.cbPictureShare.isChecked = picture
        binding.cbShareLink.isChecked = !picture
        binding.clSharePicture.visibility = if (picture) View.VISIBLE else View.GONE
        binding.tvSharePicture.visibility = if (picture) View.VISIBLE else View.GONE
    }

    private fun share(platform: String) {
        val bean = ShareInfoBean(
            shareTitle = user?.shareTitle,
            shareImage = user?.shareImg ?: user?.photo,
            shareContent = user?.shareDesc,
            shareUrl = user?.shareUrl
        )
        bean.platForm = platform
        if (sharePicture) {
            bean.shareType = 1
            bean.imageBitmap = cardBitmap()
        }
        ShareUtils.instance.setShareInfo(bean).setShareListener(object : ShareUtils.ShareListener {
            override fun end() {
                dismissAllowingStateLoss()
            }
        }).share(requireContext())
    }

    /** The card as drawn in the dialog. */
    private fun cardBitmap(): Bitmap? {
        val card = binding.clShareContent
        if (card.width == 0 || card.height == 0) return null
        val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
        card.draw(Canvas(bitmap))
        return bitmap
    }

    companion object {
        fun newInstance(user: UserBean?): ShareUserDialog = ShareUserDialog().apply {
            arguments = Bundle().apply { putParcelable("user", user) }
        }
    }
}
