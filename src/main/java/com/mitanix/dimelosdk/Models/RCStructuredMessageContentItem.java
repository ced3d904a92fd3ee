package com.mitanix.dimelosdk.Models;

import org.json.JSONObject;

/**
 * The main block of a structured message (title, image, link and how the link opens).
 */
public class RCStructuredMessageContentItem {
    public String title;
    public String subtitle;
    public String imageUrl;
    public String url;
    public String target;
    public String webViewHeight;
    public boolean isTextInputDisabled;
    public boolean autoOpenWebView;

    RCStructuredMessageContentItem(JSONObject json) {
        title = json.optString("title", "");
        subtitle = json.optString("subtitle", "");
        imageUrl = json.optString("image_url", null);
        url = json.optString("url", "");
        target = json.optString("target", "webview");
        webViewHeight = json.optString("webview_height", "full");
        isTextInputDisabled = json.optBoolean("disable_text_input", false);
        autoOpenWebView = json.optBoolean("auto_open_webview", false);
    }
}
