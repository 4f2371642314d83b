/*
 * Decodes Sticker messages from protobuf input, and AbstractParser's parse overloads converge on
 * this method.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.Sticker;

public final class StickerParser
  extends AbstractParser<Sticker>
{
  @Override
  public Sticker parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // Sticker's stream constructor reads the fields, and bad input throws
    // InvalidProtocolBufferException.
    return new Sticker(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
