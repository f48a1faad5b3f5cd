// Stand-in for EasyFloat (com.lzf.easyfloat, not served): checks and asks for the "draw over other apps" permission
// through the framework Settings screen, answering when the user comes back.
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public class PermissionUtils {
    private static final int REQUEST_CODE = 199;

    public static boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static void requestPermission(Activity activity, OnPermissionResult onPermissionResult) {
        if (checkPermission(activity)) {
            onPermissionResult.permissionResult(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.result = onPermissionResult;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, "EasyFloatPermission").commitAllowingStateLoss();
    }

    /** Headless fragment that opens the overlay settings page and reports on return. */
    public static class RequestFragment extends Fragment {
        OnPermissionResult result;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            try {
                startActivityForResult(intent, REQUEST_CODE);
            } catch (Exception e) {
                finish(checkPermission(context));
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CODE) {
                finish(checkPermission(getActivity()));
            }
        }

        private void finish(boolean granted) {
            if (result != null) {
                result.permissionResult(granted);
                result = null;
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
