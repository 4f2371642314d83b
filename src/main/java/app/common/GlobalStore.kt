package app.common

import com.tencent.mmkv.MMKV

object GlobalStore {
    /**
     * Lazy, so MMKV opens on first access. MULTI_PROCESS_MODE lets every process share the
     * "globalKey" store.
     */
    @get:JvmName("store")
    val store by lazy {
        return@lazy MMKV.mmkvWithID("globalKey", MMKV.MULTI_PROCESS_MODE)
    }

    /** The same store under the names its callers read it by. */
    val instance: GlobalStore get() = this
    fun getStore(): MMKV = store
    val kV: MMKV get() = store
}
