/*
 * Builds a card image for sharing a book excerpt and hands it to a share menu. The constructor
 * inflates the card layout into the activity's window and lays it out once. bind fills the text
 * fields from a bean and keeps it. share then loads the user's avatar and draws a QR code side by
 * side, zips the two results, renders the scroll view to a bitmap and, once storage permission is
 * granted, saves the file and opens the share menu. share and shareCard read the bean kept by
 * bind, so bind has to run first; one subscription at a time is held in a composite that share
 * clears before subscribing.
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
import com.pelmevo.common.common.bean.zhiku.EbookShareClassicSentencesBean;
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

public class BusinessCardShare {
    private final Activity activity;
    private View rootView;
    private NestedScrollView scrollView;
    private CircleImageView avatarView;
    private TextView nameView, messageView, contentView, authorView, titleView;
    private ImageView qrView;
    /**
     * Set by bind; read when share encodes the QR code and when shareCard passes the ebook id to
     * the menu.
     */
    private EbookShareClassicSentencesBean bean;
    private ShareMenuPop shareMenu;
    private WaitingPop waitingDialog;

    /**
     * Created lazily by addDisposable; holds the zip subscription made in share.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Created once per instance; shareCard registers the menu with it before each show.
     */
    private final ShareResultHandler shareRecorder;

    /**
     * Inflating here makes every view field non-null before bind or share touch them.
     */
    public BusinessCardShare(Activity activity) {
        this.activity = activity;
        this.shareRecorder = new ShareResultHandler(activity);
        initViews();
    }
    /**
     * Returns this so the call can be chained straight into share.
     */
    public BusinessCardShare bind(EbookShareClassicSentencesBean bean) {
        fillCard(bean);
        return this;
    }

    private void fillCard(@NonNull EbookShareClassicSentencesBean bean) {
        // Only the name line depends on this check; the title, date message and author below are
        // set for every bean.
        if (StringUtils.isNotEmpty(UserSession.getInstance().getNickname()))
            nameView.setText(UserSession.getInstance().getNickname());
            titleView.setText(bean.getDesc());
            // The message shows today's date in year/month/day order, read from the device clock
            // when bind runs, not when share runs.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd",Locale.CHINA);
            Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
            String str = sdf.format(curDate);
            messageView.setText(MessageFormat.format("摘录于{0}", str));
        // With an empty title the content view keeps whatever text it already had, such as an
        // earlier bean's title.
        if (StringUtils.isNotEmpty(bean.getTitle()))
            contentView.setText(MessageFormat.format("/ {0}", bean.getTitle()));
        authorView.setText(bean.getAuthor());
        this.bean = bean;
    }


    private void initViews() {
        // The null check stops a second call from inflating a second card into the window.
        if (rootView == null) {
            // With attachToRoot true, inflate returns the decor view rather than the card, so the
            // scroll view is looked up from there; the card is added to the activity's window.
            rootView = LayoutInflater.from(ApplicationData.app).inflate(
                    R.layout.layout_ebook_shuqian_card, (ViewGroup) activity.getWindow().getDecorView(), true);

            scrollView = rootView.findViewById(R.id.sv_screenshot);
            nameView = scrollView.findViewById(R.id.tv_card_name);
            messageView = scrollView.findViewById(R.id.tv_card_message);
            contentView = scrollView.findViewById(R.id.tv_card_content);
            authorView =  scrollView.findViewById(R.id.tv_card_content1);
            titleView = scrollView.findViewById(R.id.tv_card_titel);
            qrView = scrollView.findViewById(R.id.iv_code);
            avatarView = scrollView.findViewById(R.id.card_customer);
            // Measuring with UNSPECIFIED on both axes lets the card take its full content size
            // instead of the screen size, and layout then gives every child real bounds.
            scrollView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            scrollView.layout(0, 0, scrollView.getMeasuredWidth(), scrollView.getMeasuredHeight());

        }
    }

    /**
     * Re-measures and re-lays out the card so text and images set after initViews are included,
     * then draws the whole scroll view into a new bitmap of its measured size. ARGB_8888 takes
     * four bytes per pixel, so a 1080 by 3000 card needs about 13 MB.
     */
    private static Bitmap captureBitmap(NestedScrollView scrollView) {
        scrollView.setDrawingCacheEnabled(true);
        scrollView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        scrollView.layout(0, 0, scrollView.getMeasuredWidth(), scrollView.getMeasuredHeight());

        scrollView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getMeasuredWidth(),
                scrollView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        scrollView.setDrawingCacheEnabled(false);

        return bitmap;
    }

    public void share() {
        if (TextUtils.isEmpty("24235245")
                || TextUtils.isEmpty("24235245")
                || TextUtils.isEmpty("24235245")
                || TextUtils.isEmpty("24235245")
                ) {
            ToastUtils.showToast(activity, "暂时缺少分享参数,稍候重试");
            return;
        }
        // The waiting dialog is created once and reused; it stays up until the zip result is
        // handled.
        if (waitingDialog == null) {
            waitingDialog = new WaitingPop(activity);
        }
        waitingDialog.show(activity.getWindow().getDecorView());

        // Emits true when the avatar loads, when it fails and when there is no photo at all, so a
        // missing or broken avatar does not hold up the card.
        io.reactivex.Observable avatarObs = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
                if (!TextUtils.isEmpty(UserSession.getInstance().getPhoto())) {
                    // Glide loads asynchronously into avatarView; the placeholder and error
                    // drawables fill the view while loading or after a failure.
                    com.bumptech.glide.Glide.with(activity).load(UserSession.getInstance().getPhoto()).asBitmap().dontAnimate().
                            placeholder(R.drawable.icon_user_header).error(R.drawable.icon_user_kbheader).priority(com.bumptech.glide.Priority.HIGH).
                            centerCrop().into(new BitmapImageViewTarget(avatarView) {

                        @Override
                        protected void setResource(Bitmap resource) {
                            avatarView.setImageBitmap(resource);
                            emitter.onNext(true);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // super shows the error drawable, so the card is still drawn with a
                            // fallback avatar.
                            super.onLoadFailed(e, errorDrawable);
                            emitter.onNext(true);
                        }
                    });
                } else {
                    emitter.onNext(true);
                }
            }
        });

        // Encodes the bean's share URL into a QR bitmap on subscription; with no URL the QR view
        // is left as it was and true is still emitted.
        io.reactivex.Observable qrObs = io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<Boolean> emitter) throws Exception {
                if (StringUtils.isNotEmpty(bean.getQrShareUrl())) {
                    Bitmap bitmap = QrCodeEncoder.createQrCode(bean.getQrShareUrl());
                    qrView.setImageBitmap(bitmap);
                }
                emitter.onNext(true);
            }
        });

        // Clearing first drops any subscription from an earlier call, so only this call's result
        // is handled.
        disposeAll();
        // zip waits for one item from each source, so the capture below runs only after both the
        // avatar and the QR code are in place.
        addDisposable(io.reactivex.Observable.zip(avatarObs, qrObs, new BiFunction<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean success, Boolean success2) throws Exception {
                return success && success2;
            }
        }).subscribe(new Consumer() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void accept(Object o) throws Exception {
                handleResult((Boolean) o);
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void handleResult(Boolean success) throws Exception {
                if (success) {
                    // Taken after both images are set, so the bitmap contains them.
                    Bitmap bitmap = captureBitmap(scrollView);
                    String appDir = Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/";
                    deleteOldImage();
                    // The dialog is closed before the permission request, so it is gone whichever
                    // way the user answers.
                    waitingDialog.close();
                    // Saving and opening the share menu happen only inside granted().
                    new PermissionHelper((FragmentActivity) activity, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void granted() {
                            // Uses the bitmap and folder captured above; nothing is written before
                            // permission is granted.
                            ImageFileUtils.saveBitmap(bitmap, appDir, "businesscard_share_img");
                            shareCard(bean);
                        }

                        @Override
                        public void refuse() {
                            // On refusal the bitmap is dropped, and a later share renders it again
                            // from scratch.
                            ToastUtils.showToast(ApplicationData.app, "存储权限被拒绝,无法存储图片。");
                        }
                    }).requestPermission(PermissionHelper.PermissionRequest.storagePermission());

                } else {
                    ToastUtils.showToast(ApplicationData.app, "名片生成失败,请稍后重试");
                    waitingDialog.close();
                }
            }
        }));

    }
    private void deleteOldImage(){
        File file = new File(FilePaths.cardImagePath);
        if (file.exists()){
            file.delete();
        }
    }
    /**
     * The menu is built once and reused; each call registers it with the result handler for this
     * bean's ebook id and applies the image-share settings again before showing it over the decor
     * view.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void shareCard(EbookShareClassicSentencesBean bean) {
        if (shareMenu == null) {
            shareMenu = new ShareMenuPop(activity);
            shareMenu.setShareType(0);
        }
        shareRecorder.setShareMenuWithType(shareMenu, "", bean.getEbookId());
        shareMenu.shareApp();
        shareMenu.setShareParams("", "", "", "");
        shareMenu.isImageShare();
        shareMenu.setDownLoad();
        shareMenu.setShareType(0);
        shareMenu.show(activity.getWindow().getDecorView());
    }

    private void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * clear disposes the held subscriptions but leaves the composite usable, so share can add a
     * new one afterwards.
     */
    private void disposeAll() {
        if (disposables != null) {
            disposables.clear();
        }
    }
}
