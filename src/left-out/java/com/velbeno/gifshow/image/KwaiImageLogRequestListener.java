/*
 * Logs, at error level, image requests that are cancelled or fail and producers that finish with
 * failure or cancellation. Each log line includes the ImageRequest and KwaiImageCallerContext
 * remembered for that request id. onRequestStart stores both; every request-level end callback
 * then logs if needed and clears them, so finished requests leave no entries. Map access is
 * guarded by the listener's monitor through the synchronized start, clearMap and the four-argument
 * log.
 */
package com.velbeno.gifshow.image;

import android.annotation.SuppressLint;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.utility.Log;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("LongLogTag")
public class KwaiImageLogRequestListener extends BaseRequestListener {
    public final static String TAG = "KwaiImageLogRequestListener";
    /**
     * Filled only when the caller context is a KwaiImageCallerContext; for other requests the log
     * shows an empty callerContext.
     */
    public Map<String, KwaiImageCallerContext> mCallerContextMap = new HashMap<>();
    public Map<String, ImageRequest> mImageRequestMap = new HashMap<>();

    private synchronized void clearMap(String requestId) {
        mCallerContextMap.remove(requestId);
        mImageRequestMap.remove(requestId);
    }

    @Override
    public synchronized void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        super.onRequestStart(request, callerContext, requestId, isPrefetch);
        mImageRequestMap.put(requestId, request);
        if (callerContext instanceof KwaiImageCallerContext) {
            KwaiImageCallerContext kwaiImageCallerContext = (KwaiImageCallerContext) callerContext;
            mCallerContextMap.put(requestId, kwaiImageCallerContext);
        }
    }

    @Override
    public void onRequestCancellation(String requestId) {
        super.onRequestCancellation(requestId);
        // Logging has to happen before clearMap, because after it the lookups find nothing and the
        // line loses its request and context details.
        log("onRequestCancellation", requestId);
        clearMap(requestId);
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        super.onRequestFailure(request, requestId, throwable, isPrefetch);
        log("onRequestFailure", requestId, throwable);
        clearMap(requestId);
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        super.onRequestSuccess(request, requestId, isPrefetch);
        // Success is not logged; the entries are only cleared.
        clearMap(requestId);
    }

    @Override
    public void onProducerFinishWithFailure(String requestId, String producerName, Throwable throwable, Map<String, String> extraMap) {
        super.onProducerFinishWithFailure(requestId, producerName, throwable, extraMap);
        // Producer-level events leave the maps unchanged; only the request-level end callbacks
        // clear them, so the same request can log several producer events.
        log("onProducerFinishWithFailure", requestId, "producerName:[" + producerName + "] extraMap:[" + extraMap + "]" , throwable);
    }

    @Override
    public void onProducerFinishWithCancellation(String requestId, String producerName, Map<String, String> extraMap) {
        super.onProducerFinishWithCancellation(requestId, producerName, extraMap);
        log("onProducerFinishWithCancellation", requestId, "producerName:[" + producerName + "] extraMap:[" + extraMap + "]");
    }

    private void log(String tag, String requestId) {
        log(tag, requestId, "");
    }

    private void log(String tag, String requestId, Throwable throwable) {
        log(tag, requestId, "", throwable);
    }

    private void log(String tag, String requestId, String msg) {
        log(tag, requestId, msg, null);
    }

    /**
     * A missing map entry shows as an empty string; the throwable, which may be null, is passed
     * unchanged to Log.e.
     */
    private synchronized void log(String tag, String requestId, String msg, Throwable throwable) {
        KwaiImageCallerContext kwaiImageCallerContext = mCallerContextMap.get(requestId);
        String callerContext = kwaiImageCallerContext != null ? kwaiImageCallerContext.toString() : "";
        ImageRequest imageRequest = mImageRequestMap.get(requestId);
        String request = imageRequest != null ? imageRequest.toString() : "";
        Log.e(TAG, tag + " >>> requestId:[" + requestId + "] ImageRequest:[" + request + "] callerContext:[" + callerContext + "] " + msg, throwable);
    }
}
