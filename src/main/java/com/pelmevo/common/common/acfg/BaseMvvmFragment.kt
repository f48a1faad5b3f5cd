package com.pelmevo.common.common.acfg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import callback.ErrorCallback
import callback.LoadingCallback
import com.common.frame.common.MessageEvent
import com.common.frame.utils.ToastUtil
import com.common.frame.viewmodel.MvvmBaseViewModel
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the data-binding fragments whose content depends on the login: setupView() runs once the
 * view exists, refreshContent() after it and after each login; a tap on the error state calls
 * reloadData().
 */
abstract class BaseMvvmFragment<V : ViewDataBinding, VM : MvvmBaseViewModel<*>> : Fragment() {

    protected lateinit var binding: V
    private var vm: VM? = null

    @get:JvmName("requireViewModel")
    protected val viewModel: VM
        get() = vm!!

    protected var loadService: LoadService? = null

    protected abstract val layoutId: Int

    /** The view the loading and error states cover; null for none. */
    protected abstract val loadingView: View?

    abstract fun getViewModel(): VM

    protected abstract fun setupView()

    /** Shows the content for the current login state. */
    protected open fun refreshContent() {}

    /** A tap on the error state; the base shows the loading state. */
    protected open fun reloadData() {
        showLoading()
    }

    fun <T : ViewModel> setViewModel(modelClass: Class<T>): T = ViewModelProvider(this)[modelClass]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.setLifecycleOwner(this)
        var root = binding.root
        loadingView?.let { target ->
            val service = LoadSir.getDefault().register(target) { reloadData() }
            loadService = service
            if (target === root) root = service.loadLayout
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm = getViewModel()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        setupView()
        refreshContent()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** MessageEvent type -4 is posted after a login. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginMessageEvent(event: MessageEvent<*>) {
        if (event.type == CommonExActivity.EVENT_LOGIN) refreshContent()
    }

    /** Covers the content with the loading state while data is asked for. */
    fun refreshData() {
        showLoading()
    }

    fun showLoading() {
        loadService?.showCallback(LoadingCallback::class.java)
    }

    fun showContent() {
        loadService?.showSuccess()
    }

    fun onRefreshFailure(message: String?) {
        if (loadService != null) loadService?.showCallback(ErrorCallback::class.java) else ToastUtil.show(message)
    }
}
