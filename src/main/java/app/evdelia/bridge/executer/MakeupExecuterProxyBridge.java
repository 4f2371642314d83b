/*
 * Hands makeup calls from a proxy to the executer from getMakeupExecuter(), fetched again on each
 * call, with arguments and results unchanged.
 */
package app.evdelia.bridge.executer;

import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IMakeupExecuterProxy;

import java.util.List;

public final class MakeupExecuterProxyBridge {
    public static void setMakeupEffects2(IMakeupExecuterProxy _this, List makeupEffects, boolean makeupClosed) {
        _this.getMakeupExecuter().setMakeupEffects(makeupEffects, makeupClosed);
    }

    /**
     * Intensity and the rate string travel together unchecked; neither is parsed or range-limited
     * here.
     */
    public static void setMakeupIntensity2(IMakeupExecuterProxy _this, float intensity, String rate) {
        _this.getMakeupExecuter().setMakeupIntensity(intensity, rate);
    }

    public static boolean isCustomMakeupDisabled2(IMakeupExecuterProxy _this) {
        return _this.getMakeupExecuter().isCustomMakeupDisabled();
    }
}
