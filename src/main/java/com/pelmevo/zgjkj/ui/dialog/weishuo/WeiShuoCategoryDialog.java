/*
 * Shows a full-screen dialog listing categories in a three-column grid over a blurred snapshot of
 * a caller-supplied view. The category list travels as a serializable ArrayList in the arguments,
 * and setCutBitmap must run before the view is created, since initView reads cutBitmap. After
 * layout, the title, close button and grid are shifted by offsetY. Two hundred milliseconds after
 * each resume, they animate back to their laid-out position. Closing by button or back key
 * reverses that animation and then dismisses. Picking a category opens the posting screen and
 * dismisses at once.
 */
package com.pelmevo.zgjkj.ui.dialog.weishuo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.friends.PostImagesActivity;
import com.pelmevo.zgjkj.adapters.weishuo.WeiShuoCatalogDialogAdapter;
import com.pelmevo.zgjkj.beans.WeishuoColumBean;
import com.pelmevo.zgjkj.utils.DensityUtils;
import com.pelmevo.zgjkj.utils.BlurUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class WeiShuoCategoryDialog extends DialogFragment implements DialogInterface.OnKeyListener, View.OnClickListener,
        WeiShuoCatalogDialogAdapter.CustomClickListener {
    private static String KEY_CATEGORY_ENTITY = "category_entity";

    /**
     * View animation helpers: jumpAnimator moves a view vertically and picks its interpolator from
     * the up flag. scaleAnimator grows a view to 1.2x or returns it to 1x over 200 ms.
     */
    public static class AnimatorHelper {
        public static final int ANIMATOR_DURATION_DOWN = 300;
        public static final int ANIMATOR_DURATION_UP = 500;


        public static void jumpAnimator(View view, float offset, boolean up, long duration) {
            BaseInterpolator interpolator;
            // The up flag selects a smooth accelerate-decelerate curve. Otherwise an overshoot
            // curve passes the target and settles back onto it.
            if (up) {
                interpolator = new AccelerateDecelerateInterpolator();
            } else {
                interpolator = new OvershootInterpolator();// 过冲插值器(动画超出终点后再拉回来或者超出初始值后再拉回终点值)
            }

            view.animate().translationY(offset).setDuration(duration).setInterpolator(interpolator).start();
        }

        /**
         * scale动画
         *
         * @param view
         * @param largeFlag
         */
        public static void scaleAnimator(View view, boolean largeFlag) {
            if (largeFlag) {
                view.animate().scaleX(1.2f).scaleY(1.2f).setInterpolator(new LinearInterpolator())
                        .setDuration(200).start();
            } else {
                view.animate().scaleX(1f).scaleY(1f).setInterpolator(new LinearInterpolator())
                        .setDuration(200).start();
            }
        }
    }

    /**
     * Blurred snapshot used as the dialog backdrop; it is recycled and nulled in onDestroyView, so
     * a recreated view shows no backdrop unless setCutBitmap is called again.
     */
    private Bitmap cutBitmap;
    /**
     * Views moved together by animatorControl, always with the same offset, curve and duration.
     */
    private View[] views;
    /**
     * Vertical shift that puts the title's top at the status bar height, measured once after
     * layout and reused as the hide target.
     */
    private int offsetY;
    private WeiShuoCatalogDialogAdapter adapter;

    public static WeiShuoCategoryDialog getInstance(@NonNull List<WeishuoColumBean.CarouselBean> categoryList) {
        WeiShuoCategoryDialog categoryDialog = new WeiShuoCategoryDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CATEGORY_ENTITY, (ArrayList) categoryList);
        categoryDialog.setArguments(bundle);
        return categoryDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the app theme as the dialog style.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            StatusBarCompat.setStatusBarColor(window, getResources().getColor(R.color.white), true);
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.dialog_wei_shuo_category, container, false);
        initView(viewRoot);

        Dialog dialog = getDialog();
        // The window is widened to match the parent in both directions so the backdrop image can
        // fill the screen. The key listener routes the back key through the animated dismiss.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int userDefaultSize = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.width = userDefaultSize;
        attributes.height = userDefaultSize;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        dialog.setOnKeyListener(this);
        return viewRoot;
    }

    private void initView(View rootView) {
        ImageView iv_cut = rootView.findViewById(R.id.iv_cut);
        final TextView tv_close = rootView.findViewById(R.id.tv_close);
        final TextView tv_title = rootView.findViewById(R.id.tv_title);
        final RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        views = new View[]{tv_close, tv_title, recyclerView};
        tv_close.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The cast assumes the arguments came from getInstance; without them getArguments returns
        // null and this line throws.
        List<WeishuoColumBean.CarouselBean> categories = (List<WeishuoColumBean.CarouselBean>) getArguments().getSerializable(KEY_CATEGORY_ENTITY);
        adapter = new WeiShuoCatalogDialogAdapter(categories, this);
        recyclerView.setAdapter(adapter);
        // Posted so the measurement runs after layout, when getLocationOnScreen gives real
        // coordinates. For example, a 60 px status bar and a title at y=260 give offsetY=-200,
        // lifting all three views 200 px.
        tv_title.post(new Runnable() {
            @Override
            public void run() {
                int[] titleLocation = new int[2];
                tv_title.getLocationOnScreen(titleLocation);
                int statusHeight = DensityUtils.getStatusBarHeight(getContext());
                offsetY = statusHeight - titleLocation[1];
                //根据位置关系设置起始Y值(此时会有一定偏移)
                tv_title.setTranslationY(offsetY);
                tv_close.setTranslationY(offsetY);
                recyclerView.setTranslationY(offsetY);
            }
        });
        if (cutBitmap != null) {
            iv_cut.setImageBitmap(cutBitmap);
        }
    }

    public @NonNull
    WeiShuoCategoryDialog setCutBitmap(View view) {
        // The view must already be laid out. Bitmap.createBitmap rejects a zero width or height,
        // so calling this before layout throws.
        cutBitmap = BlurUtils.blur(ApplicationData.instance.getApplicationContext(), copyByCanvas(view), 10, 0.5f);
        return this;
    }

    private Bitmap copyByCanvas(View view) {
        // ARGB_8888 costs four bytes per pixel, so a 1080x1920 view needs about 8.3 MB before
        // blurring.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.save();
        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The show animation runs on every resume, not only the first. The 200 ms delay leaves
        // time for the posted offset to be applied.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animatorControl(true);
            }
        }, 200);
    }

    private void animatorControl(boolean show) {
        long duration;
        int translationY;
        // Showing returns the views to 0 over 500 ms with the overshoot curve. Hiding sends them
        // back to offsetY over 300 ms with the smooth curve.
        if (show) {
            duration = AnimatorHelper.ANIMATOR_DURATION_UP;
            translationY = 0;
        } else {
            duration = AnimatorHelper.ANIMATOR_DURATION_DOWN;
            translationY = offsetY;//恢复起点处
        }
        for (int i = 0; i < views.length; i++) {
            AnimatorHelper.jumpAnimator(views[i], translationY, !show, duration);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (cutBitmap != null) {
            cutBitmap.recycle();
            cutBitmap = null;
        }
    }//onDestroyView


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismissDialog();
                break;
        }
    }

    private void dismissDialog() {
        animatorControl(false);
        // The 300 ms delay matches the hide animation's duration, so the views finish moving
        // before the dialog goes. The state-loss variant avoids an exception if state was already
        // saved.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        }, 300);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key is consumed so the default cancel does not skip the hide animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissDialog();
            return true;
        }

        return false;
    }

    @Override
    public void onCustomCLick(View v, WeishuoColumBean.CarouselBean carouselBean) {
        // Passes the category id with fixed 0, empty-string and empty-list arguments, then
        // dismisses immediately without the hide animation.
        PostImagesActivity.launchFromWeishuo(getContext(), carouselBean.getId(), 0, "",
                new ArrayList<String>());
        dismiss();
    }
}
