/*
 * Maps Sticker.ParameterCase ordinals to the case labels 1, 2 and 3 for switch statements over
 * that enum, and the table is filled once when the class loads.
 */
package app.draft.proto;

import com.kuaishou.edit.draft.Sticker;

public class StickerParameterCaseSwitchMap
{
  /**
   * The array is sized by the enum's constant count, and any ordinal left unset stays 0, which
   * matches no label.
   */
  public static final int[] $SwitchMap$com$kuaishou$edit$draft$Sticker$ParameterCase = new int[Sticker.ParameterCase.values().length];
  
  // A case missing from the runtime enum is left unmapped.
  static
  {
    try
    {
      // Keying by ordinal() ties each entry to the enum's order at run time.
      $SwitchMap$com$kuaishou$edit$draft$Sticker$ParameterCase[Sticker.ParameterCase.VOTE_STICKER_PARAM.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$kuaishou$edit$draft$Sticker$ParameterCase[Sticker.ParameterCase.DYNAMIC_STICKER_PARAM.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$kuaishou$edit$draft$Sticker$ParameterCase[Sticker.ParameterCase.PARAMETER_NOT_SET.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
  }
}
