/*
 * Shows the user's configured background images in a three-column grid with 15dp spacing. Tapping
 * an image opens the preview screen with that image's path, type 1 and request code 10001. When
 * any child screen returns RESULT_OK, this activity hands the same result Intent back to its own
 * caller and closes, so the chosen path reaches whoever started this picker.
 */
package com.pelmevo.usercenter.ui.profile.head

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.common.common.widget.recyclerview.MyGridLayoutManager
import com.pelmevo.usercenter.databinding.ActivityHeadImageSelectBinding
import com.pelmevo.usercenter.ui.profile.ProfileViewModel
import user.UserManager
import router.RouteNavigator
import adapter.HeadImageAdapter

/**
 * 图库背景图
 */
@Route(name = "图库背景图", path = "/user_center/ui/profile_image_default")
class HeadImageSelectActivity : CommonExActivity<ActivityHeadImageSelectBinding, ProfileViewModel>() {

    private val imageAdapter: HeadImageAdapter by lazy { HeadImageAdapter(this) }

    override fun initEventAndData() {

        val userInfo = UserManager.getInstance().getConfig()
        // When the config has no background list, the grid stays empty and no click listener is
        // installed.
        val sbList = userInfo.backwalls

        val listView = binding.listViewImage
        listView.layoutManager = MyGridLayoutManager(this, 3)
        listView.addItemDecoration(SpaceViewItemLine(Utils.dip2px(15F, this)))
        listView.adapter = imageAdapter

        if (sbList != null) {
            imageAdapter.addAll(sbList)
            // The listener's argument is the tapped position, used directly as an index into the
            // adapter's data.
            imageAdapter.setOnItemClickListener {
                RouteNavigator.getInstance().build("/user_center/ui/profile_image_preview")
                        .withString("path",imageAdapter.allData[it])
                        .withInt("type",1)
                        .navigation(this,10001)
            }
        }
    }

    override fun getLoadSirView(): View {
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any successful result is forwarded unchanged.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
