/*
 * Parses DeleteAssetAction messages, and AbstractParser wraps each byte, stream or delimited
 * source in a CodedInputStream before calling here.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.DeleteAssetAction;

public final class DeleteAssetActionParser
  extends AbstractParser<DeleteAssetAction>
{
  @Override
  public DeleteAssetAction parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // The constructor consumes the stream, and a malformed payload throws
    // InvalidProtocolBufferException.
    return new DeleteAssetAction(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
