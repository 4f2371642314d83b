// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package sdk.proto.im.service.basic.nano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** The IM client's server-given settings. */
public final class ClientConfig extends MessageNano {

  /**
   * One shared zero-length array, built on first use; the volatile field and the second check
   * under the library lock make every thread get the same fully built instance.
   */
  private static volatile ClientConfig[] _emptyArray;

  /**
   * Returns the same empty array on each call, so callers can start an empty repeated field
   * without allocating.
   */
  public static ClientConfig[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ClientConfig[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Integer fields default to 0 and are written only when non-zero, so a sent 0 and an absent
   * field read back the same.
   */
  public int userStatusInterval;
  public int channelUserHeartbeatInterval;
  /**
   * The three nested messages default to null and are written only when set; the two strings
   * default to "" and must not be null when serialized, because the writer calls equals on them.
   */
  public sdk.proto.im.service.basic.nano.NetworkQualityConfig networkQualityConfig;
  public int inputtingTipDisplayInterval;
  public String fileResourceHost;
  public int uploadByKtpThreshold;
  public String ktpUploadDomain;
  public int clientSyncMinMs;
  public int downloadFileMaxLenPerRequest;
  public sdk.proto.im.service.basic.nano.SampleRateConfig sampleRateConfig;
  public sdk.proto.im.service.basic.nano.SubBizAggregationConfig subBizAggregationConfig;
  public int countVisibleMessageThreshold;
  public boolean disableSyncSessionWhenAppSwitchToForeground;
  public int maxPreloadMessageCount;
  public int maxPreloadSessionCount;
  public int interval;
  public int sizeThreshold;

  public ClientConfig() {
    clear();
  }

  /**
   * Puts every field back to the value the writer skips and marks the stored size as stale with
   * -1.
   */
  public ClientConfig clear() {
    userStatusInterval = 0;
    channelUserHeartbeatInterval = 0;
    networkQualityConfig = null;
    inputtingTipDisplayInterval = 0;
    fileResourceHost = "";
    uploadByKtpThreshold = 0;
    ktpUploadDomain = "";
    clientSyncMinMs = 0;
    downloadFileMaxLenPerRequest = 0;
    sampleRateConfig = null;
    subBizAggregationConfig = null;
    countVisibleMessageThreshold = 0;
    disableSyncSessionWhenAppSwitchToForeground = false;
    maxPreloadMessageCount = 0;
    maxPreloadSessionCount = 0;
    interval = 0;
    sizeThreshold = 0;
    cachedSize = -1;
    return this;
  }

  /**
   * Fields go out in field-number order, 1 to 17, each only when it differs from its default; the
   * boolean is written only when true.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.userStatusInterval != 0) {
      output.writeInt32(1, this.userStatusInterval);
    }
    if (this.channelUserHeartbeatInterval != 0) {
      output.writeInt32(2, this.channelUserHeartbeatInterval);
    }
    // writeMessage puts the nested message's length in front of its bytes, so a reader knows where
    // it stops.
    if (this.networkQualityConfig != null) {
      output.writeMessage(3, this.networkQualityConfig);
    }
    if (this.inputtingTipDisplayInterval != 0) {
      output.writeInt32(4, this.inputtingTipDisplayInterval);
    }
    if (!this.fileResourceHost.equals("")) {
      output.writeString(5, this.fileResourceHost);
    }
    if (this.uploadByKtpThreshold != 0) {
      output.writeInt32(6, this.uploadByKtpThreshold);
    }
    if (!this.ktpUploadDomain.equals("")) {
      output.writeString(7, this.ktpUploadDomain);
    }
    if (this.clientSyncMinMs != 0) {
      output.writeInt32(8, this.clientSyncMinMs);
    }
    if (this.downloadFileMaxLenPerRequest != 0) {
      output.writeInt32(9, this.downloadFileMaxLenPerRequest);
    }
    if (this.sampleRateConfig != null) {
      output.writeMessage(10, this.sampleRateConfig);
    }
    if (this.subBizAggregationConfig != null) {
      output.writeMessage(11, this.subBizAggregationConfig);
    }
    if (this.countVisibleMessageThreshold != 0) {
      output.writeInt32(12, this.countVisibleMessageThreshold);
    }
    if (this.disableSyncSessionWhenAppSwitchToForeground) {
      output.writeBool(13, this.disableSyncSessionWhenAppSwitchToForeground);
    }
    if (this.maxPreloadMessageCount != 0) {
      output.writeInt32(14, this.maxPreloadMessageCount);
    }
    if (this.maxPreloadSessionCount != 0) {
      output.writeInt32(15, this.maxPreloadSessionCount);
    }
    if (this.interval != 0) {
      output.writeInt32(16, this.interval);
    }
    if (this.sizeThreshold != 0) {
      output.writeInt32(17, this.sizeThreshold);
    }
    super.writeTo(output);
  }

  /**
   * Must agree with writeTo field for field, because the size it returns is the length prefix a
   * parent such as ConfigResponse writes for this message; a field counted here but not written,
   * or the reverse, would misalign the parent's bytes.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.userStatusInterval != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.userStatusInterval);
    }
    if (this.channelUserHeartbeatInterval != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.channelUserHeartbeatInterval);
    }
    if (this.networkQualityConfig != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.networkQualityConfig);
    }
    if (this.inputtingTipDisplayInterval != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.inputtingTipDisplayInterval);
    }
    if (!this.fileResourceHost.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.fileResourceHost);
    }
    if (this.uploadByKtpThreshold != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.uploadByKtpThreshold);
    }
    if (!this.ktpUploadDomain.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.ktpUploadDomain);
    }
    if (this.clientSyncMinMs != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, this.clientSyncMinMs);
    }
    if (this.downloadFileMaxLenPerRequest != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.downloadFileMaxLenPerRequest);
    }
    if (this.sampleRateConfig != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(10, this.sampleRateConfig);
    }
    if (this.subBizAggregationConfig != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(11, this.subBizAggregationConfig);
    }
    if (this.countVisibleMessageThreshold != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(12, this.countVisibleMessageThreshold);
    }
    if (this.disableSyncSessionWhenAppSwitchToForeground) {
      size += CodedOutputByteBufferNano.computeBoolSize(13, this.disableSyncSessionWhenAppSwitchToForeground);
    }
    if (this.maxPreloadMessageCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, this.maxPreloadMessageCount);
    }
    if (this.maxPreloadSessionCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(15, this.maxPreloadSessionCount);
    }
    if (this.interval != 0) {
      // Field 16 is the first whose tag needs two varint bytes: 16 shifted left by three is 128,
      // above the one-byte limit of 127, so fields 16 and 17 each cost one byte more than fields 1
      // to 15.
      size += CodedOutputByteBufferNano.computeInt32Size(16, this.interval);
    }
    if (this.sizeThreshold != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(17, this.sizeThreshold);
    }
    return size;
  }

  /**
   * Tags are the field number times eight plus the wire type: 0 for the int32 and bool varints
   * (field 4 gives 32, field 17 gives 136) and 2 for strings and nested messages (field 3 gives
   * 26, field 11 gives 90).
   */
  @Override
  public ClientConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag gives 0 once the input or its current limit is used up, which returns the filled
        // message.
        case 0:
          return this;
        // Placed before the known cases, but in a Java switch only tags that match none of them
        // reach it; such fields are skipped and dropped, and a false result from the skip ends the
        // parse.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 8: {
          this.userStatusInterval = input.readInt32();
          break;
        }
        case 16: {
          this.channelUserHeartbeatInterval = input.readInt32();
          break;
        }
        case 26: {
          // The nested message is created on first sight; a second occurrence of field 3 merges
          // into it, so the later copy overrides only the fields it sets.
          if (this.networkQualityConfig == null) {
            this.networkQualityConfig = new sdk.proto.im.service.basic.nano.NetworkQualityConfig();
          }
          input.readMessage(this.networkQualityConfig);
          break;
        }
        case 32: {
          this.inputtingTipDisplayInterval = input.readInt32();
          break;
        }
        case 42: {
          this.fileResourceHost = input.readString();
          break;
        }
        case 48: {
          this.uploadByKtpThreshold = input.readInt32();
          break;
        }
        case 58: {
          this.ktpUploadDomain = input.readString();
          break;
        }
        case 64: {
          this.clientSyncMinMs = input.readInt32();
          break;
        }
        case 72: {
          this.downloadFileMaxLenPerRequest = input.readInt32();
          break;
        }
        case 82: {
          if (this.sampleRateConfig == null) {
            this.sampleRateConfig = new sdk.proto.im.service.basic.nano.SampleRateConfig();
          }
          input.readMessage(this.sampleRateConfig);
          break;
        }
        case 90: {
          if (this.subBizAggregationConfig == null) {
            this.subBizAggregationConfig = new sdk.proto.im.service.basic.nano.SubBizAggregationConfig();
          }
          input.readMessage(this.subBizAggregationConfig);
          break;
        }
        case 96: {
          this.countVisibleMessageThreshold = input.readInt32();
          break;
        }
        case 104: {
          this.disableSyncSessionWhenAppSwitchToForeground = input.readBool();
          break;
        }
        case 112: {
          this.maxPreloadMessageCount = input.readInt32();
          break;
        }
        case 120: {
          this.maxPreloadSessionCount = input.readInt32();
          break;
        }
        case 128: {
          this.interval = input.readInt32();
          break;
        }
        case 136: {
          this.sizeThreshold = input.readInt32();
          break;
        }
      }
    }
  }

  /**
   * Parses the whole array into a fresh instance; malformed bytes surface as
   * InvalidProtocolBufferNanoException.
   */
  public static ClientConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ClientConfig(), data);
  }

  /**
   * Reads until the stream gives tag 0, so the stream's end or its current limit decides where
   * this message stops.
   */
  public static ClientConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ClientConfig().mergeFrom(input);
  }
}
