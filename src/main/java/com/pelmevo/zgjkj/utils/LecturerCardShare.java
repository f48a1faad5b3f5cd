/*
 * Builds a lecturer business card offscreen and fills it with a bound lecturer's name,
 * introduction, avatar and a QR code. It then renders the card to a bitmap, saves that image once
 * storage permission is granted and opens a share menu. The constructor inflates the card into the
 * activity's window, and bindBean must run before share because the subscribers in share read the
 * bean. share runs the avatar load and the QR encoding as two observables zipped together, so the
 * card is captured only after both have been applied. Subscriptions from one call are cleared at
 * the start of the next.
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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.college.LecturerHighDetailsBean;
import com.pelmevo.zgjkj.ui.CircleImageView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.scan.zxing.encoding.QrCodeEncoder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.io.File;

public class LecturerCardShare {

    private final Activity activity;
    /**
     * Created once per card and reused by every showSharePop call to configure the share menu.
     */
    private final ShareResultHandler shareHelper;

    private ScrollView scrollView;
    private ImageView qrImage;
    private TextView nameText, contentText;
    /**
     * Set by bindBean; it is null until then, and share dereferences it inside both observables.
     */
    private LecturerHighDetailsBean bean;
    private WaitingPop waitingPop;
    private View cardView;
    private CircleImageView avatarView;
    private ShareMenuPop sharePop;

    /**
     * Inflation happens here, so the card views exist before bindBean writes into them.
     */
    public LecturerCardShare(Activity activity) {
        this.activity = activity;
        shareHelper = new ShareResultHandler(activity);
        inflateCard();
    }

    public LecturerCardShare bindBean(LecturerHighDetailsBean bean) {
        fillCard(bean);
        return this;
    }

    private void fillCard(@NonNull LecturerHighDetailsBean detail) {
        nameText.setText(detail.getNick());
        contentText.setText(detail.getIntroduction());
        bean = detail;
    }

    private void inflateCard() {
        if (cardView == null) {
            // With a root and attachToRoot true, the inflater adds the card to the decor view and
            // returns the decor view itself. So cardView holds the decor view and the lookups
            // below search the whole window. The null check keeps a second call from adding
            // another card.
            cardView = LayoutInflater.from(ApplicationData.app).inflate(R.layout.layout_lecturer_details_card, (ViewGroup) activity.getWindow().getDecorView(), true);
            scrollView = (ScrollView) cardView.findViewById(R.id.sv_screenshot);
            nameText = (TextView) scrollView.findViewById(R.id.tv_card_name);
            contentText = (TextView) scrollView.findViewById(R.id.tv_card_content);
            qrImage = (ImageView) scrollView.findViewById(R.id.iv_code);
            avatarView = (CircleImageView) scrollView.findViewById(R.id.card_customer);
            // UNSPECIFIED in both directions lets the scroll view take its full content size, and
            // laying it out at that size gives it real bounds before anything is drawn.
            scrollView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            scrollView.layout(0, 0, scrollView.getMeasuredWidth(),
                    scrollView.getMeasuredHeight());
        }

    }

    /**
     * Draws the whole measured content into a new bitmap, not only the part that would be visible
     * on screen. ARGB_8888 uses four bytes per pixel, so a card measured at 1080 by 3000 needs
     * about 13 MB.
     */
    private static Bitmap captureBitmap(ScrollView view) {
        view.setDrawingCacheEnabled(true);
        // Measured again because the avatar and QR images set since inflation can change the
        // content height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public void share() {
        if (!TextUtils.isEmpty("24235245") && !TextUtils.isEmpty("24235245") && !TextUtils.isEmpty("24235245") && !TextUtils.isEmpty("24235245")) {
            if (waitingPop == null)
                waitingPop = new WaitingPop(activity);
            waitingPop.show(activity.getWindow().getDecorView());
            // Emits true once Glide has drawn the avatar or failed to load it, or at once when
            // there is no image URL.
            Observable<Boolean> avatarObs = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(final @NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                    if (!TextUtils.isEmpty(bean.getImgUrl())) {
                        Glide.with(activity)
                                .load(bean.getImgUrl())
                                .asBitmap()
                                .dontAnimate()
                                .placeholder(R.drawable.icon_user_header)
                                .error(R.drawable.icon_user_kbheader)
                                .priority(Priority.HIGH)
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
            // Encodes the share URL synchronously on the subscribing thread and emits true whether
            // or not a QR code was made. A missing URL therefore leaves the QR view as it was and
            // does not hold up the capture.
            Observable<Boolean> qrObs = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                    if (StringUtils.isValid(bean.getShareUrl())) {
                        Bitmap qrBitmap = QrCodeEncoder.createQrCode(bean.getShareUrl());
                        qrImage.setImageBitmap(qrBitmap);
                        emitter.onNext(true);
                    } else {
                        emitter.onNext(true);
                    }
                }
            });

            // Clears subscriptions left by an earlier share call before the new one is added, so a
            // pending earlier capture cannot fire after this one starts.
            disposeAll();
            // zip pairs the first value of each source and emits only once both have arrived. The
            // avatar source may finish later on a Glide callback, so the capture below waits for
            // it.
            addDisposable(Observable.zip(avatarObs, qrObs, new BiFunction<Boolean, Boolean, Boolean>() {
                @Override
                public @NonNull Boolean apply(@NonNull Boolean aBoolean, @NonNull Boolean aBoolean2) throws Exception {
                    return aBoolean && aBoolean2;
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        // The bitmap is taken before permission is asked, so the saved image
                        // matches the card as it was when both loads finished.
                        final Bitmap bitmap = captureBitmap(scrollView);
                        final String dir = Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/";
                        deleteCachedImage();
                        waitingPop.close();
                        // The activity must be a FragmentActivity or this cast throws. The file is
                        // saved only after storage permission is granted.
                        new PermissionHelper((FragmentActivity) activity, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void granted() {
                                ImageFileUtils.saveBitmap(bitmap, dir, "businesscard_share_img");
                                showSharePop(bean);
                            }

                            @Override
                            public void refuse() {
                                ToastUtils.showToast(ApplicationData.app, "存储权限被拒绝,无法存储图片。");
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
        File file = new File(FilePaths.shareBusinessImgPaths);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * The popup is created once with share type 0. Each call then resets its targets and
     * parameters and the card view it shares from, and sets the type to 0 again before showing it
     * over the decor view.
     */
    private void showSharePop(LecturerHighDetailsBean bean) {
        if (sharePop == null) {
            sharePop = new ShareMenuPop(activity);
            sharePop.setShareType(0);
        }
        shareHelper.setShareMenuWithType(sharePop, "", bean.getAuthorId());
        sharePop.shareApp();
        sharePop.setShareParams("", "", "", "");
        sharePop.isBusinessShare(scrollView);
        sharePop.setDownLoad();
        sharePop.setShareType(0);
        sharePop.show(activity.getWindow().getDecorView());
    }


    //下面代码为rxjava管理
    private CompositeDisposable disposables;

    /**
     * Creates the composite on first use. disposeAll only clears it, so the same composite keeps
     * collecting later subscriptions.
     */
    private void addDisposable(Disposable disposable) {
        disposables = disposables == null ? new CompositeDisposable() : disposables;
        disposables.add(disposable);
    }

    private void disposeAll() {
        if (disposables != null) disposables.clear();
    }
}
