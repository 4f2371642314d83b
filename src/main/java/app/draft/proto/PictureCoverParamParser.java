/*
 * Reads PictureCoverParam messages from protobuf input, and AbstractParser exposes the public
 * parse methods that land here.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.PictureCoverParam;

public final class PictureCoverParamParser
  extends AbstractParser<PictureCoverParam>
{
  @Override
  public PictureCoverParam parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // The stream constructor decodes each field, and malformed bytes throw
    // InvalidProtocolBufferException.
    return new PictureCoverParam(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
