/*
 * Holds one message file, built either from local bytes and a path or from saved or server JSON.
 * The local constructor works out the file name, MIME type and attachment type from the path and
 * the image flag. toJSONForPref writes the same keys the JSON constructor reads, but never the
 * bytes or the thumbnail, so a restored attachment has only URLs, a local path and metadata. The
 * thumbnail is cached in memory and loaded lazily from localImagePath.
 */
package com.mitanix.dimelosdk.Models;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.MimeTypeMap;

import com.mitanix.dimelosdk.helpers.AttachmentData;
import com.mitanix.dimelosdk.helpers.BitmapHelper;

import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A file of a message: the bytes to upload for a local one, the server's URLs for a received one.
 */
public class Attachment {
    public String uuid;
    public byte[] data;
    public String contentType;
    public String attachmentType;
    public String previewURL;
    public String dataURL;
    public String fileName;
    public String localImagePath;
    public boolean syncedWithServer;
    private Bitmap mLocalThumbnail;

    /**
     * A local attachment; its type comes from the file name, or is JPEG for a picture without an image type.
     */
    Attachment(AttachmentData attachmentData, String filePath) {
        // The uuid also names this file's multipart part when the message is sent.
        uuid = UUID.randomUUID().toString();
        data = attachmentData.data;
        localImagePath = filePath;
        if (filePath != null) {
            int slash = filePath.lastIndexOf('/');
            // With no slash, the whole path is the file name, e.g. "/x/a.PNG" gives "a.PNG" and
            // "a.PNG" stays "a.PNG".
            fileName = slash >= 0 ? filePath.substring(slash + 1) : filePath;
        }
        // A dot must come after the first character, so ".hidden" has no extension; "a.PNG" gives
        // "png".
        String extension = fileName != null && fileName.lastIndexOf('.') > 0
                ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String mime = extension.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // An image whose extension maps to no image type, or to none at all, is always labelled as
        // JPEG.
        if (attachmentData.isImage && (mime == null || !mime.startsWith("image/"))) {
            attachmentType = "jpg";
            contentType = "image/jpeg";
        } else {
            // Here a file with no extension gets an empty attachmentType and, lacking a mapped
            // type, "application/octet-stream".
            attachmentType = extension;
            contentType = mime != null ? mime : "application/octet-stream";
        }
        if (fileName == null) {
            // Only when no path was given, e.g. an image with no path is named "<uuid>.jpg".
            fileName = uuid + "." + attachmentType;
        }
        if (attachmentData.imageData != null) {
            mLocalThumbnail = attachmentData.imageData.bitmap;
        }
        syncedWithServer = false;
    }

    Attachment(JSONObject json) {
        // Reads back the keys that toJSONForPref writes; data stays null because the bytes are
        // never saved.
        uuid = json.optString("uuid", null);
        // A missing contentType becomes "", so isImage is false and no thumbnail is ever loaded.
        contentType = json.optString("contentType", "");
        attachmentType = json.optString("type", "");
        previewURL = json.optString("previewURL", null);
        dataURL = json.optString("dataURL", null);
        fileName = json.optString("fileName", null);
        localImagePath = json.optString("localImagePath", null);
        // Server JSON has no "synced" key, so received attachments count as synced.
        syncedWithServer = json.optBoolean("synced", true);
    }

    JSONObject toJSONForPref() {
        JSONObject json = new JSONObject();
        try {
            json.put("uuid", uuid);
            json.put("contentType", contentType);
            json.put("type", attachmentType);
            json.put("previewURL", previewURL);
            json.put("dataURL", dataURL);
            json.put("fileName", fileName);
            json.put("localImagePath", localImagePath);
            json.put("synced", syncedWithServer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The thumbnail kept in memory, else the local picture the attachment was made from.
     */
    public Bitmap getLocalThumbnailBitmap(Context context) {
        // The context argument is not used, which is why Message.updateAttachments passes null. A
        // loaded bitmap is cached, so the file is read at most once per successful load.
        if (mLocalThumbnail == null && localImagePath != null && isImage()) {
            mLocalThumbnail = BitmapHelper.getBitmap(localImagePath);
        }
        return mLocalThumbnail;
    }

    public void setLocalThumnailBitmap(Bitmap bitmap) {
        mLocalThumbnail = bitmap;
    }

    public boolean isImage() {
        return contentType != null && contentType.startsWith("image/");
    }

    /**
     * The emoji that stands for the attachment in a one-line preview (threads list).
     */
    public String getAttachmentsPreviewIcon() {
        // An image gets one emoji and any other file the other.
        return isImage() ? "\ud83d\udcf7" : "\ud83d\udcc4";
    }
}
