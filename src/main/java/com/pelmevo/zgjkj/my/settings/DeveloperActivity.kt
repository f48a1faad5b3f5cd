/*
 * Lets the user choose between release and debug hosts and enter a custom URL, storing the choices
 * in SpUtil under "isDebug" and "customUrl". A radio change is written at once. The custom URL is
 * saved only when the confirm view is tapped, which also closes the screen and posts
 * ModelCallbacks so subscribed screens finish as well. A test button opens a fixed web page
 * through ActionHelper.
 */
package com.pelmevo.zgjkj.my.settings

import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.preference.SpUtil
import com.pelmevo.common.common.acfg.CommonExActivity
import com.pelmevo.zgjkj.R
import com.pelmevo.zgjkj.databinding.ActivityDeveloperBinding
import action.ActionHelper
import org.greenrobot.eventbus.EventBus
import events.ModelCallbacks

//开发者中心
@Route(path = "/app/user_developer", name = "开发者选项")
class DeveloperActivity : CommonExActivity<ActivityDeveloperBinding, SettingsViewModel>() {

    override fun initEventAndData() {
        binding.tvOkHost.setOnClickListener(this)

        // The listener is attached before the saved state is restored below, so checking a button
        // there fires it and writes the same value back to "isDebug".
        binding.rgHostUrl.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.tvRelease -> SpUtil.getInstance().setBoolean("isDebug", false)
                R.id.tvDebug -> SpUtil.getInstance().setBoolean("isDebug", true)
            }
        })
        // Defaults to true, so with no stored flag the debug option is shown selected.
        val isDebug = SpUtil.getInstance().getBoolean("isDebug", true)
        if (isDebug) {
            binding.tvDebug.isChecked = true
        } else {
            binding.tvRelease.isChecked = true
        }
        // Only a non-empty stored URL is copied into the field; null or an empty string leaves the
        // field as laid out.
        if (!TextUtils.isEmpty(SpUtil.getInstance().getString("customUrl", null))) {
            binding.etCustomUrl.setText(SpUtil.getInstance().getString("customUrl", null))
        }
        binding.tvClearUrl.setOnClickListener {
            binding.etCustomUrl.setText("")
            // Storing null here makes the empty check above treat the entry as if no URL was ever
            // saved.
            SpUtil.getInstance().setString("customUrl", null)
        }
        binding.tvTestWeb.setOnClickListener {
            ActionHelper.openUrl("http://203.0.113.1:5173/", this@DeveloperActivity)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvOkHost -> {
                // Input that is blank or only whitespace is not saved, so it cannot clear an
                // existing custom URL; the clear view does that. Saved values are trimmed.
                if (!TextUtils.isEmpty(binding.etCustomUrl.text.toString().trim())) {
                    SpUtil.getInstance().setString("customUrl", binding.etCustomUrl.text.toString().trim())
                }
                // The screen is finished before the event is posted, and subscribers such as
                // AboutActivity still receive it on the main thread.
                finish()
                EventBus.getDefault().post(
                    ModelCallbacks()
                )
            }
        }
    }

    /**
     * This screen uses no loading view.
     */
    override fun getLoadSirView(): View? {
        return null
    }
}
