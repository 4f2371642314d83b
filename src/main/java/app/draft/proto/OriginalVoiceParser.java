/*
 * Decodes OriginalVoice messages from protobuf input, and AbstractParser's byte, stream and
 * delimited parse methods delegate here.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.OriginalVoice;

public final class OriginalVoiceParser
  extends AbstractParser<OriginalVoice>
{
  @Override
  public OriginalVoice parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // OriginalVoice's stream constructor reads the fields, and invalid input raises
    // InvalidProtocolBufferException.
    return new OriginalVoice(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
