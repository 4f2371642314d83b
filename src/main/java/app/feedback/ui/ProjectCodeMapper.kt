/*
 * Maps type 0..3 to a project code; any other type, or null, gives P656.
 */
package app.feedback.ui

object ProjectCodeMapper {
    fun getProjectCode(type: Int?) = when(type) {
        0 -> "P656"
        1 -> "P1369"
        2 -> "P1538"
        3 -> "P3237"
        else -> "P656"
    }
}
