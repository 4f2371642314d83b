/*
 * Encodes and decodes a protobuf message with four fields: values as repeated float field 1, then
 * heading, tilt and roll as float fields 2, 3 and 4. computeSerializedSize and writeTo apply the
 * same skip rules in the same field order. clear resets every field and the cached size.
 * readFields appends incoming floats to the existing array, so merging two inputs concatenates
 * their values, while each scalar keeps the last value read.
 */
package app.proto.floats;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FloatArrayMessage extends MessageNano {
    /**
     * Holds the shared zero-length array that emptyArray creates lazily. It is volatile so that
     * the double-checked null test under InternalNano.LAZY_INIT_LOCK sees a fully built array.
     */
    public static volatile FloatArrayMessage[] emptyCache;
    public float heading;
    public float roll;
    public float tilt;
    public float[] values;

    public static FloatArrayMessage[] emptyArray() {
        if (emptyCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new FloatArrayMessage[0];
                }
            }
        }
        return emptyCache;
    }

    public FloatArrayMessage() {
        clear();
    }

    public FloatArrayMessage clear() {
        this.values = WireFormatNano.EMPTY_FLOAT_ARRAY;
        this.heading = 0.0f;
        this.tilt = 0.0f;
        this.roll = 0.0f;
        // -1 marks the serialized size as not yet computed, so it is worked out again after the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        float[] fArr = this.values;
        if (fArr != null && fArr.length > 0) {
            // Values are always sized as packed: one tag byte, a varint byte count, then 4 bytes
            // per float. For 3 floats that is 12 + 1 + 1 = 14 bytes.
            int dataSize = fArr.length * 4;
            size = size + dataSize + 1 + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
        }
        // Comparing raw bits skips only +0.0f. -0.0f and NaN have other bit patterns, so they are
        // written.
        if (Float.floatToIntBits(this.heading) != Float.floatToIntBits(0.0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, this.heading);
        }
        if (Float.floatToIntBits(this.tilt) != Float.floatToIntBits(0.0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(3, this.tilt);
        }
        if (Float.floatToIntBits(this.roll) != Float.floatToIntBits(0.0f)) {
            return size + CodedOutputByteBufferNano.computeFloatSize(4, this.roll);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        float[] fArr = this.values;
        if (fArr != null && fArr.length > 0) {
            int dataSize = fArr.length * 4;
            // 10 is field 1 with wire type 2 (length-delimited), that is (1 << 3) | 2.
            output.writeRawVarint32(10);
            output.writeRawVarint32(dataSize);
            for (int i = 0; i < this.values.length; i++) {
                output.writeFloatNoTag(this.values[i]);
            }
        }
        if (Float.floatToIntBits(this.heading) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(2, this.heading);
        }
        if (Float.floatToIntBits(this.tilt) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(3, this.tilt);
        }
        if (Float.floatToIntBits(this.roll) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(4, this.roll);
        }
        super.writeTo(output);
    }

    public FloatArrayMessage readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are (field << 3) | wire type. 10 and 13 are field 1, packed or one float per
            // tag. 21, 29 and 37 are fields 2, 3 and 4 as 32-bit floats. Tag 0 ends the input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag == 13) {
                    // field 1, one float per tag
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 13);
                    float[] fArr = this.values;
                    int i = fArr == null ? 0 : fArr.length;
                    float[] newArray = new float[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.values, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readFloat();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readFloat();
                    this.values = newArray;
                } else if (tag == 21) {
                    this.heading = input.readFloat();
                } else if (tag != 29) {
                    if (tag != 37) {
                        // Skips unknown fields. A false result, as for an end-group tag, stops
                        // parsing and keeps what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.roll = input.readFloat();
                    }
                } else {
                    this.tilt = input.readFloat();
                }
            } else {
                // field 1, packed
                int length = input.readRawVarint32();
                // pushLimit confines reads to the packed payload. With length 8, two floats are
                // appended after the existing values, and popLimit then restores the outer limit.
                int limit = input.pushLimit(length);
                int arrayLength2 = length / 4;
                float[] fArr2 = this.values;
                int i2 = fArr2 == null ? 0 : fArr2.length;
                float[] newArray2 = new float[(i2 + arrayLength2)];
                if (i2 != 0) {
                    System.arraycopy(this.values, 0, newArray2, 0, i2);
                }
                while (i2 < newArray2.length) {
                    newArray2[i2] = input.readFloat();
                    i2++;
                }
                this.values = newArray2;
                input.popLimit(limit);
            }
        }
    }
}
