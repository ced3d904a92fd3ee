/*
 * Manages the SDK's HTTP traffic over a Volley request queue: device registration, thread, status
 * and message fetches, read receipts, message deletion, multipart message sending and cached image
 * downloads. Most calls go through dispatchRequest or dispatchImageRequest, which send at once
 * only when registered, online and nothing is waiting; otherwise the work is wrapped in a Runnable
 * and appended to a shared FIFO waiting queue. Completions that call requestIsFinished(true) start
 * the next waiting entry, so queued work drains one entry per completion, and a successful
 * registration starts draining too. initWithAPI must run before any request is added, since the
 * pre-add hook, URLs and headers read the Mitanix instance. Server answers feed back unread
 * counts, source info, the static active flag and the parallel-thread limit.
 */
package com.mitanix.dimelosdk.main;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mitanix.dimelosdk.Models.Attachment;
import com.mitanix.dimelosdk.Models.Message;
import com.mitanix.dimelosdk.helpers.DimeLog;
import com.mitanix.dimelosdk.helpers.Image.CachedImageRequest;
import com.mitanix.dimelosdk.helpers.Image.ImageData;
import com.mitanix.dimelosdk.helpers.Image.ImageRequest;
import com.mitanix.dimelosdk.helpers.requests.ByteArrayMitanixRequest;
import com.mitanix.dimelosdk.helpers.requests.MitanixRequest;
import com.mitanix.dimelosdk.helpers.requests.JsonObjectMitanixRequest;
import com.mitanix.dimelosdk.helpers.requests.RequestQueueFactory;
import com.mitanix.dimelosdk.utilities.DMXUtils;
import com.mitanix.dimelosdk.utilities.LruImageCache;
import com.mitanix.volley.DefaultRetryPolicy;
import com.mitanix.volley.Request;
import com.mitanix.volley.RequestQueue;
import com.mitanix.volley.Response;
import com.mitanix.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MitanixConnection {
    //Api constant
    private static final String API_VERSION = "1.0";
    /**
     * Cap on attachment download retries: once a counter is above this value, retrying stops. With
     * 10 and a counter starting at 0, a download that keeps failing is tried 12 times before the
     * error reaches the callback.
     */
    private static final int RETRY_LIMIT    = 10;
    /**
     * Static, so one flag is shared by every connection in the process. It is set from the
     * server's "active" field by consumeSourceInfo and by the sendMessages success handler. While
     * it is false, the calls that check it report a "Source disabled" error instead of sending.
     */
    public static boolean sourceIsActive = true;
    //register state constant
    static final int NOT_REGISTERED = 0;
    /**
     * Set while a /register request is in flight. fillRequestQueuesWithWaitingQueues and
     * refreshMessageList do nothing in this state, so they start no second registration and the
     * queue waits for the answer.
     */
    private static final int REGISTERING = 1;
    /**
     * dispatchRequest and dispatchImageRequest send straight away only in this state.
     */
    public static final int REGISTERED = 2;

    /**
     * Server-provided limit with a default of 1. It is updated from the register response by
     * consumeMaxParallelOpenThreads and only exposed through its getter; nothing in this class
     * enforces it.
     */
    private int maxParallelOpenThreads = 1;

    /**
     * Resend limit for sendMessages after no-connection errors. With retryCount starting at 0, a
     * message is posted at most four times.
     */
    private final int MAX_RETRY_COUNT = 3;
    /**
     * Used by refreshIsDeviceConnected. It is assigned before the constructor's first network
     * check.
     */
    final Context mContext;
    //instance and connection Attr
    private Mitanix mApiInstance;
    /**
     * Supplies packageName and appVersion for the register body.
     */
    private Mitanix.MitanixInternal mApiPrivateAttr;
    /**
     * One of NOT_REGISTERED, REGISTERING or REGISTERED. It decides whether queued work may be
     * sent.
     */
    private int  mRegisterState;
    private boolean mIsRegistering;

    /**
     * Cached network availability. isReadyToSend and sendMessages refresh it before use, and
     * connectionStateChanged sets it directly.
     */
    private boolean mIsDeviceConnected;

    /**
     * Retry counters for the two kinds of attachment download. There is one counter per kind for
     * the whole connection, not one per attachment, and each returns to 0 only once its limit is
     * passed and the error is reported.
     */
    private int mGetAttachmentPreview = 0;
    private int mGetAttachmentData = 0;

    //Volley request Attr

    private CachedImageRequest  mImageLoader;
    /**
     * FIFO of deferred work shared by API requests and image downloads. Entries are removed from
     * the head before they run, and invalidateData empties it.
     */
    private List<Runnable>  mRequestWaitingQueue;
    /**
     * Volley queue for all requests. Its pre-add hook stamps the JWT and signals the start of
     * network activity.
     */
    private RequestQueue        mRequestQueue;

    /**
     * Builds the Volley queue and the image loader. The pre-add hook runs as each request enters
     * the queue, including ones drained late from the waiting queue, so they carry the JWT current
     * at send time rather than at creation. The hook dereferences mApiInstance, so initWithAPI
     * must come before the first request.
     */
    MitanixConnection(Context context) {
        mContext = context;

        // Reads mContext, so it has to follow the assignment above.
        refreshIsDeviceConnected();
        //Init RequestQueue for Volley request
        mRequestQueue = RequestQueueFactory.newRequestQueue(context.getApplicationContext(), new RequestQueueFactory.OnPreAddRequestListener() {
            @Override
            public void onPreAddRequest(Request<?> request) {
                // The listener is optional. This begin notice pairs with
                // mitanixDidEndNetworkActivity in requestIsFinished.
                if (mApiInstance.getMitanixListener() != null) {
                    mApiInstance.getMitanixListener().mitanixDidBeginNetworkActivity(mApiInstance);
                }
                if (request instanceof MitanixRequest) {
                    setJWT((MitanixRequest) request);
                }
            }
        });
        //Init Request waiting queue
        mRequestWaitingQueue = new LinkedList<>();

        // Init cached image loader.


        CachedImageRequest.RequestConfiguration requestConfiguration =
                new CachedImageRequest.RequestConfiguration();
        // Image request headers are built fresh on each call, so a JWT set after start-up is
        // picked up.
        requestConfiguration.builderListener = new ImageRequest.BuilderListener() {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                updateImageRequestHeader((HashMap<String, String>) headers);
                return headers;
            };
        };

        // Images share the API request queue and use an in-memory LRU cache sized by
        // LruImageCache.getCacheSize.
        mImageLoader = new CachedImageRequest(requestConfiguration, mRequestQueue,
                new LruImageCache(LruImageCache.getCacheSize(context)));
    }

    /**
     * Receives the device's new network state. Going online restarts queued work through
     * refreshMessageList; going offline only records the flag.
     */
    void connectionStateChanged(boolean isConnected) {
        mIsDeviceConnected = isConnected;
        if (isConnected) {
            refreshMessageList();
        }
    }

    /**
     * Used on reconnect. When not registered, it registers first and runs one waiting entry on
     * success. When registered, it runs one entry straight away. While REGISTERING it does
     * nothing, leaving the pending registration's success handler to drain the queue. Registration
     * errors are ignored here.
     */
    private void refreshMessageList() {
        if (mRequestWaitingQueue == null)
            return;

        if (mRegisterState == NOT_REGISTERED) {
            registerApp(new ConnectionCallback<JSONObject>() {
                @Override
                public void onPostExecute(JSONObject result) {
                    browseRequestWaitingQueue();
                }

                @Override
                public void onPostExecuteError(MitanixError error) { }

                @Override
                public void onTaskStartWaiting() { }

                @Override
                public void onPreExecute() { }
            });
        } else if (mRegisterState == REGISTERED) {
            browseRequestWaitingQueue();
        }
    }

    /**
     * Runs only the head entry; the rest follow as completions call requestIsFinished(true). On an
     * empty queue next() throws NoSuchElementException, which the catch swallows, so an empty
     * queue does nothing.
     */
    private void browseRequestWaitingQueue() {
        Iterator<Runnable> iterator = mRequestWaitingQueue.iterator();
        try {
            Runnable req = iterator.next();
            // Removed before running, so a later drain can't run the same entry twice.
            mRequestWaitingQueue.remove(req);
            req.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void refreshIsDeviceConnected() {
        mIsDeviceConnected = DMXUtils.isNetworkAvailable(mContext);
    }

    /**
     * clean the waiting request queue and the running request queue, except a registration in
     * flight: cancelled, its answer would never come and the state would stay REGISTERING
     */
    void invalidateData() {
        // The tag test matches requests sent through sendRequest, which tags each one with this
        // connection.
        mRequestQueue.cancelAll(request -> request.getTag() == this && !request.getUrl().endsWith("/register"));
        mRequestWaitingQueue.clear();
    }


    // ===== Method =====
    private void setJWT(MitanixRequest request) {
        // The header is set only when a JWT exists; without one it is absent rather than empty.
        String jwt = mApiInstance.getJwt();
        if (jwt != null) {
            request.putHeader("X-DML-JWT", jwt);
        }
    }

    /**
     * Must run before any request, because URLs, headers, the pre-add hook and the register body
     * all read these two references.
     */
    void initWithAPI(Mitanix mitanixInstance, Mitanix.MitanixInternal internal) {
        mApiInstance = mitanixInstance;
        mApiPrivateAttr = internal;
    }

    /**
     * A host name, when set, wins over the domain. For example, domain "acme" with no host name
     * gives "<protocol>://acme.messaging.mitanix.com/api/1.0/threads" for path "/threads".
     */
    private String apiURLWithPath(String path) {
        // RC_DEFAULT_PROTOCOL supplies the scheme. The path must start with "/", because no
        // separator is inserted after the version.
        return String.format("%s://%s/api/%s%s", Mitanix.RC_DEFAULT_PROTOCOL,
                mApiInstance.getHostName()!=null ? mApiInstance.getHostName() :
                        mApiInstance.getDomainName() + ".messaging.mitanix.com", API_VERSION, path);
    }

    /**
     * Re-reads network availability on each call, so the answer doesn't lag behind a missed
     * connectionStateChanged.
     */
    private boolean isReadyToSend() {
        refreshIsDeviceConnected();
        return mRegisterState == REGISTERED && mIsDeviceConnected;
    }

    /**
     * Generic so it serves both callback interfaces: a ConnectionCallback is used as such, and any
     * other non-null callback is cast to ImageDownloadCallback. The two-argument MitanixError
     * constructor parses the JSON. Because the text has no "status", the result has status 0 and
     * "Source disabled" as both error and localizedError.
     */
    private <T> void callbackSourceError(T connectionCallback, String path) {
        if (path != null) {
            DimeLog.d("Request \"/"+path+"\" Error: 0 and Source disabled");
        }
        if (connectionCallback != null) {
            if (connectionCallback instanceof ConnectionCallback) {
                ((ConnectionCallback)connectionCallback).onPostExecuteError(new MitanixError(0,
                        "{\"error\":\"Source disabled\", \"localizedError\":\"Source disabled\"}"));
            } else {
                ((ImageDownloadCallback)connectionCallback).onPostExecuteError(new MitanixError(0,
                        "{\"error\":\"Source disabled\", \"localizedError\":\"Source disabled\"}"));
            }
        }
    }

    /**
     * Common send path. It disables Volley's response cache and tags the request with this
     * connection so invalidateData can cancel it. DefaultRetryPolicy(30000, 3, 1.0f) gives a 30 s
     * timeout and up to 3 retries, with the timeout unchanged between them.
     */
    private void sendRequest(final MitanixRequest<?> request) {
        request.setShouldCache(false);
        request.setTag(this);
        // use custom retry policy.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f));
        mRequestQueue.add(request);
    }

    /**
     * onPreExecute fires first, whatever happens next. When ready but entries are already waiting,
     * the new request goes to the tail and one head entry starts, which keeps FIFO order instead
     * of overtaking older work. When not ready, the request only waits.
     */
    private void dispatchRequest(final MitanixRequest<?> request, ConnectionCallback<?> callback) {
        if (callback != null) {
            callback.onPreExecute();
        }
        if (isReadyToSend()) {
            if (mRequestWaitingQueue.isEmpty()) {
                sendRequest(request);
            } else {
                addToWaitingQueue(request, callback);
                fillRequestQueuesWithWaitingQueues();
            }
        } else {
            addToWaitingQueue(request, callback);
        }
    }

    /**
     * Wraps the request so that sendRequest, and with it the pre-add hook, runs only when the
     * entry is drained.
     */
    private void addToWaitingQueue(final MitanixRequest<?> request, ConnectionCallback<?> callback) {
        if (callback != null) {
            callback.onTaskStartWaiting();
        }
        Runnable addable = new Runnable() {
            @Override
            public void run() {
                sendRequest(request);
            }
        };
        mRequestWaitingQueue.add(addable);
    }

    /**
     * Image counterpart of dispatchRequest. The action runs at once only when ready and nothing is
     * waiting. Otherwise the action itself is queued after onStartWaiting, and
     * fillRequestQueuesWithWaitingQueues or browseRequestWaitingQueue starts it later.
     */
    private void dispatchImageRequest(Runnable action, ImageDownloadCallback<ImageData> imageDownloadCallback) {
        if (isReadyToSend() && mRequestWaitingQueue.isEmpty()) {
            action.run();
        } else {
            if (imageDownloadCallback != null) {
                imageDownloadCallback.onStartWaiting();
            }
            mRequestWaitingQueue.add(action);
        }
    }

    /**
     * The state must be set before the drain, because fillRequestQueuesWithWaitingQueues only runs
     * entries in REGISTERED.
     */
    private void registerIsFinished() {
        mRegisterState = REGISTERED;
        fillRequestQueuesWithWaitingQueues();
    }

    /**
     * Starts at most one entry per call. Outside REGISTERED no entry runs: NOT_REGISTERED starts a
     * registration with no callback, and REGISTERING just waits. For example, three requests
     * waiting when registration succeeds start one at a time as each earlier one finishes
     * successfully.
     */
    private void fillRequestQueuesWithWaitingQueues() {
        if (mRequestWaitingQueue == null)
            return;

        if (mRegisterState == REGISTERED) {
            if (mRequestWaitingQueue.size()>0) {
                Runnable addable = mRequestWaitingQueue.get(0);
                mRequestWaitingQueue.remove(0);
                addable.run();
            }
        } else if (mRegisterState == NOT_REGISTERED) {
            registerApp(null);
        }
    }

    /**
     * Failures don't drain the queue, so after a failed request the waiting entries stay until
     * another success, a reconnection or a registration. The end-of-network-activity notice is
     * sent either way.
     */
    private void requestIsFinished(boolean success) {
        if (success) {
            fillRequestQueuesWithWaitingQueues();
        }

        if (mApiInstance.getMitanixListener() != null) {
            mApiInstance.getMitanixListener().mitanixDidEndNetworkActivity(mApiInstance);
        }
    }

    // ===== Web Services =====
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public void registerApp(final ConnectionCallback<JSONObject> callback) {
        // When the source is inactive, the only result is a log line. callbackSourceError gets
        // null, so the caller's callback is not called.
        if (!sourceIsActive) {
            callbackSourceError(null, "register");
            return;
        }
        // Reset before the body is built, then set to REGISTERING just before sending, so a
        // register call made while another is in flight starts a new one.
        mRegisterState = NOT_REGISTERED;

        JSONObject jsonObject = new JSONObject();
        try {
            // An empty device token or user name is left out of the body.
            if (!mApiInstance.getDeviceToken().isEmpty())
                jsonObject.put("deviceToken", mApiInstance.getDeviceToken());
            if (!mApiInstance.getUserName().isEmpty()) {
                jsonObject.put("userName", mApiInstance.getUserName());
            }
            // deviceInfo example: manufacturer M, model P and release 13 give "M P; 13".
            jsonObject.put("deviceInfo", String.format("%s %s; %s",
                    Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE));
            jsonObject.put("appId", mApiPrivateAttr.packageName);
            jsonObject.put("appVersion", mApiPrivateAttr.appVersion);
            jsonObject.put("pushNotificationService", mApiInstance.getPushNotificationService());
        } catch (JSONException e) {
            // A JSONException here leaves a partial body, which is still sent.
            e.printStackTrace();
        }

        JsonObjectMitanixRequest request = new JsonObjectMitanixRequest(
                Request.Method.POST, apiURLWithPath("/register"), jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        //set the state of register to REGISTERED
                        DimeLog.d("Register: success: " + response);
                        // Applied before registerIsFinished so the active flag, source info,
                        // unread count and thread limit are current when waiting requests start.
                        consumeResponse(response);
                        // registerIsFinished and requestIsFinished(true) each start one waiting
                        // entry, so up to two queued entries begin here.
                        registerIsFinished();
                        requestIsFinished(true);
                        if (callback != null) {
                            callback.onPostExecute(response);
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //set the state of register to NOT_REGISTERED
                        mRegisterState = NOT_REGISTERED;
                        // Back in NOT_REGISTERED, the next fillRequestQueuesWithWaitingQueues call
                        // or reconnection starts a fresh registration.
                        if (error != null && error.networkResponse != null) {
                            DimeLog.d("Register: failed: " + error.networkResponse.statusCode +
                                    " and " + new String(error.networkResponse.data));
                        }
                        // Passing false keeps fillRequestQueuesWithWaitingQueues from running
                        // here; in NOT_REGISTERED it would start another registration at once.
                        requestIsFinished(false);

                        if (callback != null) {
                            MitanixError mitanixError = MitanixError.create(error);
                            callback.onPostExecuteError(mitanixError);
                        }
                    }
                }
        );
        //send the request
        mRegisterState = REGISTERING;
        // Sent directly rather than through dispatchRequest, because dispatch would hold it in the
        // queue until REGISTERED.
        sendRequest(request);
    }

    /**
     * Fetches an image by URL through the cached loader, with no source check and no retry, so
     * errors go straight to the callback. requestIsFinished(true) runs on errors too, so a failed
     * image still lets the waiting queue move on.
     */
    public void getStaticMaps(final String url, final ImageDownloadCallback<ImageData> callback) {
        dispatchImageRequest(new Runnable() {
            @Override
            public void run() {
                mImageLoader.get(url, new CachedImageRequest.RequestListener() {
                    @Override
                    public void onResponse(ImageData imageData, boolean isImmediate) {
                        // A response without a bitmap is reported through onPreExecute, not as a
                        // result or an error. When isImmediate is true, requestIsFinished is
                        // skipped, so neither a drain nor an end-of-activity notice follows.
                        if (imageData != null && imageData.bitmap != null) {
                            if (!isImmediate) {
                                requestIsFinished(true);
                            }
                            callback.onPostExecute(imageData, isImmediate);
                        } else {
                            callback.onPreExecute();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MitanixError mitanixError = MitanixError.create(error);
                        requestIsFinished(true);
                        callback.onPostExecuteError(mitanixError);
                    }
                });
            }
        }, callback);
    }

    /**
     * Each step reads its own keys from the register response and leaves the others alone.
     */
    private void consumeResponse(JSONObject rawData) {
        consumeUnreadCount(rawData);
        consumeSourceInfo(rawData);
        consumeMaxParallelOpenThreads(rawData);
    }

    /**
     * Passes the whole response and the current unread-count callback; updateNumberMessageUnread
     * decides what it reads from them.
     */
    private void consumeUnreadCount(JSONObject rawData) {
        mApiInstance.mMitanixInternal.dataManager.getUserDatas().updateNumberMessageUnread(
                rawData, Mitanix.getInstance().getUnreadCountChangeCallback());
    }

    private void consumeMaxParallelOpenThreads(JSONObject rawData) {
        // A missing key keeps the previous limit. A present but non-numeric value falls back to 1,
        // so "maxParallelOpenThreads":"x" gives 1.
        if (!rawData.has("maxParallelOpenThreads")) return;
        maxParallelOpenThreads = rawData.optInt("maxParallelOpenThreads", 1);
    }

    private void consumeSourceInfo(JSONObject rawData) {
        // A sourceInfo value that isn't an object throws; the exception is printed and the stored
        // source info stays unchanged.
        if (rawData.has("sourceInfo")) {
            try {
                JSONObject sourceInfo = rawData.getJSONObject("sourceInfo");
                mApiInstance.mMitanixInternal.dataManager.getSourceInfo().updateFromJson(sourceInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only an explicit "active" changes the static flag. A value that is neither a boolean nor
        // a "true"/"false" string is printed and ignored.
        if (rawData.has("active")) {
            try {
                sourceIsActive = rawData.getBoolean("active");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a DELETE to /messages/<uuid> and hands the parsed JSON body to the callback. No
     * source-activity check is made before dispatching.
     */
    @SuppressWarnings({"ConstantConditions"})
    public void DeleteMessage(final ConnectionCallback<JSONObject> callback, String messageUUID) {
        // messageUUID is appended to the path exactly as given.
        final String url = apiURLWithPath("/messages/" + messageUUID);
        ByteArrayMitanixRequest request = new ByteArrayMitanixRequest(
                Request.Method.DELETE,
                url, new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                try {
                    String contentMessage = new String(response, "UTF-8");
                    DimeLog.d("Request \"/delete message\" success: " + contentMessage);
                    JSONObject jsonResponse = new JSONObject(contentMessage);

                    requestIsFinished(true);
                    callback.onPostExecute(jsonResponse);
                } catch (UnsupportedEncodingException | JSONException e) {
                    // unreadable response bodies are ignored
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestIsFinished(false);
                callback.onPostExecuteError(MitanixError.create(error));
            }
        });

        dispatchRequest(request, callback);
    }

    /**
     * Fetches /threads. The raw bytes are decoded as UTF-8 and parsed into a JSONObject before the
     * callback sees them.
     */
    @SuppressWarnings("ConstantConditions")
    public void loadThreads(final ConnectionCallback<JSONObject> callback) {
        if (!sourceIsActive) {
            callbackSourceError(callback, "threads");
            return;
        }
        final String url = apiURLWithPath("/threads");
        ByteArrayMitanixRequest request = new ByteArrayMitanixRequest(
                Request.Method.GET,
                url, new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                //log
                try {
                    String contentMessage = new String(response, "UTF-8");
                    DimeLog.d("Request \"/threads\" success: " + contentMessage);
                    JSONObject jsonResponse = new JSONObject(contentMessage);
                    //success
                    requestIsFinished(true);
                    callback.onPostExecute(jsonResponse);
                } catch (UnsupportedEncodingException | JSONException e) {
                    // unreadable response bodies are ignored
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestIsFinished(false);
                callback.onPostExecuteError(MitanixError.create(error));
            }
        });

        dispatchRequest(request, callback);
    }

    /**
     * Requests /status through the URL-only JsonObjectMitanixRequest constructor, with a null
     * body.
     */
    @SuppressWarnings("ConstantConditions")
    public void getStatus(final ConnectionCallback<JSONObject> callback) {
        if (!sourceIsActive) {
            callbackSourceError(callback, "status");
            return;
        }
        final String url = apiURLWithPath("/status");
        // On error requestIsFinished(false) runs and the callback is notified of the error.
        JsonObjectMitanixRequest request = new JsonObjectMitanixRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        //log
                        DimeLog.d("Request \"/status\" success: " + response);
                        requestIsFinished(true);
                        callback.onPostExecute(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestIsFinished(false);
                        callback.onPostExecuteError(MitanixError.create(error));
                    }
                });
        DimeLog.d("Request \"/status\" sent !");
        dispatchRequest(request, callback);
    }

    /**
     * A zero since or before leaves that bound out, and before is sent as "until". Example: limit
     * 20, since 0, before 1500 and threads disabled give ".../messages?until=1500&limit=20".
     */
    @SuppressWarnings("ConstantConditions")
    public void getMessages(int limit, long since, long before, String threadsUUID,
                            final ConnectionCallback<JSONObject> callback) {
        if (!sourceIsActive) {
            callbackSourceError(callback, "messages");
            return;
        }
        final String url = apiURLWithPath("/messages?");
        List<String> parameters = new ArrayList<>();
        // The thread filter is sent only when threads are enabled on the API instance and a UUID
        // is given.
        if (mApiInstance.isThreadsEnabled() && threadsUUID != null) {
            parameters.add("threadUuid=" + threadsUUID);
        }
        if (since != 0) {
            // Locale.US formats the digits, so the numbers always come out as ASCII digits.
            parameters.add(String.format(Locale.US, "since=%d", since));
        }
        if (before != 0) {
            parameters.add(String.format(Locale.US, "until=%d", before));
        }
        parameters.add("limit=" + limit);
        // The parameters are joined with "&" after the "?" already in the path; with only limit
        // set, the URL ends "?limit=20".
        String newUrl = url + TextUtils.join("&", parameters);
        ByteArrayMitanixRequest request = new ByteArrayMitanixRequest(
                Request.Method.GET,
                newUrl, new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {
                // A body that isn't UTF-8 JSON is only printed: neither requestIsFinished nor the
                // callback runs.
                try {
                    DimeLog.d("Request \"/messages\" success: " + new String(response, "UTF-8"));
                    JSONObject jsonResponse = new JSONObject(new String(response, "UTF-8"));
                    requestIsFinished(true);
                    callback.onPostExecute(jsonResponse);
                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestIsFinished(false);
                callback.onPostExecuteError(MitanixError.create(error));
            }
        });

        DimeLog.d("Request \"/messages\" sent ! -> " + newUrl);
        dispatchRequest(request, callback);
    }

    /**
     * Downloads an attachment preview and retries on any error by calling itself again. A missing
     * previewURL is reported with the same "Source disabled" error as an inactive source.
     */
    public void getAttachmentPreview(final Attachment attachment, final ImageDownloadCallback<ImageData> callback) {
        if (!sourceIsActive || attachment.previewURL==null) {
            callbackSourceError(callback, "previewURL");
            return;
        }

        dispatchImageRequest(new Runnable() {
            @Override
            public void run() {
                mImageLoader.get(attachment.previewURL, new CachedImageRequest.RequestListener() {
                    @Override
                    public void onResponse(ImageData imageData, boolean isImmediate) {
                        // Same bitmap and isImmediate handling as getStaticMaps.
                        if (imageData != null && imageData.bitmap != null) {
                            if (!isImmediate) {
                                requestIsFinished(true);
                            }
                            callback.onPostExecute(imageData, isImmediate);
                        } else {
                            callback.onPreExecute();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MitanixError mitanixError = MitanixError.create(error);
                        // A counter above RETRY_LIMIT ends the loop: the error is reported and the
                        // counter reset for later downloads.
                        if (mGetAttachmentPreview > RETRY_LIMIT) {
                            mGetAttachmentPreview = 0;
                            callback.onPostExecuteError(mitanixError);
                        } else {
                            // Every failure is counted, no-connection ones included, so retries
                            // stay bounded. Each retry goes through dispatchImageRequest, so
                            // while offline it lands in the waiting queue.
                            mGetAttachmentPreview++;
                            getAttachmentPreview(attachment, callback);
                        }
                        // Runs on both error branches, so each failure still drains one waiting
                        // entry, possibly the retry just queued while offline.
                        requestIsFinished(true);
                    }
                });
            }
        }, callback);
    }

    /**
     * Same flow as getAttachmentPreview with its own counter, but with no source or URL check up
     * front. Each failure calls this method again, bounded by RETRY_LIMIT.
     */
    public void getAttachmentData(final String url, final ImageDownloadCallback<ImageData> callback) {
        dispatchImageRequest(new Runnable() {
            @Override
            public void run() {
                mImageLoader.get(url, new CachedImageRequest.RequestListener() {
                    @Override
                    public void onResponse(ImageData imageData, boolean isImmediate) {
                        if (imageData != null && imageData.bitmap != null) {
                            if (!isImmediate) {
                                requestIsFinished(true);
                            }
                            callback.onPostExecute(imageData, isImmediate);
                        } else {
                            callback.onPreExecute();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MitanixError mitanixError = MitanixError.create(error);
                        // With a counter starting at 0, the twelfth failure in a row is the one
                        // reported.
                        if (mGetAttachmentData > RETRY_LIMIT) {
                            mGetAttachmentData = 0;
                            callback.onPostExecuteError(mitanixError);
                        } else {
                            mGetAttachmentData++;
                            getAttachmentData(url, callback);
                        }
                        requestIsFinished(true);
                    }
                });
            }
        }, callback);
    }

    /**
     * Posts /mark_messages with the UUIDs of all given messages and the latest message date as
     * lastReadMessageDate. Example: dates 100 and 250 give 250. An empty list sends an empty array
     * and 0.
     */
    public void markReadMessages(List<Message> messages, final ConnectionCallback<JSONObject> callback) {
        if (!sourceIsActive) {
            callbackSourceError(callback, "markReadMessages");
            return;
        }
        long readReceipt = 0;
        JSONObject body = new JSONObject();
        JSONArray messageArray = new JSONArray();
        for (Message message : messages) {
            readReceipt = Math.max(readReceipt, message.date);
            messageArray.put(message.uuid);
            DimeLog.d("markReadMessages: add message: " + message.text);
        }
        try {
            body.put("readMessageUUIDs", messageArray);
            body.put("lastReadMessageDate", readReceipt);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DimeLog.d("markReadMessages: messages: " + messages.size() + " and " + body);
        JsonObjectMitanixRequest request = new JsonObjectMitanixRequest(
                Request.Method.POST, apiURLWithPath("/mark_messages"), body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        DimeLog.d("markReadMessages: success: " + response);
                        requestIsFinished(true);
                        callback.onPostExecute(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Here, unlike the other error handlers, the callback is told before the
                        // end-of-activity notice.
                        MitanixError mitanixError = MitanixError.create(error);
                        callback.onPostExecuteError(mitanixError);
                        requestIsFinished(false);
                    }
                });
        DimeLog.d("markReadMessages sent !");
        dispatchRequest(request, callback);
    }

    /**
     * Writes one multipart part into os. The data argument is used, as its String.valueOf text,
     * only when dataByte is null. filename must not be null; an empty one drops the filename
     * parameter. isNeedNewLineStartHeader adds the CRLF that ends the previous part's body.
     * Example: name "message", an empty filename and no leading CRLF give "--<boundary>", then the
     * Content-Disposition, Content-Type and Content-Transfer-Encoding lines and a blank line, then
     * the JSON text.
     */
    private void addData(Object data, ByteArrayOutputStream os, byte[] dataByte,
                         String name, String contentType, String filename, boolean isNeedNewLineStartHeader)
            throws IOException {
        String attachmentFileName = String.valueOf(data);
        String crlf = "\r\n";
        String twoHyphens = "--";
        // Must equal the boundary in the sendMessages footer and Content-Type header, or the
        // server can't split the body into parts.
        String dimeBoundary = "DMXMultipart83c4lq15a4Snje4na2h5kqt8lqr97sp219";

        // A null name falls back to "file".
        final String headerPart = String.format("%s%s%s\r\nContent-Disposition: form-data; name=\"%s\"%s\r\nContent-Type: %s\r\nContent-Transfer-Encoding: binary\r\n\r\n",
                isNeedNewLineStartHeader?crlf:"",
                twoHyphens, dimeBoundary,
                name != null? name: "file",
                filename.length() > 0 ? String.format("; filename=\"%s\"", filename) : "",
                contentType);
        // Text parts are written with their header as UTF-8; binary parts write an ASCII header
        // followed by the raw bytes.
        if (dataByte == null) {
            String str = headerPart + attachmentFileName;
            os.write(str.getBytes(Charset.forName("UTF-8")));
        } else {
            os.write(headerPart.getBytes(Charset.forName("ASCII")));
            os.write(dataByte);
        }
    }

    /**
     * Builds the message JSON, wraps it with the thread UUID and attachment bytes in a multipart
     * body, and posts it to /messages. The request is given the JSON object, but getBody is
     * overridden, so the multipart bytes are what is sent. No-connection failures are retried on
     * the main looper after 5 s, 10 s and 20 s (retryCount 0, 1 and 2) before the error is
     * reported.
     */
    @SuppressWarnings("ConstantConditions")
    public void sendMessages(final Message message, final ConnectionCallback<JSONObject> callback) {
        JSONObject jsonObject = new JSONObject();
        // Captured before sending so the success handler clears the context only if it is still
        // the one that was sent.
        final JSONObject messageContextInfo = mApiInstance.getMessageContextInfo();
        try {
            jsonObject.put("uuid", message.uuid);
            jsonObject.put("sender", message.sender);
            if (message.text != null && !message.text.isEmpty()) {
                // A video call request sends a fixed i18n key with text_as_i18n_key and a
                // structured content payload instead of the typed text. This only applies when the
                // message has non-empty text.
                if (message.isVideoCallRequestMessage()) {
                    String videoCallDefaultCellule = "embedded_video.customer_content.body";
                    jsonObject.put("text", videoCallDefaultCellule);
                    jsonObject.put("text_as_i18n_key", true);
                    jsonObject.put("structured_content",
                            new JSONObject("{\"type\":\"video_call_select\",\"center_items\":false,\"disable_text_input\":false,\"items\":[{\"action\":\"start_video_call\",\"title\":\"embedded_video.customer_content.replies.accept\"},{\"action\":\"reject_video_call\",\"title\":\"embedded_video.customer_content.replies.reject\"}]}}"));
                } else {
                    jsonObject.put("text", message.text);
                }
            }
            if (message.location != null) {
                jsonObject.put("location", message.location.toJSONForPref());
            }
            // Attachments are listed by UUID in the JSON; only those with data also get a binary
            // part below.
            if (message.attachments.size() > 0) {
                jsonObject.put("attachments", message.attachments.uuidsToJSON());
            }
            if (mApiInstance.getMessageContextInfo() != null) {
                jsonObject.put("context", mApiInstance.getMessageContextInfo());
            }
            // Both UUIDs must be non-empty, or neither reply field is sent.
            if (message.directReplyUuid != null && message.directReplyUuid.length() > 0
                    && message.inReplyToUuid != null && message.inReplyToUuid.length() > 0) {
                jsonObject.put("structured_reply_uuid", message.directReplyUuid);
                jsonObject.put("in_reply_to_uuid", message.inReplyToUuid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // The first part has no leading CRLF; later parts pass true so their CRLF ends the
            // part before.
            addData(jsonObject, outputStream, null, "message", "application/json", "", false);
            if (message.threadUuid != null) {
                addData(message.threadUuid, outputStream, null, "threadUuid", "application/json", "", true);
            }
            if (message.attachments.size() > 0) {
                for (Attachment attachment : message.attachments.getList()) {
                    if (attachment.data != null) {
                        // addData ignores jsonObject here because bytes are given. The part is
                        // named by the attachment UUID, with filename uuid.attachmentType, for
                        // example "a1.jpg" for uuid a1 and type jpg.
                        addData(jsonObject, outputStream, attachment.data, attachment.uuid, attachment.contentType,
                                attachment.uuid + "." + attachment.attachmentType, true);
                    }
                }
            }

            //stop data
            String footer = String.format("\r\n--%s--", "DMXMultipart83c4lq15a4Snje4na2h5kqt8lqr97sp219");
            // The closing delimiter is the boundary followed by "--", after the CRLF that ends the
            // last part.
            outputStream.write(footer.getBytes(Charset.forName("UTF-8")));

            JsonObjectMitanixRequest request = new JsonObjectMitanixRequest(
                    Request.Method.POST, apiURLWithPath("/messages"), jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            DimeLog.d("Request \"/sendMessages\" success: " + response);
                            // A missing "active" field counts as true, so the flag turns false
                            // only when the server explicitly sends false.
                            sourceIsActive = response.optBoolean("active", true);
                            requestIsFinished(true);
                            // Contexts are compared by their JSON text, so a context replaced
                            // while the request was in flight is kept.
                            if (messageContextInfo != null && mApiInstance.getMessageContextInfo()!=null
                                    && mApiInstance.getMessageContextInfo().toString().equals(messageContextInfo.toString())) {
                                mApiInstance.setMessageContextInfo(null);
                            }
                            callback.onPostExecute(response);
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            requestIsFinished(false);
                            MitanixError mitanixError = MitanixError.create(error);

                            // Only no-connection errors are retried; HTTP errors and timeouts
                            // reach the callback at once.
                            if (mitanixError.statusCode == MitanixError.NO_CONNECTION_ERROR
                                    && message.retryCount < MAX_RETRY_COUNT) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendMessages(message, callback);
                                        // Incremented after sendMessages is called. The resend's
                                        // answer is delivered asynchronously, so its error check
                                        // already sees the new count.
                                        message.retryCount++;
                                    }
                                }, message.retryCount == 0 ? 5000 : message.retryCount * 10000);
                            } else {
                                callback.onPostExecuteError(mitanixError);
                            }
                        }
                    }) {
                @Override
                public byte[] getBody() {
                    return outputStream.toByteArray();
                }
            };
            // Headers are set on the request object here; the pre-add hook adds the JWT when it
            // enters the queue.
            request.putHeader("Accept-Encoding", "gzip,deflate");
            request.putHeader("Content-Type", "multipart/form-data; boundary=DMXMultipart83c4lq15a4Snje4na2h5kqt8lqr97sp219");
            //send the request
            DimeLog.d("Request \"/sendMessages\" sent !");
            refreshIsDeviceConnected();
            // When offline, the request skips the waiting queue and goes straight to Volley. It
            // then fails with a no-connection error and enters the timed retry above instead of
            // waiting for reconnection.
            if (mIsDeviceConnected) {
                dispatchRequest(request, callback);
            } else {
                if (callback != null) {
                    callback.onPreExecute();
                }
                sendRequest(request);
            }
        } catch (IOException e) {
            // Only writing the body can throw here; the callback gets BODY_PROCESSING_ERROR with
            // the exception message as both texts.
            DimeLog.d("Request \"/sendMessages\" failed ! " + e.getLocalizedMessage());
            callback.onPostExecuteError(new MitanixError(MitanixError.BODY_PROCESSING_ERROR,
                    e.getLocalizedMessage(),
                    e.getLocalizedMessage()));
        }

    }

    /**
     * Headers for image requests, rebuilt for each request by the builder listener. The JWT is
     * added only when present.
     */
    private void updateImageRequestHeader(HashMap<String, String> map) {
        // Put header parameters
        map.put("Accept-Language", Locale.getDefault().getLanguage().replace("_", "-"));
        map.put("Accept", "application/json");
        map.put("Accept-Charset", "utf-8");
        map.put("Content-Type", "application/json");
        map.put("X-Mitanix-Platform", "android");
        map.put("X-Mitanix-Version", "3.0.1");
        String jwt = mApiInstance.getJwt();
        if (jwt!=null) {
            map.put("X-DML-JWT", jwt);
        }
    }

    // ====Getter and Setter ====
    public void setmRegisterState(int mRegisterState) {
        // Sets the state without any drain; moving to REGISTERED here starts no waiting entries
        // until the next completion or reconnection.
        this.mRegisterState = mRegisterState;
    }

    int getRegisterState() {
        return mRegisterState;
    }

    boolean isDeviceConnected() {
        return mIsDeviceConnected;
    }

    public int getMaxParallelOpenThreads() {
        return maxParallelOpenThreads;
    }

    // Callback Listener
    public interface ConnectionCallback<T> {
        /**
         * Call order from dispatchRequest: onPreExecute, then onTaskStartWaiting if the request is
         * queued, then at most one of onPostExecute or onPostExecuteError.
         */
        void onPostExecute(T result);
        void onPostExecuteError(MitanixError error);
        void onTaskStartWaiting();
        void onPreExecute();
    }

    /**
     * Used for image downloads: onStartWaiting when queued, onPostExecute with the loader's
     * isImmediate flag when a bitmap arrives, onPreExecute when the loader answers without one,
     * and onPostExecuteError on a final failure.
     */
    public interface ImageDownloadCallback<T> {
        void onPostExecute(T result, boolean isImmediate);
        void onPostExecuteError(MitanixError error);
        void onStartWaiting();
        void onPreExecute();
    }

    /**
     * Error value passed to callbacks. statusCode is an HTTP status, a server-given status or one
     * of the negative local codes; error and localizedError come from the server body when it is
     * JSON.
     */
    public static class MitanixError {
        public int statusCode;
        public String error;
        public String localizedError;

        public static final int NO_CONNECTION_ERROR = -3;
        public static final int TIMEOUT_ERROR = -2;
        public static final int UNKNOWN_ERROR = -1;
        public static final int BODY_PROCESSING_ERROR = -4;

        private static final String VOLLEY_NO_CONNECTION_EXCEPTION = "com.mitanix.volley.NoConnectionError";
        private static final String VOLLEY_TIMEOUT_EXCEPTION = "com.mitanix.volley.TimeoutError";

        /**
         * Stores both texts as given, with no parsing.
         */
        private MitanixError(int statusCode, String error, String localizedError) {
            this.statusCode = statusCode;
            this.error = error;
            this.localizedError = localizedError;
        }

        /**
         * Parses a JSON body: a missing "error" or "localizedError" becomes an empty string, and
         * "status" overrides the given code. A body that isn't JSON keeps the code and becomes the
         * error text itself, so (500, "oops") gives error "oops" and an empty localizedError.
         */
        private MitanixError(int statusCode, String jsonError) {
            try {
                JSONObject jsonObject = new JSONObject(jsonError);
                if (jsonObject.has(JsonFields.ERROR)) {
                    this.error = jsonObject.getString(JsonFields.ERROR);
                } else {
                    this.error = "";
                }
                if (jsonObject.has(JsonFields.LOCALIZED_ERROR)) {
                    this.localizedError = jsonObject.getString(JsonFields.LOCALIZED_ERROR);
                } else {
                    this.localizedError = "";
                }
                if (jsonObject.has(JsonFields.STATUS)) {
                    // A non-numeric "status" keeps the given status code.
                    this.statusCode = jsonObject.optInt(JsonFields.STATUS, statusCode);
                } else {
                    this.statusCode = statusCode;
                }

            } catch (JSONException e) {
                this.statusCode = statusCode;
                this.error = jsonError;
                this.localizedError = "";
            }
        }

        /**
         * Unlike the parsing constructor, this stores jsonError as is in both error and
         * localizedError.
         */
        public static MitanixError create(int code, String jsonError) {
            return new MitanixError(code, jsonError, jsonError);
        }

        /**
         * Without a network response, the exact Volley class name picks the code:
         * NoConnectionError gives -3, TimeoutError gives -2, and anything else gives -1,
         * subclasses included, because names are compared exactly. With a response, the body is
         * decoded with the platform default charset and parsed by the JSON constructor.
         */
        public static MitanixError create(VolleyError error) {
            MitanixError mitanixError;
            if (error.networkResponse == null) {
                int errorStatusCode;
                  if (error.getClass().getName().equals(VOLLEY_NO_CONNECTION_EXCEPTION)) {
                      errorStatusCode = NO_CONNECTION_ERROR;
                  } else if (error.getClass().getName().equals(VOLLEY_TIMEOUT_EXCEPTION)) {
                      errorStatusCode = TIMEOUT_ERROR;
                  } else {
                      errorStatusCode = UNKNOWN_ERROR;
                  }
                mitanixError = new MitanixError(errorStatusCode, "", "");
            } else {
                int errorStatusCode = error.networkResponse.statusCode;
                String errorMessage = new String(error.networkResponse.data);

                mitanixError = new MitanixError(errorStatusCode, errorMessage);
            }
            DimeLog.d("Request Error:" + mitanixError.statusCode + " and " + mitanixError.error + " and " + mitanixError.localizedError);
            return mitanixError;
        }

        // ========= Internal parameters =========

        private static class JsonFields {
            // JSON fields
            private static final String ERROR = "error";
            private static final String LOCALIZED_ERROR = "localizedError";
            private static final String STATUS = "status";

        }
    }
}
