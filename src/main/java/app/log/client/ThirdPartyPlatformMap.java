/*
 * Resolves a protobuf wire number to a ClientBase.ThirdPartyPlatform constant by delegating
 * straight to ThirdPartyPlatform.forNumber.
 */
package app.log.client;

import com.google.protobuf.Internal;
import com.kuaishou.client.log.packages.ClientBase;

public final class ThirdPartyPlatformMap
  implements Internal.EnumLiteMap<ClientBase.ThirdPartyPlatform>
{
  @Override
  public ClientBase.ThirdPartyPlatform findValueByNumber(int number)
  {
    return ClientBase.ThirdPartyPlatform.forNumber(number);
  }
}
