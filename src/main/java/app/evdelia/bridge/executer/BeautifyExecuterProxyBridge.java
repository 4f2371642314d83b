/*
 * Forwards beauty calls from a proxy to its executer: each method calls getBeautifyExecuter()
 * again and passes arguments and return values straight through.
 */
package app.evdelia.bridge.executer;

import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IBeautifyExecuterProxy;

public final class BeautifyExecuterProxyBridge {
    /**
     * The executer is not cached, so whichever one the proxy returns at call time receives the
     * effect; a null proxy or executer throws NullPointerException.
     */
    public static void setBeautify2(IBeautifyExecuterProxy _this, Effects.BeautifyEffect beautify) {
        _this.getBeautifyExecuter().setBeautify(beautify);
    }

    public static void setDeformJsonPath2(IBeautifyExecuterProxy _this, String deformJsonPath) {
        _this.getBeautifyExecuter().setDeformJsonPath(deformJsonPath);
    }

    public static boolean isCustomDeformDisabled2(IBeautifyExecuterProxy _this) {
        return _this.getBeautifyExecuter().isCustomDeformDisabled();
    }

    public static boolean isCustomBeautifyDisabled2(IBeautifyExecuterProxy _this) {
        return _this.getBeautifyExecuter().isCustomBeautifyDisabled();
    }
}
