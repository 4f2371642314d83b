package app.common

import com.tencent.mmkv.MMKV

object GlobalStore {
    /**
     * Lazy, so MMKV opens on first access. MULTI_PROCESS_MODE lets every process share the
     * "globalKey" store.
     */
    val store by lazy {
        return@lazy MMKV.mmkvWithID("globalKey", MMKV.MULTI_PROCESS_MODE)
    }
}
