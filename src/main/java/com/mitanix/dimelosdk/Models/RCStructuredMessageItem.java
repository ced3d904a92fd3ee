package com.mitanix.dimelosdk.Models;

import org.json.JSONObject;

/**
 * One choice of a structured message: a reply to send back, or a URL to open.
 */
public class RCStructuredMessageItem {
    public String type;
    public String title;
    public String subtitle;
    public String uuid;
    public String inReplyToUuid;
    public String url;
    public String target;
    public String webViewHeight;

    RCStructuredMessageItem(JSONObject json, String messageUuid) {
        type = json.optString("type", "reply");
        title = json.optString("title", "");
        subtitle = json.optString("subtitle", "");
        uuid = json.optString("uuid", null);
        inReplyToUuid = messageUuid;
        url = json.optString("url", "");
        target = json.optString("target", "webview");
        webViewHeight = json.optString("webview_height", "full");
    }
}
