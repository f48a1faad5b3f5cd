/*
 * Shows and edits the signed-in user's profile. Rows are filled from UserManager at start, and
 * each row click opens an editor, a picker or a dialog. Image picks go through uCrop.
 * onActivityResult then either uploads an avatar directly or sends a background through a preview
 * screen first, and selectType records which flow started so the shared crop result can be routed.
 * Server responses arrive on viewModel.liveData and are told apart by apiType. EventBus events
 * refresh rows while the screen is open.
 */
package com.pelmevo.usercenter.ui.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.common.jgpushlib.util.BitmapUtils
import com.common.photo.EasyPhotos
import com.common.photo.callback.SelectCallback
import com.common.photo.models.album.entity.Photo
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.request_body.UpdateUserInfoBody
import com.pelmevo.common.common.bean.user.IdentityBean
import com.pelmevo.common.common.bean.user.UserInfoBean
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityProfileBinding
import com.pelmevo.usercenter.service.UserSyncService
import com.yalantis.ucrop.UCrop
import action.ActionHelper
import album.PhotoOptions
import user.UserManager
import dialog.SelectIdentityDialog
import router.RouteNavigator
import event.CertificationEvent
import event.MemberStatusChangedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user_center/ui/profile", name = "编辑资料")
class ProfileActivity : CommonExActivity<ActivityProfileBinding, ProfileViewModel>() {

    /**
     * Records which image flow is running: 0 is the avatar, 1 a default background and 2 an album
     * background. It is set before a picker launches and read when uCrop returns, because both
     * cropping flows share UCrop.REQUEST_CROP. Value 1 never reaches the crop branch.
     */
    private var selectType = 0

    /**
     * 拍照/相册选择后统一走裁剪（头像比例1:1）
     */
    private fun launchPhotoSource(activity: ProfileActivity, position: Int, text: String) {
        // The source is chosen by matching the label text, and position is never read. If the 拍照
        // entry in onClick is renamed, camera taps go to the album.
        if (text == "拍照") {
            val easyPhotos = EasyPhotos.createCamera(activity, false)
                .setFileProviderAuthority("${activity.packageName}.JSharefileprovider")
            easyPhotos.start(object : SelectCallback() {
                override fun onResult(photos: java.util.ArrayList<Photo>, isOriginal: Boolean) {
                    // Only the first photo is cropped.
                    if (photos.isNotEmpty()) {
                        val photo = photos[0]
                        // Unlike the background flow, the destination name is fixed, so every
                        // avatar crop uses the same file name.
                        val destinationUri = BitmapUtils.getCropUri(activity, "jkj_CropImage.png")
                        UCrop.of(photo.uri, destinationUri)
                            .withAspectRatio(1f, 1f)
                            .withMaxResultSize(200, 200)
                            .withOptions(UCrop.Options().apply {
                                // Hides uCrop's bottom control bar, while the album background
                                // flow shows it.
                                setHideBottomControls(true)
                                setCompressionQuality(100)
                                setToolbarColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
                            }).start(activity)
                    }
                }

                override fun onCancel() {}
            })
        } else {
            // The album branch repeats the camera branch's crop setup exactly.
            val easyPhotos = EasyPhotos.createAlbum(activity, false, false, PhotoOptions.defaults())
                .setFileProviderAuthority("${activity.packageName}.JSharefileprovider")
            easyPhotos.start(object : SelectCallback() {
                override fun onResult(photos: java.util.ArrayList<Photo>, isOriginal: Boolean) {
                    if (photos.isNotEmpty()) {
                        val photo = photos[0]
                        val destinationUri = BitmapUtils.getCropUri(activity, "jkj_CropImage.png")
                        UCrop.of(photo.uri, destinationUri)
                            .withAspectRatio(1f, 1f)
                            .withMaxResultSize(200, 200)
                            .withOptions(UCrop.Options().apply {
                                setHideBottomControls(true)
                                setCompressionQuality(100)
                                setToolbarColor(ContextCompat.getColor(activity, R.color.color_FFFFFF))
                            }).start(activity)
                    }
                }

                override fun onCancel() {}
            })
        }
    }

    override fun initEventAndData() {
        // Every response calls showContent first, whether it succeeded or not. Failures only toast
        // their message.
        viewModel.liveData.observe(this) {
            showContent()
            if (it.isSuccess) {
                when (it.apiType) {
                    0 -> {
                        // Case 0 treats bean as the uploaded avatar URL. It shows the image in the
                        // photo row at once, then saves it as the profile photo.
                        val rightView = binding.itemPhoto.getRightView()
                        if (rightView != null) {
                            if (rightView is ImageView) {
                                Glide.with(this).load(it.bean).into(rightView)
                            }
                        }
                        val updateUserInfoBody =
                            UpdateUserInfoBody(UserManager.info().userId(), photo = it.bean as String?)
                        viewModel.updateUserInfo(updateUserInfoBody)
                    }

                    // Cases 1 and 5 enqueue UserSyncService with an empty intent and read no data
                    // from the result.
                    1 -> {
                        val intent = Intent()
                        UserSyncService.enqueue(this, intent)
                    }

                    // Case 4 opens the identity picker. If bean is not an ArrayList, nothing is
                    // shown.
                    4 -> {
                        (it.bean as? ArrayList<IdentityBean>)?.let { list ->
                            SelectIdentityDialog.newInstance(list)
                                .show(supportFragmentManager, "SelectIdentityDialog")
                        }
                    }

                    5 -> {
                        val intent = Intent()
                        UserSyncService.enqueue(this, intent)
                    }

                    // Case 6 saves bean as backgroudImage. The success toast appears as soon as
                    // the request is sent, without waiting for its response.
                    6 -> {
                        val updateUserInfoBody =
                            UpdateUserInfoBody(UserManager.info().userId(), backgroudImage = it.bean as String?)
                        viewModel.updateUserInfo(updateUserInfoBody)
                        ToastUtil.show("背景图更换成功 请前往企业主页查看")
                    }
                }
            } else {
                ToastUtil.show(it.message)
            }
        }
        // The background row is shown only when memType is 2.
        binding.itemHeadBg.setVisibility(if (UserManager.info().userInfo().memType == 2) View.VISIBLE else View.GONE)
        binding.itemNickname.setRightText(UserManager.info().userInfo().nickname)
        // Initial values come from UserManager's cached info, and later changes arrive through the
        // EventBus handlers.
        val rightView = binding.itemPhoto.getRightView()
        if (rightView != null) {
            if (rightView is ImageView) {
                Glide.with(this).load(UserManager.info().userInfo().photo).into(rightView)
            }
        }
        if (UserManager.info().userInfo().summary == null || UserManager.info().userInfo().summary?.length == 0) {
            binding.itemUserDesc.setRightText("未填写")
        } else {
            binding.itemUserDesc.setRightText(UserManager.info().userInfo().summary)
        }
        // Maps membertype to a label and an enabled state. 0 and unknown values show 未认证 and stay
        // clickable. 1 or 2 (certified) and 3, 6 or 7 (under review) disable the row. 4 or 5 show
        // the retry text and stay clickable. onCertificationEvent repeats this mapping, so change
        // both together.
        binding.itemUserProfessionAuth.setRightText(
            when (UserManager.info().userInfo().membertype) {
                0 -> {
                    binding.itemUserProfessionAuth.setEnabled(true)
                    "未认证"
                }

                1, 2 -> {
                    binding.itemUserProfessionAuth.setEnabled(false)
                    "已认证"
                }

                3, 6, 7 -> {
                    binding.itemUserProfessionAuth.setEnabled(false)
                    "审核中"
                }

                4, 5 -> {
                    binding.itemUserProfessionAuth.setEnabled(true)
                    "认证未通过，重新认证"
                }

                else -> {
                    binding.itemUserProfessionAuth.setEnabled(true)
                    "未认证"
                }
            }
        )
        // Only memIdStatus 0 counts as unverified and clickable. Any other value shows 已认证 and
        // disables the row.
        binding.itemUserRealAuth.setRightText(
            when (UserManager.info().userInfo().memIdStatus) {
                0 -> {
                    binding.itemUserRealAuth.setEnabled(true)
                    "未认证"
                }

                else -> {
                    binding.itemUserRealAuth.setEnabled(false)
                    "已认证"
                }
            }
        )
        binding.itemUserIdentity.setRightText(
            if (UserManager.info().userInfo().shenfenName == null || UserManager.info().userInfo().shenfenName?.length == 0
            ) "选择身份"
            else {
                UserManager.info().userInfo().shenfenName
            }
        )
        // All rows share onClick, which dispatches by view id.
        binding.itemPhoto.setOnClickListener(this)
        binding.itemNickname.setOnClickListener(this)
        binding.itemUserDesc.setOnClickListener(this)
        binding.itemUserTabManage.setOnClickListener(this)
        binding.itemUserIdentity.setOnClickListener(this)
        binding.itemUserRealAuth.setOnClickListener(this)
        binding.itemUserProfessionAuth.setOnClickListener(this)
        binding.itemHeadBg.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are dropped, and selectType keeps its last value.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 10001 is the request code for both the default-image screen and the preview
                // screen. The type extra defaults to 1 when absent.
                10001 -> {
                    data?.let {
                        val type = data.getIntExtra("type", 1)
                        val path = data.getStringExtra("path")
                        // Type 2 is the value the album flow sends to the preview, so that path is
                        // uploaded rather than saved directly.
                        if (type == 2) {
                            showLoadingDialog()
                            path?.let { p -> viewModel.uploadHead(p, 6) }
                        } else {
                            // Any other type passes path as the second constructor argument and
                            // toasts success without waiting for the response.
                            val updateUserInfoBody =
                                UpdateUserInfoBody(UserManager.info().userId(), path)
                            viewModel.updateUserInfo(updateUserInfoBody)
                            ToastUtil.show("背景图更换成功 请前往企业主页查看")
                        }
                    }
                }

                // The avatar crop and the album background crop both return here, so selectType
                // picks the next step.
                UCrop.REQUEST_CROP -> {
                    when (selectType) {
                        // For the avatar, the crop file path is uploaded, and the observer's case
                        // 0 later shows and saves the returned URL.
                        0 -> {
                            data?.let {
                                UCrop.getOutput(data)?.let {
                                    it.path?.let { it1 ->
                                        showLoadingDialog()
                                        viewModel.uploadHead(it1, 0)
                                    }
                                }
                            }
                        }

                        // For the album background, the crop first goes to a preview screen. It
                        // reports back under 10001 with type 2.
                        2 -> {
                            data?.let {
                                UCrop.getOutput(data)?.let {
                                    it.path?.let { it1 ->
                                        RouteNavigator.instance()
                                            .build("/user_center/ui/profile_image_preview")
                                            .withString("path", it1)
                                            .withInt("type", selectType)
                                            .navigation(this@ProfileActivity, 10001)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the certification row from UserManager whenever the event arrives. The event object
     * itself is never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCertificationEvent(payResultEvent: CertificationEvent) {
        binding.itemUserProfessionAuth.setRightText(
            when (UserManager.info().userInfo().membertype) {
                0 -> {
                    binding.itemUserProfessionAuth.setEnabled(true)
                    "未认证"
                }

                1, 2 -> {
                    binding.itemUserProfessionAuth.setEnabled(false)
                    "已认证"
                }

                3, 6, 7 -> {
                    binding.itemUserProfessionAuth.setEnabled(false)
                    "审核中"
                }

                4, 5 -> {
                    binding.itemUserProfessionAuth.setEnabled(true)
                    "认证未通过，重新认证"
                }

                else -> {
                    binding.itemUserProfessionAuth.setEnabled(true)
                    "未认证"
                }
            }
        )
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        // super.onClick runs before the double-click guard, so it still sees fast repeats.
        super.onClick(v)
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.item_photo -> {
                selectType = 0
                val activity = this
                // These two labels must stay in step with the 拍照 check in launchPhotoSource.
                XPopup.Builder(this)
                    .asBottomList(null, listOf("拍照", "从手机相册选择").toTypedArray(),
                        null
                    ) { position: Int, text: String ->
                        launchPhotoSource(activity, position, text)
                    }
                    .show()
            }

            R.id.item_nickname -> {
                RouteNavigator.instance().build("/user_center/ui/edit_nickname").navigation()
            }

            R.id.item_user_desc -> {
                RouteNavigator.instance().build("/user_center/ui/edit_summary").navigation()
            }

            R.id.item_user_tab_manage -> {
                RouteNavigator.instance().build("/user_center/ui/label_manage").navigation()
            }

            R.id.item_user_identity -> {
                // Shows a loading dialog while the identity list is fetched. The observer's case 4
                // opens the picker from the returned list.
                showLoadingDialog()
                viewModel.getIdentityList()
            }

            R.id.item_user_real_auth -> {
                RouteNavigator.instance().build("/user_center/ui/verify").navigation()
            }

            R.id.item_user_profession_auth -> {
                // Profession certification opens a shared dialog instead of a route.
                ActionHelper.showAuthDialog()
            }

            R.id.item_head_bg -> {
                val headImageDialog: HeadImageDialog = HeadImageDialog.newInstance()
                headImageDialog.setListener(object : HeadImageDialog.Listener {
                    override fun onDefaultImageSelected() {
                        // selectType 1 has no crop branch, because the default-image screen
                        // answers directly under 10001.
                        selectType = 1
                        RouteNavigator.instance().build("/user_center/ui/profile_image_default")
                            .navigation(this@ProfileActivity, 10001)
                    }

                    override fun onAlbumImageSelected() {
                        // Setting selectType to 2 sends the crop result to the preview screen.
                        selectType = 2
                        val easyPhotos = EasyPhotos.createAlbum(
                            this@ProfileActivity,
                            false,
                            false,
                            PhotoOptions.defaults()
                        )
                            .setFileProviderAuthority("${this@ProfileActivity.packageName}.JSharefileprovider")
                        // AvatarCropCallback crops at 1:1 with visible bottom controls and a
                        // timestamped file name.
                        easyPhotos.start(AvatarCropCallback(this@ProfileActivity))
                    }

                })
                headImageDialog.show(supportFragmentManager, "HeadImageDialog")
            }
        }
    }

    /**
     * Refreshes summary, nickname and identity from the posted bean rather than from UserManager.
     * The photo and certification rows are left untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoEvent(userInfoBean: UserInfoBean) {
        if (userInfoBean.summary == null || userInfoBean.summary?.length == 0) {
            binding.itemUserDesc.setRightText("未填写")
        } else {
            binding.itemUserDesc.setRightText(userInfoBean.summary)
        }
        binding.itemNickname.setRightText(userInfoBean.nickname)
        binding.itemUserIdentity.setRightText(
            if (userInfoBean.shenfenName == null || userInfoBean.shenfenName?.length == 0) "选择身份"
            else {
                userInfoBean.shenfenName
            }
        )
    }

    /**
     * Any MemberStatusChangedEvent marks real-name verification as done without checking its
     * contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifiedEvent(verifiedEvent: MemberStatusChangedEvent) {
        binding.itemUserRealAuth.setRightText("已认证")
        binding.itemUserRealAuth.setEnabled(false)
    }

    override fun getLoadSirView(): View = binding.loadingView

    override fun onStop() {
        super.onStop()
    }
}
