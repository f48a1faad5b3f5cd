/*
 * Displays a single image whose path and type arrive as Intent extras. Type 1 is shown through
 * setImageURI on the path string, and any other type is loaded by Glide as a local File. Tapping
 * the set button returns the same path and type to the caller with RESULT_OK and closes the
 * screen.
 */
package com.pelmevo.usercenter.ui.profile.head

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityImagePreviewBinding
import com.pelmevo.usercenter.ui.profile.ProfileViewModel
import java.io.File

@Route(name = "预览图", path = "/user_center/ui/profile_image_preview")
class ImagePreviewActivity : CommonExActivity<ActivityImagePreviewBinding, ProfileViewModel>() {

    private var previewType: Int = 1
    private var imagePath:String? = null

    override fun initEventAndData() {
        // A missing "type" extra defaults to 1, the URI branch below.
        previewType = intent.getIntExtra("type",1)
        imagePath = intent.getStringExtra("path")

        val path =imagePath
        if (previewType == 1) {
            binding.imagePreview.setImageURI(path)
        }else{
            Glide.with(this)
                .load(File(imagePath.toString()))
                .into(binding.imagePreview)
        }
        binding.tvSetImage.setOnClickListener(this)

    }

    override fun getLoadSirView(): View {
        return binding.root
    }

    /**
     * The result echoes the received extras untouched, so the caller gets back exactly the path it
     * passed in.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.tv_set_image -> {
                val data = Intent()
                data.putExtra("path",imagePath)
                data.putExtra("type",previewType)
                setResult(RESULT_OK,data)
                finish()
            }
        }
    }

}
