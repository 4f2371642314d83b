/*
 * Collects bytes read from the connection and cuts them into complete link packets. append copies
 * new bytes in after mPosition, growing mBuffer when needed, then parsePacket calls
 * parseNormalPacket repeatedly. Each call reads the 12-byte fixed header, hands one complete
 * packet to mSink.onRecvDownStream and shifts the leftover bytes to the front. A bad tag or length
 * throws InvalidPacketExecption out of append; a large packet still arriving triggers
 * mSink.onAddTimeout, and failed growth triggers onBufferIncreasedFail.
 */
package com.kwai.chat.kwailink.session;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.chat.kwailink.config.ConfigManager;
import com.kwai.chat.kwailink.debug.KwaiLinkLog;
import com.kwai.chat.kwailink.session.utils.BufferUtils;
import com.kwai.chat.kwailink.utils.ByteConvertUtils;

import link.protocol.packet.nano.NotificationLayoutIds;

import java.io.UnsupportedEncodingException;

public class ReceiveBuffer {
    /**
     * Fixed header layout: 2 leading bytes, a 2-byte version at offset 2, header length at offset
     * 4, payload length at offset 8, and the header itself from offset 12.
     */
    public static final int SHORT_LENGTH = 2;
    public static final int INTEGER_LENGTH = 4;
    public static final int VERSION_POS = 2;
    public static final int PACKET_HEADER_LENGTH_POS = VERSION_POS
            + SHORT_LENGTH;
    public static final int PACKET_PAYLOAD_LENGTH_POS = PACKET_HEADER_LENGTH_POS
            + INTEGER_LENGTH;
    public static final int PACKET_HEADER_POS = PACKET_PAYLOAD_LENGTH_POS
            + INTEGER_LENGTH;
    public static final int MIN_TCP_PACKAGE_HEADER_LENGTH = 2
            + SHORT_LENGTH + INTEGER_LENGTH + INTEGER_LENGTH;

    public ReceiveBufferSink mSink;

    public interface ReceiveBufferSink {
        /**
         * 收到一个字节包，准备写下游
         */
        boolean onRecvDownStream(byte[] bytes);

        /**
         * 无法将新的字节增加到receive buffer中
         */
        void onBufferIncreasedFail();

        /**
         * 收到未收完的长包时，通知添加超时
         */
        void onAddTimeout(long currentSeq);
    }

    /**
     * If the requested size cannot be allocated, a 2048-byte buffer is used instead, and append
     * grows it later on demand.
     */
    public ReceiveBuffer(ReceiveBufferSink sink, int bufferSize) {
        mSink = sink;
        mBuffer = null;
        try {
            mBuffer = new byte[bufferSize];
        } catch (OutOfMemoryError e) {
            KwaiLinkLog.e(TAG, "RecvBuf init failed", e);
            mBuffer = new byte[2048];
        }
    }

    public byte[] mBuffer = null;
    public static String TAG = "RecvBuf";
    /**
     * Count of valid bytes at the start of mBuffer; anything past it is leftover and ignored.
     */
    public int mPosition = 0;

    private void parsePacket() throws InvalidPacketExecption {
        KwaiLinkLog.v(TAG, "parsePckt");
        boolean needContinueParse = true;
        // Keeps going while a complete packet was removed, so one append can deliver several
        // packets; it stops at the first partial packet or throws on a bad one.
        while (needContinueParse) {
            needContinueParse = parseNormalPacket();
        }
    }

    /**
     * @return 是否需要继续执行
     */
    private boolean parseNormalPacket() throws InvalidPacketExecption {
            int packetLength = -1;
            int headerLength = 0;
            int payloadLength = 0;
            int maxPacketSize = ConfigManager.getMaxPacketSize();
            // Fewer than 12 bytes cannot hold both lengths yet, so -1 means wait for more data.
            if (mPosition < MIN_TCP_PACKAGE_HEADER_LENGTH) {
                if(mPosition != 0) {
                    KwaiLinkLog.i(TAG,
                            "getPacketLen [position=" + mPosition + "] < TCP_PACKAGE_HEADER_LENGTH("
                            + PACKET_HEADER_POS + ")");
                }
                packetLength = -1;
            } else {
                if(!BufferUtils.isKwaiLinkPacketTag(mBuffer)) {
                    // Up to 10240 buffered bytes, the content is logged as hex and as text; larger
                    // buffers log only their size.
                    if (mPosition < 10240) {
                        KwaiLinkLog.i(TAG, "no kwailink packet tag: length=" + mPosition
                                + "; " + ByteConvertUtils.bytesToHexStr(mBuffer, mPosition));
                        try {
                            KwaiLinkLog.w(TAG, "no packet tag, try to get string : "
                                    + new String(mBuffer, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                        }
                    } else {
                        KwaiLinkLog.i(TAG, "no kwailink packet tag: length=" + mBuffer.length);
                    }
                    throw new InvalidPacketExecption("wrong packet，no packet tag",
                            1);
                }
                headerLength = ByteConvertUtils.bytesToInt(mBuffer, PACKET_HEADER_LENGTH_POS);
                payloadLength = ByteConvertUtils.bytesToInt(mBuffer, PACKET_PAYLOAD_LENGTH_POS);
                // A negative field, or an overflowing sum that gives a value below 12, is rejected
                // with code 2.
                packetLength = PACKET_HEADER_POS + headerLength + payloadLength;
            }
            KwaiLinkLog.i(TAG, "parseNPckt, pLen = " + packetLength + ", mPos=" + mPosition + ", headLen="
                    + headerLength + ", payloadLen=" + payloadLength);
            if (packetLength == -1) {
                return false;
            }
            if (packetLength < PACKET_HEADER_POS || headerLength < 0 || payloadLength < 0) {
                throw new InvalidPacketExecption("[wrong packetlen = " + packetLength + "]",
                        2);
            }
            // The limit is read from ConfigManager on each call, and oversize packets are rejected
            // with code 3.
            if (packetLength > maxPacketSize) {
                throw new InvalidPacketExecption("[wrong packetlen = " + packetLength + "]",
                        3);
            }

            // Example: headerLength 20 and payloadLength 200 give 12 + 20 + 200 = 232. With
            // mPosition 100 the packet is incomplete; with 250 it is complete and 18 bytes stay
            // behind.
            if (packetLength > mPosition) {
                // 收到字符流是一个不完整的包，可能一次收不完一个数据包
                // 大包未收完时，从包头中取出seq，通知添加超时
                if (mPosition >= PACKET_HEADER_LENGTH_POS && packetLength > 100 * 1024) {
                    if (mPosition >= PACKET_HEADER_POS + headerLength) {
                        byte[] headerByte = new byte[headerLength];
                        System.arraycopy(mBuffer, PACKET_HEADER_POS, headerByte, 0, headerLength);
                        NotificationLayoutIds packetHeader = null;
                        try {
                            packetHeader = NotificationLayoutIds.parseFrom(headerByte);
                        } catch (InvalidProtocolBufferNanoException e) {
                            KwaiLinkLog.w(TAG, "get seq but parser packet header error");
                        }
                        long seq = -1;
                        if (packetHeader != null) {
                            seq = packetHeader.seq;
                        }
                        if (mSink != null) {
                            mSink.onAddTimeout(seq);
                        }
                    }
                }
                return false;
            }

            // The packet is copied out before removeToBegin overwrites the front of mBuffer, so
            // the sink gets its own array; the value onRecvDownStream returns is not used.
            byte[] newData = new byte[(int) packetLength];
            System.arraycopy(mBuffer, 0, newData, 0, (int) packetLength);
            removeToBegin((int) packetLength);

            if (mSink != null) {
                mSink.onRecvDownStream(newData);
            }
            return true;
    }

    /**
     * Example: mPosition 30 and target 20 move bytes 20..29 to positions 0..9 and set mPosition to
     * 10; a target equal to mPosition just empties the buffer.
     */
    private void removeToBegin(int target) {
        if (mBuffer == null) {
            return;
        }
        // 将mBuffer中前target个字节移除，剩余数据移到开头
        byte[] leftData = null;
        int leftDataLen = mPosition - target;
        if (leftDataLen > 0) {
            leftData = new byte[leftDataLen];
            System.arraycopy(mBuffer, target, leftData, 0, leftDataLen);
            mPosition = 0;
            for (int i = 0; i < leftData.length; ++i) {
                mBuffer[mPosition++] = leftData[i];
            }
        } else {
            mPosition = 0;
        }
    }

    public void append(byte[] newData) throws InvalidPacketExecption {
        if (mBuffer == null) {
            return;
        }
        int dataLength = newData.length;

        // 是否需要扩充内存
        if (mBuffer.length - mPosition < dataLength) {
            KwaiLinkLog.v(TAG, "buffer need to be increased");
            try {
                byte[] tmp = new byte[mPosition + dataLength * 2];
                System.arraycopy(mBuffer, 0, tmp, 0, mPosition);
                System.arraycopy(newData, 0, tmp, mPosition, dataLength);
                mBuffer = tmp;
                mPosition = mPosition + dataLength;
            } catch (OutOfMemoryError e) {
                KwaiLinkLog.w(TAG, "append new byte fail OOM");
                if (mSink != null) {
                    mSink.onBufferIncreasedFail();
                }
                return;
            }
        } else {
            System.arraycopy(newData, 0, mBuffer, mPosition, dataLength);
            mPosition = mPosition + dataLength;
        }
        
        // Parsing runs only after the bytes are stored. If it throws, the offending bytes stay at
        // the front of the buffer until reset is called.
        parsePacket();
    }

    /**
     * Discards buffered bytes by moving the write position to 0; the array keeps its current size.
     */
    public void reset() {
        mPosition = 0;
    }
}
