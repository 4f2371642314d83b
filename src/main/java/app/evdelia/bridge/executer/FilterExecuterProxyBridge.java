/*
 * Routes filter calls from a proxy to the executer from getFilterExecuter(), fetched again on
 * every call, passing arguments and results through unchanged.
 */
package app.evdelia.bridge.executer;

import com.kwai.video.westeros.models.LookupConfig;
import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IFilterExecuterProxy;

public final class FilterExecuterProxyBridge {
    public static void setFilter2(IFilterExecuterProxy _this, Effects.FilterEffect filter) {
        _this.getFilterExecuter().setFilter(filter);
    }

    public static boolean isCustomLookupDisabled2(IFilterExecuterProxy _this) {
        return _this.getFilterExecuter().isCustomLookupDisabled();
    }

    public static LookupConfig getLookupConfig2(IFilterExecuterProxy _this) {
        return _this.getFilterExecuter().getLookupConfig();
    }

    /**
     * Begin, update and end of a slide are forwarded one by one; nothing here tracks whether a
     * slide is in progress, so any order the executer needs between them must be kept by the
     * caller.
     */
    public static void beginFilterEffectSlide2(IFilterExecuterProxy _this, Effects.FilterEffect filterEffect, float filterIntensity) {
        _this.getFilterExecuter().beginFilterEffectSlide(filterEffect, filterIntensity);
    }

    public static void updateFilterEffectSlide2(IFilterExecuterProxy _this, float filterIntensity) {
        _this.getFilterExecuter().updateFilterEffectSlide(filterIntensity);
    }


    public static void endFilterEffectSlide2(IFilterExecuterProxy _this, boolean apply) {
        _this.getFilterExecuter().endFilterEffectSlide(apply);
    }
}
