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
/** Sample rates of the link's command and flow-cost reports. */
public final class SampleRateConfig extends MessageNano {

  private static volatile SampleRateConfig[] _emptyArray;

  /**
   * Built once under the library's lazy-init lock; the volatile field makes every thread see the
   * same built array.
   */
  public static SampleRateConfig[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new SampleRateConfig[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Both rates are written as fixed 64-bit values, so each present rate costs exactly nine bytes:
   * one tag byte and eight value bytes.
   */
  public double commandDataReportSampleRate;
  public double networkFlowCostReportSampleRate;

  public SampleRateConfig() {
    clear();
  }

  /**
   * A rate of 0.0 is the skipped default, so a sent 0.0 and an absent field parse to the same
   * value.
   */
  public SampleRateConfig clear() {
    commandDataReportSampleRate = 0D;
    networkFlowCostReportSampleRate = 0D;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Compares raw bits instead of using !=, so -0.0, whose bits differ from those of 0.0, is
    // written while 0.0 is skipped; NaN's bits are not zero either, so NaN is written too.
    if (Double.doubleToLongBits(this.commandDataReportSampleRate) != Double.doubleToLongBits(0D)) {
      output.writeDouble(1, this.commandDataReportSampleRate);
    }
    if (Double.doubleToLongBits(this.networkFlowCostReportSampleRate) != Double.doubleToLongBits(0D)) {
      output.writeDouble(2, this.networkFlowCostReportSampleRate);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Uses the same bit test as writeTo, so the size and the output agree on which rates are
    // present.
    if (Double.doubleToLongBits(this.commandDataReportSampleRate) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(1, this.commandDataReportSampleRate);
    }
    if (Double.doubleToLongBits(this.networkFlowCostReportSampleRate) != Double.doubleToLongBits(0D)) {
      size += CodedOutputByteBufferNano.computeDoubleSize(2, this.networkFlowCostReportSampleRate);
    }
    return size;
  }

  /**
   * Wire type 1 marks a fixed 64-bit field: field 1 gives 1 times 8 plus 1, which is 9, and field
   * 2 gives 17.
   */
  @Override
  public SampleRateConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        case 9: {
          this.commandDataReportSampleRate = input.readDouble();
          break;
        }
        case 17: {
          this.networkFlowCostReportSampleRate = input.readDouble();
          break;
        }
      }
    }
  }

  public static SampleRateConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new SampleRateConfig(), data);
  }

  public static SampleRateConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new SampleRateConfig().mergeFrom(input);
  }
}
