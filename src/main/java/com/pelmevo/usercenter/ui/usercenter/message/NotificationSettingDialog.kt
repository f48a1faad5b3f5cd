package com.pelmevo.usercenter.ui.usercenter.message

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelmevo.news.databinding.FragmentNewsNotificationSettingDialogBinding

/**
 * Asks the user to allow the app's notifications: "open" goes to the system's notification
 * settings of this app, the close mark closes the dialog.
 */
class NotificationSettingDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentNewsNotificationSettingDialogBinding.inflate(inflater, container, false)
        if (binding.tvTitle.text.isNullOrEmpty()) binding.tvTitle.text = "开启消息通知"
        if (binding.tvSummary.text.isNullOrEmpty()) binding.tvSummary.text = "及时收到评论、点赞和私信的消息"
        if (binding.tvOpen.text.isNullOrEmpty()) binding.tvOpen.text = "去开启"
        binding.tvOpen.setOnClickListener {
            openNotificationSettings()
            dismiss()
        }
        binding.imageClose.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun openNotificationSettings() {
        val context = requireContext()
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        }
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        fun newInstance(): NotificationSettingDialog = NotificationSettingDialog()
    }
}
