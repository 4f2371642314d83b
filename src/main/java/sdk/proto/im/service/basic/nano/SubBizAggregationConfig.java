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
/** Whether a sub-biz's conversations are shown together under one category of the master sub-biz. */
public final class SubBizAggregationConfig extends MessageNano {

  private static volatile SubBizAggregationConfig[] _emptyArray;

  /**
   * Built once under the library's lazy-init lock; the volatile field makes every thread see the
   * same built array.
   */
  public static SubBizAggregationConfig[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SubBizAggregationConfig[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * categoryId is varint field 1, masterSubBiz string field 2 and needAggregate bool field 3; each
   * is written only when it differs from 0, "" or false.
   */
  public int categoryId;
  /**
   * Must not be null when serialized, because writeTo and computeSerializedSize call equals on it.
   */
  public String masterSubBiz;
  public boolean needAggregate;

  public SubBizAggregationConfig() {
    clear();
  }

  public SubBizAggregationConfig clear() {
    categoryId = 0;
    masterSubBiz = "";
    needAggregate = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.categoryId != 0) {
      output.writeInt32(1, this.categoryId);
    }
    if (!this.masterSubBiz.equals("")) {
      output.writeString(2, this.masterSubBiz);
    }
    // A false flag is not written, so a reader cannot tell false from absent; true costs two
    // bytes, the tag 24 and the value 1.
    if (this.needAggregate) {
      output.writeBool(3, this.needAggregate);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.categoryId != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.categoryId);
    }
    if (!this.masterSubBiz.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.masterSubBiz);
    }
    if (this.needAggregate) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.needAggregate);
    }
    return size;
  }

  /**
   * Tags are the field number times eight plus the wire type: field 1 gives 8, field 2 as a
   * length-delimited string gives 18, and field 3 gives 24.
   */
  @Override
  public SubBizAggregationConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags other than 8, 18 and 24 are skipped and dropped; a false result from the skip ends
        // the parse.
        default:
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 8: {
          this.categoryId = input.readInt32();
          break;
        }
        case 18: {
          this.masterSubBiz = input.readString();
          break;
        }
        case 24: {
          this.needAggregate = input.readBool();
          break;
        }
      }
    }
  }

  public static SubBizAggregationConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SubBizAggregationConfig(), data);
  }

  /**
   * Reads until the stream gives tag 0, so the stream's end or its current limit decides where
   * this message stops.
   */
  public static SubBizAggregationConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new SubBizAggregationConfig().mergeFrom(input);
  }
}
