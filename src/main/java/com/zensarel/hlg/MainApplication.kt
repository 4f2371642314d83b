/*
 * Tinker's loader entry point, which creates MainAppLike by class name with flags 15.
 */
package com.zensarel.hlg

import com.tencent.tinker.loader.app.TinkerApplication

class MainApplication : TinkerApplication(
    15,
    "com.zensarel.hlg.MainAppLike"
){
    override fun getTinkerFlags(): Int = 15
}
