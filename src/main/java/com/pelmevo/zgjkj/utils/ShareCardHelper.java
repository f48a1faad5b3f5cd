/*
 * Renders a news card to an image, saves it to external storage and opens a share menu. The
 * constructor inflates the card layout into the activity window. setCardParams or
 * setCardParamsWithUrl fills its texts and flag. share() then either encodes the stored URL as a
 * QR code off the main thread and places it in the card, or goes straight to saveAndShare.
 * saveAndShare captures the scroll view, asks for storage permission, writes the JPEG and picks a
 * menu by share type. shareHandler turns share results into toasts, a score award and an entry in
 * shareChannels.
 */
package com.pelmevo.zgjkj.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.ui.pop.ShareMenuPop;
import com.pelmevo.zgjkj.ui.pop.WaitingPop;
import com.pelmevo.zgjkj.utils.scan.zxing.encoding.QrCodeEncoder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

public class ShareCardHelper {

    private final Activity activity;
    /**
     * Fills the share menu for the card's shareId in both menu variants.
     */
    private final ShareResultHandler shareHelper;
    /**
     * Created on first use and shared by showSharePop and showSharePopNoWeixin.
     */
    private ShareMenuPop sharePop;
    private TextView nameText;
    private ImageView flagImage;
    private TextView contentText;
    private TextView timeText;
    private ImageView routerImage;
    /**
     * A separate menu instance, used only for share types 0 and 1.
     */
    private ShareMenuPop weixinSharePop;
    private ScrollView scrollView;
    private WaitingPop waitingPop;
    private View cardView;
    /**
     * Set by fillCard. Passed to the score award and to both menu variants.
     */
    private int shareId;
    /**
     * Only setCardParamsWithUrl sets this, and setCardParams does not clear it. When it is
     * non-empty, share() adds a QR code to the card first.
     */
    private String imageUrl;
    /**
     * Distinct channel names joined by commas, built by appendChannel.
     */
    private final StringBuffer shareChannels = new StringBuffer("");

    @SuppressLint("HandlerLeak")
    private final Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                if (msg.arg1 == 0) {
                    int tipResId;
                    // Matches on the exception's simple class name, so only these two types get
                    // the WeChat-unavailable tip.
                    if ("WechatClientNotExistException".equals(msg.obj.getClass().getSimpleName())
                            || "WechatTimelineNotSupportedException".equals(msg.obj.getClass().getSimpleName())) {
                        tipResId = R.string.wechat_client_inavailable;
                    } else {
                        tipResId = R.string.share_failed;
                    }
                    Toast.makeText(activity, tipResId, Toast.LENGTH_SHORT).show();
                } else if (msg.arg1 == 1) {
                    // A success awards score for this card, then records the platform name as a
                    // channel.
                    ShareScoreHelper.shareScore((String) msg.obj, shareId, 12, activity);
                    recordShareChannel((String) msg.obj);
                } else if (msg.arg1 == 2) {
                    Toast.makeText(activity, "取消分享", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * The URL is stored before the card is filled; share() reads it later.
     */
    public ShareCardHelper setCardParamsWithUrl(String imageUrl, int shareId, String name, String content, String timeKey, String timeValue, boolean showFlag) {
        this.imageUrl = imageUrl;
        fillCard(shareId, name, content, timeKey, timeValue, showFlag);
        return this;
    }

    public ShareCardHelper setCardParams(int shareId, String name, String content, String timeKey, String timeValue, boolean showFlag) {
        fillCard(shareId, name, content, timeKey, timeValue, showFlag);
        return this;
    }

    @SuppressLint("CheckResult")
    private void fillCard(int id, String name, String content, String timeKey, String timeValue, boolean showFlag) {
        nameText.setText(name);
        contentText.setText(content);
        // The key and value are joined with one space: "A" and "B" give "A B".
        timeText.setText(String.format("%s %s", timeKey, timeValue));

        if (showFlag) {
            flagImage.setImageResource(R.drawable.icon_ffkx);
        } else {
            flagImage.setImageResource(R.drawable.icon_kx);
        }
        this.shareId = id;
    }

    public ShareCardHelper(Activity activity) {
        this.activity = activity;
        shareHelper = new ShareResultHandler(activity);
        initViews();
    }

    private void initViews() {
        // Only the constructor calls this, so cardView is always null here. With attachToRoot
        // true, inflate returns the decor view, so the lookups below search the whole window.
        if (this.cardView == null) {
            cardView = LayoutInflater.from(ApplicationData.app)
                    .inflate(R.layout.layout_flash_news_card, (ViewGroup) activity.getWindow().getDecorView(), true);
        }
        scrollView = cardView.findViewById(R.id.sv_screenshot);
        nameText = scrollView.findViewById(R.id.tv_card_name);
        contentText = scrollView.findViewById(R.id.tv_card_content);
        timeText = scrollView.findViewById(R.id.tv_flash_news_time);
        flagImage = scrollView.findViewById(R.id.iv_flash_flag);
        routerImage = scrollView.findViewById(R.id.newsRouter);
        // Measuring unbounded and laying out at the origin gives the card its full content size,
        // whatever its place in the window.
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        scrollView.layout(0, 0, scrollView.getMeasuredWidth(), scrollView.getMeasuredHeight());
    }

    private static Bitmap captureScrollView(ScrollView scrollView) {
        Bitmap bitmap = null;
        if (scrollView != null) {
            scrollView.setDrawingCacheEnabled(true);
            scrollView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            scrollView.layout(0, 0, scrollView.getMeasuredWidth(), scrollView.getMeasuredHeight());
            scrollView.buildDrawingCache();
            // createBitmap copies the capture drawn by captureView; the drawing cache built above
            // is not read.
            bitmap = Bitmap.createBitmap(captureView(scrollView));
            scrollView.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    private static Bitmap captureView(View view) {
        if (view == null) return null;
        // RGB_565 has no alpha channel. The size comes from the layout pass just before, and
        // createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }

    @SuppressLint("CheckResult")
    public void share(final int shareType) {
        String bdy = "24235245";
        String img = "24235245";
        String title = "24235245";
        String url = "24235245";

        // Any empty parameter aborts with a toast before the waiting popup appears.
        if (TextUtils.isEmpty(bdy) || TextUtils.isEmpty(img)
                || TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            ToastUtils.showToast(activity, "暂时缺少分享参数,稍候重试");
            return;
        }
        if (waitingPop == null) {
            waitingPop = new WaitingPop(activity);
        }
        // The waiting popup is closed before the storage permission request, or when the QR code
        // cannot be created.
        waitingPop.show(activity.getWindow().getDecorView());
        // A null or empty imageUrl skips the QR step and captures the card straight away.
        if (!TextUtils.isEmpty(imageUrl)) {
            //在后台由imageUrl生成图片，再回到主线程显示并分享
            io.reactivex.Flowable.just(imageUrl)
                    .map(new Function<String, Bitmap>() {
                        @Override
                        public Bitmap apply(@NonNull String o) throws Exception {
                            // Runs on an io thread; the resulting bitmap is delivered on the main
                            // thread.
                            return QrCodeEncoder.createQrCode(o);
                        }
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            // The card is captured only after the QR bitmap is set, so the saved
                            // image includes the code.
                            if (routerImage != null) {
                                routerImage.setImageBitmap(bitmap);
                                saveAndShare(shareType);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // If encoding fails, the popup is closed and nothing is saved or
                            // shared.
                            waitingPop.close();
                            ToastUtils.showToast("图片未生成，请重试！");
                        }
                    });
        } else {
            saveAndShare(shareType);
        }
    }

    private void saveAndShare(final int pShareType) {
        final Bitmap bitmap = captureScrollView(scrollView);
        if (bitmap == null) {
            ToastUtils.showToast("图片未生成，请重试！");
            return;
        }
        // A fixed folder and file name, so each share overwrites the previous image.
        final String imgPath = Environment.getExternalStorageDirectory()
                + "/zgjkj_android/all/file/";
        // Removes the file at FilePaths.CACHED_IMAGE_PATH before the new image is written.
        deleteOldImage();
        waitingPop.close();
        // The activity must be a FragmentActivity; any other activity fails the cast.
        new PermissionHelper((FragmentActivity) activity, new PermissionHelper.PermissionCallback() {
            @Override
            public void granted() {
                // Writes the image before any menu is set up. saveBitmap silently skips writing
                // when external storage is not mounted.
                ImageFileUtils.saveBitmap(bitmap, imgPath, "businesscard_share_img");
                // Types 0 and 1 set up the WeChat pop, 1 via setPengyouquan and 0 via setWeixin.
                // Type 2 shows the menu without WeChat, and 3 and 4 show the full menu. Any other
                // value shows nothing.
                switch (pShareType) {
                    case 1:
                    case 0:
                        if (weixinSharePop == null) {
                            weixinSharePop = new ShareMenuPop(activity);
                        }
                        // The WeChat menu gets empty text parameters; setPengyouquan or setWeixin
                        // then selects the target.
                        weixinSharePop.setShareParams("", "", "", "");
                        if (pShareType == 1) {
                            weixinSharePop.setPengyouquan(true);
                        } else {
                            weixinSharePop.setWeixin(true);
                        }
                        break;
                    case 2:
                        showSharePopNoWeixin(shareId);
                        break;
                    // Types 3 and 4 give the same full menu.
                    case 3:
                        showSharePop(shareId);
                        break;
                    case 4:
                        showSharePop(shareId);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void refuse() {
                // On refusal no image is written and no menu appears.
                ToastUtils.showToast("存储权限被拒绝,无法存储图片。");
            }
        }).requestPermission(PermissionHelper.PermissionRequest.storagePermission());
    }

    /**
     * 删除上次留下的图片
     */
    private void deleteOldImage() {
        File f1 = new File(FilePaths.CACHED_IMAGE_PATH);
        if (f1.exists()) {
            f1.delete();
        }
    }

    /**
     * Reconfigures the shared sharePop on every call, because the same instance serves both
     * variants, then shows it over the window.
     */
    private void showSharePop(int id) {
        if (sharePop == null) {
            sharePop = new ShareMenuPop(activity);
            sharePop.setShareType(0);
        }
        shareHelper.setShareMenuWithType(this.sharePop, "", id);
        sharePop.shareApp();
        // Differs from the no-WeChat variant by calling setShowButtom(false) instead of
        // setNoWeixin.
        sharePop.setShowButtom(false);
        sharePop.setShareParams("", "", "", "");
        sharePop.setDownLoad();
        sharePop.setShareType(0);
        sharePop.show(activity.getWindow().getDecorView());
    }

    private void showSharePopNoWeixin(int id) {
        if (sharePop == null) {
            sharePop = new ShareMenuPop(activity);
            sharePop.setShareType(0);
        }
        shareHelper.setShareMenuWithType(this.sharePop, "", id);
        sharePop.shareApp();
        sharePop.setShareParams("", "", "", "");
        sharePop.setNoWeixin();
        sharePop.setDownLoad();
        sharePop.setShareType(0);
        sharePop.show(activity.getWindow().getDecorView());
    }

    private void recordShareChannel(String shareTo) {
        // Unknown platform names are recorded as other.
        if (shareTo.equals(QQ.Name)) {
            appendChannel("qq");
        } else if (shareTo.equals(QZone.Name)) {
            appendChannel("qqzone");
        } else if (shareTo.equals(Wechat.Name)) {
            appendChannel("weixin");
        } else if (shareTo.equals(WechatMoments.Name)) {
            appendChannel("wxfreind");
        } else if (shareTo.equals(WechatFavorite.Name)) {
            appendChannel("wxsc");
        } else if (shareTo.equals(SinaWeibo.Name)) {
            appendChannel("sina");
        } else {
            appendChannel("other");
        }
    }

    private void appendChannel(String channel) {
        // Appends only when the buffer does not already hold this channel as a whole entry; a
        // comma separates it from earlier ones.
        if (!("," + shareChannels.toString() + ",").contains("," + channel + ",")) {
            // The first entry gets no leading comma.
            if (shareChannels.length() > 0) {
                shareChannels.append(",");
            }
            shareChannels.append(channel);
        }
    }

}
