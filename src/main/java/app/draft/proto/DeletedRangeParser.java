/*
 * Reads DeletedRange messages from protobuf input, and AbstractParser funnels each of its parse
 * entry points into this method.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.DeletedRange;

public final class DeletedRangeParser
  extends AbstractParser<DeletedRange>
{
  @Override
  public DeletedRange parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // DeletedRange's stream constructor does the decoding, and invalid bytes raise
    // InvalidProtocolBufferException.
    return new DeletedRange(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
