/*
 * Turns a protobuf wire number into a ClientContent.LiveBarrageInfoPackage.BarrageTextSize
 * constant; the result, for any number, is whatever BarrageTextSize.forNumber returns.
 */
package app.log.content.parsers;

import com.google.protobuf.Internal;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class LiveBarrageTextSizeMap
  implements Internal.EnumLiteMap<ClientContent.LiveBarrageInfoPackage.BarrageTextSize>
{
  @Override
  public ClientContent.LiveBarrageInfoPackage.BarrageTextSize findValueByNumber(int number)
  {
    return ClientContent.LiveBarrageInfoPackage.BarrageTextSize.forNumber(number);
  }
}
