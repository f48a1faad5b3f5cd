/*
 * A share menu pop-up. Callers configure it through setters for share text, image, link,
 * mini-program data and which buttons are visible. onClick then dispatches on the clicked view's
 * id, fills a ShareParams and hands it to share(), which checks that the target client is
 * installed before calling JShareInterface. The share field is rebuilt by initShare and
 * sendWechat, and its image path is filled in later by an RxJava step that fetches the picture
 * with Glide on an io thread and compresses it with Luban. The mIsBusiness flag, set by the
 * photo/link toggles or by setShareImagePath, switches each platform button between sending the
 * local picture at imgPath and sending a link card. Outcomes go through actionListener to an
 * optional ShareListener and an optional Handler, while course collecting, read-later, text size,
 * report, picture saving and video controls are handled in the same click dispatch.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.StringSignature;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.college.CollegeCurriculumActivity;
import com.pelmevo.zgjkj.activitys.college.LecturerDetailsActivity;
import com.pelmevo.zgjkj.activitys.college.VideoLiveActivity;
import com.pelmevo.zgjkj.activitys.my.BusinessYulanActivity;
import com.pelmevo.zgjkj.activitys.my.QuicklyLoginActivity;
import com.pelmevo.zgjkj.activitys.wk.HighContributionDetailsActivity;
import com.pelmevo.zgjkj.activitys.zixun.ReportActivity;
import com.pelmevo.zgjkj.beans.MiniProgramShareObject;
import com.pelmevo.zgjkj.beans.college.CollegeCurriculumDetailsBean;
import com.pelmevo.zgjkj.beans.college.LecturerHighDetailsBean;
import com.pelmevo.zgjkj.beans.college.LiveVideoBean;
import com.pelmevo.zgjkj.beans.nohttp.BaseBean;
import com.pelmevo.zgjkj.beans.videoBean.TCVideoInfo;
import com.pelmevo.zgjkj.beans.zhiku5000.ZhikuHighDetailsBean;
import com.pelmevo.zgjkj.nohttp.ApiRequests;
import com.healthcare.app.request.ResponseHandler;
import com.pelmevo.zgjkj.ui.floating.FloatingController;
import com.pelmevo.zgjkj.ui.floating.FloatingItemBean;
import com.pelmevo.zgjkj.utils.ImageFileUtils;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.IntegralHelper;
import com.pelmevo.zgjkj.utils.LecturerCardShare;
import com.pelmevo.zgjkj.utils.AuthorCardShareHelper;
import com.pelmevo.zgjkj.utils.StringUtils;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.pelmevo.zgjkj.utils.UserSession;
import com.pelmevo.zgjkj.utils.LiveCardHelper;
import com.pelmevo.zgjkj.utils.EventReporter;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.weight.CustomHeader;
import com.pelmevo.zgjkj.weight.zixunitemview.ZixunRadioImageView;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.yanzhenjie.nohttp.rest.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import top.zibin.luban.Luban;

/**
 * 分享弹出你
 */

public class ShareMenuPop extends BasePop implements View.OnClickListener {
    /**
     * Optional receiver of success, failure and cancel outcomes, which actionListener forwards to
     * it before posting to the handler.
     */
    private ShareListener shareListener;
    /**
     * Set only by the two-argument constructor; sendResult does nothing while it is null.
     */
    private android.os.Handler resultHandler;
    /**
     * The params object every button writes into and sends; it is null until a setShareParams
     * overload, setShareVideoParams or sendWechat creates it, so onClick and the direct share
     * methods need one of those called first.
     */
    private ShareParams share;
    private String url;
    /**
     * Defaults to the empty string; the QQ paths read its length to cut it to 30 characters, and
     * every link share copies it in at click time.
     */
    private String title = "";
    private String summary;
    private String imageurl;
    private String downloadUrl;
    /**
     * Local picture sent when mIsBusiness is true; the constructor points it at a fixed card image
     * in the parent of the folder savaBitmap writes to, and setShareImagePath replaces it.
     */
    private String imgPath;
    /**
     * Passed to the report screen as the objId extra; it stays 0 unless an overload that takes
     * newsId has been used.
     */
    private int newsId;
    /**
     * Only the value 1 changes anything: a Moments link share then uses the summary as its text,
     * any other value repeats the title.
     */
    private int type = 0;
    private final LinearLayout ll_business_share;
    private final NestedScrollView rl__business_share_single;
    private final ZixunRadioImageView iv_business_share_single;
    private final ImageView iv_business_share;
    private final LinearLayout layout_pop_photo_download;
    private final LinearLayout layout_pop_photo_download1;
    private final LinearLayout layout_pop_fuzhi;
    private final LinearLayout layout_pop_fuzhi_top;
    private final LinearLayout layout_pop_collect;

    private final LinearLayout layout_pop_lx;
    private final LinearLayout layout_pop_spxz;
    private final LinearLayout layout_pop_zd;
    private final LinearLayout layout_pop_sm;
    private final LinearLayout layout_pop_sc;
    private final LinearLayout layout_pop_bj;
    private final ImageView iv_pop_lx;
    private final TextView tv_pop_lx;
    private final ImageView iv_pop_zd;
    private final TextView tv_pop_zd;
    private final ImageView iv_pop_sm;
    private final TextView tv_pop_sm;
    private final HorizontalScrollView horizontal2;
    private final HorizontalScrollView horizontal1;

    private final LinearLayout layout_pop_text;
    private final LinearLayout layout_pop_jubao;
    private final CustomHeader iv_header;
    private final TextView tv_nickname;
    private final RelativeLayout rl_photo_share;
    private final RelativeLayout rl_url_share;
    private final ImageView iv_check_photo;
    private final ImageView iv_check_url;
    private final WaitingPop popWait;
    private final View btnWeixin;
    private final View btnPyq;
    private final View btnSina;
    private final LinearLayout layout_pop_share_mingpian;
    private final ImageView mIvRead, mIvCollect;
    private final TextView mTvRead, mTvCollect;
    private final LinearLayout layout_pop_read;
    private final View popContent;
    private final FrameLayout rl_scoller;

    /**
     * When true the Weibo text gets a hashtag prefix in front of the bracketed title.
     */
    private boolean isShow = false;
    /**
     * Continuous-play state, starting on; the layout_pop_lx click flips it and setVideoLX redraws
     * the button from it.
     */
    private boolean isLX = true;
    /**
     * True makes the share buttons send the local picture at imgPath as an image share; false
     * sends a link card built from title, summary and url.
     */
    private boolean mIsBusiness = false;
    /**
     * Index into tcVideoInfoList of the video whose collect state the menu shows.
     */
    private int mCurrentPosition;

    private List<TCVideoInfo> tcVideoInfoList;
    private CollegeCurriculumDetailsBean.DatasBean mCollegeCourse;
    private ZhikuHighDetailsBean zhikuHighDetailsBean;
    private LecturerHighDetailsBean lecturerHighDetailsBean;
    private LiveVideoBean liveVideoBean;

    private OnWinPerListener winPerListener;
    private FloatingItemBean floatingItemBean;
    /**
     * Last reply from the collect request; setCollectState reads its score fields to decide
     * whether to show the award dialog.
     */
    private BaseBean baseBean;
    private TextSizeDialog textSizeDialog;
    private TextSizeDialog.ConfigChangedListener configChangedListener;
    private MiniProgramShareObject miniProgramShareObject;

    /** Also reports each share's outcome to handler: what 2; arg1 1 done (obj the platform), 0 failed (obj the error), 2 cancelled. */
    public ShareMenuPop(Activity cxt, android.os.Handler handler) {
        // All view lookup and wiring happens in the one-argument constructor; only the result
        // handler is added here.
        this(cxt);
        this.resultHandler = handler;
    }

    public ShareMenuPop(Activity cxt) {
        super(cxt);
        // The layout must be inflated before any of the findViewById calls below, all of which
        // look up views inside it.
        setContentView(R.layout.layout_pop_share_menu);
        imgPath = Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/businesscard_share_img.jpg";
        rl_photo_share = (RelativeLayout) findViewById(R.id.rl_photo_share);
        // These listeners read iv_check_photo and iv_check_url, which are only assigned further
        // down; that works because a click can only arrive after the constructor has finished.
        rl_photo_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Photo mode: the left segment gets the selected background and check icon, the
                // link segment is cleared, and the buttons will send the picture.
                rl_photo_share.setBackgroundResource(R.drawable.share_check_left_bg);
                iv_check_photo.setImageResource(R.drawable.icon_ucenter_xz);//设置photo
                rl_url_share.setBackgroundResource(R.drawable.share_check_fff_bg);
                iv_check_url.setImageResource(R.drawable.icon_ucenter_wxz);
                mIsBusiness = true;
            }
        });
        rl_url_share = (RelativeLayout) findViewById(R.id.rl_url_share);
        rl_url_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Link mode, the mirror of the photo toggle: it turns mIsBusiness off so the share
                // buttons send a link card.
                rl_photo_share.setBackgroundResource(R.drawable.share_check_fff_bg);
                iv_check_photo.setImageResource(R.drawable.icon_ucenter_wxz);//设置url
                rl_url_share.setBackgroundResource(R.drawable.share_check_right_bg);
                iv_check_url.setImageResource(R.drawable.icon_ucenter_xz);
                mIsBusiness = false;
            }
        });
        iv_business_share = (ImageView) findViewById(R.id.iv_business_share);
        iv_business_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card preview also selects photo mode, so returning from the preview
                // screen leaves the menu ready to share the picture.
                rl_photo_share.setBackgroundResource(R.drawable.share_check_left_bg);
                iv_check_photo.setImageResource(R.drawable.icon_ucenter_xz);//设置photo
                rl_url_share.setBackgroundResource(R.drawable.share_check_fff_bg);
                iv_check_url.setImageResource(R.drawable.icon_ucenter_wxz);
                mIsBusiness = true;
                Intent intent = new Intent(mContext, BusinessYulanActivity.class);
                mContext.startActivity(intent);
            }
        });
        iv_check_photo = (ImageView) findViewById(R.id.iv_check_photo);
        iv_check_url = (ImageView) findViewById(R.id.iv_check_url);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        iv_header = (CustomHeader) findViewById(R.id.customheader);
        ll_business_share = (LinearLayout) findViewById(R.id.ll_business_share);
        rl__business_share_single = (NestedScrollView) findViewById(R.id.rl__business_share_single);
        iv_business_share_single = (ZixunRadioImageView) findViewById(R.id.iv_business_share_single);
        layout_pop_photo_download = (LinearLayout) findViewById(R.id.layout_pop_photo_download);
        layout_pop_photo_download.setOnClickListener(this);
        layout_pop_photo_download1 = (LinearLayout) findViewById(R.id.layout_pop_photo_download1);
        layout_pop_photo_download1.setOnClickListener(this);
        layout_pop_fuzhi = (LinearLayout) findViewById(R.id.layout_pop_fuzhi);
        layout_pop_fuzhi.setOnClickListener(this);
        layout_pop_fuzhi_top = (LinearLayout) findViewById(R.id.layout_pop_fuzhi_top);
        layout_pop_fuzhi_top.setOnClickListener(this);

        layout_pop_collect = (LinearLayout) findViewById(R.id.layout_pop_collect);
        // Collect starts hidden; setSCVisible(true), a non-null setCourseCollectInfo or
        // setVideoTJList(false) reveal it.
        layout_pop_collect.setVisibility(View.GONE);
        layout_pop_collect.setOnClickListener(this);

        layout_pop_lx = (LinearLayout) findViewById(R.id.layout_pop_lx);
        layout_pop_lx.setOnClickListener(this);
        layout_pop_spxz = (LinearLayout) findViewById(R.id.layout_pop_spxz);
        layout_pop_spxz.setOnClickListener(this);
        layout_pop_zd = (LinearLayout) findViewById(R.id.layout_pop_zd);
        layout_pop_zd.setOnClickListener(this);
        layout_pop_sm = (LinearLayout) findViewById(R.id.layout_pop_sm);
        layout_pop_sm.setOnClickListener(this);
        layout_pop_sc = (LinearLayout) findViewById(R.id.layout_pop_sc);
        layout_pop_sc.setOnClickListener(this);
        layout_pop_bj = (LinearLayout) findViewById(R.id.layout_pop_bj);
        layout_pop_bj.setOnClickListener(this);

        iv_pop_lx = (ImageView) findViewById(R.id.iv_pop_lx);
        tv_pop_lx = (TextView) findViewById(R.id.tv_pop_lx);
        iv_pop_zd = (ImageView) findViewById(R.id.iv_pop_zd);
        tv_pop_zd = (TextView) findViewById(R.id.tv_pop_zd);
        iv_pop_sm = (ImageView) findViewById(R.id.iv_pop_sm);
        tv_pop_sm = (TextView) findViewById(R.id.tv_pop_sm);
        horizontal2 = (HorizontalScrollView) findViewById(R.id.horizontal2);
        horizontal1 = (HorizontalScrollView) findViewById(R.id.horizontal1);


        layout_pop_text = (LinearLayout) findViewById(R.id.layout_pop_text);
        layout_pop_text.setOnClickListener(this);
        layout_pop_jubao = (LinearLayout) findViewById(R.id.layout_pop_jubao);
        layout_pop_jubao.setOnClickListener(this);
        // Waiting dialog shown after a link share is handed off; closeWaiting dismisses it.
        popWait = new WaitingPop(mContext);
        View qqzone = findViewById(R.id.layout_pop_share_qqzone);
        btnWeixin = findViewById(R.id.layout_pop_share_weixin);
        View qq = findViewById(R.id.layout_pop_share_qq);
        btnPyq = findViewById(R.id.layout_pop_share_pyq);
        btnSina = findViewById(R.id.layout_pop_share_sina);
        View shoucang = findViewById(R.id.layout_pop_share_sc);
        layout_pop_share_mingpian = (LinearLayout) findViewById(R.id.layout_pop_share_mingpian);
        mIvRead = (ImageView) findViewById(R.id.iv_read);
        mTvRead = (TextView) findViewById(R.id.tv_read);
        layout_pop_read = (LinearLayout) findViewById(R.id.layout_pop_read);
        layout_pop_read.setOnClickListener(this);
        // Read-later starts hidden; only setReadVisible(true) shows it, and setReadInfo(null)
        // hides it again.
        layout_pop_read.setVisibility(View.GONE);
        mIvCollect = (ImageView) findViewById(R.id.iv_collect);
        mTvCollect = (TextView) findViewById(R.id.tv_collect);
        View cancelBtn = findViewById(R.id.layout_pop_share_cancel);
        View empty = findViewById(R.id.empty);
        popContent = findViewById(R.id.content);

        cancelBtn.setOnClickListener(this);
        qqzone.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        qq.setOnClickListener(this);
        btnPyq.setOnClickListener(this);
        btnSina.setOnClickListener(this);
        shoucang.setOnClickListener(this);
        empty.setOnClickListener(this);
        // The panel itself also routes to onClick; its id matches no branch, so a tap there only
        // reaches the closing steps at the end of onClick.
        popContent.setOnClickListener(this);
        layout_pop_share_mingpian.setOnClickListener(this);
        // initStartAnimator and initEndAnimator read popContent, so these calls must stay after
        // popContent is looked up above.
        setStartAnimator(initStartAnimator());
        setEndAnimator(initEndAnimator());
        // Looked up last because only isBusinessShare(ScrollView) uses it.
        rl_scoller = (FrameLayout) findViewById(R.id.rl_scoller);
    }

    /**
     * 判断新浪微博是否安装
     */
    public static boolean isWeiboInstalled(@NonNull Context context) {
        // Scans every installed package rather than querying one by name; a missing PackageManager
        // counts as not installed.
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        if (packageManager == null) {
            return false;
        }
        List<PackageInfo> infos = packageManager.getInstalledPackages(0);
        for (PackageInfo info : infos) {
            // Lowercasing with Locale.ENGLISH makes the match ignore case without depending on the
            // device locale, where rules such as the Turkish dotted and dotless i would change the
            // result.
            String packageName = info.packageName.toLowerCase(Locale.ENGLISH);
            if ("com.sina.weibo".equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断客户端是否安装
     *
     * @param context
     * @return 安装返回true, 反之false
     */
    public static boolean isWXInstalled(Context context) {
        boolean result = false;
        // Exact, case-sensitive match on com.tencent.mm; a null package list counts as not
        // installed, and the loop returns on the first hit.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    result = true;
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * 判断QQ客户端是否安装
     *
     * @param context
     * @return 安装返回true, 反之false
     */
    public static boolean isQQInstalled(Context context) {
        boolean result = false;
        // Either of two package names counts, each compared ignoring case, so both clients pass
        // the same check.
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pn = pInfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite")
                        || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    result = true;
                    return result;
                }
            }
        }
        return result;
    }

    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    public void setConfigChangedListener(TextSizeDialog.ConfigChangedListener configChangedListener) {
        this.configChangedListener = configChangedListener;
    }

    /**
     * 是否显示海报分享
     */
    public void setHaiBaoShare(boolean isShow) {
        layout_pop_share_mingpian.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    public void setShowButtom(boolean isShow) {
        // Shows or hides the horizontal2 row; setCourseCollectInfo turns it on, and shareApp and
        // shareApp2 turn it off.
        horizontal2.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowJubao(boolean isShow) {
        layout_pop_jubao.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * 是否显示 下载按钮
     */
    public void setDownloadVisible(boolean isShow) {
        layout_pop_photo_download.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setReadVisible(boolean isShow) {
        layout_pop_read.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示 字体
     */

    public void setTextSizeVisible(boolean isShow) {
        layout_pop_text.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示 收藏按钮
     */
    public void setSCVisible(boolean isShow) {
        layout_pop_collect.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示名片分享
     */
    public void isBusinessShare(String name, String avatar, String imgLevel) {
        // Reveals the card-share block and loads the card image file with memory and disk caching
        // off, so a card rewritten at the same path is read fresh each time.
        ll_business_share.setVisibility(View.VISIBLE);
        File mFile = new File(FilePaths.businessCardImage);
        Glide.with(mContext)
                .load(mFile)
                .placeholder(R.drawable.image_defaul_bg)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv_business_share);
        iv_header.loadImages(avatar, imgLevel);
        tv_nickname.setText(name);
    }

    public void isImageShare() {
        // Same uncached load of the card image file, shown in the single-image scroll area instead
        // of the card block.
        rl__business_share_single.setVisibility(View.VISIBLE);
        File mFile = new File(FilePaths.businessCardImage);
        Glide.with(mContext)
                .load(mFile)
                .placeholder(R.drawable.image_defaul_bg)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(iv_business_share_single);
    }

    public void isBusinessShare(ScrollView mScrollView) {
        // Moves the caller's ScrollView into rl_scoller. A view may have only one parent, so it is
        // detached from its current parent first; addView would throw IllegalStateException
        // otherwise.
        rl_scoller.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
        ViewGroup parent = (ViewGroup) mScrollView.getParent();
        if (parent != null) {
            parent.removeView(mScrollView);
        }
        rl_scoller.addView(mScrollView);
    }

    public void setTextSizeDialog(TextSizeDialog textSizeDialog) {
        this.textSizeDialog = textSizeDialog;
    }

    public AnimatorSet initStartAnimator() {
        // Fades in the content and fl views inherited from the base class while popContent slides
        // from the base class's centerScreen[1] offset up to 0; all three run together for 300 ms.
        AnimatorSet result = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(content, "alpha", 0, 1).setDuration(300);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(fl, "alpha", 0, 1).setDuration(300);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(popContent, "translationY", centerScreen[1], 0).setDuration(300);
        result.play(anim1).with(anim2).with(anim3);
        return result;
    }

    public AnimatorSet initEndAnimator() {
        // The reverse of the start animation: it fades both views out and slides popContent back
        // down to centerScreen[1], again three 300 ms animations in parallel.
        AnimatorSet result = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(content, "alpha", 1, 0).setDuration(300);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(fl, "alpha", 1, 0).setDuration(300);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(popContent, "translationY", 0, centerScreen[1]).setDuration(300);
        result.play(anim1).with(anim2).with(anim3);
        return result;
    }

    public void setShareType(int type) {
        // Read only by the Moments button, where 1 selects the summary as the text.
        this.type = type;
    }

    public void setShareImagePath(String imgPath) {
        // Setting a picture also switches the buttons to image mode, the same as tapping the photo
        // toggle.
        this.imgPath = imgPath;
        mIsBusiness = true;
    }

    public void setShareParams(String title, String imageurl, String summary, String url) {
        // Stores the text fields, then initShare throws away the previous ShareParams and starts
        // loading the new image, so anything set directly on the params before this call is lost.
        this.title = title;
        this.imageurl = imageurl;
        this.summary = summary;
        this.url = url;
        initShare();
    }
    public void setShareParams(String title, String imageurl, String summary, String url,MiniProgramShareObject object) {
        // The object is stored before initShare because its asynchronous image step checks it; the
        // overloads without an object leave any earlier one in place.
        this.miniProgramShareObject = object;
        this.title = title;
        this.imageurl = imageurl;
        this.summary = summary;
        this.url = url;
        initShare();
    }

    /**
     * Like the four-argument form but also records newsId for the report screen.
     */
    public void setShareParams(String title, String imageurl, String summary, String url, int newsId, int videoId) {
        this.title = title;
        this.imageurl = imageurl;
        this.summary = summary;
        this.url = url;
        this.newsId = newsId;
        initShare();
    }
    public void setShareParams(String title, String imageurl, String summary, String url, int newsId, int videoId,MiniProgramShareObject object) {
        // Records both the mini-program object and newsId before the params are rebuilt.
        this.miniProgramShareObject = object;
        this.title = title;
        this.imageurl = imageurl;
        this.summary = summary;
        this.url = url;
        this.newsId = newsId;
        initShare();
    }
    public void setShareVideoParams(String videoId,String title, String imageurl, String summary, String url, int newsId, int videoType,MiniProgramShareObject object) {
        // Stores the mini-program object, the share text and newsId, then rebuilds the params like
        // the other overloads.
        this.miniProgramShareObject = object;
        this.title = title;
        this.imageurl = imageurl;
        this.summary = summary;
        this.url = url;
        this.newsId = newsId;
        initShare();
    }

    public void setShareParams(String videoId,String title, String imageurl, String summary, String url, int newsId, int videoType) {
        // Stores the share text and newsId, then rebuilds the params.
        this.title = title;
        this.imageurl = imageurl;
        this.summary = summary;
        this.url = url;
        this.newsId = newsId;
        initShare();
    }

    public void setShareParams(String title, String imageurl, String summary, String url, int newsId, int videoType,String videoId,MiniProgramShareObject object) {
        // Stores the mini-program object, the share text and newsId, then rebuilds the params.
        this.miniProgramShareObject = object;
        this.title = title;
        this.imageurl = imageurl;
        this.summary = summary;
        this.url = url;
        this.newsId = newsId;
        initShare();
    }

    public void setShareParams(String title, String imageurl, String summary, String url, boolean isShow) {
        // isShow here selects the hashtag form of the Weibo text.
        this.isShow = isShow;
        this.title = title;
        this.imageurl = imageurl;
        this.summary = summary;
        this.url = url;
        initShare();
    }
    public void setShareParams(String title, String imageurl, String summary, String url, boolean isShow,MiniProgramShareObject object) {
        this.miniProgramShareObject = object;
        this.isShow = isShow;
        this.title = title;
        this.imageurl = imageurl;
        this.summary = summary;
        this.url = url;
        initShare();
    }

    /**
     * 设置课程类的收藏信息
     *
     * @param mCollegeCourse data
     */
    public void setCourseCollectInfo(CollegeCurriculumDetailsBean.DatasBean mCollegeCourse) {
        // A non-null course turns the menu into the course layout: bottom row on, download, text
        // size and report off, collect on with its label synced. Null only clears the field.
        this.mCollegeCourse = mCollegeCourse;
        if (this.mCollegeCourse != null) {
            setShowButtom(true);
            setDownloadVisible(false);
            layout_pop_text.setVisibility(View.GONE);
            layout_pop_jubao.setVisibility(View.GONE);
            layout_pop_collect.setVisibility(View.VISIBLE);
            setCollectState();
        }
    }

    /**
     * 设置稍后再看信息
     *
     * @param readInfo data
     */
    public void setReadInfo(FloatingItemBean readInfo) {
        // Null hides read-later. Otherwise the item is kept for the read-later click and the label
        // is synced, but the button's visibility is not changed here.
        if (readInfo == null) {
            layout_pop_read.setVisibility(View.GONE);
        } else {
            this.floatingItemBean = readInfo;
            setReadState();
        }
    }

    /**
     * 设置微视频收藏
     *
     * @param tcVideoInfoList  data
     * @param mCurrentPosition 当前下标
     */
    public void setTcVideoData(List<TCVideoInfo> tcVideoInfoList, int mCurrentPosition) {
        // mCurrentPosition must be a valid index into the list, because setTCCollectState reads
        // that entry immediately.
        this.tcVideoInfoList = tcVideoInfoList;
        this.mCurrentPosition = mCurrentPosition;
        setTCCollectState();
    }


    /**
     * 设置知库名片
     */
    public void setHighDetailsDatas(ZhikuHighDetailsBean bean) {
        // Read only by the poster button when the host is HighContributionDetailsActivity.
        this.zhikuHighDetailsBean = bean;
    }

    public void setLecturerDetailsDatas(LecturerHighDetailsBean bean) {
        // Read only by the poster button when the host is LecturerDetailsActivity.
        this.lecturerHighDetailsBean = bean;
    }

    public void setLiveVideoDatas(LiveVideoBean bean) {
        // Read only by the poster button when the host is VideoLiveActivity.
        this.liveVideoBean = bean;
    }

    /**
     * 设置该课程是否被收藏，以改变相应的显示
     */
    private void setCollectState() {
        // Label and selected icon follow the course's collected flag; mCollegeCourse must be
        // non-null, which setCourseCollectInfo guarantees.
        mTvCollect.setText(mCollegeCourse.getIscollection() ? "已收藏" : "收藏");
        mIvCollect.setSelected(mCollegeCourse.getIscollection());

        // With a stored collect reply and a collected course, the award dialog is shown using the
        // reply's title, score change and UI type, provided the host is an AppCompatActivity that
        // can supply a fragment manager.
        if (baseBean != null) {
            int score = baseBean.getScoreChange();
            String mScoreMsg = baseBean.getScoreTitle();
            int UIType = baseBean.getUIType();
            if (mCollegeCourse.getIscollection() && mContext instanceof AppCompatActivity) {
                // showShareDialog award
                IntegralHelper.showAwardDialog(((AppCompatActivity) mContext).getSupportFragmentManager(), mScoreMsg, score, UIType);
            }
        }

    }

    public void setReadState() {
        // Calls restoreList on the shared controller before asking whether floatingItemBean's id
        // is queued; a queued item gets the selected icon and the cancel label.
        FloatingController controller = FloatingController.Companion.getInstance(ApplicationData.app);
        controller.restoreList();
        if (controller.contain(floatingItemBean.getId())) {
            mIvRead.setSelected(true);
            mTvRead.setText("取消稍后再看");
        } else {
            mTvRead.setText("稍后再看");
            mIvRead.setSelected(false);
        }
    }

    public void setTCCollectState() {
        // An iscollection value of 1 means collected; any other value shows the plain collect
        // label and an unselected icon.
        mTvCollect.setText(tcVideoInfoList.get(mCurrentPosition).getIscollection() == 1 ? "已收藏" : "收藏");
        mIvCollect.setSelected(tcVideoInfoList.get(mCurrentPosition).getIscollection() == 1 ? true : false);
    }

    /**
     * 设置分享title
     *
     * @param title t
     */
    public void setShareTitle(String title) {
        // The field is read at click time, so the title can be changed after setShareParams
        // without rebuilding the params.
        this.title = title;
    }

    /**
     * 设置 summary
     *
     * @param summary s
     */
    public void setShareSummary(String summary) {
        this.summary = summary;
    }

    /**
     * 设置 图片 url
     *
     * @param imageurl i
     */
    @SuppressLint("CheckResult")
    public void setShareImageUrl(final String imageurl) {
        // A null or empty address falls back to the built-in app logo address, so a picture is
        // always fetched.
        this.imageurl = imageurl;
        Observable.just(imageurl == null || imageurl.length() <= 0 ? "http://www.site.example/images/apptg/app-logo.png" : imageurl)
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NonNull String s) throws Exception {
                        // Runs on an io thread because of subscribeOn below, so the blocking Glide
                        // get() is allowed. Glide fetches the file with a 150 by 150 request, then
                        // Luban compresses it and leaves files under 30 KB as they are. On
                        // ExecutionException or InterruptedException the step returns null, and
                        // RxJava 2 turns that into a NullPointerException sent to the error
                        // consumer.
                        try {
                            File photo = Glide.with(mContext)
                                    .load(s)
                                    .downloadOnly(150, 150).get();
                            photo = Luban.with(mContext)
                                    .load(photo)
                                    .ignoreBy(30)
                                    .get().get(0);
                            return photo;
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // Runs on the main thread and writes to whatever ShareParams the share
                        // field holds at that moment, so a later initShare sends the path to the
                        // newer params. A button pressed before this completes sends without this
                        // image path.
                        share.setImagePath(file.getAbsolutePath());
                        // The mini-program card needs its own image path; it is set only when the
                        // object has a non-empty user name.
                        if (miniProgramShareObject != null && !TextUtils.isEmpty(miniProgramShareObject.getUserName())) {
                            share.setMiniProgramImagePath(file.getAbsolutePath());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 分享图片
     *
     * @param imageurl 图片地址
     * @param bl       true 微信好友，false 朋友圈
     */
    public void setShareImageUrl(final String imageurl, boolean bl) {
        // Turns the shared params into an image-only share: type 2, the local path, and empty
        // text, title and url so nothing from an earlier link share carries over. It then sends to
        // Wechat when bl is true, or to WechatMoments otherwise.
        share.setShareType(2);
        share.setImagePath(imageurl);
        share.setText("");
        share.setTitle("");
        share.setUrl("");
        if (bl)
            share(Wechat.Name, share, actionListener);
        else
            share(WechatMoments.Name, share, actionListener);
    }

    /**
     * 分享图片到微信收藏
     */
    public void setShareWechatFavoriteImageUrl(final String imageurl) {
        // The same image-only reset as the Wechat form, sent to WechatFavorite.
        share.setShareType(2);
        share.setImagePath(imageurl);
        share.setText("");
        share.setTitle("");
        share.setUrl("");
        share(WechatFavorite.Name, share, actionListener);
    }


    /**
     * 分享商业图片到微博
     *
     * @param imageurl 图片地址
     */
    public void setShareImageSina(final String imageurl) {
        // The same image-only reset, sent to SinaWeibo; share() still toasts and stops if that
        // client is missing.
        share.setShareType(2);
        share.setImagePath(imageurl);
        share.setText("");
        share.setTitle("");
        share.setUrl("");
        share(SinaWeibo.Name, share, actionListener);
    }

    /**
     * 分享商业图片到QQ
     *
     * @param imageurl 图标地址
     */
    public void setShareImageQQ(final String imageurl) {
        // The same image-only reset, sent to QQ; unlike the link path, no title or text truncation
        // applies because both are emptied.
        share.setShareType(2);
        share.setImagePath(imageurl);
        share.setTitle("");
        share.setText("");
        share.setUrl("");
        share(QQ.Name, share, actionListener);
    }

    /**
     * 设置分享其他平台,点击后不立刻消失
     *
     * @param title             标题
     * @param imageUrl          图片地址
     * @param content           内容
     * @param shareUrl          url
     * @param platformShareName 名字
     */
    @SuppressLint("CheckResult")
    public void setShareToPlatform(final String title, final String imageUrl, final String content, final String shareUrl, final String platformShareName) {
        // Builds its own ShareParams inside the completion step instead of using the share field,
        // so the menu's own params stay untouched. Nothing is sent until the image has been
        // fetched and compressed.
        Observable.just(imageUrl)
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NonNull String s) throws Exception {
                        // The same fetch-and-compress step as setShareImageUrl; a failed fetch
                        // ends in the error consumer, and nothing is shared.
                        try {
                            File photo = Glide.with(mContext)
                                    .load(s)
                                    .downloadOnly(150, 150).get();
                            photo = Luban.with(mContext)
                                    .load(photo)
                                    .ignoreBy(30)
                                    .get().get(0);
                            return photo;
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        ShareParams share = new ShareParams();
                        share.setImagePath(file.getAbsolutePath());
                        // For example, a 45-character title is sent as its first 30 characters,
                        // while content of exactly 40 characters is sent whole.
                        if (platformShareName.equals(QQ.Name)) {
                            // QQ 的标题和内容按长度截断
                            share.setTitle(title.length() > 30 ? title.substring(0, 30) : title);
                            share.setText(content.length() > 40 ? content.substring(0, 40) : content);
                        } else {
                            share.setTitle(title);
                            share.setText(content);
                        }
                        share.setUrl(shareUrl);
                        // Type 3 is the value every link share in this file uses.
                        share.setShareType(3);
                        share(platformShareName, share, actionListener);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private void sendResult(int result, Object obj) {
        // arg2 is always 0; with no handler the result is only seen by shareListener.
        if (resultHandler != null) {
            resultHandler.obtainMessage(2, result, 0, obj).sendToTarget();
        }
    }

    /**
     * 定义分享回调
     */
    private final PlatActionListener actionListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // Success gives the listener the platform's name and the handler the Platform object
            // itself.
            if (shareListener != null) {
                shareListener.shareSuccess(platform.getName());
            }
            sendResult(1, platform);
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable) {
            // Failure gives the listener no detail; only the handler receives the Throwable.
            if (shareListener != null) {
                shareListener.shareFail();
            }
            sendResult(0, throwable);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            // Cancel gives the listener no detail; the handler receives the Platform object.
            if (shareListener != null) {
                shareListener.shareCancel();
            }
            sendResult(2, platform);
        }
    };


    protected CompositeDisposable disposables = new CompositeDisposable();


    /**
     * 初始化分享
     */
    private void initShare() {
        // A fresh object each time, so the type, mini-program fields or image-only blanks of an
        // earlier share do not carry over; the image then loads into it asynchronously.
        share = new ShareParams();
        setShareImageUrl(imageurl);
    }

    /**
     * 关闭等待框
     */
    public void closeWaiting() {
        popWait.close();
    }

    @Override
    public void onClick(View view) {
        // Every click, even cancel, writes the title first, so share must already exist. Branches
        // are then chosen by the clicked view's id.
        share.setTitle(title);
        int i = view.getId();
        if (i == R.id.layout_pop_photo_download) {
            // Saving needs a FragmentActivity host for PermissionHelper; any other host skips
            // straight to the closing steps at the end.
            if (mContext instanceof FragmentActivity) {
                PermissionHelper helper = new PermissionHelper((FragmentActivity) mContext, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void granted() {
                        // Runs only once storage permission is granted; an empty downloadUrl shows
                        // the invalid-link toast and saves nothing.
                        if (StringUtils.isEmpty(downloadUrl)) {
                            ToastUtils.showToast(mContext, "无效链接");
                        } else {
                            // Glide decodes the address to a bitmap and re-encodes it as bytes,
                            // which savaBitmap then writes unchanged.
                            Glide.with(mContext).load(downloadUrl).asBitmap().toBytes().into(new SimpleTarget<byte[]>() {
                                @Override
                                public void onResourceReady(byte[] byteArrayInputStream, GlideAnimation<? super byte[]> glideAnimation) {
                                    try {
                                        // The file name is "zgjkj_1" plus the current time in
                                        // milliseconds, so each save gets its own file.
                                        savaBitmap("zgjkj_1" + System.currentTimeMillis() + ".jpg", byteArrayInputStream);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                });
                helper.requestPermission(PermissionHelper.PermissionRequest.storagePermission());
            }

        } else if (i == R.id.layout_pop_photo_download1) {
            // This second download button saves the local picture at imgPath rather than the
            // picture at downloadUrl.
            PermissionHelper helper = new PermissionHelper((FragmentActivity) mContext, new PermissionHelper.PermissionCallback() {
                @Override
                public void granted() {
                    // A signature from ImageFileUtils.getCurrentTime() changes Glide's cache key;
                    // whenever that value differs from the previous request, the file is read
                    // again instead of coming from the cache.
                    Glide.with(mContext).load(imgPath).asBitmap().toBytes().signature(new StringSignature(ImageFileUtils.getCurrentTime())).into(new SimpleTarget<byte[]>() {
                        @Override
                        public void onResourceReady(byte[] byteArrayInputStream, GlideAnimation<? super byte[]> glideAnimation) {
                            try {
                                savaBitmap("zgjkj_1" + System.currentTimeMillis() + ".jpg", byteArrayInputStream);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            helper.requestPermission(PermissionHelper.PermissionRequest.storagePermission());
        } else if (i == R.id.layout_pop_fuzhi || i == R.id.layout_pop_fuzhi_top) {
            // Course screens record which option was used before it runs; the share branches below
            // log the same event under their own names.
            if (mContext instanceof CollegeCurriculumActivity) {
                HashMap<String, String> map = new HashMap<>();
                map.put("sharetype", "复制链接");
                EventReporter.reportEvent(mContext, "coursedetails_click", map);
            }
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies only the url, not the title or summary, then closes the menu.
            cmb.setText(url);
            ToastUtils.showToast(mContext, "复制成功");
            close();
        } else if (i == R.id.layout_pop_text) {
            // Without a text-size dialog the button only reaches the closing steps; a stored
            // config listener is attached before showing.
            if (textSizeDialog != null) {
                close();
                if (configChangedListener != null) {
                    textSizeDialog.setConfigChangedListener(configChangedListener);
                }
                textSizeDialog.show();
            }
        } else if (i == R.id.layout_pop_jubao) {
            close();
            Intent intent = new Intent(mContext, ReportActivity.class);
            // newsId goes as a string extra; for example, 1024 is sent as "1024".
            intent.putExtra("objId", String.valueOf(newsId));
            mContext.startActivity(intent);

        } else if (i == R.id.layout_pop_collect) {
            // Collecting needs a login. Without one, the login screen opens with request code 3,
            // and the return skips the closing steps so the menu stays open.
            if (UserSession.getInstance().isLogined()) {
                // The request is sent only when hosted in CollegeCurriculumActivity and needs
                // mCollegeCourse set, since its id and flag build the call.
                if (mContext instanceof CollegeCurriculumActivity) {
                    //埋点
                    HashMap<String, String> map = new HashMap<>();
                    map.put("sharetype", "收藏");
                    EventReporter.reportEvent(mContext, "coursedetails_click", map);
                    ApiRequests.updateLessonOpr(ApplicationData.app, new ResponseHandler() {
                        @Override
                        public void setFaild(int code, Response<BaseBean> response, int type) {
                            ToastUtils.showToast(ApplicationData.app, "网络错误，检查网络后重试");
                        }

                        @Override
                        public void setSucces(int code, Response response) {
                            // Only a callback code of 143 together with HTTP status 200 is
                            // handled; any other success callback changes nothing.
                            if (143 == code && response.getHeaders().getResponseCode() == 200) {
                                baseBean = (BaseBean) response.get();
                                if (baseBean != null) {
                                    if (mCollegeCourse != null) {
                                        // Flips the local flag to match the operation sent, so the
                                        // award dialog appears only on collecting. The visible
                                        // label is not refreshed here, only on the next
                                        // setCollectState.
                                        mCollegeCourse.setIscollection(!mCollegeCourse.getIscollection());
                                        if (mCollegeCourse.getIscollection() && mContext instanceof AppCompatActivity) {
                                            // showShareDialog award
                                            IntegralHelper.showAwardDialog(((AppCompatActivity) mContext).getSupportFragmentManager(), baseBean.getScoreTitle(), baseBean.getScoreChange(), baseBean.getUIType());
                                        }
                                    }
                                    ToastUtils.showToast(ApplicationData.app, baseBean.getErrorMsg());
                                }
                            }
                        }
                    }, mCollegeCourse.getCourseId(), mCollegeCourse.getIscollection() ? 2 : 1);
                }
            } else {
                QuicklyLoginActivity.startForResult(mContext, 3);
                return;
            }
        } else if (i == R.id.layout_pop_read) {
            FloatingController controller = FloatingController.Companion.getInstance(ApplicationData.app);
            // Order matters. The overlay permission is checked first, then removal of a queued
            // item, so a full list still allows removal and upToMax only blocks new additions.
            if (!controller.checkWindowPermission()) {
                if (winPerListener != null) winPerListener.onWindowPermission();
            } else if (controller.contain(floatingItemBean.getId())) {
                controller.operate(false, floatingItemBean);
                mIvRead.setSelected(false);
                mTvRead.setText("稍后再看");
                Toast.makeText(mContext, "已取消稍后再看", Toast.LENGTH_SHORT).show();
            } else if (controller.upToMax()) {
                if (winPerListener != null) {
                    winPerListener.onUpToMax();
                }
            } else {
                controller.operate(true, floatingItemBean);
                mIvRead.setSelected(true);
                mTvRead.setText("取消稍后再看");
                if (winPerListener != null) winPerListener.onAddReadLater();
            }
        } else if (i == R.id.layout_pop_share_cancel || i == R.id.empty) {
            close();
        } else if (i == R.id.layout_pop_share_qq) {
            // This early return also skips the tracking event and the closing steps, leaving the
            // menu open with the toast.
            if (!isQQInstalled(mContext)) {
                ToastUtils.showToast(mContext.getString(R.string.ssdk_qq_client_inavailable));
                return;
            }
            if (mContext instanceof CollegeCurriculumActivity) {
                //埋点
                HashMap<String, String> map = new HashMap<>();
                map.put("sharetype", "qq");
                EventReporter.reportEvent(mContext, "coursedetails_click", map);
            }
            // Image mode sends the local picture. Link mode cuts the title to 30 and the summary
            // to 40 characters; for example, a 55-character summary sends its first 40.
            if (mIsBusiness) {
                setShareImageQQ(imgPath);
            } else {
                share.setTitle(title.length() > 30 ? title.substring(0, 30) : title);
                share.setText(summary.length() > 40 ? summary.substring(0, 40) : summary);
                share.setUrl(url);
                share.setShareType(3);
                share(QQ.Name, share, actionListener);
                close();
                // The menu closes and the waiting dialog appears here; the closing steps at the
                // end of onClick then run as well.
                popWait.show(popParent);
            }
        } else if (i == R.id.layout_pop_share_sina) {
            if (!isWeiboInstalled(mContext)) {
                ToastUtils.showToast(mContext.getString(R.string.ssdk_sina_client_inavailable));
                return;
            }
            if (mContext instanceof CollegeCurriculumActivity) {
                //埋点
                HashMap<String, String> map = new HashMap<>();
                map.put("sharetype", "微博");
                EventReporter.reportEvent(mContext, "coursedetails_click", map);
            }
            // Image mode sends the local picture. Link mode wraps the title in brackets followed
            // by the summary and the site mention, with the hashtag prefix only when isShow is
            // set.
            if (mIsBusiness) {
                setShareImageSina(imgPath);
            } else {
                share.setTitle(title);
                if (isShow)
                    share.setText("#示例医享库#【" + title + "】 -" + summary + "@示例网站");
                else
                    share.setText("【" + title + "】 -" + summary + "@示例网站");
                share.setUrl(url);
                share.setShareType(3);
                share(SinaWeibo.Name, share, actionListener);
                close();
                popWait.show(popParent);
            }
        } else if (i == R.id.layout_pop_share_weixin) {
            if (!isWXInstalled(mContext)) {
                ToastUtils.showToast(mContext.getString(R.string.ssdk_wechat_client_inavailable));
                return;
            }
            if (mContext instanceof CollegeCurriculumActivity) {
                //埋点
                HashMap<String, String> map = new HashMap<>();
                map.put("sharetype", "微信好友");
                EventReporter.reportEvent(mContext, "coursedetails_click", map);
            }
            // Image mode sends the picture to Wechat as an image share. Link mode sends a type 3
            // link unless mini-program data is present.
            if (mIsBusiness) {
                setShareImageUrl(imgPath, true);
            } else {
                share.setTitle(title);
                share.setUrl(url);
                share.setText(summary);
                share.setShareType(3);
                // With a mini-program user name the share becomes type 10, carrying the program
                // type, share-ticket flag, user name and path; the url set above stays in the
                // params.
                if (miniProgramShareObject != null && !TextUtils.isEmpty(miniProgramShareObject.getUserName())) {
                    share.setMiniProgramType(miniProgramShareObject.getWxMiniProgramType());
                    share.setMiniProgramWithShareTicket(miniProgramShareObject.isWithShareTicket());
                    share.setShareType(10);
                    share.setMiniProgramUserName(miniProgramShareObject.getUserName());
                    share.setMiniProgramPath(miniProgramShareObject.getPath());
                }
                share(Wechat.Name, share, actionListener);
                close();
                popWait.show(popParent);
            }
        } else if (i == R.id.layout_pop_share_pyq) {
            if (!isWXInstalled(mContext)) {
                ToastUtils.showToast(mContext.getString(R.string.ssdk_wechat_client_inavailable));
                return;
            }
            if (mContext instanceof CollegeCurriculumActivity) {
                //埋点
                HashMap<String, String> map = new HashMap<>();
                map.put("sharetype", "朋友圈");
                EventReporter.reportEvent(mContext, "coursedetails_click", map);
            }
            if (mIsBusiness) {
                setShareImageUrl(imgPath, false);
            } else {
                share.setTitle(title);
                // With type 1 the Moments text is the summary; any other type repeats the title as
                // the text.
                if (type == 1)
                    share.setText(summary);
                else
                    share.setText(title);
                share.setShareType(3);
                share.setUrl(url);
                share(WechatMoments.Name, share, actionListener);
                close();
                popWait.show(popParent);
            }
        } else if (i == R.id.layout_pop_share_qqzone) {
            // Always a link share whatever mIsBusiness says, and there is no install check:
            // share() lets QZone through unchecked too.
            share.setTitle(title);
            share.setText(summary);
            share.setUrl(url);
            share.setShareType(3);
            share(QZone.Name, share, actionListener);
            close();
            popWait.show(popParent);

        } else if (i == R.id.layout_pop_share_sc) {
            if (mContext instanceof CollegeCurriculumActivity) {
                //埋点
                HashMap<String, String> map = new HashMap<>();
                map.put("sharetype", "微信收藏");
                EventReporter.reportEvent(mContext, "coursedetails_click", map);
            }
            // Image mode sends the picture to WechatFavorite; link mode sends a type 3 link with
            // title, summary and url.
            if (mIsBusiness) {
                setShareWechatFavoriteImageUrl(imgPath);
            } else {
                share.setTitle(title);
                share.setText(summary);
                share.setUrl(url);
                share.setShareType(3);
                share(WechatFavorite.Name, share, actionListener);
                close();
                popWait.show(popParent);
            }
        } else if (i == R.id.layout_pop_share_mingpian) {
            // The poster helper is chosen by host screen and given the bean from the matching
            // setter; any other host makes the button do nothing but close.
            if (mContext instanceof HighContributionDetailsActivity) {
                new AuthorCardShareHelper(mContext).setBean(zhikuHighDetailsBean).share();
            } else if (mContext instanceof LecturerDetailsActivity) {
                new LecturerCardShare(mContext).bindBean(lecturerHighDetailsBean).share();
            } else if (mContext instanceof VideoLiveActivity) {
                new LiveCardHelper(mContext).bind(liveVideoBean).shareCard();
            }
        } else if (i == R.id.layout_pop_lx) {
            // Flips isLX, swaps the icon and label, then reports the new state. This and the other
            // video branches need setControllerViewCallBack called first.
            if (isLX) {
                isLX = false;
                iv_pop_lx.setImageResource(R.drawable.icon_fenxiang_qxlx1);
                tv_pop_lx.setText("取消连续");
            } else {
                isLX = true;
                iv_pop_lx.setImageResource(R.drawable.icon_fenxiang_lxbf1);
                tv_pop_lx.setText("连续播放");
            }
            controllerViewCallBack.onClickLX(isLX);
        } else if (i == R.id.layout_pop_spxz) {
            controllerViewCallBack.onClickDSXZ();
        } else if (i == R.id.layout_pop_zd) {
            controllerViewCallBack.onClickZD();
        } else if (i == R.id.layout_pop_sm) {
            controllerViewCallBack.onClickSM();
        } else if (i == R.id.layout_pop_sc) {
            controllerViewCallBack.onClickSC();
        } else if (i == R.id.layout_pop_bj) {
            controllerViewCallBack.onClickBJ();
        }
        // Reached by every branch that did not return early, so the video controls, poster share
        // and downloads also close the menu and dismiss the waiting dialog.
        close();
        closeWaiting();
    }

    private ControllerViewCallBack controllerViewCallBack;

    /**
     * Video controls forwarded from the menu's buttons; only onClickLX carries a value, the new
     * continuous-play state.
     */
    public interface ControllerViewCallBack {

        void onClickDSXZ();

        void onClickZD();

        void onClickLX(boolean state);

        void onClickSM();

        void onClickSC();

        void onClickBJ();
    }

    public void setControllerViewCallBack(ControllerViewCallBack controllerViewCallBack) {
        this.controllerViewCallBack = controllerViewCallBack;
    }

    @Override
    public void close() {
        // After the base close, only the link toggle's background is reset; the check icons and
        // mIsBusiness keep their current values.
        super.close();
        rl_url_share.setBackgroundResource(R.drawable.share_check_fff_bg);
    }

    /**
     * Implementers must handle success; failure and cancel default to doing nothing.
     */
    public interface ShareListener {
        void shareSuccess(String platName);

        default void shareFail() {
            //分享失败
        }

        default void shareCancel() {
            //取消分享
        }
    }

    /**
     * 直接分享好友
     */
    @SuppressLint("CheckResult")
    public void sendWechat(String title, String summary, String url, String imgUrl) {
        // Stores the fields and rebuilds the params, then shares to Wechat once the image is
        // ready. The menu closes and the waiting dialog shows straight away, before that image
        // step has finished.
        this.title = title;
        this.imageurl = imgUrl;
        this.summary = summary;
        this.url = url;
        share = new ShareParams();
        // TextUtils.isEmpty covers both null and empty, and either falls back to the app logo
        // address.
        Observable.just(!TextUtils.isEmpty(this.imageurl) ? this.imageurl : "http://www.site.example/images/apptg/app-logo.png")
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NonNull String s) throws Exception {
                        try {
                            File photo = Glide.with(mContext)
                                    .load(s)
                                    .downloadOnly(150, 150).get();
                            photo = Luban.with(mContext)
                                    .load(photo)
                                    .ignoreBy(30)
                                    .get().get(0);
                            return photo;
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        share.setImagePath(file.getAbsolutePath());
                        // The fields are read when the image step completes, so a setter called in
                        // between changes what is sent.
                        share.setTitle(ShareMenuPop.this.title);
                        share.setUrl(ShareMenuPop.this.url);
                        share.setText(ShareMenuPop.this.summary);
                        share.setShareType(3);
                        share(Wechat.Name, share, actionListener);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        close();
        popWait.show(popParent);
    }

    /**
     * 直接调起朋友圈
     */
    @SuppressLint("CheckResult")
    public void setPengyouquan(boolean isBusiness) {
        // Image mode delegates to the image share and neither closes nor shows the waiting dialog.
        // Link mode fills the params now and sends only after the image step, so a failed fetch
        // sends nothing.
        if (isBusiness) {
            setShareImageUrl(imgPath, false);
        } else {
            share.setTitle(title);
            share.setText(summary);
            share.setUrl(url);
            share.setShareType(3);
            String imageurl = this.imageurl == null || this.imageurl.length() <= 0 ? "http://www.site.example/images/apptg/app-logo.png" : this.imageurl;
            Observable.just(imageurl)
                    .map(new Function<String, File>() {
                        @Override
                        public File apply(@NonNull String s) throws Exception {
                            try {
                                File photo = Glide.with(mContext)
                                        .load(s)
                                        .downloadOnly(150, 150).get();
                                photo = Luban.with(mContext)
                                        .load(photo)
                                        .ignoreBy(30)
                                        .get().get(0);
                                return photo;
                            } catch (ExecutionException | InterruptedException e) {
                                e.printStackTrace();
                            }
                            return null;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            share.setImagePath(file.getAbsolutePath());
                            share(WechatMoments.Name, share, actionListener);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
            close();
            popWait.show(popParent);
        }

    }

    public void setQQ() {
        // Sends at once with whatever image path the earlier asynchronous load has set so far,
        // using the same 30 and 40 character cuts as the QQ button.
        share.setTitle(title.length() > 30 ? title.substring(0, 30) : title);
        share.setText(summary.length() > 40 ? summary.substring(0, 40) : summary);
        share.setUrl(url);
        share.setShareType(3);
        share(QQ.Name, share, actionListener);
        close();
        popWait.show(popParent);
    }

    public void setweibo() {
        // Builds the same Weibo text as the button in onClick; share() still checks that the
        // client is installed.
        share.setTitle(title);
        if (isShow)
            share.setText("#示例医享库#【" + title + "】 -" + summary + "@示例网站");
        else
            share.setText("【" + title + "】 -" + summary + "@示例网站");
        share.setUrl(url);
        share.setShareType(3);
        share(SinaWeibo.Name, share, actionListener);
        close();
        popWait.show(popParent);
    }

    public void setWeixin(boolean isBusiness) {
        // Image mode sends the picture and then clears the params' image url. Link mode is a plain
        // type 3 share without the mini-program fields the button would add.
        if (isBusiness) {
            setShareImageUrl(imgPath, true);
            share.setImageUrl("");
        } else {
            share.setTitle(title);
            share.setUrl(url);
            share.setText(summary);
            share.setShareType(3);
            share(Wechat.Name, share, actionListener);
            close();
            popWait.show(popParent);
        }
    }

    @SuppressLint("CheckResult")
    public void shareWxMiniProgram(MiniProgramShareObject object) {
        // The params are filled now, with type 10 and the mini-program fields only when object has
        // a non-empty user name.
        share.setTitle(title);
        share.setUrl(url);
        share.setText(summary);
        share.setShareType(3);
        if (object != null && !TextUtils.isEmpty(object.getUserName())) {
            share.setMiniProgramType(object.getWxMiniProgramType());
            share.setMiniProgramWithShareTicket(object.isWithShareTicket());
            share.setShareType(10);
            share.setMiniProgramUserName(object.getUserName());
            share.setMiniProgramPath(object.getPath());
        }
        String imageurl = this.imageurl == null || this.imageurl.length() <= 0 ? "http://www.site.example/images/apptg/app-logo.png" : this.imageurl;
        Observable.just(imageurl)
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NonNull String s) throws Exception {
                        try {
                            File photo = Glide.with(mContext)
                                    .load(s)
                                    .downloadOnly(150, 150).get();
                            photo = Luban.with(mContext)
                                    .load(photo)
                                    .ignoreBy(30)
                                    .get().get(0);
                            return photo;
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // Sends only when object has a non-empty user name; otherwise nothing is
                        // shared, even though the menu has already closed and the waiting dialog
                        // is showing.
                        share.setImagePath(file.getAbsolutePath());
                        if (object != null && !TextUtils.isEmpty(object.getUserName())) {
                            share.setMiniProgramImagePath(file.getAbsolutePath());
                            share(Wechat.Name, share, actionListener);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        close();
        popWait.show(popParent);
    }

    public void share(String name, ShareParams shareParams, PlatActionListener platActionListener) {
        // Central gate: QQ, the three Wechat targets and SinaWeibo need their client installed, or
        // a toast replaces the share. Any other name, such as QZone, goes straight to
        // JShareInterface, and name must not be null.
        if (name.equals(QQ.Name)) {
            if (!isQQInstalled(mContext)) {
                ToastUtils.showToast(mContext.getString(R.string.ssdk_qq_client_inavailable));
                return;
            }
        } else if (name.equals(Wechat.Name) || name.equals(WechatMoments.Name) || name.equals(WechatFavorite.Name)) {
            if (!isWXInstalled(mContext)) {
                ToastUtils.showToast(mContext.getString(R.string.ssdk_wechat_client_inavailable));
                return;
            }
        } else if (name.equals(SinaWeibo.Name)) {
            if (!isWeiboInstalled(mContext)) {
                ToastUtils.showToast(mContext.getString(R.string.ssdk_sina_client_inavailable));
                return;
            }
        }
        JShareInterface.share(name, shareParams, platActionListener);
    }

    public void shareApp() {
        // Image mode with horizontal2 hidden; only the photo segment's background changes, and the
        // check icons are left as they are.
        mIsBusiness = true;
        setShowButtom(false);
        rl_photo_share.setBackgroundResource(R.drawable.share_check_left_bg);
    }

    public void shareApp2() {
        // The same layout change as shareApp without forcing image mode.
        setShowButtom(false);
        rl_photo_share.setBackgroundResource(R.drawable.share_check_left_bg);
    }

    public void setNoWeixin() {
        // Hides both Wechat-family buttons and offers the local-picture download instead.
        btnPyq.setVisibility(View.GONE);
        btnWeixin.setVisibility(View.GONE);
        layout_pop_photo_download1.setVisibility(View.VISIBLE);
    }

    public void setJuBaoVisible(boolean b) {
        layout_pop_jubao.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setVideoTag() {
        layout_pop_lx.setVisibility(View.VISIBLE);
    }

    public void setVideoTagZD(boolean b) {
        layout_pop_zd.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setVideoTagSM(boolean b) {
        layout_pop_sm.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setVideoTagXZ(boolean b) {
        layout_pop_spxz.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setVideoTagSC(boolean b) {
        layout_pop_sc.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setVideoTJList(boolean b) {
        // true hides horizontal1, copy link and collect; false shows all three, including collect,
        // which starts hidden at construction.
        if (b) {
            horizontal1.setVisibility(View.GONE);
            layout_pop_fuzhi.setVisibility(View.GONE);
            layout_pop_collect.setVisibility(View.GONE);
        } else {
            horizontal1.setVisibility(View.VISIBLE);
            layout_pop_fuzhi.setVisibility(View.VISIBLE);
            layout_pop_collect.setVisibility(View.VISIBLE);
        }

    }

    public void setVideoTagBJ(boolean b) {
        layout_pop_bj.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setVideoLX() {
        // Redraws the button for the current isLX; false shows the cancel-continuous icon and
        // label, true the continuous-play ones.
        if (!isLX) {
            iv_pop_lx.setImageResource(R.drawable.icon_fenxiang_qxlx1);
            tv_pop_lx.setText("取消连续");
        } else {
            iv_pop_lx.setImageResource(R.drawable.icon_fenxiang_lxbf1);
            tv_pop_lx.setText("连续播放");
        }
    }

    public void setVideoZD(int isTop) {
        // 0 offers the pin option; any other value offers to unpin.
        if (isTop == 0) {
            iv_pop_zd.setImageResource(R.drawable.icon_fenxiang_zd1);
            tv_pop_zd.setText("置顶");
        } else {
            iv_pop_zd.setImageResource(R.drawable.icon_fenxiang_qxzd1);
            tv_pop_zd.setText("取消置顶");
        }
    }

    public void setVideoSM(int isSect) {
        // 0 shows the public icon and label; any other value shows the private ones.
        if (isSect == 0) {
            iv_pop_sm.setImageResource(R.drawable.icon_fenxiang_dk1);
            tv_pop_sm.setText("公开");
        } else {
            iv_pop_sm.setImageResource(R.drawable.icon_fenxiang_sm1);
            tv_pop_sm.setText("私密");
        }
    }


    public void setVisibleChengYuan() {
        // Hides Moments and Weibo and shows the second copy-link button, which onClick handles
        // like the first.
        btnPyq.setVisibility(View.GONE);
        btnSina.setVisibility(View.GONE);
        layout_pop_fuzhi_top.setVisibility(View.VISIBLE);
    }

    public void setDownLoad() {
        layout_pop_photo_download1.setVisibility(View.VISIBLE);
    }

    /**
     * Callbacks for the read-later click: overlay permission missing, list full, or item added.
     * Removing an item reports nothing.
     */
    public interface OnWinPerListener {
        void onWindowPermission();

        void onUpToMax();

        void onAddReadLater();
    }

    public void setOnWinPerListener(OnWinPerListener listener) {
        this.winPerListener = listener;
    }

    public void savaBitmap(String fileName, byte[] byteArrayInputStream) {

        // Writes only when external storage is mounted; otherwise a toast asks the user to check
        // the SD card.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fos = null;
            try {
                // getCanonicalPath can throw IOException, which is caught below together with
                // write errors.
                String start = Environment.getExternalStorageDirectory().getCanonicalPath();
                String filePath = start + "/zgjkj_android/all/file/image";
                File path = new File(filePath);
                // mkdirs also creates missing parent folders. Its result is not checked, so a
                // failure shows up as the IOException from FileOutputStream.
                if (!path.exists()) {
                    path.mkdirs();
                }
                String picPath = filePath + "/" + fileName;

                fos = new FileOutputStream(picPath);
                fos.write(byteArrayInputStream);

                // The media-scanner broadcast lets the gallery list the new picture straight away.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(picPath)));
                mContext.sendBroadcast(intent);

                Toast.makeText(mContext, "图片已保存到" + picPath, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the stream even when the write throws.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(mContext, "请检查SD卡是否可用", Toast.LENGTH_SHORT).show();
        }
    }

}
