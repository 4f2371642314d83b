/*
 * Maps a wire number to a ClientContent.FriendsStatusPackage.Source constant, relying entirely on
 * Source.forNumber for the lookup.
 */
package app.log.content.parsers;

import com.google.protobuf.Internal;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class FriendsStatusSourceMap
  implements Internal.EnumLiteMap<ClientContent.FriendsStatusPackage.Source>
{
  @Override
  public ClientContent.FriendsStatusPackage.Source findValueByNumber(int number)
  {
    return ClientContent.FriendsStatusPackage.Source.forNumber(number);
  }
}
