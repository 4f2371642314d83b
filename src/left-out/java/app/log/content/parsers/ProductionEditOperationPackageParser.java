/*
 * Protobuf parser for ClientContent.ProductionEditOperationPackage; AbstractParser's parseFrom
 * methods call parsePartialFrom, which builds the message from the coded input and extension
 * registry through its stream constructor.
 */
package app.log.content.parsers;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class ProductionEditOperationPackageParser
  extends AbstractParser<ClientContent.ProductionEditOperationPackage>
{
  @Override
  public ClientContent.ProductionEditOperationPackage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    return new ClientContent.ProductionEditOperationPackage(input, extensionRegistry, null);
  }
}
