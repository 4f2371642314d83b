/*
 * Plugs the Azeroth log handler into a Flutter engine, through this class for the plugin API and
 * through static entry points for registrar-based setup.
 */
package com.kwai.middleware.flutter.azeroth

import com.kuaishou.flutter.method.shim.KsShimPluginRegistry

import app.log.channel.LogMethodChannel

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.PluginRegistry
import io.flutter.plugin.common.PluginRegistry.Registrar

/**
 * @desc: Flutter插件
 */
class AzerothPlugin : LogMethodChannel(AzerothLoggerHandler()), FlutterPlugin {

    companion object {

        @JvmStatic
        @Suppress("RedundantVisibilityModifier")
        public fun registerWith(registry: Registrar) {
            // When no engine can be obtained from the registrar, nothing is registered.
            KsShimPluginRegistry.getFlutterEngineFromRegistry(registry)?.plugins?.let {
                attachToEngine(it)
            }
        }

        @JvmStatic
        fun attachToEngine(pluginRegistry: PluginRegistry) {
            // The check is by class, so a second attach leaves the engine unchanged; the instance
            // added is a plain LogMethodChannel.
            if (!pluginRegistry.has(LogMethodChannel::class.java)) {
                pluginRegistry.add(LogMethodChannel(AzerothLoggerHandler()))
            }
        }
    }

}
