/*
 * Search screen that stacks a history fragment and a result fragment in one container, with a
 * suggestion list above them. Typing asks the view model for suggestions, which arrive on liveData
 * and fill associateAdapter. A search can come from the keyboard's search action, a tapped
 * suggestion or a CommonSearchEvent on EventBus. Each of these saves the keyword to history and
 * sets liveDataSearch. Its observer writes the keyword into the field with the text watcher muted,
 * brings up results and hides the suggestions. Clearing the text returns to the history fragment.
 */
package com.pelmevo.usercenter.ui.search

import adapter.AssociateAdapter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.frame.utils.ButtonUtils
import com.common.frame.utils.InputUtils
import com.common.frame.utils.ToastUtil
import com.common.frame.utils.Utils
import com.common.refreshviewlib.item.DividerViewItemLine
import com.pelmevo.common.common.acfg.CommonActivity
import com.pelmevo.common.common.bean.common.ConfigBean
import com.pelmevo.common.common.bean.common.LiveDataBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuBaseBean
import com.pelmevo.common.common.bean.zhiku.ZhiKuSecondListBean
import com.pelmevo.common.common.widget.recyclerview.MyLinearLayoutManager
import com.pelmevo.usercenter.R
import com.pelmevo.usercenter.databinding.ActivitySearchBinding
import com.pelmevo.usercenter.ui.search.result.ResultFragment
import user.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.CommonSearchEvent
import event.CoursePermission

@Route(name = "搜索页面", path = "/user_center/ui/search")
class SearchActivity : CommonActivity<ActivitySearchBinding, SearchViewModel>() {
    private val associateAdapter by lazy { AssociateAdapter(this@SearchActivity) }
    /**
     * The fragments are lazy singletons, so the same instances that are added in initEventAndData
     * are the ones later shown and hidden.
     */
    private val resultFragment by lazy { ResultFragment.newInstance() }
    private val historyFragment by lazy { HistoryFragment.newInstance() }
    /**
     * Set to false while the code itself changes the field's text, so afterTextChanged neither
     * requests suggestions nor switches to history. For example, picking the suggestion "abc"
     * writes "abc" without firing a new suggestion request.
     */
    private var textWatchEnabled = true
    override fun getViewModel(): SearchViewModel {
        return setViewModel(SearchViewModel::class.java)
    }

    /**
     * Read from the "type" extra, defaulting to 0, and passed to every searchAssociate call.
     */
    private var searchType = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    /**
     * Runs on the main thread and follows the same path as a keyboard search: save to history,
     * then publish the keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun commonSearchEvent(commonSearchEvent: CommonSearchEvent) {
        val hot = ConfigBean.HotKeyWordsBean()
        hot.keyword = commonSearchEvent.keyword
        viewModel.saveHistory(hot)
        viewModel.liveDataSearch.value = commonSearchEvent.keyword
    }

    override fun getLoadSirView(): View? {
        return null
    }

    override fun initEventAndData() {
        binding.tvCancelSearch.setOnClickListener(this)
        binding.imageClearEdit.setOnClickListener(this)
        // This extra acts as a fallback hint, and as a fallback search term when both the field
        // and the configured keywords are empty.
        val keyword = intent.getStringExtra("keyword")
        searchType = intent.getIntExtra("type", 0)
        // Both fragments are added once to the same container with history visible.
        // commitAllowingStateLoss still commits after state is saved, but the change may then be
        // lost on restore.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_search_container, resultFragment)
            .add(R.id.fragment_search_container, historyFragment)
            .hide(resultFragment)
            .show(historyFragment)
            .commitAllowingStateLoss()
        viewModel.liveDataSearch.observe(this, Observer { data: String? ->
            textWatchEnabled = false
            binding.etSearchContent.setText(data)
            // Puts the cursor at the end of the text, or at 0 when the keyword is null.
            binding.etSearchContent.setSelection(data?.length ?: 0)
            textWatchEnabled = true
            // The first search swaps history for results. Later searches, made while results are
            // already visible, post CoursePermission instead.
            if (resultFragment.isHidden) {
                supportFragmentManager
                    .beginTransaction()
                    .hide(historyFragment)
                    .show(resultFragment)
                    .commitAllowingStateLoss()
            } else {
                EventBus.getDefault().post(CoursePermission())
            }
            associateAdapter.clear()
            binding.listViewAssociate.visibility = View.GONE
        })
        // Divider sizes are given in dp and converted to pixels with Utils.dip2px.
        binding.listViewAssociate.layoutManager = MyLinearLayoutManager(this)
        binding.listViewAssociate
            .addItemDecoration(
                DividerViewItemLine(
                    ContextCompat.getColor(this, R.color.color_line),
                    Utils.dip2px(0.5f, this),
                    Utils.dip2px(15f, this),
                    Utils.dip2px(15f, this)
                )
            )
        binding.listViewAssociate.adapter = associateAdapter
        viewModel.liveData.observe(this) { result: LiveDataBean<ZhiKuBaseBean<ZhiKuSecondListBean>> ->
            if (result.isSuccess) {
                // New suggestions replace the existing items. The adapter is also emptied
                // when the text is cleared, a search is submitted or the clear button is tapped.
                associateAdapter.clear()
                // A null bean or empty datas leaves the adapter empty, so the list is hidden on
                // the next line.
                if (!result.bean?.datas.isNullOrEmpty()) {
                    associateAdapter.addAll(result.bean?.datas)
                }
                binding.listViewAssociate.visibility = if (associateAdapter.allData.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        // The click index refers to associateAdapter.allData.
        associateAdapter.setOnItemClickListener { i -> selectAssociateItem(i) }
        binding.etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear icon follows the text even while the watcher is muted.
                binding.imageClearEdit.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                if (textWatchEnabled) {
                    // Empty text hides the suggestions and goes back to history. Any other text
                    // requests suggestions for the whole current text on every change.
                    if (s.toString().isEmpty()) {
                        associateAdapter.clear()
                        binding.listViewAssociate.visibility = View.GONE
                        supportFragmentManager
                            .beginTransaction()
                            .hide(resultFragment)
                            .show(historyFragment)
                            .commitAllowingStateLoss()
                    } else {
                        viewModel.searchAssociate(searchType, binding.etSearchContent.text.toString())
                    }
                }
            }
        })
        // Blank input falls back first to the first configured search keyword and then to the
        // intent keyword, the same order used for the hint. For example, input "  " with
        // configured keywords [x, y] searches "x". If both fallbacks are empty, a toast is shown
        // and the action is consumed.
        binding.etSearchContent.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                var content: String? = binding.etSearchContent.text.toString().trim()
                if (TextUtils.isEmpty(content)) {
                    val listKeyWords = UserManager.getConfigStore().getConfig().searchKeyWords
                    content = if (!listKeyWords.isNullOrEmpty()) listKeyWords[0].keyword else keyword
                    if (content.isNullOrEmpty()) {
                        ToastUtil.show("请输入搜索关键词")
                        return@setOnEditorActionListener true
                    }
                }
                InputUtils.hideSoftKeyboard(binding.etSearchContent)
                val hotKeyWordsBean = ConfigBean.HotKeyWordsBean()
                hotKeyWordsBean.keyword = content
                viewModel.saveHistory(hotKeyWordsBean)
                viewModel.liveDataSearch.value = content
                return@setOnEditorActionListener true
            }
            // Actions other than search return false, so default handling continues.
            false
        }
        val listKeyWords = UserManager.getConfigStore().getConfig().searchKeyWords
        if (!listKeyWords.isNullOrEmpty()) {
            binding.etSearchContent.hint = listKeyWords[0].keyword
        } else if (keyword != null) {
            binding.etSearchContent.hint = keyword
        }
        // The keyboard request is posted on the field to run 500 ms later.
        binding.etSearchContent.postDelayed({ this.showSearchKeyboard() }, 500)
    }

    private fun selectAssociateItem(i: Int) {
        // Items are cast to ZhiKuSecondListBean, and their forecastData keyword becomes both the
        // history entry and the search term.
        val associateBean = associateAdapter.allData[i] as ZhiKuSecondListBean
        val hot = ConfigBean.HotKeyWordsBean()
        hot.keyword = associateBean.forecastData?.keyword
        viewModel.saveHistory(hot)
        viewModel.liveDataSearch.value = associateBean.forecastData?.keyword
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // super.onClick runs before the guard, and a fast repeat tap on either button is ignored
        // after that.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        if (v.id == R.id.tv_cancel_search) {
            finish()
        } else if (v.id == R.id.image_clear_edit) {
            // With the watcher muted, this method does the history switch itself, and only once
            // the result fragment has been added.
            textWatchEnabled = false
            binding.etSearchContent.setText("")
            textWatchEnabled = true
            if (resultFragment.isAdded) {
                supportFragmentManager
                    .beginTransaction()
                    .hide(resultFragment)
                    .show(historyFragment)
                    .commitAllowingStateLoss()
            }
            associateAdapter.clear()
            binding.listViewAssociate.visibility = View.GONE
        }
    }

    /**
     * Returns the last keyword published on liveDataSearch, or null before any search.
     */
    fun getSearchText(): String? {
        return viewModel.liveDataSearch.value
    }

    private fun showSearchKeyboard() {
        InputUtils.showKeyboard(binding.etSearchContent)
    }
}
