/*
 * Shows the logged-out state of a user page: a VIP card, an optional points-mall strip, a features
 * grid and four platform icons. Tapping a platform icon checks that its client app is installed,
 * opens a confirm dialog, and on confirm starts third-party authorization through JShareLogin. The
 * result reaches the host only through loginInterface, either as a UserInfoBean built from the
 * auth data or as a failure call.
 */
package com.pelmevo.zgjkj.widget.my

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.weibo.SinaWeibo
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.common.jgpushlib.third_login.JShareLogin
import com.common.jgpushlib.util.SDKUtils
import com.pelmevo.common.common.bean.common.FeatureBean
import com.pelmevo.common.common.bean.jg.JShareAuthInfo
import com.pelmevo.common.common.bean.user.PunchTaskGoodsBean
import com.pelmevo.common.common.bean.user.UserCenterRollDataBean
import com.pelmevo.common.common.bean.user.UserInfoBean
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.databinding.WidgetUnLoginLayoutBinding

/**
 * 描述: 未登录

 */
class UnLoginWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
    View.OnClickListener {
    /**
     * Lazy, and construction never reads it, so the layout is inflated into this widget only on
     * the first bindData or refresh call.
     */
    private val binding: WidgetUnLoginLayoutBinding by lazy {
        WidgetUnLoginLayoutBinding.inflate(LayoutInflater.from(context), this)
    }
    /**
     * Receives both outcomes of a login attempt; while it is null, results are dropped.
     */
    var loginInterface: LoginInterface? = null

    interface LoginInterface {
        fun onLoginSuccess(userInfo: UserInfoBean)
        fun onLoginFailed()
    }

    /**
     * Builds a new dialog on every call, 80% of the screen width (a 1080 px wide screen gives 864)
     * and as tall as its content. The listeners are attached after show and carry the platform and
     * type that opened it.
     */
    private fun showLoginDialog(platName: String, type: String) {
        val dialog = Dialog(context, R.style.CustomDialog)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_login, null)
        dialog.setContentView(dialogView)
        // 设置对话框属性
        val window: Window? = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val displayMetrics = context.resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.8).toInt()
        window?.attributes?.width = width
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // 设置对话框可取消
        dialog.setCancelable(true)
        // 显示对话框
        dialog.show()
        dialogView.findViewById<TextView>(R.id.cancel_btn)
            .setOnClickListener { dismissDialog(dialog, it) }
        dialogView.findViewById<TextView>(R.id.confirm_btn).setOnClickListener {
            // Confirming is the only path to authorization: the dialog closes first, then the
            // platform flow starts.
            confirmLogin(dialog,this,platName,type,it)
        }
    }

    /**
     * 点击取消按钮关闭弹窗
     */
    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun confirmLogin(dialog: Dialog, widget: UnLoginWidget, platName: String, type: String, view: View) {
        dialog.dismiss()
        widget.authorizePlatform(platName, type)
    }

    /**
     * 授权登录
     * @param platName String
     * @param type String
     */
    private fun authorizePlatform(platName: String, type: String) {
        JShareLogin.getInstance().setPlatName(platName).setAuthListener(object :
            JShareLogin.LoginVerificationListener {
            override fun authSuccess(authInfo: JShareAuthInfo) {
                // Maps the auth result onto a new UserInfoBean; fields not set here keep their
                // defaults.
                val userInfo = UserInfoBean().apply {
                    loginType = type
                    otherId = authInfo.userId
                    photo = authInfo.userIcon
                    nickname = authInfo.name
                    registerSource = "10001"
                    platform = platName
                }
                loginInterface?.onLoginSuccess(userInfo)
            }

            override fun authFail() {
                loginInterface?.onLoginFailed()
            }
        }).authorize()
    }

    /**
     * A null goods leaves the points-mall strip as it was, while empty commodities hide it. Click
     * listeners are attached only here, so the icons do nothing until this runs, and
     * onItemClickListener must already be assigned or reading it throws.
     */
    fun bindData(rollData: UserCenterRollDataBean?, goods: PunchTaskGoodsBean?) {
        binding.let {
            it.cardViewVipAds.setData(rollData)
            goods?.let {
                if (goods.commodity.isNullOrEmpty()) {
                    binding.pointsMallWidget.visibility = View.GONE
                } else {
                    binding.pointsMallWidget.visibility = View.VISIBLE
                    binding.pointsMallWidget.setData(goods.commodity)
                }
            }
            binding.ivPlatformOne.setOnClickListener(this)
            binding.ivPlatformTwo.setOnClickListener(this)
            binding.ivPlatformThree.setOnClickListener(this)
            binding.ivPlatformFour.setOnClickListener(this)
            binding.widgetCommonFeatures.onItemClickListener = onItemClickListener
        }
    }

    lateinit var onItemClickListener: OnItemClickListener

    interface OnItemClickListener {
        fun onFeatureClick(featureBean: FeatureBean)
    }

    override fun onClick(v: View) {
        // Drops taps that come too soon after the last one, so a double tap cannot open two
        // dialogs.
        if (ButtonUtils.isFastDoubleClick()) return
        when (v.id) {
            R.id.iv_platform_one -> {
                loginInterface?.onLoginFailed()
            }

            R.id.iv_platform_two -> {
                // Each third-party branch checks for the client app first and stops with a toast
                // if it is missing, so no dialog opens.
                if (!SDKUtils.isWeChatInstall()) {
                    ToastUtil.show("未安装微信客户端，请先安装")
                    return
                }
                showLoginDialog(Wechat.Name, "weixin")
            }

            R.id.iv_platform_three -> {
                if (!SDKUtils.isQQInstall()) {
                    ToastUtil.show("未安装QQ客户端，请先安装")
                    return
                }
                showLoginDialog(QQ.Name, "qq")
            }

            R.id.iv_platform_four -> {
                if (!SDKUtils.isSinaInstall()) {
                    ToastUtil.show("未安装微博客户端，请先安装")
                    return
                }
                showLoginDialog(SinaWeibo.Name, "sina")
            }
        }
    }

    fun refresh() {
        // Only the features grid reloads; the VIP card and points mall change only through
        // bindData.
        binding.widgetCommonFeatures.refreshFeatures()
    }
}
