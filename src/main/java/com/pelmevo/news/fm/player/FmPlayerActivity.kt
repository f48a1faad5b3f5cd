/*
 * Runs the full-screen FM audio player: it takes the current audio item, playback position and
 * play state from intent extras, shows them, and then keeps the screen in sync through EventBus.
 * Progress arrives as InfoBean events, a new track arrives as an AudioBean, and a close request
 * arrives as a VideoEvent with isClose set. Going the other way, play/pause taps, previous/next
 * requests and the resume and destroy steps are posted as PlayStateEvent or VideoEvent. The
 * isPlaying and currentAudio fields are changed both by clicks and by incoming events, so each
 * path must update the views together with the field. Like and collect taps update the UI and the
 * item in place and also call FmViewModel.
 */
package com.pelmevo.news.fm.player

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.common.cmnpop.XPopup
import com.common.frame.utils.Utils
import com.common.jgpushlib.databinding.LayoutFlashNewsShareBinding
import com.common.jgpushlib.share.SharePopView
import com.common.video.utils.TimeFormat
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.zgjkj.beans.zixun.AudioBean
import com.pelmevo.news.R
import com.pelmevo.news.databinding.ActivityFmPlayerBinding
import com.pelmevo.news.fm.FmViewModel
import com.lst.qrcode.zxing.QRCodeEncoder
import user.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.PlayStateEvent
import event.VideoEvent
import router.RouteNavigator
import util.BrowserLauncher
import com.common.frame.utils.ToastUtil
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The router resolves this path to this activity; the caller must pass "audioBean", and may pass
 * "currentPosition" in milliseconds and "isPlaying".
 */
@Route(path = "/news/fm/listen", name = "FM播放器")
class FmPlayerActivity : CommonExActivity<ActivityFmPlayerBinding, FmViewModel>() {

    /**
     * Mirrors whether playback is running; it picks the play or pause icon, and its flipped value
     * is what a tap on the play button posts.
     */
    private var isPlaying: Boolean = true
    /**
     * The item on screen; it is null until initEventAndData reads the extra, and is replaced
     * whenever an AudioBean event arrives.
     */
    private var currentAudio: AudioBean? = null

    /**
     * Runs one second after the like animation starts and hides the floating "+1" view again.
     */
    private fun hidePhraseAddAnim(activity: FmPlayerActivity) {
        binding.tvPhraseAddAnim.visibility = View.GONE
    }

    /**
     * Called from the share coroutine once the card bitmap is ready, so the loading dialog stays
     * up while the QR code and screenshot are built.
     */
    private fun dismissLoading(activity: FmPlayerActivity) {
        activity.hideLoadingDialog()
    }

    /**
     * Fills every view that depends on the item; if bean is null, nothing changes and the views
     * keep their previous values.
     */
    private fun bindAudioInfo(bean: AudioBean?) {
        bean?.let {
            // duration is treated as seconds: the seek bar runs in whole seconds, and the label
            // converts to milliseconds, so 215 becomes 215000 ms.
            binding.fmSeekBar.max = it.duration
            binding.tvTotalTime.text = TimeFormat.formatMs(it.duration * 1000L)
            binding.tvFmTitle.text = it.title
            binding.imageFmCover.setImageURI(it.iconUrl)
            // Counters are hidden when zero, so a count of 0 shows no badge rather than "0".
            binding.tvFmCommentCount.visibility = if (it.commCount > 0) View.VISIBLE else View.GONE
            binding.tvFmCommentCount.text = it.commCount.toString()
            binding.tvPhraseNumber.visibility = if (it.likeCount > 0) View.VISIBLE else View.GONE
            binding.tvPhraseNumber.text = it.likeCount.toString()
            // For "kx" items, like, details and collect are disabled and given greyed icons; other
            // items get icons and colours that follow isLike and isCollection.
            if ("kx" == it.columnType) {
                binding.tvFmPhrase.isEnabled = false
                binding.imageNewsPhrase.isEnabled = false
                binding.imageNewsPhrase.setImageResource(R.mipmap.icon_fm_phrase_un_enable)
                binding.tvFmPhrase.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
                binding.imageFmDetails.isEnabled = false
                binding.imageFmDetails.setImageResource(R.mipmap.icon_fm_details_un_enable)
                binding.imageFmCollect.isEnabled = false
                binding.tvFmCollect.isEnabled = false
                binding.imageFmCollect.setImageResource(R.mipmap.icon_fm_collect_un_enable)
                binding.tvFmCollect.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            } else {
                // Every view disabled in the branch above is enabled again here, because a view
                // reused for a new track may still be in the disabled state.
                binding.tvFmPhrase.isEnabled = true
                binding.imageNewsPhrase.isEnabled = true
                binding.imageNewsPhrase.setImageResource(if (it.isLike) R.mipmap.icon_fm_phrase_active else R.mipmap.icon_fm_phrase_default)
                binding.tvFmPhrase.setTextColor(if (it.isLike) ContextCompat.getColor(this, R.color.color_FF3C41) else ContextCompat.getColor(this, R.color.color_333333))

                binding.imageFmDetails.isEnabled = true
                binding.imageFmDetails.setImageResource(R.mipmap.icon_fm_details)
                binding.tvFmCollect.isEnabled = true
                binding.imageFmCollect.isEnabled = true
                binding.imageFmCollect.setImageResource(if (it.isCollection) R.mipmap.icon_fm_collect_active else R.mipmap.icon_fm_collect_default)
                binding.tvFmCollect.setTextColor(if (it.isCollection) ContextCompat.getColor(this, R.color.color_FF3C41) else ContextCompat.getColor(this, R.color.color_333333))
            }

        }
    }

    /**
     * Reads the launch extras before binding, because bindAudioInfo and the click handlers both
     * depend on currentAudio.
     */
    override fun initEventAndData() {
        currentAudio = intent.getParcelableExtra("audioBean")
        // The position is in milliseconds: 95500 shows as 95500 ms on the label and as 95 on the
        // seek bar after integer division.
        val currentPosition = intent.getIntExtra("currentPosition", 0)
        binding.tvCurrentTime.text = TimeFormat.formatMs(currentPosition.toLong())
        binding.fmSeekBar.progress = currentPosition / 1000
        // If the extra is missing, the screen assumes playback is running.
        isPlaying = intent.getBooleanExtra("isPlaying", true)
        if (isPlaying) {
            binding.imageFmPlay.setImageResource(R.mipmap.icon_fm_pause)
            // Only called when playing, so the cover's state matches isPlaying from the start.
            binding.imageFmCover.toggle()
        } else {
            binding.imageFmPlay.setImageResource(R.mipmap.icon_fm_play)
        }
        bindAudioInfo(currentAudio)
        // Every control routes to onClick below; controls without a listener here never reach it.
        binding.imageCloseFm.setOnClickListener(this)
        binding.imageFmPlay.setOnClickListener(this)
        binding.imageFmPrevious.setOnClickListener(this)
        binding.imageFmNext.setOnClickListener(this)
        binding.imageFmDetails.setOnClickListener(this)
        binding.imageFmList.setOnClickListener(this)
        binding.tvFmComment.setOnClickListener(this)
        binding.imageNewsPhrase.setOnClickListener(this)
        binding.tvFmPhrase.setOnClickListener(this)
        binding.imageFmCollect.setOnClickListener(this)
        binding.tvFmCollect.setOnClickListener(this)
        binding.tvFmShare.setOnClickListener(this)
    }

    override fun getLoadSirView(): View {
        return binding.root
    }

    /**
     * Position updates arrive in milliseconds in extraValue; codes other than CurrentPosition are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioInfoEvent(infoBean: InfoBean) {
        if (infoBean.code == InfoCode.CurrentPosition) {
            binding.tvCurrentTime.text = TimeFormat.formatMs(infoBean.extraValue)
            // Converted to seconds to match the seek bar maximum set from duration.
            binding.fmSeekBar.progress = (infoBean.extraValue / 1000).toInt()
        }
    }

    /**
     * Dispatches on view id; the previous and next branches return early after showing a toast.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.image_close_fm -> {
                finish()
            }
            R.id.image_fm_list -> {
                currentAudio?.let {
                    FmListDialogFragment.newInstance(it.columnType, it.id).show(this.supportFragmentManager, "FmListDialogFragment")
                }
            }
            R.id.image_fm_previous -> {
                // An id of 0 marks the start of the list, so no track change is requested.
                if (currentAudio?.preId == 0) {
                    ToastUtil.show("这是第一条")
                    return
                }
                // Asks the playing side to switch to the previous id within the same column; the
                // new track comes back later as an AudioBean event.
                EventBus.getDefault().post(VideoEvent(currentAudio?.preId, currentAudio?.columnType))
            }
            // Flips the icon and isPlaying here, then posts the new state; the player itself is
            // driven by whoever handles PlayStateEvent.
            R.id.image_fm_play -> {
                if (isPlaying) {
                    binding.imageFmPlay.setImageResource(R.mipmap.icon_fm_play)
                } else {
                    binding.imageFmPlay.setImageResource(R.mipmap.icon_fm_pause)
                }
                isPlaying = !isPlaying
                binding.imageFmCover.toggle()
                EventBus.getDefault().post(PlayStateEvent(false, isPlaying))
            }
            R.id.image_fm_next -> {
                if (currentAudio?.nextId == 0) {
                    ToastUtil.show("这是最后一条")
                    return
                }
                EventBus.getDefault().post(VideoEvent(currentAudio?.nextId, currentAudio?.columnType))
            }
            // For "kx" items this branch opens the flash comment list with an int id, and for
            // others it opens the detail page with the id as a string and viewFrom "fm".
            R.id.image_fm_details -> {
                currentAudio?.run {
                    if ("kx" == columnType) {
                        RouteNavigator.getInstance().build("/news/flash_comment_list").withInt("newsId", id).navigation()
                    } else {
                        RouteNavigator.getInstance().build("/news/detail")
                                .withString("viewFrom", "fm")
                                .withString("newsId", id.toString()).navigation()
                    }
                }
            }
            // Picks the comment list route by column type; both routes take newsId as an int.
            R.id.tv_fm_comment -> {
                currentAudio?.run {
                    if ("kx" == columnType) {
                        RouteNavigator.getInstance().build("/news/flash_comment_list").withInt("newsId", id).navigation()
                    } else {
                        RouteNavigator.getInstance().build("/news/comment_list").withInt("newsId", id).navigation()
                    }
                }
            }
            // Both the text and the icon toggle the like; the UI and the item are updated at once,
            // without waiting for the view-model call.
            R.id.tv_fm_phrase, R.id.image_news_phrase -> {
                currentAudio?.let {
                    // Mode 1 removes a like and mode 0 adds one: with likeCount 3 and isLike true,
                    // a tap sends mode 1 and shows 2, and a second tap sends mode 0 and shows 3.
                    if (it.isLike) {
                        viewModel.phraseNews(it.id, 1)
                        binding.imageNewsPhrase.setImageResource(R.mipmap.icon_fm_phrase_default)
                        it.likeCount = it.likeCount - 1
                        binding.tvFmPhrase.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                        it.isLike = false
                    } else {
                        viewModel.phraseNews(it.id, 0)
                        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_phrase)
                        binding.tvPhraseAddAnim.visibility = View.VISIBLE
                        binding.tvPhraseAddAnim.startAnimation(animation)
                        // The "+1" view is hidden after 1000 ms, whatever the animation length.
                        binding.tvPhraseAddAnim.postDelayed({ this@FmPlayerActivity.hidePhraseAddAnim(this@FmPlayerActivity) }, 1000)
                        binding.imageNewsPhrase.setImageResource(R.mipmap.icon_fm_phrase_active)
                        it.likeCount = it.likeCount + 1
                        binding.tvFmPhrase.setTextColor(ContextCompat.getColor(this, R.color.color_FF3C41))
                        it.isLike = true
                    }
                    // Recomputed after either branch, so dropping from 1 to 0 hides the badge.
                    binding.tvPhraseNumber.visibility = if (it.likeCount > 0) View.VISIBLE else View.GONE
                    binding.tvPhraseNumber.text = it.likeCount.toString()
                    val loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_balloon_scale)
                    binding.imageNewsPhrase.startAnimation(loadAnimation)
                }
            }
            // Collect needs a logged-in user; otherwise the fast login page opens and nothing
            // changes.
            R.id.tv_fm_collect, R.id.image_fm_collect -> {
                if (UserManager.getInstance().isLogin()) {
                    currentAudio?.let {
                        if (it.isCollection) {
                            // Mode 2 removes the collection and mode 1 adds it; the flag flips
                            // locally right after the call.
                            viewModel.collectNews(it.id, 2)
                            binding.imageFmCollect.setImageResource(R.mipmap.icon_fm_collect_default)
                            binding.tvFmCollect.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                            it.isCollection = false
                        } else {
                            viewModel.collectNews(it.id, 1)
                            binding.imageFmCollect.setImageResource(R.mipmap.icon_fm_collect_active)
                            binding.tvFmCollect.setTextColor(ContextCompat.getColor(this, R.color.color_FF3C41))
                            it.isCollection = true
                        }
                        val loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_balloon_scale)
                        binding.imageFmCollect.startAnimation(loadAnimation)
                    }
                } else {
                    RouteNavigator.getInstance().build("/user_center/ui/login_fast").navigation()
                }
            }
            // "kx" items share a generated image card with a QR code, and other items share a link
            // with a title, description and image.
            R.id.tv_fm_share -> {
                currentAudio?.let { fmBean ->
                    if ("kx" == fmBean.columnType) {
                        // The dialog is dismissed inside the coroutine after the screenshot
                        // exists.
                        showLoadingDialog()
                        val shareInfoBean = ShareInfoBean()
                        shareInfoBean.shareTitle = fmBean.shareTitle
                        shareInfoBean.shareContent = fmBean.shareDesc
                        shareInfoBean.newsId = fmBean.id
                        shareInfoBean.shareType = 1
                        shareInfoBean.picType = 3
                        shareInfoBean.shareObjType = 12
                        // The QR target carries a native route as a URL-encoded query value, so
                        // its "?", "=" and "&" do not break the outer query string.
                        shareInfoBean.qrUrl = StringBuilder().append("https://your-app-id.jgshare.cn/AAAS?key1=routerUrl&key2=").append(URLEncoder.encode("native://changetab?activity=main&tabid=0&homeIndex=1", "UTF-8")).toString()
                        // Runs in the activity's lifecycle scope, so the work stops if the screen
                        // is destroyed before the card is ready.
                        lifecycleScope.launch {
                            val shareBinding: LayoutFlashNewsShareBinding = LayoutFlashNewsShareBinding.inflate(LayoutInflater.from(this@FmPlayerActivity), null, false)
                            // The card is never attached to a window, so it is measured at exact
                            // screen width with unlimited height and then laid out, giving it a
                            // size before it is drawn to a bitmap.
                            shareBinding.svScreenshot.measure(View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                            shareBinding.svScreenshot.layout(0, 0, shareBinding.svScreenshot.measuredWidth, shareBinding.svScreenshot.measuredHeight)
                            shareBinding.imageFlashFlag.setImageResource(R.mipmap.icon_share_flash_blue)
                            shareBinding.tvCardName.text = shareInfoBean.shareTitle
                            shareBinding.tvCardContent.text = shareInfoBean.shareContent
                            // Encodes a QR code of 100 dp with the app logo in the middle, on the
                            // IO dispatcher; collect runs back in the coroutine's context and sets
                            // the image.
                            flow {
                                emit(QRCodeEncoder.syncEncodeQRCode(shareInfoBean.qrUrl, Utils.dip2px(100f, this@FmPlayerActivity), Color.BLACK, BrowserLauncher.drawableToBitmap(ContextCompat.getDrawable(this@FmPlayerActivity, R.mipmap.app_logo))))
                            }.flowOn(Dispatchers.IO).collect {
                                shareBinding.imageQrcode.setImageBitmap(it)
                            }
                            // Runs only after the first collect has finished, so the captured
                            // bitmap already contains the QR image.
                            flow {
                                emit(BrowserLauncher.viewToBitmap(shareBinding.svScreenshot))
                            }.flowOn(Dispatchers.IO).collect {
                                // The bitmap goes into the share info before the popup is built,
                                // because SharePopView receives it through setShareInfo.
                                shareInfoBean.imageBitmap = it
                                this@FmPlayerActivity.dismissLoading(this@FmPlayerActivity)
                                XPopup.Builder(this@FmPlayerActivity).asCustom(SharePopView(this@FmPlayerActivity).also { share -> share.setShareInfo(shareInfoBean) }).show()
                            }
                        }
                    } else {
                        // The link share needs no bitmap, so the popup opens at once without a
                        // loading dialog.
                        val shareInfoBean = ShareInfoBean()
                        shareInfoBean.shareUrl = fmBean.shareUrl
                        shareInfoBean.shareImage = fmBean.shareImg
                        shareInfoBean.shareTitle = fmBean.shareTitle
                        shareInfoBean.shareContent = fmBean.shareDesc
                        shareInfoBean.newsId = fmBean.id
                        shareInfoBean.shareObjType = 1
                        val popupView = SharePopView(this)
                        popupView.setShareInfo(shareInfoBean)
                        XPopup.Builder(this).asCustom(popupView).show()
                    }
                }
            }
            else -> {
            }
        }

    }

    /**
     * Stops the cover, then reports action 1 with the current item, including any like or collect
     * flags changed on this screen.
     */
    override fun onDestroy() {
        binding.imageFmCover.stop()
        EventBus.getDefault().post(VideoEvent(action = 1, audioBean = currentAudio))
        super.onDestroy()
    }

    /**
     * A VideoEvent with isClose set shuts this screen; other VideoEvents are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListenFmEvent(listenFmEvent: VideoEvent) {
        if (listenFmEvent.isClose) {
            binding.imageFmCover.stop()
            finish()
        }
    }

    /**
     * Posts action 2 each time the screen comes to the front, before the base class resumes.
     */
    override fun onResume() {
        EventBus.getDefault().post(VideoEvent(action = 2))
        super.onResume()
    }

    /**
     * A new track resets time, total and seek bar to zero before the new item is bound, so old
     * values do not stay on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListenFmEvent(audioBean: AudioBean) {
        currentAudio = audioBean
        binding.tvCurrentTime.text = TimeFormat.formatMs(0L)
        binding.tvTotalTime.text = TimeFormat.formatMs(0L)
        binding.fmSeekBar.progress = 0
        // Stopping first and toggling afterwards leaves the cover in its playing state whatever
        // state it was in before.
        binding.imageFmCover.stop()
        bindAudioInfo(currentAudio)
        // A track switch is treated as playing, so the pause icon is shown.
        isPlaying = true
        binding.imageFmCover.toggle()
        binding.imageFmPlay.setImageResource(R.mipmap.icon_fm_pause)
    }
}
