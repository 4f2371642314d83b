/*
 * Builds EditBeauty messages from protobuf input, and AbstractParser's parse overloads all
 * converge on this method.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.EditBeauty;

public final class EditBeautyParser
  extends AbstractParser<EditBeauty>
{
  @Override
  public EditBeauty parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // EditBeauty's stream constructor decodes the fields, and malformed data throws
    // InvalidProtocolBufferException.
    return new EditBeauty(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
