/*
 * Helpers that ask for the runtime permissions the chat needs, grouped by the Permission enum.
 * Each ask method first checks whether any permission of the group is granted, and if so returns
 * true at once. Otherwise it starts a request and returns false. The answer then arrives later
 * through the caller's launcher callback or, for the variant without a launcher, through the
 * activity's onRequestPermissionsResult with REQUEST_CODE.
 */
package com.mitanix.dimelosdk.main;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permissions of the chat's attachments and notifications: true when already granted,
 * otherwise the request goes out through the caller's launcher (or the activity's own request).
 */
public class MitanixPermission {

    /**
     * Each constant maps to one or more manifest permission names; LOCATION asks for fine and
     * coarse together.
     */
    public enum Permission {
        CAMERA(Manifest.permission.CAMERA),
        READ_EXTERNAL_STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE),
        READ_MEDIA_IMAGES(Manifest.permission.READ_MEDIA_IMAGES),
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS);

        final String[] permissions;

        Permission(String... permissions) {
            this.permissions = permissions;
        }
    }

    /**
     * Identifies this class's requests in the activity's onRequestPermissionsResult when no
     * launcher is used.
     */
    private static final int REQUEST_CODE = 5351;

    private MitanixPermission() {
    }

    /**
     * Granted when any permission of the group is (fine or coarse location, say).
     */
    static boolean isGranted(Context context, Permission permission) {
        for (String name : permission.permissions) {
            if (ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static boolean askPermission(Fragment fragment, Permission permission, ActivityResultLauncher<String[]> launcher) {
        // A fragment with no context cannot check or request, so the call reports false and asks
        // nothing.
        if (fragment.getContext() == null) {
            return false;
        }
        if (isGranted(fragment.getContext(), permission)) {
            return true;
        }
        launcher.launch(permission.permissions);
        return false;
    }

    public static boolean askPermission(AppCompatActivity activity, Permission permission, ActivityResultLauncher<String[]> launcher) {
        if (isGranted(activity, permission)) {
            return true;
        }
        launcher.launch(permission.permissions);
        return false;
    }

    public static boolean askPermission(AppCompatActivity activity, Permission permission) {
        if (isGranted(activity, permission)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, permission.permissions, REQUEST_CODE);
        return false;
    }

    /**
     * Asks once: nothing is requested again after the user has refused.
     */
    public static boolean askPermissionWithoutRetry(Fragment fragment, Permission permission, ActivityResultLauncher<String[]> launcher) {
        if (fragment.getContext() == null) {
            return false;
        }
        if (isGranted(fragment.getContext(), permission)) {
            return true;
        }
        // shouldShowRequestPermissionRationale is true after the user has denied that permission
        // before, so any such member of the group stops the request.
        for (String name : permission.permissions) {
            if (fragment.shouldShowRequestPermissionRationale(name)) {
                return false;
            }
        }
        launcher.launch(permission.permissions);
        return false;
    }
}
