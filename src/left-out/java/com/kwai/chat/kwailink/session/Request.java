/*
 * Holds one outgoing packet together with the timing and flags a session needs to send, cache,
 * retry and time it out. Times are SystemClock.elapsedRealtime milliseconds, so wall-clock changes
 * do not affect them. sentTime and cachedStartTime stay 0 until their setters run. Timeouts start
 * from ConfigManager values and change only through positive arguments.
 */
package com.kwai.chat.kwailink.session;

import android.os.SystemClock;

import com.kwai.chat.kwailink.config.ConfigManager;
import com.kwai.chat.kwailink.constants.KwaiLinkCmd;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.chat.kwailink.session.utils.StreamUtils;

public class Request {
    public PacketData data;
    public long sentTime = 0;
    public long cachedStartTime = 0;
    public ResponseListener listener;

    /**
     * Both defaults are read from ConfigManager each time a Request is built.
     */
    public int sentTimeOut = ConfigManager.getRequestTimeout();

    public int cachedTimeOut = ConfigManager.getRequestCachedTimeOut();

    public byte encodeType = 0;

    public boolean isInternal = false;
    public boolean isAck = false;
    public boolean shouldCached = true;

    public int retryCount = 0;

    public Object opaque = null;

    /**
     * Serialises data with the chosen encodeType through StreamUtils.toUpBytes.
     */
    public byte[] toBytes() {
        return StreamUtils.toUpBytes(data, encodeType);
    }

    /**
     * This form leaves isAck false; the six-argument form also sets it.
     */
    public Request(PacketData pdu, ResponseListener l, boolean isInteral,
            byte encodeType, boolean shouldCached) {
        data = pdu;
        listener = l;
        this.isInternal = isInteral;
        this.encodeType = encodeType;
        this.shouldCached = shouldCached;
    }

    public Request(PacketData pdu, ResponseListener l, boolean isInteral,
            byte encodeType, boolean shouldCached, boolean isAck) {
        data = pdu;
        listener = l;
        this.isInternal = isInteral;
        this.encodeType = encodeType;
        this.shouldCached = shouldCached;
        this.isAck = isAck;
    }

    public ResponseListener getResponseListener() {
        return listener;
    }

    /**
     * Reads data without a null check, unlike getPacketDataID, so data must be set.
     */
    public long getSeqNo() {
        return data.getSeqNo();
    }

    /**
     * 设置请求的发送超时时长
     * 
     * @param timeout 超时时长
     */
    public void setSentTimeOut(int timeout) {
        // Zero or negative values are ignored and the configured default stays.
        if (timeout > 0) {
            sentTimeOut = timeout;
        }
    }

    /**
     * 设置请求发送的起始时间点
     */
    public void setSentTimeInElapsedRealtime() {
        sentTime = SystemClock.elapsedRealtime();
    }

    /**
     * 设置ack的发送时间点，比当前时间小1毫秒
     */
    public void setSentTimeInElapsedRealtimeForAck() {
        // A span read straight afterwards by getTimeSpanAfterSent is therefore at least 1 rather
        // than 0.
        sentTime = SystemClock.elapsedRealtime() - 1;
    }

    /**
     * 计算从发送至今过去了多久
     */
    public int getTimeSpanAfterSent() {
        // A sentTime of 0 means never sent and is reported as -1.
        if (sentTime > 0) {
            return (int) ((SystemClock.elapsedRealtime() - sentTime));
        }
        return -1;
    }

    /**
     * 是否从上次发送后到现在已经超时了
     */
    public boolean isSentTimeout() {
        // Uses sentTime as stored, with no check for 0, so a setSentTime method must run first.
        // Example: sent at 10000 with a timeout of 15000 and checked at 26000 gives 16000 > 15000,
        // so true.
        return SystemClock.elapsedRealtime() - sentTime > sentTimeOut;
    }

    /**
     * 设置请求的缓存超时时长
     * 
     * @param timeout 超时时长
     */
    public void setCachedTimeOut(int timeout) {
        if (timeout > 0) {
            cachedTimeOut = timeout;
        }
    }

    public void setCachedStartTimeInElapsedRealtime() {
        cachedStartTime = SystemClock.elapsedRealtime();
    }

    public int getTimeSpanAfterCached() {
        // Same rule as getTimeSpanAfterSent: -1 when caching never started.
        if (cachedStartTime > 0) {
            return (int) ((SystemClock.elapsedRealtime() - cachedStartTime));
        }
        return -1;
    }

    /**
     * 是否从开始缓存到现在已经超时了
     */
    public boolean isCachedTimeout() {
        // Like isSentTimeout, this relies on setCachedStartTimeInElapsedRealtime having run first.
        return SystemClock.elapsedRealtime() - cachedStartTime > cachedTimeOut;
    }

    /**
     * 增加超时时长
     */
    public void addSentTimeOut(int time) {
        // Raises the current timeout instead of replacing it; non-positive values change nothing.
        if (time > 0) {
            sentTimeOut += time;
        }
    }

    /**
     * 是否为心跳请求
     */
    public boolean isPingRequest() {
        return (data != null && KwaiLinkCmd.isPingCmd(data.getCommand())) ? true
                : false;
    }

    /**
     * 请求是否应该被缓存
     */
    public boolean requestShouldCached() {
        return shouldCached;
    }

    public void setOpaque(Object opaque) {
        this.opaque = opaque;
    }

    public Object getOpaque() {
        return opaque;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void addRetryCount() {
        retryCount++;
    }

    public String getCommand() {
        return data.getCommand();
    }

    public boolean isAckOfPush() {
        return isAck;
    }

    public boolean isInternalRequest() {
        return isInternal;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getSentTimeOut() {
        return sentTimeOut;
    }

    public PacketData getData() {
        return data;
    }

    public int getPacketDataID() {
        if (data != null) {
            return data.getID();
        }
        return -1;
    }
}
