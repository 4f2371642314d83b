/*
 * Static filter operations that ignore the executer: the setter and the three slide steps do
 * nothing, the lookup check returns false and the lookup config is null.
 */
package app.evdelia.bridge.executer;

import com.kwai.video.westeros.models.LookupConfig;
import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IFilterExecuter;

public final class FilterExecuterBridge {
    public static void setFilter(IFilterExecuter executer, Effects.FilterEffect filter) {}

    public static boolean isCustomLookupDisabled(IFilterExecuter executer) {return false;}

    public static LookupConfig getLookupConfig(IFilterExecuter executer) {return null;}

    /**
     * Begin, update and end keep no state here, so calling them in any order or number has no
     * effect.
     */
    public static void beginFilterEffectSlide(IFilterExecuter executer, Effects.FilterEffect filterEffect, float filterIntensity) {}

    public static void updateFilterEffectSlide(IFilterExecuter executer, float filterIntensity) {}

    public static void endFilterEffectSlide(IFilterExecuter executer, boolean apply) {}
}
