package com.mitanix.dimelosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One conversation of the threads list, with its last message.
 */
public class RcThread {
    public String uuid;
    public String userName;
    public String sender;
    public String text;
    public Long date;
    public int unreadCount;
    public boolean closed;

    public RcThread(JSONObject json) throws JSONException {
        uuid = json.getString("uuid");
        userName = json.optString("userName", "");
        sender = json.optString("sender", Message.SENDER_AGENT);
        text = json.optString("text", "");
        date = json.optLong("date", 0);
        unreadCount = json.optInt("unreadCount", 0);
        closed = json.optBoolean("closed", false);
    }

    public RcThread(String uuid, String sender, String text, Long date, String userName, int unreadCount) {
        this.uuid = uuid;
        this.sender = sender;
        this.text = text;
        this.date = date;
        this.userName = userName;
        this.unreadCount = unreadCount;
    }

    /**
     * Only the company message of the source info is one.
     */
    public boolean isValidCompanyMessage() {
        return false;
    }
}
