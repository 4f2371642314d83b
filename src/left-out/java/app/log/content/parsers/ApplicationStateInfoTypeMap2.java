/*
 * Resolves a protobuf wire number to a ClientContentWrapper.ApplicationStateInfoPackage.Type
 * constant, leaving the whole lookup, including numbers with no matching constant, to
 * Type.forNumber.
 */
package app.log.content.parsers;

import com.google.protobuf.Internal;
import com.kuaishou.client.log.content.packages.ClientContentWrapper;

public final class ApplicationStateInfoTypeMap2
  implements Internal.EnumLiteMap<ClientContentWrapper.ApplicationStateInfoPackage.Type>
{
  @Override
  public ClientContentWrapper.ApplicationStateInfoPackage.Type findValueByNumber(int number)
  {
    return ClientContentWrapper.ApplicationStateInfoPackage.Type.forNumber(number);
  }
}
