package dialog

import adapter.ListRowHolder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.refreshviewlib.adapter.RecyclerArrayAdapter
import com.common.refreshviewlib.holder.BaseViewHolder
import com.pelmevo.common.common.bean.user.IdentityBean
import com.pelmevo.common.common.service.SyncIdentityService
import org.greenrobot.eventbus.EventBus
import user.UserManager

/**
 * The identities a user may choose on the profile; the chosen one is sent to the server
 * (SyncIdentityService, with its labels), kept on the signed-in user and shown (the user's info
 * posted again).
 */
class SelectIdentityDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val adapter = IdentityAdapter(context)
        @Suppress("DEPRECATION")
        arguments?.getParcelableArrayList<IdentityBean>(LIST)?.let { adapter.addAll(it) }
        adapter.setOnItemClickListener { position ->
            val identity = adapter.getItem(position)
            SyncIdentityService.start(context, identity.id, identity.labelids)
            val info = UserManager.config().userInfo()
            info.shenfenId = identity.id.toString()
            info.shenfenName = identity.name
            EventBus.getDefault().post(info)
            dismiss()
        }
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    private class IdentityAdapter(context: Context) : RecyclerArrayAdapter<IdentityBean>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
            object : ListRowHolder<IdentityBean>(parent) {
                override fun setData(data: IdentityBean) {
                    show(data.name, null, data.defaultUrl)
                }
            }
    }

    companion object {
        private const val LIST = "list"

        @JvmStatic
        fun newInstance(list: ArrayList<IdentityBean>): SelectIdentityDialog = SelectIdentityDialog().apply {
            arguments = Bundle().apply { putParcelableArrayList(LIST, list) }
        }
    }
}
