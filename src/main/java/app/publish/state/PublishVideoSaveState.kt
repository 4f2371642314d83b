package app.publish.state

import t.i.e_2

/**
 * videoPath has no default, so each instance must carry a path.
 */
data class PublishVideoSaveState(
    val videoPath:String
):e_2
