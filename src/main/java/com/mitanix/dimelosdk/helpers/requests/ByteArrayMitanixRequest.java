/*
 * Volley request that hands its listener the answer body as raw bytes. The base class unzips the
 * bytes first when the server gzip-encoded them, and the cache headers are parsed for Volley's
 * cache.
 */
package com.mitanix.dimelosdk.helpers.requests;

import com.mitanix.volley.NetworkResponse;
import com.mitanix.volley.ParseError;
import com.mitanix.volley.Response;
import com.mitanix.volley.toolbox.HttpHeaderParser;

import java.io.IOException;

/**
 * A request whose answer is handed over as raw bytes.
 */
public class ByteArrayMitanixRequest extends MitanixRequest<byte[]> {
    private final Response.Listener<byte[]> mListener;

    public ByteArrayMitanixRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        try {
            // A broken gzip stream throws IOException, which becomes a ParseError, so the error
            // listener fires instead of the listener.
            return Response.success(getData(response), HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(byte[] response) {
        mListener.onResponse(response);
    }
}
