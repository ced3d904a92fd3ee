/*
 * Decides which attachment kinds the chat can offer by combining process-wide static switches with
 * facts read from the device and the app manifest. The host's toggle methods set the switches,
 * which all start true. The two detect methods cache whether the device has a camera and whether
 * the maps API key meta-data is declared; both caches stay false until they are called. Each query
 * ANDs the master switch with its own switch, and for camera and location also with those caches
 * and manifest permission checks. So the detect calls must run before camera can report true,
 * while location can still pass on a declared permission alone.
 */
package com.mitanix.dimelosdk.helpers.attachments;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.mitanix.dimelosdk.utilities.DMXUtils;

/**
 * Which kinds of attachment the chat offers: the host's switches, what the device has and what
 * the app declares.
 */
public class AttachmentsState {
    private static final String GMS_API_KEY = "com.google.android.geo.API_KEY";

    private static boolean sAttachments = true;
    private static boolean sLibrary = true;
    private static boolean sCamera = true;
    private static boolean sVideo = true;
    private static boolean sDocument = true;
    private static boolean sLocation = true;
    private static boolean sCameraAvailable;
    private static boolean sGmsApiKeyAvailable;

    private AttachmentsState() {
    }

    /**
     * Reads the app's own meta-data. The key counts as present when its string value is non-null,
     * and a package lookup failure leaves the flag false.
     */
    public static void detectGmsApiKeyAvailable(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // An app with no meta-data at all gets a null bundle, hence the null check before the
            // lookup.
            sGmsApiKeyAvailable = metaData != null && metaData.getString(GMS_API_KEY) != null;
        } catch (PackageManager.NameNotFoundException e) {
            sGmsApiKeyAvailable = false;
        }
    }

    public static void detectCameraAvailable(Context context) {
        sCameraAvailable = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static void toggleLibraryAttachmentState(boolean enabled) {
        sLibrary = enabled;
    }

    public static void toggleCameraAttachmentState(boolean enabled) {
        sCamera = enabled;
    }

    public static void toggleVideoAttachmentState(boolean enabled) {
        sVideo = enabled;
    }

    public static void toggleDocumentAttachmentState(boolean enabled) {
        sDocument = enabled;
    }

    public static void toggleLocationAttachmentState(boolean enabled) {
        sLocation = enabled;
    }

    public static void toggleAttachmentsState(boolean enabled) {
        sAttachments = enabled;
    }

    public static boolean isLibraryAttachmentEnabled() {
        return sAttachments && sLibrary;
    }

    /**
     * Video depends on the library choice: with the library off, video is off whatever its own
     * switch says.
     */
    public static boolean isVideoAttachmentEnabled(Context context) {
        return isLibraryAttachmentEnabled() && sVideo;
    }

    public static boolean isDocumentAttachmentEnabled() {
        return sAttachments && sDocument;
    }

    /**
     * The camera needs a device camera and the CAMERA permission in the app's manifest.
     */
    public static boolean isCameraAttachmentEnabled(Context context) {
        return sAttachments && sCamera && sCameraAvailable
                && DMXUtils.isPermissionInManifest(context, Manifest.permission.CAMERA);
    }

    /**
     * The place is picked by the host (MitanixListener.onLocationButtonClick): it needs a maps
     * key or a location permission in the app's manifest.
     */
    public static boolean isLocationAttachmentEnabled(Context context) {
        return sAttachments && sLocation && (sGmsApiKeyAvailable
                || DMXUtils.isPermissionInManifest(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || DMXUtils.isPermissionInManifest(context, Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    /**
     * Every branch already requires the master switch, so when it is off the leading check returns
     * false before any manifest lookup. Video is reached only through the library branch it
     * depends on.
     */
    public static boolean isAttachmentsEnabled(Context context) {
        return sAttachments && (isLibraryAttachmentEnabled() || isDocumentAttachmentEnabled()
                || isCameraAttachmentEnabled(context) || isLocationAttachmentEnabled(context));
    }
}
