package app.guide

import android.app.Activity

/**
 * Gives the activity a helper acts on; AlbumOpener opens the album from it.
 */
interface BaseActivityHost {
    val activity: Activity
}
