/*
 * Maps protobuf wire numbers to ClientContent.VideoWatermarkDetailPackage.Type constants, with
 * Type.forNumber deciding every result, including numbers that match no constant.
 */
package app.log.content.parsers;

import com.google.protobuf.Internal;
import com.kuaishou.client.log.content.packages.ClientContent;

public final class VideoWatermarkDetailTypeMap
  implements Internal.EnumLiteMap<ClientContent.VideoWatermarkDetailPackage.Type>
{
  @Override
  public ClientContent.VideoWatermarkDetailPackage.Type findValueByNumber(int number)
  {
    return ClientContent.VideoWatermarkDetailPackage.Type.forNumber(number);
  }
}
