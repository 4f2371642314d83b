/*
 * Times the phases of selected HTTP calls and writes a summary for each one. callStart turns
 * monitoring on only for feed URLs and opens a fresh ApiCostPhase. The OkHttp event callbacks then
 * stamp SystemClock.elapsedRealtime() into it, and onCronetMetrics can overwrite those stamps with
 * Cronet's own timings, rebased onto the same clock. When the call ends or fails,
 * updateCommonStateEvent turns the stamps into durations, logs them and writes them as JSON to a
 * trace file. The flag and the phase are instance fields, so each callback reads whatever the
 * latest callStart on this listener left there.
 */
package com.velbeno.gifshow.retrofit;

import aegon.chrome.net.RequestFinishedInfo;

import android.os.SystemClock;
import android.util.Log;

import com.google.gson.Gson;
import com.velbeno.httplog.EventListenerWithCronet;
import com.velbeno.retrofit.model.RetrofitException;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.FileUtils;

import common.utility.app.context.AppContextHolder;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.Call;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class PerfHttpEventCostListener extends EventListenerWithCronet {
    public static final String TAG = "PerfApiCostListener";
    /**
     * Set by callStart; every other callback does nothing while it is false.
     */
    public boolean mIsCallMonitorEnabled;
    /**
     * Timestamps for the call in progress. It is null until the first monitored callStart and is
     * replaced on each monitored callStart.
     */
    public ApiCostPhase mApiCostPhase;

    /**
     * Raw milestones in elapsedRealtime milliseconds; zero means the milestone was never recorded.
     */
    private static class ApiCostPhase {
        public long mCallStartTime;
        public long mDnsStartTime;
        public long mDnsEndTime;
        public long mConnectStartTime;
        public long mConnectEndTime;
        public long mRequestStartTime;
        public long mRequestEndTime;
        public long mResponseStartTime;
        public long mResponseEndTime;
        /**
         * The request as written, taken from requestHeadersEnd; callEnd and callFailed prefer it
         * over call.request() when naming the URL.
         */
        public transient Request mRealRequest;
    }

    /**
     * Durations in milliseconds derived from ApiCostPhase; this is the object serialized to JSON.
     */
    private static class ApiCost {
        public long dnsCost;
        public long connectEstablishCost;
        public long requestCost;
        public long responseCost;
        public long waitingResponseCost;
        public long totalCost;
        public String url;
        /**
         * Never assigned here, so it stays null, and Gson leaves null fields out of its output by
         * default.
         */
        public String mRetryTimes;

        ApiCost() {
        }

        @Override
        public String toString() {
            return "ApiCost{" +
                    "dnsCost=" + dnsCost +
                    ", connectEstablishCost=" + connectEstablishCost +
                    ", requestCost=" + requestCost +
                    ", responseCost=" + responseCost +
                    ", waitingResponseCost=" + waitingResponseCost +
                    ", totalCost=" + totalCost +
                    ", url='" + url + '\'' +
                    ", mRetryTimes='" + mRetryTimes + '\'' +
                    '}';
        }
    }

    public PerfHttpEventCostListener() {
    }

    /**
     * Resolves "trace" under the app's external cache directory and creates it if missing.
     * Failures are only printed, and the File is returned whether or not the directory exists.
     */
    public static File getTraceDir() {
        File traceDir = new File(AppContextHolder.get().getAppContext().getExternalCacheDir(), "trace");
        try {
            if (!traceDir.exists()) {
                traceDir.mkdirs();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return traceDir;
    }

    /**
     * Each duration is end minus start, kept only when start is positive and end is later;
     * otherwise it stays 0. For example, dnsStart 1000 and dnsEnd 1040 give a dnsCost of 40, while
     * a DNS phase that never ran leaves dnsCost at 0.
     */
    private void updateCommonStateEvent(Request request) {
        if (mIsCallMonitorEnabled) {
            ApiCost apiCost = new ApiCost();
            ApiCostPhase phase = mApiCostPhase;

            apiCost.url = request.url().toString();

            // update dns cost
            long phaseTmp = phase.mDnsEndTime;
            if (phaseTmp > phase.mDnsStartTime && phase.mDnsStartTime > 0) {
                apiCost.dnsCost = phaseTmp - phase.mDnsStartTime;
            }

            // update connect establish cost
            phaseTmp = phase.mConnectEndTime;
            if (phaseTmp > phase.mConnectStartTime && phase.mConnectStartTime > 0) {
                apiCost.connectEstablishCost = phaseTmp - phase.mConnectStartTime;
            }

            // update request cost
            phaseTmp = phase.mRequestEndTime;
            if (phaseTmp > phase.mRequestStartTime && phase.mRequestStartTime > 0) {
                apiCost.requestCost = phaseTmp - phase.mRequestStartTime;
            }

            // update waiting response cost
            phaseTmp = phase.mResponseStartTime;
            // Waiting time runs from the end of sending to the first response milestone, so
            // mRequestEndTime serves as its start.
            if (phaseTmp > phase.mRequestEndTime && phase.mRequestEndTime > 0) {
                apiCost.waitingResponseCost = phaseTmp - phase.mRequestEndTime;
            }

            // update response cost
            phaseTmp = phase.mResponseEndTime;
            if (phaseTmp > phase.mResponseStartTime && phase.mResponseStartTime > 0) {
                apiCost.responseCost = phaseTmp - phase.mResponseStartTime;
            }

            // Measured up to the moment callEnd or callFailed runs, not up to mResponseEndTime, so
            // it includes any time after the body is read.
            apiCost.totalCost = SystemClock.elapsedRealtime() - phase.mCallStartTime;

            Log.d(TAG, apiCost.toString());

            Gson gson = new Gson();
            String logString = gson.toJson(apiCost);

            // The file name is fixed and the write does not append, so each finished call replaces
            // the previous summary.
            File httpLogFile = new File(getTraceDir(), "api_cost_summary.json");
            try {
                FileUtils.writeStringToFile(httpLogFile, logString, Charset.defaultCharset(), false);
            } catch (IOException e) {
                Log.e(TAG, "save perf http log file failed!");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void callEnd(Call call) {
        if (mIsCallMonitorEnabled && mApiCostPhase != null) {
            // Prefers the request seen at requestHeadersEnd, and falls back to the call's original
            // request if headers were never written.
            Request request = mApiCostPhase.mRealRequest != null ? mApiCostPhase.mRealRequest : call.request();
            updateCommonStateEvent(request);
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        if (mIsCallMonitorEnabled && mApiCostPhase != null) {
            Request request = call.request();
            // A RetrofitException carries its own request, which takes precedence over both the
            // written request and the original one.
            if (ioe instanceof RetrofitException) {
                request = ((RetrofitException) ioe).mRequest;
            } else if (mApiCostPhase.mRealRequest != null) {
                request = mApiCostPhase.mRealRequest;
            }
            updateCommonStateEvent(request);
        }
    }

    @Override
    public void callStart(Call call) {
        // Monitoring needs a non-empty URL containing "n/feed/hot" or "/feed/selection". Any other
        // call turns the flag off, which silences the callbacks even though the old phase object
        // is kept.
        mIsCallMonitorEnabled = call != null && call.request() != null
                && !TextUtils.isEmpty(call.request().url().toString()) &&
                (call.request().url().toString().contains("n/feed/hot")
                        || call.request().url().toString().contains("/feed/selection"));
        if (mIsCallMonitorEnabled) {
            Log.d(TAG, "call url " + call.request().url().toString() + " is monitored by Acme perf team!");
            // A new phase for each monitored call keeps stamps from an earlier call out of this
            // one's durations.
            mApiCostPhase = new ApiCostPhase();
            mApiCostPhase.mCallStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        if (mIsCallMonitorEnabled && mApiCostPhase != null) {
            mApiCostPhase.mConnectEndTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * A failed connect still closes the connect phase, so connectEstablishCost covers the time
     * spent on the failed attempt.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        if (mIsCallMonitorEnabled && mApiCostPhase != null) {
            mApiCostPhase.mConnectEndTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        if (mIsCallMonitorEnabled && mApiCostPhase != null) {
            mApiCostPhase.mConnectStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void dnsEnd(Call call, String s, List<InetAddress> list) {
        if (mIsCallMonitorEnabled && mApiCostPhase != null) {
            mApiCostPhase.mDnsEndTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void dnsStart(Call call, String s) {
        if (mIsCallMonitorEnabled && mApiCostPhase != null) {
            mApiCostPhase.mDnsStartTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Cronet timings are wall-clock Dates, so each one is rebased by adding its offset from
     * requestStart to mCallStartTime. With requestStart at 5000, dnsEnd at 5030 and mCallStartTime
     * at 120000, mDnsEndTime becomes 120030. Without requestStart nothing changes, and any null
     * metric leaves the callback stamp in place.
     */
    @Override
    public void onCronetMetrics(Call call, RequestFinishedInfo.Metrics metrics, String currentIp) {
        if (!mIsCallMonitorEnabled || mApiCostPhase == null) {
            return;
        }
        if (metrics.getRequestStart() == null) {
            return;
        }
        long base = metrics.getRequestStart().getTime();
        if (metrics.getDnsStart() != null) {
            mApiCostPhase.mDnsStartTime = metrics.getDnsStart().getTime() - base + mApiCostPhase.mCallStartTime;
        }
        if (metrics.getDnsEnd() != null) {
            mApiCostPhase.mDnsEndTime = metrics.getDnsEnd().getTime() - base + mApiCostPhase.mCallStartTime;
        }
        if (metrics.getConnectStart() != null) {
            mApiCostPhase.mConnectStartTime = metrics.getConnectStart().getTime() - base + mApiCostPhase.mCallStartTime;
        }
        if (metrics.getConnectEnd() != null) {
            mApiCostPhase.mConnectEndTime = metrics.getConnectEnd().getTime() - base + mApiCostPhase.mCallStartTime;
        }
        if (metrics.getSendingStart() != null) {
            mApiCostPhase.mRequestStartTime = metrics.getSendingStart().getTime() - base + mApiCostPhase.mCallStartTime;
        }
        if (metrics.getSendingEnd() != null) {
            mApiCostPhase.mRequestEndTime = metrics.getSendingEnd().getTime() - base + mApiCostPhase.mCallStartTime;
        }
        if (metrics.getResponseStart() != null) {
            mApiCostPhase.mResponseStartTime = metrics.getResponseStart().getTime() - base + mApiCostPhase.mCallStartTime;
        }
        // The end of the whole request is used as the response end.
        if (metrics.getRequestEnd() != null) {
            mApiCostPhase.mResponseEndTime = metrics.getRequestEnd().getTime() - base + mApiCostPhase.mCallStartTime;
        }
    }

    /**
     * Overwrites the request end stamped at requestHeadersEnd, so for calls with a body,
     * requestCost spans the headers plus the body.
     */
    @Override
    public void requestBodyEnd(Call call, long l) {
        if (mIsCallMonitorEnabled && mApiCostPhase != null) {
            mApiCostPhase.mRequestEndTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Records the written request and a provisional request end, which is the only request end
     * that bodyless calls get.
     */
    @Override
    public void requestHeadersEnd(Call call, Request realRequest) {
        if (mIsCallMonitorEnabled && mApiCostPhase != null) {
            mApiCostPhase.mRealRequest = realRequest;
            mApiCostPhase.mRequestEndTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        if (mIsCallMonitorEnabled && mApiCostPhase != null) {
            mApiCostPhase.mRequestStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void responseBodyEnd(Call call, long l) {
        if (mIsCallMonitorEnabled && mApiCostPhase != null) {
            mApiCostPhase.mResponseEndTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Both header callbacks write mResponseStartTime, and the value left is from whichever fires
     * last.
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        if (mIsCallMonitorEnabled && mApiCostPhase != null) {
            mApiCostPhase.mResponseStartTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        if (mIsCallMonitorEnabled && mApiCostPhase != null) {
            mApiCostPhase.mResponseStartTime = SystemClock.elapsedRealtime();
        }
    }
}
