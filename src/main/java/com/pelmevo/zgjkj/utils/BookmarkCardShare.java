/*
 * Builds a bookmark card for a book excerpt, turns it into a bitmap and opens a share menu for it.
 * The constructor inflates the card into the activity's decor view and sizes it, and
 * setBookWithExcerpt fills in the texts and keeps the book. share() loads the user's avatar and
 * draws a QR code for the book's share URL through two observables joined with zip. Once both have
 * reported, the card is captured and storage permission is requested; on grant the bitmap is saved
 * and shareBook shows the menu. setBookWithExcerpt must run before share(), because share() reads
 * the book field.
 */
package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BookmarkCardShare {

    private final Activity activity;
    private View rootView;
    private TextView nameView;
    private TextView titleView;
    private TextView dateView;
    private TextView contentView;
    private TextView authorView;
    private ImageView qrCodeView;
    private NestedScrollView cardView;
    private WaitingPop waitingPop;
    private ShareMenuPop shareMenu;
    private CircleImageView avatarView;
    /**
     * Null until setBookWithExcerpt runs. The QR source reads its share URL and shareBook reads
     * its book id, so a share() call before binding fails when the QR source calls
     * book.getShareUrl().
     */
    private CollegeMainBean.CollegeMainListBean.EBook book;
    private final ShareResultHandler shareHelper;
    private io.reactivex.disposables.CompositeDisposable disposables;

    public BookmarkCardShare(Activity activity) {
        this.activity = activity;
        shareHelper = new ShareResultHandler(activity);
        initView();
    }

    public BookmarkCardShare setBookWithExcerpt(CollegeMainBean.CollegeMainListBean.EBook book, String excerpt) {
        bindBook(book, excerpt);
        return this;
    }

    private void bindBook(@NonNull CollegeMainBean.CollegeMainListBean.EBook book, String excerpt) {
        if (StringUtils.isNotEmpty(UserSession.getInstance().getNickname())) {
            nameView.setText(UserSession.getInstance().getNickname());
        }
        titleView.setText(excerpt);
        // Stamps the date as a four-digit year, two-digit month and two-digit day joined by
        // slashes. The date is taken when the book is bound, not when share() runs.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        dateView.setText(MessageFormat.format("摘录于{0}", format.format(date)));
        contentView.setText(book.getTitle());
        authorView.setText(book.getAuthor());
        this.book = book;
    }

    private void initView() {
        if (rootView == null) {
            // With attachToRoot set to true, inflate returns the decor view itself rather than the
            // card's root. So rootView holds the decor view and the card is found by id inside it.
            // The null check only guards the single call from the constructor.
            rootView = LayoutInflater.from(ApplicationData.app).inflate(R.layout.layout_ebook_shuqian_card,
                    (ViewGroup) activity.getWindow().getDecorView(), true);
            cardView = rootView.findViewById(R.id.sv_screenshot);
            nameView = cardView.findViewById(R.id.tv_card_name);
            dateView = cardView.findViewById(R.id.tv_card_message);
            contentView = cardView.findViewById(R.id.tv_card_content);
            authorView = cardView.findViewById(R.id.tv_card_content1);
            titleView = cardView.findViewById(R.id.tv_card_titel);
            qrCodeView = cardView.findViewById(R.id.iv_code);
            avatarView = cardView.findViewById(R.id.card_customer);
            // UNSPECIFIED specs let the card take its full content size instead of being limited
            // to the screen, and layout gives it matching bounds so it can be drawn.
            cardView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            cardView.layout(0, 0, cardView.getMeasuredWidth(), cardView.getMeasuredHeight());
        }
    }

    /**
     * Measures and lays out the card again before drawing, because bindBook and the avatar and QR
     * loads change its contents after initView sized it. The pixels come from draw(canvas) into a
     * new bitmap, and the drawing cache is switched on only for this pass.
     */
    private static Bitmap captureBitmap(NestedScrollView scrollView) {
        scrollView.setDrawingCacheEnabled(true);
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        scrollView.layout(0, 0, scrollView.getMeasuredWidth(), scrollView.getMeasuredHeight());
        scrollView.buildDrawingCache();
        // The bitmap matches the measured size at four bytes per pixel, so a 720 by 1600 card
        // takes 720 × 1600 × 4 = 4,608,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getMeasuredWidth(), scrollView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        scrollView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Each call shows the waiting popup and starts a fresh capture pipeline; any earlier call
     * still pending is dropped by disposeAll.
     */
    public void share() {
        final String shareIcon = "24235245";
        final String url = "24235245";
        final String title = "24235245";
        final String desc = "24235245";
        if (!TextUtils.isEmpty(shareIcon) && !TextUtils.isEmpty(url) &&
                !TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) {
            // One waiting popup is reused across calls. It is closed before the permission
            // request or on the failure branch.
            if (waitingPop == null) {
                waitingPop = new WaitingPop(activity);
            }
            waitingPop.show(activity.getWindow().getDecorView());
            /* 获取用户头像 */
            io.reactivex.Observable<Boolean> avatarObservable = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(final io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
                    // The Glide load emits true whether it succeeds or fails, so a missing or
                    // broken avatar never blocks the card. With no photo URL the source emits at
                    // once.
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
                                    public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        emitter.onNext(true);
                                    }
                                });
                    } else {
                        emitter.onNext(true);
                    }
                }
            });
            // No scheduler is set, so this source runs on the thread that calls share() when zip
            // subscribes, encoding the QR code there and emitting right away.
            io.reactivex.Observable<Boolean> qrObservable = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
                    // With no share URL the QR view keeps its layout image, but true is still
                    // emitted so that zip can fire.
                    if (StringUtils.isNotEmpty(book.getShareUrl())) {
                        Bitmap bitmap = QrCodeEncoder.createQrCode(book.getShareUrl());
                        qrCodeView.setImageBitmap(bitmap);
                        emitter.onNext(true);
                    } else {
                        emitter.onNext(true);
                    }
                }
            });
            // Clearing first disposes any zip from an earlier share() that is still waiting on its
            // avatar, so its callback cannot capture and share a second time.
            disposeAll();
            /* 整合以上所有的异步操作,然后处理业务 */
            addDisposable(io.reactivex.Observable.zip(avatarObservable, qrObservable,
                    new BiFunction<Boolean, Boolean, Boolean>() {

                        @Override
                        public Boolean apply(Boolean aBoolean, Boolean aBoolean2) throws Exception {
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
                        // The activity given to the constructor must be a FragmentActivity for
                        // this cast to succeed.
                        new PermissionHelper((FragmentActivity) activity, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void granted() {
                                // Saving and sharing wait for storage permission to be
                                // granted.
                                ImageFileUtils.saveBitmap(bitmap, dir, "businesscard_share_img");
                                shareBook(book);
                            }
                        }).requestPermission(PermissionHelper.PermissionRequest.storagePermission());
                    } else {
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
        File oldFile = new File(FilePaths.CACHED_IMAGE_PATH);
        if (oldFile.exists()) {
            if (oldFile.exists()) {
                oldFile.delete();
            }
        }
    }

    /**
     * The menu is built once and reused. Each call re-applies the book id and the image-share
     * settings in this order before showing the menu over the decor view.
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
     * for the next addDisposable.
     */
    private void disposeAll() {
        if (disposables != null) {
            disposables.clear();
        }
    }
}
