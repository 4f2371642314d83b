/*
 * Holds one processor's statistics as a protocol buffer message: a ProcessorName enum number, four
 * double timings, four float frame rates, output width, height and fov, dropped-frame and bitrate
 * counts, and two repeated int64 lists, together with a Builder for it. Data comes in through the
 * CodedInputStream constructor, which decodes tagged fields, or through Builder setters and
 * merges, and buildPartial copies the builder's values into a new message. Data goes out through
 * getSerializedSize and writeTo, whose byte counts must agree field for field. The two lists are
 * handed between builder and message by reference and frozen on handoff; bitField0_ in the builder
 * records which list it owns and must copy before editing. writeTo depends on getSerializedSize
 * having stored the packed list lengths, so it calls that method first.
 */
package com.kwai.melrivan.models;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import app.camera.proto.ProcessorStatsParser;
import app.camera.proto.SessionStatsProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Message with fourteen scalar fields and two repeated int64 fields; equals and hashCode cover
 * every field plus any unknown fields kept from parsing.
 */
public final class ProcessorStats extends GeneratedMessageV3 implements ProcessorStatsOrBuilder {
    /**
     * Shared all-default message; toBuilder and Builder.mergeFrom compare against it by identity
     * to skip work that would copy nothing.
     */
    public static final ProcessorStats DEFAULT_INSTANCE = new ProcessorStats();
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds the raw enum number rather than a ProcessorName, so a number with no matching constant
     * survives parsing and re-serialization; getName maps such a number to UNRECOGNIZED.
     */
    public int name_;
    /**
     * A wire tag is fieldNumber * 8 + wireType; for this double field 101 with 64-bit wire type 1
     * that gives 809, the case label the stream constructor matches.
     */
    public static final int AVG_MS_FIELD_NUMBER = 101;
    public double avgMs_;
    public static final int MAX_MS_FIELD_NUMBER = 102;
    public double maxMs_;
    public static final int MIN_MS_FIELD_NUMBER = 103;
    public double minMs_;
    public static final int MID_MS_FIELD_NUMBER = 104;
    public double midMs_;
    /**
     * With 32-bit wire type 5, float field 201 gets tag 201 * 8 + 5 = 1613.
     */
    public static final int OUTPUT_AVG_FPS_FIELD_NUMBER = 201;
    public float outputAvgFps_;
    public static final int OUTPUT_MAX_FPS_FIELD_NUMBER = 202;
    public float outputMaxFps_;
    public static final int OUTPUT_MIN_FPS_FIELD_NUMBER = 203;
    public float outputMinFps_;
    public static final int OUTPUT_MID_FPS_FIELD_NUMBER = 204;
    public float outputMidFps_;
    /**
     * Int32 fields use varint wire type 0, so field 301 gets tag 2408.
     */
    public static final int OUTPUT_RESOLUTION_WIDTH_FIELD_NUMBER = 301;
    public int outputResolutionWidth_;
    public static final int OUTPUT_RESOLUTION_HEIGHT_FIELD_NUMBER = 302;
    public int outputResolutionHeight_;
    public static final int FOV_FIELD_NUMBER = 303;
    public float fov_;
    public static final int DROPPED_FPS_FIELD_NUMBER = 401;
    public int droppedFps_;
    public static final int AVG_BITRATE_FIELD_NUMBER = 501;
    public int avgBitrate_;
    public static final int PTS_FIELD_NUMBER = 601;
    /**
     * Starts as the shared empty list; the parser and the builder replace it with a fresh list
     * before adding anything, and the stored list is frozen once parsing or building finishes.
     */
    public Internal.LongList pts_;
    /**
     * Byte length of the packed pts payload without tag or length prefix; getSerializedSize stores
     * it and writeTo writes it as the length prefix, and it is -1 until the size has been
     * computed.
     */
    public int ptsMemoizedSerializedSize = -1;
    public static final int CAMERA_SESSION_ID_FIELD_NUMBER = 602;
    /**
     * Same role as pts_, for field 602; tracked separately by bit 2 of the parse and builder
     * masks.
     */
    public Internal.LongList cameraSessionId_;
    public int cameraSessionIdMemoizedSerializedSize = -1;
    /**
     * Cached result of isInitialized: -1 not yet checked, 1 true, 0 false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Every static parseFrom and parseDelimitedFrom, and Builder.mergeFrom on a stream, go through
     * this parser.
     */
    public static final Parser<ProcessorStats> PARSER = new ProcessorStatsParser();
    public static final long serialVersionUID = 0;

    /**
     * Used by buildPartial; the base constructor takes the builder, and field values are assigned
     * by buildPartial after this returns.
     */
    public ProcessorStats(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Scalars keep Java's zero defaults; the lists point to the shared empty list so readers never
     * see null.
     */
    public ProcessorStats() {
        this.name_ = 0;
        this.pts_ = emptyLongList();
        this.cameraSessionId_ = emptyLongList();
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new ProcessorStats();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Decodes fields until readTag returns 0 at end of input or an unknown-field parse signals a
     * stop; later occurrences of a scalar overwrite earlier ones, while list elements accumulate
     * in arrival order.
     */
    public ProcessorStats(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any bytes are consumed.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        // Bit 1 marks that pts_ was replaced by a fresh mutable list, bit 2 the same for
        // cameraSessionId_; only lists so marked need freezing afterwards, and the mark stops a
        // second element from allocating again.
        int mutableBits = 0;
        // Collects fields whose tags are not matched below, so they are kept and written back out
        // by writeTo.
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    if (readTag != 0) {
                        switch (readTag) {
                            // Tag 8 is field 1 with varint wire type 0, the enum.
                            case 8:
                                this.name_ = codedInputStream.readEnum();
                                // This continue restarts the while loop, skipping the done check
                                // path; break would only leave the switch.
                                continue;
                            // Tags 809, 817, 825 and 833 are fields 101 to 104 with wire type 1,
                            // each followed by eight bytes of double.
                            case 809:
                                this.avgMs_ = codedInputStream.readDouble();
                                continue;
                            case 817:
                                this.maxMs_ = codedInputStream.readDouble();
                                continue;
                            case 825:
                                this.minMs_ = codedInputStream.readDouble();
                                continue;
                            case 833:
                                this.midMs_ = codedInputStream.readDouble();
                                continue;
                            // Tags 1613 to 1637 are fields 201 to 204 with wire type 5, each
                            // followed by four bytes of float.
                            case 1613:
                                this.outputAvgFps_ = codedInputStream.readFloat();
                                continue;
                            case 1621:
                                this.outputMaxFps_ = codedInputStream.readFloat();
                                continue;
                            case 1629:
                                this.outputMinFps_ = codedInputStream.readFloat();
                                continue;
                            case 1637:
                                this.outputMidFps_ = codedInputStream.readFloat();
                                continue;
                            // 2408 and 2416 are varint fields 301 and 302; 2429 below is field 303
                            // as a float.
                            case 2408:
                                this.outputResolutionWidth_ = codedInputStream.readInt32();
                                continue;
                            case 2416:
                                this.outputResolutionHeight_ = codedInputStream.readInt32();
                                continue;
                            case 2429:
                                this.fov_ = codedInputStream.readFloat();
                                continue;
                            // 3208 is field 401 and 4008 field 501, both varint int32.
                            case 3208:
                                this.droppedFps_ = codedInputStream.readInt32();
                                continue;
                            case 4008:
                                this.avgBitrate_ = codedInputStream.readInt32();
                                continue;
                            // 4808 is field 601 sent unpacked, one varint per tag; 4810 below is
                            // the same field packed with wire type 2, and both forms append to the
                            // same list.
                            case 4808:
                                if ((mutableBits & 1) == 0) {
                                    this.pts_ = GeneratedMessageV3.newLongList();
                                    mutableBits |= 1;
                                }
                                this.pts_.addLong(codedInputStream.readInt64());
                                continue;
                            // Packed form: a varint byte length, then the values back to back. For
                            // example length 3 followed by bytes for 5 and 300 yields two
                            // elements, 5 taking one byte and 300 two.
                            case 4810:
                                // pushLimit confines reads to the declared length and returns the
                                // outer limit, which popLimit restores so the next tag is read
                                // beyond the packed block.
                                int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                                // A zero-length block allocates nothing, leaving the shared empty
                                // list in place.
                                if ((mutableBits & 1) == 0 && codedInputStream.getBytesUntilLimit() > 0) {
                                    this.pts_ = GeneratedMessageV3.newLongList();
                                    mutableBits |= 1;
                                }
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    this.pts_.addLong(codedInputStream.readInt64());
                                }
                                codedInputStream.popLimit(pushLimit);
                                continue;
                            // 4816 and 4818 are field 602 unpacked and packed, handled exactly
                            // like field 601 but tracked by mask bit 2.
                            case 4816:
                                if ((mutableBits & 2) == 0) {
                                    this.cameraSessionId_ = GeneratedMessageV3.newLongList();
                                    mutableBits |= 2;
                                }
                                this.cameraSessionId_.addLong(codedInputStream.readInt64());
                                continue;
                            case 4818:
                                int pushLimit2 = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                                if ((mutableBits & 2) == 0 && codedInputStream.getBytesUntilLimit() > 0) {
                                    this.cameraSessionId_ = GeneratedMessageV3.newLongList();
                                    mutableBits |= 2;
                                }
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    this.cameraSessionId_.addLong(codedInputStream.readInt64());
                                }
                                codedInputStream.popLimit(pushLimit2);
                                continue;
                            // parseUnknownField stores the field in the unknown-field builder; a
                            // false return ends parsing, as an end-group tag does.
                            default:
                                if (!parseUnknownField(codedInputStream, builder, extensionRegistryLite, readTag)) {
                                    done = true;
                                    break;
                                } else {
                                    continue;
                                }
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this partly filled message to the exception so Builder.mergeFrom
                    // can keep what was read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Any other I/O error is wrapped so callers see a single exception type
                    // carrying the unfinished message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable t) {
                if ((mutableBits & 1) != 0) {
                    this.pts_.makeImmutable();
                }
                if ((mutableBits & 2) != 0) {
                    this.cameraSessionId_.makeImmutable();
                }
                this.unknownFields = builder.build();
                makeExtensionsImmutable();
                throw t;
            }
        }
        // Normal completion applies the same finishing steps; a list never replaced is still the
        // shared empty list and needs no freezing.
        if ((mutableBits & 1) != 0) {
            this.pts_.makeImmutable();
        }
        if ((mutableBits & 2) != 0) {
            this.cameraSessionId_.makeImmutable();
        }
        this.unknownFields = builder.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return SessionStatsProto.processorStatsDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SessionStatsProto.processorStatsFieldAccessorTable.ensureFieldAccessorsInitialized(ProcessorStats.class, Builder.class);
    }

    @Override
    public int getNameValue() {
        return this.name_;
    }

    @Override
    public ProcessorName getName() {
        // valueOf returns null for a number with no constant, which is reported as UNRECOGNIZED
        // while getNameValue still returns the stored number.
        ProcessorName forNumber = ProcessorName.valueOf(this.name_);
        return forNumber == null ? ProcessorName.UNRECOGNIZED : forNumber;
    }

    @Override
    public double getAvgMs() {
        return this.avgMs_;
    }

    @Override
    public double getMaxMs() {
        return this.maxMs_;
    }

    @Override
    public double getMinMs() {
        return this.minMs_;
    }

    @Override
    public double getMidMs() {
        return this.midMs_;
    }

    @Override
    public float getOutputAvgFps() {
        return this.outputAvgFps_;
    }

    @Override
    public float getOutputMaxFps() {
        return this.outputMaxFps_;
    }

    @Override
    public float getOutputMinFps() {
        return this.outputMinFps_;
    }

    @Override
    public float getOutputMidFps() {
        return this.outputMidFps_;
    }

    @Override
    public int getOutputResolutionWidth() {
        return this.outputResolutionWidth_;
    }

    @Override
    public int getOutputResolutionHeight() {
        return this.outputResolutionHeight_;
    }

    @Override
    public float getFov() {
        return this.fov_;
    }

    @Override
    public int getDroppedFps() {
        return this.droppedFps_;
    }

    @Override
    public int getAvgBitrate() {
        return this.avgBitrate_;
    }

    @Override
    public List<Long> getPtsList() {
        return this.pts_;
    }

    @Override
    public int getPtsCount() {
        return this.pts_.size();
    }

    @Override
    public long getPts(int i) {
        return this.pts_.getLong(i);
    }

    @Override
    public List<Long> getCameraSessionIdList() {
        return this.cameraSessionId_;
    }

    @Override
    public int getCameraSessionIdCount() {
        return this.cameraSessionId_.size();
    }

    @Override
    public long getCameraSessionId(int i) {
        return this.cameraSessionId_.getLong(i);
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != 1) {
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called for its side effect: it fills ptsMemoizedSerializedSize and
        // cameraSessionIdMemoizedSerializedSize, which the length prefixes below need.
        getSerializedSize();
        // The enum field is omitted when it holds kNone's number.
        if (this.name_ != ProcessorName.kNone.getNumber()) {
            codedOutputStream.writeEnum(1, this.name_);
        }
        double avgMs = this.avgMs_;
        // Both 0.0 and -0.0 compare equal to 0.0 in Java, so neither is written, whereas NaN
        // compares unequal and is written.
        if (avgMs != 0.0d) {
            codedOutputStream.writeDouble(101, avgMs);
        }
        double maxMs = this.maxMs_;
        if (maxMs != 0.0d) {
            codedOutputStream.writeDouble(102, maxMs);
        }
        double minMs = this.minMs_;
        if (minMs != 0.0d) {
            codedOutputStream.writeDouble(103, minMs);
        }
        double midMs = this.midMs_;
        if (midMs != 0.0d) {
            codedOutputStream.writeDouble(104, midMs);
        }
        float outputAvgFps = this.outputAvgFps_;
        if (outputAvgFps != 0.0f) {
            codedOutputStream.writeFloat(201, outputAvgFps);
        }
        float outputMaxFps = this.outputMaxFps_;
        if (outputMaxFps != 0.0f) {
            codedOutputStream.writeFloat(202, outputMaxFps);
        }
        float outputMinFps = this.outputMinFps_;
        if (outputMinFps != 0.0f) {
            codedOutputStream.writeFloat(203, outputMinFps);
        }
        float outputMidFps = this.outputMidFps_;
        if (outputMidFps != 0.0f) {
            codedOutputStream.writeFloat(204, outputMidFps);
        }
        int outputResolutionWidth = this.outputResolutionWidth_;
        if (outputResolutionWidth != 0) {
            codedOutputStream.writeInt32(301, outputResolutionWidth);
        }
        int outputResolutionHeight = this.outputResolutionHeight_;
        if (outputResolutionHeight != 0) {
            codedOutputStream.writeInt32(302, outputResolutionHeight);
        }
        float fov = this.fov_;
        if (fov != 0.0f) {
            codedOutputStream.writeFloat(303, fov);
        }
        int droppedFps = this.droppedFps_;
        if (droppedFps != 0) {
            codedOutputStream.writeInt32(401, droppedFps);
        }
        int avgBitrate = this.avgBitrate_;
        if (avgBitrate != 0) {
            codedOutputStream.writeInt32(501, avgBitrate);
        }
        // packed tag of field 601
        if (getPtsList().size() > 0) {
            // The tag 4810 (601 * 8 + 2) goes out as a raw varint followed by the payload length;
            // an empty list writes neither, and the loop below then writes nothing.
            codedOutputStream.writeUInt32NoTag(4810);
            codedOutputStream.writeUInt32NoTag(this.ptsMemoizedSerializedSize);
        }
        // Elements are written without tags as int64 varints; a negative value takes ten bytes.
        for (int i = 0; i < this.pts_.size(); i++) {
            codedOutputStream.writeInt64NoTag(this.pts_.getLong(i));
        }
        // packed tag of field 602
        if (getCameraSessionIdList().size() > 0) {
            codedOutputStream.writeUInt32NoTag(4818);
            codedOutputStream.writeUInt32NoTag(this.cameraSessionIdMemoizedSerializedSize);
        }
        for (int i = 0; i < this.cameraSessionId_.size(); i++) {
            codedOutputStream.writeInt64NoTag(this.cameraSessionId_.getLong(i));
        }
        // Unknown fields kept by the parser are appended last.
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        // The running total starts with the enum field, or 0 when it holds kNone's number.
        int size = this.name_ != ProcessorName.kNone.getNumber() ? 0 + CodedOutputStream.computeEnumSize(1, this.name_) : 0;
        double avgMs = this.avgMs_;
        if (avgMs != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(101, avgMs);
        }
        double maxMs = this.maxMs_;
        if (maxMs != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(102, maxMs);
        }
        double minMs = this.minMs_;
        if (minMs != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(103, minMs);
        }
        double midMs = this.midMs_;
        if (midMs != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(104, midMs);
        }
        float outputAvgFps = this.outputAvgFps_;
        if (outputAvgFps != 0.0f) {
            size += CodedOutputStream.computeFloatSize(201, outputAvgFps);
        }
        float outputMaxFps = this.outputMaxFps_;
        if (outputMaxFps != 0.0f) {
            size += CodedOutputStream.computeFloatSize(202, outputMaxFps);
        }
        float outputMinFps = this.outputMinFps_;
        if (outputMinFps != 0.0f) {
            size += CodedOutputStream.computeFloatSize(203, outputMinFps);
        }
        float outputMidFps = this.outputMidFps_;
        if (outputMidFps != 0.0f) {
            size += CodedOutputStream.computeFloatSize(204, outputMidFps);
        }
        int outputResolutionWidth = this.outputResolutionWidth_;
        if (outputResolutionWidth != 0) {
            size += CodedOutputStream.computeInt32Size(301, outputResolutionWidth);
        }
        int outputResolutionHeight = this.outputResolutionHeight_;
        if (outputResolutionHeight != 0) {
            size += CodedOutputStream.computeInt32Size(302, outputResolutionHeight);
        }
        float fov = this.fov_;
        if (fov != 0.0f) {
            size += CodedOutputStream.computeFloatSize(303, fov);
        }
        int droppedFps = this.droppedFps_;
        if (droppedFps != 0) {
            size += CodedOutputStream.computeInt32Size(401, droppedFps);
        }
        int avgBitrate = this.avgBitrate_;
        if (avgBitrate != 0) {
            size += CodedOutputStream.computeInt32Size(501, avgBitrate);
        }
        int ptsDataSize = 0;
        // Sums the varint size of each element only. For pts [5, 300] this gives 1 + 2 = 3 bytes.
        for (int i = 0; i < this.pts_.size(); i++) {
            ptsDataSize += CodedOutputStream.computeInt64SizeNoTag(this.pts_.getLong(i));
        }
        int sizeWithPts = size + ptsDataSize;
        if (!getPtsList().isEmpty()) {
            // Adds 2 bytes for tag 4810, which as a varint needs two bytes, plus the size of the
            // length prefix. For [5, 300] that is 3 + 2 + 1 = 6 bytes in all.
            sizeWithPts = sizeWithPts + 2 + CodedOutputStream.computeInt32SizeNoTag(ptsDataSize);
        }
        // Stored even when the list is empty (0); writeTo only reads it for a non-empty list.
        this.ptsMemoizedSerializedSize = ptsDataSize;
        int sessionIdDataSize = 0;
        for (int i = 0; i < this.cameraSessionId_.size(); i++) {
            sessionIdDataSize += CodedOutputStream.computeInt64SizeNoTag(this.cameraSessionId_.getLong(i));
        }
        int sizeWithSessionIds = sizeWithPts + sessionIdDataSize;
        if (!getCameraSessionIdList().isEmpty()) {
            // Same accounting for field 602, whose tag 4818 is also two bytes as a varint.
            sizeWithSessionIds = sizeWithSessionIds + 2 + CodedOutputStream.computeInt32SizeNoTag(sessionIdDataSize);
        }
        this.cameraSessionIdMemoizedSerializedSize = sessionIdDataSize;
        int serializedSize = sizeWithSessionIds + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProcessorStats)) {
            // Objects of another type go to the base equals.
            return super.equals(obj);
        }
        ProcessorStats processorStats = (ProcessorStats) obj;
        return this.name_ == processorStats.name_ && Double.doubleToLongBits(getAvgMs()) == Double.doubleToLongBits(processorStats.getAvgMs()) && Double.doubleToLongBits(getMaxMs()) == Double.doubleToLongBits(processorStats.getMaxMs()) && Double.doubleToLongBits(getMinMs()) == Double.doubleToLongBits(processorStats.getMinMs()) && Double.doubleToLongBits(getMidMs()) == Double.doubleToLongBits(processorStats.getMidMs()) && Float.floatToIntBits(getOutputAvgFps()) == Float.floatToIntBits(processorStats.getOutputAvgFps()) && Float.floatToIntBits(getOutputMaxFps()) == Float.floatToIntBits(processorStats.getOutputMaxFps()) && Float.floatToIntBits(getOutputMinFps()) == Float.floatToIntBits(processorStats.getOutputMinFps()) && Float.floatToIntBits(getOutputMidFps()) == Float.floatToIntBits(processorStats.getOutputMidFps()) && getOutputResolutionWidth() == processorStats.getOutputResolutionWidth() && getOutputResolutionHeight() == processorStats.getOutputResolutionHeight() && Float.floatToIntBits(getFov()) == Float.floatToIntBits(processorStats.getFov()) && getDroppedFps() == processorStats.getDroppedFps() && getAvgBitrate() == processorStats.getAvgBitrate() && getPtsList().equals(processorStats.getPtsList()) && getCameraSessionIdList().equals(processorStats.getCameraSessionIdList()) && this.unknownFields.equals(processorStats.unknownFields);
    }

    @Override
    public int hashCode() {
        // memoizedHashCode of 0 means not yet computed; a hash that happens to be 0 is recomputed
        // on each call, giving the same value.
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        // Mixes the descriptor's hash, then each field number followed by its value, in field
        // order.
        int hashCode = ((((((((((((((((((((((((((((((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + this.name_) * 37) + 101) * 53) + Internal.hashLong(Double.doubleToLongBits(getAvgMs()))) * 37) + 102) * 53) + Internal.hashLong(Double.doubleToLongBits(getMaxMs()))) * 37) + 103) * 53) + Internal.hashLong(Double.doubleToLongBits(getMinMs()))) * 37) + 104) * 53) + Internal.hashLong(Double.doubleToLongBits(getMidMs()))) * 37) + 201) * 53) + Float.floatToIntBits(getOutputAvgFps())) * 37) + 202) * 53) + Float.floatToIntBits(getOutputMaxFps())) * 37) + 203) * 53) + Float.floatToIntBits(getOutputMinFps())) * 37) + 204) * 53) + Float.floatToIntBits(getOutputMidFps())) * 37) + 301) * 53) + getOutputResolutionWidth()) * 37) + 302) * 53) + getOutputResolutionHeight()) * 37) + 303) * 53) + Float.floatToIntBits(getFov())) * 37) + 401) * 53) + getDroppedFps()) * 37) + 501) * 53) + getAvgBitrate();
        // Lists are mixed in only when non-empty, which stays consistent with equals because two
        // empty lists are equal.
        if (getPtsCount() > 0) {
            hashCode = (((hashCode * 37) + 601) * 53) + getPtsList().hashCode();
        }
        if (getCameraSessionIdCount() > 0) {
            hashCode = (((hashCode * 37) + 602) * 53) + getCameraSessionIdList().hashCode();
        }
        int result = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    public static ProcessorStats parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        // Each parseFrom overload hands its input straight to PARSER.
        return PARSER.parseFrom(byteBuffer);
    }

    public static ProcessorStats parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static ProcessorStats parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static ProcessorStats parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static ProcessorStats parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static ProcessorStats parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static ProcessorStats parseFrom(InputStream inputStream) throws IOException {
        // The stream-based overloads go through parseWithIOException so an underlying I/O error
        // surfaces as an IOException rather than wrapped.
        return (ProcessorStats) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static ProcessorStats parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProcessorStats) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static ProcessorStats parseDelimitedFrom(InputStream inputStream) throws IOException {
        // Reads a varint length prefix first, then parses exactly that many bytes as one message.
        return (ProcessorStats) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static ProcessorStats parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProcessorStats) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static ProcessorStats parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ProcessorStats) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static ProcessorStats parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProcessorStats) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the default instance, which toBuilder turns into an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ProcessorStats processorStats) {
        // Copies the given message's non-zero scalars, its lists and its unknown fields into a
        // fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(processorStats);
    }

    @Override
    public Builder toBuilder() {
        // The default instance holds nothing to copy, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Mutable counterpart of the message; each setter and clear calls onChanged, and buildPartial
     * moves its values into a new message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ProcessorStatsOrBuilder {
        public int avgBitrate_;
        public double avgMs_;
        /**
         * Bit 1 set means pts_ is a mutable list this builder owns, bit 2 the same for
         * cameraSessionId_; a clear bit means the list may be shared with a message and must be
         * copied before any change.
         */
        public int bitField0_;
        public int droppedFps_;
        public float fov_;
        public double maxMs_;
        public double midMs_;
        public double minMs_;
        public float outputAvgFps_;
        public float outputMaxFps_;
        public float outputMidFps_;
        public float outputMinFps_;
        public int outputResolutionHeight_;
        public int outputResolutionWidth_;
        /**
         * Field values start at the message defaults; the lists share the empty list until first
         * written.
         */
        public int name_ = 0;
        public Internal.LongList pts_ = ProcessorStats.emptyLongList();
        public Internal.LongList cameraSessionId_ = ProcessorStats.emptyLongList();

        public static final Descriptors.Descriptor getDescriptor() {
            return SessionStatsProto.processorStatsDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SessionStatsProto.processorStatsFieldAccessorTable.ensureFieldAccessorsInitialized(ProcessorStats.class, Builder.class);
        }

        public Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Constructor for a builder nested in a parent builder, which receives change notices
         * through onChanged.
         */
        public Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean alwaysUseFieldBuilders = ProcessorStats.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            super.clear();
            this.name_ = 0;
            this.avgMs_ = 0.0d;
            this.maxMs_ = 0.0d;
            this.minMs_ = 0.0d;
            this.midMs_ = 0.0d;
            this.outputAvgFps_ = 0.0f;
            this.outputMaxFps_ = 0.0f;
            this.outputMinFps_ = 0.0f;
            this.outputMidFps_ = 0.0f;
            this.outputResolutionWidth_ = 0;
            this.outputResolutionHeight_ = 0;
            this.fov_ = 0.0f;
            this.droppedFps_ = 0;
            this.avgBitrate_ = 0;
            this.pts_ = ProcessorStats.emptyLongList();
            // -2 is ~1, so this clears only the pts ownership bit; -3 below clears only bit 2.
            this.bitField0_ &= -2;
            this.cameraSessionId_ = ProcessorStats.emptyLongList();
            this.bitField0_ &= -3;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return SessionStatsProto.processorStatsDescriptor;
        }

        @Override
        public ProcessorStats getDefaultInstanceForType() {
            return ProcessorStats.getDefaultInstance();
        }

        @Override
        public ProcessorStats build() {
            ProcessorStats buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
        }

        @Override
        public ProcessorStats buildPartial() {
            ProcessorStats processorStats = new ProcessorStats(this);
            int bits = this.bitField0_;
            processorStats.name_ = this.name_;
            processorStats.avgMs_ = this.avgMs_;
            processorStats.maxMs_ = this.maxMs_;
            processorStats.minMs_ = this.minMs_;
            processorStats.midMs_ = this.midMs_;
            processorStats.outputAvgFps_ = this.outputAvgFps_;
            processorStats.outputMaxFps_ = this.outputMaxFps_;
            processorStats.outputMinFps_ = this.outputMinFps_;
            processorStats.outputMidFps_ = this.outputMidFps_;
            processorStats.outputResolutionWidth_ = this.outputResolutionWidth_;
            processorStats.outputResolutionHeight_ = this.outputResolutionHeight_;
            processorStats.fov_ = this.fov_;
            processorStats.droppedFps_ = this.droppedFps_;
            processorStats.avgBitrate_ = this.avgBitrate_;
            if ((this.bitField0_ & 1) != 0) {
                this.pts_.makeImmutable();
                this.bitField0_ &= -2;
            }
            processorStats.pts_ = this.pts_;
            if ((this.bitField0_ & 2) != 0) {
                this.cameraSessionId_.makeImmutable();
                this.bitField0_ &= -3;
            }
            processorStats.cameraSessionId_ = this.cameraSessionId_;
            onBuilt();
            return processorStats;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return (Builder) super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return (Builder) super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public Builder mergeFrom(Message message) {
            if (message instanceof ProcessorStats) {
                return mergeFrom((ProcessorStats) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Scalars are taken only when non-zero in the source, so a merge cannot reset a field to
         * zero: with avgMs 5.0 in the builder, a source avgMs of 0.0 leaves 5.0, and 2.5 replaces
         * it.
         */
        public Builder mergeFrom(ProcessorStats processorStats) {
            // Merging the default instance would change nothing, so it returns early by identity.
            if (processorStats == ProcessorStats.getDefaultInstance()) {
                return this;
            }
            if (processorStats.name_ != 0) {
                setNameValue(processorStats.getNameValue());
            }
            if (processorStats.getAvgMs() != 0.0d) {
                setAvgMs(processorStats.getAvgMs());
            }
            if (processorStats.getMaxMs() != 0.0d) {
                setMaxMs(processorStats.getMaxMs());
            }
            if (processorStats.getMinMs() != 0.0d) {
                setMinMs(processorStats.getMinMs());
            }
            if (processorStats.getMidMs() != 0.0d) {
                setMidMs(processorStats.getMidMs());
            }
            if (processorStats.getOutputAvgFps() != 0.0f) {
                setOutputAvgFps(processorStats.getOutputAvgFps());
            }
            if (processorStats.getOutputMaxFps() != 0.0f) {
                setOutputMaxFps(processorStats.getOutputMaxFps());
            }
            if (processorStats.getOutputMinFps() != 0.0f) {
                setOutputMinFps(processorStats.getOutputMinFps());
            }
            if (processorStats.getOutputMidFps() != 0.0f) {
                setOutputMidFps(processorStats.getOutputMidFps());
            }
            if (processorStats.getOutputResolutionWidth() != 0) {
                setOutputResolutionWidth(processorStats.getOutputResolutionWidth());
            }
            if (processorStats.getOutputResolutionHeight() != 0) {
                setOutputResolutionHeight(processorStats.getOutputResolutionHeight());
            }
            if (processorStats.getFov() != 0.0f) {
                setFov(processorStats.getFov());
            }
            if (processorStats.getDroppedFps() != 0) {
                setDroppedFps(processorStats.getDroppedFps());
            }
            if (processorStats.getAvgBitrate() != 0) {
                setAvgBitrate(processorStats.getAvgBitrate());
            }
            // A source list is appended to the builder's list. When the builder's list is empty it
            // simply adopts the source's frozen list and clears its ownership bit, avoiding a
            // copy; otherwise it copies first, so [1, 2] merged with [3] gives [1, 2, 3].
            if (!processorStats.pts_.isEmpty()) {
                if (this.pts_.isEmpty()) {
                    this.pts_ = processorStats.pts_;
                    this.bitField0_ &= -2;
                } else {
                    ensurePtsIsMutable();
                    this.pts_.addAll(processorStats.pts_);
                }
                onChanged();
            }
            if (!processorStats.cameraSessionId_.isEmpty()) {
                if (this.cameraSessionId_.isEmpty()) {
                    this.cameraSessionId_ = processorStats.cameraSessionId_;
                    this.bitField0_ &= -3;
                } else {
                    ensureCameraSessionIdIsMutable();
                    this.cameraSessionId_.addAll(processorStats.cameraSessionId_);
                }
                onChanged();
            }
            // Unknown fields from the source are merged into the builder's own.
            mergeUnknownFields(processorStats.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            ProcessorStats processorStats = null;
            ProcessorStats parsed;
            try {
                try {
                    parsed = ProcessorStats.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    processorStats = (ProcessorStats) e.getUnfinishedMessage();
                    // unwrapIOException hands back the underlying IOException when the protocol
                    // exception wraps one, otherwise the exception itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // merge whatever was read before the failure
                if (processorStats != null) {
                    mergeFrom(processorStats);
                }
                throw t;
            }
            if (parsed != null) {
                mergeFrom(parsed);
            }
            return this;
        }

        @Override
        public int getNameValue() {
            return this.name_;
        }

        /**
         * Accepts any int, including numbers with no ProcessorName constant; getName then reports
         * UNRECOGNIZED while the stored number is kept.
         */
        public Builder setNameValue(int value) {
            this.name_ = value;
            onChanged();
            return this;
        }

        @Override
        public ProcessorName getName() {
            ProcessorName valueOf = ProcessorName.valueOf(this.name_);
            return valueOf == null ? ProcessorName.UNRECOGNIZED : valueOf;
        }

        public Builder setName(ProcessorName processorName) {
            // A null enum is rejected; otherwise its number is stored.
            if (processorName == null) {
                throw new NullPointerException();
            }
            this.name_ = processorName.getNumber();
            onChanged();
            return this;
        }

        public Builder clearName() {
            this.name_ = 0;
            onChanged();
            return this;
        }

        @Override
        public double getAvgMs() {
            return this.avgMs_;
        }

        public Builder setAvgMs(double avgMs) {
            this.avgMs_ = avgMs;
            onChanged();
            return this;
        }

        public Builder clearAvgMs() {
            this.avgMs_ = 0.0d;
            onChanged();
            return this;
        }

        @Override
        public double getMaxMs() {
            return this.maxMs_;
        }

        public Builder setMaxMs(double maxMs) {
            this.maxMs_ = maxMs;
            onChanged();
            return this;
        }

        public Builder clearMaxMs() {
            this.maxMs_ = 0.0d;
            onChanged();
            return this;
        }

        @Override
        public double getMinMs() {
            return this.minMs_;
        }

        public Builder setMinMs(double minMs) {
            this.minMs_ = minMs;
            onChanged();
            return this;
        }

        public Builder clearMinMs() {
            this.minMs_ = 0.0d;
            onChanged();
            return this;
        }

        @Override
        public double getMidMs() {
            return this.midMs_;
        }

        public Builder setMidMs(double midMs) {
            this.midMs_ = midMs;
            onChanged();
            return this;
        }

        public Builder clearMidMs() {
            this.midMs_ = 0.0d;
            onChanged();
            return this;
        }

        @Override
        public float getOutputAvgFps() {
            return this.outputAvgFps_;
        }

        public Builder setOutputAvgFps(float outputAvgFps) {
            this.outputAvgFps_ = outputAvgFps;
            onChanged();
            return this;
        }

        public Builder clearOutputAvgFps() {
            this.outputAvgFps_ = 0.0f;
            onChanged();
            return this;
        }

        @Override
        public float getOutputMaxFps() {
            return this.outputMaxFps_;
        }

        public Builder setOutputMaxFps(float outputMaxFps) {
            this.outputMaxFps_ = outputMaxFps;
            onChanged();
            return this;
        }

        public Builder clearOutputMaxFps() {
            this.outputMaxFps_ = 0.0f;
            onChanged();
            return this;
        }

        @Override
        public float getOutputMinFps() {
            return this.outputMinFps_;
        }

        public Builder setOutputMinFps(float outputMinFps) {
            this.outputMinFps_ = outputMinFps;
            onChanged();
            return this;
        }

        public Builder clearOutputMinFps() {
            this.outputMinFps_ = 0.0f;
            onChanged();
            return this;
        }

        @Override
        public float getOutputMidFps() {
            return this.outputMidFps_;
        }

        public Builder setOutputMidFps(float outputMidFps) {
            this.outputMidFps_ = outputMidFps;
            onChanged();
            return this;
        }

        public Builder clearOutputMidFps() {
            this.outputMidFps_ = 0.0f;
            onChanged();
            return this;
        }

        @Override
        public int getOutputResolutionWidth() {
            return this.outputResolutionWidth_;
        }

        public Builder setOutputResolutionWidth(int outputResolutionWidth) {
            this.outputResolutionWidth_ = outputResolutionWidth;
            onChanged();
            return this;
        }

        public Builder clearOutputResolutionWidth() {
            this.outputResolutionWidth_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getOutputResolutionHeight() {
            return this.outputResolutionHeight_;
        }

        public Builder setOutputResolutionHeight(int outputResolutionHeight) {
            this.outputResolutionHeight_ = outputResolutionHeight;
            onChanged();
            return this;
        }

        public Builder clearOutputResolutionHeight() {
            this.outputResolutionHeight_ = 0;
            onChanged();
            return this;
        }

        @Override
        public float getFov() {
            return this.fov_;
        }

        public Builder setFov(float fov) {
            this.fov_ = fov;
            onChanged();
            return this;
        }

        public Builder clearFov() {
            this.fov_ = 0.0f;
            onChanged();
            return this;
        }

        @Override
        public int getDroppedFps() {
            return this.droppedFps_;
        }

        public Builder setDroppedFps(int droppedFps) {
            this.droppedFps_ = droppedFps;
            onChanged();
            return this;
        }

        public Builder clearDroppedFps() {
            this.droppedFps_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getAvgBitrate() {
            return this.avgBitrate_;
        }

        public Builder setAvgBitrate(int avgBitrate) {
            this.avgBitrate_ = avgBitrate;
            onChanged();
            return this;
        }

        public Builder clearAvgBitrate() {
            this.avgBitrate_ = 0;
            onChanged();
            return this;
        }

        /**
         * Copy-on-write: the first edit after sharing or clearing replaces the list with a mutable
         * copy and sets bit 1, so later edits change that copy in place.
         */
        private void ensurePtsIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.pts_ = ProcessorStats.mutableCopy(this.pts_);
                this.bitField0_ |= 1;
            }
        }

        @Override
        public List<Long> getPtsList() {
            // An owned list is returned as a read-only view so callers cannot change it without
            // onChanged; a shared list is returned directly.
            return (this.bitField0_ & 1) != 0 ? Collections.unmodifiableList(this.pts_) : this.pts_;
        }

        @Override
        public int getPtsCount() {
            return this.pts_.size();
        }

        @Override
        public long getPts(int i) {
            return this.pts_.getLong(i);
        }

        /**
         * The index must already exist; the list is made mutable before the element is replaced.
         */
        public Builder setPts(int i, long value) {
            ensurePtsIsMutable();
            this.pts_.setLong(i, value);
            onChanged();
            return this;
        }

        public Builder addPts(long value) {
            ensurePtsIsMutable();
            this.pts_.addLong(value);
            onChanged();
            return this;
        }

        public Builder addAllPts(Iterable<? extends Long> iterable) {
            // Appends every element of the iterable after ensuring the list is owned and mutable.
            ensurePtsIsMutable();
            AbstractMessageLite.Builder.addAll(iterable, this.pts_);
            onChanged();
            return this;
        }

        public Builder clearPts() {
            // Drops the reference instead of clearing in place, since the list may be shared with
            // a built message, and clears bit 1 so the next edit copies again.
            this.pts_ = ProcessorStats.emptyLongList();
            this.bitField0_ &= -2;
            onChanged();
            return this;
        }

        private void ensureCameraSessionIdIsMutable() {
            // Same copy-on-write rule as ensurePtsIsMutable, using bit 2.
            if ((this.bitField0_ & 2) == 0) {
                this.cameraSessionId_ = ProcessorStats.mutableCopy(this.cameraSessionId_);
                this.bitField0_ |= 2;
            }
        }

        @Override
        public List<Long> getCameraSessionIdList() {
            // Read-only view when owned, otherwise the shared list directly.
            return (this.bitField0_ & 2) != 0 ? Collections.unmodifiableList(this.cameraSessionId_) : this.cameraSessionId_;
        }

        @Override
        public int getCameraSessionIdCount() {
            return this.cameraSessionId_.size();
        }

        @Override
        public long getCameraSessionId(int i) {
            return this.cameraSessionId_.getLong(i);
        }

        public Builder setCameraSessionId(int i, long value) {
            ensureCameraSessionIdIsMutable();
            this.cameraSessionId_.setLong(i, value);
            onChanged();
            return this;
        }

        public Builder addCameraSessionId(long value) {
            ensureCameraSessionIdIsMutable();
            this.cameraSessionId_.addLong(value);
            onChanged();
            return this;
        }

        public Builder addAllCameraSessionId(Iterable<? extends Long> iterable) {
            ensureCameraSessionIdIsMutable();
            AbstractMessageLite.Builder.addAll(iterable, this.cameraSessionId_);
            onChanged();
            return this;
        }

        public Builder clearCameraSessionId() {
            // Same reset as clearPts, clearing bit 2.
            this.cameraSessionId_ = ProcessorStats.emptyLongList();
            this.bitField0_ &= -3;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.setUnknownFields(unknownFieldSet);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.mergeUnknownFields(unknownFieldSet);
        }
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    public static ProcessorStats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ProcessorStats> parser() {
        return PARSER;
    }

    @Override
    public Parser<ProcessorStats> getParserForType() {
        return PARSER;
    }

    @Override
    public ProcessorStats getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
