/*
 * Static helpers around an ImageHelper: one builds a fresh Effects, and the other two accept
 * effects or a body slimming listener and discard them.
 */
package app.evdelia.bridge;

import com.kwai.video.westeros.v2.faceless.FaceMagicController;
import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.evdelia.ImageHelper;

import androidx.annotation.NonNull;

public final class ImageHelperBridge {
    /**
     * 返回新的空 Effects
     */
    @NonNull
    public static Effects createEffects(ImageHelper helper) {
        // The helper is never read, so every call yields a distinct instance, even for the same
        // helper.
        return new Effects();
    }

    public static void setEffects(ImageHelper helper, Effects effects) {}

    public static void setBodySlimmingListener(ImageHelper helper,
            FaceMagicController.FaceMagicBodySlimmingListener bodySlimmingListener) {}
}
