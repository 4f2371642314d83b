/*
 * Plugin factory that creates a new MessageFromCameraEncodeManager on each newInstance call;
 * register binds it to that class in SingletonConfig.
 */
package com.velbeno.plugin.message;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class MessageFromCameraEncodeManagerFactory extends PluginFactory<MessageFromCameraEncodeManager> {
    public static final void register() {
        SingletonConfig.register(MessageFromCameraEncodeManager.class, new MessageFromCameraEncodeManagerFactory());
    }

    @Override
    public MessageFromCameraEncodeManager newInstance() {
        return new MessageFromCameraEncodeManager();
    }
}
