package com.velbeno.gifshow.melrivan.evdelia.effect.interfaces;

import com.velbeno.gifshow.melrivan.evdelia.Effects;

import d.b.a_2;

/**
 * Being an IBeautifyExecuter itself, a proxy can stand wherever the executer from
 * getBeautifyExecuter is used.
 */
public interface IBeautifyExecuterProxy extends IBeautifyExecuter {
    @a_2
    IBeautifyExecuter getBeautifyExecuter();

    @Override
    boolean isCustomBeautifyDisabled();

    @Override
    boolean isCustomDeformDisabled();

    @Override
    void setBeautify(Effects.BeautifyEffect beautifyEffect);

    @Override
    void setDeformJsonPath(String deformJsonPath);
}
