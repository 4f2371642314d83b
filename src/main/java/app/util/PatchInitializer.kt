/*
 * Starts Tinker hot-patch support by handing the ApplicationLike to PatchUtils.simpleInitTinker.
 */
package app.util

import com.tencent.tinker.entry.ApplicationLike
import com.velbeno.patch.PatchUtils

object PatchInitializer {
    fun init(like: ApplicationLike) {
        // 初始化Tinker
        initTinker(like)
    }

    fun initTinker(like: ApplicationLike) {
        PatchUtils.simpleInitTinker(like)
    }
}
