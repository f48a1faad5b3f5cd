// Stand-in for MultiImageSelector (me.nereo.multi_image_selector, not served): the file helpers the app calls. A file
// is given as a content Uri of the app's FileProvider (authority <package>.fileprovider) where the manifest declares
// one, else as a file Uri; the intent is granted read (and write) access to it.
package me.nereo.multi_image_selector.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {

    public static Uri getUriForFile(Context context, File file) {
        String authority = context.getPackageName() + ".fileprovider";
        ProviderInfo provider = context.getPackageManager().resolveContentProvider(authority, 0);
        if (provider != null) {
            return FileProvider.getUriForFile(context, authority, file);
        }
        return Uri.fromFile(file);
    }

    public static void grantPermissions(Context context, Intent intent, Uri uri, boolean writeAble) {
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (writeAble) {
            flags |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        }
        intent.addFlags(flags);
    }

    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        Uri uri = getUriForFile(context, file);
        intent.setDataAndType(uri, type);
        grantPermissions(context, intent, uri, writeAble);
    }
}
