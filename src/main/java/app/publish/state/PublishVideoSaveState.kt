/*
 * Store state holding a video path string that has no default and must be given.
 */
package app.publish.state

import org.rekotlin.StateType

data class PublishVideoSaveState(
    val videoPath:String
):StateType
