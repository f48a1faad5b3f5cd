/*
 * Builds a shareable image card for a live video course and opens the share menu for it. The
 * constructor inflates the card layout into the activity window once. bind fills in the title, the
 * start-time line, the share note and the nickname from the LiveVideoBean and stores it; it must
 * run before shareCard. shareCard loads the avatar and the course image with Glide and zips the
 * two outcomes; when both succeed it draws the full card ScrollView into a bitmap, requests
 * storage permission, saves the image and shows the share popup. The view fields, the reused
 * popups and the subscription container are shared by these steps.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.college.LiveVideoBean;
import com.pelmevo.zgjkj.ui.CircleImageView;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.scan.zxing.encoding.QrCodeEncoder;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.io.File;

public class LiveCardHelper {

    private final Activity activity;
    private final ShareResultHandler shareHelper;
    private final StringBuffer textBuffer = new StringBuffer("");

    private View cardView;
    private ScrollView screenshotView;
    private TextView nameText;
    private TextView messageText;
    private TextView contentText;
    private ImageView qrCodeImage;
    private ImageView contentImage;
    private TextView titleText;
    private CircleImageView customerAvatar;

    private ShareMenuPop shareMenuPop;
    private WaitingPop waitingPop;

    /**
     * Null until bind runs; the image subscription, showQrCode and the permission callback all
     * read it.
     */
    private LiveVideoBean liveVideo;
    private io.reactivex.disposables.CompositeDisposable disposables;

    public LiveCardHelper(Activity activity) {
        this.activity = activity;
        shareHelper = new ShareResultHandler(activity);
        initViews();
    }

    public LiveCardHelper bind(LiveVideoBean liveVideo) {
        populateViews(liveVideo);
        return this;
    }

    /**
     * The title, message and content views are overwritten on each bind. The name view changes
     * only when the session nickname is non-empty; otherwise it keeps its earlier text.
     */
    private void populateViews(@NonNull LiveVideoBean liveVideo) {
        if (StringUtils.isNotEmpty(UserSession.getInstance().getNickname())) {
            nameText.setText(UserSession.getInstance().getNickname());
        }
        titleText.setText(liveVideo.getCourseName());
        // Passes the start time and a month, day, hour and minute pattern to DateUtils.formatTime
        // to build the schedule line.
        messageText.setText(DateUtils.formatTime(liveVideo.getStime(), "MM月dd日 HH:mm开播"));
        contentText.setText(liveVideo.getShareNote());
        this.liveVideo = liveVideo;
    }

    private void initViews() {
        if (cardView == null) {
            // With attachToRoot true, inflate attaches the card to the decor view and returns the
            // decor view, so cardView is the window root and the id lookups below search the whole
            // window.
            cardView = LayoutInflater.from(ApplicationData.app)
                    .inflate(R.layout.layout_college_live_card,
                            (ViewGroup) activity.getWindow().getDecorView(), true);
            //get customer card views
            this.screenshotView = (ScrollView) cardView.findViewById(R.id.sv_screenshot);
            this.nameText = (TextView) screenshotView.findViewById(R.id.tv_card_name);
            this.messageText = (TextView) screenshotView.findViewById(R.id.tv_card_message);
            this.contentText = (TextView) screenshotView.findViewById(R.id.tv_card_content);
            this.titleText = (TextView) screenshotView.findViewById(R.id.tv_card_titel);
            this.qrCodeImage = (ImageView) screenshotView.findViewById(R.id.iv_code);
            this.contentImage = (ImageView) screenshotView.findViewById(R.id.iv_image);
            this.customerAvatar = (CircleImageView) screenshotView.findViewById(R.id.card_customer);
            //初始化，先测量一次
            screenshotView.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
            //初始化，再layout一次
            screenshotView.layout(0, 0, screenshotView.getMeasuredWidth(), screenshotView.getMeasuredHeight());
        }
    }

    /**
     * Measuring with UNSPECIFIED in both directions gives the full content size rather than the
     * on-screen size. The view is then laid out at that size and drawn into a fresh ARGB_8888
     * bitmap. A card measured at 1080 by 3000 therefore takes 1080 * 3000 * 4 = 12,960,000 bytes.
     * The layout pass is redone because the images and QR code changed after construction.
     */
    private static Bitmap captureScrollView(ScrollView scrollView) {
        Bitmap bitmap;
        scrollView.setDrawingCacheEnabled(true);
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
        scrollView.layout(0, 0, scrollView.getMeasuredWidth(), scrollView.getMeasuredHeight());
        scrollView.buildDrawingCache();
        bitmap = Bitmap.createBitmap(scrollView.getMeasuredWidth(), scrollView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        scrollView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Each call shows the waiting popup and starts a fresh load; disposeAll drops any result still
     * pending from an earlier call.
     */
    public void shareCard() {
        String a = "24235245";
        String b = "24235245";
        String c = "24235245";
        String d = "24235245";


        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b) || TextUtils.isEmpty(c) || TextUtils.isEmpty(d)) {
            ToastUtils.showToast(activity,"暂时缺少分享参数,稍候重试");
            return;
        }

        if (waitingPop == null) {
            waitingPop = new WaitingPop(activity);
        }
        // The waiting popup is reused across calls and is closed before the permission request
        // or in the failure branch.
        waitingPop.show(activity.getWindow().getDecorView());

        // Emits true whether the avatar loads, fails or has no URL, so only the course image can
        // fail the card.
        io.reactivex.Observable<Boolean> customerAvatarObservable = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull final io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
                if (!TextUtils.isEmpty(UserSession.getInstance().getPhoto())) {
                    Glide.with(activity)
                            .load(UserSession.getInstance().getPhoto())
                            .asBitmap()
                            .dontAnimate()
                            .placeholder(R.drawable.icon_user_header)
                            .error(R.drawable.icon_user_kbheader)
                            .priority(Priority.HIGH)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(customerAvatar) {
                                @Override
                                protected void setResource(Bitmap bitmap) {
                                    LiveCardHelper.this.customerAvatar.setImageBitmap(bitmap);
                                    // true is passed on after a bitmap has arrived or the load has
                                    // failed, so the capture waits for the avatar.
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

        // Emits false only when the course image fails to load, which makes the zipped result
        // false and shows the failure toast. Without an image URL it emits true immediately, after
        // showQrCode.
        io.reactivex.Observable<Boolean> imageObservable = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull final io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
                if (!TextUtils.isEmpty(liveVideo.getImgurl())) {
                    int of = R.drawable.yujiazai_1;
                    Glide.with(activity)
                            .load(liveVideo.getImgurl())
                            .asBitmap()
                            .placeholder(of)
                            .error(of)
                            .into(new BitmapImageViewTarget(contentImage) {
                                @Override
                                protected void setResource(Bitmap bitmap) {
                                    contentImage.setImageBitmap(bitmap);
                                    //把二维码替换上去
                                    if (StringUtils.isNotEmpty(liveVideo.getShareUrl())) {
                                        Bitmap qrCodeBitmap;
                                        qrCodeBitmap = QrCodeEncoder.createQrCode(liveVideo.getShareUrl());
                                        qrCodeImage.setImageBitmap(qrCodeBitmap);
                                        // Emits after the QR bitmap is placed, so the later
                                        // capture contains it.
                                        emitter.onNext(true);
                                    } else {
                                        emitter.onNext(true);
                                    }
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    emitter.onNext(false);
                                }
                            });
                } else {
                    // With no course image, the QR code is drawn through showQrCode and the card
                    // counts as ready at once.
                    showQrCode();
                    emitter.onNext(true);
                }
            }
        });

        // clear disposes the previous subscription and keeps the container usable, unlike dispose.
        disposeAll();
        // zip pairs one value from each source and forwards their AND; the sources never complete,
        // and the handler runs once per pair.
        addDisposable(io.reactivex.Observable.zip(customerAvatarObservable, imageObservable, new BiFunction<Boolean, Boolean, Boolean>() {
            @NonNull
            @Override
            public Boolean apply(@NonNull Boolean aBoolean, @NonNull Boolean aBoolean2) throws Exception {
                return aBoolean && aBoolean2;
            }
        }).subscribe(new Consumer() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void accept(Object o) throws Exception {
                handleResult((Boolean) o);
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            private void handleResult(Boolean b) throws Exception {
                if (b) {
                    // The capture is taken before asking for permission, so the saved image is the
                    // card as laid out now.
                    final Bitmap bitmap = captureScrollView(screenshotView);
                    final String saveDir = Environment.getExternalStorageDirectory()
                            + "/zgjkj_android/all/file/";
                    // Removes any earlier file at FilePaths.shareImagePath before the new capture
                    // is saved.
                    deleteCachedImage();
                    waitingPop.close();
                    // The activity has to be a FragmentActivity; otherwise this cast throws
                    // ClassCastException.
                    PermissionHelper permissonHelper = new PermissionHelper((FragmentActivity) activity, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void granted() {
                            // The bitmap is saved and the share menu opened only on grant; a
                            // refusal drops the bitmap and shows a toast.
                            ImageFileUtils.saveBitmap(bitmap, saveDir, "businesscard_share_img");
                            doShare(liveVideo);
                        }

                        @Override
                        public void refuse() {
                            ToastUtils.showToast(ApplicationData.app, "存储权限被拒绝,无法存储图片。");
                        }
                    });
                    permissonHelper.requestPermission(PermissionHelper.PermissionRequest.storagePermission());
                } else {
                    ToastUtils.showToast(ApplicationData.app, "名片生成失败,请稍后重试");
                    waitingPop.close();
                }
            }
        }));
    }

    /**
     * Draws the QR code for the share URL. With an empty URL, the QR view keeps whatever it showed
     * before.
     */
    private void showQrCode() {
        if (StringUtils.isNotEmpty(liveVideo.getShareUrl())) {
            qrCodeImage.setImageBitmap(QrCodeEncoder.createQrCode(liveVideo.getShareUrl()));
        }
    }

    private void deleteCachedImage() {
        File f = new File(FilePaths.shareImagePath);
        if (f.exists()) {
            f.delete();
        }
    }

    /**
     * The popup is built once and reused. Each call reapplies the same settings, using the course
     * id as the item id, then shows it over the window.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void doShare(LiveVideoBean liveVideo) {
        if (shareMenuPop == null) {
            shareMenuPop = new ShareMenuPop(activity);
            shareMenuPop.setShareType(0);
        }
        shareHelper.setShareMenuWithType(shareMenuPop, "", liveVideo.getCourseId());
        shareMenuPop.shareApp();
        shareMenuPop.setShareParams("", "", "", "");
        shareMenuPop.isImageShare();
        shareMenuPop.setDownLoad();
        shareMenuPop.setShareType(0);
        shareMenuPop.show(activity.getWindow().getDecorView());
    }

    /**
     * Creates the container lazily, so disposeAll before the first share does nothing.
     */
    private void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    private void disposeAll() {
        if (disposables != null) {
            disposables.clear();
        }
    }
}
