/*
 * Contract for a bottom guide tab view: guide show and hide callbacks, its key and a state
 * progress.
 */
package app.main.navigation.listeners.bottom

interface BottomGuideTabCallback {
    fun onGuideShown()


    fun onGuideHidden()

    fun getTabKey(): String
    fun setCurrentState(currentStateProgress: Float)
}
