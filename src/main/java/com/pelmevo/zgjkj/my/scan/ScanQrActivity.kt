/*
 * Runs a camera QR scanner that can also decode a QR code from a photo picked in the album, and
 * hands any non-empty result to ActionHelper before closing the page. The preview only runs while
 * the camera permission is held: checkCameraPermission runs once at init, onStart restarts the
 * preview, and onStop and onDestroy stop it. Without the permission the page either asks again
 * through EasyPermissions or shows a confirm dialog whose settings button opens this app's system
 * settings through pmLaunch. Coming back from settings repeats the same check, and cancelling the
 * dialog finishes the page.
 */
package com.pelmevo.zgjkj.my.scan

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import album.PhotoOptions

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ToastUtil
import com.common.photo.EasyPhotos
import com.common.photo.callback.SelectCallback
import com.common.photo.models.album.entity.Photo
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.databinding.ActivityScanQrBinding
import com.pelmevo.zgjkj.my.settings.SettingsViewModel
import com.lst.qrcode.QRCodeView
import com.lst.qrcode.zxing.QRCodeDecoder

import action.ActionHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pub.devrel.easypermissions.EasyPermissions

/**
 * describe：自定义扫一扫页面
 *
 */
@Route(name = "扫一扫", path = "/app/user_scan")
class ScanQrActivity : CommonExActivity<ActivityScanQrBinding, SettingsViewModel>(), QRCodeView.Delegate,
    EasyPermissions.PermissionCallbacks {

    // 启动App Settings界面
    private lateinit var pmLaunch: ActivityResultLauncher<Intent>
    /**
     * The one permission this page needs; the same value goes to every hasPermissions, denial
     * check and requestPermissions call.
     */
    private val cameraPermission = Manifest.permission.CAMERA

    override fun getLoadSirView(): View? {
        return null
    }

    /**
     * pmLaunch is registered first because registerForActivityResult must run before the activity
     * is started, and the dialog shown from checkCameraPermission below may launch it.
     */
    override fun initEventAndData() {
        // 启动App Settings界面
        pmLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs on return from the settings screen whatever the result code is; the permission
            // is re-read instead of trusting the result.
            if (EasyPermissions.hasPermissions(this, cameraPermission)) {
                binding.zxingView.startCamera()
                binding.zxingView.startSpotAndShowRect()
            } else {
                // A denial that can still be asked about leads straight to the system request
                // again.
                if (EasyPermissions.somePermissionDenied(this, cameraPermission)) {
                    EasyPermissions.requestPermissions(this, "扫一扫功能需要相机权限", WECHAT_NONE_CODE, cameraPermission)
                } else {
                    if (!EasyPermissions.permissionPermanentlyDenied(this, cameraPermission)) {
                        XPopup.Builder(this)
                            .asConfirm("开启相机权限", "健康界需要使用相机权限，以提供扫一扫功能", "取消", "设置",
                                {
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri = Uri.fromParts("package", packageName, null)
                                    intent.data = uri
                                    pmLaunch.launch(intent)
                                }, { finish() }, false)
                            .show()
                    } else {
                        EasyPermissions.requestPermissions(this, "扫一扫功能需要相机权限", WECHAT_NONE_CODE, cameraPermission)
                    }
                }
            }
        }
        // The launcher already exists here, so the dialog's settings button can use it.
        checkCameraPermission()
        binding.tvSelectPhoto.setOnClickListener(this)
        binding.imageCloseScan.setOnClickListener(this)
        // This delegate receives the scan success, brightness change and camera error callbacks
        // below.
        binding.zxingView.setDelegate(this@ScanQrActivity)
    }

    /**
     * 扫描二维码成功
     */
    override fun onScanQRCodeSuccess(result: String?) {
        // A 200 ms vibration marks a hit; API 26 and up need VibrationEffect, older versions use
        // the plain duration overload.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    200, VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(200)
        }
        dealResult(result)
    }

    /**
     * Shared by the camera scan and the album decode. Null or empty text shows a toast and keeps
     * the page open for another try; any other text goes to ActionHelper and the page closes.
     */
    private fun dealResult(result: String?) {
        if (result.isNullOrEmpty()) {
            ToastUtil.show("未发现二维码")
        } else {
            ActionHelper.handle(result, this)
            finish()
        }
    }

    /**
     * 摄像头环境亮度发生变化
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        // Adds the dark hint once and removes it again. Example: tip "X" becomes "X\n环境过暗，请打开闪光灯"
        // when dark, and substring(0, indexOf) cuts it back to "X" when bright; any text after the
        // hint would be cut as well.
        var tipText = binding.zxingView.scanBoxView.tipText
        val ambientBrightnessTip = "\n环境过暗，请打开闪光灯"
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                tipText += ambientBrightnessTip
                binding.zxingView.scanBoxView.tipText = tipText
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip))
                binding.zxingView.scanBoxView.tipText = tipText
            }
        }
    }

    /**
     * 打开相机出错
     */
    override fun onScanQRCodeOpenCameraError() {
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tv_select_photo) {
            // The authority is the package name plus a fixed suffix and has to match a
            // FileProvider declared for this app.
            EasyPhotos.createAlbum(this, false, false, PhotoOptions.imageEngine())
                .setFileProviderAuthority(packageName + ".JSharefileprovider").start(object : SelectCallback() {
                    override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                        // Only the first selected photo is decoded; an empty list does nothing.
                        if (photos.isNotEmpty()) {
                            val p = photos[0]
                            // Decoding the image file runs on the IO dispatcher; the result
                            // returns to Main because dealResult shows toasts and finishes.
                            // lifecycleScope cancels the work if the activity is destroyed first.
                            lifecycleScope.launch(Dispatchers.IO) {
                                val result = QRCodeDecoder.syncDecodeQRCode(p.path)
                                withContext(Dispatchers.Main) {
                                    dealResult(result)
                                }
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        } else if (v.id == R.id.image_close_scan) {
            finish()
        }
    }

    /**
     * Restarts the preview each time the page becomes visible again, for example after the album
     * picker, since onStop stopped it.
     */
    override fun onStart() {
        super.onStart()
        if (EasyPermissions.hasPermissions(this, cameraPermission)) {
            binding.zxingView.startCamera()
            binding.zxingView.startSpotAndShowRect()
        }
    }

    /**
     * The preview is stopped while the page is hidden and started again in onStart.
     */
    override fun onStop() {
        binding.zxingView.stopCamera() // 关闭摄像头预览
        super.onStop()
    }

    /**
     * The camera is stopped before the scan view itself is destroyed.
     */
    override fun onDestroy() {
        binding.zxingView.stopCamera() // 关闭摄像头预览
        binding.zxingView.onDestroy() // 销毁二维码扫描控件
        super.onDestroy()
    }

    companion object {
        /**
         * Request code for every camera permission request on this page.
         */
        private const val WECHAT_NONE_CODE = 1001
    }

    /**
     * 检查相机权限
     */
    private fun checkCameraPermission() {
        // 是否拥有权限
        if (EasyPermissions.hasPermissions(this, cameraPermission)) {
            // Same start order as in onStart and the settings callback: open the camera, then
            // begin spotting with the scan box shown.
            binding.zxingView.startCamera()
            binding.zxingView.startSpotAndShowRect()
        } else {
            // 用户拒绝，权限仍然可以请求，这里显示一些解释说明
            if (EasyPermissions.somePermissionDenied(this, cameraPermission)) {
                EasyPermissions.requestPermissions(this, "扫一扫功能需要相机权限", WECHAT_NONE_CODE, cameraPermission)
            } else if (!EasyPermissions.permissionPermanentlyDenied(this, cameraPermission)) {
                XPopup.Builder(this)
                    .asConfirm(
                        "开启相机权限",
                        "健康界需要使用相机权限，以提供扫一扫功能",
                        "取消",
                        "设置",
                        {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            pmLaunch.launch(intent)
                        },
                        { finish() }, false
                    )
                    .show()
            } else {
                EasyPermissions.requestPermissions(this, "扫一扫功能需要相机权限", WECHAT_NONE_CODE, cameraPermission)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Starts the preview for any granted request code.
        binding.zxingView.startCamera()
        binding.zxingView.startSpotAndShowRect()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Any denial shows the settings dialog; cancelling it finishes the page, so the scanner
        // never stays open without the camera.
        XPopup.Builder(this)
            .asConfirm(
                "开启相机权限",
                "健康界需要使用相机权限，以提供扫一扫功能",
                "取消",
                "设置",
                {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    pmLaunch.launch(intent)
                },
                { finish() }, false
            )
            .show()
    }
}
