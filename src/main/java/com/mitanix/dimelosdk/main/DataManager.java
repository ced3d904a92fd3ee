package com.mitanix.dimelosdk.main;

import android.content.Context;
import android.graphics.Bitmap;

import com.mitanix.dimelosdk.Models.Attachment;
import com.mitanix.dimelosdk.Models.Location;
import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.Models.Pages;
import com.mitanix.dimelosdk.Models.RCStructuredMessage;
import com.mitanix.dimelosdk.Models.RcThread;
import com.mitanix.dimelosdk.Models.SourceInfo;
import com.mitanix.dimelosdk.Models.UserDatas;
import com.mitanix.dimelosdk.helpers.AttachmentData;
import com.mitanix.dimelosdk.helpers.Image.ImageData;
import com.mitanix.dimelosdk.main.MitanixConnection.MitanixError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DataManager {

    private final DataCacheManager mDataCacheManager;
    private final MitanixConnection mConnection;
    private final UserDatas mUserDatas;
    private final SourceInfo mSourceInfo;

    private final Pages mPages;
    private Boolean mHasFetchedMessages = false;
    private boolean isRequestingStatus = false;

    private long lastRefreshMessageDate;

    DataManager(Context context, Mitanix.MitanixInternal mitanixInternal) {
        mConnection = mitanixInternal.connection;
        mDataCacheManager = new DataCacheManager(context);
        mPages = new Pages(this, mDataCacheManager);
        mUserDatas = new UserDatas(mDataCacheManager);
        mSourceInfo = new SourceInfo(mDataCacheManager);
    }

    public interface MessageViewUpdaterCallback {

        void onStartWaiting();

        void onPreExecute();

        void onSuccess(List<Message> l, long sinceDate, long untilDate, boolean hasMoreMessages, boolean isSourceClosed);

        void onError(MitanixError mitanixError);
    }

    public interface ViewUpdaterCallback<T> {

        void onStartWaiting();

        void onPreExecute();

        void onSuccess(T results);

        void onError(MitanixError mitanixError);
    }

    public interface ThreadViewUpdaterCallback {

        void onStartWaiting();

        void onPreExecute();

        void onSuccess(List<RcThread> results);

        void onError(MitanixError mitanixError);
    }

    public interface AddMessageViewUpdaterCallback<T> {

        void onTaskStartWaiting();

        void onPreExecute();

        void onSuccess(T results);

        void onError(Message message, MitanixError mitanixError);
    }

    public interface DeleteMessageViewUpdaterCallback<T> {

        void onTaskStartWaiting();

        void onPreExecute();

        void onSuccess(T results);

        void onError(Message message, MitanixError mitanixError);
    }

    public interface AttachmentViewUpdaterCallback {

        void onTaskStartWaiting();

        void onPreExecute();

        void onSuccess(ImageData results, boolean cached);

        void onError(MitanixError mitanixError);
    }

    /**
     * This clears everything, including source info, and refreshes the preference file before the
     * in-memory models are reset.
     */
    public void invalidateCacheFile() {
        mDataCacheManager.udpatePrefFile();
        mConnection.invalidateData();
        mPages.invalidateData();
        mUserDatas.invalidateData();
        mSourceInfo.invalidateData();
        mHasFetchedMessages = false;
    }

    public String getDeviceToken() {
        return mDataCacheManager.loadDeviceToken();
    }

    public UserDatas getUserDatas() {
        return mUserDatas;
    }

    public SourceInfo getSourceInfo() {
        return mSourceInfo;
    }

    public ArrayList<Message> getMessagesList() {
        return mPages.getMessages();
    }

    public ArrayList<RcThread> getThreadsList() {
        return mPages.getThreads();
    }

    /**
     * A linear scan that returns null when no thread matches; the list must not hold a thread with
     * a null uuid.
     */
    public RcThread getThreadByUuid(String uuid, List<RcThread> list) {
        for (RcThread t : list) {
            if (t.uuid.equals(uuid)) return t;
        }
        return null;
    }

    public Pages getMessages() {
        return mPages;
    }

    public void forceSaveData() {
        // The true argument forces the messages to be written to preferences.
        getMessages().saveToPref(true);
    }

    public Boolean hasFetchedMessages() {
        return mHasFetchedMessages;
    }

    public String addMessage(Location location, String threadUuid, final AddMessageViewUpdaterCallback<Void> viewUpdater) {
        // Location messages use the full overload with no thread, reply links or attachment, and
        // the flag set to false.
        return addMessage(threadUuid, null, null, null, null, location, null, viewUpdater, false).uuid;
    }

    public String addMessage(String text, boolean isStructuredMessage, String threadUuid, final AddMessageViewUpdaterCallback<Void> viewUpdater) {
        return addMessage(threadUuid, null, null, null, text, isStructuredMessage, viewUpdater).uuid;
    }

    private Message addMessage(String threadUuid, AttachmentData attachmentData, String fileName, Location location, String text, boolean isStructuredMessage, final AddMessageViewUpdaterCallback<Void> viewUpdater) {
        final Message message = new Message(text, isStructuredMessage, threadUuid, attachmentData, fileName, location);
        mPages.add(message);
        sendMessage(message, viewUpdater);
        return message;
    }

    public String addMessage(AttachmentData attachmentData, String fileName, String threadUuid, final AddMessageViewUpdaterCallback<Void> viewUpdater) {
        // This returns the uuid of the first attachment, not the message uuid; it assumes the
        // message built from attachment data has at least one attachment.
        return addMessage(threadUuid, null, null, attachmentData, fileName, null, null, viewUpdater, false).attachments.getList().get(0).uuid;
    }

    public String addMessage(String text, String directReplyUuid, String inReplyToUuid, String threadUuid, final AddMessageViewUpdaterCallback<Void> viewUpdater, boolean test) {
        return addMessage(threadUuid, directReplyUuid, inReplyToUuid, null, null, null, text, viewUpdater, test).uuid;
    }

    private Message addMessage(String threadUuid, String directReplyUuid, String inReplyToUuid, AttachmentData attachmentData, String fileName, Location location, String text, final AddMessageViewUpdaterCallback<Void> viewUpdater, boolean test) {
        final Message message = new Message(text, false, threadUuid, attachmentData, fileName, location);
        // Only when the flag is set, a structured choice of two actions is attached before the
        // message is queued and sent; a parse failure leaves the message as plain text.
        if(test){ // attaches the video call accept/reject choices
            JSONObject jsonObject = null;
            try {
                String structuredMessage = "{\"type\":\"video_call_select\",\"center_items\":false,\"disable_text_input\":false,\"items\":[{\"action\":\"start_video_call\",\"title\":\"embedded_video.customer_content.replies.accept\"},{\"action\":\"reject_video_call\",\"title\":\"embedded_video.customer_content.replies.reject\"}]}}";
                jsonObject = new JSONObject(structuredMessage);
                message.structuredMessage = new RCStructuredMessage(jsonObject, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        message.directReplyUuid = directReplyUuid;
        message.inReplyToUuid = inReplyToUuid;

        mPages.add(message);
        sendMessage(message, viewUpdater);
        return message;
    }

    void sendMessage(final Message message, final AddMessageViewUpdaterCallback<Void> viewUpdater){
        mConnection.sendMessages(message, new MitanixConnection.ConnectionCallback<JSONObject>() {
            @Override
            public void onTaskStartWaiting() {
                viewUpdater.onTaskStartWaiting();
            }

            @Override
            public void onPreExecute() {
                viewUpdater.onPreExecute();
            }

            @Override
            public void onPostExecute(JSONObject jsonObject) {
                // A missing "active" field counts as active. Only an explicit false marks the
                // source inactive for every later send and flags this message as errored; success
                // is still reported to the caller.
                if (!jsonObject.optBoolean("active", true)) {
                    MitanixConnection.sourceIsActive = false;
                    message.isErrored = true;
                    // The message is added again after its flag changes so that the stored list
                    // holds the errored state.
                    mPages.add(message);
                }
                getUserDatas().updateNumberMessageUnread(jsonObject, Mitanix.getInstance().getUnreadCountChangeCallback());
                viewUpdater.onSuccess(null);
            }

            @Override
            public void onPostExecuteError(MitanixError mitanixError) {
                // A failed send keeps the message in the list, flagged as errored, so it can be
                // retried later rather than dropped.
                message.isErrored = true;
                mPages.add(message);
                viewUpdater.onError(message, mitanixError);
            }
        });
    }

    void sendMessageAfterRegistrationIfNeeded(final Message message, final AddMessageViewUpdaterCallback<Void> viewUpdater) {
        // A register state of 0 means registration must happen first; the message is sent only
        // after it succeeds. If registration fails, the message is not sent and the caller is
        // never notified.
        if (mConnection.getRegisterState() == 0) {
            mConnection.registerApp(new MitanixConnection.ConnectionCallback<JSONObject>() {
                @Override
                public void onPostExecute(JSONObject jsonObject) {
                    sendMessage(message, viewUpdater);
                }

                @Override
                public void onPostExecuteError(MitanixError mitanixError) {
                }

                @Override
                public void onPreExecute() {
                }

                @Override
                public void onTaskStartWaiting() {
                }
            });
        } else {
            sendMessage(message, viewUpdater);
        }
    }

    void getStaticMaps(String url, final MitanixConnection.ImageDownloadCallback<ImageData> viewUpdater) {
        mConnection.getStaticMaps(url, new MitanixConnection.ImageDownloadCallback<ImageData>() {
            @Override
            public void onStartWaiting() {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(ImageData results, boolean fromCache) {
                viewUpdater.onPostExecute(results, fromCache);
            }

            @Override
            public void onPostExecuteError(MitanixError mitanixError) {
                viewUpdater.onPostExecuteError(mitanixError);
            }
        });
    }

    public void requestMessages(int limit, String threadUuid, final MessageViewUpdaterCallback viewUpdater) {
        // Zero for both dates means no date bounds; this fetches the latest page of up to "limit"
        // messages.
        refreshMessages(limit, 0, 0, threadUuid, viewUpdater);
    }

    public void requestNewestMessages(int limit, String threadUuid, final MessageViewUpdaterCallback viewUpdater) {
        // With no cached messages, there is no date to resume from, so a full first page is
        // requested instead.
        if (mPages.isEmpty()) {
            requestMessages(limit, threadUuid, viewUpdater);
        } else {
            // This resumes from the last stored refresh date, with 0 for the upper bound, so only
            // messages newer than that date are fetched.
            refreshMessages(limit, lastRefreshMessageDate, 0, threadUuid, viewUpdater);
        }
    }

    public void deleteMessageFromChat(final DeleteMessageViewUpdaterCallback viewUpdater, final Message message) {
        mConnection.DeleteMessage(new MitanixConnection.ConnectionCallback<JSONObject>() {
            @Override
            public void onTaskStartWaiting() {
                viewUpdater.onTaskStartWaiting();
            }

            @Override
            public void onPreExecute() {
                viewUpdater.onPreExecute();
            }

            @Override
            public void onPostExecute(JSONObject jsonObject) {
                viewUpdater.onSuccess(jsonObject);
            }

            @Override
            public void onPostExecuteError(MitanixError mitanixError) {
                viewUpdater.onError(message, mitanixError);
            }
        }, message.uuid);
    }

    public void loadThreads(final ThreadViewUpdaterCallback viewUpdater) {
        mConnection.loadThreads(new MitanixConnection.ConnectionCallback<JSONObject>() {
            @Override
            public void onTaskStartWaiting() {
                viewUpdater.onStartWaiting();
            }

            @Override
            public void onPreExecute() {
                viewUpdater.onPreExecute();
            }

            @Override
            public void onPostExecute(JSONObject jsonObject) {
                try {
                    ArrayList<RcThread> rcThreads = new ArrayList<>();
                    // One malformed thread entry, or a missing "threads" array, causes the whole
                    // result to be dropped, and neither onSuccess nor onError is called.
                    for (int i = 0; i < jsonObject.getJSONArray("threads").length(); i++) {
                        rcThreads.add(new RcThread(jsonObject.getJSONArray("threads").getJSONObject(i)));
                    }
                    viewUpdater.onSuccess(rcThreads);
                } catch (JSONException e) {

                }
            }

            @Override
            public void onPostExecuteError(MitanixError mitanixError) {
                viewUpdater.onError(mitanixError);
            }
        });
    }

    public void requestOldestMessages(int limit, String threadUuid, final MessageViewUpdaterCallback viewUpdater) {
        if (mPages.isEmpty()) {
            requestMessages(limit, threadUuid, viewUpdater);
        } else {
            // Older pages are fetched up to the date of the first cached message, with 0 as the
            // lower bound.
            refreshMessages(limit, 0, mPages.getFirstMessage().date, threadUuid, viewUpdater);
        }
    }

    public void refreshMessages(int limit, long sinceDate, long untilDate, String threadUuid, final MessageViewUpdaterCallback viewUpdater) {
        mConnection.getMessages(limit, sinceDate, untilDate, threadUuid, new MitanixConnection.ConnectionCallback<JSONObject>() {
            @Override
            public void onTaskStartWaiting() {
                viewUpdater.onStartWaiting();
            }

            @Override
            public void onPreExecute() {
                viewUpdater.onPreExecute();
            }

            @Override
            public void onPostExecute(JSONObject jsonObject) {
                getUserDatas().updateNumberMessageUnread(jsonObject, Mitanix.getInstance().getUnreadCountChangeCallback());

                List<Message> l = mPages.update(jsonObject);

                boolean hasMoreMessages = false;
                boolean threadClosed = false;

                try {
                    // A missing "moreMessages" field counts as false.
                    if (jsonObject.has(JSONField.MORE_MESSAGES) && jsonObject.getBoolean(JSONField.MORE_MESSAGES)) {
                        hasMoreMessages = true;
                    }

                    // The closed flag is read only when threads are enabled and a thread was
                    // given; otherwise it stays false.
                    if (Mitanix.getInstance().isThreadsEnabled() && threadUuid != null) {
                        threadClosed = jsonObject.optBoolean(JSONField.THREAD_CLOSED);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (l != null && l.size() > 0) {
                    // The newest refresh date is set on the first load, or when the server reports
                    // no more messages. While older pages are still pending it is left as is, so
                    // paging back does not move the marker used by newer-message requests.
                    if (lastRefreshMessageDate == 0 || !hasMoreMessages) {
                        // This takes the date of the last element of the returned list; it assumes
                        // the update returns messages oldest first.
                        lastRefreshMessageDate = l.get(l.size() - 1).date;
                    }
                }

                // This is set only after a successful fetch; errors leave it unchanged, and the
                // invalidate methods reset it.
                mHasFetchedMessages = true;
                viewUpdater.onSuccess(l, sinceDate, untilDate, hasMoreMessages, threadClosed);
            }

            @Override
            public void onPostExecuteError(MitanixError mitanixError) {
                viewUpdater.onError(mitanixError);
            }

            class JSONField {
                static final String MORE_MESSAGES = "moreMessages";
                static final String THREAD_CLOSED = "threadClosed";
            }
        });
    }

    public void getAttachmentPreview(final Message message, final Attachment attachment, Context context, final AttachmentViewUpdaterCallback attachmentViewUpdaterCallback) {
        if (context != null) {
            // A locally stored thumbnail is returned at once as cached. If the message is synced
            // but the attachment is not, a background download replaces the thumbnail and marks it
            // synced, without calling the caller again.
            Bitmap bitmap = attachment.getLocalThumbnailBitmap(context);
            if (bitmap != null) {
                if (message.syncedWithServer && !attachment.syncedWithServer) {
                    mConnection.getAttachmentPreview(attachment, new MitanixConnection.ImageDownloadCallback<ImageData>() {
                        @Override
                        public void onStartWaiting() {

                        }

                        @Override
                        public void onPreExecute() {
                        }

                        @Override
                        public void onPostExecute(ImageData results, boolean fromCache) {
                            attachment.setLocalThumnailBitmap(results.bitmap);
                            attachment.syncedWithServer = true;
                        }

                        @Override
                        public void onPostExecuteError(MitanixError mitanixError) {

                        }
                    });
                }
                attachmentViewUpdaterCallback.onSuccess(new ImageData(bitmap, null), true);
                return;
            }
        }

        // Without a context or a local thumbnail, the preview is downloaded; the result is stored
        // as the local thumbnail and reported as not cached.
        mConnection.getAttachmentPreview(attachment, new MitanixConnection.ImageDownloadCallback<ImageData>() {
            @Override
            public void onStartWaiting() {
                attachmentViewUpdaterCallback.onTaskStartWaiting();
            }

            @Override
            public void onPreExecute() {
                attachmentViewUpdaterCallback.onPreExecute();
            }

            @Override
            public void onPostExecute(ImageData results, boolean fromCache) {
                attachment.setLocalThumnailBitmap(results.bitmap);
                attachmentViewUpdaterCallback.onSuccess(results, false);
            }

            @Override
            public void onPostExecuteError(MitanixError mitanixError) {
                attachmentViewUpdaterCallback.onError(mitanixError);
            }
        });
    }

    public void getAttachmentData(String url, final AttachmentViewUpdaterCallback attachmentViewUpdaterCallback) {
        mConnection.getAttachmentData(url, new MitanixConnection.ImageDownloadCallback<ImageData>() {
            @Override
            public void onStartWaiting() {
                attachmentViewUpdaterCallback.onTaskStartWaiting();
            }

            @Override
            public void onPreExecute() {
                attachmentViewUpdaterCallback.onPreExecute();
            }

            @Override
            public void onPostExecute(ImageData results, boolean fromCache) {
                attachmentViewUpdaterCallback.onSuccess(results, fromCache);
            }

            @Override
            public void onPostExecuteError(MitanixError mitanixError) {
                attachmentViewUpdaterCallback.onError(mitanixError);
            }
        });
    }

    public void requestStatus(final ViewUpdaterCallback<Integer> viewUpdater) {
        mConnection.getStatus(new MitanixConnection.ConnectionCallback<JSONObject>() {
            @Override
            public void onTaskStartWaiting() {
                viewUpdater.onStartWaiting();
            }

            @Override
            public void onPreExecute() {
                viewUpdater.onPreExecute();
            }

            @Override
            public void onPostExecute(JSONObject jsonObject) {
                getUserDatas().updateNumberMessageUnread(jsonObject, Mitanix.getInstance().getUnreadCountChangeCallback());
                viewUpdater.onSuccess(mUserDatas.getNumberMessageUnread());
            }

            @Override
            public void onPostExecuteError(MitanixError mitanixError) {
                viewUpdater.onError(mitanixError);
            }
        });
    }

    public void markMessagesAsRead(String uuid, final ViewUpdaterCallback<Boolean> viewUpdater) {
        // When nothing is unread, success(false) is reported at once and no request is made.
        // Messages are marked read locally only after the server confirms.
        final ArrayList<Message> l = mPages.getUnreadMessages(uuid);
        if (l.isEmpty()) {
            viewUpdater.onSuccess(false);
            return;
        }

        mConnection.markReadMessages(l, new MitanixConnection.ConnectionCallback<JSONObject>() {
            @Override
            public void onTaskStartWaiting() {
                viewUpdater.onStartWaiting();
            }

            @Override
            public void onPreExecute() {
                viewUpdater.onPreExecute();
            }

            @Override
            public void onPostExecute(JSONObject jsonObject) {
                mPages.markAsRead(l);
                getUserDatas().updateNumberMessageUnread(jsonObject, Mitanix.getInstance().getUnreadCountChangeCallback());
                viewUpdater.onSuccess(true);
            }

            @Override
            public void onPostExecuteError(MitanixError mitanixError) {
                viewUpdater.onError(mitanixError);
            }
        });
    }

    public void markMessagesAsRead(String uuid) {
        // This is the same as the version with a callback, but errors are ignored and nothing is
        // reported.
        final ArrayList<Message> l = mPages.getUnreadMessages(uuid);
        if (l.isEmpty()) {
            return;
        }

        mConnection.markReadMessages(l, new MitanixConnection.ConnectionCallback<JSONObject>() {
            @Override
            public void onTaskStartWaiting() {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(JSONObject jsonObject) {
                mPages.markAsRead(l);
                getUserDatas().updateNumberMessageUnread(jsonObject, Mitanix.getInstance().getUnreadCountChangeCallback());
            }

            @Override
            public void onPostExecuteError(MitanixError mitanixError) {

            }
        });
    }

    public void sendUnsyncedMessage(Message message) {
        sendMessageAfterRegistrationIfNeeded(message, new DataManager.AddMessageViewUpdaterCallback<Void>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onSuccess(Void results) {
                // After a successful send, up to 10 messages newer than the last refresh date are
                // fetched so the stored copy picks up the server's state. Results and errors are
                // ignored.
                refreshMessages(10, lastRefreshMessageDate, 0, null, new DataManager.MessageViewUpdaterCallback() {
                    @Override
                    public void onStartWaiting() {

                    }

                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onSuccess(List<Message> l, long sinceDate, long untilDate, boolean hasMoreMessages, boolean isSourceClosed) {

                    }

                    @Override
                    public void onError(MitanixError mitanixError) {

                    }
                });
            }

            @Override
            public void onTaskStartWaiting() {

            }

            @Override
            public void onError(Message message, MitanixError mitanixError) {

            }
        });
    }


    void takeCareOfMessagesWaitingForSync(final String threadUuid){
        // The first unsynced message is sent only while the source is active and the device is
        // online. Each success or failure then recurses to the next one, so messages go out one at
        // a time in list order.
        if(!MitanixConnection.sourceIsActive ) return;
        List<Message> l = mPages.getUnsyncMessages();
        if(l.isEmpty()) return;
        mConnection.refreshIsDeviceConnected();
        if(!mConnection.isDeviceConnected()) return;

        sendMessage(l.get(0), new AddMessageViewUpdaterCallback<Void>() {
            @Override
            public void onTaskStartWaiting() {

            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onSuccess(Void results) {
                // Each success triggers a refresh; the next message is handled whether the refresh
                // succeeds or fails.
                refreshMessages(10, lastRefreshMessageDate, 0,threadUuid, new MessageViewUpdaterCallback() {
                    @Override
                    public void onStartWaiting() {

                    }

                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onSuccess(List<Message> l, long sinceDate, long untilDate, boolean hasMoreMessages, boolean isSourceClosed) {
                        takeCareOfMessagesWaitingForSync(threadUuid);
                    }

                    @Override
                    public void onError(MitanixError mitanixError) {
                        takeCareOfMessagesWaitingForSync(threadUuid);
                    }
                });
            }

            @Override
            public void onError(Message message, MitanixError mitanixError) {
                // An error with status -4 stops the chain; any other error moves on to the next
                // unsynced message. A message that keeps failing with some other code is sent
                // again on each pass.
                if(mitanixError.statusCode != -4) {
                    takeCareOfMessagesWaitingForSync(threadUuid);
                }
            }
        });
    }


    public String getLastAgentName(String uuid){
        return mPages.getLastAgentName(uuid);
    }

    /**
     * Unlike invalidateCacheFile, this leaves source info and the preference file untouched.
     */
    public void invalidateCacheFileExceptLocalDraftAndSourceInfo() {
        mConnection.invalidateData();
        mPages.invalidateData();
        mUserDatas.invalidateData();
        mHasFetchedMessages = false;
    }

    /**
     * This works like the method above, but the message with the given uuid survives the reset of
     * the pages.
     */
    public void invalidateCacheFileExceptLocalDraftAndWelcomeMessage(String welcomeMessageUuid) {
        mConnection.invalidateData();
        mPages.invalidateDataExceptWelcomeMessage(welcomeMessageUuid);
        mUserDatas.invalidateData();
        mHasFetchedMessages = false;
    }
}
