/*
 * Builds a shareable image card for an author. The card layout is inflated into the activity's
 * window once, filled from a ZhikuHighDetailsBean, and drawn into a bitmap when sharing. setBean
 * must run before share(), because share() reads the stored bean for the avatar URL and the author
 * id. share() shows a waiting popup and waits for the avatar load to settle. It then captures the
 * card and, once the storage permission is granted, saves the image and opens the share menu,
 * whose outcome goes to ShareResultHandler.
 */
package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHighDetailsBean;
import com.pelmevo.zgjkj.ui.CircleImageView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 生成图片名片并保存 打开分享菜单并分享
 */
public class AuthorCardShareHelper {

    private final Activity activity;
    private final ShareResultHandler shareHandler;
    /**
     * Set only through setBean. share() and showShareMenu dereference it, so it must be set before
     * sharing.
     */
    private ZhikuHighDetailsBean bean;
    private ShareMenuPop shareMenu;
    private View cardView;
    /**
     * The card container that is measured and drawn into the share bitmap; the text and avatar
     * views below are looked up inside it.
     */
    private ScrollView screenshotView;
    private TextView nickNameView;
    private TextView messageView;
    private TextView headerContentView;
    private TextView headerContent1View;
    private CircleImageView avatarView;
    /**
     * Created on the first share() and reused, so repeated shares show and close the same popup.
     */
    private WaitingPop waitingPop;

    /**
     * Inflates and lays out the card right away, so the views exist before setBean fills them.
     */
    public AuthorCardShareHelper(Activity activity) {
        this.activity = activity;
        shareHandler = new ShareResultHandler(activity);
        initCardView();
    }

    /**
     * Returns this so calls can be chained, e.g. new AuthorCardShareHelper(a).setBean(b).share().
     */
    public AuthorCardShareHelper setBean(ZhikuHighDetailsBean bean) {
        fillViews(bean);
        return this;
    }

    /**
     * Copies the nickname, description and the two header texts into the card. The bean is stored
     * last so share() can later read its image URL and author id.
     */
    private void fillViews(@NonNull ZhikuHighDetailsBean bean) {
        nickNameView.setText(bean.getNick());
        messageView.setText(bean.getHighDescribe());
        headerContentView.setText(bean.getHighHeaderContent());
        headerContent1View.setText(bean.getHighHeadeRbright());
        this.bean = bean;
    }

    private void initCardView() {
        // The null check keeps the card from being inflated and attached a second time if this
        // runs again.
        if (cardView == null) {
            // With attachToRoot true, the card is added to the window's decor view and inflate
            // returns that decor view. So cardView holds the decor view, and the lookup below
            // searches from it.
            cardView = LayoutInflater.from(ApplicationData.app).inflate(R.layout.layout_quality_author_card, (ViewGroup) activity.getWindow().getDecorView(), true);
            screenshotView = (ScrollView) cardView.findViewById(R.id.sv_screenshot);
            nickNameView = (TextView) screenshotView.findViewById(R.id.tv_card_name);
            messageView = (TextView) screenshotView.findViewById(R.id.tv_card_message);
            headerContentView = (TextView) screenshotView.findViewById(R.id.tv_card_content);
            headerContent1View = (TextView) screenshotView.findViewById(R.id.tv_card_content1);
            avatarView = (CircleImageView) screenshotView.findViewById(R.id.card_customer);

            // UNSPECIFIED in both directions lets the scroll view take its full content size.
            // layout then applies that size, so the card has non-zero bounds before it is ever
            // drawn.
            screenshotView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            screenshotView.layout(0, 0, screenshotView.getMeasuredWidth(), screenshotView.getMeasuredHeight());
        }
    }

    //对指定视图截屏 返回Bitmap
    private static Bitmap captureScreenshot(ScrollView shareView) {
        // Measures and lays out again so text set by setBean after the constructor is reflected in
        // the size. The bitmap matches the measured content: a card 1080 px wide and 1600 px tall
        // gives a 1080×1600 ARGB_8888 image at 4 bytes per pixel.
        shareView.setDrawingCacheEnabled(true);
        shareView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
        shareView.buildDrawingCache();
        Bitmap shareImgBitmap = Bitmap.createBitmap(shareView.getMeasuredWidth(), shareView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap is painted by draw() onto this canvas, not copied out of the drawing cache.
        Canvas cas = new Canvas(shareImgBitmap);
        shareView.draw(cas);
        shareView.setDrawingCacheEnabled(false);

        return shareImgBitmap;
    }

    /**
     * 开始分享流程
     * 1.显示等待框
     * 2.加载头像图片
     * 3.截屏 获得存储权限后保存截屏
     * 4.显示分享菜单
     */
    public void share() {
        if (TextUtils.isEmpty("24235245") || TextUtils.isEmpty("24235245")||TextUtils.isEmpty("24235245")||TextUtils.isEmpty("24235245")){
            ToastUtils.showToast(activity, "暂时缺少分享参数,稍候重试");
            return;
        }

        if (waitingPop == null) {
            waitingPop = new WaitingPop(activity);
        }
        waitingPop.show(activity.getWindow().getDecorView());

        // Emits true once the avatar has settled: after Glide sets the bitmap, after Glide reports
        // a failure and shows the error drawable, or at once when there is no image URL. A broken
        // avatar therefore never blocks the capture. It never completes.
        io.reactivex.Observable<Boolean> loadAvatar = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull final io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
                if (!TextUtils.isEmpty(bean.getImgUrl())) {
                    //加载用户头像
                    com.bumptech.glide.Glide.with(activity).load(bean.getImgUrl()).asBitmap().dontAnimate()
                            .placeholder(R.drawable.icon_user_header)
                            .error(R.drawable.icon_user_kbheader).priority(com.bumptech.glide.Priority.HIGH).centerCrop()
                            .into(new BitmapImageViewTarget(avatarView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            avatarView.setImageBitmap(resource);
                            emitter.onNext(true);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            emitter.onNext(true);
                        }
                    });
                } else {
                    emitter.onNext(true);

                }
            }
        });
        // Emits true at once, so zip pairs it with the first avatar signal and the capture depends
        // only on the avatar load.
        io.reactivex.Observable<Boolean> readyToCapture = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(true);
            }
        });
        // Clears any subscription from an earlier share() before adding the new one, so an avatar
        // load still pending from a previous tap cannot trigger a second capture.
        clearDisposables();

        // zip emits only when both sources have produced a value and combines them with AND. With
        // no schedulers set, the result arrives on the thread of the last emission: the Glide
        // target callback, or, without an image URL, the calling thread inside share().
        addDisposable(io.reactivex.Observable.zip(loadAvatar, readyToCapture, new BiFunction<Boolean, Boolean, Boolean>() {
            @NonNull
            @Override
            public Boolean apply(@NonNull Boolean aBoolean, @NonNull Boolean aBoolean2) throws Exception {
                return aBoolean && aBoolean2;
            }
        }).subscribe(new Consumer<Boolean>() {

            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                handleResult(aBoolean);
            }

            private void handleResult(Boolean success) throws Exception {
                if (success) {
                    // Captured before the permission prompt, and the bitmap is held so granted()
                    // can save it.
                    final Bitmap bitmap = captureScreenshot(screenshotView);
                    // Folder on external storage; saveBitmap is given this folder and the base
                    // name businesscard_share_img.
                    final String fullOutputPath = Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/";
                    // Removes the old temp image at FilePaths.tempImagePath before the new card is
                    // written.
                    deleteCachedImage();
                    // The waiting popup is closed before the permission request, whatever that
                    // request's outcome.
                    waitingPop.close();
                    // This cast requires the activity to be a FragmentActivity. Saving and showing
                    // the menu run only in granted().
                    new PermissionHelper((FragmentActivity) activity, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void granted() {
                            ImageFileUtils.saveBitmap(bitmap, fullOutputPath, "businesscard_share_img");
                            showShareMenu(bean);
                        }
                    }).requestPermission(PermissionHelper.PermissionRequest.storagePermission());
                } else {
                    // Reached when the combined result is false; the popup is closed here too, so
                    // both branches of handleResult close it.
                    ToastUtils.showToast(ApplicationData.app, "名片生成失败,请稍后重试");
                    waitingPop.close();
                }
            }
        }));
    }

    /**
     * A missing file is left alone, and the result of delete() is ignored.
     */
    private void deleteCachedImage() {
        File outFile = new File(FilePaths.tempImagePath);
        if (outFile.exists()) {
            outFile.delete();
        }
    }

    //展示分享菜单
    private void showShareMenu(ZhikuHighDetailsBean bean) {
        // The menu is created once and reconfigured on every call, so settings from an earlier
        // share are set again each time.
        if (shareMenu == null) {
            shareMenu = new ShareMenuPop(activity);
            shareMenu.setShareType(0);
        }
        // The author id is handed over as the share type, so after a successful share
        // ShareResultHandler passes it on to ShareScoreHelper.
        shareHandler.setShareMenuWithType(shareMenu, "", bean.getAuthorId());
        shareMenu.shareApp();
        shareMenu.setShareParams("", "", "", "");
        // The card view is handed to the menu for this business-card share; the title and text
        // parameters set above are all empty.
        shareMenu.isBusinessShare(screenshotView);
        shareMenu.setDownLoad();
        shareMenu.setShareType(0);
        shareMenu.show(activity.getWindow().getDecorView());
    }

    /**
     * Created on first use. It holds at most the one capture subscription, because share() clears
     * it before adding.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Creates the container lazily, so a helper that never shares allocates none.
     */
    private void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * clear() disposes the held subscriptions but keeps the container usable for the next add.
     */
    private void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }
}
