package app.detail.pager

import androidx.lifecycle.ViewModel

/**
 * The video item the detail pager left off at and its position in it, so a player bound to the
 * same item again resumes there. reset() forgets it once a player has picked it up.
 */
class DetailStateViewModel : ViewModel() {
    var itemId: String = ""
        private set
    var position: Int = 0
        private set

    fun setItem(itemId: String, position: Int) {
        this.itemId = itemId
        this.position = position
    }

    fun reset() {
        itemId = ""
        position = 0
    }
}
