package com.pelmevo.common.common.acfg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.common.frame.utils.ToastUtil;
import com.common.frame.viewmodel.MvvmBaseViewModel;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import callback.EmptyCallback;
import callback.ErrorCallback;
import callback.LoadingCallback;

/**
 * Base of the data-binding fragments: the layout comes from getLayoutId(), the view model from
 * getViewModel(); getLoadingView() names the view that the loading, error and empty states cover
 * (a tap on the error state calls onRetry()). initView() and then initData() run once the view
 * exists; the fragment receives its EventBus events while its view exists.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends MvvmBaseViewModel> extends Fragment {

    protected V binding;
    protected VM viewModel;
    protected LoadService loadService;

    protected abstract int getLayoutId();

    protected abstract VM getViewModel();

    protected abstract View getLoadingView();

    protected abstract void initView();

    protected void initData() {
    }

    /** A tap on the error or empty state; the base shows the loading state. */
    protected void onRetry() {
        showLoading();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        View root = binding.getRoot();
        View target = getLoadingView();
        if (target != null) {
            loadService = LoadSir.getDefault().register(target, v -> onRetry());
            if (target == root) {
                root = loadService.getLoadLayout();
            }
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = getViewModel();
        registerEvents(this);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** Registers a subscriber that declares @Subscribe methods; others are left out. */
    static void registerEvents(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException noSubscriberMethods) {
            // a screen without @Subscribe methods receives no events
        }
    }

    public <T extends ViewModel> T setViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    public void showLoading() {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
    }

    public void showContent() {
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    /** A request failed: the error state, or the message as a toast without states. */
    public void onRefreshFailure(String message) {
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        } else {
            ToastUtil.show(message);
        }
    }

    public void onRefreshEmpty() {
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }
}
