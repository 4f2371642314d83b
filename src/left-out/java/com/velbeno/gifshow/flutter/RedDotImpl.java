/*
 * Returns the red dot state of a given type to Flutter as JSON. It copies the proto from
 * RedDotManager into a RedDot model and then converts that model.
 */
package com.velbeno.gifshow.flutter;

import com.kuaishou.flutter.ui.red_dot.RedDotChannelChannelInterface;
import com.velbeno.gifshow.model.RedDot;
import com.velbeno.gifshow.plugin.impl.reddot.RedDotManager;
import com.velbeno.utility.singleton.Singleton;

import g.v.k.l.a.RedDotConverter;

public class RedDotImpl implements RedDotChannelChannelInterface {

    @Override
    public String getRedDot(int type) {
        RedDot redDot = RedDot.copyFromProto(Singleton.get(RedDotManager.class).getRedDot(type));
        return RedDotConverter.converter.toJson(redDot);
    }
}
