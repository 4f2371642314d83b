/*
 * Turns protobuf input into DeformParam messages, and AbstractParser's public parse methods all
 * end up calling this one.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.DeformParam;

public final class DeformParamParser
  extends AbstractParser<DeformParam>
{
  @Override
  public DeformParam parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // Field decoding happens in the DeformParam stream constructor, and bad bytes throw
    // InvalidProtocolBufferException.
    return new DeformParam(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
