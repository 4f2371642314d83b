package com.kuaishou.plugin

import android.app.Application
import app.init.InitModule
import com.kwai.plugin.dva.Dva

/**
 * The plugin framework's init module, handed out by ChajianPlugin.getInitModule: with the
 * application it sets up Dva and tells it the application is created.
 */
class PluginInitModule : InitModule() {

    override fun onApplicationCreate(application: Application) {
        Dva.init(application)
        Dva.instance().onApplicationCreated()
    }

    override fun getFT(): Int = 6
}
