/*
 * Declares the beautify and deform controls: two disable queries, a setter for a beautify effect
 * and a setter for a deform JSON path.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.interfaces;

import com.velbeno.gifshow.melrivan.evdelia.Effects;

public interface IBeautifyExecuter {
    boolean isCustomDeformDisabled();

    boolean isCustomBeautifyDisabled();

    void setBeautify(Effects.BeautifyEffect beautifyEffect);

    void setDeformJsonPath(String deformJsonPath);
}
