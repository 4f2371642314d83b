/*
 * Parses OperationMusicParam messages, and AbstractParser turns bytes or streams into a
 * CodedInputStream and then calls this.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.OperationMusicParam;

public final class OperationMusicParamParser
  extends AbstractParser<OperationMusicParam>
{
  @Override
  public OperationMusicParam parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // The constructor reads the stream to the message's end, and malformed input throws
    // InvalidProtocolBufferException.
    return new OperationMusicParam(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
