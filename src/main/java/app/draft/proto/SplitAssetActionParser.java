/*
 * Parses SplitAssetAction messages, and AbstractParser's byte, stream and delimited methods all
 * funnel into this one.
 */
package app.draft.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.edit.draft.SplitAssetAction;

public final class SplitAssetActionParser
  extends AbstractParser<SplitAssetAction>
{
  @Override
  public SplitAssetAction parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException
  {
    // This uses SplitAssetAction's two-argument stream constructor, and malformed input throws
    // InvalidProtocolBufferException.
    return new SplitAssetAction(paramCodedInputStream, paramExtensionRegistryLite);
  }
}
