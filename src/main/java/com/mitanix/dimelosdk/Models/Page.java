package com.mitanix.dimelosdk.Models;

import com.mitanix.dimelosdk.helpers.DimeLog;
import com.mitanix.dimelosdk.helpers.OneParamCallable;
import com.mitanix.dimelosdk.main.DataCacheManager;
import com.mitanix.dimelosdk.main.DataManager;
import com.mitanix.dimelosdk.main.Mitanix;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Page {
    long lastCallOfSaveMessage;
    private final DataManager mDataManager;
    private final DataCacheManager mDataCacheManager;
    private final LinkedList<Message> mMessages;
    private final ArrayList<PageDataObserver> mObserver;
    private int mPageIndex;

    private static final int OPERATION_MOVE = 0;
    private static final int OPERATION_INSERT = 1;
    private static final int OPERATION_UPDATE = 2;

    public Page(DataManager dataManager, DataCacheManager dataCacheManager, int index) {
        mDataManager = dataManager;
        mDataCacheManager = dataCacheManager;
        mMessages = new LinkedList<>();
        mObserver = new ArrayList<>();
        mPageIndex = index;
        loadPrefs();
    }

    /**
     * Normally the page should be limited to 20 messages.
     * This method get any message that overflow the page
     *
     * @return Messages that overlap the page
     */
    public ArrayList<Message> getOverflowingMessages() {
        ArrayList<Message> overflow = new ArrayList<>();

        for (int i = 0; i < mMessages.size(); i++) {
            Message message = mMessages.get(i);

            // Indices 0 to 19 stay on the page. Everything from index 20 on is returned and
            // removed, e.g. 23 messages leave 20 here and return 3.
            if (i > 19) {
                overflow.add(message);
            }
        }

        // removeAll matches with equals, not by position.
        mMessages.removeAll(overflow);
        return overflow;
    }

    /**
     * Get the page index
     *
     * @return page index int
     */
    int getPageIndex() {
        return mPageIndex;
    }

    /**
     * Set Page Index
     *
     * @param index int value for page index
     */
    void setPageIndex(int index) {
        mPageIndex = index;
    }

    /**
     * Add Observer this page, if there are already item on the list, it will add the observer
     * and send all messages to this observer.
     *
     * @param observer PageDataObserver object that will receive the notification
     */
    public void registerForDataChanges(PageDataObserver observer) {
        mObserver.add(observer);

        if (!mMessages.isEmpty()) {
            // A new observer gets the whole current list as one insert at position 0, so it starts
            // in sync with the page.
            observer.onItemRangeInserted(mMessages, mPageIndex, 0);
        }
    }

    /**
     * Remove Observer for this page
     *
     * @param observer PageDataObserver object to be removed
     */
    public void unRegisterForDataChanges(PageDataObserver observer) {
        for (PageDataObserver obs : mObserver) {
            if (obs == observer) {
                // Breaking right after remove ends the iteration before the list's iterator can
                // detect the change.
                mObserver.remove(obs);
                break;
            }
        }
    }

    /**
     * Create a generic notification for all PageDataObserver added to this page
     *
     * @param callback OneParamCallable which will execute on observer
     */
    private void notifyObservers(OneParamCallable<Void, PageDataObserver> callback) {
        if (mObserver.isEmpty())
            return;

        // Callbacks must not register or unregister observers, because that changes mObserver
        // while it is being iterated.
        for (PageDataObserver observer : mObserver) {
            callback.call(observer);
        }
    }

    /**
     * Notification of change item in this page
     *
     * @param message       List of changed messages
     * @param positionStart position start changed
     */
    private void notifyObserversOnItemRangeChanged(final List<Message> message, final int positionStart) {
        notifyObservers(new OneParamCallable<Void, PageDataObserver>() {
            @Override
            public Void call(PageDataObserver observer) {
                observer.onItemRangeChanged(message, mPageIndex, positionStart);
                return null;
            }
        });
    }

    /**
     * Notification of insert item in this page
     *
     * @param messages      List of messages
     * @param positionStart position of first item inserted
     */
    private void notifyObserversOnItemRangeInserted(final List<Message> messages, final int positionStart) {
        notifyObservers(new OneParamCallable<Void, PageDataObserver>() {
            @Override
            public Void call(PageDataObserver observer) {
                observer.onItemRangeInserted(messages, mPageIndex, positionStart);
                return null;
            }
        });
    }

    /**
     * Notification of removed item from this page
     *
     * @param message       List of message removed
     * @param positionStart position start removed
     */
    private void notifyObserversOnItemRangeRemoved(final List<Message> message, final int positionStart) {
        notifyObservers(new OneParamCallable<Void, PageDataObserver>() {
            @Override
            public Void call(PageDataObserver observer) {
                observer.onItemRangeRemoved(message, mPageIndex, positionStart);
                return null;
            }
        });
    }

    /**
     * Notification of moved item inside this page
     *
     * @param message      List of message moved
     * @param fromPosition original position
     * @param toPosition   new position
     */
    private void notifyObserversOnItemRangeMoved(final List<Message> message, final int fromPosition, final int toPosition) {
        notifyObservers(new OneParamCallable<Void, PageDataObserver>() {
            @Override
            public Void call(PageDataObserver observer) {
                observer.onItemRangeMoved(message, mPageIndex, fromPosition, toPosition);
                return null;
            }
        });
    }

    /**
     * Get MessageList
     *
     * @return LinkedList with Message objects
     */
    public LinkedList<Message> getList() {
        return mMessages;
    }

    /**
     * Get unsynced messages to the server
     *
     * @param unsyncedList Return list of unsynced messages (out parameter)
     */
    public void getUnsyncMessages(List<Message> unsyncedList) {
        for (Message m : getList()) {
            // Only the user's own messages count as unsynced. Messages from others are ignored
            // even when syncedWithServer is false.
            if (m.syncedWithServer == false && m.isSenderUser()) {
                unsyncedList.add(m);
            }
        }
    }

    /**
     * Check whether any message sent by the user is not synced with the server yet
     *
     * @return boolean true if has unsynced Message
     */
    public boolean hasUnsyncMessage() {
        for (Message m : getList()) {
            if (m.syncedWithServer == false && m.isSenderUser()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get Message from the UUID
     *
     * @param uuid unique message ID
     * @return Message or null if not found
     */
    public Message getByUuid(String uuid) {
        // Searches from the newest message backwards. getPositionByUuid searches from the start
        // and returns -1 when the message is absent.
        for (int i = mMessages.size() - 1; i > -1; i--) {
            Message message = mMessages.get(i);
            if (message.uuid.equals(uuid)) {
                return message;
            }
        }
        return null;
    }

    /**
     * Return a message position from the list
     *
     * @param uuid unique message ID
     * @return int
     */
    public int getPositionByUuid(String uuid) {
        int count = mMessages.size();
        for (int i = 0; i < count; i++) {
            if (mMessages.get(i).uuid.equals(uuid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Run on each message to get Only unread messages on the mMessage list
     *
     * @param unreadMessages unreadMessage List (out parameter)
     */
    void getUnreadMessages(ArrayList<Message> unreadMessages) {
        for (Message m : mMessages) {
            if (m.isRead == false) {
                unreadMessages.add(m);
            }
        }
    }


    /**
     * Run on each message to get Only unread messages on the mMessage list for the given single thread_uuid
     *
     * @param threadId       only add the unread message of this thread if threads are enabled
     * @param unreadMessages unreadMessage List (out parameter)
     */
    void getUnreadMessages(String threadId, ArrayList<Message> unreadMessages) {
        for (Message m : mMessages) {
            // With threads disabled every unread message is collected, and threadId is ignored.
            if (Mitanix.getInstance().isThreadsEnabled()) {
                if (m.threadUuid.equals(threadId)) {
                    if (m.isRead == false) {
                        unreadMessages.add(m);
                    }
                }
            } else {
                if (m.isRead == false) {
                    unreadMessages.add(m);
                }
            }
        }
    }

    /**
     * get unread Message Count
     *
     * @return int
     */
    int getUnreadMessageCount() {
        int unreadChatMessageCount = 0;
        for (Message m : mMessages) {
            if (!m.isRead) {
                unreadChatMessageCount++;
            }
        }

        return unreadChatMessageCount;
    }

    /**
     * size of messages
     *
     * @return int
     */
    public int size() {
        return mMessages.size();
    }

    public boolean isEmpty() {
        return mMessages.isEmpty();
    }

    /**
     * This update the mMessages list
     *
     * @param messages      JSONArray of messages
     * @param saveToPref Save to preference
     * @return ArrayList<Message> if update OK
     */
    ArrayList<Message> update(JSONArray messages, boolean saveToPref) throws JSONException {
        int count = messages.length();
        // An empty array returns null, not an empty list, and leaves the page untouched.
        if (count == 0) {
            return null;
        }

        ArrayList<Message> listToCheck = new ArrayList<>(count);

        // Read json to generate messages
        for (int i = count - 1; i > -1; i--) {
            Message message = new Message(messages.getJSONObject(i), null);

            // With threads enabled, messages from other threads are dropped before ordering and
            // are not in the returned list.
            if (Mitanix.getInstance().isThreadsEnabled()) {
                if (message.threadUuid.equals(Mitanix.getInstance().getThreadUuid())) {
                    // Only add this thread messages
                    listToCheck.add(message);
                }
            } else {
                listToCheck.add(message);
            }
        }

        updateMessages(listToCheck, saveToPref);

        return listToCheck;
    }

    /**
     * Add Message to the list
     *
     * @param message The new Message to be added to the page
     */
    public void add(Message message) {
        // Messages of other threads are ignored silently. The add does not save to preferences.
        if (Mitanix.getInstance().isThreadsEnabled()) {
            if (message.threadUuid.equals(Mitanix.getInstance().getThreadUuid())) {
                // Only add this thread messages
                updateMessage(message, null, false);
            }
        } else {
            updateMessage(message, null, false);
        }
    }

    /**
     * Remove Message to the list
     *
     * @param message The new Message to be remove from the page
     */
    public boolean remove(Message message) {
        return removeMessage(message);
    }

    /**
     * Return position int Message on messageList
     *
     * @param messageList ArrayList of Messages (to check on)
     * @param message     Message to find position
     * @return message position
     */
    private int getMessagePositionFromList(ArrayList<Message> messageList, Message message) {
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).uuid.equals(message.uuid)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Return the correct positon to a new message
     *
     * @param message       New message to be added to the page
     * @param lastMessageAdd used for checking the order of the messages
     * @return New Position based on the date
     */
    private int getPushPosition(Message message, Message lastMessageAdd) {

        // If the message is not sync yet is an recently create message from this user
        // we should add the last position
        if (!message.syncedWithServer && message.isSenderUser()) {
            return mMessages.size();
        }

        boolean found = false;
        int count = 0;
        Message prev = null;

        // Walks the list from oldest to newest and returns the index before which the message
        // should sit. Equal dates keep incoming batch order by placing the message right after
        // lastMessageAdd when it shares that date.
        for (Message messageFromList : mMessages) {

            if (found) {
                // We already found the message inside the loop so we only waiting to find the first message in the loop
                // that is bigger than this message

                if (message.date < messageFromList.date) {
                    return count - 1;

                } else if (message.date.equals(messageFromList.date)) {
                    // Position needs to be after
                    if (lastMessageAdd == null) {
                        // Last Message is null, so this is the new position for the Message
                        return count - 1;
                    }
                }

            } else if (messageFromList.uuid.equals(message.uuid)) {
                // We found the message that needs to be updated

                if (messageFromList.date.equals(message.date)) {
                    // The date is the same so no need to mess up and just return the current position
                    return count;
                }

                // The date is different so we need to find the new position to move it
                found = true;

                // If the element before this message is the one added just before it in the batch,
                // the message stays where it is. This keeps a batch in order even when its dates
                // change.
                if (lastMessageAdd != null) {
                    // check if it is the latest

                    if (prev != null) {

                        if (prev.uuid.equals(lastMessageAdd.uuid)) {
                            return count;
                        }
                    }
                }
            } else {
                // A message with the same date as the previous batch item goes directly after that
                // item.
                if (message.date.equals(messageFromList.date)) {
                    if (lastMessageAdd != null) {
                        if (messageFromList.uuid.equals(lastMessageAdd.uuid)) {
                            return ++count;
                        }
                    }
                }

                if (message.date < messageFromList.date) {
                    return count;
                }
            }
            prev = messageFromList;
            count++;
        }

        // We could not find a position for the message meaning is is the newest message
        if (found) {
            return --count;
        }
        return count;
    }

    /**
     * Internal method to add message to the list
     *
     * @param message       The new Message to be added to the page
     * @param lastMessageAdd used for checking the order of the messages
     * @return position of added message
     */
    private int push(final Message message, Message lastMessageAdd) {
        int pushPosition = getPushPosition(message, lastMessageAdd);

        mMessages.add(pushPosition, message);

        DimeLog.d("mMessages: add: pos: " + pushPosition + " and " + message.toJSONForPref());
        return pushPosition;
    }

    /**
     * Call all the Observer (fragments / views) that was register to this page depending of operation the
     * method call is different
     *
     * @param observerAddList Messages list
     * @param startPosition   Initial position of updated message
     * @param toPosition      New position of updated message
     * @param operation       OPERATION_UPDATE, OPERATION_INSERT, OPERATION_MOVE
     */
    private void callObserver(List<Message> observerAddList, int startPosition, int toPosition, int operation) {
        if (operation == OPERATION_INSERT) {
            notifyObserversOnItemRangeInserted(observerAddList, startPosition);
        } else if (operation == OPERATION_MOVE) {
            notifyObserversOnItemRangeMoved(observerAddList, startPosition, toPosition);
        } else {
            notifyObserversOnItemRangeChanged(observerAddList, startPosition);
        }
    }

    /**
     * Call all the Observer (fragments / views to remove a Message from the page)
     *
     * @param observerAddList Message to be removed
     * @param startPosition   start position
     */
    private void callObserverRemove(List<Message> observerAddList, int startPosition) {
        notifyObserversOnItemRangeRemoved(observerAddList, startPosition);
    }

    /**
     * Removed a message from the list and send notification to the observers
     *
     * @param message message to be removed
     * @return boolean true if message is removed
     */
    private boolean removeMessage(Message message) {
        int position = getPositionByUuid(message.uuid);

        // Notifies observers with the position the message held before removal, then saves,
        // subject to the 30-second throttle.
        if (position != -1) {
            // If we found the message on the list
            mMessages.remove(position);

            ArrayList<Message> observerAddList = new ArrayList<>(1);
            observerAddList.add(message);
            callObserverRemove(observerAddList, position); // Notify the observers

            saveToPref();

            DimeLog.d("Size: " + mMessages.size() + " remove to position: " + position);

            return true;
        }

        return false;
    }

    /**
     * Update or add new Message and send a notification to all the observers
     *
     * @param message       New Message to be updated or added
     * @param lastMessageAdd Last Message added
     * @param saveToPref    Save to preference
     * @return boolean true if the message is added
     */
    boolean updateMessage(Message message, Message lastMessageAdd, boolean saveToPref) {
        int nextPosition = -1;
        int operation = OPERATION_UPDATE;

        int position = getPositionByUuid(message.uuid);
        if (position != -1) {
            // The current message is already on the list
            Message pageMessage = mMessages.get(position);


            // localImagePath is copied from the stored message by index, so attachments must line
            // up in the same order in both messages. The loop runs over the smaller of the two
            // attachment counts.
            if (message.hasAttachments() && pageMessage.hasAttachments()) {
                // Keep imagePath to not flip the images with blank while the image is being re-load
                int count = Math.min(pageMessage.attachments.getList().size(), message.attachments.getList().size());
                for (int i = 0; i < count; i++) {
                    Attachment attachment = (Attachment) message.attachments.getList().get(i);
                    attachment.localImagePath = ((Attachment) pageMessage.attachments.getList().get(i)).localImagePath;
                }
            }

            // A message that is already synced and not errored is never replaced. Setting position
            // to -1 with OPERATION_INSERT means the block below sends no notification and the list
            // is left as it was.
            if (pageMessage.syncedWithServer && !pageMessage.isErrored) {
                // If this message in our list has already been synced, don't ever update it.
                operation = OPERATION_INSERT;
                position = -1;
            } else {
                // Keeps the local read state and marks the incoming copy as synced, since it
                // replaces a local message that was not yet confirmed.
                message.isRead = pageMessage.isRead; // Remote message can never be read
                message.syncedWithServer = true;

                if (pageMessage.hasAttachments()) {
                    message.updateAttachments(pageMessage.attachments);
                }

                // If position change, operation need to be moved and not updated
                nextPosition = getPushPosition(message, lastMessageAdd);
                if (nextPosition == position) {
                    // Directly set the new message on the array
                    mMessages.set(position, message);

                } else {
                    // A move to the last slot of a page that is not the last page is refused. The
                    // method returns false before the list is changed and without saving to
                    // preferences.
                    if (nextPosition == mMessages.size() - 1 && !isLastPage()) {
                        return false;
                    }

                    // Need to remove and re-add to the correct position
                    mMessages.remove(position);
                    nextPosition = push(message, lastMessageAdd);

                    ArrayList<Message> observerMoveList = new ArrayList<>();
                    observerMoveList.add(message);
                    callObserver(observerMoveList, position, nextPosition, OPERATION_MOVE);

                    position = nextPosition;
                    operation = OPERATION_MOVE;
                }
            }
        } else {
            // The message is new so we need to find the position and add the message
            position = push(message, lastMessageAdd);
            operation = OPERATION_INSERT;
        }
        DimeLog.d("Page Size: " + mMessages.size() + "message: " + message.text + " operation: " + operation + " to position: " + position);

        if (position != -1) {
            // The message was added inside the list
            if (operation != OPERATION_MOVE) {
                ArrayList<Message> observerAddList = new ArrayList<>();
                observerAddList.add(message);
                callObserver(observerAddList, position, 0, operation); //Sends the message to listeners
            }
        }

        if (saveToPref) {
            saveToPref();
        }

        return true;
    }

    /**
     * Update page messages
     *
     * @param messageList Message to be add
     * @param saveToPref  save to preference
     */
    private void updateMessages(ArrayList<Message> messageList, boolean saveToPref) {
        Message lastMessageAdd = null;

        for (Message message : messageList) {

            if (Mitanix.getInstance().isThreadsEnabled()) {
                if (message.threadUuid.equals(Mitanix.getInstance().getThreadUuid())) {
                    // Only add this thread messages
                    updateMessage(message, lastMessageAdd, false);

                    lastMessageAdd = message;
                }
            } else {
                updateMessage(message, lastMessageAdd, false);
                lastMessageAdd = message;
            }

        }

        if (saveToPref) {
            saveToPref();
        }
    }

    private boolean isLastPage() {
        // The last page is the one whose index equals the stored page count minus one.
        return (mDataCacheManager.loadMessagesPageCount() - 1) == mPageIndex;
    }

    /**
     * Get the JSONArray from the mMessage list (do not get the Welcome message)
     *
     * @return JSONArray of mMessages
     */
    private JSONArray toJSONForPref() {
        JSONArray messageList = new JSONArray();

        // Writes the list newest-first. update() reads its JSON from the end back to the start, so
        // saving and loading keep the same order.
        for (int i = mMessages.size() - 1; i > -1; i--) {
            // The welcome message is compared by reference and never saved.
            if (mMessages.get(i) != mDataManager.getMessages().getWelcomeMessage())
                messageList.put(mMessages.get(i).toJSONForPref());
        }

        return messageList;
    }

    /**
     * Save Messages to preference
     */
    public void saveToPref() {
        saveToPref(false);
    }

    /**
     * Internal method to save messages to preference
     *
     * @param force Force save
     */
    public void saveToPref(boolean force) {
        // Saves at most once per 30 seconds unless forced. Integer division means at least 31
        // whole seconds must pass, e.g. 30.9 s gives 30 and skips the save. lastCallOfSaveMessage
        // starts at 0, so the first call always saves.
        if (force || (System.currentTimeMillis() - lastCallOfSaveMessage) / 1000 > 30) {
            lastCallOfSaveMessage = System.currentTimeMillis();

            mDataCacheManager.saveMessages(toJSONForPref().toString(), mPageIndex);
        }
    }

    /**
     * Load messages from preference
     */
    private void loadPrefs() {
        try {
            String messages = mDataCacheManager.loadMessages(mPageIndex);

            // A page with nothing stored stays empty.
            if (messages.equals("")) {
                return;
            }

            JSONArray messagesJSON = new JSONArray(messages);
            // Load messages from preferences
            update(messagesJSON, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions passed to these callbacks are indexes within the page given by pageIndex.
     */
    interface PageDataObserver {

        void onItemRangeChanged(List<Message> message, int pageIndex, int positionStart);

        void onItemRangeInserted(List<Message> message, int pageIndex, int positionStart);

        void onItemRangeMoved(List<Message> message, int pageIndex, int fromPosition, int toPosition);

        void onItemRangeRemoved(List<Message> message, int pageIndex, int positionStart);

    }

}
