package app.common.data.check

/**
 * A parsed answer that checks its own required fields. DataCheckTypeAdapterFactory calls
 * [checkFields] on each one it reads: the map holds, per failed field, the public field's name and
 * the answer's key for it; null or empty means every field passed.
 */
interface DataCheckable {
    fun checkFields(): Map<String, String>?
}
