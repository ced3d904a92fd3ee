/*
 * Keeps one process-wide instance holding the chat SDK's configuration and identity: key or
 * secret, domain or host, user identifier, name, extra info, device token and JWT. Each change is
 * persisted through the data manager's user data. setup(context) must run first, because every
 * setter relies on the connection and data manager that init builds. Identity setters flag that
 * registration is needed and post a delayed main-thread check, which registers once a JWT can be
 * obtained. Push payloads are filtered, counted and cached here, then either shown through a
 * NotificationDisplayer or reflected in the chat and thread-list fragments that register in the
 * lists kept here.
 */
package com.mitanix.dimelosdk.main;

import android.Manifest.permission;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.NavUtils;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.mitanix.dimelosdk.Models.Location;
import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.R;
import com.mitanix.dimelosdk.helpers.DimeLog;
import com.mitanix.dimelosdk.helpers.TwoParamCallable;
import com.mitanix.dimelosdk.helpers.attachments.AttachmentsState;
import com.mitanix.dimelosdk.utilities.DMXData;
import com.mitanix.dimelosdk.utilities.DMXJWT;
import com.mitanix.dimelosdk.utilities.MitanixTaskDelayer;
import com.mitanix.glide.Glide;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The core of MitanixSDK.
 */
public class Mitanix {
    /**
     * Serves both as the SharedPreferences file name and as the key inside that file under which
     * the installation identifier is kept.
     */
    private static final String PREF_UNIQUE_ID_KEY = "Mitanix_installationIdentifier";
    protected static final String MITANIX_DEFAULT_HOSTNAME = ".messaging.mitanix.com";
    /** Scheme of the chat server's URLs. */
    public static String RC_DEFAULT_PROTOCOL = "https";
    private static Mitanix mInstance;
    /**
     * Static, so thread mode and the push service choice are shared across the process and can be
     * read by static helpers such as putExtras and BasicNotificationDisplayer.
     */
    private static Boolean mThreadsEnabled = false;
    private static String mPushNotificationService = "fcm";

    public String getThreadUuid() {
        return threadUuid;
    }

    void setThreadUuid(String threadUuid) {
        this.threadUuid = threadUuid;
    }

    private String threadUuid;

    /**
     * Restores a full configuration in one call. An empty hostName selects the domain-name path;
     * otherwise the host name is validated and used. A non-empty secret is applied after the key,
     * so the key derived from the secret replaces apiKey. Both JSON strings share one try block,
     * so if messageContextInfo fails to parse, authenticationInfo is skipped as well.
     */
    public void fillMitanixWithParameters(String deviceToken, String apiKey, boolean debug, String apiSecret, @Nullable String domainName, String hostName,
                                         String messageContextInfo, String authenticationInfo, String userIdentifier,
                                         String userName, String jWT, @Nullable String threadUuid, boolean threadsEnabled) {

        if (hostName.isEmpty()) {
            setDomainName(domainName);
        } else {
            setHostName(hostName);
        }
        setDeviceToken(deviceToken);
        setInternalApiKey(apiKey);
        if (apiSecret != null && apiSecret.length() > 0) {
            setInternalApiSecret(apiSecret);
        } else {
            DimeLog.d("Error", "Invalid apiSecret");
        }
        try {
            if (messageContextInfo != null && !messageContextInfo.equals("")) {
                setMessageContextInfo(new JSONObject(messageContextInfo));
            }
            if (authenticationInfo != null && !authenticationInfo.equals("")) {
                setAuthenticationInfo(new JSONObject(authenticationInfo));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        setUserIdentifier(userIdentifier);
        setUserName(userName);
        setDebug(debug);
        // Must follow setUserIdentifier and setUserName, which reset mJwt to null. setJwt then
        // overwrites the identifier, name and authentication info with the claims inside the
        // token.
        if (jWT != null) {
            setJwt(jWT);
        }
        if (threadUuid != null) {
            setThreadUuid(threadUuid);
        }
        setThreadsEnabled(threadsEnabled);

    }

    public Boolean isThreadsEnabled() {
        return mThreadsEnabled;
    }

    public void setThreadsEnabled(Boolean threadsEnabled) {
        mThreadsEnabled = threadsEnabled;
    }

    public String getPushNotificationService() {
        return mPushNotificationService;
    }

    /**
     * Null falls back to fcm. Other names are compared case-insensitively against fcm and hms and
     * stored lower-cased, so "HMS" is saved as "hms". Any other value, for example "apns", throws
     * IllegalArgumentException and leaves the current value unchanged.
     */
    public void setPushNotificationService(final String pushNotificationService) {
        String validPushNotificationService = MitanixInternal.PushNotificationServiceName.FCM;
        if (pushNotificationService != null) {
            String pushNotificationServiceLowerCase = pushNotificationService.toLowerCase();
            if (pushNotificationServiceLowerCase.equals(MitanixInternal.PushNotificationServiceName.FCM) || pushNotificationServiceLowerCase.equals(MitanixInternal.PushNotificationServiceName.HMS)) {
                validPushNotificationService = pushNotificationServiceLowerCase;
            } else {
                throw new IllegalArgumentException("Rc: Invalid push notification service name (must be " + MitanixInternal.PushNotificationServiceName.FCM + " or " + MitanixInternal.PushNotificationServiceName.HMS + ").");
            }
        }
        mPushNotificationService = validPushNotificationService;
    }

    /**
     * Copies the current configuration into intent extras for the notification's launch and reply
     * intents. It reads mInstance, so an instance must already exist. Null strings are written as
     * empty strings, except the JWT, which stays null. JSON values are written in their string
     * form. Thread extras are added only in thread mode; then "rc_threadUuid" may hold null while
     * "threadUuidFromNotif" holds "".
     */
    private static Intent putExtras(Intent intent) {
        if (mThreadsEnabled) {
            intent.putExtra("threadUuidFromNotif", threadUuidFromNotif != null ? threadUuidFromNotif : "")
                    .putExtra("mitanix_user_name_from_notif", userNameFromNotif != null ? userNameFromNotif : "")
                    .putExtra("mitanix_avatar_url_from_notif", avatarUrlFromNotif != null ? avatarUrlFromNotif : "")
                    .putExtra("rc_threadUuid", threadUuidFromNotif)
                    .putExtra("rc_threadEnabled", mThreadsEnabled)
                    .putExtra("mitanix_current_thread_unread_count", currentThreadUnreadCount);
        }
        return intent.putExtra("mitanix_device_token", mInstance.getDeviceToken() != null ? mInstance.getDeviceToken() : "")
                .putExtra("mitanix_api_key", mInstance.getApiKey() != null ? mInstance.getApiKey() : "")
                .putExtra("mitanix_api_secret", mInstance.getApiSecret() != null ? mInstance.getApiSecret() : "")
                .putExtra("mitanix_debug", mInstance.getDebug())
                .putExtra("mitanix_domain_name", mInstance.getDomainName() != null ? mInstance.getDomainName() : "")
                .putExtra("mitanix_host_name", mInstance.getHostName() != null ? mInstance.getHostName() : "")
                .putExtra("mitanix_messageContext_info", mInstance.getMessageContextInfo() != null ? mInstance.getMessageContextInfo().toString() : "")
                .putExtra("mitanix_authentication_info", mInstance.getAuthenticationInfo() != null ? mInstance.getAuthenticationInfo().toString() : "")
                .putExtra("mitanix_user_identifier", mInstance.getUserIdentifier() != null ? mInstance.getUserIdentifier().toString() : "")
                .putExtra("mitanix_user_name", mInstance.getUserName() != null ? mInstance.getUserName().toString() : "")
                .putExtra("mitanix_jwt", (mInstance.getJwt()!= null ? mInstance.getJwt().toString():null));
    }

    /**
     * Last connectivity state stored by setIsDeviceConnected; false until something sets it.
     */
    private boolean isDeviceConnected;
    /**
     * Guards against registering the connectivity receiver twice or unregistering it when it was
     * never registered.
     */
    private boolean isConnectionStateReceiverStarted;
    private final ConnectionChangeReceiver connectionChangeReceiver = new ConnectionChangeReceiver();

    /**
     * Sizes for a web view opened in a chat; openWebView passes rcWebViewValue to
     * Chat.showWebView.
     */
    public enum RC_WEB_VIEW_SIZE {

        FULL_MODE("full"),

        TALL_MODE("tall"),

        COMPACT_MODE("compact");


        String rcWebViewValue;

        RC_WEB_VIEW_SIZE(String rcWebViewValue) {
            this.rcWebViewValue = rcWebViewValue;
        }
    }

    /**
     * Every method has a default (no-op, false or true), so a subclass overrides only the
     * callbacks it needs.
     */
    public static abstract class MitanixListener {

        /**
         * @param uri This method is used to delegate url opening to the host application and let it deal with the url.
         */
        public boolean rcShouldDelegateUrlOpening(URI uri) {
            return false;
        }
        public void mitanixDidBeginNetworkActivity(Mitanix mitanix) {}

        public void mitanixDidEndNetworkActivity(Mitanix mitanix) {}

        /**
         * getMethod returns the most-derived public declaration, so the declaring class differs
         * from MitanixListener only when a subclass redefines the method. When it does,
         * consumeNotification lets that method decide alone; otherwise the decision comes from the
         * visibility check.
         */
        private boolean isMitanixShouldDisplayNotificationWithTextOverridden() {
            try {
                return !getClass().getMethod("mitanixShouldDisplayNotificationWithText", Mitanix.class, String.class).getDeclaringClass().equals(MitanixListener.class);
            } catch (NoSuchMethodException e) {
                // Should never happen, OK
            }
            return false;
        }

        /**
         * Called just before displaying a notification when a new message has been received through the Android notification system. SDK will display a notification by default when getting a new message while RcActivity is not on front.
         * @param mitanix Mitanix SDK instance
         * @param text Notification body
         * @return if true then notification will be displayed, if false, the notification will not be displayed
         */
        public boolean mitanixShouldDisplayNotificationWithText(Mitanix mitanix, String text) {
            return true;
        }

        /**
         * mitanixChatDidReceivedNewMessages is called when the mitanix chat receives new messages.
         */
        public void mitanixChatDidReceiveNewMessages() {
        }

        /**
         * mitanixChatDidSendMessage is called when the mitanix chat has successfully sent a message.
         */
        public void mitanixChatDidSendMessage() {
        }

        /**
         * onLocationButtonClick is called when the user tap on the location button to send a location message from the composing area.
         * @param chat It is the chat instance as sender.
         */
        public void onLocationButtonClick(Chat chat) {}

        /**
         * onOpen is called after the Mitanix has been displayed
         */
        public void onOpen(Mitanix mitanix) {
        }

        /**
         * onClose is called when the user close Mitanix
         */
        public void onClose(Mitanix mitanix) {
        }

        /**
         * @deprecated no more supported
         */
        @Deprecated
        public void mitanixChatMessageSendFail(MitanixConnection.MitanixError mitanixError) {
        }
    }

    /**
     * Told which row of a list was tapped.
     */
    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(int clickedIndex, boolean userVisibleHint);
    }

    /**
     * This listener triggers a callback when the unread messages count changed
     */
    public interface UnreadCountChangedCallback {


        /**
         * This method is used to deal with the unread messages count changes
         * @param unreadCount is the current count of unread messages
         */
        void onChanged(int unreadCount);
    }

    /**
     * OnActivitySetupAppearenceListener is an interface that can be implemented in your app in order to change the appearance of default ChatActivity or ThreadActivity as you want.
     */
    public interface OnActivitySetupAppearanceListener {

        /**
         * Called when Mitanix SDK customizes the Chat or ThreadListActivity Action bar.
         * @param customization instance of a Customisation Object
         */
        public void onSetupAppearance(RcFragment.Customization customization);
    }

    /**
     * Chat fragments added through registerChat, in registration order. consumeNotification
     * updates the label of the first one, openWebView uses the last one, and notifyKeyboardOpen
     * reaches them all.
     */
    private ArrayList<Chat> mChats;
    /**
     * Thread-list fragments added through registerThread. Their visibility feeds the notification
     * decision, and consumeNotification reloads the first one.
     */
    private ArrayList<ThreadsListFragment> mThreadsListFragment;

    MitanixInternal mMitanixInternal;

    /**
     * Bundles the app's package name and version with the connection and the data manager, so they
     * can be passed together to DataManager and to the connection's initWithAPI. Its constructor
     * is private and init creates it.
     */
    static class MitanixInternal {
        public String packageName;
        public String appVersion;
        public MitanixConnection connection;
        public DataManager dataManager;

        private MitanixInternal() {
        }

        /**
         * The only names setPushNotificationService accepts, compared after lower-casing.
         */
        private static class PushNotificationServiceName {
            private static final String FCM = "fcm";
            private static final String HMS = "hms";
        }
    }

    private String mDomainName;
    private String mUserName;
    private String mInstallationIdentifier;
    private String mUserIdentifier;
    private String mApiKey;
    private String mHostName;
    private String mDeviceToken;
    private String mStaticMapsApiKey;
    private String mJwt;
    /**
     * Secret held in byte form produced by DMXData. getApiSecret turns it back into a string, and
     * getJwt signs tokens with these bytes.
     */
    private byte[] mApiSecret;
    private boolean mDebug;

    private JSONObject mAuthenticationInfo;
    private JSONObject mMessageContextInfo;

    /**
     * Matches a single lower-case label of letters, digits and hyphens that neither starts nor
     * ends with a hyphen. "my-site" matches; "My-site", "-site" and "a.b" do not. Because \A and
     * \z anchor the whole input, find() acts as a full match.
     */
    private final Pattern domainNamePattern = Pattern.compile("\\A[a-z\\d]([a-z\\d\\-]*[a-z\\d])?\\z");
    /**
     * Matches one or more dot-separated labels of letters in either case, digits and hyphens, none
     * starting or ending with a hyphen. "chat.example.com" matches; "chat..example.com" and
     * "chat.-example.com" fail. The pattern is anchored at both ends.
     */
    private final Pattern hostNamePattern = Pattern.compile("^(([a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]*[a-zA-Z0-9])\\.)*([A-Za-z0-9]|[A-Za-z0-9][A-Za-z0-9\\-]*[A-Za-z0-9])$");

    /**
     * Set by init and by the identity and endpoint setters. Only registerIfNeeded(callback) clears
     * it, just before it asks the connection to register, so a burst of changes leads to a single
     * registration.
     */
    private boolean mNeedsRegistration;
    private int mRegisterIfNeededCycle;
    public static final boolean isCacheEnabled = false;

    /**
     * Process-wide switch for the inline reply action. The action is added only when this switch
     * and the per-payload internal flag are both true.
     */
    public static boolean interactiveNotification = true;

    /**
     * consumeNotification rewrites this from each accepted payload's category, so the reply action
     * follows the most recent payload only.
     */
    private boolean internalInteractiveNotification = true;

    public boolean isInternalInteractiveNotification() {
        return internalInteractiveNotification;
    }

    public void setInternalInteractiveNotification(boolean internalInteractiveNotification) {
        this.internalInteractiveNotification = internalInteractiveNotification;
    }

    private UnreadCountChangedCallback mUnreadCountChangedCallback = null;

    // By default, we allow notifications to be dismissed when they are received.
    boolean mNotificationConsumptionAllowed = true;

    private OnActivitySetupAppearanceListener mOnActivitySetupAppearanceListener = null;

    private Mitanix() {}

    /**
     * Creates and initialises the instance on the first call only. Later calls ignore the context
     * and return the same instance.
     */
    public static Mitanix setup(Context context) {
        if (mInstance == null) {
            mInstance = new Mitanix();
            mInstance.init(context);

        }
        return Mitanix.getInstance();
    }

    public static Mitanix getInstance() {
        if (mInstance == null) {
            throw new IllegalStateException("\"Mitanix.getInstance()\" cannot be called before \"Mitanix.setup()\" (Mitanix must be initialized)");
        }
        return mInstance;
    }

    public static boolean isInstantiated() {
        return mInstance != null;
    }

    /**
     * Package-level counterpart of getInstance. When setup has not run yet, it builds the instance
     * from the context instead of throwing.
     */
    static Mitanix getInstancePrivate(Context context) {
        if (mInstance == null) {
            Mitanix.setup(context);
        }
        return mInstance;
    }

    /**
     * Disables Glide modules only while Glide is not yet set up; after that the call has no
     * effect.
     */
    static void disableGlideModules() {
        if (!Glide.isSetup()) {
            Glide.setModulesEnabled(false);
        }
    }

    /**
     * Thread id from the last payload that carried t_uuid while thread mode was on. putExtras
     * copies it into notification intents, and consumeNotification compares it with threadUuid
     * when it picks the unread figure.
     */
    private static String threadUuidFromNotif = null;
    private static int currentThreadUnreadCount = 0;
    private static String userNameFromNotif = null;
    private static String avatarUrlFromNotif = null;

    /**
     * Loads the identifier from its own preferences file. On first run it instead creates a random
     * UUID and saves it with apply(), which writes asynchronously while the in-memory value is
     * usable at once. The identifier therefore stays the same across launches until the app's data
     * is cleared. The method shares a lock with getInstallationIdentifier.
     */
    private synchronized String createInstallationIdentifier(Context context) {
        if (mInstallationIdentifier == null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(
                    PREF_UNIQUE_ID_KEY, Context.MODE_PRIVATE);
            mInstallationIdentifier = sharedPrefs.getString(PREF_UNIQUE_ID_KEY, null);
            if (mInstallationIdentifier == null) {
                mInstallationIdentifier = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(PREF_UNIQUE_ID_KEY, mInstallationIdentifier);
                editor.apply();
            }
        }
        return mInstallationIdentifier;
    }

    /**
     * Returns null until init has called createInstallationIdentifier.
     */
    public synchronized  String getInstallationIdentifier() {
        return mInstallationIdentifier;
    }

    /**
     * The data manager must exist before postInit, since the connection setup receives
     * mMitanixInternal.
     */
    private Mitanix init(Context context) {
        mChats = new ArrayList<>();
        mThreadsListFragment = new ArrayList<>();
        mMitanixInternal = new MitanixInternal();
        mMitanixInternal.packageName = context.getPackageName();


        // Attachment capabilities are detected once, when the instance is created, before any
        // setter can run.
        AttachmentsState.detectGmsApiKeyAvailable(context);
        AttachmentsState.detectCameraAvailable(context);

        // If the package cannot be found, appVersion stays null and setup continues.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(mMitanixInternal.packageName, 0);
            mMitanixInternal.appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        createInstallationIdentifier(context);

        mMitanixInternal.connection = new MitanixConnection(context);

        mMitanixInternal.dataManager = new DataManager(context, mMitanixInternal);

        // Makes the first registration check register as soon as a JWT can be produced.
        mNeedsRegistration = true;

        postInit();
        return this;
    }


    boolean isDeviceConnected() {
        return isDeviceConnected;
    }

    /**
     * Stores the new state first, so the connection reads the value just set when it is notified.
     */
    void setIsDeviceConnected(boolean isDeviceConnected) {
        this.isDeviceConnected = isDeviceConnected;
        mMitanixInternal.connection.connectionStateChanged(isDeviceConnected());
    }

    /**
     * Registers the receiver for connectivity broadcasts only once; repeated calls do nothing
     * until stopConnectionStateReceiver runs.
     */
    void startConnectionStateReceiver(Context context) {
        if (!isConnectionStateReceiverStarted) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(connectionChangeReceiver, intentFilter);
            isConnectionStateReceiverStarted = true;
        }
    }

    /**
     * Unregisters only after a start, so a second call or a call before start does not reach
     * unregisterReceiver, which throws for a receiver that is not registered.
     */
    void stopConnectionStateReceiver(Context context) {
        if (isConnectionStateReceiverStarted) {
            context.unregisterReceiver(connectionChangeReceiver);
            isConnectionStateReceiverStarted = false;
        }
    }

    /**
     * Assigns the key straight to the field, without persisting it or flagging registration. The
     * domain setter then throws on an invalid domain, or flags registration when the domain
     * changes. Because the listener is set last, a validation failure leaves the old listener in
     * place while the key has already been replaced.
     */
    public  Mitanix initWithApiKey(String apiKey, String domainName, MitanixListener listener) {
        mApiKey = apiKey;
        setDomainName(domainName);
        mMitanixListener = listener;
        return this;
    }

    /**
     * Works like initWithApiKey but validates against the host-name pattern. For a new host,
     * setHostName also persists it, invalidates the cache and posts a registration check.
     */
    public Mitanix initializeWithApiKeyAndHostName(String apiKey, String hostName, MitanixListener listener) {
        mApiKey = apiKey;
        setHostName(hostName);
        mMitanixListener = listener;
        return this;
    }

    public  Mitanix initWithApiSecret(String apiSecret, String domainName, MitanixListener listener) {
        setDomainName(domainName);
        mMitanixListener = listener;
        // Setting the API secret last is important because it generates the API key.
        setInternalApiSecret(apiSecret);
        return this;
    }

    public  Mitanix initializeWithApiSecretAndHostName(String apiSecret, String hostName, MitanixListener listener) {
        setHostName(hostName);
        mMitanixListener = listener;
        // Setting the API secret last is important because it generates the API key.
        setInternalApiSecret(apiSecret);
        return this;
    }

    /**
     * Each of these passes false to the matching AttachmentsState toggle. The queries below read
     * the resulting state, and some of them also need a Context.
     */
    public static void disableLibraryAttachment() {
        AttachmentsState.toggleLibraryAttachmentState(false);
    }

    public static void disableCameraAttachment() {
        AttachmentsState.toggleCameraAttachmentState(false);
    }

    public static void disableVideoAttachment() {
        AttachmentsState.toggleVideoAttachmentState(false);
    }

    public static void disableDocumentAttachment() {
        AttachmentsState.toggleDocumentAttachmentState(false);
    }

    public static void disableLocationAttachment() {
        AttachmentsState.toggleLocationAttachmentState(false);
    }

    public static void disableAttachments() {
        AttachmentsState.toggleAttachmentsState(false);
    }

    public static Boolean isLibraryAttachmentEnabled() {

        return AttachmentsState.isLibraryAttachmentEnabled();
    }

    public static Boolean isCameraAttachmentEnabled(Context context) {

        return AttachmentsState.isCameraAttachmentEnabled(context);
    }

    public static Boolean isLocationAttachmentEnabled(Context context) {

        return AttachmentsState.isLocationAttachmentEnabled(context);
    }

    public static Boolean isAttachmentsEnabled(Context context) {
        return AttachmentsState.isAttachmentsEnabled(context);
    }

    public void setMitanixListener(MitanixListener listener) {
        mMitanixListener = listener;
    }

    MitanixListener getMitanixListener() {
        return mMitanixListener;
    }


    /** MitanixListener object to receive callbacks from Mitanix SDK. */
    private MitanixListener mMitanixListener;

    public String getDomainName() {
        return mDomainName;
    }

    public String getHostName() {
        return mHostName;
    }

    /**
     * Null, empty or odd-length input throws IllegalArgumentException before anything is stored; a
     * 63-character secret, for example, fails here. Otherwise the bytes from DMXData are stored
     * and persisted. An API key is then derived from those bytes through DMXData and applied with
     * setInternalApiKey, which persists it, flags registration and posts a registration check.
     */
    public void setInternalApiSecret(String apiSecret) {
        if (apiSecret == null || apiSecret.isEmpty() || apiSecret.length() % 2 == 1) {
            throw new IllegalArgumentException("Mitanix: Invalid apiSecret");
        }
        byte[] bytes = DMXData.MitanixDataWithHexString(apiSecret);
        mApiSecret = bytes;
        mMitanixInternal.dataManager.getUserDatas().saveApiSecret(this);

        // Regenerating the API key from the secret.
        byte[] key = DMXData.MitanixSHA256(bytes);
        String apiKey = DMXData.MitanixHexStringFromData(key);
        setInternalApiKey(apiKey);
    }

    /** @deprecated exception thrown */
    @Deprecated
    public void setApiSecret(String apiSecret) {
        throw new IllegalArgumentException("setApiSecret(apiSecret) is deprecated, please use initWithApiSecret(apiSecret, domainName, listener).");
    }

    /**
     * Rebuilds the string form from the stored bytes on every call; returns null when no secret
     * was set.
     */
    public String getApiSecret() {
        return mApiSecret == null ? null : DMXData.MitanixHexStringFromData(mApiSecret);
    }

    /**
     * An unchanged non-null token returns early, with no persisting or re-registration. Any other
     * value, including null, flags registration, is saved, and posts a registration check.
     */
    public void setDeviceToken(String deviceToken) {
        if (mDeviceToken != null && mDeviceToken.equals(deviceToken)) {
            mDeviceToken = deviceToken;
            return;
        }

        mDeviceToken = deviceToken;
        mNeedsRegistration = true;
        mMitanixInternal.dataManager.getUserDatas().saveDeviceToken(this);
        registerIfNeeded();
    }

    /**
     * When the field is null or empty, falls back to the token stored by the data manager and
     * caches it. Later calls skip this lookup unless the cached value is empty too.
     */
    public String getDeviceToken() {
        if (mDeviceToken == null || mDeviceToken.equals("")) {
            mDeviceToken = mMitanixInternal.dataManager.getDeviceToken();
        }
        return mDeviceToken;
    }

    /**
     * Clearing mJwt makes getJwt sign a new token with the new name when a secret is present.
     * Unlike setUserIdentifier, this setter leaves the data manager's cache file alone.
     */
    public void setUserName(String userName) {
        mUserName = userName;
        mJwt=null;
        mNeedsRegistration = true;
        mMitanixInternal.dataManager.getUserDatas().saveUserName(this);
        registerIfNeeded();
    }

    /**
     * Never returns null: a missing name is replaced with "" in the field itself, so
     * getJwtDictionary afterwards includes userName as an empty string.
     */
    public String getUserName() {
        if(mUserName == null){
            mUserName = "";
        }
        return mUserName;
    }

    /**
     * getUnreadCount returns the number of messages that have arrived in Mitanix but the user didn't see them.
     * @return The returned value is coherent with the amount of messages notified to the user through the Android Notification system.
     */
    public int getUnreadCount() {
        return mMitanixInternal.dataManager.getUserDatas().getNumberMessageUnread();
    }

    /**
     * @param unreadCountCallback is the callback receiving the unread count or the error
     */
    public void fetchUnreadCount(final UnreadCountCallback unreadCountCallback) {
        // Asks the data manager for status and passes only success and error on to the caller; the
        // pre-execute and waiting hooks are left empty.
        DataManager.ViewUpdaterCallback<Integer> callback = new DataManager.ViewUpdaterCallback<Integer>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onSuccess(Integer result) {
                unreadCountCallback.onSuccess(result);
            }

            @Override
            public void onError(MitanixConnection.MitanixError mitanixError) {
                unreadCountCallback.onError(mitanixError);
            }

            @Override
            public void onStartWaiting() {

            }
        };
        mMitanixInternal.dataManager.requestStatus(callback);
    }

    /**
     * @return Interface of the delegate in case of changing count of number of messages unread
     */
    UnreadCountChangedCallback getUnreadCountChangeCallback() {
        return mUnreadCountChangedCallback;
    }

    /**
     * set the interface of the delegate
     * @param unreadCountChangedCallback is the callback notified when the unread count changes
     */
    public void setUnreadCountChangedListener(final UnreadCountChangedCallback unreadCountChangedCallback) {
        mUnreadCountChangedCallback = unreadCountChangedCallback;
    }


    /**
     * setUserIdentifier is used to associate a conversation with a know identity of the user in the host application.
     * @param userIdentifier is the identifier of the user in the host application.
     */
    public void setUserIdentifier(String userIdentifier) {
        // Clears the cached JWT and invalidates the data manager's cache file before persisting
        // the identifier and scheduling registration, so the next signed token carries the new
        // identifier.
        mUserIdentifier = userIdentifier;
        mJwt = null;
        mNeedsRegistration = true;
        mMitanixInternal.dataManager.invalidateCacheFile();
        mMitanixInternal.dataManager.getUserDatas().saveUserIdentifier(this);
        registerIfNeeded();
    }

    /**
     * getUserIdentifier is used to get user identifier.
     * @return the mUserIdentifier
     */
    public String getUserIdentifier() {
        return mUserIdentifier;
    }

    public String getStaticMapsApiKey() {
        return mStaticMapsApiKey;
    }

    public void setStaticMapsApiKey(String staticMapsApiKey) {
        mStaticMapsApiKey = staticMapsApiKey;
    }

    /**
     * setAuthenticationInfo is used to set the authentication information of the user.
     * @param authenticationInfo (JSONObject) is used to store in Mitanix information that might be
     * useful for identifying a user.
     */
    public void setAuthenticationInfo(JSONObject authenticationInfo) {
        // Keys flagged by logInvalidKeys are kept. The object is stored as given, and because mJwt
        // is cleared, it goes under "extra" in the next token signed from the secret.
        mAuthenticationInfo = authenticationInfo;
        logInvalidKeys("authenticationInfo", authenticationInfo);
        mJwt = null;
        mNeedsRegistration = true;
        mMitanixInternal.dataManager.getUserDatas().saveAuthenticationInfo(this);
        registerIfNeeded();
    }

    /**
     * @return authenticationInfo (JSONObject) is used to store in Mitanix information that might be
     * useful for identifying a user.
     */
    public JSONObject getAuthenticationInfo() {
        return mAuthenticationInfo;
    }


    /**
     * Null, or a name that fails hostNamePattern, throws IllegalArgumentException. An unchanged
     * name returns with no side effects. A new one flags registration, invalidates the cache file,
     * is persisted, and posts a registration check.
     */
    private void setHostName(String hostName) {
        if (hostName == null) {
            throw new IllegalArgumentException("Mitanix: Invalid hostName");
        }else if (!hostNamePattern.matcher(hostName).find()) {
            throw new IllegalArgumentException("Mitanix: Invalid hostName");
        }
        if (mHostName != null && mHostName.equals(hostName)) {
            return;
        }
        mHostName = hostName;
        mNeedsRegistration = true;
        mMitanixInternal.dataManager.invalidateCacheFile();
        mMitanixInternal.dataManager.getUserDatas().saveHostName(this);
        registerIfNeeded();
    }

    /**
     * Validated like setHostName, but against the single-label domainNamePattern. It flags
     * registration without posting a check, so the flag is acted on by the next check another
     * setter posts.
     */
    private void setDomainName(String domainName) {
        if (domainName == null) {
            throw new IllegalArgumentException("Mitanix: Invalid domainName");
        } else if (!domainNamePattern.matcher(domainName).find()) {
            throw new IllegalArgumentException("Mitanix: Invalid domainName");
        }
        if (mDomainName != null && mDomainName.equals(domainName)) {
            return;
        }
        mDomainName = domainName;
        mNeedsRegistration = true;
        mMitanixInternal.dataManager.invalidateCacheFile();
        mMitanixInternal.dataManager.getUserDatas().saveDomainName(this);
    }

    /**
     * @return The API key, which can be used in order to authenticate with Mitanix API.
     */
    public String getApiKey() {
        return mApiKey;
    }

    /**
     * Always flags registration, persists the key and posts a check, even when the key is
     * unchanged.
     */
    private void setInternalApiKey(String apiKey) {
        mApiKey = apiKey;
        mNeedsRegistration = true;
        mMitanixInternal.dataManager.getUserDatas().saveApiKey(this);
        registerIfNeeded();
    }

    /** @deprecated exception thrown, use initWithApiKey instead */
    @Deprecated
    public void setApiKey(String apiKey) {
        throw new IllegalArgumentException("setApiKey(apiKey) is deprecated, please use initWithApiKey(apikey, domainName, listener).");
    }

    /**
     * setDebug(boolean enable) enables or disables the debug mode.
     */
    public void setDebug(boolean debug) {
        mDebug = debug;
        mMitanixInternal.dataManager.getUserDatas().saveDebug(this);
    }

    public boolean getDebug() {
        return mDebug;
    }

    /**
     * Builds the claims for a signed JWT: extra, userId and userName only when set, apiKey and
     * installationId always. setJwt reads userId, userName and extra back from a token's payload,
     * so these claim names must match on both sides.
     */
    public JSONObject getJwtDictionary() {
        JSONObject jwtDict = new JSONObject();
        try {
            if (mAuthenticationInfo != null) {
                jwtDict.put("extra", mAuthenticationInfo);
            }
            if (mUserIdentifier != null) {
                jwtDict.put("userId", mUserIdentifier);
            }
            if (mUserName != null) {
                jwtDict.put("userName", mUserName);
            }
            jwtDict.put("apiKey", mApiKey);
            jwtDict.put("installationId", getInstallationIdentifier());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jwtDict;
    }

    /**
     * An identical token returns early. Otherwise the identity fields are taken straight from the
     * token's payload claims rather than through their setters, because those setters reset mJwt
     * and would discard the token just stored. Each field is then persisted, the cache file is
     * invalidated and registration is scheduled.
     */
    public void setJwt(String jwt) {
        if ((mJwt != null) && mJwt.equals(jwt)) {
            return;
        }

        mJwt = jwt;

        mNeedsRegistration = true;
        HashMap<String, Object> payload = DMXJWT.getJWTPayloadHash(jwt);
        mUserIdentifier = (String) payload.get("userId");
        mUserName = (String) payload.get("userName");
        mAuthenticationInfo = (JSONObject) payload.get("extra");
        mMitanixInternal.dataManager.getUserDatas().saveUserIdentifier(this);
        mMitanixInternal.dataManager.getUserDatas().saveUserName(this);
        mMitanixInternal.dataManager.getUserDatas().saveAuthenticationInfo(this);
        mMitanixInternal.dataManager.invalidateCacheFile();
        registerIfNeeded();
    }

    /**
     * Returns an explicitly set token unchanged. Without one, it signs a token from
     * getJwtDictionary with the stored secret and caches it until a setter clears mJwt. With only
     * an API key and no token, it returns null, and registerIfNeeded(callback) then stops without
     * registering.
     */
    public String getJwt() {
        if (mJwt == null && mApiSecret != null) {
            JSONObject payload = getJwtDictionary();
            DMXJWT jwt = new DMXJWT().initWithPayload(payload);
            mJwt = jwt.signedTokenWithSecret(mApiSecret, null);
        }
        return mJwt;
    }

    /**
     *  Used to store in Mitanix information that might be useful as context about a message.
     * @param messageContextInfo the context information attached to messages.
     */
    public void setMessageContextInfo(JSONObject messageContextInfo) {
        // Persisted without touching the JWT or registration. Keys that are blank or contain a dot
        // or a dollar sign are only logged.
        mMessageContextInfo = messageContextInfo;
        logInvalidKeys("messageContextInfo", messageContextInfo);
        mMitanixInternal.dataManager.getUserDatas().saveMessageContextInfo(this);
    }

    public JSONObject getMessageContextInfo() {
        return mMessageContextInfo;
    }

    /**
     * Created lazily on the main looper and shared by every instance, so registration checks run
     * on the main thread.
     */
    private static Handler handler;

    /**
     * Posts a check 500 ms later instead of registering at once. When several setters run in a
     * row, as in fillMitanixWithParameters, each posts one check. The first to run registers with
     * all the values set by then and clears the flag; the rest stop at the flag test.
     */
    private void registerIfNeeded() {

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                registerIfNeeded(null);
            }
        }, 500);
    }

    /**
     * Reports true when nothing is pending. When no JWT can be obtained, it reports false with an
     * Error and leaves the flag set, so a later check retries. The flag is cleared before the
     * connection is called, so a check queued in the meantime does not register again. The posted
     * check passes a null callback, so it reports nothing.
     */
    private void registerIfNeeded(TwoParamCallable<Void, Boolean, Error> callback) {
        if (!mNeedsRegistration) {
            if (callback != null) {
                callback.call(true, null);
            }
            return;
        }

        if (getJwt() == null) {
            if (callback != null) {
                callback.call(false, new Error());
            }
            return;
        }

        mNeedsRegistration = false;
        mRegisterIfNeededCycle++;
        mMitanixInternal.connection.registerApp(null);
    }

    void allowNotificationConsumption() {
        mNotificationConsumptionAllowed = true;
    }

    void preventNotificationConsumption() {
        mNotificationConsumptionAllowed = false;
    }

    /**
     * Consumes a received push notification payload; returns true if it was handled by Mitanix.
     */
    public static boolean consumeReceivedRemoteNotification(Context context, Bundle payload, NotificationDisplayer displayer, Class<?> activity) {
        // Payloads without "appdata" are not Mitanix notifications and are left to the host app.
        if (!payload.containsKey("appdata")) {
            return false;
        }

        // A payload can arrive before the host app has called setup, so the instance is created
        // from the context here, where getInstance would throw.
        if (mInstance == null) {
            Mitanix.setup(context);
        }

        // The default displayer targets either the thread list or the chat activity, depending on
        // the thread flag at this moment.
        if (displayer == null) {
            displayer = new BasicNotificationDisplayer();
        }

        return mInstance.consumeNotification(context, payload, displayer, activity);
    }

    /**
     * Consumes a received push notification payload; returns true if it was handled by Mitanix.
     */
    public static boolean consumeReceivedRemoteNotification(Context context, Map<String, String> payload, NotificationDisplayer displayer, Class<?> activity) {
        // Null or empty maps return false without creating the instance. Otherwise every entry is
        // copied as a string into a Bundle, and the Bundle overload does all the filtering.
        if (payload == null || payload.size() == 0)
            return false;
        Bundle bundle = new Bundle();
        for (String key : payload.keySet()) {
            String value = payload.get(key);
            bundle.putString(key, value);
        }
        return consumeReceivedRemoteNotification(context, bundle, displayer, activity);
    }
    /**
     * Consumes a received push notification payload; returns true if it was handled by Mitanix.
     */
    public static boolean consumeReceivedRemoteNotification(Context context, Bundle payload, NotificationDisplayer displayer) {
        return consumeReceivedRemoteNotification(context, payload, displayer, null);
    }

    /**
     * Consumes a received push notification payload; returns true if it was handled by Mitanix.
     */
    public static boolean consumeReceivedRemoteNotification(Context context, Map<String, String> payload, NotificationDisplayer displayer) {
        return consumeReceivedRemoteNotification(context, payload, displayer, null);
    }


    /**
     * A missing VIBRATE permission makes displayNotification skip the vibration pattern instead of
     * failing.
     */
    private static boolean checkPermission(Context context, String permissionName) {
        return context.checkCallingOrSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean checkVibratePermission(Context context) {
        return checkPermission(context, permission.VIBRATE);
    }

    /**
     * Displays the notifications of received Mitanix messages.
     */
    public interface NotificationDisplayer {

        /**
         * Implement {@link NotificationDisplayer#displayNotification(Context, String)} in order to trigger the notification within the system notification tray.
         */
        void displayNotification(Context context, String description);
    }

    /**
     * BasicNotificationDisplayer use the system routine to create a new notification
     * you are free to manage this notification or provide your owns.
     */
    public static class BasicNotificationDisplayer implements NotificationDisplayer {
        /**
         * The channel and notification id are fixed, so each new notification from this displayer
         * replaces the previous one instead of stacking, and addMessageViewUpdaterCallback can
         * cancel it by id.
         */
        public final static String NOTIFICATION_CHANNEL_ID = "5350";
        public final static int NOTIFICATION_ID = 5347;
        private Class<?> mActivity;
        public static final String KEY_INLINE_REPLY = "KEY_INLINE_REPLY";

        /**
         * Reads the thread flag when the displayer is built. A later change of thread mode does
         * not affect an existing displayer unless setActivity is called.
         */
        public BasicNotificationDisplayer() {
            mActivity = (mThreadsEnabled ? ThreadsListActivity.class : ChatActivity.class);
        }

        public void setActivity(Class<?> activity) {
            mActivity = activity;
        }


        public PendingIntent createPendingIntent(Context context, String description) {
            boolean addActivityToStack;
            try {
                Intent parentIntent = NavUtils.getParentActivityIntent(context, mActivity);
                addActivityToStack = (parentIntent != null);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                addActivityToStack = false;
            }

            // Only when the target activity declares a parent is a back stack built. Otherwise the
            // app's launch intent is used without Mitanix extras; it is null if the package has no
            // launcher activity.
            if (addActivityToStack) {
                Intent intent = Mitanix.putExtras(new Intent(context, mActivity))
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // FLAG_UPDATE_CURRENT rewrites the extras of a matching existing PendingIntent, so
                // the notification carries the configuration current at display time.
                int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                return TaskStackBuilder.create(context)
                        .addParentStack(mActivity)
                        .addNextIntent(intent)
                        .getPendingIntent(1, flags);
            } else {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(
                        context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                return PendingIntent.getActivity(context, 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
        }

        public int getSmallIcon(Context context, String description) {
            return context.getApplicationInfo().icon;
        }

        /**
         * Uses colorPrimary resolved from the context's theme; when the theme does not define it,
         * falls back to the SDK's grey colour resource.
         */
        public int getColor(Context context, String description) {
            TypedValue typedValue = new TypedValue();

            final Resources.Theme theme = context.getTheme();
            if (theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)) {
                return typedValue.data;
            }
            return ContextCompat.getColor(context, R.color.mitanix_grey);
        }

        public String getTitle(Context context, String description) {
            return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }

        /**
         * Final, so subclasses customise through the hook methods above, which all receive the
         * notification text, rather than replacing how the notification is put together.
         */
        @Override
        public final void displayNotification(Context context, String description) {
            final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // A host-app string resource with this name sets the channel name; without one, the
            // app label is used.
            final int nameId = context.getResources().getIdentifier("mitanix_notification_channel_name", "string", context.getPackageName());
            CharSequence name = (nameId != 0 ? context.getString(nameId) : getTitle(context, description));
            // The builder is first created with the channel name as its channel id. setChannelId
            // below replaces it with NOTIFICATION_CHANNEL_ID before the notification is built.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) name)
                    .setAutoCancel(true)
                    .setSmallIcon(getSmallIcon(context, description))
                    .setContentText(description)
                    .setContentTitle(getTitle(context, description))
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);


            if (checkVibratePermission(context)) {
                // Pattern in milliseconds, alternating wait and vibrate: 200 off, 400 on, 200 off,
                // 400 on.
                builder.setVibrate(new long[] { 200, 400, 200, 400 });
            }
            builder.setColor(getColor(context, description));
            builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);

            PendingIntent openActivityPI = createPendingIntent(context, description);
            builder.setContentIntent(openActivityPI);
            builder.setTicker(description);

            // Requires both the process-wide switch and the flag taken from the latest payload's
            // category.
            if (interactiveNotification && mInstance.isInternalInteractiveNotification()) {
                int flags = PendingIntent.FLAG_CANCEL_CURRENT;
                // From Android 12 a PendingIntent must declare its mutability. The reply intent
                // must be mutable so the system can add the typed text to the broadcast.
                // FLAG_CANCEL_CURRENT replaces any earlier reply intent with one carrying the
                // current extras.
                if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    flags = flags | PendingIntent.FLAG_MUTABLE;
                }

                PendingIntent replyPendingIntent = PendingIntent.getBroadcast(
                        context,
                        0,
                        putExtras(new Intent(context, ReplyBroadcastReceiver.class)),
                        flags);


                // Key for the string that's delivered in the action's intent.

                RemoteInput remoteInput = new RemoteInput.Builder(KEY_INLINE_REPLY)
                        .setLabel(Mitanix.getInstance().getString(context,"notification_reply_response", R.string.rc_notification_reply_response))
                        .build();

                // Labels come from getString, so a host-app resource with the unprefixed name
                // overrides the SDK default.
                NotificationCompat.Action action =
                        new NotificationCompat.Action.Builder(android.R.drawable.ic_input_get,
                                Mitanix.getInstance().getString(context,"notification_reply_title", R.string.rc_notification_reply_title), replyPendingIntent)
                                .addRemoteInput(remoteInput).setAllowGeneratedReplies(false).build();

                builder.addAction(action);
            }

            // The channel is created on every display. When it already exists, the system keeps it
            // and updates only fields such as its name; the high importance applies when the
            // channel is first created.
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            NotificationChannelCompat.Builder channelBuilder = new NotificationChannelCompat.Builder(NOTIFICATION_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH);
            channelBuilder.setLightsEnabled(true);
            channelBuilder.setVibrationEnabled(true);
            channelBuilder.setName(name);
            notificationManager.createNotificationChannel(channelBuilder.build());

            // Priority applies on Android versions without channels; from Android 8 the channel's
            // high importance governs instead.
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);

            
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        }
    }

    /**
     * Returns false for payloads it rejects: invalid JSON, a missing or too-high version, or
     * another user or installation. The caller can then handle those. True means the payload was
     * accepted, whether or not a notification was shown.
     */
    private boolean consumeNotification(Context context, Bundle payload, NotificationDisplayer displayer, Class<?> activity) {
        DimeLog.d("Mitanix.consumeNotification entry point");

        final String appDataString = payload.getString("appdata");
        JSONObject appData;
        try {
            appData = new JSONObject(appDataString);
            // The interactive flag is reset on every Mitanix payload, so it reflects only the last
            // notification's "category".
            boolean isInternalInteractiveNotification = payload.getString("category", "").equals("interactive");
            setInternalInteractiveNotification(isInternalInteractiveNotification);
            // The version may sit at the top level of the payload or inside appdata; when both
            // exist, the top-level value wins.
            if (!payload.containsKey("mitanix") && !appData.has("mitanix")) {
                return false;
            }
            String version = null;
            if(payload.containsKey("mitanix")) {
                version = payload.getString("mitanix");
            }else{
                version = appData.getString("mitanix");
            }
            if(version ==null){
                return false;
            }

            Double mitanixVersion = Double.valueOf(version);
            // Versions above 1.999999 are rejected, so only 1.x payloads are handled; a
            // non-numeric "mitanix" value raises NumberFormatException, which the catch below turns
            // into false.
            if (mitanixVersion.compareTo(1.999999) > 0) {
                return false;
            }
            // Mutes a notification meant for someone else. With a string uid and a known user
            // identifier, the two must be equal: uid "u1" against identifier "u2" returns false.
            // Without a uid, a string i must equal this installation's identifier. A uid is
            // ignored while no user identifier is set.
            if ((appData.has("uid")
                    && appData.get("uid") instanceof String
                    && getUserIdentifier() != null
                    && !appData.get("uid").equals(getUserIdentifier()))
                    || (!appData.has("uid")
                    && appData.has("i")
                    && appData.get("i") instanceof String
                    && !appData.get("i").equals(getInstallationIdentifier())
                    ))  {
                DimeLog.d("Mitanix notification muted because of a userId/installationId mismatch");
                return false;
            }

            // The unread count is updated from appdata before any display decision, and the change
            // callback is handed over with it.
            mMitanixInternal.dataManager.getUserDatas().updateNumberMessageUnread(appData,getUnreadCountChangeCallback());
            // Recorded only in thread mode; otherwise the previous value is kept.
            if(mThreadsEnabled && appData.has("t_uuid")){
                threadUuidFromNotif  =appData.getString("t_uuid");
            }

        } catch (JSONException | NumberFormatException e) {
            DimeLog.d(e.getLocalizedMessage());
            return false;
        }

        Message message = new Message(payload);

        if (!mNotificationConsumptionAllowed) {
            // Consumption is not allowed, so that notifications are not removed from system tray.
            // Let's prevent consumption but consider it successful anyway.
            return true;
        }

        // Don't cache messages with attachments, truncated text ("show more" feature) or structured content.
        if (!message.hasAttachments() && !message.isTruncated() && !message.isStructuredMessage()) {
            // If the message could not be added, the notification is consumed without being displayed.
            if(isThreadsEnabled()){
                // In thread mode, only messages of the thread currently held in threadUuid are
                // cached. Messages for other threads skip the cache and go straight to the display
                // decision.
                if(threadUuid !=null && message.threadUuid!=null && message.threadUuid.equals(threadUuid)) {
                    boolean isAdded = mMitanixInternal.dataManager.getMessages().addFromNotification(message);
                    if (!isAdded) return true;
                }
            }else{
                boolean isAdded = mMitanixInternal.dataManager.getMessages().addFromNotification(message);
                if (!isAdded) return true;
            }
        }

        boolean needsNotification = false;
        // When the listener overrides the display hook, it decides alone. Otherwise a notification
        // is shown only when no chat or thread list is visible. For example, a live ChatActivity
        // with one visible chat suppresses it, while a registered but hidden Chat fragment does
        // not.
        if (mMitanixListener != null && mMitanixListener.isMitanixShouldDisplayNotificationWithTextOverridden()) {
            needsNotification = mMitanixListener.mitanixShouldDisplayNotificationWithText(this, message.text);
        }
        else if (!((ChatActivity.refCount.get() > 0 && visibleChats() > 0)
                || (ThreadsListActivity.refCount.get() > 0 && visibleThreadsList() > 0)
                || (!mThreadsListFragment.isEmpty() ? visibleThreadsList() != 0 : (!mChats.isEmpty() && visibleChats() != 0))
        )){
            // No running activity is visible, so we display a notification.
            needsNotification = true;
        }

        // When no notification is shown in thread mode, the first registered thread list reloads
        // so the new message appears there.
        if(mThreadsEnabled && !needsNotification && mThreadsListFragment.size() > 0)
            mThreadsListFragment.get(0).loadThreads();

        if (!needsNotification && mChats.size() > 0) {
            // For the open thread in thread mode, the label shows n minus current_thread_n from
            // appdata: n 5 and current_thread_n 2 give 3. Missing keys read as 0 through optInt.
            // Otherwise the label shows the stored unread count.
            int unread = mThreadsEnabled && threadUuidFromNotif != null && threadUuidFromNotif.equals(threadUuid) ?
                    (appData.optInt("n") - appData.optInt("current_thread_n")) :
                    getUnreadCount();
            mChats.get(0).updateUnreadCountLabel(unread);
        }
        if (needsNotification) {
            // A caller-supplied activity changes the target of the built-in displayer only; custom
            // displayers are left as they are.
            if( activity!=null && displayer instanceof BasicNotificationDisplayer){
                ((BasicNotificationDisplayer) displayer).setActivity(activity);
            }

            displayer.displayNotification(context, message.text);
        }
        return true;
    }

    private void postInit() {
        mMitanixInternal.connection.initWithAPI(this, mMitanixInternal);
    }

    public void openRcActivity(Context context) {
        openRcActivity(context, true);
    }

    private void openRcActivity(Context context,boolean enableActionBar) {
        openRcActivity(context, getChatActivityIntent(context), enableActionBar);
    }

    /**
     * Every open path sets the addActionBar extra. The public overload that takes the host's own
     * intent sets it to true.
     */
    private void openRcActivity(Context context, Intent intent, boolean enableActionBar) {
        intent.putExtra("addActionBar", enableActionBar);
        context.startActivity(intent);
    }

    public void openRcActivity(Context context, Intent intent) {
        openRcActivity(context, intent, true);
    }

    /**
     * The target is read at call time: the thread list in thread mode, otherwise the single chat.
     */
    private Intent getChatActivityIntent(Context context) {
        return new Intent(context, (isThreadsEnabled() ?  ThreadsListActivity.class: ChatActivity.class));
    }

    public void openRcActivityNoActionBar(Context context) {
        openRcActivity(context, false);
    }

    /**
     * New thread lists start on the thread id this instance holds, which may be null.
     */
    ThreadsListFragment newThreadsListFragment() {
        ThreadsListFragment threadsListFragment = new ThreadsListFragment();
        threadsListFragment.setThreadUuid(threadUuid);
        return threadsListFragment;
    }

    Chat newChatFragment() {
        return new Chat();
    }

    /**
     * Follows the same thread-mode choice as getChatActivityIntent, returning the fragment instead
     * of launching an activity.
     */
    public RcFragment newRcFragment() {
        RcFragment fragment;
        if(mThreadsEnabled){
            fragment = new ThreadsListFragment();
            ((ThreadsListFragment) fragment).setThreadUuid(threadUuid);
        }else{
            fragment  = new Chat();
        }
        return   fragment;
    }

    /**
     * Counts the registered chats that report themselves visible; consumeNotification only
     * compares the result with zero.
     */
    private int visibleChats() {
        int visible = 0;
        for (Chat chat : mChats) {
            if (chat.isChatVisible()) {
                visible++;
            }
        }
        return visible;
    }

    private int visibleThreadsList() {
        int visible = 0;
        for (ThreadsListFragment threadsListFragment : mThreadsListFragment) {
            if (threadsListFragment.isThreadsListVisible()) {
                visible++;
            }
        }
        return visible;
    }

    /**
     * Adding is idempotent, so registering the same fragment again keeps one entry. Registration
     * order matters: the first entry gets unread labels and the last entry gets web views.
     */
    void registerChat(Chat chat, String message) {
        if (!mChats.contains(chat)) {
            mChats.add(chat);
        }
    }

    void unRegisterChat(Chat chat, String message) {
        if (mChats.contains(chat)) {
            mChats.remove(chat);
        }
    }

    /**
     * The same idempotent bookkeeping for thread lists; consumeNotification reloads the first
     * entry.
     */
    void registerThread(ThreadsListFragment thread) {
        if (!mThreadsListFragment.contains(thread)) {
            mThreadsListFragment.add(thread);
        }
    }

    void unRegisterThread(ThreadsListFragment thread) {
        if (mThreadsListFragment.contains(thread)) {
            mThreadsListFragment.remove(thread);
        }
    }


    public void setOnActivitySetupAppearenceListener(OnActivitySetupAppearanceListener listener) {
        mOnActivitySetupAppearanceListener = listener;
    }

    /**
     * Without a listener, the default appearance is kept.
     */
    void setupActivityAppearance(RcFragment.Customization customization) {
        if (mOnActivitySetupAppearanceListener == null) {
            return;
        }
        mOnActivitySetupAppearanceListener.onSetupAppearance(customization);
    }

    /**
     * Passes the keyboard state to every registered chat, in registration order.
     */
    public void notifyKeyboardOpen(boolean keyboardOpen) {
        for (Chat chat : mChats) {
            chat.keyboardToggle(keyboardOpen);
        }
    }

    /**
     * The emptiness test uses a copy with CR and LF removed and spaces trimmed, so text made only
     * of line breaks and spaces sends nothing. The 1000-character check also uses that copy, but
     * truncation and sending use the original text, line breaks included: 1200 characters with no
     * breaks are cut to the first 1000. Thread mode sends into the current threadUuid; otherwise
     * the plain chat overload is used.
     */
    public void sendReplyMessage(String string, DataManager.AddMessageViewUpdaterCallback<Void> callback) {
        String message = string.replaceAll("\\r|\\n", "").trim();
        if (!message.equals("")) {
            if (message.length() > 1000) {
                string = string.substring(0, 1000);
            }
            mInstance.mMitanixInternal.connection.setmRegisterState(2);
            String messageToSend =null;
            try {
                // Re-encodes through the platform default charset, which is UTF-8 on Android, so
                // the text reaches addMessage unchanged.
                messageToSend = new String(string.getBytes(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if(mThreadsEnabled) {
                mInstance.mMitanixInternal.dataManager.addMessage(messageToSend, false, threadUuid, callback);
            }else{
                mInstance.mMitanixInternal.dataManager.addMessage(messageToSend,null, null, null, callback, false);
            }

        }
    }

    /**
     * Passes no NotificationManager, so nothing is cancelled when the send finishes.
     */
    public void sendMessage(String message) {
        DataManager.AddMessageViewUpdaterCallback<Void> callback = addMessageViewUpdaterCallback(null);
        sendReplyMessage(message, callback);
    }


    /**
     * Sends only when the intent carries latitude, longitude and address; the two bound latitudes
     * default to 0 when absent. The chat is marked before sending, and the message goes to the
     * current threadUuid, which may be null outside thread mode.
     */
    public void sendLocationMessage(@Nullable Intent data, Chat chat) {
        if (data != null && data.hasExtra("rc_latitude") && data.hasExtra("rc_longitude") && data.hasExtra("rc_address")) {
            double latitude = data.getDoubleExtra("rc_latitude", 0);
            double longitude = data.getDoubleExtra("rc_longitude", 0);
            String address = data.getStringExtra("rc_address");

            double southWest = data.getDoubleExtra("rc_south_west_latitude", 0);
            double northEast = data.getDoubleExtra("rc_north_east_latitude", 0);
            chat.setIdentityInitiatedThread();

            DataManager.AddMessageViewUpdaterCallback<Void> callback = addMessageViewUpdaterCallback(null);
            mInstance.mMitanixInternal.connection.setmRegisterState(2);
            Location location = new Location(address, latitude, longitude, southWest, northEast);
            mInstance.mMitanixInternal.dataManager.addMessage(location, threadUuid, callback);
        }
    }

    /**
     * Shared by every callback from addMessageViewUpdaterCallback. The callbacks read this field
     * when they run, so a later call to that method redirects earlier callbacks to the new
     * delayer.
     */
    private MitanixTaskDelayer polling;

    /**
     * Each call replaces polling with a new delayer whose task starts itself again. The returned
     * callback pauses that delayer while a send is in progress and resumes it on success or error.
     * When a NotificationManager is given, the displayer's fixed notification id is cancelled on
     * waiting, success and error.
     */
    public DataManager.AddMessageViewUpdaterCallback<Void> addMessageViewUpdaterCallback(final NotificationManager manager) {
        polling =new MitanixTaskDelayer(new Runnable() {
            @Override
            public void run() {
                if(polling !=null) polling.startDelayedTask();
            }
        });
        return new DataManager.AddMessageViewUpdaterCallback<Void>() {
            @Override
            public void onTaskStartWaiting() {
                if (manager != null) {
                    manager.cancel(BasicNotificationDisplayer.NOTIFICATION_ID);
                }
            }

            @Override
            public void onPreExecute() {
                polling.preventFutureTasks();
            }

            @Override
            public void onSuccess(Void newMessageUuid) {
                if(polling !=null) polling.allowFutureTasks();
                if (manager != null) {
                    manager.cancel(BasicNotificationDisplayer.NOTIFICATION_ID);
                }
            }

            @Override
            public void onError(Message message, MitanixConnection.MitanixError error) {
                if(polling !=null) polling.allowFutureTasks();
                // Failures are still reported through the deprecated listener hook when a listener
                // is set.
                MitanixListener listener = Mitanix.getInstance().getMitanixListener();
                if (listener != null) {
                    listener.mitanixChatMessageSendFail(error);
                }
                if (manager != null) {
                    manager.cancel(BasicNotificationDisplayer.NOTIFICATION_ID);
                }
            }
        };
    }


    /**
     * Only logs. Keys that are blank or contain a dot or a dollar sign, such as "user.name", are
     * reported, but the object is stored unchanged.
     */
    private void logInvalidKeys(String valueName, JSONObject obj) {
        if (obj == null) {
            return;
        }

        Iterator<?> keys = obj.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();

            if (key.trim().isEmpty() || key.contains(".") || key.contains("$")) {
                DimeLog.d("invalid " + valueName + " key: " + key);
            }
        }
    }

    /**
     * Resolves the id through getStringIdentifier, so a host-app resource with the unprefixed name
     * wins over the SDK default.
     */
    public String getString(Context context, String name, @StringRes int res){
        int identifier = getStringIdentifier(context, name, res);
        return context.getString(identifier);
    }

    /**
     * Prefers a host-app string resource named exactly name, logging a warning when it exists;
     * otherwise returns res. If the app defines notification_reply_title, for example, that text
     * replaces the default reply title.
     */
    int getStringIdentifier(Context context, String name, @StringRes int res){
        int newId = res;
        int oldIdentifier = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if(oldIdentifier !=0){
            DimeLog.w(name+" key is deprecated, please use rc_"+name);
            newId = context.getResources().getIdentifier(name, "string", context.getPackageName());

        }
        return newId;
    }

    public interface UnreadCountCallback {
        /**
         * @param unreadCount is the count of unread messages
         */
        void onSuccess(int unreadCount);

        /**
         * @param mitanixError return the error generated by Mitanix API
         */
        void onError(MitanixConnection.MitanixError mitanixError);

    }

    /**
     * Static, so the thread id from the last thread-mode payload can be read without an instance.
     */
    public static String getThreadUuidFromNotif(){
        return threadUuidFromNotif;
    }

    /**
     * Opens the web view in the most recently registered chat. With no chat registered, it logs a
     * warning and does nothing.
     */
    public void openWebView(URL url, RC_WEB_VIEW_SIZE screen) {
        if (mChats.size() == 0) {
            DimeLog.w("Cannot open webView");
            return;
        }

        mChats.get(mChats.size() - 1).showWebView(url, screen.rcWebViewValue);
    }
}
