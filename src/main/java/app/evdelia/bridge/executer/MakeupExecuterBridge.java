/*
 * Static makeup operations that ignore the executer: the effects list, closed flag, intensity and
 * rate are discarded, and the disabled check returns false.
 */
package app.evdelia.bridge.executer;

import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IMakeupExecuter;

import java.util.List;

public final class MakeupExecuterBridge {
    public static void setMakeupEffects(IMakeupExecuter executer, List makeupEffects, boolean makeupClosed) {}

    public static void setMakeupIntensity(IMakeupExecuter executer, float intensity, String rate) {}

    public static boolean isCustomMakeupDisabled(IMakeupExecuter executer) {return false;}
}
