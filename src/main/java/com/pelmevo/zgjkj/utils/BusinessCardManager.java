/*
 * Builds a business-card image from a user profile and opens a share menu for it. The constructor
 * inflates the card layout into the activity window and looks up its views. setData fills them and
 * keeps the profile bean; shareCard reads that bean, so setData must come first. shareCard waits
 * for the avatar and the QR code to load, captures the card as a bitmap, saves it once storage
 * permission is granted and then shows the share menu. release drops a share that is still waiting
 * and clears the helper's queued messages.
 */
package com.pelmevo.zgjkj.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.beans.usercenter.UserCenterBean;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.scan.zxing.encoding.QrCodeEncoder;
import com.pelmevo.zgjkj.weight.CustomHeaderZhutai;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class BusinessCardManager {
    /**
     * Holds the return value of inflate in initViews, which runs its body only while this is null.
     */
    private View rootView;
    private final Activity activity;
    /**
     * The scroll view whose whole content is rendered into the shared bitmap by captureView.
     */
    private ScrollView screenshotView;
    private ImageView qrCodeView;
    private TextView attentionView;
    private TextView fansView;
    private TextView userTypeView;
    private TextView nameView;
    private CustomHeaderZhutai headerView;

    private TextView descView;
    private TextView hospitalView;

    private TextView rankTypeView;

    private TextView rankView;

    private ShareMenuPop shareMenu;
    /**
     * release calls removeCallbacksAndMessages(null) on this, so any work it queued is dropped
     * when the owner goes away.
     */
    private final ShareResultHandler shareMenuHelper;
    /**
     * Created on first use by addDisposable; cleared before each new share and by release.
     */
    private CompositeDisposable disposables;

    /**
     * Last profile given to setData; shareCard and showShareMenu read it without a null check.
     */
    UserCenterBean.DatasBean datasBean;
    /**
     * Created on the first shareCard call and reused by later calls.
     */
    private WaitingPop waitingPop;
    private ImageView vipView;
    private View lineView;

    public BusinessCardManager(Activity activity) {
        this.activity = activity;
        shareMenuHelper = new ShareResultHandler(activity);
        initViews();
    }

    public BusinessCardManager setData(UserCenterBean.DatasBean datas) {
        fillCard(datas);
        return this;
    }

    private void fillCard(@NonNull UserCenterBean.DatasBean datas) {
        this.datasBean = datas;
        // The summary is shown only when unit and job are both empty; if either is set, the
        // certification line is used, e.g. unit "A" with an empty job gives "认证：A " with a
        // trailing space.
        if(TextUtils.isEmpty(datas.getUnit()) && TextUtils.isEmpty(datas.getJob())) {
            descView.setText(String.format("简介：%s", datas.getSummary()));
        } else {
            descView.setText(String.format("认证：%s %s", datas.getUnit(), datas.getJob()));
        }
        nameView.setText(datas.getNickname());
        if (StringUtils.isNotEmpty(datas.getProperty())) {
            userTypeView.setText(datas.getProperty());
        } else {
            userTypeView.setVisibility(View.GONE);
        }
        // The count shown in the attention field is the sum of six content totals, e.g. 3 articles
        // plus 2 videos and nothing else gives 5.
        int attention = datas.getArticlenum() + datas.getDocnum()
                + datas.getVideonum() + datas.getWeishuonum()
                + datas.getCollegenum() + datas.getLivenum();
        attentionView.setText(DeviceInfo.formatCount(attention));
        fansView.setText(DeviceInfo.formatCount(datas.getFuns()));

        String iconData = datas.getVipIcon();
        // The badge is shown only when vip equals 4. An empty icon URL leaves the badge visible
        // with whatever drawable it already holds.
        if (datas.getVip() == 4) {
            vipView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(iconData)) {
                Glide.with(activity).load(iconData).into(vipView);
            }
        } else {
            vipView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(datas.getShareRankYear())) {
            hospitalView.setVisibility(View.VISIBLE);
            hospitalView.setText(String.format("%s", datas.getShareRankYear()));
        } else {
            hospitalView.setVisibility(View.GONE);
        }

        // This block runs after the year block, so its visibility setting for hospitalView wins.
        // An empty rank hides the year line even when a year is present, and a non-empty rank
        // shows it even when the year is empty.
        if(!TextUtils.isEmpty(datas.getShareRank())) {
            hospitalView.setVisibility(View.VISIBLE);
            rankTypeView.setVisibility(View.VISIBLE);
            rankView.setVisibility(View.VISIBLE);
            rankView.setText(String.format("第%s名", datas.getShareRank()));
            lineView.setVisibility(View.VISIBLE);
        } else {
            hospitalView.setVisibility(View.GONE);
            rankTypeView.setVisibility(View.GONE);
            rankView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    public void shareCard() {
        // 基本参数非空判断
        if (TextUtils.isEmpty(datasBean.getShareTitle())
                || TextUtils.isEmpty(datasBean.getShareUrl())
                || TextUtils.isEmpty(datasBean.getShareImg())) {
            ToastUtils.showToast(activity, "暂时缺少分享参数,稍候重试");
            return;
        }
        // Built once and reused, so repeated shares don't stack popups.
        if (waitingPop == null) {
            waitingPop = new WaitingPop(activity);
        }
        // The waiting popup is closed either in a failure branch or before the storage permission request.
        waitingPop.show(activity.getWindow().getDecorView());
        // 需要获取用户头像对象
        Observable<Boolean> userHeadObservable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Boolean> emitter) throws Exception {
                // Emits true once the header reports it has loaded, or at once when there is no
                // photo. It never emits false, so a failed share can only come from the QR branch.
                if (!TextUtils.isEmpty(datasBean.getPhoto())) {
                    headerView.setSaveBitmap(new CustomHeaderZhutai.OnLoadedCallback() {
                        @Override
                        public void onLoaded() {
                            Log.d("tester", "userHeadObservable: saveCardBitmap");
                            emitter.onNext(true);
                        }
                    });
                    headerView.loadImages(datasBean.getPhoto(), datasBean.getAuthIcon());
                } else {
                    emitter.onNext(true);
                }
            }
        });

        // Everything below runs only when a QR bitmap was produced; otherwise the waiting popup
        // is closed.
        final Bitmap qrBitmap = QrCodeEncoder.createQrCode(datasBean.getShareUrl());
        // The QR bitmap is turned into PNG bytes so Glide can load it like any other image into
        // qrCodeView. PNG is lossless, so the quality value 100 has no effect.
        ByteArrayOutputStream qrBAOS = new ByteArrayOutputStream();
        if (qrBitmap != null) {
            qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, qrBAOS);
            final byte[] bytes = qrBAOS.toByteArray();
            Observable<Boolean> imageObservable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(@NonNull final ObservableEmitter<Boolean> emitter) throws Exception {
                    // A load failure emits false. Returning false from onResourceReady lets Glide
                    // set the drawable on the view itself. Posting the emission queues it behind
                    // that, so the capture sees the QR already drawn. The bitmap is recycled in
                    // both paths because only the bytes are used after this point.
                    Glide.with(activity).load(bytes).placeholder(R.drawable.image_defaul_bg).fitCenter().listener(new RequestListener<byte[], GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, byte[] model, Target<GlideDrawable> target, boolean isFirstResource) {
                            emitter.onNext(false);
                            qrBitmap.recycle();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, byte[] model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            qrCodeView.post(new Runnable() {
                                @Override
                                public void run() {
                                    emitter.onNext(true);
                                    qrBitmap.recycle();
                                }
                            });
                            return false;
                        }
                    }).into(qrCodeView);
                }
            });
            // 合并操作完成生成名片
            clearDisposables();
            // The share clears any earlier run before subscribing, so only the newest run captures
            // the card. zip pairs the first value from each source, and the result is true only if
            // both are true, e.g. avatar true and QR false gives false and the failure toast.
            addDisposable(Observable.zip(userHeadObservable, imageObservable, new BiFunction<Boolean, Boolean, Boolean>() {
                @NonNull
                @Override
                public Boolean apply(@NonNull Boolean isUserHeadExist, @NonNull Boolean isQrExist) throws Exception {
                    return isUserHeadExist && isQrExist;
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean generateCardSuccess) throws Exception {
                    if (generateCardSuccess) {
                        // The capture is drawn over solid #e5e5e5, so transparent parts of the
                        // card come out grey instead of clear.
                        final Bitmap cardBitmap = withBackground(
                                Color.parseColor("#e5e5e5"),
                                captureView(BusinessCardManager.this.screenshotView)
                        );
                        // Built from the external storage root, with "businesscard_share_img" as
                        // the file name passed below.
                        final String saveDir = Environment.getExternalStorageDirectory()
                                + "/zgjkj_android/all/file/";
                        // Removes whatever is stored at FilePaths.SHARE_IMAGE_PATH before the new
                        // image is written.
                        deleteOldCardFile();
                        waitingPop.close();
                        // The cast needs the activity passed to the constructor to be a
                        // FragmentActivity. Otherwise a ClassCastException is thrown here, after
                        // the popup has closed.
                        new PermissionHelper((FragmentActivity) activity, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void granted() {
                                // Saving and the share menu happen only inside granted(). If
                                // permission is refused, nothing is saved and no menu appears.
                                ImageFileUtils.saveBitmap(
                                        cardBitmap,
                                        saveDir,
                                        "businesscard_share_img"
                                );
                                showShareMenu(datasBean);
                            }
                        }).requestPermission(PermissionHelper.PermissionRequest.storagePermission());
                    } else {
                        ToastUtils.showToast(ApplicationData.app, "名片生成失败,请稍后重试");
                        waitingPop.close();
                    }
                }
            }));
        } else {
            ToastUtils.showToast(ApplicationData.app, "名片生成失败,请稍后重试");
            waitingPop.close();
        }
    }

    /**
     * The result of delete is ignored, so a file that can't be removed stays in place without
     * notice.
     */
    private void deleteOldCardFile() {
        File file = new File(FilePaths.SHARE_IMAGE_PATH);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Creates the container on first use, so callers don't need to check for null.
     */
    private void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Uses clear rather than dispose, so the same container can still take the next share's
     * subscription.
     */
    private void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * The menu is created once with share type 0. Each call hands it to the helper with the member
     * card, sets the share parameters and the business-card fields, resets the type to 0 and shows
     * it over the decor view.
     */
    private void showShareMenu(UserCenterBean.DatasBean data) {
        if (shareMenu == null) {
            shareMenu = new ShareMenuPop(activity);
            shareMenu.setShareType(0);
        }
        shareMenuHelper.setShareMenu(shareMenu, data.getMemcard());
        shareMenu.shareApp();
        shareMenu.setShareParams(
                data.getShareTitle(),
                data.getShareImg(),
                data.getShareDesc(),
                data.getShareUrl()
        );
        shareMenu.isBusinessShare(
                data.getShareTitle(),
                data.getShareImg(),
                data.getAuthIcon()
        );
        shareMenu.setShareType(0);
        shareMenu.show(activity.getWindow().getDecorView());
    }

    /**
     * Because attachToRoot is true, inflate returns the decor view itself. rootView is therefore
     * the window's decor, and sv_screenshot is looked up across the whole window. Measuring with
     * UNSPECIFIED and laying out at the measured size gives the views a size before anything draws
     * them.
     */
    private void initViews() {
        if (rootView == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            rootView = LayoutInflater
                    .from(ApplicationData.app)
                    .inflate(R.layout.layout_user_center_new_card, decor, true);
            screenshotView = rootView.findViewById(R.id.sv_screenshot);
            qrCodeView = screenshotView.findViewById(R.id.iv_erweima);

            attentionView = screenshotView.findViewById(R.id.tv_amount_of_attention);
            fansView = screenshotView.findViewById(R.id.tv_fans);
            userTypeView = screenshotView.findViewById(R.id.tv_card_user_type);
            nameView = screenshotView.findViewById(R.id.tv_card_name);
            headerView = screenshotView.findViewById(R.id.card_customer);

            // 测量，获取高度
            screenshotView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // 布局，否则不显示
            screenshotView.layout(0, 0, screenshotView.getMeasuredWidth(), screenshotView.getMeasuredHeight());


            descView = screenshotView.findViewById(R.id.tv_card_user_des1);


            hospitalView = screenshotView.findViewById(R.id.tv_year_hospital_name);
            rankTypeView = screenshotView.findViewById(R.id.tv_rank_type);
            rankView = screenshotView.findViewById(R.id.tv_rank);
            vipView = screenshotView.findViewById(R.id.iv_vip_identy_left);

            lineView = screenshotView.findViewById(R.id.view_line2);
        }
    }


    /**
     * 设置背景
     */
    public Bitmap withBackground(
            @ColorInt int color,
            Bitmap bitmap
    ) {
        Paint paint = new Paint();
        paint.setColor(color);
        // The result has the source's size and config. The rect fills it with the colour first,
        // then the source is drawn on top at the origin.
        Bitmap target = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(target);
        canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return target;
    }

    /**
     * Measuring both dimensions as UNSPECIFIED sizes the view to its full content, so text set
     * since initViews is measured again. The result is derived from the drawing cache before the
     * cache is turned off again.
     */
    private static Bitmap captureView(ScrollView view) {
        view.setDrawingCacheEnabled(true);
        // 测量，获取高度
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 布局，否则不显示
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap screenshot = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return screenshot;
    }

    /**
     * Clears subscriptions, so a pending zip won't capture or save after this, and drops the
     * helper's queued messages.
     */
    public void release() {
        clearDisposables();
        shareMenuHelper.removeCallbacksAndMessages(null);
    }
}
