package com.mitanix.dimelosdk.Models;

import com.mitanix.dimelosdk.main.DataCacheManager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The settings of the chat source that the server sends with /register.
 */
public class SourceInfo {
    private final DataCacheManager mDataCacheManager;
    private final ArrayList<SourceInfoObserver> mObservers = new ArrayList<>();
    private String mWelcomeMessage;
    private boolean mEmbeddedVideoEnabled;
    private boolean mEnableRemoteDeletion;
    private CompanyMessage mCompanyMessage = new CompanyMessage(null, null);

    public interface SourceInfoObserver {
        void onWelcomeMessageChanged(String welcomeMessage);

        void onEmbeddedVideoChange(boolean enabled);
    }

    /**
     * The message of the company, shown as the first row of the threads list.
     */
    public static class CompanyMessage extends RcThread {
        public final String title;
        public final String subtitle;

        CompanyMessage(String title, String subtitle) {
            super(null, Message.SENDER_SYSTEM, subtitle, 0L, title, 0);
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public boolean isValidCompanyMessage() {
            return title != null && !title.isEmpty();
        }
    }

    public SourceInfo(DataCacheManager dataCacheManager) {
        mDataCacheManager = dataCacheManager;
        mWelcomeMessage = dataCacheManager.loadWelcomeMessage();
    }

    public void updateFromJson(JSONObject sourceInfo) {
        String welcomeMessage = sourceInfo.optString("welcomeMessage", null);
        if (welcomeMessage != null && welcomeMessage.isEmpty()) {
            welcomeMessage = null;
        }
        boolean embeddedVideo = sourceInfo.optBoolean("embeddedVideoEnabled", false);
        mEnableRemoteDeletion = sourceInfo.optBoolean("enableRemoteDeletion", false);
        JSONObject company = sourceInfo.optJSONObject("companyMessage");
        mCompanyMessage = company == null ? new CompanyMessage(null, null)
                : new CompanyMessage(company.optString("title", null), company.optString("subtitle", ""));

        boolean welcomeChanged = welcomeMessage == null ? mWelcomeMessage != null : !welcomeMessage.equals(mWelcomeMessage);
        boolean videoChanged = embeddedVideo != mEmbeddedVideoEnabled;
        mWelcomeMessage = welcomeMessage;
        mEmbeddedVideoEnabled = embeddedVideo;
        mDataCacheManager.saveWelcomeMessage(welcomeMessage);
        for (SourceInfoObserver observer : new ArrayList<>(mObservers)) {
            if (welcomeChanged) observer.onWelcomeMessageChanged(welcomeMessage);
            if (videoChanged) observer.onEmbeddedVideoChange(embeddedVideo);
        }
    }

    public void invalidateData() {
        mWelcomeMessage = null;
        mEmbeddedVideoEnabled = false;
        mEnableRemoteDeletion = false;
        mCompanyMessage = new CompanyMessage(null, null);
    }

    public String getWelcomeMessage() {
        return mWelcomeMessage;
    }

    public boolean isEmbeddedVideoEnabled() {
        return mEmbeddedVideoEnabled;
    }

    public boolean isEnableRemoteDeletion() {
        return mEnableRemoteDeletion;
    }

    public CompanyMessage getCompanyMessage() {
        return mCompanyMessage;
    }

    public void registerForDataChanges(SourceInfoObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void unregisterForDataChanges(SourceInfoObserver observer) {
        mObservers.remove(observer);
    }
}
