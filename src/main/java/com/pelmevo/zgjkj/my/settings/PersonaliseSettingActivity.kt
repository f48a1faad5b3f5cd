/*
 * Screen for personalised recommendation settings, opened from the recommend item in
 * SettingsActivity; it sets up no data, no listeners and no loading view.
 */
package com.pelmevo.zgjkj.my.settings

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.zgjkj.databinding.ActivityPersonaliseSettingBinding

//个性化推荐设置
@Route(path = "/app/settings_personalise", name = "个性化推荐设置")
class PersonaliseSettingActivity : CommonExActivity<ActivityPersonaliseSettingBinding, SettingsViewModel>() {

    override fun getLoadSirView(): View? {
        return null
    }

    override fun initEventAndData() {
    }
}
