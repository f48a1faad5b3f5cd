/*
 * Builds an off-screen share card showing the user's nickname, a course title, an answer-accuracy
 * line, an avatar, a course image and a QR code, renders it to a bitmap and opens a share menu.
 * The constructor inflates the card into the window. bindData fills the text and stores the course
 * and catalog, which generateAndShare reads, so bindData must run first. generateAndShare loads
 * both images asynchronously and waits for both through an RxJava zip. It then captures the card
 * and, once storage permission is granted, saves the image and shows the share popup.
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
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.ui.CircleImageView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.scan.zxing.encoding.QrCodeEncoder;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DecimalFormat;

public class CollegeCardHelper {
    /**
     * Created together with the helper and used to configure the share popup each time it is
     * shown.
     */
    private final ShareResultHandler shareTracker;
    private final Activity activity;
    private ScrollView cardScrollView;
    private View rootView;
    private TextView nameText;
    private TextView messageText;
    private TextView titleText;
    private ZixunRadioImageView courseImage;
    private CircleImageView avatarImage;
    private ImageView qrImage;
    /**
     * Holds the pending image-load subscription. It is cleared at the start of every
     * generateAndShare call.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private WaitingPop waitingPop;
    private ShareMenuPop sharePop;
    /**
     * Set by bindData and dereferenced when the course image loads and when sharing, so it must be
     * set before generateAndShare.
     */
    private CollegeCurriculumDetailsBean curriculum;
    /**
     * Set by bindData. Its share URL is the content of the QR code.
     */
    private CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalog;

    public CollegeCardHelper(Activity activity) {
        this.activity = activity;
        shareTracker = new ShareResultHandler(activity);
        inflateCard();
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public CollegeCardHelper bindData(CollegeCurriculumDetailsBean curriculum, CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalogBean) {
        fillData(curriculum, catalogBean);
        return this;
    }

    private void fillData(@NonNull CollegeCurriculumDetailsBean curriculum, CollegeCurriculumDetailsBean.DatasBean.CatalogBean catalogBean) {
        nameText.setText(UserSession.getInstance().getNickname());
        titleText.setText(curriculum.getCourse().getCourseName());
        DecimalFormat df = new DecimalFormat("##%");
        // Shows right/total as a whole percent, so 3 of 4 gives "75%". A zero total shows "0%".
        messageText.setText(String.format("题目答对率%s!", df.format(curriculum.getCourse().getTotalAnswerNum() == 0 ? 0d : (double) curriculum.getCourse().getRightAnswerNum() / curriculum.getCourse().getTotalAnswerNum())));
        this.curriculum = curriculum;
        this.catalog = catalogBean;
    }

    private void inflateCard() {
        if (rootView == null) {
            // With attachToRoot true the inflater returns the root, so rootView is the decor view
            // itself and the card becomes part of the window. The lookups below then find the card
            // inside it.
            rootView = LayoutInflater.from(ApplicationData.app).inflate(R.layout.layout_college_xiti_card,
                    (ViewGroup) activity.getWindow().getDecorView(),
                    true);
            cardScrollView = (ScrollView) rootView.findViewById(R.id.sv_screenshot);
            nameText = (TextView) cardScrollView.findViewById(R.id.tv_card_name);
            messageText = (TextView) cardScrollView.findViewById(R.id.tv_card_message);
            titleText = (TextView) cardScrollView.findViewById(R.id.tv_card_titel);
            qrImage = (ImageView) cardScrollView.findViewById(R.id.iv_code);
            courseImage = (ZixunRadioImageView) cardScrollView.findViewById(R.id.iv_image);
            avatarImage = (CircleImageView) cardScrollView.findViewById(R.id.card_customer);

            // Measuring with UNSPECIFIED in both directions lets the scroll view take its full
            // content size, so it has real dimensions before any capture.
            cardScrollView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            cardScrollView.layout(0, 0, cardScrollView.getMeasuredWidth(), cardScrollView.getMeasuredHeight());
        }
    }

    /**
     * Measures and lays out the whole scroll content again, then draws it into a new ARGB_8888
     * bitmap of the measured size. The image therefore holds the full card, not only the visible
     * part. The drawing cache is switched off again before returning.
     */
    private static Bitmap captureBitmap(ScrollView scrollView) {
        scrollView.setDrawingCacheEnabled(true);
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        scrollView.layout(0, 0, scrollView.getMeasuredWidth(), scrollView.getMeasuredHeight());
        scrollView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getMeasuredWidth(),
                scrollView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        scrollView.draw(c);
        scrollView.setDrawingCacheEnabled(false);
        return bitmap;
    }


    public void generateAndShare() {
        if (TextUtils.isEmpty("24235245") ||
                TextUtils.isEmpty("24235245") ||
                TextUtils.isEmpty("24235245")||
                TextUtils.isEmpty("24235245")) {
            ToastUtils.showToast(activity, "暂时缺少分享参数,稍候重试");
            return;
        }

        // Created on the first call and reused on later ones.
        if (waitingPop == null) {
            waitingPop = new WaitingPop(activity);
        }
        waitingPop.show(activity.getWindow().getDecorView());
        // Emits true once the avatar bitmap is set on its view, or at once when there is no photo.
        // If the photo fails to load, the error image is shown and true is still emitted.
        io.reactivex.Observable<Boolean> avatarObservable = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull final io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
                if (!TextUtils.isEmpty(UserSession.getInstance().getPhoto())) {
                    com.bumptech.glide.Glide.with(activity)
                            .load(UserSession.getInstance().getPhoto())
                            .asBitmap().dontAnimate().placeholder(R.drawable.icon_user_header)
                            .error(R.drawable.icon_user_kbheader)
                            .priority(com.bumptech.glide.Priority.HIGH)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(avatarImage) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    avatarImage.setImageBitmap(resource);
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

        // Emits true after the course image is set, and also sets the QR code when the catalog has
        // a share URL. With no course image URL, only the QR code is set and true is emitted at
        // once.
        io.reactivex.Observable<Boolean> courseObservable = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull final io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
                if (!TextUtils.isEmpty(curriculum.getCourse().getImgurl())) {
                    com.bumptech.glide.Glide.with(activity)
                            .load(curriculum.getCourse().getImgurl())
                            .asBitmap()
                            .placeholder(R.drawable.yujiazai_1)
                            .error(R.drawable.yujiazai_1)
                            .into(new BitmapImageViewTarget(courseImage) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    courseImage.setImageBitmap(resource);
                                    // The QR code is set in the same callback, before readiness is
                                    // signalled, so it is already in place when the card is
                                    // captured.
                                    if (StringUtils.isNotEmpty(catalog.getShareUrl())) {
                                        Bitmap bitmap = QrCodeEncoder.createQrCode(catalog.getShareUrl());
                                        qrImage.setImageBitmap(bitmap);
                                        emitter.onNext(true);
                                    } else emitter.onNext(true);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    // A failed course image emits false, which makes the zipped
                                    // result false and leads to the failure toast.
                                    emitter.onNext(false);
                                }
                            });

                } else {
                    if (StringUtils.isNotEmpty(catalog.getShareUrl())) {
                        qrImage.setImageBitmap(QrCodeEncoder.createQrCode(catalog.getShareUrl()));
                    }
                    emitter.onNext(true);
                }
            }
        });

        // Disposing the earlier subscription first means that a repeated call does not also
        // capture and share when the older image loads finish.
        disposeAll();
        // zip waits for one value from each source and passes on true only when both are true.
        io.reactivex.Observable<Boolean> bitmapObservable = io.reactivex.Observable.zip(avatarObservable,
                courseObservable, new BiFunction<Boolean, Boolean, Boolean>() {
                    @NonNull
                    @Override
                    public Boolean apply(@NonNull Boolean aBoolean, @NonNull Boolean aBoolean2) throws Exception {
                        return aBoolean && aBoolean2;
                    }
                });

        addDisposable(bitmapObservable.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // Captured at once while both images are set. The permission callback only
                    // writes and shares this bitmap.
                    final Bitmap bitmap = captureBitmap(cardScrollView);
                    // Target folder under external storage. The file name is passed separately to
                    // saveBitmap.
                    final String path = Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/";

                    deleteCachedImage();
                    waitingPop.close();
                    new PermissionHelper(((FragmentActivity) activity), new PermissionHelper.PermissionCallback() {
                        @Override
                        public void granted() {
                            // Saving and the share menu happen only after storage permission is
                            // granted.
                            ImageFileUtils.saveBitmap(bitmap, path, "businesscard_share_img");
                            shareCard(curriculum);
                        }
                    }).requestPermission(PermissionHelper.PermissionRequest.storagePermission());
                } else {
                    ToastUtils.showToast(ApplicationData.app, "名片生成失败,请稍后重试");
                    waitingPop.close();
                }
            }
        }));

    }

    /**
     * Removes the file at FilePaths.cachedImagePath, but only if it exists.
     */
    private void deleteCachedImage() {
        File image = new File(FilePaths.cachedImagePath);
        if (image.exists()) image.delete();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void shareCard(CollegeCurriculumDetailsBean curriculum) {
        if (sharePop == null) {
            sharePop = new ShareMenuPop(activity);
            sharePop.setShareType(0);
        }

        shareTracker.setShareMenuWithType(sharePop, "", curriculum.getId());
        sharePop.shareApp();
        sharePop.setShareParams("", "",
                "", "");
        sharePop.isImageShare();
        sharePop.setDownLoad();
        sharePop.setShareType(0);
        sharePop.show(activity.getWindow().getDecorView());
    }


    /**
     * Creates the composite on first use.
     */
    private void addDisposable(@NonNull final io.reactivex.disposables.Disposable disposable) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * clear disposes the held subscriptions but leaves the composite usable for the next add.
     * Before the first add there is nothing to clear.
     */
    private void disposeAll() {
        if (disposables != null)
            disposables.clear();
    }
}
