/*
 * Resolves wire numbers to ClientContent.LiveBarrageInfoPackage.BarragePosType constants for
 * protobuf, leaving every lookup, unknown numbers included, to BarragePosType.forNumber.
 */
package app.log.content.parsers;

import com.google.protobuf.Internal;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class LiveBarragePosTypeMap
  implements Internal.EnumLiteMap<ClientContent.LiveBarrageInfoPackage.BarragePosType>
{
  @Override
  public ClientContent.LiveBarrageInfoPackage.BarragePosType findValueByNumber(int number)
  {
    return ClientContent.LiveBarrageInfoPackage.BarragePosType.forNumber(number);
  }
}
