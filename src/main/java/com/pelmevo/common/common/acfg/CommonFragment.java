package com.pelmevo.common.common.acfg;

import androidx.databinding.ViewDataBinding;

import com.common.frame.viewmodel.MvvmBaseViewModel;

/** Base of the module fragments: a BaseFragment with the same layout, view model and states. */
public abstract class CommonFragment<V extends ViewDataBinding, VM extends MvvmBaseViewModel>
        extends BaseFragment<V, VM> {
}
