/*
 * Resolves wire numbers to ClientContent.PreloadPhotoPackageV2.ActionType constants for protobuf
 * enum decoding, delegating every lookup to ActionType.forNumber.
 */
package app.log.content.parsers;

import com.google.protobuf.Internal;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class PreloadPhotoActionTypeMap2
  implements Internal.EnumLiteMap<ClientContent.PreloadPhotoPackageV2.ActionType>
{
  @Override
  public ClientContent.PreloadPhotoPackageV2.ActionType findValueByNumber(int number)
  {
    return ClientContent.PreloadPhotoPackageV2.ActionType.forNumber(number);
  }
}
