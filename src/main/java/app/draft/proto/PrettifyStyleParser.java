/*
 * Turns protobuf input into PrettifyStyle messages, and AbstractParser's parse overloads are all
 * routed through this method.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.PrettifyStyle;

public final class PrettifyStyleParser
  extends AbstractParser<PrettifyStyle>
{
  @Override
  public PrettifyStyle parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // PrettifyStyle's stream constructor does the decoding, and bad input throws
    // InvalidProtocolBufferException.
    return new PrettifyStyle(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
