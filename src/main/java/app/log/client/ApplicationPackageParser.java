/*
 * Protobuf parser for ClientBase.ApplicationPackage: parsePartialFrom builds the message from the
 * coded input and extension registry through its stream constructor, which decodes the fields.
 */
package app.log.client;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.client.log.packages.ClientBase;

public final class ApplicationPackageParser
  extends AbstractParser<ClientBase.ApplicationPackage>
{
  @Override
  public ClientBase.ApplicationPackage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return new ClientBase.ApplicationPackage(input, extensionRegistry, null);
  }
}
