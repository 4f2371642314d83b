/*
 * Decodes SmartAlbum messages from protobuf input, and every AbstractParser parse entry point ends
 * in this method.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.SmartAlbum;

public final class SmartAlbumParser
  extends AbstractParser<SmartAlbum>
{
  @Override
  public SmartAlbum parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // SmartAlbum's stream constructor reads the fields, and malformed data raises
    // InvalidProtocolBufferException.
    return new SmartAlbum(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
