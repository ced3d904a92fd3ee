package com.mitanix.dimelosdk.Models;

import androidx.recyclerview.widget.RecyclerView;

import com.mitanix.dimelosdk.main.DataCacheManager;
import com.mitanix.dimelosdk.main.DataManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The messages of the chat (held in a Page) and the threads list. getMessages() is one list kept
 * in step with the page, so an adapter can hold it; page changes go on to the registered
 * RecyclerView observers.
 */
public class Pages implements Page.PageDataObserver {
    private final DataManager mDataManager;
    private final DataCacheManager mDataCacheManager;
    private final ArrayList<Message> mMessages = new ArrayList<>();
    private final ArrayList<RcThread> mThreads = new ArrayList<>();
    private final ArrayList<RecyclerView.AdapterDataObserver> mObservers = new ArrayList<>();
    private Page mPage;
    private Message mWelcomeMessage;
    private int mWelcomeMessageIdx;

    public Pages(DataManager dataManager, DataCacheManager dataCacheManager) {
        mDataManager = dataManager;
        mDataCacheManager = dataCacheManager;
        mPage = new Page(dataManager, dataCacheManager, 0);
        mPage.registerForDataChanges(this);
    }

    public ArrayList<Message> getMessages() {
        return mMessages;
    }

    public ArrayList<RcThread> getThreads() {
        return mThreads;
    }

    public void saveToPref(boolean force) {
        mPage.saveToPref(force);
    }

    public void add(Message message) {
        mPage.add(message);
    }

    public boolean remove(Message message) {
        return mPage.remove(message);
    }

    /**
     * True when there is no message besides the welcome message.
     */
    public boolean isEmpty() {
        for (Message message : mPage.getList()) {
            if (message != mWelcomeMessage) {
                return false;
            }
        }
        return true;
    }

    /**
     * The oldest message that came from the conversation (not the welcome message), or null.
     */
    public Message getFirstMessage() {
        for (Message message : mPage.getList()) {
            if (message != mWelcomeMessage) {
                return message;
            }
        }
        return null;
    }

    /**
     * Merges the "messages" array of a server answer (newest first); returns the messages read,
     * oldest first, or null when there were none.
     */
    public List<Message> update(JSONObject serverResponse) {
        JSONArray messages = serverResponse.optJSONArray("messages");
        if (messages == null) {
            return null;
        }
        try {
            return mPage.update(messages, true);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void markAsRead(ArrayList<Message> messages) {
        for (Message message : messages) {
            message.isRead = true;
        }
    }

    public ArrayList<Message> getUnreadMessages(String threadUuid) {
        ArrayList<Message> unread = new ArrayList<>();
        mPage.getUnreadMessages(threadUuid, unread);
        return unread;
    }

    public List<Message> getUnsyncMessages() {
        List<Message> unsynced = new ArrayList<>();
        mPage.getUnsyncMessages(unsynced);
        return unsynced;
    }

    public void invalidateData() {
        resetPage(null);
    }

    /**
     * Like invalidateData, but the message with this uuid is kept.
     */
    public void invalidateDataExceptWelcomeMessage(String uuid) {
        resetPage(uuid);
    }

    private void resetPage(String keptUuid) {
        Message kept = keptUuid == null ? null : mPage.getByUuid(keptUuid);
        mPage.unRegisterForDataChanges(this);
        mPage = new Page(mDataManager, mDataCacheManager, 0);
        if (mWelcomeMessage != kept) {
            mWelcomeMessage = null;
        }
        mMessages.clear();
        mPage.registerForDataChanges(this);
        if (kept != null) {
            mPage.add(kept);
        }
        for (RecyclerView.AdapterDataObserver observer : new ArrayList<>(mObservers)) {
            observer.onChanged();
        }
    }

    /**
     * The name of the agent who wrote last in the thread (any thread when threadUuid is null).
     */
    public String getLastAgentName(String threadUuid) {
        for (int i = mMessages.size() - 1; i >= 0; i--) {
            Message message = mMessages.get(i);
            if (Message.SENDER_AGENT.equals(message.sender) && message.userName != null
                    && (threadUuid == null || threadUuid.equals(message.threadUuid))) {
                return message.userName;
            }
        }
        return null;
    }

    public Message getWelcomeMessage() {
        return mWelcomeMessage;
    }

    public int getWelcomeMessageIdx() {
        return mWelcomeMessageIdx;
    }

    public void setWelcomeMessage(Message welcomeMessage, int idx) {
        mWelcomeMessage = welcomeMessage;
        mWelcomeMessageIdx = idx;
    }

    /**
     * Adds a message received by push; false when it is already in the list.
     */
    public boolean addFromNotification(Message message) {
        if (mPage.getByUuid(message.uuid) != null) {
            return false;
        }
        mPage.add(message);
        return true;
    }

    public void registerForDataChanges(RecyclerView.AdapterDataObserver observer) {
        if (mObservers.contains(observer)) {
            return;
        }
        mObservers.add(observer);
        if (!mMessages.isEmpty()) {
            observer.onChanged();
        }
    }

    public void unRegisterForDataChanges(RecyclerView.AdapterDataObserver observer) {
        mObservers.remove(observer);
    }

    private void syncList() {
        mMessages.clear();
        mMessages.addAll(mPage.getList());
    }

    private List<RecyclerView.AdapterDataObserver> observers() {
        return new ArrayList<>(mObservers);
    }

    @Override
    public void onItemRangeChanged(List<Message> messages, int pageIndex, int positionStart) {
        syncList();
        for (RecyclerView.AdapterDataObserver observer : observers()) {
            observer.onItemRangeChanged(positionStart, messages.size());
        }
    }

    @Override
    public void onItemRangeInserted(List<Message> messages, int pageIndex, int positionStart) {
        syncList();
        for (RecyclerView.AdapterDataObserver observer : observers()) {
            observer.onItemRangeInserted(positionStart, messages.size());
        }
    }

    @Override
    public void onItemRangeMoved(List<Message> messages, int pageIndex, int fromPosition, int toPosition) {
        syncList();
        for (RecyclerView.AdapterDataObserver observer : observers()) {
            observer.onItemRangeMoved(fromPosition, toPosition, messages.size());
        }
    }

    @Override
    public void onItemRangeRemoved(List<Message> messages, int pageIndex, int positionStart) {
        syncList();
        for (RecyclerView.AdapterDataObserver observer : observers()) {
            observer.onItemRangeRemoved(positionStart, messages.size());
        }
    }
}
