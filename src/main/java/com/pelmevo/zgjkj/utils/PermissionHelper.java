/*
 * Wraps RxPermissions to request runtime permissions and report the outcome to a
 * PermissionCallback. It also offers a camera check that falls back to a dialog leading to the
 * app's system settings page. Each helper is bound to one fragment or activity at construction,
 * and every requestPermission subscription is kept in a CompositeDisposable. PermissionRequest
 * bundles the permissions with a prompt message and two denial tips, and its factory methods give
 * the phone, storage and camera combinations.
 */
package com.pelmevo.zgjkj.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PermissionHelper {


    /**
     * Bound to the fragment or activity passed to the constructor; every request goes through that
     * host.
     */
    private final RxPermissions permissionRequester;

    /**
     * Collects the subscription created by each requestPermission call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final PermissionCallback callback;

    public PermissionHelper(@NonNull Fragment fragment, PermissionCallback callback) {
        this.permissionRequester = new RxPermissions(fragment);
        this.callback = callback;
    }

    public PermissionHelper(@NonNull FragmentActivity activity, PermissionCallback callback) {
        this.permissionRequester = new RxPermissions(activity);
        this.callback = callback;
    }

    public void requestPermission(final PermissionRequest permissionRequest) {

        // For several permissions, RxPermissions emits a single Boolean that is true only if all
        // of them are granted. For the storage request, granting read but not write therefore
        // calls refuse.
        Disposable disposable = this.permissionRequester
                .request(permissionRequest.permissions)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handlePermission((Boolean) o);
                    }

                    public void handlePermission(Boolean s) throws Exception {
                        if (s) {
                            // 权限被授予
                            callback.granted();
                        } else {
                            // refuse does nothing unless the callback overrides it.
                            callback.refuse();
                        }
                    }
                });
        disposables.add(disposable);
    }

    /*  进入设置系统应用权限界面 */
    private static void openAppSettings(Context context) {
        // Targets this app's details page in system settings, identified by a package URI built
        // from the context's package name.
        Intent intent = new Intent()
                .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.getPackageName(), null));//传入一个包名
        context.startActivity(intent);
    }

    /*检查相机权限*/
    public static boolean checkCameraPermission(Activity activity) {
        try {
            // Opening and releasing the camera tests access directly. Any exception, whether from
            // denied permission or an unavailable camera, shows the dialog and returns false.
            Camera.open().release();
            return true;
        } catch (Exception e) {
            showCameraDeniedDialog(activity);
        }
        return false;
    }


    private static void showCameraDeniedDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("无法获取相机权限,请到【设置】，【权限】，【相机】，状态修改为询问。")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens settings first, then dismisses the dialog.
                        openAppSettings(activity);
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Only granted must be implemented. refuse is a no-op by default, and both hint hooks return
     * false by default.
     */
    public static abstract class PermissionCallback {
        public abstract void granted();

        public void refuse() {
        }

        public boolean showRevokeHint(boolean isNeverAsk) {
            return false;
        }

        public boolean showRationaleHint(boolean isNeverAsk) {
            return false;
        }
    }


    public static class PermissionRequest {
        /**
         * Package-private fields set once by the constructor; permissions keeps the varargs in the
         * order given.
         */
        String[] permissions;
        String message;
        String[] deniedTips;

        public PermissionRequest(String message, String[] deniedTips, String... permissions) {
            this.permissions = permissions;
            this.message = message;
            this.deniedTips = deniedTips;
        }

        /**
         * Requests phone state only, with the same texts as callPhonePermission.
         */
        public static PermissionRequest phoneStatePermission() {
            return new PermissionRequest("为了能够正常的使用医讯通个性化服务,请允许医讯通使用您的电话权限。",
                    new String[]{"电话权限被拒绝,无法使用拨打电话功能。", "如果您希望能够正常的使用医讯通，请到设置，权限，允许电话权限。"},
                    Manifest.permission.READ_PHONE_STATE);
        }

        public static PermissionRequest callPhonePermission() {
            return new PermissionRequest("为了能够正常的使用医讯通个性化服务,请允许医讯通使用您的电话权限。",
                    new String[]{"电话权限被拒绝,无法使用拨打电话功能。", "如果您希望能够正常的使用医讯通，请到设置，权限，允许电话权限。"},
                    Manifest.permission.CALL_PHONE);
        }

        /**
         * Read and write storage are requested together, so both must be granted for granted to
         * run.
         */
        public static PermissionRequest storagePermission() {
            return new PermissionRequest("为了能够正常的存储图片,请允许医讯通使用您的存储权限。",
                    new String[]{"存储权限被拒绝,无法存储图片。", "如果您希望能够正常的存储图片，请到设置，权限，允许存储权限。"},
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        public static PermissionRequest cacheStoragePermission() {
            return new PermissionRequest("为了能够正常的清理缓存文件,请允许医讯通使用您的存储权限。",
                    new String[]{"存储权限被拒绝,无法清理缓存文件。", "如果您希望能够正常的清理缓存文件，请到设置，权限，允许存储权限。"},
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


        /**
         * Requests the camera plus both storage permissions.
         */
        public static PermissionRequest cameraStoragePermission() {
            return new PermissionRequest("为了能够正常的拍照和存储图片,请允许医讯通使用您的相机和存储权限。",
                    new String[]{"相机和存储权限被拒绝,无法拍照和存储图片。", "如果您希望能够正常的使用拍照和存储图片，请到设置，权限，允许相机和存储权限。"},
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }
}
