/*
 * Three effect groups, each holding a fixed int code from 0 to 2 that getType returns.
 */
package com.velbeno.gifshow.v3.editor.effect.model;

public enum EffectGroupType {
    VisualEffect(0), MagicEffect(1), TimeEffect(2);

    public final int mType;

    EffectGroupType(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }
}
