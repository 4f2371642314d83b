package resource.log

/**
 * 资源来源
 */
abstract class ResourceSource {
    /**
     * Sent as the event's type field, e.g. "so" for native libraries.
     */
    abstract val type: String

    /**
     * 指定ID的资源是否有效
     *
     * @param id 资源ID
     * @return 资源是否有效
     */
    abstract fun isAvailable(id: String): Boolean
}
