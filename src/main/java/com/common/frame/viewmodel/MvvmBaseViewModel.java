package com.common.frame.viewmodel;

import androidx.lifecycle.ViewModel;

import com.common.frame.model.SuperBaseModel;

/**
 * Base of the view models: creates the model once through getModel() and registers the view model
 * with it (register()); when the view model is cleared, onDestroy() unregisters it and the model's
 * requests are cancelled.
 */
public abstract class MvvmBaseViewModel<M> extends ViewModel {

    protected M model;

    public MvvmBaseViewModel() {
        model = getModel();
        if (model != null) {
            register();
        }
    }

    /** Creates this view model's model; called once, from the constructor. */
    public abstract M getModel();

    /** Registers this view model as a listener of its model. */
    public abstract void register();

    /** Unregisters from the model. */
    public abstract void onDestroy();

    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) {
            onDestroy();
            if (model instanceof SuperBaseModel) {
                ((SuperBaseModel<?>) model).cancel();
            }
        }
    }
}
