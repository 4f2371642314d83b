/*
 * Maps protobuf wire numbers to ClientContent.LiveVoicePartyPackageV2.Role constants;
 * Role.forNumber performs each lookup, unmatched numbers included.
 */
package app.log.content.parsers;

import com.google.protobuf.Internal;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class LiveVoicePartyRoleMap
  implements Internal.EnumLiteMap<ClientContent.LiveVoicePartyPackageV2.Role>
{
  @Override
  public ClientContent.LiveVoicePartyPackageV2.Role findValueByNumber(int number)
  {
    return ClientContent.LiveVoicePartyPackageV2.Role.forNumber(number);
  }
}
