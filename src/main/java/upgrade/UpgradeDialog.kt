package upgrade

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelmevo.common.common.bean.common.UpgradeBean
import com.pelmevo.common.databinding.LayoutDialogUpgradeBinding

/**
 * Offers a new version (UpgradeBean): its version name and notes; "download" opens the package's
 * address (path) for the system to fetch, "cancel" closes the offer.
 */
class UpgradeDialog : DialogFragment() {

    companion object {
        private const val KEY_UPGRADE = "upgrade"

        @JvmStatic
        fun newInstance(upgradeBean: UpgradeBean): UpgradeDialog = UpgradeDialog().apply {
            arguments = Bundle().apply { putParcelable(KEY_UPGRADE, upgradeBean) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutDialogUpgradeBinding.inflate(inflater, container, false)
        @Suppress("DEPRECATION")
        val bean = arguments?.getParcelable<UpgradeBean>(KEY_UPGRADE) ?: UpgradeBean()
        binding.tvVersion.text = bean.verName
        binding.tvVersionContent.text = bean.note
        binding.upgradeProgress.visibility = View.GONE
        binding.upgradeCancel.setOnClickListener { dismiss() }
        binding.upgradeDownload.setOnClickListener {
            if (bean.path.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bean.path)))
            }
            dismiss()
        }
        return binding.root
    }
}
