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
/** Group.UserGroupList request: the info-list sync offset (the name is the one the importing code gives it). */
public final class BirthdaySelectCallback extends MessageNano {

  /**
   * Built lazily, once, under the shared nano lock, and then reused for every empty array of this
   * type.
   */
  private static volatile BirthdaySelectCallback[] _emptyArray;

  public static BirthdaySelectCallback[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new BirthdaySelectCallback[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Null means there is no offset and nothing is written for field 1; the object is created only
   * while parsing or by the caller.
   */
  public app.proto.common.SuggestionViewModel syncOffset;

  public BirthdaySelectCallback() {
    clear();
  }

  public BirthdaySelectCallback clear() {
    syncOffset = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // writeMessage puts the tag, then the nested message's length, then its bytes; an offset of 0
    // still writes tag 10 followed by a length of 0.
    if (this.syncOffset != null) {
      output.writeMessage(1, this.syncOffset);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.syncOffset != null) {
      // computeMessageSize counts the tag, the length varint and the nested size, which matches
      // what writeTo produces.
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.syncOffset);
    }
    return size;
  }

  @Override
  public BirthdaySelectCallback mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        // Tag 10 is field 1, length-delimited (1*8+2). An existing syncOffset is reused and merged
        // into, so a second field-1 entry overwrites offset in the same object rather than
        // replacing the object.
        case 10: {
          if (this.syncOffset == null) {
            this.syncOffset = new app.proto.common.SuggestionViewModel();
          }
          input.readMessage(this.syncOffset);
          break;
        }
      }
    }
  }

  /**
   * Parses a whole byte array; the reader overload is for input that the caller has already
   * positioned and limited.
   */
  public static BirthdaySelectCallback parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new BirthdaySelectCallback(), data);
  }

  public static BirthdaySelectCallback parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new BirthdaySelectCallback().mergeFrom(input);
  }
}
