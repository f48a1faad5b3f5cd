package com.pelmevo.news.wiedget

import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.pelmevo.common.common.acfg.DismissibleDialog
import com.pelmevo.news.databinding.FragmentNewsNotificationSettingDialogBinding

/**
 * Asks the reader of the flash-news tab to turn on the app's notifications: "open" goes to the
 * system's notification settings of the app, the close button just closes.
 */
class CourseType : DismissibleDialog<FragmentNewsNotificationSettingDialogBinding>() {

    override fun initViewAndEvent() {
        binding.tvTitle.text = "开启消息通知"
        binding.tvSummary.text = "第一时间收到重要快讯"
        binding.tvOpen.text = "去开启"
        binding.imageClose.setOnClickListener { dismiss() }
        binding.tvOpen.setOnClickListener {
            val context = requireContext()
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(android.net.Uri.fromParts("package", context.packageName, null))
            }
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = CourseType()
    }
}
