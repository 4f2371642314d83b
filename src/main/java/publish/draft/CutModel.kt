/*
 * Crop edges relative to the frame, where exact 0,0,1,1 counts as full frame, plus an x, y point.
 */
package publish.draft

data class CutModel(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val x: Float,
    val y: Float
){

    fun isFullFrame() :Boolean {
        return left == 0f && top == 0f && right == 1f && bottom == 1f
    }
}
