/*
 * Times the "DecodeProducer" stage of image pipeline requests and stores the result on the
 * request's KwaiImageCallerContext. onRequestStart registers the context by request id, but only
 * when its mPhotoId is non-empty. onProducerStart records an uptime start stamp, and a successful
 * decode consumes that stamp, computes the duration and sets mDecodeProfile from the extra map's
 * format and bitmap size. Request-level end callbacks drop the context, and producer failure or
 * cancellation drops the stamp. Every callback is synchronized on the listener because both maps
 * are plain HashMaps.
 */
package com.velbeno.gifshow.image;

import android.os.SystemClock;
import android.text.TextUtils;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.gifshow.image.tools.DecodeProfile;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public class KwaiImageDecodeProfileListener extends BaseRequestListener {

    public static final boolean VERBOSE = false;

    /**
     * Decode start stamps in uptime milliseconds, keyed by request id; entries are removed when
     * the decode finishes in any way.
     */
    public final Map<String, Long> mDecoderProducerStartTimeMap = new HashMap<>();

    public final Map<String, KwaiImageCallerContext> mCallerContextMap = new HashMap<>();

    /**
     * Returning true for every request asks the pipeline to supply extra maps, and the imageFormat
     * and bitmapSize values read below come from them.
     */
    @Override
    public boolean requiresExtraMap(String requestId) {
        return true;
    }

    @Override
    public synchronized void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        if (callerContext instanceof KwaiImageCallerContext) {
            KwaiImageCallerContext kwaiImageCallerContext = (KwaiImageCallerContext) callerContext;
            // Requests without a photo id are not tracked, so their decode success later logs a
            // warning and drops the start stamp.
            if (TextUtils.isEmpty(kwaiImageCallerContext.mPhotoId)) {
                return;
            }
            mCallerContextMap.put(requestId, kwaiImageCallerContext);
        }
    }

    @Override
    public synchronized void onRequestCancellation(String requestId) {
        mCallerContextMap.remove(requestId);
    }

    @Override
    public synchronized void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        mCallerContextMap.remove(requestId);
    }

    @Override
    public synchronized void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        mCallerContextMap.remove(requestId);
    }

    @Override
    public synchronized void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extraMap) {
        // Only the decode producer is timed; events from other producers are ignored.
        if (!isDecoderProducer(producerName)) {
            return;
        }

        KwaiImageCallerContext callerContext = mCallerContextMap.get(requestId);
        if (callerContext == null) {
            Logger.w("callerContext for request :%s is null", requestId);
            mDecoderProducerStartTimeMap.remove(requestId);
            return;
        }

        // A null extraMap gives empty strings, while a key missing from a non-null map gives null.
        String format = extraMap == null ? "" : extraMap.get("imageFormat");
        String sizeStr = extraMap == null ? "" : extraMap.get("bitmapSize");

        // Uses remove rather than get, so each stamp is consumed once and does not stay in the map
        // after the decode ends.
        Long startTime = mDecoderProducerStartTimeMap.remove(requestId);
        if (startTime == null) {
            Logger.w("onProducerFinishWithSuccess, startTime = null, format:%s", format);
        } else {
            // For example, a start of 1000 ms and a current uptime of 1045 ms give a duration of
            // 45. The -1 branch of getElapsedTime cannot apply here because startTime has already
            // been checked for null.
            long duration = getElapsedTime(startTime, getTime());
            callerContext.mDecodeProfile = new DecodeProfile(format, duration, sizeStr);
        }
    }

    @Override
    public synchronized void onProducerFinishWithFailure(String requestId, String producerName, Throwable t, Map<String, String> extraMap) {
        if (!isDecoderProducer(producerName)) {
            return;
        }
        mDecoderProducerStartTimeMap.remove(requestId);
    }

    @Override
    public synchronized void onProducerFinishWithCancellation(String requestId, String producerName, Map<String, String> extraMap) {
        if (!isDecoderProducer(producerName)) {
            return;
        }
        mDecoderProducerStartTimeMap.remove(requestId);
    }

    @Override
    public synchronized void onProducerStart(String requestId, String producerName) {
        if (!isDecoderProducer(producerName)) {
            return;
        }

        long startTime = getTime();
        mDecoderProducerStartTimeMap.put(requestId, startTime);
    }

    public static boolean isDecoderProducer(String producerName) {
        return TextUtils.equals("DecodeProducer", producerName);
    }

    /**
     * Returns -1 when no start was recorded, otherwise nowTime minus startTime, with both values
     * in uptime milliseconds.
     */
    public static long getElapsedTime(Long startTime, long nowTime) {
        return startTime != null ? nowTime - startTime : -1L;
    }

    /**
     * uptimeMillis is unaffected by wall-clock changes, so a clock adjustment during a decode does
     * not distort the measured duration.
     */
    public static long getTime() {
        return SystemClock.uptimeMillis();
    }

    public void logMapStats(String tag) {
        // The second count printed is the size of mCallerContextMap.
        Logger.d("tag:%s, mDecoderProducerStartTimeMap.size:%d, mDecodeConsumeMsMap.size:%d", tag, mDecoderProducerStartTimeMap.size(), mCallerContextMap.size());
    }
}
