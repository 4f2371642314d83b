package app.common.core.ui.view.navigation.bottom

/**
 * A tab of the main screen's bottom bar (home, explore, message, profile): the route it opens,
 * its selection, and how lit it is, from 0 (dimmed) to 1 (current).
 */
interface NavigationTab {
    fun route(): String

    fun select()

    fun deselect()

    fun refresh() {
    }

    fun setCurrentState(ratio: Float)
}
