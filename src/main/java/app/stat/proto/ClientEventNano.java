/*
 * Nano protocol buffer message for a client event, with six string fields numbered 1 to 6 and two
 * double fields numbered 7 and 8. A field holding its default (an empty string or positive zero)
 * is left out of both computeSerializedSize and writeTo, so those two methods must skip the same
 * cases. mergeFromInput reads tags until end of input, assigning known fields and skipping unknown
 * ones through WireFormatNano.
 */
package app.stat.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ClientEventNano extends MessageNano {

    public String eventName;

    public String sourcePage;

    public String targetPage;

    public String elementName;

    public String taskName;

    public String extraInfo;

    public double durationSeconds;

    public double progressPercent;

    public ClientEventNano() {
        // Sets every field to its default before first use, so none of the string fields is null
        // when the serializers call equals on them.
        clear();
    }

    public ClientEventNano clear() {
        eventName = "";
        sourcePage = "";
        targetPage = "";
        elementName = "";
        taskName = "";
        extraInfo = "";
        durationSeconds = 0.0D;
        progressPercent = 0.0D;
        // A cached size of -1 marks the serialized size as not yet computed, so the next size
        // query recalculates it after fields change.
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!eventName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, eventName);
        }
        if (!sourcePage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, sourcePage);
        }
        if (!targetPage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, targetPage);
        }
        if (!elementName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, elementName);
        }
        if (!taskName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, taskName);
        }
        if (!extraInfo.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, extraInfo);
        }
        // Comparing bit patterns skips only positive zero; negative zero has different bits and is
        // still counted, as is NaN.
        if (Double.doubleToLongBits(durationSeconds) != Double.doubleToLongBits(0.0D)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(7, durationSeconds);
        }
        if (Double.doubleToLongBits(progressPercent) != Double.doubleToLongBits(0.0D)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(8, progressPercent);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFromInput(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!eventName.equals("")) {
            output.writeString(1, eventName);
        }
        if (!sourcePage.equals("")) {
            output.writeString(2, sourcePage);
        }
        if (!targetPage.equals("")) {
            output.writeString(3, targetPage);
        }
        if (!elementName.equals("")) {
            output.writeString(4, elementName);
        }
        if (!taskName.equals("")) {
            output.writeString(5, taskName);
        }
        if (!extraInfo.equals("")) {
            output.writeString(6, extraInfo);
        }
        if (Double.doubleToLongBits(durationSeconds) != Double.doubleToLongBits(0.0D)) {
            output.writeDouble(7, durationSeconds);
        }
        if (Double.doubleToLongBits(progressPercent) != Double.doubleToLongBits(0.0D)) {
            output.writeDouble(8, progressPercent);
        }
        super.writeTo(output);
    }

    public ClientEventNano mergeFromInput(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number times eight plus the wire type. Field 1,
            // length-delimited, gives 1 * 8 + 2 = 10, and field 7, a fixed64 double, gives 7 * 8 +
            // 1 = 57. readTag returns 0 at end of input, and a field seen twice keeps the last
            // value read.
            int i = input.readTag();
            switch (i) {
                case 0:
                    return this;
                case 10:
                    eventName = input.readString();
                    break;
                case 18:
                    sourcePage = input.readString();
                    break;
                case 26:
                    targetPage = input.readString();
                    break;
                case 34:
                    elementName = input.readString();
                    break;
                case 42:
                    taskName = input.readString();
                    break;
                case 50:
                    extraInfo = input.readString();
                    break;
                case 57:
                    durationSeconds = input.readDouble();
                    break;
                case 65:
                    progressPercent = input.readDouble();
                    break;
                default:
                    // parseUnknownField skips the unknown field and returns false for an end-group
                    // tag, which ends this read.
                    if (WireFormatNano.parseUnknownField(input, i)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

}
