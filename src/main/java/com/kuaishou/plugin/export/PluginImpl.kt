/*
 * Plugin entry point that always reports itself available and returns a single lazily created
 * PluginInitModule on every getInitModule call.
 */
package com.kuaishou.plugin.export

import com.kuaishou.plugin.PluginInitModule
import app.init.InitModule
import com.kwai.framework.plugin.export.ChajianPlugin

class PluginImpl : ChajianPlugin {
    private val mInitModule: PluginInitModule by lazy { PluginInitModule() }

    override fun getInitModule(): InitModule {
        return mInitModule
    }

    override fun isAvailable(): Boolean {
        return true
    }

}
