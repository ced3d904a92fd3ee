package com.mitanix.dimelosdk.helpers.requests;

import com.mitanix.volley.NetworkResponse;
import com.mitanix.volley.Request;
import com.mitanix.volley.Response;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * A Volley request of the chat API: it carries the headers put on it (a Content-Type header is
 * also the type of the body) and unpacks gzip answers.
 */
public abstract class MitanixRequest<T> extends Request<T> {
    private static final String CONTENT_TYPE = "Content-Type";
    /**
     * Returned as is by getHeaders, so every putHeader shows in the headers sent.
     */
    private final Map<String, String> mHeaders = new HashMap<>();

    public MitanixRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /**
     * The same name replaces the earlier value. Names are matched case-sensitively.
     */
    public void putHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    @Override
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    @Override
    public String getBodyContentType() {
        // Exact-case lookup: a header put as "content-type" is sent but not used as the body type.
        String contentType = mHeaders.get(CONTENT_TYPE);
        return contentType != null ? contentType : super.getBodyContentType();
    }

    /**
     * The body of the answer, unzipped when the server sent it gzip-encoded.
     */
    protected static byte[] getData(NetworkResponse response) throws IOException {
        // No header map is treated as no encoding, and the raw bytes are returned.
        String encoding = response.headers != null ? response.headers.get("Content-Encoding") : null;
        // Substring match, ignoring case: "GZIP" and "gzip, deflate" both unpack.
        if (encoding == null || !encoding.toLowerCase().contains("gzip")) {
            return response.data;
        }
        // Try-with-resources closes the stream. Truncated or corrupt gzip data throws IOException
        // to the caller.
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(response.data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
