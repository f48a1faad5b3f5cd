package com.common.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.common.photo.callback.SelectCallback;
import com.common.photo.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

/** The settings of one pick and its start. */
public class Builder {

    /**
     * One pick from the album (the system picture chooser) or the camera; start(callback) opens it
     * and hands the result to the callback.
     */
    public static class AlbumBuilder {

        private final Activity activity;
        private final boolean camera;
        private String fileProviderAuthority;

        AlbumBuilder(Activity activity, boolean camera) {
            this.activity = activity;
            this.camera = camera;
        }

        /** Authority of the app's FileProvider, through which the camera writes its picture. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            fileProviderAuthority = authority;
            return this;
        }

        public void start(SelectCallback callback) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            PickFragment fragment = new PickFragment();
            fragment.callback = callback;
            fragment.camera = camera;
            fragment.authority = fileProviderAuthority;
            manager.beginTransaction().add(fragment, PickFragment.TAG).commitNowAllowingStateLoss();
        }
    }

    /** Runs the chooser or the camera for its activity and removes itself with the result. */
    public static class PickFragment extends Fragment {

        static final String TAG = "com.common.photo.pick";
        private static final int REQUEST = 0x5E1;
        SelectCallback callback;
        boolean camera;
        String authority;
        private Uri cameraUri;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                finish();
                return;
            }
            Intent intent;
            if (camera) {
                File dir = new File(requireContext().getExternalCacheDir() != null
                        ? requireContext().getExternalCacheDir() : requireContext().getCacheDir(), "camera");
                dir.mkdirs();
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                cameraUri = FileProvider.getUriForFile(requireContext(), authority, file);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
            }
            startActivityForResult(intent, REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) {
                return;
            }
            Uri uri = camera ? cameraUri : (data == null ? null : data.getData());
            if (resultCode == Activity.RESULT_OK && uri != null) {
                ArrayList<Photo> photos = new ArrayList<>();
                photos.add(new Photo(uri, uri.getLastPathSegment(), "image/*"));
                callback.onResult(photos, false);
            } else {
                callback.onCancel();
            }
            finish();
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
