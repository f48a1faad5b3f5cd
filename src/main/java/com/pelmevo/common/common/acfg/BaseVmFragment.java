package com.pelmevo.common.common.acfg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.common.frame.utils.ToastUtil;
import com.common.frame.viewmodel.MvvmBaseViewModel;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import callback.EmptyCallback;
import callback.ErrorCallback;
import callback.LoadingCallback;

/**
 * Base of the fragments that name their view binding and view model as type arguments: both are
 * made from those classes. getLoadingView() names the view the states cover; a tap on the error
 * state calls reload(); lazyLoad() runs when the fragment is shown again after being hidden.
 */
public abstract class BaseVmFragment<V extends ViewBinding, VM extends MvvmBaseViewModel> extends Fragment {

    protected V binding;
    protected VM viewModel;
    protected LoadService loadService;

    protected abstract View getLoadingView();

    protected abstract void initView();

    /** The data of a fragment that is shown again. */
    protected void lazyLoad() {
    }

    /** A tap on the error or empty state; the base shows the loading state. */
    protected void reload() {
        showLoading();
    }

    @SuppressWarnings("unchecked")
    private <T> Class<T> typeArgument(Class<?> base) {
        Class<?> type = getClass();
        while (type != null && type != Object.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                    if (raw instanceof Class && base.isAssignableFrom((Class<?>) raw)) {
                        return (Class<T>) raw;
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Class<V> bindingClass = typeArgument(ViewBinding.class);
        try {
            binding = (V) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (Exception e) {
            throw new IllegalStateException("cannot inflate the binding of " + getClass().getName(), e);
        }
        View root = binding.getRoot();
        View target = getLoadingView();
        if (target != null) {
            loadService = LoadSir.getDefault().register(target, v -> reload());
            if (target == root) {
                root = loadService.getLoadLayout();
            }
        }
        return root;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<ViewModel> vmClass = typeArgument(MvvmBaseViewModel.class);
        if (vmClass != null && !Modifier.isAbstract(vmClass.getModifiers())) {
            viewModel = (VM) new ViewModelProvider(this).get(vmClass);
        }
        initView();
        BaseFragment.registerEvents(this);   // after initView: a fragment that registers itself there is left as it is
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && binding != null) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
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
