/*
 * Maps each Music.ParameterCase constant, indexed by its ordinal, to a fixed number from 1 to 7,
 * so a switch can use stable values instead of ordinals.
 */
package app.draft.proto;

import com.kuaishou.edit.draft.Music;

public class ParameterCaseSwitchMap {
    /**
     * The array is sized to the enum's constant count, and any slot not assigned below stays 0.
     */
    public static final int[] parameterCaseMap =
      new int[Music.ParameterCase.values().length];
    static {
      // If a constant is missing from the enum at run time, the NoSuchFieldError is swallowed,
      // that slot stays 0, and the remaining entries still load.
      try {
        parameterCaseMap[Music.ParameterCase.BUILT_IN_PARAM.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
        parameterCaseMap[Music.ParameterCase.RECORD_PARAM.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
        parameterCaseMap[Music.ParameterCase.IMPORT_PARAM.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
        parameterCaseMap[Music.ParameterCase.ONLINE_PARAM.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
        parameterCaseMap[Music.ParameterCase.OPERATION_PARAM.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
        parameterCaseMap[Music.ParameterCase.MAGIC_EMOJI_PARAM.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
        parameterCaseMap[Music.ParameterCase.PARAMETER_NOT_SET.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
    }
}
