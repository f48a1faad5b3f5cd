package com.pelmevo.common.common.acfg;

import androidx.viewbinding.ViewBinding;

import com.common.frame.viewmodel.MvvmBaseViewModel;

/**
 * Base of the media screens with a comment input (pictures, galleries, video): an input screen
 * whose status bar the screen sets itself (updateStateBar / initStatusBar).
 */
public abstract class CommonInputActivity<V extends ViewBinding, VM extends MvvmBaseViewModel>
        extends CommonInputExActivity<V, VM> {
}
