/*
 * Gives protobuf an AbstractParser for ClientContentWrapper.ApplicationStateInfoPackage;
 * parsePartialFrom passes the coded input and extension registry to that message's stream
 * constructor, which does all field decoding.
 */
package app.log.content.parsers;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.client.log.content.packages.ClientContentWrapper;

public final class ApplicationStateInfoPackageParser
  extends AbstractParser<ClientContentWrapper.ApplicationStateInfoPackage>
{
  @Override
  public ClientContentWrapper.ApplicationStateInfoPackage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return new ClientContentWrapper.ApplicationStateInfoPackage(input, extensionRegistry, null);
  }
}
