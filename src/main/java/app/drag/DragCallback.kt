/*
 * Callbacks for a drag gesture: its start, its progress as a float, and its end.
 */
package app.drag

interface DragCallback {
    fun onDragStart()
    fun onDragProgress(progress: Float)
    fun onDragEnd()
}
