/*
 * Starts LocationHelper location updates. Unlike the other tasks, it runs with a FragmentActivity
 * rather than the Application.
 */
package app.init.tasks

import androidx.fragment.app.FragmentActivity
import app.location.LocationHelper
import startup.tasks.ContextTask

class LoginPromptTask : ContextTask<FragmentActivity> {
    override fun execute(context: FragmentActivity) {
        LocationHelper.startLocationUpdates(context)
    }

}
