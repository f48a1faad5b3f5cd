package com.pelmevo.common.common.acfg;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.common.frame.common.MessageEvent;
import com.common.frame.utils.ToastUtil;
import com.common.frame.viewmodel.MvvmBaseViewModel;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.pelmevo.common.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import callback.EmptyCallback;
import callback.ErrorCallback;
import callback.LoadingCallback;

/**
 * Base of the screens that name their view binding and view model as type arguments: the binding
 * is inflated and the view model created from those classes. getLoadSirView() names the view that
 * the loading, error and empty states cover (null: no such states); a tap on the error or empty
 * state asks again through apiQuest(true). The screen receives EventBus events while it exists, and
 * loginChanged() after a login.
 */
public abstract class CommonExActivity<V extends ViewBinding, VM extends MvvmBaseViewModel>
        extends AppCompatActivity implements View.OnClickListener {

    /** MessageEvent type posted after a successful login or phone binding. */
    public static final int EVENT_LOGIN = -4;

    protected V binding;
    protected VM viewModel;
    protected AppCompatActivity activity;
    protected LoadService loadService;
    private Dialog loadingDialog;

    protected abstract View getLoadSirView();

    protected abstract void initEventAndData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        initStatusBar();
        binding = createBinding();
        setContentView(binding.getRoot());
        viewModel = createViewModel();
        View target = getLoadSirView();
        if (target != null) {
            loadService = LoadSir.getDefault().register(target, v -> onReload());
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        hideLoadingDialog();
        super.onDestroy();
    }

    /** The type argument of this screen's class hierarchy that is a subclass of base. */
    @SuppressWarnings("unchecked")
    protected <T> Class<T> typeArgument(Class<?> base) {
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

    /** Inflates the binding class given as type argument (its static inflate(LayoutInflater)). */
    @SuppressWarnings("unchecked")
    protected V createBinding() {
        Class<V> bindingClass = typeArgument(ViewBinding.class);
        try {
            return (V) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (Exception e) {
            throw new IllegalStateException("cannot inflate the binding of " + getClass().getName(), e);
        }
    }

    /** The view model of the class given as type argument; none for an abstract class. */
    @SuppressWarnings("unchecked")
    protected VM createViewModel() {
        Class<ViewModel> vmClass = typeArgument(MvvmBaseViewModel.class);
        if (vmClass == null || Modifier.isAbstract(vmClass.getModifiers())) {
            return null;
        }
        return (VM) new ViewModelProvider(this).get(vmClass);
    }

    public <T extends ViewModel> T setViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    /** Light status bar with dark icons; screens with their own status bar override it. */
    protected void initStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
        updateStateBar(true);
    }

    /** Dark status bar icons when isLight, light ones otherwise. */
    public void updateStateBar(boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (isLight) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Asks for the screen's data; showLoading true covers the content with the loading state. */
    protected void apiQuest(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
    }

    /** A tap on the error or empty state. */
    protected void onReload() {
        apiQuest(true);
    }

    public void showLoading() {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
    }

    /** The data is there: the states and the loading dialog go away. */
    public void showContent() {
        hideLoadingDialog();
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    /** A request failed: the error state, or the message as a toast on a screen without states. */
    public void onRefreshFailure(String message) {
        hideLoadingDialog();
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        } else {
            ToastUtil.show(message);
        }
    }

    public void onRefreshEmpty() {
        hideLoadingDialog();
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    /** A modal progress dialog over the screen, until showContent or hideLoadingDialog. */
    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Called after a login; screens that show user-dependent data reload it here. */
    protected void loginChanged() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonMessageEvent(MessageEvent<?> event) {
        if (event.getType() == EVENT_LOGIN) {
            loginChanged();
        }
    }

    /** The title bar's back button (btn_back) closes the screen as the back key does. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }
}
