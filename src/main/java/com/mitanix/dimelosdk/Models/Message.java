package com.mitanix.dimelosdk.Models;

import android.os.Bundle;

import com.mitanix.dimelosdk.helpers.AttachmentData;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One chat message. Dates are in seconds.
 */
public class Message {
    public static final String SENDER_USER = "user";
    public static final String SENDER_AGENT = "agent";
    public static final String SENDER_SYSTEM = "system";

    public String uuid;
    public String text;
    public String sender;
    public String threadUuid;
    public String userName;
    public Long date;
    public boolean isRead;
    public boolean syncedWithServer;
    public boolean isErrored;
    public int retryCount;
    public String directReplyUuid;
    public String inReplyToUuid;
    public Location location;
    public Attachments attachments = new Attachments();
    public Attachment avatarAttachment;
    public boolean hasAvatar;
    public boolean threadIsClosed;
    public RCStructuredMessage structuredMessage;
    public boolean isRemotelyDeleted;
    private boolean mIsStructuredMessage;
    private boolean mIsTruncated;

    /**
     * A message the user writes here: not synced until the server sends it back.
     */
    public Message(String text, boolean isStructuredMessage, String threadUuid, AttachmentData attachmentData, String fileName, Location location) {
        this.uuid = UUID.randomUUID().toString();
        this.text = text;
        this.sender = SENDER_USER;
        this.threadUuid = threadUuid;
        this.date = System.currentTimeMillis() / 1000;
        this.isRead = true;
        this.syncedWithServer = false;
        this.mIsStructuredMessage = isStructuredMessage;
        this.location = location;
        if (attachmentData != null) {
            attachments.add(new Attachment(attachmentData, fileName));
        }
    }

    /**
     * A local message from the given sender (the welcome message); it never goes to the server.
     */
    public Message(String threadUuid, Boolean threadIsClosed, String text, AttachmentData attachmentData, String fileName, Location location, String sender) {
        this(text, false, threadUuid, attachmentData, fileName, location);
        this.sender = sender;
        this.threadIsClosed = threadIsClosed != null && threadIsClosed;
        this.syncedWithServer = true;
    }

    /**
     * A message of the server (or of the saved list); threadUuid is used when the JSON names none.
     */
    public Message(JSONObject json, String threadUuid) throws JSONException {
        uuid = json.getString("uuid");
        sender = json.optString("sender", SENDER_AGENT);
        text = json.has("text") && !json.isNull("text") ? json.getString("text") : null;
        date = json.optLong("date", System.currentTimeMillis() / 1000);
        this.threadUuid = json.has("threadUuid") && !json.isNull("threadUuid") ? json.getString("threadUuid") : threadUuid;
        userName = json.optString("userName", null);
        isRead = json.optBoolean("read", isSenderUser());
        syncedWithServer = json.optBoolean("synced", true);
        isErrored = json.optBoolean("errored", false);
        isRemotelyDeleted = json.optBoolean("deleted", false);
        mIsTruncated = json.optBoolean("truncated", false);
        threadIsClosed = json.optBoolean("threadClosed", false);
        inReplyToUuid = json.optString("in_reply_to_uuid", null);
        directReplyUuid = json.optString("structured_reply_uuid", null);
        if (json.optJSONObject("location") != null) {
            location = new Location(json.getJSONObject("location"));
        }
        attachments = new Attachments(json.optJSONArray("attachments"));
        JSONObject avatar = json.optJSONObject("avatar");
        if (avatar != null) {
            avatarAttachment = new Attachment(avatar);
            hasAvatar = avatarAttachment.dataURL != null;
        }
        JSONObject structured = json.optJSONObject("structured_content");
        if (structured != null) {
            structuredMessage = new RCStructuredMessage(structured, uuid);
            mIsStructuredMessage = true;
        }
    }

    /**
     * A message of a push payload: the text is "message", the rest is in the "appdata" JSON.
     */
    public Message(Bundle payload) {
        text = payload.getString("message", "");
        sender = SENDER_AGENT;
        date = System.currentTimeMillis() / 1000;
        uuid = UUID.randomUUID().toString();
        syncedWithServer = true;
        try {
            JSONObject appData = new JSONObject(payload.getString("appdata", "{}"));
            uuid = appData.optString("m_uuid", uuid);
            date = appData.optLong("d", date);
            threadUuid = appData.optString("t_uuid", null);
            userName = appData.optString("a_name", null);
            mIsTruncated = appData.optBoolean("truncated", false);
            mIsStructuredMessage = appData.optBoolean("structured", false);
            attachments = new Attachments(appData.optJSONArray("attachments"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isRemotelyDeleted() {
        return isRemotelyDeleted;
    }

    public void setRemotelyDeleted(boolean remotelyDeleted) {
        isRemotelyDeleted = remotelyDeleted;
    }

    public boolean hasAttachments() {
        return attachments != null && attachments.size() > 0;
    }

    public boolean hasLocation() {
        return location != null;
    }

    public boolean isSenderUser() {
        return SENDER_USER.equals(sender);
    }

    public boolean isFromSystem() {
        return SENDER_SYSTEM.equals(sender);
    }

    private boolean isAgentStructured(String type) {
        return SENDER_AGENT.equals(sender) && structuredMessage != null && type.equals(structuredMessage.type);
    }

    public boolean isAgentQuickRepliesMessage() {
        return isAgentStructured(RCStructuredMessage.TYPE_QUICK_REPLIES);
    }

    public boolean isAgentTemplateMessage() {
        return isAgentStructured(RCStructuredMessage.TYPE_TEMPLATE);
    }

    public boolean isAgentCarouselMessage() {
        return isAgentStructured(RCStructuredMessage.TYPE_CAROUSEL);
    }

    public boolean isAgentRichLinkMessage() {
        return isAgentStructured(RCStructuredMessage.TYPE_RICH_LINK);
    }

    public boolean isVideoCallRequestMessage() {
        return isSenderUser() && structuredMessage != null && RCStructuredMessage.TYPE_VIDEO_CALL.equals(structuredMessage.type);
    }

    public boolean isStructuredMessage() {
        return mIsStructuredMessage || structuredMessage != null;
    }

    public boolean isTruncated() {
        return mIsTruncated;
    }

    public JSONObject toJSONForPref() {
        JSONObject json = new JSONObject();
        try {
            json.put("uuid", uuid);
            json.put("sender", sender);
            json.put("text", text);
            json.put("date", date);
            json.put("threadUuid", threadUuid);
            json.put("userName", userName);
            json.put("read", isRead);
            json.put("synced", syncedWithServer);
            json.put("errored", isErrored);
            json.put("deleted", isRemotelyDeleted);
            json.put("truncated", mIsTruncated);
            json.put("threadClosed", threadIsClosed);
            json.put("in_reply_to_uuid", inReplyToUuid);
            json.put("structured_reply_uuid", directReplyUuid);
            if (location != null) {
                json.put("location", location.toJSONForPref());
            }
            json.put("attachments", attachments.toJSONForPref());
            if (avatarAttachment != null) {
                json.put("avatar", avatarAttachment.toJSONForPref());
            }
            if (structuredMessage != null) {
                json.put("structured_content", structuredMessage.json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Keeps the local copies (bytes, thumbnails) of the attachments this message replaces.
     */
    public void updateAttachments(Attachments previous) {
        for (int i = 0; i < attachments.size() && i < previous.size(); i++) {
            Attachment attachment = attachments.getList().get(i);
            Attachment old = previous.getList().get(i);
            if (attachment.localImagePath == null) {
                attachment.localImagePath = old.localImagePath;
            }
            if (attachment.getLocalThumbnailBitmap(null) == null) {
                attachment.setLocalThumnailBitmap(old.getLocalThumbnailBitmap(null));
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Message)) return false;
        return uuid != null && uuid.equals(((Message) o).uuid);
    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }
}
