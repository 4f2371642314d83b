package app.common

object LikeSettings {
    /**
     * Read once when the object is first used.
     */
    private var enabled = Store.instance.getBoolean("mmkv_like", true)

    fun isEnabled() = enabled

    fun disable() {
        Store.instance.putBoolean("mmkv_like", false).commit()
        enabled = false
    }
}
