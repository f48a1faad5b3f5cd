/*
 * Previews a screenshot in a bottom dialog and shares it to the platform whose row is tapped. The
 * image path arrives in the arguments bundle under SCREEN_PATH. A tap shows a touch-blocking
 * overlay and merges the screenshot with a bundled drawable on an io thread. It saves the result
 * next to the original and, back on the main thread, hands the new path to OnekeyShare and
 * dismisses. Each merge subscription is held in disposables and cleared in onDestroyView, so a
 * late result cannot reach a torn-down view.
 */
package com.pelmevo.zgjkj.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.ui.dialog.base.BaseNiceDialog;
import com.pelmevo.zgjkj.ui.dialog.base.ViewHolder;
import com.pelmevo.zgjkj.utils.BitmapUtils;
import com.pelmevo.zgjkj.utils.FileUtils;
import com.pelmevo.zgjkj.utils.ImageUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.share.ShareCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ScreenShotDialog extends BaseNiceDialog implements View.OnClickListener {
    /**
     * Set only from the arguments in convertView and read on the io thread by createNewBitmap; it
     * stays null when the dialog was built without arguments.
     */
    private String screenPath;
    /**
     * Progress overlay shown while a merge runs; it is hidden again on both success and error.
     */
    private RelativeLayout share_dialog_probg_rl;
    public static final String SCREEN_PATH = "SCREEN_PATH";


    /**
     * Build the dialog through this factory so screenPath is available when the view is converted.
     */
    public static ScreenShotDialog getInstance(String path) {
        ScreenShotDialog screenShotDialog = new ScreenShotDialog();
        Bundle bundle = new Bundle();
        bundle.putString(SCREEN_PATH, path);
        screenShotDialog.setArguments(bundle);
        return screenShotDialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_screen_shot_layout;
    }

    @Override
    public void convertView(final ViewHolder holder, BaseNiceDialog dialog) {
        Window window = getDialog().getWindow();
        // A fully transparent background plus bottom gravity and full width lets the layout draw
        // its own panel. setHeight then narrows the height to wrap content.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView iv_screen = holder.getView(R.id.iv_screen);
        share_dialog_probg_rl = holder.getView(R.id.share_dialog_probg_rl);
        // Returning true consumes every touch on the overlay, so while it is visible taps cannot
        // reach the share rows beneath and start a second merge.
        share_dialog_probg_rl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        holder.getView(R.id.ll_circle_friends).setOnClickListener(this);
        holder.getView(R.id.ll_we_chat).setOnClickListener(this);
        holder.getView(R.id.ll_sina).setOnClickListener(this);
        holder.getView(R.id.ll_qq).setOnClickListener(this);
        holder.getView(R.id.ll_we_chat_collect).setOnClickListener(this);
        holder.getView(R.id.tv_quxiao).setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            screenPath = bundle.getString(SCREEN_PATH);
            Glide.with(getContext()).load(screenPath).into(iv_screen);
        }
    }

    @Override
    public void onClick(View v) {
        // Each share row maps to one platform NAME constant that is passed through to OnekeyShare;
        // the cancel text only dismisses.
        switch (v.getId()) {
            case R.id.ll_we_chat:
                createNewBitmap(Wechat.NAME);
                break;
            case R.id.ll_sina:
                createNewBitmap(SinaWeibo.NAME);
                break;
            case R.id.ll_qq:
                createNewBitmap(QQ.NAME);
                break;
            case R.id.ll_circle_friends:
                createNewBitmap(WechatMoments.NAME);
                break;
            case R.id.ll_we_chat_collect:
                createNewBitmap(WechatFavorite.NAME);
                break;
            case R.id.tv_quxiao:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The platform is captured by the observer, so each tap runs its own merge-then-share
     * pipeline.
     */
    private void createNewBitmap(@NonNull final String platform) {
        share_dialog_probg_rl.setVisibility(View.VISIBLE);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(screenPath);
                    Bitmap bitmap_nine = BitmapFactory.decodeResource(ApplicationData.instance.getResources(), R.drawable.image_jufxdt);
                    // Merges the decoded screenshot with the drawable. For screenPath
                    // "/a/b/shot.png" the emitted path is "/a/b/shot.png_new.png", built from the
                    // same parent and name parts given to saveBitmap.
                    Bitmap bitmap_new = BitmapUtils.merge(bitmap, bitmap_nine);
                    File file = new File(screenPath);
                    ImageUtils.saveBitmap(bitmap_new, file.getParent(), "/" + file.getName() + "_new.png");
                    // All three bitmaps are recycled only after saving, because the saved file is
                    // the only thing passed on.
                    bitmap.recycle();
                    bitmap_nine.recycle();
                    bitmap_new.recycle();
                    e.onNext(file.getParent() + "/" + file.getName() + "_new.png");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // Any decode, merge or save exception goes to onError, which hides the overlay
                    // and leaves the dialog open so the user can tap again.
                    e.onError(e1);
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracked so onDestroyView can cancel a merge that is still running.
                disposables.add(d);
            }

            @Override
            public void onNext(String value) {
                // Shares before dismissing, because share reads getActivity and getContext, which
                // depend on the fragment still being attached.
                share(platform, value);
                share_dialog_probg_rl.setVisibility(View.GONE);
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                share_dialog_probg_rl.setVisibility(View.GONE);
                ToastUtils.show("合成分享图片失败，请重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void share(@NonNull String platform, String sharePath) {
        FragmentActivity activity = getActivity();
        // 分享相关 ↓
        ShareCallback callback = new ShareCallback();

        // The event is reported only when the fragment is still attached to an activity, tagged
        // with that activity's short class name.
        if (activity != null) {
            EventReporter.reportEvent(getContext(), EventReporter.EventNames.shotscreenSource, activity.getComponentName().getShortClassName());
        }
        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.setImagePath(sharePath);
        onekeyShare.setPlatform(platform);

        onekeyShare.setSilent(false);
        callback.setActivity(activity);

        onekeyShare.setCallback(callback);
        onekeyShare.show(getContext());
        //分享相关 ↑
    }

    /**
     * Holds every merge subscription; clear in onDestroyView disposes them but keeps the container
     * usable if the view is created again.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
