/*
 * Holds two app-wide observable flags for feedback UI, both starting false.
 */
package app.common

import androidx.lifecycle.MutableLiveData

object FeedbackState {
    val visibleFlag = MutableLiveData(false)
    val enabledFlag = MutableLiveData(false)
}
