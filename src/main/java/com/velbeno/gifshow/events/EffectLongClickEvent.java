/*
 * Event for a long click on an effect, with a flag telling whether the press starts or ends.
 */
package com.velbeno.gifshow.events;

import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;

public class EffectLongClickEvent {

  public final AdvEffect mEffect;
  public final boolean mIsStart;

  public EffectLongClickEvent(AdvEffect effect, boolean isStart) {
    mEffect = effect;
    mIsStart = isStart;
  }

  @Override
  public String toString() {
    // Debug string listing both fields, with mEffect rendered by its own toString.
    return "EffectLongClickEvent{" +
        "mEffect=" + mEffect +
        ", mIsStart=" + mIsStart +
        '}';
  }
}
