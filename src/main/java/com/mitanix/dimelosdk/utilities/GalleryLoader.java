package com.mitanix.dimelosdk.utilities;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanix.dimelosdk.main.MitanixPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the device's latest pictures off the main thread and hands the strip's adapter to the
 * chat when they are in.
 */
public class GalleryLoader {
    /** How many pictures the strip shows. */
    private static final int LIMIT = 30;

    public interface AdapterReadyCallback {
        void onAdapterReady(RecyclerView.Adapter<?> adapter);
    }

    private final Fragment mFragment;
    private final AdapterReadyCallback mCallback;
    private final ActivityResultLauncher<String[]> mPermissionLauncher;
    private final GalleryCursorAdapter mAdapter = new GalleryCursorAdapter();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public GalleryLoader(Fragment fragment, AdapterReadyCallback callback, ActivityResultLauncher<String[]> permissionLauncher) {
        mFragment = fragment;
        mCallback = callback;
        mPermissionLauncher = permissionLauncher;
    }

    public void setOnClickListener(GalleryCursorAdapter.GalleryCursorListener listener) {
        mAdapter.setListener(listener);
    }

    public void unselectedAllView() {
        mAdapter.unselectAll();
    }

    /**
     * Reads the pictures again once the read permission is granted (asking for it otherwise).
     */
    public void restartLoader() {
        MitanixPermission.Permission permission = Build.VERSION.SDK_INT >= 33
                ? MitanixPermission.Permission.READ_MEDIA_IMAGES : MitanixPermission.Permission.READ_EXTERNAL_STORAGE;
        if (mFragment.getContext() == null || !MitanixPermission.askPermission(mFragment, permission, mPermissionLauncher)) {
            return;
        }
        final Context context = mFragment.getContext().getApplicationContext();
        mExecutor.execute(() -> {
            final List<Uri> images = query(context);
            new Handler(Looper.getMainLooper()).post(() -> {
                mAdapter.setImages(images);
                mCallback.onAdapterReady(mAdapter);
            });
        });
    }

    private static List<Uri> query(Context context) {
        List<Uri> images = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext() && images.size() < LIMIT) {
                images.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
        } catch (RuntimeException e) {
            // no readable media store
        }
        return images;
    }
}
