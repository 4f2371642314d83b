/*
 * Resolves a protobuf wire number to a ClientContent.LiveVoicePartyPackageV2.Mode constant by
 * passing it straight to Mode.forNumber.
 */
package app.log.content.parsers;

import com.google.protobuf.Internal;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class LiveVoicePartyModeMap2
  implements Internal.EnumLiteMap<ClientContent.LiveVoicePartyPackageV2.Mode>
{
  @Override
  public ClientContent.LiveVoicePartyPackageV2.Mode findValueByNumber(int number)
  {
    return ClientContent.LiveVoicePartyPackageV2.Mode.forNumber(number);
  }
}
