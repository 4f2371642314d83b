/*
 * Times the phases of one OkHttp call and reports them once it finishes. Each phase callback
 * stamps SystemClock.elapsedRealtime() values, and sometimes sizes, codes or flags, into
 * mApiCostDetail. callEnd or callFailed then turns those values into derived costs in mStatEvent
 * through updateCommonStateEvent and passes the event to the subclass's sendLog. Neither object is
 * ever cleared, so each instance should serve exactly one call; reusing one would mix readings
 * from two calls.
 */
package com.kwai.yoda.proxy;

import android.os.Build;
import android.os.SystemClock;

import com.velbeno.utility.TextUtils;
import com.kwai.yoda.logger.UrlCostDetailState;
import com.kwai.yoda.util.YodaLogUtil;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Protocol;
import okhttp3.Request;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;

import androidx.annotation.NonNull;

public abstract class HttpLogEventListener extends EventListener {

    /**
     * Raw readings for one call. Times are elapsedRealtime milliseconds, and a 0 means that phase
     * was never observed, which the cost checks in updateCommonStateEvent rely on.
     */
    private class ApiCostDetail {
        public boolean mKeepAlive;
        public boolean mIsIpv6;
        public long mHttpCode;

        public long mDnsStartTime;
        public long mDnsEndTime;

        public long mConnectStartTime;
        public long mConnectEndTime;

        public long mCallStartTime;
        public String mExtraInfo;
        public String mHost;

        public long mRequestStartTime;
        public long mRequestEndTime;
        public long mResponseStartTime;
        public long mResponseEndTime;

        public long mRequestBytes;
        public long mResponseBytes;
        public long mNetworkSentBytes;
        public long mNetworkReceiveBytes;

        /**
         * transient keeps the Request out of Java serialization of this holder.
         */
        public transient Request mRealRequest;

        public String mRetryTimes;
    }

    public static final String TAG = "HttpLogEventListener";

    public final ApiCostDetail mApiCostDetail = new ApiCostDetail();

    public UrlCostDetailState mStatEvent = new UrlCostDetailState();

    /**
     * Invoked from both callEnd and callFailed, each time with the same mStatEvent object.
     */
    public abstract void sendLog(UrlCostDetailState stat_event);

    @Override
    public void callStart(Call call) {
        mApiCostDetail.mCallStartTime = SystemClock.elapsedRealtime();
        super.callStart(call);
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        Request request = call.request();
        if (request != null) {
            // retryTimes is read from the query string and is null when the parameter is absent.
            mApiCostDetail.mRetryTimes = request.url().queryParameter("retryTimes");
        }
        // The request captured at requestHeadersEnd is preferred, since it is the one actually
        // written and can carry headers, such as X-REQUESTID, that call.request() lacks.
        Request realRequest = mApiCostDetail.mRealRequest == null ? call.request() : mApiCostDetail.mRealRequest;
        updateCommonStateEvent(realRequest);
        // httpCode is only overwritten once response headers arrived; otherwise the event keeps
        // its existing value.
        if (mApiCostDetail.mHttpCode != 0) {
            mStatEvent.httpCode = (int) mApiCostDetail.mHttpCode;
        }
        sendLog(mStatEvent);
    }

    @Override
    public void callFailed(Call call, IOException e) {
        super.callFailed(call, e);
        Request request = call.request();
        Request realRequest = mApiCostDetail.mRealRequest == null ? request : mApiCostDetail.mRealRequest;
        updateCommonStateEvent(realRequest);
        if (realRequest != null) {
            mApiCostDetail.mRetryTimes = realRequest.url().queryParameter("retryTimes");
        }
        if (mApiCostDetail.mHttpCode != 0) {
            mStatEvent.httpCode = (int) mApiCostDetail.mHttpCode;
        }
        // The message falls back in order: the simplified text, then e.toString(), then a fixed
        // text, so the logged event always carries some message.
        mStatEvent.errorMessage = getSimplifiedErrorMessage(e);
        if (TextUtils.isEmpty(mStatEvent.errorMessage)) {
            mStatEvent.errorMessage = TextUtils.emptyIfNull(e.toString());
        }
        if (TextUtils.isEmpty(mStatEvent.errorMessage)) {
            mStatEvent.errorMessage = "callFailed with empty exception";
        }
        sendLog(mStatEvent);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        mApiCostDetail.mDnsStartTime = SystemClock.elapsedRealtime();
        super.dnsStart(call, domainName);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        mApiCostDetail.mDnsEndTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        mApiCostDetail.mConnectStartTime = SystemClock.elapsedRealtime();
        super.connectStart(call, inetSocketAddress, proxy);
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        mApiCostDetail.mConnectEndTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        // getHostString() needs API 19 and returns the name or literal address without a reverse
        // lookup. On older devices mHost stays unset, and the logged url keeps its original host.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mApiCostDetail.mHost = inetSocketAddress.getHostString();
        }
        // Ending the connect window here as well lets connectEstablishCost cover failed attempts.
        mApiCostDetail.mConnectEndTime = SystemClock.elapsedRealtime();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        try {
            // Both reads share one try block, so if the route lookup throws, keep-alive is not
            // read either; the flags then stay false, and the error is only logged.
            mApiCostDetail.mIsIpv6 = connection.route().socketAddress().getAddress() instanceof Inet6Address;
            mApiCostDetail.mKeepAlive = connection.socket().getKeepAlive();
        } catch (Exception e) {
            YodaLogUtil.e(TAG, e);
        }

        super.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
    }

    @Override
    public void requestHeadersStart(Call call) {
        mApiCostDetail.mRequestStartTime = SystemClock.elapsedRealtime();
        super.requestHeadersStart(call);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        mApiCostDetail.mRealRequest = request;
        // Set again in requestBodyEnd when a body is sent, so requestCost spans headers and body
        // together.
        mApiCostDetail.mRequestEndTime = SystemClock.elapsedRealtime();
        super.requestHeadersEnd(call, request);
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        mApiCostDetail.mRequestEndTime = SystemClock.elapsedRealtime();
        mApiCostDetail.mRequestBytes = byteCount;
        super.requestBodyEnd(call, byteCount);
    }

    @Override
    public void responseHeadersStart(Call call) {
        mApiCostDetail.mResponseStartTime = SystemClock.elapsedRealtime();
        super.responseHeadersStart(call);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        mApiCostDetail.mHttpCode = response.code();
        // This overwrites the time set in responseHeadersStart, so waitingResponseCost runs until
        // headers are received and responseCost covers only the body. For example, request end
        // 1000, headers 1150 and body end 1400 give waits of 150 and 250.
        mApiCostDetail.mResponseStartTime = SystemClock.elapsedRealtime();
        super.responseHeadersEnd(call, response);
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        mApiCostDetail.mResponseEndTime = SystemClock.elapsedRealtime();
        mApiCostDetail.mResponseBytes = byteCount;
        super.responseBodyEnd(call, byteCount);
    }


    /**
     * For an IOException with a timeout cause, this gives the exception's own text, a newline,
     * then "Root cause: " with the cause's text.
     */
    private String getSimplifiedErrorMessage(@NonNull Exception e) {
        StringBuilder result = new StringBuilder();
        result.append(e.toString()).append("\n");
        try {
            Throwable cause = e.getCause();
            if (cause != null && cause != e) {
                // Only report the root cause if it differs from the original error.
                result.append("Root cause: ").append(cause.toString()).append("\n");
            }
            // getCause() may throw on some implementations
        } catch (IllegalArgumentException ex) {
        }

        return result.toString();
    }

    /**
     * Each cost is written only when its end is after its start and the start is nonzero;
     * otherwise the field keeps its prior value. For example, DNS 5000 to 5030 gives 30, while a
     * pooled connection that skips DNS and connect leaves both costs untouched.
     */
    private void updateCommonStateEvent(Request request) {
        mStatEvent.dnsStart = mApiCostDetail.mDnsStartTime;
        if ((mApiCostDetail.mDnsEndTime > mApiCostDetail.mDnsStartTime) && mApiCostDetail.mDnsStartTime > 0) {
            mStatEvent.dnsCost = mApiCostDetail.mDnsEndTime - mApiCostDetail.mDnsStartTime;
        }
        mStatEvent.connectEstablishStart = mApiCostDetail.mConnectStartTime;
        if ((mApiCostDetail.mConnectEndTime > mApiCostDetail.mConnectStartTime) && mApiCostDetail.mConnectStartTime > 0) {
            mStatEvent.connectEstablishCost = mApiCostDetail.mConnectEndTime - mApiCostDetail.mConnectStartTime;
        }

        if ((mApiCostDetail.mRequestEndTime > mApiCostDetail.mRequestStartTime) && mApiCostDetail.mRequestStartTime > 0) {
            mStatEvent.requestCost = mApiCostDetail.mRequestEndTime - mApiCostDetail.mRequestStartTime;
        }

        // The wait is measured from the end of the request, not from the start of the response
        // headers.
        if ((mApiCostDetail.mResponseStartTime > mApiCostDetail.mRequestEndTime) && mApiCostDetail.mRequestEndTime > 0) {
            mStatEvent.waitingResponseCost = mApiCostDetail.mResponseStartTime - mApiCostDetail.mRequestEndTime;
        }

        if ((mApiCostDetail.mResponseEndTime > mApiCostDetail.mResponseStartTime) && mApiCostDetail.mResponseStartTime > 0) {
            mStatEvent.responseCost = mApiCostDetail.mResponseEndTime - mApiCostDetail.mResponseStartTime;
        }

        mStatEvent.isIpv6 = mApiCostDetail.mIsIpv6;
        mStatEvent.keepAlive = mApiCostDetail.mKeepAlive;
        mStatEvent.requestStart = mApiCostDetail.mRequestStartTime;
        mStatEvent.responseStart = mApiCostDetail.mResponseStartTime;
        mStatEvent.requestSize = mApiCostDetail.mRequestBytes;
        mStatEvent.responseSize = mApiCostDetail.mResponseBytes;
        // The casts to int drop the high bits of counts above Integer.MAX_VALUE.
        mStatEvent.bytesSent = (int) mApiCostDetail.mNetworkSentBytes;
        mStatEvent.bytesReceived = (int) mApiCostDetail.mNetworkReceiveBytes;
        // totalCost is taken when callEnd or callFailed runs, so it includes everything up to that
        // callback.
        mStatEvent.totalCost = SystemClock.elapsedRealtime() - mApiCostDetail.mCallStartTime;

        mStatEvent.responseSummary = "statistics_event_listener";
        if (mApiCostDetail.mExtraInfo != null) {
            mStatEvent.connectionDetails = mApiCostDetail.mExtraInfo;
        }

        if (request != null) {
            mStatEvent.requestId = request.header("X-REQUESTID");
            HttpUrl u = request.url();
            if (u != null) {
                mStatEvent.url = u.toString();
                mStatEvent.host = u.host();
                if (!TextUtils.isEmpty(mApiCostDetail.mHost)) {
                    // Only the first occurrence of the host text, the authority, is swapped.
                    mStatEvent.url = mStatEvent.url.replaceFirst(Pattern.quote(mStatEvent.host),
                            Matcher.quoteReplacement(mApiCostDetail.mHost));
                }
                // This must run after the url rewrite above, which matches on the bare host before
                // the port is appended.
                mStatEvent.host = combineHost(mStatEvent.host, request.header("Host"), u.port());
            }
        }

        // This also covers a null request or a missing X-REQUESTID header.
        if (TextUtils.isEmpty(mStatEvent.requestId)) {
            mStatEvent.requestId = generateRequestId();
        }

        // This is wall-clock milliseconds at reporting time, not a value taken from the request.
        mStatEvent.apiRequestId = System.currentTimeMillis();
    }

    /**
     * Ports 80, 443 and 0 return the bare host. Otherwise ":port" is added, and the Host header
     * follows after another colon when it is present, so "api.example", 8080 and "h" give
     * "api.example:8080:h".
     */
    private String combineHost(String host, String Host, int port) {
        if (port == 80 || port == 0 || port == 443) {
            return host;
        }
        StringBuilder builder = new StringBuilder(host);
        builder.append(":").append(port);
        if (!TextUtils.isEmpty(Host)) {
            builder.append(":").append(Host);
        }
        return builder.toString();
    }

    /**
     * Milliseconds followed by a zero-padded five-digit random draw from 0 to 99999. For example,
     * millis 1234 and a draw of 42 give "123400042".
     */
    @NonNull public static String generateRequestId() {
        long time = System.currentTimeMillis();
        Random random = new Random();
        int next = random.nextInt(100000);
        DecimalFormat format = new DecimalFormat("00000");
        String formatNext = format.format(next);
        return time + formatNext;
    }
}
