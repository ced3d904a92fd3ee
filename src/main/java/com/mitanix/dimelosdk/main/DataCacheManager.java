/*
 * Stores and reads SDK state in an Android SharedPreferences file whose name udpatePrefFile builds
 * from the Mitanix singleton's credentials and host. The constructor first selects that file, then
 * clears it except for the draft kept under the bare draft key, so a new instance starts with only
 * that draft. Drafts sit under a fixed prefix plus an optional draft id, and each loader reads one
 * fixed key with its own default. Every read and write goes through mSharedPreferences, so
 * udpatePrefFile must run before any of them.
 */
package com.mitanix.dimelosdk.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class DataCacheManager {
    /**
     * Null until udpatePrefFile assigns it, which the constructor does before any other use.
     */
    private SharedPreferences mSharedPreferences;
    private final Context mContext;

    // Keys definitions

    private static class DataKey {

        /**
         * Key names shared by all reads and writes; LOCAL_DRAFT_TEXT also serves as a prefix to
         * which a draft id is appended.
         */
        private static final String WELCOME_MESSAGE = "welcome_message";
        private static final String MESSAGE = "message";
        private static final String MESSAGE_PAGE = "message_page_";
        private static final String MESSAGE_PAGE_COUNT = "message_page_number";
        private static final String USER_IDENTIFIER = "user_identifier";
        private static final String USER_NAME = "user_name";
        private static final String JWT = "jwt";
        private static final String DOMAIN_NAME = "domain_name";
        private static final String HOST_NAME = "host_name";
        private static final String DEVICE_TOKEN = "device_token";
        private static final String API_KEY = "api_key";
        private static final String API_SECRET = "api_secret";
        private static final String AUTHENTICATION_INFO = "authentication_info";
        private static final String DEBUG = "debug";
        private static final String MESSAGE_CONTEXT_INFO = "message_context_info";
        private static final String LOCAL_DRAFT_TEXT = "local_draft_text";
    }

    public DataCacheManager(Context p_context) {
        mContext = p_context;
        // The file must be chosen first, or mSharedPreferences is still null and removePrefs skips
        // the clear.
        udpatePrefFile();
        removePrefs();
    }

    // Cache management

    private void removePrefs(String oldPrefs) {
        if (mSharedPreferences != null) {
            // Reads the draft under the prefix plus oldPrefs, e.g. oldPrefs "7" reads
            // "local_draft_text7", so it can be written back after the clear; if no draft exists
            // this is null, and putting null makes the editor drop that key.
            String draftId = mSharedPreferences.getString(DataKey.LOCAL_DRAFT_TEXT + oldPrefs, null);
            // Within one editor, clear() takes effect before the puts, so the saved draft survives
            // while every other key is wiped.
            mSharedPreferences.edit().clear().putString(DataKey.LOCAL_DRAFT_TEXT + oldPrefs, draftId).apply();
        }
    }

    private void removePrefs() {
        if (mSharedPreferences != null) {
            // Same as the overload above, but it keeps only the draft stored under the bare
            // prefix.
            String draftId = mSharedPreferences.getString(DataKey.LOCAL_DRAFT_TEXT, null);
            mSharedPreferences.edit().clear().putString(DataKey.LOCAL_DRAFT_TEXT, draftId).apply();
        }
    }

    public void saveWelcomeMessage(String welcome_message) {
    }

    public void saveMessages(String messages) {
    }

    public void saveMessages(String messages, int p_page) {
    }

    public void saveMessagesPageCount(int p_page_count) {
    }

    public void removeLocalDraft(String draftId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // A null id maps to the bare prefix, so callers without an id share one draft slot; this
        // key rule must match saveLocalDraft and loadLocalDraft.
        String draftTextName = (draftId != null)?DataKey.LOCAL_DRAFT_TEXT + draftId:DataKey.LOCAL_DRAFT_TEXT;
        editor.remove(draftTextName);
        editor.apply();
    }

    public void saveLocalDraft(String message, String draftId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        String draftTextName = (draftId != null)?DataKey.LOCAL_DRAFT_TEXT + draftId:DataKey.LOCAL_DRAFT_TEXT;
        editor.putString(draftTextName, message);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following loadLocalDraft already sees the new text.
        editor.apply();
    }

    public void saveUserIdentifier(String userIdentifier) {
    }


    public void saveUserName(String username) {
    }

    public void saveDomainName(String domain_name) {
    }

    public void saveHostName(String hostName) {
    }

    public void saveApiKey(String api_key) {
    }

    public void saveApiSecret(byte[] api_secret) {
    }

    public void saveAuthenticationInfo(String authentication_info) {
    }

    public void saveMessageContextInfo(String message_context_info) {
    }

    public void saveDeviceToken(String device_token) {
    }

    public void saveDebug(boolean debug) {
    }

    public String loadWelcomeMessage() {
        // Returns null when the key is absent, unlike most loaders below, which default to an
        // empty string.
        return mSharedPreferences.getString(DataKey.WELCOME_MESSAGE, null);
    }

    public String loadLocalDraft(String draftId) {
        String draftTextName = (draftId != null)?DataKey.LOCAL_DRAFT_TEXT + draftId:DataKey.LOCAL_DRAFT_TEXT;
        return mSharedPreferences.getString(draftTextName, null);
    }

    public String loadMessages() {
        return mSharedPreferences.getString(DataKey.MESSAGE, "");
    }


    public String loadMessages(int p_page) {
        return "";
    }


    public int loadMessagesPageCount() {
        // Defaults to 1, so an empty cache still counts as one page.
        return mSharedPreferences.getInt(DataKey.MESSAGE_PAGE_COUNT, 1);
    }

    public String loadDeviceToken() {
        return mSharedPreferences.getString(DataKey.DEVICE_TOKEN, "");
    }

    public String loadApiKey() {
        return mSharedPreferences.getString(DataKey.API_KEY, "");
    }

    public byte[] loadApiSecret() {
        String apiSecret = mSharedPreferences.getString(DataKey.API_SECRET, "");
        // The secret is kept as Base64 text; stored text that is not valid Base64 makes decode
        // throw IllegalArgumentException.
        byte[] apiSecretSendable = Base64.decode(apiSecret, Base64.DEFAULT);
        return apiSecretSendable;
    }

    public String loadAuthenticationInfo() {
        return mSharedPreferences.getString(DataKey.AUTHENTICATION_INFO, "");
    }

    public boolean loadDebug() {
        return mSharedPreferences.getBoolean(DataKey.DEBUG, false);
    }

    public String loadDomainName() {
        return mSharedPreferences.getString(DataKey.DOMAIN_NAME, "");
    }

    public String loadMessageContextInfo() {
        return mSharedPreferences.getString(DataKey.MESSAGE_CONTEXT_INFO, "");
    }

    public String loadUserIdentifier() {
        return mSharedPreferences.getString(DataKey.USER_IDENTIFIER, "");
    }

    public String loadUserName() {
        return mSharedPreferences.getString(DataKey.USER_NAME, "");
    }

    /**
     * Picks the preferences file from the current Mitanix state, so each identity and host gets its
     * own file. Example: user identifier "u1" and domain "acme" give file
     * "u1acme.chathost.example"; nothing set gives the file named "".
     */
    public void udpatePrefFile() {
        Mitanix mitanixInstance = Mitanix.getInstance();
        String prefFile = "";

        // The JWT names the file only while no API secret is set; otherwise the user identifier is
        // used, and with neither the name has no identity part.
        if (mitanixInstance.getJwt() != null && mitanixInstance.getApiSecret() == null) {
            prefFile = prefFile + mitanixInstance.getJwt();
            // Caps the JWT part at 150 characters, e.g. a 400-character token keeps only its first
            // 150.
            if (prefFile.length() > 150) {
                prefFile = prefFile.substring(0, 150);
            }
        } else if (mitanixInstance.getUserIdentifier() != null) {
            prefFile = prefFile + mitanixInstance.getUserIdentifier();
        }

        // A host name takes priority over the domain name; only the domain gets the fixed suffix
        // appended.
        if (mitanixInstance.getHostName() != null) {
            prefFile = prefFile + mitanixInstance.getHostName();
        } else if (mitanixInstance.getDomainName() != null) {
            prefFile = prefFile + mitanixInstance.getDomainName() + ".chathost.example";
        }

        // MODE_PRIVATE limits the file to this app; a name not used before reads back every
        // default.
        mSharedPreferences = mContext.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
    }
}
