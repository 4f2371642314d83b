/*
 * Static beauty operations that ignore the executer: both setters do nothing and both disabled
 * checks return false, so callers never see custom deform or beautify as disabled.
 */
package app.evdelia.bridge.executer;

import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IBeautifyExecuter;

public final class BeautifyExecuterBridge {
    public static void setBeautify(IBeautifyExecuter executer, Effects.BeautifyEffect beautify) {}

    public static void setDeformJsonPath(IBeautifyExecuter executer, String deformJsonPath) {}

    public static boolean isCustomDeformDisabled(IBeautifyExecuter executer) {return false;}

    public static boolean isCustomBeautifyDisabled(IBeautifyExecuter executer) {return false;}
}
