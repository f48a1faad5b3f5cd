/*
 * Runs a one-to-one private chat screen. It loads message history page by page, sends typed text
 * or emoji, and appends pushed messages from the same member. initEventAndData reads the
 * "memberCard" and "msgType" extras, wires the views and observes viewModel.liveData; that one
 * observer handles both history pages (apiType 0) and send results (apiType 1). lastMsgTime is the
 * paging cursor shared by each history request and its result. The keyboard listener records
 * keyboardHeight, which sizes the spacer and emoji panel and decides whether the emoji button can
 * toggle between soft keyboard and panel.
 */
package com.pelmevo.usercenter.ui.usercenter.message.chat

import keyboard.KeyboardHeightHelper
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.cmnpop.XPopup
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.InputUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.SpaceViewItemLine
import com.pelmevo.common.common.acfg.CommonInputExActivity
import com.pelmevo.common.common.bean.request_body.SendMsgBody
import com.pelmevo.common.common.bean.user.MsgInfoBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.common.common.widget.textview.emoji.EmojiKeyboard
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivityPrivateChatBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import user.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouteNavigator
import event.PushMessageEvent
import viewext.hide
import viewext.show
import adapter.ChatAdapter
import kotlin.math.abs

/**
 * Callers pass the "memberCard" string extra and an "msgType" int extra; only msgType 1 requests
 * history and makes pull-to-refresh load anything.
 */
@Route(path = "/user_center/ui/private_message", name = "私信")
class PrivateChatActivity : CommonInputExActivity<ActivityPrivateChatBinding, PrivateChatViewModel>(),
        OnRefreshListener, ChatAdapter.Listener {

    /**
     * Lazy, so the adapter is built on first use in initEventAndData and that one instance backs
     * the list.
     */
    private val chatAdapter: ChatAdapter by lazy { ChatAdapter(this) }

    /**
     * Other party's card id, used as the history and send target, the report objId, and the filter
     * for pushed messages; null when the extra is absent.
     */
    private var memberCard: String? = null

    private var msgType = 0

    /**
     * 0 means no page loaded yet; after each non-empty page it takes msgData.getTime and is passed
     * to the next request.
     */
    private var lastMsgTime: Long = 0

    /**
     * Stays 0 until the keyboard first reports a positive height; until then the emoji button only
     * opens the soft keyboard.
     */
    private var keyboardHeight = 0
    /**
     * Holds the size of a negative height report and is added to the next positive one, then
     * cleared; for example -48 followed by 700 gives keyboardHeight 748.
     */
    private var pendingOffset = 0
    private var keyboardHeightHelper: KeyboardHeightHelper? = null
    /**
     * Lazy so register in initEventAndData and unregister in onDestroy receive the same listener
     * instance.
     */
    private val keyboardListener: KeyboardHeightHelper.KeyboardHeightListener by lazy { createKeyboardListener() }

    private val loadingView: View get() = binding.loadingView

    /**
     * Collapses the emoji panel, spacer and soft keyboard and resets the emoji icon; returns false
     * so the list still scrolls.
     */
    private fun onListTouch(v: View, event: MotionEvent): Boolean {
        binding.imageEmojiEnter.isSelected = false
        binding.imageEmojiEnter.setImageResource(R.mipmap.icon_emoji_default)
        binding.emojiKeyboard.hide()
        binding.inputView.hide()
        InputUtils.hideSoftKeyboard(binding.editComment)
        return false
    }

    /**
     * Offers a one-entry bottom list; picking it hands the number to the dialer.
     */
    override fun callPhone(phone: String) {
        XPopup.Builder(this).asBottomList(null, arrayOf("呼叫 $phone"), null) { p, text -> dialPhone(phone, p, text) }.show()
    }

    private fun dialPhone(phone: String, p: Int, s: String) {
        // ACTION_DIAL only prefills the dialer; the user still places the call there.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intent.data = data
        startActivity(intent)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initEventAndData() {
        keyboardHeightHelper = KeyboardHeightHelper(this)
        keyboardHeightHelper?.register(keyboardListener)
        // Load-more stays off because older history is fetched by pulling down, matching a list
        // whose newest message is at the bottom.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.listViewMessage.layoutManager = MyLinearLayoutManager(this)
        binding.listViewMessage.addItemDecoration(SpaceViewItemLine(Utils.dip2px(15f, this)))
        binding.listViewMessage.adapter = chatAdapter
        chatAdapter.setListener(this)

        memberCard = intent.getStringExtra("memberCard")
        msgType = intent.getIntExtra("msgType", 0)

        // The loading view is shown only when history is requested, which happens only for
        // msgType 1.
        if (msgType == 1) {
            showLoading()
            viewModel.privateMessageData(memberCard, lastMsgTime)
        }

        // showContent runs on every result, so the loading view from the first request is cleared
        // whether the call succeeded or failed.
        viewModel.liveData.observe(this) {
            showContent()
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (it.isSuccess) {
                if (it.apiType == 0 && null != it.bean) {
                    val msgData = it.bean!!.msgData()
                    if (msgData != null) {
                        binding.tvTitle.text = msgData.getFromName()
                        if (null != msgData.datas && msgData.datas.isNotEmpty()) {
                            // Inserted at index 0 so an older page lands above the messages
                            // already shown.
                            chatAdapter.insertAll(msgData.datas.toMutableList(), 0)
                            msgData.datas?.let { list ->
                                val size = list.size
                                // First page scrolls to the newest message; later pages scroll to
                                // the last inserted item, so 20 older messages put the view at
                                // position 19, just above what was visible.
                                when (lastMsgTime) {
                                    0L -> binding.listViewMessage.scrollToPosition(chatAdapter.allData.lastIndex)
                                    else -> binding.listViewMessage.scrollToPosition(size - 1)
                                }
                                chatAdapter.notifyItemRangeChanged(0, size)
                                lastMsgTime = msgData.getTime
                                // A full page of 20 implies more may exist; a page of 12 disables
                                // further refresh.
                                binding.refreshLayout.setEnableRefresh(size >= 20)
                            }
                        } else {
                            binding.refreshLayout.setEnableRefresh(false)
                        }
                    }
                } else if (it.apiType == 1) {
                    // The send button was disabled at send time and is re-enabled only here, on a
                    // successful send result.
                    binding.tvMessageCommit.isEnabled = true
                    EventBus.getDefault().post(PushMessageEvent<Any>(8))
                }
            } else {
                ToastUtil.show(it.message)
                // A failed refresh leaves refresh enabled so the user can pull again; any other
                // failed request turns it off.
                if (!it.isRefresh) {
                    binding.refreshLayout.setEnableRefresh(false)
                }
            }
            // The list is hidden while the adapter holds no messages.
            binding.listViewMessage.isVisible = chatAdapter.count > 0
        }

        binding.tvReportEnter.setOnClickListener(this)
        binding.imageEmojiEnter.setOnClickListener(this)
        binding.clBottomInput.setOnClickListener(this)
        binding.tvMessageCommit.setOnClickListener(this)

        binding.emojiKeyboard.setEventListener(object : EmojiKeyboard.EmojiEventListener {
            override fun onEmojiSelected(res: String) {
                EmojiKeyboard.insertEmoji(binding.editComment, res)
            }

            override fun onDeleteClick() {
                EmojiKeyboard.sendDeleteKey(binding.editComment)
            }
        })

        // Delegates to onListTouch, whose false return lets the list keep handling the gesture.
        binding.listViewMessage.setOnTouchListener { v, event ->
            onListTouch(v, event)
        }

        binding.editComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text keeps the send button disabled.
                binding.tvMessageCommit.isEnabled = !s?.toString()?.trim().isNullOrEmpty()
            }
        })
    }

    override fun getLoadSirView(): View {
        return loadingView
    }

    override fun onBackPressed() {
        binding.emojiKeyboard.hide()
        binding.inputView.hide()
        finish()
    }

    override fun onClick(v: View) {
        // Rapid repeat clicks are dropped for every button handled here.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.tv_report_enter -> {
                // Opens the report screen for this member with objType 3.
                RouteNavigator
                        .getInstance()
                        .build("/user_center/report")
                        .withString("objId", memberCard)
                        .withInt("objType", 3)
                        .navigation()
            }
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.image_emoji_enter -> {
                // A non-zero keyboardHeight means the panel size is known, so the button toggles
                // between soft keyboard and emoji panel.
                if (keyboardHeight != 0) {
                    when (binding.imageEmojiEnter.isSelected) {
                        true -> {
                            binding.imageEmojiEnter.isSelected = false
                            binding.imageEmojiEnter.setImageResource(R.mipmap.icon_emoji_default)
                            InputUtils.showKeyboard(binding.editComment)
                        }
                        false -> {
                            binding.imageEmojiEnter.isSelected = true
                            binding.imageEmojiEnter.setImageResource(R.mipmap.icon_emoji_press)
                            // The spacer and panel are shown before the soft keyboard is hidden;
                            // the listener's following non-positive report then keeps inputView
                            // visible because the panel is visible.
                            when (binding.emojiKeyboard.isVisible) {
                                true -> {

                                }
                                false -> {
                                    binding.inputView.show()
                                    binding.emojiKeyboard.show()
                                }
                            }
                            InputUtils.hideSoftKeyboard(binding.editComment)
                        }
                    }
                } else {
                    InputUtils.showKeyboard(binding.editComment)
                }
                binding.listViewMessage.scrollToPosition(chatAdapter.allData.lastIndex)
            }
            // Tapping the bottom input area closes the soft keyboard, the emoji panel and its
            // spacer together.
            R.id.cl_bottom_input -> {
                InputUtils.hideSoftKeyboard(binding.editComment)
                binding.imageEmojiEnter.isSelected = false
                binding.imageEmojiEnter.setImageResource(R.mipmap.icon_emoji_default)
                binding.emojiKeyboard.hide()
                binding.inputView.hide()
            }
            R.id.tv_message_commit -> {
                val commentText = binding.editComment.text.toString()
                if (commentText.trim().isEmpty()) {
                    ToastUtil.show("不能发送空白消息")
                    return
                }
                // The message is added to the list immediately, stamped with the current time and
                // the local user's card, name and photo, before the request is made.
                val info = MsgInfoBean()
                info.fromCard = UserManager.config().cardId()
                info.fromName = UserManager.config().userInfo().nickname
                info.content = commentText
                info.headimg = UserManager.config().userInfo().photo
                info.ctime = System.currentTimeMillis()
                info.finalTime = ""
                binding.editComment.setText("")
                chatAdapter.add(info)
                binding.listViewMessage.scrollToPosition(chatAdapter.allData.lastIndex)
                binding.tvMessageCommit.isEnabled = false
                // Sends the untrimmed text; the send result arrives in the liveData observer as
                // apiType 1.
                viewModel.sendMessage(SendMsgBody(memberCard, commentText))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initEventAndData.
        keyboardHeightHelper?.unregister(keyboardListener)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed and routed to onBackPressed, which hides the panels before
        // finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Forwards the lifecycle to the helper, paired with onResume.
        keyboardHeightHelper?.onPause()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Requests the page older than lastMsgTime; other msgType values request nothing.
        if (msgType == 1) {
            viewModel.privateMessageData(memberCard, lastMsgTime)
        }
    }

    override fun onResume() {
        super.onResume()
        keyboardHeightHelper?.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun privateChatEvent(privateChatEvent: PushMessageEvent<MsgInfoBean>) {
        if (privateChatEvent.type == 8) {
            if (privateChatEvent.data?.fromCard == memberCard) {
                chatAdapter.add(privateChatEvent.data)
                binding.listViewMessage.scrollToPosition(chatAdapter.allData.lastIndex)
            }
        }
    }

    private fun createKeyboardListener(): KeyboardHeightHelper.KeyboardHeightListener = object : KeyboardHeightHelper.KeyboardHeightListener {
        // A positive height means the keyboard is open: spacer and emoji panel are sized to it so
        // switching between them keeps the input bar still, and the panel is hidden. A zero or
        // negative height hides the spacer unless the emoji panel is showing.
        override fun onKeyboardHeightChanged(height: Int) {
            if (height < 0) {
                // 记录收回时的偏移，下次弹出时补到键盘高度上
                pendingOffset = abs(height)
            }
            if (height > 0) {
                keyboardHeight = height + pendingOffset
                pendingOffset = 0
                // Layout params are reassigned only when the height differs, so repeated equal
                // reports cause no new layout request.
                if (binding.inputView.height != keyboardHeight) {
                    val layoutParams = binding.inputView.layoutParams
                    layoutParams.height = keyboardHeight
                    binding.inputView.layoutParams = layoutParams
                }
                if (!binding.inputView.isVisible) {
                    binding.inputView.show()
                }
                if (binding.emojiKeyboard.height != keyboardHeight) {
                    val params = binding.emojiKeyboard.layoutParams as ViewGroup.MarginLayoutParams
                    params.height = keyboardHeight
                    binding.emojiKeyboard.layoutParams = params
                }
                if (binding.emojiKeyboard.isVisible) {
                    binding.emojiKeyboard.hide()
                }
                binding.listViewMessage.scrollToPosition(chatAdapter.allData.lastIndex)
                binding.imageEmojiEnter.isSelected = false
                binding.imageEmojiEnter.setImageResource(R.mipmap.icon_emoji_default)
            } else {
                if (!binding.emojiKeyboard.isVisible) {
                    binding.inputView.hide()
                }
            }
        }
    }
}
