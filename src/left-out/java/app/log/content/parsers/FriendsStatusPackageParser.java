/*
 * Protobuf parser for ClientContent.FriendsStatusPackage; AbstractParser builds its parseFrom
 * methods on parsePartialFrom, which hands the input and registry to the message's stream
 * constructor.
 */
package app.log.content.parsers;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class FriendsStatusPackageParser
  extends AbstractParser<ClientContent.FriendsStatusPackage>
{
  @Override
  public ClientContent.FriendsStatusPackage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return new ClientContent.FriendsStatusPackage(input, extensionRegistry, null);
  }
}
