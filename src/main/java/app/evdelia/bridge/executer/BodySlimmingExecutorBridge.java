/*
 * Static body-slimming operations that ignore the executor: the setters do nothing, one check
 * returns false, and the Boolean query returns null.
 */
package app.evdelia.bridge.executer;

import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IBodySlimmingExecutor;

public final class BodySlimmingExecutorBridge {
    public static void setBodySlimmingEnabled(IBodySlimmingExecutor executor, boolean enable) {}

    /**
     * Unboxing this null result to boolean throws NullPointerException, so callers must compare it
     * against null first.
     */
    public static Boolean getCustomBodySlimmingDisabled(IBodySlimmingExecutor _this) {
        return null;
    }

    public static void setBodySlimmingEffects(IBodySlimmingExecutor executor, Effects.BodySlimmingEffect bodySlimming) {}

    public static boolean isCustomBodySlimmingDisabled(IBodySlimmingExecutor executor) {return false;}
}
