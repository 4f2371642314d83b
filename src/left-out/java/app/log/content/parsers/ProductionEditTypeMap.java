/*
 * Lets protobuf turn a wire number into a ClientContent.ProductionEditOperationPackage.Type
 * constant, leaving the lookup, unknown numbers included, to Type.forNumber.
 */
package app.log.content.parsers;

import com.google.protobuf.Internal;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class ProductionEditTypeMap
  implements Internal.EnumLiteMap<ClientContent.ProductionEditOperationPackage.Type>
{
  @Override
  public ClientContent.ProductionEditOperationPackage.Type findValueByNumber(int number)
  {
    return ClientContent.ProductionEditOperationPackage.Type.forNumber(number);
  }
}
