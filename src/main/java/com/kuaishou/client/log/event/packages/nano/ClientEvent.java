// The app's client event log messages (javanano form), only the messages, fields and constants the code uses.
// Field numbers are not given anywhere: fields are numbered in order of first appearance in the code.
package com.kuaishou.client.log.event.packages.nano;

/**
 * Namespace for the nested event message classes; the private constructor below stops instances.
 * The messages refer to each other (UrlPackage, ElementPackage, AreaPackage, ResultPackage,
 * ClickEvent) and to types from the content and task-detail packages. Single sub-messages are held
 * as nullable fields and lists as arrays, and every class follows one pattern: clear(), a size
 * pass, a write pass and a tag-driven merge loop.
 */
public final class ClientEvent {

  private ClientEvent() {
  }

  /**
   * Message with one string field. When name is null or empty, it serializes to no bytes of its
   * own.
   */
  public static final class AreaPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile AreaPackage[] _emptyArray;

    /**
     * The same lazy shared zero-length array as the other messages, created once under the
     * library-wide lock.
     */
    public static AreaPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AreaPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String name;

    public AreaPackage() {
      clear();
    }

    public AreaPackage clear() {
      // The cleared value is the empty string, not null; writeTo treats both as absent.
      name = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (name != null && !name.equals("")) {
        output.writeString(1, name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Adds tag 10's byte, the length varint and the UTF-8 bytes. A 200-byte name needs a 2-byte
      // length varint, so it costs 1 + 2 + 200 = 203.
      if (name != null && !name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, name);
      }
      return size;
    }

    @Override
    public AreaPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is (1 << 3) | 2. If the field appears twice, the later name replaces the
          // earlier one.
          case 10: {
            name = input.readString();
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Parses the whole array. Trailing bytes that do not form a valid field raise
     * InvalidProtocolBufferNanoException.
     */
    public static AreaPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AreaPackage(), data);
    }

    public static AreaPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new AreaPackage().mergeFrom(input);
    }
  }

  /**
   * Click record with eight fields: three ClientEvent sub-messages, a content-package sub-message,
   * two int32 fields and two strings. Each is left out while null or at its default.
   */
  public static final class ClickEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile ClickEvent[] _emptyArray;

    public static ClickEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ClickEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;

    // field 2
    public int direction;

    // field 3
    public com.kuaishou.client.log.content.packages.nano.ClientContent.ContentPackage contentPackage;

    // field 4
    public String extraMessage;

    // field 5
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.ElementPackage elementPackage;

    // field 6
    public int type;

    // field 7
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.AreaPackage areaPackage;

    // field 8
    public String contentWrapper;

    public ClickEvent() {
      clear();
    }

    /**
     * Sub-messages reset to null, strings to "" and ints to 0. In that state a ClickEvent writes
     * nothing of its own, and as a field of EventPackage it costs only 2 bytes.
     */
    public ClickEvent clear() {
      urlPackage = null;
      direction = 0;
      contentPackage = null;
      extraMessage = "";
      elementPackage = null;
      type = 0;
      areaPackage = null;
      contentWrapper = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Fields go out in field-number order 1 to 8. The contentPackage entry gets a length prefix
      // like the others, whatever its body holds.
      if (urlPackage != null) {
        output.writeMessage(1, urlPackage);
      }
      if (direction != 0) {
        output.writeInt32(2, direction);
      }
      if (contentPackage != null) {
        output.writeMessage(3, contentPackage);
      }
      if (extraMessage != null && !extraMessage.equals("")) {
        output.writeString(4, extraMessage);
      }
      if (elementPackage != null) {
        output.writeMessage(5, elementPackage);
      }
      if (type != 0) {
        output.writeInt32(6, type);
      }
      if (areaPackage != null) {
        output.writeMessage(7, areaPackage);
      }
      // contentWrapper here is a plain String, written as field 8 when non-empty, and is handled
      // like extraMessage.
      if (contentWrapper != null && !contentWrapper.equals("")) {
        output.writeString(8, contentWrapper);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo line for line. Each sub-message's size is computed and stored in that
      // sub-message along the way, and writeTo then uses the stored size as its length prefix.
      int size = super.computeSerializedSize();
      if (urlPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, urlPackage);
      }
      if (direction != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, direction);
      }
      if (contentPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, contentPackage);
      }
      if (extraMessage != null && !extraMessage.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, extraMessage);
      }
      if (elementPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, elementPackage);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(6, type);
      }
      if (areaPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, areaPackage);
      }
      if (contentWrapper != null && !contentWrapper.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, contentWrapper);
      }
      return size;
    }

    @Override
    public ClickEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // Tag per field: 10, 26, 42 and 58 are the length-delimited fields 1, 3, 5 and 7; 16 and
        // 48 are the varint fields 2 and 6; 34 and 66 are the strings 4 and 8.
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Sub-messages are created the first time they are seen and reused after that.
            // Repeated entries for the same field therefore merge into one object instead of the
            // last one winning.
            if (urlPackage == null) {
              urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
            }
            input.readMessage(urlPackage);
            break;
          }
          case 16: {
            direction = input.readInt32();
            break;
          }
          case 26: {
            if (contentPackage == null) {
              contentPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.ContentPackage();
            }
            input.readMessage(contentPackage);
            break;
          }
          case 34: {
            extraMessage = input.readString();
            break;
          }
          case 42: {
            if (elementPackage == null) {
              elementPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.ElementPackage();
            }
            input.readMessage(elementPackage);
            break;
          }
          case 48: {
            type = input.readInt32();
            break;
          }
          case 58: {
            if (areaPackage == null) {
              areaPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.AreaPackage();
            }
            input.readMessage(areaPackage);
            break;
          }
          case 66: {
            contentWrapper = input.readString();
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Convenience entry point. The stream overload below does the same with a caller-supplied
     * input.
     */
    public static ClickEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ClickEvent(), data);
    }

    public static ClickEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ClickEvent().mergeFrom(input);
    }
  }

  /**
   * Element record with eight fields: four int32 fields, one double and three strings, numbered 1
   * to 8 in declaration order.
   */
  public static final class ElementPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile ElementPackage[] _emptyArray;

    public static ElementPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ElementPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int action;

    // field 2
    public int type;

    // field 3
    public double value;

    // field 4
    public int status;

    // field 5
    public int index;

    // field 6
    public String params;

    // field 7
    public String name;

    // field 8
    public String action2;

    public ElementPackage() {
      clear();
    }

    /**
     * clear() sets 0, 0D and "", the exact values writeTo skips, so a cleared instance writes
     * nothing of its own.
     */
    public ElementPackage clear() {
      action = 0;
      type = 0;
      value = 0D;
      status = 0;
      index = 0;
      params = "";
      name = "";
      action2 = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (action != 0) {
        output.writeInt32(1, action);
      }
      if (type != 0) {
        output.writeInt32(2, type);
      }
      // Bitwise comparison: -0.0 and NaN count as set and are written, and only positive zero is
      // skipped.
      if (Double.doubleToLongBits(value) != Double.doubleToLongBits(0D)) {
        output.writeDouble(3, value);
      }
      if (status != 0) {
        output.writeInt32(4, status);
      }
      if (index != 0) {
        output.writeInt32(5, index);
      }
      if (params != null && !params.equals("")) {
        output.writeString(6, params);
      }
      if (name != null && !name.equals("")) {
        output.writeString(7, name);
      }
      if (action2 != null && !action2.equals("")) {
        output.writeString(8, action2);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (action != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, action);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, type);
      }
      if (Double.doubleToLongBits(value) != Double.doubleToLongBits(0D)) {
        // A written double always costs 9 bytes: a tag byte plus eight fixed bytes.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeDoubleSize(3, value);
      }
      if (status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, status);
      }
      if (index != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, index);
      }
      if (params != null && !params.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, params);
      }
      if (name != null && !name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, name);
      }
      if (action2 != null && !action2.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, action2);
      }
      return size;
    }

    @Override
    public ElementPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            action = input.readInt32();
            break;
          }
          case 16: {
            type = input.readInt32();
            break;
          }
          // Tag 25 is (3 << 3) | 1, a fixed 64-bit value. A value for field 3 sent with any other
          // wire type would not match here and would be skipped as unknown.
          case 25: {
            value = input.readDouble();
            break;
          }
          case 32: {
            status = input.readInt32();
            break;
          }
          case 40: {
            index = input.readInt32();
            break;
          }
          // Tags 50, 58 and 66 are the string fields 6, 7 and 8. action2, at tag 66, is a separate
          // field from the int action at tag 8.
          case 50: {
            params = input.readString();
            break;
          }
          case 58: {
            name = input.readString();
            break;
          }
          case 66: {
            action2 = input.readString();
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ElementPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ElementPackage(), data);
    }

    public static ElementPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ElementPackage().mergeFrom(input);
    }
  }

  /**
   * Wrapper whose only field holds one ClickEvent.
   */
  public static final class EventPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile EventPackage[] _emptyArray;

    public static EventPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EventPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.ClickEvent clickEvent;

    public EventPackage() {
      clear();
    }

    public EventPackage clear() {
      clickEvent = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Only a non-null clickEvent is written. An empty ClickEvent still produces the 2-byte
      // entry: tag 10, then length 0.
      if (clickEvent != null) {
        output.writeMessage(1, clickEvent);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (clickEvent != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, clickEvent);
      }
      return size;
    }

    @Override
    public EventPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // A second field-1 entry merges into the existing ClickEvent rather than replacing it.
            // Its strings and ints overwrite those already there, and its sub-messages merge in
            // turn.
            if (clickEvent == null) {
              clickEvent = new com.kuaishou.client.log.event.packages.nano.ClientEvent.ClickEvent();
            }
            input.readMessage(clickEvent);
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static EventPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EventPackage(), data);
    }

    public static EventPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new EventPackage().mergeFrom(input);
    }
  }

  /**
   * Exception record: a message string, an int32 type and two more strings, fields 1 to 4.
   */
  public static final class ExceptionEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile ExceptionEvent[] _emptyArray;

    public static ExceptionEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ExceptionEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String message;

    // field 2
    public int type;

    // field 3
    public String androidPatchBaseVersion;

    // field 4
    public String androidPatchVersion;

    public ExceptionEvent() {
      clear();
    }

    public ExceptionEvent clear() {
      message = "";
      type = 0;
      androidPatchBaseVersion = "";
      androidPatchVersion = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // Each string goes out only when non-null and non-empty, and type only when nonzero. An
      // all-default instance writes nothing.
      if (message != null && !message.equals("")) {
        output.writeString(1, message);
      }
      if (type != 0) {
        output.writeInt32(2, type);
      }
      if (androidPatchBaseVersion != null && !androidPatchBaseVersion.equals("")) {
        output.writeString(3, androidPatchBaseVersion);
      }
      if (androidPatchVersion != null && !androidPatchVersion.equals("")) {
        output.writeString(4, androidPatchVersion);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A 1000-character ASCII message costs 1 + 2 + 1000 = 1003 bytes, because the length 1000
      // needs two varint bytes.
      if (message != null && !message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, message);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, type);
      }
      if (androidPatchBaseVersion != null && !androidPatchBaseVersion.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, androidPatchBaseVersion);
      }
      if (androidPatchVersion != null && !androidPatchVersion.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, androidPatchVersion);
      }
      return size;
    }

    @Override
    public ExceptionEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 10, 26 and 34 are the length-delimited strings 1, 3 and 4; 16 is the varint type,
          // field 2.
          case 10: {
            message = input.readString();
            break;
          }
          case 16: {
            type = input.readInt32();
            break;
          }
          case 26: {
            androidPatchBaseVersion = input.readString();
            break;
          }
          case 34: {
            androidPatchVersion = input.readString();
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ExceptionEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ExceptionEvent(), data);
    }

    public static ExceptionEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ExceptionEvent().mergeFrom(input);
    }
  }

  /**
   * A pair of strings, fields 1 and 2, each left out when null or empty.
   */
  public static final class ExpTagTrans extends com.google.protobuf.nano.MessageNano {

    private static volatile ExpTagTrans[] _emptyArray;

    public static ExpTagTrans[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ExpTagTrans[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String serverExpTag;

    // field 2
    public String clientExpTag;

    public ExpTagTrans() {
      clear();
    }

    public ExpTagTrans clear() {
      serverExpTag = "";
      clientExpTag = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // An instance with both strings empty writes nothing of its own. As an element of
      // ExpTagTransList it still takes an entry.
      if (serverExpTag != null && !serverExpTag.equals("")) {
        output.writeString(1, serverExpTag);
      }
      if (clientExpTag != null && !clientExpTag.equals("")) {
        output.writeString(2, clientExpTag);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (serverExpTag != null && !serverExpTag.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, serverExpTag);
      }
      if (clientExpTag != null && !clientExpTag.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, clientExpTag);
      }
      return size;
    }

    @Override
    public ExpTagTrans mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Tags 10 and 18 are (1 << 3) | 2 and (2 << 3) | 2. A later entry for the same field
            // replaces the earlier string.
            serverExpTag = input.readString();
            break;
          }
          case 18: {
            clientExpTag = input.readString();
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ExpTagTrans parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ExpTagTrans(), data);
    }

    public static ExpTagTrans parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ExpTagTrans().mergeFrom(input);
    }
  }

  /**
   * List message holding repeated ExpTagTrans elements as field 1, kept in array order.
   */
  public static final class ExpTagTransList extends com.google.protobuf.nano.MessageNano {

    private static volatile ExpTagTransList[] _emptyArray;

    public static ExpTagTransList[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ExpTagTransList[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.ExpTagTrans[] expTagTrans;

    public ExpTagTransList() {
      clear();
    }

    public ExpTagTransList clear() {
      // Starts from the shared empty array, so expTagTrans is not null right after clear().
      expTagTrans = com.kuaishou.client.log.event.packages.nano.ClientEvent.ExpTagTrans.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (expTagTrans != null && expTagTrans.length > 0) {
        for (int i = 0; i < expTagTrans.length; i++) {
          if (expTagTrans[i] != null) {
            // An element whose strings are both empty still costs 2 bytes (tag 10, length 0). It
            // parses back as an element with both strings empty, so the count survives a round
            // trip, except for null slots, which are dropped.
            output.writeMessage(1, expTagTrans[i]);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (expTagTrans != null && expTagTrans.length > 0) {
        for (int i = 0; i < expTagTrans.length; i++) {
          if (expTagTrans[i] != null) {
            // Sums the same entries writeTo emits. In the process it caches each element's size,
            // which writeMessage reads back for the prefix.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, expTagTrans[i]);
          }
        }
      }
      return size;
    }

    @Override
    public ExpTagTransList mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Counts the run of back-to-back field-1 entries starting here, then rewinds. Entries
            // separated by other fields form separate runs, and each run grows the array again.
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = expTagTrans == null ? 0 : expTagTrans.length;
            com.kuaishou.client.log.event.packages.nano.ClientEvent.ExpTagTrans[] newArray = new com.kuaishou.client.log.event.packages.nano.ClientEvent.ExpTagTrans[i + arrayLength];
            if (i != 0) {
              System.arraycopy(expTagTrans, 0, newArray, 0, i);
            }
            // For a run of n entries, n - 1 are read here, each followed by a readTag that
            // consumes the next tag 10. A run of 1 skips this loop entirely.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.kuaishou.client.log.event.packages.nano.ClientEvent.ExpTagTrans();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The final element of the run is read without a tag read, so the outer loop's readTag
            // sees the field after the run.
            newArray[i] = new com.kuaishou.client.log.event.packages.nano.ClientEvent.ExpTagTrans();
            input.readMessage(newArray[i]);
            expTagTrans = newArray;
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ExpTagTransList parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ExpTagTransList(), data);
    }

    public static ExpTagTransList parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ExpTagTransList().mergeFrom(input);
    }
  }

  /**
   * Message with no fields. The size is whatever the base class counts, writeTo adds nothing, and
   * every incoming field is skipped as unknown.
   */
  public static final class FirstLaunchEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile FirstLaunchEvent[] _emptyArray;

    public static FirstLaunchEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FirstLaunchEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    public FirstLaunchEvent() {
      clear();
    }

    /**
     * Only the size cache needs resetting, since there are no fields.
     */
    public FirstLaunchEvent clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      return super.computeSerializedSize();
    }

    @Override
    public FirstLaunchEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Every nonzero tag lands here. Parsing consumes the input but keeps none of it.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static FirstLaunchEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FirstLaunchEvent(), data);
    }

    public static FirstLaunchEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new FirstLaunchEvent().mergeFrom(input);
    }
  }

  /**
   * Field-less message that behaves like FirstLaunchEvent: no bytes of its own out, and all input
   * skipped.
   */
  public static final class FixAppEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile FixAppEvent[] _emptyArray;

    public static FixAppEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FixAppEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    public FixAppEvent() {
      clear();
    }

    public FixAppEvent clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      return super.computeSerializedSize();
    }

    /**
     * With no cases but 0, the loop only walks the input until its end or an end-group tag.
     */
    @Override
    public FixAppEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static FixAppEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FixAppEvent(), data);
    }

    public static FixAppEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new FixAppEvent().mergeFrom(input);
    }
  }

  /**
   * Another message with no fields of its own. Its byte form is empty, and parsing discards
   * whatever fields arrive.
   */
  public static final class LaunchEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile LaunchEvent[] _emptyArray;

    public static LaunchEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LaunchEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    public LaunchEvent() {
      clear();
    }

    public LaunchEvent clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      return super.computeSerializedSize();
    }

    @Override
    public LaunchEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static LaunchEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new LaunchEvent(), data);
    }

    public static LaunchEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new LaunchEvent().mergeFrom(input);
    }
  }

  /**
   * Message with no declared fields; serializing writes nothing of its own, and parsing skips each
   * field it meets.
   */
  public static final class ODOTEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile ODOTEvent[] _emptyArray;

    public static ODOTEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ODOTEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    public ODOTEvent() {
      clear();
    }

    public ODOTEvent clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      return super.computeSerializedSize();
    }

    @Override
    public ODOTEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ODOTEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ODOTEvent(), data);
    }

    public static ODOTEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ODOTEvent().mergeFrom(input);
    }
  }

  /**
   * Result record with two int32 fields, a string and an int64, numbered 1 to 4.
   */
  public static final class ResultPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile ResultPackage[] _emptyArray;

    public static ResultPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ResultPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int domain;

    // field 2
    public int code;

    // field 3
    public String message;

    // field 4
    public long timeCost;

    public ResultPackage() {
      clear();
    }

    public ResultPackage clear() {
      domain = 0;
      code = 0;
      message = "";
      timeCost = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (domain != 0) {
        output.writeInt32(1, domain);
      }
      // A negative code is written as a 10-byte varint, so code = -1 costs 11 bytes with its tag,
      // against 2 bytes for code = 1.
      if (code != 0) {
        output.writeInt32(2, code);
      }
      if (message != null && !message.equals("")) {
        output.writeString(3, message);
      }
      // timeCost is an int64 varint: 1000 needs two bytes, so its entry is 3 bytes.
      if (timeCost != 0L) {
        output.writeInt64(4, timeCost);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (domain != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, domain);
      }
      if (code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, code);
      }
      if (message != null && !message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, message);
      }
      if (timeCost != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, timeCost);
      }
      return size;
    }

    @Override
    public ResultPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8, 16 and 32 are the varint fields 1, 2 and 4; 26 is the string field 3.
          case 8: {
            domain = input.readInt32();
            break;
          }
          case 16: {
            code = input.readInt32();
            break;
          }
          case 26: {
            message = input.readString();
            break;
          }
          case 32: {
            timeCost = input.readInt64();
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ResultPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ResultPackage(), data);
    }

    public static ResultPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ResultPackage().mergeFrom(input);
    }
  }

  /**
   * Search record: a keyword string, two int32 fields, a repeated list of search result messages
   * from the content package, and an optional UrlPackage.
   */
  public static final class SearchEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile SearchEvent[] _emptyArray;

    public static SearchEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SearchEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public String keyword;

    // field 2
    public int type;

    // field 3
    public int source;

    // field 4
    public com.kuaishou.client.log.content.packages.nano.ClientContent.SearchResultPackage[] searchResultPackage;

    // field 5
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;

    public SearchEvent() {
      clear();
    }

    public SearchEvent clear() {
      keyword = "";
      type = 0;
      source = 0;
      // The repeated field starts at the shared empty array, and the UrlPackage starts at null.
      searchResultPackage = com.kuaishou.client.log.content.packages.nano.ClientContent.SearchResultPackage.emptyArray();
      urlPackage = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (keyword != null && !keyword.equals("")) {
        output.writeString(1, keyword);
      }
      if (type != 0) {
        output.writeInt32(2, type);
      }
      if (source != 0) {
        output.writeInt32(3, source);
      }
      // Each non-null result becomes its own field-4 entry with tag 34, in array order. Null slots
      // are dropped.
      if (searchResultPackage != null && searchResultPackage.length > 0) {
        for (int i = 0; i < searchResultPackage.length; i++) {
          if (searchResultPackage[i] != null) {
            output.writeMessage(4, searchResultPackage[i]);
          }
        }
      }
      if (urlPackage != null) {
        output.writeMessage(5, urlPackage);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (keyword != null && !keyword.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, keyword);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, type);
      }
      if (source != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, source);
      }
      // Counts each non-null result with its tag, length varint and body, in step with the loop in
      // writeTo.
      if (searchResultPackage != null && searchResultPackage.length > 0) {
        for (int i = 0; i < searchResultPackage.length; i++) {
          if (searchResultPackage[i] != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, searchResultPackage[i]);
          }
        }
      }
      if (urlPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, urlPackage);
      }
      return size;
    }

    @Override
    public SearchEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            keyword = input.readString();
            break;
          }
          case 16: {
            type = input.readInt32();
            break;
          }
          case 24: {
            source = input.readInt32();
            break;
          }
          case 34: {
            // 34 is (4 << 3) | 2. The run counted here grows the array. A later run in the input,
            // for example tags 34, 34, 42, 34, grows it again, giving three elements in arrival
            // order.
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = searchResultPackage == null ? 0 : searchResultPackage.length;
            com.kuaishou.client.log.content.packages.nano.ClientContent.SearchResultPackage[] newArray = new com.kuaishou.client.log.content.packages.nano.ClientContent.SearchResultPackage[i + arrayLength];
            if (i != 0) {
              System.arraycopy(searchResultPackage, 0, newArray, 0, i);
            }
            // Reads all but the last element of the run, and consumes the tag 34 that follows each
            // one.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.SearchResultPackage();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element of the run is read without consuming a tag, leaving the next
            // field's tag for the outer readTag.
            newArray[i] = new com.kuaishou.client.log.content.packages.nano.ClientContent.SearchResultPackage();
            input.readMessage(newArray[i]);
            searchResultPackage = newArray;
            break;
          }
          case 42: {
            // The UrlPackage is created once and reused, so two field-5 entries merge into one
            // object.
            if (urlPackage == null) {
              urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
            }
            input.readMessage(urlPackage);
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static SearchEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SearchEvent(), data);
    }

    public static SearchEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new SearchEvent().mergeFrom(input);
    }
  }

  /**
   * Field-less message: it writes no bytes of its own, and its merge loop skips everything until
   * the end of input.
   */
  public static final class ShareEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile ShareEvent[] _emptyArray;

    public static ShareEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ShareEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    public ShareEvent() {
      clear();
    }

    public ShareEvent clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      return super.computeSerializedSize();
    }

    @Override
    public ShareEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ShareEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ShareEvent(), data);
    }

    public static ShareEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ShareEvent().mergeFrom(input);
    }
  }

  /**
   * Show record with 13 fields: three ClientEvent sub-messages, a content-package sub-message, one
   * string and eight numeric fields (six int32, two int64).
   */
  public static final class ShowEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile ShowEvent[] _emptyArray;

    public static ShowEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ShowEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    // field 1
    public int action;

    // field 2
    public com.kuaishou.client.log.content.packages.nano.ClientContent.ContentPackage contentPackage;

    // field 3
    public int showType;

    // field 4
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;

    // field 5
    public int type;

    // field 6
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.ElementPackage elementPackage;

    // field 7
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.AreaPackage areaPackage;

    // field 8
    public String contentWrapper;

    // field 9
    public int pageShowSeq;

    // field 10
    public int status;

    // field 11
    public long stayLength;

    // field 12
    public int subAction;

    // field 13
    public long timeCost;

    public ShowEvent() {
      clear();
    }

    public ShowEvent clear() {
      // Every field gets the value that writeTo treats as absent, so a cleared ShowEvent writes
      // nothing of its own.
      action = 0;
      contentPackage = null;
      showType = 0;
      urlPackage = null;
      type = 0;
      elementPackage = null;
      areaPackage = null;
      contentWrapper = "";
      pageShowSeq = 0;
      status = 0;
      stayLength = 0L;
      subAction = 0;
      timeCost = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // All 13 fields fit one-byte tags, because field numbers up to 15 do. The highest here,
      // field 13, gives tag 104.
      if (action != 0) {
        output.writeInt32(1, action);
      }
      if (contentPackage != null) {
        output.writeMessage(2, contentPackage);
      }
      if (showType != 0) {
        output.writeInt32(3, showType);
      }
      if (urlPackage != null) {
        output.writeMessage(4, urlPackage);
      }
      if (type != 0) {
        output.writeInt32(5, type);
      }
      if (elementPackage != null) {
        output.writeMessage(6, elementPackage);
      }
      if (areaPackage != null) {
        output.writeMessage(7, areaPackage);
      }
      if (contentWrapper != null && !contentWrapper.equals("")) {
        output.writeString(8, contentWrapper);
      }
      if (pageShowSeq != 0) {
        output.writeInt32(9, pageShowSeq);
      }
      if (status != 0) {
        output.writeInt32(10, status);
      }
      if (stayLength != 0L) {
        // stayLength is an int64 varint: 5000 takes two bytes, so its entry is 3 bytes, and a
        // negative value takes 11.
        output.writeInt64(11, stayLength);
      }
      if (subAction != 0) {
        output.writeInt32(12, subAction);
      }
      if (timeCost != 0L) {
        output.writeInt64(13, timeCost);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors writeTo field for field; each sub-message's size is computed and cached here for
      // writeTo to reuse.
      if (action != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, action);
      }
      if (contentPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, contentPackage);
      }
      if (showType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, showType);
      }
      if (urlPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, urlPackage);
      }
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, type);
      }
      if (elementPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, elementPackage);
      }
      if (areaPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, areaPackage);
      }
      if (contentWrapper != null && !contentWrapper.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, contentWrapper);
      }
      if (pageShowSeq != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(9, pageShowSeq);
      }
      if (status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, status);
      }
      if (stayLength != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(11, stayLength);
      }
      if (subAction != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(12, subAction);
      }
      if (timeCost != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(13, timeCost);
      }
      return size;
    }

    @Override
    public ShowEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // Tags 8, 24, 40, 72, 80 and 96 are the int32 fields 1, 3, 5, 9, 10 and 12. Tags 88 and
        // 104 are the int64 fields 11 and 13. Tags 18, 34, 50 and 58 are the sub-messages 2, 4, 6
        // and 7, and 66 is the string field 8.
        switch (tag) {
          case 0:
            return this;
          case 8: {
            action = input.readInt32();
            break;
          }
          case 18: {
            // Sub-messages are created on first sight and merged into after that, the same as in
            // ClickEvent.
            if (contentPackage == null) {
              contentPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.ContentPackage();
            }
            input.readMessage(contentPackage);
            break;
          }
          case 24: {
            showType = input.readInt32();
            break;
          }
          case 34: {
            if (urlPackage == null) {
              urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
            }
            input.readMessage(urlPackage);
            break;
          }
          case 40: {
            type = input.readInt32();
            break;
          }
          case 50: {
            if (elementPackage == null) {
              elementPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.ElementPackage();
            }
            input.readMessage(elementPackage);
            break;
          }
          case 58: {
            if (areaPackage == null) {
              areaPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.AreaPackage();
            }
            input.readMessage(areaPackage);
            break;
          }
          case 66: {
            contentWrapper = input.readString();
            break;
          }
          case 72: {
            pageShowSeq = input.readInt32();
            break;
          }
          case 80: {
            status = input.readInt32();
            break;
          }
          case 88: {
            stayLength = input.readInt64();
            break;
          }
          case 96: {
            subAction = input.readInt32();
            break;
          }
          case 104: {
            timeCost = input.readInt64();
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new ShowEvent, keeping the defaults from clear() for any
     * field not present.
     */
    public static ShowEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ShowEvent(), data);
    }

    public static ShowEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new ShowEvent().mergeFrom(input);
    }
  }

  /**
   * Task record with 14 fields: seven sub-messages, three int32 fields, three strings and one
   * float.
   */
  public static final class TaskEvent extends com.google.protobuf.nano.MessageNano {

    private static volatile TaskEvent[] _emptyArray;

    public static TaskEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TaskEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    public interface Action {
    }

    // field 1
    public int action;

    // field 2
    public String action2;

    // field 3
    public int status;

    // field 4
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.ResultPackage resultPackage;

    // field 5
    public com.kuaishou.client.log.content.packages.nano.ClientContent.ContentPackage contentPackage;

    // field 6
    public String sessionId;

    // field 7
    public int trigger;

    // field 8
    public com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.TaskDetailPackage taskDetailPackage;

    // field 9
    public float ratio;

    // field 10
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.ElementPackage elementPackage;

    // field 11
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;

    // field 12
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.ElementPackage referElementPackage;

    // field 13
    public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage referUrlPackage;

    // field 14
    public String contentWrapper;

    public TaskEvent() {
      clear();
    }

    /**
     * Sub-messages reset to null, strings to "", numbers to 0 and ratio to 0F. None of these are
     * written.
     */
    public TaskEvent clear() {
      action = 0;
      action2 = "";
      status = 0;
      resultPackage = null;
      contentPackage = null;
      sessionId = "";
      trigger = 0;
      taskDetailPackage = null;
      ratio = 0F;
      elementPackage = null;
      urlPackage = null;
      referElementPackage = null;
      referUrlPackage = null;
      contentWrapper = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if (action != 0) {
        output.writeInt32(1, action);
      }
      if (action2 != null && !action2.equals("")) {
        output.writeString(2, action2);
      }
      if (status != 0) {
        output.writeInt32(3, status);
      }
      if (resultPackage != null) {
        output.writeMessage(4, resultPackage);
      }
      if (contentPackage != null) {
        output.writeMessage(5, contentPackage);
      }
      if (sessionId != null && !sessionId.equals("")) {
        output.writeString(6, sessionId);
      }
      if (trigger != 0) {
        output.writeInt32(7, trigger);
      }
      // taskDetailPackage comes from the task-detail package and is written like every other
      // sub-message: tag 66, length, body.
      if (taskDetailPackage != null) {
        output.writeMessage(8, taskDetailPackage);
      }
      // The same bitwise float test as elsewhere: ratio = -0.0F is written as 5 bytes, while 0.0F
      // is not written.
      if (Float.floatToIntBits(ratio) != Float.floatToIntBits(0F)) {
        output.writeFloat(9, ratio);
      }
      if (elementPackage != null) {
        output.writeMessage(10, elementPackage);
      }
      if (urlPackage != null) {
        output.writeMessage(11, urlPackage);
      }
      // referElementPackage and referUrlPackage are fields 12 and 13, of the same types as fields
      // 10 and 11. Each holds its own instance, and each is written and merged independently.
      if (referElementPackage != null) {
        output.writeMessage(12, referElementPackage);
      }
      if (referUrlPackage != null) {
        output.writeMessage(13, referUrlPackage);
      }
      if (contentWrapper != null && !contentWrapper.equals("")) {
        output.writeString(14, contentWrapper);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Field order and checks match writeTo exactly; the float costs a fixed 5 bytes when
      // counted.
      int size = super.computeSerializedSize();
      if (action != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, action);
      }
      if (action2 != null && !action2.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, action2);
      }
      if (status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, status);
      }
      if (resultPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, resultPackage);
      }
      if (contentPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, contentPackage);
      }
      if (sessionId != null && !sessionId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, sessionId);
      }
      if (trigger != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, trigger);
      }
      if (taskDetailPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, taskDetailPackage);
      }
      if (Float.floatToIntBits(ratio) != Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeFloatSize(9, ratio);
      }
      if (elementPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(10, elementPackage);
      }
      if (urlPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, urlPackage);
      }
      if (referElementPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(12, referElementPackage);
      }
      if (referUrlPackage != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(13, referUrlPackage);
      }
      if (contentWrapper != null && !contentWrapper.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(14, contentWrapper);
      }
      return size;
    }

    @Override
    public TaskEvent mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // Tag list: 8, 24 and 56 are the int32 fields 1, 3 and 7; 18, 50 and 114 are the strings
        // 2, 6 and 14; 77 = (9 << 3) | 5 is the float. The other tags are the sub-messages 4, 5, 8
        // and 10 to 13.
        switch (tag) {
          case 0:
            return this;
          case 8: {
            action = input.readInt32();
            break;
          }
          case 18: {
            action2 = input.readString();
            break;
          }
          case 24: {
            status = input.readInt32();
            break;
          }
          case 34: {
            // Each sub-message field is created lazily and then reused, so repeated entries for it
            // merge rather than replace.
            if (resultPackage == null) {
              resultPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.ResultPackage();
            }
            input.readMessage(resultPackage);
            break;
          }
          case 42: {
            if (contentPackage == null) {
              contentPackage = new com.kuaishou.client.log.content.packages.nano.ClientContent.ContentPackage();
            }
            input.readMessage(contentPackage);
            break;
          }
          case 50: {
            sessionId = input.readString();
            break;
          }
          case 56: {
            trigger = input.readInt32();
            break;
          }
          case 66: {
            if (taskDetailPackage == null) {
              taskDetailPackage = new com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail.TaskDetailPackage();
            }
            input.readMessage(taskDetailPackage);
            break;
          }
          // A float entry is tag 77 followed by four fixed bytes. A ratio sent as a varint would
          // carry tag 72 and be skipped as unknown.
          case 77: {
            ratio = input.readFloat();
            break;
          }
          case 82: {
            if (elementPackage == null) {
              elementPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.ElementPackage();
            }
            input.readMessage(elementPackage);
            break;
          }
          case 90: {
            if (urlPackage == null) {
              urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
            }
            input.readMessage(urlPackage);
            break;
          }
          case 98: {
            if (referElementPackage == null) {
              referElementPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.ElementPackage();
            }
            input.readMessage(referElementPackage);
            break;
          }
          case 106: {
            if (referUrlPackage == null) {
              referUrlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
            }
            input.readMessage(referUrlPackage);
            break;
          }
          case 114: {
            contentWrapper = input.readString();
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static TaskEvent parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TaskEvent(), data);
    }

    public static TaskEvent parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new TaskEvent().mergeFrom(input);
    }
  }

  /**
   * Page record with three int32 fields and four strings, numbered 1 to 7.
   */
  public static final class UrlPackage extends com.google.protobuf.nano.MessageNano {

    private static volatile UrlPackage[] _emptyArray;

    public static UrlPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UrlPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * UNKNOWN2 is 0, the value clear() puts in page and the one writeTo leaves off the wire, so a
     * page set to it is not serialized.
     */
    public interface Page {
      int UNKNOWN2 = 0;
    }

    // field 1
    public int page;

    // field 2
    public String page2;

    // field 3
    public String identity;

    // field 4
    public int pageType;

    // field 5
    public String params;

    // field 6
    public String subPages;

    // field 7
    public int category;

    public UrlPackage() {
      clear();
    }

    public UrlPackage clear() {
      // All seven fields take the values writeTo skips, so a cleared UrlPackage, used as a field
      // in an event, costs just its 2-byte entry.
      page = 0;
      page2 = "";
      identity = "";
      pageType = 0;
      params = "";
      subPages = "";
      category = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      // page, pageType and category are written only when nonzero. A negative value among them
      // costs 11 bytes with its tag.
      if (page != 0) {
        output.writeInt32(1, page);
      }
      if (page2 != null && !page2.equals("")) {
        output.writeString(2, page2);
      }
      if (identity != null && !identity.equals("")) {
        output.writeString(3, identity);
      }
      if (pageType != 0) {
        output.writeInt32(4, pageType);
      }
      if (params != null && !params.equals("")) {
        output.writeString(5, params);
      }
      if (subPages != null && !subPages.equals("")) {
        output.writeString(6, subPages);
      }
      if (category != 0) {
        output.writeInt32(7, category);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (page != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, page);
      }
      if (page2 != null && !page2.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, page2);
      }
      if (identity != null && !identity.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, identity);
      }
      if (pageType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, pageType);
      }
      if (params != null && !params.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, params);
      }
      if (subPages != null && !subPages.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, subPages);
      }
      if (category != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(7, category);
      }
      return size;
    }

    @Override
    public UrlPackage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tags 8, 32 and 56 are the int32 fields 1, 4 and 7; 18, 26, 42 and 50 are the strings
          // 2, 3, 5 and 6.
          case 0:
            return this;
          case 8: {
            page = input.readInt32();
            break;
          }
          case 18: {
            page2 = input.readString();
            break;
          }
          case 26: {
            identity = input.readString();
            break;
          }
          case 32: {
            pageType = input.readInt32();
            break;
          }
          case 42: {
            params = input.readString();
            break;
          }
          case 50: {
            subPages = input.readString();
            break;
          }
          case 56: {
            category = input.readInt32();
            break;
          }
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Parses a whole array into a fresh UrlPackage; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static UrlPackage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UrlPackage(), data);
    }

    public static UrlPackage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
      return new UrlPackage().mergeFrom(input);
    }
  }
}
