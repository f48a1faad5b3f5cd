package com.pelmevo.common.common.acfg;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.frame.viewmodel.MvvmBaseViewModel;

/**
 * Base of the data-binding screens: the layout comes from getLayoutId() and the view model from
 * getViewModel() (usually setViewModel(SomeViewModel.class)). loadData() asks for the data, with the
 * loading state; a tap on the error or empty state calls it again.
 */
public abstract class CommonActivity<V extends ViewDataBinding, VM extends MvvmBaseViewModel>
        extends CommonExActivity<V, VM> {

    protected abstract int getLayoutId();

    protected abstract VM getViewModel();

    @Override
    protected V createBinding() {
        V dataBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        dataBinding.setLifecycleOwner(this);
        return dataBinding;
    }

    @Override
    protected VM createViewModel() {
        VM vm = getViewModel();
        if (getBindingVariable() > 0) binding.setVariable(getBindingVariable(), vm);
        return vm;
    }

    /** The layout's variable (BR id) the view model is bound to; 0: none. */
    protected int getBindingVariable() {
        return 0;
    }

    /** Asks for the screen's data; the base shows the loading state. */
    protected void loadData() {
        showLoading();
    }

    @Override
    protected void onReload() {
        loadData();
    }
}
