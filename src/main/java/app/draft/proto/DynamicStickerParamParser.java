/*
 * Decodes DynamicStickerParam messages from protobuf input, and AbstractParser supplies the public
 * parse methods that delegate here.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.DynamicStickerParam;

public final class DynamicStickerParamParser
  extends AbstractParser<DynamicStickerParam>
{
  @Override
  public DynamicStickerParam parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // The stream constructor reads every field, and corrupt or truncated input throws
    // InvalidProtocolBufferException instead of returning a message.
    return new DynamicStickerParam(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
