// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package app.protocol.im.message.group;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
/** A group's own settings and state. */
public final class GroupBasicInfo extends MessageNano {

  /**
   * Created once under InternalNano.LAZY_INIT_LOCK on the first call; the volatile field makes the
   * finished array visible to threads that find it already set and skip the lock.
   */
  private static volatile GroupBasicInfo[] _emptyArray;

  public static GroupBasicInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new GroupBasicInfo[0];
        }
      }
    }
    return _emptyArray;
  }
  /**
   * Every String field must stay non-null, since writeTo and computeSerializedSize call equals on
   * each one; clear sets them all to "".
   */
  public String groupId;
  public String groupName;
  public String description;
  public int joinPermission;
  public int invitePermission;
  /**
   * Nested message for field 6; null means absent and writes nothing.
   */
  public app.protocol.im.basic.ClientInfoMessage owner;
  public int groupType;
  public long createTime;
  public int forbiddenState;
  public int groupStatus;
  public long lastUpdateTime;
  public boolean isMuteAll;
  public int maxMemberCount;
  public boolean onlyAdminRemindAll;
  public boolean onlyAdminUpdateSetting;
  public int maxManagerCount;
  public String tag;
  public String groupNo;
  public String introduction;
  public String groupHeadUrl;
  public String groupBackName;
  public String extra;
  public boolean inviteNeedUserAgree;
  /**
   * Repeated message fields start as shared empty arrays; null entries are skipped when writing
   * and sizing, so they disappear after a round trip.
   */
  public app.protocol.im.message.group.GroupLabelInfo[] labels;
  public app.protocol.im.message.group.GroupLocationInfo location;
  /**
   * Written unpacked, one tag-208 entry per value, but mergeFrom accepts both that form and the
   * packed form with tag 210.
   */
  public int[] multiForbiddenStates;
  public app.protocol.im.basic.ClientInfoMessage[] canTalkUsers;
  public app.protocol.im.basic.ClientInfoMessage[] keepSilenceUsers;

  public GroupBasicInfo() {
    clear();
  }

  /**
   * Resets every field, replacing arrays with shared empty ones, so an instance can be reused for
   * another parse; mergeFrom alone would append to the arrays already present.
   */
  public GroupBasicInfo clear() {
    groupId = "";
    groupName = "";
    description = "";
    joinPermission = 0;
    invitePermission = 0;
    owner = null;
    groupType = 0;
    createTime = 0L;
    forbiddenState = 0;
    groupStatus = 0;
    lastUpdateTime = 0L;
    isMuteAll = false;
    maxMemberCount = 0;
    onlyAdminRemindAll = false;
    onlyAdminUpdateSetting = false;
    maxManagerCount = 0;
    tag = "";
    groupNo = "";
    introduction = "";
    groupHeadUrl = "";
    groupBackName = "";
    extra = "";
    inviteNeedUserAgree = false;
    labels = app.protocol.im.message.group.GroupLabelInfo.emptyArray();
    location = null;
    multiForbiddenStates = WireFormatNano.EMPTY_INT_ARRAY;
    canTalkUsers = app.protocol.im.basic.ClientInfoMessage.emptyArray();
    keepSilenceUsers = app.protocol.im.basic.ClientInfoMessage.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields go out in ascending field-number order, each only when it differs from its default,
    // so a default value sends no bytes for its field.
    if (!this.groupId.equals("")) {
      output.writeString(1, this.groupId);
    }
    if (!this.groupName.equals("")) {
      output.writeString(2, this.groupName);
    }
    if (!this.description.equals("")) {
      output.writeString(3, this.description);
    }
    if (this.joinPermission != 0) {
      output.writeInt32(4, this.joinPermission);
    }
    if (this.invitePermission != 0) {
      output.writeInt32(5, this.invitePermission);
    }
    if (this.owner != null) {
      output.writeMessage(6, this.owner);
    }
    if (this.groupType != 0) {
      output.writeInt32(7, this.groupType);
    }
    if (this.createTime != 0) {
      output.writeInt64(8, this.createTime);
    }
    if (this.forbiddenState != 0) {
      output.writeInt32(9, this.forbiddenState);
    }
    if (this.groupStatus != 0) {
      output.writeInt32(10, this.groupStatus);
    }
    if (this.lastUpdateTime != 0) {
      output.writeInt64(11, this.lastUpdateTime);
    }
    if (this.isMuteAll) {
      output.writeBool(12, this.isMuteAll);
    }
    if (this.maxMemberCount != 0) {
      output.writeInt32(13, this.maxMemberCount);
    }
    if (this.onlyAdminRemindAll) {
      output.writeBool(14, this.onlyAdminRemindAll);
    }
    if (this.onlyAdminUpdateSetting) {
      output.writeBool(15, this.onlyAdminUpdateSetting);
    }
    if (this.maxManagerCount != 0) {
      // From field 16 on, the tag is a two-byte varint instead of one byte (16 shifted left by 3
      // is 128), which the compute methods below account for.
      output.writeInt32(16, this.maxManagerCount);
    }
    if (!this.tag.equals("")) {
      output.writeString(17, this.tag);
    }
    if (!this.groupNo.equals("")) {
      output.writeString(18, this.groupNo);
    }
    if (!this.introduction.equals("")) {
      output.writeString(19, this.introduction);
    }
    if (!this.groupHeadUrl.equals("")) {
      output.writeString(20, this.groupHeadUrl);
    }
    if (!this.groupBackName.equals("")) {
      output.writeString(21, this.groupBackName);
    }
    if (!this.extra.equals("")) {
      output.writeString(22, this.extra);
    }
    if (this.inviteNeedUserAgree) {
      output.writeBool(23, this.inviteNeedUserAgree);
    }
    // The length test is only a guard: an array that holds only nulls still writes nothing.
    if (this.labels != null && this.labels.length > 0) {
      for (int i = 0; i < this.labels.length; i++) {
        app.protocol.im.message.group.GroupLabelInfo element = this.labels[i];
        if (element != null) {
          output.writeMessage(24, element);
        }
      }
    }
    if (this.location != null) {
      output.writeMessage(25, this.location);
    }
    // Each value carries its own tag, and zero values are written too, unlike the single scalar
    // fields above, so the receiver gets the same count of values.
    if (this.multiForbiddenStates != null && this.multiForbiddenStates.length > 0) {
      for (int i = 0; i < this.multiForbiddenStates.length; i++) {
        int element = this.multiForbiddenStates[i];
        output.writeInt32(26, element);
      }
    }
    if (this.canTalkUsers != null && this.canTalkUsers.length > 0) {
      for (int i = 0; i < this.canTalkUsers.length; i++) {
        app.protocol.im.basic.ClientInfoMessage element = this.canTalkUsers[i];
        if (element != null) {
          output.writeMessage(27, element);
        }
      }
    }
    if (this.keepSilenceUsers != null && this.keepSilenceUsers.length > 0) {
      for (int i = 0; i < this.keepSilenceUsers.length; i++) {
        app.protocol.im.basic.ClientInfoMessage element = this.keepSilenceUsers[i];
        if (element != null) {
          output.writeMessage(28, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Must mirror writeTo condition for condition; the encoder relies on this size for the bytes
    // writeTo produces, so a mismatch misframes the output.
    int size = super.computeSerializedSize();
    if (!this.groupId.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.groupId);
    }
    if (!this.groupName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.groupName);
    }
    if (!this.description.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.description);
    }
    if (this.joinPermission != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.joinPermission);
    }
    if (this.invitePermission != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.invitePermission);
    }
    if (this.owner != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, this.owner);
    }
    if (this.groupType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.groupType);
    }
    if (this.createTime != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(8, this.createTime);
    }
    if (this.forbiddenState != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.forbiddenState);
    }
    if (this.groupStatus != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.groupStatus);
    }
    if (this.lastUpdateTime != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(11, this.lastUpdateTime);
    }
    if (this.isMuteAll) {
      size += CodedOutputByteBufferNano.computeBoolSize(12, this.isMuteAll);
    }
    if (this.maxMemberCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(13, this.maxMemberCount);
    }
    if (this.onlyAdminRemindAll) {
      size += CodedOutputByteBufferNano.computeBoolSize(14, this.onlyAdminRemindAll);
    }
    if (this.onlyAdminUpdateSetting) {
      size += CodedOutputByteBufferNano.computeBoolSize(15, this.onlyAdminUpdateSetting);
    }
    if (this.maxManagerCount != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(16, this.maxManagerCount);
    }
    if (!this.tag.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(17, this.tag);
    }
    if (!this.groupNo.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(18, this.groupNo);
    }
    if (!this.introduction.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(19, this.introduction);
    }
    if (!this.groupHeadUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(20, this.groupHeadUrl);
    }
    if (!this.groupBackName.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(21, this.groupBackName);
    }
    if (!this.extra.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(22, this.extra);
    }
    if (this.inviteNeedUserAgree) {
      size += CodedOutputByteBufferNano.computeBoolSize(23, this.inviteNeedUserAgree);
    }
    if (this.labels != null && this.labels.length > 0) {
      for (int i = 0; i < this.labels.length; i++) {
        app.protocol.im.message.group.GroupLabelInfo element = this.labels[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(24, element);
        }
      }
    }
    if (this.location != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(25, this.location);
    }
    // Example: values {1, 300} take 1 and 2 varint bytes, so dataSize is 3, plus two tags of 2
    // bytes each for field 26, 7 bytes in total.
    if (this.multiForbiddenStates != null && this.multiForbiddenStates.length > 0) {
      int dataSize = 0;
      int dataCount = 0;
      for (int i = 0; i < this.multiForbiddenStates.length; i++) {
        int element = this.multiForbiddenStates[i];
        dataCount++;
        // A negative value counts as 10 bytes, since int32 varints are sign-extended to 64 bits.
        dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
      }
      size += dataSize;
      size += dataCount * CodedOutputByteBufferNano.computeTagSize(26);
    }
    if (this.canTalkUsers != null && this.canTalkUsers.length > 0) {
      for (int i = 0; i < this.canTalkUsers.length; i++) {
        app.protocol.im.basic.ClientInfoMessage element = this.canTalkUsers[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(27, element);
        }
      }
    }
    if (this.keepSilenceUsers != null && this.keepSilenceUsers.length > 0) {
      for (int i = 0; i < this.keepSilenceUsers.length; i++) {
        app.protocol.im.basic.ClientInfoMessage element = this.keepSilenceUsers[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(28, element);
        }
      }
    }
    return size;
  }

  @Override
  public GroupBasicInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tags are field number times 8 plus wire type, 0 for varints and 2 for strings and
      // messages: 50 is field 6 as a message, 128 is field 16 as a varint, 210 is field 26 packed.
      switch (tag) {
        case 0:
          return this;
        default:
          // Unknown fields are skipped and not retained; a false result ends the parse with what
          // has been read.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        case 10: {
          this.groupId = input.readString();
          break;
        }
        case 18: {
          this.groupName = input.readString();
          break;
        }
        case 26: {
          this.description = input.readString();
          break;
        }
        case 32: {
          this.joinPermission = input.readInt32();
          break;
        }
        case 40: {
          this.invitePermission = input.readInt32();
          break;
        }
        case 50: {
          // An owner already set is merged into rather than replaced, so repeated field-6 entries
          // combine their fields.
          if (this.owner == null) {
            this.owner = new app.protocol.im.basic.ClientInfoMessage();
          }
          input.readMessage(this.owner);
          break;
        }
        case 56: {
          this.groupType = input.readInt32();
          break;
        }
        case 64: {
          this.createTime = input.readInt64();
          break;
        }
        case 72: {
          this.forbiddenState = input.readInt32();
          break;
        }
        case 80: {
          this.groupStatus = input.readInt32();
          break;
        }
        case 88: {
          this.lastUpdateTime = input.readInt64();
          break;
        }
        case 96: {
          this.isMuteAll = input.readBool();
          break;
        }
        case 104: {
          this.maxMemberCount = input.readInt32();
          break;
        }
        case 112: {
          this.onlyAdminRemindAll = input.readBool();
          break;
        }
        case 120: {
          this.onlyAdminUpdateSetting = input.readBool();
          break;
        }
        case 128: {
          this.maxManagerCount = input.readInt32();
          break;
        }
        case 138: {
          this.tag = input.readString();
          break;
        }
        case 146: {
          this.groupNo = input.readString();
          break;
        }
        case 154: {
          this.introduction = input.readString();
          break;
        }
        case 162: {
          this.groupHeadUrl = input.readString();
          break;
        }
        case 170: {
          this.groupBackName = input.readString();
          break;
        }
        case 178: {
          this.extra = input.readString();
          break;
        }
        case 184: {
          this.inviteNeedUserAgree = input.readBool();
          break;
        }
        case 194: {
          // Counts how many field-24 entries follow one another, starting with this one, without
          // consuming them, so the array grows once per run instead of once per entry.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 194);
          // Labels already present are kept and the new ones appended: with 2 labels held and a
          // run of 3, newArray has 5 slots and indices 2 to 4 are filled.
          int i = this.labels == null ? 0 : this.labels.length;
          app.protocol.im.message.group.GroupLabelInfo[] newArray = new app.protocol.im.message.group.GroupLabelInfo[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.labels, 0, newArray, 0, i);
          }
          // Every entry but the last is followed by a readTag that consumes the next 194 tag of
          // the run; the last is read outside the loop, so the tag after the run is left for the
          // outer switch.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.protocol.im.message.group.GroupLabelInfo();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new app.protocol.im.message.group.GroupLabelInfo();
          input.readMessage(newArray[i]);
          this.labels = newArray;
          break;
        }
        case 202: {
          if (this.location == null) {
            this.location = new app.protocol.im.message.group.GroupLocationInfo();
          }
          input.readMessage(this.location);
          break;
        }
        case 208: {
          // The same run-counting pattern, for the unpacked int32 form of field 26; new values are
          // appended after existing ones.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 208);
          int i = this.multiForbiddenStates == null ? 0 : this.multiForbiddenStates.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.multiForbiddenStates, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readInt32();
            input.readTag();
          }
          newArray[i] = input.readInt32();
          this.multiForbiddenStates = newArray;
          break;
        }
        case 210: {
          // Packed form: a byte length, then varints with no tags between them; pushLimit keeps
          // reads inside those bytes and returns the outer limit for later restoring.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          int arrayLength = 0;
          int startPos = input.getPosition();
          // The first pass only counts varints so the array can be sized exactly; rewinding then
          // lets the same bytes be decoded into it. Bytes for 1 and 300 (three bytes) give a count
          // of 2.
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.multiForbiddenStates == null ? 0 : this.multiForbiddenStates.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.multiForbiddenStates, 0, newArray, 0, i);
          }
          // Packed values are appended after any read earlier, in either form.
          for (; i < newArray.length; i++) {
            newArray[i] = input.readInt32();
          }
          this.multiForbiddenStates = newArray;
          // Restores the outer limit so parsing continues with the rest of the message.
          input.popLimit(limit);
          break;
        }
        case 218: {
          // canTalkUsers here and keepSilenceUsers below follow the labels pattern: count the run
          // of their own tag, append, and leave the tag after the run for the outer switch.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 218);
          int i = this.canTalkUsers == null ? 0 : this.canTalkUsers.length;
          app.protocol.im.basic.ClientInfoMessage[] newArray = new app.protocol.im.basic.ClientInfoMessage[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.canTalkUsers, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.protocol.im.basic.ClientInfoMessage();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new app.protocol.im.basic.ClientInfoMessage();
          input.readMessage(newArray[i]);
          this.canTalkUsers = newArray;
          break;
        }
        case 226: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 226);
          int i = this.keepSilenceUsers == null ? 0 : this.keepSilenceUsers.length;
          app.protocol.im.basic.ClientInfoMessage[] newArray = new app.protocol.im.basic.ClientInfoMessage[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.keepSilenceUsers, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new app.protocol.im.basic.ClientInfoMessage();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new app.protocol.im.basic.ClientInfoMessage();
          input.readMessage(newArray[i]);
          this.keepSilenceUsers = newArray;
          break;
        }
      }
    }
  }

  /**
   * Parses a complete byte array into a new instance; fields absent from the bytes keep the
   * defaults set by clear.
   */
  public static GroupBasicInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GroupBasicInfo(), data);
  }

  /**
   * Reads into a new instance from a coded input until the input yields tag zero or the
   * unknown-field skip returns false.
   */
  public static GroupBasicInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new GroupBasicInfo().mergeFrom(input);
  }
}
