/*
 * Shows the screen after a payment from a PayVerificationBean passed in the intent under "bean":
 * tag icon, rounded cover image, title, a price with a smaller currency sign, and a list of notes.
 * initEventAndData fills the views once and keeps the bean in payVerification. onClick later reads
 * that same stored bean to build a WeChat share or copy the gift link. Leaving by the back key or
 * the back button always finishes with RESULT_CANCELED.
 */
package com.pelmevo.zhiku.ui.counter.give

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import cn.jiguang.share.wechat.Wechat
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.common.frame.model.BaseModel
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.common.jgpushlib.share.ShareUtils
import com.common.jgpushlib.util.SDKUtils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.bean.zhiku.PayVerificationBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.zhiku.R
import com.pelmevo.zhiku.databinding.ActivityPaySuccessBinding
import adapter.TipAdapter
import util.BrowserLauncher

class PaySuccessActivity : CommonActivity<ActivityPaySuccessBinding, MvvmBaseViewModel<BaseModel<Any>>>(){

    /**
     * Stays null if the intent has no "bean" extra; the views are then left unfilled, and the gift
     * button has no link to share or copy.
     */
    private var payVerification: PayVerificationBean? = null

    override fun initEventAndData() {
        intent?.let {
            payVerification = it.getParcelableExtra("bean")
        }
        payVerification?.let {
            // Only iconType 1 or 2 shows the tag, each with its own image; any other value hides
            // it.
            binding.imageCourseTag.visibility = if (it.iconType == 1 || it.iconType == 2) View.VISIBLE else View.GONE
            if (it.iconType==1){
                binding.imageCourseTag.setImageResource(R.mipmap.icon_xy_yp)
            }else if (it.iconType==2){
                binding.imageCourseTag.setImageResource(R.mipmap.icon_xy_sp)
            }
            Glide.with(this).load(it.image).bitmapTransform(RoundedCornersTransformation(this, 8, 0)).into(binding.imageCourseCover)
            binding.tvCourseTitle.text = it.name

            val priceString = it.priceString
            priceString?.let {pStr->
                // Shrink the currency sign and everything before it
                val spannableString = SpannableStringBuilder(pStr)
                // The span runs from index 0 through the first ￥, so for "￥99" the end is 1 and
                // only the sign drops to 12dp. If there is no ￥, indexOf gives -1, the end is 0
                // and nothing is resized.
                spannableString.setSpan(
                    AbsoluteSizeSpan(Utils.dip2px(12f, this)), 0,
                    pStr.indexOf("￥") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.tvCoursePrice.text = spannableString
            }


            binding.listViewOrderTips.layoutManager = MyLinearLayoutManager(this)
            binding.listViewOrderTips.addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, this)))
            // tipAdapter is lazy, so it is first created here, bound to this activity, before the
            // bean's notes are added.
            binding.listViewOrderTips.adapter = tipAdapter
            tipAdapter.addAll(it.notes)
        }
        // The label and icon follow the same WeChat check that onClick repeats, so the button text
        // matches the action a tap performs.
        if (SDKUtils.isWeChatInstall()) {
            binding.tvGiveFriend.text = "微信送给好友"
            binding.tvGiveFriend.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_wechat_white,0,0,0)
        } else {
            binding.tvGiveFriend.text = "复制领取链接"
            binding.tvGiveFriend.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    override fun onBackPressed() {
        // Both the system back key and btn_back come here and always return RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onClick(v: View) {
        // Quick repeated taps are dropped, so the share sheet or the clipboard copy does not run
        // twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (v.id == R.id.btn_back) {
            onBackPressed()
        } else if (v.id == R.id.tv_give_friend) {
            if (SDKUtils.isWeChatInstall()) {
                // Every share field is copied straight from the bean's gift fields, with WeChat as
                // the target platform; null fields are passed on unchanged.
                ShareUtils.instance
                    .setShareInfo(ShareInfoBean().also {s->
                        s.shareTitle = payVerification?.giftShareTitle
                        s.shareContent = payVerification?.giftShareDesc
                        s.shareImage = payVerification?.giftShareImage
                        s.shareUrl = payVerification?.giftShareUrl
                        s.platForm = Wechat.Name
                    }).share(this@PaySuccessActivity)
            } else {
                // Without WeChat the fallback is copying the gift URL; a null or empty URL shows a
                // toast and nothing is copied.
                if (payVerification?.giftShareUrl == null || payVerification?.giftShareUrl?.isEmpty() == true) {
                    ToastUtil.show("链接不存在")
                    return
                }
                payVerification?.giftShareUrl?.let {
                    BrowserLauncher.copyToClipboard(it, this)
                }
            }
        }
    }

    private val tipAdapter: TipAdapter by lazy {
        TipAdapter(this)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_pay_success
    }

    override fun getViewModel(): MvvmBaseViewModel<BaseModel<Any>>? = null

    override fun getLoadSirView(): View? = null
}
