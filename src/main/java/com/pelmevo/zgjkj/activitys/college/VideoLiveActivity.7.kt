package com.pelmevo.zgjkj.activitys.college

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.pelmevo.zgjkj.ApplicationData
import com.pelmevo.zgjkj.activitys.BaseActivity
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity
import com.pelmevo.zgjkj.activitys.my.payment.CheckstandActivity
import com.pelmevo.zgjkj.beans.college.LiveVideoBean
import com.pelmevo.zgjkj.beans.nohttp.BaseBean
import com.pelmevo.zgjkj.nohttp.ApiRequests
import com.healthcare.app.request.ResponseHandler
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop
import com.pelmevo.zgjkj.utils.ToastUtils
import com.pelmevo.zgjkj.utils.UserSession
import com.pelmevo.zgjkj.utils.appmonitor.PageTimer
import com.pelmevo.zgjkj.weight.videoplayer.TxVideoPlayerControllerToAuth
import com.yanzhenjie.nohttp.rest.Response
import kotlinx.android.synthetic.main.activity_video_live.*

class VideoLiveActivity : BaseActivity(), TxVideoPlayerControllerToAuth.ControllerCallBack, TxVideoPlayerControllerToAuth.PlayerActionListener, TxVideoPlayerControllerToAuth.ModeChangeListener, TxVideoPlayerControllerToAuth.StateChangeListener {
    private var liveVideoBean: LiveVideoBean? = null
    private var lastPosition: Int = 0
    private var isFirstLoad: Boolean = false
    private var shareMenu: ShareMenuPop? = null
    private var idleState: Int = 0
    // Adds one second to the page time every second
    private var clockTask: Runnable = object : Runnable {
        override fun run() {
            pageIndex += 1000
            handler.postDelayed(this, 1000)
        }
    }
    private val stateBuying = -1
    private var catalogIndex3: String? = null
    private var currentLessonId: Int = 0

    companion object Launcher {

        fun start(context: Context, liveId: Int) {
            val intent = Intent(context, VideoLiveActivity::class.java)
            intent.putExtra("liveId", liveId)
            // An empty catalogIndex is passed so the extra is always present, even when no catalog
            // entry is chosen.
            intent.putExtra("catalogIndex", "")
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            // Plain assignment replaces any flags already on the intent.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        fun startWithCatalog(context: Context, liveId: Int, catalogIndex: String) {
            val intent = Intent(context, VideoLiveActivity::class.java)
            intent.putExtra("liveId", liveId)
            intent.putExtra("catalogIndex", catalogIndex)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun onRewardClick() {}

    override fun onClickPlayButton(view: View?) {}

    override fun isDoubleClickGuarded() = false

    override fun onEventReceived(event: PageTimer?) {}

    override fun onShareTo(path: String?) {}

    override fun onControllerReset() {}

    // Only the views a branch names are changed; every other view keeps the visibility left by
    // earlier calls or the layout, so the final screen depends on call history as well as on the
    // bean.
    fun applyPaymentLayout(liveVideoBean: LiveVideoBean, loadSource: Int) {
        // Any loadSource other than 1 hides ll_zengsongAndBuy and leaves every other view as it
        // was.
        if (loadSource != 1) {
            ll_zengsongAndBuy.visibility = View.GONE
            return
        }
        when {
            // A nonzero vipquanyi wins over isVip and vip, since the when stops at the first
            // matching branch.
            liveVideoBean.vipquanyi != 0 -> {
                rl_payment.visibility = View.VISIBLE
                ll_jigou_mianfei.visibility = View.GONE
                if (liveVideoBean.price > 0) {
                    if (liveVideoBean.purchased == 1) {
                        ll_zengsongAndBuy.visibility = View.GONE
                        if (liveVideoBean.isCanBeGiven) {
                            if (ll_zhifu_vip.visibility == View.VISIBLE) {
                                ll_zhifu_vip.visibility = View.GONE
                            }
                        } else {
                            rl_zengsong1.visibility = View.GONE
                        }
                    } else {
                        ll_zengsongAndBuy.visibility = View.VISIBLE
                    }

                } else {
                    ll_zengsongAndBuy.visibility = View.GONE
                    rl_zengsong1.visibility = View.GONE
                }

            }
            liveVideoBean.isVip == 1 -> {
                when (liveVideoBean.vip) {
                    // With originPrice > 0, vip 5 or 3 shows ll_jigou_mianfei with a free-viewing
                    // message and hides rl_payment; with originPrice of 0 or less, only
                    // ll_zhifu_vip is touched.
                    5, 3 -> {
                        if (liveVideoBean.originPrice > 0) {
                            ll_zhifu_vip.visibility = View.VISIBLE
                            rl_payment.visibility = View.GONE
                            ll_zengsongAndBuy.visibility = View.VISIBLE
                            ll_jigou_mianfei.visibility = View.VISIBLE
                            if (liveVideoBean.vip == 5) {
                                tv_jigou_mianfei.text = "您是星河书院会员，可免费观看"
                            } else if (liveVideoBean.vip == 3) {
                                tv_jigou_mianfei.text = "您是个人VIP Plus，可免费观看"
                            }
                        } else {
                            ll_zhifu_vip.visibility = View.GONE
                        }
                    }
                    4 -> {
                        rl_payment.visibility = View.VISIBLE
                        ll_jigou_mianfei.visibility = View.GONE
                        if (liveVideoBean.price > 0) {
                            if (liveVideoBean.purchased == 1) {
                                ll_zengsongAndBuy.visibility = View.GONE
                                if (liveVideoBean.isCanBeGiven) {
                                    if (ll_zhifu_vip.visibility == View.VISIBLE) {
                                        ll_zhifu_vip.visibility = View.GONE
                                    }
                                } else {
                                    rl_zengsong1.visibility = View.GONE
                                }
                            } else {
                                ll_zengsongAndBuy.visibility = View.VISIBLE
                            }

                        } else {
                            ll_zengsongAndBuy.visibility = View.GONE
                            rl_zengsong1.visibility = View.GONE
                        }

                    }
                    else -> {
                        // Unlike the other price > 0 paths, ll_zengsongAndBuy stays visible here
                        // even when purchased is 1.
                        rl_payment.visibility = View.VISIBLE
                        ll_zengsongAndBuy.visibility = View.VISIBLE
                        ll_jigou_mianfei.visibility = View.GONE
                        if (liveVideoBean.price > 0) {
                            if (liveVideoBean.purchased == 1) {
                                if (liveVideoBean.isCanBeGiven) {
                                    if (ll_zhifu_vip.visibility == View.VISIBLE) {
                                        ll_zhifu_vip.visibility = View.GONE
                                    }
                                } else {
                                    rl_zengsong1.visibility = View.GONE
                                }
                            }
                        } else {
                            rl_zengsong1.visibility = View.GONE
                        }
                        bt_payment.text = "VIP专享 立即购买"
                    }
                }
            }
            else -> {
                when (liveVideoBean.vip) {
                    5, 3 -> {
                        if (liveVideoBean.originPrice > 0) {
                            ll_zhifu_vip.visibility = View.VISIBLE
                            ll_zengsongAndBuy.visibility = View.VISIBLE
                            rl_payment.visibility = View.GONE
                            ll_jigou_mianfei.visibility = View.VISIBLE
                            if (liveVideoBean.vip == 5) {
                                tv_jigou_mianfei.text = "您是星河书院会员，可免费观看"
                            } else if (liveVideoBean.vip == 3) {
                                tv_jigou_mianfei.text = "您是个人VIP Plus，可免费观看"
                            }
                        } else {
                            ll_zhifu_vip.visibility = View.GONE
                        }
                    }
                    4 -> {
                        rl_payment.visibility = View.VISIBLE
                        ll_jigou_mianfei.visibility = View.GONE
                        if (liveVideoBean.price > 0) {
                            if (liveVideoBean.purchased == 1) {
                                ll_zengsongAndBuy.visibility = View.GONE
                                if (liveVideoBean.isCanBeGiven) {
                                    if (ll_zhifu_vip.visibility == View.VISIBLE) {
                                        ll_zhifu_vip.visibility = View.GONE
                                    }
                                } else {
                                    rl_zengsong1.visibility = View.GONE
                                }
                            } else {
                                ll_zengsongAndBuy.visibility = View.VISIBLE
                            }

                        } else {
                            ll_zengsongAndBuy.visibility = View.GONE
                            rl_zengsong1.visibility = View.GONE
                        }
                    }
                    else -> {
                        rl_payment.visibility = View.VISIBLE
                        ll_jigou_mianfei.visibility = View.GONE
                        if (liveVideoBean.price > 0) {
                            if (liveVideoBean.purchased == 1) {
                                ll_zengsongAndBuy.visibility = View.GONE
                                if (liveVideoBean.isCanBeGiven) {
                                    if (ll_zhifu_vip.visibility == View.VISIBLE) {
                                        ll_zhifu_vip.visibility = View.GONE
                                    }
                                } else {
                                    rl_zengsong1.visibility = View.GONE
                                }
                            } else {
                                ll_zengsongAndBuy.visibility = View.VISIBLE
                            }

                        } else {
                            ll_zengsongAndBuy.visibility = View.GONE
                            rl_zengsong1.visibility = View.GONE
                        }

                    }
                }
            }
        }

    }

    // The "falg" key is sent with that exact spelling. 12 marks the first course checkout, 7 a
    // later course checkout and 8 a single lesson, which sends currentLessonId as the id.
    fun startCheckout(isCourse: Boolean, payAmount: Double) {
        if (UserSession.getInstance().isLogined) {
            val intent = Intent()
            intent.putExtra("price", payAmount)
            if (isCourse) {
                if (isFirstLoad) {
                    intent.putExtra("falg", 12)
                } else {
                    intent.putExtra("falg", 7)
                }
                intent.putExtra("id", liveVideoBean?.courseId)
            } else {
                intent.putExtra("falg", 8)
                intent.putExtra("id", currentLessonId)
            }
            intent.setClass(this, CheckstandActivity::class.java)
            // Request code 32 is the one onActivityResult matches for result codes 7 and 8.
            startActivityForResult(intent, 32)
        } else {
            // Request code 3 comes back to the requestCode == 3 block, where only result 901
            // reloads the detail.
            QuicklyLoginActivity.startForResult(this, 3)
        }
        // Reset on both the checkout path and the login path, so only the first call after
        // isFirstLoad is set can send 12.
        isFirstLoad = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Checked first, so a result of -2 shows the cancel toast whatever the request code was,
        // and skips the payment-success handling.
        if (resultCode == -2) {
            ToastUtils.showToast(applicationContext, "取消支付")
        } else if (requestCode == 32 && resultCode == 7 || resultCode == 8) {
            loadLiveDetail()
            ToastUtils.showToast(this, "支付成功")
            // Result 7 means the whole course was bought. That course id goes into valueList and
            // the buy row is hidden at once, without waiting for the reload to finish.
            if (resultCode == 7) {
                //整门课程购买成功
                ApplicationData.instance.valueList.add(liveVideoBean!!.courseId.toString() + "")
                ll_zengsongAndBuy.visibility = View.GONE
                if (liveVideoBean!!.isCanBeGiven) {
                    if (ll_zhifu_vip.visibility == View.VISIBLE) {
                        ll_zhifu_vip.visibility = View.GONE
                    }
                } else {
                    rl_zengsong1.visibility = View.GONE
                }
            } else {
                // Any other result reaching here is 8, a single lesson. Its id goes into keyList
                // before playback is reset.
                ApplicationData.instance.keyList.add("" + currentLessonId)
                resetPlayback()
            }
        }
        // A separate if, not an else, but RESULT_OK is -1 and cannot equal -2, 7 or 8, so it never
        // overlaps the branches above.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            val voucherCode = data!!.getStringExtra("voucherCode")
            ApiRequests.payProduct(applicationContext, object : ResponseHandler<BaseBean>() {
                override fun setFaild(what: Int, response: Response<BaseBean>?, code: Int) {}

                override fun setSucces(what: Int, response: Response<BaseBean>?) {
                    // Only an HTTP 200 reply is read. The failure callback does nothing, so no
                    // message is shown on failure.
                    if (response != null && response.headers.responseCode == 200) {
                        val baseBean = response.get() as BaseBean
                        if (baseBean.code == 0) {
                            appData.keyList.add(retryCount.toString() + "")
                            resetPlayback()
                        }
                        // Shown for every HTTP 200 reply, so errorMsg is displayed after a
                        // successful payment as well.
                        ToastUtils.showToast(applicationContext, baseBean.errorMsg)
                    }
                }
            }, currentLessonId, 3, 8, voucherCode)
        }

        if (requestCode == 3) {
            if (resultCode == 901) {
                loadLiveDetail()
            } else {
                // Any login result other than 901, including a cancel, brings the play button
                // back.
                videoPlayer.iv_bottom_play.visibility = View.VISIBLE
            }
        }
    }
}
