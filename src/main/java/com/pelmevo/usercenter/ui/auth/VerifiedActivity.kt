/*
 * Runs an identity-verification screen. Tapping the card image checks camera and storage
 * permissions, then the OCR camera writes a photo of the card front to a new cache file, and the
 * OCR SDK reads it. A good reading fills the name, gender and birthday views and enables the
 * submit button. Submitting Base64-encodes the image on an IO thread and posts it, with the
 * recognized fields as JSON, through the view model. On a success reply the stored user is marked
 * verified, a MemberStatusChangedEvent is posted and the success widget replaces the form. The
 * steps share pendingImagePath, imagePath and cardResult.
 */
package com.pelmevo.usercenter.ui.auth

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.AccessToken
import com.baidu.ocr.sdk.model.IDCardParams
import com.baidu.ocr.sdk.model.IDCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.baidu.ocr.ui.camera.CameraNativeHelper
import com.common.cmnpop.XPopup
import com.common.frame.utils.DateUtil
import com.common.frame.utils.GsonUtils
import com.common.frame.utils.LogUtils
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityVerifiedBinding
import com.pelmevo.usercenter.service.UserSyncService
import codec.Base64Util
import io.reactivex.rxjava3.schedulers.Schedulers
import action.ActionHelper
import io.reactivex.rxjava3.core.Flowable
import java.io.File
import java.io.FileInputStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import user.UserManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.reactivestreams.Publisher
import pub.devrel.easypermissions.EasyPermissions
import event.MemberStatusChangedEvent
import player.CacheDirProvider

/**
 * Other modules open this screen through ARouter by this route path, not by class name.
 */
@Route(path = "/user_center/ui/verify", name = "实名认证")
class VerifiedActivity :
    CommonActivity<ActivityVerifiedBinding, VerifyViewModel>(),
    EasyPermissions.PermissionCallbacks {
    /**
     * Path of the image whose recognition last passed the checks, and the file that submit
     * encodes; it is deleted when a newer recognized capture replaces it, and on destroy.
     */
    private var imagePath: String? = null
    /**
     * Set before every camera launch, so after a capture that fails recognition it differs from
     * imagePath.
     */
    private var pendingImagePath: String? = null
    /**
     * Both launchers are assigned in initEventAndData; launching one before that throws because of
     * lateinit.
     */
    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionSettingsLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays null until a recognition passes the checks in recognizeIDCard; while it is null the
     * submit click does nothing.
     */
    private var cardResult: IDCardResult? = null
    /**
     * Default list for devices below Android 13; initEventAndData swaps in READ_MEDIA_IMAGES on
     * Android 13 and later, which is why this is a var.
     */
    private var permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override fun initEventAndData() {
        binding.tvVerifyAction.setOnClickListener(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }

        // 注册相机启动器
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    val contentType = data.getStringExtra("contentType")
                    // Only front-side captures are recognized. pendingImagePath was set in
                    // openCamera before the camera was launched, so it points at the file the
                    // camera just wrote.
                    if ("IDCardFront" == contentType) {
                        // If no capture path was stored, the result is ignored.
                        pendingImagePath?.let { path ->
                            recognizeIDCard(path)
                        }
                    }
                }
            }
        }

        // 注册权限设置启动器
        permissionSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // 从设置页面返回后重新检查权限
            if (EasyPermissions.hasPermissions(this, *permissions)) {
                // Returning from the settings page with every permission granted goes straight to
                // the camera.
                openCamera()
            } else {
                if (EasyPermissions.somePermissionDenied(this, *permissions)) {
                    // Re-enters the normal check, which asks for the permissions again with
                    // request code 1001.
                    checkCameraPermission()
                } else if (!EasyPermissions.somePermissionPermanentlyDenied(
                        this,
                        permissions.toList()
                    )
                ) {
                    // Confirm relaunches the settings page through this same launcher, so this
                    // callback runs again on return; cancel closes the screen.
                    XPopup.Builder(this@VerifiedActivity)
                        .asConfirm(
                            "开启相机/存储权限",
                            "示例应用需要使用相机/存储权限，以提供识别身份证功能",
                            "取消", "设置",
                            {
                                // 跳转到应用设置页
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.data = Uri.fromParts("package", packageName, null)
                                permissionSettingsLauncher.launch(intent)
                            },
                            { finish() },
                            false
                        )
                        .show()


                } else EasyPermissions.requestPermissions(
                    this,
                    "识别身份证功能需要相机/存储权限",
                    1001,
                    *permissions,
                )
            }
        }

        // Token setup is asynchronous. On success it starts the native camera model with the SDK
        // license, which openCamera's manual mode depends on; both success errors and failures are
        // only logged.
        OCR.getInstance(this).initAccessToken(object : OnResultListener<AccessToken> {
            override fun onResult(accessToken: AccessToken) {
                CameraNativeHelper.init(
                    this@VerifiedActivity,
                    OCR.getInstance(this@VerifiedActivity).license
                ) { errorCode, _ ->
                    LogUtils.e(errorCode.toString())
                }
            }

            override fun onError(error: OCRError) {
                LogUtils.e(error.message)
            }
        }, this)
        binding.imageScanIdCard.setOnClickListener(this)
        // Receives the reply to verifyCommit; loading is hidden first on both the success and
        // failure paths.
        viewModel.liveData.observe(this) { baseData ->
            showContent()
            if (baseData.isSuccess) {
                // Starts the user sync service with an empty Intent, so no extras are passed.
                UserSyncService.enqueue(this@VerifiedActivity, Intent())
                //修改会员状态
                val userInfo = UserManager.getUserStore().getUserInfo()
                // The status is saved before the event is posted, so receivers that read the user
                // store see the new value.
                userInfo.memIdStatus = 1
                UserManager.getUserStore().saveUserInfo(userInfo)
                //发送用户会员信息修改刷新通知
                EventBus.getDefault().post(MemberStatusChangedEvent())
                binding.widgetVerifySuccess.visibility = View.VISIBLE
                binding.clAuthInfo.visibility = View.GONE
                // Clicks inside the success widget are routed to onClick below, which handles
                // tv_ok, tv_cancel and tv_auth_professional.
                binding.widgetVerifySuccess.mOnClickListener = this@VerifiedActivity
                binding.widgetVerifySuccess.setData(baseData.bean)
            } else {
                // On failure the form and the recognized data stay in place, so the user can
                // submit again.
                ToastUtil.show(baseData.message)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verified
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun getViewModel(): VerifyViewModel {
        return setViewModel(VerifyViewModel::class.java)
    }

    /**
     * 检查并请求相机权限
     */
    private fun checkCameraPermission() {
        // Three outcomes: all granted opens the camera, any denied requests again, otherwise a
        // dialog offers the settings page unless something is permanently denied.
        if (!EasyPermissions.hasPermissions(this, *permissions)) {
            if (EasyPermissions.somePermissionDenied(this, *permissions)) {
                EasyPermissions.requestPermissions(this, "识别身份证功能需要相机/存储权限", 1001, *permissions)
            } else if (!EasyPermissions.somePermissionPermanentlyDenied(
                    this,
                    permissions.toList()
                )
            ) {
                XPopup.Builder(this@VerifiedActivity)
                    .asConfirm(
                        "开启相机/存储权限",
                        "示例应用需要使用相机/存储权限，以提供识别身份证功能",
                        "取消", "设置",
                        {
                            // 跳转到应用设置页
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.fromParts("package", packageName, null)
                            permissionSettingsLauncher.launch(intent)
                        },
                        { finish() },
                        false
                    )
                    .show()

            } else EasyPermissions.requestPermissions(
                this,
                "识别身份证功能需要相机/存储权限",
                1001,
                *permissions,
            )
        } else {
            openCamera()
        }
    }


    /**
     * Called by EasyPermissions through onRequestPermissionsResult when any requested permission
     * is refused; cancelling the dialog closes the screen.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        XPopup.Builder(this@VerifiedActivity)
            .asConfirm(
                "开启相机权限",
                "示例应用需要使用相机/存储权限，以提供识别身份证功能",
                "取消", "设置",
                {
                    // 跳转到应用设置页
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", packageName, null)
                    permissionSettingsLauncher.launch(intent)
                },
                { finish() },
                false
            )
            .show()
    }


    /**
     * Opens the camera only when every permission came back granted. For example, 1 of 2 granted
     * does not open it, and the refused one triggers onPermissionsDenied instead.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Some permissions have been granted
        if (perms.size == permissions.size) openCamera()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result here is what makes EasyPermissions call onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 打开相机进行身份证识别
     */
    private fun openCamera() {
        val intent = Intent(this@VerifiedActivity, CameraActivity::class.java)
        // Each capture gets a new file in the cache dir. Its path is kept so the result callback
        // can find the image; the submit step uses it only after recognition succeeds.
        pendingImagePath = CacheDirProvider.createImageFile(this@VerifiedActivity).absolutePath
        // CameraActivity writes the captured photo to this path, which is the same value the
        // result callback later passes to recognizeIDCard.
        intent.putExtra("outputFilePath",
            pendingImagePath)
        intent.putExtra("nativeEnable",
            true)
        // 设置nativeEnableManual后CameraActivity中不再自动初始化和释放模型
        // 需手动使用CameraNativeHelper初始化和释放模型
        intent.putExtra("nativeEnableManual",
            true)
        // The result callback only starts recognition when the returned contentType extra equals
        // this value.
        intent.putExtra("contentType",
            "IDCardFront")
        cameraLauncher.launch(intent)
    }

    /**
     * 识别身份证
     */
    private fun recognizeIDCard(filePath: String) {
        // Both listener branches call showContent, so the loading dialog closes whatever the
        // outcome.
        showLoadingDialog()
        val param = IDCardParams()
        param.imageFile = File(filePath)
        // 设置身份证正反面
        param.idCardSide = "front"
        // 设置方向检测
        param.detectDirection = true
        // 设置图像压缩质量
        param.imageQuality = 20
        // The result arrives through the listener; the click that started it has already returned.
        OCR.getInstance(this@VerifiedActivity)
            .recognizeIDCard(param, object : OnResultListener<IDCardResult?> {
                override fun onResult(result: IDCardResult?) {
                    showContent()
                    // A null result only hides the loading view, with no message.
                    if (result != null) {
                        // A reading is accepted only if it is the front side, has exactly 6 word
                        // results, and has non-empty name, birthday and ID number. A capture with
                        // 5 word results is rejected even when the name was read.
                        if ("front" == result.idCardSide
                            && result.wordsResultNumber == 6
                            && !TextUtils.isEmpty(result.name.toString())
                            && !TextUtils.isEmpty(result.birthday.toString())
                            && !TextUtils.isEmpty(result.idNumber.toString())
                        ) {
                            showIdCardInfo(result, filePath)
                        } else ToastUtil.show("身份证被遮挡,验证失败")
                    }
                }

                override fun onError(error: OCRError) {
                    showContent()
                    ToastUtil.show("身份证识别失败，请重试～")
                }
            })
    }

    /**
     * 显示身份证信息
     */
    private fun showIdCardInfo(idCardResult: IDCardResult, filePath: String) {
        cardResult = idCardResult
        // Each capture uses a new file, so a second good reading from file B deletes the earlier
        // file A. The equality check keeps a repeat of the same path from deleting the image that
        // is about to be shown.
        if (imagePath != filePath) imagePath?.let { CacheDirProvider.deleteFile(it) }
        imagePath = filePath
        binding.llUserInfo.visibility = View.VISIBLE
        binding.tvVerifyLimit.visibility = View.VISIBLE
        // Builds a file-scheme URI from the raw path for the image view.
        val uri = Uri.Builder().scheme("file").path(filePath)
            .build()
        binding.imageScanIdCard.setImageURI(uri,
            this@VerifiedActivity)
        binding.tvUserName.text = "姓名    " + idCardResult.name
        binding.tvUserGender.text = "性别    " + idCardResult.gender
        val birthday = idCardResult.birthday.toString()
        // The recognized birthday is expected as yyyyMMdd, for example 19900101, and is
        // reformatted into DateUtil.FORMAT_YMD_CN for display.
        val mBirthday = DateUtil.strToStr(birthday, "yyyyMMdd", DateUtil.FORMAT_YMD_CN)
        binding.tvUserBirthday.text = "生日    $mBirthday"
        // Submit becomes usable only after a reading passes the checks.
        binding.tvVerifyAction.isEnabled = true
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.image_scan_id_card -> {
                // 检查相机权限后再打开相机
                checkCameraPermission()
            }

            R.id.tv_verify_action -> {
                // Copied into a local so the null check holds inside the asynchronous callback.
                val idCardResult = cardResult
                if (idCardResult != null) {
                    showLoadingDialog()
                    // imagePath and cardResult are set together in showIdCardInfo, so this path is
                    // present whenever cardResult is.
                    imagePath?.let { path ->
                        Flowable.just(path).flatMap(ImageToBase64).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ imageBase64 ->
                                submitVerifyInfo(idCardResult, imageBase64)
                            }, {
                                // Reached when reading or encoding the file throws inside
                                // ImageToBase64; loading is hidden and the form stays.
                                showContent()
                                ToastUtil.show("图片读取失败，请重试～")
                            })
                    }
                }
            }

            // tv_ok and tv_cancel come from the success widget and both just close the screen.
            R.id.tv_ok -> finish()
            R.id.tv_cancel -> finish()

            R.id.tv_auth_professional -> {
                // Opens the professional authentication flow and closes this screen.
                ActionHelper.toProfessionalAuth()
                finish()
            }

            else -> {}
        }
    }

    /**
     * The request body has the form {"image": base64, "IDCardInfo": {...}, "type": 0}. Direction
     * and wordsResultNumber stay numeric, and the other word fields are sent as their toString
     * text.
     */
    private fun submitVerifyInfo(idCardResult: IDCardResult, imageBase64: String) {
        val parm = hashMapOf<String, Any>()
        parm["image"] = imageBase64
        val mutableMapOf = hashMapOf<String, Any>(
            "direction" to idCardResult.direction,
            "wordsResultNumber" to idCardResult.wordsResultNumber,
            "address" to idCardResult.address.toString(),
            "idNumber" to idCardResult.idNumber.toString(),
            "birthday" to idCardResult.birthday.toString(),
            "name" to idCardResult.name.toString(),
            "gender" to idCardResult.gender.toString(),
            "ethnic" to idCardResult.ethnic.toString()
        )
        parm["IDCardInfo"] = mutableMapOf
        parm["type"] = 0
        val toJson = GsonUtils.toJson(parm)
        // Wraps the JSON as an OkHttp request body with a UTF-8 JSON media type.
        val requestBody = toJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The reply comes back through the liveData observer set up in initEventAndData.
        viewModel.verifyCommit(requestBody)
    }

    override fun onDestroy() {
        // Removes the captured images. The native model is released here because manual mode
        // turns off CameraActivity's own release.
        imagePath?.let { CacheDirProvider.deleteFile(it) }
        // The takeIf keeps the same file from being deleted twice when the latest capture is also
        // the recognized one.
        pendingImagePath?.takeIf { it != imagePath }?.let { CacheDirProvider.deleteFile(it) }

        // 释放内存资源
        CameraNativeHelper.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // If verification already succeeded, the status event is posted again when leaving with
        // Back.
        if (binding.widgetVerifySuccess.visibility == View.VISIBLE) {
            EventBus.getDefault().post(MemberStatusChangedEvent())
        }
        super.onBackPressed()
    }

    /**
     * Used as the flatMap function in onClick, so because of subscribeOn it runs on the IO
     * scheduler. A missing or unreadable file throws here, and the exception reaches the
     * subscriber's error branch.
     */
    private object ImageToBase64 : (String) -> Publisher<out String> {
        override fun invoke(filePath: String): Publisher<out String> {
            val file = File(filePath)
            val inStream = FileInputStream(file)
            // The buffer is sized from the file length at the time of reading, and the whole file
            // is read into it in one call before encoding.
            val buffer = ByteArray(file.length().toInt())
            inStream.read(buffer)
            inStream.close()
            //返回Base64编码过的字节数组字符串
            return Flowable.just(Base64Util.encodeBytes(buffer, true))
        }
    }
}
