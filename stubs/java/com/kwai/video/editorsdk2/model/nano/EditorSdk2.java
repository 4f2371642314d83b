// Stands in for the video editor engine's model protos (nano; the engine and its renderer are native and
// not to be had here): the messages and the fields the app's editor reads and sets, in javanano's generated
// form, so a project serializes, clones and merges as the app expects. Field numbers are this stand-in's own.
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

public interface EditorSdk2 {

  final class ResourcePathConfig extends MessageNano {
    private static volatile ResourcePathConfig[] _emptyArray;

    public static ResourcePathConfig[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ResourcePathConfig[0];
          }
        }
      }
      return _emptyArray;
    }

    public String colorFilterPath;

    public ResourcePathConfig() {
      clear();
    }

    public ResourcePathConfig clear() {
      colorFilterPath = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public ResourcePathConfig clone() {
      try {
        return MessageNano.mergeFrom(new ResourcePathConfig(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.colorFilterPath.equals("")) {
        output.writeString(1, this.colorFilterPath);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.colorFilterPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.colorFilterPath);
      }
      return size;
    }

    @Override
    public ResourcePathConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.colorFilterPath = input.readString();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static ResourcePathConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ResourcePathConfig(), data);
    }

    public static ResourcePathConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ResourcePathConfig().mergeFrom(input);
    }
  }

  final class TimeRange extends MessageNano {
    private static volatile TimeRange[] _emptyArray;

    public static TimeRange[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TimeRange[0];
          }
        }
      }
      return _emptyArray;
    }

    public double start;
    public double duration;
    public long id;

    public TimeRange() {
      clear();
    }

    public TimeRange clear() {
      start = 0D;
      duration = 0D;
      id = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public TimeRange clone() {
      try {
        return MessageNano.mergeFrom(new TimeRange(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (Double.doubleToLongBits(this.start) != Double.doubleToLongBits(0D)) {
        output.writeDouble(1, this.start);
      }
      if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0D)) {
        output.writeDouble(2, this.duration);
      }
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Double.doubleToLongBits(this.start) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.start);
      }
      if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.duration);
      }
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.id);
      }
      return size;
    }

    @Override
    public TimeRange mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 9: {
            this.start = input.readDouble();
            break;
          }
          case 17: {
            this.duration = input.readDouble();
            break;
          }
          case 24: {
            this.id = input.readInt64();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static TimeRange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TimeRange(), data);
    }

    public static TimeRange parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TimeRange().mergeFrom(input);
    }
  }

  final class Rational extends MessageNano {
    private static volatile Rational[] _emptyArray;

    public static Rational[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Rational[0];
          }
        }
      }
      return _emptyArray;
    }

    public long num;
    public long den;

    public Rational() {
      clear();
    }

    public Rational clear() {
      num = 0L;
      den = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public Rational clone() {
      try {
        return MessageNano.mergeFrom(new Rational(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.num != 0) {
        output.writeInt64(1, this.num);
      }
      if (this.den != 0) {
        output.writeInt64(2, this.den);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.num != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.num);
      }
      if (this.den != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.den);
      }
      return size;
    }

    @Override
    public Rational mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.num = input.readInt64();
            break;
          }
          case 16: {
            this.den = input.readInt64();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Rational parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Rational(), data);
    }

    public static Rational parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Rational().mergeFrom(input);
    }
  }

  final class Color extends MessageNano {
    private static volatile Color[] _emptyArray;

    public static Color[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Color[0];
          }
        }
      }
      return _emptyArray;
    }

    public float red;
    public float green;
    public float blue;
    public float alpha;

    public Color() {
      clear();
    }

    public Color clear() {
      red = 0F;
      green = 0F;
      blue = 0F;
      alpha = 0F;
      cachedSize = -1;
      return this;
    }

    @Override
    public Color clone() {
      try {
        return MessageNano.mergeFrom(new Color(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (Float.floatToIntBits(this.red) != Float.floatToIntBits(0F)) {
        output.writeFloat(1, this.red);
      }
      if (Float.floatToIntBits(this.green) != Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.green);
      }
      if (Float.floatToIntBits(this.blue) != Float.floatToIntBits(0F)) {
        output.writeFloat(3, this.blue);
      }
      if (Float.floatToIntBits(this.alpha) != Float.floatToIntBits(0F)) {
        output.writeFloat(4, this.alpha);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Float.floatToIntBits(this.red) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(1, this.red);
      }
      if (Float.floatToIntBits(this.green) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(2, this.green);
      }
      if (Float.floatToIntBits(this.blue) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(3, this.blue);
      }
      if (Float.floatToIntBits(this.alpha) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(4, this.alpha);
      }
      return size;
    }

    @Override
    public Color mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 13: {
            this.red = input.readFloat();
            break;
          }
          case 21: {
            this.green = input.readFloat();
            break;
          }
          case 29: {
            this.blue = input.readFloat();
            break;
          }
          case 37: {
            this.alpha = input.readFloat();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static Color parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Color(), data);
    }

    public static Color parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Color().mergeFrom(input);
    }
  }

  final class ProbedFile extends MessageNano {
    private static volatile ProbedFile[] _emptyArray;

    public static ProbedFile[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProbedFile[0];
          }
        }
      }
      return _emptyArray;
    }

    public String path;
    public double duration;
    public int width;
    public int height;

    public ProbedFile() {
      clear();
    }

    public ProbedFile clear() {
      path = "";
      duration = 0D;
      width = 0;
      height = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public ProbedFile clone() {
      try {
        return MessageNano.mergeFrom(new ProbedFile(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.path.equals("")) {
        output.writeString(1, this.path);
      }
      if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0D)) {
        output.writeDouble(2, this.duration);
      }
      if (this.width != 0) {
        output.writeInt32(3, this.width);
      }
      if (this.height != 0) {
        output.writeInt32(4, this.height);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.path.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.path);
      }
      if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.duration);
      }
      if (this.width != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.width);
      }
      if (this.height != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.height);
      }
      return size;
    }

    @Override
    public ProbedFile mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.path = input.readString();
            break;
          }
          case 17: {
            this.duration = input.readDouble();
            break;
          }
          case 24: {
            this.width = input.readInt32();
            break;
          }
          case 32: {
            this.height = input.readInt32();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static ProbedFile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ProbedFile(), data);
    }

    public static ProbedFile parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ProbedFile().mergeFrom(input);
    }
  }

  final class AssetTransform extends MessageNano {
    private static volatile AssetTransform[] _emptyArray;

    public static AssetTransform[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AssetTransform[0];
          }
        }
      }
      return _emptyArray;
    }

    public double positionX;
    public double positionY;
    public double scaleX;
    public double scaleY;
    public double rotate;
    public double anchorX;
    public double anchorY;
    public double opacity;

    public AssetTransform() {
      clear();
    }

    public AssetTransform clear() {
      positionX = 0D;
      positionY = 0D;
      scaleX = 0D;
      scaleY = 0D;
      rotate = 0D;
      anchorX = 0D;
      anchorY = 0D;
      opacity = 0D;
      cachedSize = -1;
      return this;
    }

    @Override
    public AssetTransform clone() {
      try {
        return MessageNano.mergeFrom(new AssetTransform(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (Double.doubleToLongBits(this.positionX) != Double.doubleToLongBits(0D)) {
        output.writeDouble(1, this.positionX);
      }
      if (Double.doubleToLongBits(this.positionY) != Double.doubleToLongBits(0D)) {
        output.writeDouble(2, this.positionY);
      }
      if (Double.doubleToLongBits(this.scaleX) != Double.doubleToLongBits(0D)) {
        output.writeDouble(3, this.scaleX);
      }
      if (Double.doubleToLongBits(this.scaleY) != Double.doubleToLongBits(0D)) {
        output.writeDouble(4, this.scaleY);
      }
      if (Double.doubleToLongBits(this.rotate) != Double.doubleToLongBits(0D)) {
        output.writeDouble(5, this.rotate);
      }
      if (Double.doubleToLongBits(this.anchorX) != Double.doubleToLongBits(0D)) {
        output.writeDouble(6, this.anchorX);
      }
      if (Double.doubleToLongBits(this.anchorY) != Double.doubleToLongBits(0D)) {
        output.writeDouble(7, this.anchorY);
      }
      if (Double.doubleToLongBits(this.opacity) != Double.doubleToLongBits(0D)) {
        output.writeDouble(8, this.opacity);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Double.doubleToLongBits(this.positionX) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.positionX);
      }
      if (Double.doubleToLongBits(this.positionY) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.positionY);
      }
      if (Double.doubleToLongBits(this.scaleX) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(3, this.scaleX);
      }
      if (Double.doubleToLongBits(this.scaleY) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(4, this.scaleY);
      }
      if (Double.doubleToLongBits(this.rotate) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(5, this.rotate);
      }
      if (Double.doubleToLongBits(this.anchorX) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(6, this.anchorX);
      }
      if (Double.doubleToLongBits(this.anchorY) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(7, this.anchorY);
      }
      if (Double.doubleToLongBits(this.opacity) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(8, this.opacity);
      }
      return size;
    }

    @Override
    public AssetTransform mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 9: {
            this.positionX = input.readDouble();
            break;
          }
          case 17: {
            this.positionY = input.readDouble();
            break;
          }
          case 25: {
            this.scaleX = input.readDouble();
            break;
          }
          case 33: {
            this.scaleY = input.readDouble();
            break;
          }
          case 41: {
            this.rotate = input.readDouble();
            break;
          }
          case 49: {
            this.anchorX = input.readDouble();
            break;
          }
          case 57: {
            this.anchorY = input.readDouble();
            break;
          }
          case 65: {
            this.opacity = input.readDouble();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static AssetTransform parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AssetTransform(), data);
    }

    public static AssetTransform parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new AssetTransform().mergeFrom(input);
    }
  }

  final class SubAssetAnimationKeyFrame extends MessageNano {
    private static volatile SubAssetAnimationKeyFrame[] _emptyArray;

    public static SubAssetAnimationKeyFrame[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SubAssetAnimationKeyFrame[0];
          }
        }
      }
      return _emptyArray;
    }

    public double duration;
    public AssetTransform assetTransformation;

    public SubAssetAnimationKeyFrame() {
      clear();
    }

    public SubAssetAnimationKeyFrame clear() {
      duration = 0D;
      assetTransformation = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public SubAssetAnimationKeyFrame clone() {
      try {
        return MessageNano.mergeFrom(new SubAssetAnimationKeyFrame(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0D)) {
        output.writeDouble(1, this.duration);
      }
      if (this.assetTransformation != null) {
        output.writeMessage(2, this.assetTransformation);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.duration);
      }
      if (this.assetTransformation != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.assetTransformation);
      }
      return size;
    }

    @Override
    public SubAssetAnimationKeyFrame mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 9: {
            this.duration = input.readDouble();
            break;
          }
          case 18: {
            if (this.assetTransformation == null) {
              this.assetTransformation = new AssetTransform();
            }
            input.readMessage(this.assetTransformation);
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static SubAssetAnimationKeyFrame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SubAssetAnimationKeyFrame(), data);
    }

    public static SubAssetAnimationKeyFrame parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new SubAssetAnimationKeyFrame().mergeFrom(input);
    }
  }

  final class BlurOptions extends MessageNano {
    private static volatile BlurOptions[] _emptyArray;

    public static BlurOptions[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BlurOptions[0];
          }
        }
      }
      return _emptyArray;
    }

    public int type;
    public float gaussianBlurRadius;

    public BlurOptions() {
      clear();
    }

    public BlurOptions clear() {
      type = 0;
      gaussianBlurRadius = 0F;
      cachedSize = -1;
      return this;
    }

    @Override
    public BlurOptions clone() {
      try {
        return MessageNano.mergeFrom(new BlurOptions(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (Float.floatToIntBits(this.gaussianBlurRadius) != Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.gaussianBlurRadius);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (Float.floatToIntBits(this.gaussianBlurRadius) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(2, this.gaussianBlurRadius);
      }
      return size;
    }

    @Override
    public BlurOptions mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 21: {
            this.gaussianBlurRadius = input.readFloat();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static BlurOptions parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BlurOptions(), data);
    }

    public static BlurOptions parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new BlurOptions().mergeFrom(input);
    }
  }

  final class PaddingAreaOptions extends MessageNano {
    private static volatile PaddingAreaOptions[] _emptyArray;

    public static PaddingAreaOptions[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PaddingAreaOptions[0];
          }
        }
      }
      return _emptyArray;
    }

    public boolean useCurrentFrame;
    public BlurOptions currentFrameBlurOptions;

    public PaddingAreaOptions() {
      clear();
    }

    public PaddingAreaOptions clear() {
      useCurrentFrame = false;
      currentFrameBlurOptions = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public PaddingAreaOptions clone() {
      try {
        return MessageNano.mergeFrom(new PaddingAreaOptions(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.useCurrentFrame) {
        output.writeBool(1, this.useCurrentFrame);
      }
      if (this.currentFrameBlurOptions != null) {
        output.writeMessage(2, this.currentFrameBlurOptions);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.useCurrentFrame) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.useCurrentFrame);
      }
      if (this.currentFrameBlurOptions != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.currentFrameBlurOptions);
      }
      return size;
    }

    @Override
    public PaddingAreaOptions mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.useCurrentFrame = input.readBool();
            break;
          }
          case 18: {
            if (this.currentFrameBlurOptions == null) {
              this.currentFrameBlurOptions = new BlurOptions();
            }
            input.readMessage(this.currentFrameBlurOptions);
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static PaddingAreaOptions parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PaddingAreaOptions(), data);
    }

    public static PaddingAreaOptions parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new PaddingAreaOptions().mergeFrom(input);
    }
  }

  final class CropOptions extends MessageNano {
    private static volatile CropOptions[] _emptyArray;

    public static CropOptions[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CropOptions[0];
          }
        }
      }
      return _emptyArray;
    }

    public int width;
    public int height;
    public AssetTransform transform;

    public CropOptions() {
      clear();
    }

    public CropOptions clear() {
      width = 0;
      height = 0;
      transform = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public CropOptions clone() {
      try {
        return MessageNano.mergeFrom(new CropOptions(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.width != 0) {
        output.writeInt32(1, this.width);
      }
      if (this.height != 0) {
        output.writeInt32(2, this.height);
      }
      if (this.transform != null) {
        output.writeMessage(3, this.transform);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.width != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.width);
      }
      if (this.height != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.height);
      }
      if (this.transform != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.transform);
      }
      return size;
    }

    @Override
    public CropOptions mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.width = input.readInt32();
            break;
          }
          case 16: {
            this.height = input.readInt32();
            break;
          }
          case 26: {
            if (this.transform == null) {
              this.transform = new AssetTransform();
            }
            input.readMessage(this.transform);
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static CropOptions parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CropOptions(), data);
    }

    public static CropOptions parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new CropOptions().mergeFrom(input);
    }
  }

  final class TransitionParam extends MessageNano {
    private static volatile TransitionParam[] _emptyArray;

    public static TransitionParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TransitionParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public int type;
    public double duration;

    public TransitionParam() {
      clear();
    }

    public TransitionParam clear() {
      type = 0;
      duration = 0D;
      cachedSize = -1;
      return this;
    }

    @Override
    public TransitionParam clone() {
      try {
        return MessageNano.mergeFrom(new TransitionParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0D)) {
        output.writeDouble(2, this.duration);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.duration);
      }
      return size;
    }

    @Override
    public TransitionParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 17: {
            this.duration = input.readDouble();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static TransitionParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TransitionParam(), data);
    }

    public static TransitionParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TransitionParam().mergeFrom(input);
    }
  }

  final class AudioFilterParam extends MessageNano {
    private static volatile AudioFilterParam[] _emptyArray;

    public static AudioFilterParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AudioFilterParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public int audioChangeType;
    public int audioEffectType;
    public boolean enableFade;
    public double fadeTime;
    public boolean enableDenoise;
    public boolean enableAutoGain;
    public double loudness;

    public AudioFilterParam() {
      clear();
    }

    public AudioFilterParam clear() {
      audioChangeType = 0;
      audioEffectType = 0;
      enableFade = false;
      fadeTime = 0D;
      enableDenoise = false;
      enableAutoGain = false;
      loudness = 0D;
      cachedSize = -1;
      return this;
    }

    @Override
    public AudioFilterParam clone() {
      try {
        return MessageNano.mergeFrom(new AudioFilterParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.audioChangeType != 0) {
        output.writeInt32(1, this.audioChangeType);
      }
      if (this.audioEffectType != 0) {
        output.writeInt32(2, this.audioEffectType);
      }
      if (this.enableFade) {
        output.writeBool(3, this.enableFade);
      }
      if (Double.doubleToLongBits(this.fadeTime) != Double.doubleToLongBits(0D)) {
        output.writeDouble(4, this.fadeTime);
      }
      if (this.enableDenoise) {
        output.writeBool(5, this.enableDenoise);
      }
      if (this.enableAutoGain) {
        output.writeBool(6, this.enableAutoGain);
      }
      if (Double.doubleToLongBits(this.loudness) != Double.doubleToLongBits(0D)) {
        output.writeDouble(7, this.loudness);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.audioChangeType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.audioChangeType);
      }
      if (this.audioEffectType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.audioEffectType);
      }
      if (this.enableFade) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.enableFade);
      }
      if (Double.doubleToLongBits(this.fadeTime) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(4, this.fadeTime);
      }
      if (this.enableDenoise) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.enableDenoise);
      }
      if (this.enableAutoGain) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.enableAutoGain);
      }
      if (Double.doubleToLongBits(this.loudness) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(7, this.loudness);
      }
      return size;
    }

    @Override
    public AudioFilterParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.audioChangeType = input.readInt32();
            break;
          }
          case 16: {
            this.audioEffectType = input.readInt32();
            break;
          }
          case 24: {
            this.enableFade = input.readBool();
            break;
          }
          case 33: {
            this.fadeTime = input.readDouble();
            break;
          }
          case 40: {
            this.enableDenoise = input.readBool();
            break;
          }
          case 48: {
            this.enableAutoGain = input.readBool();
            break;
          }
          case 57: {
            this.loudness = input.readDouble();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static AudioFilterParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AudioFilterParam(), data);
    }

    public static AudioFilterParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new AudioFilterParam().mergeFrom(input);
    }
  }

  final class AudioVolumeRange extends MessageNano {
    private static volatile AudioVolumeRange[] _emptyArray;

    public static AudioVolumeRange[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AudioVolumeRange[0];
          }
        }
      }
      return _emptyArray;
    }

    public TimeRange timeRange;
    public double volume;
    public double fadeTime;

    public AudioVolumeRange() {
      clear();
    }

    public AudioVolumeRange clear() {
      timeRange = null;
      volume = 0D;
      fadeTime = 0D;
      cachedSize = -1;
      return this;
    }

    @Override
    public AudioVolumeRange clone() {
      try {
        return MessageNano.mergeFrom(new AudioVolumeRange(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.timeRange != null) {
        output.writeMessage(1, this.timeRange);
      }
      if (Double.doubleToLongBits(this.volume) != Double.doubleToLongBits(0D)) {
        output.writeDouble(2, this.volume);
      }
      if (Double.doubleToLongBits(this.fadeTime) != Double.doubleToLongBits(0D)) {
        output.writeDouble(3, this.fadeTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.timeRange != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.timeRange);
      }
      if (Double.doubleToLongBits(this.volume) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.volume);
      }
      if (Double.doubleToLongBits(this.fadeTime) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(3, this.fadeTime);
      }
      return size;
    }

    @Override
    public AudioVolumeRange mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (this.timeRange == null) {
              this.timeRange = new TimeRange();
            }
            input.readMessage(this.timeRange);
            break;
          }
          case 17: {
            this.volume = input.readDouble();
            break;
          }
          case 25: {
            this.fadeTime = input.readDouble();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static AudioVolumeRange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AudioVolumeRange(), data);
    }

    public static AudioVolumeRange parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new AudioVolumeRange().mergeFrom(input);
    }
  }

  final class VisualEffectCameraMovementParams extends MessageNano {
    private static volatile VisualEffectCameraMovementParams[] _emptyArray;

    public static VisualEffectCameraMovementParams[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VisualEffectCameraMovementParams[0];
          }
        }
      }
      return _emptyArray;
    }

    public double startX;
    public double startY;
    public double startBoxW;
    public double startBoxH;
    public double targetX;
    public double targetY;
    public double targetBoxW;
    public double targetBoxH;

    public VisualEffectCameraMovementParams() {
      clear();
    }

    public VisualEffectCameraMovementParams clear() {
      startX = 0D;
      startY = 0D;
      startBoxW = 0D;
      startBoxH = 0D;
      targetX = 0D;
      targetY = 0D;
      targetBoxW = 0D;
      targetBoxH = 0D;
      cachedSize = -1;
      return this;
    }

    @Override
    public VisualEffectCameraMovementParams clone() {
      try {
        return MessageNano.mergeFrom(new VisualEffectCameraMovementParams(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (Double.doubleToLongBits(this.startX) != Double.doubleToLongBits(0D)) {
        output.writeDouble(1, this.startX);
      }
      if (Double.doubleToLongBits(this.startY) != Double.doubleToLongBits(0D)) {
        output.writeDouble(2, this.startY);
      }
      if (Double.doubleToLongBits(this.startBoxW) != Double.doubleToLongBits(0D)) {
        output.writeDouble(3, this.startBoxW);
      }
      if (Double.doubleToLongBits(this.startBoxH) != Double.doubleToLongBits(0D)) {
        output.writeDouble(4, this.startBoxH);
      }
      if (Double.doubleToLongBits(this.targetX) != Double.doubleToLongBits(0D)) {
        output.writeDouble(5, this.targetX);
      }
      if (Double.doubleToLongBits(this.targetY) != Double.doubleToLongBits(0D)) {
        output.writeDouble(6, this.targetY);
      }
      if (Double.doubleToLongBits(this.targetBoxW) != Double.doubleToLongBits(0D)) {
        output.writeDouble(7, this.targetBoxW);
      }
      if (Double.doubleToLongBits(this.targetBoxH) != Double.doubleToLongBits(0D)) {
        output.writeDouble(8, this.targetBoxH);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Double.doubleToLongBits(this.startX) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.startX);
      }
      if (Double.doubleToLongBits(this.startY) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.startY);
      }
      if (Double.doubleToLongBits(this.startBoxW) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(3, this.startBoxW);
      }
      if (Double.doubleToLongBits(this.startBoxH) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(4, this.startBoxH);
      }
      if (Double.doubleToLongBits(this.targetX) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(5, this.targetX);
      }
      if (Double.doubleToLongBits(this.targetY) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(6, this.targetY);
      }
      if (Double.doubleToLongBits(this.targetBoxW) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(7, this.targetBoxW);
      }
      if (Double.doubleToLongBits(this.targetBoxH) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(8, this.targetBoxH);
      }
      return size;
    }

    @Override
    public VisualEffectCameraMovementParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 9: {
            this.startX = input.readDouble();
            break;
          }
          case 17: {
            this.startY = input.readDouble();
            break;
          }
          case 25: {
            this.startBoxW = input.readDouble();
            break;
          }
          case 33: {
            this.startBoxH = input.readDouble();
            break;
          }
          case 41: {
            this.targetX = input.readDouble();
            break;
          }
          case 49: {
            this.targetY = input.readDouble();
            break;
          }
          case 57: {
            this.targetBoxW = input.readDouble();
            break;
          }
          case 65: {
            this.targetBoxH = input.readDouble();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static VisualEffectCameraMovementParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new VisualEffectCameraMovementParams(), data);
    }

    public static VisualEffectCameraMovementParams parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new VisualEffectCameraMovementParams().mergeFrom(input);
    }
  }

  final class VisualEffectParam extends MessageNano {
    private static volatile VisualEffectParam[] _emptyArray;

    public static VisualEffectParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VisualEffectParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public long id;
    public int visualEffectType;
    public TimeRange range;
    private VisualEffectCameraMovementParams cameraMovementParams_;

    public VisualEffectCameraMovementParams getCameraMovementParams() {
      return cameraMovementParams_;
    }

    public VisualEffectParam setCameraMovementParams(VisualEffectCameraMovementParams value) {
      cameraMovementParams_ = value;
      return this;
    }

    public VisualEffectParam() {
      clear();
    }

    public VisualEffectParam clear() {
      id = 0L;
      visualEffectType = 0;
      range = null;
      cameraMovementParams_ = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public VisualEffectParam clone() {
      try {
        return MessageNano.mergeFrom(new VisualEffectParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0) {
        output.writeInt64(1, this.id);
      }
      if (this.visualEffectType != 0) {
        output.writeInt32(2, this.visualEffectType);
      }
      if (this.range != null) {
        output.writeMessage(3, this.range);
      }
      if (this.cameraMovementParams_ != null) {
        output.writeMessage(4, this.cameraMovementParams_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.visualEffectType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.visualEffectType);
      }
      if (this.range != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.range);
      }
      if (this.cameraMovementParams_ != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.cameraMovementParams_);
      }
      return size;
    }

    @Override
    public VisualEffectParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.id = input.readInt64();
            break;
          }
          case 16: {
            this.visualEffectType = input.readInt32();
            break;
          }
          case 26: {
            if (this.range == null) {
              this.range = new TimeRange();
            }
            input.readMessage(this.range);
            break;
          }
          case 34: {
            if (this.cameraMovementParams_ == null) {
              this.cameraMovementParams_ = new VisualEffectCameraMovementParams();
            }
            input.readMessage(this.cameraMovementParams_);
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static VisualEffectParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new VisualEffectParam(), data);
    }

    public static VisualEffectParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new VisualEffectParam().mergeFrom(input);
    }
  }

  final class TimeEffectParam extends MessageNano {
    private static volatile TimeEffectParam[] _emptyArray;

    public static TimeEffectParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TimeEffectParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public long id;
    public int timeEffectType;
    public TimeRange range;
    public int effectRepeatTimes;
    public double effectSlowSpeed;

    public TimeEffectParam() {
      clear();
    }

    public TimeEffectParam clear() {
      id = 0L;
      timeEffectType = 0;
      range = null;
      effectRepeatTimes = 0;
      effectSlowSpeed = 0D;
      cachedSize = -1;
      return this;
    }

    @Override
    public TimeEffectParam clone() {
      try {
        return MessageNano.mergeFrom(new TimeEffectParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0) {
        output.writeInt64(1, this.id);
      }
      if (this.timeEffectType != 0) {
        output.writeInt32(2, this.timeEffectType);
      }
      if (this.range != null) {
        output.writeMessage(3, this.range);
      }
      if (this.effectRepeatTimes != 0) {
        output.writeInt32(4, this.effectRepeatTimes);
      }
      if (Double.doubleToLongBits(this.effectSlowSpeed) != Double.doubleToLongBits(0D)) {
        output.writeDouble(5, this.effectSlowSpeed);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (this.timeEffectType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.timeEffectType);
      }
      if (this.range != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.range);
      }
      if (this.effectRepeatTimes != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.effectRepeatTimes);
      }
      if (Double.doubleToLongBits(this.effectSlowSpeed) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(5, this.effectSlowSpeed);
      }
      return size;
    }

    @Override
    public TimeEffectParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.id = input.readInt64();
            break;
          }
          case 16: {
            this.timeEffectType = input.readInt32();
            break;
          }
          case 26: {
            if (this.range == null) {
              this.range = new TimeRange();
            }
            input.readMessage(this.range);
            break;
          }
          case 32: {
            this.effectRepeatTimes = input.readInt32();
            break;
          }
          case 41: {
            this.effectSlowSpeed = input.readDouble();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static TimeEffectParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TimeEffectParam(), data);
    }

    public static TimeEffectParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TimeEffectParam().mergeFrom(input);
    }
  }

  final class ColorFilterParam extends MessageNano {
    private static volatile ColorFilterParam[] _emptyArray;

    public static ColorFilterParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ColorFilterParam[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Only id is written and read in this stub. type, intensity and resourceFiles never reach the
     * bytes, so clone() and parseFrom give them back as 0, 0 and an empty array. The same goes for
     * the colorFilter and enhanceColorFilter of a cloned project. A javanano message, unlike this,
     * serializes each field it declares.
     */
    public int id;
    public int type;
    public float intensity;
    public String[] resourceFiles;

    public ColorFilterParam() {
      clear();
    }

    public ColorFilterParam clear() {
      id = 0;
      type = 0;
      intensity = 0F;
      resourceFiles = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public ColorFilterParam clone() {
      try {
        return MessageNano.mergeFrom(new ColorFilterParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
      }
      return size;
    }

    @Override
    public ColorFilterParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.id = input.readInt32();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static ColorFilterParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ColorFilterParam(), data);
    }

    public static ColorFilterParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ColorFilterParam().mergeFrom(input);
    }
  }

  final class BeautyFilterParam extends MessageNano {
    private static volatile BeautyFilterParam[] _emptyArray;

    public static BeautyFilterParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BeautyFilterParam[0];
          }
        }
      }
      return _emptyArray;
    }


    /**
     * None of type, bright and soft is written or read in this stub. The message therefore
     * serializes to no bytes, and clone() or parseFrom, of it or of a project holding it, return
     * all three as 0. A javanano message, unlike this, serializes each field it declares.
     */
    public int type;
    public int bright;
    public int soft;

    public BeautyFilterParam() {
      clear();
    }

    public BeautyFilterParam clear() {
      type = 0;
      bright = 0;
      soft = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public BeautyFilterParam clone() {
      try {
        return MessageNano.mergeFrom(new BeautyFilterParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      return super.computeSerializedSize();
    }

    @Override
    public BeautyFilterParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        }
      }
    }

    public static BeautyFilterParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BeautyFilterParam(), data);
    }

    public static BeautyFilterParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new BeautyFilterParam().mergeFrom(input);
    }
  }

  final class EnhanceFilterParam extends MessageNano {
    private static volatile EnhanceFilterParam[] _emptyArray;

    public static EnhanceFilterParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EnhanceFilterParam[0];
          }
        }
      }
      return _emptyArray;
    }


    public EnhanceFilterParam() {
      clear();
    }

    public EnhanceFilterParam clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EnhanceFilterParam clone() {
      try {
        return MessageNano.mergeFrom(new EnhanceFilterParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      return super.computeSerializedSize();
    }

    @Override
    public EnhanceFilterParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        }
      }
    }

    public static EnhanceFilterParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EnhanceFilterParam(), data);
    }

    public static EnhanceFilterParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EnhanceFilterParam().mergeFrom(input);
    }
  }

  final class KwaiPhotoMovieParam extends MessageNano {
    private static volatile KwaiPhotoMovieParam[] _emptyArray;

    public static KwaiPhotoMovieParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KwaiPhotoMovieParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public int transitionType;

    public KwaiPhotoMovieParam() {
      clear();
    }

    public KwaiPhotoMovieParam clear() {
      transitionType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public KwaiPhotoMovieParam clone() {
      try {
        return MessageNano.mergeFrom(new KwaiPhotoMovieParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.transitionType != 0) {
        output.writeInt32(1, this.transitionType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.transitionType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.transitionType);
      }
      return size;
    }

    @Override
    public KwaiPhotoMovieParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.transitionType = input.readInt32();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static KwaiPhotoMovieParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new KwaiPhotoMovieParam(), data);
    }

    public static KwaiPhotoMovieParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new KwaiPhotoMovieParam().mergeFrom(input);
    }
  }

  final class TouchEffectParam extends MessageNano {
    private static volatile TouchEffectParam[] _emptyArray;

    public static TouchEffectParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TouchEffectParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public int touchEffectType;
    public TimeRange range;

    public TouchEffectParam() {
      clear();
    }

    public TouchEffectParam clear() {
      touchEffectType = 0;
      range = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public TouchEffectParam clone() {
      try {
        return MessageNano.mergeFrom(new TouchEffectParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.touchEffectType != 0) {
        output.writeInt32(1, this.touchEffectType);
      }
      if (this.range != null) {
        output.writeMessage(2, this.range);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.touchEffectType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.touchEffectType);
      }
      if (this.range != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.range);
      }
      return size;
    }

    @Override
    public TouchEffectParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.touchEffectType = input.readInt32();
            break;
          }
          case 18: {
            if (this.range == null) {
              this.range = new TimeRange();
            }
            input.readMessage(this.range);
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static TouchEffectParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TouchEffectParam(), data);
    }

    public static TouchEffectParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TouchEffectParam().mergeFrom(input);
    }
  }

  final class MagicTouchPoint extends MessageNano {
    private static volatile MagicTouchPoint[] _emptyArray;

    public static MagicTouchPoint[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MagicTouchPoint[0];
          }
        }
      }
      return _emptyArray;
    }

    public double time;
    public float touchX;
    public float touchY;

    public MagicTouchPoint() {
      clear();
    }

    public MagicTouchPoint clear() {
      time = 0D;
      touchX = 0F;
      touchY = 0F;
      cachedSize = -1;
      return this;
    }

    @Override
    public MagicTouchPoint clone() {
      try {
        return MessageNano.mergeFrom(new MagicTouchPoint(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (Double.doubleToLongBits(this.time) != Double.doubleToLongBits(0D)) {
        output.writeDouble(1, this.time);
      }
      if (Float.floatToIntBits(this.touchX) != Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.touchX);
      }
      if (Float.floatToIntBits(this.touchY) != Float.floatToIntBits(0F)) {
        output.writeFloat(3, this.touchY);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Double.doubleToLongBits(this.time) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.time);
      }
      if (Float.floatToIntBits(this.touchX) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(2, this.touchX);
      }
      if (Float.floatToIntBits(this.touchY) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(3, this.touchY);
      }
      return size;
    }

    @Override
    public MagicTouchPoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 9: {
            this.time = input.readDouble();
            break;
          }
          case 21: {
            this.touchX = input.readFloat();
            break;
          }
          case 29: {
            this.touchY = input.readFloat();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static MagicTouchPoint parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new MagicTouchPoint(), data);
    }

    public static MagicTouchPoint parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new MagicTouchPoint().mergeFrom(input);
    }
  }

  final class MagicTouchOverall extends MessageNano {
    private static volatile MagicTouchOverall[] _emptyArray;

    public static MagicTouchOverall[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MagicTouchOverall[0];
          }
        }
      }
      return _emptyArray;
    }

    public int touchFilter;
    public TimeRange range;
    public MagicTouchPoint[] points;

    public MagicTouchOverall() {
      clear();
    }

    public MagicTouchOverall clear() {
      touchFilter = 0;
      range = null;
      points = MagicTouchPoint.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public MagicTouchOverall clone() {
      try {
        return MessageNano.mergeFrom(new MagicTouchOverall(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.touchFilter != 0) {
        output.writeInt32(1, this.touchFilter);
      }
      if (this.range != null) {
        output.writeMessage(2, this.range);
      }
      if (this.points != null) {
        for (MagicTouchPoint element : this.points) {
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.touchFilter != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.touchFilter);
      }
      if (this.range != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.range);
      }
      if (this.points != null) {
        for (MagicTouchPoint element : this.points) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public MagicTouchOverall mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.touchFilter = input.readInt32();
            break;
          }
          case 18: {
            if (this.range == null) {
              this.range = new TimeRange();
            }
            input.readMessage(this.range);
            break;
          }
          case 26: {
            MagicTouchPoint element = new MagicTouchPoint();
            input.readMessage(element);
            MagicTouchPoint[] grown = new MagicTouchPoint[this.points == null ? 1 : this.points.length + 1];
            if (this.points != null) {
              System.arraycopy(this.points, 0, grown, 0, this.points.length);
            }
            grown[grown.length - 1] = element;
            this.points = grown;
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static MagicTouchOverall parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new MagicTouchOverall(), data);
    }

    public static MagicTouchOverall parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new MagicTouchOverall().mergeFrom(input);
    }
  }

  final class WesterosEffectLookupParam extends MessageNano {
    private static volatile WesterosEffectLookupParam[] _emptyArray;

    public static WesterosEffectLookupParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WesterosEffectLookupParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public int type;
    public int dimension;
    public int resType;
    public float intensity;

    public WesterosEffectLookupParam() {
      clear();
    }

    public WesterosEffectLookupParam clear() {
      type = 0;
      dimension = 0;
      resType = 0;
      intensity = 0F;
      cachedSize = -1;
      return this;
    }

    @Override
    public WesterosEffectLookupParam clone() {
      try {
        return MessageNano.mergeFrom(new WesterosEffectLookupParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (this.dimension != 0) {
        output.writeInt32(2, this.dimension);
      }
      if (this.resType != 0) {
        output.writeInt32(3, this.resType);
      }
      if (Float.floatToIntBits(this.intensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(4, this.intensity);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (this.dimension != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.dimension);
      }
      if (this.resType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.resType);
      }
      if (Float.floatToIntBits(this.intensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(4, this.intensity);
      }
      return size;
    }

    @Override
    public WesterosEffectLookupParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 16: {
            this.dimension = input.readInt32();
            break;
          }
          case 24: {
            this.resType = input.readInt32();
            break;
          }
          case 37: {
            this.intensity = input.readFloat();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static WesterosEffectLookupParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WesterosEffectLookupParam(), data);
    }

    public static WesterosEffectLookupParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new WesterosEffectLookupParam().mergeFrom(input);
    }
  }

  final class WesterosFaceMagicParam extends MessageNano {
    private static volatile WesterosFaceMagicParam[] _emptyArray;

    public static WesterosFaceMagicParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WesterosFaceMagicParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public String assetDir;
    public String indexFile;
    public String indexFile720;
    public TimeRange trackAssetTimeRange;
    public boolean noNeedFaceDetect;
    private WesterosEffectLookupParam effectLookupParam_;

    public WesterosEffectLookupParam getEffectLookupParam() {
      return effectLookupParam_;
    }

    public WesterosFaceMagicParam setEffectLookupParam(WesterosEffectLookupParam value) {
      effectLookupParam_ = value;
      return this;
    }

    public WesterosFaceMagicParam() {
      clear();
    }

    public WesterosFaceMagicParam clear() {
      assetDir = "";
      indexFile = "";
      indexFile720 = "";
      trackAssetTimeRange = null;
      noNeedFaceDetect = false;
      effectLookupParam_ = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public WesterosFaceMagicParam clone() {
      try {
        return MessageNano.mergeFrom(new WesterosFaceMagicParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.assetDir.equals("")) {
        output.writeString(1, this.assetDir);
      }
      if (!this.indexFile.equals("")) {
        output.writeString(2, this.indexFile);
      }
      if (!this.indexFile720.equals("")) {
        output.writeString(3, this.indexFile720);
      }
      if (this.trackAssetTimeRange != null) {
        output.writeMessage(4, this.trackAssetTimeRange);
      }
      if (this.noNeedFaceDetect) {
        output.writeBool(5, this.noNeedFaceDetect);
      }
      if (this.effectLookupParam_ != null) {
        output.writeMessage(6, this.effectLookupParam_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.assetDir.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.assetDir);
      }
      if (!this.indexFile.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.indexFile);
      }
      if (!this.indexFile720.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.indexFile720);
      }
      if (this.trackAssetTimeRange != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.trackAssetTimeRange);
      }
      if (this.noNeedFaceDetect) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.noNeedFaceDetect);
      }
      if (this.effectLookupParam_ != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, this.effectLookupParam_);
      }
      return size;
    }

    @Override
    public WesterosFaceMagicParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.assetDir = input.readString();
            break;
          }
          case 18: {
            this.indexFile = input.readString();
            break;
          }
          case 26: {
            this.indexFile720 = input.readString();
            break;
          }
          case 34: {
            if (this.trackAssetTimeRange == null) {
              this.trackAssetTimeRange = new TimeRange();
            }
            input.readMessage(this.trackAssetTimeRange);
            break;
          }
          case 40: {
            this.noNeedFaceDetect = input.readBool();
            break;
          }
          case 50: {
            if (this.effectLookupParam_ == null) {
              this.effectLookupParam_ = new WesterosEffectLookupParam();
            }
            input.readMessage(this.effectLookupParam_);
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static WesterosFaceMagicParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WesterosFaceMagicParam(), data);
    }

    public static WesterosFaceMagicParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new WesterosFaceMagicParam().mergeFrom(input);
    }
  }

  final class DeformParam extends MessageNano {
    private static volatile DeformParam[] _emptyArray;

    public static DeformParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeformParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public int mode;
    public float intensity;

    public DeformParam() {
      clear();
    }

    public DeformParam clear() {
      mode = 0;
      intensity = 0F;
      cachedSize = -1;
      return this;
    }

    @Override
    public DeformParam clone() {
      try {
        return MessageNano.mergeFrom(new DeformParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.mode != 0) {
        output.writeInt32(1, this.mode);
      }
      if (Float.floatToIntBits(this.intensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.intensity);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.mode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
      }
      if (Float.floatToIntBits(this.intensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(2, this.intensity);
      }
      return size;
    }

    @Override
    public DeformParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.mode = input.readInt32();
            break;
          }
          case 21: {
            this.intensity = input.readFloat();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static DeformParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeformParam(), data);
    }

    public static DeformParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new DeformParam().mergeFrom(input);
    }
  }

  final class WesterosBeautyFilterParam extends MessageNano {
    private static volatile WesterosBeautyFilterParam[] _emptyArray;

    public static WesterosBeautyFilterParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WesterosBeautyFilterParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public int beautifyVersion;
    public float softenIntensity;
    public float brightIntensity;
    public float eyeBrightenIntensity;
    public float teethBrightenIntensity;
    public float eyeBagRemoveIntensity;
    public float wrinkleRemoveIntensity;
    public float beautifyLipsIntensity;
    public float noseShadowIntensity;
    public float faceShadowIntensity;
    public float clarityIntensity;
    public Map<Integer, DeformParam> deformParams;
    /**
     * basicAdjustParam is neither written nor read in this stub. clone() and parseFrom of this
     * message, or of a TrackAsset or project holding it, therefore give it back as null. A
     * javanano message, unlike this, serializes each field it declares.
     */
    public BasicAdjustParam basicAdjustParam;

    public WesterosBeautyFilterParam() {
      clear();
    }

    public WesterosBeautyFilterParam clear() {
      beautifyVersion = 0;
      softenIntensity = 0F;
      brightIntensity = 0F;
      eyeBrightenIntensity = 0F;
      teethBrightenIntensity = 0F;
      eyeBagRemoveIntensity = 0F;
      wrinkleRemoveIntensity = 0F;
      beautifyLipsIntensity = 0F;
      noseShadowIntensity = 0F;
      faceShadowIntensity = 0F;
      clarityIntensity = 0F;
      deformParams = null;
      basicAdjustParam = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public WesterosBeautyFilterParam clone() {
      try {
        return MessageNano.mergeFrom(new WesterosBeautyFilterParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.beautifyVersion != 0) {
        output.writeInt32(1, this.beautifyVersion);
      }
      if (Float.floatToIntBits(this.softenIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.softenIntensity);
      }
      if (Float.floatToIntBits(this.brightIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(3, this.brightIntensity);
      }
      if (Float.floatToIntBits(this.eyeBrightenIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(4, this.eyeBrightenIntensity);
      }
      if (Float.floatToIntBits(this.teethBrightenIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(5, this.teethBrightenIntensity);
      }
      if (Float.floatToIntBits(this.eyeBagRemoveIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(6, this.eyeBagRemoveIntensity);
      }
      if (Float.floatToIntBits(this.wrinkleRemoveIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(7, this.wrinkleRemoveIntensity);
      }
      if (Float.floatToIntBits(this.beautifyLipsIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(8, this.beautifyLipsIntensity);
      }
      if (Float.floatToIntBits(this.noseShadowIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(9, this.noseShadowIntensity);
      }
      if (Float.floatToIntBits(this.faceShadowIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(10, this.faceShadowIntensity);
      }
      if (Float.floatToIntBits(this.clarityIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(11, this.clarityIntensity);
      }
      if (this.deformParams != null) {
        InternalNano.serializeMapField(output, this.deformParams, 12, InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.beautifyVersion != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.beautifyVersion);
      }
      if (Float.floatToIntBits(this.softenIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(2, this.softenIntensity);
      }
      if (Float.floatToIntBits(this.brightIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(3, this.brightIntensity);
      }
      if (Float.floatToIntBits(this.eyeBrightenIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(4, this.eyeBrightenIntensity);
      }
      if (Float.floatToIntBits(this.teethBrightenIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(5, this.teethBrightenIntensity);
      }
      if (Float.floatToIntBits(this.eyeBagRemoveIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(6, this.eyeBagRemoveIntensity);
      }
      if (Float.floatToIntBits(this.wrinkleRemoveIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(7, this.wrinkleRemoveIntensity);
      }
      if (Float.floatToIntBits(this.beautifyLipsIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(8, this.beautifyLipsIntensity);
      }
      if (Float.floatToIntBits(this.noseShadowIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(9, this.noseShadowIntensity);
      }
      if (Float.floatToIntBits(this.faceShadowIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(10, this.faceShadowIntensity);
      }
      if (Float.floatToIntBits(this.clarityIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(11, this.clarityIntensity);
      }
      if (this.deformParams != null) {
        size += InternalNano.computeMapFieldSize(this.deformParams, 12, InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE);
      }
      return size;
    }

    @Override
    public WesterosBeautyFilterParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.beautifyVersion = input.readInt32();
            break;
          }
          case 21: {
            this.softenIntensity = input.readFloat();
            break;
          }
          case 29: {
            this.brightIntensity = input.readFloat();
            break;
          }
          case 37: {
            this.eyeBrightenIntensity = input.readFloat();
            break;
          }
          case 45: {
            this.teethBrightenIntensity = input.readFloat();
            break;
          }
          case 53: {
            this.eyeBagRemoveIntensity = input.readFloat();
            break;
          }
          case 61: {
            this.wrinkleRemoveIntensity = input.readFloat();
            break;
          }
          case 69: {
            this.beautifyLipsIntensity = input.readFloat();
            break;
          }
          case 77: {
            this.noseShadowIntensity = input.readFloat();
            break;
          }
          case 85: {
            this.faceShadowIntensity = input.readFloat();
            break;
          }
          case 93: {
            this.clarityIntensity = input.readFloat();
            break;
          }
          case 98: {
            this.deformParams = InternalNano.mergeMapEntry(input, this.deformParams, MapFactories.getMapFactory(),
                InternalNano.TYPE_INT32, InternalNano.TYPE_MESSAGE, new DeformParam(), 8, 18);
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static WesterosBeautyFilterParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WesterosBeautyFilterParam(), data);
    }

    public static WesterosBeautyFilterParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new WesterosBeautyFilterParam().mergeFrom(input);
    }
  }

  final class WesterosBodySlimmingAdjust extends MessageNano {
    private static volatile WesterosBodySlimmingAdjust[] _emptyArray;

    public static WesterosBodySlimmingAdjust[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WesterosBodySlimmingAdjust[0];
          }
        }
      }
      return _emptyArray;
    }

    public int type;
    public float intensity;

    public WesterosBodySlimmingAdjust() {
      clear();
    }

    public WesterosBodySlimmingAdjust clear() {
      type = 0;
      intensity = 0F;
      cachedSize = -1;
      return this;
    }

    @Override
    public WesterosBodySlimmingAdjust clone() {
      try {
        return MessageNano.mergeFrom(new WesterosBodySlimmingAdjust(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (Float.floatToIntBits(this.intensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.intensity);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
      }
      if (Float.floatToIntBits(this.intensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(2, this.intensity);
      }
      return size;
    }

    @Override
    public WesterosBodySlimmingAdjust mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 21: {
            this.intensity = input.readFloat();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static WesterosBodySlimmingAdjust parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WesterosBodySlimmingAdjust(), data);
    }

    public static WesterosBodySlimmingAdjust parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new WesterosBodySlimmingAdjust().mergeFrom(input);
    }
  }

  final class WesterosBodySlimmingParam extends MessageNano {
    private static volatile WesterosBodySlimmingParam[] _emptyArray;

    public static WesterosBodySlimmingParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WesterosBodySlimmingParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public WesterosBodySlimmingAdjust[] adjusts;

    public WesterosBodySlimmingParam() {
      clear();
    }

    public WesterosBodySlimmingParam clear() {
      adjusts = WesterosBodySlimmingAdjust.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public WesterosBodySlimmingParam clone() {
      try {
        return MessageNano.mergeFrom(new WesterosBodySlimmingParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.adjusts != null) {
        for (WesterosBodySlimmingAdjust element : this.adjusts) {
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.adjusts != null) {
        for (WesterosBodySlimmingAdjust element : this.adjusts) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public WesterosBodySlimmingParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            WesterosBodySlimmingAdjust element = new WesterosBodySlimmingAdjust();
            input.readMessage(element);
            WesterosBodySlimmingAdjust[] grown = new WesterosBodySlimmingAdjust[this.adjusts == null ? 1 : this.adjusts.length + 1];
            if (this.adjusts != null) {
              System.arraycopy(this.adjusts, 0, grown, 0, this.adjusts.length);
            }
            grown[grown.length - 1] = element;
            this.adjusts = grown;
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static WesterosBodySlimmingParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WesterosBodySlimmingParam(), data);
    }

    public static WesterosBodySlimmingParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new WesterosBodySlimmingParam().mergeFrom(input);
    }
  }

  final class WesterosMakeupResource extends MessageNano {
    private static volatile WesterosMakeupResource[] _emptyArray;

    public static WesterosMakeupResource[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WesterosMakeupResource[0];
          }
        }
      }
      return _emptyArray;
    }

    public String type;
    public String resourceDir;
    public float intensity;
    public int priority;

    public WesterosMakeupResource() {
      clear();
    }

    public WesterosMakeupResource clear() {
      type = "";
      resourceDir = "";
      intensity = 0F;
      priority = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public WesterosMakeupResource clone() {
      try {
        return MessageNano.mergeFrom(new WesterosMakeupResource(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.type.equals("")) {
        output.writeString(1, this.type);
      }
      if (!this.resourceDir.equals("")) {
        output.writeString(2, this.resourceDir);
      }
      if (Float.floatToIntBits(this.intensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(3, this.intensity);
      }
      if (this.priority != 0) {
        output.writeInt32(4, this.priority);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.type.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.type);
      }
      if (!this.resourceDir.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.resourceDir);
      }
      if (Float.floatToIntBits(this.intensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(3, this.intensity);
      }
      if (this.priority != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.priority);
      }
      return size;
    }

    @Override
    public WesterosMakeupResource mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.type = input.readString();
            break;
          }
          case 18: {
            this.resourceDir = input.readString();
            break;
          }
          case 29: {
            this.intensity = input.readFloat();
            break;
          }
          case 32: {
            this.priority = input.readInt32();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static WesterosMakeupResource parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WesterosMakeupResource(), data);
    }

    public static WesterosMakeupResource parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new WesterosMakeupResource().mergeFrom(input);
    }
  }

  final class WesterosMakeupAdjust extends MessageNano {
    private static volatile WesterosMakeupAdjust[] _emptyArray;

    public static WesterosMakeupAdjust[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WesterosMakeupAdjust[0];
          }
        }
      }
      return _emptyArray;
    }

    public String mode;
    public float indensity;

    public WesterosMakeupAdjust() {
      clear();
    }

    public WesterosMakeupAdjust clear() {
      mode = "";
      indensity = 0F;
      cachedSize = -1;
      return this;
    }

    @Override
    public WesterosMakeupAdjust clone() {
      try {
        return MessageNano.mergeFrom(new WesterosMakeupAdjust(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.mode.equals("")) {
        output.writeString(1, this.mode);
      }
      if (Float.floatToIntBits(this.indensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.indensity);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.mode.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.mode);
      }
      if (Float.floatToIntBits(this.indensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(2, this.indensity);
      }
      return size;
    }

    @Override
    public WesterosMakeupAdjust mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.mode = input.readString();
            break;
          }
          case 21: {
            this.indensity = input.readFloat();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static WesterosMakeupAdjust parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WesterosMakeupAdjust(), data);
    }

    public static WesterosMakeupAdjust parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new WesterosMakeupAdjust().mergeFrom(input);
    }
  }

  final class WesterosMakeupParam extends MessageNano {
    private static volatile WesterosMakeupParam[] _emptyArray;

    public static WesterosMakeupParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WesterosMakeupParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public WesterosMakeupResource[] resources;
    public WesterosMakeupAdjust[] adjusts;

    public WesterosMakeupParam() {
      clear();
    }

    public WesterosMakeupParam clear() {
      resources = WesterosMakeupResource.emptyArray();
      adjusts = WesterosMakeupAdjust.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public WesterosMakeupParam clone() {
      try {
        return MessageNano.mergeFrom(new WesterosMakeupParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.resources != null) {
        for (WesterosMakeupResource element : this.resources) {
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.adjusts != null) {
        for (WesterosMakeupAdjust element : this.adjusts) {
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.resources != null) {
        for (WesterosMakeupResource element : this.resources) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (this.adjusts != null) {
        for (WesterosMakeupAdjust element : this.adjusts) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public WesterosMakeupParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            WesterosMakeupResource element = new WesterosMakeupResource();
            input.readMessage(element);
            WesterosMakeupResource[] grown = new WesterosMakeupResource[this.resources == null ? 1 : this.resources.length + 1];
            if (this.resources != null) {
              System.arraycopy(this.resources, 0, grown, 0, this.resources.length);
            }
            grown[grown.length - 1] = element;
            this.resources = grown;
            break;
          }
          case 18: {
            WesterosMakeupAdjust element = new WesterosMakeupAdjust();
            input.readMessage(element);
            WesterosMakeupAdjust[] grown = new WesterosMakeupAdjust[this.adjusts == null ? 1 : this.adjusts.length + 1];
            if (this.adjusts != null) {
              System.arraycopy(this.adjusts, 0, grown, 0, this.adjusts.length);
            }
            grown[grown.length - 1] = element;
            this.adjusts = grown;
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static WesterosMakeupParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new WesterosMakeupParam(), data);
    }

    public static WesterosMakeupParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new WesterosMakeupParam().mergeFrom(input);
    }
  }

  final class AE2EffectParam extends MessageNano {
    private static volatile AE2EffectParam[] _emptyArray;

    public static AE2EffectParam[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AE2EffectParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public String assetDir;
    public TimeRange displayRange;
    public int fillingMode;

    public AE2EffectParam() {
      clear();
    }

    public AE2EffectParam clear() {
      assetDir = "";
      displayRange = null;
      fillingMode = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public AE2EffectParam clone() {
      try {
        return MessageNano.mergeFrom(new AE2EffectParam(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.assetDir.equals("")) {
        output.writeString(1, this.assetDir);
      }
      if (this.displayRange != null) {
        output.writeMessage(2, this.displayRange);
      }
      if (this.fillingMode != 0) {
        output.writeInt32(3, this.fillingMode);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.assetDir.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.assetDir);
      }
      if (this.displayRange != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.displayRange);
      }
      if (this.fillingMode != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.fillingMode);
      }
      return size;
    }

    @Override
    public AE2EffectParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.assetDir = input.readString();
            break;
          }
          case 18: {
            if (this.displayRange == null) {
              this.displayRange = new TimeRange();
            }
            input.readMessage(this.displayRange);
            break;
          }
          case 24: {
            this.fillingMode = input.readInt32();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static AE2EffectParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AE2EffectParam(), data);
    }

    public static AE2EffectParam parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new AE2EffectParam().mergeFrom(input);
    }
  }

  final class AE2EffectTimeline extends MessageNano {
    private static volatile AE2EffectTimeline[] _emptyArray;

    public static AE2EffectTimeline[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AE2EffectTimeline[0];
          }
        }
      }
      return _emptyArray;
    }

    public AE2EffectParam[] params;

    public AE2EffectTimeline() {
      clear();
    }

    public AE2EffectTimeline clear() {
      params = AE2EffectParam.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public AE2EffectTimeline clone() {
      try {
        return MessageNano.mergeFrom(new AE2EffectTimeline(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.params != null) {
        for (AE2EffectParam element : this.params) {
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.params != null) {
        for (AE2EffectParam element : this.params) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public AE2EffectTimeline mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            AE2EffectParam element = new AE2EffectParam();
            input.readMessage(element);
            AE2EffectParam[] grown = new AE2EffectParam[this.params == null ? 1 : this.params.length + 1];
            if (this.params != null) {
              System.arraycopy(this.params, 0, grown, 0, this.params.length);
            }
            grown[grown.length - 1] = element;
            this.params = grown;
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static AE2EffectTimeline parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AE2EffectTimeline(), data);
    }

    public static AE2EffectTimeline parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new AE2EffectTimeline().mergeFrom(input);
    }
  }

  final class TrackAsset extends MessageNano {
    private static volatile TrackAsset[] _emptyArray;

    public static TrackAsset[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TrackAsset[0];
          }
        }
      }
      return _emptyArray;
    }

    public long assetId;
    public String assetPath;
    public ProbedFile probedAssetFile;
    public String assetAudioPath;
    public TimeRange clippedRange;
    public double assetSpeed;
    public double volume;
    public int rotationDeg;
    public boolean isVocal;
    public int positioningMethod;
    public boolean improveHighResolutionUpscaleQuality;
    public TransitionParam transitionParam;
    public PaddingAreaOptions paddingAreaOptions;
    public CropOptions cropOptions;
    public AssetTransform assetTransform;
    public AudioFilterParam audioFilterParam;
    public VisualEffectParam[] visualEffects;
    public WesterosBeautyFilterParam westerosBeautyFilterParam;
    public WesterosBodySlimmingParam westerosBodySlimmingParam;
    public WesterosMakeupParam westerosMakeupParam;
    public WesterosFaceMagicParam[] moreWesterosFaceMagicParams;

    public TrackAsset() {
      clear();
    }

    public TrackAsset clear() {
      assetId = 0L;
      assetPath = "";
      probedAssetFile = null;
      assetAudioPath = "";
      clippedRange = null;
      assetSpeed = 0D;
      volume = 0D;
      rotationDeg = 0;
      isVocal = false;
      positioningMethod = 0;
      improveHighResolutionUpscaleQuality = false;
      transitionParam = null;
      paddingAreaOptions = null;
      cropOptions = null;
      assetTransform = null;
      audioFilterParam = null;
      visualEffects = VisualEffectParam.emptyArray();
      westerosBeautyFilterParam = null;
      westerosBodySlimmingParam = null;
      westerosMakeupParam = null;
      moreWesterosFaceMagicParams = WesterosFaceMagicParam.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public TrackAsset clone() {
      try {
        return MessageNano.mergeFrom(new TrackAsset(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.assetId != 0) {
        output.writeInt64(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        output.writeString(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        output.writeMessage(3, this.probedAssetFile);
      }
      if (!this.assetAudioPath.equals("")) {
        output.writeString(4, this.assetAudioPath);
      }
      if (this.clippedRange != null) {
        output.writeMessage(5, this.clippedRange);
      }
      if (Double.doubleToLongBits(this.assetSpeed) != Double.doubleToLongBits(0D)) {
        output.writeDouble(6, this.assetSpeed);
      }
      if (Double.doubleToLongBits(this.volume) != Double.doubleToLongBits(0D)) {
        output.writeDouble(7, this.volume);
      }
      if (this.rotationDeg != 0) {
        output.writeInt32(8, this.rotationDeg);
      }
      if (this.isVocal) {
        output.writeBool(9, this.isVocal);
      }
      if (this.positioningMethod != 0) {
        output.writeInt32(10, this.positioningMethod);
      }
      if (this.improveHighResolutionUpscaleQuality) {
        output.writeBool(11, this.improveHighResolutionUpscaleQuality);
      }
      if (this.transitionParam != null) {
        output.writeMessage(12, this.transitionParam);
      }
      if (this.paddingAreaOptions != null) {
        output.writeMessage(13, this.paddingAreaOptions);
      }
      if (this.cropOptions != null) {
        output.writeMessage(14, this.cropOptions);
      }
      if (this.assetTransform != null) {
        output.writeMessage(15, this.assetTransform);
      }
      if (this.audioFilterParam != null) {
        output.writeMessage(16, this.audioFilterParam);
      }
      if (this.visualEffects != null) {
        for (VisualEffectParam element : this.visualEffects) {
          if (element != null) {
            output.writeMessage(17, element);
          }
        }
      }
      if (this.westerosBeautyFilterParam != null) {
        output.writeMessage(18, this.westerosBeautyFilterParam);
      }
      if (this.westerosBodySlimmingParam != null) {
        output.writeMessage(19, this.westerosBodySlimmingParam);
      }
      if (this.westerosMakeupParam != null) {
        output.writeMessage(20, this.westerosMakeupParam);
      }
      if (this.moreWesterosFaceMagicParams != null) {
        for (WesterosFaceMagicParam element : this.moreWesterosFaceMagicParams) {
          if (element != null) {
            output.writeMessage(21, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.assetId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.probedAssetFile);
      }
      if (!this.assetAudioPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.assetAudioPath);
      }
      if (this.clippedRange != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.clippedRange);
      }
      if (Double.doubleToLongBits(this.assetSpeed) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(6, this.assetSpeed);
      }
      if (Double.doubleToLongBits(this.volume) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(7, this.volume);
      }
      if (this.rotationDeg != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.rotationDeg);
      }
      if (this.isVocal) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.isVocal);
      }
      if (this.positioningMethod != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.positioningMethod);
      }
      if (this.improveHighResolutionUpscaleQuality) {
        size += CodedOutputByteBufferNano.computeBoolSize(11, this.improveHighResolutionUpscaleQuality);
      }
      if (this.transitionParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(12, this.transitionParam);
      }
      if (this.paddingAreaOptions != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(13, this.paddingAreaOptions);
      }
      if (this.cropOptions != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(14, this.cropOptions);
      }
      if (this.assetTransform != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(15, this.assetTransform);
      }
      if (this.audioFilterParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(16, this.audioFilterParam);
      }
      if (this.visualEffects != null) {
        for (VisualEffectParam element : this.visualEffects) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, element);
          }
        }
      }
      if (this.westerosBeautyFilterParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(18, this.westerosBeautyFilterParam);
      }
      if (this.westerosBodySlimmingParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(19, this.westerosBodySlimmingParam);
      }
      if (this.westerosMakeupParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(20, this.westerosMakeupParam);
      }
      if (this.moreWesterosFaceMagicParams != null) {
        for (WesterosFaceMagicParam element : this.moreWesterosFaceMagicParams) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, element);
          }
        }
      }
      return size;
    }

    @Override
    public TrackAsset mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.assetId = input.readInt64();
            break;
          }
          case 18: {
            this.assetPath = input.readString();
            break;
          }
          case 26: {
            if (this.probedAssetFile == null) {
              this.probedAssetFile = new ProbedFile();
            }
            input.readMessage(this.probedAssetFile);
            break;
          }
          case 34: {
            this.assetAudioPath = input.readString();
            break;
          }
          case 42: {
            if (this.clippedRange == null) {
              this.clippedRange = new TimeRange();
            }
            input.readMessage(this.clippedRange);
            break;
          }
          case 49: {
            this.assetSpeed = input.readDouble();
            break;
          }
          case 57: {
            this.volume = input.readDouble();
            break;
          }
          case 64: {
            this.rotationDeg = input.readInt32();
            break;
          }
          case 72: {
            this.isVocal = input.readBool();
            break;
          }
          case 80: {
            this.positioningMethod = input.readInt32();
            break;
          }
          case 88: {
            this.improveHighResolutionUpscaleQuality = input.readBool();
            break;
          }
          case 98: {
            if (this.transitionParam == null) {
              this.transitionParam = new TransitionParam();
            }
            input.readMessage(this.transitionParam);
            break;
          }
          case 106: {
            if (this.paddingAreaOptions == null) {
              this.paddingAreaOptions = new PaddingAreaOptions();
            }
            input.readMessage(this.paddingAreaOptions);
            break;
          }
          case 114: {
            if (this.cropOptions == null) {
              this.cropOptions = new CropOptions();
            }
            input.readMessage(this.cropOptions);
            break;
          }
          case 122: {
            if (this.assetTransform == null) {
              this.assetTransform = new AssetTransform();
            }
            input.readMessage(this.assetTransform);
            break;
          }
          case 130: {
            if (this.audioFilterParam == null) {
              this.audioFilterParam = new AudioFilterParam();
            }
            input.readMessage(this.audioFilterParam);
            break;
          }
          case 138: {
            VisualEffectParam element = new VisualEffectParam();
            input.readMessage(element);
            VisualEffectParam[] grown = new VisualEffectParam[this.visualEffects == null ? 1 : this.visualEffects.length + 1];
            if (this.visualEffects != null) {
              System.arraycopy(this.visualEffects, 0, grown, 0, this.visualEffects.length);
            }
            grown[grown.length - 1] = element;
            this.visualEffects = grown;
            break;
          }
          case 146: {
            if (this.westerosBeautyFilterParam == null) {
              this.westerosBeautyFilterParam = new WesterosBeautyFilterParam();
            }
            input.readMessage(this.westerosBeautyFilterParam);
            break;
          }
          case 154: {
            if (this.westerosBodySlimmingParam == null) {
              this.westerosBodySlimmingParam = new WesterosBodySlimmingParam();
            }
            input.readMessage(this.westerosBodySlimmingParam);
            break;
          }
          case 162: {
            if (this.westerosMakeupParam == null) {
              this.westerosMakeupParam = new WesterosMakeupParam();
            }
            input.readMessage(this.westerosMakeupParam);
            break;
          }
          case 170: {
            WesterosFaceMagicParam element = new WesterosFaceMagicParam();
            input.readMessage(element);
            WesterosFaceMagicParam[] grown = new WesterosFaceMagicParam[this.moreWesterosFaceMagicParams == null ? 1 : this.moreWesterosFaceMagicParams.length + 1];
            if (this.moreWesterosFaceMagicParams != null) {
              System.arraycopy(this.moreWesterosFaceMagicParams, 0, grown, 0, this.moreWesterosFaceMagicParams.length);
            }
            grown[grown.length - 1] = element;
            this.moreWesterosFaceMagicParams = grown;
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static TrackAsset parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TrackAsset(), data);
    }

    public static TrackAsset parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TrackAsset().mergeFrom(input);
    }
  }

  final class AudioAsset extends MessageNano {
    private static volatile AudioAsset[] _emptyArray;

    public static AudioAsset[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AudioAsset[0];
          }
        }
      }
      return _emptyArray;
    }

    public long assetId;
    public String assetPath;
    public TimeRange clippedRange;
    public TimeRange displayRange;
    public double volume;
    public boolean isRepeat;
    public int assetAudioFlag;
    public AudioFilterParam audioFilterParam;
    public AudioVolumeRange[] audioVolumeRanges;
    public ProbedFile probedAssetFile;

    public AudioAsset() {
      clear();
    }

    public AudioAsset clear() {
      assetId = 0L;
      assetPath = "";
      clippedRange = null;
      displayRange = null;
      volume = 0D;
      isRepeat = false;
      assetAudioFlag = 0;
      audioFilterParam = null;
      audioVolumeRanges = AudioVolumeRange.emptyArray();
      probedAssetFile = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public AudioAsset clone() {
      try {
        return MessageNano.mergeFrom(new AudioAsset(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.assetId != 0) {
        output.writeInt64(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        output.writeString(2, this.assetPath);
      }
      if (this.clippedRange != null) {
        output.writeMessage(3, this.clippedRange);
      }
      if (this.displayRange != null) {
        output.writeMessage(4, this.displayRange);
      }
      if (Double.doubleToLongBits(this.volume) != Double.doubleToLongBits(0D)) {
        output.writeDouble(5, this.volume);
      }
      if (this.isRepeat) {
        output.writeBool(6, this.isRepeat);
      }
      if (this.assetAudioFlag != 0) {
        output.writeInt32(7, this.assetAudioFlag);
      }
      if (this.audioFilterParam != null) {
        output.writeMessage(8, this.audioFilterParam);
      }
      if (this.audioVolumeRanges != null) {
        for (AudioVolumeRange element : this.audioVolumeRanges) {
          if (element != null) {
            output.writeMessage(9, element);
          }
        }
      }
      if (this.probedAssetFile != null) {
        output.writeMessage(10, this.probedAssetFile);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.assetId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.assetPath);
      }
      if (this.clippedRange != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.clippedRange);
      }
      if (this.displayRange != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.displayRange);
      }
      if (Double.doubleToLongBits(this.volume) != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(5, this.volume);
      }
      if (this.isRepeat) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.isRepeat);
      }
      if (this.assetAudioFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.assetAudioFlag);
      }
      if (this.audioFilterParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(8, this.audioFilterParam);
      }
      if (this.audioVolumeRanges != null) {
        for (AudioVolumeRange element : this.audioVolumeRanges) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, element);
          }
        }
      }
      if (this.probedAssetFile != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(10, this.probedAssetFile);
      }
      return size;
    }

    @Override
    public AudioAsset mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.assetId = input.readInt64();
            break;
          }
          case 18: {
            this.assetPath = input.readString();
            break;
          }
          case 26: {
            if (this.clippedRange == null) {
              this.clippedRange = new TimeRange();
            }
            input.readMessage(this.clippedRange);
            break;
          }
          case 34: {
            if (this.displayRange == null) {
              this.displayRange = new TimeRange();
            }
            input.readMessage(this.displayRange);
            break;
          }
          case 41: {
            this.volume = input.readDouble();
            break;
          }
          case 48: {
            this.isRepeat = input.readBool();
            break;
          }
          case 56: {
            this.assetAudioFlag = input.readInt32();
            break;
          }
          case 66: {
            if (this.audioFilterParam == null) {
              this.audioFilterParam = new AudioFilterParam();
            }
            input.readMessage(this.audioFilterParam);
            break;
          }
          case 74: {
            AudioVolumeRange element = new AudioVolumeRange();
            input.readMessage(element);
            AudioVolumeRange[] grown = new AudioVolumeRange[this.audioVolumeRanges == null ? 1 : this.audioVolumeRanges.length + 1];
            if (this.audioVolumeRanges != null) {
              System.arraycopy(this.audioVolumeRanges, 0, grown, 0, this.audioVolumeRanges.length);
            }
            grown[grown.length - 1] = element;
            this.audioVolumeRanges = grown;
            break;
          }
          case 82: {
            if (this.probedAssetFile == null) {
              this.probedAssetFile = new ProbedFile();
            }
            input.readMessage(this.probedAssetFile);
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static AudioAsset parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AudioAsset(), data);
    }

    public static AudioAsset parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new AudioAsset().mergeFrom(input);
    }
  }

  final class AnimatedSubAsset extends MessageNano {
    private static volatile AnimatedSubAsset[] _emptyArray;

    public static AnimatedSubAsset[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AnimatedSubAsset[0];
          }
        }
      }
      return _emptyArray;
    }

    public long assetId;
    public String assetPath;
    public String opaque;
    public TimeRange clippedRange;
    public TimeRange displayRange;
    public SubAssetAnimationKeyFrame[] keyFrames;
    public boolean requireClipBody;
    public int clipBodyType;
    public boolean notRenderInThumbnail;
    public WesterosFaceMagicParam westerosFaceMagicParam;

    public AnimatedSubAsset() {
      clear();
    }

    public AnimatedSubAsset clear() {
      assetId = 0L;
      assetPath = "";
      opaque = "";
      clippedRange = null;
      displayRange = null;
      keyFrames = SubAssetAnimationKeyFrame.emptyArray();
      requireClipBody = false;
      clipBodyType = 0;
      notRenderInThumbnail = false;
      westerosFaceMagicParam = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public AnimatedSubAsset clone() {
      try {
        return MessageNano.mergeFrom(new AnimatedSubAsset(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.assetId != 0) {
        output.writeInt64(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        output.writeString(2, this.assetPath);
      }
      if (!this.opaque.equals("")) {
        output.writeString(3, this.opaque);
      }
      if (this.clippedRange != null) {
        output.writeMessage(4, this.clippedRange);
      }
      if (this.displayRange != null) {
        output.writeMessage(5, this.displayRange);
      }
      if (this.keyFrames != null) {
        for (SubAssetAnimationKeyFrame element : this.keyFrames) {
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      if (this.requireClipBody) {
        output.writeBool(7, this.requireClipBody);
      }
      if (this.clipBodyType != 0) {
        output.writeInt32(8, this.clipBodyType);
      }
      if (this.notRenderInThumbnail) {
        output.writeBool(9, this.notRenderInThumbnail);
      }
      if (this.westerosFaceMagicParam != null) {
        output.writeMessage(10, this.westerosFaceMagicParam);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.assetId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.assetPath);
      }
      if (!this.opaque.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.opaque);
      }
      if (this.clippedRange != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.clippedRange);
      }
      if (this.displayRange != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.displayRange);
      }
      if (this.keyFrames != null) {
        for (SubAssetAnimationKeyFrame element : this.keyFrames) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
          }
        }
      }
      if (this.requireClipBody) {
        size += CodedOutputByteBufferNano.computeBoolSize(7, this.requireClipBody);
      }
      if (this.clipBodyType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.clipBodyType);
      }
      if (this.notRenderInThumbnail) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.notRenderInThumbnail);
      }
      if (this.westerosFaceMagicParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(10, this.westerosFaceMagicParam);
      }
      return size;
    }

    @Override
    public AnimatedSubAsset mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.assetId = input.readInt64();
            break;
          }
          case 18: {
            this.assetPath = input.readString();
            break;
          }
          case 26: {
            this.opaque = input.readString();
            break;
          }
          case 34: {
            if (this.clippedRange == null) {
              this.clippedRange = new TimeRange();
            }
            input.readMessage(this.clippedRange);
            break;
          }
          case 42: {
            if (this.displayRange == null) {
              this.displayRange = new TimeRange();
            }
            input.readMessage(this.displayRange);
            break;
          }
          case 50: {
            SubAssetAnimationKeyFrame element = new SubAssetAnimationKeyFrame();
            input.readMessage(element);
            SubAssetAnimationKeyFrame[] grown = new SubAssetAnimationKeyFrame[this.keyFrames == null ? 1 : this.keyFrames.length + 1];
            if (this.keyFrames != null) {
              System.arraycopy(this.keyFrames, 0, grown, 0, this.keyFrames.length);
            }
            grown[grown.length - 1] = element;
            this.keyFrames = grown;
            break;
          }
          case 56: {
            this.requireClipBody = input.readBool();
            break;
          }
          case 64: {
            this.clipBodyType = input.readInt32();
            break;
          }
          case 72: {
            this.notRenderInThumbnail = input.readBool();
            break;
          }
          case 82: {
            if (this.westerosFaceMagicParam == null) {
              this.westerosFaceMagicParam = new WesterosFaceMagicParam();
            }
            input.readMessage(this.westerosFaceMagicParam);
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static AnimatedSubAsset parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AnimatedSubAsset(), data);
    }

    public static AnimatedSubAsset parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new AnimatedSubAsset().mergeFrom(input);
    }
  }

  /** What the engine's preview hands its listener as a point of the timeline is passed (no caller reads it). */
  final class PreviewPassedData {
  }

  /** What the engine's preview hands its listener as it renders an animated sub asset (no caller reads it). */
  final class AnimatedSubAssetRenderData {
  }

  /** The facts the engine works out of a project as it loads it. */
  final class PrivateData {
    public int computedWidth;
    public int computedHeight;
    /** The project was made by a "spark" (shimmer) MV template. */
    public boolean isSparkMv;
  }

  final class VideoEditorProject extends MessageNano {
    private static volatile VideoEditorProject[] _emptyArray;

    public static VideoEditorProject[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VideoEditorProject[0];
          }
        }
      }
      return _emptyArray;
    }

    public long projectId;
    public int projectOutputWidth;
    public int projectOutputHeight;
    public TrackAsset[] trackAssets;
    public AudioAsset[] audioAssets;
    public AnimatedSubAsset[] animatedSubAssets;
    public TimeRange[] deletedRanges;
    public int muteFlags;
    public TimeEffectParam timeEffect;
    public AE2EffectTimeline ae2Effects;
    public Color marginColor;
    public Color paddingColor;
    public ColorFilterParam colorFilter;
    public ColorFilterParam enhanceColorFilter;
    public BeautyFilterParam beautyFilter;
    public EnhanceFilterParam enhanceFilter;
    public boolean blurPaddingArea;
    public boolean isKwaiPhotoMovie;
    public KwaiPhotoMovieParam kwaiPhotoMovieParam;
    public VisualEffectParam[] visualEffects;
    public TouchEffectParam touchEffects;
    public MagicTouchOverall[] touchData;
    /** What the engine works out of the project as it loads it (not serialized here). */
    public PrivateData privateData;

    public VideoEditorProject() {
      clear();
    }

    public VideoEditorProject clear() {
      projectId = 0L;
      projectOutputWidth = 0;
      projectOutputHeight = 0;
      trackAssets = TrackAsset.emptyArray();
      audioAssets = AudioAsset.emptyArray();
      animatedSubAssets = AnimatedSubAsset.emptyArray();
      deletedRanges = TimeRange.emptyArray();
      muteFlags = 0;
      timeEffect = null;
      ae2Effects = null;
      marginColor = null;
      paddingColor = null;
      colorFilter = null;
      enhanceColorFilter = null;
      beautyFilter = null;
      enhanceFilter = null;
      blurPaddingArea = false;
      isKwaiPhotoMovie = false;
      kwaiPhotoMovieParam = null;
      visualEffects = VisualEffectParam.emptyArray();
      touchEffects = null;
      touchData = MagicTouchOverall.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public VideoEditorProject clone() {
      try {
        return MessageNano.mergeFrom(new VideoEditorProject(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.projectId != 0) {
        output.writeInt64(1, this.projectId);
      }
      if (this.projectOutputWidth != 0) {
        output.writeInt32(2, this.projectOutputWidth);
      }
      if (this.projectOutputHeight != 0) {
        output.writeInt32(3, this.projectOutputHeight);
      }
      if (this.trackAssets != null) {
        for (TrackAsset element : this.trackAssets) {
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (this.audioAssets != null) {
        for (AudioAsset element : this.audioAssets) {
          if (element != null) {
            output.writeMessage(5, element);
          }
        }
      }
      if (this.animatedSubAssets != null) {
        for (AnimatedSubAsset element : this.animatedSubAssets) {
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      if (this.deletedRanges != null) {
        for (TimeRange element : this.deletedRanges) {
          if (element != null) {
            output.writeMessage(7, element);
          }
        }
      }
      if (this.muteFlags != 0) {
        output.writeInt32(8, this.muteFlags);
      }
      if (this.timeEffect != null) {
        output.writeMessage(9, this.timeEffect);
      }
      if (this.ae2Effects != null) {
        output.writeMessage(10, this.ae2Effects);
      }
      if (this.marginColor != null) {
        output.writeMessage(11, this.marginColor);
      }
      if (this.paddingColor != null) {
        output.writeMessage(12, this.paddingColor);
      }
      if (this.colorFilter != null) {
        output.writeMessage(13, this.colorFilter);
      }
      if (this.enhanceColorFilter != null) {
        output.writeMessage(14, this.enhanceColorFilter);
      }
      if (this.beautyFilter != null) {
        output.writeMessage(15, this.beautyFilter);
      }
      if (this.enhanceFilter != null) {
        output.writeMessage(16, this.enhanceFilter);
      }
      if (this.blurPaddingArea) {
        output.writeBool(17, this.blurPaddingArea);
      }
      if (this.isKwaiPhotoMovie) {
        output.writeBool(18, this.isKwaiPhotoMovie);
      }
      if (this.kwaiPhotoMovieParam != null) {
        output.writeMessage(19, this.kwaiPhotoMovieParam);
      }
      if (this.visualEffects != null) {
        for (VisualEffectParam element : this.visualEffects) {
          if (element != null) {
            output.writeMessage(20, element);
          }
        }
      }
      if (this.touchEffects != null) {
        output.writeMessage(21, this.touchEffects);
      }
      if (this.touchData != null) {
        for (MagicTouchOverall element : this.touchData) {
          if (element != null) {
            output.writeMessage(22, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.projectId != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.projectId);
      }
      if (this.projectOutputWidth != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.projectOutputWidth);
      }
      if (this.projectOutputHeight != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.projectOutputHeight);
      }
      if (this.trackAssets != null) {
        for (TrackAsset element : this.trackAssets) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if (this.audioAssets != null) {
        for (AudioAsset element : this.audioAssets) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, element);
          }
        }
      }
      if (this.animatedSubAssets != null) {
        for (AnimatedSubAsset element : this.animatedSubAssets) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
          }
        }
      }
      if (this.deletedRanges != null) {
        for (TimeRange element : this.deletedRanges) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, element);
          }
        }
      }
      if (this.muteFlags != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.muteFlags);
      }
      if (this.timeEffect != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.timeEffect);
      }
      if (this.ae2Effects != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(10, this.ae2Effects);
      }
      if (this.marginColor != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(11, this.marginColor);
      }
      if (this.paddingColor != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(12, this.paddingColor);
      }
      if (this.colorFilter != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(13, this.colorFilter);
      }
      if (this.enhanceColorFilter != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(14, this.enhanceColorFilter);
      }
      if (this.beautyFilter != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(15, this.beautyFilter);
      }
      if (this.enhanceFilter != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(16, this.enhanceFilter);
      }
      if (this.blurPaddingArea) {
        size += CodedOutputByteBufferNano.computeBoolSize(17, this.blurPaddingArea);
      }
      if (this.isKwaiPhotoMovie) {
        size += CodedOutputByteBufferNano.computeBoolSize(18, this.isKwaiPhotoMovie);
      }
      if (this.kwaiPhotoMovieParam != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(19, this.kwaiPhotoMovieParam);
      }
      if (this.visualEffects != null) {
        for (VisualEffectParam element : this.visualEffects) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(20, element);
          }
        }
      }
      if (this.touchEffects != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(21, this.touchEffects);
      }
      if (this.touchData != null) {
        for (MagicTouchOverall element : this.touchData) {
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(22, element);
          }
        }
      }
      return size;
    }

    @Override
    public VideoEditorProject mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.projectId = input.readInt64();
            break;
          }
          case 16: {
            this.projectOutputWidth = input.readInt32();
            break;
          }
          case 24: {
            this.projectOutputHeight = input.readInt32();
            break;
          }
          case 34: {
            TrackAsset element = new TrackAsset();
            input.readMessage(element);
            TrackAsset[] grown = new TrackAsset[this.trackAssets == null ? 1 : this.trackAssets.length + 1];
            if (this.trackAssets != null) {
              System.arraycopy(this.trackAssets, 0, grown, 0, this.trackAssets.length);
            }
            grown[grown.length - 1] = element;
            this.trackAssets = grown;
            break;
          }
          case 42: {
            AudioAsset element = new AudioAsset();
            input.readMessage(element);
            AudioAsset[] grown = new AudioAsset[this.audioAssets == null ? 1 : this.audioAssets.length + 1];
            if (this.audioAssets != null) {
              System.arraycopy(this.audioAssets, 0, grown, 0, this.audioAssets.length);
            }
            grown[grown.length - 1] = element;
            this.audioAssets = grown;
            break;
          }
          case 50: {
            AnimatedSubAsset element = new AnimatedSubAsset();
            input.readMessage(element);
            AnimatedSubAsset[] grown = new AnimatedSubAsset[this.animatedSubAssets == null ? 1 : this.animatedSubAssets.length + 1];
            if (this.animatedSubAssets != null) {
              System.arraycopy(this.animatedSubAssets, 0, grown, 0, this.animatedSubAssets.length);
            }
            grown[grown.length - 1] = element;
            this.animatedSubAssets = grown;
            break;
          }
          case 58: {
            TimeRange element = new TimeRange();
            input.readMessage(element);
            TimeRange[] grown = new TimeRange[this.deletedRanges == null ? 1 : this.deletedRanges.length + 1];
            if (this.deletedRanges != null) {
              System.arraycopy(this.deletedRanges, 0, grown, 0, this.deletedRanges.length);
            }
            grown[grown.length - 1] = element;
            this.deletedRanges = grown;
            break;
          }
          case 64: {
            this.muteFlags = input.readInt32();
            break;
          }
          case 74: {
            if (this.timeEffect == null) {
              this.timeEffect = new TimeEffectParam();
            }
            input.readMessage(this.timeEffect);
            break;
          }
          case 82: {
            if (this.ae2Effects == null) {
              this.ae2Effects = new AE2EffectTimeline();
            }
            input.readMessage(this.ae2Effects);
            break;
          }
          case 90: {
            if (this.marginColor == null) {
              this.marginColor = new Color();
            }
            input.readMessage(this.marginColor);
            break;
          }
          case 98: {
            if (this.paddingColor == null) {
              this.paddingColor = new Color();
            }
            input.readMessage(this.paddingColor);
            break;
          }
          case 106: {
            if (this.colorFilter == null) {
              this.colorFilter = new ColorFilterParam();
            }
            input.readMessage(this.colorFilter);
            break;
          }
          case 114: {
            if (this.enhanceColorFilter == null) {
              this.enhanceColorFilter = new ColorFilterParam();
            }
            input.readMessage(this.enhanceColorFilter);
            break;
          }
          case 122: {
            if (this.beautyFilter == null) {
              this.beautyFilter = new BeautyFilterParam();
            }
            input.readMessage(this.beautyFilter);
            break;
          }
          case 130: {
            if (this.enhanceFilter == null) {
              this.enhanceFilter = new EnhanceFilterParam();
            }
            input.readMessage(this.enhanceFilter);
            break;
          }
          case 136: {
            this.blurPaddingArea = input.readBool();
            break;
          }
          case 144: {
            this.isKwaiPhotoMovie = input.readBool();
            break;
          }
          case 154: {
            if (this.kwaiPhotoMovieParam == null) {
              this.kwaiPhotoMovieParam = new KwaiPhotoMovieParam();
            }
            input.readMessage(this.kwaiPhotoMovieParam);
            break;
          }
          case 162: {
            VisualEffectParam element = new VisualEffectParam();
            input.readMessage(element);
            VisualEffectParam[] grown = new VisualEffectParam[this.visualEffects == null ? 1 : this.visualEffects.length + 1];
            if (this.visualEffects != null) {
              System.arraycopy(this.visualEffects, 0, grown, 0, this.visualEffects.length);
            }
            grown[grown.length - 1] = element;
            this.visualEffects = grown;
            break;
          }
          case 170: {
            if (this.touchEffects == null) {
              this.touchEffects = new TouchEffectParam();
            }
            input.readMessage(this.touchEffects);
            break;
          }
          case 178: {
            MagicTouchOverall element = new MagicTouchOverall();
            input.readMessage(element);
            MagicTouchOverall[] grown = new MagicTouchOverall[this.touchData == null ? 1 : this.touchData.length + 1];
            if (this.touchData != null) {
              System.arraycopy(this.touchData, 0, grown, 0, this.touchData.length);
            }
            grown[grown.length - 1] = element;
            this.touchData = grown;
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static VideoEditorProject parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new VideoEditorProject(), data);
    }

    public static VideoEditorProject parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new VideoEditorProject().mergeFrom(input);
    }
  }

  final class ExportOptions extends MessageNano {
    private static volatile ExportOptions[] _emptyArray;

    public static ExportOptions[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ExportOptions[0];
          }
        }
      }
      return _emptyArray;
    }

    public String x264Preset;
    public String x264Params;
    public boolean discardVideoTrackInMediaFile;
    public Rational videoFrameRate;

    public ExportOptions() {
      clear();
    }

    public ExportOptions clear() {
      x264Preset = "";
      x264Params = "";
      discardVideoTrackInMediaFile = false;
      videoFrameRate = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public ExportOptions clone() {
      try {
        return MessageNano.mergeFrom(new ExportOptions(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.x264Preset.equals("")) {
        output.writeString(1, this.x264Preset);
      }
      if (!this.x264Params.equals("")) {
        output.writeString(2, this.x264Params);
      }
      if (this.discardVideoTrackInMediaFile) {
        output.writeBool(3, this.discardVideoTrackInMediaFile);
      }
      if (this.videoFrameRate != null) {
        output.writeMessage(4, this.videoFrameRate);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.x264Preset.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.x264Preset);
      }
      if (!this.x264Params.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.x264Params);
      }
      if (this.discardVideoTrackInMediaFile) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.discardVideoTrackInMediaFile);
      }
      if (this.videoFrameRate != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.videoFrameRate);
      }
      return size;
    }

    @Override
    public ExportOptions mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            this.x264Preset = input.readString();
            break;
          }
          case 18: {
            this.x264Params = input.readString();
            break;
          }
          case 24: {
            this.discardVideoTrackInMediaFile = input.readBool();
            break;
          }
          case 34: {
            if (this.videoFrameRate == null) {
              this.videoFrameRate = new Rational();
            }
            input.readMessage(this.videoFrameRate);
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static ExportOptions parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ExportOptions(), data);
    }

    public static ExportOptions parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ExportOptions().mergeFrom(input);
    }
  }

  final class RenderRange extends MessageNano {
    private static volatile RenderRange[] _emptyArray;

    public static RenderRange[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RenderRange[0];
          }
        }
      }
      return _emptyArray;
    }


    public RenderRange() {
      clear();
    }

    public RenderRange clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public RenderRange clone() {
      try {
        return MessageNano.mergeFrom(new RenderRange(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      return super.computeSerializedSize();
    }

    @Override
    public RenderRange mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        }
      }
    }

    public static RenderRange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RenderRange(), data);
    }

    public static RenderRange parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new RenderRange().mergeFrom(input);
    }
  }

  final class InputFileOptions extends MessageNano {
    private static volatile InputFileOptions[] _emptyArray;

    public static InputFileOptions[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InputFileOptions[0];
          }
        }
      }
      return _emptyArray;
    }


    /** The rate a still image is opened at (null: the file's own). */
    public Rational frameRate;

    public InputFileOptions() {
      clear();
    }

    /**
     * clear() leaves frameRate as it was, and this stub neither writes nor reads frameRate.
     * clone() and parseFrom therefore give it back as null. A javanano message, unlike this,
     * resets and serializes each field it declares.
     */
    public InputFileOptions clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public InputFileOptions clone() {
      try {
        return MessageNano.mergeFrom(new InputFileOptions(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      return super.computeSerializedSize();
    }

    @Override
    public InputFileOptions mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
        }
      }
    }

    public static InputFileOptions parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new InputFileOptions(), data);
    }

    public static InputFileOptions parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new InputFileOptions().mergeFrom(input);
    }
  }

  final class EditorSdkError extends MessageNano {
    private static volatile EditorSdkError[] _emptyArray;

    public static EditorSdkError[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditorSdkError[0];
          }
        }
      }
      return _emptyArray;
    }

    public int code;
    public int type;
    public String message;

    public EditorSdkError() {
      clear();
    }

    public EditorSdkError clear() {
      code = 0;
      type = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public EditorSdkError clone() {
      try {
        return MessageNano.mergeFrom(new EditorSdkError(), MessageNano.toByteArray(this));
      } catch (InvalidProtocolBufferNanoException e) {
        throw new AssertionError(e);
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
      }
      return size;
    }

    @Override
    public EditorSdkError mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.code = input.readInt32();
            break;
          }
          case 16: {
            this.type = input.readInt32();
            break;
          }
          case 26: {
            this.message = input.readString();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static EditorSdkError parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EditorSdkError(), data);
    }

    public static EditorSdkError parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EditorSdkError().mergeFrom(input);
    }
  }

  /** The basic adjustment (brightness, contrast, saturation, temperature, sharpen) of a picture's beauty filter. */
  public final class BasicAdjustParam extends MessageNano {

    public float brightnessIntensity;
    public float contrastIntensity;
    public float saturationIntensity;
    public float temperatureIntensity;
    public float sharpenIntensity;

    public BasicAdjustParam() {
      clear();
    }

    public BasicAdjustParam clear() {
      brightnessIntensity = 0F;
      contrastIntensity = 0F;
      saturationIntensity = 0F;
      temperatureIntensity = 0F;
      sharpenIntensity = 0F;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (Float.floatToIntBits(this.brightnessIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(1, this.brightnessIntensity);
      }
      if (Float.floatToIntBits(this.contrastIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.contrastIntensity);
      }
      if (Float.floatToIntBits(this.saturationIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(3, this.saturationIntensity);
      }
      if (Float.floatToIntBits(this.temperatureIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(4, this.temperatureIntensity);
      }
      if (Float.floatToIntBits(this.sharpenIntensity) != Float.floatToIntBits(0F)) {
        output.writeFloat(5, this.sharpenIntensity);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Float.floatToIntBits(this.brightnessIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(1, this.brightnessIntensity);
      }
      if (Float.floatToIntBits(this.contrastIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(2, this.contrastIntensity);
      }
      if (Float.floatToIntBits(this.saturationIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(3, this.saturationIntensity);
      }
      if (Float.floatToIntBits(this.temperatureIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(4, this.temperatureIntensity);
      }
      if (Float.floatToIntBits(this.sharpenIntensity) != Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano.computeFloatSize(5, this.sharpenIntensity);
      }
      return size;
    }

    @Override
    public BasicAdjustParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 13: {
            this.brightnessIntensity = input.readFloat();
            break;
          }
          case 21: {
            this.contrastIntensity = input.readFloat();
            break;
          }
          case 29: {
            this.saturationIntensity = input.readFloat();
            break;
          }
          case 37: {
            this.temperatureIntensity = input.readFloat();
            break;
          }
          case 45: {
            this.sharpenIntensity = input.readFloat();
            break;
          }
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public static BasicAdjustParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BasicAdjustParam(), data);
    }
  }
}
