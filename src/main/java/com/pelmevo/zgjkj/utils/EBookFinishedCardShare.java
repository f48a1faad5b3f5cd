/*
 * Builds a card saying the user has finished an e-book, captures it as a bitmap and opens a share
 * menu for it. The constructor inflates the card into the activity's decor view and sizes it.
 * setBook writes the nickname, a dated finished line and a fixed recommendation, and keeps the
 * book. share() loads the avatar and the cover through two observables joined with zip, and the
 * cover source also draws the QR code for the share URL. On success the card is captured and
 * storage permission is requested; on grant the image is saved and the menu is shown. setBook must
 * run before share().
 */
package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.CollegeMainBean;
import com.pelmevo.zgjkj.ui.CircleImageView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.scan.zxing.encoding.QrCodeEncoder;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EBookFinishedCardShare {

    private final Activity activity;
    private View rootView;
    private TextView nameView;
    private TextView titleView;
    private TextView messageView;
    private ImageView qrCodeView;
    private ScrollView cardView;
    private WaitingPop waitingPop;
    private ShareMenuPop shareMenu;
    private ImageView coverView;
    private CircleImageView avatarView;
    /**
     * Null until setBook runs. The cover source reads its image and share URL and shareBook reads
     * its id, so calling share() before setBook fails inside the cover source.
     */
    private CollegeMainBean.CollegeMainListBean.EBook book;
    private final ShareResultHandler shareHelper;
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Inflating here puts the card into the window's view tree and lays it out before any text is
     * bound, so setBook and share() can count on the views being there.
     */
    public EBookFinishedCardShare(Activity activity) {
        this.activity = activity;
        shareHelper = new ShareResultHandler(activity);
        initView();
    }

    /**
     * 设置数据，绑定view
     *
     * @param book 电子书
     */
    public EBookFinishedCardShare setBook(CollegeMainBean.CollegeMainListBean.EBook book) {
        bindBook(book);
        return this;
    }

    private void bindBook(@NonNull CollegeMainBean.CollegeMainListBean.EBook book) {
        if (StringUtils.isNotEmpty(UserSession.getInstance().getNickname())) {
            nameView.setText(UserSession.getInstance().getNickname());
        }
        // The date is fixed when the book is bound, not when share() runs. It is written as a
        // four-digit year, two-digit month and two-digit day joined by slashes.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        titleView.setText(String.format("%s读完%s", format.format(date), book.getTitle()));
        messageView.setText("刚读完这本书，推荐给你");
        this.book = book;
    }

    private void initView() {
        if (rootView == null) {
            // With attachToRoot set to true, inflate returns the decor view rather than the card's
            // root. So rootView is the decor view and the card is found by id inside it. The null
            // check only guards the single call from the constructor.
            rootView = LayoutInflater.from(ApplicationData.app).inflate(R.layout.layout_ebook_chengjiu_card,
                    (ViewGroup) activity.getWindow().getDecorView(), true);
            cardView = rootView.findViewById(R.id.sv_screenshot1);
            nameView = cardView.findViewById(R.id.tv_card_name);
            messageView = cardView.findViewById(R.id.tv_card_message);
            titleView = cardView.findViewById(R.id.tv_card_titel);
            qrCodeView = cardView.findViewById(R.id.iv_code);
            coverView = cardView.findViewById(R.id.iv_ebook_img);
            avatarView = cardView.findViewById(R.id.card_customer);
            // UNSPECIFIED specs let the card take its full content size instead of the screen's,
            // and layout gives it matching bounds so it can be drawn into a bitmap.
            cardView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            cardView.layout(0, 0, cardView.getMeasuredWidth(), cardView.getMeasuredHeight());
        }
    }

    /**
     * Measures and lays out the card again before drawing, because the texts, avatar, cover and QR
     * code set after initView can change its size. The pixels come from draw(canvas), with the
     * drawing cache switched on only for this pass.
     */
    private static Bitmap captureBitmap(ScrollView scrollView) {
        scrollView.setDrawingCacheEnabled(true);
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        scrollView.layout(0, 0, scrollView.getMeasuredWidth(), scrollView.getMeasuredHeight());
        scrollView.buildDrawingCache();
        // The bitmap takes four bytes per pixel at the measured size, so a 720 by 1400 card needs
        // 720 × 1400 × 4 = 4,032,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getMeasuredWidth(), scrollView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        scrollView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public void share() {
        final String shareIcon = "24235245";
        final String url =  "24235245";
        final String title = "24235245";
        final String desc = "24235245";
        if (!TextUtils.isEmpty(shareIcon) && !TextUtils.isEmpty(url) &&
                !TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) {
            // One waiting popup is kept and reused across share() calls. It is closed before the
            // permission request or on the failure branch.
            if (waitingPop==null) {
                waitingPop = new WaitingPop(activity);
            }
            waitingPop.show(activity.getWindow().getDecorView());
            /* 获取用户头像 */
            io.reactivex.Observable<Boolean> avatarObservable = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(final io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
                    // Emits true once the avatar bitmap is ready or has failed to load, or at once
                    // when no photo is set.
                    if (!TextUtils.isEmpty(UserSession.getInstance().getPhoto())) {
                        com.bumptech.glide.Glide.with(activity)
                                .load(UserSession.getInstance().getPhoto())
                                .asBitmap()
                                .dontAnimate()
                                .placeholder(R.drawable.icon_user_header)
                                .error(R.drawable.icon_user_kbheader)
                                .priority(com.bumptech.glide.Priority.HIGH)
                                .centerCrop()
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
            /* 获取书籍封面*/
            io.reactivex.Observable<Boolean> coverObservable = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(final io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
                    // Emits true after the cover arrives and the QR code is drawn, false when the
                    // cover fails to load, and true at once when the book has no cover URL.
                    if (!TextUtils.isEmpty(book.getImgurl())) {
                        com.bumptech.glide.Glide.with(activity)
                                .load(book.getImgurl())
                                .asBitmap()
                                .placeholder(R.drawable.yujiazai_4)
                                .error(R.drawable.yujiazai_4)
                                .into(new BitmapImageViewTarget(coverView) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        coverView.setImageBitmap(resource);
                                        // The QR code is drawn once the cover has loaded, so
                                        // this single emission covers both the cover and the QR
                                        // code.
                                        if (StringUtils.isNotEmpty(book.getShareUrl())) {
                                            Bitmap bitmap = QrCodeEncoder.createQrCode(book.getShareUrl());
                                            qrCodeView.setImageBitmap(bitmap);
                                            emitter.onNext(true);
                                        }else {
                                            emitter.onNext(true);
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        // Unlike the avatar source, a cover failure emits false.
                                        // That makes the zip result false, so share() shows the
                                        // error toast instead of capturing the card.
                                        super.onLoadFailed(e, errorDrawable);
                                        emitter.onNext(false);
                                    }
                                });
                    } else {
                        // Without a cover URL the QR code is encoded right here on the calling
                        // thread, since no scheduler is set, and the cover view keeps whatever the
                        // layout shows.
                        if (StringUtils.isNotEmpty(book.getShareUrl())) {
                            qrCodeView.setImageBitmap(QrCodeEncoder.createQrCode(book.getShareUrl()));
                        }
                        emitter.onNext(true);
                    }

                }
            });
            // Disposing earlier subscriptions first stops a share() that is still waiting on its
            // images from also capturing the card and opening the menu.
            disposeAll();
            /* 整合以上所有的异步操作,然后处理业务 */
            addDisposable(io.reactivex.Observable.zip(avatarObservable, coverObservable,
                    new BiFunction<Boolean, Boolean, Boolean>() {
                        // The combined result is true only when both sources report true. The
                        // cover source emits false when the cover fails to load.
                        @NonNull
                        @Override
                        public Boolean apply(@NonNull Boolean aBoolean, @NonNull Boolean aBoolean2) {
                            return aBoolean && aBoolean2;
                        }
                    }).subscribe(new Consumer<Boolean>() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void accept(Boolean result) throws Exception {
                    if (result) {
                        /* 截图分享 */
                        final Bitmap bitmap = captureBitmap(cardView);
                        final String dir = Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/";
                        deleteCachedImage();
                        waitingPop.close();
                        new PermissionHelper((FragmentActivity) activity, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void granted() {
                                // Saving and sharing happen only once storage permission is
                                // granted.
                                ImageFileUtils.saveBitmap(bitmap, dir, "businesscard_share_img");
                                shareBook(book);
                            }

                            @Override
                            public void refuse() {
                                // The waiting popup is already closed at this point, so the toast
                                // is the only sign that nothing was saved or shared.
                                ToastUtils.showToast(ApplicationData.app, "存储权限被拒绝,无法存储图片。");
                            }
                        }).requestPermission(PermissionHelper.PermissionRequest.storagePermission());
                    } else {
                        // Reached when the cover failed to load. The popup is closed here because
                        // the success branch, which also closes it, did not run.
                        ToastUtils.showToast(ApplicationData.app, "名片生成失败,请稍后重试");
                        waitingPop.close();
                    }
                }
            }));
        } else {
            ToastUtils.showToast(activity, "暂时缺少分享参数,稍候重试");
        }
    }

    private void deleteCachedImage() {
        // Removes the file at FilePaths.CACHED_IMAGE_PATH before the new image is saved. The
        // result of delete() is not checked, so a failed delete goes unreported.
        File oldFile = new File(FilePaths.CACHED_IMAGE_PATH);
        if (oldFile.exists()) {
            oldFile.delete();
        }
    }

    /**
     * The menu is built once and reused. Every call re-applies the book id and the image-share
     * settings in this fixed order before showing the menu over the decor view.
     */
    private void shareBook(CollegeMainBean.CollegeMainListBean.EBook book) {
        if (shareMenu == null) {
            shareMenu = new ShareMenuPop(activity);
            shareMenu.setShareType(0);
        }
        shareHelper.setShareMenuWithType(shareMenu, "", book.getBookId());
        shareMenu.shareApp();
        shareMenu.setShareParams("", "", "", "");
        shareMenu.isImageShare();
        shareMenu.setDownLoad();
        shareMenu.setShareType(0);
        shareMenu.show(activity.getWindow().getDecorView());
    }

    private void addDisposable(io.reactivex.disposables.Disposable d) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(d);
    }

    /**
     * clear() disposes every held subscription but, unlike dispose(), leaves the container usable
     * for later additions.
     */
    private void disposeAll() {
        if (disposables != null) {
            disposables.clear();
        }
    }
}
