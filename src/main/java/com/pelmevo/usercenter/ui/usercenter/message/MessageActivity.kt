/*
 * Shows the private-letter list under a header view and reloads it from the start on
 * pull-to-refresh or on a pushed event. A tap opens the conversation, and a long press deletes the
 * letter after the user confirms. Every request goes through MessageViewModel, and every result
 * comes back on its liveData. There, apiType 0 marks a list result and any other value marks a
 * deletion result. A long press stores the chosen item in selectedMessage before the confirm
 * dialog opens, so the later deletion result knows which row to remove.
 */
package com.pelmevo.usercenter.ui.usercenter.message

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.preference.SpUtil
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.ToastUtil
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.user.MessageNoticeBean
import com.pelmevo.common.common.bean.user.MsgInfoBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityMessageBinding
import com.pelmevo.usercenter.widget.MessageHeaderView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteNavigator
import event.PushMessageEvent
import util.BrowserLauncher
import adapter.MessageAdapter

@Route(path = "/user_center/ui/message_center", name = "我的消息")
class MessageActivity : CommonActivity<ActivityMessageBinding, MessageViewModel>(),
        OnRefreshListener {

    private val adapter: MessageAdapter by lazy { MessageAdapter(this) }

    /**
     * Time cursor sent with each list request; it is reset to 0 for a fresh load and then replaced
     * by the getTime value the server returns.
     */
    private var getTime: Long? = 0L

    /**
     * Set by a long press; it is read both when the deletion request is sent and when the
     * successful result removes the row.
     */
    private var selectedMessage: MsgInfoBean? = null
    override fun loadData() {
        super.loadData()
        getTime = 0L
        viewModel.getPrivateLetterData(getTime)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message
    }

    override fun getLoadSirView(): View {
        return binding.loadingView
    }

    override fun initEventAndData() {
        binding.listViewMessage.layoutManager = MyLinearLayoutManager(this)
        binding.listViewMessage.adapter = adapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)

        val header = MessageHeaderView(this)
        adapter.addHeader(header)
        loadData()
        // Each emission first clears the loading view and ends any refresh animation, whether or
        // not the request succeeded, so a failure does not leave the spinner running.
        viewModel.liveData.observe(this) {
            showContent()
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            showNotificationSettingIfNeeded()
            if (it.isSuccess) {
                if (it.apiType == 0) {
                    // A refresh replaces the list; any other list result is appended to it.
                    if (it.isRefresh) {
                        adapter.clear()
                    }
                    getTime = it.bean?.getTime
                    adapter.addAll(it.bean?.datas)
                    // The header's last line is shown only when the returned page is null or
                    // empty.
                    header.setLastLineVisible(it.bean?.datas.isNullOrEmpty())
                } else {
                    // A result that is not a list result is a deletion result, so the row
                    // remembered by the long press is removed.
                    selectedMessage?.let { message ->
                        adapter.remove(message)
                    }
                }
            } else {
                ToastUtil.show(it.message)
            }

        }
        adapter.setOnItemClickListener {
            handleItemClick(it)
        }
        adapter.setOnItemLongClickListener {
            handleItemLongClick(it)
        }
    }

    private fun showNotificationSettingIfNeeded() {
        // This check runs after every result, so the dialog can also appear after a refresh or a
        // deletion, not only after the first load.
        if (!BrowserLauncher.shouldShowNotificationSetting(this)) return
        NotificationSettingDialog.newInstance()
            .show(supportFragmentManager, "NotificationSettingDialog")
    }

    private fun handleItemClick(position: Int) {
        if (ButtonUtils.isFastDoubleClick()) return
        // Lowers a stored unread counter by one unless it is already 0, then posts a
        // MessageNoticeBean on the default EventBus.
        val noticeCount = SpUtil.getInstance().getInt("notice_p_11", 0)
        if (noticeCount != 0) {
            SpUtil.getInstance().setInt("notice_p_11", noticeCount - 1)
        }
        EventBus.getDefault().post(MessageNoticeBean())
        val messageBean = adapter.getAllData()[position]
        val userMessage = messageBean as MsgInfoBean
        RouteNavigator.getInstance().build("/user_center/ui/private_message")
            .withString("memberCard", userMessage.fromCard)
            .withInt("msgType", userMessage.msgtype)
            .navigation()
        // Clearing the unread count locally and redrawing that row updates it without reloading
        // the list.
        messageBean.noReadCount = 0
        adapter.notifyItemRangeChanged(position + 1, 1)
    }

    private fun handleItemLongClick(position: Int): Boolean {
        // The cast expects the data item to be a MsgInfoBean; the item stays remembered until the
        // deletion result arrives.
        selectedMessage = adapter.allData[position] as MsgInfoBean
        XPopup.Builder(this)
            .asConfirm("提示", "点击确定删除此条私信") {
                deleteSelectedMessage()
            }
            .show()
        // Returning true marks the long press as consumed.
        return true
    }

    private fun deleteSelectedMessage() {
        showLoadingDialog()
        viewModel.deleteLetter(selectedMessage?.fromCard, selectedMessage?.id.toString())
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getTime = 0L
        viewModel.getPrivateLetterData(getTime)
    }

    override fun getViewModel(): MessageViewModel {
        return setViewModel(MessageViewModel::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun privateChatEvent(privateChatEvent: PushMessageEvent<MsgInfoBean>) {
        // Only push events of type 8 reload the list from time 0.
        if (privateChatEvent.getType() == 8) {
            getTime = 0L
            viewModel.getPrivateLetterData(getTime)
        }
    }
}
