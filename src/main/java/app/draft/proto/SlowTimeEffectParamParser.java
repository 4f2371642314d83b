/*
 * Parses SlowTimeEffectParam messages, and AbstractParser converts each input source to a
 * CodedInputStream before calling here.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.SlowTimeEffectParam;

public final class SlowTimeEffectParamParser
  extends AbstractParser<SlowTimeEffectParam>
{
  @Override
  public SlowTimeEffectParam parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // The constructor reads the encoded fields, and truncated or corrupt input throws
    // InvalidProtocolBufferException rather than returning a message.
    return new SlowTimeEffectParam(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
