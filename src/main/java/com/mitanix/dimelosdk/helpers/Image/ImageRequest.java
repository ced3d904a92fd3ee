package com.mitanix.dimelosdk.helpers.Image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mitanix.volley.NetworkResponse;
import com.mitanix.volley.ParseError;
import com.mitanix.volley.Request;
import com.mitanix.volley.Response;
import com.mitanix.volley.toolbox.HttpHeaderParser;

import java.util.Collections;
import java.util.Map;

/**
 * Fetches a picture; the answer keeps both the bitmap and its bytes. Headers come from the
 * builder listener.
 */
public class ImageRequest extends Request<ImageData> {
    public interface BuilderListener {
        Map<String, String> getHeaders();
    }

    private final Response.Listener<ImageData> mListener;
    private final BuilderListener mBuilderListener;

    public ImageRequest(String url, BuilderListener builderListener, Response.Listener<ImageData> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        mBuilderListener = builderListener;
        mListener = listener;
    }

    @Override
    public Map<String, String> getHeaders() {
        return mBuilderListener != null ? mBuilderListener.getHeaders() : Collections.<String, String>emptyMap();
    }

    @Override
    protected Response<ImageData> parseNetworkResponse(NetworkResponse response) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(response.data, 0, response.data.length);
        if (bitmap == null) {
            return Response.error(new ParseError(response));
        }
        return Response.success(new ImageData(bitmap, response.data), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(ImageData response) {
        mListener.onResponse(response);
    }
}
