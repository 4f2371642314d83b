package app.publish.callbacks

import android.app.Activity

/**
 * What publishes photos taken or picked outside the album (the photo publish proxy): the activity
 * that is closed, with the rest of its task, once the card editor is opened.
 */
interface PublishPhotoFromShoot2 {
    val activity: Activity
}
