/*
 * Keeps the ordered list of a message's attachments. It is built empty for a new message or from a
 * JSON array of saved or server attachments, and it writes that list back out as uuids for sending
 * or as full JSON for saving.
 */
package com.mitanix.dimelosdk.Models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The attachments of a message.
 */
public class Attachments {
    private final List<Attachment> mList = new ArrayList<>();

    Attachments() {
    }

    Attachments(JSONArray json) {
        // A missing array gives an empty list rather than failing.
        if (json == null) {
            return;
        }
        for (int i = 0; i < json.length(); i++) {
            JSONObject item = json.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (item != null) {
                mList.add(new Attachment(item));
            }
        }
    }

    void add(Attachment attachment) {
        mList.add(attachment);
    }

    public int size() {
        return mList.size();
    }

    public List<Attachment> getList() {
        // This returns the live list, not a copy, so changes to it change the message.
        return mList;
    }

    /**
     * The uuids the sent message names; each one is also the name of its multipart part.
     */
    public JSONArray uuidsToJSON() {
        JSONArray array = new JSONArray();
        for (Attachment attachment : mList) {
            // The order matches the list, so the uuids line up with the attachments.
            array.put(attachment.uuid);
        }
        return array;
    }

    JSONArray toJSONForPref() {
        // Produces the array that the JSONArray constructor reads back.
        JSONArray array = new JSONArray();
        for (Attachment attachment : mList) {
            array.put(attachment.toJSONForPref());
        }
        return array;
    }
}
