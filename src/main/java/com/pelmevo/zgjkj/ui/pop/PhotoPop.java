/*
 * Offers a bottom pop for taking a photo or picking one from the gallery. Each button first gets
 * permissions through PermissionHelper, which is built on mFragment when one is set, and then
 * starts an activity for result from mContext. The host hands results to onActivityResult. It
 * returns a bitmap directly when no crop ratio is set; otherwise it sends the image to the system
 * crop activity through startPhotoZoom and reads the crop output file when that result arrives.
 * The steps share fixed files under external storage: imgPath holds the camera shot and
 * imgZoomPath the crop output.
 */
package com.pelmevo.zgjkj.ui.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelmevo.zgjkj.R;
import com.pelmevo.zgjkj.utils.ImageUtils;
import com.pelmevo.zgjkj.utils.PermissionHelper;
import com.pelmevo.zgjkj.utils.ToastUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;

import me.nereo.multi_image_selector.utils.FileUtils;

/**
 * 照片拍照裁剪的pop
 * setFragment(fragment)在fragment启动照片界面的时候必须调用否者不会调用fragment回调
 */

public class PhotoPop extends BasePop implements View.OnClickListener {
    /**
     * NONE marks a cancelled result. The other three constants tag the camera, gallery and crop
     * steps.
     */
    public static final int NONE = 0;
    public static final int PHOTOHRAPH = 1001;// 拍照
    public static final int PHOTOZOOM = 1002; // 缩放
    public static final int PHOTORESOULT = 1003;// 结果
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * 拍照的照片临时的结果
     */
    private String imgPath;
    /**
     * 缩放的照片裁减的结果照片路径
     */
    private String imgZoomPath;
    /**
     * 照片保存存放的文件路径  后缀必须是需要保存png,jpg
     */
    private String imgFileName;
    /**
     * 裁剪的比例 默认为0 原始文件大小 传值后为固定比例 根据设置1:1  2:1 3:4相应比例
     */
    private int aspectX = 0;
    /**
     * 裁剪的比例 默认为0 原始文件大小 传值后为固定比例 根据设置1:1  2:1 3:4相应比例
     */
    private int aspectY = 0;

    private Fragment mFragment;


    /**
     * When both ratio values are above zero, the crop uses that fixed ratio. When either is zero,
     * onActivityResult skips cropping. A negative value, for example (-1, 1), still goes to the
     * crop, but with no ratio extras.
     */
    public PhotoPop(Activity context, int aspectX, int aspectY) {
        super(context);
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        init();
    }

    //该fragment在启动照片界面的时候必须调用否者任然不会调用照片的回调
    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * popContent is the panel the animators slide.
     */
    private View popContent, empty;

    /**
     * 默认0比例
     */
    public PhotoPop(Activity context) {
        super(context);
        init();
    }


    private void init() {
        setContentView(R.layout.layout_pop_photo);
        //拍照的照片临时的结果
        imgPath = Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/" + "temp.jpg";
        //缩放的照片裁减的结果照片路径
        imgZoomPath = Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/" + "headzoomtemp.jpg";
        //默认照片存放的文件路径  后缀必须是需要保存png,jpg
        imgFileName = Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/" + "imgresult.jpg";
        popContent = findViewById(R.id.layout_pop_photo);
        findViewById(R.id.layout_pop_photo_cancle).setOnClickListener(this);
        findViewById(R.id.layout_pop_photo_photo).setOnClickListener(this);
        findViewById(R.id.layout_pop_empty).setOnClickListener(this);
        findViewById(R.id.layout_pop_photo_camera).setOnClickListener(this);
        // The animators are built only after popContent is found, because both builders read it.
        setStartAnimator(initStartAnimator());
        setEndAnimator(initEndAnimator());
    }

    public AnimatorSet initStartAnimator() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "alpha", 0f, 1f).setDuration(300);
        ObjectAnimator animatorp = ObjectAnimator.ofFloat(fl, "alpha", 0f, 1f).setDuration(300);
        ObjectAnimator animatorz = ObjectAnimator.ofFloat(popContent, "translationY", 1200f, 0f).setDuration(300);
        set.play(animator).with(animatorp).with(animatorz);
        return set;
    }

    public AnimatorSet initEndAnimator() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "alpha", 1f, 0f).setDuration(300);
        ObjectAnimator animatorp = ObjectAnimator.ofFloat(fl, "alpha", 1f, 0f).setDuration(300);
        ObjectAnimator animatorz = ObjectAnimator.ofFloat(popContent, "translationY", 0f, 1200f).setDuration(300);
        set.play(animator).with(animatorp).with(animatorz);
        return set;
    }

    /**
     * Photo裁剪的方法
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {

        // grantPermissions is called so that the crop activity can read the content URI it
        // receives.
        Intent intent = new Intent("com.android.camera.action.CROP");
        FileUtils.grantPermissions(mContext, intent, uri, true);
        // 图片格式
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        intent.putExtra("crop", "true");
        // 裁剪框比例
        if (aspectX > 0 && aspectY > 0) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", "JPEG");
        // The cropped image is written to imgZoomPath rather than returned in the Intent, so the
        // PHOTORESOULT branch reads it from that file.
        intent.putExtra("output", Uri.fromFile(new File(imgZoomPath)));
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true); // no face detection
        mContext.startActivityForResult(intent, PHOTORESOULT);
    }

    public void setAspectXY(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    /**
     * 设置存储的文件名
     *
     * @param fileName
     */
    public void setSaveImageName(String fileName) {
        // This value is passed as the third argument to ImageUtils.saveBitmap, next to the fixed
        // directory, when a camera shot is saved without cropping.
        imgFileName = fileName;
    }


    /**
     * 处理拍照、相册、裁剪返回的结果
     *
     * @param requestCode 为0时视为取消
     * @param resultCode  拍照、相册或裁剪的标识
     * @param data        获取的照片信息
     * @return 照片Bitmap
     */
    public Bitmap onActivityResult(int requestCode, int resultCode, Intent data) {
        // The step constants are matched against the second argument. The first argument only
        // matters when it equals NONE, which ends the call with null.
        Bitmap photo = null;
        // 点击的是取消
        if (requestCode == NONE) {
            return null;
        }
        if (resultCode == PHOTOHRAPH) {// 拍照
            // With no ratio set, the camera shot is loaded, saved and returned. With a ratio set,
            // the crop is launched and the method carries on to the checks below.
            if (aspectX == 0 || aspectY == 0) {
                photo = ImageUtils.loadBitmap(imgPath, 0);
                ImageUtils.saveBitmap(photo, Environment.getExternalStorageDirectory() + "/zgjkj_android/all/file/", imgFileName);
                return photo;
            }
            // After the crop is launched this call still returns null, either at the data check or
            // at the end. The bitmap comes later with PHOTORESOULT.
            startPhotoZoom(FileUtils.getUriForFile(mContext, new File(imgPath)));
        }
        // A null Intent ends here for every later code except PHOTORESOULT, which reads the file.
        if (data == null && resultCode != PHOTORESOULT) {
            return null;
        }
        // With no ratio set, the picked image is decoded straight from its URI, and any failure
        // returns null. With a ratio set, the URI goes to the crop instead.
        if (resultCode == PHOTOZOOM) {
            if (aspectX == 0 || aspectY == 0) {
                try {
                    return MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), data.getData());
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return null;
                }
            }
            startPhotoZoom(data.getData());
        }
        // A failed decode of the crop file is only printed, so photo stays null and null is
        // returned.
        if (resultCode == PHOTORESOULT) { // 处理结果
            try {
                photo = ImageUtils.loadBitmap(imgZoomPath, 0);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return photo;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The cancel row and the empty area outside the panel both close the pop.
        if (id == R.id.layout_pop_photo_cancle || id == R.id.layout_pop_empty) {
            close();
        } else if (id == R.id.layout_pop_photo_camera) {
            PermissionHelper permissionHelper = null;


            PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
                @Override
                public void granted() {
                    // 拍照
                    File outPutFile = new File(imgPath);
                    // An earlier shot is deleted first, so the file at imgPath can only hold this
                    // capture.
                    if (outPutFile.exists()) {
                        outPutFile.delete();
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(mContext, outPutFile));
                    try {
                        // The camera is launched only if some app handles the intent and the
                        // camera permission check passes; otherwise a toast is shown. The pop
                        // closes in every case.
                        if (intent.resolveActivity(mContext.getPackageManager()) != null && PermissionHelper.checkCameraPermission(mContext)) {
                            mContext.startActivityForResult(intent, PHOTOHRAPH);
                        } else {
                            ToastUtils.showToast(mContext, "打开系统相机异常，请重新尝试或更换设备尝试");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(mContext, "打开系统相机异常，请重新尝试或更换设备尝试");
                    }
                    close();
                }
            };


            // When there is no fragment and the context is not an AppCompatActivity, no helper is
            // built and the tap does nothing.
            if (mFragment != null)
                permissionHelper = new PermissionHelper(mFragment, callback);
            else if (mContext instanceof AppCompatActivity)
                permissionHelper = new PermissionHelper((AppCompatActivity) mContext, callback);


            if (permissionHelper != null)
                permissionHelper.requestPermission(PermissionHelper.PermissionRequest.cameraStoragePermission());

        } else if (id == R.id.layout_pop_photo_photo) {

            PermissionHelper permissionHelper = null;

            PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
                @Override
                public void granted() {
                    Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
                    innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // The gallery result comes back tagged PHOTOZOOM, which onActivityResult
                    // handles.
                    mContext.startActivityForResult(innerIntent, PHOTOZOOM);
                    close();
                }
            };

            // The activity check below is not in an else branch, so for an AppCompatActivity
            // context the activity-based helper replaces the fragment one.
            if (mFragment != null) {
                permissionHelper = new PermissionHelper(mFragment, callback);
            }


            if (mContext instanceof AppCompatActivity)
                permissionHelper = new PermissionHelper((AppCompatActivity) mContext, callback);

            if (permissionHelper != null)
                permissionHelper.requestPermission(PermissionHelper.PermissionRequest.storagePermission());


        }
    }
}
