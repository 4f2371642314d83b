/*
 * Resolves wire numbers to ClientContent.LiveAdminOperatePackage.SwitchTabType constants for
 * protobuf enum decoding; SwitchTabType.forNumber decides every result, including unknown numbers.
 */
package app.log.content.parsers;

import com.google.protobuf.Internal;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class LiveAdminSwitchTabTypeMap
  implements Internal.EnumLiteMap<ClientContent.LiveAdminOperatePackage.SwitchTabType>
{
  @Override
  public ClientContent.LiveAdminOperatePackage.SwitchTabType findValueByNumber(int number)
  {
    return ClientContent.LiveAdminOperatePackage.SwitchTabType.forNumber(number);
  }
}
