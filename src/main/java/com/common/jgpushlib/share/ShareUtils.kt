/*
 * Shares a ShareInfoBean through the JShare SDK to WeChat chat, Moments or Favorites, to QQ or to
 * Weibo, or saves its image to the gallery. A caller sets the bean and an optional listener on the
 * shared `instance` and then calls share. share checks that the client is installed and picks the
 * platform method by platForm. shareType 0 sends a webpage card and 1 sends an image. Most paths
 * call ShareListener.end once the hand-off is set up or dropped, and actionListener reports
 * completed shares to ShareIntegralService.
 */
package com.common.jgpushlib.share

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.weibo.SinaWeibo
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatFavorite
import cn.jiguang.share.wechat.WechatMoments
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.common.frame.utils.LogUtils
import com.common.frame.utils.ToastUtil
import com.common.jgpushlib.share.qq.QQShareImage
import com.common.jgpushlib.util.BitmapUtils
import com.common.jgpushlib.util.SDKUtils
import com.pelmevo.common.common.MyApp
import com.pelmevo.common.common.bean.common.ShareInfoBean
import com.pelmevo.common.common.event.ChangeIntegralEvent
import com.pelmevo.common.common.service.ShareIntegralService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import java.io.File
import java.io.FileNotFoundException
import java.util.HashMap

/**
 * 分享
 */
class ShareUtils {

    /**
     * Fires when the share hand-off ends, not when the platform reports a result, so it carries no
     * success flag.
     */
    interface ShareListener {
        fun end()
    }

    /**
     * Holds the bean set by setShareInfo. While it is null, share matches no platform and does
     * nothing. Coroutines and actionListener read this field when they run, so a later
     * setShareInfo changes what they see.
     */
    private var shareInfoBean: ShareInfoBean? = null

    private var shareListener: ShareListener? = null

    /**
     * Type 0 trims the text and shares a webpage with the image URL. Type 1 saves the bitmap to a
     * file and passes it to QQShareImage, but only when context is an Activity. Any other
     * shareType does nothing and calls no end.
     */
    private fun shareToQQ(platform: String, context: Context) {
        shareInfoBean?.apply {
            when (shareType) {
                0 -> {
                    var title = shareTitle
                    var content = shareContent
                    // The trimmed values are written back into the bean. A 45-character title
                    // becomes its first 30 characters, and a 30-character title keeps the same
                    // length.
                    if (title != null && title.length >= 30) {
                        title = title.substring(0, 30)
                        shareTitle = title
                    }
                    if (content != null && content.length >= 40) {
                        content = content.substring(0, 40)
                        shareContent = content
                    }
                    val sp = ShareParams()
                    sp.title = shareTitle
                    sp.text = shareContent
                    sp.url = shareUrl
                    sp.imageUrl = shareImage
                    sp.shareType = Platform.SHARE_WEBPAGE
                    // end runs before the SDK call starts, so the listener cannot tell whether the
                    // share went through.
                    shareListener?.end()
                    JShareInterface.share(platform, sp, actionListener)
                }

                1 -> {
                    imageBitmap?.let {
                        val imagePath = BitmapUtils.bitmapToFile(it, context).absolutePath
                        if (context is Activity) {
                            QQShareImage.shareImage(imagePath, context)
                        }
                    }
                    shareListener?.end()
                }
            }
        }

    }

    /**
     * Type 0 sends text and URL as a webpage and attaches the bitmap file only when one exists.
     * Type 1 needs a bitmap and skips the SDK call without one. end runs in every branch.
     */
    private fun shareToSina(platform: String, context: Context) {
        shareInfoBean?.apply {
            when (shareType) {
                0 -> {
                    val sp = ShareParams()
                    sp.text = shareContent
                    sp.url = shareUrl
                    imageBitmap?.let {
                        sp.imagePath = BitmapUtils.bitmapToFile(it, context).absolutePath
                    }
                    sp.shareType = Platform.SHARE_WEBPAGE
                    JShareInterface.share(platform, sp, actionListener)
                    shareListener?.end()
                }
                1 -> {
                    imageBitmap?.let {
                        val sp = ShareParams()
                        sp.text = shareContent
                        sp.imagePath = BitmapUtils.bitmapToFile(it, context).absolutePath
                        sp.shareType = Platform.SHARE_IMAGE
                        JShareInterface.share(platform, sp, actionListener)
                    }
                    shareListener?.end()
                }
                else -> {
                    shareListener?.end()
                }
            }
        }

    }

    /**
     * Type 0 works on an IO coroutine. It downloads shareImage through Glide at 150x150 and
     * compresses it with Luban, using an ignoreBy(32) threshold. It then shares with the local
     * file. Any failure in that step logs, calls end on the main thread and shares nothing.
     */
    private fun shareToWechat(platform: String, context: Context) {
        shareInfoBean?.apply {
            when (shareType) {
                0 -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            val file = Glide.with(context)
                                .load(shareImage)
                                .downloadOnly(150, 150)
                                .get()
                            val luban = Luban.with(context)
                                .load(file)
                                .ignoreBy(32)
                                .get()
                            // This replaces the bean's shareImage URL with the compressed file
                            // path. Sharing the same bean again loads from that path instead of
                            // the URL.
                            shareImage = luban[0].absolutePath
                        } catch (e: Exception) {
                            LogUtils.e("${e.message}")
                            withContext(Dispatchers.Main) {
                                shareListener?.end()
                            }
                            return@launch
                        }
                        val sp = ShareParams()
                        sp.title = shareTitle
                        sp.text = shareContent
                        sp.url = shareUrl
                        sp.shareType = Platform.SHARE_WEBPAGE
                        if (!shareImage.isNullOrEmpty()) {
                            // This reads the field rather than the apply receiver. If setShareInfo
                            // ran while the image was loading, the new bean's image is used.
                            sp.imagePath = shareInfoBean?.shareImage
                        }
                        // end is sent to the main thread, while the SDK call itself stays on the
                        // IO thread.
                        withContext(Dispatchers.Main) {
                            shareListener?.end()
                        }
                        JShareInterface.share(platform, sp, actionListener)
                    }
                }
                1 -> {
                    imageBitmap?.let {
                        val sp = ShareParams()
                        sp.shareType = Platform.SHARE_IMAGE
                        sp.imageData = it
                        shareListener?.end()
                        JShareInterface.share(platform, sp, actionListener)
                    } ?: shareListener?.end()
                }
                else -> {
                    shareListener?.end()
                }
            }
        }

    }

    /**
     * This listener is shared by every platform call. It reads shareInfoBean at callback time, not
     * at share time.
     */
    private val actionListener = object : PlatActionListener {

        override fun onComplete(platform: Platform?, action: Int, hashMap: HashMap<String, Any>) {
            LogUtils.i("share onComplete")
            shareInfoBean?.apply {
                // On success, ChangeIntegralEvent is built from the platform name plus newsId,
                // shareObjType and memberCard. It is handed to ShareIntegralService inside the
                // Intent extra "integralEvent".
                ShareIntegralService.enqueue(
                    MyApp.getInstance(),
                    Intent().apply {
                        putExtra(
                            "integralEvent",
                            ChangeIntegralEvent(platform?.name, newsId, shareObjType, memberCard)
                        )
                    }
                )
            }

        }

        // Cancel and error only log and never notify the ShareListener.
        override fun onCancel(platform: Platform?, action: Int) {
            LogUtils.i("取消分享")
        }

        override fun onError(platform: Platform?, action: Int, errorCode: Int, throwable: Throwable) {
            LogUtils.e("$errorCode--${throwable.message}")
        }
    }

    /**
     * Loads the full-size image on IO and writes it as a PNG into the app's private "share"
     * directory. It then inserts that file into the MediaStore gallery. If the load fails, it
     * returns without a toast or end.
     */
    private fun saveToLocal(context: Context) {
        shareInfoBean?.let {
            GlobalScope.launch(Dispatchers.IO) {
                val bitmap = try {
                    Glide.with(context)
                        .load(it.shareImage)
                        .asBitmap()
                        .into(SIZE_ORIGINAL, SIZE_ORIGINAL)
                        .get()
                } catch (e: Exception) {
                    LogUtils.e("${e.message}")
                    return@launch
                }

                val dir = context.getDir("share", Context.MODE_PRIVATE)
                if (!dir.exists()) dir.mkdirs()
                // The millisecond timestamp gives each save its own file name, so repeated saves
                // do not overwrite one another.
                val file = File(dir, "share_image${System.currentTimeMillis()}.png")

                try {
                    // The file is flushed only when compress reports success, and the stream is
                    // closed by use in both cases.
                    file.outputStream().use { outputStream ->
                        val compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        if (compress) {
                            outputStream.flush()
                        }
                    }
                    val resolver = context.contentResolver
                    MediaStore.Images.Media.insertImage(resolver, file.absolutePath, file.name, null)
                    ToastUtil.show("保存到相册成功")
                } catch (e: FileNotFoundException) {
                    file.delete()
                }
            }
        }
    }

    /**
     * 分享方式(SDK)
     */
    @SuppressLint("CheckResult")
    fun share(context: Context) {
        // Each platform is an independent if chained on an exact match against platForm. A missing
        // client shows a toast and returns before any share starts. An unmatched platForm does
        // nothing and calls no end.
        if (shareInfoBean?.platForm == Wechat.Name) {
            if (!SDKUtils.isWeChatInstall()) {
                ToastUtil.show("未安装微信客户端，请先安装")
                return
            }
            shareInfoBean?.let {
                it.platForm?.let { it1 ->
                    shareToWechat(it1, context)
                }
            }
        }
        if (shareInfoBean?.platForm == WechatMoments.Name) {
            if (!SDKUtils.isWeChatInstall()) {
                ToastUtil.show("未安装微信客户端，请先安装")
                return
            }
            shareInfoBean?.let {
                it.platForm?.let { it1 ->
                    shareToWechat(it1, context)
                }
            }
        }
        if (shareInfoBean?.platForm == WechatFavorite.Name) {
            if (!SDKUtils.isWeChatInstall()) {
                ToastUtil.show("未安装微信客户端，请先安装")
                return
            }
            shareInfoBean?.let {
                it.platForm?.let { it1 ->
                    shareToWechat(it1, context)
                }
            }
        }
        if (shareInfoBean?.platForm == QQ.Name) {
            if (!SDKUtils.isQQInstall()) {
                ToastUtil.show("未安装QQ客户端，请先安装")
                return
            }
            shareInfoBean?.let {
                it.platForm?.let { it1 ->
                    shareToQQ(it1, context)
                }
            }
        }
        if (shareInfoBean?.platForm == SinaWeibo.Name) {
            if (!SDKUtils.isSinaInstall()) {
                ToastUtil.show("未安装微博客户端，请先安装")
                return
            }
            shareInfoBean?.let {
                it.platForm?.let { it1 ->
                    shareToSina(it1, context)
                }
            }
        }
        // "SaveToLocal" needs no installed client and goes straight to the gallery save.
        if (shareInfoBean?.platForm == "SaveToLocal") {
            saveToLocal(context)
        }
    }

    companion object {
        /**
         * Creates the single shared instance on first access, with a synchronized lazy. The
         * constructor stays public, so separate instances with their own state can still be made.
         */
        val instance: ShareUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ShareUtils() }
    }

    /**
     * Returns this for chaining, as in instance.setShareInfo(bean).setShareListener(l).share(ctx).
     * The bean stays set after sharing.
     */
    public fun setShareInfo(shareInfoBean: ShareInfoBean): ShareUtils {
        this.shareInfoBean = shareInfoBean
        return this
    }

    /**
     * The listener is never cleared. One set on the singleton keeps receiving end calls from later
     * shares until it is replaced.
     */
    public fun setShareListener(shareListener: ShareListener): ShareUtils {
        this.shareListener = shareListener
        return this
    }

}
