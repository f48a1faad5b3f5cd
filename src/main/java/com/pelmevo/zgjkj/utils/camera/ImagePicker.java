package com.pelmevo.zgjkj.utils.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.pelmevo.zgjkj.utils.ImageFileUtils;

import java.io.File;

/**
 * Takes a photo with the camera app for a screen: takePicture starts the camera writing to a new
 * file, and the screen's onActivityResult hands the result to getResultPath, which gives that
 * file's path once the photo is there.
 */
public class ImagePicker {
    public static final int REQUEST_TAKE_PICTURE = 0x1a31;

    private final Activity activity;
    private File photoFile;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        photoFile = ImageFileUtils.createImageFile(activity);
        File dir = photoFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Uri uri = me.nereo.multi_image_selector.utils.FileUtils.getUriForFile(activity, photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        me.nereo.multi_image_selector.utils.FileUtils.grantPermissions(activity, intent, uri, true);
        activity.startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    /** The new photo's path for this picker's request when the camera saved one; else null. */
    public String getResultPath(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_TAKE_PICTURE) {
            return null;
        }
        File file = photoFile;
        photoFile = null;
        if (resultCode != Activity.RESULT_OK || file == null || !file.exists() || file.length() == 0) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
