// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.proto.group;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** Group.MemberListGet request: the group and the member-list sync offset (the name is the one the importing code gives it). */
public final class DownloadExtras extends MessageNano {

  private static volatile DownloadExtras[] _emptyArray;

  public static DownloadExtras[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new DownloadExtras[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Starts as the empty string, which is not written; writeTo and computeSerializedSize call
   * equals on it, so it must not be null.
   */
  public String groupId;
  /**
   * Null leaves field 2 out; a non-null offset is written even when its own offset is 0.
   */
  public app.proto.common.SuggestionViewModel syncOffset;

  public DownloadExtras() {
    clear();
  }

  public DownloadExtras clear() {
    groupId = "";
    syncOffset = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Field 1 comes before field 2 in the output, in field-number order; parsing accepts them in
    // either order.
    if (!this.groupId.equals("")) {
      output.writeString(1, this.groupId);
    }
    if (this.syncOffset != null) {
      output.writeMessage(2, this.syncOffset);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.groupId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.groupId);
    }
    // Adds the tag, the length varint and the nested size, mirroring the writeMessage call.
    if (this.syncOffset != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.syncOffset);
    }
    return size;
  }

  @Override
  public DownloadExtras mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        // Tag 10 is field 1, length-delimited (1*8+2), and 18 is field 2 (2*8+2); if groupId
        // appears more than once, the last value is kept.
        case 10: {
          this.groupId = input.readString();
          break;
        }
        case 18: {
          // Reuses an existing syncOffset and merges into it, so values parsed earlier, or set by
          // the caller before mergeFrom, are kept unless the input overwrites them.
          if (this.syncOffset == null) {
            this.syncOffset = new app.proto.common.SuggestionViewModel();
          }
          input.readMessage(this.syncOffset);
          break;
        }
      }
    }
  }

  public static DownloadExtras parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new DownloadExtras(), data);
  }

  /**
   * Creates a fresh message and reads to the end of the input or to its current limit.
   */
  public static DownloadExtras parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new DownloadExtras().mergeFrom(input);
  }
}
