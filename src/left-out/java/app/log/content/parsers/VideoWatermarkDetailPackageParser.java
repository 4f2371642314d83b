/*
 * Protobuf parser for ClientContent.VideoWatermarkDetailPackage; AbstractParser's parse methods
 * rely on parsePartialFrom, which builds the message from the coded input and extension registry.
 */
package app.log.content.parsers;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class VideoWatermarkDetailPackageParser
  extends AbstractParser<ClientContent.VideoWatermarkDetailPackage>
{
  @Override
  public ClientContent.VideoWatermarkDetailPackage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return new ClientContent.VideoWatermarkDetailPackage(input, extensionRegistry, null);
  }
}
