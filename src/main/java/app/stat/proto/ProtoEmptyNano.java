/*
 * Nano protocol buffer message that declares no fields, so the base class defaults give it a
 * serialized size of zero. mergeFrom stops at end of input or at an end-group tag.
 */
package app.stat.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ProtoEmptyNano extends MessageNano {

    // The message has no known fields; every field read is skipped.
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

}
