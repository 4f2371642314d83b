/*
 * Maps wire numbers to ClientContent.LiveVoicePartyPackageV2.LeaveVoicePartyReason constants for
 * protobuf decoding, delegating the lookup, including unmatched numbers, to
 * LeaveVoicePartyReason.forNumber.
 */
package app.log.content.parsers;

import com.google.protobuf.Internal;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class LiveVoicePartyLeaveReasonMap2
  implements Internal.EnumLiteMap<ClientContent.LiveVoicePartyPackageV2.LeaveVoicePartyReason>
{
  @Override
  public ClientContent.LiveVoicePartyPackageV2.LeaveVoicePartyReason findValueByNumber(int number)
  {
    return ClientContent.LiveVoicePartyPackageV2.LeaveVoicePartyReason.forNumber(number);
  }
}
