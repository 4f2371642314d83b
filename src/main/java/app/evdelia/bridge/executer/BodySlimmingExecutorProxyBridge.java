/*
 * Passes two body-slimming calls from a proxy to the executor from getBodyExecutor(), fetched
 * again on each call, with arguments and results unchanged.
 */
package app.evdelia.bridge.executer;

import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IBodySlimmingExecutorProxy;

public final class BodySlimmingExecutorProxyBridge {
    public static void setBodySlimmingEffects2(IBodySlimmingExecutorProxy _this, Effects.BodySlimmingEffect bodySlimming) {
        _this.getBodyExecutor().setBodySlimmingEffects(bodySlimming);
    }

    public static boolean isCustomBodySlimmingDisabled2(IBodySlimmingExecutorProxy _this) {
        return _this.getBodyExecutor().isCustomBodySlimmingDisabled();
    }
}
