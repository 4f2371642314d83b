// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package shared.record.transport.proto.recommend.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** What the camera's recognition saw, sent to ask for recommended magic faces: the engine's result text. */
public final class RecommendRequestParam extends MessageNano {

  /**
   * Never null after construction or clear; an empty string counts as unset.
   */
  public String recognitionResult;

  public RecommendRequestParam() {
    clear();
  }

  public RecommendRequestParam clear() {
    recognitionResult = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // An empty result is not written and so reads back as empty; computeSerializedSize makes the
    // same test so the size matches.
    if (!this.recognitionResult.equals("")) {
      output.writeString(1, this.recognitionResult);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (!this.recognitionResult.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.recognitionResult);
    }
    return size;
  }

  @Override
  public RecommendRequestParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1, length-delimited; a repeated occurrence replaces the earlier string.
        case 10: {
          this.recognitionResult = input.readString();
          break;
        }
        default:
          // Unknown fields are skipped; a false return, as on an end-group tag, stops parsing and
          // keeps what was read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Parses a whole byte array into a fresh message and throws InvalidProtocolBufferNanoException
   * on malformed input.
   */
  public static RecommendRequestParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RecommendRequestParam(), data);
  }
}
