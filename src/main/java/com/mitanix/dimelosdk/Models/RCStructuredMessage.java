package com.mitanix.dimelosdk.Models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The structured content of a message: its type, its main block and its items (replies, cards).
 */
public class RCStructuredMessage {
    public static final String TYPE_QUICK_REPLIES = "quick_replies";
    public static final String TYPE_TEMPLATE = "template";
    public static final String TYPE_CAROUSEL = "carousel";
    public static final String TYPE_RICH_LINK = "rich_link";
    public static final String TYPE_VIDEO_CALL = "video_call_select";

    final JSONObject json;
    public String type;
    public RCStructuredMessageContentItem firstStructuredMessage;
    public List<RCStructuredMessageItem> items = new ArrayList<>();

    /**
     * messageUuid is the message the items reply to.
     */
    public RCStructuredMessage(JSONObject json, String messageUuid) {
        this.json = json;
        type = json.optString("type", "");
        firstStructuredMessage = new RCStructuredMessageContentItem(json);
        JSONArray array = json.optJSONArray("items");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    items.add(new RCStructuredMessageItem(item, messageUuid));
                }
            }
        }
    }
}
