/*
 * Immutable value holding a tab's route, label text, big icon and type.
 */
package app.tagsearch

data class TabIcon(
    val route: String,
    val text: String,
    val bigIcon: Int, val type: Int,
)
