/*
 * Lets protobuf turn a wire number into a ClientContent.FeedShowCountPackage.Type constant by
 * delegating the lookup directly to Type.forNumber.
 */
package app.log.content.parsers;

import com.google.protobuf.Internal;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class FeedShowCountTypeMap
  implements Internal.EnumLiteMap<ClientContent.FeedShowCountPackage.Type>
{
  @Override
  public ClientContent.FeedShowCountPackage.Type findValueByNumber(int number)
  {
    return ClientContent.FeedShowCountPackage.Type.forNumber(number);
  }
}
