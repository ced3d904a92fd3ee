/*
 * Runs a short-lived activity that, based on an int extra in the launching intent, opens the
 * camera, an image picker, an image-or-video picker or a document picker, and turns the pick into
 * an activity result. Each source has its own ActivityResultLauncher, registered while the
 * activity is constructed. The permission launcher starts the camera or a gallery once access is
 * granted. Picked images are decoded into ImageData held in a static field and handed to a
 * retained fragment while the result is built; videos and documents are read into AttachmentData.
 * Callers read the picks through the static getters, since the result intent carries only the URI,
 * a source code and, for files, a path.
 */
package com.mitanix.dimelosdk.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.mitanix.dimelosdk.Models.Location;
import com.mitanix.dimelosdk.helpers.AttachmentData;
import com.mitanix.dimelosdk.helpers.BitmapHelper;
import com.mitanix.dimelosdk.helpers.DimeLog;
import com.mitanix.dimelosdk.helpers.Image.ImageCompressor;
import com.mitanix.dimelosdk.helpers.Image.ImageData;
import com.mitanix.dimelosdk.helpers.RetainedFragment;
import com.mitanix.dimelosdk.helpers.attachments.AttachmentsState;
import com.mitanix.dimelosdk.utilities.CameraIntentHelper;
import com.mitanix.dimelosdk.utilities.DMXUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Gets an image, video or document from the camera, the gallery or the document explorer
 * and hands it back through a RetainedFragment and the activity result.
 * This activity also asks for the permissions needed by the camera and the gallery.
 */
public class StartAndValidateAttachmentProvider extends AppCompatActivity {
    /**
     * Its value is 2, the same as GALLERY_WITH_VIDEO, which the gallery launcher also puts under
     * PARAM_KEY, so both camera and gallery image results arrive with PARAM_KEY set to 2.
     */
    private static final int PHOTO_CAMERA_ACTIVITY_REQUEST = 2;
    /**
     * One key serves two roles: the source choice in the launching intent and the source code in
     * the result intent.
     */
    public static final String PARAM_KEY = "param";
    /**
     * Result extra holding the path from DMXUtils.getFilePath for videos and documents; image
     * results don't set it.
     */
    public static final String FILE_URL = "fileUrl";

    /**
     * These are the values onCreate switches on; any other value, such as -1 from getParam when
     * there are no extras, starts nothing.
     */
    public static final int CAMERA = 0;
    public static final int GALLERY = 1;
    public static final int GALLERY_WITH_VIDEO = 2;
    public static final int DOCUMENT_EXPLORER = 3;

    /**
     * Define the parameter to choose the provider that the fragment require:
     * <ul>
     *     <li>
     *         {@link #CAMERA}
     *     </li>
     *     <li>
     *         {@link #GALLERY}
     *     </li>
     *     <li>
     *         {@link #GALLERY_WITH_VIDEO}
     *     </li>
     *     <li>
     *         {@link #DOCUMENT_EXPLORER}
     *     </li>
     * </ul>
     */
    int param;

    /**
     * Static so it outlives the activity instance; onSaveInstanceState also stores it under
     * camera_uri so it can be restored after the process is recreated while the camera is open.
     */
    private static Uri uri;
    //Image selected from gallery or camera
    private static ImageData mImageData;
    //Attachment data of a selected video or document
    private static AttachmentData mAttachmentData;
    //Selected location
    private static Location mLocation;
    // Key of the selected attachment URI
    private String mBitmapUriKey;

    /** @return Selected location, which is cleared afterwards */
    public static Location getSelectedLocation() {
        // Read-then-clear: a second call returns null until a new location is stored.
        Location result = mLocation;
        mLocation = null;
        return result;
    }

    /** @return Image selected from gallery or camera */
    public static ImageData getSelectedImage(){return mImageData;}

    /** @return Attachment data of a selected video or document */
    public static AttachmentData getAttachmentData(){
        // Unlike getSelectedLocation, this getter and getSelectedImage leave their field set, so
        // the value stays until the next pick replaces it.
        return mAttachmentData;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys are written only when set; onCreate reads camera_uri back.
        if (mBitmapUriKey != null) {
            outState.putString("bitmap_uri_key", mBitmapUriKey);
        }
        if (uri != null) {
            outState.putParcelable("camera_uri", uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept in a field because the permission callback later uses it to choose between the
        // plain gallery and the gallery with video.
        param = getParam();

        // The static uri is kept when it survived in memory; the saved copy fills it in only when
        // it is null, e.g. after the process was recreated, so the camera callback still has the
        // output location.
        if (savedInstanceState != null && uri == null) {
            uri = savedInstanceState.getParcelable("camera_uri");
        }

        // We use this fragment to retain our data across configuration changes
        FragmentManager fm = getSupportFragmentManager();
        RetainedFragment retainedFragment =
                (RetainedFragment) fm.findFragmentByTag("mitanix_start_and_validate_attachment_retained_fragment");

        // If the Fragment is non-null, then it is currently being
        // retained
        if (retainedFragment == null) {
            retainedFragment = new RetainedFragment();
            // The result callbacks and cleanRetainedFragment look this tag up and call setData on
            // it, so the fragment has to be added before any result arrives.
            fm.beginTransaction().add(retainedFragment, "mitanix_start_and_validate_attachment_retained_fragment").commitAllowingStateLoss();
        }

        // Only start the provider on first creation, not when the activity is recreated
        if (savedInstanceState == null) {
            switch (param) {
                //Get image from Camera
                case CAMERA:
                    if (AttachmentsState.isCameraAttachmentEnabled(StartAndValidateAttachmentProvider.this)) {
                        if (MitanixPermission.askPermission(this, MitanixPermission.Permission.CAMERA)) {
                            startCamera();
                        }
                    }
                    break;
                //Get image from Gallery
                case GALLERY:
                    // Declared in this case but reused by the next one, since all cases of a
                    // switch share one block scope; the next case reassigns it before use.
                    boolean permAskedAndEnabled = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        // && short-circuits, so no permission is asked when library attachments
                        // are off. Below API 33 the read permission is READ_EXTERNAL_STORAGE, from
                        // TIRAMISU on READ_MEDIA_IMAGES; passing the launcher lets a later grant
                        // reach requestPermissionLauncher.
                        permAskedAndEnabled = AttachmentsState.isLibraryAttachmentEnabled() && MitanixPermission.askPermission(this, MitanixPermission.Permission.READ_EXTERNAL_STORAGE, requestPermissionLauncher);
                    } else {
                        permAskedAndEnabled = AttachmentsState.isLibraryAttachmentEnabled() && MitanixPermission.askPermission(this, MitanixPermission.Permission.READ_MEDIA_IMAGES, requestPermissionLauncher);
                    }
                    if (permAskedAndEnabled) {
                        startGallery();
                    }
                    break;
                //Get image or video from Gallery
                case GALLERY_WITH_VIDEO:
                    permAskedAndEnabled = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        permAskedAndEnabled = AttachmentsState.isLibraryAttachmentEnabled() && MitanixPermission.askPermission(this, MitanixPermission.Permission.READ_EXTERNAL_STORAGE, requestPermissionLauncher);
                    } else {
                        permAskedAndEnabled = AttachmentsState.isLibraryAttachmentEnabled() && MitanixPermission.askPermission(this, MitanixPermission.Permission.READ_MEDIA_IMAGES, requestPermissionLauncher);
                    }
                    if (permAskedAndEnabled) {
                        // Picks up images and videos, as does a grant that arrives later through
                        // requestPermissionLauncher.
                        startGalleryWithVideo();
                    }
                    break;
                //Get document from explorer
                case DOCUMENT_EXPLORER:
                    // No runtime permission is asked here; ACTION_OPEN_DOCUMENT gives access to
                    // the URI the user picks.
                    if (AttachmentsState.isDocumentAttachmentEnabled()) {
                        selectDocument();
                    }
            }
        }
    }

    /**
     * Assigned in an instance initializer so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires.
     */
    public ActivityResultLauncher<String[]> requestPermissionLauncher;

    {
        requestPermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Checked in order: a granted CAMERA starts the camera; otherwise a granted
                    // READ_EXTERNAL_STORAGE or READ_MEDIA_IMAGES starts a gallery picked by param.
                    // containsKey is checked first, so the Boolean from get is present before it
                    // is unboxed. A denial starts nothing.
                    if(result.containsKey(Manifest.permission.CAMERA) && result.get(Manifest.permission.CAMERA)) {
                        // Permission is granted. Continue the action or workflow in your
                        // app.
                        startCamera();
                    } else if((result.containsKey(Manifest.permission.READ_EXTERNAL_STORAGE) && result.get(Manifest.permission.READ_EXTERNAL_STORAGE)) ||
                            (result.containsKey(Manifest.permission.READ_MEDIA_IMAGES) && result.get(Manifest.permission.READ_MEDIA_IMAGES))
                    ) {
                        // Permission is granted. Continue the action or workflow in your
                        // app.
                        if (param == GALLERY_WITH_VIDEO) {
                            startGalleryWithVideo();
                        } else {
                            startGallery();
                        }
                    }
                });
    }

    /**
     * Registered in a field initializer for the same reason as the permission launcher;
     * startCamera hands it to CameraIntentHelper.
     */
    ActivityResultLauncher<Intent> cameraActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if(result.getResultCode() == RESULT_OK) {
                    // Copies the static uri captured by startCamera, or restored from the saved
                    // state if the process died while the camera was open.
                    Uri finalUri = uri;
                    // The previous pick's bitmap is recycled before the reference is dropped, so
                    // its pixel memory is released right away instead of waiting for garbage
                    // collection.
                    if (mImageData != null && mImageData.hasData() && !mImageData.bitmap.isRecycled()) {
                        mImageData.bitmap.recycle();
                    }
                    mImageData = null;
                    // Throws a NullPointerException if uri was lost.
                    mBitmapUriKey = finalUri.toString();

                    // When the ContentResolver reports no MIME type for the URI, the activity ends
                    // with RESULT_CANCELED before any decode is tried.
                    String mime = getContentResolver().getType(finalUri);
                    if (mime == null) {
                        setResult(RESULT_CANCELED);
                        finish();
                        return;
                    }

                    try {
                        // An IOException leaves mImageData null, which the next check turns into a
                        // cancel.
                        mImageData = BitmapHelper.getImageData(this, finalUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (mImageData == null) {
                        uri = null;
                        setResult(RESULT_CANCELED);
                        finish();
                    } else {
                        // We need images to persist between configuration changes so we pass the final image
                        // to the RetainedFragment
                        FragmentManager fm = getSupportFragmentManager();
                        RetainedFragment retainedFragment =
                                (RetainedFragment) fm.findFragmentByTag("mitanix_start_and_validate_attachment_retained_fragment");

                        // The image sits in the retained fragment only until sendChosenAttachment
                        // calls cleanRetainedFragment just before finishing.
                        retainedFragment.setData(mImageData);
                        // Send return intent and leave
                        Intent intent = new Intent();
                        if (mBitmapUriKey != null) {
                            intent.setData(Uri.parse(mBitmapUriKey));
                        }
                        intent.putExtra(PARAM_KEY, PHOTO_CAMERA_ACTIVITY_REQUEST);
                        // sendChosenAttachment also sets the data URI, compresses the image and
                        // sets RESULT_OK before finishing.
                        sendChosenAttachment(intent);
                        uri = null;
                    }
                }
                else {
                    uri = null;
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

    ActivityResultLauncher<Intent> galleryActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if(result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (mImageData != null && mImageData.hasData() && !mImageData.bitmap.isRecycled()) {
                        mImageData.bitmap.recycle();
                    }
                    mImageData = null;
                    // The string form of the picked URI, used as the result intent's data.
                    mBitmapUriKey = data.getDataString();

                    String mime = getApplicationContext().getContentResolver().getType(data.getData());
                    if (mime == null) {
                        setResult(RESULT_CANCELED);
                        finish();
                        return;
                    }
                    // Any MIME type containing video, e.g. video/mp4, takes the file branch;
                    // everything else, e.g. image/jpeg, is decoded as an image.
                    if (mime.toLowerCase().contains("video")) {
                        try {
                            // The path goes into FILE_URL and the file's bytes into the static
                            // mAttachmentData, where the caller reads them through
                            // getAttachmentData.
                            String videoPath = DMXUtils.getFilePath(data.getData(), getApplicationContext());
                            mAttachmentData = new AttachmentData(BitmapHelper.getBytes(getApplicationContext(), data.getData()));
                            // Send return intent and leave
                            Intent intent = new Intent();
                            if (mBitmapUriKey != null) {
                                intent.setData(Uri.parse(mBitmapUriKey));
                            }
                            // Image results from this launcher also carry GALLERY_WITH_VIDEO but
                            // no FILE_URL, so FILE_URL is what marks the video case.
                            intent.putExtra(PARAM_KEY, GALLERY_WITH_VIDEO);
                            intent.putExtra(FILE_URL, videoPath);
                            sendFileAttachement(intent);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            mImageData = BitmapHelper.getImageData(this, data.getData());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (mImageData == null) {
                            setResult(RESULT_CANCELED);
                            finish();
                        } else {
                            // We need images to persist between configuration changes so we pass the final image
                            // to the RetainedFragment
                            FragmentManager fm = getSupportFragmentManager();
                            RetainedFragment retainedFragment =
                                    (RetainedFragment) fm.findFragmentByTag("mitanix_start_and_validate_attachment_retained_fragment");

                            retainedFragment.setData(mImageData);
                            // Send return intent and leave
                            Intent intent = new Intent();
                            if (mBitmapUriKey != null) {
                                intent.setData(Uri.parse(mBitmapUriKey));
                            }
                            if (mImageData != null && mImageData.hasData() && !mImageData.bitmap.isRecycled()) {
                                try {
                                    ImageCompressor.compress(mImageData, Bitmap.CompressFormat.JPEG, 100);
                                } catch (OutOfMemoryError e) {
                                    DimeLog.d("Failed to compress image (OutOfMemoryError), it will be sent without compression");
                                }
                            }
                            intent.putExtra(PARAM_KEY, GALLERY_WITH_VIDEO);
                            sendChosenAttachment(intent);
                        }
                    }
                }
                else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

    ActivityResultLauncher<Intent> selectDocumentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if(result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    try {
                        // Same flow as the gallery video branch: URI string as result data, file
                        // path under FILE_URL, bytes in mAttachmentData, with DOCUMENT_EXPLORER as
                        // the source code.
                        mBitmapUriKey = data.getDataString();

                        String videoPath = DMXUtils.getFilePath(data.getData(), getApplicationContext());
                        mAttachmentData = new AttachmentData(BitmapHelper.getBytes(getApplicationContext(), data.getData()));
                        // Send return intent and leave
                        Intent intent = new Intent();
                        if (mBitmapUriKey != null) {
                            intent.setData(Uri.parse(mBitmapUriKey));
                        }
                        intent.putExtra(FILE_URL, videoPath);
                        intent.putExtra(PARAM_KEY, DOCUMENT_EXPLORER);
                        sendFileAttachement(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

    int getParam(){
        // Defaults to -1, matching no source, when the launching intent has no extras; when extras
        // exist but lack PARAM_KEY, getInt returns 0, which is CAMERA.
        int param = -1;
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            param = extras.getInt(PARAM_KEY);
        }
        return param;
    }

    /**
     * Shared end of the camera and gallery image paths: sets the data URI, passes the static image
     * to ImageCompressor at JPEG quality 100 when its bitmap is not recycled, then returns
     * RESULT_OK and clears the retained fragment.
     */
    private void sendChosenAttachment(Intent intent) {

        if (mBitmapUriKey != null) {
            intent.setData(Uri.parse(mBitmapUriKey));
        }

        if (mImageData != null && mImageData.hasData() && !mImageData.bitmap.isRecycled()) {
            try {
                ImageCompressor.compress(mImageData, Bitmap.CompressFormat.JPEG, 100);
            } catch (OutOfMemoryError e) {
                DimeLog.d("Failed to compress image (OutOfMemoryError), it will be sent without compression");
            }
        }
        // setResult has to come before finish for the caller to receive this intent.
        setResult(RESULT_OK, intent);
        cleanRetainedFragment();
        finish();
    }

    /**
     * File counterpart of sendChosenAttachment, with no image step, since videos and documents
     * travel as AttachmentData.
     */
    private void sendFileAttachement(Intent intent) {

        if (mBitmapUriKey != null) {
            intent.setData(Uri.parse(mBitmapUriKey));
        }

        setResult(RESULT_OK, intent);
        cleanRetainedFragment();
        finish();
    }

    /**
     * Expects the fragment added in onCreate to still be registered under its tag; setData(null)
     * drops the image reference it held.
     */
    void cleanRetainedFragment(){
        FragmentManager fm = getSupportFragmentManager();
        // remove image from RetainedFragment
        RetainedFragment retainedFragment = (RetainedFragment) fm.findFragmentByTag("mitanix_start_and_validate_attachment_retained_fragment");
        retainedFragment.setData(null);
    }

    @Override
    public void onBackPressed() {
        // Back recycles the current bitmap and clears the stored location and retained fragment
        // before the default back handling finishes the activity.
        if (mImageData != null && mImageData.hasData() && !mImageData.bitmap.isRecycled()) {
            mImageData.bitmap.recycle();
        }

        mLocation = null;

        cleanRetainedFragment();
        super.onBackPressed();
    }

    void startCamera() {
        // The output URI from CameraIntentHelper goes into the static uri, where the camera
        // callback and onSaveInstanceState read it.
        uri = CameraIntentHelper.dispatchTakePictureAndSaveIntent(StartAndValidateAttachmentProvider.this, cameraActivityResultLauncher);
    }

    void startGallery(){
        // Select image from gallery
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // ACTION_PICK on the external images collection offers only images; the result goes to the
        // same launcher as the video picker, which branches on MIME type.
        galleryActivityResultLauncher.launch(intent);
    }

    void startGalleryWithVideo(){
        // Select image or video from gallery
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        String[] mimeTypes = {"video/*", "image/*"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        galleryActivityResultLauncher.launch(intent);
    }

    void selectDocument(){
        // Select document from explorer
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // CATEGORY_OPENABLE keeps to URIs that can be opened as streams, which
        // BitmapHelper.getBytes later reads.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // Plain text, PDF, and the legacy and OpenXML document, presentation and spreadsheet
        // types.
        String[] mimeTypes = {"text/plain", "application/pdf", "application/vnd.ms-powerpoint", "application/msword", "application/vnd.ms-excel"
        , "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        selectDocumentActivityResultLauncher.launch(intent);
    }
}
