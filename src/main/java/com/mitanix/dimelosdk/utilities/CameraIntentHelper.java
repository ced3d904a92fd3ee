package com.mitanix.dimelosdk.utilities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.mitanix.dimelosdk.helpers.DimeLog;

import java.io.File;
import java.io.IOException;

/**
 * Takes a photo with the camera app into a file of the library's FileProvider.
 */
public class CameraIntentHelper {
    private static String sCurrentImagePath;

    private CameraIntentHelper() {
    }

    /**
     * The FileProvider authority of the library, declared in the app's manifest.
     */
    public static String getAuthority(android.content.Context context) {
        return context.getPackageName() + ".mitanix.fileprovider";
    }

    public static Uri dispatchTakePictureAndSaveIntent(Activity activity, ActivityResultLauncher<Intent> launcher) {
        File dir = new File(activity.getCacheDir(), "mitanix_camera");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File image;
        try {
            image = File.createTempFile("photo_" + System.currentTimeMillis(), ".jpg", dir);
        } catch (IOException e) {
            DimeLog.d("Cannot create the photo file: " + e.getMessage());
            return null;
        }
        sCurrentImagePath = image.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(activity, getAuthority(activity), image);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        launcher.launch(intent);
        return uri;
    }

    /**
     * Lets the media store index the last photo.
     */
    public static void galleryAddPic(Activity activity) {
        if (activity != null && sCurrentImagePath != null) {
            MediaScannerConnection.scanFile(activity, new String[]{sCurrentImagePath}, new String[]{"image/jpeg"}, null);
        }
    }

    public static Bitmap getCurrentImageBitmap() {
        return sCurrentImagePath == null ? null : BitmapFactory.decodeFile(sCurrentImagePath);
    }

    public static String getCurrentImagePath() {
        return sCurrentImagePath;
    }
}
