// Protocol message in javanano's generated form, with only the fields the app uses,
// numbered in order of first use.
package infra.core.proto.music.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A music real-show log: either a shown list or one clicked entry, and the user's type; or, as the
 * music pages send it, the page type with the lists and entries shown from search or from
 * recommendation.
 */
public final class ShowLogRequest extends MessageNano {

  public int realUserType;
  public int pageType;
  public ShowMusicEntry[] searchEntries;
  public ShowMusicList[] searchLists;
  public ShowMusicEntry[] recommendEntries;
  public ShowMusicList[] recommendLists;
  /**
   * Records which member of the show choice show_ holds: 0 none, 2 a ShowMusicList, 3 a
   * ShowMusicEntry, the same numbers as their fields. The setters keep the two in step, so at most
   * one is ever written.
   */
  private int showCase_ = 0;
  private Object show_;

  public ShowLogRequest() {
    clear();
  }

  /**
   * Arrays are reset to empty, not null, because append, writeAll and sizeOfAll read their length
   * and walk them with no check. cachedSize -1 marks the serialized size as not yet computed.
   */
  public ShowLogRequest clear() {
    realUserType = 0;
    pageType = 0;
    searchEntries = new ShowMusicEntry[0];
    searchLists = new ShowMusicList[0];
    recommendEntries = new ShowMusicEntry[0];
    recommendLists = new ShowMusicList[0];
    showCase_ = 0;
    show_ = null;
    cachedSize = -1;
    return this;
  }

  public boolean hasMusicList() {
    return showCase_ == 2;
  }

  public ShowMusicList getMusicList() {
    return hasMusicList() ? (ShowMusicList) show_ : null;
  }

  /**
   * Setting a list drops any entry held before, since both share show_; a null value is refused
   * before the case changes.
   */
  public ShowLogRequest setMusicList(ShowMusicList value) {
    if (value == null) {
      throw new NullPointerException();
    }
    showCase_ = 2;
    show_ = value;
    return this;
  }

  public boolean hasMusicEntry() {
    return showCase_ == 3;
  }

  public ShowMusicEntry getMusicEntry() {
    return hasMusicEntry() ? (ShowMusicEntry) show_ : null;
  }

  public ShowLogRequest setMusicEntry(ShowMusicEntry value) {
    if (value == null) {
      throw new NullPointerException();
    }
    showCase_ = 3;
    show_ = value;
    return this;
  }

  public ShowLogRequest addSearch(ShowMusicEntry value) {
    searchEntries = append(searchEntries, value);
    return this;
  }

  public ShowLogRequest addSearch(ShowMusicList value) {
    searchLists = append(searchLists, value);
    return this;
  }

  public ShowLogRequest addRecommend(ShowMusicEntry value) {
    recommendEntries = append(recommendEntries, value);
    return this;
  }

  public ShowLogRequest addRecommend(ShowMusicList value) {
    recommendLists = append(recommendLists, value);
    return this;
  }

  /**
   * Each add copies into a new array one longer, so n adds cost O(n²) copying; a 2-element array
   * becomes 3 with the value at index 2. Null is refused because writeAll writes every element
   * unchecked.
   */
  private static <T> T[] append(T[] array, T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    T[] result = java.util.Arrays.copyOf(array, array.length + 1);
    result[array.length] = value;
    return result;
  }

  /**
   * A repeated field goes out as one tagged, length-prefixed message per element, all under the
   * same field number; an empty array writes nothing.
   */
  private static void writeAll(CodedOutputByteBufferNano output, int field, MessageNano[] values)
      throws IOException {
    for (MessageNano value : values) {
      output.writeMessage(field, value);
    }
  }

  private static int sizeOfAll(int field, MessageNano[] values) {
    int size = 0;
    for (MessageNano value : values) {
      size += CodedOutputByteBufferNano.computeMessageSize(field, value);
    }
    return size;
  }

  /**
   * Zero ints and an unset show are left out, since their defaults read back the same; fields go
   * out in field-number order.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.realUserType != 0) {
      output.writeInt32(1, this.realUserType);
    }
    if (hasMusicList()) {
      output.writeMessage(2, getMusicList());
    }
    if (hasMusicEntry()) {
      output.writeMessage(3, getMusicEntry());
    }
    if (this.pageType != 0) {
      output.writeInt32(4, this.pageType);
    }
    writeAll(output, 5, searchEntries);
    writeAll(output, 6, searchLists);
    writeAll(output, 7, recommendEntries);
    writeAll(output, 8, recommendLists);
    super.writeTo(output);
  }

  /**
   * Must add up exactly what writeTo writes, field by field, since the size returned here is
   * cached and used to size the output buffer.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.realUserType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.realUserType);
    }
    if (hasMusicList()) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, getMusicList());
    }
    if (hasMusicEntry()) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, getMusicEntry());
    }
    if (this.pageType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.pageType);
    }
    size += sizeOfAll(5, searchEntries);
    size += sizeOfAll(6, searchLists);
    size += sizeOfAll(7, recommendEntries);
    size += sizeOfAll(8, recommendLists);
    return size;
  }

  @Override
  public ShowLogRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // A tag is field number << 3 | wire type: 8 is field 1 as a varint, 18 is field 2
      // length-delimited, and so on up to 66 for field 8. A tag of 0 means the input has ended.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          this.realUserType = input.readInt32();
          break;
        }
        case 18: {
          // A second list on the wire merges into the one already held, as protobuf merges message
          // fields; if an entry was held, a fresh list replaces it.
          ShowMusicList value = hasMusicList() ? getMusicList() : new ShowMusicList();
          input.readMessage(value);
          setMusicList(value);
          break;
        }
        case 26: {
          ShowMusicEntry value = hasMusicEntry() ? getMusicEntry() : new ShowMusicEntry();
          input.readMessage(value);
          setMusicEntry(value);
          break;
        }
        case 32: {
          this.pageType = input.readInt32();
          break;
        }
        // Repeated fields take a fresh message per occurrence, appended after those already held.
        case 42: {
          ShowMusicEntry value = new ShowMusicEntry();
          input.readMessage(value);
          addSearch(value);
          break;
        }
        case 50: {
          ShowMusicList value = new ShowMusicList();
          input.readMessage(value);
          addSearch(value);
          break;
        }
        case 58: {
          ShowMusicEntry value = new ShowMusicEntry();
          input.readMessage(value);
          addRecommend(value);
          break;
        }
        case 66: {
          ShowMusicList value = new ShowMusicList();
          input.readMessage(value);
          addRecommend(value);
          break;
        }
        default:
          // Unknown fields are skipped; a false return (an end-group tag) stops the parse here.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /**
   * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
   */
  public static ShowLogRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ShowLogRequest(), data);
  }
}
