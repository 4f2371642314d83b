/*
 * Decodes AdjustSliderItem messages from protobuf input, and AbstractParser routes its byte-array,
 * stream and delimited parse methods into this one.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.PrettifyStyle;

public final class AdjustSliderItemParser
  extends AbstractParser<PrettifyStyle.AdjustSliderItem>
{
  @Override
  public PrettifyStyle.AdjustSliderItem parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // The message's own stream constructor reads the fields, and malformed input surfaces as
    // InvalidProtocolBufferException.
    return new PrettifyStyle.AdjustSliderItem(paramCodedInputStream, paramExtensionRegistryLite, null);
  }
}
