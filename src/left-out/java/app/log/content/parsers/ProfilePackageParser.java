/*
 * Protobuf parser for ClientContent.ProfilePackage: parsePartialFrom hands the coded input and
 * extension registry to the message's stream constructor, which reads the fields.
 */
package app.log.content.parsers;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class ProfilePackageParser
  extends AbstractParser<ClientContent.ProfilePackage>
{
  @Override
  public ClientContent.ProfilePackage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return new ClientContent.ProfilePackage(input, extensionRegistry, null);
  }
}
