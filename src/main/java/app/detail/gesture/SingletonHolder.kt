/*
 * Holds only an empty companion object, which extension functions can target.
 */
package app.detail.gesture

interface SingletonHolder {
    companion object
}
