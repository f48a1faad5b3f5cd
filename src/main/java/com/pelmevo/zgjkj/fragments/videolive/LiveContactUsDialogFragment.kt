/*
 * Shows a centered dialog with a QR code image from a URL and lets the user save that image to
 * external storage. A caller creates it with newInstance and then calls showQrCode, which stores
 * the URL before showing the dialog. onViewCreated reads that URL both to load the image and in
 * the save handler, so the field must be set before the view is built. Saving asks for storage
 * permission, fetches the image bytes through Glide, and hands them to saveImage, which writes the
 * file and asks the media scanner to index it.
 */
package com.pelmevo.zgjkj.fragments.videolive

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.signature.StringSignature
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.utils.PermissionHelper
import com.pelmevo.zgjkj.utils.ImageFileUtils
import com.pelmevo.zgjkj.utils.ToastUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class LiveContactUsDialogFragment : DialogFragment() {

    private lateinit var qrCodeView: ImageView
    private lateinit var saveButton: Button
    private lateinit var closeButton: ImageView

    /**
     * Set only by showQrCode; a null or blank value leaves the placeholder-free image empty and
     * makes save show an error toast.
     */
    private var qrCodeUrl: String? = null


    companion object {

        @JvmStatic
        fun newInstance() = LiveContactUsDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_live_contact_us_dialog, container, false)
        // The dialog is already created when onCreateView runs for a shown DialogFragment; touches
        // outside the window do not close it, so the close button is the on-screen way out.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            // Width is 86% of the screen, truncated: a 1080 px wide screen gives 928.8, stored as
            // 928.
            lp.width = (resources.displayMetrics.widthPixels * 0.86).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        qrCodeView = view.findViewById(R.id.qr_code)
        saveButton = view.findViewById(R.id.contact_save_image)
        closeButton = view.findViewById(R.id.contact_close)
        // The save flow runs only with a non-blank URL and only inside the permission callback's
        // granted branch.
        saveButton.setOnClickListener {
            if (qrCodeUrl.isNullOrBlank()) {
                ToastUtils.showToast("图片保存错误，请重试")
                return@setOnClickListener
            }
            PermissionHelper(this, object : PermissionHelper.PermissionCallback() {
                override fun granted() {
                    // Glide decodes the URL as a bitmap and re-encodes it to a byte array. The
                    // signature from ImageFileUtils.getCurrentTime() changes Glide's cache key
                    // whenever that value changes, so a new value forces a fresh load instead of a
                    // cached copy.
                    Glide.with(this@LiveContactUsDialogFragment)
                            .load(qrCodeUrl)
                            .asBitmap()
                            .toBytes()
                            .signature(StringSignature(ImageFileUtils.getCurrentTime()))
                            .into(object : com.bumptech.glide.request.target.SimpleTarget<ByteArray>() {
                                // Any exception thrown while naming or saving is swallowed here,
                                // so a failure outside saveImage's IOException handling shows
                                // nothing to the user.
                                override fun onResourceReady(resource: ByteArray?, glideAnimation: GlideAnimation<in ByteArray>?) {
                                    try {
                                        // The name is "zgjkj_1" plus the current time in
                                        // milliseconds, so each save gets its own file.
                                        val name = "zgjkj_1${System.currentTimeMillis()}.jpg"
                                        saveImage(name, resource)
                                    } catch (ignored: Exception) {
                                    }
                                }
                            })
                }
            }).requestPermission(PermissionHelper.PermissionRequest.storagePermission())
        }

        closeButton.setOnClickListener {
            dismiss()
        }
        // Loading happens only for a non-blank URL; ic_app is shown while loading and if loading
        // fails.
        qrCodeUrl?.takeIf { !it.isBlank() }?.let {
            Glide.with(this)
                    .load(it)
                    .placeholder(R.drawable.ic_app)
                    .error(R.drawable.ic_app)
                    .into(qrCodeView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The tag "liveVideoContactUs" is the name the fragment is added under in the given manager.
     */
    fun showQrCode(url:String?,manager: FragmentManager){
        this.qrCodeUrl = url
        show(manager,"liveVideoContactUs")
    }

    /**
     * With external storage mounted, the bytes go to <external
     * root>/zgjkj_android/all/file/image/<imgName>, for example
     * "/storage/emulated/0/zgjkj_android/all/file/image/zgjkj_1<millis>.jpg", and the directory is
     * created when absent. An IOException shows an error toast, and the stream is closed in
     * finally either way. When storage is not mounted, only a toast is shown and nothing is
     * written.
     */
    fun saveImage(imgName: String, data: ByteArray?) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            var fos: FileOutputStream? = null
            try {
                val sdcard = Environment.getExternalStorageDirectory()
                val path = ("" + sdcard.canonicalPath + "/zgjkj_android/all"
                        + "/file/image")
                val file = File(path)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val path_jpg = "$path/$imgName"
                fos = FileOutputStream(path_jpg)
                fos.write(data)
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val uri = Uri.fromFile(File(path_jpg))
                intent.data = uri
                activity?.sendBroadcast(intent) //这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了！，记得要传你更新的file哦
                // The success toast shows the full saved path so the user can find the file.
                Toast.makeText(activity, "图片已保存到$path_jpg", Toast.LENGTH_SHORT).show()
            } catch (e: IOException) {
                e.printStackTrace()
                ToastUtils.showToast("图片保存错误，请重试")
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            Toast.makeText(activity, "请检查SD卡是否可用", Toast.LENGTH_SHORT).show()
        }
    }
}
