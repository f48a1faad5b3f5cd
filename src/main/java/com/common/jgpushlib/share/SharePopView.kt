/*
 * Shows a bottom sheet that shares the content described by a ShareInfoBean to WeChat (friend,
 * moments, favorites), Weibo or QQ. It can also copy the link or save an image to the album, and
 * it offers news actions such as font size, report, read later and poster. The caller sets the
 * bean with setShareInfo and the listener with setActionListener before the content is
 * initialized, because initPopupContent reads shareInfoBean once to pick which rows to show and
 * which bitmap work to start. For image shares (shareType 1) it renders an off-screen poster
 * layout chosen by picType, loads its pictures on Dispatchers.IO and captures the result into
 * shareInfoBean.imageBitmap. For other share types it preloads a small thumbnail into imageBitmap.
 * The share, save and album handlers later read that bitmap, and shares that finish through the
 * share SDK queue a points job in ShareIntegralService.
 */
package com.common.jgpushlib.share

import user.UserManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatFavorite
import cn.jiguang.share.wechat.WechatMoments
import cn.jiguang.share.weibo.SinaWeibo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.common.cmnpop.XPopup
import com.common.cmnpop.core.BottomPopupView
import com.common.cmnpop.impl.LoadingPopupView
import com.common.frame.utils.DateUtil
import com.common.frame.utils.LogUtils
import com.common.frame.utils.ToastUtil
import com.common.jgpushlib.R
import com.common.jgpushlib.databinding.LayoutCourseShareBinding
import com.common.jgpushlib.databinding.LayoutKnowledgeShareBinding
import com.common.jgpushlib.databinding.LayoutSentenceShareBinding
import com.common.jgpushlib.share.qq.QQShareImage
import com.common.jgpushlib.util.BitmapUtils
import com.common.jgpushlib.util.SDKUtils
import com.pelmevo.common.common.MyApp
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.event.ChangeIntegralEvent
import com.pelmevo.common.common.service.ShareIntegralService
import com.pelmevo.common.common.widget.floating.FloatingItemBean
import com.pelmevo.common.common.widget.floating.FloatingManager
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import event.ShareDialogEvent
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import router.RouteNavigator
import util.BrowserLauncher

/**
 * 分享
 */
class SharePopView(context: Context) : BottomPopupView(context),View.OnClickListener {
    /**
     * Kept as a field, unlike the other rows, because setReadLaterState rewrites its text and
     * selected state after initialization, including from readLaterAction.
     */
    private var tvShareLaterRead: TextView? = null
    /**
     * Besides being read, this bean is written by this class: the bitmap flows store imageBitmap
     * in it, and shareToQQ shortens its shareTitle and shareContent in place.
     */
    var shareInfoBean: ShareInfoBean? = null
    /**
     * Optional; every call goes through ?., so nothing is reported when no listener was set.
     */
    private var newsActionListener: NewsActionListener? = null
    /**
     * Holds the spinner opened by showLoading so hideLoading can close it; it is null whenever no
     * spinner from this class is open.
     */
    private var loadingPopupView: LoadingPopupView? = null

    /**
     * Passed to every JShareInterface.share call in this class. Only onComplete has an effect
     * beyond logging. The QQ image path hands off to QQShareImage without this listener, so a
     * share on that path never reaches onComplete.
     */
    val actionListener: PlatActionListener = object : PlatActionListener {
        override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>) {
            //完成操作
            LogUtils.i("share onComplete")
            // With no bean there is nothing to credit, so no points job is queued.
            shareInfoBean?.let {
                val intent = Intent()
                // The event carries the platform name (null if the SDK passes no platform), the
                // news id, the share object type and the member card, under the extra key
                // "integralEvent".
                intent.putExtra("integralEvent", ChangeIntegralEvent(platform?.name, it.newsId, it.shareObjType, it.memberCard))
                //发送分享积分
                ShareIntegralService.enqueue(MyApp.getInstance(), intent)
            }
        }

        // A cancelled share only logs and queues no points.
        override fun onCancel(platform: Platform?, action: Int) {
            //取消
            LogUtils.i("取消分享")
        }

        // Errors are logged with code and message only; the popup has usually been dismissed by
        // then, so the user sees nothing.
        override fun onError(platform: Platform?, action: Int, errorCode: Int, error: Throwable) {
            //错误
            LogUtils.e(errorCode.toString() + "--" + error.message)
        }
    }

    /**
     * Layout inflated by BottomPopupView as this sheet's content.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_layout
    }

    /**
     * Runs once when the popup content is built. If shareInfoBean is still null at this point,
     * every optional row keeps its layout default visibility, no bitmap work starts, and only the
     * click listeners are attached.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        // Cancel closes the sheet without telling the listener.
        findViewById<TextView>(R.id.tv_share_cancel).setOnClickListener { this.dismiss() }
        val clNewsShare = findViewById<HorizontalScrollView>(R.id.cl_news_share)
        val tvShareFontSize = findViewById<TextView>(R.id.tv_share_font_size)
        tvShareLaterRead = findViewById(R.id.tv_share_later_read)
        val tvShareReport = findViewById<TextView>(R.id.tv_share_report)
        val tvShareCollect = findViewById<TextView>(R.id.tv_share_collect)
        val tvSaveAlbum = findViewById<TextView>(R.id.tv_share_save_album)
        val tvPoster = findViewById<TextView>(R.id.tv_share_poster)
        val imageShareCover = findViewById<ImageView>(R.id.image_share_cover)
        val tvShareWechat = findViewById<TextView>(R.id.tv_share_wechat)
        val tvShareWechatMoments = findViewById<TextView>(R.id.tv_share_wechat_moments)
        val tvShareWechatFavorite = findViewById<TextView>(R.id.tv_share_wechat_collection)
        val tvShareSina = findViewById<TextView>(R.id.tv_share_sina)
        val tvShareQQ = findViewById<TextView>(R.id.tv_share_qq)
        val tvCopyLink = findViewById<TextView>(R.id.tv_share_copy_link)
        // Each flag in the bean maps directly to one row's visibility, so the caller controls
        // which actions appear.
        shareInfoBean?.let {
            clNewsShare.visibility = if (it.isNewsShare) View.VISIBLE else View.GONE
            tvShareFontSize.visibility = if (it.isShowFontSize) View.VISIBLE else View.GONE
            tvShareLaterRead?.visibility = if (it.isShowLaterRead) View.VISIBLE else View.GONE
            tvShareReport.visibility = if (it.isShowReport) View.VISIBLE else View.GONE
            tvShareCollect.visibility = if (it.isShowCollect) View.VISIBLE else View.GONE
            // Saving to the album is offered only for image shares.
            tvSaveAlbum.visibility = if (it.shareType == 1) View.VISIBLE else View.GONE
            tvPoster.visibility = if (it.isPosterShare) View.VISIBLE else View.GONE
            // The preview is shown only for picType 0, 4, 5 or 6 with shareType 1, the same cases
            // that build a poster below. With any other picType, imageBitmap keeps whatever value
            // the caller put in the bean.
            imageShareCover.visibility = if (it.shareType == 1 && (it.picType == 0 || it.picType == 4|| it.picType == 5|| it.picType == 6)) View.VISIBLE else View.GONE
            // Only the top drawable changes, from the collected to the uncollected icon depending
            // on isCollect.
            tvShareCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0, if (it.isCollect) R.mipmap.icon_share_collect else R.mipmap.icon_share_un_collect, 0, 0)
            // Sets the read-later label from the current floating list; it does nothing when
            // floatingItemBean is null.
            setReadLaterState(it.floatingItemBean)
            // shareType 1 builds a poster image; every other value only fetches a thumbnail.
            if (it.shareType == 1) {
                if (it.picType == 0 ||it.picType == 6) {
                    // Inside one launch, each collect suspends until its flow finishes. The cover
                    // and the QR code are therefore set on the poster views before the capture
                    // flow draws them. Unlike picType 4 and 5, this branch opens no spinner, so
                    // its final hideLoading call does nothing unless a spinner is already open.
                    lifecycleScope.launch {
                        // Inflated with no parent, so the view is never attached to a window. It
                        // gets no layout pass on its own, which is why the next lines measure and
                        // lay it out by hand.
                        val binding = LayoutCourseShareBinding.inflate(LayoutInflater.from(context), null, false)
                        // The width is fixed to the screen width and the height is unspecified, so
                        // the scroll view's content can take its full natural height. For example,
                        // on a 1080px-wide screen the poster is 1080px wide and as tall as its
                        // content needs.
                        binding.svScreenshot.measure(View.MeasureSpec.makeMeasureSpec(
                                resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY
                        ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                        // Places the view at the origin so its children get the width and height
                        // that createBitmap uses in the capture step.
                        binding.svScreenshot.layout(0, 0, binding.svScreenshot.measuredWidth, binding.svScreenshot.measuredHeight)
                        binding.shareTitle.text = shareInfoBean?.shareTitle
                        binding.shareDesc.text = shareInfoBean?.shareContent
                        binding.shareName.text = UserManager.getInstance().userBean.nickname
                        flow<Bitmap> {
                            // Glide's get() blocks until the image is decoded at its source size,
                            // hence flowOn(Dispatchers.IO). If loading fails, the catch logs the
                            // error, the cover stays empty and the coroutine goes on to the QR
                            // step.
                            emit(Glide.with(context).load(shareInfoBean?.shareImage).asBitmap().into(SIZE_ORIGINAL, SIZE_ORIGINAL).get())
                        }
                                .flowOn(Dispatchers.IO)
                                .catch { e ->
                                    LogUtils.e("coverBitmapFlow: catch error: " + e.message)
                                }
                                .collect { bitmap ->
                                    binding.shareCover.setImageBitmap(bitmap)
                                }
                        flow<Bitmap?> {
                            // The QR side is 68dp converted to pixels; at density 3.0 that is
                            // 204px. The flow emits null when encoding returns null, and
                            // setImageBitmap(null) clears the view.
                            emit(QRCodeEncoder.syncEncodeQRCode(shareInfoBean?.shareUrl, (68 * resources.displayMetrics.density).toInt()))
                        }
                                .flowOn(Dispatchers.IO)
                                .catch { e ->
                                    LogUtils.e("qrBitmapFlow: catch error: " + e.message)
                                }
                                .collect { bitmap ->
                                    binding.shareQr.setImageBitmap(bitmap)
                                }
                        // 截取海报内容区域
                        flow<Bitmap> {
                            // Child 0 of the scroll view is the whole poster content. The bitmap
                            // matches its laid-out size at 4 bytes per pixel in ARGB_8888, so
                            // 1080x2000 takes about 8.6 MB. Unlike the loads above, this flow has
                            // no catch, so an exception from createBitmap or draw propagates out
                            // of the launched coroutine.
                            val content = binding.svScreenshot.getChildAt(0)
                            val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
                            content.draw(Canvas(bitmap))
                            emit(bitmap)
                        }
                                .flowOn(Dispatchers.IO)
                                .collect { bitmap ->
                                    shareInfoBean?.imageBitmap = bitmap
                                    imageShareCover.setImageBitmap(bitmap)
                                    hideLoading()
                                }
                    }
                } else if (shareInfoBean?.picType == 4) {
                    // The knowledge poster follows the same load-then-capture order as the branch
                    // above, with an extra avatar load before the capture.
                    lifecycleScope.launch {
                        // Opens the spinner that the capture's collect closes once the preview is
                        // set.
                        showLoading()
                        val binding = LayoutKnowledgeShareBinding.inflate(LayoutInflater.from(context), null, false)
                        binding.svScreenshot.measure(View.MeasureSpec.makeMeasureSpec(
                                resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY
                        ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                        binding.svScreenshot.layout(0, 0, binding.svScreenshot.measuredWidth, binding.svScreenshot.measuredHeight)
                        // In this layout the title view shows the user's nickname rather than the
                        // share title.
                        binding.shareTitle.text = UserManager.getInstance().userBean.nickname
                        flow<Bitmap> {
                            emit(Glide.with(context).load(shareInfoBean?.shareImage).asBitmap().into(SIZE_ORIGINAL, SIZE_ORIGINAL).get())
                        }
                                .flowOn(Dispatchers.IO)
                                .catch { e ->
                                    LogUtils.e("coverBitmapFlow: catch error: " + e.message)
                                }
                                .collect { bitmap ->
                                    binding.shareCover.setImageBitmap(bitmap)
                                }
                        flow<Bitmap?> {
                            // This layout uses a 60dp QR code, for example 120px at density 2.0.
                            emit(QRCodeEncoder.syncEncodeQRCode(shareInfoBean?.shareUrl, (60 * resources.displayMetrics.density).toInt()))
                        }
                                .flowOn(Dispatchers.IO)
                                .catch { e ->
                                    LogUtils.e("qrBitmapFlow: catch error: " + e.message)
                                }
                                .collect { bitmap ->
                                    binding.shareQr.setImageBitmap(bitmap)
                                }
                        flow<Bitmap> {
                            // The avatar comes from the current user's photo; a failed load only
                            // logs and leaves the head view empty.
                            emit(Glide.with(context).load(UserManager.getInstance().userBean.photo).asBitmap().into(SIZE_ORIGINAL, SIZE_ORIGINAL).get())
                        }
                                .flowOn(Dispatchers.IO)
                                .catch { e ->
                                    LogUtils.e("avatarBitmapFlow: catch error: " + e.message)
                                }
                                .collect { bitmap ->
                                    binding.imageUserHead.setImageBitmap(bitmap)
                                }
                        // 截取海报内容区域
                        flow<Bitmap> {
                            // Same capture as the course poster, taken after the cover, QR and
                            // avatar have been set.
                            val content = binding.svScreenshot.getChildAt(0)
                            val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
                            content.draw(Canvas(bitmap))
                            emit(bitmap)
                        }
                                .flowOn(Dispatchers.IO)
                                .collect { bitmap ->
                                    shareInfoBean?.imageBitmap = bitmap
                                    imageShareCover.setImageBitmap(bitmap)
                                    hideLoading()
                                }
                    }
                } else if (shareInfoBean?.picType == 5) {
                    // The sentence poster fills its text from the bean captured by let (it) and
                    // adds user details only for a logged-in user.
                    lifecycleScope.launch {
                        showLoading()
                        val binding = LayoutSentenceShareBinding.inflate(LayoutInflater.from(context), null, false)
                        binding.svScreenshot.measure(View.MeasureSpec.makeMeasureSpec(
                                resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY
                        ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                        binding.svScreenshot.layout(0, 0, binding.svScreenshot.measuredWidth, binding.svScreenshot.measuredHeight)
                        // Stamps today's date in yyyy/MM/dd form after a fixed prefix.
                        binding.tvShareTime.text = "摘录于" + DateUtil.date2Str(Date(), "yyyy/MM/dd")
                        binding.tvSentenceContent.text = it.shareContent
                        // The author line is hidden when shareAuthor is null or empty; the text is
                        // set either way.
                        binding.tvSentenceAuthor.visibility = if (!it.shareAuthor.isNullOrEmpty()) View.VISIBLE else View.GONE
                        binding.tvSentenceAuthor.text = it.shareAuthor
                        // The title is shown with a leading slash, after the author.
                        binding.tvSentenceTitle.text = "/" + it.shareTitle
                        // Only a logged-in user gets their nickname and avatar. Otherwise a fixed
                        // sample name is shown and the avatar view is hidden, so no photo is
                        // loaded.
                        if (UserManager.getInstance().isLogin()) {
                            binding.tvUserName.text = UserManager.getInstance().userBean.nickname
                            binding.imageUserHead.visibility = View.VISIBLE
                            flow<Bitmap> {
                                emit(Glide.with(context).load(UserManager.getInstance().userBean.photo).asBitmap().into(SIZE_ORIGINAL, SIZE_ORIGINAL).get())
                            }
                                    .flowOn(Dispatchers.IO)
                                    .catch { e ->
                                        LogUtils.e("avatarBitmapFlow: catch error: " + e.message)
                                    }
                                    .collect { bitmap ->
                                        binding.imageUserHead.setImageBitmap(bitmap)
                                    }
                        } else {
                            binding.tvUserName.text = "示例资讯"
                            binding.imageUserHead.visibility = View.GONE
                        }

                        // The QR code links to shareUrl at 60dp, as in the knowledge poster.
                        flow<Bitmap?> {
                            emit(QRCodeEncoder.syncEncodeQRCode(shareInfoBean?.shareUrl, (60 * resources.displayMetrics.density).toInt()))
                        }
                                .flowOn(Dispatchers.IO)
                                .catch { e ->
                                    LogUtils.e("qrBitmapFlow: catch error: " + e.message)
                                }
                                .collect { bitmap ->
                                    binding.shareQr.setImageBitmap(bitmap)
                                }

                        // 截取海报内容区域
                        flow<Bitmap> {
                            // Captured last, after all text and images above are in place.
                            val content = binding.svScreenshot.getChildAt(0)
                            val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
                            content.draw(Canvas(bitmap))
                            emit(bitmap)
                        }
                                .flowOn(Dispatchers.IO)
                                .collect { bitmap ->
                                    shareInfoBean?.imageBitmap = bitmap
                                    imageShareCover.setImageBitmap(bitmap)
                                    hideLoading()
                                }
                    }
                }
            } else {
                // The thumbnail is requested at 112 by 100 pixels and stored in imageBitmap.
                // shareToWechat then uses it as imageData and shareToSina writes it to a file.
                // This launch is not awaited, so a share tapped before it finishes finds
                // imageBitmap null. WeChat then loads the image itself, while Weibo sends no
                // image.
                lifecycleScope.launch {
                    flow<Bitmap> {
                        emit(Glide.with(context).load(shareInfoBean?.shareImage).asBitmap().into(112, 100).get())
                    }
                        .flowOn(Dispatchers.IO)
                        .catch { e -> LogUtils.e("photoBitmapFlow: catch error: " + e.message) }
                        .collect { value ->
                            shareInfoBean?.imageBitmap = value
                        }

                }
            }


        }
        // All action rows route to onClick, which dispatches on the view id.
        tvShareFontSize.setOnClickListener(this)
        tvShareLaterRead?.setOnClickListener(this)
        tvShareReport.setOnClickListener(this)
        tvShareCollect.setOnClickListener(this)
        tvSaveAlbum.setOnClickListener(this)
        tvPoster.setOnClickListener(this)
        tvShareWechat.setOnClickListener(this)
        tvShareWechatMoments.setOnClickListener(this)
        tvShareWechatFavorite.setOnClickListener(this)
        tvShareSina.setOnClickListener(this)
        tvShareQQ.setOnClickListener(this)
        tvCopyLink.setOnClickListener(this)
    }


    /**
     * Most share branches report the action to the listener before the install check. The event is
     * therefore sent even when the app is missing and nothing is shared.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // The event is reported and the sheet is closed before the listener is asked to build
            // the poster.
            R.id.tv_share_poster -> {
                newsActionListener?.onShareDialogShareAction(ShareDialogEvent.CREATE_POSTER)
                dismiss()
                newsActionListener?.onPosterAction()
            }
            R.id.tv_share_wechat -> {
                newsActionListener?.onShareDialogShareAction(ShareDialogEvent.WECHAT_FRIEND)
                // A missing WeChat client shows a toast and returns with the sheet still open;
                // shareToWechat repeats the same check.
                if (!SDKUtils.isWeChatInstall()) {
                    ToastUtil.show("未安装微信客户端，请先安装")
                    return
                }
                // Wechat.Name selects a chat with a friend; the two branches below use the same
                // method with the Moments and Favorites platform names.
                shareToWechat(Wechat.Name)
            }
            R.id.tv_share_wechat_moments -> {
                newsActionListener?.onShareDialogShareAction(ShareDialogEvent.WECHAT_MOMENT)
                if (!SDKUtils.isWeChatInstall()) {
                    ToastUtil.show("未安装微信客户端，请先安装")
                    return
                }
                shareToWechat(WechatMoments.Name)
            }
            // Weibo follows the same report, check and share order, through shareToSina.
            R.id.tv_share_sina -> {
                newsActionListener?.onShareDialogShareAction(ShareDialogEvent.SINA)
                if (!SDKUtils.isSinaInstall()) {
                    ToastUtil.show("未安装微博客户端，请先安装")
                    return
                }
                shareToSina(SinaWeibo.Name)
            }
            // QQ follows the same report, check and share order, through shareToQQ.
            R.id.tv_share_qq -> {
                newsActionListener?.onShareDialogShareAction(ShareDialogEvent.QQ)
                if (!SDKUtils.isQQInstall()) {
                    ToastUtil.show("未安装QQ客户端，请先安装")
                    return
                }
                shareToQQ(QQ.Name)
            }
            R.id.tv_share_wechat_collection -> {
                newsActionListener?.onShareDialogShareAction(ShareDialogEvent.WECHAT_COLLECTION)
                if (!SDKUtils.isWeChatInstall()) {
                    ToastUtil.show("未安装微信客户端，请先安装")
                    return
                }
                shareToWechat(WechatFavorite.Name)
            }
            // With no bean or no URL nothing is copied, but the sheet still closes.
            R.id.tv_share_copy_link -> {
                newsActionListener?.onShareDialogShareAction(ShareDialogEvent.COPY_LINK)
                shareInfoBean?.let {
                    it.shareUrl?.let { it1 -> BrowserLauncher.copyLink(it1, context) }
                }
                dismiss()
            }
            // The sheet closes before the listener changes the font size.
            R.id.tv_share_font_size -> {
                dismiss()
                newsActionListener?.onFontSizeAction()
            }
            // The report screen receives the news id as text and a fixed object type of 1. With a
            // null bean, Kotlin's toString on the null id passes the text "null".
            R.id.tv_share_report -> {
                dismiss()
                RouteNavigator.getInstance()
                        .build("/user_center/report")
                        .withString("objId", shareInfoBean?.newsId.toString())
                        .withInt("objType", 1)
                        .navigation()

                newsActionListener?.onReportAction()
            }
            // Read later has its own permission flow in readLaterAction.
            R.id.tv_share_later_read -> {
                readLaterAction()
            }
            // Saves the rendered poster when one exists in imageBitmap; otherwise it downloads the
            // original shareImage.
            R.id.tv_share_save_album -> {
                newsActionListener?.onShareDialogShareAction(ShareDialogEvent.SAVE_POSTER)
                if (null == shareInfoBean?.imageBitmap) {
                    shareInfoBean?.let {
                        // Uses the bean captured by let, so a later setShareInfo does not change
                        // what is saved.
                        lifecycleScope.launch(Dispatchers.IO) {
                            // Runs on Dispatchers.IO because Glide's downloadOnly().get() blocks until
                            // the file is ready.
                            try {
                                // downloadOnly gives a cached file of the image, and get() blocks
                                // until the file is ready.
                                val file: File = Glide.with(context).load(it.shareImage).downloadOnly(150, 150).get()
                                MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, file.name, null)
                                // dismiss must run on the main thread, so it is posted from the IO
                                // coroutine.
                                post { dismiss() }
                                ToastUtil.show("保存到相册成功")
                            } catch (e: Exception) {
                                // Any failure in the download or insert is only logged, with no
                                // toast, and the sheet stays open.
                                LogUtils.e("saveAlbum: catch error: " + e.message)
                            }
                        }
                    }
                } else {
                    // The bitmap is first written to a PNG in app-private storage because
                    // insertImage here takes a file path.
                    shareInfoBean?.imageBitmap?.let {
                        lifecycleScope.launch(Dispatchers.IO) {
                            // getDir returns the app's private directory named "share" and creates
                            // it when needed.
                            val folder = context.getDir("share", Context.MODE_PRIVATE)
                            if (!folder.exists()) {
                                folder.mkdirs()
                            }
                            // The current time in milliseconds makes each save a new file, such as
                            // share_image<millis>.png, so earlier files are never overwritten.
                            val imageFile = File(folder, "share_image" + System.currentTimeMillis() + ".png")
                            try {
                                FileOutputStream(imageFile).use { fos ->
                                    if (it.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                                        fos.flush()
                                    }
                                }
                                // The private PNG stays in the share directory after it is
                                // inserted into the system image store.
                                MediaStore.Images.Media.insertImage(context.contentResolver, imageFile.absolutePath, imageFile.name, null)
                                post { dismiss() }
                                ToastUtil.show("保存到相册成功")
                            } catch (e: FileNotFoundException) {
                                // Only FileNotFoundException is caught here; it removes the
                                // possibly partial file. Other exceptions propagate out of the
                                // coroutine.
                                imageFile.delete()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Toggles the current item in the floating read-later list. With overlay permission, the sheet
     * closes first and the item is removed if already present. If the list is full a notice is
     * shown, and otherwise the item is added and onReadLaterFinish is called. Without permission,
     * a dialog offers to open the system setting instead.
     */
    fun readLaterAction() {
        val floatingManager = FloatingManager.getInstance(MyApp.getInstance())
        if (floatingManager.hasFloatPermission()) {
            dismiss()
            shareInfoBean?.let { shareInfoBean ->
                shareInfoBean.floatingItemBean?.let {
                    when {
                        // The added check comes before the full check, so an item can still be
                        // removed while the list is full.
                        floatingManager.isAdded(it.id) -> {
                            floatingManager.setReadLater(false, it)
                            setReadLaterState(it)
                            ToastUtil.show("已取消稍后再看")
                        }
                        // When the list is full nothing is added and the label is not changed.
                        floatingManager.isFull() -> {
                            XPopup.Builder(context)
                                    .asConfirm("提示", "当前悬浮窗已满，管理后可继续添加", "", "确定", null, null, true)
                                    .show()
                        }
                        else -> {
                            // After adding, setReadLaterState rereads the list so the label
                            // switches to its cancel form.
                            floatingManager.setReadLater(true, it)
                            setReadLaterState(it)
                            newsActionListener?.onReadLaterFinish()
                        }
                    }
                }

            }
        } else { //提示 如果没有获取悬浮窗权限 给个弹窗提示用户手动开启悬浮窗权限
            // Nothing is toggled on this path. The user must grant the permission and then tap the
            // action again.
            XPopup.Builder(context)
                    .asConfirm("开启稍后再看功能", "需要在系统设置中手动开启浮窗权限后，才可使用稍后再看功能",
                            "取消", "去设置",
                            {
                                // This requires the popup's context to be an Activity; with any
                                // other context the cast throws ClassCastException.
                                PermissionUtils.requestPermission(context as Activity, object : OnPermissionResult {
                                    override fun permissionResult(isOpen: Boolean) {
                                        // When permission is granted, the floating view is rebuilt
                                        // and shown so existing read-later items appear at once.
                                        if (isOpen) {
                                            FloatingManager.getInstance(context).refreshFloatingView()
                                            FloatingManager.getInstance(context).showFloatingView()
                                        }
                                    }
                                })
                            }, {

                    }, false)
                    .show()
        }
    }

    /**
     * Syncs the label with the floating manager. syncItems runs first so isAdded reflects the
     * current list. Without overlay permission the floating view is refreshed as well, and a null
     * item changes nothing.
     */
    private fun setReadLaterState(itemBean: FloatingItemBean?) {
        itemBean?.let {
            val floatingManager = FloatingManager.getInstance(MyApp.getInstance())
            floatingManager.syncItems()
            if (!PermissionUtils.checkPermission(context)) {
                floatingManager.refreshFloatingView()
            }
            if (floatingManager.isAdded(itemBean.id)) {
                tvShareLaterRead?.let {
                    it.text = "取消稍后再看"
                    it.isSelected = true
                }
            } else {
                tvShareLaterRead?.let {
                    it.text = "稍后再看"
                    it.isSelected = false
                }
            }
        }
    }

    /**
     * For link shares (shareType 0), the title is cut to 30 characters and the content to 40, and
     * the cut values are written back into the bean. A 45-character title becomes its first 30
     * characters, and any later share from the same bean sees the shortened text.
     */
    private fun shareToQQ(platform: String) {
        if (!SDKUtils.isQQInstall()) {
            ToastUtil.show("未安装QQ客户端，请先安装")
            return
        }
        shareInfoBean?.let {
            if (it.shareType == 0) {
                val shareTitle = it.shareTitle
                if (shareTitle != null && shareTitle.length >= 30) {
                    it.shareTitle = shareTitle.substring(0, 30)
                }
                val shareContent = it.shareContent
                if (shareContent != null && shareContent.length >= 40) {
                    it.shareContent = shareContent.substring(0, 40)
                }
                val shareParams = ShareParams()
                shareParams.title = it.shareTitle
                shareParams.text = it.shareContent
                shareParams.url = it.shareUrl
                shareParams.imageUrl = it.shareImage
                // Link shares pass shareType 3 to the SDK, while the Weibo and WeChat image shares
                // below pass 2.
                shareParams.shareType = 3
                JShareInterface.share(platform, shareParams, actionListener)
                this.dismiss()
            } else if (it.shareType == 1) {
                // The poster is written to a file and handed to QQShareImage only when the context
                // is an Activity. The sheet closes whether or not a bitmap existed.
                it.imageBitmap?.let { bitmap ->
                    val file = BitmapUtils.bitmapToFile(bitmap, context)
                    if (context is Activity){
                        QQShareImage.shareImage(file.absolutePath, context as Activity)
                    }
                }
                this.dismiss()
            }
        }
    }

    /**
     * A link share sends text and URL, plus imageBitmap saved to a file when it has loaded. An
     * image share happens only when imageBitmap is set; otherwise nothing is sent and the sheet
     * stays open. Any other shareType does nothing.
     */
    private fun shareToSina(platform: String) {
        if (!SDKUtils.isSinaInstall()) {
            ToastUtil.show("未安装微博客户端，请先安装")
            return
        }
        shareInfoBean?.let {
            when (it.shareType) {
                0 -> {
                    val shareParams = ShareParams()
                    shareParams.text = it.shareContent
                    shareParams.url = it.shareUrl
                    it.imageBitmap?.let { bitmap ->
                        shareParams.imagePath = BitmapUtils.bitmapToFile(bitmap, context).absolutePath
                    }
                    shareParams.shareType = 3
                    JShareInterface.share(platform, shareParams, actionListener)
                    dismiss()
                }
                else -> {
                    // Inside else, only shareType 1 is handled.
                    if (it.shareType == 1) {
                        it.imageBitmap?.let { bitmap ->
                            val shareParams = ShareParams()
                            shareParams.text = it.shareContent
                            shareParams.imagePath = BitmapUtils.bitmapToFile(bitmap, context).absolutePath
                            shareParams.shareType = 2
                            JShareInterface.share(platform, shareParams, actionListener)
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shares to any of the three WeChat platforms named by the caller. A link share runs on
     * Dispatchers.IO because it may load the thumbnail there when the preload has not finished. An
     * image share sends imageBitmap directly and closes the sheet even when that bitmap is null.
     */
    private fun shareToWechat(platform: String) {
        if (!SDKUtils.isWeChatInstall()) {
            ToastUtil.show("未安装微信客户端，请先安装")
            return
        }
        shareInfoBean?.let {
            when (it.shareType) {
                0 -> {
                    lifecycleScope.launch(Dispatchers.IO) {
                        val shareParams = ShareParams()
                        shareParams.title = it.shareTitle
                        shareParams.text = it.shareContent
                        shareParams.url = it.shareUrl
                        shareParams.shareType = 3
                        try {
                            // Uses the preloaded thumbnail when present, otherwise loads one at
                            // the same 112 by 100 size. A load failure is logged and the share is
                            // still sent without an image.
                            shareParams.imageData = it.imageBitmap
                                    ?: Glide.with(context).load(it.shareImage).asBitmap().into(112, 100).get()
                        } catch (e: Exception) {
                            LogUtils.e("photoBitmapFlow: catch error: " + e.message)
                        }
                        JShareInterface.share(platform, shareParams, actionListener)
                        // Posted because this coroutine runs off the main thread.
                        post { dismiss() }
                    }
                }
                else -> {
                    if (it.shareType == 1) {
                        it.imageBitmap?.let { bitmap ->
                            val shareParams = ShareParams()
                            shareParams.shareType = 2
                            shareParams.imageData = bitmap
                            JShareInterface.share(platform, shareParams, actionListener)
                        }
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * cares about.
     */
    interface NewsActionListener {
        fun onShareDialogShareAction(action: ShareDialogEvent) {}
        fun onFontSizeAction() {}
        fun onReportAction() {}
        fun onPosterAction() {}
        fun onReadLaterFinish() {}
    }

    /**
     * Returns this so the setters can be chained before the popup is shown.
     */
    fun setActionListener(newsActionListener: NewsActionListener): SharePopView {
        this.newsActionListener = newsActionListener
        return this
    }

    /**
     * Must be called before the popup content is initialized, since initPopupContent reads the
     * bean once to set up rows and bitmaps.
     */
    fun setShareInfo(shareInfoBean: ShareInfoBean): SharePopView {
        this.shareInfoBean = shareInfoBean
        return this
    }

    /**
     * Each call builds a new loading popup and replaces the stored reference. It is set to close
     * on outside touch or back press, so the user can dismiss it before the capture finishes.
     */
    private fun showLoading() {
        loadingPopupView = XPopup.Builder(context).isLightStatusBar(true).dismissOnTouchOutside(true).hasShadowBg(false).dismissOnBackPressed(true).asLoading()
        loadingPopupView?.show()
    }

    /**
     * Closes the stored spinner and clears it, so a second call does nothing.
     */
    fun hideLoading() {
        if (loadingPopupView != null) {
            loadingPopupView?.dismiss()
            loadingPopupView = null
        }
    }
}
