package com.mitanix.dimelosdk.Models;

import com.mitanix.dimelosdk.main.DataCacheManager;
import com.mitanix.dimelosdk.main.Mitanix;
import com.mitanix.dimelosdk.utilities.DMXData;

import org.json.JSONObject;

/**
 * The user's settings and state: what is kept through DataCacheManager, the unread count and the
 * drafts.
 */
public class UserDatas {
    /** Key of the unread count in server answers and push payloads. */
    private static final String UNREAD_COUNT_KEY = "n";

    private final DataCacheManager mDataCacheManager;
    private int mNumberMessageUnread;

    public UserDatas(DataCacheManager dataCacheManager) {
        mDataCacheManager = dataCacheManager;
    }

    public void saveApiKey(Mitanix mitanix) {
        mDataCacheManager.saveApiKey(mitanix.getApiKey());
    }

    public void saveApiSecret(Mitanix mitanix) {
        String secret = mitanix.getApiSecret();
        mDataCacheManager.saveApiSecret(secret == null ? null : DMXData.MitanixDataWithHexString(secret));
    }

    public void saveAuthenticationInfo(Mitanix mitanix) {
        JSONObject info = mitanix.getAuthenticationInfo();
        mDataCacheManager.saveAuthenticationInfo(info == null ? null : info.toString());
    }

    public void saveDebug(Mitanix mitanix) {
        mDataCacheManager.saveDebug(mitanix.getDebug());
    }

    public void saveDeviceToken(Mitanix mitanix) {
        mDataCacheManager.saveDeviceToken(mitanix.getDeviceToken());
    }

    public void saveDomainName(Mitanix mitanix) {
        mDataCacheManager.saveDomainName(mitanix.getDomainName());
    }

    public void saveHostName(Mitanix mitanix) {
        mDataCacheManager.saveHostName(mitanix.getHostName());
    }

    public void saveMessageContextInfo(Mitanix mitanix) {
        JSONObject info = mitanix.getMessageContextInfo();
        mDataCacheManager.saveMessageContextInfo(info == null ? null : info.toString());
    }

    public void saveUserIdentifier(Mitanix mitanix) {
        mDataCacheManager.saveUserIdentifier(mitanix.getUserIdentifier());
    }

    public void saveUserName(Mitanix mitanix) {
        mDataCacheManager.saveUserName(mitanix.getUserName());
    }

    public int getNumberMessageUnread() {
        return mNumberMessageUnread;
    }

    /**
     * Takes the unread count from a server answer or push payload that carries one, and tells
     * the listener when it changed.
     */
    public void updateNumberMessageUnread(JSONObject json, Mitanix.UnreadCountChangedCallback callback) {
        if (json == null || !json.has(UNREAD_COUNT_KEY)) {
            return;
        }
        int count = json.optInt(UNREAD_COUNT_KEY, mNumberMessageUnread);
        if (count != mNumberMessageUnread) {
            mNumberMessageUnread = count;
            if (callback != null) {
                callback.onChanged(count);
            }
        }
    }

    public String loadLocalDraft() {
        return mDataCacheManager.loadLocalDraft(null);
    }

    public String loadLocalDraft(String id) {
        return mDataCacheManager.loadLocalDraft(id);
    }

    public void saveLocalDraft(String text) {
        mDataCacheManager.saveLocalDraft(text, null);
    }

    public void saveLocalDraft(String text, String id) {
        mDataCacheManager.saveLocalDraft(text, id);
    }

    public void removeLocalDraft() {
        mDataCacheManager.removeLocalDraft(null);
    }

    public void removeLocalDraft(String id) {
        mDataCacheManager.removeLocalDraft(id);
    }

    public void invalidateData() {
        mNumberMessageUnread = 0;
    }
}
