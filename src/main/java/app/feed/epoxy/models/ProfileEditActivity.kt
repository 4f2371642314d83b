package app.feed.epoxy.models

import android.app.Activity

/**
 * The profile edit screen under the name the empty-introduction prompt uses; the same screen as
 * EditProfileActivity.
 */
object ProfileEditActivity {
    fun start(activity: Activity) = EditProfileActivity.start(activity)
}
