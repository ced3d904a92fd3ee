/*
 * Volley request that sends an optional JSON object as a UTF-8 body and parses the answer into a
 * JSONObject. The base class unzips the answer bytes. They are then decoded with the charset named
 * in the response headers, falling back to UTF-8. A read or JSON failure becomes a ParseError
 * delivered to the error listener.
 */
package com.mitanix.dimelosdk.helpers.requests;

import com.mitanix.volley.NetworkResponse;
import com.mitanix.volley.ParseError;
import com.mitanix.volley.Request;
import com.mitanix.volley.Response;
import com.mitanix.volley.toolbox.HttpHeaderParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request that sends a JSON object (or no body) and reads a JSON object.
 */
public class JsonObjectMitanixRequest extends MitanixRequest<JSONObject> {
    private final JSONObject mBody;
    private final Response.Listener<JSONObject> mListener;

    public JsonObjectMitanixRequest(int method, String url, JSONObject body,
                                    Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mBody = body;
        mListener = listener;
    }

    /**
     * GET without a body, POST with one.
     */
    public JsonObjectMitanixRequest(String url, JSONObject body,
                                    Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A null body also makes getBody return null, so the GET sends nothing.
        this(body == null ? Request.Method.GET : Request.Method.POST, url, body, listener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        // A Content-Type put with putHeader wins; otherwise UTF-8 JSON is declared, matching the
        // bytes getBody produces.
        String type = getHeaders().get("Content-Type");
        return type != null ? type : "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return mBody == null ? null : mBody.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(getData(response), HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Text that is empty or not a JSON object, such as an array, throws JSONException here
            // and ends as a ParseError.
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        mListener.onResponse(response);
    }
}
