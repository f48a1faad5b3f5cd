package com.pelmevo.zgjkj.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.activitys.my.renzheng.CompletionCertificationActivity;
import com.pelmevo.zgjkj.ui.pop.PhotoPop;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.FilePaths;
import com.pelmevo.zgjkj.utils.ImageUtils;
import com.pelmevo.zgjkj.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 认证 - 附加照片条目
 */

public class CertificationPhotoView extends FrameLayout implements View.OnClickListener {
    private ImageView mIvPhoto;
    private ColorfulRingProgressView mPvUpload;
    private TextView mTvUpload;
    private ImageView mIvSelectPhoto;
    private TextView mTvUploadState;
    private View mVShade;
    private CompletionCertificationActivity activity;

    private String photoName = "certification_photo.jpg";
    String fileAbsolutePath = Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/" + photoName;
    private FileUploadHandler fileUploadHandler;
    private Map<String, String> usedPhoto = new HashMap<>();

    public CertificationPhotoView(@NonNull Context context) {
        this(context, null);
    }

    public CertificationPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CertificationPhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        activity = (CompletionCertificationActivity) context;
        inflate(context, R.layout.item_certification_photo_view, this);
        initView();
        setOnClickListener(this);
    }

    /**
     * 设置照片链接
     *
     * @param url 图片链接
     */
    public void setPhotoUrl(@NonNull String url) {
        setPhotoUrl(url, true);
    }

    /**
     * 设置照片链接
     *
     * @param url        图片链接
     * @param isReUpload 是否加载图片
     */
    public void setPhotoUrl(@NonNull String url, boolean isReUpload) {
        if (isReUpload) {
            imageLoader(url, activity.getIconRes());
        }
        if (URLUtil.isNetworkUrl(url)) {
            uploadSuccess();
        } else {
            defaultState();
        }
        setTag(url);
        usedPhoto.put(activity.getCertificationType(),url);
    }

    public String getUsedPhoto(String type){
        return usedPhoto.get(type);
    }

    /**
     * 上传成功状态
     * 显示上传成功提示
     * 隐藏选择照片图标、上传文字、进度
     */
    public void uploadSuccess() {
        //有照片且上传成功时
        mIvSelectPhoto.setVisibility(View.GONE);
        mTvUploadState.setVisibility(VISIBLE);
        mTvUploadState.setText("上传成功");
        mVShade.setVisibility(GONE);
        mTvUpload.setVisibility(GONE);
        mPvUpload.setVisibility(GONE);
    }

    /**
     * 上传失败状态
     * 显示上传失败提示
     * 隐藏选择照片图标、上传文字、进度
     */
    public void uploadError() {
        mIvSelectPhoto.setVisibility(View.GONE);
        mTvUploadState.setVisibility(VISIBLE);
        mTvUploadState.setText("上传失败\n重新上传");
        mVShade.setVisibility(VISIBLE);
        mTvUpload.setVisibility(GONE);
        mPvUpload.setVisibility(GONE);
    }

    /**
     * 上传中状态
     * 显示上传进度
     * 隐藏选择照片图标、上传成功提示
     */
    public void uploading() {
        mIvSelectPhoto.setVisibility(View.GONE);
        mTvUploadState.setVisibility(GONE);
        mVShade.setVisibility(VISIBLE);
        mTvUpload.setVisibility(VISIBLE);
        mPvUpload.setVisibility(VISIBLE);
    }

    /**
     * 默认状态
     * 无照片且未上传状态
     * 显示选择照片图标
     */
    public void defaultState() {
        mIvSelectPhoto.setVisibility(View.VISIBLE);
        mTvUploadState.setVisibility(GONE);
        mVShade.setVisibility(GONE);
        mTvUpload.setVisibility(GONE);
        mPvUpload.setVisibility(GONE);
    }

    private void initView() {
        mIvPhoto = (ImageView) findViewById(R.id.iv_certification_photo);
        mPvUpload = (ColorfulRingProgressView) findViewById(R.id.pv_upload);
        mTvUpload = (TextView) findViewById(R.id.tv_upload);
        mIvSelectPhoto = (ImageView) findViewById(R.id.iv_select_photo);
        mVShade = findViewById(R.id.v_shade);
        mTvUploadState = (TextView) findViewById(R.id.tv_upload_state);
        fileUploadHandler = new FileUploadHandler();
        fileUploadHandler.setUploadCallBack(new IUploadCallBack() {
            @Override
            public void resultCallBack(String imageUrl) {
                uploadSuccess();
                setPhotoUrl(imageUrl, false);
                activity.updateSubmitState();
            }

            @Override
            public void uploadFail() {
                setPhotoUrl("");
                uploadError();
                activity.updateSubmitState();
            }

            @Override
            public void progress(int progress) {
                uploading();
                mPvUpload.setPercent(progress);
                mTvUpload.setText(progress + "%");
                mVShade.setAlpha((100 - progress) / 100f);
            }
        });
        defaultState();
    }

    @Override
    public void onClick(View v) {
        Activity currActivity = (Activity) getContext();
        if (popPhoto == null) {
            popPhoto = new PhotoPop(currActivity);
        }
        popPhoto.setAspectXY(0, 0);
        popPhoto.setSaveImageName(photoName);
        popPhoto.show(currActivity.getWindow().getDecorView());
    }

    private PhotoPop popPhoto;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (popPhoto != null) {
            Bitmap bitmap = popPhoto.onActivityResult(resultCode, requestCode, data);
            if (bitmap != null && (requestCode == 1001 || requestCode == 1002)) {
                ImageUtils.saveBitmap(bitmap,
                        Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/", photoName);
                bitmap.recycle();
                imageLoader(fileAbsolutePath, activity.getIconRes());
                mIvSelectPhoto.setVisibility(GONE);
                mVShade.setVisibility(VISIBLE);
                mVShade.setAlpha(1f);
                DeviceInfo.getInstance(ApplicationData.app).uploadFile((FilePaths.ApiUrls.host.equals(FilePaths.ApiUrls.RELEASE_HOST) ? "http://ucenter.example/" : FilePaths.ApiUrls.host) + "FileUploadServlet.htm",
                        fileAbsolutePath, fileUploadHandler);
            }
        }
    }

    private void imageLoader(String url, int iconRes) {
        Glide.with(getContext()).load(url).asBitmap().placeholder(iconRes)
                //图片圆角处理
                .transform(new RoundedCornersTransformation(getContext(), ScreenUtils.dpToPx(ApplicationData.app, 4.0F), 0))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(mIvPhoto);
    }

    static class FileUploadHandler extends Handler {
        void setUploadCallBack(IUploadCallBack uploadCallBack) {
            this.uploadCallBack = uploadCallBack;
        }

        private IUploadCallBack uploadCallBack;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 222:
                    int rescode = msg.getData().getInt("code", 1);
                    if (rescode == 0) {
                        if (uploadCallBack != null) {
                            String imgurl = msg.getData().getString("imgurl");
                            uploadCallBack.resultCallBack(imgurl);
                        }
                    } else {
                        if (uploadCallBack != null) {
                            uploadCallBack.uploadFail();
                        }
                    }
                    break;
                case 223:
                    int i = msg.arg1;
                    if (uploadCallBack != null) {
                        uploadCallBack.progress(i);
                    }
                    break;
            }
        }

    }

    interface IUploadCallBack {
        void resultCallBack(String url);

        void uploadFail();

        void progress(int progress);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (fileUploadHandler != null) {
            fileUploadHandler.setUploadCallBack(null);
            fileUploadHandler.removeCallbacksAndMessages(null);
            fileUploadHandler = null;
        }
    }
}
