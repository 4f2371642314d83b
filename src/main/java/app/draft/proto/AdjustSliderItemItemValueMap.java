/*
 * Resolves AdjustSliderItem.Item constants from their wire numbers for protobuf's enum lookup.
 */
package app.draft.proto;

import com.google.protobuf.Internal;
import com.kuaishou.edit.draft.PrettifyStyle;

public final class AdjustSliderItemItemValueMap
  implements Internal.EnumLiteMap<PrettifyStyle.AdjustSliderItem.Item>
{
  @Override
  public PrettifyStyle.AdjustSliderItem.Item findValueByNumber(int paramInt)
  {
    // Unknown numbers yield null from forNumber.
    return PrettifyStyle.AdjustSliderItem.Item.forNumber(paramInt);
  }
}
