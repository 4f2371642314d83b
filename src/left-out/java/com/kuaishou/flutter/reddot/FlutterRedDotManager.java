/*
 * Forwards native red-dot updates to Flutter. init adds the red-dot channel plugin to the given
 * registry if it is not there yet, then registers a handler with RedDotManager. On each update the
 * handler copies the old and delta protos into RedDot models, turns both into JSON, and delivers
 * them to the plugin on the UI thread.
 */
package com.kuaishou.flutter.reddot;

import com.kuaishou.flutter.ui.red_dot.RedDotChannelChannelHandler;
import com.velbeno.gifshow.flutter.RedDotImpl;
import com.velbeno.gifshow.model.RedDot;
import com.velbeno.gifshow.plugin.impl.reddot.RedDotManager;
import com.velbeno.utility.Utils;
import com.velbeno.utility.singleton.Singleton;

import app.utility.reddot.json.converter.RedDotJsonConverter;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterRedDotManager {
    
    public void init(final PluginRegistry pluginRegistry) {
        // Because of the has-check, calling init again does not add a second plugin instance.
        if (!pluginRegistry.has(RedDotChannelChannelHandler.class)) {
            pluginRegistry.add(new RedDotChannelChannelHandler(new RedDotImpl()));
        }
    
        Singleton.get(RedDotManager.class).registerHandler((oldProto, deltaProto) -> {
            // The plugin is looked up on every update instead of being captured once, so if it has
            // been removed or replaced by another type, the update is dropped quietly.
            FlutterPlugin redDotHandler = pluginRegistry.get(RedDotChannelChannelHandler.class);
            if (!(redDotHandler instanceof RedDotChannelChannelHandler)) {
                return;
            }
            
            RedDot deltaRedDot = RedDot.copyFromProto(deltaProto);
            RedDot oldRedDot = RedDot.copyFromProto(oldProto);
            String newRedDotJson = RedDotJsonConverter.converter.toJson(deltaRedDot);
            String oldRedDotJson = RedDotJsonConverter.converter.toJson(oldRedDot);
    
            // The new JSON comes first and the old JSON second. JSON conversion runs on the
            // callback's thread, and only the delivery is posted to the UI thread.
            Utils.runOnUiThread(() -> ((RedDotChannelChannelHandler)redDotHandler).onRedDotEvent(newRedDotJson, oldRedDotJson, null));
        });
    }
}
