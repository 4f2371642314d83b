/*
 * Callback for each updated EffectHint; DefaultImageHelper discards any listener it receives.
 */
package com.velbeno.gifshow.melrivan.evdelia;

import com.kwai.video.westeros.models.EffectHint;

public interface EffectHintUpdatedListener {
    void onEffectHintUpdated(EffectHint effectHint);
}
