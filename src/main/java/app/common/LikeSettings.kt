/*
 * Caches the stored "mmkv_like" flag, which defaults to true. disable() writes false to both the
 * store and the cache.
 */
package app.common

object LikeSettings {
    private var enabled = GlobalStore.instance.store.getBoolean("mmkv_like", true)

    fun isEnabled() = enabled

    fun disable() {
        GlobalStore.instance.store.putBoolean("mmkv_like", false).commit()
        enabled = false
    }
}
